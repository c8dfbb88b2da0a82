/*
 * Lets the user type a shop name and an address, looks the address up with the platform Geocoder,
 * and returns the text and coordinates to the calling activity. confirm checks the input on the UI
 * thread and runs the lookup on a new thread, because Geocoder blocks on I/O. It then returns to
 * the UI thread to either show an error or set the result and finish. Only the address is
 * required.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 代买：手动填写购买地点。填写店名和地址后用系统地理编码求出经纬度，
 * 返回 address、address_name、longitude、latitude。
 */
public class NearbyShowActivity extends Activity {

    private EditText mNameEt;
    private EditText mAddressEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("购买地址");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);
        mNameEt = new EditText(this);
        mNameEt.setHint("店铺名称");
        root.addView(mNameEt);
        mAddressEt = new EditText(this);
        mAddressEt.setHint("详细地址");
        root.addView(mAddressEt);
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private void confirm() {
        final String name = mNameEt.getText().toString().trim();
        final String address = mAddressEt.getText().toString().trim();
        // Checked after trim, so an address of only spaces is refused before any lookup starts.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(this, "请输入详细地址", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address location = null;
                try {
                    // Asks for at most one match, using Locale.CHINA.
                    List<Address> list = new Geocoder(NearbyShowActivity.this, Locale.CHINA).getFromLocationName(address, 1);
                    if (list != null && !list.isEmpty()) location = list.get(0);
                } catch (IOException ignored) {
                }
                // An IOException, such as no network, and an empty result both leave location
                // null, which leads to the not-found toast.
                final Address result = location;
                // Toasts, setResult and finish must run on the UI thread, not on the lookup
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            Toast.makeText(NearbyShowActivity.this, "未找到该地址，请填写更详细的地址", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent data = new Intent();
                        data.putExtra("address", address);
                        // An empty name falls back to the address, so address_name is never empty.
                        data.putExtra("address_name", TextUtils.isEmpty(name) ? address : name);
                        // Coordinates are sent as decimal strings, not doubles, so the receiver
                        // has to parse them.
                        data.putExtra("longitude", String.valueOf(result.getLongitude()));
                        data.putExtra("latitude", String.valueOf(result.getLatitude()));
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        }).start();
    }
}
