/*
 * Province wheel data source backed by the top-level city list beans; it shows each item's
 * region_name and reports zero items for a null list.
 */
package com.norraren.allpeoplesavemoney.mine.view.citywheel;

import android.content.Context;

import com.norraren.allpeoplesavemoney.mine.model.SmConplteAdressListBean;

import java.util.List;

/**
 * 填写地址页的省滚轮数据：显示每一项的 region_name。
 */
public class ProvinceAdapter extends AbstractWheelTextAdapter {

    private List<SmConplteAdressListBean.DataBean.CityListBean> list;

    public ProvinceAdapter(Context context, List<SmConplteAdressListBean.DataBean.CityListBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // A null list gives zero items, leaving the wheel empty and its touch handling idle.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // Indexes come from the wheel in 0..count-1, so the list is non-null here.
        return list.get(index).getRegion_name();
    }
}
