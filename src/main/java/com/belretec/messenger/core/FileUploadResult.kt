package com.belretec.messenger.core

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.util.UUID

/**
 * The file the customer picked for a form's file field, or a cancelled pick ([isCancelled]).
 */
class FileUploadResult(
    val uri: Uri?,
    val fileName: String,
    val fileSize: Long,
    val mimeType: String?,
    val isCancelled: Boolean = false,
) {
    private val attachmentId = UUID.randomUUID().toString()

    val name: String get() = fileName
    val size: Long get() = fileSize

    /** An id of its own for each pick, so two picks of the same file upload and cancel apart. */
    fun safeAttachmentId(): String = attachmentId

    companion object {
        /** A pick the customer cancelled. */
        @JvmStatic
        fun cancelled() = FileUploadResult(null, "", 0, null, true)

        /** The file at [uri], named and sized by its provider. */
        @JvmStatic
        fun of(context: Context, uri: Uri): FileUploadResult {
            var name: String? = null
            var size = 0L
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME).takeIf { it >= 0 }?.let { name = cursor.getString(it) }
                    cursor.getColumnIndex(OpenableColumns.SIZE).takeIf { it >= 0 }?.let { size = cursor.getLong(it) }
                }
            }
            return FileUploadResult(uri, name ?: uri.lastPathSegment.orEmpty(), size, context.contentResolver.getType(uri))
        }
    }
}
