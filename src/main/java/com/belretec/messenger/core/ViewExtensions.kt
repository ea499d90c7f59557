package com.belretec.messenger.core

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** Whether the view is shown; hiding it frees its space. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/** Hides the view, keeping its space when [keepSpace]. */
fun View.hide(keepSpace: Boolean) {
    visibility = if (keepSpace) View.INVISIBLE else View.GONE
}

fun View.setClickListener(listener: (View) -> Unit) {
    setOnClickListener(listener)
}

fun ViewBinding.getString(@StringRes id: Int): String = root.context.getString(id)

fun ViewBinding.getDimension(@DimenRes id: Int): Float = root.resources.getDimension(id)

fun ViewBinding.getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(root.context, id)

fun View.show() {
    visibility = View.VISIBLE
}
