/*
 * Builds its screen in code. When the button is tapped, it takes the device number from the digits
 * at the end of the phone's current Wi-Fi name. If a number is found, it sends that number to
 * IsTheLinkActivity, together with the name, password and visitPassword extras it received and the
 * security type of the network named by the name extra. initView caches a WifiManager in a static
 * field, so the static connect works only after this page has been created at least once.
 * mWifiActivity exposes the live instance and is cleared on destroy.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.base.BaseNewSuperActivity;

import java.util.List;

/**
 * 添加看家宝第二步：让手机连上摄像头的热点（名称以设备号结尾），然后进入配网页把家里 Wi-Fi 发给设备。
 * connect 用于配网完成后让手机重新连回家里的 Wi-Fi。
 */
public class ConnectTheWifiActivity extends BaseNewSuperActivity {
    /** Wi-Fi 加密方式 */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WEP = 1;
    public static final int TYPE_WPA = 2;

    /**
     * Lets other classes reach the live instance; null when none is alive.
     */
    public static Activity mWifiActivity;
    /**
     * Set in initView so the static methods, including connect, can use the Wi-Fi service.
     */
    private static WifiManager sWifiManager;

    private TextView mStateView;

    @Override
    protected int setLayoutResouceId() {
        return 0;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 布局id为0：内容由本页自己设置
        initView();
    }

    @Override
    protected void initView() {
        mWifiActivity = this;
        // The Wi-Fi service is taken from the application context so the cached manager does not
        // hold this Activity.
        sWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // 24 dp in pixels; for example at density 2.0 this is 48 px, and the button uses half of
        // it for its top and bottom padding.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        root.setPadding(pad, pad, pad, pad);
        TextView tips = new TextView(this);
        tips.setText("请打开手机设置，连接看家宝设备的热点，连接成功后返回本页点击“下一步”");
        tips.setTextColor(Color.parseColor("#333333"));
        root.addView(tips);
        mStateView = new TextView(this);
        mStateView.setPadding(0, pad, 0, pad);
        root.addView(mStateView);
        TextView next = new TextView(this);
        next.setText("下一步");
        next.setGravity(Gravity.CENTER);
        next.setTextColor(Color.WHITE);
        next.setBackgroundColor(Color.parseColor("#FF9C00"));
        next.setPadding(pad, pad / 2, pad, pad / 2);
        // The Activity itself handles the click, and onClick serves only this button.
        next.setOnClickListener(this);
        root.addView(next);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume because the user changes networks in system settings and then
        // returns here.
        String ssid = currentSsid();
        mStateView.setText(TextUtils.isEmpty(ssid) ? "当前未连接 Wi-Fi" : "当前连接：" + ssid);
    }

    private static String currentSsid() {
        if (sWifiManager == null) {
            return null;
        }
        WifiInfo info = sWifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return null;
        }
        // getSSID wraps a name in double quotes when it decodes as UTF-8, so removing all quotes
        // gives the bare name; for example "Home" becomes Home.
        return info.getSSID().replace("\"", "");
    }

    /** 设备热点名称末尾的数字串即设备号 */
    private static String deviceIdFromSsid(String ssid) {
        if (ssid == null) {
            return null;
        }
        // Walks back from the end over digits; for example, for Cam123456 i stops at 3 and the
        // result is 123456, while a name ending in a letter gives null.
        int i = ssid.length();
        while (i > 0 && Character.isDigit(ssid.charAt(i - 1))) {
            i--;
        }
        return i < ssid.length() ? ssid.substring(i) : null;
    }

    /** 家里 Wi-Fi 的加密方式（扫描结果中找不到时按 WPA 处理） */
    private int securityType(String name) {
        // Reads only the most recent scan results and starts no new scan, so a network not seen
        // recently falls back to WPA.
        List<ScanResult> results = sWifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (TextUtils.equals(result.SSID, name)) {
                    // WEP is checked first, then PSK or EAP means WPA, and anything else is
                    // treated as open; for example "[WPA2-PSK-CCMP][ESS]" gives TYPE_WPA.
                    if (result.capabilities.contains("WEP")) {
                        return TYPE_WEP;
                    } else if (result.capabilities.contains("PSK") || result.capabilities.contains("EAP")) {
                        return TYPE_WPA;
                    }
                    return TYPE_NONE;
                }
            }
        }
        return TYPE_WPA;
    }

    @Override
    public void onClick(View v) {
        // The phone must be on the device hotspot at the moment of the tap; the device number
        // comes from the hotspot name, not from user input.
        String deviceId = deviceIdFromSsid(currentSsid());
        if (TextUtils.isEmpty(deviceId)) {
            cToast.toastShow(this, "请先连接看家宝设备的热点");
            return;
        }
        String name = getIntent().getStringExtra("name");
        Intent intent = new Intent(this, IsTheLinkActivity.class);
        intent.putExtra("mDeviceId", deviceId);
        intent.putExtra("name", name);
        intent.putExtra("password", getIntent().getStringExtra("password"));
        intent.putExtra("visitPassword", getIntent().getStringExtra("visitPassword"));
        // The name extra holds the home network, so its security type is looked up in the scan
        // results rather than taken from the hotspot.
        intent.putExtra("SSIDTYPE", securityType(name));
        startActivity(intent);
    }

    /**
     * 让手机连接指定 Wi-Fi
     *
     * @param type TYPE_NONE / TYPE_WEP / TYPE_WPA
     */
    @SuppressWarnings("deprecation")
    public static void connect(String ssid, String password, int type) {
        if (sWifiManager == null || TextUtils.isEmpty(ssid)) {
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects plain-text SSIDs and keys wrapped in double quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_WEP) {
            // WEP uses key slot 0 with shared-key authentication and no key management.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + password + "\"";
        } else {
            // An open network gets key management NONE and no key.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int netId = sWifiManager.addNetwork(config);
        // addNetwork returns -1 on failure; in that case nothing is enabled and the phone stays on
        // its current network.
        if (netId != -1) {
            // true disables the other configured networks so the phone switches to this one, and
            // reconnect then starts the attempt.
            sWifiManager.enableNetwork(netId, true);
            sWifiManager.reconnect();
        }
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still points here, since a newer instance may
        // already have replaced it.
        if (mWifiActivity == this) {
            mWifiActivity = null;
        }
        super.onDestroy();
    }
}
