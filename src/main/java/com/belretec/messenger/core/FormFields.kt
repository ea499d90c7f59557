package com.belretec.messenger.core

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged

/**
 * A form field answered with typed text: its label, the text box (of [inputType], e.g. an e-mail
 * address) and the line under it that shows the field's error.
 */
open class TextInputField(private val spec: FormFieldSpec, private val inputType: Int) : FormField {
    private var editText: EditText? = null
    private var errorView: TextView? = null
    private var focusListener: OneArgFunction<in Boolean, Unit>? = null
    private var textChangedListener: (() -> Unit)? = null

    override fun render(inflater: LayoutInflater, parent: ViewGroup) {
        // Not attached by inflate, so the views are this field's own even with several in one form.
        val view = inflater.inflate(R.layout.messenger_form_text_field, parent, false)
        parent.addView(view)
        view.requireViewById<TextView>(R.id.textViewFormFieldLabel).apply {
            text = spec.label
            isVisible = !spec.label.isNullOrEmpty()
        }
        errorView = view.findViewById(R.id.textViewFormFieldError)
        editText = view.requireViewById<EditText>(R.id.editTextFormField).apply {
            id = View.generateViewId()
            inputType = InputType.TYPE_CLASS_TEXT or this@TextInputField.inputType
            hint = spec.hint
            doAfterTextChanged { textChangedListener?.invoke() }
            setOnFocusChangeListener { _, hasFocus -> focusListener?.invoke(hasFocus) }
        }
    }

    override val text: String? get() = editText?.text?.toString()

    override fun setValue(s: String) {
        editText?.setText(s)
    }

    override fun showError(errorMessage: String) {
        errorView?.text = errorMessage
        errorView?.isVisible = true
    }

    override fun showErrorRes(messageId: Int) {
        errorView?.setText(messageId)
        errorView?.isVisible = true
    }

    override fun clearError() {
        errorView?.isVisible = false
    }

    override fun setEnabled(enabled: Boolean) {
        editText?.isEnabled = enabled
    }

    override fun setOnFocusChangedListener(listener: OneArgFunction<in Boolean, Unit>?) {
        focusListener = listener
    }

    override fun setOnTextChangedListener(listener: (() -> Unit)?) {
        textChangedListener = listener
    }
}

/** A form field answered with longer text over several lines (a text area). */
class TextAreaField(spec: FormFieldSpec) : TextInputField(spec, InputType.TYPE_TEXT_FLAG_MULTI_LINE)

/**
 * A field of a kind the form row can't show: only its label. It has no answer, so a required one
 * can't be met.
 */
class UnsupportedField(private val spec: FormFieldSpec) : FormField {
    override fun render(inflater: LayoutInflater, parent: ViewGroup) {
        val view = inflater.inflate(R.layout.messenger_form_text_field, parent, false)
        view.requireViewById<TextView>(R.id.textViewFormFieldLabel).text = spec.label
        view.requireViewById<View>(R.id.editTextFormField).isVisible = false
        parent.addView(view)
    }

    override val text: String? get() = null

    override fun getFileList(): List<FormAttachment>? = null

    override fun setValue(s: String) {}

    override fun showError(errorMessage: String) {}

    override fun showErrorRes(messageId: Int) {}

    override fun clearError() {}
}
