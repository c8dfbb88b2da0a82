// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers.
package com.p2p.core.utils;

import android.content.Context;
import android.os.Handler;

/** UDP exchange with a camera in AP mode; without the device protocol nothing is sent and no reply arrives. */
public class UDPApHander {

    private static UDPApHander instance;

    private Handler handler;
    private int listenPort = -1;

    private UDPApHander(Context context) {
    }

    public static synchronized UDPApHander getInstance(Context context) {
        if (instance == null) {
            instance = new UDPApHander(context);
        }
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void startListner(int port) {
        this.listenPort = port;
    }

    public void StopListen() {
        this.listenPort = -1;
    }

    public void send(byte[] data, int port, String ip, String deviceId) {
    }

    public void stopSend() {
    }
}
