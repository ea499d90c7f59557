package com.belretec.messenger.core

/** The error a [ContactFormCallback] receives. */
interface ChatError
