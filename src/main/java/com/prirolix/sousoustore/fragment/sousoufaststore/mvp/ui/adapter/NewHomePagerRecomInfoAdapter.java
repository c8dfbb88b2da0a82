/*
 * Fills the item_gridview cells of an icon grid from IndexIconBean items through BaseQuickAdapter.
 * Each cell is sized from the viewWidth given to the constructor, loads its banner image and an
 * optional corner badge with Glide, and shows a title and description. The description is hidden
 * when empty, and taps on the cell are forwarded as child clicks to the adapter's listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;

public class NewHomePagerRecomInfoAdapter extends BaseQuickAdapter<NewHomeTxpIndexBean.DataBean.SqInfoBean.IndexIconBean, BaseViewHolder> {
    /**
     * Pixel width that cells are sized from; the constructor sets it, and it is zero only if the
     * caller passes zero.
     */
    private int viewWidth = 0;
    private Context context;
    public NewHomePagerRecomInfoAdapter(Context context,int viewWidth) {
        super(R.layout.item_gridview);
        this.context = context;
        this.viewWidth=viewWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewHomeTxpIndexBean.DataBean.SqInfoBean.IndexIconBean bean) {
        ViewGroup.LayoutParams linearParams =   holder.getView(R.id.item_home_grid_bg_rl).getLayoutParams();
        // Six cells per viewWidth, less 12 px each. With viewWidth 720, integer division gives
        // 720/6-12 = 108 px for both the background and the click area.
        linearParams.width = (viewWidth/6)-12;
        holder.getView(R.id.item_home_grid_bg_rl).setLayoutParams(linearParams);

        ViewGroup.LayoutParams linearParam =   holder.getView(R.id.item_home_grid_click_bg_ll).getLayoutParams();
        linearParam.width = (viewWidth/6)-12;
        holder.getView(R.id.item_home_grid_click_bg_ll).setLayoutParams(linearParam);

        // thumbnail(0.2f) first shows a copy at 20% of the size while the full image loads.
        Glide.with(context).load(bean.getBanner_img()).thumbnail(0.2f).into((ImageView) holder.getView(R.id.item_home_grid_image));
        // The badge is requested only when its URL is non-empty.
        if (!TextUtils.isEmpty(bean.getSuper_script())){
            Glide.with(context).load(bean.getSuper_script()).into((ImageView) holder.getView(R.id.item_home_grid_small_image));
        }
        holder.setText(R.id.item_home_grid_name,bean.getBanner_title())
                .setText(R.id.item_home_grid_content,bean.getIcon_description())
                .addOnClickListener(R.id.item_home_grid_click_bg_ll);

        // Hiding an empty description matters, because a recycled cell may have shown one for
        // another icon.
        if (TextUtils.isEmpty(bean.getIcon_description()))
            holder.getView(R.id.item_home_grid_content).setVisibility(View.GONE);
        else
            holder.getView(R.id.item_home_grid_content).setVisibility(View.VISIBLE);
    }
}
