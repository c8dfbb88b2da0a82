/*
 * Shows a list of strings, one per row, each written into adapter_apsm_copytext_view of the row
 * layout given to the constructor.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class ApsmShareCopyTextAdapter extends BaseSaveMoneyAdapter<String, BaseViewHolder> {

    public ApsmShareCopyTextAdapter() {
        super(R.layout.adapter_apsm_copytext_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_apsm_copytext_view,item);
    }
}
