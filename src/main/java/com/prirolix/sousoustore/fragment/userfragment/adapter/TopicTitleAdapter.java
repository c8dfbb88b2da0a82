/*
 * Lists topic categories, each row an icon plus either plain default text or a flow of coloured
 * tag chips. A row with a non-empty tags string shows the chips and hides the text, and any other
 * row does the reverse. Chips come from a TagAdapter built on each bind and are coloured from the
 * entity's bgcolor and textcolor strings. Icons load through the shared ImageLoader, with a
 * default drawable for empty or failed URLs.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.prirolix.sousoustore.entity.TopicClassEntity;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.List;

/**
 * 话题标签列表
 */
public class TopicTitleAdapter extends BaseAdapter {

    private List<TopicClassEntity> list;

    private Context context;

    private ImageLoader loader = ImageLoader.getInstance();

    private DisplayImageOptions options;

    public TopicTitleAdapter(Context context) {
        this.context = context;
        initConfig();

    }

    private void initConfig() {

        // The default drawable covers empty URIs and failed loads. Images are cached in memory and
        // on disk, decoded as RGB_565 and faded in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }

    /**
     * Starts at -1. setShowTag replaces it together with tag and redraws the list.
     */
    private int isSelect = -1;

    private String tag;

    public int isShowTag() {
        return isSelect;
    }

    public void setShowTag(int isSelect, String tag) {
        this.isSelect = isSelect;
        this.tag = tag;
        notifyDataSetChanged();
    }

    public List<TopicClassEntity> getList() {
        return list;
    }

    public void setList(List<TopicClassEntity> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_topic_item, null);
            holder.topic_img = (ImageView) convertView.findViewById(R.id.id_topic_img);
            holder.topic_tv = (TextView) convertView.findViewById(R.id.topic_title);
            holder.tagLayout = (TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);
            holder.view = convertView.findViewById(R.id.id_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TopicClassEntity entity = list.get(position);

        // Both widgets get their visibility on every bind, because a recycled view may come from a
        // row of the other kind.
        if (!TextUtils.isEmpty(entity.getTags())) {
            holder.topic_tv.setVisibility(View.GONE);
            holder.tagLayout.setVisibility(View.VISIBLE);
            initTagLayout(holder.tagLayout, entity);
        } else {
            holder.topic_tv.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            holder.topic_tv.setText(entity.getDefaultText());
        }
        // The divider is hidden only on the final row: with 4 rows, position 3 hides id_view and
        // positions 0 to 2 show it.
        if (position == list.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else holder.view.setVisibility(View.VISIBLE);
        loader.displayImage(list.get(position).getIconName(), holder.topic_img, options);

        return convertView;
    }

    private void initTagLayout(final TagFlowLayout tagLayout, final TopicClassEntity entity) {
        // The split drops trailing empty pieces, so "food,travel," gives two chips, "food" and
        // "travel".
        String[] tags = entity.getTags().split(",");
        // A fresh TagAdapter is set on each bind, so a recycled flow layout shows only this
        // entity's tags.
        tagLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.tag_tv_item, tagLayout, false);
                // The tag_tv_item background must be a GradientDrawable, or this cast throws.
                GradientDrawable drawable = (GradientDrawable) tv.getBackground();
                // bgcolor and textcolor must be strings Color.parseColor accepts, such as
                // "#FF8800". Otherwise it throws IllegalArgumentException.
                drawable.setColor(Color.parseColor(entity.getBgcolor()));
                tv.setTextColor(Color.parseColor(entity.getTextcolor()));
                tv.setText(s);
                return tv;
            }
        });
    }


    class ViewHolder {
        TextView topic_tv;
        ImageView topic_img;
        TagFlowLayout tagLayout;
        View view;
    }
}
