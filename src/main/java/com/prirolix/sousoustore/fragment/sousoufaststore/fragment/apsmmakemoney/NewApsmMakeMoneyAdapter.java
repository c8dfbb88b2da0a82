/*
 * Turns each recent-order entry into one row of the order list. convert() fills the texts,
 * registers the copy button as a child click, and loads three images through Glide. Copy handling
 * is left to whoever registers an item-child click listener on the adapter.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment.apsmmakemoney;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewApsmMakeMoneyModel;

public class NewApsmMakeMoneyAdapter extends BaseQuickAdapter<NewApsmMakeMoneyModel.DataBean.LastOrderListBean, BaseViewHolder> {
    public NewApsmMakeMoneyAdapter() {
        // Every row is inflated from this single layout, so each view id used in convert() must
        // exist in it.
        super(R.layout.item_apsm_today_order_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewApsmMakeMoneyModel.DataBean.LastOrderListBean item) {
        // Amounts are shown as given, with only a "¥" prefix, so a total_fee of "12.50" shows as
        // "¥12.50". A null work detail throws here, before any image is loaded.
        helper.setText(R.id.item_today_order_number_tv, "订单号  " + item.getOrder_sn())
                .setText(R.id.item_today_order_time, item.getAdd_time())
                .setText(R.id.item_today_order_pay_num, "¥" + item.getTotal_fee())
                .setText(R.id.item_today_order_expected_earnings, "¥" + item.getComm_amount())
                .setText(R.id.item_today_order_statu, item.getStatus_desc())
                .setText(R.id.item_today_order_work_name, item.getWork_detail().getWork_name())
                .setText(R.id.item_today_order_name, item.getGoods_name())
                .addOnClickListener(R.id.item_today_order_copy_btn);
        // Glide loads each image asynchronously into a recycled view, replacing the image left
        // from an earlier row.
        Glide.with(mContext).load(item.getGoods_img()).into((ImageView) helper.getView(R.id.item_today_order_header));
        Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.item_today_order_work));
        Glide.with(mContext).load(item.getWork_detail().getWork_img()).into((ImageView) helper.getView(R.id.item_today_order_work_img));
    }
}
