/*
 * Lists diamond pack goods in a BaseQuickAdapter, one item per row. Each row shows the name, price
 * and button label as text, with an image loaded by Glide. Both the row and its button are
 * registered as clickable children, so taps on either reach the host's child-click listener.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmDiamondPackListBean;

public class SmDiamondPackListAdapter extends BaseQuickAdapter<SmDiamondPackListBean.DataBean.GoodsListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The given context scopes the Glide requests that convert starts.
     */
    public SmDiamondPackListAdapter(Context mContext) {
        super(R.layout.item_diamond_pack_list);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmDiamondPackListBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.item_diamond_pack_name, item.getGoods_name())
                .setText(R.id.item_diamond_pack_price, item.getGoods_price())
                .setText(R.id.item_diamond_pack_btn, item.getButton_msg())
                .addOnClickListener(R.id.item_diamond_pack_rl)
                .addOnClickListener(R.id.item_diamond_pack_btn);

        // thumbnail(0.3f) first shows a copy at 30% of the target size while the full image loads.
        Glide.with(mContext).load(item.getGoods_img()).thumbnail(0.3f).into((ImageView) helper.getView(R.id.item_diamond_pack_image));

        // getButton_type must be non-null. Type "4" hides the button with GONE, and any other
        // value makes it visible again, which a recycled row needs.
        if(item.getButton_type().equals("4")){
            helper.getView(R.id.item_diamond_pack_btn).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.item_diamond_pack_btn).setVisibility(View.VISIBLE);
        }
    }
}
