/*
 * Shows coupons in a ListView-style widget, one CouponInfoModel per row with its amount, shortened
 * store name, expiry date and spending threshold. setList swaps the backing list and refreshes,
 * and getView reuses rows through a ViewHolder in the view tag. The use button opens the store
 * page for that row's store_id. An introduction link shown only under the last row opens the
 * coupon introduction screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.CouponIntroduceActivi;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CouponInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

/**
 * 红包adapter
 */
public class RedPacketAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Null until setList; getCount treats null as empty.
     */
    private List<CouponInfoModel> list;


    public RedPacketAdapter(Context context) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<CouponInfoModel> list) {
        this.list = list;
        // Rebinds visible rows after the reference is swapped; the list is not copied.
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
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // Inflated with no parent, so the row root's XML layout params are not applied.
            view = mLayoutInflater.inflate(R.layout.red_packet_item, null);
            viewHolder = new ViewHolder();
            viewHolder.redPacketItemPriceTv = (TextView) view.findViewById(R.id.redPacketItemPriceTv);
            viewHolder.redPacketItemStoreNameTv = (TextView) view.findViewById(R.id.redPacketItemStoreNameTv);
            viewHolder.redPacketItemStoreTimeTv = (TextView) view.findViewById(R.id.redPacketItemStoreTimeTv);
            viewHolder.redPacketItemStoreFullReductionTv = (TextView) view.findViewById(R.id.redPacketItemStoreFullReductionTv);
            viewHolder.toUseTheTv = (TextView) view.findViewById(R.id.toUseTheTv);
            viewHolder.couponIntroduceLl = (LinearLayout) view.findViewById(R.id.couponIntroduceLl);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CouponInfoModel couponInfoModel = list.get(position);
        if (couponInfoModel != null) {
            viewHolder.redPacketItemPriceTv.setText(couponInfoModel.getDiscount_money());
            String str;
            // Names of 8 or more characters are cut to the first 7 plus "...". A 10-character name
            // shows 7 characters and the dots; a 7-character name shows whole.
            if (couponInfoModel.getStore_name().length() >= 8) {
                str = couponInfoModel.getStore_name().substring(0, 7) + "...";
            } else {
                str = couponInfoModel.getStore_name();
            }
            viewHolder.redPacketItemStoreNameTv.setText(str);
            // invalid_time is parsed as a long before DataUtils.getDateToString formats it, so it
            // must be a numeric string.
            viewHolder.redPacketItemStoreTimeTv.setText(DataUtils.getDateToString(Long.parseLong(couponInfoModel.getInvalid_time())) + "到期");
            viewHolder.redPacketItemStoreFullReductionTv.setText("满" + couponInfoModel.getSatisfy_money() + "元可用");
        }

        // Set in both branches because a recycled view would otherwise keep the link visible on
        // rows that are not last.
        if (position == list.size() - 1) {
            viewHolder.couponIntroduceLl.setVisibility(View.VISIBLE);
        } else {
            viewHolder.couponIntroduceLl.setVisibility(View.GONE);
        }

        // Re-set on every bind so a recycled view opens the store of its current row; store_id is
        // read from the list at tap time.
        viewHolder.toUseTheTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                intent.putExtra("store_id", list.get(position).getStore_id());
                mContext.startActivity(intent);
            }
        });

        viewHolder.couponIntroduceLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CouponIntroduceActivi.class);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    private class ViewHolder {
        TextView redPacketItemPriceTv;
        TextView redPacketItemStoreNameTv;
        TextView redPacketItemStoreTimeTv;
        TextView redPacketItemStoreFullReductionTv;
        TextView toUseTheTv;
        LinearLayout couponIntroduceLl;
    }
}
