// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

/** Runs Dart code; no Dart VM here, it only hands out the messenger. */
public class DartExecutor implements BinaryMessenger {
    public BinaryMessenger getBinaryMessenger() {
        return this;
    }
}
