// Stand-in for the Flutter embedding's io.flutter.embedding.engine.FlutterEngine (the embedding is not
// served): no Dart VM runs; the engine holds its Dart executor (the messenger of its channels) and attaches
// the plugins added to it.
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterPlugin.FlutterPluginBinding binding;
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final PluginRegistry registry = new PluginRegistry() {
        @Override
        public void add(FlutterPlugin plugin) {
            plugins.add(plugin);
            plugin.onAttachedToEngine(binding);
        }

        @Override
        public void removeAll() {
            for (FlutterPlugin plugin : plugins) {
                plugin.onDetachedFromEngine(binding);
            }
            plugins.clear();
        }
    };

    public FlutterEngine(Context context) {
        binding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), dartExecutor);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return registry;
    }

    public void destroy() {
        registry.removeAll();
    }
}
