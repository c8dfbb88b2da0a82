/*
 * Lists card types for an application popup by type name and highlights one row. SelectPosition
 * starts at 0, so the first row is marked until setSelectPosition changes it. The row whose
 * adapter position matches shows its top and bottom views, and the rest hide them.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.mine.model.ApsmNewApplyForModel;

/**
 * 申请时弹出的popupwindow的adapter
 */

public class ApsmNewApplyForPopupWindowAdapter extends BaseQuickAdapter<ApsmNewApplyForModel.DataBean.CardTypeInfoBean, BaseViewHolder> {

    public ApsmNewApplyForPopupWindowAdapter() {
        super(R.layout.adapter_new_apply_for_popupwindow);
    }

    private int SelectPosition = 0;

    /**
     * Calls notifyDataSetChanged so every row rebinds against the new index. A value past the last
     * row leaves no row marked.
     */
    public void setSelectPosition(int selectPosition) {
        SelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApsmNewApplyForModel.DataBean.CardTypeInfoBean item) {
        helper.setText(R.id.AdapterNewApplyForPopupWindowTv, item.getType_name())
                .addOnClickListener(R.id.AdapterNewApplyForPopupWindowRl);
        if (SelectPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.AdapterNewApplyForPopupWindowTopView).setVisibility(View.VISIBLE);
            helper.getView(R.id.AdapterNewApplyForPopupWindowBottomView).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.AdapterNewApplyForPopupWindowTopView).setVisibility(View.GONE);
            helper.getView(R.id.AdapterNewApplyForPopupWindowBottomView).setVisibility(View.GONE);
        }
    }
}
