package com.belretec.messenger.core;

/** Theme attributes under the names the code reads them by: AppCompat's seek bar style. */
public final class AttrIds {
    static final int SEEK_BAR_STYLE = androidx.appcompat.R.attr.seekBarStyle;
    /** The theme's error colour, of the chat-input row's required-answer text. */
    static final int errorColor = com.google.android.material.R.attr.colorError;

    private AttrIds() {
    }
}
