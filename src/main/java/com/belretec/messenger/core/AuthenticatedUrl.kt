package com.belretec.messenger.core

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers

/** An image address that Glide loads with the given request [headers]. */
class AuthenticatedUrl(url: String, headers: Headers) : GlideUrl(url, headers)
