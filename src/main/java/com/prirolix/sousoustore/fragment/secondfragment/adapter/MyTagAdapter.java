/*
 * Shows one row per TopicClassEntity. If the entity's tags string has text, it is split on commas
 * into outlined chips in a TagFlowLayout, colored with the entity's text color and shown next to
 * its icon. Otherwise a fallback panel shows the entity's default text and icon. Tapping a row
 * passes its position and ViewHolder to the listener set through setOnClickAcceptListener. The
 * list comes from the constructor and can be swapped with setList, which does not refresh the view
 * by itself.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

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
import android.widget.RelativeLayout;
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
 * 感兴趣话题
 */
public class MyTagAdapter extends BaseAdapter {
    /**
     * Uses driver_default for an empty URI or a failed load, with no placeholder while loading.
     * Images are cached in memory and on disk.
     */
    private DisplayImageOptions options;
    private Context context;
    private List<TopicClassEntity> list;
    private ImageLoader loader = ImageLoader.getInstance();

    public void setOnClickAcceptListener(onClickAcceptListener deleteOrderListener) {
        this.deleteOrderListener = deleteOrderListener;
    }

    /**
     * Every row click calls this listener without a null check, so it must be set before rows can
     * be tapped.
     */
    private onClickAcceptListener deleteOrderListener;

    public MyTagAdapter(Context context, List<TopicClassEntity> list) {
        this.context = context;
        this.list = list;
        initConfig();
    }

    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public List<TopicClassEntity> getList() {
        return list;
    }

    /**
     * Only replaces the reference. The caller must call notifyDataSetChanged for the rows to show
     * the new list.
     */
    public void setList(List<TopicClassEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.mytag_item, null);
            holder = new ViewHolder();
            holder.id_flowlayout = (TagFlowLayout) convertView
                    .findViewById(R.id.id_flowlayout);
            holder.mytag_tv = (TextView) convertView
                    .findViewById(R.id.mytag_tv);
            holder.my_tag_img = (ImageView) convertView.findViewById(R.id.my_tag_img);
            holder.my_tag_img1 = (ImageView) convertView.findViewById(R.id.my_tag_img1);
            holder.ll_interest = (RelativeLayout) convertView.findViewById(R.id.ll_interest);
            holder.ll_interest1 = (RelativeLayout) convertView.findViewById(R.id.ll_interest1);
            holder.mytag_tv1 = (TextView) convertView
                    .findViewById(R.id.mytag_tv1);
            holder.mytag_view1 = convertView.findViewById(R.id.mytag_view1);
            holder.mytag_view2 = convertView.findViewById(R.id.mytag_view2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider mytag_view1 shows under every row except the last, and mytag_view2 stays
        // hidden in both cases. With three items, rows 0 and 1 show the divider and row 2 shows
        // none.
        if (position != list.size() - 1) {
            holder.mytag_view1.setVisibility(View.VISIBLE);
            holder.mytag_view2.setVisibility(View.GONE);
        } else {
            holder.mytag_view1.setVisibility(View.GONE);
            holder.mytag_view2.setVisibility(View.GONE);

        }
        initLinearLayout(list.get(position).getTags(), holder, position);
        // A new listener on each bind keeps the captured position and holder matched to the row
        // the view now shows.
        convertView.setOnClickListener(new onCLick(0, position, holder));
        return convertView;
    }

    /**
     * The emptiness test trims the list entry's tags, while the tags argument is split without
     * trimming. A string of spaces goes to the fallback panel. "a,b" gives chips "a" and "b", and
     * "a,b," also gives two chips because String.split drops trailing empty parts.
     */
    public void initLinearLayout(String tags, final ViewHolder holder, final int posi) {
        if (!TextUtils.isEmpty(list.get(posi).getTags().trim())) {
            final String[] msgs = tags.split(",");
            holder.id_flowlayout.setAdapter(new TagAdapter<String>(msgs) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    // The chip panel is switched to visible inside each chip's getView, so it
                    // becomes visible only when the flow layout asks for a chip view.
                    holder.ll_interest.setVisibility(View.VISIBLE);
                    holder.ll_interest1.setVisibility(View.GONE);
                    holder.mytag_tv.setVisibility(View.GONE);
                    holder.id_flowlayout.setVisibility(View.VISIBLE);
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(
                            R.layout.tag_tv_item, holder.id_flowlayout, false);
                    // The chip background from tag_tv_item must be a GradientDrawable. Each chip
                    // gets a white fill and a 2-pixel stroke, and the stroke and text use the
                    // entity's Textcolor. Color.parseColor throws IllegalArgumentException unless
                    // that value is in a form it accepts, such as #RRGGBB.
                    GradientDrawable myGrad = (GradientDrawable) tv
                            .getBackground();
                    myGrad.setColor(Color.parseColor("#ffffff"));
                    myGrad.setStroke(2, Color.parseColor(list.get(posi).getTextcolor()));
                    tv.setTextColor(Color.parseColor(list.get(posi).getTextcolor()));
                    loader.displayImage(list.get(posi).getIconName(), holder.my_tag_img, options);
                    tv.setText(o);
                    return tv;
                }
            });
        } else {
            // Fallback panel for a blank tags string: it shows the default text, and the icon
            // loads into the second image view.
            holder.ll_interest.setVisibility(View.GONE);
            holder.ll_interest1.setVisibility(View.VISIBLE);
            holder.mytag_tv1.setText(list.get(posi).getDefaultText());
            loader.displayImage(list.get(posi).getIconName(), holder.my_tag_img1, options);
        }

    }


    /**
     * Receives the clicked row's position and its holder, so the listener can change that row's
     * views directly.
     */
    public interface onClickAcceptListener {
        void clickAccept(int position, ViewHolder holder);
    }

    private class onCLick implements View.OnClickListener {
        private int status;
        private ViewHolder holder;
        private int position;

        public onCLick(int status, int position, ViewHolder holder) {
            this.status = status;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // getView creates this listener only with status 0. Any other status ignores the
            // click.
            if (status == 0) {
                deleteOrderListener.clickAccept(position, holder);
            }
        }
    }

    /**
     * Public because onClickAcceptListener passes it to code outside the adapter.
     */
    public class ViewHolder {
        TagFlowLayout id_flowlayout;
        TextView mytag_tv, mytag_tv1;
        ImageView my_tag_img, my_tag_img1;
        RelativeLayout ll_interest;
        RelativeLayout ll_interest1;
        View mytag_view1, mytag_view2;
    }
}
