/*
 * Binds each goods entry of the linked-goods list into a recycled row whose layout holds two card
 * designs, and shows one while hiding the other. Entries with goods type "12" get the featured
 * card at a fixed 156dp height, and all others get the regular card. Two adapter-wide flags steer
 * every row. Selection mode, switched by setSelect, shows check images and clears the selected
 * flag of each entry bound while it is off. setVisiable decides whether the buy button shows
 * outside selection mode. Taps on the check image, the card body and the buy button are registered
 * as child clicks for the hosting screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppLinkAssistantModel;
import com.norraren.baseutils.utils.BaseAllUtils;

public class ApsmResumeLinkGoodsAdapter extends BaseQuickAdapter<AppLinkAssistantModel.DataBean.GoodsListBean, BaseViewHolder> {


    /**
     * Selection mode flag; while it is false, convert clears the selected flag of every entry it
     * binds.
     */
    private boolean isSelect = false;
    /**
     * Whether regular cards show the buy button outside selection mode; in selection mode the
     * button is hidden whatever this holds.
     */
    private boolean isVisiable = true;
    /**
     * Used for dp-to-pixel conversion and as the Glide load context.
     */
    private Context mContext;

    public ApsmResumeLinkGoodsAdapter(Context context) {
        super(R.layout.item_apsm_home_goods_list);
        this.mContext = context;
    }

    /**
     * Only stores the flag, without a refresh, so rows pick it up on their next bind; set it
     * before data arrives or refresh the list afterwards.
     */
    public void setVisiable(boolean isVisiable) {
        this.isVisiable = isVisiable;
    }

    /**
     * Reads a money string as a number, treating null or empty as zero; for example "" gives 0 and
     * "2.50" gives 2.5.
     */
    private static double parseAmount(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    /**
     * 设置是否进入选择模式
     */
    public void setSelect(boolean isSelect) {
        // Rebinds all rows so check images appear or disappear; turning the mode off also clears
        // the stored selection of each row that gets rebound.
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, AppLinkAssistantModel.DataBean.GoodsListBean item) {
        // Goods type "12" picks the featured card; views that either design toggles are set in
        // both branches, because a recycled row may last have shown the other design.
        if (TextUtils.equals(item.getGoods_type(), "12")) {//搜搜精选
            // New layout params on every bind: this branch pins the click area to 156dp high while
            // the regular branch leaves wrap content, so a reused row never keeps the other
            // design's height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = BaseAllUtils.dip2px(mContext, 156);
            layoutParams.setMargins(BaseAllUtils.dip2px(mContext, 10), BaseAllUtils.dip2px(mContext, 4),
                    BaseAllUtils.dip2px(mContext, 10), 0);
            holder.getView(R.id.apsm_home_goods_list_select_main_click).setLayoutParams(layoutParams);
            holder.setVisible(R.id.apsm_home_goods_list_shopmain, false)//每个item的主体布局
                    .setVisible(R.id.apsm_home_goods_list_select_img, false)//每个item右上角的选中按钮
                    .setVisible(R.id.apsm_home_goods_list_sousoujingxuan_main, true);//每个item的搜搜精选布局

            Glide.with(mContext)
                    .load(item.getImg_url())
                    .into(((ImageView) holder.getView(R.id.apsm_home_goods_list_sousoujingxuan_image)));
            holder.setText(R.id.apsm_home_goods_list_sousoujingxuan_name, item.getGoods_name())//商品名称
                    .setText(R.id.apsm_home_sousoujingxuan_jiage, "¥" + item.getCoupon_after_price())//券后价
                    .setText(R.id.apsm_home_sousoujingxuan_cankaojia, "市场参考价：" + item.getGoods_price())//市场参考价
                    .setText(R.id.apsm_home_sousoujingxuan_yishou, "已售" + item.getSold_quantity() + "件")//已售件数
                    .setText(R.id.apsm_home_sousoujingxuan_fanyong, "粉丝返佣" + item.getShare_promotion() + "元")//粉丝返佣
                    .setText(R.id.apsm_home_sousoujingxuan_gouwuhongbao, "购物返现" + item.getBonus_promotion() + "元")//购物返现
                    .addOnClickListener(R.id.apsm_home_goods_list_sousoujingxuan_select_img)//选中按钮点击事件
                    .addOnClickListener(R.id.apsm_home_goods_list_select_main_click);//item主体布局的点击事件


            TextView tittleTop = (TextView) holder.getView(R.id.apsm_home_sousoujingxuan_cankaojia);
            tittleTop.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

            //卷
            if (TextUtils.isEmpty(item.getCoupon_discount()) || TextUtils.equals(item.getCoupon_discount(), "0")) {
                // Coupon box hides when the discount is missing or exactly "0"; otherwise it shows
                // the amount, so "5" becomes "减5元".
                holder.setGone(R.id.apsm_home_sousoujingxuan_quan_ll, false);
            } else {
                holder.setText(R.id.apsm_home_sousoujingxuan_quan_tv, "减" + item.getCoupon_discount() + "元")

                        .setGone(R.id.apsm_home_sousoujingxuan_quan_ll, true);
            }

            //粉丝返佣
            if (TextUtils.isEmpty(item.getShare_promotion()) || TextUtils.equals(item.getShare_promotion(), "0")) {
                // Fan commission text hides on the same missing-or-"0" string test, so a value
                // such as "0.00" passes it and stays shown.
                holder.setGone(R.id.apsm_home_sousoujingxuan_fanyong, false);
            } else {
                holder.setGone(R.id.apsm_home_sousoujingxuan_fanyong, true);
            }


            //购物返现
            if (isSelect) {
                // In selection mode the featured check image shows; both modes then apply the same
                // cashback test.
                holder.setVisible(R.id.apsm_home_goods_list_sousoujingxuan_select_img, true);
                // Cashback shows only for a positive amount: "" and "0" are caught by the string
                // test, while "0.00" reaches parseDouble, gives 0.0 and is hidden as well.
                if (TextUtils.isEmpty(item.getBonus_promotion()) || TextUtils.equals(item.getBonus_promotion(), "0")) {
                    holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
                } else {
                    if (Double.parseDouble(item.getBonus_promotion()) > 0) {
                        holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, true);
                    } else {
                        holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
                    }
                }
            } else {
                // Leaving selection mode drops this entry's selection, so re-entering the mode
                // starts with nothing checked.
                item.setSelect(false);
                holder.setGone(R.id.apsm_home_goods_list_sousoujingxuan_select_img, false);
                if (TextUtils.isEmpty(item.getBonus_promotion()) || TextUtils.equals(item.getBonus_promotion(), "0")) {
                    holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
                } else {
                    if (Double.parseDouble(item.getBonus_promotion()) > 0) {
                        holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, true);
                    } else {
                        holder.setGone(R.id.apsm_home_sousoujingxuan_gouwuhongbao, false);
                    }
                }
            }
            //选中
            if (item.isSelect()) {
                // Runs after the reset above, so outside selection mode the image always resolves
                // to the unchecked picture.
                holder.setImageResource(R.id.apsm_home_goods_list_sousoujingxuan_select_img, R.mipmap.apsm_home_goods_list_select_imgyes);
            } else {
                holder.setImageResource(R.id.apsm_home_goods_list_sousoujingxuan_select_img, R.mipmap.apsm_home_goods_list_select_imgno);
            }


        } else {//其他普通商品
            // Regular card: same margins as the featured card, but the height stays wrap content.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(BaseAllUtils.dip2px(mContext, 10), BaseAllUtils.dip2px(mContext, 4),
                    BaseAllUtils.dip2px(mContext, 10), 0);
            holder.getView(R.id.apsm_home_goods_list_select_main_click).setLayoutParams(layoutParams);
            holder.setVisible(R.id.apsm_home_goods_list_shopmain, true)//每个item的主体布局
                    .setVisible(R.id.apsm_home_goods_list_sousoujingxuan_select_img, false)//每个item的搜搜精选选中按钮布局
                    .setVisible(R.id.apsm_home_goods_list_sousoujingxuan_main, false);//每个item的搜搜精选布局
            Glide.with(mContext)
                    .load(item.getImg_url())
                    .into(((ImageView) holder.getView(R.id.item_home_goods_list_header_iv)));
            // Sets the plain name first, because the store-name branches below read it back from
            // the view to build the indented name; the price line needs a non-null work detail.
            holder.setText(R.id.item_home_goods_list_name_tv, item.getGoods_name())//商品名称
                    .setText(R.id.apsm_home_ling_tv, "下单领" + item.getBonus_promotion() + "元")//下单领
                    .setText(R.id.apsm_home_shop_price_tv, item.getWork_detail().getWork_name() + ":¥" + item.getGoods_price())//本店价或淘宝价
                    .setText(R.id.apsm_home_goods_price_desc, item.getPrice_desc())//描述
                    .setText(R.id.apsm_home_goods_coupon_price_tv, "¥" + item.getCoupon_after_price())//券后价
                    .setText(R.id.item_goods_zhuan_tv, "预估收益" + item.getShare_promotion() + "元")//预估收益
                    .setText(R.id.item_goods_fan_tv, "购物返现" + item.getBonus_promotion() + "元")//购物反现
                    .setText(R.id.apsm_home_mall_name_tv, item.getMall_name())//店铺名称
                    .setText(R.id.apsm_home_sale_num_tv, "已售" + item.getSold_quantity())//销量
                    .addOnClickListener(R.id.apsm_home_goods_list_select_img)//右上角的选中图片
                    .addOnClickListener(R.id.apsm_home_goods_list_select_main_click)//主体布局
                    .addOnClickListener(R.id.apsm_home_goods_tobuy_btn);//去购买按钮
            // Same missing-or-"0" coupon test as the featured card.
            if (TextUtils.isEmpty(item.getCoupon_discount()) || TextUtils.equals(item.getCoupon_discount(), "0")) {
                holder.getView(R.id.apsm_home_quan_ll).setVisibility(View.GONE);
            } else {
                //卷减

                holder.setText(R.id.apsm_home_quan_tv, "减" + item.getCoupon_discount() + "元");
                holder.setVisible(R.id.apsm_home_quan_ll, true);
                holder.getView(R.id.apsm_home_quan_ll).setVisibility(View.VISIBLE);
            }
            // The work name's length picks which icon view shows. Names of any other length skip
            // both branches, which leaves the name unprefixed and both icon views as the recycled
            // row left them.
            if (item.getWork_detail().getWork_name().length() == 2) {
                Glide.with(mContext)
                        .load(item.getWork_detail().getIcon_2())
                        .into(((ImageView) holder.getView(R.id.item_home_goods_list_shop_iv)));

                // Prepends three placeholder characters to the name already in the view. This must
                // stay after the setText above, or a reused row would stack prefixes or indent a
                // stale name.
                SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩" + ((TextView) holder.getView(R.id.item_home_goods_list_name_tv)).getText());
                // Colour 0x000000 has a zero alpha byte, so the prefix is drawn fully transparent
                // and only takes up width at the start of the name.
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0X000000);
                // Span 0 to 3 covers exactly the three placeholder characters, so the name itself
                // keeps its normal colour.
                builder.setSpan(redSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_home_goods_list_name_tv)).setText(builder);
                holder.setGone(R.id.item_home_goods_list_shop_iv, true)
                        .setGone(R.id.item_home_goods_list_shop_iv_three, false);


            } else if (item.getWork_detail().getWork_name().length() == 3) {
                Glide.with(mContext)
                        .load(item.getWork_detail().getIcon_2())
                        .into(((ImageView) holder.getView(R.id.item_home_goods_list_shop_iv_three)));
                // Same technique with four placeholder characters for the three-character icon
                // view, with the span running from 0 to 4 below.
                SpannableStringBuilder builder = new SpannableStringBuilder("缩进缩缩" + ((TextView) holder.getView(R.id.item_home_goods_list_name_tv)).getText());
                ForegroundColorSpan redSpan = new ForegroundColorSpan(0X000000);
                builder.setSpan(redSpan, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_home_goods_list_name_tv)).setText(builder);
                holder.setGone(R.id.item_home_goods_list_shop_iv, false)
                        .setGone(R.id.item_home_goods_list_shop_iv_three, true);
            }


            //去购买是否显示
            if (!isVisiable) { //关联商品
                // The selection block at the end sets the buy button again, and its result is what
                // shows.
                holder.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.apsm_home_goods_tobuy_btn).setVisibility(View.VISIBLE);
            }
            //市场参考价
            TextView tittleTop = (TextView) holder.getView(R.id.apsm_home_shop_price_tv);
            tittleTop.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线

            //预估收益
            if (parseAmount(item.getShare_promotion()) > 0) {
                // Estimated earnings icon and text show only for a positive amount; parseAmount
                // turns a missing value into 0, so it hides.
                holder.getView(R.id.item_goods_zhuan_iv).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_goods_zhuan_tv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.item_goods_zhuan_iv).setVisibility(View.GONE);
                holder.getView(R.id.item_goods_zhuan_tv).setVisibility(View.GONE);
            }
            //购物返现
            if (parseAmount(item.getBonus_promotion()) > 0) {
                // Same positive-amount rule for the cashback icon and text.
                holder.getView(R.id.item_goods_fan_iv).setVisibility(View.VISIBLE);

                holder.getView(R.id.item_goods_fan_tv).setVisibility(View.VISIBLE);

            } else {
                holder.getView(R.id.item_goods_fan_iv).setVisibility(View.GONE);
                holder.getView(R.id.item_goods_fan_tv).setVisibility(View.GONE);
            }


            //预估收益与购物反现
            if (parseAmount(item.getShare_promotion()) == 0 && parseAmount(item.getBonus_promotion()) == 0) {
                // Container and divider hide only when both amounts are zero. For example,
                // earnings "0" with cashback "2" keeps the container and shows only the cashback
                // pair.
                holder.getView(R.id.item_goods_zhuan_ll).setVisibility(View.GONE);
                holder.getView(R.id.item_goods_line).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.item_goods_zhuan_ll).setVisibility(View.VISIBLE);
                holder.getView(R.id.item_goods_line).setVisibility(View.VISIBLE);
            }

            //专享
            if (item.getWork_detail().getWork_type().equals("7")) {
                // Reached for work type "7", which hides the sold count; the test calls equals on
                // getWork_type, so that value must not be null.
                holder.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.apsm_home_sale_num_tv).setVisibility(View.VISIBLE);
            }


            //选中
            if (isSelect) {
                // Selection mode swaps the buy button for the check image.
                holder.setVisible(R.id.apsm_home_goods_list_select_img, true);
                holder.setGone(R.id.apsm_home_goods_tobuy_btn, false);

            } else {
                // Outside selection mode the entry's flag is cleared and the buy button follows
                // isVisiable again.
                item.setSelect(false);
                holder.setGone(R.id.apsm_home_goods_list_select_img, false);
                holder.setGone(R.id.apsm_home_goods_tobuy_btn, isVisiable);

            }
            //选中
            if (item.isSelect()) {
                // After the reset above, a row outside selection mode always shows the unchecked
                // picture.
                holder.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap.apsm_home_goods_list_select_imgyes);
            } else {
                holder.setImageResource(R.id.apsm_home_goods_list_select_img, R.mipmap.apsm_home_goods_list_select_imgno);
            }

        }


    }


}
