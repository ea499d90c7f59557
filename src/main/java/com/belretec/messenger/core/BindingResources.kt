package com.belretec.messenger.core

import android.view.View

/** Runs [action] with the view when it is clicked. */
fun View.setClickAction(action: (View) -> Unit) = ViewClickHelper.setClickListener(this, action)
