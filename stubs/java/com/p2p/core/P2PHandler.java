// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers, unless a test's own call switches a device on
// by its id and password (setDeviceAnswering), as a camera plugged in at home would. The SDK's answers reach
// the app as RxBus events under the tags its screens subscribe to (the listener glue of the native engine is absent).
package com.p2p.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;

import java.util.HashMap;
import java.util.Map;

/** Entry point for camera commands; without the native P2P engine no command reaches a device. */
public class P2PHandler {

    private static final P2PHandler INSTANCE = new P2PHandler();
    /** The answer to a password check: the device accepted the password. */
    private static final int PASSWORD_ACCEPTED = 9997;
    /** The answer to a password check: the device refused the password. */
    private static final int PASSWORD_REFUSED = 9999;
    /** Devices that answer (device id -> password): none unless a test's own call switches one on. */
    private static final Map<String, String> ANSWERING = new HashMap<>();

    public static void setDeviceAnswering(String deviceId, String password, boolean answering) {
        if (answering) {
            ANSWERING.put(deviceId, password);
        } else {
            ANSWERING.remove(deviceId);
        }
    }

    private static void answer(final String tag, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post(tag, event);
            }
        });
    }

    private int videoMode;
    private String screenShotPath;
    private String screenShotName;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    public void setApRestart(String deviceId, String password, int type) {
    }

    /** An answering device tells whether the password is its own; no answer comes from any other. */
    public void checkPassword(String deviceId, String password) {
        if (ANSWERING.containsKey(deviceId)) {
            answer("EVENT_RET_SET_REMOTE_DEFENCE", ANSWERING.get(deviceId).equals(password) ? PASSWORD_ACCEPTED : PASSWORD_REFUSED);
        }
    }

    /** The online state of each contact (1 answering, 0 not), in the order asked. */
    public void getFriendStatus(String[] contactIds, int type) {
        int[] states = new int[contactIds.length];
        for (int i = 0; i < contactIds.length; i++) {
            states[i] = ANSWERING.containsKey(contactIds[i]) ? 1 : 0;
        }
        answer("GET_DEVICE_LIST_ONLINE_STATUS", new Intent().putExtra("online_state", states));
    }

    public void setVideoMode(int mode) {
        this.videoMode = mode;
    }

    /** The device password encoder is part of the native engine; the password is handed back unchanged. */
    public String EntryPassword(String password) {
        return password;
    }

    public void call(String userId, String password, boolean isOutCall, int callType, String callId, String ipFlag,
                     String pushMessage, int videoMode, String ip) {
    }

    public void openAudioAndStartPlaying(int callType) {
    }

    public void setScreenShotpath(String path, String name) {
        this.screenShotPath = path;
        this.screenShotName = name;
    }

    /** No stream is playing, so recording cannot start. */
    public boolean starRecoding(String path) {
        return false;
    }

    /** Nothing is being recorded; answers a non-zero (failure) code. */
    public int stopRecoding() {
        return 1;
    }

    public void finish() {
    }
}
