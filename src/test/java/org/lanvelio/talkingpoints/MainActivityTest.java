/*
 * Robolectric tests that drive MainActivity's Flutter method channels the way Dart would. Each
 * test builds activities with Robolectric and reaches each activity's engine executor through
 * dart(). It sends calls with callFromDart and checks the answer's result, notImplemented or
 * answered fields. The first test checks the native channel against the activity's
 * SharedPreferences file and the NotificationManager. The second checks that an audio-session
 * configuration set through one engine is shared and pushed to every live engine, and that each
 * test destroys what it built.
 */
package org.lanvelio.talkingpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String NATIVE = "app.lanvelio.teachers/native";
    private static final String AUDIO = "com.ryanheise.audio_session";

    /**
     * Each controller owns its own activity and engine, so two controllers give two separate
     * channel endpoints to call and to inspect.
     */
    private static DartExecutor dart(ActivityController<MainActivity> controller) {
        return controller.get().getFlutterEngine().getDartExecutor();
    }

    @Test
    public void nativeChannelAnswersFromThePreferences() {
        // setup() takes the activity through create and resume, so its engine and channels exist
        // before the first call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The test writes straight into the preferences file the activity reads, by its exact file
        // name and keys.
        SharedPreferences preferences = activity.getSharedPreferences(
                "TalkingPointsPreferences.TALKINGPOINT_PREFERENCES", Context.MODE_PRIVATE);
        // A missing key answers "".
        assertEquals("", dart(controller).callFromDart(NATIVE, "userDefaultsGetUserId", null).result);
        // commit() finishes the write before the next channel call reads it.
        preferences.edit().putString("TalkingPointsPreferences.KEY_USER_ID", "user-7")
                .putString("TalkingPointsPreferences.KEY_AUTH_TOKEN", "token-7").commit();
        // Read on every call: a value written after launch is seen.
        assertEquals("user-7", dart(controller).callFromDart(NATIVE, "userDefaultsGetUserId", null).result);
        assertEquals("token-7", dart(controller).callFromDart(NATIVE, "userDefaultsGetToken", null).result);

        // clearPreferences answers true and empties the whole file, not only the two keys, so a
        // later read falls back to "".
        assertEquals(true, dart(controller).callFromDart(NATIVE, "clearPreferences", null).result);
        assertTrue(preferences.getAll().isEmpty());
        assertEquals("", dart(controller).callFromDart(NATIVE, "userDefaultsGetToken", null).result);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // A channel is created before posting because the Builder names channel "c"; the shadow
        // then counts the one posted notification that clearAllNotifications must cancel.
        manager.createNotificationChannel(new NotificationChannel("c", "c", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(1, new Notification.Builder(activity, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build());
        ShadowNotificationManager shadow = shadowOf(manager);
        assertEquals(1, shadow.size());
        assertEquals(true, dart(controller).callFromDart(NATIVE, "clearAllNotifications", null).result);
        assertEquals(0, shadow.size());

        // A method the handler does not know is answered as not implemented rather than with a
        // result.
        assertTrue(dart(controller).callFromDart(NATIVE, "openSettings", null).notImplemented);
        controller.destroy();
    }

    @Test
    public void audioSessionConfigurationReachesEveryEngine() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        // Before any setConfiguration, even a fresh engine reads a null configuration.
        assertNull(dart(second).callFromDart(AUDIO, "getConfiguration", null).result);

        Map<String, Object> configuration = Collections.singletonMap("avAudioSessionCategory", 2);
        // The configuration goes as a one-element argument list, and the second engine then reads
        // back that same map.
        DartExecutor.Answer answer = dart(first).callFromDart(AUDIO, "setConfiguration",
                Collections.singletonList(configuration));
        assertTrue(answer.answered);
        assertEquals(configuration, dart(second).callFromDart(AUDIO, "getConfiguration", null).result);
        // Both engines, including the sender, get exactly one onConfigurationChanged call carrying
        // the same list.
        for (ActivityController<MainActivity> controller : List.of(first, second)) {
            List<MethodCall> calls = dart(controller).callsSentToDart(AUDIO);
            assertEquals(1, calls.size());
            assertEquals("onConfigurationChanged", calls.get(0).method);
            assertEquals(List.of(configuration), calls.get(0).arguments);
        }
        assertTrue(dart(first).callFromDart(AUDIO, "setActive", null).notImplemented);

        // A destroyed engine's plugin is detached and hears no more changes.
        second.destroy();
        // After second is destroyed, this change reaches only first: second stays at 1 recorded
        // call while first goes to 2.
        dart(first).callFromDart(AUDIO, "setConfiguration", Collections.singletonList(Map.of()));
        assertEquals(1, dart(second).callsSentToDart(AUDIO).size());
        assertEquals(2, dart(first).callsSentToDart(AUDIO).size());
        first.destroy();
    }
}
