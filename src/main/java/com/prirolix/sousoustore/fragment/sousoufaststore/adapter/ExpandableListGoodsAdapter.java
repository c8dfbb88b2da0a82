/*
 * Shows stores as the groups of an expandable list, with each group listing its goods by name,
 * quantity and price. setList stores the caller's list and notifies the list view. The view then
 * calls getGroupCount and getChildrenCount to size itself, and getGroupView and getChildView to
 * fill rows it may recycle. Each row keeps its looked-up views in a holder stored as the row's
 * tag, so findViewById runs only when a row is first inflated.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;

import java.util.ArrayList;

public class ExpandableListGoodsAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Groups in display order, where each store's own getList holds its goods. It stays null until
     * setList is called.
     */
    private ArrayList<GoodsStoreInfoModel> list;
    private LayoutInflater mLayoutInflater;

    public ExpandableListGoodsAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list reference, so changes made to that list later appear on the next
     * refresh.
     */
    public void setList(ArrayList<GoodsStoreInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<GoodsStoreInfoModel> getList() {
        return list;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups, so the view asks for no rows before setList has run.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reads the list without a null check, so it relies on the view asking only for group
        // positions below getGroupCount.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart in each group: child 0 of group 1 and child 0 of group 2 both get id
        // 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder viewHolder;
        // A null convertView means there is no recycled row, so the code inflates one and tags it
        // with a new holder. Otherwise it takes the holder back from the tag.
        if (convertView == null) {
            viewHolder = new GroupViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.expandablelist_group_itemview, null);
            viewHolder.storeName = (TextView) convertView.findViewById(R.id.store_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        GoodsStoreInfoModel goodsInfoModel = list.get(groupPosition);
        // A null store skips setText, so a recycled row keeps the name it showed before.
        if (goodsInfoModel != null) {
            viewHolder.storeName.setText(goodsInfoModel.getStorename());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_goods_itemview2, null);
            viewHolder.goodsNameTv = (TextView) convertView.findViewById(R.id.goods_name_tv);
            viewHolder.goodsNumTv = (TextView) convertView.findViewById(R.id.goods_num_tv);
            viewHolder.goodsPriceTv = (TextView) convertView.findViewById(R.id.goods_price_tv);
            viewHolder.bottomView = convertView.findViewById(R.id.bottom_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        ArrayList<GoodsInfoModel> goodsList = list.get(groupPosition).getList();
        // Guards against an empty goods list before indexing it by childPosition.
        if (goodsList.size()>0) {
            GoodsInfoModel bean = goodsList.get(childPosition);
            if (bean!=null) {
                viewHolder.goodsNameTv.setText(bean.getGoods_name());
                // For example, a goods_num of "3" is shown as "x3".
                viewHolder.goodsNumTv.setText("x"+bean.getGoods_num());
                // When is_discount is empty, the shop price is shown. Otherwise
                // is_discount "1" or goods_type "6" shows the discount price, and anything else
                // shows the shop price.
                if (!TextUtils.isEmpty(bean.getIs_discount())) {
                    // For example, is_discount "0" with goods_type "6" still shows the discount
                    // price, because either match is enough.
                    if(TextUtils.equals(bean.getIs_discount(),"1") || TextUtils.equals(bean.getGoods_type(),"6")){
                        viewHolder.goodsPriceTv.setText(bean.getDiscount_price());
                    }else{
                        viewHolder.goodsPriceTv.setText(bean.getShop_price());
                    }
                } else {
                    viewHolder.goodsPriceTv.setText(bean.getShop_price());
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false makes child rows count as disabled, so the list does not deliver clicks
        // on them.
        return false;
    }

    private class GroupViewHolder {
        private TextView storeName;
    }

    private class ChildViewHolder {
        private TextView goodsNameTv,goodsNumTv,goodsPriceTv;
        private View bottomView;
    }
}
