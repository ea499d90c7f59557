package com.belretec.messenger.core

import com.belretec.messenger.chat.domain.entity.AttachmentInfo
import kotlinx.coroutines.flow.Flow

/**
 * Downloads message attachments into app storage and reports their states.
 */
interface Downloader {
    fun getAttachmentStates(): Flow<AttachmentState>

    fun downloadAttachment(messageId: String, attachment: AttachmentInfo)

    fun cancel()
}
