/*
 * Represents an error as a Kotlin reflection constant whose payload is Unit. Reading its value
 * throws UnsupportedOperationException. The message variant reports an error type of kind
 * ERROR_CONSTANT_VALUE built from its message, which it also returns from toString, and ofMessage
 * creates it.
 */
package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind as ErrorKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils as ErrorValues
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

abstract class ErrorConstantValue : ConstantValue<Unit>(Unit) {
    override fun getValue(): Unit {
        throw UnsupportedOperationException()
    }

    class MessageErrorValue(private val message: String) : ErrorConstantValue() {
        override fun getType(module: ModuleDescriptor): KotlinType {
            return ErrorValues.createErrorType(ErrorKind.ERROR_CONSTANT_VALUE, message)
        }

        override fun toString(): String {
            return message
        }
    }

    companion object {
        fun ofMessage(message: String): ErrorConstantValue {
            return MessageErrorValue(message)
        }
    }
}
