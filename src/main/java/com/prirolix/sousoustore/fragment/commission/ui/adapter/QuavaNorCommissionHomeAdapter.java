/*
 * Adapter for hot-goods items that inflates item_quavanor_commission_home_0 for every row; convert
 * copies nothing from the item, so each row shows the layout's own content.
 */
package com.prirolix.sousoustore.fragment.commission.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;

/**
 * Hot-goods list where every row is inflated from item_quavanor_commission_home_0.
 */
public class QuavaNorCommissionHomeAdapter extends BaseQuickAdapter<CommissionHomeModel.DataBean.HotGoodsBean, BaseViewHolder> {

    public QuavaNorCommissionHomeAdapter() {
        super(R.layout.item_quavanor_commission_home_0);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionHomeModel.DataBean.HotGoodsBean item) {

    }
}
