/*
 * Shows a list of plain strings, one centered text row each, with every row built in code instead
 * of from a layout. The list stays absent until setList is called, and each call replaces it and
 * asks the list view to redraw. Rows are created once and then reused by resetting only their
 * text.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 投诉原因列表：每行一个原因
 */
public class ReportListAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mList;

    public ReportListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show after the next
     * notifyDataSetChanged.
     */
    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before the first setList the list is null and the count is 0, so getItem and getView are
        // not reached.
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
        TextView textView;
        if (convertView == null) {
            textView = new TextView(mContext);
            // Converts 14 dp to pixels for this screen; at a density of 2.0 that is 28 px on every
            // side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setTextColor(Color.parseColor("#333333"));
            // AbsListView params are the kind a list row needs; the row spans the full width and
            // its height follows the text.
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        } else {
            // Reused rows are always TextViews created in the branch above, so this cast holds.
            textView = (TextView) convertView;
        }
        textView.setText(mList.get(position));
        return convertView;
    }
}
