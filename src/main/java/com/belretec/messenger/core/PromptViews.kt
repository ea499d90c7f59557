package com.belretec.messenger.core

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** Runs [listener] with the view when it is clicked. */
fun View.addClickListener(listener: (View) -> Unit) = ViewClickHelper.setClickListener(this, listener)

/** Enables or disables the view. */
fun View.enable(enabled: Boolean) {
    isEnabled = enabled
}

/** Shows the view when [condition] holds, else hides it (gone). */
fun View.showIf(condition: Boolean) = setVisible(condition)

/** Closes the soft keyboard that this view's window shows. */
fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** The colour resource [id] in the binding's context. */
fun ViewBinding.resolveColor(id: Int): Int = ContextCompat.getColor(root.context, id)

/** The string resource [id] in the binding's context. */
fun ViewBinding.resolveString(id: Int): String = root.context.getString(id)

/** The drawable resource [id] in the binding's context. */
fun ViewBinding.resolveDrawable(id: Int): Drawable? = ContextCompat.getDrawable(root.context, id)

/** The string [textId] led by the drawable [iconId], as an error text shows it. */
fun ViewBinding.spannableWithIcon(textId: Int, iconId: Int): SpannableString {
    val icon = resolveDrawable(iconId)!!.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    return SpannableString("  " + resolveString(textId)).apply {
        setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/** Makes a prompt's field and its label editable-looking again. */
internal class EditableFieldStyle(private val binding: ViewBinding) : (EditText, TextView) -> Unit {
    override fun invoke(field: EditText, label: TextView) {
        field.isEnabled = true
        field.setTextColor(binding.resolveColor(android.R.color.black))
        label.setTextColor(binding.resolveColor(android.R.color.black))
    }
}

/** Greys out a prompt's submitted field and its label. */
internal class LockedFieldStyle(private val binding: ViewBinding) : (EditText, TextView) -> Unit {
    override fun invoke(field: EditText, label: TextView) {
        field.setTextColor(binding.resolveColor(ColorIds.lockedButtonForeground))
        label.setTextColor(binding.resolveColor(ColorIds.lockedButtonForeground))
    }
}
