package com.belretec.messenger.core

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** How a chat image appears once loaded. */
object ImageLoadOptions {
    /** Fades the image in over its placeholder. */
    fun default(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
