/*
 * Base for property references whose flags decide whether Kotlin reflection is used. Bit 1 marks a
 * synthetic Java property, and bit 0 is forwarded to the CallableReference constructor. For
 * synthetic properties, compute() returns the reference itself, getReflected() throws, and
 * toString reports that reflection is unavailable; otherwise each of these defers to the
 * superclass.
 */
package com.belretec.messenger.core

import kotlin.jvm.internal.CallableReference
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty

@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
abstract class SyntheticPropertyReference : CallableReference, KProperty<Any?> {
    // True for references to synthetic Java properties, which Kotlin reflection does not support
    private val syntheticJavaProperty: Boolean

    constructor() {
        syntheticJavaProperty = false
    }

    constructor(
        owner: Any?,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int,
    ) : super(
        owner, ownerClass, name, signature,
        flags and 1 == 1,
    ) {
        // For example, flags 3 sets both bits: the reference is synthetic and true is forwarded to
        // the superclass.
        syntheticJavaProperty = flags and 2 == 2
    }

    override fun compute(): KCallable<*> {
        return if (syntheticJavaProperty) this else super.compute()
    }

    override fun getReflected(): KProperty<*> {
        if (syntheticJavaProperty) {
            throw UnsupportedOperationException("Kotlin reflection is not yet supported for synthetic Java properties")
        }

        return super.getReflected() as KProperty<*>
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Two such references compare by owner, name, signature and bound receiver without
        // resolving reflection; any other KProperty is compared with the computed reflection
        // object.
        if (other is SyntheticPropertyReference) {
            val that: CallableReference = other
            return owner == that.owner &&
                    name == that.name &&
                    signature == that.signature &&
                    boundReceiver == that.boundReceiver
        }

        if (other is KProperty<*>) {
            return other == compute()
        }

        return false
    }

    override fun hashCode(): Int {
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode()
    }

    override fun toString(): String {
        val computed = compute()
        return if (computed !== this)
            computed.toString()
        else
            "property " + name + " (Kotlin reflection is not available)"
    }
}
