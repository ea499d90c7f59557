/*
 * Reading goes frame JSON, WsEventDto adapter, toOutgoing, ConversationEvent; writing goes
 * ConversationEvent, toWsEventDto, JSON, then back through a Moshi Any adapter into plain maps, so
 * written frames are compared as nested maps rather than text. deliver builds deliver-message
 * frames that share ids, conversation and timestamp and vary only sender, payload type and
 * content. The tests cover incoming shapes, the error codes of failed commands, the payloads
 * written for outgoing events, and the events refused in a given direction.
 */
package com.belretec.messenger.network.entity.event

import com.belretec.messenger.core.ChatMenuOption
import com.belretec.messenger.core.ConversationEvent
import com.belretec.messenger.core.ConversationEvent.ConversationError.ConversationErrorEvent
import com.belretec.messenger.core.ConversationEvent.ConversationError.SessionError
import com.belretec.messenger.core.ConversationEvent.ConversationError.SessionError.SessionErrorReason
import com.belretec.messenger.core.ConversationEvent.MessageEvent
import com.belretec.messenger.core.FormFieldSpec as FormField
import com.belretec.messenger.core.FormFieldValidation
import com.belretec.messenger.core.FileSelection
import com.belretec.messenger.core.FormContent
import com.belretec.messenger.core.IdentificationKind
import com.belretec.messenger.core.MessengerMoshi
import com.belretec.messenger.core.PreSubmitForm
import com.belretec.messenger.core.RatingType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Socket frames through the app's Moshi and the DTO mapping, in both directions.
 */
@RunWith(RobolectricTestRunner::class)
class WsEventJsonTest {
    private val moshi = MessengerMoshi.create()
    private val events = moshi.adapter(WsEventDto::class.java)
    /**
     * The Any adapter yields maps, lists, strings, booleans and Doubles, which is why written
     * numbers are expected as 3.0, 5.0 and 2.0.
     */
    private val tree = moshi.adapter(Any::class.java)

    /**
     * The !! fails the test if the body is JSON null.
     */
    private fun read(json: String): ConversationEvent = WsEventDtoKt.toOutgoing(events.fromJson(json)!!)

    /**
     * Returns only the top-level frame map; callers index type, sender and payload in it.
     */
    private fun write(event: ConversationEvent): Map<*, *> =
        tree.fromJson(events.toJson(WsEventDtoKt.toWsEventDto(event))) as Map<*, *>

    /**
     * agent_id is present even for a system sender; the mapping drops it, as the attachment case
     * shows.
     */
    private fun deliver(from: String, type: String, content: String) =
        """{"type":"deliver-message","id":"e1","sender":{"from":"$from","agent_id":"a1"},
           "payload":{"type":"$type","message_id":"m1","conversation_id":"c1","timestamp":"t1","content":$content}}"""

