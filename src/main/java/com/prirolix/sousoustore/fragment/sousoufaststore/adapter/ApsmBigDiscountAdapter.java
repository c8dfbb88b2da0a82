/*
 * Fills each row of the big-discount list with an entry's title, content and add time, and reports
 * taps on the row's click area through the adapter's child-click listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmBigDiscountBean;

public class ApsmBigDiscountAdapter extends BaseQuickAdapter<ApsmBigDiscountBean.DataBean.ListBean,BaseViewHolder> {
    public ApsmBigDiscountAdapter() {
        super(R.layout.item_apsm_big_discount);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmBigDiscountBean.DataBean.ListBean item) {
        // Only the click id is registered, so taps elsewhere in the row raise no child click.
        helper.setText(R.id.item_apsm_big_discount_name,item.getTitle())
                .setText(R.id.item_apsm_big_discount_mark,item.getContent())
                .setText(R.id.item_apsm_big_discount_time,item.getAdd_time())
                .addOnClickListener(R.id.item_apsm_big_discount_click);
    }
}
