package io.flutter.plugins;

import android.util.Log;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Generated file. Registers the Flutter plugins that the app holds with an engine.
 */
public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.belretec.messenger.core.AudioSessionPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin audio_session, com.belretec.messenger.core.AudioSessionPlugin", e);
        }
    }
}
