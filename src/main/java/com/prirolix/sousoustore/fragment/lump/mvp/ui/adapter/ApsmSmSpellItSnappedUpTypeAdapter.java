/*
 * Binds category rows. The row whose is_select flag is set gets orange text and a visible
 * underline, and every other row gets grey text with the line hidden. Taps go to the
 * GoodsTypeListener registered through setListener, which receives the tapped view and its adapter
 * position. This adapter never changes is_select itself, so marking the new selection and
 * refreshing the list is left to that listener.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpBannerModel;

public class ApsmSmSpellItSnappedUpTypeAdapter extends BaseQuickAdapter<SmSpellItSnappedUpBannerModel.DataBean.SortListBean, BaseViewHolder> {

    private Context mContext;

    public void setListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    GoodsTypeListener listener;

    public ApsmSmSpellItSnappedUpTypeAdapter(Context mContext) {
        super(R.layout.item_apsm_shop_mall_type);
        this.mContext = mContext;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SmSpellItSnappedUpBannerModel.DataBean.SortListBean item) {
        // Both branches set the colour and the line visibility, because a recycled row still
        // carries the state of the item it showed before.
        if(item.isIs_select()) {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#F66C00"));
            helper.getView(R.id.item_home_goods_type_line).setVisibility(View.VISIBLE);
        }else {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#555555"));
            helper.getView(R.id.item_home_goods_type_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.item_home_goods_type_tv, item.getSort_name());
        helper.getView(R.id.item_home_goods_type_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the category that is already selected does nothing.
                if(!item.isIs_select() ){
                    listener.clickSelect(view, helper.getAdapterPosition());
                }
            }
        });
    }

    public interface GoodsTypeListener{
        public void clickSelect(View v, int position);
    }
}
