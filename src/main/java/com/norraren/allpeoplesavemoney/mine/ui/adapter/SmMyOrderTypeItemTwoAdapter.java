/*
 * Status tabs built on a plain RecyclerView.Adapter over a NavListBean list that setListBeans
 * replaces wholesale. It inflates the same tab layout and uses the same width rule as
 * SmMyOrderTypeAdapter, but the selected text is 15 dp, not 17. Taps only report a position
 * through its own listener interface, and the highlight moves only when setSelectPosition is
 * called.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.baseutils.utils.BaseAllUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单页第二行：订单状态分类（全部、待付款……）。数据通过 setListBeans 整体替换，
 * 选中项用橙色字和下划线标出，点击通过 OnItemClickListener 交给页面。
 */
public class SmMyOrderTypeItemTwoAdapter extends RecyclerView.Adapter<SmMyOrderTypeItemTwoAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount is 0 before the first setListBeans; that setter keeps the
     * caller's list itself, so later edits to it appear only after another notify.
     */
    private List<SmMyOrderItemModel.DataBean.NavListBean> listBeans = new ArrayList<>();
    private int selectPosition = 0;
    private OnItemClickListener onItemClickListener;

    public SmMyOrderTypeItemTwoAdapter(Context context) {
        this.context = context;
    }

    public void setListBeans(List<SmMyOrderItemModel.DataBean.NavListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_apsm_myorder_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Follows the current item count: four statuses on a 1080 px, 3x screen give (1080 − 96) /
        // 4 = 246 px per tab.
        int count = Math.min(getItemCount(), 5);
        layoutParams.width = (BaseAllUtils.getScreenWidth(context) - BaseAllUtils.dip2px(context, 32)) / count;
        holder.itemView.setLayoutParams(layoutParams);

        holder.typeTv.setText(listBeans.get(position).getNav_name());
        // Both branches set color, size and underline because holders are reused; without the else
        // branch, recycled tabs would keep an old highlight.
        if (position == selectPosition) {
            holder.typeTv.setTextColor(context.getResources().getColor(R.color.apsm_F66C00));
            holder.typeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            holder.typeLine.setVisibility(View.VISIBLE);
        } else {
            holder.typeTv.setTextColor(context.getResources().getColor(R.color.apsm_333333));
            holder.typeTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            // INVISIBLE rather than GONE keeps the underline's space reserved, so unselected tabs
            // keep the same layout as the selected one.
            holder.typeLine.setVisibility(View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at click time, so it reflects pending adapter changes; during an update
                    // it can be NO_POSITION (-1), and that value is passed on unchanged.
                    onItemClickListener.onItemClickListener(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 items if setListBeans was given null.
        return listBeans == null ? 0 : listBeans.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Looks up the text and underline views once per holder, so binding does no view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeTv;
        View typeLine;

        ViewHolder(View itemView) {
            super(itemView);
            typeTv = (TextView) itemView.findViewById(R.id.apsmMyOrderItemTypeTv);
            typeLine = itemView.findViewById(R.id.apsmMyOrderItemTypeView);
        }
    }
}
