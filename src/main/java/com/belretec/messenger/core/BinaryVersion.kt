/*
 * Represents a version as a sequence of ints on top of Kotlin's metadata BinaryVersion. It can be
 * read from a stream as a count followed by that many big-endian ints, and compared for
 * compatibility with CURRENT.
 */
package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion as BaseVersion
import java.io.DataInputStream
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    companion object {
        @JvmField
        val INVALID = BinaryVersion()

        @JvmField
        val CURRENT = BinaryVersion(1, 0, 7)

        fun read(stream: InputStream): BinaryVersion {
            val dataStream = DataInputStream(stream)

            // If n is zero or negative, the range 1..n is empty and the version has no numbers;
            // readInt throws EOFException if the stream ends early.
            val n = dataStream.readInt()
            return BinaryVersion(*(1..n).map {
                dataStream.readInt()
            }.toIntArray())
        }
    }

    /**
     * @return if it is compatible with current binary version
     */
    fun isCompatibleWithCurrent(): Boolean {
        return this.isCompatibleTo(CURRENT)
    }
}
