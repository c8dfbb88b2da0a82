/*
 * Shows a list of plain strings, each set as the text of one row in the
 * item_apsm_shop_mall_detials_type layout, with no click handling of its own.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;

public class ApsmSmSpellItSnappedUpDetialsTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApsmSmSpellItSnappedUpDetialsTypeAdapter() {
        super(R.layout.item_apsm_shop_mall_detials_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.appSpellItSnappedUpDetialsTypeItemTv, item);
    }
}
