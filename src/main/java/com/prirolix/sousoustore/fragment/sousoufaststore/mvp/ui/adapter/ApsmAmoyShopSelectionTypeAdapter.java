/*
 * Renders a row of sort-name tabs in a RecyclerView, sizing each tab so at most five share the
 * screen width, and marks one tab with larger text and a visible indicator. Taps on a tab's layout
 * are registered as child clicks, and the owner moves the highlight with setSelectPosition.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionSortListModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.baseutils.utils.BaseAllUtils;

public class ApsmAmoyShopSelectionTypeAdapter extends BaseSaveMoneyAdapter<ApsmAmoyShopSelectionSortListModel.DataBean.SortListBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted tab; it starts at 0, so the first tab is highlighted
     * before any call.
     */
    private int selectPosition =0;
    /**
     * Redraws every row, because both the old and the new selected tab must change style.
     */
    public void setSelectPosition(int i) {
        this.selectPosition = i;
        notifyDataSetChanged();//刷新
    }
    public ApsmAmoyShopSelectionTypeAdapter() {
        super(R.layout.adapter_apsm_type_amoyshopselection);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmAmoyShopSelectionSortListModel.DataBean.SortListBean item) {
        helper.setText(R.id.ApsmAmoyShopSelectionTypeItemTv,item.getSort_name())
                .addOnClickListener(R.id.ApsmAmoyShopSelectionTypeItemLl);

        LinearLayout llTag = helper.getView(R.id.ApsmAmoyShopSelectionTypeItemLl);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llTag.getLayoutParams();

        // At most five tabs share the screen width
        if(getData().size()>5){
            // Example: if the screen is 1080 wide and dip2px returns 96, six tabs each get
            // (1080-96)/5 = 196 after integer division, and three tabs get 984/3 = 328 on the else
            // branch.
            params.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 5;
        }else{
            params.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / getData().size();
        }

        llTag.setLayoutParams(params);

        // Both branches set text size and indicator visibility, because a recycled holder keeps
        // its last style; INVISIBLE keeps the indicator's layout space.
        if(selectPosition ==helper.getLayoutPosition()){
            ((TextView) helper.getView(R.id.ApsmAmoyShopSelectionTypeItemTv)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            helper.getView(R.id.ApsmAmoyShopSelectionTypeItemView).setVisibility(View.VISIBLE);
        }else{
            ((TextView) helper.getView(R.id.ApsmAmoyShopSelectionTypeItemTv)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            helper.getView(R.id.ApsmAmoyShopSelectionTypeItemView).setVisibility(View.INVISIBLE);
        }
    }
}
