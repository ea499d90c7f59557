package com.belretec.messenger.core

/**
 * The messenger's build: its version.
 */
fun interface BuildInfoProvider {
    fun getVersion(): String
}
