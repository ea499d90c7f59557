/*
 * Flutter plugin that keeps one audio-session configuration map shared by every attached engine
 * and relays it over a method channel. Each attach creates a channel and an AudioManagerBridge and
 * registers the instance in a static list, and detach undoes all three. A "setConfiguration" call
 * from any engine stores the map statically, answers that caller, then broadcasts
 * "onConfigurationChanged" to every registered instance, the caller included. "getConfiguration"
 * returns the stored map, which is null until it is first set.
 */
package com.belretec.messenger.core;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AudioSessionPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Attached instances that notifyListeners broadcasts to; added in onAttachedToEngine and
     * removed in onDetachedFromEngine.
     */
    private static List<AudioSessionPlugin> instances = new ArrayList<>();
    private MethodChannel channel;
    private AudioManagerBridge manager;
    private static Map<?, ?> configuration;

    private void notifyListeners(String method, Object... arguments) {
        for (AudioSessionPlugin instance : instances) {
            // A fresh list is built on each pass, so every channel gets its own argument list.
            ArrayList<Object> objectsList = new ArrayList<>(Arrays.asList(arguments));
            instance.channel.invokeMethod(method, objectsList);
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Arguments arrive as a list, and setConfiguration reads the map from position 0.
        List<?> arguments = (List<?>)call.arguments;
        switch (call.method) {
        case "setConfiguration":
            configuration = (Map<?, ?>)arguments.get(0);
            result.success(null);
            notifyListeners("onConfigurationChanged", configuration);
            break;
        case "getConfiguration":
            result.success(configuration);
            break;
        default:
            result.notImplemented();
            break;
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        BinaryMessenger messenger = binding.getBinaryMessenger();
        channel = new MethodChannel(messenger, "com.ryanheise.audio_session");
        channel.setMethodCallHandler(this);
        manager = new AudioManagerBridge(binding.getApplicationContext(), messenger);
        instances.add(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        channel = null;
        manager.dispose();
        manager = null;
        instances.remove(this);
    }
}
