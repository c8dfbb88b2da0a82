// Stand-in for the FaceUnity beauty/effects engine (not served by any registry): only the members this app calls.
package com.faceunity.wrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Beauty/effect renderer with no engine: frames are left unchanged, no face is ever tracked and
 * no texture is produced (0). Items are kept as handles with their parameters.
 */
public class faceunity {
    private static final Map<Integer, Map<String, Object>> items = new HashMap<>();
    private static int nextItem = 1;
    private static int maxFaces = 1;

    public static synchronized int fuSetup(byte[] v3data, byte[] ardata, byte[] authdata) {
        return 0;
    }

    public static String fuGetVersion() {
        return "stand-in";
    }

    public static synchronized int fuSetMaxFaces(int n) {
        int old = maxFaces;
        maxFaces = n;
        return old;
    }

    public static synchronized int fuCreateItemFromPackage(byte[] data) {
        int item = nextItem++;
        items.put(item, new HashMap<String, Object>());
        return item;
    }

    public static synchronized void fuDestroyItem(int item) {
        items.remove(item);
    }

    private static synchronized int setParam(int item, String name, Object value) {
        Map<String, Object> params = items.get(item);
        if (params == null) return 0;
        params.put(name, value);
        return 1;
    }

    public static int fuItemSetParam(int item, String name, double value) {
        return setParam(item, name, value);
    }

    public static int fuItemSetParam(int item, String name, String value) {
        return setParam(item, name, value);
    }

    public static int fuIsTracking() {
        return 0;
    }

    public static int fuRenderToNV21Image(byte[] img, int w, int h, int frameId, int[] items, int flags) {
        return 0;
    }

    public static int fuRenderToI420Image(byte[] img, int w, int h, int frameId, int[] items, int flags) {
        return 0;
    }

    public static int fuDualInputToTexture(byte[] img, int texId, int flags, int w, int h, int frameId, int[] items) {
        return 0;
    }

    public static void fuOnCameraChange() {
    }

    public static void fuOnDeviceLost() {
    }
}
