/*
 * Adapter for message-center rows, one per MessageCenterInfo order notice. Each bind loads the
 * avatar, then turns the order_status code "1" to "5" into a status label, a label color and an
 * optional detail line. It also fills in the company name, service type and remark. Tapping a row
 * passes that row's entity to OnChangeOrderStateListener. setList swaps the data and redraws.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.MessageCenterInfo;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter {

    /**
     * Used both for inflating rows and for the image loader context of each bind.
     */
    private Context context;
    private List<MessageCenterInfo> list;
    private DisplayImageOptions options;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * Must be set before any row is tapped, because the row click handler calls it directly.
     */
    private OnChangeOrderStateListener changeOrderStateListener;

    /**
     * Leaves list null, so getCount returns 0 until setList is called.
     */
    public MessageCenterAdapter(Context context) {
        this.context = context;
        initConfig();
    }


    public interface OnChangeOrderStateListener{
        /**
         * Receives the whole entity captured when the row was bound, not its position.
         */
        void ChangeOrderstate(MessageCenterInfo entity);
    }

    public void setChangeOrderStateListener(OnChangeOrderStateListener changeOrderStateListener) {
        this.changeOrderStateListener = changeOrderStateListener;
    }

    private void initConfig() {

        // driver_default is shown while loading, for an empty URI and on failure. Images are
        // cached in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.driver_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public List<MessageCenterInfo> getList() {
        return list;
    }

    /**
     * Replaces the data and calls notifyDataSetChanged so every visible row rebinds.
     */
    public void setList(List<MessageCenterInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists both report zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row inflates the layout and caches its seven child views. A recycled row reads
        // the holder from its tag.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_msg_center_item,null);
            holder = new ViewHolder();
            holder.c_time = (TextView) convertView.findViewById(R.id.order_create_time);
            holder.order_state = (TextView) convertView.findViewById(R.id.order_state);
            holder.order_info = (TextView) convertView.findViewById(R.id.order_info);
            holder.service_type = (TextView) convertView.findViewById(R.id.service_type);
            holder.company_name = (TextView) convertView.findViewById(R.id.company_name);
            holder.tv_remark = (TextView) convertView.findViewById(R.id.tv_remark);
            holder.order_avatar = (ImageView) convertView.findViewById(R.id.img_picture);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listener created below can capture it.
        final MessageCenterInfo messageEntity = list.get(position);
        // A null entry skips all binding, so the row keeps what the recycled view last showed.
        if(messageEntity!=null){
            imageLoader.displayImage(messageEntity.getAvatar(),holder.order_avatar,options);
            // An empty creation time leaves the previous text in place instead of clearing it.
            if(!TextUtils.isEmpty(messageEntity.getC_time())){
                holder.c_time.setText(messageEntity.getC_time());
            }
            // Status "1" (order accepted) clears the detail line. "2" (merchant arrived) shows the
            // address. "3" (awaiting payment) shows the total, so a must_price_real of "58" gives
            // "订单合计:58元". "4" and "5" (completed, cancelled) use the second color and clear the
            // detail line. Other codes leave the label and detail unchanged. The status must not
            // be null, because equals is called on it.
            if(messageEntity.getOrder_status().equals("1")){
                holder.order_state.setTextColor(Color.parseColor("#fd443f"));
                holder.order_state.setText("商家已接单");
                holder.order_info.setText("");
            }else if(messageEntity.getOrder_status().equals("2")){
                holder.order_state.setTextColor(Color.parseColor("#fd443f"));
                holder.order_state.setText("商家已到达");
                holder.order_info.setText(messageEntity.getAddress());
            }else if(messageEntity.getOrder_status().equals("3")){
                holder.order_state.setTextColor(Color.parseColor("#fd443f"));
                holder.order_state.setText("订单待付款");
                holder.order_info.setText("订单合计:"+messageEntity.getMust_price_real()+"元");
            }else if(messageEntity.getOrder_status().equals("4")){
                holder.order_state.setTextColor(Color.parseColor("#323232"));
                holder.order_state.setText("订单已完成");
                holder.order_info.setText("");
            }else if(messageEntity.getOrder_status().equals("5")){
                holder.order_state.setTextColor(Color.parseColor("#323232"));
                holder.order_state.setText("订单已取消");
                holder.order_info.setText("");
            }
            // Concatenating with "" turns the value into a String before setText.
            holder.company_name.setText(""+messageEntity.getCompany_name());
            holder.service_type.setText(""+messageEntity.getType_name());
            // An empty or null remark shows "备注:无" (remark: none). Otherwise the remark follows
            // the "备注:" prefix.
            if(TextUtils.isEmpty(messageEntity.getRemark())){
                holder.tv_remark.setText("备注:无");
            }else{
                holder.tv_remark.setText("备注:"+messageEntity.getRemark());
            }
        }

        // Reattached on every bind so a recycled view reports the entity it shows now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeOrderStateListener.ChangeOrderstate(messageEntity);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    private class ViewHolder{
        ImageView order_avatar;
        TextView company_name;
        TextView c_time;
        TextView order_state;
        TextView order_info;
        TextView service_type;
        TextView tv_remark;
    }

}
