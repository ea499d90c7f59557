package com.belretec.messenger.core

import java.io.IOException
import okhttp3.internal.connection.RealConnection

internal class RouteFinder(
    override val routePlanner: RoutePlanner,
) : ConnectionFinder {
    override fun find(): RealConnection {
        // The first failure is thrown at the end; later failures are attached to it as suppressed.
        var firstException: IOException? = null

        while (true) {
            // Checked before every attempt, including after a follow-up plan is queued.
            if (routePlanner.isCanceled()) throw IOException("Canceled")

            try {
                val connection = routePlanner.next()

                // If this plan is ready, return immediately.
                if (connection.isReady) {
                    return connection.handleSuccess()
                }

                // Otherwise connect the plan.
                var result = connection.connectTcp()
                // The TLS step follows a TCP step that succeeded.
                if (result.isSuccess) {
                    result = connection.connectTlsEtc()
                }

                val nextPlan = result.nextPlan
                val throwable = result.throwable
                if (throwable != null) {
                    throw throwable
                }

                // The follow-up plan is queued at the front, so the next loop tries it before
                // other deferred plans.
                if (nextPlan != null) {
                    // There's another plan to connect in sequence.
                    routePlanner.deferredPlans.addFirst(nextPlan)
                    continue
                }

                // This connection is usable: yield it!
                return connection.handleSuccess()
            } catch (e: IOException) {
                if (firstException == null) {
                    firstException = e
                } else {
                    firstException.addSuppressed(e)
                }

                // If there's nothing else to try, this exception is fatal.
                if (!routePlanner.hasNext()) throw firstException
            }
        }
    }
}
