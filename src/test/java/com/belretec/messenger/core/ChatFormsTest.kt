/*
 * Drives the chat screen against the host's backend for an agent's form, an agent's file and a
 * customer's images, and also checks a form's file field and size label on their own. openChat
 * creates the session, stores the conversation's events in the backend's history and opens the
 * chat activity on them. The UI is then read through view bindings and a walk of the view tree,
 * and what reached the backend is parsed back with the messenger's Moshi adapter. File picks and
 * downloads are played by hand through Robolectric's activity and download-manager shadows, and
 * FileProvider's static cache is cleared around each test.
 */
package com.belretec.messenger.core

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import com.belretec.messenger.network.entity.event.WsEventDto
import com.belretec.messenger.network.entity.event.WsEventDtoKt.toOutgoing
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A8, A9, A10: the agent's form, the customer's sent image and the agent's attachment in the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatFormsTest {

    /**
     * FileProvider keeps each authority's roots in a static cache, which would still hold another
     * test's app directories.
     */
    @Before
    @After
    fun forgetFileProviderRoots() {
        // The cache is a static field, so get(null) reads it; once it is cleared, the provider
        // builds its roots again from the current app's directories.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /**
     * Builds a deliver-message event for conversation c1 with sender agent_id a1 whatever from
     * says; content is raw JSON inserted unquoted, and the event id is e- followed by the message
     * id.
     */
    private fun deliver(from: String, messageId: String, type: String, content: String, timestamp: String) =
        """{"type":"deliver-message","id":"e-$messageId","sender":{"from":"$from","agent_id":"a1"},
           "payload":{"type":"$type","message_id":"$messageId","conversation_id":"c1","timestamp":"$timestamp","content":$content}}"""

    /**
     * Assigns agent a1 to c1, dated before the messages that follow it.
     */
    private val agent = """{"type":"agent-assigned","id":"e0","payload":{"id":"a1","name":"Ann","conversation_id":"c1","timestamp":"2024-01-01T09:59:00Z"}}"""

    /**
     * A lazy depth-first walk that yields the view itself, then each child's subtree in child
     * order.
     */
    private fun descendants(view: View): Sequence<View> =
        sequenceOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { descendants(group.getChildAt(it)) } } ?: emptySequence())

    /**
     * Compares the whole text and checks each TextView's own visibility only, not that of its
     * ancestors.
     */
    private fun shown(view: View, text: String) = descendants(view).filterIsInstance<TextView>().any { it.text.toString() == text && it.visibility == View.VISIBLE }

    /** Opens the chat of conversation c1, whose history holds [events], on the backend stand-in. */
    private fun openChat(host: MessengerHost, vararg events: String): Activity {
        val url = host.backend.url()
        // The backend's url also serves as the file service address, so uploads and stored files
        // go to the same server.
        MessengerSdk.init(host.app, MessengerConfig(MessengerHost.API_KEY, url, LogLevel.DEBUG, null, host.backend.socketUrl(), filesUrl = url))
        host.openHome()
        // Events are stored under the session token, so the test waits for one before adding them.
        host.await { host.sessionToken() != null }
        events.forEach { host.backend.addConversationEvent(host.sessionToken(), "c1", it) }
        val intent = Intent(host.app, DixaMessengerHomeActivity::class.java).putExtra("conversationId", "c1")
        // The activity opens straight on c1 through the conversationId extra; setup and visible
        // bring it to a resumed, attached window.
        return Robolectric.buildActivity(DixaMessengerHomeActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun formFromTheHistoryIsCheckedTakesAnUploadedFileAndIsSentThenLocks() {
        val host = MessengerHost()
        try {
            // Four fields, each with one rule: a required name, an e-mail checked against a
            // pattern, a required topic whose error text is empty, and required receipt files.
            val form = deliver(
                "agent", "form-1", "form-request", """{"id":"f1","labels":{"title":"Your order","submitLabel":"Send"},"formVersion":1,"fields":[
                  {"type":"textfield","key":"name","label":"Name","validations":[{"type":"required","errorMessage":"Your name is needed"}]},
                  {"type":"email","key":"email","label":"E-mail","validations":[{"type":"regex","errorMessage":"Not an e-mail address","value":"[^@ ]+@[^@ ]+\\.[a-z]+"}]},
                  {"type":"select","key":"topic","label":"Topic","placeholder":"Choose","validations":[{"type":"required","errorMessage":""}],"options":["Billing","Delivery"]},
                  {"type":"files","key":"receipt","label":"Receipt","validations":[{"type":"required","errorMessage":"Add the receipt"}]}]}""",
                "2024-01-01T10:00:00Z"
            )
            val activity = openChat(host, agent, form)
            // The form is on screen once its submit button exists; the button's parent is the
            // form's root for the binding.
            host.await { activity.findViewById<View?>(R.id.submitFormButton) != null }
            val binding = FormBinding.bind(activity.findViewById<View>(R.id.submitFormButton)!!.parent as View)
            assertEquals("Your order", binding.formTitle.text.toString())
            assertEquals("Send", binding.submitFormButton.text.toString())
            // The select field is also an EditText, an AutoCompleteTextView, so leaving it out
            // keeps the name and e-mail boxes, in that order.
            val texts = descendants(binding.formInputs).filterIsInstance<EditText>().filter { it !is AutoCompleteTextView }.toList()
            assertEquals(2, texts.size)

            // A required field left empty and an invalid address show their errors; nothing is sent.
            texts[1].setText("ann@")
            // With the name empty and ann@ having nothing after the @, the pattern fails on
            // submit.
            binding.submitFormButton.performClick()
            assertTrue(shown(binding.formInputs, "Your name is needed"))
            assertTrue(shown(binding.formInputs, "Not an e-mail address"))
            // The topic's required error is empty text, so only the three non-empty messages are
            // checked.
            assertTrue(shown(binding.formInputs, "Add the receipt"))
            // The submit button still showing means nothing was sent.
            assertEquals(View.VISIBLE, binding.submitFormButton.visibility)

            texts[0].setText("Ann")
            texts[1].setText("ann@example.com")
            // The select takes its value from the text typed into it.
            descendants(binding.formInputs).filterIsInstance<AutoCompleteTextView>().single().setText("Billing")

            // The file field asks the chat screen's picker for a file, then uploads it to the file service.
            descendants(binding.formInputs).filterIsInstance<ConstraintLayout>().first().performClick()
            // Lets the main looper run the posted launch of the picker.
            host.idle(50)
            // The picker is started for a result, which Robolectric's activity shadow records
            // instead of launching it.
            val pick = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
            // The picked file is a real file in the app's external Downloads directory, handed
            // over as a uri of the messenger's FileProvider authority.
            val file = File(host.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "receipt.txt").apply {
                parentFile!!.mkdirs()
                writeText("Order 42: paid")
            }
            val uri = FileProvider.getUriForFile(host.app, host.app.packageName + "dixa.messenger.provider", file)
            // Delivers the result as the picker would; the form then shows the file's name and
            // uploads it.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
            host.await { shown(binding.formInputs, "receipt.txt") }
            // Exactly one upload reached POST /v1/files, and the receipt's required error is gone.
            host.await { host.requests("POST /v1/files") == 1 && !shown(binding.formInputs, "Add the receipt") }

            binding.submitFormButton.performClick()
            // Sending hides the submit button.
            host.await { binding.submitFormButton.visibility == View.GONE }
            // The answered form shows the answers, read-only.
            val answered = descendants(binding.formInputs).filterIsInstance<EditText>().filter { it !is AutoCompleteTextView }.first()
            assertFalse(answered.isEnabled)
            assertEquals("Ann", answered.text.toString())
            assertTrue(shown(binding.formInputs, "receipt.txt"))

            // The answers reached the stand-in, the file by the address the file service gave it.
            val wire = MessengerMoshi.create().adapter(WsEventDto::class.java)
            // Waits for the form response to be stored before the history is read again below.
            host.await { host.backend.conversationEvents(host.sessionToken(), "c1").any { it.contains("form-response") } }
            val answer = host.backend.conversationEvents(host.sessionToken(), "c1").map { toOutgoing(wire.fromJson(it)!!) }
                .filterIsInstance<ConversationEvent.MessageEvent.FormResponse>().single()
            assertEquals(listOf("form-1", "f1"), listOf(answer.replyToMessageWithId, answer.formId))
            // Only fields with a value are compared; the file field carries its upload in files
            // instead.
            assertEquals(mapOf("name" to "Ann", "email" to "ann@example.com", "topic" to "Billing"), answer.fields.filterValues { it.value != null }.mapValues { it.value.value })
            val receipt = answer.fields.getValue("receipt").files!!.single()
            assertEquals("receipt.txt", receipt.name)
            // Fetching the file's url returns the picked file's text, so the upload stored the
            // exact bytes.
            assertEquals("Order 42: paid", okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(receipt.url!!).build()).execute().body!!.string())
        } finally {
            host.close()
        }
    }

    @Test
    fun agentsAttachmentDownloadsOnATapFollowsTheDownloadAndOpensThroughTheFileProvider() {
        val host = MessengerHost()
        try {
            val bytes = "%PDF-1.4 guide".toByteArray()
            // keepFile stores the bytes in the backend's file service and returns the url and
            // SHA-256 checksum that the attachment message carries.
            val stored = host.backend.keepFile("guide.pdf", bytes)
            val attachment = deliver(
                "agent", "file-1", "attachment",
                """{"url":"${stored["url"]}","name":"guide.pdf","content_type":"application/pdf","size":${bytes.size},"checksum":"${stored["sha256Checksum"]}"}""",
                "2024-01-01T10:00:00Z"
            )
            val activity = openChat(host, agent, attachment)
            host.await { activity.findViewById<View?>(R.id.fileAttachmentView) != null }
            // Binds anew on each call, so every read sees the view that is currently in the list
            // after a rebind.
            val row = { FileAttachmentBinding.bind(activity.findViewById<View>(R.id.fileAttachmentView)!!) }
            assertEquals("guide.pdf", row().textViewFileName.text.toString())

            // A tap hands the file to the system's download manager, and the row shows it downloading.
            row().viewButtonContainer.performClick()
            val downloads = shadowOf(host.app.getSystemService(DownloadManager::class.java))
            // The download manager holds one request, and the row shows its spinner.
            host.await { downloads.requestCount == 1 && row().progressBarDownloading.visibility == View.VISIBLE }
            // Request ids are probed from 0 to 9; the first one found is the download.
            val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
            assertEquals(stored["url"], request.uri.toString())
            // The download manager's part, played here: it fetches the file from the file service.
            File(request.destination.path!!).writeBytes(
                okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(request.uri.toString()).build()).execute().body!!.bytes()
            )
            // Marking the request successful lets the downloader report success, and the row then
            // shows Downloaded.
            request.status = DownloadManager.STATUS_SUCCESSFUL
            host.await { row().textViewFileSize.text.toString() == "Downloaded" }

            // Downloaded, a tap opens it in the app that views PDFs, through the file provider.
            row().viewButtonContainer.performClick()
            // Lets the posted view intent start.
            host.idle(50)
            val open = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals("application/pdf", open.type)
            assertEquals(host.app.packageName + "dixa.messenger.provider", open.data!!.authority)
            // Reading the uri through the resolver returns the downloaded bytes, so the provider
            // serves the saved file.
            assertEquals("%PDF-1.4 guide", host.app.contentResolver.openInputStream(open.data!!)!!.use { String(it.readBytes()) })
        } finally {
            host.close()
        }
    }

    @Test
    fun customersImageFromTheHistoryShowsInTheSentImageRowLoadedWithTheSessionToken() {
        val host = MessengerHost()
        try {
            // A 1x1 PNG
            val png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0)
            // Stored in the backend's file service; its url is what the first image message points
            // at.
            val stored = host.backend.keepFile("photo.png", png)
            val image = deliver(
                "user", "img-1", "attachment",
                """{"url":"${stored["url"]}","name":"photo.png","content_type":"image/png","size":${png.size},"checksum":"${stored["sha256Checksum"]}"}""",
                "2024-01-01T10:00:00Z"
            )
            // An image kept elsewhere than the file service loads from its plain url
            val elsewhere = okhttp3.mockwebserver.MockWebServer().apply { enqueue(okhttp3.mockwebserver.MockResponse().setBody(okio.Buffer().write(png))) }
            // Dated one second after the first image, so it follows that image in the history.
            val outside = deliver(
                "user", "img-2", "attachment",
                """{"url":"${elsewhere.url("/photo.png")}","name":"photo.png","content_type":"image/png","size":${png.size},"checksum":"c2"}""",
                "2024-01-01T10:00:01Z"
            )
            val activity = openChat(host, agent, image, outside)
            host.await { activity.findViewById<View?>(R.id.imageViewPicture) != null }
            // The backend logs each file read as the path, Bearer and the token sent, which the
            // next wait matches.
            val path = java.net.URI(stored["url"].toString()).path
            host.await { host.backend.fileReads().contains("$path Bearer ${host.sessionToken()}") }
            host.await { elsewhere.requestCount > 0 }
            // The outside server received no Authorization header, so the session token is sent
            // only to the file service.
            assertEquals(null, elsewhere.takeRequest().getHeader("Authorization"))
            elsewhere.shutdown()
            // findViewById finds the first picture row, which counts as shown once its image has a
            // drawable.
            host.await { DixaItemSentImageBinding.bind(activity.findViewById<View>(R.id.imageViewPicture)!!.parent as View).imageViewPicture.drawable != null }
            // Its details stay hidden until a tap opens them
            val label = activity.findViewById<View>(R.id.textViewDeliveryStatusLabel)!!
            assertEquals(View.GONE, label.visibility)
            (activity.findViewById<View>(R.id.imageViewPicture)!!.parent as View).performClick()
            host.await { label.visibility == View.VISIBLE }
        } finally {
            host.close()
        }
    }

    @Test
    fun removingAFileStillUploadingCancelsTheUploadItStarted() {
        // A plain activity is enough to host the field on its own, without the chat screen or a
        // backend.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = LinearLayout(activity).also { activity.setContentView(it) }
        val uploads = mutableListOf<String>()
        val cancels = mutableListOf<String>()
        var picked: ((FileUploadResult) -> Unit)? = null
        // The picker callback keeps the result handler for the test to call; the upload and cancel
        // callbacks record the keys they receive.
        val field = FormFileUploadField(
            FormFieldSpec.Files("receipt", "Receipt", null, emptyList(), null, null, null),
            FormValidator(),
            { _, onResult -> picked = onResult },
            { key, _, _ -> uploads += key },
            { key -> cancels += key },
        )
        field.createView(activity.layoutInflater, parent)
        // The field's first ConstraintLayout opens the picker, which here only stores the handler.
        descendants(parent).filterIsInstance<ConstraintLayout>().first().performClick()
        // Returns a picked 10-byte text file, as the picker would.
        picked!!(FileUploadResult(null, "receipt.txt", 10, "text/plain"))

        // The file's row, as the field's list shows it: uploading, with its delete button.
        val list = descendants(parent).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single()
        // The field's list holds the one picked file as an item; binding it to a fresh row shows
        // what the list shows.
        val item = (list.adapter as MultiTypeListAdapter<*>).currentList.single() as FileAttachmentItem
        val row = activity.layoutInflater.inflate(LayoutIds.FORM_FILE, parent, false)
        item.bind(row)
        // The file is still uploading, so the row shows its progress bar.
        assertEquals(View.VISIBLE, FormFileBinding.bind(row).progressBarLoading.visibility)
        FormFileBinding.bind(row).deleteButton.performClick()
        assertEquals(1, uploads.size)
        // Deleting the file cancels with the same key the upload was started with, exactly once,
        assertEquals(uploads, cancels)
        // and the file leaves the field's list.
        assertTrue(field.getFileList().isEmpty())
    }

    @Test
    fun aFormFilesSizeLabelShowsItsSizeAndType() {
        val context = RuntimeEnvironment.getApplication()
        // Binds a finished form file of the given name and size to a fresh row and returns the
        // row's size label.
        fun label(name: String, size: Long): String {
            val view = android.view.LayoutInflater.from(context).inflate(LayoutIds.FORM_FILE, null)
            FileAttachmentItem(FormAttachment("1", name, size, status = FileState.Done), false, {}, FormValidator.Result.Valid).bind(view)
            return FormFileBinding.bind(view).fileSize.text.toString()
        }
        // 2048 / 1024 = 2.0 KB, followed by the extension in upper case as the type.
        assertEquals("2.0 KB PDF", label("guide.pdf", 2048))
        // 3 670 016 / 1 048 576 = 3.5 MB.
        assertEquals("3.5 MB PNG", label("photo.png", 3_670_016))
        // 512 bytes show as 0.5 KB, and a name without an extension leaves the type empty after
        // the space.
        assertEquals("0.5 KB ", label("notes", 512))
    }
}
