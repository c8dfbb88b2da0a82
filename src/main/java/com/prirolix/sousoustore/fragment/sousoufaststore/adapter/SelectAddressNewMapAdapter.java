/*
 * Shows a list of places in a RecyclerView, each row taking its title from the map's "name" key
 * and its second line from "address", and reports the tapped row's position to an OnItemClick
 * listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

import java.util.HashMap;
import java.util.List;

public class SelectAddressNewMapAdapter extends RecyclerView.Adapter<SelectAddressNewMapAdapter.ViewHolder> {

    private Context context;

    /**
     * Kept by reference; each row reads the "name" and "address" keys of its map.
     */
    private List<HashMap<String,String>> list;

    /**
     * Must be set before any row is tapped, since the click handler calls it without a null check.
     */
    private OnItemClick mOnItemClick;

    public SelectAddressNewMapAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HashMap<String,String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmOnItemClick(OnItemClick mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }

    @Override
    public SelectAddressNewMapAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_select_address_newmap, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectAddressNewMapAdapter.ViewHolder holder, final int position) {

        holder.item_select_address_detail.setText(list.get(position).get("name"));

        holder.item_select_address_county.setText(list.get(position).get("address"));

        // The position is captured at bind time, so the reported index is the one the row had when
        // it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.OnItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        return list != null?(list.size() > 0?list.size():0):0;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView item_select_address_detail;
        private TextView item_select_address_county;

        public ViewHolder(View itemView) {
            super(itemView);
            item_select_address_detail = (TextView)itemView.findViewById(R.id.item_select_address_detail);
            item_select_address_county = (TextView)itemView.findViewById(R.id.item_select_address_county);
        }
    }

    public interface OnItemClick{
        void OnItemClick(int position);
    }
}
