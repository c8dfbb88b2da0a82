/*
 * Binds each order of the my-order model into one earnings detail row showing time, amount and a
 * type icon. The icon show status chooses between two row layouts. One has a second name and time
 * plus the order number, and the other has an optional doubled badge. A tag before the name shows
 * a lost message or a balance message. The name text starts with a transparent prefix whose length
 * fits that tag.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;

/**
 * 明细提现
 */
public class SmWithdrawDepositAdapter extends BaseSaveMoneyAdapter<SmMyOrderModel.DataBean.OrderListBean, BaseViewHolder> {
    public SmWithdrawDepositAdapter() {
        super(R.layout.adapter_apsm_withdraw_deposit);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderModel.DataBean.OrderListBean item) {
        // Both time views get the same add_time because only one of the pair is visible per row;
        // the amount shows as +￥ followed by comm_amount, e.g. +￥1.50.
        helper.setText(R.id.apsmWithdrawDepositItemTimeTv, item.getAdd_time())
                .setText(R.id.apsmWithdrawDepositItemSecondTimeTv, item.getAdd_time())
                .setText(R.id.apsmWithdrawDepositItemPriceTv, "+￥"+ item.getComm_amount());

        // loader and options come from the base adapter, and work_detail must be non-null here.
        loader.displayImage(item.getWork_detail().getIcon_2(), (ImageView) helper.getView(R.id.apsmWithdrawDepositItemTypeImageView), options);

        // Each branch sets every view it touches to VISIBLE or GONE, since rows are reused and
        // would otherwise keep the last item's visibility; the order number is shown only when
        // icon_show_status is "1".
        if (TextUtils.equals("1",item.getIcon_show_status())){
            helper.getView(R.id.apsmWithdrawDepositItemNameTv).setVisibility(View.GONE);
            helper.getView(R.id.apsmWithdrawDepositItemTimeTv).setVisibility(View.GONE);

            helper.getView(R.id.apsmWithdrawDepositItemNameSecondTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.apsmWithdrawDepositItemSecondTimeTv).setVisibility(View.VISIBLE);

            helper.getView(R.id.apsmWithdrawDepositItemDoubleImageView).setVisibility(View.VISIBLE);
            helper.getView(R.id.apsmWithdrawDepositItemOrderNumberTv).setVisibility(View.VISIBLE);
            helper.setText(R.id.apsmWithdrawDepositItemOrderNumberTv,"订单号：" +item.getOrder_sn());
            helper.getView(R.id.apsmWithdrawDepositItemDoubleImageView).setBackgroundResource(R.mipmap.apsm_withdrawdeposit_item_iamgeview);
        }else {
            helper.getView(R.id.apsmWithdrawDepositItemNameTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.apsmWithdrawDepositItemNameSecondTv).setVisibility(View.GONE);

            helper.getView(R.id.apsmWithdrawDepositItemTimeTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.apsmWithdrawDepositItemSecondTimeTv).setVisibility(View.GONE);

            helper.getView(R.id.apsmWithdrawDepositItemOrderNumberTv).setVisibility(View.GONE);
            // In this layout the badge appears only when is_double is "1", and it uses a different
            // image from the other layout.
            if (TextUtils.equals("1",item.getIs_double())){
                helper.getView(R.id.apsmWithdrawDepositItemDoubleImageView).setVisibility(View.VISIBLE);
                helper.getView(R.id.apsmWithdrawDepositItemDoubleImageView).setBackgroundResource(R.mipmap.apsm_myredbag_double_already_imageview);
            }else {
                helper.getView(R.id.apsmWithdrawDepositItemDoubleImageView).setVisibility(View.GONE);
            }
        }
        // 透明的占位字符，给名称前的标签留出缩进
        if (!TextUtils.isEmpty(item.getLose_msg())){
            helper.getView(R.id.apsmWithdrawDepositItemInvalidTv).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemInvalidTv)).setText("失效");
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩进缩"+item.getGoods_name());
            ForegroundColorSpan blankSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            // The span end must equal the prefix length, here 5 for the five-character prefix, so
            // the whole prefix is hidden and none of the name is tinted.
            builder.setSpan(blankSpan,0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemInvalidTv)).setBackgroundResource(R.drawable.apsm_mine_tx_btn_background_bbbbbb);
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemNameTv)).setText(builder);
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemNameSecondTv)).setText(builder);
        }else {
            // With no tag the prefix is three characters (span 0 to 3); with a balance_msg tag it
            // is six (span 0 to 6), and the tag shows balance_msg on its own background.
            SpannableStringBuilder builder ;
            if (TextUtils.isEmpty(item.getBalance_msg())){
                builder = new SpannableStringBuilder("缩进缩"+item.getGoods_name());
                ForegroundColorSpan blankSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                builder.setSpan(blankSpan,0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.getView(R.id.apsmWithdrawDepositItemInvalidTv).setVisibility(View.GONE);
            }else {
                builder = new SpannableStringBuilder("缩进缩进缩进"+item.getGoods_name());
                ForegroundColorSpan blankSpan = new ForegroundColorSpan(Color.TRANSPARENT);
                builder.setSpan(blankSpan,0, 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.getView(R.id.apsmWithdrawDepositItemInvalidTv).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.apsmWithdrawDepositItemInvalidTv)).setText(item.getBalance_msg());
                ((TextView) helper.getView(R.id.apsmWithdrawDepositItemInvalidTv)).setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
            }
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemNameTv)).setText(builder);
            ((TextView) helper.getView(R.id.apsmWithdrawDepositItemNameSecondTv)).setText(builder);

        }

    }
}
