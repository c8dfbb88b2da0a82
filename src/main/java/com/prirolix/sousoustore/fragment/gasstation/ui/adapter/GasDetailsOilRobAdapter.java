/*
 * Shows plain strings as selectable buttons sized so four fit across the screen. The string at the
 * stored selection index gets the white-on-selected style. setmPosition stores the tapped index
 * and rebinds every row so only that one stays highlighted. Taps on the text view are reported
 * through the item-child click listener.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.baseutils.utils.BaseAllUtils;

public class GasDetailsOilRobAdapter extends BaseSaveMoneyAdapter<String, BaseViewHolder> {
    /**
     * -1 is below any list index, so no option is highlighted until setmPosition runs.
     */
    private int mPosition = -1;

    public GasDetailsOilRobAdapter() {
        super(R.layout.adapter_gasstation_home_type);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView view = helper.getView(R.id.adapter_gasstation_home_typetext);
        // Example: on a 1080 px screen where 95 dp is 285 px, each button is (1080 - 285) / 4 =
        // 198 px wide.
        view.setWidth((BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 95.0F)) / 4);

        // The selected and unselected styles are both applied explicitly so a recycled view drops
        // its earlier highlight.
        if (mPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.adapter_gasstation_home_typetext, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.adapter_gasstation_home_typetext, R.drawable.apsm_myorder_selectbtn_bg);
        } else {
            helper.setTextColor(R.id.adapter_gasstation_home_typetext, ContextCompat.getColor(mContext, R.color.apsm_000000))
                    .setBackgroundRes(R.id.adapter_gasstation_home_typetext, R.drawable.apsm_myorder_selectbtn_bg_no);
        }
        // The string itself is the label. The click registration lets the host learn which option
        // was tapped.
        helper.setText(R.id.adapter_gasstation_home_typetext, item)
                .addOnClickListener(R.id.adapter_gasstation_home_typetext);
    }

}
