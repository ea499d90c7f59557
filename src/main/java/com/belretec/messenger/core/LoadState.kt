/*
 * Describes a paged load as one of three kinds: idle, loading, or failed with a throwable. Only
 * the idle kind can report that the end of pagination was reached, since loading and failure
 * always pass false. All three compare by value.
 */
package com.belretec.messenger.core

sealed class LoadState(
    val endOfPaginationReached: Boolean
) {

    internal class NotLoading(
        endOfPaginationReached: Boolean
    ) : LoadState(endOfPaginationReached) {

        internal companion object {
            /**
             * Shared instances for the two possible flag values.
             */
            val COMPLETE = NotLoading(true)

            val INCOMPLETE = NotLoading(false)
        }

        override fun equals(other: Any?): Boolean = other is NotLoading &&
                endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String =
            "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    internal object Loading : LoadState(false) {

        override fun equals(other: Any?): Boolean = other is Loading &&
                endOfPaginationReached == other.endOfPaginationReached

        override fun hashCode(): Int = endOfPaginationReached.hashCode()

        override fun toString(): String =
            "Loading(endOfPaginationReached=$endOfPaginationReached)"
    }

    internal class Error(
        internal val error: Throwable
    ) : LoadState(false) {

        override fun equals(other: Any?): Boolean = other is Error &&
                endOfPaginationReached == other.endOfPaginationReached &&
                error == other.error

        /**
         * Boolean hashes are 1231 for true and 1237 for false, so an error's hash is 1237 plus its
         * throwable's hash.
         */
        override fun hashCode(): Int = endOfPaginationReached.hashCode() + error.hashCode()

        override fun toString(): String =
            "Error(endOfPaginationReached=$endOfPaginationReached, error=$error)"
    }
}
