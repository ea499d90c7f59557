package com.belretec.messenger.core

/**
 * The sides to apply window insets to, each with the inset types (a `WindowInsetsCompat.Type`
 * mask) applied there, as the inset helpers take them. Insetter keeps its own (`SideApply`)
 * internal to its module.
 */
class AppliedInsets(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0,
) {
    /** No side has a type applied. */
    val isEmpty: Boolean
        get() = left == 0 && top == 0 && right == 0 && bottom == 0

    /** Every type applied on some side. */
    val types: Int
        get() = left or top or right or bottom
}

/** Per-side dimensions added to the applied insets by the inset helpers. */
data class ExtraInsets(val left: Int, val top: Int, val right: Int, val bottom: Int)
