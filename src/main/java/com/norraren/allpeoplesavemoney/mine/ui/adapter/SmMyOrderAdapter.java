/*
 * Binds each order row from an OrderListBean: text fields, Glide image loads, and show-or-hide
 * rules for the badge, type icon, savings, red-packet and quantity areas. Click ids are only
 * registered here, so the page's child-click listener decides what each tap does.
 * SmMyPurchaseOrderAdapter reuses the same layout, so renaming its ids affects both adapters.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.baseutils.utils.BaseAllUtils;

/**
 * 省钱生活的订单列表。复制订单号、PLUS 标记和整行三个子控件的点击交给 OnItemChildClickListener。
 * allOrder 为 true（全部订单，show_type 2）时显示下单商品区，否则（我的订单）隐藏。
 */
public class SmMyOrderAdapter extends BaseSaveMoneyAdapter<SmMyOrderModel.DataBean.OrderListBean, BaseViewHolder> {

    /**
     * Defaults to false, so until setAllOrder is called rows bind in my-orders mode with the
     * shopping block hidden.
     */
    private boolean allOrder = false;

    public SmMyOrderAdapter() {
        super(R.layout.adapter_apsm_new_allmyorder_item);
    }

    /**
     * 切换“全部订单 / 我的订单”的显示方式，已显示的行一起刷新。
     */
    public void setAllOrder(boolean allOrder) {
        this.allOrder = allOrder;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderModel.DataBean.OrderListBean item) {
        // setGone(id, true) makes a view VISIBLE and false makes it GONE. Every text is set on
        // each bind because holders are recycled; a field left unset would keep an earlier order's
        // value.
        helper.setGone(R.id.apsm_myorder_item_shopping_ll, allOrder)
                .setText(R.id.apsmMyOrderItemOrderNumberTv, "订单号 " + item.getOrder_sn())
                .setText(R.id.apsmMyOrderItemOrderStatusTv, item.getStatus_desc())
                .setText(R.id.apsmMyOrderItemNameTv, item.getGoods_name())
                .setText(R.id.apsmMyOrderPriceTv, "￥" + item.getTotal_fee())
                .setText(R.id.apsmMyOrderItemTimeTv, item.getAdd_time())
                .setText(R.id.apsmMyOrderCanGetRedBagMoneyTv, "￥" + item.getComm_amount())
                .setText(R.id.apsmMyOrderCanGetRedBagMoneyTvhint, item.getComm_msg())
                .setText(R.id.apsmMyOrderCanGetSaveMoneyTv, "￥" + item.getCoupon_discount())
                .setText(R.id.apsmMyOrderCanGetSaveMoneyTvhint, item.getCoupon_msg())
                .addOnClickListener(R.id.apsmMyOrderItemCopyTv)
                .addOnClickListener(R.id.apsMyOrderAllOrderPlusImageView)
                .addOnClickListener(R.id.apsmMyOrderItemLl);

        // PLUS 订单才显示 PLUS 标记，点它弹出说明
        helper.setGone(R.id.apsMyOrderAllOrderPlusImageView, TextUtils.equals("1", item.getIs_plus()));

        Glide.with(mContext).load(item.getOrder_tag_img()).into((ImageView) helper.getView(R.id.apsmMyOrderItemorder_typetag));

        // 业务类型小图标，没有就隐藏
        String typeIcon = item.getWork_detail() == null ? null : item.getWork_detail().getIcon_2();
        // Both branches set visibility because rows are recycled; without the hide branch, an
        // order with no icon would keep the one shown for an earlier order.
        if (TextUtils.isEmpty(typeIcon)) {
            helper.setGone(R.id.apsmMyOrderItemTypeImageView, false);
        } else {
            helper.setGone(R.id.apsmMyOrderItemTypeImageView, true);
            Glide.with(mContext).load(typeIcon).into((ImageView) helper.getView(R.id.apsmMyOrderItemTypeImageView));
        }

        // The 5 dp corner radius goes through dip2px, so the rounding looks the same on every
        // screen density.
        Glide.with(mContext)
                .load(item.getGoods_img())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(BaseAllUtils.dip2px(mContext, 5))))
                .into((ImageView) helper.getView(R.id.apsmMyOrderItemHeaderImageView));

        // 省钱金额为 0 时不显示省钱区；红包区有金额才显示
        boolean showSave = !TextUtils.isEmpty(item.getCoupon_discount()) && Double.parseDouble(item.getCoupon_discount()) != 0;
        // The emptiness test runs first, so parseDouble never gets null or an empty string; "0.00"
        // hides the savings area and "3.5" shows it. The bottom strip stays while either area is
        // shown and goes only when both are hidden.
        helper.setGone(R.id.apsmMyOrderCanGetSaveMoneyRl, showSave);
        // Unlike showSave, this tests only for text, so an amount of "0" still shows the
        // red-packet area.
        helper.setGone(R.id.apsmMyOrderCanGetRl, !TextUtils.isEmpty(item.getComm_amount()));
        helper.setGone(R.id.apsmMyOrderListBottomRl, showSave || !TextUtils.isEmpty(item.getComm_amount()));

        // 石油快充（work_type 9）显示充值数量
        if (item.getWork_detail() != null && TextUtils.equals(item.getWork_detail().getWork_type(), "9")) {
            // The else branch hides the quantity view again for recycled rows of other types.
            helper.setGone(R.id.apsmMyOrderItem_petroleum, true).setText(R.id.apsmMyOrderItem_petroleum, item.getQuantity_desc());
        } else {
            helper.setGone(R.id.apsmMyOrderItem_petroleum, false);
        }
    }
}
