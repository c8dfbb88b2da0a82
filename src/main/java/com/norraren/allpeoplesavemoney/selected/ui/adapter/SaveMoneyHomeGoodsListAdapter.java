/*
 * Binds home page goods to one row layout that holds two card designs, picked per item by
 * goods_type. Type "12" shows a compact card of fixed height with the shop area hidden. Every
 * other type shows the full card with shop icon, coupon, earnings row and buy button. A selection
 * mode, switched by setSelect, adds a checkbox to each card and hides the buy button; outside that
 * mode, setVisiable controls the buy button. Because rows are recycled, each branch sets the
 * layout params and the visibility of the views it owns on every bind.
 */
package com.norraren.allpeoplesavemoney.selected.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.baseutils.utils.BaseAllUtils;

/**
 * Description：
 * 首页商品列表
 */

public class SaveMoneyHomeGoodsListAdapter extends BaseQuickAdapter<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean,
        BaseViewHolder> {
    private Context mContext;
    /**
     * Selection mode flag. While it is off, convert clears the select flag of each item it binds.
     */
    private boolean isSelect = false;
    /**
     * Whether the buy button shows on full cards outside selection mode.
     */
    private boolean isVisiable = true;

    /**
     * 是否显示领的按钮
     *
     * @param visiable
     */
    public void setVisiable(boolean visiable) {
        // Only stores the value. Rows pick it up when they are next bound, for example after
        // setSelect or a data change.
        isVisiable = visiable;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // notifyDataSetChanged rebinds the shown rows so their checkboxes appear or vanish. When
        // leaving the mode, items that are not bound keep their select flag until they are bound
        // again.
        notifyDataSetChanged();
    }

    public SaveMoneyHomeGoodsListAdapter(Context context) {
        super(R.layout.item_apsm_home_goods_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean item) {
        // TextUtils.equals also accepts null, so an item without goods_type falls to the full card
        // branch.
        if (TextUtils.equals(item.getGoods_type(), "12")) {
            //搜搜精选类型，不显示店铺区域
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The fixed 156 dp height is set only here. The other branch builds params without a
            // height, so a recycled row does not keep the wrong size.
            params.height = BaseAllUtils.dip2px(mContext, 156);
            params.setMargins(BaseAllUtils.dip2px(mContext, 10), BaseAllUtils.dip2px(mContext, 4),
                    BaseAllUtils.dip2px(mContext, 10), 0);
            helper.getView(R.id.apsm_home_goods_list_select_main_click).setLayoutParams(params);

            // In this view helper, setVisible(id, false) makes a view INVISIBLE and keeps its
            // space. setGone(id, true) shows a view, and setGone(id, false) removes it from
            // layout.
            helper.setVisible(R.id.apsm_home_goods_list_shopmain, false).setVisible(R.id
                    .apsm_home_goods_list_select_img, false).setVisible(R.id.apsm_home_goods_list_sousoujingxuan_main, true);

            Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id
                    .apsm_home_goods_list_sousoujingxuan_image));
            helper.setText(R.id.apsm_home_goods_list_sousoujingxuan_name, item
                    .getGoods_name())
                    .setText(R.id.apsm_home_sousoujingxuan_jiage, "¥" + item.getCoupon_after_price())
                    .setText(R.id.apsm_home_sousoujingxuan_cankaojia, "市场参考价：" + item.getGoods_price())
                    .setText(R.id.apsm_home_sousoujingxuan_yishou, "已售" + item.getSold_quantity() + "件")
                    .setText(R.id.apsm_home_sousoujingxuan_fanyong, "粉丝返佣" + item.getShare_promotion() +
                            "元")
                    .setText(R.id.apsm_home_sousoujingxuan_gouwuhongbao, "购物返现" + item.getBonus_promotion
                            () + "元");

            // Taps on the checkbox and the card are reported as child clicks, so the owner tells
            // them apart by view id.
            helper.addOnClickListener(R.id.apsm_home_goods_list_sousoujingxuan_select_img)
                    .addOnClickListener(R.id.apsm_home_goods_list_select_main_click);

            ((TextView) helper.getView(R.id.apsm_spellitsnappedup_goodsitem_market_price)).getPaint().setFlags
                    (Paint.STRIKE_THRU_TEXT_FLAG);
            ((TextView) helper.getView(R.id.apsm_spellitsnappedup_goodsitem_market_price)).getPaint().setAntiAlias
                    (true);

            // The coupon badge shows only for a non-empty discount other than the exact string
            // "0". For example, "5" gives "减5元", while "" or "0" hides it; a value such as "0.00"
            // still shows.
            if (!TextUtils.isEmpty(item.getCoupon_discount()) && !TextUtils.equals(item.getCoupon_discount(), "0")) {
                helper.setText(R.id.apsm_home_sousoujingxuan_quan_tv, "减" + item.getCoupon_discount() + "元")
                        .setGone(R.id.apsm_home_sousoujingxuan_quan_ll, true);
            } else {
                helper.setGone(R.id.apsm_home_sousoujingxuan_quan_ll, false);
            }

            // The same empty-or-"0" rule decides the commission line here and the cashback line
            // below.
            if (!TextUtils.isEmpty(item.getShare_promotion()) && !TextUtils.equals(item.getShare_promotion(), "0")) {
                helper.setGone(R.id.apsm_home_sousoujingxuan_fanyong, true);
            } else {
                helper.setGone(R.id.apsm_home_sousoujingxuan_fanyong, false);
            }

            if (!TextUtils.isEmpty(item.getBonus_promotion()) && !TextUtils.equals(item.getBonus_promotion(), "0")) {
                helper.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, true);
            } else {
                helper.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
            }

            // This runs after the cashback check, so in both modes it decides the cashback line's
            // final visibility.
            if (isSelect) {
                helper.setVisible(R.id.apsm_home_goods_list_sousoujingxuan_select_img, true);
                helper.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
            } else {
                // Clearing the flag outside selection mode makes every checkbox start unchecked
                // the next time the mode is entered.
                item.setSelect(false);
                helper.setGone(R.id.apsm_home_goods_list_sousoujingxuan_select_img, false);
                helper.setVisible(R.id.apsm_home_sousoujingxuan_gouwuhongbao, true);
            }

            // The checkbox image follows the item's own select flag.
            if (item.isSelect()) {
                helper.setImageResource(R.id.apsm_home_goods_list_sousoujingxuan_select_img, R.mipmap
                        .apsm_home_goods_list_select_imgyes);
            } else {
                helper.setImageResource(R.id.apsm_home_goods_list_sousoujingxuan_select_img, R.mipmap
                        .apsm_home_goods_list_select_imgno);
            }
        } else {
            // No height is set, so the card wraps its content even if this view last showed a "12"
            // card.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(BaseAllUtils.dip2px(mContext, 10), BaseAllUtils.dip2px(mContext, 4),
                    BaseAllUtils.dip2px(mContext, 10), 0);
            helper.getView(R.id.apsm_home_goods_list_select_main_click).setLayoutParams(params);

            helper.setVisible(R.id.apsm_home_goods_list_shopmain, true).setVisible(R.id
                    .apsm_home_goods_list_sousoujingxuan_select_img, false).setVisible(R.id.apsm_home_goods_list_sousoujingxuan_main, false);

            Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id
                    .item_home_goods_list_header_iv));

            // The title set here is read back below when the shop-name prefix is built, so this
            // must come first. The shop price line reads "<shop name>:¥<price>", and the
            // work_detail it reads from must be present.
            helper.setText(R.id.item_home_goods_list_name_tv, item
                    .getGoods_name())
                    .setText(R.id.apsm_home_ling_tv,"下单领" + item
                    .getBonus_promotion() + "元")
                    .setText(R.id.apsm_home_shop_price_tv, item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price())
                    .setText(R.id.apsm_home_goods_price_desc, item.getPrice_desc())
                    .setText(R.id.apsm_home_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())
                    .setText(R.id.item_goods_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")
                    .setText(R.id.item_goods_fan_tv, "购物返现" + item.getBonus_promotion() + "元")
                    .setText(R.id.apsm_home_mall_name_tv, item.getMall_name())
                    .setText(R.id.apsm_home_sale_num_tv, "已售" + item.getSold_quantity());

            // Checkbox, card and buy button taps all go to the child click callback.
            helper.addOnClickListener(R.id.apsm_home_goods_list_select_img)
                    .addOnClickListener(R.id.apsm_home_goods_list_select_main_click)
                    .addOnClickListener(R.id.apsm_home_goods_tobuy_btn);

            // Same discount rule as the compact card, applied with setVisibility on the badge
            // container.
            if (!TextUtils.isEmpty(item.getCoupon_discount()) && !TextUtils.equals(item.getCoupon_discount(), "0")) {
                helper.setText(R.id.apsm_home_quan_tv, "减" + item.getCoupon_discount() + "元");
                helper.setVisible(R.id.apsm_home_quan_ll, true);
                helper.getView(R.id.apsm_home_quan_ll).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.apsm_home_quan_ll).setVisibility(View.GONE);
            }

            //根据店铺名称长度，动态显示不同的店铺图标以及缩进文字
            if (item.getWork_detail().getWork_name().length() == 2) {
                Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R
                        .id
                        .item_home_goods_list_shop_iv));
                SpannableStringBuilder builder = new SpannableStringBuilder
                        ("缩进缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
                // 设置该文字缩进
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0);
                // The span covers exactly the three prefix characters, indices 0 to 2, leaving the
                // real title in its normal colour.
                builder.setSpan(foregroundColorSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(builder);
                helper.setGone(R.id.item_home_goods_list_shop_iv, true).setGone(R.id
                        .item_home_goods_list_shop_iv_three, false);
            } else if (item.getWork_detail().getWork_name().length() == 3) {
                Glide.with(mContext).load(item.getWork_detail().getIcon_2()).into((ImageView) helper.getView(R
                        .id
                        .item_home_goods_list_shop_iv_three));
                SpannableStringBuilder builder = new SpannableStringBuilder
                        ("缩进缩缩" + ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).getText());
                // 设置该文字缩进
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0);
                // Four prefix characters here, to match the icon used for three-character shop
                // names.
                builder.setSpan(foregroundColorSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                ((TextView) helper.getView(R.id.item_home_goods_list_name_tv)).setText(builder);
                helper.setGone(R.id.item_home_goods_list_shop_iv, false).setGone(R.id
                        .item_home_goods_list_shop_iv_three, true);
            }

            // The selection block further down sets the buy button again and has the final say.
            if (!isVisiable) {
                helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.VISIBLE);
            }


            ((TextView) helper.getView(R.id.apsm_home_shop_price_tv)).getPaint().setFlags
                    (Paint.STRIKE_THRU_TEXT_FLAG);

            // An empty or missing share_promotion or bonus_promotion counts as 0. Any other value
            // must be a numeric string, or it throws NumberFormatException.
            if (!TextUtils.isEmpty(item.getShare_promotion()) && Double.parseDouble(item.getShare_promotion()) > 0) {
                helper.getView(R.id.item_goods_zhuan_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_goods_zhuan_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_goods_zhuan_iv).setVisibility(View.GONE);
                helper.getView(R.id.item_goods_zhuan_tv).setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getBonus_promotion()) && Double.parseDouble(item.getBonus_promotion()) > 0) {
                helper.getView(R.id.item_goods_fan_iv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_goods_fan_tv).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_goods_fan_iv).setVisibility(View.GONE);
                helper.getView(R.id.item_goods_fan_tv).setVisibility(View.GONE);
            }

            // The earnings row and its divider hide only when both amounts are empty or zero.
            // Share "0" with bonus "" hides them, while share "1.5" keeps them.
            if ((TextUtils.isEmpty(item.getShare_promotion()) || Double.parseDouble(item.getShare_promotion()) == 0) &&
                    (TextUtils.isEmpty(item.getBonus_promotion()) || Double.parseDouble(item.getBonus_promotion()) == 0)) {
                helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.GONE);
                helper.getView(R.id.item_goods_line).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_goods_zhuan_ll).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_goods_line).setVisibility(View.VISIBLE);
            }

            // 商户类型为7时不展示已售字样
            if (item.getWork_detail().getWork_type().equals("7")) {
                helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.VISIBLE);
            }

            // In selection mode the buy button is removed whatever isVisiable says. Otherwise it
            // follows isVisiable.
            if (isSelect) {
                helper.setVisible(R.id.apsm_home_goods_list_select_img, true);
                helper.setGone(R.id.apsm_home_goods_tobuy_btn, false);
            } else {
                item.setSelect(false);
                helper.setGone(R.id.apsm_home_goods_list_select_img, false);
                helper.setGone(R.id.apsm_home_goods_tobuy_btn, isVisiable);
            }

            // The checkbox image follows the item's select flag, which is false here whenever
            // selection mode is off.
            if (item.isSelect()) {
                helper.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap
                        .apsm_home_goods_list_select_imgyes);
            } else {
                helper.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap
                        .apsm_home_goods_list_select_imgno);
            }
        }
    }

}
