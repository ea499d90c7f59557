// The Android host of the start command: Robolectric stands in for a device. It launches the launcher
// activity as Android would, then plays the Dart side through the Flutter stand-in (stubs/main) and prints
// each answer. Run it with the README's start command.
package org.lanvelio.talkingpoints;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static final String NATIVE = "app.lanvelio.teachers/native";
    private static final String AUDIO = "com.ryanheise.audio_session";

    @Test
    public void start() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        context.getSharedPreferences("TalkingPointsPreferences.TALKINGPOINT_PREFERENCES", Context.MODE_PRIVATE)
                .edit()
                .putString("TalkingPointsPreferences.KEY_USER_ID", "teacher-42")
                .putString("TalkingPointsPreferences.KEY_AUTH_TOKEN", "token-of-teacher-42")
                .commit();
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications.createNotificationChannel(
                new NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT));
        notifications.notify(1, new Notification.Builder(context, "news")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentText("A new message").build());
        ShadowNotificationManager shadow = shadowOf(notifications);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("launched " + controller.get().getClass().getName());
        // Flutter's own DartExecutor has no callFromDart or callsSentToDart. The ones called here
        // come from the DartExecutor this program builds against: callFromDart plays a method call
        // arriving from Dart, and callsSentToDart lists the calls sent toward Dart on a channel.
        DartExecutor dart = controller.get().getFlutterEngine().getDartExecutor();
        call(dart, NATIVE, "userDefaultsGetUserId", null);
        call(dart, NATIVE, "userDefaultsGetToken", null);
        System.out.println("notifications shown: " + shadow.size());
        call(dart, NATIVE, "clearAllNotifications", null);
        System.out.println("notifications shown: " + shadow.size());
        call(dart, NATIVE, "clearPreferences", null);
        call(dart, NATIVE, "userDefaultsGetUserId", null);
        call(dart, NATIVE, "userDefaultsGetToken", null);
        call(dart, NATIVE, "openCamera", null);

        call(dart, AUDIO, "getConfiguration", null);
        Map<String, Object> configuration = Map.of("androidAudioAttributes", Map.of("usage", 1));
        call(dart, AUDIO, "setConfiguration", Collections.singletonList(configuration));
        call(dart, AUDIO, "getConfiguration", null);
        System.out.println("sent to Dart on " + AUDIO + ": " + dart.callsSentToDart(AUDIO).get(0).method
                + " " + dart.callsSentToDart(AUDIO).get(0).arguments);
        controller.destroy();
    }

    private static void call(DartExecutor dart, String channel, String method, Object arguments) {
        System.out.println(channel + " " + method + " -> " + dart.callFromDart(channel, method, arguments));
    }
}
