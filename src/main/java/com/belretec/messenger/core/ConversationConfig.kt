package com.belretec.messenger.core

/**
 * How conversations are set up for the customer (see [ConversationSettings]). Nothing is
 * configured beyond what [ConversationSettings] itself gives yet.
 */
class ConversationConfig
