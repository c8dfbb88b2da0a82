/*
 * Lists selectable amounts, each row showing its amount label and saved-money text, with the row
 * container registered as a child click target. The bean's select flag picks one of two background
 * drawables, so changing which bean is selected and rebinding updates the highlight.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.lifepay.model.NewApsmLifePayInfoModel;

public class NewApsmLifePaySelectAdapter extends BaseQuickAdapter<NewApsmLifePayInfoModel.DataBean.MoneyInputCfgBean.ChooseAmountBean,BaseViewHolder> {
    public NewApsmLifePaySelectAdapter() {
        super(R.layout.item_apsm_life_pay_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewApsmLifePayInfoModel.DataBean.MoneyInputCfgBean.ChooseAmountBean item) {
        helper.setText(R.id.item_apsm_life_pay_price,item.getShow_field())
                .setText(R.id.item_apsm_life_pay_discount,item.getShow_save_money())
                .addOnClickListener(R.id.item_apsm_life_pay_rl)
        ;
        // Set the background in both branches so a recycled row drops the highlight of its
        // previous item.
        if (item.isSelect()){

            ((RelativeLayout)helper.getView(R.id.item_apsm_life_pay_rl)).setBackgroundResource(R.drawable.item_select_life_pay_two);
        }else {
            ((RelativeLayout)helper.getView(R.id.item_apsm_life_pay_rl)).setBackgroundResource(R.drawable.item_select_life_pay_one);

        }
    }
}
