/*
 * Binds WorkListBean items into tiles that are always a third of the usable width. Each tile shows
 * an image loaded by Glide from the item's work image and the item's name, and taps are delivered
 * as child clicks on the tile.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.baseutils.utils.BaseAllUtils;

public class OrderAllFragmentBottomAdapter extends BaseSaveMoneyAdapter<SmMyOrderItemModel.DataBean.WorkListBean, BaseViewHolder> {

    public OrderAllFragmentBottomAdapter() {
        super(R.layout.adapter_orderallfragmenttop);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderItemModel.DataBean.WorkListBean item) {
        LinearLayout adapterOrderAllFragmentTopItemLl = helper.getView(R.id.adapterOrderAllFragmentTopItemLl);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adapterOrderAllFragmentTopItemLl.getLayoutParams();
        // Each tile takes a third of the screen width minus 32dp, rounded down. E.g. 984px usable
        // gives 328px tiles, whatever the number of items.
        layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 3;
        adapterOrderAllFragmentTopItemLl.setLayoutParams(layoutParams);

        ImageView adapterOrderAllFragmentImageView = helper.getView(R.id.adapterOrderAllFragmentImageView);
        // mContext comes from the base adapter, and the image loads into the tile asynchronously.
        Glide.with(mContext).load(item.getWork_img()).into(adapterOrderAllFragmentImageView);
        helper.setText(R.id.adapterOrderAllFragmentTv, item.getWork_name()).addOnClickListener(R.id.adapterOrderAllFragmentTopItemLl);
    }
}
