package com.belretec.messenger.core

import com.belretec.messenger.core.f10
import com.belretec.messenger.core.xs2
import com.belretec.messenger.core.xt0

abstract class ErrorConstantValue : f10<Unit>(Unit) {
    /**
     * The held value is always Unit, so reading it is unsupported for every subclass.
     */
    override fun b(): Unit {
        throw UnsupportedOperationException()
    }

    class MessageErrorValue(private val message: String) : ErrorConstantValue() {
        override fun a(module: xs2): xt0 {
            // Builds an ERROR_CONSTANT_VALUE error carrying this message.
            return ErrorValues.create(ErrorKind.ERROR_CONSTANT_VALUE, message)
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
