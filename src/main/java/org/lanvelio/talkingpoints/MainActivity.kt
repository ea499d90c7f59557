package org.lanvelio.talkingpoints

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.belretec.messenger.core.da1
import com.belretec.messenger.core.lr2
import com.belretec.messenger.core.yq2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : da1() {

    override fun i(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        lr2(
            flutterEngine.j().l(),
            CHANNEL
        ).e { call, result -> handleMethodCall(call, result) }
    }

    /**
     * Preferences are read on every call, so values written elsewhere are seen at once.
     */
    private fun handleMethodCall(call: yq2, result: lr2.d) {
        val sharedPreferences = this.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        when (call.a) {
            METHOD_USER_DEFAULTS_GET_USER_ID -> {
                // A missing key yields an empty string, never null.
                val userId = sharedPreferences.getString(KEY_USER_ID, "")
                result.a(userId)
            }
            METHOD_USER_DEFAULTS_GET_TOKEN -> {
                val authToken = sharedPreferences.getString(KEY_AUTH_TOKEN, "")
                result.a(authToken)
            }
            METHOD_CLEAR_PREFERENCES -> {
                val editor = sharedPreferences.edit()
                editor.clear()
                // commit writes synchronously. The caller gets true whatever commit returns.
                editor.commit()
                result.a(true)
            }
            METHOD_CLEAR_ALL_NOTIFICATIONS -> {
                cancelAllNotifications()
                result.a(true)
            }
            else -> result.c()
        }
    }

    private fun cancelAllNotifications() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Below M nothing is cancelled, yet the caller is still answered true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.cancelAll()
        }
    }

    private companion object {
        /**
         * These strings must match the names used on the other end of the channel.
         */
        private const val CHANNEL = "app.lanvelio.teachers/native"
        private const val PREFERENCES = "TalkingPointsPreferences.TALKINGPOINT_PREFERENCES"
        private const val KEY_USER_ID = "TalkingPointsPreferences.KEY_USER_ID"
        private const val KEY_AUTH_TOKEN = "TalkingPointsPreferences.KEY_AUTH_TOKEN"
        private const val METHOD_USER_DEFAULTS_GET_USER_ID = "userDefaultsGetUserId"
        private const val METHOD_USER_DEFAULTS_GET_TOKEN = "userDefaultsGetToken"
        private const val METHOD_CLEAR_PREFERENCES = "clearPreferences"
        private const val METHOD_CLEAR_ALL_NOTIFICATIONS = "clearAllNotifications"
    }
}
