package com.belretec.messenger.core

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

/** The string [id] in the binding's context. */
fun ViewBinding.getString(id: Int): String = root.context.getString(id)

/** The drawable [id] in the binding's context. */
fun ViewBinding.getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(root.context, id)

/** Runs [action] with the view when it is clicked. */
fun View.setClickAction(action: (View) -> Unit) = ViewClickHelper.setClickListener(this, action)
