/*
 * Backs a list of second-level service categories where at most one row, chosen by index, is
 * expanded to show a grid of third-level items. The host supplies the category list and the single
 * shared third-level list, and picks the expanded row through setPosition. Each of those setters
 * redraws the list. Tapping a row only reports its index and grid to the scroll listener. Taps
 * inside the expanded grid come back through getPosition and go on to the grid click listener.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.prirolix.sousoustore.entity.SecondServiceEntity;
import com.prirolix.sousoustore.entity.ThreeServiceEntity;
import com.prirolix.sousoustore.view.ScrollViewForGridView;

import java.util.List;

/**
 * Acts as the item-click listener of each nested Second2ThreeAdapter it creates, so grid taps are
 * routed through this adapter.
 */
public class EditServiceAdapter extends BaseAdapter implements Second2ThreeAdapter.OnItemClickListener {
    private OnGridViewClickListener onGridViewClickListener;
    private LayoutInflater layoutInflater;
    private List<SecondServiceEntity> secondList;
    private List<ThreeServiceEntity> threeList;
    /**
     * Index of the one expanded row; the initial -1 matches no row, so every row starts collapsed.
     */
    private int Position = -1;
    private OnSrollListViewListener onSrollListViewListener;
    private Context context;
    private DisplayImageOptions options;
    private ImageLoader loader = ImageLoader.getInstance();

    public EditServiceAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initConfig();
    }

    /**
     * Placeholder default_img is shown for an empty URI or a failed load; images are cached in
     * memory and on disk, decoded as RGB_565 and faded in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public void setOnSrollListViewListener(OnSrollListViewListener onSrollListViewListener) {
        this.onSrollListViewListener = onSrollListViewListener;
    }

    public void setOnGridViewClickListener(OnGridViewClickListener onGridViewClickListener) {
        this.onGridViewClickListener = onGridViewClickListener;
    }

    /**
     * The redraw collapses the previously expanded row and expands the new one in one pass,
     * because getView compares every row against this single index.
     */
    public void setPosition(int Position) {
        this.Position = Position;
        this.notifyDataSetChanged();
    }


    /**
     * There is one third-level list, not one per row; whichever row matches Position shows it.
     */
    public void setThreeList(List<ThreeServiceEntity> threeList) {
        this.threeList = threeList;
        notifyDataSetChanged();
    }

    public List<ThreeServiceEntity> getThreeList() {
        return threeList;
    }

    public void setSecondList(List<SecondServiceEntity> secondList) {
        this.secondList = secondList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null category list counts as zero rows, so the adapter can be attached before
        // setSecondList is called.
        return secondList != null ? secondList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects secondList to be set and position to be in range.
        return secondList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for a new row; recycled views reuse the ViewHolder
        // stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_edit_service, null);
            holder.industry_tv = (TextView) convertView.findViewById(R.id.industry_tv);
            holder.indicate_img = (ImageView) convertView.findViewById(R.id.right_icon);
            holder.gridView = (ScrollViewForGridView) convertView.findViewById(R.id.gridview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecondServiceEntity et = secondList.get(position);
        if (et != null) {
            holder.industry_tv.setText(et.getItem());
        }

        // A new listener is made on every bind so the reported index and grid belong to the row
        // now shown, not to the row the recycled view first displayed.
        convertView.setOnClickListener(new ClickListener(position, holder.gridView));
        // Example: with Position 2 and three third-level items, row 2 shows its grid and the up
        // icon, while rows 0, 1 and 3 hide their grids and show the down icon.
        if (Position == position) {
            if (threeList != null && threeList.size() > 0) {
                // A fresh child adapter is built on each bind of the expanded row; its item taps
                // return through getPosition.
                Second2ThreeAdapter adapter = new Second2ThreeAdapter(context);
                adapter.setOnItemClickListener(this);
                holder.gridView.setAdapter(adapter);
                adapter.setList(threeList);
                holder.gridView.setVisibility(View.VISIBLE);
            } else {
                holder.gridView.setVisibility(View.GONE);
            }
            holder.indicate_img.setImageResource(R.drawable.edit_up_icon);
        } else {
            // Both branches set visibility and icon, so a recycled view never keeps another row's
            // expanded state.
            holder.gridView.setVisibility(View.GONE);
            holder.indicate_img.setImageResource(R.drawable.edit_down_icon);
        }

        return convertView;
    }

    /**
     * 封装控件的类
     */
    class ViewHolder {
        private TextView industry_tv;
        private ImageView indicate_img;
        private ScrollViewForGridView gridView;
    }

    /**
     * Passes the child grid's index through unchanged; with no listener set, the tap is dropped.
     */
    @Override
    public void getPosition(int position) {
        if (onGridViewClickListener != null) {
            onGridViewClickListener.getPosition(position);
        }
    }

    /**
     * 接口回调
     */
    public interface OnSrollListViewListener {
        /**
         * Receives the tapped row's index and its grid view; the adapter itself does not change
         * Position when this fires.
         */
        void Gone2Visible(int position, ScrollViewForGridView gridView);
    }

    public interface OnGridViewClickListener {
        void getPosition(int position);
    }

    private class ClickListener implements View.OnClickListener {
        private int position;
        private ScrollViewForGridView gridView;

        public ClickListener(int position, ScrollViewForGridView gridView) {
            this.position = position;
            this.gridView = gridView;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, tapping a row does nothing.
            if (onSrollListViewListener != null) {
                onSrollListViewListener.Gone2Visible(position, gridView);
            }
        }
    }
}
