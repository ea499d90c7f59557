package com.belretec.messenger.core

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file the customer adds to a form's file field: listed at once, uploaded through the chat's
 * upload, then answered by its url and checksum. [FileSelection] carries these as a field's answer.
 */
@Parcelize
data class FormAttachment(
    val id: String,
    val name: String,
    val size: Long,
    val uri: Uri? = null,
    val checksum: String? = null,
    val url: String? = null,
    val mimeType: String? = null,
    val status: FileState = FileState.Loading,
    val errorMessage: String? = null,
) : Parcelable {
    val fileName: String get() = name

    /** The type the socket's form response names; a file of unknown type is sent as plain bytes. */
    val contentType: String get() = mimeType ?: "application/octet-stream"

    /** The Java rows' call with Kotlin's default-argument shape: a null status takes the default. */
    constructor(
        id: String,
        fileName: String,
        size: Long,
        uri: Uri?,
        checksum: String?,
        url: String?,
        mimeType: String?,
        status: FileState?,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) : this(id, fileName, size, uri, checksum, url, mimeType, status ?: FileState.Loading)
}

/** Where a form file's upload stands. */
enum class FileState {
    Loading,
    Done,
    Failed,
}

/** What a form file's upload ends with when the customer removes the file first. */
class UploadCancelledException : Exception("Upload cancelled")
