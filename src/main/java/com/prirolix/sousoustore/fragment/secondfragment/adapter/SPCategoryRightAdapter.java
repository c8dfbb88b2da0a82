/*
 * Feeds an expandable list in which each group is one DataBean with a header, and each group has
 * exactly one child: a grid of that group's third-level items. Those items are looked up in mMap
 * using the group's getItem() text as the key. The header shows edit controls for type "0" groups,
 * and its edit row routes to login or to the service-type editor. Taps on grid cells go back to
 * the caller through ChildItemClick, with both the cell index and the group index.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.secondfragment.activity.EditServiceTypeActivity;
import com.prirolix.sousoustore.model.NewSecondSerivceModel;
import com.prirolix.sousoustore.view.ScrollViewForGridView;

import java.util.List;
import java.util.Map;

public class SPCategoryRightAdapter extends BaseExpandableListAdapter {
    Activity mContext;

    /**
     * Group data. Its getItem() value is also the key into mMap, so every group needs a matching
     * map entry.
     */
    List<NewSecondSerivceModel.DataBean> mList;

    /**
     * Both the list and the map are stored as passed in, with no setter. Changes made by the
     * caller need a notifyDataSetChanged call to show.
     */
    private Map<String, List<NewSecondSerivceModel.DataBean.ThirdDataBean>> mMap;

    private static final String TAG = "SPCategoryRightAdapter";

    /**
     * Must be called before any grid cell is tapped, because GridViewItemClicKListener calls the
     * listener without a null check.
     */
    public void setListener(ChildItemClick listener) {
        this.listener = listener;
    }

    private ChildItemClick listener;

    public SPCategoryRightAdapter(Activity context, List<NewSecondSerivceModel.DataBean> list1, Map<String, List<NewSecondSerivceModel.DataBean.ThirdDataBean>> map) {
        mContext = context;
        mList = list1;
        mMap  =map;
    }

    @Override
    public int getGroupCount() {

        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    /**
     * One child per group, because that single child is a whole grid holding all of the group's
     * items.
     */
    @Override
    public int getChildrenCount(int i) {
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return mList.get(i);
    }

    /**
     * Since getChildrenCount is 1, the framework only asks for index 0, which is the first
     * third-level item of the group.
     */
    @Override
    public Object getChild(int i, int i1) {
        return mMap.get(mList.get(i).getItem()).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        HeaderViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.second_list_header_item, null);
            holder = new HeaderViewHolder();
            holder.header_tv = (TextView) view.findViewById(R.id.header);
            holder.edit_tv = (TextView) view.findViewById(R.id.edit_tv);
            holder.edit_image = (ImageView) view.findViewById(R.id.edit_image);
            holder.secound_edit_linear = (LinearLayout) view.findViewById(R.id.secound_edit_linear);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }
        // The bounds check guards against group indexes left over after mList has shrunk. If it
        // fails, the recycled header keeps its old text.
        if (mList != null && mList.size() > 0 && i < mList.size()) {
            // Only groups of type "0" show the edit text and icon. The click listener below is
            // attached whatever the type.
            if ("0".equals(mList.get(i).getType())) {
                holder.edit_tv.setVisibility(View.VISIBLE);
                holder.edit_image.setVisibility(View.VISIBLE);
            } else {
                holder.edit_tv.setVisibility(View.GONE);
                holder.edit_image.setVisibility(View.GONE);
            }
            holder.header_tv.setText(mList.get(i).getItem());
            holder.secound_edit_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked at click time, not at bind time. A logged-out user goes to
                    // LoginActivity. Otherwise the editor starts with request code 3, so the
                    // result arrives in the hosting Activity's onActivityResult.
                    if(!InfoEntity.getInfoEntity(mContext).getIsLogin()){
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    }else{
                        mContext.startActivityForResult(new Intent(mContext, EditServiceTypeActivity.class),3);
                    }
                }
            });
        }
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.light_item, null);
            holder = new ViewHolder();
            holder.right_tv = (ScrollViewForGridView) view.findViewById(R.id.right_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A new TestAdapter is built on every bind, so the grid always shows the current mMap
        // entry for this group, even in a recycled view.
        if (mList != null && mList.size() > 0 && i < mList.size()) {
            TestAdapter adapter = new TestAdapter(mContext, mMap.get(mList.get(i).getItem()));
            holder.right_tv.setAdapter(adapter);
            // The listener captures the group index i, because the grid's own click callback only
            // knows the cell position.
            holder.right_tv.setOnItemClickListener(new GridViewItemClicKListener(i));
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return false;
    }

    private class ViewHolder {
        ScrollViewForGridView right_tv;
    }

    private class HeaderViewHolder {
        TextView header_tv;
        TextView edit_tv;
        ImageView edit_image;
        LinearLayout secound_edit_linear;
    }

    /**
     * Receives the index of the tapped cell within its grid and the index of the group that grid
     * belongs to.
     */
    public interface ChildItemClick {
        void childItemClickListener(int position,int groupPosition);
    }

    private class GridViewItemClicKListener implements AdapterView.OnItemClickListener {

        private int groupPosition;

        public GridViewItemClicKListener(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            listener.childItemClickListener(i,groupPosition);
        }
    }
}
