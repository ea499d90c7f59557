package com.belretec.messenger.core

/** Layouts of the messenger's activities, for Java callers. */
object Layouts {
    @JvmField
    val activityHome: Int = R.layout.messenger_activity_home
}
