package com.belretec.messenger.core

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardUrlDto

/** The front page's data: the customer's conversations, and the bulletin board's address and content. */
interface FrontPageRepository {
    suspend fun getAllConversations(): AllConversationsDto

    suspend fun getBulletinBoardContent(id: String): BulletinBoardContentDto

    suspend fun getBulletinBoardUrl(id: String): BulletinBoardUrlDto
}
