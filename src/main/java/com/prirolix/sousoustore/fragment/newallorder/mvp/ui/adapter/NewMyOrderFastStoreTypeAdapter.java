/*
 * Binds a row of order-type tabs from WorkListBean items, sizing each tab to share the screen
 * width and styling it by whether it sits at the selected position. The host changes the selection
 * through setSelectPosition, which rebinds every row so the old tab loses its highlight. Taps
 * reach the host as child clicks on the tab container.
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

public class NewMyOrderFastStoreTypeAdapter extends BaseQuickAdapter<SmMyOrderItemModel.DataBean.WorkListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Layout position of the highlighted tab; the first tab is selected at the start.
     */
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;


    public NewMyOrderFastStoreTypeAdapter(Context context) {
        super(R.layout.adapter_apsm_myorder_type_item);
        mContext = context;
    }


    /**
     * Rebinds all rows, not just the two that change, so every tab picks up its new style.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(NewMyOrderFastStoreTypeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyOrderItemModel.DataBean.WorkListBean item) {

        ConstraintLayout constraintLayout = helper.getView(R.id.apsmMyOrderItemTypeRl);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) constraintLayout.getLayoutParams();
        if (getData().size() > 5) {
            // The width is the screen width minus 32dp, shared by at most five tabs. A 1080px
            // screen at density 3 gives (1080-96)/5 = 196px per tab, and three tabs get 328px
            // each. convert runs only for existing rows, so the size is at least one.
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / 5;

        } else {
            layoutParams.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 32)) / getData().size();
        }
        constraintLayout.setLayoutParams(layoutParams);
        helper.setText(R.id.apsmMyOrderItemTypeTv, item.getWork_name()).addOnClickListener(R.id.apsmMyOrderItemTypeRl);
        // The selected tab gets the highlight color, 17dip text and a visible indicator; the
        // others get the plain color, 14dip text and no indicator.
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
