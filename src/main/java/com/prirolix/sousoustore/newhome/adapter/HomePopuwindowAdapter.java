/*
 * Supplies rows to a list widget from NewHomeEntity items, each row showing recom_name as text and
 * an icon that Glide loads from recom_icon. setList replaces the data and triggers a redraw.
 * getView inflates home_popuwindow_item only when there is no view to recycle, and keeps the row's
 * children in a Holder stored as the view's tag.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.NewHomeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页右上角弹窗中的服务入口列表：图标 + 名称，最后一行不显示分割线
 */
public class HomePopuwindowAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Starts empty and is never null, so getCount returns 0 before setList is called.
     */
    private List<NewHomeEntity> mList = new ArrayList<>();

    public HomePopuwindowAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<NewHomeEntity> list) {
        // Keeps the caller's list itself rather than a copy; a null list becomes a fresh empty
        // one, so getCount and getView never see null.
        mList = list == null ? new ArrayList<NewHomeEntity>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A recycled row reuses the Holder in its tag, which avoids calling findViewById again on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.home_popuwindow_item, parent, false);
            holder = new Holder();
            holder.name = (TextView) convertView.findViewById(R.id.home_app_list_entrance);
            holder.icon = (ImageView) convertView.findViewById(R.id.home_app_list_img);
            holder.divider = convertView.findViewById(R.id.home_app_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        NewHomeEntity entity = mList.get(position);
        holder.name.setText(entity.recom_name);
        // Runs on every bind, so a recycled row is given the icon for its new position.
        Glide.with(mContext).load(entity.recom_icon).into(holder.icon);
        // Set on every bind because rows are recycled: with 3 items, position 2 hides the divider
        // and positions 0 and 1 show it.
        holder.divider.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private static class Holder {
        TextView name;
        ImageView icon;
        View divider;
    }
}
