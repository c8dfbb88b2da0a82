/*
 * Fills the right column of the time picker pop-up with the time slots of one day. Each slot shows
 * its description, and only the selected slot shows the check image. The selection index starts at
 * 0, and setSelectPosition changes it and redraws every row.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.LvBaseAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectTimePopupWindowModel;

import java.util.List;

//选择时间popupWindow右侧适配器
public class SelectTimePopupWindowRightAdapter extends LvBaseAdapter<SelectTimePopupWindowModel.DataBean.InfoBean> {
    private TextView selectTimePopupWindowRightItemTv;
    private ImageView selectTimePopupWindowRightItemImageView;
    /**
     * Compared with each row's position in getView; a value that matches no row leaves every check
     * image hidden.
     */
    private int selectPosition = 0;

    public SelectTimePopupWindowRightAdapter(Context context, List<SelectTimePopupWindowModel.DataBean.InfoBean> list) {
        super(context, list, R.layout.select_timepopupwindow_right);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void getView(LvBaseAdapter.ViewHolder mViewHolder, SelectTimePopupWindowModel.DataBean.InfoBean mData, int position) {
        selectTimePopupWindowRightItemTv = (TextView) mViewHolder.findViewById(R.id.selectTimePopupWindowRightItemTv);
        selectTimePopupWindowRightItemImageView = (ImageView) mViewHolder.findViewById(R.id.selectTimePopupWindowRightItemImageView);
        selectTimePopupWindowRightItemTv.setText(mData.getTime_desc());
        //当选中的position等于当前position时
        if (selectPosition == position) {
            selectTimePopupWindowRightItemImageView.setVisibility(View.VISIBLE);
        } else {
            selectTimePopupWindowRightItemImageView.setVisibility(View.GONE);
        }
    }
}
