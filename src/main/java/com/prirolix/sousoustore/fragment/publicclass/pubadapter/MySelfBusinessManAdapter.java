/*
 * Shows a list of merchants (MySelfModel). Each row is a ListViewItem container holding an avatar,
 * name, score, distance and a select button. mPosition decides which row shows its buttons, and
 * setPosition changes it and redraws the list. A tap on the row passes its position and container
 * to OnSelectScroll. A tap on the avatar opens BusinessDetailsActivity with the merchant's
 * details. A tap on the select button passes the merchant's driver id to OnSelectBusiness.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.BusinessDetailsActivity;
import com.prirolix.sousoustore.model.MySelfModel;
import com.prirolix.sousoustore.view.ListViewItem;

import java.util.List;

public class MySelfBusinessManAdapter extends BaseAdapter {
    private Activity context;
    /**
     * -1 matches no row because positions start at 0, so at first every row has its buttons
     * hidden.
     */
    public int mPosition = -1;
    private List<MySelfModel> list;
    private OnSelectBusiness onSelectBusiness;
    private OnSelectScroll onSelectScroll;
    private DisplayImageOptions options;
    private ImageLoader loader;
    public MySelfBusinessManAdapter(Activity context) {
        this.context = context;
        loader = ImageLoader.getInstance();
        initConfig();
    }
    public void setOnSelectScroll(OnSelectScroll onSelectScroll){
        this.onSelectScroll = onSelectScroll;
    }



    public void setOnSelectBusiness(OnSelectBusiness onSelectBusiness) {
        this.onSelectBusiness = onSelectBusiness;
    }

    /**
     * Redraws the list, so the row at the new position shows its buttons and the row at the old
     * one hides them.
     */
    public void setPosition(int position) {
        mPosition = position;
        notifyDataSetChanged();
    }
    private void initConfig(){
        // driver_default is shown for an empty URI and on failure. These options set no image for
        // the loading state.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Stores the list and redraws at once. A null list is allowed and counts as zero rows.
     */
    public void setList(List<MySelfModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_selfbusinessman_item, null);
            holder = new ViewHolder();
            holder.myself_head_item = (ImageView) convertView.findViewById(R.id.myself_head_item);
            holder.businessman_name = (TextView) convertView.findViewById(R.id.businessman_name);
            holder.businessman_feedback_rate = (TextView) convertView.findViewById(R.id.businessman_feedback_rate);
            holder.businessman_distance = (TextView) convertView.findViewById(R.id.businessman_distance);
            holder.businessman_select_him = (TextView) convertView.findViewById(R.id.businessman_select_him);
            // The container is initialized only once, when the row is first inflated. A recycled
            // row keeps its initialized container.
            holder.id_container = (ListViewItem) convertView.findViewById(R.id.id_container);

            holder.id_container.init();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The anonymous listener below can only capture a final variable, so the holder is copied
        // into one.
        final ViewHolder tempHolder = holder;


        // The listener is replaced on every bind, so it always reports this row's current position
        // and container.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectScroll!=null){
                    onSelectScroll.onScroll(position,tempHolder.id_container);
                }
            }
        });
        // Show or hide is set on every bind, because a recycled container may still have its
        // buttons in the state from an earlier position.
        if (mPosition == position) {
            holder.id_container.ShowBtn();
        } else {
            holder.id_container.HideBtn();
        }
        MySelfModel ms = list.get(position);
        if (ms != null) {
            if (!TextUtils.isEmpty(ms.getAvatar())) {
                // the tag holds the avatar URL already shown, so the same image is not reloaded
                if (!ms.getAvatar().equals(holder.myself_head_item.getTag())) {
                    loader.displayImage(ms.getAvatar(), holder.myself_head_item, options);
                }
                // The URL is stored as the tag after the load starts, so the next bind of the same
                // URL skips the load.
                holder.myself_head_item.setTag(ms.getAvatar());
            }else {
                // An empty avatar shows the default image and clears the tag. Any later non-empty
                // URL then differs from the tag and is loaded.
                holder.myself_head_item.setImageResource(R.drawable.driver_default);
                holder.myself_head_item.setTag(null);
            }
            holder.businessman_name.setText(ms.getName());
            // The score and distance are joined to fixed labels. For example, a score of 98 gives
            // "98好评".
            holder.businessman_feedback_rate.setText(ms.getScore() + "好评");
            holder.businessman_distance.setText("距您" + list.get(position).getDistance());
        }
        // Type 1 is the avatar tap and type 2 is the select tap. Both listeners capture the model
        // bound here.
        holder.myself_head_item.setOnClickListener(new ClickListener(1,ms));
        holder.businessman_select_him.setOnClickListener(new ClickListener(2,ms));
        return convertView;
    }
    private class ViewHolder {
        TextView businessman_name;
        TextView businessman_feedback_rate;
        TextView businessman_distance;
        TextView businessman_select_him;
        ImageView myself_head_item;

        ListViewItem id_container;
    }

    /**
     * Receives the driver id of the merchant whose select button was tapped.
     */
    public interface OnSelectBusiness {
        void getBusinessId(String id);
    }

    /**
     * Receives the tapped row's position and its container.
     */
    public interface OnSelectScroll{
        void onScroll(int position,  ListViewItem containter);
    }

    private class ClickListener implements View.OnClickListener{
        private int type;
        private MySelfModel selfModel;

        public ClickListener(int type, MySelfModel selfModel) {
            this.type = type;
            this.selfModel = selfModel;
        }

        @Override
        public void onClick(View view) {
            // Type 1 starts BusinessDetailsActivity with driver_id, avatar and name, and the name
            // is sent as company_name. Type 2 calls onSelectBusiness, which must have been set
            // before the button is tapped.
            switch (type){
                case 1:
                    Intent intent = new Intent(context,BusinessDetailsActivity.class);
                    intent.putExtra("driver_id", selfModel.getDriver_id());
                    intent.putExtra("avatar", selfModel.getAvatar());
                    intent.putExtra("company_name", selfModel.getName());
                    context.startActivity(intent);
                    break;
                case 2:
                    onSelectBusiness.getBusinessId(selfModel.getDriver_id());
                    break;
            }
        }
    }
}
