/*
 * Wraps an optional enable flag, converts it to and from a positional argument list, and compares
 * instances by that flag's value.
 */
package com.belretec.messenger.core

class ToggleMessage(
    val enable: Boolean? = null
) {

    companion object {
        /**
         * Only index 0 is read, so an empty list throws IndexOutOfBoundsException and a
         * non-Boolean element throws ClassCastException.
         */
        fun fromArguments(list: List<Any?>): ToggleMessage =
            ToggleMessage(
                enable = list[0] as Boolean?
            )
    }

    fun toArguments(): List<Any?> =
        listOf(
            enable
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleMessage) return false
        if (enable != other.enable) return false
        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, which agrees with equals treating two null flags as equal.
        var result = enable?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ToggleMessage(enable=$enable)"
    }
}
