package com.belretec.messenger.core

/** The channel a [ContactFormCallback] result arrives on. */
interface ChatChannel