    @Test
    fun incomingFramesBecomeConversationEvents() {
        // TextMessage takes message id before conversation id, and the contentType from the
        // content lands as its sixth argument.
        assertEquals(
            MessageEvent.TextMessage("m1", "c1", MessageEvent.Sender.Agent("a1"), null, "Hello", "text/plain", "t1"),
            read(deliver("agent", "text", """{"text":"Hello","contentType":"text/plain"}"""))
        )
        // AttachmentMessage takes conversation id first, then message id, the reverse of
        // TextMessage; its content uses content_type in snake case, while text uses contentType.
        assertEquals(
            MessageEvent.AttachmentMessage("c1", "m1", MessageEvent.Sender.System, "https://f/a.pdf", "a.pdf", "application/pdf", 12, "sum", "t1"),
            read(deliver("system", "attachment", """{"url":"https://f/a.pdf","name":"a.pdf","content_type":"application/pdf","size":12,"checksum":"sum"}"""))
        )
        // The rating_type string customer-satisfaction maps to RatingType.CUSTOMER_SATISFACTION;
        // the other four strings keep their order.
        assertEquals(
            MessageEvent.CustomerSatisfactionRequest("c1", "m1", MessageEvent.Sender.Agent("a1"), "t1", RatingType.CUSTOMER_SATISFACTION, "How was it?", "Why?", "Tell us", "Thanks"),
            read(deliver("agent", "customer-satisfaction-request", """{"rating_type":"customer-satisfaction","rating_question":"How was it?",
                "followup_question":"Why?","followup_question_placeholder_text":"Tell us","thank_you_message":"Thanks"}"""))
        )
        // This frame has no content and a system sender without agent_id, and still maps.
        assertEquals(
            MessageEvent.ContactFormRequest("c1", "m1", MessageEvent.Sender.System, "t1"),
            read("""{"type":"deliver-message","id":"e1","sender":{"from":"system"},
                "payload":{"type":"contact-form-request","message_id":"m1","conversation_id":"c1","timestamp":"t1"}}""")
        )
        // An option with no button field comes out with ChatMenuOption.Button.Action; the
        // constructor takes title and message before the options.
        assertEquals(
            MessageEvent.ChatMenuRequest("c1", "m1", MessageEvent.Sender.Agent("a1"), "t1", "Menu", "Pick one",
                listOf(ChatMenuOption("o1", "Billing", ChatMenuOption.Button.Action))),
            read(deliver("agent", "chat-menu-request", """{"title":"Menu","options":[{"id":"o1","label":"Billing"}],"message":"Pick one"}"""))
        )
        // A field absent from the content comes out as the trailing null.
        assertEquals(
            MessageEvent.ChatInputRequest("c1", "m1", MessageEvent.Sender.Agent("a1"), "t1", "Your order?", "Order", null),
            read(deliver("agent", "chat-input-request", """{"message":"Your order?","label":"Order"}"""))
        )
        // Field types map textfield to TextField, select to FieldModel and files to Files;
        // validations are chosen by their type string, preSubmit actions submit and cancel map to
        // ACTION_SUBMIT and ACTION_CANCEL, and formVersion 2 becomes the last argument. Labels
        // without a description give null in FormContent.
        assertEquals(
            MessageEvent.FormRequest("c1", "m1", MessageEvent.Sender.Agent("a1"), "t1", "f1", FormContent("Form", null, "Send"),
                listOf(
                    FormField.TextField("name", "Name", null, listOf(FormFieldValidation.Required("Needed"), FormFieldValidation.Regex("Letters", "[a-z]+"))),
                    FormField.FieldModel("topic", "Topic", "Choose", emptyList(), listOf("a", "b")),
                    FormField.Files("files", "Files", null,
                        listOf(FormFieldValidation.MaxSingleFileSize("Too big", 10), FormFieldValidation.MimeTypes("Wrong type", listOf("image/png"))),
                        "Add files", "Upload failed", "Add")
                ),
                PreSubmitForm("Sure?", listOf(PreSubmitForm.Button("Yes", PreSubmitForm.Action.ACTION_SUBMIT), PreSubmitForm.Button("No", PreSubmitForm.Action.ACTION_CANCEL))),
                2),
            read(deliver("agent", "form-request", """{"id":"f1","labels":{"title":"Form","submitLabel":"Send"},"formVersion":2,
                "fields":[
                  {"type":"textfield","key":"name","label":"Name","validations":[{"type":"required","errorMessage":"Needed"},{"type":"regex","errorMessage":"Letters","value":"[a-z]+"}]},
                  {"type":"select","key":"topic","label":"Topic","placeholder":"Choose","validations":[],"options":["a","b"]},
                  {"type":"files","key":"files","label":"Files","description":"Add files","uploadFailedWarning":"Upload failed","addFileLabel":"Add",
                   "validations":[{"type":"max-single-file-size","errorMessage":"Too big","limit":10},{"type":"mime-types","errorMessage":"Wrong type","validMimeTypes":["image/png"]}]}],
                "preSubmit":{"confirmation":{"question":"Sure?","buttons":[{"label":"Yes","action":"submit"},{"label":"No","action":"cancel"}]}}}"""))
        )
        // The payload's id is the agent id; with no avatar in the frame the third argument is
        // null.
        assertEquals(
            ConversationEvent.AgentAssigned("a1", "Ann", null, "t1", "c1"),
            read("""{"type":"agent-assigned","id":"e2","payload":{"id":"a1","name":"Ann","conversation_id":"c1","timestamp":"t1"}}""")
        )
        // kind sits at the top of the frame, outside the payload, and TERMINAL picks
        // EndKind.TERMINAL.
        assertEquals(
            ConversationEvent.ConversationEnded("c1", "t1", ConversationEvent.ConversationEnded.EndKind.TERMINAL),
            read("""{"type":"conversation-ended","id":"e3","kind":"TERMINAL","payload":{"conversation_id":"c1","timestamp":"t1"}}""")
        )
        // identity-verified carries no payload and maps to the Idle object.
        assertEquals(ConversationEvent.Idle, read("""{"type":"identity-verified","id":"e4"}"""))
        // The pong frame's id is kept as the event's id.
        assertEquals("p1", read("""{"type":"pong","id":"p1"}""").id)
    }

