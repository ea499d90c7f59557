package com.belretec.messenger.core

abstract class AbstractTypePreparer : BaseTypePreparer() {

    object Default : AbstractTypePreparer()

    /**
     * Turns a CapturedTypeConstructor into a NewCapturedType and rebuilds intersection types with
     * adjusted nullability. Any other type is returned as is.
     */
    private fun approximateCapturedType(type: KotlinType): KotlinType {
        val typeConstructor = type.constructor
        if (typeConstructor is CapturedTypeConstructor) {
            val projection = typeConstructor.projection
            // Only an IN projection gives a lower bound. Other projections get none.
            val lowerType = if (projection.projectionKind == Variance.IN_VARIANCE) projection.type?.equalityInfo else null

            // The new constructor is cached on the old one, so repeated calls reuse the same
            // instance.
            if (typeConstructor.newTypeConstructor == null) {
                val list = typeConstructor.supertypes.map { it.equalityInfo }
                typeConstructor.newTypeConstructor = NewCapturedTypeConstructor(projection, list)
            }
            val newConstructor = typeConstructor.newTypeConstructor!!
            return NewCapturedType(CaptureStatus.FOR_SUBTYPING, newConstructor, lowerType, type.annotations, type.isMarkedNullable)
        }
        if (typeConstructor is IntersectionTypeMarker) {
            // The nullability of the whole type is pushed into each supertype, and the rebuilt
            // type is not marked nullable.
            val collection = typeConstructor.supertypes.map { TypeUtils.makeNullableAsSpecified(it, type.isMarkedNullable) }
            val intersectionConstructor = IntersectionTypeConstructor(collection)
            return KotlinTypeFactory.simpleType(type.annotations, intersectionConstructor, emptyList(), false, type.builtIns)
        }
        if (typeConstructor is IntersectionTypeConstructor && type.isMarkedNullable) {
            val collection = typeConstructor.supertypes.map { it.makeNotNullable() }
            var updatedConstructor: IntersectionTypeConstructor? = null
            // With no supertypes, the original constructor is kept.
            if (collection.isNotEmpty()) {
               val alternative = typeConstructor.alternative?.let { it.makeNotNullable() }
                updatedConstructor = IntersectionTypeConstructor(collection).withAlternative(alternative)
            }
            return (updatedConstructor ?: typeConstructor).toType()
        }
        return type
    }

    override fun prepareType(type: KotlinTypeMarker): UnwrappedType {
        require(type is AbstractKotlinType)
        val unwrapped = type.equalityInfo
        val prepared: UnwrappedType = when (unwrapped) {
            is KotlinType -> approximateCapturedType(unwrapped)
            is FlexibleType -> {
                val lower = approximateCapturedType(unwrapped.lowerBound)
                val upper = approximateCapturedType(unwrapped.upperBound)
                // The original instance is returned when neither bound changed.
                if (lower === unwrapped.lowerBound && upper === unwrapped.upperBound) unwrapped else KotlinTypeFactory.flexibleType(lower, upper)
            }
        }
        // Each nested type handed back by TypeReplacer goes through prepareType again.
        return TypeReplacer.replace(prepared, unwrapped) { prepareType(it) }
    }
}
