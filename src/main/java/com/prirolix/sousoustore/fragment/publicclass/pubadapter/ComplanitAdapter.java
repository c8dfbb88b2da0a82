/*
 * Shows complaint reasons as a single-choice list of plain text rows built in code, one TextView
 * per row. The caller marks the chosen row with setSelectedPosition and then refreshes the list.
 * getView compares each position with that index and adds a check mark and red text to the match.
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
import android.widget.TextView;

import com.prirolix.sousoustore.util.phoneclass.Complanitbean;

import java.util.List;

/**
 * 投诉原因单选列表：选中行以红色和勾号标出
 */
public class ComplanitAdapter extends BaseAdapter {

    private Context mContext;
    private List<Complanitbean> mList;
    /**
     * Index of the chosen row. -1 matches no position, so all rows start unselected.
     */
    private int selectedPosition = -1;

    public ComplanitAdapter(Context context, List<Complanitbean> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Only stores the index. The list redraws only after the caller calls notifyDataSetChanged or
     * the rows are rebound.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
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
        TextView textView;
        // A recycled row may have been the selected one earlier, so the text and color below are
        // set on every bind, not only when the view is created.
        if (convertView == null) {
            textView = new TextView(mContext);
            // 14 dp converted to pixels for the current screen, e.g. 28 px at density 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }
        boolean selected = position == selectedPosition;
        textView.setText((selected ? "✓ " : "") + mList.get(position).getText());
        textView.setTextColor(selected ? Color.parseColor("#ff4444") : Color.parseColor("#333333"));
        return convertView;
    }
}
