/*
 * String helpers: remove activity-type words anywhere, ignoring case, and map blank strings to
 * null.
 */
package com.belretec.messenger.core

fun String.stripActivitySuffix() =
    replace(
        "Activity|ListActivity|FragmentActivity|DialogActivity".toRegex(RegexOption.IGNORE_CASE),
        ""
    )

fun String.nullIfBlank() = if (isBlank()) null else this
