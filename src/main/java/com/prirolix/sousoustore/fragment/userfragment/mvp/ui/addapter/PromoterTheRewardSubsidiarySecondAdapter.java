/*
 * Lists second-level reward records in a ListView. Each row shows the ordering user's mobile
 * number and the record's add_time, rendered through two DataUtils formatters into separate
 * TextViews. setList replaces the list and refreshes the view; before that call the list is null
 * and getCount returns 0. Each row caches its views in a ViewHolder stored as the row tag.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.PromoterTheRewardSubsidiarySecondModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class PromoterTheRewardSubsidiarySecondAdapter extends BaseAdapter {
    private Context context;
    private List<PromoterTheRewardSubsidiarySecondModel.DataBean> list;
    public PromoterTheRewardSubsidiarySecondAdapter(Context context) {
        this.context=context;
    }

    /**
     * Keeps the caller's list by reference and calls notifyDataSetChanged, so the ListView rebinds
     * its visible rows.
     */
    public void setList(List<PromoterTheRewardSubsidiarySecondModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null and empty lists are both reported as 0 rows.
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
        ViewHolder viewholder=null;
        // New rows are inflated and their three TextViews cached; recycled rows reuse the cached
        // holder from the tag.
        if (convertView == null) {
            convertView=LayoutInflater.from(context).inflate(R.layout.promotertherewardsubsidiarysecond_item,null);
            viewholder=new ViewHolder();
            viewholder.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserSecondTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserSecondTv);
            viewholder.promoterTheRewardSubsidiaryTimeSecondTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryTimeSecondTv);
            viewholder.promoterTheRewardSubsidiaryTimeThirdTv=(TextView)convertView.findViewById(R.id.promoterTheRewardSubsidiaryTimeThirdTv);
            convertView.setTag(viewholder);
        }else {
            viewholder=(ViewHolder)convertView.getTag();
        }
        // Prefixes the mobile number with the Chinese label for "ordering user".
        viewholder.promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserSecondTv.setText("下单用户："+list.get(position).getUser_mobile());
        viewholder.promoterTheRewardSubsidiaryTimeSecondTv.setText(DataUtils.getDateToString(Long.parseLong(list.get(position).getAdd_time())));
        viewholder.promoterTheRewardSubsidiaryTimeThirdTv.setText(DataUtils.getDateToString9(Long.parseLong(list.get(position).getAdd_time())));

        return convertView;
    }

    /**
     * Holds the three TextViews of one row, so getView sets text without new lookups.
     */
    private class ViewHolder{
        private TextView promoterTheRewardSubsidiaryPlaceTheOrderWithTheUserSecondTv;
        private TextView promoterTheRewardSubsidiaryTimeSecondTv;
        private TextView promoterTheRewardSubsidiaryTimeThirdTv;
    }
}
