/*
 * Lists the sub-categories inside an expandable left-column row, each as a fixed-height line with
 * a dot and a name. The entry at selectPosition is drawn in orange and bold, and the rest in gray.
 * Taps are reported as child clicks on the row layout to whatever OnItemChildClickListener is
 * registered.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.List;

public class FastStoreClassifyLeftItemAdapter extends BaseQuickAdapter <FastStoreDisTribitonLeftBean.DataBean, BaseViewHolder> {

    private int selectPosition = 0;
    private Context mContext;

    public FastStoreClassifyLeftItemAdapter(Context mContext) {
        super(R.layout.faststoreclassifyleftcitywide_item);
        this.mContext = mContext;
    }

    /**
     * Rebinds every row so the old highlight is cleared and the new one drawn.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<FastStoreDisTribitonLeftBean.DataBean> newData) {
        super.setNewData(newData);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final FastStoreDisTribitonLeftBean.DataBean item) {
        // Forces each row to 42 dp regardless of the item layout's own height.
        viewHolder.itemView.getLayoutParams().height = DensityUtil.dip2px(mContext, 42);
        // Compares with the holder's layout position, which is the displayed index; for example,
        // selectPosition 0 marks the first line.
        if (selectPosition == viewHolder.getLayoutPosition()) {
            viewHolder.setTextColor(R.id.fastStoreClassifyLeftCityWideTv, Color.parseColor("#F66C00"))
                    .setImageResource(R.id.fastStoreClassifyLeftCityWideView, R.drawable.orange_dot);
            ((TextView) viewHolder.getView(R.id.fastStoreClassifyLeftCityWideTv)).getPaint().setFakeBoldText(true);
        } else {
            viewHolder.setTextColor(R.id.fastStoreClassifyLeftCityWideTv, Color.parseColor("#666666"))
                    .setImageResource(R.id.fastStoreClassifyLeftCityWideView, R.drawable.gray_dot);
            ((TextView) viewHolder.getView(R.id.fastStoreClassifyLeftCityWideTv)).getPaint().setFakeBoldText(false);
        }
        viewHolder.setText(R.id.fastStoreClassifyLeftCityWideTv, item.getSort_name());
        // Registers the layout for child clicks, which BaseQuickAdapter forwards to its
        // OnItemChildClickListener together with the row position.
        viewHolder.addOnClickListener(R.id.fastStoreClassifyLeftCityWideLayout);
    }

}
