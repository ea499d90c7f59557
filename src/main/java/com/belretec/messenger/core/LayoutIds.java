package com.belretec.messenger.core;

/** Layout resources under the names the views inflate them by. */
public final class LayoutIds {
    /** The content view of {@link SnackbarHost}. */
    public static final int snackbar_content = R.layout.messenger_snackbar_content;

    private LayoutIds() {
    }
}
