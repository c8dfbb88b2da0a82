/*
 * City wheel data source backed by a list of second-level address beans; it returns each item's
 * region_name as the text and reports zero items for a null list.
 */
package com.norraren.allpeoplesavemoney.mine.view.citywheel;

import android.content.Context;

import com.norraren.allpeoplesavemoney.mine.model.SmConplteAdressListBean;

import java.util.List;

/**
 * 填写地址页的市滚轮数据：显示每一项的 region_name。
 */
public class CityAdapter extends AbstractWheelTextAdapter {

    private List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX> list;

    public CityAdapter(Context context, List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX> list) {
        super(context);
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        // A null list yields zero items, so the wheel draws only its separator lines.
        return list == null ? 0 : list.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        // Called only with indexes below getItemsCount, so the list is non-null here.
        return list.get(index).getRegion_name();
    }
}
