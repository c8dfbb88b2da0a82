/*
 * Reuses the category strip for second- and third-level categories, showing each entry's getItem
 * text. setData must receive HomeClassifyinfoEntityGsonA objects, or label fails with a
 * ClassCastException.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;

import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;

/**
 * 附近服务的二、三级分类横向列表（分类 item）。
 * 选中项字体放大并带底色；getItemWidthList 给出各项的宽度，供横向列表滚动定位使用。
 */
public class NearBySouAdapterTwoOrThree extends NearBySouAdapter {

    public NearBySouAdapterTwoOrThree(Context context) {
        super(context);
    }

    @Override
    protected String label(int position) {
        return ((HomeClassifyinfoEntityGsonA) getItem(position)).getItem();
    }
}
