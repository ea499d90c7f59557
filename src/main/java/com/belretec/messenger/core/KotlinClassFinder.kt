package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.name.ClassId as cu
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass as fz1
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass as ga2
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder as ja2
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion as t42

/**
 * Looks up binary Kotlin classes and reports the outcome as a [Result].
 */
interface KotlinClassFinder : ja2 {
    /** Possible outcomes of a lookup */
    sealed class Result {
        /** The binary class if this is a [KotlinClassResult], otherwise null */
        val kotlinClass: ga2?
            get() = (this as? KotlinClassResult)?.kotlinJvmBinaryClass

        /**
         * A lookup that found a binary class, optionally together with its bytes.
         */
        class KotlinClassResult(val kotlinJvmBinaryClass: ga2, val bytes: ByteArray? = null) : Result()

        /**
         * A lookup outcome that carries only a byte array.
         */
        class ByteArrayResult protected constructor() : Result() {
            constructor(bytes: ByteArray) : this() {
                this.bytes = bytes
            }

            /**
             * Only this class can assign bytes; code outside can read it only.
             */
            var bytes: ByteArray? = null
                private set
        }
    }

    /**
     * Both lookups may return null instead of a Result, and callers must handle that as well as
     * each Result subtype.
     */
    fun findKotlinClassResult(javaClass: fz1, context: t42): Result?

    fun findClassResult(classId: cu, context: t42): Result?
}
