/*
 * Renders business-type tabs from WorkListBean items, sizing each from screen width and item count
 * and styling the tab at selectPosition as selected. It declares its own OnItemClickListener and a
 * setter overload for it, which only reports the tapped position. A tap never moves the highlight
 * itself; the highlight changes only through setSelectPosition, which rebinds every tab.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.baseutils.utils.BaseAllUtils;

/**
 * 订单页第一行：业务类型（工种）标签。最多 5 个时平分屏宽，超过 5 个时每个占 1/5 并可横向滑动。
 * 选中项用橙色大字和下划线标出，点击通过 OnItemClickListener 交给页面。
 */
public class SmMyOrderTypeAdapter extends BaseQuickAdapter<SmMyOrderItemModel.DataBean.WorkListBean, BaseViewHolder> {

    private Context context;
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public SmMyOrderTypeAdapter(Context context) {
        super(R.layout.adapter_apsm_myorder_type_item);
        this.context = context;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, SmMyOrderItemModel.DataBean.WorkListBean item) {
        View itemView = helper.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // count is capped at 5, and the 32 dp side margin is removed first: on a 1080 px screen at
        // 3x density, three tabs get (1080 − 96) / 3 = 328 px each, and five or more get 984 / 5 =
        // 196 px, so extra tabs scroll.
        int count = Math.min(getData().size(), 5);
        layoutParams.width = (BaseAllUtils.getScreenWidth(context) - BaseAllUtils.dip2px(context, 32)) / count;
        itemView.setLayoutParams(layoutParams);

        helper.setText(R.id.apsmMyOrderItemTypeTv, item.getWork_name());
        TextView typeTv = helper.getView(R.id.apsmMyOrderItemTypeTv);
        // Compares against the row's current layout position; both start at 0, so the first tab is
        // selected until setSelectPosition says otherwise.
        if (selectPosition == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.apsmMyOrderItemTypeTv, context.getResources().getColor(R.color.apsm_F66C00));
            typeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            helper.setVisible(R.id.apsmMyOrderItemTypeView, true);
        } else {
            helper.setTextColor(R.id.apsmMyOrderItemTypeTv, context.getResources().getColor(R.color.apsm_333333));
            typeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            helper.setVisible(R.id.apsmMyOrderItemTypeView, false);
        }
        // Set anew on each bind and reading the position at click time, so a recycled view reports
        // its current row; with no listener set, taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
