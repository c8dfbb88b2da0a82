/*
 * Binds card record rows showing a description, order number, combined time range and amount, and
 * hides the order number or the money icon based on each item.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmCardRecordBean;

public class SmCardDetailAdapter extends BaseQuickAdapter<SmCardRecordBean.DataBean.DiscountLevelBean, BaseViewHolder> {
    public SmCardDetailAdapter() {
        super(R.layout.item_sm_card_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmCardRecordBean.DataBean.DiscountLevelBean item) {
        helper.setText(R.id.item_card_detail_name, item.getDescribe_msg())
                .setText(R.id.item_card_detail_order_num, item.getOrder_sn())
                .setText(R.id.item_card_detail_time, item.getAdd_time() + "      " + item.getVoild_time())
                .setText(R.id.item_card_detail_money, item.getAccount());
        // A null or empty order number hides its label, so records without an order keep no blank
        // line.
        if (TextUtils.isEmpty(item.getOrder_sn())) {
            helper.getView(R.id.item_card_detail_order_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_card_detail_order_num).setVisibility(View.VISIBLE);
        }
        // Only the string "1" shows the money icon; null or any other value hides it.
        if (TextUtils.equals(item.getIcon_show_status(), "1")) {
            helper.getView(R.id.item_card_detail_money_icon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_card_detail_money_icon).setVisibility(View.GONE);
        }
    }
}
