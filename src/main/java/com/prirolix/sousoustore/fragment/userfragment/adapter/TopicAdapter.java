/*
 * Shows topic tags as a selectable list in which tapping a row toggles its check mark, with at
 * most ten selected at once. Each row is a map holding a name string and an isSelect Boolean. The
 * adapter flips isSelect inside those maps, so the caller's list itself records the selection.
 * count tracks how many maps are selected: setList recomputes it from the flags, and each tap
 * adjusts it before redrawing.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.CToast;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 话题标签列表
 */
public class TopicAdapter extends BaseAdapter {

    private List<LinkedHashMap<String, Object>> list;

    private Context context;

    /**
     * Number of rows whose isSelect is true, kept between 0 and 10 by the click handler.
     */
    private int count = 0;

    public TopicAdapter(Context context) {
        this.context = context;
    }

    public List<LinkedHashMap<String, Object>> getList() {
        return list;
    }

    public void setList(List<LinkedHashMap<String, Object>> list) {
        this.list = list;
        // count is rebuilt from the flags, so a list arriving with three rows already selected
        // starts at 3.
        initCount(list);
        this.notifyDataSetChanged();
    }

    /**
     * Every map must hold a non-null Boolean under isSelect, or the unboxing cast fails.
     */
    private void initCount(List<LinkedHashMap<String, Object>> list) {
        this.count = 0;
        for (int i = 0; i < list.size(); i++) {
            if ((boolean) list.get(i).get("isSelect")) {
                count++;
            }
        }
    }

    /**
     * Lets callers read the current selection size without scanning the maps.
     */
    public int getmCount() {
        return count;
    }


    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_topic_item, null);
            holder.topic_tv = (TextView) convertView.findViewById(R.id.topic_tv);
            holder.select_img = (ImageView) convertView.findViewById(R.id.select_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LinkedHashMap<String, Object> map = list.get(position);
        String text = (String) map.get("name");
        holder.topic_tv.setText(text);
        // Both visibility states are set explicitly because a recycled view may still show the
        // previous row's mark.
        if ((boolean) map.get("isSelect")) {
            holder.select_img.setVisibility(View.VISIBLE);
        } else {
            holder.select_img.setVisibility(View.GONE);
        }
        // Each bind creates a listener bound to this position, replacing any left on a recycled
        // view.
        convertView.setOnClickListener(new ClickListener(position));
        return convertView;
    }

    class ViewHolder {
        TextView topic_tv;
        ImageView select_img;
    }

    private class ClickListener implements View.OnClickListener {

        private int position;

        public ClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            LinkedHashMap<String, Object> map = list.get(position);
            // Example: with 10 selected, tapping a selected row drops count to 9 and clears it.
            // Tapping an unselected row only shows the limit toast and changes nothing.
            if ((boolean) map.get("isSelect")) {
                if (count > 0) count = count - 1;
                map.put("isSelect", false);
            } else if (count == 10) {
                new CToast(context).toastShow(context, "最多选择10个标签");
            } else {
                count = count + 1;
                map.put("isSelect", true);
            }
            // The redraw makes the check mark follow the updated flag.
            notifyDataSetChanged();
        }
    }

}
