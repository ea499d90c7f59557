/*
 * Checks the attachment path end to end under Robolectric. A picked content uri is copied and
 * uploaded through the chat repository. The resulting attachment goes to the downloader, whose
 * request the test completes by playing the system download manager, and the saved file is read
 * back. Each test gets its own started local backend, which is closed after the dependency
 * container. The picker is a small content provider whose display name sits in a shared static, so
 * picked must run before anything reads its uri. The view test pins the display so dp sizes equal
 * pixels.
 */
package com.belretec.messenger.core

import android.app.Application
import android.app.DownloadManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.belretec.messenger.backend.MessengerBackend
import com.belretec.messenger.chat.data.download.AttachmentDownloader
import com.belretec.messenger.chat.domain.entity.AttachmentInfo
import com.belretec.messenger.chat.ui.view.FileAttachmentView
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDownloadManager

/** A10: a picked file is copied with its SHA-256 and uploaded by the chat, then downloaded and shared. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test, so every test gets its own started backend, and
     * tearDown closes it.
     */
    private val backend = MessengerBackend().start()

    @After
    fun tearDown() {
        // Stops the connections the messenger opened before the stand-in shuts down.
        KoinHolder.koinApp.close()
        backend.close()
    }

    @Test
    fun pickedFileIsUploadedThenDownloadedAndSharedAndADownloadedFileIsReused() = runBlocking {
        // A picked uri whose display name is report.txt and whose content is the three bytes abc.
        val picked = picked("report.txt", "abc")
        val host = MessengerHost()
        try {
            // Every address given here points at the host's backend, so the upload and the
            // download both go through the same local server.
            MessengerSdk.init(app, MessengerConfig(MessengerHost.API_KEY, host.backend.url(), LogLevel.DEBUG, null, host.backend.socketUrl(), null, host.backend.url()))
            host.openHome()
            // An upload needs a session, so the test waits until the home screen has obtained a
            // session token.
            host.await { host.sessionToken() != null }

            // single takes the one result the upload yields and fails if it yields none or more
            // than one.
            val info = host.get<ChatRepository>().uploadFile(picked).single()
            assertEquals("report.txt", info.fileName)
            // The size is the byte count of abc: 3.
            assertEquals(3L, info.size)
            // The same checksum literal is asserted for the file manager's copy of abc in the next
            // test, which ties the uploaded checksum to the copy's content.
            assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", info.checksum)
            // The backend logs each request as method, path and status, so the upload must have
            // reached POST /v1/files and been answered 200.
            assertTrue(host.backend.requests().any { it.startsWith("POST /v1/files -> 200") })

            val downloader = host.get<Downloader>()
            // The first download hands a request to the system download manager and reports the
            // message as in progress before anything is fetched.
            downloader.downloadAttachment("message-1", info)
            assertEquals(TaskState.IN_PROGRESS, downloader.getAttachmentStates().first().state)
            // Completes the one pending request, so the downloader can report success.
            playDownloadService()
            // Waits at most ten seconds for the state stream to reach SUCCEED; the state's path is
            // a content uri, not a file path.
            val shared = withTimeout(10_000) { downloader.getAttachmentStates().first { it.state == TaskState.SUCCEED } }
            assertEquals("message-1", shared.messageId)
            val uri = Uri.parse(shared.path)
            assertEquals("org.lanvelio.talkingpointsdixa.messenger.provider", uri.authority)
            // The uri's last segment names the file saved under the app's external Download
            // directory, and that file holds the uploaded bytes.
            assertEquals("abc", File(app.getExternalFilesDir("Download"), uri.lastPathSegment!!).readText())

            // Downloading the same attachment for another message reuses the file already saved:
            downloader.downloadAttachment("message-2", info)
            assertEquals("message-2", withTimeout(10_000) { downloader.getAttachmentStates().first { it.messageId == "message-2" } }.messageId)
            // the system download manager still holds only one request, so no second fetch was
            // queued.
            assertEquals(1, downloadManager().requestCount)
        } finally {
            host.close()
        }
    }

    @Test
    fun copyKeepsOnlyTheDisplayNameAndItsChecksumIsTheSha256OfTheContent() {
        val manager = UriFileManager(app)
        // The display name carries ../../, but only its last segment is kept, so the copy lands
        // directly in filesDir as outside.txt.
        val copy = manager.getFile(picked("../../outside.txt", "abc"))
        assertEquals(File(app.filesDir, "outside.txt"), copy)
        assertEquals("abc", copy.readText())
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", manager.getChecksum(copy))
        // Overwriting the copy with 5000 zero bytes checks that getChecksum reads the file's
        // current bytes; its result must match okio's SHA-256 of the same bytes.
        copy.writeBytes(ByteArray(5000) { 0 })
        assertEquals(okio.ByteString.of(*ByteArray(5000)).sha256().hex(), manager.getChecksum(copy))
    }

    @Test
    fun staleFileIsReplacedAndANameOutsideTheDownloadsFails() = runBlocking {
        // Built directly, outside the messenger's dependency setup, and run against this class's
        // own backend.
        val downloader = AttachmentDownloader(app, UriFileManager(app), DefaultDispatchers())
        // A leftover file with the attachment's name already sits in the download directory.
        val stale = File(app.getExternalFilesDir("Download"), "a.txt").apply { writeText("old") }
        downloader.downloadAttachment("message-1", AttachmentInfo("a.txt", backend.url() + "v1/files/1/a.txt", "00", 3))
        assertEquals(TaskState.IN_PROGRESS, withTimeout(10_000) { downloader.getAttachmentStates().first() }.state)
        // Starting the download has removed the leftover file of the same name.
        assertFalse(stale.exists())

        // A name containing ../ would leave the download directory, so the downloader reports it
        // failed at once
        downloader.downloadAttachment("message-2", AttachmentInfo("../a.txt", backend.url() + "x", "00", 3))
        assertEquals(AttachmentState("message-2", TaskState.FAILED), withTimeout(10_000) { downloader.getAttachmentStates().first { it.messageId == "message-2" } })
        // and queues nothing: the download manager still holds only the first request.
        assertEquals(1, downloadManager().requestCount)

        // A download that the system's download manager no longer knows (cancelled there) ends as failed.
        app.getSystemService(DownloadManager::class.java)!!.remove((0L..100L).first { downloadManager().getRequest(it) != null })
        // The state stream then turns message-1, which was in progress, to failed.
        withTimeout(10_000) { downloader.getAttachmentStates().first { it == AttachmentState("message-1", TaskState.FAILED) } }
        downloader.cancel()
    }

    @Test
    @Config(qualifiers = "w250dp-h600dp-mdpi")
    fun rowFollowsTheDownloadStateAndMessagesShrinkToANarrowDisplay() {
        // The zero-size layout params give setDefaultFileMessageSize a params object to write its
        // width into.
        val view = FileAttachmentView(app, null).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        // 1536 bytes is 1536 / 1024 = 1.5 KB, the size the row shows.
        val pdf = Attachment.Remote("a.pdf", FileContentType.PDF, 1536, "u", "c")
        var clicked: Attachment? = null
        // bindAttachment returns the row's binding; later binds of the same view update these same
        // views, so one binding is checked throughout.
        val binding = view.bindAttachment(pdf, TaskState.NOT_STARTED) { clicked = it }
        assertEquals("1.5 KB", binding.textViewFileSize.text)
        // In NOT_STARTED, a tap on the button hands the attachment to the click callback.
        binding.viewButtonContainer.performClick()
        assertEquals(pdf, clicked)

        // While the download is in progress, the button is disabled and the spinner replaces the
        // download icon.
        view.bindAttachment(pdf, TaskState.IN_PROGRESS) {}
        assertFalse(binding.viewButtonContainer.isEnabled)
        assertEquals(View.VISIBLE, binding.progressBarDownloading.visibility)
        assertEquals(View.GONE, binding.imageViewDownloadIcon.visibility)
        // A failed download replaces the size with an error text and enables the button again so
        // the file can be fetched again.
        view.bindAttachment(pdf, TaskState.FAILED) {}
        assertEquals("Download failed", binding.textViewFileSize.text)
        assertEquals("Download the file again", binding.viewButtonContainer.contentDescription)
        assertTrue(binding.viewButtonContainer.isEnabled)

        // 250 of display less 32 of margins: the 240 wide file row shrinks to 218, the image too.
        view.setDefaultFileMessageSize()
        assertEquals(218, view.layoutParams.width)
        // An image row takes the same limit as its height: 218 on this display.
        val image = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(0, 0) }
        image.setDefaultImageMessageSize()
        assertEquals(218, image.layoutParams.height)
    }

    /**
     * Robolectric's shadow of the system download manager, read for the requests the downloader
     * queued.
     */
    private fun downloadManager(): ShadowDownloadManager = shadowOf(app.getSystemService(DownloadManager::class.java))

    /** Plays the system's download service: fetches each waiting request and marks it done. */
    private fun playDownloadService() {
        val shadow = downloadManager()
        // Request ids are probed from 0 to 100; single fails unless exactly one request is
        // waiting.
        val request = (0L..100L).mapNotNull { shadow.getRequest(it) }.single()
        val shadowRequest = shadowOf(request)
        // Fetches the request's url with a plain client and writes the body to the destination the
        // downloader chose.
        val body = OkHttpClient().newCall(Request.Builder().url(shadowRequest.uri.toString()).build()).execute().body!!.bytes()
        File(shadowRequest.destination.path!!).writeBytes(body)
        // Marking the request successful is what lets the downloader report the download as done.
        shadowRequest.status = DownloadManager.STATUS_SUCCESSFUL
    }

    /**
     * The provider reads the shared name on every query, so the name is set before the uri is
     * handed out; a later call replaces it for every test.
     */
    private fun picked(name: String, content: String): Uri {
        PickedFiles.name = name
        // Registers the provider under the authority picker, which the uri below uses.
        Robolectric.setupContentProvider(PickedFiles::class.java, "picker")
        val uri = Uri.parse("content://picker/1")
        // The resolver serves the content from this supplier, a new stream on each open; the
        // provider only answers the name query.
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { content.byteInputStream() }
        return uri
    }

    /** The document picker's provider: one file's display name (its content is registered with the resolver). */
    class PickedFiles : ContentProvider() {
        companion object {
            var name = ""
        }

        override fun onCreate() = true

        /**
         * Ignores the projection, selection and arguments, and returns one row with a single
         * _display_name column.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(name)) }

        /**
         * No type, no insert, and nothing deleted or updated: the picker only needs the name
         * query.
         */
        override fun getType(uri: Uri): String? = null

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null

        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
