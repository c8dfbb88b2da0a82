// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/** Registers the Flutter plugins; this build has none. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
