package com.belretec.messenger.core

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
@JvmInline
value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Any value that is not a Failure counts as success, null included.
     */
    val isSuccess: Boolean get() = value !is Failure

    val isFailure: Boolean get() = value is Failure

    fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> (value).exception
        else -> null
    }

    override fun toString() = when (value) {
        is Failure -> value.toString() // "Failure($exception)"
        else ->  "Success($value)"
    }

    companion object {
    }

    /**
     * Two failures are equal when their exceptions are equal, and hash the same way.
     */
    internal class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString() = "Failure($exception)"
    }
}
