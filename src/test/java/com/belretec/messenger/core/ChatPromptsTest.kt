package com.belretec.messenger.core

import android.app.Application
import android.text.InputType
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.belretec.messenger.core.ChatItem.ContactForm.ContactFormState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A9: the agent's prompts in the chat, bound the way the chat list binds its rows. */
@RunWith(RobolectricTestRunner::class)
class ChatPromptsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val context = ContextThemeWrapper(app, R.style.Theme_Messenger)

    private fun contactForm(state: ContactFormState) = ChatItem.ContactForm("message-1", emptyList(), null, state, false)

    private fun bound(item: BaseAdapterItem<*, *>): View =
        LayoutInflater.from(context).inflate(item.layoutId, null).also { item.bind(it) }

    @Test
    fun contactFormChecksTheEmailThenSendsTrimmedValuesAndLocksOnceAnswered() {
        val sent = mutableListOf<ChatUpdate.ContactFormSubmission>()
        val item = ContactFormItem(contactForm(ContactFormState.Pending), null) { sent += it }
        val view = bound(item)
        val binding = ContactFormBinding.bind(view)

        binding.editTextYourName.setText(" Ann ")
        binding.editTextYourEmail.setText("ann@")
        binding.editTextEnterDetails.setText(" My order ")
        assertTrue(binding.buttonLeaveMessage.isEnabled)
        binding.buttonLeaveMessage.performClick()
        assertTrue(sent.isEmpty())
        assertTrue(binding.inputLayoutYourEmail.error.toString().endsWith("Please enter a valid e-mail address"))

        binding.editTextYourEmail.setText(" ann@example.com ")
        assertNull(binding.inputLayoutYourEmail.error)
        binding.buttonLeaveMessage.performClick()
        val submission = sent.single()
        assertEquals(ChatUpdate.ContactFormSubmission(submission.timestamp, "message-1", "My order", "ann@example.com", "Ann"), submission)
        assertEquals("Ann", binding.editTextYourName.text.toString())

        item.bind(RecyclerPayloads.Payload(ContactFormState.Responded("My order", "ann@example.com", "Ann")), view)
        assertEquals(View.VISIBLE, binding.progressContactForm.visibility)
        assertEquals(View.GONE, binding.buttonLeaveMessage.visibility)
        item.bind(RecyclerPayloads.Payload(ContactFormState.Locked("My order", "ann@example.com", "Ann")), view)
        assertEquals(View.VISIBLE, binding.buttonLeaveMessage.visibility)
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        assertEquals("Message sent", binding.buttonLeaveMessage.text.toString())
        assertEquals(InputType.TYPE_NULL, binding.editTextYourEmail.inputType)
    }

    @Test
    fun submitFirstFollowsTheDetailsThenEveryFieldAndAnIdentifiedContactIsPrefilled() {
        val lockedView = bound(ContactFormItem(contactForm(ContactFormState.Locked("Hi", null, null)), null) {})
        assertEquals("", ContactFormBinding.bind(lockedView).editTextYourEmail.text.toString())

        val binding = ContactFormBinding.bind(bound(ContactFormItem(contactForm(ContactFormState.Pending), null) {}))
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        binding.editTextEnterDetails.setText("Hello")
        assertFalse(binding.buttonLeaveMessage.isEnabled)
        binding.editTextYourName.setText("Ann")
        binding.editTextYourEmail.setText("ann@example.com")
        assertTrue(binding.buttonLeaveMessage.isEnabled)
        binding.editTextYourName.setText("  ")
        assertFalse(binding.buttonLeaveMessage.isEnabled)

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
        val question = ChatItem.ChatInput("input-1", emptyList(), "t", true, true, ChatItem.ChatInput.ChatInputState.Pending, false, "<b>Order number?</b>", "Order", "e.g. 123")
        val item = AnswerInputItem(question, "Acme") { sent += it; kotlin.Unit }
        val view = bound(item)
        val binding = DixaItemChatInputBinding.bind(view)
        val answerBox = binding.includeEditContent
        assertEquals("Order number?", binding.includeReceivedMessage.textViewMessage.text.toString())
        assertFalse(answerBox.buttonSend.isEnabled)

        answerBox.editTextAnswer.setText("  ")
        assertEquals("An answer is required", answerBox.textInputLayoutAnswer.error.toString())
        assertFalse(answerBox.buttonSend.isEnabled)
        answerBox.editTextAnswer.setText(" 123 ")
        assertNull(answerBox.textInputLayoutAnswer.error)
        answerBox.buttonSend.performClick()
        assertEquals(ChatUpdate.ChatInputSubmission(sent.single().timestamp, "input-1", "123"), sent.single())
        assertEquals("123", answerBox.editTextAnswer.text.toString())

        item.bind(RecyclerPayloads.Payload(ChatItem.ChatInput.ChatInputState.Responded("123")), view)
        assertFalse(answerBox.editTextAnswer.isEnabled)
        assertEquals(View.VISIBLE, answerBox.progressChatInput.visibility)
        item.bind(RecyclerPayloads.Payload(ChatItem.ChatInput.ChatInputState.Locked("123")), view)
        assertEquals(View.GONE, answerBox.root.visibility)
        assertEquals("Order", binding.textViewAnswerResultLabel.text.toString())
        assertEquals("123", binding.textViewAnswerResult.text.toString())
    }
}
