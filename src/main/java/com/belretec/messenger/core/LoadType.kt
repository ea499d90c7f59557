/*
 * Lists three load kinds: a refresh, and loads that prepend or append.
 */
package com.belretec.messenger.core

enum class LoadType {
    REFRESH,
    PREPEND,
    APPEND
}
