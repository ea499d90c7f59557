package com.belretec.messenger.core;

/** AppCompat theme attributes under the names the widgets read them by. */
final class AttrIds {
    static final int SEEK_BAR_STYLE = androidx.appcompat.R.attr.seekBarStyle;

    private AttrIds() {
    }
}
