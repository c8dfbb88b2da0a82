/*
 * Binds a row of navigation tabs from NavListBean items, showing each item's nav name. Tab widths
 * share the usable screen width, and the tab at selectPosition is drawn highlighted. Calling
 * setSelectPosition rebinds every row so exactly one tab carries the highlight, and taps reach the
 * host as child clicks on each tab's container.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.baseutils.utils.BaseAllUtils;

public class NewMyOrderTypeAdapter extends BaseQuickAdapter<SmMyOrderItemModel.DataBean.NavListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Layout position of the highlighted tab; the first tab is selected at the start.
     */
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;


    public NewMyOrderTypeAdapter(Context context) {
        super(R.layout.adapter_apsm_myorder_type_item);
        mContext = context;
    }


    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NewMyOrderTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderItemModel.DataBean.NavListBean item) {

        ConstraintLayout constraintLayout = helper.getView(R.id.apsmMyOrderItemTypeRl);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();
        if (getData().size() > 5) {
            // With more than five tabs each one is fixed at a fifth of the screen width minus
            // 32dp; with fewer, they split that width evenly. E.g. 984px usable across 4 tabs
            // gives 246px each, and across 8 tabs 196px each. Integer division drops any
            // remainder.
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 5;

        } else {
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / getData().size();
        }
        constraintLayout.setLayoutParams(layoutParams);
        helper.setText(R.id.apsmMyOrderItemTypeTv, item.getNav_name()).addOnClickListener(R.id.apsmMyOrderItemTypeRl);
        // The selected tab gets 17dip highlighted text and its indicator view; the others get
        // 14dip plain text with the indicator hidden.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.apsmMyOrderItemTypeTv, mContext.getResources().getColor(R.color.apsm_F66C00));
            TextView apsmTypeTv = helper.getView(R.id.apsmMyOrderItemTypeTv);
            apsmTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            helper.setVisible(R.id.apsmMyOrderItemTypeView, true);
        } else {
            helper.setTextColor(R.id.apsmMyOrderItemTypeTv, mContext.getResources().getColor(R.color.apsm_333333));
            TextView apsmTypeTv = helper.getView(R.id.apsmMyOrderItemTypeTv);
            apsmTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            helper.setVisible(R.id.apsmMyOrderItemTypeView, false);
        }

    }

    /**
     * Callback contract that takes the clicked tab position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
