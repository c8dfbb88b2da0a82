/*
 * Lists order remarks in a RecyclerView, one row per RemarkModel.DataBean showing its note text.
 * Each row also has a delete icon that shows only while the edit flag is on. setList and setFlag
 * both replace state and call notifyDataSetChanged, so every visible row is rebound with the new
 * note or icon visibility. Taps on the row body and on the delete icon are passed, with the bound
 * position, to the single OnDelClickListener if one is set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RemarkModel;

import java.util.List;

/**
 * 订单备注adapter
 */
public class OrderRemarkAdapter extends RecyclerView.Adapter<OrderRemarkAdapter.ViewHolder> {
    /**
     * Edit-mode switch shared by all rows; false hides every delete icon.
     */
    private boolean flag = false;
    private Context context;
    /**
     * Held by reference, not copied; null until setList, and getItemCount treats null as empty.
     */
    private List<RemarkModel.DataBean> list;

    public OrderRemarkAdapter(Context context) {
        this.context = context;
    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }

    private OnDelClickListener onDelClickListener;

    public void setFlag(boolean flag) {
        this.flag = flag;
        // Rebinds all rows so each icon's visibility follows the new flag.
        this.notifyDataSetChanged();
    }

    public List<RemarkModel.DataBean> getList() {
        return list;
    }

    public void setList(List<RemarkModel.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * One listener carries both callbacks: OnDelClickListener for the delete icon and
     * OnItemClickListener for the row body. Each gets the adapter position captured when the row
     * was bound.
     */
    public interface OnDelClickListener {
        void OnDelClickListener(int pos);

        void OnItemClickListener(int pos);
    }

    @Override
    public OrderRemarkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_remark_item, parent, false);
        OrderRemarkAdapter.ViewHolder viewHolder = new OrderRemarkAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.orderRemarkTv.setText(list.get(position).getNote());
        // INVISIBLE rather than GONE keeps the icon's space, so the note text does not shift when
        // edit mode toggles.
        if (!flag) {
            holder.orderRemarkDelImage.setVisibility(View.INVISIBLE);
        } else {
            holder.orderRemarkDelImage.setVisibility(View.VISIBLE);
        }

        holder.itemRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no registered listener, both taps do nothing.
                if (onDelClickListener != null) {
                    onDelClickListener.OnItemClickListener(position);
                }
            }
        });

        holder.orderRemarkDelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelClickListener != null) {
                    onDelClickListener.OnDelClickListener(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView orderRemarkTv;
        private ImageView orderRemarkDelImage;
        private RelativeLayout itemRelativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            itemRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.itemRelativeLayout);
            orderRemarkTv = (TextView) itemView.findViewById(R.id.orderRemarkTv);
            orderRemarkDelImage = (ImageView) itemView.findViewById(R.id.orderRemarkDelImage);
        }
    }
}
