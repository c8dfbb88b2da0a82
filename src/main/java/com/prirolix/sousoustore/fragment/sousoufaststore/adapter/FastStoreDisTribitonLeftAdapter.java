/*
 * Fills the left category column of a RecyclerView with one row per category name and highlights
 * one selected row. The owner passes the data through setmList and the current selection through
 * setSelectPosition, and each of these rebinds every row. onBindViewHolder styles each row by
 * comparing its position with selectPosition. Tapping a row's text reports its position through
 * OnLeftClick, and the owner decides whether to call setSelectPosition.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;

import java.util.List;

/**
 * Des:分销中心左侧列表
 */
public class FastStoreDisTribitonLeftAdapter extends RecyclerView.Adapter<FastStoreDisTribitonLeftAdapter.ViewHolder> {
    private List<FastStoreDisTribitonLeftBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts at 0, so the first row is highlighted until the owner selects another one.
     */
    private int selectPosition = 0;
    /**
     * Called directly from the click handler, so it must be set before any row is tapped.
     */
    private FastStoreDisTribitonLeftAdapter.OnItemClickListener OnItemClickListener;

    public FastStoreDisTribitonLeftAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Rebinds all rows, so the old and the new selected rows both restyle in a single pass.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FastStoreDisTribitonLeftAdapter.OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    public void setmList(List<FastStoreDisTribitonLeftBean.DataBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void OnLeftClick(int position);
    }

    @Override
    public FastStoreDisTribitonLeftAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating with a null parent means the root's layout_ attributes are not applied against
        // the RecyclerView.
        view = mLayoutInflater.inflate(R.layout.item_faststore_distribiton_left, null);
        return new FastStoreDisTribitonLeftAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FastStoreDisTribitonLeftAdapter.ViewHolder holder, final int position) {
        holder.item_faststore_distribiton_left_text.setText(mList.get(position).getSort_name());
        // Both branches set text color, background and marker visibility, so a recycled holder
        // never keeps its previous row's style. For example, with selectPosition 2, row 2 gets a
        // white background and a hidden right marker, and every other row gets the other colors
        // and a visible marker.
        if (selectPosition == position) {
            holder.item_faststore_distribiton_left_text.setTextColor(ContextCompat.getColor(mContext, R.color.right_text_color));
            holder.item_faststore_distribiton_left_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.wh));
            holder.item_faststore_distribiton_view_right.setVisibility(View.GONE);
        } else {
            holder.item_faststore_distribiton_left_text.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            holder.item_faststore_distribiton_left_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.arrive_home_bottom));
            holder.item_faststore_distribiton_view_right.setVisibility(View.VISIBLE);
        }
        // Each bind installs a new listener that captures this bind's position. setmList and
        // setSelectPosition rebind every row, so the captured positions stay in step with the
        // data.
        holder.item_faststore_distribiton_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.OnLeftClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so nothing is bound before setmList.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView item_faststore_distribiton_left_text;
        private View item_faststore_distribiton_left_view;
        private View item_faststore_distribiton_view_right;


        public ViewHolder(View itemView) {
            super(itemView);
            item_faststore_distribiton_left_text = (TextView) itemView.findViewById(R.id.item_faststore_distribiton_left_text);
            item_faststore_distribiton_left_view = itemView.findViewById(R.id.item_faststore_distribiton_left_view);
            item_faststore_distribiton_view_right = itemView.findViewById(R.id.item_faststore_distribiton_view_right);
        }
    }
}
