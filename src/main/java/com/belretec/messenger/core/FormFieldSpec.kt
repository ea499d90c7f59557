package com.belretec.messenger.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A field of a form that an agent sends (the form row's model; [FormField] is the view that shows
 * it). Select fields are FieldModel, the only kind with options; Files is the only kind with a
 * description, an upload warning and an add-file label.
 */
sealed class FormFieldSpec : Parcelable {
    abstract val key: String
    abstract val label: String?
    abstract val placeholder: String?
    abstract val validations: List<FormFieldValidation>

    /** The kind of answer the field takes. */
    abstract val type: Type

    /** The field views show the placeholder as their hint. */
    val hint: String? get() = placeholder

    enum class Type(val value: String) {
        TEXT_FIELD("textfield"),
        TEXT_AREA("textarea"),
        EMAIL("email"),
        SELECT("select"),
        FILES("files")
    }

    @Parcelize
    data class TextField(
        override val key: String,
        override val label: String?,
        override val placeholder: String?,
        override val validations: List<FormFieldValidation>
    ) : FormFieldSpec() {
        override val type: Type get() = Type.TEXT_FIELD
    }

    @Parcelize
    data class TextArea(
        override val key: String,
        override val label: String?,
        override val placeholder: String?,
        override val validations: List<FormFieldValidation>
    ) : FormFieldSpec() {
        override val type: Type get() = Type.TEXT_AREA
    }

    @Parcelize
    data class Email(
        override val key: String,
        override val label: String?,
        override val placeholder: String?,
        override val validations: List<FormFieldValidation>
    ) : FormFieldSpec() {
        override val type: Type get() = Type.EMAIL
    }

    @Parcelize
    data class FieldModel(
        override val key: String,
        override val label: String?,
        override val placeholder: String?,
        override val validations: List<FormFieldValidation>,
        val options: List<String>
    ) : FormFieldSpec() {
        override val type: Type get() = Type.SELECT
    }

    @Parcelize
    data class Files(
        override val key: String,
        override val label: String?,
        override val placeholder: String?,
        override val validations: List<FormFieldValidation>,
        val description: String?,
        val warning: String?,
        val addFileLabel: String?
    ) : FormFieldSpec() {
        override val type: Type get() = Type.FILES
    }
}
