package com.belretec.messenger.core;

import android.graphics.Typeface;

/**
 * Told when the font of a {@link TextAppearance} is loaded (synchronously or not) or fails to load
 * with a reason code.
 */
public abstract class FontLoadCallback {
    public abstract void onFontLoaded(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontLoadFailed(int reason);
}
