package com.belretec.messenger.core;

/**
 * Holds one integer id, set once in the static initializer.
 */
public final class StringIds {
    public static final int ID;

    static {
        ID = 2131820596;
    }

    /** The error under an e-mail address that isn't one. */
    public static final int invalidEmailError = R.string.messenger_contact_form_invalid_email;
    /** The contact form's button once its message is sent. */
    public static final int submittedButtonText = R.string.messenger_contact_form_sent;
    /** The error under a chat-input answer left blank. */
    public static final int answerRequired = R.string.messenger_chat_input_required;
    /** The chat-input row's send button. */
    public static final int send = R.string.messenger_chat_input_send;
}
