/*
 * Click handler for the submit button. It checks the trimmed email against Android's EMAIL_ADDRESS
 * pattern and shows the item's styled error when the check fails. Otherwise it emits a Responded
 * submission and writes the trimmed values back into the fields.
 */
package com.belretec.messenger.core

import android.util.Patterns
import android.view.View

internal class SubmitClickListener(
    private val binding: ContactFormBinding,
    private val item: ContactFormItem
) : (View) -> Unit {
    override fun invoke(view: View) {
        // check validation
        val email = binding.editTextYourEmail.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.inputLayoutYourEmail.apply {
                error = with(item) { styledText.value }
                isErrorEnabled = true
            }
            // On failure nothing is emitted and the fields keep their text.
            return
        }
        val name = binding.editTextYourName.text.toString().trim()
        val details = binding.editTextEnterDetails.text.toString().trim()
        item.emitSubmission(
            ChatItem.ContactForm.ContactFormState.Responded(
                details,
                email,
                name
            )
        )
        // Setting the trimmed text fires any attached watchers, which re-check the button.
        binding.editTextYourName.setText(name)
        binding.editTextYourEmail.setText(email)
        binding.editTextEnterDetails.setText(details)
        view.hideKeyboard()

    }
}
