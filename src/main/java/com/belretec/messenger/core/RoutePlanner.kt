package com.belretec.messenger.core

import okhttp3.internal.connection.RealConnection

/**
 * Plans the connection attempts of a call, one route after another, for RouteFinder.
 */
internal interface RoutePlanner {
    /** Plans to try before asking for a new one; a follow-up plan goes to the front. */
    val deferredPlans: ArrayDeque<Plan>

    fun isCanceled(): Boolean

    /** The next plan: a deferred one first, else a plan for the next route. */
    fun next(): Plan

    /** True while a deferred plan or an untried route is left. */
    fun hasNext(): Boolean

    /** One attempt to connect: TCP first, then TLS and the rest on the connected socket. */
    interface Plan {
        /** True for a pooled connection, which needs no connect steps. */
        val isReady: Boolean

        fun connectTcp(): ConnectResult

        fun connectTlsEtc(): ConnectResult

        fun handleSuccess(): RealConnection
    }

    /**
     * The outcome of a connect step: a follow-up plan to try instead, or the failure, or neither
     * when the step succeeded.
     */
    class ConnectResult(
        val plan: Plan,
        val nextPlan: Plan? = null,
        val throwable: Throwable? = null,
    ) {
        val isSuccess: Boolean
            get() = nextPlan == null && throwable == null
    }
}
