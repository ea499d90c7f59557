/*
 * Re-checks the submit button after each edit of the email field and clears the invalid-email
 * error SubmitClickListener may have shown, so the message goes once the address is edited.
 */
package com.belretec.messenger.core

import android.text.Editable
import android.text.TextWatcher

internal class EmailTextWatcher(
    private val binding: ContactFormBinding,
    private val item: ContactFormItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.buttonLeaveMessage.enable(item.allFieldsFilled())
        binding.inputLayoutYourEmail.error = null
        binding.inputLayoutYourEmail.isErrorEnabled = false
    }
}
