/*
 * Re-checks the submit button after each edit of the name field, enabling it only while
 * allFieldsFilled reports all three fields non-blank.
 */
package com.belretec.messenger.core

import android.text.Editable
import android.text.TextWatcher

internal class NameTextWatcher(
    private val binding: ContactFormBinding,
    private val item: ContactFormItem
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        binding.buttonLeaveMessage.enable(item.allFieldsFilled())
    }
}
