// Stand-in for the Flutter embedding (not served by any registry): only the members this app calls.
package io.flutter.plugin.common;

/** Channel transport to the Dart side. */
public interface BinaryMessenger {
}
