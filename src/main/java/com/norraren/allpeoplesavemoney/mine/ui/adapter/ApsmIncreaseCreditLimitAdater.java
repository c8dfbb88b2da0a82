/*
 * Binds goods rows for a product list: images load through Glide, labels are built from the item's
 * price, coupon, commission and cashback fields, and several views are shown or hidden from those
 * values. The buy button's visibility comes from a flag set with setVisiable, which stores it
 * without refreshing, so a change shows only on rows bound afterwards or after the caller
 * refreshes the list. Click and long-click listeners are registered on the row body and on the
 * button for the caller to handle.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;

public class ApsmIncreaseCreditLimitAdater extends BaseSaveMoneyAdapter<SmNotSufficientFundsModel.DataBean.GoodsListBean, BaseViewHolder> {
    /**
     * Defaults to true, so the buy button shows unless the caller turns it off.
     */
    private boolean isVisiable=true;
    public ApsmIncreaseCreditLimitAdater() {
        super(R.layout.item_apsm_home_goods_list);
    }
    //设置底部按钮是否可见
    public void setVisiable(boolean isVisiable){
        this.isVisiable=isVisiable;
    }
    @Override
    protected void convert(BaseViewHolder helper, SmNotSufficientFundsModel.DataBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getImg_url())
                .into((ImageView) helper.getView(R.id.item_home_goods_list_header_iv));
        // getWork_detail() is dereferenced here and further down, so every item needs a work
        // detail object.
        Glide.with(mContext).load(item.getWork_detail().getIcon_2())
                .into((ImageView) helper.getView(R.id.item_home_goods_list_shop_iv));



        // Sets every label first; the indentation step below reads the name back from this
        // TextView, so it must run after this chain. The button hidden here is reset by the
        // isVisiable check further down, which decides its final state.
        helper.setText(R.id.item_home_goods_list_name_tv, item.getGoods_name())
                .setText(R.id.apsm_home_quan_tv, Html.fromHtml("<font color= '#FFE39F'>减</font><font color= '#FFE39F'>" + item.getCoupon_discount() + "元</font>"))
                .setText(R.id.apsm_home_ling_tv, "下单领"+item.getBonus_promotion()+"元")
                .setText(R.id.apsm_home_shop_price_tv, item.getWork_detail().getWork_name() + ":" + "\u00A5" + item.getGoods_price())
                .setText(R.id.apsm_home_goods_price_desc, item.getPrice_desc())
                .setText(R.id.apsm_home_goods_coupon_price_tv,"\u00A5"+item.getCoupon_after_price())
                .setText(R.id.item_goods_zhuan_tv, "预估收益"+item.getShare_promotion()+"元")
                .setText(R.id.item_goods_fan_tv,"购物返现"+item.getBonus_promotion()+"元")
                .setText(R.id.apsm_home_mall_name_tv,item.getMall_name())
                .setText(R.id.apsm_home_sale_num_tv,"已售"+item.getSold_quantity())
                .addOnClickListener(R.id.apsm_home_goods_list_select_main_click)
                .addOnLongClickListener(R.id.apsm_home_goods_list_select_main_click)
                .addOnClickListener(R.id.apsm_home_goods_tobuy_btn)
                .setVisible(R.id.apsm_home_goods_tobuy_btn,false)
                .setGone(R.id.apsm_home_goods_list_select_img,false);
        // Prepends placeholder characters painted transparent so the goods name starts after a
        // gap: a two-character platform name gets three hidden characters (span 0 to 3), a
        // three-character name gets four (span 0 to 4), and any other length leaves the name
        // unindented.
        if (item.getWork_detail().getWork_name().length() == 2) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder("缩进缩" +((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            spanStr.setSpan(foregroundColorSpan, 0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(spanStr);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            SpannableStringBuilder spanStr = new SpannableStringBuilder("缩进缩缩" +((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            spanStr.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(spanStr);
        }
        if(!isVisiable){
            helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.VISIBLE);
        }
        ((TextView) helper.getView(R.id.apsm_home_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Double.parseDouble throws on a null or non-numeric string, so the share and bonus
        // promotion values must be numeric text for the row to bind.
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

        // Hides the whole earnings row and its divider only when both values are exactly zero; for
        // example share "0" and bonus "2.5" hides the estimated-earnings pair above but keeps this
        // row visible for the cashback pair.
        if (Double.parseDouble(item.getShare_promotion()) == 0 && Double.parseDouble(item.getBonus_promotion()) == 0) {
            helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.GONE);
            helper.getView(R.id.item_goods_line).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_goods_line).setVisibility(View.VISIBLE);
        }

        if(item.getWork_detail().getWork_type().equals("7")){
            //隐藏已售数
            helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.VISIBLE);
        }
    }

}
