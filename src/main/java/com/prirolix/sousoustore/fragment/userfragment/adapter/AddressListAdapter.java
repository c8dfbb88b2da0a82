/*
 * Backs a swipe-style address list in which each row is an address item view wrapped in a
 * SliderView. setList supplies the AddressInfoEntity list and refreshes the view. A tap on a row's
 * delete area reaches the registered OnEditAddressListener with that row's index, and the listener
 * decides what happens to the entry.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.view.SliderView;

import java.util.List;

/**
 * 左滑地址管理地址适配
 */
public class AddressListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AddressInfoEntity> list;
    private AddressListAdapter.OnEditAddressListener onEditAddressListener;


    public AddressListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<AddressInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public List<AddressInfoEntity> getList(){
        return this.list;
    }

    public void setOnEditAddressListener(AddressListAdapter.OnEditAddressListener onEditAddressListener){
        this.onEditAddressListener=onEditAddressListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as 0 rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for indexes below getCount(); there is no bounds or null check.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获得用于展示的View对象
        SliderView sliderView = (SliderView) convertView;
        AddressListAdapter.ViewHolder holder = null;
        // For a new row, the item layout is inflated without a parent and set as the SliderView's
        // content. The holder is then built from the SliderView rather than from itemView.
        if (sliderView == null) {
            // 获得ItemView显示的View对象
            View itemView = layoutInflater.inflate(R.layout.adapter_address_itemview, null);
            // 设置ItemView的布局对象，创建SliderView对象
            sliderView = new SliderView(context);
            sliderView.setContentView(itemView);
            // 创建ViewHolder类对象
            holder = new AddressListAdapter.ViewHolder(sliderView);
            // 设置viewHolder类对象
            sliderView.setTag(holder);
        } else {
            holder = (AddressListAdapter.ViewHolder) sliderView.getTag();
        }

        // shrink() runs for new and recycled rows alike, before any data is bound.
        sliderView.shrink();

        AddressInfoEntity entity = list.get(position);
        // A null entry leaves the previous text of a recycled row in place.
        if (entity != null) {
            holder.city_name_tv.setText(entity.getCity());
            holder.details_address_tv.setText(entity.getAddress());
        }
        // Type 1 is the only code onClick handles. The row position is fixed when the row is
        // bound.
        holder.delete_rel.setOnClickListener(new ClickListener(position,1));
        return sliderView;
    }

    class ViewHolder {
        private TextView city_name_tv;
        private TextView details_address_tv;
        private RelativeLayout delete_rel;

        /**
         * Looks up the three child views once per SliderView, so later binds skip findViewById.
         */
        ViewHolder(View view) {
            city_name_tv = (TextView) view.findViewById(R.id.city_name_tv);
            details_address_tv = (TextView) view.findViewById(R.id.details_address_tv);
            delete_rel = (RelativeLayout) view.findViewById(R.id.delete_rel);
        }
    }

    private class ClickListener implements View.OnClickListener {
        private int position;
        private int type;
        public ClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 1://删除
                    if (onEditAddressListener != null) {
                        onEditAddressListener.editAddress(position);
                    }
                    break;
            }
        }
    }

    /**
     * Receives the index of the row whose delete area was tapped.
     */
    public interface OnEditAddressListener {
        public void editAddress(int posiotn);
    }
}
