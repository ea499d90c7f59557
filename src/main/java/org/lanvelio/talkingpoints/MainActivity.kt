/*
 * Exposes a method channel through which the Flutter side reads the stored user id and auth token,
 * clears the stored preferences and dismisses notifications. Plugins are registered first and the
 * channel handler after them. Each call is routed by method name and answered once through its
 * result.
 */
package org.lanvelio.talkingpoints

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterActivity() {

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)

        // The handler is bound to the engine's messenger, and Dart must open a channel with the
        // same name to reach it.
        MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            CHANNEL
        ).setMethodCallHandler { call, result -> handleMethodCall(call, result) }
    }

    private fun handleMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The private preferences file is reopened on every call, so reads reflect whatever native
        // code last wrote under these keys.
        val sharedPreferences = this.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        when (call.method) {
            METHOD_USER_DEFAULTS_GET_USER_ID -> {
                // An absent key returns the empty default instead of null.
                val userId = sharedPreferences.getString(KEY_USER_ID, "")
                result.success(userId)
            }
            METHOD_USER_DEFAULTS_GET_TOKEN -> {
                val authToken = sharedPreferences.getString(KEY_AUTH_TOKEN, "")
                result.success(authToken)
            }
            METHOD_CLEAR_PREFERENCES -> {
                val editor = sharedPreferences.edit()
                editor.clear()
                // commit writes synchronously and its boolean is ignored, so true is sent only
                // after the clear attempt has finished.
                editor.commit()
                result.success(true)
            }
            METHOD_CLEAR_ALL_NOTIFICATIONS -> {
                cancelAllNotifications()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    private fun cancelAllNotifications() {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll runs only on API 23 and above; on older devices nothing is cancelled, yet the
        // caller still receives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            notificationManager.cancelAll()
        }
    }

    private companion object {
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
