/*
 * Lists popup choices built from maps, showing each map's "nature_name" value and registering the
 * row as a child click target. A separate size count decides which row hides its divider.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

import java.util.Map;

/**
 * 弹窗列表适配器
 */
public class AppPopupWindowAdapter extends BaseSaveMoneyAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Must equal the number of rows for the last divider to hide; for example, size 4 hides it on
     * position 3. With the default of 1, only position 0 hides it.
     */
    private int size = 1;

    public AppPopupWindowAdapter() {
        super(R.layout.app_popupwindow_adapter);
    }

    public void setSize(int size) {
        this.size = size;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.appElectronicCardTv, item.get("nature_name"))
                .addOnClickListener(R.id.appElectronicCardRl);
        // 最后一项不显示分隔线
        if (size - 1 == helper.getAdapterPosition()) {
            helper.getView(R.id.appElectronicCardView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.appElectronicCardView).setVisibility(View.VISIBLE);
        }
    }
}
