package com.belretec.messenger.core

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.belretec.messenger.frontpage.databinding.DixaFragmentClaimIdentityBinding

/** Watches the claim-identity sheet's name: a name that isn't blank is valid. */
class ClaimNameTextWatcher(
    private val binding: DixaFragmentClaimIdentityBinding,
    private val fragment: ClaimIdentityFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.onFieldChanged(binding.editTextYourName, !s.isNullOrBlank())
    }
}

/** Watches the claim-identity sheet's e-mail: a well-formed address is valid. */
class ClaimEmailTextWatcher(
    private val binding: DixaFragmentClaimIdentityBinding,
    private val fragment: ClaimIdentityFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.onFieldChanged(binding.editTextYourEmail, fragment.emailValid)
    }
}

/** The claim-identity sheet's button: claims the identity the form gives. */
class ContinueClickListener(
    private val fragment: ClaimIdentityFragment,
    private val binding: DixaFragmentClaimIdentityBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onContinueClicked(
            binding.editTextYourName.text.toString().trim(),
            binding.editTextYourEmail.text.toString().trim(),
        )
    }
}

/** Enables or disables the button, dimming it while disabled. */
fun View.setButtonEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else 0.5f
}

/** Marks a form label as required. */
fun TextView.markRequired() {
    text = "$text *"
}

/** The same as [resolveDrawable], for a field's background. */
fun ViewBinding.resolveBackground(@DrawableRes id: Int) = resolveDrawable(id)

/** The text of [textId] in the colour [colorId]. */
fun ViewBinding.buildSpannable(@StringRes textId: Int, @ColorRes colorId: Int): SpannableString =
    SpannableString(getString(textId)).apply {
        setSpan(ForegroundColorSpan(resolveColor(colorId)), 0, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
