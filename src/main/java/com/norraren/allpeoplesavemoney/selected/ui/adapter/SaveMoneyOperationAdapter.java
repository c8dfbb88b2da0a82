/*
 * Binds goods-list beans into the item_apsm_home_goods_list layout for a BaseQuickAdapter list.
 * convert sets images, names and prices, then shows or hides the coupon, earnings, cashback and
 * sold-count views from the item's values and the adapter-wide isSelect flag. The select image,
 * the select area and the buy button are registered as child clicks, so the owner handles them
 * through the base adapter's child-click listener. setSelect switches rows between select mode and
 * buy mode by redrawing the list.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;

public class SaveMoneyOperationAdapter extends
    BaseQuickAdapter<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean, BaseViewHolder> {
  private Context mContext;
  /**
   * Adapter-wide select mode; while false, each item bound gets its own selected flag cleared.
   */
  private boolean isSelect = false;

  public SaveMoneyOperationAdapter(Context mContext) {
    super(R.layout.item_apsm_home_goods_list);
    this.mContext = mContext;
  }

  /**
   * Redraws the rows so the select image and buy button swap on every bound row together.
   */
  public void setSelect(boolean b) {
    isSelect = b;
    this.notifyDataSetChanged();
  }

  @Override protected void convert(BaseViewHolder helper, final SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean item) {
    Glide.with(mContext).load(item.getImg_url())
        .into((ImageView) helper.getView(R.id.item_home_goods_list_header_iv));
    Glide.with(mContext).load(item.getWork_detail().getIcon_2())
        .into((ImageView) helper.getView(R.id.item_home_goods_list_shop_iv));
    helper.setText(R.id.item_home_goods_list_name_tv, item.getGoods_name())
        .setText(R.id.apsm_home_ling_tv, "下单领" + item.getBonus_promotion() + "元")
        .setText(R.id.apsm_home_shop_price_tv,
            item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price())
        .setText(R.id.apsm_home_goods_price_desc, item.getPrice_desc())
        .setText(R.id.apsm_home_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
        .setText(R.id.item_goods_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
        .setText(R.id.item_goods_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
        .setText(R.id.apsm_home_mall_name_tv, item.getMall_name())
        .setText(R.id.apsm_home_sale_num_tv, "已售" + item.getSold_quantity())
        .addOnClickListener(R.id.apsm_home_goods_list_select_img)
        .addOnClickListener(R.id.apsm_home_goods_list_select_main_click)
        .addOnClickListener(R.id.apsm_home_goods_tobuy_btn);

    // Strikes through the original price line built above from the work name and goods price.
    TextView textView = helper.getView(R.id.apsm_home_shop_price_tv);
    //中划线
    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    //优惠券
    if (!TextUtils.isEmpty(item.getCoupon_discount()) && !TextUtils.equals(item.getCoupon_discount(),
        "0")) {
      // Shown only when the discount is non-empty and not the text "0"; a discount of "5" reads
      // "减5元".
      helper.setText(R.id.apsm_home_quan_tv, "减" + item.getCoupon_discount() + "元");
      helper.setVisible(R.id.apsm_home_quan_ll, true);
      helper.getView(R.id.apsm_home_quan_ll).setVisibility(View.VISIBLE);
    } else {
      helper.getView(R.id.apsm_home_quan_ll).setVisibility(View.GONE);
    }
    // Prepends transparent placeholder characters to the goods name already set, so it starts
    // indented: a two-character work name adds three, a three-character one adds four, and any
    // other length leaves the name as is. The span covers just those placeholders, 0 to 3 or 0 to
    // 4.
    if (item.getWork_detail().getWork_name().length() == 2) {
      SpannableStringBuilder span =
          new SpannableStringBuilder("缩进缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
      span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(span);
    } else if (item.getWork_detail().getWork_name().length() == 3) {
      SpannableStringBuilder span =
          new SpannableStringBuilder("缩进缩缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
      span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4,
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(span);
    }
    // Outside select mode the item's flag is reset as its row binds, so leaving select mode clears
    // selections for rows that get redrawn.
    if (isSelect) {
      helper.setVisible(R.id.apsm_home_goods_list_select_img, true);
      helper.setGone(R.id.apsm_home_goods_tobuy_btn, false);
    } else {
      item.setSelect(false);
      helper.setGone(R.id.apsm_home_goods_list_select_img, false);
      helper.setVisible(R.id.apsm_home_goods_tobuy_btn, true);
    }
    // The checked or unchecked image follows the item's own flag, which the branch above may have
    // just cleared.
    if (item.isSelect()) {
      helper.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap.apsm_home_goods_list_select_imgyes);
    } else {
      helper.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap.apsm_home_goods_list_select_imgno);
    }
    // Share and bonus promotions must be numeric strings, since parseDouble throws
    // NumberFormatException otherwise; above zero shows the icon and label, zero or below hides
    // them.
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
    /*
    * zhuan == 0 且 fan == 0 时隐藏 item_goods_zhuan_ll 和分隔线，否则显示
    * */
    if (Double.parseDouble(item.getShare_promotion()) == 0
        && Double.parseDouble(item.getBonus_promotion()) == 0) {
      helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.GONE);
      helper.getView(R.id.item_goods_line).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.VISIBLE);
      helper.getView(R.id.item_goods_line).setVisibility(View.VISIBLE);
    }
    // Sold quantity is hidden only for work type "7"; equals is called on the type, so it must be
    // non-null.
    if (item.getWork_detail().getWork_type().equals("7")){
      helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.GONE);
    } else {
      helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.VISIBLE);
    }
  }
}
