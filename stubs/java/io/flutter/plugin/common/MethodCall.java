// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.plugin.common;

/** One call from Dart: method name and arguments. */
public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T arguments() {
        return (T) arguments;
    }
}
