/*
 * Shows promotion card offers as tiles, one of which is highlighted, with the first tile
 * highlighted by default. The host supplies the cards through setListBeanList and the highlighted
 * index through setSelectPostion, and each call redraws every row. A tap only reports the tile's
 * position to OnItemClickListener, so the highlight moves only when the host then calls
 * setSelectPostion.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;

import java.util.List;

public class SmMemberCenterAdapter extends RecyclerView.Adapter<SmMemberCenterAdapter.ViewHolder> {

    private Context mContext;
    private List<SmMemberCenterModel.DataBean.PromotionCardListBean> listBeanList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted tile, 0 at first. A value outside the list highlights no tile.
     */
    private int selectPostion = 0;

    public SmMemberCenterAdapter(Context context) {
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public void setListBeanList(List<SmMemberCenterModel.DataBean.PromotionCardListBean> listBeanList) {
        this.listBeanList = listBeanList;
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list, so the old tile loses the selected background and the new one gets
     * it.
     */
    public void setSelectPostion(int selectPostion) {
        this.selectPostion = selectPostion;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_apsm_member_center_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SmMemberCenterModel.DataBean.PromotionCardListBean listBean = listBeanList.get(position);
        // The count gets a fixed suffix, so num "3" shows "3张".
        holder.apsmMemberCenterItemNumberTv.setText(listBean.getNum() + "张");
        holder.apsmMemberCenterItemPriceTv.setText(listBean.getPrice());
        // The original price text is always filled in but shown only when origin_show is "1". Any
        // other value, null included, hides it with GONE.
        holder.apsmMemberCenterItemOriginalPriceTv.setText("原价:￥" + listBean.getOriginal_price());
        if (TextUtils.equals("1", listBean.getOrigin_show())) {
            holder.apsmMemberCenterItemOriginalPriceTv.setVisibility(View.VISIBLE);
        } else {
            holder.apsmMemberCenterItemOriginalPriceTv.setVisibility(View.GONE);
        }

        // Only the row whose position equals selectPostion gets the _ca963b background. Every
        // other row gets _e3e3e3, which also resets a reused holder.
        if (selectPostion == position) {
            holder.apsmMemberCenterItemLl.setBackgroundResource(R.drawable.apsm_member_center_solid_ca963b);
        } else {
            holder.apsmMemberCenterItemLl.setBackgroundResource(R.drawable.apsm_member_center_solid_e3e3e3);
        }
        // A new listener is attached on each bind and captures the bound position, which is the
        // value passed to the callback.
        holder.apsmMemberCenterItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reports 0 while no list is set.
        return listBeanList != null && listBeanList.size() > 0 ? listBeanList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView apsmMemberCenterItemNumberTv, apsmMemberCenterItemPriceTv, apsmMemberCenterItemOriginalPriceTv;
        LinearLayout apsmMemberCenterItemLl;

        public ViewHolder(View itemView) {
            super(itemView);
            apsmMemberCenterItemNumberTv = (TextView) itemView.findViewById(R.id.apsmMemberCenterItemNumberTv);
            apsmMemberCenterItemPriceTv = (TextView) itemView.findViewById(R.id.apsmMemberCenterItemPriceTv);
            apsmMemberCenterItemOriginalPriceTv = (TextView) itemView.findViewById(R.id.apsmMemberCenterItemOriginalPriceTv);
            apsmMemberCenterItemLl = (LinearLayout) itemView.findViewById(R.id.apsmMemberCenterItemLl);
        }
    }

    /**
     * Receives the position of the tapped tile.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int i);
    }
}
