/*
 * Binds each coupon entry of a list to one row of the adapter_apsm_didilist_item layout. The
 * coupon image goes into the head image view, the title and description fill two text views, and a
 * tap on the row's main view is reported as a child click.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyDiDiListBean;

public class ApsmDiDiLsitAdapter extends BaseSaveMoneyAdapter<SaveMoneyDiDiListBean.DataBean.ListBean, BaseViewHolder> {
    public ApsmDiDiLsitAdapter() {
        super(R.layout.adapter_apsm_didilist_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaveMoneyDiDiListBean.DataBean.ListBean bean) {
        // loader and options are inherited from BaseSaveMoneyAdapter.
        loader.displayImage(bean.getCoupon_img(), ((ImageView) holder.getView(R.id.adapter_spsm_didilist_item_headimg)),
                options);
        holder.setText(R.id.adapter_spsm_didilist_item_name, bean.getCoupon_title())
                .setText(R.id.adapter_spsm_didilist_item_content, bean.getCoupon_desc())
                .addOnClickListener(R.id.adapter_spsm_didilist_item_main);
    }
}
