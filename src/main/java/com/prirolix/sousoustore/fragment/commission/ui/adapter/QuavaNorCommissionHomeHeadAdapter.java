/*
 * Binds hot-goods items in two layouts chosen by each item's type: type 1 uses head_one and type 2
 * uses head_two, as registered in the constructor. Both types load the goods image with a rounded
 * transform and fill in the name, sale price and a ¥ crossed price. Type 1 also shows the share
 * profit and reports taps on its share image. Type 2 strikes through an extra price hint. Each
 * type reports taps on its main container as a child click.
 */
package com.prirolix.sousoustore.fragment.commission.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.CommissionHomeModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

import java.util.List;

public class QuavaNorCommissionHomeHeadAdapter extends BaseMultiItemQuickAdapter<CommissionHomeModel.DataBean.HotGoodsBean, BaseViewHolder> {

    /**
     * BaseMultiItemQuickAdapter picks the layout from each item's getItemType, so an item gets a
     * bound row only when it reports 1 or 2.
     */
    public QuavaNorCommissionHomeHeadAdapter(List<CommissionHomeModel.DataBean.HotGoodsBean> data) {
        super(data);
        addItemType(1, R.layout.item_quavanor_commission_home_head_one);
        addItemType(2, R.layout.item_quavanor_commission_home_head_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissionHomeModel.DataBean.HotGoodsBean item) {
        // The holder's view type matches the type registered for the layout it was inflated from.
        switch (helper.getItemViewType()) {
            case 1:
                ImageView oneGoosImage = helper.getView(R.id.item_quavanor_commission_home_head_one_goodsimage);
                Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(oneGoosImage);
                // Only the type 1 layout has share-money views, so the share profit and the
                // share-image click are bound here alone.
                helper.setText(R.id.item_quavanor_commission_home_head_one_goodsname, item.getGoods_name())
                        .setText(R.id.item_quavanor_commission_home_head_one_money, item.getSales_price())
                        .setText(R.id.item_quavanor_commission_home_head_one_crossed_price, "¥" + item.getCrossed_price())
                        .setText(R.id.item_quavanor_commission_home_head_one_sharemoney, "¥" + item.getShare_buy_profit())
                        .addOnClickListener(R.id.item_quavanor_commission_home_head_one_sharemoneyimage)
                        .addOnClickListener(R.id.item_quavanor_commission_home_head_one_mainclick);
                TextView crossed_price = helper.getView(R.id.item_quavanor_commission_home_head_one_crossed_price);
                crossed_price.getPaint().setAntiAlias(true);//抗锯齿
                crossed_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                break;
            // Type 2 carries no share profit, so its main container is the only child-click view.
            case 2:
                ImageView twoGoodsImage = helper.getView(R.id.item_quavanor_commission_home_head_two_goodsimage);
                Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(twoGoodsImage);
                helper.setText(R.id.item_quavanor_commission_home_head_two_goodsname, item.getGoods_name())
                        .setText(R.id.item_quavanor_commission_home_head_two_money, item.getSales_price())
                        .setText(R.id.item_quavanor_commission_home_head_two_crossed_price, "¥" + item.getCrossed_price())
                        .addOnClickListener(R.id.item_quavanor_commission_home_head_two_mainclick);
                // In this layout both the crossed price and its hint line are struck through.
                TextView priceOne = helper.getView(R.id.item_quavanor_commission_home_head_two_crossed_price);
                priceOne.getPaint().setAntiAlias(true);//抗锯齿
                TextView priceTwo = helper.getView(R.id.item_quavanor_commission_home_head_two_crossed_price_hint);
                priceTwo.getPaint().setAntiAlias(true);//抗锯齿

                priceOne.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                priceTwo.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                break;
            // Any other type leaves the row as inflated.
            default:
                break;
        }
    }
}
