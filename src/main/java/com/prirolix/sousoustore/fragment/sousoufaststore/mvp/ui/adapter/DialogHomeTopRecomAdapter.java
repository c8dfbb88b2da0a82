/*
 * Binds recommendation entries for a home-page popup list. Glide loads each icon, the name is set,
 * and taps on the entry layout are registered as child clicks. A divider view shows under every
 * entry except the last.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;

public class DialogHomeTopRecomAdapter extends BaseQuickAdapter<NewHomePageBannerDataModel.DataBean.RecomInfoBean, BaseViewHolder> {

    public DialogHomeTopRecomAdapter() {
        super(R.layout.home_popuwindow_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePageBannerDataModel.DataBean.RecomInfoBean item) {
        Glide.with(mContext).load(item.getRecom_icon()).into((ImageView) helper.getView(R.id.home_app_list_img));
        helper.setText(R.id.home_app_list_entrance, item.getRecom_name())
                .addOnClickListener(R.id.home_app_list_click_ll);
        // No divider after the last item
        if (getData().size() - 1 == helper.getLayoutPosition()) {
            // Only position getData().size()-1 lands here. Example: with four items, position 3
            // hides the divider and positions 0 to 2 show it; the else branch restores it on
            // recycled views.
            helper.getView(R.id.home_app_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.home_app_view).setVisibility(View.VISIBLE);
        }
    }
}
