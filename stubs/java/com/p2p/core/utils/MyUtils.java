// Stand-in for the p2p camera core SDK (com.p2p.core, not served by any registry): only the members this app calls.
// No camera is reached: calls are accepted and nothing answers.
package com.p2p.core.utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

public class MyUtils {

    /** The gateway of the current Wi-Fi, which is the camera while the phone is on its access point. */
    public static String getAPDeviceIp(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            return "";
        }
        DhcpInfo info = wifiManager.getDhcpInfo();
        if (info == null) {
            return "";
        }
        int ip = info.gateway;
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    /** The device protocol encoder is not available: answers an empty payload. */
    public static byte[] getApSendWifi(String deviceId, String ssid, String wifiPassword, int ssidType, String visitPassword) {
        return new byte[0];
    }
}
