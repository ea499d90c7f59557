package com.belretec.messenger.core;

/** Style resources under the names the screens read them by. */
public final class Themes {
    /** The bottom sheets' dialog theme. */
    public static final int b = com.belretec.messenger.frontpage.R.style.ThemeOverlay_Dixa_RoundedBottomSheetDialog;

    private Themes() {
    }
}
