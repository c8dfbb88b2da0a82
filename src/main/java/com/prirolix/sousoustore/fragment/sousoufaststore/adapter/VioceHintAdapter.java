/*
 * Shows keyword suggestions in a list, one centered text row per map, with the keyword wrapped in
 * curly quotes. setList swaps the backing list and redraws, treating null as empty. getItem
 * returns the full map, including its "id", not just the shown keyword.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 语音搜索弹窗里的关键字提示列表，每项是 {"keyword", "id"}，显示 keyword。
 */
public class VioceHintAdapter extends BaseAdapter {

    private final Context mContext;
    private List<Map<String, String>> list = new ArrayList<>();

    public VioceHintAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<Map<String, String>> list) {
        // Null becomes an empty list, so getCount and getView never meet null.
        this.list = list == null ? new ArrayList<Map<String, String>>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // The instanceof check also fails on null, so a new row is built whenever there is no
        // TextView to reuse.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            // setTextSize without a unit is in sp.
            textView.setTextSize(14);
            textView.setTextColor(Color.parseColor("#666666"));
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // {"keyword":"apple"} shows “apple”; a map without "keyword" shows “null”, because string
        // concatenation turns null into "null".
        textView.setText("“" + list.get(position).get("keyword") + "”");
        return textView;
    }
}
