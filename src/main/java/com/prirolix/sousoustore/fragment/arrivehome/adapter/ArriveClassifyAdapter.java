/*
 * Drives a two-level list of category groups. Each group row shows a DataBean title, and each
 * group has a single child row holding a grid of that group's ListBean entries, found in childList
 * under the group's getItem() string. setGroupList and setChildList supply the data after
 * construction. Taps on grid cells are passed to the ChildItemClick listener as the cell position
 * plus the group position.
 */
package com.prirolix.sousoustore.fragment.arrivehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriceClassifyBean;
import com.prirolix.sousoustore.view.ScrollViewForGridView;

import java.util.List;
import java.util.Map;

/**
 * 到家模块二级类目的总适配器
 */

public class ArriveClassifyAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ArriceClassifyBean.DataBean> groupList;
    private Map<String, List<ArriceClassifyBean.DataBean.ListBean>> childList;
    /**
     * Read only when a child row is first inflated, so a change through setGridviewNumber affects
     * rows created afterwards, not recycled ones.
     */
    private int gridviewNumber = 4;//子项列数

    public void setGridviewNumber(int gridviewNumber) {
        this.gridviewNumber = gridviewNumber;
    }

    private ChildItemClick listener;

    public void setListener(ChildItemClick listener) {
        this.listener = listener;
    }

    public ArriveClassifyAdapter(Context mContext) {
        this.mContext = mContext;
        this.groupList = groupList;
        this.childList = childList;
    }

    public void setGroupList(List<ArriceClassifyBean.DataBean> groupList) {
        this.groupList = groupList;
    }

    public void setChildList(Map<String, List<ArriceClassifyBean.DataBean.ListBean>> childList) {
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        // A null list and an empty list both give zero groups.
        return (groupList != null && groupList.size() > 0) ? groupList.size() : 0;
    }


    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child: the grid row containing all of its items.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Because each group has one child, childPosition is 0 here, so this returns the first
        // ListBean in the group's list.
        return childList.get(groupList.get(groupPosition).getItem()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeaderViewHolder holder = null;
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_group_item, null);
            holder.group_title_tv = (TextView) convertView.findViewById(R.id.group_title_tv);
            // Bold is set once at inflation, since the recycled view keeps it.
            holder.group_title_tv.getPaint().setFakeBoldText(true);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.group_title_tv.setText(groupList.get(groupPosition).getItem());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_child_item, null);
            holder.child_gridview = (ScrollViewForGridView) convertView.findViewById(R.id.child_gridview);
            holder.child_gridview.setNumColumns(gridviewNumber);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();

        }
        // A new grid adapter and click listener are attached on every bind, because a recycled
        // child row may previously have shown a different group.
        ArriveClassifyItemAdapter adapter = new ArriveClassifyItemAdapter(mContext, childList.get(groupList.get(groupPosition).getItem()));
        holder.child_gridview.setAdapter(adapter);
        holder.child_gridview.setOnItemClickListener(new GridViewItemClicKListener(groupPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list rows; clicks are handled by the grid's own item
        // listener instead.
        return false;
    }


    private class HeaderViewHolder {
        TextView group_title_tv;
    }

    private class ChildViewHolder {
        ScrollViewForGridView child_gridview;
    }

    public interface ChildItemClick {
        public void childItemClickListener(int position, int groupPosition);
    }

    private class GridViewItemClicKListener implements AdapterView.OnItemClickListener {
        private int groupPosition;

        public GridViewItemClicKListener(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position is the cell index within the group's grid; setListener must have been
            // called before any cell is tapped.
            listener.childItemClickListener(position, groupPosition);
        }
    }
}
