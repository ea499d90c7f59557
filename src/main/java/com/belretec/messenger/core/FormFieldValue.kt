package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The answer to one form field as the socket's form events carry it: a value, or the files
 * uploaded for it. The form row's answer is a [FileSelection].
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

/** A form row's answer as the socket's form response carries it. */
fun FileSelection.toFormFieldValue() = FormFieldValue(
    source,
    name,
    files?.map { FormFieldValue.File(it.name, it.mimeType ?: "application/octet-stream", it.size, it.checksum.orEmpty(), it.url.orEmpty()) },
)
