// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.tools;

/** Smart (broadcast) Wi-Fi setup; needs the native engine, so nothing is transmitted. */
public class HiSmartWifiSet {

    public static int HiStartSmartConnection(String ssid, String password, byte authMode) {
        return -1;
    }

    public static int HiStopSmartConnection() {
        return 0;
    }
}
