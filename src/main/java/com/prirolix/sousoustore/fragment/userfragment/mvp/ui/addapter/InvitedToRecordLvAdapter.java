/*
 * Shows one of two record lists in the same row layout, chosen by type. Type 0 shows invitation
 * records; any other value shows the second list, whose rows show an item count. Each list has a
 * setter that stores it and refreshes, while setType only stores the mode. A change of type
 * therefore needs a list set or a refresh before rows change. getCount, getItem and getView all
 * check type, so the list for the current mode must be set.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InvitedToRecordModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WhooshDrillModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class InvitedToRecordLvAdapter extends BaseAdapter {
    private List<InvitedToRecordModel.DataBean.ListBean> list;
    private List<WhooshDrillModel.DataBean> mList;
    private int type = 0;//0 显示 list，其他显示 mList

    /**
     * Does not refresh; counts and rows change on the next notifyDataSetChanged, such as the one
     * in setList or setmList.
     */
    public void setType(int type) {
        this.type = type;
    }

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public InvitedToRecordLvAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public List<WhooshDrillModel.DataBean> getmList() {
        return mList;
    }

    public void setmList(List<WhooshDrillModel.DataBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setList(List<InvitedToRecordModel.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<InvitedToRecordModel.DataBean.ListBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // Counts the list for the current mode; a null list counts as zero, so switching modes
        // before that list arrives shows no rows.
        if (type == 0) {
            return list != null && list.size() > 0 ? list.size() : 0;
        }
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the current mode's list, which is only valid once that list is set.
        if (type == 0) {
            return list.get(position);
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.invited_to_record_item, null);
            viewHolder = new ViewHolder();
            viewHolder.invitedToRecordNameTv = convertView.findViewById(R.id.invitedToRecordNameTv);
            viewHolder.invitedToRecordTimeTv = convertView.findViewById(R.id.invitedToRecordTimeTv);
            viewHolder.invitedToRecordPriceTv = convertView.findViewById(R.id.invitedToRecordPriceTv);
            viewHolder.invitedToRecordPriceHintTv = convertView.findViewById(R.id.invitedToRecordPriceHintTv);
            viewHolder.invitedToRecordStatusTv = convertView.findViewById(R.id.invitedToRecordStatusTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each view toggled in one mode is also set in the other, since a recycled row may last
        // have shown the other mode.
        if (type == 0) {
            // A success time of exactly "0" shows the status text in place of the amount; any
            // other value shows the amount, such as "10钻".
            if (TextUtils.equals("0", list.get(position).getSucces_time())) {
                viewHolder.invitedToRecordPriceHintTv.setVisibility(View.GONE);
                viewHolder.invitedToRecordPriceTv.setVisibility(View.GONE);
                viewHolder.invitedToRecordStatusTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.invitedToRecordPriceHintTv.setVisibility(View.VISIBLE);
                viewHolder.invitedToRecordPriceTv.setVisibility(View.VISIBLE);
                viewHolder.invitedToRecordStatusTv.setVisibility(View.GONE);
                viewHolder.invitedToRecordPriceTv.setText(list.get(position).getAmount() + "钻");
            }
            viewHolder.invitedToRecordNameTv.setText(list.get(position).getMobile());
            // The create time is parsed with Long.parseLong, so it must be a numeric string;
            // DataUtils then formats it for display.
            viewHolder.invitedToRecordTimeTv.setText(DataUtils.getDateToString3(Long.parseLong(list.get(position).getCreate_time())));
        } else {
            viewHolder.invitedToRecordPriceHintTv.setVisibility(View.VISIBLE);
            viewHolder.invitedToRecordPriceTv.setVisibility(View.VISIBLE);
            viewHolder.invitedToRecordStatusTv.setVisibility(View.GONE);
            // The second mode always shows the amount, such as "3个", never the status text; its
            // add time is parsed as a long in the same way.
            viewHolder.invitedToRecordPriceTv.setText(mList.get(position).getIntegral_num() + "个");
            viewHolder.invitedToRecordNameTv.setText(mList.get(position).getMobile());
            viewHolder.invitedToRecordTimeTv.setText(DataUtils.getDateToString3(Long.parseLong(mList.get(position).getAdd_time())));
        }

        return convertView;
    }

    private class ViewHolder {
        private RelativeLayout invitedToRecordRightItemLl;
        private TextView invitedToRecordNameTv, invitedToRecordTimeTv, invitedToRecordPriceTv, invitedToRecordStatusTv, invitedToRecordPriceHintTv;
    }
}
