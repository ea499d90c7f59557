package com.belretec.messenger.core

/** A link found in a received message, shown as a preview under the message. */
data class Link(val url: String)
