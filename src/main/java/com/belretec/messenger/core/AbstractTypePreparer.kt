/*
 * Converts a type into the form that the base type preparer's subtyping checks expect. prepareType
 * unwraps its argument through getEqualityInfo, passes a simple type, or each bound of a flexible
 * type, through approximateCapturedType, and then reattaches any enhancement from the unwrapped
 * type by calling prepareType again. approximateCapturedType rewrites three constructor kinds and
 * returns every other type unchanged. Default is a shared instance that overrides nothing.
 */
package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl as CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerValueTypeConstructor as IntersectionTypeMarker
import kotlin.reflect.jvm.internal.impl.types.AbstractTypePreparator as BaseTypePreparer
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType as KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedType
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

abstract class AbstractTypePreparer : BaseTypePreparer() {

    object Default : AbstractTypePreparer()

    private fun approximateCapturedType(type: KotlinType): KotlinType {
        val typeConstructor = type.constructor
        if (typeConstructor is CapturedTypeConstructor) {
            val projection = typeConstructor.projection
            // Only an in-projection supplies a lower type; for out or invariant projections the
            // lower type is null.
            val lowerType = if (projection.projectionKind == Variance.IN_VARIANCE) projection.type?.unwrap() else null

            // The new constructor is cached on the captured constructor. Later preparations of the
            // same captured type then reuse one constructor instance.
            if (typeConstructor.newTypeConstructor == null) {
                val list = typeConstructor.supertypes.map { it.unwrap() }
                typeConstructor.newTypeConstructor = NewCapturedTypeConstructor(projection, list, null)
            }
            val newConstructor = typeConstructor.newTypeConstructor!!
            return NewCapturedType(CaptureStatus.FOR_SUBTYPING, newConstructor, lowerType, type.attributes, type.isMarkedNullable, false)
        }
        if (typeConstructor is IntersectionTypeMarker) {
            // Each supertype takes the nullability of the outer type, so a nullable type yields
            // nullable components.
            val collection = typeConstructor.supertypes.map { TypeUtils.makeNullableAsSpecified(it, type.isMarkedNullable) }
            val intersectionConstructor = IntersectionTypeConstructor(collection)
            return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(type.attributes, intersectionConstructor, emptyList(), false, type.memberScope)
        }
        if (typeConstructor is IntersectionTypeConstructor && type.isMarkedNullable) {
            val collection = typeConstructor.supertypes.map { TypeUtilsKt.makeNullable(it) }
            var updatedConstructor: IntersectionTypeConstructor? = null
            // With no supertypes, no new constructor is built, and the original constructor is
            // used to create the type.
            if (collection.isNotEmpty()) {
               val alternative = typeConstructor.alternativeType?.let { TypeUtilsKt.makeNullable(it) }
                updatedConstructor = IntersectionTypeConstructor(collection).setAlternative(alternative)
            }
            return (updatedConstructor ?: typeConstructor).createType()
        }
        return type
    }

    override fun prepareType(type: KotlinTypeMarker): UnwrappedType {
        // Any marker that is not an AbstractKotlinType makes require throw
        // IllegalArgumentException.
        require(type is AbstractKotlinType)
        val unwrapped = type.getEqualityInfo()
        val prepared: UnwrappedType = when (unwrapped) {
            is KotlinType -> approximateCapturedType(unwrapped)
            is FlexibleType -> {
                val lower = approximateCapturedType(unwrapped.lowerBound)
                val upper = approximateCapturedType(unwrapped.upperBound)
                // When neither bound changes, the identity checks return the original flexible
                // type instead of allocating a new one.
                if (lower === unwrapped.lowerBound && upper === unwrapped.upperBound) unwrapped else KotlinTypeFactory.flexibleType(lower, upper)
            }
            // UnwrappedType is sealed in its own sources; Kotlin sees it here as a Java class.
            else -> unwrapped
        }
        // Enhancement attached to the unwrapped type is carried over to the prepared result, and
        // it is prepared through this same method.
        return TypeWithEnhancementKt.inheritEnhancement(prepared, unwrapped) { prepareType(it) }
    }
}
