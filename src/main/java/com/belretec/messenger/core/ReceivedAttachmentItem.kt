package com.belretec.messenger.core

import android.view.View

/**
 * The agent's attachment in the chat, shown in [com.belretec.messenger.chat.ui.view.FileAttachmentView]
 * with its download state; a tap on its button goes to [onAction] (download, or open once downloaded).
 */
class ReceivedAttachmentItem(
    message: ChatItem.ReceivedAttachment,
    private val onAction: (ChatItem.ReceivedAttachment) -> Unit,
) : BaseAdapterItem<ChatItem.ReceivedAttachment, ItemReceivedAttachmentBinding>(message) {
    override fun layoutId(): Int = LayoutIds.receivedAttachment

    override fun getBinding(): (View) -> ItemReceivedAttachmentBinding = ItemReceivedAttachmentBinding::bind

    override fun updateBinding(binding: ItemReceivedAttachmentBinding) {
        binding.fileAttachmentView.bindAttachment(getItem().attachment, getItem().downloadState) { onAction(getItem()) }
    }
}
