package com.belretec.messenger.core

/**
 * Content type of a chat attachment; UNKNOWN stands for every type not listed.
 */
enum class FileContentType(val mimeType: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    PDF("application/pdf"),
    UNKNOWN("application/octet-stream");

    val value: String get() = mimeType

    val isImage: Boolean get() = mimeType.startsWith("image/")

    companion object {
        @JvmStatic
        fun valuesArray(): Array<FileContentType> = values()
    }
}
