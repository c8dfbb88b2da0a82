/*
 * Binds submitted records into list rows: buyer name, add time formatted from a numeric timestamp,
 * unit price, quantity and total amount, each price line prefixed with its Chinese label. A status
 * label also gets its border drawable, text colour and wording from the record's status code. The
 * share icon's visibility follows the same code. Clicks on the share icon and on the whole row
 * container are registered as child clicks for the hosting screen to handle through the base
 * adapter's listener.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedModel;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class ApsmNewSubmittedAdapter extends BaseSaveMoneyAdapter<ApsmNewSubmittedModel.DataBean, BaseViewHolder> {

    public ApsmNewSubmittedAdapter() {
        super(R.layout.adapter_newsubmitted_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmNewSubmittedModel.DataBean item) {
        // add_time is parsed as a long before formatting; Long.parseLong throws
        // NumberFormatException when it is null, empty or not a plain integer, so such a record
        // cannot be bound.
        helper.setText(R.id.newSubmittedItemNameTv, item.getBuy_user_name())
                .setText(R.id.newSubmittedItemTimeTv, DataUtils.getDateToStringTen(Long.parseLong(item.getAdd_time())))
                .setText(R.id.newSubmittedItemUnitPriceTv, "单价：" + item.getCard_price())
                .setText(R.id.newSubmittedItemNumberTv, "数量：" + item.getCard_num())
                .setText(R.id.newSubmittedItemTotalPricesTv, "总金额：" + item.getTotal_amount())
                .addOnClickListener(R.id.newSubmittedItemShareImageView)
                .addOnClickListener(R.id.newSubmittedItemConstraintLayout);


        // Status codes "1" to "5" each choose a matching stroke drawable, text colour and label:
        // under review, review rejected, awaiting purchase, purchased, revoked. TextUtils.equals
        // accepts a null status without throwing, but a null or any other code matches no branch,
        // so the label and share icon keep whatever a recycled row last set.
        if (TextUtils.equals(item.getStatus(), "1")) {
            helper.setBackgroundRes(R.id.newSubmittedItemStatusTv, R.drawable.spam_solid_wh_corners_1_stroke_f66c00)
                    .setTextColor(R.id.newSubmittedItemStatusTv, ContextCompat.getColor(mContext, R.color.apsm_F66C00));
            helper.setText(R.id.newSubmittedItemStatusTv, "审核中")
                    .setVisible(R.id.newSubmittedItemShareImageView, false);
        } else if (TextUtils.equals(item.getStatus(), "2")) {
            helper.setBackgroundRes(R.id.newSubmittedItemStatusTv, R.drawable.spam_solid_wh_corners_1_stroke_f06b66)

                    .setTextColor(R.id.newSubmittedItemStatusTv, ContextCompat.getColor(mContext, R.color.apsm_F06B66));
            helper.setText(R.id.newSubmittedItemStatusTv, "审核未通过")
                    .setVisible(R.id.newSubmittedItemShareImageView, false);
        } else if (TextUtils.equals(item.getStatus(), "3")) {
            helper.setBackgroundRes(R.id.newSubmittedItemStatusTv, R.drawable.spam_solid_wh_corners_1_stroke_83c06e)

                    .setTextColor(R.id.newSubmittedItemStatusTv, ContextCompat.getColor(mContext, R.color.apsm_83C06E));
            // Only the awaiting-purchase state shows the share icon; each other handled state
            // hides it, so sharing is offered just for records still to be bought.
            helper.setVisible(R.id.newSubmittedItemShareImageView, true)
                    .setText(R.id.newSubmittedItemStatusTv, "待购买");
        } else if (TextUtils.equals(item.getStatus(), "4")) {
            helper.setBackgroundRes(R.id.newSubmittedItemStatusTv, R.drawable.spam_solid_wh_corners_1_stroke_51a4e6)
                    .setTextColor(R.id.newSubmittedItemStatusTv, ContextCompat.getColor(mContext, R.color.apsm_51A4E6));
            helper.setVisible(R.id.newSubmittedItemShareImageView, false)
                    .setText(R.id.newSubmittedItemStatusTv, "已购买");
        } else if (TextUtils.equals(item.getStatus(), "5")) {
            helper.setBackgroundRes(R.id.newSubmittedItemStatusTv, R.drawable.spam_solid_wh_corners_1_stroke_aaaaaa)
                    .setTextColor(R.id.newSubmittedItemStatusTv, ContextCompat.getColor(mContext, R.color.apsm_AAAAAA));
            helper.setVisible(R.id.newSubmittedItemShareImageView, false)
                    .setText(R.id.newSubmittedItemStatusTv, "已撤销");
        }
    }

    private void setStatusColor(TextView mTextView, String color, String content) {
        GradientDrawable drawable = (GradientDrawable) mTextView.getBackground();
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setCornerRadius(DensityUtil.dip2px(mContext, 5));
        drawable.setStroke(DensityUtil.dip2px(mContext, 1), Color.parseColor(color));
        mTextView.setTextColor(Color.parseColor(color));
    }
}
