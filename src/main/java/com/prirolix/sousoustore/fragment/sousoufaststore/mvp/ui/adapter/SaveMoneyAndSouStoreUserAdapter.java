/*
 * Builds the cells of a tool grid, each an icon stacked above a name and centered in the cell.
 * setList swaps in the data and redraws. getView creates a cell only when no recycled view is
 * given, keeps the cell's two children in a Holder stored as the view's tag, and then binds the
 * name and loads the icon URL with Glide.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心“常用工具”九宫格：每格一个图标（icon）和名称（name），点击由宿主按 type 跳转。
 */
public class SaveMoneyAndSouStoreUserAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Starts empty so getCount returns 0 before any data arrives.
     */
    private List<NewUserCenterModel.DataBean.ToolsInfoBean> list = new ArrayList<>();

    public SaveMoneyAndSouStoreUserAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the live list, so edits made through it show only after the adapter is told its data
     * changed.
     */
    public List<NewUserCenterModel.DataBean.ToolsInfoBean> getList() {
        return list;
    }

    public void setList(List<NewUserCenterModel.DataBean.ToolsInfoBean> list) {
        // Null is replaced by an empty list; a given list is stored as it is.
        this.list = list == null ? new ArrayList<NewUserCenterModel.DataBean.ToolsInfoBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public NewUserCenterModel.DataBean.ToolsInfoBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means there is no cell to recycle, so one is built in code: 10dp top
        // and bottom padding, a 28dp square icon and a 12sp name 6dp below it.
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            int padding = dp(10);
            layout.setPadding(0, padding, 0, padding);
            layout.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new Holder();
            holder.icon = new ImageView(mContext);
            layout.addView(holder.icon, new LinearLayout.LayoutParams(dp(28), dp(28)));
            holder.name = new TextView(mContext);
            holder.name.setTextSize(12);
            holder.name.setTextColor(Color.parseColor("#333333"));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dp(6);
            layout.addView(holder.name, lp);
            // The tag lets a recycled cell be rebound without looking up its children again.
            layout.setTag(holder);
            convertView = layout;
        } else {
            // A recycled cell always carries a Holder here, because every cell this adapter
            // creates gets one before it is returned.
            holder = (Holder) convertView.getTag();
        }
        NewUserCenterModel.DataBean.ToolsInfoBean bean = list.get(position);
        holder.name.setText(bean.getName());
        // Glide loads into the same ImageView each time the cell is reused, replacing the earlier
        // load on it, so a scrolled cell does not end up with another item's icon.
        Glide.with(mContext).load(bean.getIcon()).into(holder.icon);
        return convertView;
    }

    /**
     * Converts dp to pixels and truncates; at density 3.0, dp(28) gives 84.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Holds the two child views of one cell so binding can reach them directly.
     */
    private static class Holder {
        ImageView icon;
        TextView name;
    }
}
