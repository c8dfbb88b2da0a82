/*
 * Adapter for a grid of top-up amounts, one cell per integer in the list, each shown with a "￥"
 * prefix. Cells of 100 or more show a hint line unless the balance-recharge flag is set. mPosition
 * holds the selected cell, and getView gives that cell the highlighted background and text colors
 * while every other cell gets the plain style. setList and setmPosition both redraw the grid, so
 * callers change the data or the selection only through them.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.List;

/**
 * 个人钱包页面 选择列表
 */

public class GridAdapter extends BaseAdapter {
    /**
     * Read on every bind; once set to true, the hint line is hidden for every amount, including
     * those of 100 or more. Setting it does not redraw, so the change shows on the next getView
     * pass.
     */
    private boolean isAlreadyBalanceRecharge =false;//是否已经使用过余额充值
    private Context context;
    private List<Integer> list;
    private LayoutInflater layoutInflater;
    private onScrollListener scrollListener;
    /**
     * -1 matches no position, because positions start at 0, so no cell is highlighted until
     * setmPosition is called.
     */
    private  int mPosition = -1;

    public GridAdapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves list null, so getCount returns 0 and no cell is drawn until setList is called.
     */
    public GridAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setAlreadyBalanceRecharge(boolean alreadyBalanceRecharge) {
        isAlreadyBalanceRecharge = alreadyBalanceRecharge;
    }

    /**
     * Replaces the amounts and calls notifyDataSetChanged so the grid rebinds every cell against
     * the new list.
     */
    public void setList(List<Integer> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getmPosition() {
        return mPosition;
    }

    /**
     * Redraws the whole grid so the previously selected cell falls back to the plain style and the
     * new one is highlighted. For example, setmPosition(2) highlights only the third cell.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    public interface onScrollListener{
        void onClick(int position, TextView money_tv);
    }
    public void setScrollListener(onScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, so getView is not called before data arrives.
        return list!=null?list.size():0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
       ViewHolder viewHolder = null;
        // Inflates and caches the three child views only for a fresh cell. A recycled view reuses
        // the holder stored in its tag.
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_gridview_layout,null);
            viewHolder.moneyLl = (LinearLayout) convertView.findViewById(R.id.moneyLl);
            viewHolder.money_tv = (TextView) convertView.findViewById(R.id.money_tv);
            viewHolder.moneyHintTv = (TextView) convertView.findViewById(R.id.moneyHintTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //显示红色文字提示
        if(list.get(position)>=100 && !isAlreadyBalanceRecharge)
            // 如果已使用过余额充值优惠,则不在显示
            viewHolder.moneyHintTv.setVisibility(View.VISIBLE);
        else
            viewHolder.moneyHintTv.setVisibility(View.GONE);

        // Both branches write the same text, so a value of 50 shows "￥50" whether or not it is the
        // last cell.
        if(position==list.size()-1){
            viewHolder.money_tv.setText("￥"+String.valueOf(list.get(position)));
        }else{
            viewHolder.money_tv.setText("￥"+String.valueOf(list.get(position)));
        }
        // Every style property is set in both branches because a recycled cell keeps its previous
        // background, tag and colors. Example: with mPosition 2, position 2 gets mywallet_true and
        // the right_text_color colors, and positions 0, 1 and 3 are reset to mywallet_false.
        if(mPosition == position){
            viewHolder.moneyLl.setBackgroundResource(R.drawable.mywallet_true);
            // The boolean tag on money_tv records whether this cell is the selected one, so code
            // that only holds the TextView can read the selection state.
            viewHolder.money_tv.setTag(true);
            viewHolder.money_tv.setTextColor(context.getResources().getColor(R.color.right_text_color));
            viewHolder.moneyHintTv.setTextColor(context.getResources().getColor(R.color.right_text_color));
        }else{
            // Clears the flag left by a recycled cell that was selected earlier.
            viewHolder.money_tv.setTag(false);
            viewHolder.moneyLl.setBackgroundResource(R.drawable.mywallet_false);
            viewHolder.money_tv.setTextColor(Color.parseColor("#333333"));
            viewHolder.moneyHintTv.setTextColor(Color.parseColor("#999999"));
        }

        return convertView;
    }
    /**
     * Caches the cell's child views so findViewById runs once per inflated cell rather than on
     * every bind.
     */
    class ViewHolder{
        LinearLayout moneyLl;//布局
        TextView moneyHintTv;//红色
        TextView money_tv;//金额
    }
}
