/*
 * Maps attribute-array and index names to the generated styleable entries of two R classes:
 * Material's, imported, for text appearance and letter spacing, and the app's own, named in full,
 * for the shimmer container. Each index is a position only within the array of its own group.
 */
package com.belretec.messenger.core;

import com.google.android.material.R;

/**
 * Styleables under the names the code reads them by: Material's text appearance for
 * {@link TextAppearance}; the app's own for the shimmer container.
 */
public final class Styleables {
    /**
     * Material's text appearance attribute array; the TextAppearance_ indices below are read from
     * a TypedArray obtained with it.
     */
    static final int[] TextAppearance = R.styleable.TextAppearance;
    static final int TextAppearance_textSize = R.styleable.TextAppearance_android_textSize;
    static final int TextAppearance_textColor = R.styleable.TextAppearance_android_textColor;
    /**
     * This name holds the hint colour's index, and the next name holds the link colour's index, so
     * a read by either name returns the attribute on the right.
     */
    static final int TextAppearance_textColorPrimary = R.styleable.TextAppearance_android_textColorHint;
    static final int TextAppearance_textColorHighlight = R.styleable.TextAppearance_android_textColorLink;
    static final int TextAppearance_textStyle = R.styleable.TextAppearance_android_textStyle;
    static final int TextAppearance_typeface = R.styleable.TextAppearance_android_typeface;
    static final int TextAppearance_fontFamily = R.styleable.TextAppearance_fontFamily;
    /**
     * Two font-family entries with separate indices: Material's own attribute and the platform
     * one.
     */
    static final int TextAppearance_android_fontFamily = R.styleable.TextAppearance_android_fontFamily;
    static final int TextAppearance_textAllCaps = R.styleable.TextAppearance_textAllCaps;
    static final int TextAppearance_shadowColor = R.styleable.TextAppearance_android_shadowColor;
    static final int TextAppearance_shadowDx = R.styleable.TextAppearance_android_shadowDx;
    static final int TextAppearance_shadowDy = R.styleable.TextAppearance_android_shadowDy;
    static final int TextAppearance_shadowRadius = R.styleable.TextAppearance_android_shadowRadius;
    /**
     * Letter spacing comes from Material's separate text appearance array, so its index is only
     * valid against this array, not against TextAppearance.
     */
    static final int[] LetterSpacingAppearance = R.styleable.MaterialTextAppearance;
    static final int LetterSpacingAppearance_letterSpacing = R.styleable.MaterialTextAppearance_android_letterSpacing;

    /**
     * The app's own styleable is public, while the Material entries above are visible only within
     * this package.
     */
    public static final int[] ShimmerContainerView = com.belretec.messenger.core.R.styleable.ShimmerContainerView;
    public static final int ShimmerContainerView_shimmerColorStart = com.belretec.messenger.core.R.styleable.ShimmerContainerView_shimmerColorStart;
    public static final int ShimmerContainerView_shimmerColorMid = com.belretec.messenger.core.R.styleable.ShimmerContainerView_shimmerColorMid;
    public static final int ShimmerContainerView_shimmerColorEnd = com.belretec.messenger.core.R.styleable.ShimmerContainerView_shimmerColorEnd;
    public static final int ShimmerContainerView_backgroundColorStart = com.belretec.messenger.core.R.styleable.ShimmerContainerView_backgroundColorStart;
    public static final int ShimmerContainerView_backgroundColorEnd = com.belretec.messenger.core.R.styleable.ShimmerContainerView_backgroundColorEnd;
    public static final int ShimmerContainerView_backgroundResource = com.belretec.messenger.core.R.styleable.ShimmerContainerView_backgroundResource;

    private Styleables() {
    }
}
