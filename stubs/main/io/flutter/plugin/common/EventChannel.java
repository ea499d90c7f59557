// Stand-in for the Flutter embedding's io.flutter.plugin.common.EventChannel (the embedding is not served):
// only the sink through which a stream of events, errors and its end reach the Dart side.
package io.flutter.plugin.common;

public final class EventChannel {
    private EventChannel() {
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
