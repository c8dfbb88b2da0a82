/*
 * Lists saved delivery addresses in a ListView-style widget, one
 * SelectReceiveAddressModel.DataBean per row showing name, phone and address. setList swaps the
 * data and refreshes, and getView reuses rows through a ViewHolder in the view tag, attaching one
 * ClickListener per action. The edit area opens AddShoppAddressActivity for a result, carrying the
 * address's fields. The delete button only reports the position to the registered
 * OnclickDeleteListener and leaves removal to the caller.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectReceiveAddressModel;

import java.util.List;

public class SelectReceiveAddressAdapter extends BaseAdapter {
    private List<SelectReceiveAddressModel.DataBean> list;
    /**
     * Must be an Activity, because the edit action casts it to start an activity for result.
     */
    private Context mContext;
    private OnclickDeleteListener onclickDeleteListener;


    public SelectReceiveAddressAdapter(Context cont) {
        this.mContext = cont;
    }


    public void setList(List<SelectReceiveAddressModel.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.select_receive_address_adapter, null);
            holder = new ViewHolder();
            holder.nameTv = (TextView) convertView.findViewById(R.id.shopp_name_tv);
            holder.mobileTv = (TextView) convertView.findViewById(R.id.shopp_mobile_tv);
            holder.addressTv = (TextView) convertView.findViewById(R.id.shopp_address_tv);
            holder.deleteAddressbtn = (TextView) convertView.findViewById(R.id.deleteAddressbtn);
            holder.editAddresRel = (RelativeLayout) convertView.findViewById(R.id.edit_address_rel);
            holder.top_view = (RelativeLayout) convertView.findViewById(R.id.top_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(list.get(position).getName());
        holder.mobileTv.setText(list.get(position).getMobile());
        // 加粗
        holder.nameTv.getPaint().setFakeBoldText(true);
        holder.mobileTv.getPaint().setFakeBoldText(true);
        // Stored addresses use "&&" between parts, and each one becomes a space for display, so
        // "A&&B" shows as "A B". The edit screen receives the raw string unchanged.
        holder.addressTv.setText(list.get(position).getAddress().replace("&&", " "));
        // A new listener per bind carries this row's position; type 0 means edit, 1 means delete.
        holder.editAddresRel.setOnClickListener(new ClickListener(position, 0));
        holder.deleteAddressbtn.setOnClickListener(new ClickListener(position, 1));
        return convertView;
    }

    /**
     * Captures the row position and action type at bind time; onClick reads the list item for that
     * position when tapped.
     */
    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;

        public ClickListener(int pos, int type) {
            this.type = type;
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0:
                    SelectReceiveAddressModel.DataBean bean = list.get(position);
                    // Sends the address id and the fields read from the bean, with isHome and
                    // isEdit both true. The result returns to the hosting Activity's
                    // onActivityResult under request code 3.
                    Intent intent = new Intent(mContext, AddShoppAddressActivity.class);
                    intent.putExtra("isHome", true);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("aid", bean.getAid());
                    intent.putExtra("mCity", bean.getCity());
                    intent.putExtra("Longitude", bean.getLongitude());
                    intent.putExtra("Latitude", bean.getLatitude());
                    intent.putExtra("isDefault", bean.getIs_default());
                    intent.putExtra("shoppName", bean.getName());
                    intent.putExtra("shoppPhone", bean.getMobile());
                    intent.putExtra("shoppAddress", bean.getAddress());
                    intent.putExtra("shoppDetailsAddr", bean.getCity());
                    ((Activity) mContext).startActivityForResult(intent, 3);

                    break;
                case 1:
                    // With no listener set, the delete tap does nothing.
                    if (onclickDeleteListener != null) {
                        onclickDeleteListener.onclickDeleteListener(position);
                    }
                    break;
            }
        }
    }

    private class ViewHolder {
        private TextView nameTv;
        private TextView mobileTv;
        private TextView addressTv;
        private TextView deleteAddressbtn;
        private RelativeLayout editAddresRel;
        private RelativeLayout top_view;
    }

    /**
     * Receives the row position of a delete tap; the adapter itself changes no data.
     */
    public static interface OnclickDeleteListener {
        public void onclickDeleteListener(int position);
    }

    public void setOnclickDeleteListener(OnclickDeleteListener onclickDeleteListener) {
        this.onclickDeleteListener = onclickDeleteListener;
    }
}
