/*
 * Lists payment types: each row gets its icon loaded by Glide from the bean's icon URL and its
 * type name as text, and the row's main container is registered as a child click target so the
 * adapter's item-child click listener receives taps with the row position.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;

/**
 * 支付方式  Adapter
 */
public class LifePayCostHomePaymemtTypeAdapter extends BaseSaveMoneyAdapter<LifePayCostHomeModle.DataBean.PaymemtTypeBean , BaseViewHolder>{
    public LifePayCostHomePaymemtTypeAdapter() {
        super(R.layout.item_apsm_lifepaycosthome_payment_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifePayCostHomeModle.DataBean.PaymemtTypeBean item) {
        Glide.with(mContext)
                .load(item.getType_icon())
                .into((ImageView) helper.getView(R.id.item_apsm_lifepaycosthome_paymenttype_image));

        helper.setText(R.id.item_apsm_lifepaycosthome_paymenttype_text,item.getType_name())
                .addOnClickListener(R.id.item_apsm_lifepaycosthome_paymenttype_main);

    }
}
