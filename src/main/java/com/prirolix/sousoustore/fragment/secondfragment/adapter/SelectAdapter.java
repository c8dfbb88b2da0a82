/*
 * Shows a single-choice list in which each row is a map holding a "name" string and an "isSelect"
 * Boolean. Tapping a row rewrites the "isSelect" values so only the tapped row is true, then
 * rebinds the list. While flag is false, a preset content string also marks the row whose name
 * matches it. The first tap clears that preset, so from then on only "isSelect" decides the check
 * mark.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.LinkedHashMap;
import java.util.List;

public class SelectAdapter extends BaseAdapter {
    private Context context;
    private List<LinkedHashMap<String, Object>> list;
    /**
     * Default of -1 means no row.
     */
    private int selectPosition = -1;
    /**
     * False lets the preset content mark a row; true ignores content.
     */
    private boolean flag = false;
    private String content;

    public SelectAdapter(Context context) {
        this.context = context;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<LinkedHashMap<String, Object>> getList() {
        return list;
    }

    public void setList(List<LinkedHashMap<String, Object>> list) {
        this.list = list;
        // Replacing the list rebinds the rows at once, so callers need no separate notify.
        notifyDataSetChanged();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // The layout is inflated without a parent, so its root layout params come from the
            // list when the row is attached.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_topic_item, null);
            holder.topic_tv = (TextView) convertView.findViewById(R.id.topic_tv);
            holder.select_img = (ImageView) convertView.findViewById(R.id.select_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        LinkedHashMap<String, Object> map = list.get(position);
        String content = (String) map.get("name");
        holder.topic_tv.setText(content);

        // Every map must hold a non-null "isSelect" Boolean, or the unboxing here throws a
        // NullPointerException.
        if ((Boolean) map.get("isSelect")) {  //点击的
            holder.select_img.setVisibility(View.VISIBLE);
        } else {
            holder.select_img.setVisibility(View.GONE);
        }

        // This only adds a check mark on top of "isSelect". For example, with content "A" and flag
        // false, row "A" is shown checked even if its "isSelect" is false.
        if(!flag){
            if(map.get("name").equals(this.content)){
                holder.select_img.setVisibility(View.VISIBLE);
            }
        }

        // A fresh listener is set on each bind because recycled views move between positions.
        convertView.setOnClickListener(new ClickListener(position));
        return convertView;
    }

    //侦听器
    private class ClickListener implements View.OnClickListener {
        private int position;

        public ClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            LinkedHashMap<String, Object> map = list.get(position);
            // Tapping a row that is already selected leaves every row unchanged, so the choice
            // cannot be cleared by a tap.
            if ((Boolean) map.get("isSelect")) {
                map.put("isSelect", Boolean.valueOf(true));
            } else {
                // Walks every row so that exactly one row ends up true: the tapped one.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {//点击的当前的item号
                        map.put("isSelect", Boolean.valueOf(true));
                    } else {
                        LinkedHashMap<String, Object> object = list.get(i);
                        object.put("isSelect", Boolean.valueOf(false));
                    }
                }
            }
            //点击后刷新适配器
            content = "";
            notifyDataSetChanged();
        }
    }

    class ViewHolder {
        TextView topic_tv;
        ImageView select_img;
    }
}
