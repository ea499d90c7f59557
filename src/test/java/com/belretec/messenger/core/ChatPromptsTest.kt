/*
 * Checks the agent's prompts (the contact form, the answer input, the rating and the menu) in two
 * ways. On the chat screen, they run against the host's backend, and the customer's answers are
 * read back from the conversation's stored events. As single rows, they are bound directly, each
 * state is fed in as a payload, and the row's views are checked after each one. The row tests feed
 * the states in order: pending, then responded, then locked.
 */
package com.belretec.messenger.core

import android.app.Application
import android.content.Intent
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.chat.ui.holder.ChatMenuViewHolder
import com.belretec.messenger.core.ChatItem.ChatMenu.ChatMenuState
import com.belretec.messenger.core.ChatItem.ContactForm.ContactFormState
import com.google.android.material.button.MaterialButton
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.belretec.messenger.network.entity.event.WsEventDtoKt.toOutgoing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A9: the agent's prompts in the chat, bound the way the chat list binds its rows. */
@RunWith(RobolectricTestRunner::class)
class ChatPromptsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Rows are inflated under the messenger's theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(app, R.style.Theme_Messenger)

    /**
     * A contact form row for message-1, with only its state varied between tests.
     */
    private fun contactForm(state: ContactFormState) = ChatItem.ContactForm("message-1", emptyList(), null, state, false)

    /**
     * Inflates the item's layout without a parent and binds it, the way the chat list binds a row.
     */
    private fun bound(item: BaseAdapterItem<*, *>): View =
        LayoutInflater.from(context).inflate(item.layoutId, null).also { item.bind(it) }

    /** The customer's messages the stand-in kept in the conversation, in order. */
    private fun received(host: MessengerHost) = host.backend.conversationEvents(host.sessionToken(), "c1")
        .map { toOutgoing(MessengerMoshi.create().adapter(WsEventDto::class.java).fromJson(it)!!) }
        .filter { (it as? ConversationEvent.MessageEvent)?.sender == ConversationEvent.MessageEvent.Sender.Customer }

    @Test
    fun answersOnTheChatScreenReachTheBackendAndTheFormAndRatingLockOnItsReply() {
        val host = MessengerHost()
        try {
            // The settings are put in place before start, so the messenger starts with them.
            host.putSettings("CLAIMED")
            host.start()
            host.openHome()
            // The socket must have sent identify-me before the identity is claimed.
            host.await { host.backend.socketEvents().any { it.endsWith(" identify-me") } }
            // Claims a name and an e-mail, which the contact form later shows prefilled.
            host.get<ClaimIdentityViewModel>().claim("Ines Duarte", "ines.duarte@harbor.example")
            host.await { host.get<AuthRepository>().getClaimedIdentification() != null }
            // A contact form request from the system, then a rating request from agent a1 five
            // minutes later, both in c1.
            val request = WsEventDto.DeliverMessage(
                sender = WsEventDto.DeliverMessage.Sender.System(),
                payload = WsEventDto.DeliverMessage.Payload.ContactFormRequest("form-1", "c1", "2024-01-01T10:00:00Z"),
            )
            val rating = WsEventDto.DeliverMessage(
                sender = WsEventDto.DeliverMessage.Sender.Agent("a1"),
                payload = WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest(
                    "rating-1", "c1", WsEventDto.DeliverMessage.Payload.CustomerSatisfactionRequest.Content(
                        "customer-satisfaction", "How did we do?", "Tell us more", "Your thoughts", "Thanks!"
                    ), "2024-01-01T10:05:00Z"
                ),
            )
            val agent = WsEventDto.AgentAssigned(payload = WsEventDto.AgentAssigned.Payload("a1", "Ann", null, "c1", "2024-01-01T09:59:00Z"))
            val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
            // Events are serialised with the same Moshi adapter the history is read back with, and
            // stored in order: agent, contact form, rating.
            listOf(agent, request, rating).forEach { host.backend.addConversationEvent(host.sessionToken(), "c1", wire.toJson(it)) }
            val intent = Intent(host.app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "c1")
            val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().visible().get()
            host.await { activity.findViewById<View?>(R.id.buttonLeaveMessage) != null }
            // The leave-message button's parent is the contact form's root.
            val form = ContactFormBinding.bind(activity.findViewById<View>(R.id.buttonLeaveMessage)!!.parent as View)
            assertEquals("Ines Duarte", form.editTextYourName.text.toString())
            assertEquals("ines.duarte@harbor.example", form.editTextYourEmail.text.toString())
            form.editTextEnterDetails.setText("Call me")
            form.buttonLeaveMessage.performClick()
            val leaveMessage = { activity.findViewById<MaterialButton>(R.id.buttonLeaveMessage)!! }
            // After sending, the button shows again but disabled: the form has locked.
            host.await { leaveMessage().visibility == View.VISIBLE && !leaveMessage().isEnabled }
            assertEquals("Message sent", leaveMessage().text.toString())

            // Tapping the fifth option sends the score at once and then offers the comment card.
            activity.findViewById<View>(R.id.option5Icon)!!.performClick()
            host.await { activity.findViewById<View>(R.id.cardViewExpandableButtonContainer)!!.visibility == View.VISIBLE }
            // Expands the comment box, types a comment and saves it.
            activity.findViewById<View>(R.id.cardViewExpandableButtonContainer)!!.performClick()
            activity.findViewById<android.widget.EditText>(R.id.editTextComment)!!.setText("Great")
            activity.findViewById<View>(R.id.buttonSaveComment)!!.performClick()
            // Only a locked rating shows its saved comment
            host.await { activity.findViewById<android.widget.TextView>(R.id.textViewSavedComment)?.text?.toString() == "Great" }

            // The customer's messages in order: the contact form's answer, then the two rating
            // answers; the stored request events are dropped by received.
            val answers = received(host)
            val contact = answers[0] as ConversationEvent.MessageEvent.ContactFormResponse
            // The response replies to form-1 and carries the details together with the claimed
            // e-mail and name.
            assertEquals(listOf("form-1", "Call me", "ines.duarte@harbor.example", "Ines Duarte"),
                listOf(contact.replyToMessageWithId, contact.message, contact.email, contact.name))
            // The tap sends score 5 without a comment; saving then sends the same score again with
            // the comment.
            assertEquals(listOf("rating-1 5 null", "rating-1 5 Great"), answers.drop(1).map {
                (it as ConversationEvent.MessageEvent.CustomerSatisfactionResponse).run { "$replyToMessageWithId $score $comment" }
            })
        } finally {
            host.close()
        }
    }

    @Test
    fun contactFormChecksTheEmailThenSendsTrimmedValuesAndLocksOnceAnswered() {
        val sent = mutableListOf<ChatUpdate.ContactFormSubmission>()
        // A pending form with no identity; each submission is collected.
        val item = ContactFormItem(contactForm(ContactFormState.Pending), null) { sent += it }
        val view = bound(item)
        val binding = ContactFormBinding.bind(view)

        // The name and the details have spaces around them, and the e-mail lacks a domain.
        binding.editTextYourName.setText(" Ann ")
        binding.editTextYourEmail.setText("ann@")
        binding.editTextEnterDetails.setText(" My order ")
        // All three fields are filled, so the button is on even though the e-mail is invalid;
        assertTrue(binding.buttonLeaveMessage.isEnabled)
        // submitting checks the address, sends nothing and shows the error.
        binding.buttonLeaveMessage.performClick()
        assertTrue(sent.isEmpty())
        // endsWith allows any text the layout puts before the message.
        assertTrue(binding.inputLayoutYourEmail.error.toString().endsWith("Please enter a valid e-mail address"))

        binding.editTextYourEmail.setText(" ann@example.com ")
        // Editing the e-mail clears its error at once.
        assertNull(binding.inputLayoutYourEmail.error)
        binding.buttonLeaveMessage.performClick()
        val submission = sent.single()
        // Every value is sent trimmed; the timestamp is the submission's own, so it is taken from
        // it.
        assertEquals(ChatUpdate.ContactFormSubmission(submission.timestamp, "message-1", "My order", "ann@example.com", "Ann"), submission)
        // The name box shows the trimmed name afterwards.
        assertEquals("Ann", binding.editTextYourName.text.toString())

        // Responded shows the progress and hides the button.
        item.bind(RecyclerPayloads.Payload(ContactFormState.Responded("My order", "ann@example.com", "Ann")), view)
        assertEquals(View.VISIBLE, binding.progressContactForm.visibility)
        assertEquals(View.GONE, binding.buttonLeaveMessage.visibility)
        // Locked brings the button back, disabled, with its sent label, and the e-mail box takes
        // no input.
        item.bind(RecyclerPayloads.Payload(ContactFormState.Locked("My order", "ann@example.com", "Ann")), view)
        assertEquals(View.VISIBLE, binding.buttonLeaveMessage.visibility)
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        assertEquals("Message sent", binding.buttonLeaveMessage.text.toString())
        assertEquals(InputType.TYPE_NULL, binding.editTextYourEmail.inputType)
    }

    @Test
    fun submitFirstFollowsTheDetailsThenEveryFieldAndAnIdentifiedContactIsPrefilled() {
        // A locked form without an e-mail shows the e-mail box empty.
        val lockedView = bound(ContactFormItem(contactForm(ContactFormState.Locked("Hi", null, null)), null) {})
        assertEquals("", ContactFormBinding.bind(lockedView).editTextYourEmail.text.toString())

        val binding = ContactFormBinding.bind(bound(ContactFormItem(contactForm(ContactFormState.Pending), null) {}))
        // The details, name and e-mail must all be non-blank for the button to turn on, and a
        // blank name turns it off again.
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        binding.editTextEnterDetails.setText("Hello")
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        binding.editTextYourName.setText("Ann")
        binding.editTextYourEmail.setText("ann@example.com")
        assertTrue(binding.buttonLeaveMessage.isEnabled)
        binding.editTextYourName.setText("  ")
        assertFalse(binding.buttonLeaveMessage.isEnabled)

        // An identified contact fills and hides the e-mail, so the details alone turn the button
        // on.
        val identified = ConnectionConfig.Identified("Bob", "bob@example.com")
        val prefilled = ContactFormBinding.bind(bound(ContactFormItem(contactForm(ContactFormState.Pending), identified) {}))
        assertEquals("bob@example.com", prefilled.editTextYourEmail.text.toString())
        assertEquals(View.GONE, prefilled.inputLayoutYourEmail.visibility)
        prefilled.editTextEnterDetails.setText("Hello")
        assertTrue(prefilled.buttonLeaveMessage.isEnabled)
    }

    @Test
    fun chatInputRequiresAnAnswerSendsItTrimmedAndShowsItOnceLocked() {
        val sent = mutableListOf<ChatUpdate.ChatInputSubmission>()
        // A pending question whose text is HTML; Order is the label that its result shows under.
        val question = ChatItem.ChatInput("input-1", emptyList(), "t", true, true, ChatItem.ChatInput.ChatInputState.Pending, false, "<b>Order number?</b>", "Order", "e.g. 123")
        val item = AnswerInputItem(question, "Acme") { sent += it; kotlin.Unit }
        val view = bound(item)
        val binding = DixaItemChatInputBinding.bind(view)
        val answerBox = binding.includeEditContent
        // The question's HTML is rendered, so the shown text has no tags.
        assertEquals("Order number?", binding.includeReceivedMessage.textViewMessage.text.toString())
        // Send starts off until an answer is typed.
        assertFalse(answerBox.buttonSend.isEnabled)

        // A blank answer shows the required error and keeps send off.
        answerBox.editTextAnswer.setText("  ")
        assertEquals("An answer is required", answerBox.textInputLayoutAnswer.error.toString())
        assertFalse(answerBox.buttonSend.isEnabled)
        // A non-blank answer clears the error.
        answerBox.editTextAnswer.setText(" 123 ")
        assertNull(answerBox.textInputLayoutAnswer.error)
        answerBox.buttonSend.performClick()
        // The answer is sent once, trimmed, with the submission's own timestamp.
        assertEquals(ChatUpdate.ChatInputSubmission(sent.single().timestamp, "input-1", "123"), sent.single())
        assertEquals("123", answerBox.editTextAnswer.text.toString())

        // Responded disables the box and shows its progress.
        item.bind(RecyclerPayloads.Payload(ChatItem.ChatInput.ChatInputState.Responded("123")), view)
        assertFalse(answerBox.editTextAnswer.isEnabled)
        assertEquals(View.VISIBLE, answerBox.progressChatInput.visibility)
        // Locked hides the box and shows the label and the answer as the result.
        item.bind(RecyclerPayloads.Payload(ChatItem.ChatInput.ChatInputState.Locked("123")), view)
        assertEquals(View.GONE, answerBox.root.visibility)
        assertEquals("Order", binding.textViewAnswerResultLabel.text.toString())
        assertEquals("123", binding.textViewAnswerResult.text.toString())
    }

    @Test
    fun ratingIsSentOnTapThenWithItsCommentAndTheLockedRowShowsTheComment() {
        val sent = mutableListOf<ChatUpdate.SubmittedResponse>()
        var scrolls = 0
        // An unrated rating from the agent, carrying the texts checked below: the comment prompt
        // and the thank-you.
        val rating = ChatItem.CustomerSatisfaction(
            "rating-1", emptyList(), ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Unrated, false, null,
            RatingType.CUSTOMER_SATISFACTION, ParticipantInfo("Ann", null), "How did we do?", "Tell us more", "Your thoughts", "Thanks!",
        )
        // The second callback counts the scroll requests the row makes.
        val item = CustomerSatisfactionItem(rating, { sent += it }, { scrolls++ })
        val view = bound(item)
        val binding = com.belretec.messenger.chat.databinding.DixaItemCustomerSatisfactionBinding.bind(view)
        val comment = binding.includeAddComment
        // Option 4's label is the row's own text, not one the agent sent.
        assertEquals("Satisfied", binding.option4Label.text.toString())

        // A tap sends the score at once, with no comment.
        binding.option4Icon.performClick()
        assertEquals(4, sent.single().index)
        assertNull(sent.single().comment)
        // The options that were not chosen are dimmed to 0.6 alpha.
        assertEquals(0.6f, binding.option1Icon.alpha)

        // Responded offers the comment card under its prompt.
        item.bind(RecyclerPayloads.Payload(ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Responded(4)), view)
        assertEquals("Tell us more", comment.textViewManageComment.text.toString())
        comment.cardViewExpandableButtonContainer.performClick()
        assertEquals(View.VISIBLE, comment.editTextComment.visibility)
        // By the time the comment box opens, the row has asked for a scroll twice.
        assertEquals(2, scrolls)
        comment.editTextComment.setText(" Great ")
        // The comment is trimmed and sent with the same score.
        comment.buttonSaveComment.performClick()
        assertEquals(ChatUpdate.SubmittedResponse(sent.last().timestamp, "rating-1", 4, "Great"), sent.last())

        // CommentSent shows the progress and hides the comment box.
        item.bind(RecyclerPayloads.Payload(ChatItem.CustomerSatisfaction.CustomerSatisfactionState.CommentSent(4, "Great")), view)
        assertEquals(View.VISIBLE, comment.progressBar.visibility)
        assertEquals(View.GONE, comment.editTextComment.visibility)
        // Locked shows the thank-you text and the saved comment,
        item.bind(RecyclerPayloads.Payload(ChatItem.CustomerSatisfaction.CustomerSatisfactionState.Locked(4, "Great")), view)
        assertEquals(View.VISIBLE, comment.textViewThankYouLabel.visibility)
        assertEquals("Thanks!", comment.textViewThankYouLabel.text.toString())
        assertEquals("Great", comment.textViewSavedComment.text.toString())
        // and a tap on another option sends nothing more, so there are still two responses.
        binding.option1Icon.performClick()
        assertEquals(2, sent.size)
    }

    @Test
    fun answersToTheMenuAndToTheAgentsLiveChatInputReachTheBackendAndLockOnItsReply() {
        val host = MessengerHost()
        try {
            host.start()
            host.openHome()
            host.await { host.sessionToken() != null }
            // A menu with one option, Billing with id o1, and an input request dated a minute
            // later, both from agent a1.
            val menu = WsEventDto.DeliverMessage(
                sender = WsEventDto.DeliverMessage.Sender.Agent("a1"),
                payload = WsEventDto.DeliverMessage.Payload.ChatMenuRequest(
                    "menu-1", "c1", WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content(
                        null, listOf(WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption("o1", "Billing")), "How can we help?"
                    ), "2024-01-01T10:00:00Z"
                ),
            )
            val input = WsEventDto.DeliverMessage(
                sender = WsEventDto.DeliverMessage.Sender.Agent("a1"),
                payload = WsEventDto.DeliverMessage.Payload.ChatInputRequest(
                    "input-1", "c1", WsEventDto.DeliverMessage.Payload.ChatInputRequest.Content("Order number?", "Order", null),
                    "2024-01-01T10:01:00Z"
                ),
            )
            val agent = WsEventDto.AgentAssigned(payload = WsEventDto.AgentAssigned.Payload("a1", "Ann", null, "c1", "2024-01-01T09:59:00Z"))
            val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
            // Only the agent and the menu go into the history; the input request is sent live
            // below.
            listOf(agent, menu).forEach { host.backend.addConversationEvent(host.sessionToken(), "c1", wire.toJson(it)) }
            val intent = Intent(host.app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "c1")
            val activity = Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().visible().get()
            // The first option's button in the menu list, or null while the list is not on screen;
            // it is looked up anew on each call.
            val option = { activity.findViewById<RecyclerView?>(R.id.recyclerViewChatMenuOptions)?.getChildAt(0) as MaterialButton? }
            host.await { option()?.text?.toString() == "Billing" }
            assertTrue(option()!!.isClickable)
            option()!!.performClick()
            // Once the menu has locked, the chosen option shows checked and no longer takes taps.
            host.await { option()?.isChecked == true }
            assertFalse(option()!!.isClickable)

            // The agent asks for the order number while the chat is open
            assertEquals(1, host.backend.sendToSession(host.sessionToken(), wire.toJson(input)))
            host.await { activity.findViewById<View?>(R.id.includeEditContent) != null }
            // The answer box's parent is the root of the chat input row.
            val chatInput = DixaItemChatInputBinding.bind(activity.findViewById<View>(R.id.includeEditContent)!!.parent as View)
            chatInput.includeEditContent.editTextAnswer.setText("123")
            chatInput.includeEditContent.buttonSend.performClick()
            // The locked row shows the answer as its result and hides the answer box.
            host.await { activity.findViewById<android.widget.TextView>(R.id.textViewAnswerResult)?.text?.toString() == "123" }
            assertEquals(View.GONE, activity.findViewById<View>(R.id.includeEditContent)!!.visibility)

            // The customer's messages in order: the menu choice by option id, then the answer.
            assertEquals(listOf("menu-1 o1", "input-1 123"), received(host).map {
                when (it) {
                    is ConversationEvent.MessageEvent.ChatMenuResponse -> "${it.replyToMessageWithId} ${it.chosenOptionId}"
                    is ConversationEvent.MessageEvent.ChatInputResponse -> "${it.replyToMessageWithId} ${it.answer}"
                    else -> it.toString()
                }
            })
        } finally {
            host.close()
        }
    }

    @Test
    fun chatMenuListsItsOptionsByStateAndATapSendsTheChosenId() {
        val sent = mutableListOf<ChatUpdate.ChatMenuSubmission>()
        val options = listOf(ChatMenuOption("o1", "Billing", ChatMenuOption.Button.Action), ChatMenuOption("o2", "Sales", ChatMenuOption.Button.Action))
        // Binds a menu in the given state as the chat list would and returns the option rows its
        // adapter holds.
        fun rows(state: ChatMenuState): List<ChatMenuOptionItem> {
            val menu = ChatItem.ChatMenu("menu-1", emptyList(), "t", true, true, state, false, "Menu", "Pick one", options)
            val binding = ChatMenuBinding.bind(bound(ChatMenuViewHolder(menu, "Acme") { sent += it; kotlin.Unit }))
            assertEquals("Menu", binding.content.titleView.text.toString())
            @Suppress("UNCHECKED_CAST")
            return (binding.recyclerView.adapter as MultiTypeListAdapter<ChatMenuOptionItem>).currentList
        }
        // Each option row inflates to a single MaterialButton.
        fun button(row: ChatMenuOptionItem) = bound(row) as MaterialButton

        val pending = rows(ChatMenuState.Pending)
        // Pending lists every option in order,
        assertEquals(listOf("o1", "o2"), pending.map { it.getItem().id })
        // and tapping the second sends its id.
        button(pending[1]).performClick()
        assertEquals(ChatUpdate.ChatMenuSubmission(sent.single().timestamp, "menu-1", "o2"), sent.single())

        // Once responded, the options no longer take taps.
        assertFalse(button(rows(ChatMenuState.Responded("o2"))[0]).isClickable)
        // Locked lists only the chosen option, shown checked;
        val locked = rows(ChatMenuState.Locked("o2")).single()
        assertEquals("o2", locked.getItem().id)
        assertTrue(button(locked).isChecked)
        // a chosen id that is not among the options leaves no row, and an expired menu shows none.
        assertTrue(rows(ChatMenuState.Locked("gone")).isEmpty())
        assertTrue(rows(ChatMenuState.Expired).isEmpty())
        // Closed lists every option dimmed to 0.5 alpha, and a tap still sends the option's id.
        val closed = button(rows(ChatMenuState.Closed)[0])
        assertEquals(0.5f, closed.alpha)
        closed.performClick()
        assertEquals("o1", sent.last().chosenOptionId)
    }
}
