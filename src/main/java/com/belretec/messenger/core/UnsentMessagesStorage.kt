package com.belretec.messenger.core

/**
 * The messages of each conversation that the server has not confirmed yet, in the order they were
 * written.
 */
interface UnsentMessagesStorage {
    fun getMessages(conversationId: String): List<UnsentMessage>

    fun getUnsentMessage(conversationId: String, messageId: String): UnsentMessage

    /** Keeps [message], replacing a kept message with its id. */
    fun saveUnsentMessage(message: UnsentMessage, conversationId: String)

    fun remove(messageId: String)

    fun removeAll(messageIdList: List<String>)

    fun clearConversation(conversationId: String)
}

/** Keeps the unsent messages for as long as the messenger runs. */
internal class InMemoryUnsentMessagesStorage : UnsentMessagesStorage {
    private val messages = LinkedHashMap<String, MutableList<UnsentMessage>>()

    @Synchronized
    override fun getMessages(conversationId: String): List<UnsentMessage> =
        messages[conversationId].orEmpty().toList()

    @Synchronized
    override fun getUnsentMessage(conversationId: String, messageId: String): UnsentMessage =
        messages[conversationId].orEmpty().first { it.messageId == messageId }

    @Synchronized
    override fun saveUnsentMessage(message: UnsentMessage, conversationId: String) {
        val kept = messages.getOrPut(conversationId) { mutableListOf() }
        val index = kept.indexOfFirst { it.messageId == message.messageId }
        if (index == -1) kept += message else kept[index] = message
    }

    @Synchronized
    override fun remove(messageId: String) {
        messages.values.forEach { kept -> kept.removeAll { it.messageId == messageId } }
    }

    @Synchronized
    override fun removeAll(messageIdList: List<String>) {
        messages.values.forEach { kept -> kept.removeAll { it.messageId in messageIdList } }
    }

    @Synchronized
    override fun clearConversation(conversationId: String) {
        messages.remove(conversationId)
    }
}
