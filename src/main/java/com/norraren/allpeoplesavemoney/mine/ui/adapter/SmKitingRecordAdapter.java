/*
 * Binds one withdrawal record per row, showing its title, status description, time and amount as
 * plain strings in the adapter_apsm_kiting_record layout.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingRecordModel;

public class SmKitingRecordAdapter extends BaseSaveMoneyAdapter<SmKitingRecordModel.DataBean.RecordListBean,BaseViewHolder> {

    public SmKitingRecordAdapter() {
        super(R.layout.adapter_apsm_kiting_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmKitingRecordModel.DataBean.RecordListBean item) {

        // Each setter returns the holder so the four calls chain, and the values are shown exactly
        // as the model gives them, with no formatting.
        helper.setText(R.id.apsmKitingNameTv, item.getTitle())
                .setText(R.id.apsmKitingStatusTv, item.getStatus_desc())
                .setText(R.id.apsmKitingTimeTv, item.getWithdrawal_time())
                .setText(R.id.apsmKitingPriceTv, item.getAmount());

    }
}
