/*
 * Decides whether a viewport hint replaces an earlier one. A higher generationId always wins and a
 * lower one always loses. When the generations are equal, the choice falls to shouldPrioritizeOver
 * for the load type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.core

import androidx.paging.GenerationalViewportHint as LoadPosition
import androidx.paging.LoadType
import androidx.paging.shouldPrioritizeOver

internal fun LoadPosition.isNewerThan(previous: LoadPosition, loadType: LoadType): Boolean {
    return when {
        generationId > previous.generationId -> true
        generationId < previous.generationId -> false
        else -> hint.shouldPrioritizeOver(previous.hint, loadType)
    }
}
