/*
 * Shows one checkable text row per cancel reason and tracks a single selected row by its position.
 * The host passes data through setList and the chosen index through setSelectPosition, and each
 * call redraws every row. getView then gives the matching row the checked box and selected color,
 * and every other row the unchecked box and normal color.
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
import android.widget.CheckedTextView;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CancelReasonModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单原因单选列表：selectPosition 对应的行显示为选中（橙色、打勾）。
 */
public class CancelReasonAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = Color.parseColor("#FF6600");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private final Context mContext;
    private List<CancelReasonModel.DataBean> list = new ArrayList<>();
    /**
     * -1 matches no row because positions start at 0, so nothing is selected until
     * setSelectPosition is called; an index past the end of the list also matches nothing.
     */
    private int selectPosition = -1;

    public CancelReasonAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<CancelReasonModel.DataBean> list) {
        // Null becomes an empty list so getCount returns 0 instead of failing; a non-null list is
        // stored by reference, not copied.
        this.list = list == null ? new ArrayList<CancelReasonModel.DataBean>() : list;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CancelReasonModel.DataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView textView;
        // Only a recycled CheckedTextView is reused; anything else, null included, gets a new row
        // styled below with 15dp padding on every side.
        if (convertView instanceof CheckedTextView) {
            textView = (CheckedTextView) convertView;
        } else {
            textView = new CheckedTextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(14);
            textView.setCheckMarkDrawable(android.R.drawable.checkbox_on_background);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        boolean selected = position == selectPosition;
        textView.setText(list.get(position).getReason());
        textView.setChecked(selected);
        // Drawable and color are reset on every bind because a reused row may still carry another
        // row's selected look.
        textView.setCheckMarkDrawable(selected ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        textView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        return textView;
    }
}
