package com.belretec.messenger.core;

/** Layout resources under the names the views inflate them by. */
public final class LayoutIds {
    /** The content view of {@link SnackbarHost}. */
    public static final int snackbar_content = R.layout.messenger_snackbar_content;
    /** The claim-identity sheet. */
    public static final int s = R.layout.dixa_fragment_claim_identity;
    /** The contact-form row of the chat ({@link ContactFormItem}). */
    public static final int contactFormItem = R.layout.messenger_item_contact_form;
    /** The chat-input row of the chat ({@link AnswerInputItem}). */
    public static final int dixaItemChatInput = R.layout.messenger_item_chat_input;
    /** The chat-menu row of the chat ({@code ChatMenuViewHolder}). */
    public static final int CHAT_MENU = R.layout.messenger_item_chat_menu;
    /** One option of a chat-menu row ({@link ChatMenuOptionItem}). */
    public static final int chatMenuOption = R.layout.messenger_item_chat_menu_option;

    /** The loading row under the help centre's found articles ({@link LoadStateViewHolder}). */
    public static final int loadStateItem = R.layout.messenger_item_load_state;
    /** The agent's text row of the chat ({@link ReceivedLinkMessageItem}). */
    public static final int dixa_item_message_received = R.layout.messenger_item_message_received;
    /** The system message row of the chat ({@link SystemMessageItem}). */
    public static final int dixa_item_message_received_system = R.layout.messenger_item_message_received_system;
    /** The form row of the chat ({@link FormMessageRenderer}). */
    public static final int form = R.layout.messenger_item_form;
    /** One file of a form's file field ({@link FileAttachmentItem}). */
    public static final int FORM_FILE = R.layout.messenger_item_form_file;
    /** The file field of a form ({@code FormFileUploadField}). */
    public static final int formFileUploadField = R.layout.messenger_form_file_upload_field;
    /** The customer's image inside the detailed message container ({@link SentImageItem}). */
    public static final int dixa_item_sent_image = R.layout.messenger_item_sent_image;
    /** The agent's attachment row of the chat ({@link ReceivedAttachmentItem}). */
    public static final int receivedAttachment = R.layout.messenger_item_received_attachment;

    private LayoutIds() {
    }
}
