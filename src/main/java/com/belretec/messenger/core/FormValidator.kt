package com.belretec.messenger.core

/**
 * Checks a form field's answer against its [FormFieldSpec.validations] and shows the outcome on the
 * field view; checks each file of a file field on its own.
 */
class FormValidator {

    /** The outcome of one check: valid, or invalid with a message (or, without one, a string resource). */
    sealed class Result {
        open val message: String? get() = null

        object Valid : Result()

        data class Invalid(override val message: String?, val messageRes: Int = 0) : Result()
    }

    /**
     * Checks [field]'s answer to [spec]. A valid answer clears the field's error; an invalid one
     * shows it, unless [quiet] (the customer is still typing), so errors come up on submit and go
     * away as soon as the answer is fixed. Returns whether the answer is valid.
     */
    fun validate(field: FormField, spec: FormFieldSpec, quiet: Boolean): Boolean {
        val result = if (spec is FormFieldSpec.Files) validateFiles(field.getFileList().orEmpty(), spec) else validateText(field.text, spec)
        when {
            result is Result.Valid -> field.markValid()
            quiet -> Unit
            result.message.isNullOrEmpty() && (result as Result.Invalid).messageRes != 0 -> field.showErrorRes(result.messageRes)
            else -> field.showError(result.message.orEmpty())
        }
        return result is Result.Valid
    }

    /** Checks one file of a file field: its upload, its size and its type. */
    fun validate(file: FormAttachment, field: FormFieldSpec.Files): Result {
        if (file.status == FileState.Failed) return Result.Invalid(file.errorMessage, R.string.messenger_form_upload_failed)
        for (validation in field.validations) {
            val valid = when (validation) {
                is FormFieldValidation.MaxSingleFileSize -> file.size <= validation.limit
                is FormFieldValidation.MimeTypes -> validation.validMimeTypes.isEmpty() ||
                    validation.validMimeTypes.any { matchesMimeType(file.mimeType, it) }
                else -> true
            }
            if (!valid) return Result.Invalid(validation.errorMessage)
        }
        return Result.Valid
    }

    private fun validateText(value: String?, spec: FormFieldSpec): Result {
        for (validation in spec.validations) {
            val valid = when (validation) {
                is FormFieldValidation.Required -> !value.isNullOrBlank()
                is FormFieldValidation.Regex -> value.isNullOrEmpty() || Regex(validation.value).matches(value)
                else -> true
            }
            if (!valid) return Result.Invalid(validation.errorMessage)
        }
        return Result.Valid
    }

    private fun validateFiles(files: List<FormAttachment>, spec: FormFieldSpec.Files): Result {
        for (validation in spec.validations) {
            val valid = when (validation) {
                is FormFieldValidation.Required -> files.isNotEmpty()
                is FormFieldValidation.MaxTotalFilesSize -> files.sumOf { it.size } <= validation.limit
                else -> true
            }
            if (!valid) return Result.Invalid(validation.errorMessage)
        }
        files.map { validate(it, spec) }.firstOrNull { it is Result.Invalid }?.let { return it }
        // A file still uploading has no url to answer with yet.
        if (files.any { it.status == FileState.Loading }) return Result.Invalid(null, R.string.messenger_form_upload_in_progress)
        return Result.Valid
    }

    private fun matchesMimeType(mimeType: String?, pattern: String): Boolean = when {
        mimeType == null -> false
        pattern.endsWith("/*") -> mimeType.startsWith(pattern.dropLast(1))
        else -> mimeType.equals(pattern, ignoreCase = true)
    }
}
