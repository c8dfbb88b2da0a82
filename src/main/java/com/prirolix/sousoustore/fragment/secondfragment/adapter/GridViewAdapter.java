/*
 * Feeds a grid with one text cell per map in the list, showing that map's "type_name" value. Cells
 * are inflated from a layout once and then reused through convertView. getItem returns the whole
 * map, not just the shown text.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.HashMap;
import java.util.List;

/**
 * 视频聊天类型弹窗的网格：每项显示 type_name
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<HashMap<String, String>> mList;

    public GridViewAdapter(Context context, List<HashMap<String, String>> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells and never reaches getView.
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
        if (convertView == null) {
            // Passing parent with attach set to false lets the layout's root params apply, while
            // the grid attaches the view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_gridview_classify_item, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.home_grivdview_text);
        // A map without "type_name" yields null, which leaves the cell's text empty.
        text.setText(mList.get(position).get("type_name"));
        return convertView;
    }
}
