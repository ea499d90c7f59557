// Stand-in for the Flutter embedding's io.flutter.plugin.common.MethodCall (the embedding is not served):
// a method name and its arguments, as they arrive from the Dart side.
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
