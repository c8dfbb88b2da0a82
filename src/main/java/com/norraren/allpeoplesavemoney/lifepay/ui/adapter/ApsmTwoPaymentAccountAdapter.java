/*
 * Binds each other-service bean to a row: Glide loads its icon URL into the image, the text shows
 * its type name, and the row container is registered as a child click target so taps reach the
 * adapter's item-child click listener along with the row position.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

public class ApsmTwoPaymentAccountAdapter extends BaseSaveMoneyAdapter<ApsmSelectInstitutionModel.DataBean.OtherServicesBean, BaseViewHolder> {

    public ApsmTwoPaymentAccountAdapter() {
        super(R.layout.adapter_apsm_two_payment_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmSelectInstitutionModel.DataBean.OtherServicesBean item) {
        Glide.with(mContext)
                .load(item.getType_icon())
                .into((ImageView)helper.getView(R.id.apsmTwoFirstBottomBtnImageView));

        helper.setText(R.id.apsmTwoFirstBottomBtnTv,item.getType_name())
                .addOnClickListener(R.id.apsmTwoFirstBottomBtnLl);
    }
}
