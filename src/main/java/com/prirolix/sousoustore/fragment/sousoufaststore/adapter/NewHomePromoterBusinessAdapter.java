/*
 * Binds promoter articles, each showing image, title and page views when it has an id. An item
 * whose id is empty becomes a "look more" tile instead. Taps on either view go to
 * BaseQuickAdapter's child click listener, which tells them apart by view id.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.NewHomePromotersModel;

public class NewHomePromoterBusinessAdapter extends BaseQuickAdapter<NewHomePromotersModel.DataBean.BodyBean.ArticleListBean, BaseViewHolder> {

    public NewHomePromoterBusinessAdapter() {
        super(R.layout.item_new_promoter_business);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePromotersModel.DataBean.BodyBean.ArticleListBean item) {
        // An empty id marks the "look more" tile. Both views get their visibility set on every
        // bind because holders are recycled.
        if (!TextUtils.isEmpty(item.getId())){
            Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.item_promoter_business_info_head));
            helper.setText(R.id.item_promoter_business_info_name, item.getTitle())
                    .setText(R.id.item_promoter_business_info_num, item.getPageviews());
            helper.getView(R.id.promoter_business_info_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_promoter_business_look_more).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.promoter_business_info_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_promoter_business_look_more).setVisibility(View.VISIBLE);
        }
        // Both views are registered on every bind, though only the visible one can be tapped.
        helper.addOnClickListener(R.id.item_promoter_business_look_more)
        .addOnClickListener(R.id.promoter_business_info_ll);
    }
}
