package com.belretec.messenger.core

import android.view.View

/**
 * A row of the previous conversations: the organization, the agent who answered (if any) and the
 * number of unseen messages (when there are any). A tap opens the conversation through [onSelect].
 */
class ConversationItem(
    conversation: Conversation,
    private val onSelect: (ConversationParcelable) -> Unit,
) : BaseAdapterItem<Conversation, MessengerItemConversationBinding>(conversation) {

    override val layoutId: Int get() = R.layout.messenger_item_conversation

    override val binder: (View) -> MessengerItemConversationBinding get() = MessengerItemConversationBinding::bind

    override fun updateBinding(binding: MessengerItemConversationBinding) {
        val conversation = getItem()
        binding.textViewConversationOrganization.text = conversation.organizationName
        binding.textViewConversationAgent.text = conversation.agent?.name.orEmpty()
        binding.textViewConversationAgent.setVisible(conversation.agent != null)
        binding.textViewUnseenCount.text = conversation.unseenMessagesCount.toString()
        binding.textViewUnseenCount.setVisible(conversation.unseenMessagesCount > 0)
        binding.root.setOnClick { onSelect(ConversationParcelable(conversation.id)) }
    }
}
