/*
 * Binds each order from today's order list into a row of the quick adapter. Each row shows the
 * order number, the time, the paid amount, the expected commission and the status text. The goods
 * name is indented with three transparent characters. Glide loads the goods image and the work
 * icon into the row, and taps on the copy button are reported as child clicks.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;

public class ApsmMakeMoneyTodayOrderAdapter extends BaseQuickAdapter<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean, BaseViewHolder> {
/**
 * Used only as the Glide context for loading images.
 */
Context mContext;
    public ApsmMakeMoneyTodayOrderAdapter(Context context) {
        super(R.layout.item_apsm_today_order_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean item) {
        // addOnClickListener registers the copy button so that taps on it reach the adapter's
        // item-child click listener rather than the row's click listener.
        helper.setText(R.id.item_today_order_number_tv, "订单号  "+item.getOrder_sn())
                .setText(R.id.item_today_order_time, item.getAdd_time())
                .setText(R.id.item_today_order_pay_num, "¥"+item.getTotal_fee())
                .setText(R.id.item_today_order_expected_earnings, "¥"+item.getComm_amount())
                .setText(R.id.item_today_order_statu, item.getStatus_desc())
                .addOnClickListener(R.id.item_today_order_copy_btn);

        // The three-character prefix is later painted transparent, so it takes up space without
        // showing. For example, a goods name "Tea" displays as three blank-width characters
        // followed by "Tea".
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                "缩进缩"+item.getGoods_name());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.TRANSPARENT);//需要设置的样式
        // The span covers positions 0 to 3, which is exactly the prefix, so the goods name itself
        // keeps its normal color.
        ssb.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        TextView item_today_order_name = (TextView)helper.getView(R.id.item_today_order_name);
        item_today_order_name.setText(ssb);

        Glide.with(mContext).load(item.getGoods_img()).into((ImageView)helper.getView(R.id.item_today_order_header));
        // The work detail is dereferenced without a null check, so every item must carry one.
        Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView)helper.getView(R.id.item_today_order_work));
    }
}
