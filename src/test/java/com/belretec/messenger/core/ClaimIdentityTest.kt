/*
 * Robolectric tests for an organization whose settings are put as "CLAIMED". In one test, tapping
 * "start new conversation" routes to ClaimIdentity wrapping a new chat, and filling in the name
 * and email sheet and continuing opens the conversation. The test then checks the claimed
 * identity, the single start-conversation socket event and the conversation's language on the
 * backend. In the other test, the identity is claimed through MessengerSdk.identifyUser before
 * home opens, and the same tap routes straight to the chat.
 */
package com.belretec.messenger.core

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A13: an organization that asks for a claimed identity has the customer claim one before a new conversation,
 * unless the host app claimed one through MessengerSdk.
 */
@RunWith(RobolectricTestRunner::class)
class ClaimIdentityTest {
    /**
     * Each test gets its own host, closed in tearDown.
     */
    private val host = MessengerHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun newConversationAsksForNameAndEmailThenStartsTheConversation() {
        host.putSettings("CLAIMED")
        host.start()
        val activity = host.openHome().get()
        host.await { activity.findViewById<Button>(R.id.buttonStartNewConversation)?.isShown == true }
        // The anonymous identification is refused here and the socket connects again before the claim.
        host.await {
            // Waits for the second socket request and a Connected state, so the tap happens on the
            // reconnected socket. getState suspends, so runBlocking calls it.
            host.requests(MessengerHost.SOCKET_REQUEST) == 2 &&
                runBlocking { host.get<ChatConnection>().getState() } is ChatConnection.ConnectionState.Connected
        }
        activity.findViewById<Button>(R.id.buttonStartNewConversation)!!.performClick()
        val router = host.get<Router>()
        // The claim destination wraps the chat it leads to, here Chat(null) for a conversation
        // that does not exist yet.
        assertEquals(ChatDestination.ClaimIdentity(ChatDestination.Chat(null)), router.destination)

        host.idle(100)
        // The sheet is a child of the only top-level fragment.
        val sheet = sheet(activity.supportFragmentManager.fragments.single())
        val form = sheet.requireView()
        val button = form.findViewById<Button>(R.id.buttonContinue)!!
        // Continue stays disabled while both fields are empty.
        assertFalse(button.isEnabled)
        form.findViewById<EditText>(R.id.editTextYourName)!!.setText("Ana")
        form.findViewById<EditText>(R.id.editTextYourEmail)!!.setText("ana@example.com")
        button.performClick()

        // The chat destination gains a conversation only once one has started, so this waits for
        // the claim and the start to finish.
        host.await { (router.destination as? ChatDestination.Chat)?.conversationParcelable != null }
        assertEquals("claimed Ana ana@example.com", host.backend.identityOf(host.sessionToken()))
        // Socket events are recorded as "<token> <name>", and exactly one start-conversation was
        // sent for this session.
        assertEquals(listOf("${host.sessionToken()} start-conversation"), host.backend.socketEvents().filter { it.endsWith(" start-conversation") })
        val conversationId = (router.destination as ChatDestination.Chat).conversationParcelable!!.conversationId
        host.await { activity.supportFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ChatFragment>().isNotEmpty() }
        assertEquals("en", host.backend.languageOf(conversationId))
    }

    @Test
    fun identityTheHostAppClaimedGoesStraightToTheConversation() {
        host.putSettings("CLAIMED")
        host.start()
        // Claiming through the SDK returns Accepted with the Claimed name and email.
        assertEquals(IdentifyUserResult.Accepted(VerificationResult.Claimed("Ana", "ana@example.com")),
            MessengerSdk.identifyUser("Ana", "ana@example.com", false))
        val activity = host.openHome().get()
        // Waits until the backend records the claim, since a tap before that could still route
        // through the claim sheet.
        host.await { host.backend.identityOf(host.sessionToken()) == "claimed Ana ana@example.com" }
        host.await { activity.findViewById<Button>(R.id.buttonStartNewConversation)?.isShown == true }
        activity.findViewById<Button>(R.id.buttonStartNewConversation)!!.performClick()

        // With the identity already claimed, the destination is a bare Chat(null) with no claim
        // step.
        assertEquals(ChatDestination.Chat(null), host.get<Router>().destination)
    }

    /**
     * single() throws unless exactly one ClaimIdentityFragment is among the home fragment's
     * children.
     */
    private fun sheet(home: Fragment): DialogFragment =
        home.childFragmentManager.fragments.filterIsInstance<ClaimIdentityFragment>().single()
}
