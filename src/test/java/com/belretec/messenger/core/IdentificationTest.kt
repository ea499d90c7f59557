/*
 * Tests customer identification end to end through one MessengerHost per test: settings or
 * identity tokens are put on the backend first, then start initialises the SDK, and components are
 * read from Koin through host.get only after that. Identities come in through
 * MessengerSdk.identify, identifyUser or IdentificationContract.claimIdentity. They land in
 * AuthComponent's repository and in ChatConnection's config, while backend.identityOf on the
 * session token shows what the server accepted. Every check that depends on the network or the
 * socket polls with host.await, which idles the main looper until the condition holds or fifteen
 * seconds pass.
 */
package com.belretec.messenger.core

import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_DELAYED
import com.belretec.messenger.core.ChatConnection.ConnectionState.Connected.VerificationState.VERIFICATION_SUCCEED
import com.belretec.messenger.core.MessengerHost.Companion.SESSION_REQUEST
import com.belretec.messenger.core.MessengerHost.Companion.SOCKET_REQUEST
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A5: the home screen authenticates the customer; identities, set by the host app through MessengerSdk, are verified over the socket. */
@RunWith(RobolectricTestRunner::class)
class IdentificationTest {
    /**
     * Its init stores ANONYMOUS settings under API_KEY, so a test that needs a stricter
     * organization overwrites them with putSettings before calling start.
     */
    private val host = MessengerHost()

    /**
     * Closes the Koin app before the backend, so the messenger's connections stop before the
     * server they talk to.
     */
    @After
    fun tearDown() = host.close()

    @Test
    fun homeScreenStartsAnAnonymousSessionAndTheCustomerClaimsAnIdentity() {
        host.start()
        host.openHome()
        val auth = host.get<AuthComponent>()
        // sessionToken is null until the session request has answered; the let keeps identityOf
        // from running on null, and the wait ends once the server records that session as
        // anonymous.
        host.await { host.sessionToken()?.let(host.backend::identityOf) == "anonymous" }
        // The backend has verified the identity; its answer reaches the client over the socket.
        host.await { runBlocking { auth.state.first() } == AuthState.SUCCEED }

        // claimIdentity suspends, so it runs under runBlocking on the test thread.
        runBlocking { host.get<IdentificationContract>().claimIdentity("Ana", "ana@example.com") }
        host.await { host.backend.identityOf(host.sessionToken()) == "claimed Ana ana@example.com" }
        // The claim has to reach ChatConnection's config as well as the backend, so that a later
        // verification sends it again.
        assertEquals(VerificationResult.Claimed("Ana", "ana@example.com"), host.get<ChatConnection>().config)
    }

    @Test
    fun organizationRequiringAClaimHoldsTheConnectionUntilTheCustomerClaims() {
        // Set before start so that the first settings load already asks for a claim.
        host.putSettings("CLAIMED")
        host.start()
        host.openHome()
        val connection = host.get<ChatConnection>()
        // VERIFICATION_DELAYED means the socket is up but verification is held back, so the
        // backend has no identity for the session yet.
        host.await { runBlocking { connection.getState() } == Connected(VERIFICATION_DELAYED) }
        assertNull(host.backend.identityOf(host.sessionToken()))

        runBlocking { host.get<IdentificationContract>().claimIdentity("Ana", "ana@example.com") }
        // Claiming releases the held verification, and the state moves on to VERIFICATION_SUCCEED
        // without a reconnect being triggered here.
        host.await { runBlocking { connection.getState() } == Connected(VERIFICATION_SUCCEED) }
        assertEquals("claimed Ana ana@example.com", host.backend.identityOf(host.sessionToken()))
    }

    @Test
    fun verifiedIdentityIsKeptAndAnotherKeyIsRefused() {
        // The backend resolves the token "jwe-good" to "user-7", which shows up below as "verified
        // user-7".
        host.backend.addIdentityToken("jwe-good", "user-7")
        host.start()
        val auth = host.get<AuthComponent>()
        // Identified before the home screen opens, so the session opened by openHome already
        // carries the token.
        assertEquals(IdentifyResult.Accepted(VerificationResult.Verified("jwe-good")), MessengerSdk.identify("jwe-good", false))
        host.openHome()

        host.await { auth.repository.getVerifiedIdentification() == VerificationResult.Verified("jwe-good") }
        assertEquals("verified user-7", host.backend.identityOf(host.sessionToken()))
        // With "jwe-good" stored, a different key returns Mismatch, while null (next line) returns
        // the stored verified identity unchanged.
        assertEquals(IdentifyResult.Mismatch, MessengerSdk.identify("jwe-other", false))
        assertEquals(IdentifyResult.Accepted(VerificationResult.Verified("jwe-good")), MessengerSdk.identify(null, false))
    }

