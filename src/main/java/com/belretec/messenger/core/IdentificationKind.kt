package com.belretec.messenger.core

/**
 * How far the user has identified: anonymous, claimed (name and e-mail) or verified (token).
 */
enum class IdentificationKind {
    ANONYMOUS,
    CLAIMED,
    VERIFIED;

    /** The value the settings name this kind by. */
    fun g(): String = name
}
