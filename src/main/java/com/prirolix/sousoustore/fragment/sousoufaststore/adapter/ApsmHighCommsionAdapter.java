/*
 * Binds high-commission goods entries into rows of the real-time sale layout and turns the first
 * row into a two-tab title strip. setData stores the tab names, the highlight colour and which tab
 * is selected. convert reads them only when it binds position 1, so they must be set before that
 * row is bound, and a change shows only once rows are bound again. The rest of convert matches the
 * free-shop rows: images, price and earning text, coupon badge, name indent, earning labels and
 * sold count, then per-position styling that also shows or hides the title strip.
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
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.ApsmHighCommisionBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class ApsmHighCommsionAdapter extends BaseQuickAdapter<ApsmHighCommisionBean.DataBean.GoodsListBean,BaseViewHolder> {

    /**
     * Colour string for the selected tab's text, passed to Color.parseColor, so it must be a form
     * that method accepts such as #RRGGBB. Null or malformed text throws when the first row binds.
     */
    private String color;
    /**
     * 1 highlights the first tab; any other value highlights the second.
     */
    private int select;
    private String name_one;
    private String name_two;

    public ApsmHighCommsionAdapter(){
        super(R.layout.item_apsm_real_time_sale);
    }

    /**
     * Only stores the values and redraws nothing. Rows already on screen keep the old tab state
     * until they are bound again.
     */
    public void setData(String color,String name_one,String name_two,int select){
        this.color = color;
        this.select= select;
        this.name_one = name_one;
        this.name_two = name_two;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmHighCommisionBean.DataBean.GoodsListBean item) {
        Glide.with(mContext).load(item.getImg_url()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into((ImageView) helper.getView(R.id.item_real_time_header_iv));
        // Besides the row and the buy button, both tab labels are registered for child clicks, so
        // the click listener must check the view id to tell a tab tap from a goods tap.
        helper.setText(R.id.item_real_time_list_name_tv, item.getGoods_name())
                .setText(R.id.apsm_real_time_shop_price_tv, item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price() + "")
                .setText(R.id.apsm_real_time_goods_price_desc, item.getPrice_desc())
                .setText(R.id.apsm_real_time_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
                .setText(R.id.item_real_time_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
                .setText(R.id.item_real_time_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
                .setText(R.id.apsm_real_time_mall_name_tv,item.getMall_name())
                .setText(R.id.apsm_real_time_sale_num_tv,"已售"+item.getSold_quantity())
                .addOnClickListener(R.id.item_real_time_main_view)
                .addOnClickListener(R.id.apsm_real_time_goods_tobuy_btn)
                .addOnClickListener(R.id.apsm_high_commision_title_tv_one)
                .addOnClickListener(R.id.apsm_high_commision_title_tv_two);
        ((TextView) helper.getView(R.id.apsm_real_time_shop_price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Same coupon rule as the free-shop rows: hidden for an empty value or "0".
        if (!TextUtils.isEmpty(item.getCoupon_discount()) && !TextUtils.equals(item.getCoupon_discount(), "0")) {
            helper.setText(R.id.apsm_real_time_quan_tv, "减" + item.getCoupon_discount() + "元");
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.apsm_real_time_quan_ll).setVisibility(View.GONE);
        }
        /*店铺缩进*/
        if (item.getWork_detail().getWork_name().length() == 2) {
            // A two-character shop name loads its icon into the standard icon view and shows it,
            // hiding the three-character variant. The next branch does the reverse with four
            // hidden filler characters. setGone with true makes a view visible.
            Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.item_real_time_list_shop_iv));
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩" + (((TextView) helper.getView(R.id.item_real_time_list_name_tv))).getText());
            ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            builder.setSpan(transparentSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
            helper.setGone(R.id.item_real_time_list_shop_iv, true)
                    .setGone(R.id.item_home_goods_list_shop_iv_three, false);
        } else if (item.getWork_detail().getWork_name().length() == 3) {
            Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R.id.item_home_goods_list_shop_iv_three));
            SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩缩" + (((TextView) helper.getView(R.id.item_real_time_list_name_tv))).getText());
            ForegroundColorSpan transparentSpan = new ForegroundColorSpan(Color.TRANSPARENT);
            // Indices 0 to 3 cover the four fillers used for a three-character shop name.
            builder.setSpan(transparentSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) helper.getView(R.id.item_real_time_list_name_tv)).setText(builder);
            helper.setGone(R.id.item_real_time_list_shop_iv, false)
                    .setGone(R.id.item_home_goods_list_shop_iv_three, true);
        }

        /*预估收益*/
        if (Double.parseDouble(item.getShare_promotion()) > 0) {
            // Both promotion values must be numeric strings, because Double.parseDouble throws
            // otherwise.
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
            // Hidden only when both values are exactly zero.
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_real_time_zhuan_ll).setVisibility(View.VISIBLE);
        }

        /*材料类区域 不显示已售*/
        if(item.getWork_detail().getWork_type().equals("7")){
            // Type "7" hides the sold count.
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.apsm_real_time_sale_num_tv).setVisibility(View.VISIBLE);
        }

        // One row is assumed ahead of the data, as in the position checks above. A list with a
        // single item takes the first-row branch, so its title strip shows.
        if (helper.getAdapterPosition() == getData().size() && getData().size() > 1) {
            //最后一条
            helper.getView(R.id.real_time_sale_line).setVisibility(View.GONE);
            // The last row hides the title strip and the divider and takes the rounded lower
            // shape.
            helper.getView(R.id.item_real_time_title).setVisibility(View.GONE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundResource(R.drawable.real_time_down_corne_shape);
        } else if (helper.getAdapterPosition() == 1) {
            // The first row shows the title strip and fills the tab labels from setData. Its
            // background is plain white rather than a top-corner shape.
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
            ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_one)).setText(name_one);
            ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_two)).setText(name_two);
            // Example: select 1 with colour #ff0000 puts icon_one behind the tabs and paints tab
            // one red and tab two white. Select 2 swaps both the icon and the colours.
            if(select==1){
                helper.getView(R.id.apsm_high_commision_title).setBackgroundResource(R.drawable.apsm_high_commission_icon_one);
                ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_one)).setTextColor(Color.parseColor(color));
                ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_two)).setTextColor(Color.parseColor("#ffffff"));
            }else {
                helper.getView(R.id.apsm_high_commision_title).setBackgroundResource(R.drawable.apsm_high_commission_icon_two);
                ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_one)).setTextColor(Color.parseColor("#ffffff"));
                ((TextView)helper.getView(R.id.apsm_high_commision_title_tv_two)).setTextColor(Color.parseColor(color));
            }
        } else {//中间位置
            // Middle rows hide the title strip, since only position 1 carries it, and reset the
            // white fill.
            helper.getView(R.id.real_time_sale_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_real_time_title).setVisibility(View.GONE);
            helper.getView(R.id.item_real_time_main_view).setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
}
