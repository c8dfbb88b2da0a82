/*
 * Shows a list of invited friends, each a HashMap with name, mobile and create_time strings. The
 * list starts empty until setData supplies one. getView reuses rows through a ViewHolder and
 * clears recycled text first. It masks mobile-looking names and the phone number, and passes the
 * creation time to DataUtils for display.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FriendBonusAdapter extends BaseAdapter {
    private Context ctx;
    /**
     * Starts as an empty list, so getCount returns 0 before setData is called.
     */
    private List<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();


    public FriendBonusAdapter(Context ctx) {
        this.ctx = ctx;

    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the row's map.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(
                    R.layout.friend_bonus_item, null);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView
                    .findViewById(R.id.tv_phone);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // Clearing first matters for the phone field, which is set only when mobile is not the
            // text "null". Without the reset, a recycled row would keep the previous friend's
            // number.
            resetViewHolder(holder);
        }

        String name = data.get(position).get("name");

        // Spaces are removed only for the test. Example: "13912345678" is shown as "139****5678".
        if (!isMobileNum(name.replace(" ", ""))) {

            holder.tv_name.setText(name);
        } else {
            String s = name.substring(0, 3) + "****"
                    + name.substring(7, name.length());
            holder.tv_name.setText(s);
        }

        String phone = data.get(position).get("mobile");
        // Compares against the literal text "null", not a null reference. Any other value needs at
        // least seven characters, or substring throws.
        if (!"null".equals(phone)) {
            String masked = phone.substring(0, 3) + "****"
                    + phone.subSequence(7, phone.length());

            holder.tv_phone.setText(masked);
        }

        String time = data.get(position).get("create_time");
        // create_time must be a numeric string; Long.valueOf throws NumberFormatException
        // otherwise.
        holder.tv_time.setText(DataUtils.getDateToString(Long.valueOf(time)));


        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_time;
    }

    private void resetViewHolder(ViewHolder holder) {
        holder.tv_phone.setText(null);
        holder.tv_name.setText(null);
        holder.tv_time.setText(null);

    }

    /**
     * Replaces the list by reference and redraws the rows through notifyDataSetChanged.
     */
    public void setData(List<HashMap<String, String>> list) {
        data = list;
        notifyDataSetChanged();
    }

    /**
     * 根据手机号规则来识别是否是手机号 判断手机号码
     *
     * @param mobiles
     * @return
     */
    public boolean isMobileNum(String mobiles) {

        // Accepts 11 digits starting with 1 and a second digit of 3, 4, 5, 7 or 8.
        Pattern p = Pattern.compile("^1[34578][0-9]{9}$");

        Matcher m = p.matcher(mobiles);

        return m.matches();

    }


}
