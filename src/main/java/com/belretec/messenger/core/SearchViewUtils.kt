package com.belretec.messenger.core

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/** The view helpers under the names the chat rows call them by from Java; they hand on to the view extensions. */
object SearchViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun show(view: View) = view.show()

    /** Shows the view when [visible], else hides it (gone). */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun hide(view: View, keepSpace: Boolean) = view.hide(keepSpace)

    @JvmStatic
    fun setEnabledState(view: View, enabled: Boolean) = view.enable(enabled)

    /** Shows [text] as HTML when [mimeType] says so, else as it is. */
    @JvmStatic
    fun setTextWithMimeType(view: TextView, text: String, mimeType: String?) {
        view.text = if (mimeType == "text/html") HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT).trim() else text
    }

    /** Sets a field's label in bold. */
    @JvmStatic
    fun styleAsLabel(view: TextView) = view.setTypeface(view.typeface, Typeface.BOLD)

    @JvmStatic
    fun setText(view: TextView, text: String, mimeType: String?) = setTextWithMimeType(view, text, mimeType)
}
