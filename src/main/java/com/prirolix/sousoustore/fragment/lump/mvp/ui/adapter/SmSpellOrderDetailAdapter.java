/*
 * Binds ordered-goods rows for an order detail: the goods image with GlideRoundTransform applied,
 * the name, the pay price prefixed with ¥, and the quantity prefixed with x, so pay_num 2 shows as
 * x2.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SpellOrderDetailBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class SmSpellOrderDetailAdapter extends BaseQuickAdapter<SpellOrderDetailBean.DataBean.GoodsListBean, BaseViewHolder> {


    public SmSpellOrderDetailAdapter() {
        super(R.layout.item_spell_order_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpellOrderDetailBean.DataBean.GoodsListBean item) {
        // mContext is inherited from BaseQuickAdapter, since no constructor here takes a context.
        Glide.with(mContext).load(item.getGoods_img())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into((ImageView) helper.getView(R.id.item_spell_order_info_header));

        helper
                .setText(R.id.item_spell_order_info_name, item.getGoods_name())
                .setText(R.id.item_spell_order_info_price, "¥" + item.getPay_price())
                .setText(R.id.item_spell_order_info_num, "x" + item.getPay_num());

    }

}
