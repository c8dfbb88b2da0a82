/*
 * Binds a list of text options with one selected row: the selected row gets a highlight text color
 * and shows its marker image, while every other row uses a grey text and hides the marker. A
 * caller that handles the row click passes the new index to setSelectPositon, which stores it and
 * redraws every row so the previous selection is cleared.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.ApsmAdapterHeaderSecondNewMyFansModel;

public class ApsmAdapterHeaderSecondNewMyFansAdapter extends BaseSaveMoneyAdapter<ApsmAdapterHeaderSecondNewMyFansModel, BaseViewHolder> {
    /**
     * Index of the highlighted row, compared against each holder's adapter position; starts at 0
     * so the first row is highlighted before any click.
     */
    private int selectPositon = 0;

    public ApsmAdapterHeaderSecondNewMyFansAdapter() {
        super(R.layout.adapter_apsm_header_secondnewmyfans);
    }

    public void setSelectPositon(int selectPositon) {
        this.selectPositon = selectPositon;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmAdapterHeaderSecondNewMyFansModel item) {
        helper.setText(R.id.adapterApsmItemTv, item.getContent())
                .addOnClickListener(R.id.adapterApsmItemRl);
        if (selectPositon == helper.getAdapterPosition()) {
            ((TextView) helper.getView(R.id.adapterApsmItemTv)).setTextColor(Color.parseColor("#F66C00"));
            helper.getView(R.id.adapterApsmItemImageView).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.adapterApsmItemTv)).setTextColor(Color.parseColor("#666666"));
            helper.getView(R.id.adapterApsmItemImageView).setVisibility(View.GONE);
        }
        if (selectPositon == getData().size() - 1) {
            helper.getView(R.id.adapterApsmItemView).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.adapterApsmItemView).setVisibility(View.VISIBLE);
        }
    }
}
