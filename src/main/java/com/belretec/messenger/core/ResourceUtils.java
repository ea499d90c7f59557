package com.belretec.messenger.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/** Material's {@link MaterialResources} under the name {@link TextAppearance} calls. */
final class ResourceUtils {
    private ResourceUtils() {
    }

    static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** The first of the two indices that holds a value, else the second. */
    static int getIndexWithValue(TypedArray attributes, int first, int second) {
        return attributes.hasValue(first) ? first : second;
    }
}