    @Test
    fun failedCommandsBecomeConversationOrSessionErrors() {
        // Builds a failed-command frame with a fixed command id and timestamp; the argument is
        // spliced in after a comma, so it must be one or more complete JSON members.
        fun failed(payload: String) = read("""{"type":"command-execution-failed","id":"e1","payload":{"command_id":"cmd","timestamp":"t1",$payload}}""")
        // With a conversation_id the failure becomes a ConversationErrorEvent, and
        // failed-to-deliver-message selects FAILED_TO_DELIVER.
        assertEquals(
            ConversationErrorEvent("c1", "t1", "cmd", ConversationErrorEvent.ConversationErrorReason.FAILED_TO_DELIVER),
            failed(""""conversation_id":"c1","error_code":"failed-to-deliver-message"""")
        )
        // An unrecognised code with a conversation id gives UNKNOWN.
        assertEquals(
            ConversationErrorEvent.ConversationErrorReason.UNKNOWN,
            (failed(""""conversation_id":"c1","error_code":"other"""") as ConversationErrorEvent).reason
        )
        // Without conversation_id it becomes a SessionError; identity-not-verified gives the
        // Unknown reason, not NoReason.
        assertEquals(SessionError("cmd", "t1", SessionErrorReason.Unknown), failed(""""error_code":"identity-not-verified""""))
        assertEquals(SessionError("cmd", "t1", SessionErrorReason.Terminated), failed(""""error_code":"identity-verification-failed""""))
        // identification-required reads the kind field into the reason.
        assertEquals(
            SessionError("cmd", "t1", SessionErrorReason.IdentificationRequired(IdentificationKind.CLAIMED)),
            failed(""""error_code":"identification-required","kind":"CLAIMED"""")
        )
        // With no kind, identification-required defaults to ANONYMOUS.
        assertEquals(
            SessionErrorReason.IdentificationRequired(IdentificationKind.ANONYMOUS),
            (failed(""""error_code":"identification-required"""") as SessionError).reason
        )
        // An unrecognised session code gives NoReason, which differs from the Unknown that
        // identity-not-verified gives.
        assertEquals(SessionErrorReason.NoReason, (failed(""""error_code":"other"""") as SessionError).reason)
    }

    @Test
    fun outgoingEventsBecomeFramesForTheirConversation() {
        // Written back, a customer text has from user with no agent id, and null fields such as
        // the content type do not appear in the content.
        val text = write(MessageEvent.TextMessage("m1", "c1", MessageEvent.Sender.Customer, null, "Hi", null, "t1"))
        assertEquals("deliver-message", text["type"])
        assertEquals(mapOf("from" to "user"), text["sender"])
        assertEquals(
            mapOf("type" to "text", "message_id" to "m1", "conversation_id" to "c1", "timestamp" to "t1",
                "content" to mapOf("text" to "Hi")),
            text["payload"]
        )
        val customer = MessageEvent.Sender.Customer
        fun payload(event: ConversationEvent) = write(event)["payload"] as Map<*, *>
        // The attachment keeps all five content fields; its size 3 comes back as 3.0 through the
        // Any adapter.
        assertEquals(
            mapOf("url" to "u", "name" to "a.png", "content_type" to "image/png", "size" to 3.0, "checksum" to "s"),
            payload(MessageEvent.AttachmentMessage("c1", "m1", customer, "u", "a.png", "image/png", 3, "s", null))["content"]
        )
        // Each response writes the replied-to id m1 as reply_to_message_id; null arguments are
        // omitted, as the contact form's missing last field shows, and a FileSelection is written
        // as its field type string with the value.
        val responses = mapOf(
            MessageEvent.CustomerSatisfactionResponse("c1", "m2", customer, null, "m1", 5, "Great")
                to mapOf("reply_to_message_id" to "m1", "score" to 5.0, "comment" to "Great"),
            MessageEvent.ContactFormResponse("c1", "m2", customer, null, "m1", "Call me", "a@b.c", null)
                to mapOf("reply_to_message_id" to "m1", "message" to "Call me", "email" to "a@b.c"),
            MessageEvent.ChatMenuResponse("c1", "m2", customer, null, "m1", "o1")
                to mapOf("reply_to_message_id" to "m1", "chosen_option_id" to "o1"),
            MessageEvent.ChatInputResponse("c1", "m2", customer, null, "m1", "42")
                to mapOf("reply_to_message_id" to "m1", "answer" to "42"),
            MessageEvent.FormResponse("c1", "m2", customer, null, "f1", "m1",
                mapOf("name" to FileSelection(FormField.Type.TEXT_FIELD, "Ann", null)), 2)
                to mapOf("id" to "f1", "reply_to_message_id" to "m1", "formVersion" to 2.0,
                    "fields" to mapOf("name" to mapOf("type" to "textfield", "value" to "Ann")))
        )
        // Only conversation id and content are compared here, so payload types go unchecked except
        // for the chat menu below.
        responses.forEach { (event, content) ->
            val written = payload(event)
            assertEquals("c1", written["conversation_id"])
            assertEquals(content, written["content"])
        }
        assertEquals("chat-menu-response", payload(MessageEvent.ChatMenuResponse("c1", "m2", customer, null, "m1", "o1"))["type"])

        val identities = mapOf(
            ConversationEvent.IdentifyMe.IdentityType.Anonymous to mapOf("type" to "anonymous"),
            ConversationEvent.IdentifyMe.IdentityType.Claimed("Ann", "a@b.c") to mapOf("type" to "claim", "name" to "Ann", "email" to "a@b.c"),
            ConversationEvent.IdentifyMe.IdentityType.Verified("jwe") to mapOf("type" to "verified-jwe", "token" to "jwe")
        )
        // For IdentifyMe the whole payload is the identity: Claimed becomes type claim with name
        // and email, Verified becomes verified-jwe with the token.
        identities.forEach { (identity, sent) -> assertEquals(sent, payload(ConversationEvent.IdentifyMe(identity))) }
        // start-conversation writes origin and language as its only payload fields.
        val start = write(ConversationEvent.StartConversation("android", "de"))
        assertEquals("start-conversation", start["type"])
        assertEquals(mapOf("origin" to "android", "language" to "de"), start["payload"])
    }

    @Test
    fun incomingOnlyEventsAndIdleAreNotSent() {
        // Idle and AgentAssignmentRequested have no outgoing frame, so toWsEventDto throws
        // IllegalStateException for each.
        listOf(ConversationEvent.Idle, ConversationEvent.AgentAssignmentRequested("c1", null)).forEach {
            assertThrows(IllegalStateException::class.java) { WsEventDtoKt.toWsEventDto(it) }
        }
        // The reverse direction is refused too: mapping a Ping to an event throws, with a message
        // naming IBaseIncomingDto.
        assertTrue(assertThrows(IllegalStateException::class.java) {
            WsEventDtoKt.toOutgoing(WsEventDto.Ping("p1"))
        }.message!!.contains("IBaseIncomingDto"))
    }
}
