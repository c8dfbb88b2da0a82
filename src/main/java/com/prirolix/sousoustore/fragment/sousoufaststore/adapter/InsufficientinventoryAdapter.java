/*
 * Binds each unqualified goods entry of a rebuilt cart to a row layout, showing its name, its
 * quantity description and the reason it is unqualified.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class InsufficientinventoryAdapter extends BaseSaveMoneyAdapter<AnotherOrderRebuildCartBean.DataBean.UnqualifiedGoodsBean, BaseViewHolder> {
    public InsufficientinventoryAdapter() {
        super(R.layout.adapter_insufficentinventory_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnotherOrderRebuildCartBean.DataBean.UnqualifiedGoodsBean item) {
        // Each call sets all three text views, so a reused row never keeps text from the item it
        // showed before.
        helper.setText(R.id.adapter_insufficentinventory_item_name, item.getGoods_name())
                .setText(R.id.adapter_insufficentinventory_item_num, item.getPay_num_desc())
                .setText(R.id.adapter_insufficentinventory_item_xiajia, item.getReason());
    }
}
