/*
 * Binds each top-up option row. It shows the face value, the selling price and the discount, each
 * with the yuan unit added. It also registers the row's main area for child clicks, so the hosting
 * list can tell which option was tapped.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHomeBean;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

//话费充值／充值总Adapter （item）

    public class PrepaiDrefillHomeAdapter extends BaseSaveMoneyAdapter<PrepaiDrefillHomeBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Every row inflates this layout.
     */
    public PrepaiDrefillHomeAdapter() {
        super(R.layout.adapter_prepaidrefill_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrepaiDrefillHomeBean.DataBean.ListBean item) {
        // Values are shown as the bean returns them. addOnClickListener reports taps through the
        // adapter's item-child click listener, not through a plain item click.
        helper.setText(R.id.prepaidrefill_home_item_recharge_tv,item.getDenomination()+"元")
                     .setText(R.id.prepaidrefill_home_item_discounts_tv,item.getPrice()+"元")
                     .setText(R.id.adapter_prepaidrefill_home_item_unitprice_tv,"减"+item.getPreferential()+"元")
                     .addOnClickListener(R.id.adapter_prepaidrefill_home_item_main)
        ;
    }
}
