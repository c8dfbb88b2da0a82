/*
 * Binds card-purchase orders into the order-row layout shared with SmMyOrderAdapter, using only
 * the fields a card order has.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmMyPurchaseOrderModel;

/**
 * 我的购卡订单列表，沿用订单行布局。点整行（子控件点击）去查看物流。
 */
public class SmMyPurchaseOrderAdapter extends BaseQuickAdapter<SmMyPurchaseOrderModel.DataBean, BaseViewHolder> {

    public SmMyPurchaseOrderAdapter() {
        super(R.layout.adapter_apsm_new_allmyorder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyPurchaseOrderModel.DataBean item) {
        // Because the layout is shared, every section this row does not use is hidden on each
        // bind, and the shopping block is shown. The price line is plain text, so price 199 with
        // buy_num 2 reads ￥199 x2; only the whole-row id is registered for child clicks.
        helper.setText(R.id.apsmMyOrderItemOrderNumberTv, "订单号 " + item.getOrder_sn())
                .setText(R.id.apsmMyOrderItemOrderStatusTv, item.getStatus_desc())
                .setText(R.id.apsmMyOrderItemNameTv, item.getCard_title())
                .setText(R.id.apsmMyOrderPriceTv, "￥" + item.getCard_price() + " x" + item.getBuy_num())
                .setText(R.id.apsmMyOrderItemTimeTv, item.getAdd_time())
                .setGone(R.id.apsm_myorder_item_shopping_ll, true)
                .setGone(R.id.apsmMyOrderListBottomRl, false)
                .setGone(R.id.apsMyOrderAllOrderPlusImageView, false)
                .setGone(R.id.apsmMyOrderItemCopyTv, false)
                .setGone(R.id.apsmMyOrderItemTypeImageView, false)
                .setGone(R.id.apsmMyOrderItem_petroleum, false)
                .addOnClickListener(R.id.apsmMyOrderItemLl);
        // Loaded without the rounded-corner transform that SmMyOrderAdapter applies to the same
        // view.
        Glide.with(mContext).load(item.getCard_img()).into((ImageView) helper.getView(R.id.apsmMyOrderItemHeaderImageView));
    }
}
