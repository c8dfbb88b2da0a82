/*
 * Binds goods entries into rows that reuse the real-time sale row layout. For each item, convert
 * loads the goods and shop images and writes the price, earnings and sales text. It then sets
 * visibility and styling from the item's values: the coupon badge, a hidden indent so the name
 * clears the shop badge, the two earning labels and their container, the sold count, and the row's
 * divider and rounded ends by position. Most checks set a view both ways because rows are recycled
 * between items.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmFreeShopBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class ApsmFreeShopAdapter  extends BaseQuickAdapter<ApsmFreeShopBean.DataBean.GoodsListBean,BaseViewHolder> {

    public ApsmFreeShopAdapter() {
        super(R.layout.item_apsm_real_time_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmFreeShopBean.DataBean.GoodsListBean item) {
        // The goods image is drawn with the rounded transform. The shop icon on the next line
        // comes from the work detail, which must be non-null.
        Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into((ImageView) helper.getView(R.id.item_real_time_header_iv));
        Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.item_real_time_list_shop_iv));
        // The name is set plain here first. The indent step further down reads this text back and
        // prefixes it, so a recycled row never stacks prefixes.
        helper.setText(R.id.item_real_time_list_name_tv, item.getGoods_name())
                .setText(R.id.apsm_real_time_shop_price_tv, item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price() + "")
                .setText(R.id.apsm_real_time_goods_price_desc, item.getPrice_desc())
                .setText(R.id.apsm_real_time_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
                .setText(R.id.item_real_time_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
                .setText(R.id.item_real_time_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
                .setText(R.id.apsm_real_time_mall_name_tv,item.getMall_name())
                .setText(R.id.apsm_real_time_sale_num_tv,"已售"+item.getSold_quantity())
                .addOnClickListener(R.id.apsm_real_time_select_main_click)
                .addOnClickListener(R.id.apsm_real_time_goods_tobuy_btn);
        ((TextView) helper.getView(R.id.apsm_real_time_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The coupon badge shows only for a non-empty discount that is not the string "0"; for
        // example "5" gives 减5元.
        if (!TextUtils.isEmpty(item.getCoupon_discount()) && !TextUtils.equals(item.getCoupon_discount(), "0")) {
            helper.setText(R.id.apsm_real_time_quan_tv, "减" + item.getCoupon_discount() + "元");
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.GONE);
        }


        /*店铺缩进*/
        if (item.getWork_detail().getWork_name().length() == 2) {
            // A two-character shop name gets three filler characters before the goods name and a
            // three-character one gets four. The filler is painted transparent so it reserves
            // space without showing, and other lengths get no indent.
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩" + (((TextView) helper.getView(R.id.item_real_time_list_name_tv))).getText());
            ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            // The span covers indices 0 to 2, exactly the filler, leaving the name in its normal
            // colour.
            builder.setSpan(transparentSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩缩" + (((TextView) helper.getView(R.id.item_real_time_list_name_tv))).getText());
            ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(transparentSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
        }

        /*预估收益*/
        if (Double.parseDouble(item.getShare_promotion()) > 0) {
            // share_promotion must be a numeric string, because Double.parseDouble throws on
            // anything else. The same holds for bonus_promotion.
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_real_time_zhuan_ll1).setVisibility(View.GONE);
        }
        /*购物返现*/
        if (Double.parseDouble(item.getBonus_promotion()) > 0) {
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_real_time_fan_ll2).setVisibility(View.GONE);
        }

        /*预估收益和购物返现两种都没有，则隐藏*/
        if (Double.parseDouble(item.getShare_promotion()) == 0 && Double.parseDouble(item.getBonus_promotion()) == 0) {
            // The outer container hides only when both values are exactly zero. For example, share
            // 1.5 and bonus 0 keep it visible with only the first label shown.
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.VISIBLE);
        }


        /*材料类区域 不显示已售*/
        if(item.getWork_detail().getWork_type().equals("7")){
            // A work_type of "7" hides the sold count, and any other type shows it.
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.VISIBLE);
        }

        // Positions are offset by one row ahead of the data, so three items sit at 1, 2 and 3 and
        // the last equals the data size. A one-item list sits at position 1 and so takes this
        // last-row branch.
        if (helper.getAdapterPosition() == getData().size()) {
            //最后一条
            helper.getView(R.id.real_time_sale_line).setVisibility(View.GONE);
            // Rounded lower corners close the card, and the divider is hidden because nothing
            // follows.
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_down_corne_shape);
        } else if (helper.getAdapterPosition() == 1) {
            //第一条
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            // The first row gets rounded top corners. Middle rows get a plain white fill so a
            // recycled row loses any corner shape.
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_up_corne_shape);
        } else {//中间位置
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
