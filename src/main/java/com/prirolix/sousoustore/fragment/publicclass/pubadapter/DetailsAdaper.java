/*
 * Lists transactions from string maps, each row built in code with a type and time stacked on the
 * left and a signed amount on the right. setData swaps the rows and redraws. setWallet only
 * changes whether amounts get a 元 suffix, so it takes effect on the next bind. A ViewHolder kept
 * as each row's tag holds its three TextViews, so recycled rows skip building views again.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 账户 / 嗖钻明细：每行显示类型、时间，右侧为带 +/- 的金额（钱包显示“元”）。
 * 行数据键：type、inout、amount、create_time。
 */
public class DetailsAdaper extends BaseAdapter {

    private Context mContext;
    private List<LinkedHashMap<String, String>> mList;
    /**
     * When true, amounts end with 元. Set it before setData or rebind afterwards, because setWallet
     * does not call notifyDataSetChanged.
     */
    private boolean isWallet;

    public DetailsAdaper(Context context) {
        mContext = context;
    }

    public void setWallet(boolean wallet) {
        isWallet = wallet;
    }

    public void setData(List<LinkedHashMap<String, String>> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(mContext);
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout left = new LinearLayout(mContext);
            left.setOrientation(LinearLayout.VERTICAL);
            holder.type = new TextView(mContext);
            holder.type.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.type.setTextColor(Color.parseColor("#333333"));
            holder.time = new TextView(mContext);
            holder.time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.time.setTextColor(Color.parseColor("#999999"));
            left.addView(holder.type);
            left.addView(holder.time);
            // Width 0 with weight 1 lets the left column take all the space the amount does not
            // need, which pushes the amount to the row's right edge.
            root.addView(left, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.amount = new TextView(mContext);
            holder.amount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            root.addView(holder.amount);
            convertView = root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LinkedHashMap<String, String> item = mList.get(position);
        holder.type.setText(item.get("type"));
        holder.time.setText(item.get("create_time"));
        // inout is the sign text itself and is printed in front of the amount, so inout "+" with
        // amount "12.50" in wallet mode shows +12.50元. A key missing from the map prints as "null"
        // through string concatenation.
        String inout = item.get("inout");
        holder.amount.setText(inout + item.get("amount") + (isWallet ? "元" : ""));
        // Only an exact "+" turns the amount red. "-", null or any other value stays dark gray.
        holder.amount.setTextColor("+".equals(inout) ? Color.parseColor("#ff4444") : Color.parseColor("#333333"));
        return convertView;
    }

    /**
     * Built once per new row and stored as that row's tag.
     */
    private static class ViewHolder {
        TextView type;
        TextView time;
        TextView amount;
    }
}
