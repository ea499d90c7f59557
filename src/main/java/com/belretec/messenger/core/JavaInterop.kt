package com.belretec.messenger.core

import android.os.Bundle
import kotlin.reflect.KClass

/** Kotlin's `bundleOf`, for Java callers. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

/** Kotlin's `to`, for Java callers. */
object Pairs {
    @JvmStatic
    fun <A, B> of(first: A, second: B): Pair<A, B> = Pair(first, second)
}

/** The Kotlin class of a Java class, for Java callers. */
object ClassReferences {
    @JvmStatic
    fun <T : Any> kotlinClassOf(javaClass: Class<T>): KClass<T> = javaClass.kotlin
}

/** Kotlin's collection functions, for Java callers. */
object CollectionExtensions {
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}
