/*
 * Renders Wi-Fi scan results as rows, each with a network name and a signal-strength icon, using
 * the row layout id given to the constructor. The views of each row are cached in a ViewHelper
 * tag, so recycled rows skip the lookups.
 */
package com.prirolix.sousoustore.kjb_second.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

public class WifiListAdapter extends ArrayAdapter<ScanResult> {

    private final LayoutInflater mInflater;
    private int mResource;

    public WifiListAdapter(Context context, int resource) {
        super(context, resource);
        mInflater = LayoutInflater.from(context);
        mResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHelper viewHelper;
        if (convertView == null) {
            viewHelper = new ViewHelper();
            // Passing the parent with attachToRoot false keeps the row's layout parameters while
            // letting the list add the row itself.
            convertView = mInflater.inflate(mResource, parent, false);
            viewHelper.name = convertView.findViewById(R.id.kjb_item_wifi_name);
            viewHelper.signl = convertView.findViewById(R.id.kjb_item_wifi_status);
            convertView.setTag(viewHelper);
        } else {
            viewHelper = (ViewHelper) convertView.getTag();
        }

        ScanResult item = getItem(position);
        //名字
        if (TextUtils.isEmpty(item.SSID)) {
            viewHelper.name.setText(item.BSSID);
        } else {
            viewHelper.name.setText(item.SSID);
        }

        //绑定信号强度图标
        int level = item.level;
        if (level <= 0 && level >= -50) {
            viewHelper.signl.setImageResource(R.drawable.kjb_item_wifi_status_0);
        } else if (level < -50 && level >= -70) {
            viewHelper.signl.setImageResource(R.drawable.kjb_item_wifi_status_0);
        } else if (level < -70 && level >= -80) {
            viewHelper.signl.setImageResource(R.drawable.kjb_item_wifi_status_1);
        } else if (level < -80 && level >= -100) {
            viewHelper.signl.setImageResource(R.drawable.kjb_item_wifi_status_2);
        } else {
            viewHelper.signl.setImageResource(R.drawable.kjb_item_wifi_status_2);
        }
        return convertView;
    }

    class ViewHelper {

        TextView name;

        ImageView signl;

    }
}
