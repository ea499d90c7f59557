package com.belretec.messenger.core;

/** Drawable resources under the names the views read them by. */
public final class Colors {
    /** The shape of an agent photo drawn over the organization's gradient. */
    public static final int agentPlaceholderGradient = R.drawable.messenger_agent_placeholder_gradient;
    /** The shape of an agent photo elsewhere. */
    public static final int agentPlaceholderDefault = R.drawable.messenger_agent_placeholder;
    /** The attachment row's background while no download has failed or finished. */
    public static final int backgroundDefault = R.drawable.messenger_attachment_background;
    /** The attachment row's background after a failed download. */
    public static final int backgroundFailed = R.drawable.messenger_attachment_failed;
    /** The attachment row's background once the file is downloaded. */
    public static final int backgroundCompleted = R.drawable.messenger_attachment_completed;
    /** The file-type icon of a PDF attachment. */
    public static final int iconPdf = R.drawable.messenger_ic_attachment_pdf;
    /** The file-type icon of any other attachment. */
    public static final int iconFile = R.drawable.messenger_ic_attachment_file;
    /** The state icon of a failed download. */
    public static final int iconFailed = R.drawable.messenger_ic_attachment_failed;
    /** The state icon of a finished download. */
    public static final int iconCompleted = R.drawable.messenger_ic_attachment_completed;
    /** Shown while a chat image loads. */
    public static final int imagePlaceholder = R.drawable.messenger_image_placeholder;
    /** Shown when a chat image can't be loaded. */
    public static final int imageError = R.drawable.messenger_image_error;

    private Colors() {
    }
}
