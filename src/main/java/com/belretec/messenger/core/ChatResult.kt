package com.belretec.messenger.core

/** The result a [ContactFormCallback] receives. */
interface ChatResult
