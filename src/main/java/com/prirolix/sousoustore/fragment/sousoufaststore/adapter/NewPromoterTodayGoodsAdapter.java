/*
 * Fills one row of a BaseQuickAdapter goods list from a GoodsListBean: Glide loads the product
 * image with rounded corners and the shop icon, and a chained set of setText calls writes the
 * name, struck-through original price, coupon price, earnings and sold count. The raw values then
 * decide which blocks are shown: the coupon badge, the two earnings rows and their container, and
 * the sold count. The name is padded with two or three invisible characters, matching the length
 * of the work name. The row background follows the row's adapter position. Taps on two child views
 * go through the library's child-click mechanism.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.NewHomePromotersModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class NewPromoterTodayGoodsAdapter extends BaseQuickAdapter<NewHomePromotersModel.DataBean.BodyBean.GoodsListBean, BaseViewHolder> {

    /**
     * The layout id goes to the superclass, which inflates it for every row; convert then binds
     * one item into that row.
     */
    public NewPromoterTodayGoodsAdapter(){
        super(R.layout.item_apsm_promoter_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePromotersModel.DataBean.BodyBean.GoodsListBean item) {

        // The product image gets a rounded-corner transform, while the shop icon below loads
        // without one.
        Glide.with(mContext)
                .load(item.getImg_url())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))//圆角
                .into((ImageView) helper.getView(R.id.item_real_time_header_iv));
        // Every item must carry a work detail object, because getWork_detail() is dereferenced
        // here and several more times below without a null check.
        Glide.with(mContext)
                .load(item.getWork_detail().getIcon_2())
                .into((ImageView) helper.getView(R.id.item_real_time_list_shop_iv));
        // The struck-through price line joins work name and price, so a work name "AB" with price
        // "99" shows "AB:¥99". Setting the name here also clears any padded name left on a
        // recycled row before the padding step reads it back.
        helper.setText(R.id.item_real_time_list_name_tv,item.getGoods_name())
                .setText(R.id.apsm_real_time_shop_price_tv,item.getWork_detail().getWork_name()+":¥"+item.getGoods_price())
                .setText(R.id.apsm_real_time_goods_price_desc,item.getPrice_desc())
                .setText(R.id.apsm_real_time_goods_coupon_price_tv,"¥"+item.getCoupon_after_price())
                .setText(R.id.item_real_time_zhuan_tv,"预估收益"+item.getShare_promotion()+"元")
                .setText(R.id.item_real_time_fan_tv,"购物返现"+item.getBonus_promotion()+"元")
                .setText(R.id.apsm_real_time_mall_name_tv,item.getMall_name())
                .setText(R.id.apsm_real_time_sale_num_tv,"已售"+item.getSold_quantity())
                .addOnClickListener(R.id.apsm_real_time_select_main_click)
                .addOnClickListener(R.id.apsm_real_time_goods_tobuy_btn);
        ((TextView) helper.getView(R.id.apsm_real_time_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

         // The coupon block is hidden only for null, empty or exactly "0". A value such as "0.00"
         // still shows, as "减0.00元".
         if(TextUtils.isEmpty(item.getCoupon_discount())||TextUtils.equals(item.getCoupon_discount(),"0")) {
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.GONE);
        }else{
            helper.setText(R.id.apsm_real_time_quan_tv,"减"+item.getCoupon_discount()+"元");
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.VISIBLE);
        }

        // The name is read back from the TextView just filled above, so this step must stay after
        // the setText chain. With a work name of length 2, two leading characters are added and
        // made transparent, and with length 3, three. Any other length leaves the name unpadded.
        if (item.getWork_detail().getWork_name().length()==2) {
            SpannableStringBuilder builder =new SpannableStringBuilder("缩进"+((TextView) helper.getView(R.id.item_real_time_list_name_tv)).getText());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
        }else if (item.getWork_detail().getWork_name().length()==3) {
            SpannableStringBuilder builder =new SpannableStringBuilder("缩进缩"+((TextView) helper.getView(R.id.item_real_time_list_name_tv)).getText());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
        }


        // Both promotion strings must be numeric text, because parseDouble throws on null or
        // non-numeric input. For example, "0.5" shows the earnings row and "0" hides it.
        if (Double.parseDouble(item.getShare_promotion())>0){
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.GONE);
        }
        if (Double.parseDouble(item.getBonus_promotion())>0){
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.GONE);
        }
        // The outer container is hidden only when both values are exactly zero. If one value is
        // negative and the other zero, both inner rows hide but the container stays visible.
        if (Double.parseDouble(item.getShare_promotion())==0&&Double.parseDouble(item.getBonus_promotion())==0){
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.VISIBLE);
        }
        // equals is called on work_type, so it must not be null.
        if(item.getWork_detail().getWork_type().equals("7")){
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.VISIBLE);
        }

        // The last-position check comes first, so with two rows, position 1 gets the
        // bottom-rounded shape rather than the top one. Position 1, not 0, gets the top shape, and
        // every other row gets a plain white background. The divider is shown in all three
        // branches.
        if (((helper.getAdapterPosition())==getData().size()-1)){
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_down_corne_shape);
        }else if ((helper.getAdapterPosition())==1){
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_up_corne_shape);
        }else {
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }


}
