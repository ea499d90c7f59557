package com.belretec.messenger.core

sealed class AbstractKotlinType : Annotated, KotlinTypeMarker {
    /**
     * Zero means not yet computed, so a type whose hash is really zero recomputes on every call.
     */
    private var cachedHashCode: Int = 0

    abstract fun getArguments(): List<TypeProjection>

    override fun getAnnotations(): Annotations {
        return AnnotationSupport.create(getDeclarationDescriptor())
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
        // Nullability is compared here; the rest of equality is left to StrictTypeChecker on the
        // equality info.
        return isMarkedNullable() == other.isMarkedNullable() && StrictTypeChecker.equalTypes(getEqualityInfo(), other.getEqualityInfo())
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
        // When RecursionGuard reports recursion, the identity hash is used instead of walking the
        // constructor and arguments.
        if (RecursionGuard.isRecursive(this)) {
            return super.hashCode()
        }
        return (((getConstructor().hashCode() * 31) + getArguments().hashCode()) * 31) + (if (isMarkedNullable()) 1 else 0)
    }
}
