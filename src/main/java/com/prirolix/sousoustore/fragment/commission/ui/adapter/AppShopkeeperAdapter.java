/*
 * Fills each shopkeeper-list row from an AppShopkeeperModel fan entry: the nickname and add time
 * go into the two text views. The avatar URL is handed to the image loader with the options
 * inherited from BaseSaveMoneyAdapter.
 */
package com.prirolix.sousoustore.fragment.commission.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.AppShopkeeperModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

/**
 * @Description 我的店主
 */

public class AppShopkeeperAdapter extends BaseSaveMoneyAdapter<AppShopkeeperModel.DataBean.FansListBean, BaseViewHolder> {
    /**
     * Every row inflates adapter_app_shopkeeper, since the adapter has a single item type.
     */
    public AppShopkeeperAdapter() {
        super(R.layout.adapter_app_shopkeeper);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppShopkeeperModel.DataBean.FansListBean item) {

        helper.setText(R.id.appShopkeeperItemNameTv, item.getNickname())
                .setText(R.id.appShopkeeperItemTimeTv, item.getAdd_time());
        ImageView view = helper.getView(R.id.appShopkeeperItemImageView);
        //使用imageload加载图片
        loader.displayImage(item.getAvatar(), view, options);
    }
}
