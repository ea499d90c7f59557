package com.belretec.messenger.core

/** Where the customer's authentication stands: not started, running, failed, or done. */
enum class AuthState {
    NONE,
    IN_PROGRESS,
    FAILED,
    SUCCEED
}

/** The answer to an identification by key: the identity the connection now uses, or a mismatch with the stored one. */
sealed class IdentifyResult {
    data class Accepted(val identification: VerificationResult) : IdentifyResult()

    object Mismatch : IdentifyResult()
}

/** The answer to an identification as a claimed user, as [IdentifyResult]. */
sealed class IdentifyUserResult {
    data class Accepted(val identification: VerificationResult) : IdentifyUserResult()

    object Mismatch : IdentifyUserResult()
}
