/*
 * Binds a list of appointment orders to rows, one map of strings per row with keys "voiceret" and
 * "stime" (seconds). setData swaps in a new list and refreshes the view. getView reuses rows
 * through a ViewHolder and sets the content, the booking time and the elapsed waiting time. It
 * hides the divider on the last row and posts the elapsed milliseconds on EventBus each time it
 * binds a row.
 */
package com.prirolix.sousoustore.fragment.mapfragment.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约订单的Adapter
 *
 */
public class AppointOrderAdapter extends BaseAdapter {
    /**
     * Replaced as a whole by setData, which keeps the reference it is given.
     */
    private List<HashMap<String, String>> appointList = new ArrayList<HashMap<String, String>>();
    private Context ctx;
    /**
     * A single field reassigned on every getView call; it only ever holds the row being bound.
     */
    private ViewHolder holder;
    private Handler mHandler;
    public AppointOrderAdapter(Context ctx) {
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return appointList.size();
    }

    @Override
    public Object getItem(int position) {
        return appointList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.appoint_list_item, null);
            holder = new ViewHolder();
            holder.tv_order_time = (TextView) convertView.findViewById(R.id.tv_order_time);
            holder.tv_wait_time = (TextView) convertView.findViewById(R.id.tv_wait_time);
            holder.tv_order_content= (TextView) convertView.findViewById(R.id.tv_order_content);
            holder.appoint_list_item_view=  convertView.findViewById(R.id.appoint_list_item_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_order_content.setText(appointList.get(position).get("voiceret"));
        //预约时间
        String time=appointList.get(position).get("stime");
        // Seconds become milliseconds by appending "000", then the booking time is formatted in
        // the device's default time zone.
        Date nowDate = new Date(Long.parseLong(time+"000"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String jumpTime=dateFormat.format(nowDate);
        holder.tv_order_time.setText(jumpTime);
        // The else branch is needed because a recycled view may still carry GONE from an earlier
        // last row.
        if (position == appointList.size()-1){
            holder.appoint_list_item_view.setVisibility(View.GONE);
        }else{
            holder.appoint_list_item_view.setVisibility(View.VISIBLE);
        }

        //已等待的时间，转换格式"01:57:39"
        long currentTime = System.currentTimeMillis();
        String daytime = appointList.get(position).get("stime")+"000";
        long timeDifferenceTime = currentTime - Long.parseLong(daytime);
        // Whole hours are counted directly from the elapsed milliseconds. Only minutes and
        // seconds are formatted in GMT, so the text does not wrap past 24 hours.
        Date nowDate2 = new Date(timeDifferenceTime);
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("mm:ss");
        dateFormat2.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Example: 7,059,000 ms gives 7059000 / 3600000 = 1, then "57:39" for the rest, so the
        // text reads "01:57:39"; 90,000,000 ms reads "25:00:00".
        final String jumpTime2=String.format(Locale.US, "%02d:", timeDifferenceTime / 3600000L)+dateFormat2.format(nowDate2);

        holder.tv_wait_time.setText("已等待："+jumpTime2);
        // Sent on every bind, so subscribers get one event per visible row each time the list
        // redraws, carrying elapsed milliseconds as a string.
        EventBus.getDefault().post(new FirstEvent(timeDifferenceTime+""));
        convertView.setBackgroundResource(R.drawable.home_click_back);
        return convertView;
    }

    /**
     * Any change to the list needs this call, or the displayed rows go stale.
     */
    public void setData(List<HashMap<String, String>> appointList){
        this.appointList=appointList;
        notifyDataSetChanged();
    }
    class ViewHolder {
        //订单时间
        TextView tv_order_time;
        //已等待
        TextView  tv_wait_time;
        //订单内容
        TextView  tv_order_content;
        //分隔线，最后一项隐藏
        View appoint_list_item_view;
    }
    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the list is replaced.
        return position;
    }
}
