package com.belretec.messenger.core;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import androidx.core.math.MathUtils;

/**
 * Applies the system's font weight adjustment (API 31 and above) to a typeface, as Material's
 * text appearance does.
 */
final class TypefaceAdjuster {
    private TypefaceAdjuster() {
    }

    /** The adjusted copy, or null when no adjustment is set. */
    static Typeface adjust(Context context, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            int adjustment = context.getResources().getConfiguration().fontWeightAdjustment;
            if (adjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED && adjustment != 0) {
                int weight = MathUtils.clamp(typeface.getWeight() + adjustment, 1, 1000);
                return Typeface.create(typeface, weight, typeface.isItalic());
            }
        }
        return null;
    }
}
