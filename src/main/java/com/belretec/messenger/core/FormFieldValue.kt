package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer to one form field: a value, or the files uploaded for it.
 */
@Parcelize
data class FormFieldValue(
    val type: FormFieldSpec.Type?,
    val value: String?,
    val files: List<File>?
) : Parcelable {

    @Parcelize
    data class File(
        val name: String,
        val contentType: String,
        val size: Long,
        val checksum: String,
        val url: String
    ) : Parcelable
}