    @Test
    fun frontPageHoldsTheStartButtonOnlyWhileTheVerifiedIdentityIsAwaited() {
        // VERIFIED settings plus no identify call yet keeps the connection in
        // VERIFICATION_DELAYED.
        host.putSettings("VERIFIED")
        host.backend.addIdentityToken("jwe-good", "user-7")
        host.start()
        val controller = host.openHome()
        val connection = host.get<ChatConnection>()
        host.await { runBlocking { connection.getState() } == Connected(VERIFICATION_DELAYED) }
        // Looked up on every call, so each check reads the button of the activity as it is after
        // the lifecycle moves.
        val start = { controller.get().findViewById<android.widget.Button>(R.id.buttonStartNewConversation)!! }
        // Stopping and resuming makes the page load its content again while verification is still
        // delayed.
        controller.pause().stop().start().resume()
        host.await { start().text.isNotEmpty() && !start().isEnabled }

        // Once the identity has come, the page's next content enables the button again
        MessengerSdk.identify("jwe-good", false)
        // Puts an open conversation on the backend so that the page's next content differs from
        // what it showed while waiting.
        host.backend.putConversation(MessengerHost.API_KEY, com.belretec.messenger.backend.MessengerBackend.conversation("c-open", 0, "Org", null), true)
        controller.pause().resume()
        host.await { start().text == controller.get().getString(R.string.dixa_ofs_start_conversation) }
        assertTrue(start().isEnabled)
    }

    @Test
    fun claimedUserNeedsBothValuesAndMustMatchTheStoredClaim() {
        host.start()
        val auth = host.get<AuthComponent>()
        // A blank email counts as no email, so the claim is not taken and the result stays
        // Anonymous.
        assertEquals(IdentifyUserResult.Accepted(VerificationResult.Anonymous), MessengerSdk.identifyUser("Ana", " ", false))
        auth.repository.saveClaimedIdentification(VerificationResult.Claimed("Ana", "ana@example.com"))
        // A stored claim for Ana refuses Ben with the last argument false; the same call with true
        // is accepted, and the new claim reaches ChatConnection.
        assertEquals(IdentifyUserResult.Mismatch, MessengerSdk.identifyUser("Ben", "ben@example.com", false))
        assertEquals(IdentifyUserResult.Accepted(VerificationResult.Claimed("Ben", "ben@example.com")), MessengerSdk.identifyUser("Ben", "ben@example.com", true))
        assertEquals(VerificationResult.Claimed("Ben", "ben@example.com"), host.get<ChatConnection>().config)
    }

    @Test
    fun failedVerificationDropsTheStoredIdentityAndRetriesOnce() {
        host.start()
        val auth = host.get<AuthComponent>()
        // A token the backend does not know is stored as already verified, and identify(null)
        // picks up that stored identity.
        auth.repository.saveVerifiedIdentification(VerificationResult.Verified("jwe-forged"))
        MessengerSdk.identify(null, false)
        host.openHome()

        // Two session requests: the first uses the stored identity and is refused, and the second
        // follows after the identity is dropped.
        host.await { host.requests(SESSION_REQUEST) == 2 }
        host.await { auth.repository.getVerifiedIdentification() == null }
        // Idling 1.5 s and counting again shows the failure led to exactly one retry.
        host.idle(1500)
        assertEquals(2, host.requests(SESSION_REQUEST))
        assertNull(host.backend.identityOf(host.sessionToken()))
    }

    @Test
    fun sessionRefreshKeepsAKnownTokenAndAnUnknownKeyFailsWithoutASocket() {
        host.start()
        val auth = host.get<AuthComponent>()
        // A token the backend never issued, so the first refresh cannot keep it and fetches a new
        // one.
        auth.repository.saveToken("session-from-another-server")
        val first = runBlocking { refreshTokenCoroutine(auth) }
        assertNotEquals("session-from-another-server", first)
        // A second refresh keeps the token the backend now knows, and the repository stores that
        // same value.
        assertEquals(first, runBlocking { refreshTokenCoroutine(auth) })
        assertEquals(first, auth.repository.getSessionToken())

        // Restarting with a key the backend has no settings for makes AuthComponent reach FAILED,
        // and no socket request is ever sent.
        host.start("key-unknown")
        host.openHome()
        val unknown = host.get<AuthComponent>()
        host.await { runBlocking { unknown.state.first() } == AuthState.FAILED }
        assertEquals(0, host.requests(SOCKET_REQUEST))
    }
}
