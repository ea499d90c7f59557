package com.belretec.messenger.core

/**
 * A row whose content is a text message.
 */
interface TextItem
typealias Titled = TextItem
