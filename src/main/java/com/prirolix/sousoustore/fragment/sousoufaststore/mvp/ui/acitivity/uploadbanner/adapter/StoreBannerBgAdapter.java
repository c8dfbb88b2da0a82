/*
 * Feeds a grid of background color swatches from a list of background entries and shows a
 * selection mark on each entry flagged as selected. Each cell tints its image's background
 * drawable with the entry's color string. The adapter keeps the caller's list object itself, so
 * changes the caller makes to it appear once the grid redraws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.model.StoreUploadBannerModel;

import java.util.List;

public class StoreBannerBgAdapter extends BaseAdapter {
    private Context mContext;
    private List<StoreUploadBannerModel.DataBean.BgListBean> list;

    public StoreBannerBgAdapter(Context context, List<StoreUploadBannerModel.DataBean.BgListBean> model) {
        mContext = context;
        list = model;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Helper h = null;
        // A new cell is inflated only when no recycled view is passed in; its holder is stored in
        // the tag so later calls skip findViewById.
        if (view == null) {
            h = new Helper();
            // Inflating with a null parent means layout params on the item's root are not applied.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_store_banner_bg, null);
            h.item_banner_bg_select = view.findViewById(R.id.item_banner_bg_select);
            h.item_banner_bg_iv = view.findViewById(R.id.item_banner_bg_iv);
            view.setTag(h);
        } else {
            h = (Helper) view.getTag();
        }

        // Visibility is set in both branches because a recycled cell may still show the mark from
        // an earlier position.
        if (list.get(i).isSelected()) {
            h.item_banner_bg_select.setVisibility(View.VISIBLE);
        } else {
            h.item_banner_bg_select.setVisibility(View.GONE);
        }
        // The cast requires the image's background in the item layout to be a shape drawable; any
        // other drawable type throws here.
        GradientDrawable drawable1 = (GradientDrawable)h.item_banner_bg_iv.getBackground();
        // parseColor accepts strings such as "#FF0000", which gives red, and throws for text it
        // cannot parse.
        drawable1.setColor(Color.parseColor(list.get(i).getBg_color()));
        h.item_banner_bg_iv.setBackground(drawable1);
        return view;
    }

    /**
     * Holds the two image views of one cell, reused through the view tag.
     */
    class Helper {
        ImageView item_banner_bg_iv;
        ImageView item_banner_bg_select;
    }
}
