/*
 * Shows a list of Map items as text rows and toggles each item's isSelect entry on tap, keeping a
 * running number of selections in count. The maps are changed in place, so the caller's list sees
 * the new isSelect values. count starts at 0 and is not derived from the list, so a caller passing
 * items that are already selected must set it to match through setCount.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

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
import java.util.Map;

/**
 * 选择类型 右侧子类列表：每项是 tag_id / tag_name / isSelect 的 Map，点击切换选中，count 记录选中条数
 */
public class SelectCsTypeRightAdapter extends BaseAdapter {

    private Context mContext;
    private List<Map<String, Object>> list;
    /**
     * Changed by plus or minus one per tap; it is never recomputed from the list or clamped.
     */
    private int count = 0;

    public SelectCsTypeRightAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
        // Takes the caller's list by reference, so later toggles write into that same list's maps.
        notifyDataSetChanged();
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSelectCount() {
        return count;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        TextView textView;
        if (convertView == null) {
            textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            convertView = textView;
        } else {
            textView = (TextView) convertView;
        }
        final Map<String, Object> item = list.get(position);
        // Anything other than Boolean.TRUE counts as unselected, including a missing key or the
        // string "true".
        final boolean selected = Boolean.TRUE.equals(item.get("isSelect"));
        // String concatenation turns a null tag_name into the text "null".
        textView.setText((selected ? "✓ " : "") + item.get("tag_name"));
        textView.setTextColor(selected ? Color.parseColor("#ff4444") : Color.parseColor("#333333"));
        // Each bind creates a listener that captures this position's map and its state at bind
        // time. notifyDataSetChanged then rebinds the rows, so the captured state is fresh before
        // the next tap. Example: an unselected item with count 2 becomes selected and count
        // becomes 3.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.put("isSelect", !selected);
                count += selected ? -1 : 1;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
