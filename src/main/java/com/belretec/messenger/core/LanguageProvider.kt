package com.belretec.messenger.core

/** The language of the messenger's UI, as a language code. */
fun interface LanguageProvider {
    fun getLanguage(): String
}
