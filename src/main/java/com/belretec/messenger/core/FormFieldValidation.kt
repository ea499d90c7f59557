package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A rule a form field's answer must meet, with the message shown when it does not.
 */
sealed class FormFieldValidation : Parcelable {
    abstract val errorMessage: String

    @Parcelize
    data class Required(override val errorMessage: String) : FormFieldValidation()

    @Parcelize
    data class Regex(override val errorMessage: String, val value: String) : FormFieldValidation()

    @Parcelize
    data class MaxSingleFileSize(override val errorMessage: String, val limit: Long) : FormFieldValidation()

    @Parcelize
    data class MaxTotalFilesSize(override val errorMessage: String, val limit: Long) : FormFieldValidation()

    @Parcelize
    data class MimeTypes(override val errorMessage: String, val validMimeTypes: List<String>) :
        FormFieldValidation()
}
