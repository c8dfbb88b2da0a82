/*
 * Shows the user's collected goods in the home goods-list layout. Each row gets images from Glide,
 * price and promotion texts, and click, long-click and buy-button hooks. Derived rules then apply:
 * a transparent title indent sized to the platform name, strike-through on the platform price, and
 * promotion views shown or hidden by the parsed amounts. The buy button also follows a flag the
 * screen sets.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;

/**
 * 收藏商品列表的适配器
 */
public class SmMyCollectAdapter extends BaseSaveMoneyAdapter<SmMyCollectModel.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Read only inside convert, so a change through setVisiable affects rows the next time they
     * are bound.
     */
    private boolean isVisiable = true;

    public SmMyCollectAdapter() {
        super(R.layout.item_apsm_home_goods_list);
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyCollectModel.DataBean.GoodsListBean item) {

        Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.item_home_goods_list_header_iv));
        //店铺分类图标
        Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.item_home_goods_list_shop_iv));
        // The title must be set here first, because the indent logic below reads the view's
        // current text back and prepends to it; since the title is reset on every bind, recycled
        // rows never collect more than one prefix.
        helper.setText(R.id.item_home_goods_list_name_tv, item.getGoods_name())
                //优惠券
                .setText(R.id.apsm_home_quan_tv, "减" + item.getCoupon_discount() + "元")
                //下单领
                .setText(R.id.apsm_home_ling_tv, "下单领" + item.getBonus_promotion() + "元")
                .setText(R.id.apsm_home_shop_price_tv, item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price())
                .setText(R.id.apsm_home_goods_price_desc, item.getPrice_desc())
                .setText(R.id.apsm_home_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
                .setText(R.id.item_goods_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
                .setText(R.id.item_goods_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
                .setText(R.id.apsm_home_mall_name_tv, item.getMall_name())
                .setText(R.id.apsm_home_sale_num_tv, "已售" + item.getSold_quantity())

                .addOnClickListener(R.id.apsm_home_goods_list_select_main_click)
                .addOnLongClickListener(R.id.apsm_home_goods_list_select_main_click)
                .addOnClickListener(R.id.apsm_home_goods_tobuy_btn)
                .setVisible(R.id.apsm_home_goods_tobuy_btn, false)
                .setGone(R.id.apsm_home_goods_list_select_img, false);
        //平台名为两个或三个字时，在标题前加透明文字作缩进
        if (item.getWork_detail().getWork_name().length() == 2) {
            // For a two-character platform name the prefix has 3 characters, for example "缩进缩"
            // followed by the goods name. The transparent span covers indices 0 to 3, so only the
            // prefix is invisible.
            SpannableStringBuilder ssb = new SpannableStringBuilder("缩进缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
            //ssb是已经拼接好的contentText，这里设置color就可以了
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            ssb.setSpan(redSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(ssb);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            // A three-character platform name gets a 4-character prefix with a span from 0 to 4.
            // Names of any other length leave the title unindented.
            SpannableStringBuilder ssb = new SpannableStringBuilder("缩进缩缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
            //ssb是已经拼接好的contentText，这里设置color就可以了
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            ssb.setSpan(redSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(ssb);
        }

        if (!isVisiable) {//false时隐藏购买按钮
            helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.VISIBLE);
        }

        //加删除线
        ((TextView) helper.getView(R.id.apsm_home_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Both amounts must be numeric strings: Double.parseDouble throws on null or non-numeric
        // text, which would fail the bind. "0.00" parses to 0 and hides the views.
        if (Double.parseDouble(item.getShare_promotion()) > 0) {
            helper.getView(R.id.item_goods_zhuan_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_goods_zhuan_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_goods_zhuan_iv).setVisibility(View.GONE);
            helper.getView(R.id.item_goods_zhuan_tv).setVisibility(View.GONE);
        }

        if (Double.parseDouble(item.getBonus_promotion()) > 0) {
            helper.getView(R.id.item_goods_fan_iv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_goods_fan_tv).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_goods_fan_iv).setVisibility(View.GONE);
            helper.getView(R.id.item_goods_fan_tv).setVisibility(View.GONE);
        }
        // Shows the whole earnings row and its divider unless both amounts are zero. For example,
        // a share of 0 and a bonus of 1.5 keep the row but hide the estimated-earnings icon and
        // text.
        if (Double.parseDouble(item.getShare_promotion()) == 0 && Double.parseDouble(item.getBonus_promotion()) == 0) {
            helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_goods_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_goods_line).setVisibility(View.VISIBLE);
        }
        // equals is called on the work type, so that value must be non-null. Work type "7" hides
        // the sold count, and any other value shows it.
        if (item.getWork_detail().getWork_type().equals("7")) {
            helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.GONE);       //隐藏已售数量
        } else {
            helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.VISIBLE);
        }
    }
}
