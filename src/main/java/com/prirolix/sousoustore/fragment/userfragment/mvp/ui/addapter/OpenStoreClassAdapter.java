/*
 * Feeds shop-type names to a wheel picker, which asks for an item count and for the text at each
 * index. Both answers come straight from the list given to the constructor.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;

import com.prirolix.sousoustore.fragment.userfragment.mvp.model.RePortInfoModel;
import com.prirolix.sousoustore.view.testwheel.AbstractWheelTextAdapter;

import java.util.List;

public class OpenStoreClassAdapter extends AbstractWheelTextAdapter {
    public List<RePortInfoModel.DataBean.ShopTypeListBean> mList;
    private Context mContext;

    public OpenStoreClassAdapter(Context context, List<RePortInfoModel.DataBean.ShopTypeListBean> strings) {
        super(context);
        mList = strings;
        mContext = context;
    }

    /**
     * index must lie in 0 to size minus 1, and the text shown is the name of that shop type.
     */
    @Override
    protected CharSequence getItemText(int index) {
        return mList.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return mList.size();
    }
}
