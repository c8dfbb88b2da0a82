/*
 * Binds ShopListBean items into a fixed item layout, sizing each item to a third of a given width,
 * loading its image with Glide, and showing the discount price next to the shop price drawn with
 * strike-through.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;

/**
 * 首页“省钱商城”横向商品列表（bc_info.shop_list），一屏三个，点击整项交给 OnItemChildClickListener。
 */
public class HomeSmGoodsAdapter extends BaseQuickAdapter<NewHomeTxpIndexBean.DataBean.BcInfoBean.ShopListBean, BaseViewHolder> {

    /**
     * Total width that convert divides among three items; set once in the constructor and never
     * changed afterwards.
     */
    private int ll_width;

    public HomeSmGoodsAdapter(int ll_width) {
        super(R.layout.item_home_sm_goods);
        this.ll_width = ll_width;
    }

    /**
     * Rows are recycled, so width, image, texts and paint flags are all reapplied on every bind
     * instead of relying on the previous item's state.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewHomeTxpIndexBean.DataBean.BcInfoBean.ShopListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_sm_goods_click_ll).getLayoutParams();
        // Integer division, then 10 is taken off: with ll_width 1000 each item gets 333 − 10 =
        // 323; ll_width under 30 gives zero or a negative width.
        layoutParams.width = (ll_width / 3) - 10;
        helper.getView(R.id.item_sm_goods_click_ll).setLayoutParams(layoutParams);
        // Glide cancels any earlier request on this recycled ImageView, so a reused row does not
        // end up showing the previous item's image.
        Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.item_sm_goods_image));
        // A null price becomes the text ¥null through string concatenation.
        helper.setText(R.id.item_sm_goods_name, item.getGoods_name())
                .setText(R.id.item_sm_goods_price, "¥" + item.getDiscount_price())
                .setText(R.id.item_sm_goods_line_price, "¥" + item.getShop_price())
                .addOnClickListener(R.id.item_sm_goods_click_ll);
        ((TextView) helper.getView(R.id.item_sm_goods_line_price)).getPaint().setAntiAlias(true);
        ((TextView) helper.getView(R.id.item_sm_goods_line_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
