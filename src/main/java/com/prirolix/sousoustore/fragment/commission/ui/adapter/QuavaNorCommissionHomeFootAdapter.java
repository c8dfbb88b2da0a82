/*
 * Binds high-commission goods into fixed-width cards. Each row's root is resized to half the
 * screen width less margins, the image is loaded with a rounded transform, prices and sales text
 * are filled in, and the crossed price is struck through. The share button shows either a buy
 * label or the share profit. Both the button and the card root report taps as child clicks.
 */
package com.prirolix.sousoustore.fragment.commission.ui.adapter;

import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;
import com.norraren.baseutils.utils.BaseAllUtils;

public class QuavaNorCommissionHomeFootAdapter extends BaseQuickAdapter<CommissionHomeModel.DataBean.HighGoodsBean, BaseViewHolder> {

    public QuavaNorCommissionHomeFootAdapter() {
        super(R.layout.item_quavanor_commission_home_foot);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionHomeModel.DataBean.HighGoodsBean item) {
        ConstraintLayout mainclick = helper.getView(R.id.item_quavanor_commission_home_foot_mainclick);
        // Item 宽度：屏幕宽度减去边距后两列平分
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainclick.getLayoutParams();
        // The cast holds only while the card root is the RecyclerView's direct child. For example,
        // a 1080px screen where dip2px gives 156px for 52dp yields (1080 − 156) / 2 = 462px;
        // integer division drops any odd pixel.
        params.width = (BaseAllUtils.getScreenWidth(mContext) - BaseAllUtils.dip2px(mContext, 52f)) / 2;
        mainclick.setLayoutParams(params);
        ImageView goodimage = helper.getView(R.id.item_quavanor_commission_home_foot_goodimage);
        Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(goodimage);
        helper.setText(R.id.item_quavanor_commission_home_foot_goodname, item.getGoods_name())
                .setText(R.id.item_quavanor_commission_home_foot_timemoney, item.getSales_price())
                .setText(R.id.item_quavanor_commission_home_foot_crossed_price, "￥" + item.getCrossed_price())
                .setText(R.id.item_quavanor_commission_home_foot_sell_num_desc, item.getSell_num_desc())
                .addOnClickListener(R.id.item_quavanor_commission_home_foot_sharebutton)
                .addOnClickListener(R.id.item_quavanor_commission_home_foot_mainclick);
        // Strikethrough marks the original price shown beside the sale price.
        TextView crossed_price = helper.getView(R.id.item_quavanor_commission_home_foot_crossed_price);
        crossed_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        crossed_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // TextUtils.isEmpty treats null and an empty string alike, so either one shows 立即购买
        // instead of a ￥ profit label.
        if (TextUtils.isEmpty(item.getShare_buy_profit())){
            helper.setText(R.id.item_quavanor_commission_home_foot_sharebutton, "立即购买");
        }
        else {
            helper.setText(R.id.item_quavanor_commission_home_foot_sharebutton, "分享赚￥" + item.getShare_buy_profit());
        }
    }
}
