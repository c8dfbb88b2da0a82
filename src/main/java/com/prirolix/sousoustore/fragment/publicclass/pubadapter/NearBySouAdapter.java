/*
 * Feeds a horizontal strip of first-level categories, showing each entry's text through label so
 * that subclasses can change what is displayed. The selected position gets a larger font, a
 * highlight color and a drawable background, and the other rows get the normal style. Every bind
 * also measures the row at its natural size and records the width by position in mItemWidthList,
 * which a scrolling list can read to compute offsets. setData clears those widths because they
 * belong to the previous entries.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近服务的一级分类横向列表（分类名）。
 * 选中项字体放大并带底色；getItemWidthList 给出各项的宽度，供横向列表滚动定位使用。
 */
public class NearBySouAdapter extends BaseAdapter {

    private Context mContext;
    private List<?> mList;
    /**
     * Starts at 0, so the first entry is highlighted before any selection is made.
     */
    private int selectPosition = 0;
    private List<Integer> mItemWidthList = new ArrayList<>();

    public NearBySouAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<?> list) {
        mList = list;
        mItemWidthList.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not redraw. The new highlight appears after notifyDataSetChanged or a rebind.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * 已绘制过的各项宽度（像素），按位置排列
     */
    public List<Integer> getItemWidthList() {
        return mItemWidthList;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.horizontal_item_view, null);
            holder.type_name = (TextView) convertView.findViewById(R.id.type_name);
            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.text_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.type_name.setText(label(position));
        if (selectPosition == position) {
            holder.type_name.setTextSize(15f);
            holder.type_name.setTextColor(mContext.getResources().getColor(R.color.nick_name));
            holder.linearLayout.setBackgroundResource(R.drawable.home_click_list_drawable);
        } else {
            holder.type_name.setTextSize(13f);
            holder.type_name.setTextColor(mContext.getResources().getColor(R.color.myorder));
            holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.back));
        }
        // UNSPECIFIED in both directions measures the row at the size its content wants,
        // regardless of the parent's size.
        convertView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Pads with zeros so set(position) stays in range when rows are bound out of order, e.g.
        // binding position 3 on an empty list first adds four zeros.
        while (mItemWidthList.size() <= position) {
            mItemWidthList.add(0);
        }
        mItemWidthList.set(position, convertView.getMeasuredWidth());
        return convertView;
    }

    /** The text shown for an entry: the entry itself (a category name). */
    protected String label(int position) {
        return String.valueOf(mList.get(position));
    }

    private static class ViewHolder {
        TextView type_name;
        LinearLayout linearLayout;
    }
}
