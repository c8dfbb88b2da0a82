/*
 * Renders one invite-income order per row: time, status and goods name, plus total fee and
 * commission with a ￥ prefix and the buyer name after a 下单人： label. Glide then loads the order tag
 * image and the goods image into their views.
 */
package com.prirolix.sousoustore.fragment.commission.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeListModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

/**
 * @Description 我的邀请收益
 */

public class MyInviteIncomeAdapter extends BaseSaveMoneyAdapter<MyInviteIncomeListModel.DataBean.OrderListBean, BaseViewHolder> {
    public MyInviteIncomeAdapter() {
        super(R.layout.adapter_my_invite_income);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyInviteIncomeListModel.DataBean.OrderListBean item) {

        // The appMyInviteIncomeLl container is registered as a child-click view, so taps on it
        // reach the adapter's item-child listener rather than the item listener.
        helper.setText(R.id.appMyOrderItemTimeTv, item.getAdd_time())
                .setText(R.id.appMyOrderItemOrderStatusTv, item.getStatus_desc())
                .setText(R.id.appMyOrderItemNameTv, item.getGoods_name())
                .setText(R.id.appMyOrderPriceTv, "￥" + item.getTotal_fee())
                .setText(R.id.appMyOrderItemOrderNumberTv, "下单人：" + item.getBuy_user_name())
                .setText(R.id.appMyOrderItemCopyTv, "￥" + item.getComm_amount())
                .addOnClickListener(R.id.appMyInviteIncomeLl);
        ImageView tagImageView = helper.getView(R.id.appMyOrderItemOrderTypeTagImageView);
        // Both images load through mContext, so each request is tied to whatever context the
        // adapter runs in.
        Glide.with(mContext).load(item.getOrder_tag_img()).into(tagImageView);
        ImageView headerImageView = helper.getView(R.id.appMyOrderItemHeaderImageView);
        Glide.with(mContext).load(item.getGoods_img()).into(headerImageView);
    }
}
