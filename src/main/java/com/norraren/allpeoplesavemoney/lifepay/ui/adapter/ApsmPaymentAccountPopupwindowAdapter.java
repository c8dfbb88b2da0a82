/*
 * Lists popup options and highlights one: the selected row gets black text and two indicator
 * views, every other row gets grey text and no indicators. Taps on a row's container reach the
 * adapter's child-click listener.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountPopupwindowModel;

public class ApsmPaymentAccountPopupwindowAdapter extends BaseQuickAdapter<ApsmPaymentAccountPopupwindowModel, BaseViewHolder> {
    /**
     * Index of the highlighted row; starts at 0, so the first option is highlighted until told
     * otherwise.
     */
    private int SelectPosition = 0;
    public ApsmPaymentAccountPopupwindowAdapter() {
        super(R.layout.adapter_paymentaccount_popupwindow);
    }

    public void setSelectPosition(int selectPosition){
        this.SelectPosition = selectPosition;
        // Redraws every row, because both the old and the new highlighted row must change; no
        // range check is made.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmPaymentAccountPopupwindowModel item) {
        helper.setText(R.id.AdapterPaymentAccountPopupWindowTv,item.getOption_field())
                .addOnClickListener(R.id.AdapterNewApplyForPopupWindowRl);
        // Compared against the holder's adapter position; for example, after setSelectPosition(2)
        // only row 2 passes, and rows 0, 1 and 3 take the grey, hidden-indicator branch.
        if (SelectPosition==helper.getAdapterPosition()){
            ((TextView)helper.getView(R.id.AdapterPaymentAccountPopupWindowTv)).setTextColor(Color.parseColor("#000000"));
            helper.getView(R.id.AdapterPaymentAccountPopupWindowView).setVisibility(View.VISIBLE);
            helper.getView(R.id.AdapterPaymentAccountPopupWindowBottomView).setVisibility(View.VISIBLE);
        }else {
            ((TextView)helper.getView(R.id.AdapterPaymentAccountPopupWindowTv)).setTextColor(Color.parseColor("#999999"));
            helper.getView(R.id.AdapterPaymentAccountPopupWindowView).setVisibility(View.GONE);
            helper.getView(R.id.AdapterPaymentAccountPopupWindowBottomView).setVisibility(View.GONE);
        }
    }

}
