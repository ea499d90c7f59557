/*
 * Result of loading the overview screen: either all the data it shows, including the article
 * display settings and button label, or a single error reason.
 */
package com.belretec.messenger.core

sealed class OverviewState {
    data class Success(
        val organizationInfo: OrganizationInfo,
        val openConversations: List<Conversation>,
        val previousConversations: List<Conversation>,
        val bulletinBoard: List<BulletinBoardEntry>,
        val elevioIntegrationEnabled: Boolean,
        val elevioDisplayType: ElevioDisplayType,
        val findArticlesButtonLabel: String
    ) : OverviewState()
    data class Error(val reason: ErrorReason) : OverviewState()
}
