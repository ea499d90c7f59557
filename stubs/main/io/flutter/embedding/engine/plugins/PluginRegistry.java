// Stand-in for the Flutter embedding's io.flutter.embedding.engine.plugins.PluginRegistry (the embedding is
// not served): the plugins attached to one engine.
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    void add(FlutterPlugin plugin);

    void removeAll();
}
