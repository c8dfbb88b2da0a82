/*
 * Supplies ListView rows for red-packet entries. Each entry is either a gift package (flag true)
 * or a coupon with a minimum spend and an expiry date. getView sets the status button or received
 * stamp and the backgrounds from is_receive and flag, then lets selectPosition force one row into
 * the received look. The owner calls setList and setSelectPosition, which both refresh the list,
 * and hears status-button taps with the row position through OnBtnCLickListener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CanReceiveRedPacketModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class CanReceiveRedPacketAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when rows are created.
     */
    private Context context;
    /**
     * Holds the exact list passed to setList; it is null until then.
     */
    private List<CanReceiveRedPacketModel> list;
    private OnBtnCLickListener onBtnCLickListener;
    /**
     * Row drawn as received whatever its is_receive flag says; -1 means no row is forced.
     */
    private int selectPosition = -1;

    public CanReceiveRedPacketAdapter(Context context){
        this.context = context;
    }

    /**
     * Called when a row's status text is tapped, with that row's position in the list.
     */
    public interface OnBtnCLickListener {
        void onBtnCLickListener(int position);
    }

    public void setOnBtnCLickListener(OnBtnCLickListener onBtnCLickListener) {
        this.onBtnCLickListener = onBtnCLickListener;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference and redraws. Later edits to that list appear only after
     * another refresh.
     */
    public void setList(List<CanReceiveRedPacketModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 when the list is null or empty, so no rows are drawn before setList.
        int n = 0;
        if (list != null && list.size() > 0) {
            n = list.size();
        }
        return n;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order, not entries.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // On first use, the row is inflated and its child views are cached in a ViewHolder stored
        // as the tag. Reused rows read the holder back, so every view state below must be set on
        // each call to overwrite the old row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.already_received_red_packet_item, null);
            viewHolder = new ViewHolder();
            viewHolder.alreadyReceicedRedPacketBgRl = (RelativeLayout) convertView.findViewById(R.id.alreadyReceicedRedPacketBgRl);
            viewHolder.alreadyReceicedRedPacketMoneyHintTv = (TextView) convertView.findViewById(R.id.alreadyReceicedRedPacketMoneyHintTv);
            viewHolder.alreadyReceicedRedPacketMoneyTv = (TextView) convertView.findViewById(R.id.alreadyReceicedRedPacketMoneyTv);
            viewHolder.alreadyReceicedRedPacketHintTv = (TextView) convertView.findViewById(R.id.alreadyReceicedRedPacketHintTv);
            viewHolder.alreadyReceicedRedPacketStoreIntroduceTv = (TextView) convertView.findViewById(R.id.alreadyReceicedRedPacketStoreIntroduceTv);
            viewHolder.alreadyReceicedRedPacketStatusTv = (TextView) convertView.findViewById(R.id.alreadyReceicedRedPacketStatusTv);
            viewHolder.alreadyReceicedRedPacketStatusImageView = (ImageView) convertView.findViewById(R.id.alreadyReceicedRedPacketStatusImageView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (CanReceiveRedPacketAdapter.ViewHolder) convertView.getTag();
        }
        // The money label colours are reset on every bind; no branch below changes them.
        viewHolder.alreadyReceicedRedPacketMoneyHintTv.setTextColor(Color.parseColor("#FF3B43"));
        viewHolder.alreadyReceicedRedPacketMoneyTv.setTextColor(Color.parseColor("#FF3B43"));
        // Received rows hide the status text and show the stamp image, and unreceived rows do the
        // reverse. In each branch, flag picks a gift package showing total_amount with fixed
        // labels, or a coupon showing discount_money.
        if(list.get(position).isIs_receive()) {//已领取
            viewHolder.alreadyReceicedRedPacketStatusTv.setVisibility(View.GONE);
            viewHolder.alreadyReceicedRedPacketStatusImageView.setVisibility(View.VISIBLE);
            if (list.get(position).isFlag()) {
                viewHolder.alreadyReceicedRedPacketMoneyTv.setText(list.get(position).getTotal_amount());
                viewHolder.alreadyReceicedRedPacketHintTv.setText("优惠大礼包");
                viewHolder.alreadyReceicedRedPacketStoreIntroduceTv.setText("店铺专享礼包");
                viewHolder.alreadyReceicedRedPacketStatusImageView.setImageResource(R.drawable.preferential_have_to_receive);
                viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.preferential_have_to_receive_bg_image);
            } else {
                viewHolder.alreadyReceicedRedPacketMoneyTv.setText(list.get(position).getDiscount_money());
                // invalid_time must be a numeric string, or Long.parseLong throws
                // NumberFormatException. The parsed value is passed to DataUtils.getDateToString,
                // and 到期 is appended.
                viewHolder.alreadyReceicedRedPacketStoreIntroduceTv.setText(DataUtils.getDateToString(Long.parseLong(list.get(position).getInvalid_time()))+"到期");
                // Example: a satisfy_money of "50" shows 满50元可用.
                viewHolder.alreadyReceicedRedPacketHintTv.setText("满"+list.get(position).getSatisfy_money()+"元可用");
                viewHolder.alreadyReceicedRedPacketStatusImageView.setImageResource(R.drawable.no_preferential_have_to_receive);
                viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.already_received_red_packet_image);
            }

        } else{
            viewHolder.alreadyReceicedRedPacketStatusTv.setVisibility(View.VISIBLE);
            viewHolder.alreadyReceicedRedPacketStatusImageView.setVisibility(View.GONE);
            if (list.get(position).isFlag()) {
                viewHolder.alreadyReceicedRedPacketMoneyTv.setText(list.get(position).getTotal_amount());
                viewHolder.alreadyReceicedRedPacketHintTv.setText("优惠大礼包");
                viewHolder.alreadyReceicedRedPacketStoreIntroduceTv.setText("店铺专享礼包");
                viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.preferential_have_to_receive_bg_image);
                viewHolder.alreadyReceicedRedPacketStatusTv.setBackgroundResource(R.drawable.no_red_solid_bg);
            } else {
                viewHolder.alreadyReceicedRedPacketMoneyTv.setText(list.get(position).getDiscount_money());
                viewHolder.alreadyReceicedRedPacketStoreIntroduceTv.setText(DataUtils.getDateToString(Long.parseLong(list.get(position).getInvalid_time()))+"到期");
                viewHolder.alreadyReceicedRedPacketHintTv.setText("满"+list.get(position).getSatisfy_money()+"元可用");
                viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.un_already_received_red_packet_image);
                viewHolder.alreadyReceicedRedPacketStatusTv.setBackgroundResource(R.drawable.red_solid_bg);
            }
        }
        //选中的优惠券
        if(selectPosition!=-1) {
            // The forced row gets the same stamp and background as a received row of its kind.
            // Other rows keep what the branches above set, so moving the selection depends on
            // setSelectPosition redrawing every row.
            if (position == selectPosition) {
                viewHolder.alreadyReceicedRedPacketStatusTv.setVisibility(View.GONE);
                viewHolder.alreadyReceicedRedPacketStatusImageView.setVisibility(View.VISIBLE);
                if (list.get(position).isFlag()) {
                    viewHolder.alreadyReceicedRedPacketStatusImageView.setImageResource(R.drawable.preferential_have_to_receive);
                    viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.preferential_have_to_receive_bg_image);
                } else {
                    viewHolder.alreadyReceicedRedPacketStatusImageView.setImageResource(R.drawable.no_preferential_have_to_receive);
                    viewHolder.alreadyReceicedRedPacketBgRl.setBackgroundResource(R.drawable.already_received_red_packet_image);
                }
            }
        }
        // A new listener is set on every bind, so a reused view reports the position it shows now,
        // not the one it was created for.
        viewHolder.alreadyReceicedRedPacketStatusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnCLickListener != null) {
                    onBtnCLickListener.onBtnCLickListener(position);
                }

            }
        });
        return convertView;
    }

    /**
     * Caches the seven child views that are looked up once per inflated row.
     */
    private class ViewHolder {

        private RelativeLayout alreadyReceicedRedPacketBgRl;
        private TextView alreadyReceicedRedPacketMoneyHintTv;
        private TextView alreadyReceicedRedPacketMoneyTv;
        private TextView alreadyReceicedRedPacketHintTv;
        private TextView alreadyReceicedRedPacketStoreIntroduceTv;
        private ImageView alreadyReceicedRedPacketStatusImageView;
        private TextView alreadyReceicedRedPacketStatusTv;

    }

}
