/*
 * Binds home-goods items into share-image rows. The goods name gets an invisible lead-in sized to
 * the work name. A row also shows the product image, the after-coupon price, a struck-through
 * original price, and a coupon label coloured through HTML. The work's icon_2 is loaded with
 * Glide, and the coupon block shows only when has_coupon is "1". The main picture uses the
 * inherited loader and options; the icon uses Glide.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.adapter;

import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;

public class ApsmShareListImageAdapter extends BaseSaveMoneyAdapter<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean, BaseViewHolder> {
    public ApsmShareListImageAdapter() {
        super(R.layout.adapter_apsm_share_listimage_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean item) {
        // A work name of 2, 3 or 4 characters gets a 3, 4 or 5 character prefix; for example, a
        // 3-character work name gives a 4-character prefix. Any other length leaves the name
        // view's text as it was before this call.
        if (item.getWork_detail().getWork_name().length() == 2) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进缩" + item.getGoods_name());
            // Colour 0 has zero alpha, so the prefix takes up width but draws nothing.
            // SPAN_INCLUSIVE_EXCLUSIVE over 0..3 covers only the prefix, so the goods name keeps
            // the view's own colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.adapter_apsm_shar_listimage_name)).setText(spannableStringBuilder);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进缩进" + item.getGoods_name());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.adapter_apsm_shar_listimage_name)).setText(spannableStringBuilder);
        } else if (item.getWork_detail().getWork_name().length() == 4) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("缩进缩进缩" + item.getGoods_name());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.adapter_apsm_shar_listimage_name)).setText(spannableStringBuilder);
        }
        loader.displayImage(item.getImg_url(), (ImageView) helper.getView(R.id.adapter_apsm_shar_listimage_imgview), options);
        // Prices are joined as given, with no number formatting. The coupon label is built from
        // HTML font tags around the discount value.
        helper.setText(R.id.adapter_apsm_shar_listimage_quanhou_price, "¥" + item.getCoupon_after_price())
                .setText(R.id.adapter_apsm_shar_listimage_quanhou_pricehint, "现价")
                .setText(R.id.adapter_apsm_shar_listimage_yuanjia_price, "原价：¥" + item.getGoods_price())
                .setText(R.id.adapter_apsm_shar_listimage_quan_tv, Html.fromHtml("<font color= '#FFE39F'>减</font><font color= '#FFE39F'>" + item.getCoupon_discount() + "元</font>"));
        ((TextView) helper.getView(R.id.adapter_apsm_shar_listimage_yuanjia_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // getWork_detail() must be non-null here, as in the name branches above;
        // Glide.with(mContext) binds the icon request to the inherited context.
        Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.adapter_apsm_shar_listimage_logimg));

        //是否有券标识
        if (TextUtils.equals(item.getHas_coupon(), "1")) { //有券的话啊显示
            helper.setVisible(R.id.adapter_apsm_shar_listimage_quan_ll, true);
        } else {
            helper.setVisible(R.id.adapter_apsm_shar_listimage_quan_ll, false);
        }
    }
}
