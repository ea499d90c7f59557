package com.belretec.messenger.core

/**
 * Kind of rating a satisfaction request asks for; value is its wire name.
 */
enum class RatingType(val value: String) {
    CUSTOMER_SATISFACTION("customer-satisfaction")
}
