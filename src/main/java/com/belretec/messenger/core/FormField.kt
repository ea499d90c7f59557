package com.belretec.messenger.core

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * One field view of a form row ([FormMessageRenderer]): it shows a [FormFieldSpec], holds the
 * customer's answer (a text or a list of files) and shows the validator's errors.
 *
 * The field views name the same members in several ways. Each group below is one member: its
 * names hand on to each other, and a field overrides any one of them.
 * - view: [render], [createView], [inflate];
 * - answer: [text], [getValue]; files: [getFileList], [getFiles]; [updateFiles], [setFiles];
 * - messages: [showErrorRes], [showMessage]; [clearError], [hideErrorMessage], [hideMessage];
 * - focus: [setOnFocusChangedListener], [setOnValueChanged]; shown or not: [setContainerVisible],
 *   [setEnabled].
 */
interface FormField {
    fun render(inflater: LayoutInflater, parent: ViewGroup) {
        createView(inflater, parent)
    }

    fun createView(inflater: LayoutInflater, parent: ViewGroup) {
        render(inflater, parent)
    }

    fun inflate(inflater: LayoutInflater, parent: ViewGroup) {
        render(inflater, parent)
    }

    /** The text answer, null for a field that holds files. */
    val text: String? get() = getValue()

    fun getValue(): String? = text

    fun setValue(s: String)

    /** The files answer, null for a field that holds text. */
    fun getFileList(): List<FormAttachment>? = null

    fun getFiles(): List<FormAttachment>? = getFileList()

    fun updateFiles(files: List<FormAttachment>) {
        setFiles(files)
    }

    fun setFiles(files: List<FormAttachment>) {}

    fun showError(errorMessage: String)

    fun showErrorRes(messageId: Int) {
        showMessage(messageId)
    }

    fun showMessage(messageId: Int) {
        showErrorRes(messageId)
    }

    fun clearError() {
        hideErrorMessage()
    }

    fun hideErrorMessage() {
        hideMessage()
    }

    fun hideMessage() {
        clearError()
    }

    /** Shows the field as valid. */
    fun markValid() {
        clearError()
    }

    fun setEnabled(enabled: Boolean) {}

    /** A read-only field hides or disables what takes input. */
    fun setContainerVisible(visible: Boolean) {
        setEnabled(visible)
    }

    fun setOnFocusChangedListener(listener: OneArgFunction<in Boolean, Unit>?) {}

    fun setOnValueChanged(listener: OneArgFunction<in Boolean, Unit>?) {
        setOnFocusChangedListener(listener)
    }

    fun setOnTextChangedListener(listener: (() -> Unit)?) {}

    fun setOnFilesChanged(onFilesChanged: (() -> Unit)?) {}

    fun setOnValidityChanged(onValidityChanged: ((Boolean) -> Unit)?) {}
}
