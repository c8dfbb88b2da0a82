/*
 * Shows contribution records in a plain RecyclerView, grouped under month headers. The caller
 * passes the whole list to setList, which redraws every row. onBindViewHolder compares each row
 * with the one before it to decide whether the month header shows, then fills the amount, status
 * badge, date and description the same way as the quick-adapter row above. getItemCount reports 0
 * until a list is set.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;

import java.util.List;

public class SmContributionItemDetailsAdapter extends RecyclerView.Adapter<SmContributionItemDetailsAdapter.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to it appear only after another setList or
     * notify call.
     */
    private List<SmContributionDetailsModel.DataBean.ListBean> list;

    /**
     * Accepts null, in which case getItemCount reports 0 and no row is bound.
     */
    public void setList(List<SmContributionDetailsModel.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the RecyclerView's layout params
        // without adding the row to the parent twice.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_apsm_contribution_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Records of one month must sit next to each other. The header shows on the first row and
        // wherever add_month differs from the previous row, so months [May, May, Apr] give
        // visible, gone, visible. Every branch sets the visibility because holders are reused.
        if (position == 0) {
            holder.apsmContributionDetailsAdapterRl.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.equals(list.get(position).getAdd_month(), list.get(position - 1).getAdd_month())) {
                holder.apsmContributionDetailsAdapterRl.setVisibility(View.GONE);
            } else {
                holder.apsmContributionDetailsAdapterRl.setVisibility(View.VISIBLE);
            }
        }
        holder.apsmContributionDetailsAdapterTv.setText(list.get(position).getAdd_month());
        // Type "1" gives "+", and any other value gives "-".
        if (TextUtils.equals("1",list.get(position).getConsume_type())){
            holder.apsmContributionDetailsItemPriceTv.setText("+"+list.get(position).getAccount());
        }else {
            holder.apsmContributionDetailsItemPriceTv.setText("-"+list.get(position).getAccount());
        }
        TextView contributionDetailsItemTypeTv = holder.apsmContributionDetailsItemTypeTv;
        // Status "1" and "3" each get their own label and colours. Any other status hides the
        // badge, which also clears a badge left on a reused holder.
        if (TextUtils.equals("1", list.get(position).getStatus())) {
            contributionDetailsItemTypeTv.setVisibility(View.VISIBLE);
            contributionDetailsItemTypeTv.setText("失效");
            contributionDetailsItemTypeTv.setTextColor(Color.parseColor("#333333"));
            contributionDetailsItemTypeTv.setBackgroundResource(R.drawable.apsm_mine_tx_btn_background_bbbbbb);
        } else if (TextUtils.equals("3", list.get(position).getStatus())) {
            contributionDetailsItemTypeTv.setVisibility(View.VISIBLE);
            contributionDetailsItemTypeTv.setText("已结算");
            contributionDetailsItemTypeTv.setTextColor(Color.parseColor("#FFFFFF"));
            contributionDetailsItemTypeTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
        } else {
            contributionDetailsItemTypeTv.setVisibility(View.GONE);
        }
        holder.apsmContributionDetailsItemTimeTv.setText("获取日期：" + list.get(position).getAdd_time());
        // The description must be non-null. With '#' marks, every piece gets the same dark font
        // tag, so the marks vanish from the shown text, and the last pass of the loop sets the
        // complete string.
        if (list.get(position).getDescribe_msg().contains("#")) {
            String s = "";
            String[] split = list.get(position).getDescribe_msg().split("#");
            for (int j = 0; j < split.length; j++) {
                s += "<font color='#333333'>" + split[j] + "</font>";
                holder.apsmContributionDetailsItemContentTv.setText(Html.fromHtml(s));
            }
        } else {
            holder.apsmContributionDetailsItemContentTv.setText(list.get(position).getDescribe_msg());
        }
    }

    @Override
    public int getItemCount() {
        // Returns the list size, or 0 when no list has been set.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * Looks up the six views once per inflated row, so binding never searches the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView apsmContributionDetailsAdapterTv;
        TextView apsmContributionDetailsItemContentTv;
        TextView apsmContributionDetailsItemTimeTv;
        TextView apsmContributionDetailsItemPriceTv;
        TextView apsmContributionDetailsItemTypeTv;
        LinearLayout apsmContributionDetailsAdapterRl;

        ViewHolder(View itemView) {
            super(itemView);
            apsmContributionDetailsAdapterRl = (LinearLayout) itemView.findViewById(R.id.apsmContributionDetailsAdapterRl);
            apsmContributionDetailsAdapterTv = (TextView) itemView.findViewById(R.id.apsmContributionDetailsAdapterTv);
            apsmContributionDetailsItemTypeTv = (TextView) itemView.findViewById(R.id.apsmContributionDetailsItemTypeTv);
            apsmContributionDetailsItemContentTv = (TextView) itemView.findViewById(R.id.apsmContributionDetailsItemContentTv);
            apsmContributionDetailsItemTimeTv = (TextView) itemView.findViewById(R.id.apsmContributionDetailsItemTimeTv);
            apsmContributionDetailsItemPriceTv = (TextView) itemView.findViewById(R.id.apsmContributionDetailsItemPriceTv);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
