package com.belretec.messenger.core;

/** View ids under the names the form's file field looks its views up by. */
public final class ViewIds {
    public static final int label = R.id.textViewFileFieldLabel;
    public static final int message = R.id.textViewFileFieldMessage;
    public static final int uploadContainer = R.id.uploadContainer;
    public static final int hint = R.id.textViewFileFieldHint;
    public static final int fileList = R.id.recyclerViewFormFiles;

    private ViewIds() {
    }
}
