// Stand-in for the Flutter embedding's io.flutter.plugin.common.BinaryMessenger (the embedding is not served).
// Messages are passed as MethodCall objects rather than encoded bytes; one messenger joins the platform side
// and the Dart side of one engine.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Takes the calls sent to one channel, and answers through the reply. */
    interface MessageHandler {
        void onMessage(MethodCall call, MethodChannel.Result reply);
    }

    /** Sends a call from the platform side to the Dart side of the channel. */
    void send(String channel, MethodCall call);

    /** Registers the platform side's handler of a channel, or removes it when handler is null. */
    void setMessageHandler(String channel, MessageHandler handler);
}
