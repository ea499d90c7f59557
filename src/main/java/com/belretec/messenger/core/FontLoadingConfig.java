package com.belretec.messenger.core;

import com.google.android.material.resources.TextAppearanceConfig;

/** Material's {@link TextAppearanceConfig} under the name {@link TextAppearance} calls. */
final class FontLoadingConfig {
    private FontLoadingConfig() {
    }

    static boolean shouldLoadSynchronously() {
        return TextAppearanceConfig.shouldLoadFontSynchronously();
    }
}
