package com.belretec.messenger.core

import com.belretec.messenger.frontpage.data.entity.BulletinBoardContentDto

/**
 * An entry of the organization's bulletin board: a card with a title and (HTML) content, a link
 * with a title, or an entry of a kind the app doesn't know.
 */
sealed class BulletinBoardEntry {
    data class Card(val id: String, val title: String, val content: String) : BulletinBoardEntry()

    data class Link(val id: String, val title: String, val url: String) : BulletinBoardEntry()

    object Default : BulletinBoardEntry()

    companion object {
        /** The entries of a board's content, in their order. */
        fun of(content: BulletinBoardContentDto): List<BulletinBoardEntry> =
            content.boardData.sortedBy { it.order }.map { entry ->
                when (entry.contentType) {
                    "card" -> Card(entry.id, entry.title, entry.content)
                    "link" -> Link(entry.id, entry.title, entry.content)
                    else -> Default
                }
            }
    }
}
