/*
 * Renders the shop mall category tabs from a list of sort entries and reports taps through
 * GoodsTypeListener. Each bind styles the tab from the item's is_select flag. The adapter never
 * changes that flag itself, so whoever handles clickSelect has to update the items and refresh the
 * list for the highlight to move.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyShopMallBannerBean;

/**
 * Description：
 * 商城分类adapter
 */

public class ApsmShopMallTypeAdapter extends BaseQuickAdapter<SaveMoneyShopMallBannerBean.DataBean.SortListBean,
        BaseViewHolder> {
    private Context mContext;

    GoodsTypeListener listener;

    public void setListener(GoodsTypeListener listener) {
        this.listener = listener;
    }

    public ApsmShopMallTypeAdapter(Context context) {
        super(R.layout.item_apsm_shop_mall_type);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SaveMoneyShopMallBannerBean.DataBean.SortListBean item) {
        // Both branches set the colour and the underline, since a recycled row may still carry the
        // other state.
        if (item.isIs_select()) {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#F66C00"));
            helper.getView(R.id.item_home_goods_type_line).setVisibility(View.VISIBLE);
        } else {
            ((TextView) helper.getView(R.id.item_home_goods_type_tv)).setTextColor(Color.parseColor("#333333"));
            helper.getView(R.id.item_home_goods_type_line).setVisibility(View.GONE);
        }

        helper.setText(R.id.item_home_goods_type_tv, item.getSort_name());
        helper.getView(R.id.item_home_goods_type_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the already selected tab are ignored. Any other tap needs setListener to
                // have been called first, and passes the holder's current adapter position.
                if (!item.isIs_select()) {
                    listener.clickSelect(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface GoodsTypeListener {
        /**
         * 选中点击
         *
         * @param position
         */
        void clickSelect(int position);
    }
}
