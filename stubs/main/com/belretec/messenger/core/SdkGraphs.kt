// Stand-in for the analytics SDK whose shared holder SdkHolder copies (its static and shared
// dependency graphs, its configuration, the configuration-changed event and its pre-start logcat
// logger). That library is not served here; these plain classes give only the members SdkHolder
// and ColorParsing call.
package com.belretec.messenger.core

import android.content.Context
import android.util.Log

/** The SDK's configuration: only its log level. */
class SdkConfig(val logLevel: LogLevel)

/** Posted when the SDK's configuration is set. */
class SdkConfigChangedEvent(val sdkConfig: SdkConfig)

/** The graph that exists before the SDK starts: it gives the logger. */
class DiStaticGraph {
    private val logger = LogSink()

    fun logger(): LogSink = logger
}

/** The graph of a started SDK: it gives the event bus. */
class ComponentGraph(val context: Context) {
    private val eventBus = EventBus()

    fun eventBus(): EventBus = eventBus
}

/** Keeps the events posted to it, in order. */
class EventBus {
    val events = mutableListOf<Any>()

    fun post(event: Any) {
        events += event
    }
}

/** Logs to logcat under the tag "MessengerSdk" unless its level is [LogLevel.NONE]. */
class LogSink {
    private var level: LogLevel = LogLevel.ERROR

    fun setLevel(level: LogLevel) {
        this.level = level
    }

    fun log(message: String) {
        if (level != LogLevel.NONE) Log.w("MessengerSdk", message)
    }
}
