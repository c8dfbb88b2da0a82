/*
 * Binds the goods entries of a boss-shopping section to BaseQuickAdapter rows. Each row is sized
 * from a width passed in at construction, and its image is loaded through Glide.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;

public class NewHomeBossGoodsAdapter extends BaseQuickAdapter<NewHomeTxpIndexBean.DataBean.ShoppingInfoBean.GoodsListBeanX, BaseViewHolder> {

    private int ll_width;

    public NewHomeBossGoodsAdapter(int ll_width) {
        super(R.layout.item_home_sm_goods);
        this.ll_width = ll_width;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeTxpIndexBean.DataBean.ShoppingInfoBean.GoodsListBeanX item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_sm_goods_click_ll).getLayoutParams();
        // Each row gets a third of the given width minus 10, so three fit across: a width of 1080
        // gives 350.
        layoutParams.width = (ll_width/3)-10;
        helper.getView(R.id.item_sm_goods_click_ll).setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.item_sm_goods_image));
        // The discount price is shown as the current price and the shop price as the struck line
        // price. Registering the row container sends its taps to the adapter's item child click
        // listener.
        helper.setText(R.id.item_sm_goods_name,item.getGoods_name())
                .setText(R.id.item_sm_goods_price,"¥"+item.getDiscount_price())
                .setText(R.id.item_sm_goods_line_price,"¥"+item.getShop_price())
                .addOnClickListener(R.id.item_sm_goods_click_ll);
        ((TextView)helper.getView(R.id.item_sm_goods_line_price)).getPaint().setAntiAlias(true);
        ((TextView)helper.getView(R.id.item_sm_goods_line_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
