/*
 * Shows each display field as a label and value row that reports taps through the adapter's
 * child-click listener, with the right-hand image visible only when the field's type is "1".
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

public class ApsmPaymentAccountFirstAdapter extends BaseSaveMoneyAdapter<ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.ShowFieldsBean, BaseViewHolder> {
    /**
     * 如果 type = 1 右邊有圖片
     * 否則圖片部分不顯示
     */

    public ApsmPaymentAccountFirstAdapter() {
        super(R.layout.apsm_adapter_payment_account_first);
    }


    @Override
    protected void convert(BaseViewHolder helper, ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.ShowFieldsBean item) {
        helper.setText(R.id.ApsmPaymentAccountFirstTypeTv, item.getShow_field())
                .setText(R.id.ApsmPaymentAccountFirstContextTv, item.getShow_value())
                .addOnClickListener(R.id.ApsmPaymentAccountFirstRl);
        // INVISIBLE rather than GONE keeps the image's space, so values line up whether or not the
        // image shows.
        if (TextUtils.equals(item.getType(), "1")) {
            helper.getView(R.id.ApsmPaymentAccountFirstRightImageView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ApsmPaymentAccountFirstRightImageView).setVisibility(View.INVISIBLE);
        }
    }
}
