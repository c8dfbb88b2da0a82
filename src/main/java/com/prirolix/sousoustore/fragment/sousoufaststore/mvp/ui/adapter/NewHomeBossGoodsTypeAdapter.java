/*
 * Binds the category entries of the boss-shopping section (a round icon and a name) to
 * BaseQuickAdapter rows, each sized from a width passed in at construction.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;
import com.prirolix.sousoustore.view.CircleImageView;

public class NewHomeBossGoodsTypeAdapter extends BaseQuickAdapter<NewHomeTxpIndexBean.DataBean.ShoppingInfoBean.SortListBean, BaseViewHolder> {

    private int viewWidth;

    public NewHomeBossGoodsTypeAdapter(int viewWidth) {
        super(R.layout.item_home_boss_goods_type);
        this.viewWidth = viewWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeTxpIndexBean.DataBean.ShoppingInfoBean.SortListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.item_home_goods_type_ll).getLayoutParams();
        // Each row gets a sixth of the width minus 12, so six categories fit across: a width of
        // 1080 gives 168.
        layoutParams.width = (viewWidth/6)-12;
        helper.getView(R.id.item_home_goods_type_ll).setLayoutParams(layoutParams);
        Glide.with(mContext).load(item.getSort_icon()).into((CircleImageView)helper.getView(R.id.item_home_goods_type_icon));
        // Registering the container sends its taps to the adapter's item child click listener,
        // which decides what a category opens.
        helper.setText(R.id.item_home_goods_type_name,item.getSort_name())
                .addOnClickListener(R.id.item_home_goods_type_ll);
    }
}
