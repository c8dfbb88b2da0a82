/*
 * Fills the left column of the time picker pop-up with each day's description and marks one row as
 * selected. The chosen row gets a white background and dark text, and every other row gets a light
 * grey background and grey text. The selection index starts at 0, so the first day is highlighted
 * until setSelectPosition moves it and redraws the whole list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.LvBaseAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectTimePopupWindowModel;

import java.util.List;

//选择时间popupWindow左边的适配器
public class SelectTimePopupWindowLeftAdapter extends LvBaseAdapter<SelectTimePopupWindowModel.DataBean> {
    private TextView selectTimePopupWindowLeftItemTv;
    private LinearLayout selectTimePopupWindowLeftItemLl;
    /**
     * Index of the highlighted row; it is not checked against the list size, so a value outside it
     * highlights no row.
     */
    private int selectPosition = 0;

    public SelectTimePopupWindowLeftAdapter(Context context, List<SelectTimePopupWindowModel.DataBean> list) {
        super(context, list, R.layout.select_timepopupwindow_left);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * Called by the base adapter for each row; both colours are set in each branch, so a row's
     * look depends only on selectPosition and not on what it showed before.
     */
    @Override
    public void getView(LvBaseAdapter.ViewHolder mViewHolder, SelectTimePopupWindowModel.DataBean mData, int position) {
        selectTimePopupWindowLeftItemTv = (TextView) mViewHolder.findViewById(R.id.selectTimePopupWindowLeftItemTv);
        selectTimePopupWindowLeftItemLl = (LinearLayout) mViewHolder.findViewById(R.id.selectTimePopupWindowLeftItemLl);
        selectTimePopupWindowLeftItemTv.setText(mData.getDay_desc());
        //当选中的position等于当前position时
        if (selectPosition == position) {
            selectTimePopupWindowLeftItemLl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            selectTimePopupWindowLeftItemTv.setTextColor(Color.parseColor("#333333"));
        } else {
            selectTimePopupWindowLeftItemLl.setBackgroundColor(Color.parseColor("#F5F5F5"));
            selectTimePopupWindowLeftItemTv.setTextColor(Color.parseColor("#999999"));
        }
    }
}
