/*
 * Adapter for the phone credit and data top-up list, inflating each row from the home goods list
 * layout.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmPrepaidPhoneLinesModel;

/**
 * 充话费流量
 */
public class SmPrepaidPhoneLinesAdapter extends BaseSaveMoneyAdapter<SmPrepaidPhoneLinesModel, BaseViewHolder> {

    public SmPrepaidPhoneLinesAdapter() {
        super(R.layout.item_apsm_home_goods_list);
    }

    /**
     * Binds nothing, so every row shows the layout exactly as inflated, whatever the model holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, SmPrepaidPhoneLinesModel item) {

    }
}
