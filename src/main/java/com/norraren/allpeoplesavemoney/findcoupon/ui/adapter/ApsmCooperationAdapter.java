/*
 * Lists cooperation entries with a name and an image, and highlights one row as selected. The
 * selected index starts at 0 and is changed through setmSelectPosition, which rebinds every row.
 * In convert, the matching row gets the apsm_F66C00 text colour and a visible
 * adapter_apsm_cooperation_view. Every other row gets apsm_333333 and has that view gone. Taps on
 * adapter_apsm_cooperation_cl go to the item-child click listener.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmSearchResultCooperationMobel;

public class ApsmCooperationAdapter extends BaseSaveMoneyAdapter<ApsmSearchResultCooperationMobel.DataBean.WorkListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Layout position of the highlighted row; the default 0 picks the first row, and a value
     * outside the list highlights nothing.
     */
    private int mSelectPosition = 0;

    public ApsmCooperationAdapter(Context mContext) {
        super(R.layout.adapter_apsm_cooperation_ll);

        this.mContext = mContext;
    }

    public void setmSelectPosition(int mSelectPosition){
        this.mSelectPosition = mSelectPosition;
        // A full refresh, so the row that was selected before is also repainted in the normal
        // colour.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmSearchResultCooperationMobel.DataBean.WorkListBean item) {
        helper.setText(R.id.adapter_apsm_cooperation_text,item.getWork_name())
                .addOnClickListener(R.id.adapter_apsm_cooperation_cl);

        loader.displayImage(item.getWork_img(),(ImageView)helper.getView(R.id.adapter_apsm_cooperation_image),options);

        View view = helper.getView(R.id.adapter_apsm_cooperation_view);

        // For example, with mSelectPosition 2 only the row at layout position 2 takes this branch.
        // Layout position counts any header rows, so a header would shift which item matches.
        if (helper.getLayoutPosition() == mSelectPosition){
            helper.setTextColor(R.id.adapter_apsm_cooperation_text, ContextCompat.getColor(mContext,R.color.apsm_F66C00));
            view.setVisibility(View.VISIBLE);
        }else {
            helper.setTextColor(R.id.adapter_apsm_cooperation_text,ContextCompat.getColor(mContext,R.color.apsm_333333));
            view.setVisibility(View.GONE);
        }
    }
}
