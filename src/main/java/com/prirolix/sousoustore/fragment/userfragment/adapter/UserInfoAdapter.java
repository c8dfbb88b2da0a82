/*
 * List adapter for a two-column profile, where each row shows a grey label and a dark value taken
 * from the "title" and "content" keys of one map. setList swaps in a new list and refreshes the
 * view; until it is called the count is zero. Each row is built in code once, and later calls to
 * getView reuse it.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 嗖聊用户资料：每行 title（如“经常出没”）和 content
 */
public class UserInfoAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, String>> mList;

    public UserInfoAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Map<String, String>> list) {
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
        TextView title;
        TextView content;
        if (convertView == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(mContext);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(mContext);
            title.setTextColor(Color.parseColor("#999999"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The label column is at least seven paddings wide, which is 84dp, so values in
            // different rows start at the same place when labels are short.
            title.setMinWidth(padding * 7);
            content = new TextView(mContext);
            content.setTextColor(Color.parseColor("#333333"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            row.addView(title);
            // Width 0 with weight 1 makes the value take whatever width the label leaves.
            row.addView(content, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // Stores both TextViews in the row's tag as [title, content], so a recycled row gets
            // them back by index without searching; that order must match the reads below.
            row.setTag(new TextView[]{title, content});
            convertView = row;
        } else {
            TextView[] views = (TextView[]) convertView.getTag();
            title = views[0];
            content = views[1];
        }
        Map<String, String> item = mList.get(position);
        // A map without a key gives null here, and the TextView then shows empty text.
        title.setText(item.get("title"));
        content.setText(item.get("content"));
        return convertView;
    }
}
