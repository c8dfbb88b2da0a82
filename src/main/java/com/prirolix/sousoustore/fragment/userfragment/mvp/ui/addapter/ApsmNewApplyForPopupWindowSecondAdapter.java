/*
 * Binds recommender-type entries into a popup list, showing each type name and marking one
 * selected row by making its top and bottom views visible while hiding them on every other row.
 * The owner changes the selection through setSelectPosition. Taps on each row's container reach it
 * as child clicks through the BaseQuickAdapter listener mechanism.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.mine.model.ApsmNewApplyForModel;

public class ApsmNewApplyForPopupWindowSecondAdapter extends BaseQuickAdapter<ApsmNewApplyForModel.DataBean.RecommenderTypeInfoBean, BaseViewHolder> {
    /**
     * Index of the marked row; starting at 0 marks the first row before setSelectPosition is ever
     * called.
     */
    private int SelectPosition = 0;

    public void setSelectPosition(int selectPosition) {
        SelectPosition = selectPosition;
        // A full rebind is needed so the previously marked row hides its views as the new one
        // shows them; the index is not range-checked, so a value outside the list marks no row.
        notifyDataSetChanged();
    }

    public ApsmNewApplyForPopupWindowSecondAdapter() {
        super(R.layout.adapter_new_apply_for_popupwindow);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmNewApplyForModel.DataBean.RecommenderTypeInfoBean item) {
        helper.setText(R.id.AdapterNewApplyForPopupWindowTv, item.getType_name())
                .addOnClickListener(R.id.AdapterNewApplyForPopupWindowRl);
        if (SelectPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.AdapterNewApplyForPopupWindowTopView).setVisibility(View.VISIBLE);
            helper.getView(R.id.AdapterNewApplyForPopupWindowBottomView).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.AdapterNewApplyForPopupWindowTopView).setVisibility(View.GONE);
            helper.getView(R.id.AdapterNewApplyForPopupWindowBottomView).setVisibility(View.GONE);
        }
    }
}
