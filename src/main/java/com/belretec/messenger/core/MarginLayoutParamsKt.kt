/*
 * Sets all four margins only when at least one differs from its current value, and returns whether
 * anything changed so callers can act only on a real change.
 */
package com.belretec.messenger.core

import android.view.ViewGroup

fun ViewGroup.MarginLayoutParams.setMarginsIfChanged(
        left: Int, top: Int, right: Int, bottom: Int
): Boolean {
    if (left != leftMargin
        || top != topMargin
        || right != rightMargin
        || bottom != bottomMargin
    ) {
        setMargins(
                left,
                top,
                right,
                bottom
        )
        return true
    }
    return false
}
