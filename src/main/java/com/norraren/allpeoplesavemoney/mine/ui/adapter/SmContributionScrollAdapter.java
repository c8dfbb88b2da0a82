/*
 * Renders each contribution entry as one line of text in which '#'-delimited pieces alternate
 * between two colours. It also registers the row container as a clickable child in both branches,
 * so taps reach the host's child-click listener.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionModel;

public class SmContributionScrollAdapter extends BaseSaveMoneyAdapter<SmContributionModel.DataBean.ListBean, BaseViewHolder> {

    private String noNeedColor, needColor;

    public SmContributionScrollAdapter() {
        super(R.layout.adapter_apsm_contribution_scroll_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmContributionModel.DataBean.ListBean item) {
        // Even-indexed pieces get #333333 and odd-indexed pieces #D59247, so text between a pair
        // of marks stands out. "Earn #5# points" gives "Earn " dark, "5" highlighted and " points"
        // dark. String.split drops trailing empty pieces, so a final '#' adds nothing.
        if (item.getDescribe_type().contains("#")) {
            Log.e("x3", "getDescribe_type" + item.getDescribe_type());
            String[] split = item.getDescribe_type().split("#");
            String s = "";
            for (int j = 0; j < split.length; j++) {
                if (j % 2 == 1) {
                    s += "<font color='#D59247'>" + split[j] + "</font>";
                } else {
                    s += "<font color='#333333'>" + split[j] + "</font>";
                }
            }
            helper.setText(R.id.apsmContributionScrollTv, Html.fromHtml(s)).addOnClickListener(R.id.apsmContributionScrollItemRl);
        } else {
            ((TextView) helper.getView(R.id.apsmContributionScrollTv)).setTextColor(Color.parseColor("#333333"));
            // Plain text carries no font tags, which is why the line above sets the dark colour on
            // the view itself instead.
            helper.setText(R.id.apsmContributionScrollTv, item.getDescribe_type()).addOnClickListener(R.id.apsmContributionScrollItemRl);
        }
    }
}
