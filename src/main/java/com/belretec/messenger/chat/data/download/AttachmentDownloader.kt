/*
 * Downloads chat attachments through Android's DownloadManager into the app's external Downloads
 * directory and publishes per-message AttachmentState values on a shared flow. downloadAttachment
 * first checks for an existing file. If its size and checksum match, it shares that file;
 * otherwise it deletes any mismatched file and enqueues a download. Enqueued ids are kept in a
 * concurrent map. One polling coroutine, created on demand under that map's lock, queries each id
 * every 500 ms until the map is empty and then clears itself. All state emissions run on a
 * background scope that cancel() shuts down.
 */
package com.belretec.messenger.chat.data.download

import com.belretec.messenger.core.Logger
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.belretec.messenger.chat.domain.entity.AttachmentInfo
import com.belretec.messenger.core.AttachmentState
import com.belretec.messenger.core.Dispatchers
import com.belretec.messenger.core.Downloader
import com.belretec.messenger.core.FileManager
import com.belretec.messenger.core.TaskState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

public class AttachmentDownloader constructor(
    private val context: Context,
    private val fileManager: FileManager,
    dispatchersProvider: Dispatchers
) : Downloader {
    /**
     * Lazy, so the system service is fetched only when a download is enqueued or polled.
     */
    private val downloadManagerLazy: Lazy<DownloadManager> = lazy {
        context.getSystemService("download") as DownloadManager
    }

    /**
     * The SupervisorJob keeps one failing child from cancelling the others. After cancel(), new
     * launches on this scope do not run, so neither emissions nor polling continue.
     */
    private val scopeLazy: Lazy<CoroutineScope> = lazy {
        CoroutineScope(dispatchersProvider.background() + SupervisorJob())
    }

    /**
     * Holds the latest TaskState per message id; updateStateForMessage overwrites it.
     */
    private val stateByMessageId: MutableMap<String, TaskState> = mutableMapOf<String, TaskState>()

    /**
     * Concurrent because startDownload inserts while the poller iterates and removes. The map also
     * serves as the lock that guards progressTask creation and teardown.
     */
    private val taskByDownloadId:
            MutableMap<Long, AttachmentDownloader.DownloadTaskInfo> = ConcurrentHashMap<Long,
            AttachmentDownloader.DownloadTaskInfo>()

    /**
     * With replay = 1, a new collector receives only the single most recent state, whichever
     * message it belongs to.
     */
    private val attachmentStates: MutableSharedFlow<AttachmentState> = MutableSharedFlow(
        replay = 1
    )

    /**
     * Non-null while a polling loop runs. It is set in startDownload and cleared by the poller,
     * both while holding the lock on taskByDownloadId.
     */
    @Volatile
    private var progressTask: AttachmentDownloader.ProgressResultsFetchTask? = null

    public override fun getAttachmentStates(): Flow<AttachmentState> = attachmentStates

    public override fun downloadAttachment(messageId: String, attachment: AttachmentInfo) {
        // Example: an existing file of 1000 bytes for an attachment of size 1200 gives
        // FileWasFoundButWithAnotherChecksum. Any exception here gives NotDownloaded, including a
        // file name that resolves outside the directory; startDownload then fails on the same name
        // and reports FAILED.
        val state = try {
            val path = this.getDownloadUri(attachment.fileName).path
            if (path != null) {
                val file = File(path)
                val checkSum = fileManager.getChecksum(file)
                val exists = file.exists()
                val sizeMatches = file.length() == attachment.size
                val checksumMatches = checkSum.equals(attachment.checksum, ignoreCase = true)
                when {
                    exists && sizeMatches && checksumMatches -> AttachmentDownloader.DownloadState.Downloaded
                    exists && (!sizeMatches || !checksumMatches) ->
                        AttachmentDownloader.DownloadState.FileWasFoundButWithAnotherChecksum(file)
                    else -> AttachmentDownloader.DownloadState.NotDownloaded
                }
            } else {
                AttachmentDownloader.DownloadState.NotDownloaded
            }
        } catch(e: Exception) {
            AttachmentDownloader.DownloadState.NotDownloaded
        }

        when (state) {
            is AttachmentDownloader.DownloadState.FileWasFoundButWithAnotherChecksum -> {
                // A failed delete is only logged, and the download is still started.
                try {
                    state.file.delete()
                } catch(e: Exception) {
                    Logger.warning("Tried to remove old file but failed", e)
                }
            }
            // A valid local copy is shared at once and no download is enqueued.
            AttachmentDownloader.DownloadState.Downloaded -> {
                this.shareAttachment(attachment.fileName, messageId)
                return
            }
            else -> {
            }
        }

        this.startDownload(attachment, messageId)
    }

    private fun startDownload(attachment: AttachmentInfo, messageId: String) {
        val url: String = attachment.url
        // Stays null until enqueue returns, so the catch block removes a map entry only if one may
        // have been added.
        var requestId: Long? = null

        try {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setDestinationUri(this.getDownloadUri(attachment.fileName))
            val downloadManager: DownloadManager = downloadManagerLazy.value
            val enqueuedId = downloadManager.enqueue(request)
            requestId = enqueuedId
            this.taskByDownloadId.put(enqueuedId, AttachmentDownloader.DownloadTaskInfo(messageId,
                    attachment))
            this.updateStateForMessage(messageId, TaskState.IN_PROGRESS)
            // The entry is put into the map before this check. So a poller that is finishing
            // either still sees the entry and keeps looping, or has already cleared progressTask,
            // and a new poller is created here.
            synchronized(this.taskByDownloadId) {
                if(this.progressTask == null) {
                    this.progressTask = ProgressResultsFetchTask()
                }
            }
        } catch(e: Exception) {
            Logger.error("Failed to download attachment with url $url. Error = ",
                e)
            // Reports failure for every exception in the try block, including a rejected file name
            // or an enqueue error.
            this.updateStateForMessage(messageId, TaskState.FAILED)
            requestId?.let { this.taskByDownloadId.remove(it) }
        }

    }

    private fun shareAttachment(fileName: String, messageId: String) {
        var uri: String? = null

        try {
            // Built from the app's package name plus a fixed suffix. getUriForFile throws
            // IllegalArgumentException when no provider or path matches this authority and file.
            val authority: String = "${this.context.applicationContext.packageName}dixa" +
                    ".messenger.provider"
            // A null path returns without emitting any state for the message.
            val path = this.getDownloadUri(fileName).path ?: return
            uri = FileProvider.getUriForFile(this.context,
                authority,
                File(path)).toString()
        } catch(e: IllegalArgumentException) {
            Logger.error("Failed to share the file with FileProvider.", e)
        }

        // SUCCEED is emitted even when sharing failed, in which case the uri is null.
        this.updateStateForMessage(messageId, TaskState.SUCCEED, uri)
    }

    public override fun cancel() {
        this.scopeLazy.value.cancel()
    }

    private fun getDownloadUri(fileName: String): Uri {
        // getExternalFilesDir can return null when external storage is unavailable; the
        // containment check below is then skipped.
        val downloadsDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val uri = Uri.withAppendedPath(
            Uri.fromFile(downloadsDir),
            fileName
        )
        val path = uri.path
        if (downloadsDir != null && path != null) {
            requireInsideDir(downloadsDir, File(path))
        }
        return uri
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The appended separator stops a
     * sibling such as "Download2" from passing as inside "Download", and it also rejects the
     * directory itself. Example: fileName "../a" inside /x/Download resolves to /x/a and throws.
     */
    private fun requireInsideDir(dir: File, file: File) {
        val inside = try {
            val basePath = dir.canonicalPath
            val targetPath = file.canonicalPath
            targetPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            throw IllegalArgumentException("Could not resolve attachment path", e)
        }
        if (!inside) {
            throw IllegalArgumentException("Attachment file name resolves outside of the downloads directory")
        }
    }

    /**
     * The map is updated at once, while the emission is launched on the scope, so this method
     * returns without waiting for collectors.
     */
    private fun updateStateForMessage(messageId: String, state: TaskState, path: String? = null) {
        this.stateByMessageId.put(messageId, state)
        this.scopeLazy.value.launch {
            attachmentStates.emit(AttachmentState(messageId, state, path))
        }
    }

    public class AttachmentsFileProvider : FileProvider()

    /**
     * Links a DownloadManager id to the message and attachment, so the poller can report state and
     * share the finished file.
     */
    private data class DownloadTaskInfo(
        val messageId: String,
        val attachment: AttachmentInfo
    )

    /**
     * The result of comparing a local file with the attachment's size and checksum.
     */
    private sealed class DownloadState {
        public data class FileWasFoundButWithAnotherChecksum(
            public val file: File
        ) : AttachmentDownloader.DownloadState()

        public object Downloaded : AttachmentDownloader.DownloadState() {
        }

        public object NotDownloaded : AttachmentDownloader.DownloadState() {
        }
    }

    /**
     * Creating an instance starts the polling loop. Being an inner class, it reads and clears the
     * outer fields.
     */
    private inner class ProgressResultsFetchTask {
        init {
            scopeLazy.value.launch {
                while (true) {
                    startLongPollingResultsFetching()
                    // The inner loop ends when the map looks empty. This check under the lock
                    // shared with startDownload either finds a new entry and loops again, or
                    // clears progressTask so the next download starts a fresh poller.
                    val done = synchronized(taskByDownloadId) {
                        if (taskByDownloadId.isEmpty()) {
                            progressTask = null
                            true
                        } else {
                            false
                        }
                    }
                    if (done) break
                }
            }
        }

        private suspend fun startLongPollingResultsFetching() {
            // Each pass queries every tracked id. iterator.remove is permitted on a
            // ConcurrentHashMap while other threads insert.
            while (taskByDownloadId.isNotEmpty()) {
                val iterator = taskByDownloadId.entries.iterator()
                while (iterator.hasNext()) {
                    val entry: Map.Entry<Long, AttachmentDownloader.DownloadTaskInfo> = iterator.next()
                    val taskId: Long = entry.key
                    val taskInfo: AttachmentDownloader.DownloadTaskInfo = entry.value
                    val remove: () -> Unit = { iterator.remove() }

                    // -1 when the status could not be read; such tasks stay in the map. A download
                    // no longer known to DownloadManager counts as failed.
                    val status = downloadManagerLazy.value.query(
                        DownloadManager.Query()
                            .setFilterById(taskId)
                            .setFilterByStatus(
                                DownloadManager.STATUS_RUNNING
                                        or DownloadManager.STATUS_PAUSED
                                        or DownloadManager.STATUS_PENDING
                                        or DownloadManager.STATUS_SUCCESSFUL
                                        or DownloadManager.STATUS_FAILED
                            )
                    ).use {
                        if (it.moveToFirst()) {
                            try {
                                it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                            } catch (e: Exception) {
                                Logger.error("Failed to get data from DownloadManager", e)
                                -1
                            }
                        } else {
                            DownloadManager.STATUS_FAILED
                        }
                    }

                    // A status of -1 matches no branch, so nothing is emitted and the task is
                    // retried on the next pass.
                    when (status) {
                        DownloadManager.STATUS_PAUSED,
                        DownloadManager.STATUS_PENDING,
                        DownloadManager.STATUS_RUNNING -> {
                            // While a download runs, IN_PROGRESS is emitted again on every pass,
                            // about every 500 ms.
                            updateStateForMessage(
                                taskInfo.messageId,
                                TaskState.IN_PROGRESS
                            )
                        }
                        DownloadManager.STATUS_SUCCESSFUL -> {
                            // Emits SUCCEED with a content uri, then stops tracking the id.
                            shareAttachment(taskInfo.attachment.fileName, taskInfo.messageId)
                            remove()
                        }
                        DownloadManager.STATUS_FAILED -> {
                            updateStateForMessage(taskInfo.messageId, TaskState.FAILED)

                            remove()
                        }
                    }
                }

                // One wait per full pass, so three active downloads cause three queries every 500
                // ms.
                delay(500)
            }
        }
    }
}
