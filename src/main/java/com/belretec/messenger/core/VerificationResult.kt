package com.belretec.messenger.core

/**
 * Who the customer is to the chat connection: anonymous, a claimed user (name or user id and
 * e-mail) or a verified user (the identity token the host app got for them). The other names are
 * the ones other classes use for the same cases.
 */
sealed class VerificationResult : ConnectionConfig {
    object Anonymous : VerificationResult()

    data class Claimed(val userId: String, val email: String) : VerificationResult() {
        /** The claimed user's name, as the identify message carries it. */
        val name: String
            get() = userId
    }

    data class Verified(val token: String) : VerificationResult() {
        /** The identity token, under the name the identification by key uses. */
        val apiKey: String
            get() = token
    }

    typealias None = Anonymous
    typealias Unverified = Claimed
}

/** The same identities, under the names the claim and the contact form use. */
sealed interface ConnectionConfig {
    typealias Default = VerificationResult.Anonymous
    typealias Credentials = VerificationResult.Claimed
    typealias Identified = VerificationResult.Claimed
}

/** How far the customer must identify, under the name the chat connection's contract uses. */
typealias ConnectionOptions = IdentificationKind
