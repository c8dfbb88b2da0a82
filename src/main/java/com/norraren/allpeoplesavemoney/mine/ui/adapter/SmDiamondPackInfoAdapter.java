/*
 * Shows a list of image URLs, one code-built ImageView per row, each filled by Glide in convert.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 钻石礼包详情页的详情图列表：每行一张图，宽度铺满，高度按图片比例。
 * 行视图直接用代码创建，没有单独的布局文件。
 */
public class SmDiamondPackInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public SmDiamondPackInfoAdapter(Context context) {
        // Layout id 0 is never inflated, because onCreateDefViewHolder is overridden to wrap a new
        // ImageView.
        super(0);
        this.context = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With full width and WRAP_CONTENT height, adjustViewBounds sizes the height from the
        // drawable's aspect ratio, and FIT_XY then fills those bounds exactly, so nothing is
        // cropped or letterboxed.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return createBaseViewHolder(imageView);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Glide.with(context).load(item).into((ImageView) helper.itemView);
    }
}
