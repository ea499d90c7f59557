package com.belretec.messenger.core

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/**
 * Applies the [applied] sides of [insets] as margins to the view's [LayoutParams][ViewGroup.LayoutParams].
 *
 * Each applied side gets the matching inset plus the [extra] offset of that side; the other
 * sides keep the view's current margins.
 *
 * If no insets have been applied, the original margins will be left alone.
 *
 * @param applied The [AppliedInsets] instance used to apply the needed [WindowInsetsCompat]
 *                sides as margins.
 * @param extra Additional [ExtraInsets] added to the applied insets.
 * @param ignoreVisibility If `true`, [WindowInsetsCompat.getInsetsIgnoringVisibility] will
 * be used instead of [WindowInsetsCompat.getInsets].
 */
fun applyMarginInsets(
    view: View,
    insets: WindowInsetsCompat,
    applied: AppliedInsets,
    extra: ExtraInsets,
    ignoreVisibility: Boolean
) {
    applyMargins(view, insets, applied, extra, ignoreVisibility)
}

/**
 * Applies the [applied] sides of [insets] as padding to the view.
 *
 * Each applied side gets the matching inset plus the [extra] offset of that side; the other
 * sides keep the view's current padding.
 *
 * If no insets have been applied, the original padding will be left alone.
 *
 * @param applied The [AppliedInsets] instance used to apply the needed [WindowInsetsCompat]
 *                sides as padding.
 * @param extra Additional [ExtraInsets] added to the applied insets.
 * @param ignoreVisibility If `true`, [WindowInsetsCompat.getInsetsIgnoringVisibility] will
 * be used instead of [WindowInsetsCompat.getInsets].
 */
fun applyPaddingInsets(
    view: View,
    insets: WindowInsetsCompat,
    applied: AppliedInsets,
    extra: ExtraInsets,
    ignoreVisibility: Boolean
) {
    applyPadding(view, insets, applied, extra, ignoreVisibility)
}


internal fun consumeInsets(
    builder: WindowInsetsCompat.Builder,
    type: Int,
    windowInsets: WindowInsetsCompat,
    applied: AppliedInsets,
    ignoreVisibility: Boolean,
): WindowInsetsCompat.Builder {
    return consumeInsetsInto(builder, type, windowInsets, applied, ignoreVisibility)
}

private fun applyMargins(
    view: View,
    insets: WindowInsetsCompat,
    applied: AppliedInsets,
    extra: ExtraInsets,
    ignoreVisibility: Boolean
) {
    // No side applied means the current margins stay as they are.
    if (applied.isEmpty) return

    val lp = view.layoutParams

    // Throws IllegalArgumentException when the parent's params carry no margins.
    require(lp is ViewGroup.MarginLayoutParams) {
        "Margin window insets handling requested but View's LayoutParams do not extend MarginLayoutParams"
    }

    // Each applied side holds a type mask, and 0 keeps the current value. E.g. extra.left 8 plus a
    // 24 px inset gives a left margin of 32.
    val left = if (applied.left == 0) lp.leftMargin else {
        extra.left + insets.selectInsets(applied.left, ignoreVisibility).left
    }
    val top = if (applied.top == 0) lp.topMargin else {
        extra.top + insets.selectInsets(applied.top, ignoreVisibility).top
    }
    val right = if (applied.right == 0) lp.rightMargin else {
        extra.right + insets.selectInsets(applied.right, ignoreVisibility).right
    }
    val bottom = if (applied.bottom == 0) lp.bottomMargin else {
        extra.bottom + insets.selectInsets(applied.bottom, ignoreVisibility).bottom
    }

    // The params are reassigned only when setMarginsIfChanged reports a change. This keeps a pass
    // with no change from asking for a new layout.
    if (lp.setMarginsIfChanged(left, top, right, bottom)) {
        view.layoutParams = lp

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below API 26 the parent is asked for a new layout pass as well.
            view.parent.requestLayout()
        }
    }
}

private fun applyPadding(
    view: View,
    insets: WindowInsetsCompat,
    applied: AppliedInsets,
    extra: ExtraInsets,
    ignoreVisibility: Boolean
) {
    // No side applied means the current padding stays as it is.
    if (applied.isEmpty) return

    val left = if (applied.left == 0) view.paddingLeft else {
        extra.left + insets.selectInsets(applied.left, ignoreVisibility).left
    }
    val top = if (applied.top == 0) view.paddingTop else {
        extra.top + insets.selectInsets(applied.top, ignoreVisibility).top
    }
    val right = if (applied.right == 0) view.paddingRight else {
        extra.right + insets.selectInsets(applied.right, ignoreVisibility).right
    }
    val bottom = if (applied.bottom == 0) view.paddingBottom else {
        extra.bottom + insets.selectInsets(applied.bottom, ignoreVisibility).bottom
    }

    // Always called once any side is applied, even when the values did not change.
    view.setPadding(left, top, right, bottom)
}

private fun consumeInsetsInto(
    builder: WindowInsetsCompat.Builder,
    type: Int,
    insets: WindowInsetsCompat,
    applied: AppliedInsets,
    ignoreVisibility: Boolean
): WindowInsetsCompat.Builder {
    // Returns early unless every bit of type is among the applied types.
    if ((applied.types and type) != type) {
        // The applied insets do not include this type so return early
        return builder
    }

    val original = insets.selectInsets(type, ignoreVisibility)
    // Nothing to consume, so the builder keeps whatever it already holds for this type.
    if (original == Insets.NONE) {
        // The insets is none so return early
        return builder
    }

    // Each side that is included in the applied sides is consumed (set to 0); the other
    // sides keep their original inset.
    val newInsets = Insets.of(
        if (applied.left and type != 0) 0 else original.left,
        if (applied.top and type != 0) 0 else original.top,
        if (applied.right and type != 0) 0 else original.right,
        if (applied.bottom and type != 0) 0 else original.bottom
    )

    // Only the given type is changed. Other types in the builder keep their values.
    builder.setInsets(type, newInsets)
    return builder
}

private fun WindowInsetsCompat.selectInsets(
    typeMask: Int,
    ignoreVisibility: Boolean
): Insets = if (ignoreVisibility) {
    // Visibility is ignored here, so hidden bars still report their size.
    getInsetsIgnoringVisibility(typeMask)
} else {
    getInsets(typeMask)
}
