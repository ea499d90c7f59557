package com.belretec.messenger.core

import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind as ErrorKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils as ErrorValues
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue as f10
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor as xs2
import kotlin.reflect.jvm.internal.impl.types.KotlinType as xt0

abstract class ErrorConstantValue : f10<Unit>(Unit) {
    /**
     * The held value is always Unit, so reading it is unsupported for every subclass.
     */
    override fun getValue(): Unit {
        throw UnsupportedOperationException()
    }

    class MessageErrorValue(private val message: String) : ErrorConstantValue() {
        override fun getType(module: xs2): xt0 {
            // Builds an ERROR_CONSTANT_VALUE error carrying this message.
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
