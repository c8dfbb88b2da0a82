/*
 * Feeds a list view from a list of string maps: every row except the last shows a driver's name
 * and avatar, and the last row is a waiting placeholder with an optional count badge. getView
 * reuses row views through a ViewHolder kept in each view's tag, picks the row mode from the
 * position, and then attaches a ClickListener whose type follows the section it just made visible.
 * On click, the listener looks up the map again by position and opens either RunOrderActivity or,
 * when the waiting count exceeds one, MineOrderActivity.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.List;
import java.util.Map;

public class ServiceRunOrderAdapter extends BaseAdapter{

    private Context mContext;
    private List<Map<String,String>> list;
    private LayoutInflater layoutInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    /**
     * Builds the inflater and image options once, so getView does no per-row setup; the list stays
     * null until setList is called, and getCount treats that as zero rows.
     */
    public ServiceRunOrderAdapter(Context context){
        this.mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        ImageLoaderConfig();
    }


    /**
     * Uses one placeholder drawable for the loading, empty-URI and failed cases, and caches images
     * in memory and on disk. RGB_565 takes half the memory per pixel of ARGB_8888.
     */
    private void ImageLoaderConfig(){
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().
                showImageForEmptyUri(R.drawable.nature)
                .showImageOnFail(R.drawable.nature).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.nature)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * Keeps the caller's list by reference and notifies the view, so getCount and getView run
     * again; passing null empties the list.
     */
    public void setList(List<Map<String,String>> list){
        this.list =list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return  list != null ? list.size()  : 0 ;
    }

    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null ;
        // Child views are looked up only for a freshly inflated row; a recycled row gets its
        // holder back from the tag set at the end of this branch.
        if(convertView==null){
            holder = new ViewHolder() ;
            convertView = layoutInflater.inflate(R.layout.run_order_item_view, null) ;
            holder.roborder_ll = (LinearLayout) convertView.findViewById(R.id.order_person_ll) ;
            holder.roborder_name = (TextView) convertView.findViewById(R.id.order_person_name) ;
            holder.wait_roborder_tv = (TextView) convertView.findViewById(R.id.wait_service_tv) ;
            holder.head_img = (RoundCornersImageView) convertView.findViewById(R.id.order_head_img) ;
            holder.head_img.setType(0);
            holder.message_tv = (TextView) convertView.findViewById(R.id.message_tv) ;
            holder.message_rel = (RelativeLayout) convertView.findViewById(R.id.message_rel) ;
            convertView.setTag(holder) ;
        }else{
            holder = (ViewHolder) convertView.getTag() ;
        }
        Map<String,String> map = list.get(position) ;
        if(map != null){
            // The last position is always the placeholder, whatever the map holds; with three
            // maps, positions 0 and 1 show drivers and position 2 shows the wait text.
            if(position == list.size()-1){
                // A count of 2 or more fills and shows the badge, while 1 or 0 clears and hides
                // it, the same threshold the type 2 click uses.
                if(Integer.parseInt(map.get("wait_run_order_num"))>1){//如果有多个抢单就预约到预约订单界面
                    holder.message_tv.setText(map.get("wait_run_order_num"));
                    holder.message_rel.setVisibility(View.VISIBLE);
                }else{
                    holder.message_tv.setText("");
                    holder.message_rel.setVisibility(View.GONE);
                }
                holder.wait_roborder_tv.setVisibility(View.VISIBLE);
                holder.roborder_ll.setVisibility(View.GONE);
                // The avatar is reset here because a recycled row may still show a driver image
                // from an earlier bind.
                holder.head_img.setImageResource(R.drawable.nature);
            }else{
                // Both branches set every section's visibility, so a recycled view keeps nothing
                // from its previous mode.
                holder.message_rel.setVisibility(View.GONE);
                holder.wait_roborder_tv.setVisibility(View.GONE);
                holder.roborder_ll.setVisibility(View.VISIBLE);
                holder.roborder_name.setText(map.get("driver_name"));
                imageLoader.displayImage(map.get("driver_avatar"), holder.head_img,options);
            }
            // The listener type comes from the visibility set just above: type 2 for the last row
            // and type 1 for driver rows. Each bind replaces the previous listener.
            if(holder.wait_roborder_tv.getVisibility() == View.VISIBLE){
                convertView.setOnClickListener(new ClickListener(2, position));
            }else if(holder.roborder_ll.getVisibility() == View.VISIBLE){
                convertView.setOnClickListener(new ClickListener(1, position));
            }
        }
        return convertView;
    }

    class ViewHolder {
        private LinearLayout roborder_ll;//抢单
        private TextView roborder_name;
        private TextView wait_roborder_tv;
        private RoundCornersImageView  head_img ;
        private TextView message_tv ;
        private RelativeLayout message_rel ;
    }


    /**
     * Stores only the position, so onClick reads whatever list is current at click time; after
     * setList the same position indexes into the new list.
     */
    class ClickListener implements View.OnClickListener {
        private int type; //type=1 订单详情 type=2 底部等待抢单
        private int position;

        public ClickListener(int type, int position) {
            this.type = type;
            this.position = position;
        }

        public void onClick(View v) {
            Map<String, String> map = list.get(position);
            Intent intent = new Intent();
            switch (type) {
                case 1:
                    //详情
                    intent.setClass(mContext, RunOrderActivity.class);
                    // If order_id is null, empty or "0", wait_run_order_id is sent under the
                    // rob_id key instead, so exactly one of the two extras is set.
                    if (TextUtils.isEmpty(map.get("order_id")) || "0".equals(map.get("order_id"))) {
                        intent.putExtra("rob_id", map.get("wait_run_order_id"));
                    } else {
                        intent.putExtra("order_id", map.get("order_id"));
                    }
                    mContext.startActivity(intent);
                    break;
                case 2:
                    // A count above 1 opens MineOrderActivity with no extras; otherwise this makes
                    // the same order_id or rob_id choice as type 1.
                    if (Integer.parseInt(map.get("wait_run_order_num")) > 1) {//如果有多个抢单就预约到预约订单界面
                        mContext.startActivity(new Intent(mContext,MineOrderActivity.class));
                    } else {
                        intent.setClass(mContext, RunOrderActivity.class);
                        if (TextUtils.isEmpty(map.get("order_id")) || "0".equals(map.get("order_id"))) {
                            intent.putExtra("rob_id", map.get("wait_run_order_id"));
                        } else {
                            intent.putExtra("order_id", map.get("order_id"));
                        }
                        mContext.startActivity(intent);
                    }
                    break;
                default:
                    break ;
            }
        }
    }
}
