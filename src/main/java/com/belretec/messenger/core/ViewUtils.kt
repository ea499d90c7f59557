package com.belretec.messenger.core

import android.view.View
import androidx.core.content.ContextCompat

/** How a form field's input shows its check: the default look, valid or invalid. */
object ViewUtils {
    @JvmStatic
    fun applyDefaultState(view: View) {
        view.background = null
    }

    @JvmStatic
    fun applyValidState(view: View) {
        view.background = ContextCompat.getDrawable(view.context, Colors.i)
    }

    @JvmStatic
    fun applyErrorState(view: View) {
        view.background = ContextCompat.getDrawable(view.context, Colors.d)
    }
}
