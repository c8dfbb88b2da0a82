/*
 * Binds requirement rows whose main text may carry #-delimited highlights, plus an optional
 * right-hand label shown only when str1 is not empty.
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
import com.norraren.allpeoplesavemoney.mine.model.SmContributionModel;

public class SmContributionAdapter extends BaseSaveMoneyAdapter<SmContributionModel.DataBean.RequireListBean, BaseViewHolder> {
    private String needColor;
    private String noNeedColor;

    public SmContributionAdapter() {
        super(R.layout.adapter_contribution_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmContributionModel.DataBean.RequireListBean item) {
        // Splits on '#', colors odd-numbered segments with the highlight color and even ones with
        // the body color, then renders the assembled HTML. For example, "Invite #3# friends"
        // splits into "Invite ", "3" and " friends", and only "3" is highlighted. The text is set
        // on each loop pass, so the final pass shows the whole string. Segment text goes into the
        // HTML as is, so markup characters in it are parsed.
        if (item.getStr().contains("#")) {
            String description = "";
            String[] descTexts = item.getStr().split("#");
            for (int i = 0; i < descTexts.length; i++) {
                String text = descTexts[i];
                if (i % 2 == 1) {
                    description += "<font color='#D59247'>" + text + "</font>";
                } else {
                    description += "<font color='#333333'>" + text + "</font>";
                }
                helper.setText(R.id.adapterContributionItemTv, Html.fromHtml(description));
            }
        } else {
            helper.setText(R.id.adapterContributionItemTv, item.getStr());
        }
        if (TextUtils.isEmpty(item.getStr1())) {
            helper.getView(R.id.adapterContributionItemRightTv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.adapterContributionItemRightTv).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.adapterContributionItemRightTv)).setTextColor(Color.parseColor("#333333"));
            ((TextView) helper.getView(R.id.adapterContributionItemRightTv)).setText(item.getStr1());
        }
    }
}
