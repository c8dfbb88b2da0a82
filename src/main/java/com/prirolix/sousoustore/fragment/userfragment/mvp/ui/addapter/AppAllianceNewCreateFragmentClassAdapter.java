/*
 * Lists shop types in a popup by type name and marks one row as selected. SelectPosition, 0 by
 * default, is compared with each holder's adapter position. The matching row shows its top and
 * bottom marker views, and every other row hides them.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateFragmentModel;

/**
 * 申请时弹出的popupwindow的adapter
 */

public class AppAllianceNewCreateFragmentClassAdapter extends BaseQuickAdapter<AppAllianceNewCreateFragmentModel.DataBean.ShopTypeInfoBean, BaseViewHolder> {

    public AppAllianceNewCreateFragmentClassAdapter() {
        super(R.layout.adapter_new_apply_for_popupwindow);
    }

    private int SelectPosition = 0;

    /**
     * Redraws every row so the old selection loses its markers and the new one gains them; for
     * example, moving from 0 to 2 clears row 0 and marks row 2.
     */
    public void setSelectPosition(int selectPosition) {
        SelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AppAllianceNewCreateFragmentModel.DataBean.ShopTypeInfoBean item) {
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
