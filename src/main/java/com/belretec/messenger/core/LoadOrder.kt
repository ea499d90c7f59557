package com.belretec.messenger.core

/**
 * A higher id is newer; equal ids fall back to precedes on detail for the load type.
 */
internal fun LoadPosition.isNewerThan(previous: LoadPosition, loadType: LoadType): Boolean {
    return when {
        id > previous.id -> true
        id < previous.id -> false
        else -> precedes(detail, previous.detail, loadType)
    }
}
