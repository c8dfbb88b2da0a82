/*
 * Fills one order row of a RecyclerView from an order item: text fields, three Glide image loads
 * and three child click targets whose taps go to the adapter's child-click listener. The goods
 * name gets a transparent text indent only when the work detail has a type icon. The header image
 * size depends on the work type. The saving and red-bag blocks are shown or hidden, and resized,
 * from the coupon discount and commission amounts.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter;

import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.baseutils.utils.BaseAllUtils;

//省钱生活的全部订单适配器
public class SmNewAllMyOrderAdapter extends BaseSaveMoneyAdapter<SmMyOrderModel.DataBean.OrderListBean, BaseViewHolder> {
    /**
     * The base adapter inflates this layout for every row; convert then rebinds a recycled row to
     * each item.
     */
    public SmNewAllMyOrderAdapter() {
        super(R.layout.adapter_apsm_new_allmyorder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SmMyOrderModel.DataBean.OrderListBean item) {
        // In this BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it
        // GONE. Amounts are the raw strings from the item with a "￥" put in front.
        helper.setGone(R.id.apsm_myorder_item_shopping_ll, true)
                .setText(R.id.apsmMyOrderItemOrderNumberTv, "订单号 " + item.getOrder_sn())
                .setText(R.id.apsmMyOrderItemOrderStatusTv, item.getStatus_desc())
                .setText(R.id.apsmMyOrderPriceTv, "￥" + item.getTotal_fee())
                .setText(R.id.apsmMyOrderItemTimeTv, item.getAdd_time())
                .setText(R.id.apsmMyOrderCanGetRedBagMoneyTv, "￥" + item.getComm_amount())
                .setText(R.id.apsmMyOrderCanGetRedBagMoneyTvhint, item.getComm_msg())
                .setText(R.id.apsmMyOrderCanGetSaveMoneyTv, "￥" + item.getCoupon_discount())
                .setText(R.id.apsmMyOrderCanGetSaveMoneyTvhint, item.getCoupon_msg())
                .addOnClickListener(R.id.apsmMyOrderItemCopyTv)
                .addOnClickListener(R.id.apsMyOrderAllOrderPlusImageView)
                .addOnClickListener(R.id.apsmMyOrderItemLl);

        // The order tag image is loaded for every item, whatever its type.
        Glide.with(mContext)
                .load(item.getOrder_tag_img())
                .into((ImageView) helper.getView(R.id.apsmMyOrderItemorder_typetag));


        // Every item needs a non-null work detail, since it is read here with no check. With no
        // icon, the type image is hidden and the name is shown with no indent.
        if(TextUtils.isEmpty(item.getWork_detail().getIcon_2())){
            helper.setGone(R.id.apsmMyOrderItemTypeImageView, false);
            helper.setText(R.id.apsmMyOrderItemNameTv, item.getGoods_name());

        }else{ Glide.with(mContext)
                .load(item.getWork_detail().getIcon_2())
                .into((ImageView) helper.getView(R.id.apsmMyOrderItemTypeImageView));
            // The icon is shown, and the transparent prefix below pushes the name right by a few
            // invisible characters.
            helper.setGone(R.id.apsmMyOrderItemTypeImageView, true);

            // The prefix grows with work_name length. For length 2, "缩进 " is 3 chars and span 0..3
            // hides it. For length 3, the prefix is 4 chars (span 0..4), and for length 4 it is 5
            // chars (span 0..5). Any other length shows the name with no prefix.
            if (item.getWork_detail().getWork_name().length() == 2){
                SpannableStringBuilder style= new SpannableStringBuilder("缩进 " + item.getGoods_name());
                style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,3,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.apsmMyOrderItemNameTv, style);
            }else if (item.getWork_detail().getWork_name().length() == 3){
                SpannableStringBuilder style= new SpannableStringBuilder("缩进缩 " + item.getGoods_name());
                style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,4,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.apsmMyOrderItemNameTv, style);
            }else if (item.getWork_detail().getWork_name().length() == 4){
                SpannableStringBuilder style= new SpannableStringBuilder("缩进缩进 " + item.getGoods_name());
                style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,5,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.apsmMyOrderItemNameTv, style);
            }else {
                helper.setText(R.id.apsmMyOrderItemNameTv, item.getGoods_name());
            }
        }


        // Rows are recycled, so both branches below always set the size rather than leaving an
        // earlier row's value.
        ImageView imageView = helper.getView(R.id.apsmMyOrderItemHeaderImageView);

        // The cast needs the header image's parent to be a RelativeLayout; dip2px turns dp into
        // pixels for the device density.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        if (TextUtils.equals(item.getWork_detail().getWork_type(), "5")
                || TextUtils.equals(item.getWork_detail().getWork_type(), "11")
                || TextUtils.equals( item.getWork_detail().getWork_type(), "14")
                ){
            // Work types "5", "11" and "14" get a 34dp square; any other type, null included, gets
            // 60dp.
            linearParams.width = BaseAllUtils.dip2px(mContext, 34);
            linearParams.height = BaseAllUtils.dip2px(mContext,34);
        }else {
            linearParams.width =  BaseAllUtils.dip2px(mContext, 60);
            linearParams.height = BaseAllUtils.dip2px(mContext,60);
        }

        // Setting the params again is what makes the view lay out at the new size.
        imageView.setLayoutParams(linearParams);


        // The goods image is clipped to 5dp rounded corners.
        Glide.with(mContext)
                .load(item.getGoods_img())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners( BaseAllUtils.dip2px(mContext,5))))
                .into((ImageView) helper.getView(R.id.apsmMyOrderItemHeaderImageView));

        helper.getView(R.id.apsmMyOrderListBottomRl).setVisibility(View.VISIBLE);



        // coupon_discount must be a numeric string, or parseDouble throws. "0" or "0.00" hides the
        // saving block; "3.5" shows it at wrap-content width.
        if (!TextUtils.isEmpty(item.getCoupon_discount())) {
            if (Double.parseDouble(item.getCoupon_discount()) == 0) {
                helper.setGone(R.id.apsmMyOrderCanGetSaveMoneyRl, false);//省钱
            } else {
                ConstraintLayout constraintLayout = helper.getView(R.id.apsmMyOrderCanGetSaveMoneyRl);
                ConstraintLayout.LayoutParams linearParams1 = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();

                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                linearParams1.width = -2;

                constraintLayout.setLayoutParams(linearParams1);
                helper.setGone(R.id.apsmMyOrderCanGetSaveMoneyRl, true);//省钱
            }

        }
        // Width 0 is ConstraintLayout's match-constraints, so the red-bag block sizes from its
        // constraints when the saving block is hidden. Example: coupon "0" gives width 0; coupon
        // "2" or empty gives -2, wrap content.
        if (!TextUtils.isEmpty(item.getComm_amount())) {
            ConstraintLayout constraintLayout = helper.getView(R.id.apsmMyOrderCanGetRl);
            ConstraintLayout.LayoutParams linearParams1 = (ConstraintLayout.LayoutParams) constraintLayout.getLayoutParams();
            if (!TextUtils.isEmpty(item.getCoupon_discount()) && Double.parseDouble(item.getCoupon_discount()) == 0) {
                linearParams1.width = 0;
                constraintLayout.setLayoutParams(linearParams1);
            } else {
                linearParams1.width = -2;
                constraintLayout.setLayoutParams(linearParams1);
            }
            helper.setGone(R.id.apsmMyOrderCanGetRl, true);//红包
        }

        //石油快充的 work_type 为 9
        if(TextUtils.equals(item.getWork_detail().getWork_type(),"9")){
            // Any other work type hides the quantity line, so a recycled row doesn't keep it.
            helper.setGone(R.id.apsmMyOrderItem_petroleum,true).setText(R.id.apsmMyOrderItem_petroleum,item.getQuantity_desc());
        }else{
            helper.setGone(R.id.apsmMyOrderItem_petroleum,false);
        }
    }
}
