/*
 * Answers app metadata queries from an Android Context. The version name comes from the package
 * manager and turns into null on any exception, the package name is read directly, and the
 * notification setting comes from NotificationManagerCompat.
 */
package com.belretec.messenger.core

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class AppInfoProvider(val context: Context) : AppInfo {

    // Runs the block and turns any exception into null.
    private fun tryOrNull(block: () -> String?): String? = try {
        block()
    } catch (e: Exception) {
        null
    }

    override val versionName: String?
        get() = tryOrNull { context.packageManager.getPackageInfo(context.packageName, 0).versionName }

    override val packageName: String
        get() = context.packageName

    override val areNotificationsEnabled: Boolean
        get() = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
