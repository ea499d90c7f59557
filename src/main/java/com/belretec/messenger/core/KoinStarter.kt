/*
 * Owns a private Koin container and loads modules into it, timing the load and logging the
 * definition count when the logger accepts INFO. Instances come only from create(); callers load
 * modules, reach the container through getKoin() and close it when done.
 */
@file:OptIn(KoinInternalApi::class)

package com.belretec.messenger.core

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTimeTools as PlatformTimeTools

/**
 * Koin starter
 */
class KoinStarter private constructor() {
    private val koin: Koin = Koin()
    /**
     * Not reassigned here, so modules loaded later may replace earlier definitions.
     */
    private var allowOverride = true

    private fun loadModulesInternal(modules: List<Module>) {
        // With createEagerInstances false, definitions marked to start eagerly are not built
        // during this load.
        koin.loadModules(modules, allowOverride = allowOverride, createEagerInstances = false)
    }

    companion object {
        /**
         * Create the Koin Starter instance
         */
        fun create(): KoinStarter = KoinStarter()
    }

    /**
     * close Koin
     */
    fun close() {
        koin.close()
    }

    fun getKoin(): Koin = koin

    /**
     * Load Modules
     * @param modules - Koin modules
     */
    fun loadModules(modules: List<Module>) = this.apply {
        koin.logger.let { logger ->
            val level = Level.INFO

            // The clock is read only when an INFO message would actually be logged.
            if (logger.isAt(level)) {
                val start = PlatformTimeTools.getTimeInNanoSeconds()
                loadModulesInternal(modules)
                val end = PlatformTimeTools.getTimeInNanoSeconds()
                (end - start).let { time ->
                    val count = koin.instanceRegistry.size()
                    // Converts nanoseconds to milliseconds: 2,500,000 ns gives 2.5 ms.
                    val duration = time / 1e6
                    val msg = "Koin started with $count definitions in $duration ms"
                    koin.logger.log(level, msg)
                }
            } else {
                loadModulesInternal(modules)
            }
        }
    }
}
