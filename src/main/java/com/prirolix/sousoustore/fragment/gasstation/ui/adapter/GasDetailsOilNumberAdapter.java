/*
 * Shows oil grade names as selectable buttons sized so four fit across the screen. The one whose
 * adapter position equals the stored selection is highlighted. The host calls setmPosition with
 * the tapped index, which rebinds all rows, so the old highlight is cleared and the new one drawn
 * in a single pass.
 */
package com.prirolix.sousoustore.fragment.gasstation.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStaionDetailsModle;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.baseutils.utils.BaseAllUtils;

public class GasDetailsOilNumberAdapter extends BaseSaveMoneyAdapter<GasStaionDetailsModle.DataBean.OilListBean, BaseViewHolder> {
    /**
     * Starts at -1, below any list index, so no grade is highlighted until setmPosition is called.
     */
    private int mPosition = -1;

    public GasDetailsOilNumberAdapter() {
        super(R.layout.adapter_gasstation_home_type);
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GasStaionDetailsModle.DataBean.OilListBean item) {
        TextView view = helper.getView(R.id.adapter_gasstation_home_typetext);
        // Width is the screen width minus 95 dp, divided by 4 with integer division. Example: on a
        // 1080 px screen where 95 dp is 285 px, (1080 - 285) / 4 = 198 px.
        view.setWidth((BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 95.0F)) / 4);

        // Both branches set colour and background, because a recycled view otherwise keeps the
        // styling of the row it last showed.
        if (mPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.adapter_gasstation_home_typetext, ContextCompat.getColor(mContext, R.color.white))
                    .setBackgroundRes(R.id.adapter_gasstation_home_typetext, R.drawable.apsm_myorder_selectbtn_bg);
        } else {
            helper.setTextColor(R.id.adapter_gasstation_home_typetext, ContextCompat.getColor(mContext, R.color.apsm_000000))
                    .setBackgroundRes(R.id.adapter_gasstation_home_typetext, R.drawable.apsm_myorder_selectbtn_bg_no);
        }
        helper.setText(R.id.adapter_gasstation_home_typetext, item.getOilname())
                .addOnClickListener(R.id.adapter_gasstation_home_typetext);
    }

}
