package com.belretec.messenger.core

/** A screen that has something to do when the user goes back from it. */
interface BackHandler {
    fun handleBack()
}
