/*
 * Binds the application entries of a home-page custom popup to BaseQuickAdapter rows, each showing
 * a round header image, a title and a second title.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;
import com.prirolix.sousoustore.view.CircleImageView;

public class NewHomeIntrestingDialogAdapter extends BaseQuickAdapter<NewHomeTxpIndexBean.DataBean.OtherInfoBean.CustomPopupDetailBean.ApplicationListBean, BaseViewHolder> {

    public NewHomeIntrestingDialogAdapter() {
        super(R.layout.item_new_home_intresting_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeTxpIndexBean.DataBean.OtherInfoBean.CustomPopupDetailBean.ApplicationListBean item) {
        // A null item is skipped entirely, so its row keeps whatever texts and image the recycled
        // view last showed.
        if (item != null){
            // Glide is called only for a non-empty URL. Otherwise the header view is left
            // untouched, so a recycled row keeps its earlier image.
            if (!TextUtils.isEmpty(item.getImg_url())){
                Glide.with(mContext).load(item.getImg_url()).into((CircleImageView) helper.getView(R.id.item_home_intresting_header));
            }
            helper.setText(R.id.item_home_intresting_title, item.getTitle())
                    .setText(R.id.item_home_intresting_tips, item.getSecond_title());
        }
    }
}
