/*
 * Displays the goods detail images of a snapped-up group buy. Each GoodsExtendBean becomes one
 * row, inflated from the item layout passed to the superclass, and its only bound content is one
 * image.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.SmSpellItSnappedUpDetialsModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class SmSpellItSnappedUpDetialsAdapter extends BaseSaveMoneyAdapter<SmSpellItSnappedUpDetialsModel.DataBean.GoodsExtendBean, BaseViewHolder> {
    public SmSpellItSnappedUpDetialsAdapter() {
        super(R.layout.activity_apsm_spell_it_snappedup_detials_item);
    }

    /**
     * Loads the item's goods_detail value into the row's ImageView through Glide, using the
     * context field inherited from the base adapter. No text is bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, SmSpellItSnappedUpDetialsModel.DataBean.GoodsExtendBean item) {
        Glide.with(mContext).load(item.getGoods_detail()).into((ImageView) helper.getView(R.id.appSpellItSnappedUpDetialsItemImageView));
    }
}
