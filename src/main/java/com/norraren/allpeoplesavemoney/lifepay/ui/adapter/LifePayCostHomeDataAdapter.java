/*
 * Adapter over the same account bean type and row layout as the account list adapter; the base
 * constructor supplies the layout for each row, and convert sets no view data on it.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;

/**
 * lifepay 支出账单
 *  adapter
 */
public class LifePayCostHomeDataAdapter extends BaseSaveMoneyAdapter<LifePayCostHomeModle.DataBean.ListAccountBean, BaseViewHolder> {

   public  LifePayCostHomeDataAdapter() {
        super(R.layout.item_apsm_lifepaycosthome_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifePayCostHomeModle.DataBean.ListAccountBean item) {

    }
}
