/*
 * Serves front-page data from FrontPageService. Only the conversation list needs a session token,
 * which is read from AuthRepository on each call. Bulletin board content and URL requests pass
 * straight through by id.
 */
package com.belretec.messenger.core

import com.belretec.messenger.frontpage.data.entity.AllConversationsDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto
import com.belretec.messenger.frontpage.data.entity.BulletinBoardUrlDto
import com.belretec.messenger.frontpage.data.network.FrontPageService

class FrontPageRepositoryImpl(
    private val service: FrontPageService,
    private val repository: AuthRepository,

    ) : FrontPageRepository {
    override suspend fun getAllConversations(): AllConversationsDto {
        // A missing token fails fast with IllegalStateException, and the service is never called
        // without one.
        val sessionToken = repository.getSessionToken() ?: throw IllegalStateException("Session Token null")
        return service.getAllConversations(sessionToken)
    }

    override suspend fun getBulletinBoardContent(id: String): BulletinBoardContentDto {
        return service.getBulletinBoardContent(id)
    }

    override suspend fun getBulletinBoardUrl(id: String): BulletinBoardUrlDto {
        return service.getBulletinBoardUrl(id)
    }

}
