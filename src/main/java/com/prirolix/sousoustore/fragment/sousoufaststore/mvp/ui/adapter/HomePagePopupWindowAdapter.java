/*
 * Lists store red packets and gift packs in a popup. The model's flag decides the row's labels,
 * amount source and backgrounds. Rows come in through setList, which also refreshes the list, and
 * the count stays 0 until then. A tap on a row's use button reports that row's position to the
 * listener given to setOnClickListener. Without a listener, the tap is ignored.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowModel;

import java.util.List;

public class HomePagePopupWindowAdapter extends BaseAdapter {
    private Context context;
    private List<HomePagePopupWindowModel> list;
    /**
     * Stays null until setOnClickListener is called, so the click handler checks it first.
     */
    private BtnOnClickListener onClickListener;

    /**
     * Receives the adapter position of the row whose use button was tapped.
     */
    public interface BtnOnClickListener {
        void btnOnClickListener(int position);
    }

    public void setOnClickListener(BtnOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public HomePagePopupWindowAdapter(Context context) {
        this.context = context;
    }

    /**
     * notifyDataSetChanged makes the list view query the count and rows again. A null or empty
     * list shows no rows.
     */
    public void setList(List<HomePagePopupWindowModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list as well as an empty one, so the popup can be shown before
        // setList.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Has no null check, and relies on callers passing only positions below getCount.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.homepage_popupwindow_item, null);
            viewHolder = new ViewHolder();
            viewHolder.homePagePopupWindowItemLl = (LinearLayout) view.findViewById(R.id.homePagePopupWindowItemLl);
            viewHolder.homePagePopupWindowItemMoneyTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemMoneyTv);
            viewHolder.homePagePopupWindowItemFullReductionTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemFullReductionTv);
            viewHolder.homePagePopupWindowItemStoreNameTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemStoreNameTv);
            viewHolder.homePagePopupWindowItemStoreTypeTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemStoreTypeTv);
            viewHolder.homePagePopupWindowItemStoreTimeTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemStoreTimeTv);
            viewHolder.homePagePopupWindowItemToUserTheTv = (TextView) view.findViewById(R.id.homePagePopupWindowItemToUserTheTv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A true flag marks a gift pack: it hides the validity time and shows fixed labels with
        // total_amount. A false flag marks a red packet: it shows the validity, a "满X可用" threshold
        // (satisfy_money "50" gives "满50可用") and discount_money. Each branch sets every view it
        // touches, so recycled rows don't keep the other kind's state.
        if (list.get(position).isFlag()) {
            viewHolder.homePagePopupWindowItemStoreTimeTv.setVisibility(View.GONE);
            viewHolder.homePagePopupWindowItemStoreTypeTv.setText("店铺专享礼包");
            viewHolder.homePagePopupWindowItemFullReductionTv.setText("优惠大礼包");
            viewHolder.homePagePopupWindowItemMoneyTv.setText(list.get(position).getTotal_amount());
            viewHolder.homePagePopupWindowItemToUserTheTv.setBackgroundResource(R.drawable.no_red_solid_bg);
            viewHolder.homePagePopupWindowItemLl.setBackgroundResource(R.drawable.no_home_page_store_red_packet_bg);
        } else {
            viewHolder.homePagePopupWindowItemStoreTimeTv.setVisibility(View.VISIBLE);
            viewHolder.homePagePopupWindowItemStoreTypeTv.setText("店铺红包");
            viewHolder.homePagePopupWindowItemStoreTimeTv.setText(list.get(position).getTerm_of_validity());
            viewHolder.homePagePopupWindowItemFullReductionTv.setText("满" + list.get(position).getSatisfy_money() + "可用");
            viewHolder.homePagePopupWindowItemMoneyTv.setText(list.get(position).getDiscount_money());
            viewHolder.homePagePopupWindowItemToUserTheTv.setBackgroundResource(R.drawable.red_solid_bg);
            viewHolder.homePagePopupWindowItemLl.setBackgroundResource(R.drawable.home_page_store_red_packet_bg);
        }
        viewHolder.homePagePopupWindowItemStoreNameTv.setText(list.get(position).getStore_name());
        // The listener is attached again on each bind and captures the final position, so a
        // recycled button reports its current row.
        viewHolder.homePagePopupWindowItemToUserTheTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.btnOnClickListener(position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        //店铺标题
        TextView homePagePopupWindowItemStoreTypeTv;
        //金额
        TextView homePagePopupWindowItemMoneyTv;
        //满赠信息
        TextView homePagePopupWindowItemFullReductionTv;
        //去使用
        TextView homePagePopupWindowItemToUserTheTv;
        //店铺名称
        TextView homePagePopupWindowItemStoreNameTv;
        //店铺时间
        TextView homePagePopupWindowItemStoreTimeTv;
        //背景
        LinearLayout homePagePopupWindowItemLl;
    }
}
