// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: no device answers (cameras stay offline, commands reach no device) unless a
// test's own call switches a device on by its UID (setDeviceAnswering), as a camera plugged in at home would.
package com.hichip.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.callback.ICameraPlayStateCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A camera known by uid/user/password. Without the native engine it never connects: the state stays
 * {@link #CAMERA_CONNECTION_STATE_DISCONNECTED}, commands are dropped and no stream plays.
 */
public class HiCamera {

    public static final int CAMERA_CONNECTION_STATE_DISCONNECTED = 0;
    public static final int CAMERA_CONNECTION_STATE_LOGIN = 4;

    /** Last snapshot received from the camera, or null. */
    public Bitmap snapshot;

    private final Context context;
    private final String uid;
    private final String username;
    private final String password;
    private int connectState = CAMERA_CONNECTION_STATE_DISCONNECTED;
    private final List<ICameraIOSessionCallback> ioSessionCallbacks = new ArrayList<>();
    private final List<ICameraPlayStateCallback> playStateCallbacks = new ArrayList<>();
    private GLSurfaceView monitor;
    private boolean listening;
    private boolean talking;

    /** UIDs of the devices that answer a connection: none unless a test's own call switches one on. */
    private static final Set<String> ANSWERING = new HashSet<>();

    public static void setDeviceAnswering(String uid, boolean answering) {
        if (answering) {
            ANSWERING.add(uid);
        } else {
            ANSWERING.remove(uid);
        }
    }

    public HiCamera(Context context, String uid, String username, String password) {
        this.context = context;
        this.uid = uid;
        this.username = username;
        this.password = password;
    }

    public String getUid() {
        return uid;
    }

    /** Chip version reported at login; 0 (unknown) while never connected. */
    public int getChipVersion() {
        return 0;
    }

    public int getConnectState() {
        return connectState;
    }

    /** Without a device answering the state stays disconnected; a device that answers logs in and says so. */
    public void connect() {
        if (!ANSWERING.contains(uid)) {
            connectState = CAMERA_CONNECTION_STATE_DISCONNECTED;
            return;
        }
        connectState = CAMERA_CONNECTION_STATE_LOGIN;
        for (ICameraIOSessionCallback callback : new ArrayList<>(ioSessionCallbacks)) {
            callback.receiveSessionState(this, connectState);
        }
    }

    public void disconnect() {
        connectState = CAMERA_CONNECTION_STATE_DISCONNECTED;
    }

    public void registerIOSessionListener(ICameraIOSessionCallback callback) {
        if (!ioSessionCallbacks.contains(callback)) {
            ioSessionCallbacks.add(callback);
        }
    }

    public void unregisterIOSessionListener(ICameraIOSessionCallback callback) {
        ioSessionCallbacks.remove(callback);
    }

    public void registerPlayStateListener(ICameraPlayStateCallback callback) {
        if (!playStateCallbacks.contains(callback)) {
            playStateCallbacks.add(callback);
        }
    }

    public void unregisterPlayStateListener(ICameraPlayStateCallback callback) {
        playStateCallbacks.remove(callback);
    }

    /** Not connected: the command is dropped. */
    public void sendIOCtrl(int type, byte[] data) {
    }

    public void setLiveShowMonitor(GLSurfaceView monitor) {
        this.monitor = monitor;
    }

    public void startLiveShow(int quality, GLSurfaceView monitor) {
        this.monitor = monitor;
    }

    public void stopLiveShow() {
    }

    public void startListening() {
        listening = true;
    }

    public void stopListening() {
        listening = false;
    }

    public void startTalk() {
        talking = true;
    }

    public void stopTalk() {
        talking = false;
    }

    /** No stream, so nothing can be recorded. */
    public void startRecording(String path) {
    }

    public void stopRecording() {
    }

    public Bitmap getSnapshot() {
        return snapshot;
    }

    /** Takes snapshot image bytes; answers true (and keeps the picture) once they decode to a bitmap. */
    public boolean reciveBmpBuffer(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return false;
        }
        snapshot = bitmap;
        return true;
    }
}
