/*
 * Binds one contribution record into a row of the adapter_apsm_contribution_details_item layout.
 * Each row shows a signed amount, an optional status badge, a date line and the description.
 * convert runs for each bound item and sets every view each time, so a badge shown or hidden for
 * one item does not carry over to a recycled row.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;

public class SmContributionDetailsItemAdapter extends BaseSaveMoneyAdapter<SmContributionDetailsModel.DataBean.ListBean, BaseViewHolder> {


    public SmContributionDetailsItemAdapter() {
        super(R.layout.adapter_apsm_contribution_details_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmContributionDetailsModel.DataBean.ListBean item) {
        // Consume type "1" gives a "+" prefix, and any other value, null included, gives "-". For
        // example, account "5.00" with type "2" shows "-5.00".
        if (TextUtils.equals("1",item.getConsume_type())){
            ((TextView) helper.getView(R.id.apsmContributionDetailsItemPriceTv)).setText("+"+item.getAccount());
        }else {
            ((TextView) helper.getView(R.id.apsmContributionDetailsItemPriceTv)).setText("-"+item.getAccount());
        }
        TextView contributionDetailsItemTypeTv = (TextView) helper.getView(R.id.apsmContributionDetailsItemTypeTv);
        // Only status "1" and "3" show the badge, each with its own label, text colour and
        // background. Every other status hides it with GONE, so it takes no space in the row.
        if (TextUtils.equals("1", item.getStatus())) {
            contributionDetailsItemTypeTv.setVisibility(View.VISIBLE);
            contributionDetailsItemTypeTv.setText("失效");
            contributionDetailsItemTypeTv.setTextColor(Color.parseColor("#333333"));
            contributionDetailsItemTypeTv.setBackgroundResource(R.drawable.apsm_mine_tx_btn_background_bbbbbb);
        } else if (TextUtils.equals("3", item.getStatus())) {
            contributionDetailsItemTypeTv.setVisibility(View.VISIBLE);
            contributionDetailsItemTypeTv.setText("已结算");
            contributionDetailsItemTypeTv.setTextColor(Color.parseColor("#FFFFFF"));
            contributionDetailsItemTypeTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
        } else {
            contributionDetailsItemTypeTv.setVisibility(View.GONE);
        }
        helper.setText(R.id.apsmContributionDetailsItemTimeTv, "获取日期：" + item.getAdd_time());
        // The description must be non-null here. When it holds '#' marks, each piece is wrapped in
        // the same #333333 font tag and rendered as HTML, so the marks drop out: "a#b" shows as
        // "ab". The text is reset on every pass of the loop, and the last pass leaves the full
        // string.
        if (item.getDescribe_msg().contains("#")) {
            String s = "";
            String[] split = item.getDescribe_msg().split("#");
            for (int j = 0; j < split.length; j++) {
                    s += "<font color='#333333'>" + split[j] + "</font>";
                    helper.setText(R.id.apsmContributionDetailsItemContentTv,Html.fromHtml(s));
            }
        } else {
            helper.setText(R.id.apsmContributionDetailsItemContentTv, item.getDescribe_msg());
        }
    }
}
