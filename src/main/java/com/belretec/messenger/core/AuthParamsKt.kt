/*
 * Gives AuthParams text, hash and equality helpers that use only its id and params, so two values
 * equal by these helpers also hash alike.
 */
package com.belretec.messenger.core

val AuthParams.authParamsToString: String
    get() = "$id authParams=$params"

val AuthParams.authParamsHash: Int
    get() {
        var result = 29
        result = 31 * result + id.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

fun AuthParams.authParamsEquals(other: Any?): Boolean {
    if (other !is AuthParams) return false
    return other.id == id && other.params == params
}
