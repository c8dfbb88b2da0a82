/*
 * Shows detail records as a list, one row per entry, with the type name, the added time and the
 * amount text. setData swaps in a new list and refreshes the view. Rows are recycled through a
 * ViewHolder kept in each row's tag, so child views are looked up only when a row is first
 * inflated.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.ShowDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailsAdapter extends BaseAdapter{

    private LayoutInflater myInflater;
    /**
     * The list starts empty, so getCount returns zero before setData is called; a null passed to
     * setData also gives zero rows.
     */
    private List<ShowDetailsModel.DataBean> detailsData = new ArrayList<>();

    public ShowDetailsAdapter(Context context){
        myInflater = LayoutInflater.from(context);
    }

    public void setData(List<ShowDetailsModel.DataBean> detailsData) {
        this.detailsData = detailsData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (detailsData != null && detailsData.size() > 0) {
            return detailsData.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return detailsData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null){
            viewHolder = new ViewHolder();
            view = myInflater.inflate(R.layout.detail_item,null);
            viewHolder.detail_tv = view.findViewById(R.id.detail_tv);
            viewHolder.detail_time_tv = view.findViewById(R.id.detail_time_tv);
            viewHolder.detail_money_tv = view.findViewById(R.id.detail_money_tv);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // All three fields are rewritten on every bind, so a recycled row never keeps text from
        // the position it showed before.
        viewHolder.detail_tv.setText(detailsData.get(i).getType_name());
        viewHolder.detail_time_tv.setText(detailsData.get(i).getAdd_time());
        viewHolder.detail_money_tv.setText(detailsData.get(i).getSou_drill());
        return view;
    }

    private class ViewHolder{
        TextView detail_tv,detail_money_tv,detail_time_tv;
    }

}
