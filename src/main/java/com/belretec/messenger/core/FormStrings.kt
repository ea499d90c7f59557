package com.belretec.messenger.core

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** The prompt rows' texts, read from their binding's context. */
object FormStrings {
    @JvmStatic
    fun getString(binding: ViewBinding, id: Int): String = binding.root.context.getString(id)

    /** The string [id] in the theme's colour [colorAttr]. */
    @JvmStatic
    fun coloredText(binding: ViewBinding, id: Int, colorAttr: Int): SpannableString {
        val color = TypedValue().also { binding.root.context.theme.resolveAttribute(colorAttr, it, true) }.data
        return SpannableString(getString(binding, id)).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** The colour resource [id] in the binding's context. */
    @JvmStatic
    fun getColor(binding: ViewBinding, id: Int): Int = binding.root.context.getColor(id)

    /** The state icon [id] of a form file, in the binding's context. */
    @JvmStatic
    fun tintIcon(binding: ViewBinding, id: Int): Drawable? = ContextCompat.getDrawable(binding.root.context, id)
}
