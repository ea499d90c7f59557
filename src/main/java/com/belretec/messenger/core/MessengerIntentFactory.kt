package com.belretec.messenger.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity

/** Opens the messenger's home activity, and links and articles in the apps that view them. */
internal class MessengerIntentFactory : IntentFactory {
    override fun createArticleIntent(context: Context, link: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(link))

    override fun createLinkIntent(context: Context, link: String?): Intent? =
        link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }

    override fun createHomeIntent(context: Context): Intent =
        Intent(context, DixaMessengerHomeActivity::class.java).apply {
            // Started from outside an activity, the home activity needs a task of its own.
            if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
}
