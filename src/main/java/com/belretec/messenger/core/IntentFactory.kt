/*
 * Builds intents for articles, links and home; only the link variant accepts and may return null.
 */
package com.belretec.messenger.core

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun createArticleIntent(context: Context, link: String): Intent
    fun createLinkIntent(context: Context, link: String?): Intent?
    fun createHomeIntent(context: Context): Intent
}
