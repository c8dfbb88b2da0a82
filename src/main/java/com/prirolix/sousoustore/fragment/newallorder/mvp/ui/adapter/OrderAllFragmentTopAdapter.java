/*
 * Binds the same image-and-name tiles as the bottom grid, but the tile width follows the item
 * count, fitting up to five across. Each tile's image is loaded by Glide, and taps arrive as child
 * clicks on the tile container.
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

public class OrderAllFragmentTopAdapter extends BaseSaveMoneyAdapter<SmMyOrderItemModel.DataBean.WorkListBean, BaseViewHolder> {

    public OrderAllFragmentTopAdapter() {
        super(R.layout.adapter_orderallfragmenttop);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderItemModel.DataBean.WorkListBean item) {
        LinearLayout adapterOrderAllFragmentTopItemLl = helper.getView(R.id.adapterOrderAllFragmentTopItemLl);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adapterOrderAllFragmentTopItemLl.getLayoutParams();
        // Five or fewer items share the screen width minus 32dp evenly; beyond five, each tile is
        // fixed at a fifth. E.g. 984px gives 328px for 3 items and 196px for 7, so later items no
        // longer narrow the tiles.
        if (getData().size() > 5) {
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 5;

        } else {
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / getData().size();
        }
        adapterOrderAllFragmentTopItemLl.setLayoutParams(layoutParams);

        ImageView adapterOrderAllFragmentImageView = helper.getView(R.id.adapterOrderAllFragmentImageView);
        Glide.with(mContext).load(item.getWork_img()).into(adapterOrderAllFragmentImageView);
        helper.setText(R.id.adapterOrderAllFragmentTv, item.getWork_name()).addOnClickListener(R.id.adapterOrderAllFragmentTopItemLl);
    }
}
