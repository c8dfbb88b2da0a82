/*
 * Backs a list of saved addresses, one row per AddressInfoEntity, showing city and street text
 * and, in selection mode, a check icon in place of the bottom delete/edit bar. The owner supplies
 * data through setList, which refreshes the list, and registers an OnEditAddressListener. Taps on
 * a row's delete or edit area go through ClickListener to that listener, carrying an operation
 * code and the row index. getCount reports 0 until a non-empty list is set, so no rows are drawn
 * before that.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.AddressInfoEntity;

import java.util.List;

/**
 * 普通地址适配
 */
public class AddressAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<AddressInfoEntity> list;
    private OnScrollListener onScrollListener;
    private OnEditAddressListener onEditAddressListener;
    /**
     * Mode flag: 1 switches rows to the selection display. Any other value, including the default
     * 0 from the one-argument constructor, leaves the row layout as inflated.
     */
    private int state=0;//为1时是选择地址的时候使用
    /**
     * -1 until setPosition stores a caller-chosen index; storing it also redraws the list.
     */
    private int Position = -1;


    public AddressAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public AddressAdapter(Context context,int state){
        this.context=context;
        this.state = state;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setList(List<AddressInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    public List<AddressInfoEntity> getList(){
        return this.list;
    }

    public void setPosition(int position) {
        this.Position = position;
        notifyDataSetChanged();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnEditAddressListener(OnEditAddressListener onEditAddressListener){
        this.onEditAddressListener=onEditAddressListener;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView is never asked to index a list
        // that is missing.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check, so it is valid only for 0 <= position < getCount().
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Each row is inflated once and its child views are cached in a ViewHolder kept as the
        // tag. Recycled rows reuse that holder, so anything that differs per row must be set on
        // every call, or the previous row's value stays.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the root's layout params are not resolved against
            // the list.
            convertView = layoutInflater.inflate(R.layout.adapter_address_layout, null);
            holder.city_name_tv = (TextView) convertView.findViewById(R.id.city_name_tv);
            holder.details_address_tv = (TextView) convertView.findViewById(R.id.details_address_tv);
            holder.address_img=(ImageView)convertView.findViewById(R.id.address_img);
            holder.delete_ll = (LinearLayout) convertView.findViewById(R.id.delete_address_rel);
            holder.edit_ll = (LinearLayout) convertView.findViewById(R.id.edit_address_rel);
            holder.bottom_view = (RelativeLayout) convertView.findViewById(R.id.bottom_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressInfoEntity entity = list.get(position);

        // In selection mode the icon shows checked_press when the entity's isSelect() is true and
        // address_normal_icon otherwise, and the delete/edit bar is hidden.
        if(state == 1){
            if(entity.isSelect()){
                holder.address_img.setImageResource(R.drawable.checked_press);
            }else {
                holder.address_img.setImageResource(R.drawable.address_normal_icon);
            }
            holder.bottom_view.setVisibility(View.GONE);
            holder.address_img.setVisibility(View.VISIBLE);

        }
        // A null entry leaves the recycled row's previous text in place.
        if (entity != null) {
            holder.city_name_tv.setText(entity.getCity());
            holder.details_address_tv.setText(entity.getAddress());
        }
        // Codes 2 (delete) and 3 (edit) reach OnEditAddressListener.editAddress unchanged as its
        // operate argument, which is how the listener tells the two apart. The position is
        // captured at bind time.
        holder.delete_ll.setOnClickListener(new ClickListener(position,2));
        holder.edit_ll.setOnClickListener(new ClickListener(position,3));
        return convertView;
    }


    class ViewHolder {
        private RelativeLayout bottom_view;
        private TextView city_name_tv;
        private TextView details_address_tv;
        private LinearLayout delete_ll;
        private LinearLayout edit_ll;
        private ImageView address_img;
    }

    private class ClickListener implements View.OnClickListener {

        private int position;
        private int type;
        /**
         * Set only by the three-argument constructor. The two-argument constructor used in getView
         * leaves it null.
         */
        private AddressInfoEntity entity;

        public ClickListener(int position, int type, AddressInfoEntity entity) {
            this.position = position;
            this.type = type;
            this.entity = entity;
        }

        public ClickListener(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Type 1 goes to OnScrollListener.setDefaultAddress with the stored entity, and types
            // 2 and 3 both go to OnEditAddressListener. Any other value, or a missing listener,
            // makes the tap do nothing.
            switch (type) {
                case 1://设置默认地址
                    if (onScrollListener != null) {
                        onScrollListener.setDefaultAddress(position,entity);
                    }
                    break;
                case 2://删除
                    if (onEditAddressListener != null) {
                        onEditAddressListener.editAddress(type,position);
                    }
                    break;
                case 3://编辑
                    if(onEditAddressListener != null){
                        onEditAddressListener.editAddress(type,position);
                    }
                    break;
            }
        }
    }


    public interface OnScrollListener {
        public void setDefaultAddress(int position,AddressInfoEntity entity);
    }

    /**
     * Receives the operation code (2 delete, 3 edit) and the tapped row's index.
     */
    public interface OnEditAddressListener{
        public void editAddress(int operate,int posiotn);
    }
}
