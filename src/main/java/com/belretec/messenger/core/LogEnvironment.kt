package com.belretec.messenger.core

import com.google.firebase.encoders.json.NumberedEnum as EnumWithNumber

/**
 * Each constant's number is fixed in its constructor, so reordering constants leaves getNumber
 * unchanged.
 */
enum class LogEnvironment(override val number: Int) : EnumWithNumber {
    LOG_ENVIRONMENT_UNKNOWN(0),

    LOG_ENVIRONMENT_AUTOPUSH(1),

    LOG_ENVIRONMENT_STAGING(2),

    LOG_ENVIRONMENT_PROD(3),

    ;
}
