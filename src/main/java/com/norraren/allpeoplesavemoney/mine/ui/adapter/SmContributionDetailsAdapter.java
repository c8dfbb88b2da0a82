/*
 * Shows one text label per row, taken from a separately supplied string list by adapter position
 * rather than from the row item passed to convert. Nothing is bound until setItemList has supplied
 * a non-null list, and setList supplies the labels; both setters refresh all rows.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class SmContributionDetailsAdapter extends BaseSaveMoneyAdapter<String, BaseViewHolder> {
    private List<String> list = new ArrayList<>();
    private List<SmContributionDetailsModel.DataBean.ListBean> itemList;
    private Context mContext;

    public void setItemList(List<SmContributionDetailsModel.DataBean.ListBean> list) {
        this.itemList = list;
        notifyDataSetChanged();
    }

    public SmContributionDetailsAdapter() {
        super(R.layout.adapter_apsm_contribution_details);
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (itemList != null) {
            // Rows beyond the end of the label list keep whatever text the recycled view already
            // had, since no text is set for them.
            if (helper.getAdapterPosition() < list.size()) {
                helper.setText(R.id.apsmContributionDetailsAdapterTv, list.get(helper.getAdapterPosition()));
            }
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
        }
    }
}
