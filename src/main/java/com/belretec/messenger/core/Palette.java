package com.belretec.messenger.core;

/** Colour resources under the names the views read them by. */
public final class Palette {
    public static final int agentColorFirst = R.color.messenger_agent_color_first;
    public static final int agentColorSecond = R.color.messenger_agent_color_second;
    public static final int agentColorThird = R.color.messenger_agent_color_third;
    public static final int agentColorFourth = R.color.messenger_agent_color_fourth;
    public static final int agentColorFifth = R.color.messenger_agent_color_fifth;
    public static final int hiddenStatusTint = R.color.messenger_agent_hidden_status;
    public static final int shimmerBackground = R.color.messenger_shimmer_background;
    public static final int defaultBackground = R.color.messenger_shimmer_default_background;
    /** A form label's colour while its field is empty and unfocused. */
    public static final int f = R.color.messenger_label_empty;
    /** A form label's colour otherwise. */
    public static final int p = R.color.messenger_label;
    /** The messenger's primary colour (the help centre's search field). */
    public static final int primary = R.color.messenger_primary;
    /** The line between a message's link previews; both names are read. */
    public static final int divider = R.color.messenger_divider;
    public static final int dividerColor = R.color.messenger_divider;
    /** A form file's delete button while the form takes answers. */
    public static final int TINT_ENABLED = R.color.messenger_form_tint_enabled;
    /** A form file's delete button once the form is answered. */
    public static final int TINT_DISABLED = R.color.messenger_form_tint_disabled;

    private Palette() {
    }
}
