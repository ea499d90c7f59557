package com.belretec.messenger.core

/**
 * An id with its authentication parameters; the helpers in AuthParamsKt give its string form,
 * hash and equality.
 */
class AuthParams(val id: String, val params: Map<String, Any?>)
