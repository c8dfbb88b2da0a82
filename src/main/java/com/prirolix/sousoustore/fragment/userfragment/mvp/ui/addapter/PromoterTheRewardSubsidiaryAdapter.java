/*
 * Shows reward detail records in a ListView, each row giving the ordering store, the ordering
 * user's mobile number, the amount in yuan and the formatted time. setList supplies the data,
 * replacing the list and refreshing the view. Until then the list is null and the adapter reports
 * no rows. Rows reuse their views through a Viewholder kept in each row's tag.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.PromoterTheRewardSubsidiaryModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class PromoterTheRewardSubsidiaryAdapter extends BaseAdapter {
    private Context context;
    private List<PromoterTheRewardSubsidiaryModel.DataBean> list;
    public PromoterTheRewardSubsidiaryAdapter(Context context) {
        this.context=context;
    }

    /**
     * Stores the caller's list by reference and notifies the ListView, so it queries getCount and
     * getView again.
     */
    public void setList(List<PromoterTheRewardSubsidiaryModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The state before setList and an empty result both give 0 rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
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
        Viewholder vh = null;
        // Inflates the row and looks up its four TextViews only for a new row; a recycled row gets
        // them back from its tag.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.promotertherewardsubsidiary_item,null);
            vh=new Viewholder();
            vh.promoterTheRewardSubsidiaryPlacingTheStoreTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryPlacingTheStoreTv);
            vh.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserTv);
            vh.promoterTheRewardSubsidiaryMoneyTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryMoneyTv);
            vh.promoterTheRewardSubsidiaryTimeTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryTimeTv);
            convertView.setTag(vh);
        }else {
            vh=(Viewholder)convertView.getTag();
        }
        // The labels are Chinese for "ordering store" and "ordering user", so a row reads 下单店铺：
        // followed by the store name.
        vh.promoterTheRewardSubsidiaryPlacingTheStoreTv.setText("下单店铺："+list.get(position).getStore_name());
        vh.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserTv.setText("下单用户："+list.get(position).getUser_mobile());
        // The amount gets the yuan suffix, so "8.80" becomes "8.80元".
        vh.promoterTheRewardSubsidiaryMoneyTv.setText(list.get(position).getAmount()+"元");
        // add_time is parsed as an epoch long and formatted by DataUtils.getDateToString3. A
        // non-numeric value throws NumberFormatException.
        vh.promoterTheRewardSubsidiaryTimeTv.setText(DataUtils.getDateToString3(Long.parseLong(list.get(position).getAdd_time())));
        return convertView;
    }
    private class Viewholder{
        private TextView promoterTheRewardSubsidiaryPlacingTheStoreTv;
        private TextView promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserTv;
        private TextView promoterTheRewardSubsidiaryMoneyTv;
        private TextView promoterTheRewardSubsidiaryTimeTv;
    }
}
