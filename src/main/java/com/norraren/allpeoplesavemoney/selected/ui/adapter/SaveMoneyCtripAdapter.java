/*
 * Binds Ctrip discount list entries to item_apsm_ctrip_list rows. Glide loads the entry image into
 * the header view using the inherited mContext, and the title, rebate and introduction strings
 * fill three text views. No clicks are wired here.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyCtripModel;

/**
 * @Name : 携程折扣网的adapter
 */

public class SaveMoneyCtripAdapter extends BaseQuickAdapter<SaveMoneyCtripModel.DataBean.DataListBean, BaseViewHolder> {

    public SaveMoneyCtripAdapter() {
        super(R.layout.item_apsm_ctrip_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, SaveMoneyCtripModel.DataBean.DataListBean bean) {
        Glide.with(mContext).load(bean.getImage()).into((ImageView) holder.getView(R.id.item_apsm_ctrip_header));
        holder.setText(R.id.item_apsm_ctrip_name, bean.getTitle())
                .setText(R.id.item_apsm_ctrip_discount, bean.getRebate())
                .setText(R.id.item_apsm_ctrip_content, bean.getIntroduce());
    }
}
