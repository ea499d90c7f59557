package com.belretec.messenger.core

/**
 * Each constant's number is fixed in its constructor, so reordering constants leaves getNumber
 * unchanged.
 */
enum class LogEnvironment(private val number: Int) : EnumWithNumber {
    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3),

    ;

    override fun getNumber(): Int = number
}
