/*
 * Backs a list of search results in which each item is a map. Each row shows the value under "key"
 * in a larger dark line and the value under "address" in a smaller grey line below it. setData
 * swaps in a new list and asks the list to redraw. Rows are built in code the first time and
 * reused afterwards through a tag that holds both text views.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 地址搜索结果：每行显示名称（key）和详细地址（address）
 */
public class ChooseCityPoiAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Null until setData runs; getCount treats null as empty, so the list asks for no rows before
     * data arrives.
     */
    private List<HashMap<String, String>> mList;

    public ChooseCityPoiAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HashMap<String, String>> list) {
        mList = list;
        // Keeps the caller's list itself, so later changes to it show only after another
        // notifyDataSetChanged.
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
        TextView name;
        TextView address;
        if (convertView == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            LinearLayout root = new LinearLayout(mContext);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            // AbsListView.LayoutParams is the params type a ListView expects on a row's root view.
            root.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            name = new TextView(mContext);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#333333"));
            address = new TextView(mContext);
            address.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            address.setTextColor(Color.parseColor("#999999"));
            root.addView(name);
            root.addView(address);
            // The array keeps name at index 0 and address at index 1, and the else branch reads
            // them back in that order.
            root.setTag(new TextView[]{name, address});
            convertView = root;
        } else {
            TextView[] views = (TextView[]) convertView.getTag();
            name = views[0];
            address = views[1];
        }
        HashMap<String, String> item = mList.get(position);
        // A missing key yields null, which TextView shows as empty text.
        name.setText(item.get("key"));
        address.setText(item.get("address"));
        return convertView;
    }
}
