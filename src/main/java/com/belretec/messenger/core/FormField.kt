package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A field of a form that an agent sends. Select fields are FieldModel, the only kind with options;
 * Files is the only kind with a description, an upload warning and an add-file label.
 */
sealed class FormField : Parcelable {

    enum class Type(val value: String) {
        TEXT_FIELD("textfield"),
        TEXT_AREA("textarea"),
        EMAIL("email"),
        SELECT("select"),
        FILES("files")
    }

    @Parcelize
    data class TextField(
        val key: String,
        val label: String?,
        val placeholder: String?,
        val validations: List<FormFieldValidation>
    ) : FormField()

    @Parcelize
    data class TextArea(
        val key: String,
        val label: String?,
        val placeholder: String?,
        val validations: List<FormFieldValidation>
    ) : FormField()

    @Parcelize
    data class Email(
        val key: String,
        val label: String?,
        val placeholder: String?,
        val validations: List<FormFieldValidation>
    ) : FormField()

    @Parcelize
    data class FieldModel(
        val key: String,
        val label: String?,
        val placeholder: String?,
        val validations: List<FormFieldValidation>,
        val options: List<String>
    ) : FormField()

    @Parcelize
    data class Files(
        val key: String,
        val label: String?,
        val placeholder: String?,
        val validations: List<FormFieldValidation>,
        val description: String?,
        val warning: String?,
        val addFileLabel: String?
    ) : FormField()
}
