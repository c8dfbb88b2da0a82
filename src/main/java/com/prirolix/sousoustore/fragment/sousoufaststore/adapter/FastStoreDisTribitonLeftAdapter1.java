/*
 * A ListView BaseAdapter for the left category column: one row per category name, with one row
 * highlighted as selected. setmList supplies the data and setSelectPosition moves the highlight,
 * and each triggers notifyDataSetChanged so getView restyles every visible row. getView reuses
 * recycled rows through a holder stored in each row's tag. Tapping a row's text passes its
 * position to OnLeftClick, and the owner decides whether to call setSelectPosition.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;

import java.util.List;

/**
 * Des:分销中心左侧列表
 */
public class FastStoreDisTribitonLeftAdapter1 extends BaseAdapter {
    private List<FastStoreDisTribitonLeftBean.DataBean> mList;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts at 0, so the first category is highlighted until the owner selects another one.
     */
    private int selectPosition=0;
    /**
     * Invoked directly on click, so it must be set before the rows can be tapped.
     */
    private OnItemClickListener OnItemClickListener;
    public FastStoreDisTribitonLeftAdapter1(Context context) {
        mContext=context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FastStoreDisTribitonLeftAdapter1.OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero rows, so getView is not called before data arrives.
        return mList==null||mList.size()<=0?0:mList.size();
    }

    @Override
    public Object getItem(int i) {
        // Has no null check and relies on callers staying below getCount.
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        FastStoreDisTribitonLeftAdapter1.ViewHolder holder = null;
        // The first use of a row inflates the layout and caches its three views in a holder tag.
        // Later binds of that recycled row read the holder back instead of searching again.
        if (convertView == null) {
            holder = new FastStoreDisTribitonLeftAdapter1.ViewHolder();
            //填充布局
            convertView = mLayoutInflater.inflate(R.layout.item_faststore_distribiton_left,null);
            //实例化内部控件
            holder.item_faststore_distribiton_left_text=(TextView) convertView.findViewById(R.id.item_faststore_distribiton_left_text);
            holder.item_faststore_distribiton_left_view=convertView.findViewById(R.id.item_faststore_distribiton_left_view);
            holder.item_faststore_distribiton_view_right=convertView.findViewById(R.id.item_faststore_distribiton_view_right);
            //绑定
            convertView.setTag(holder);
        } else {
            holder = (FastStoreDisTribitonLeftAdapter1.ViewHolder) convertView.getTag();
        }
        //设置填充的数据
        holder.item_faststore_distribiton_left_text.setText(mList.get(position).getSort_name());
        // Every style property is set in both branches, so a recycled row cannot carry the
        // highlight of its earlier position.
        if(selectPosition==position){
            holder.item_faststore_distribiton_left_text.setTextColor(ContextCompat.getColor(mContext, R.color.right_text_color));
            holder.item_faststore_distribiton_left_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.wh));
            holder.item_faststore_distribiton_view_right.setVisibility(View.GONE);
        }else{
            holder.item_faststore_distribiton_left_text.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
            holder.item_faststore_distribiton_left_text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.arrive_home_bottom));
            holder.item_faststore_distribiton_view_right.setVisibility(View.VISIBLE);
        }
        // The listener captures the final position, and is replaced each time the row is rebound
        // for a new position.
        holder.item_faststore_distribiton_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnItemClickListener.OnLeftClick(position);
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list reference and refreshes at once, so the list must not be null when
     * the view asks for items.
     */
    public void setmList(List<FastStoreDisTribitonLeftBean.DataBean> list){
        this.mList=list;
        notifyDataSetChanged();
    }

    public   class ViewHolder{
        private TextView item_faststore_distribiton_left_text;
        private View item_faststore_distribiton_left_view;
        private View item_faststore_distribiton_view_right;
    }
    public interface OnItemClickListener
    {
        void OnLeftClick(int position);
    }
}
