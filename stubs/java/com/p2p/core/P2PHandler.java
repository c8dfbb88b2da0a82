// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers.
package com.p2p.core;

/** Entry point for camera commands; without the native P2P engine no command reaches a device. */
public class P2PHandler {

    private static final P2PHandler INSTANCE = new P2PHandler();

    private int videoMode;
    private String screenShotPath;
    private String screenShotName;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    public void setApRestart(String deviceId, String password, int type) {
    }

    public void checkPassword(String deviceId, String password) {
    }

    public void getFriendStatus(String[] contactIds, int type) {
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
