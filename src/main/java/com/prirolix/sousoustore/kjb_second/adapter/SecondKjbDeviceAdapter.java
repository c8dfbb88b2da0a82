/*
 * Fills a device list with one row per entry of the given list, showing each device's name, a
 * locally stored snapshot and an online or offline badge. Rows are recycled through a Helper tag
 * that holds their views, so each getView call must reset every view it touches. Tapping a row's
 * settings area opens KjbSettingActivity with that row's id, device_id and name. Tapping the name
 * area passes the row position to the listener set through setListener, so that listener must be
 * set before any name is tapped. The snapshot path is built from external storage, the userId
 * given at construction and the device_id.
 */
package com.prirolix.sousoustore.kjb_second.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.kjb_second.activity.KjbSettingActivity;
import com.prirolix.sousoustore.kjb_second.activity.SecondKjbDeviceActivity;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class SecondKjbDeviceAdapter extends BaseAdapter {

    private Context mContext;
    private List<SecondKjbDeviceActivity.kjbListBean> list;
    private buyingOrderClickListener listener;
    /**
     * Set in the constructor and used only to build the snapshot folder path in getView.
     */
    private String userId = "";

    public SecondKjbDeviceAdapter(Context mContext, List<SecondKjbDeviceActivity.kjbListBean> list, String userId) {
        this.mContext = mContext;
        this.list = list;
        this.userId = userId;
    }


    /**
     * Swaps the list reference rather than copying its entries, then asks the attached list view
     * to redraw from the new list.
     */
    public void setData(List<SecondKjbDeviceActivity.kjbListBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setListener(buyingOrderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the device when
        // the list changes.
        return position;
    }

    public interface buyingOrderClickListener {
        void ClickUpdateName(int position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Helper helper = null;
        if (convertView == null) {
            helper = new Helper();
            // With a null parent, the layout parameters declared on the row's root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.second_kjb_list_item, null);
            helper.second_kjb_item_bg = convertView.findViewById(R.id.second_kjb_item_bg);
            helper.second_kjb_item_bofang = convertView.findViewById(R.id.second_kjb_item_bofang);
            helper.second_kjb_item_online = convertView.findViewById(R.id.second_kjb_item_online);
            helper.device_list_item_setting = convertView.findViewById(R.id.device_list_item_setting);
            helper.device_list_item_name = convertView.findViewById(R.id.device_list_item_name);
            helper.device_list_item_name_tv = convertView.findViewById(R.id.device_list_item_name_tv);
            convertView.setTag(helper);
        } else {
            helper = (Helper) convertView.getTag();
        }

        helper.device_list_item_name_tv.setText(" " + list.get(position).cameraname);

        // Fresh listeners are attached on every bind and replace those left from the row's
        // previous position; the captured final position decides which entry each click uses.
        helper.device_list_item_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, KjbSettingActivity.class);
                intent.putExtra("id", list.get(position).id);
                intent.putExtra("device_id", list.get(position).device_id);
                intent.putExtra("kjb_name", list.get(position).cameraname);
                mContext.startActivity(intent);
            }
        });
        helper.device_list_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.ClickUpdateName(position);
            }
        });
        // For userId u1 and device_id d9 this resolves to <external
        // storage>/screenshot/tempHead/u1/d9.jpg.
        String local_url = Environment.getExternalStorageDirectory() + "/screenshot/tempHead/" + userId + "/" + list.get(position).device_id + ".jpg";
        // Without this file the row shows no snapshot, also when it is recycled from another device.
        if (new File(local_url).exists()) {
            try {
                FileInputStream fis = new FileInputStream(local_url);
                // decodeStream returns null when the file can't be decoded, and
                // setImageBitmap(null) then shows no image.
                Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                helper.second_kjb_item_bg.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            helper.second_kjb_item_bg.setImageDrawable(null);
        }

        // Only the value 1 counts as online; any other value, such as 0 or 2, shows the offline
        // badge.
        if (list.get(position).online == 1) {
            helper.second_kjb_item_online.setBackgroundResource(R.drawable.second_kjb_online);
            helper.second_kjb_item_online.setText("在线");
        } else {
            helper.second_kjb_item_online.setBackgroundResource(R.drawable.second_kjb_offline);
            helper.second_kjb_item_online.setText("离线");
        }
        return convertView;
    }

    class Helper {
        ImageView second_kjb_item_bg;
        ImageView second_kjb_item_bofang;
        Button second_kjb_item_online;
        RelativeLayout device_list_item_setting;
        RelativeLayout device_list_item_name;
        TextView device_list_item_name_tv;

    }
}
