/*
 * Base for type objects that take their annotations from the declaration descriptor and fix
 * equality and hashing for every subclass. Equality compares nullability, then passes both sides'
 * equality info to the strict type checker. The hash is computed lazily and then cached.
 */
package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeKt
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as TypeEqualityInfo
import kotlin.reflect.jvm.internal.impl.types.checker.StrictEqualityTypeChecker as StrictTypeChecker
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker

sealed class AbstractKotlinType : Annotated, KotlinTypeMarker {
    /**
     * Zero means not yet computed, so a type whose hash really is zero recomputes it on every
     * call.
     */
    private var cachedHashCode: Int = 0

    abstract fun getArguments(): List<TypeProjection>

    override fun getAnnotations(): Annotations {
        return getDeclarationDescriptor().annotations
    }

    abstract fun getDeclarationDescriptor(): ClassifierDescriptor

    abstract fun getEqualityInfo(): TypeEqualityInfo

    abstract fun getConstructor(): TypeConstructor

    abstract fun isMarkedNullable(): Boolean

    abstract fun refine(typeSubstitution: TypeSubstitution): AbstractKotlinType

    abstract fun getBuiltIns(): KotlinBuiltIns

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AbstractKotlinType) {
            return false
        }
        // The cheap nullability check runs first, so the strict checker is reached only when both
        // sides agree on it.
        return isMarkedNullable() == other.isMarkedNullable() && StrictTypeChecker.INSTANCE.strictEqualTypes(getEqualityInfo(), other.getEqualityInfo())
    }

    final override fun hashCode(): Int {
        val cached = this.cachedHashCode
        if (cached != 0) {
            return cached
        }
        this.cachedHashCode = computeHashCode()
        return this.cachedHashCode
    }

    private fun computeHashCode(): Int {
        // An error type uses the identity hash instead of walking the constructor and
        // arguments.
        if (KotlinTypeKt.isError(getEqualityInfo())) {
            return super.hashCode()
        }
        // Combines the constructor hash, the argument list hash and a nullability bit with
        // multiplier 31; for example, constructor hash 2, arguments hash 5 and nullable give
        // (2*31+5)*31+1 = 2078.
        return (((getConstructor().hashCode() * 31) + getArguments().hashCode()) * 31) + (if (isMarkedNullable()) 1 else 0)
    }
}
