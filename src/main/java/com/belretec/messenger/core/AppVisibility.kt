package com.belretec.messenger.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the messenger is shown: one of its activities is started, or none is. */
enum class AppVisibility {
    FOREGROUND,
    BACKGROUND
}

/** The same visibility, under the name the push notifications use. */
typealias VisibilityState = AppVisibility

/**
 * Watches the messenger's activities: the messenger is in the foreground while at least one of
 * them is started. [reset] forgets them, back to the background.
 */
internal class MessengerVisibilityObserver(application: Application) : StateSource,
    Application.ActivityLifecycleCallbacks {
    private val state = MutableStateFlow(AppVisibility.BACKGROUND)
    private var started = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun getStateFlow(): Flow<AppVisibility> = state

    override fun reset() {
        started = 0
        state.value = AppVisibility.BACKGROUND
    }

    private fun isMessenger(activity: Activity) =
        activity.javaClass.name.startsWith("com.belretec.messenger.")

    override fun onActivityStarted(activity: Activity) {
        if (!isMessenger(activity)) return
        started++
        state.value = AppVisibility.FOREGROUND
    }

    override fun onActivityStopped(activity: Activity) {
        if (!isMessenger(activity) || started == 0) return
        started--
        if (started == 0) state.value = AppVisibility.BACKGROUND
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
