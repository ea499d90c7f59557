package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.KotlinMetadataFinder
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/**
 * Looks up binary Kotlin classes and reports the outcome as a [Result].
 */
interface KotlinClassFinder : KotlinMetadataFinder {
    /** Possible outcomes of a lookup */
    sealed class Result {
        /** The binary class if this is a [KotlinClassResult], otherwise null */
        val kotlinClass: KotlinJvmBinaryClass?
            get() = (this as? KotlinClassResult)?.kotlinJvmBinaryClass

        /**
         * A lookup that found a binary class, optionally together with its bytes.
         */
        class KotlinClassResult(val kotlinJvmBinaryClass: KotlinJvmBinaryClass, val bytes: ByteArray? = null) : Result()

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
    fun findKotlinClassResult(javaClass: JavaClass, context: MetadataVersion): Result?

    fun findClassResult(classId: ClassId, context: MetadataVersion): Result?
}
