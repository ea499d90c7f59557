/*
 * Reduces a Kotlin type or classifier to the class the JVM sees after erasure. Type parameters
 * resolve through their upper bounds, recursing until a class is reached.
 */
package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError as ReflectionInternalError
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

/**
 * For a type parameter bounded by Comparable<T> with no class bound, the first bound, Comparable,
 * is returned; an empty bound list yields Any, and any other kind of classifier throws.
 */
public fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefers the first upper bound that is a class (not an interface or annotation)
            upperBounds
                .map { it.classifier }
                .filterIsInstance<KClass<*>>()
                .firstOrNull { !it.java.isInterface && !it.java.isAnnotation }
                ?.jvmErasure()
                ?: upperBounds
                    .firstOrNull()
                    ?.jvmErasure()
                ?: Any::class
        }
        else -> throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A null classifier throws rather than defaulting to Any.
 */
public fun KType.jvmErasure(): KClass<*> =
    classifier?.jvmErasure() ?: throw ReflectionInternalError("Cannot calculate JVM erasure for type: $this")
