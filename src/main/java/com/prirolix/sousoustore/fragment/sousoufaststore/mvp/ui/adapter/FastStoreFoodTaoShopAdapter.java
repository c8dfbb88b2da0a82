/*
 * Binds FastStoreFoodTaoShopModel items to rows through BaseQuickAdapter, which calls convert for
 * each row with its item.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;

public class FastStoreFoodTaoShopAdapter extends BaseQuickAdapter<FastStoreFoodTaoShopModel.DataBean, BaseViewHolder>{
    public FastStoreFoodTaoShopAdapter() {
        super(R.layout.faststore_homedetails_taoshop_item_food);
    }
    @Override
    protected void convert(BaseViewHolder helper, FastStoreFoodTaoShopModel.DataBean item) {
        // Glide loads the main image straight into the row's image view.
        Glide.with(mContext)
                .load(item.getGoods_main_diagram())
                .into((ImageView) helper.getView(R.id.faststore_homedetails_taoshop_item_food_image));
        helper.setText(R.id.faststore_homedetails_taoshop_item_food_text,item.getGoods_name());
        helper.setText(R.id.faststore_homedetails_taoshop_item_food_yuanjia,item.getMarket_price());
        helper.setText(R.id.faststore_homedetails_taoshop_item_food_zhigongjia,item.getGoods_price());
        // Taps on the go view reach the adapter's item-child click listener, which the caller
        // registers, instead of a listener set here.
        helper.addOnClickListener(R.id.faststore_homedetails_taoshop_item_food_go);
    }
}
