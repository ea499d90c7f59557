// Stand-in for the Flutter embedding's io.flutter.embedding.engine.dart.DartExecutor (the embedding is not
// served). No Dart code runs: callFromDart plays the Dart side, routing a call to the handler registered for
// its channel and handing back the answer as Dart would see it; calls sent to Dart are kept in order.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    /** The answer to one call, as the Dart side receives it. */
    public static final class Answer implements MethodChannel.Result {
        public boolean answered;
        public boolean notImplemented;
        public Object result;
        public String errorCode;
        public String errorMessage;

        @Override
        public void success(Object result) {
            this.answered = true;
            this.result = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            this.answered = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public void notImplemented() {
            this.answered = true;
            this.notImplemented = true;
        }

        @Override
        public String toString() {
            if (notImplemented) return "not implemented";
            if (errorCode != null) return "error " + errorCode + ": " + errorMessage;
            return String.valueOf(result);
        }
    }

    private final Map<String, MessageHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sentToDart = new HashMap<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, MethodCall call) {
        sentToDart.computeIfAbsent(channel, k -> new ArrayList<>()).add(call);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** The Dart side calls a method on a channel; with no handler there, the call is not implemented. */
    public Answer callFromDart(String channel, String method, Object arguments) {
        Answer answer = new Answer();
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            answer.notImplemented();
        } else {
            handler.onMessage(new MethodCall(method, arguments), answer);
        }
        return answer;
    }

    /** The calls that the platform side has sent to Dart on a channel, oldest first. */
    public List<MethodCall> callsSentToDart(String channel) {
        return sentToDart.getOrDefault(channel, new ArrayList<>());
    }
}
