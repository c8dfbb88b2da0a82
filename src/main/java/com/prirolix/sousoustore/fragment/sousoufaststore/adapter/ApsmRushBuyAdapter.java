/*
 * Binds one product row of a rush-buy list into the same item_apsm_real_time_sale layout that
 * ApsmRealTimeSaleAdapter uses. It follows the same steps for images, texts, the two click
 * targets, the coupon tag, the earnings rows and the sold count. It differs in the invisible
 * prefix placed before the name and in giving the first row the same plain white background as
 * middle rows. It has no rank badge flag and never touches the badge views.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmRushBuyBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class ApsmRushBuyAdapter extends BaseQuickAdapter<ApsmRushBuyBean.DataBean.GoodsListBean, BaseViewHolder> {

    public ApsmRushBuyAdapter() {
        super(R.layout.item_apsm_real_time_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmRushBuyBean.DataBean.GoodsListBean item) {
        Glide.with(mContext)
                .load(item.getImg_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))
                .into((ImageView) helper.getView(R.id.item_real_time_header_iv));
        Glide.with(mContext)
                .load(item.getWork_detail().getIcon_2())
                .into((ImageView) helper.getView(R.id.item_real_time_list_shop_iv));
        // The chained setText calls must come first, because the name indent below reads the name
        // back from the TextView. The shop price line is built as the work name, a colon, then ¥
        // and the goods price.
        helper.setText(R.id.item_real_time_list_name_tv, item.getGoods_name())
                .setText(R.id.apsm_real_time_shop_price_tv, item.getWork_detail().getWork_name() + ":" + "¥" + item.getGoods_price())
                .setText(R.id.apsm_real_time_goods_price_desc, item.getPrice_desc())
                .setText(R.id.apsm_real_time_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
                .setText(R.id.item_real_time_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
                .setText(R.id.item_real_time_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
                .setText(R.id.apsm_real_time_mall_name_tv, item.getMall_name())
                .setText(R.id.apsm_real_time_sale_num_tv, "已售" + item.getSold_quantity())
                .addOnClickListener(R.id.apsm_real_time_select_main_click)
                .addOnClickListener(R.id.apsm_real_time_goods_tobuy_btn);
        ((TextView) helper.getView(R.id.apsm_real_time_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Hidden for a null, empty or exactly "0" discount; "3" shows as 减3元. Visibility is set in
        // both branches because rows are recycled.
        if (TextUtils.isEmpty(item.getCoupon_discount()) || TextUtils.equals(item.getCoupon_discount(), "0")) {
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.apsm_real_time_quan_tv, "减" + item.getCoupon_discount() + "元");
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.VISIBLE);
        }
        // Indents the name with an invisible prefix sized to the work name. Two characters get the
        // three-character 缩进缩 and three characters get the four-character 缩进缩缩, with the
        // transparent span covering all of it. Unlike the live-sale adapter, neither prefix ends
        // with a dash, and other lengths leave the name unchanged.
        if (item.getWork_detail().getWork_name().length() == 2) {
            SpannableStringBuilder style = new SpannableStringBuilder("缩进缩" + ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).getText() + "");
            style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(style);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            SpannableStringBuilder style = new SpannableStringBuilder("缩进缩缩" + ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).getText());
            style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(style);
        }
        // parseDouble throws for a null or non-numeric amount. Each sub-row appears only for a
        // positive value.
        if (Double.parseDouble(item.getShare_promotion()) > 0) {
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.GONE);
        }
        if (Double.parseDouble(item.getBonus_promotion()) > 0) {
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.GONE);
        }
        // The outer row hides only when both amounts equal zero.
        if (Double.parseDouble(item.getShare_promotion()) == 0 && Double.parseDouble(item.getBonus_promotion()) == 0) {
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.VISIBLE);
        }
        // Work type "7" hides the sold count.
        if (item.getWork_detail().getWork_type().equals("7")) {
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.VISIBLE);
        }



        // Only the last row, whose adapter position equals getData().size(), loses its divider and
        // takes the bottom-rounded shape. Position 1 and every other row get a white background
        // with the divider shown, so the first row is not rounded here.
        if (helper.getAdapterPosition() == getData().size()) {
            helper.getView(R.id.real_time_sale_line).setVisibility(View.GONE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_down_corne_shape);
        } else if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
