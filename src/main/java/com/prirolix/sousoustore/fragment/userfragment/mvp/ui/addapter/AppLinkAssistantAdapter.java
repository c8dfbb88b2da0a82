/*
 * Binds goods list entries to the link-assistant row layout; convert sets nothing, so each row
 * shows the layout as inflated.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppLinkAssistantModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

/**
 * 链接助手的adapter
 */
public class AppLinkAssistantAdapter extends BaseSaveMoneyAdapter<AppLinkAssistantModel.DataBean.GoodsListBean, BaseViewHolder> {

    public AppLinkAssistantAdapter() {
        super(R.layout.adapter_app_link_assistant);
    }

    /**
     * The item is not read, so every row looks the same whatever the goods entry holds.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppLinkAssistantModel.DataBean.GoodsListBean item) {

    }
}
