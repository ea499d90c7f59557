/*
 * Holds one process-wide SdkHolder. The first getOrCreate call fixes its DiStaticGraph, and get()
 * falls back to a default one. init sets the log level when the logger is a LogSink, makes sure
 * the component exists and posts the config on its event bus.
 */
package com.belretec.messenger.core

import android.content.Context

class SdkHolder private constructor(
    val diStaticGraph: DiStaticGraph,
) {
    private var component: ComponentGraph? = null

    fun init(
        sdkConfig: SdkConfig,
        context: Context
    ) {
        (diStaticGraph.logger() as? LogSink)?.setLevel(sdkConfig.logLevel)
        getComponent(context)
        component
            ?.eventBus()
            ?.post(SdkConfigChangedEvent(sdkConfig))
    }

    /**
     * The first context passed builds the graph, and later contexts are ignored.
     */
    fun getComponent(context: Context) =
        component
            ?: ComponentGraph(context).also {
                component = it
            }

    companion object SdkHolderFactory {
        private var instance: SdkHolder? = null

        @Synchronized
        fun getOrCreate(diStaticGraph: DiStaticGraph?) =
            instance
                ?: SdkHolder(diStaticGraph ?: DiStaticGraph()).also {
                    instance = it
                }

        fun get() = getOrCreate(null)
    }
}
