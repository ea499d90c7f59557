package com.belretec.messenger.core

import android.content.Context

/** The width the display gives the app, in pixels. */
fun Context.availableDisplaySpace(): Float = resources.displayMetrics.widthPixels.toFloat()

/** The dimension resource [id] in pixels. */
fun Context.px(id: Int): Float = resources.getDimension(id)
