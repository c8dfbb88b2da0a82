/*
 * Binds shop-card record rows that show the add time, main code and user mobile, striped by layout
 * position.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmShopCardRecordBean;

public class ApsmShopCardRecordAdapter extends BaseQuickAdapter<ApsmShopCardRecordBean.DataBean.MvdataListBean, BaseViewHolder> {


    public ApsmShopCardRecordAdapter() {
        super(R.layout.item_apsm_shop_card_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmShopCardRecordBean.DataBean.MvdataListBean item) {
        helper.setText(R.id.item_shop_card_record_time, item.getAdd_time())
                .setText(R.id.item_shop_card_record_name, item.getMain_code())
                .setText(R.id.item_shop_card_record_num, item.getUser_mobile());

        // Even positions are grey #F5F5F5 and odd ones white; both colours are set because row
        // views are reused.
        if(helper.getLayoutPosition() %2 == 0){
            helper.getView(R.id.item_shop_card_record_bg).setBackgroundColor(Color.parseColor("#F5F5F5"));
        }else{
            helper.getView(R.id.item_shop_card_record_bg).setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
