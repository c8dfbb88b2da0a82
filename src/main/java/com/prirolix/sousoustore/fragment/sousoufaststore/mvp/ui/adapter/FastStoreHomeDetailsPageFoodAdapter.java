/*
 * Binds one goods entry of the fast-store home details list into a row, choosing among an empty
 * placeholder, a regular goods card and a group-purchase card. convert reads isNullView and then
 * the item's own fields to pick the branch, and within the regular card switches on goods type and
 * discount flags to set the badge, weight and price text. The log_status and isNullView fields are
 * shared across every row and must be set through their setters before rows are bound. initConfig
 * and the two helper methods supply image options and price strings to convert.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.util.DataUtils;

import java.text.DecimalFormat;

/**
 * Rows are inflated from one layout that holds both card variants, so each bind must explicitly
 * show one and hide the other for recycled views.
 */
public class FastStoreHomeDetailsPageFoodAdapter extends BaseQuickAdapter<FastStoreHomeDetailsGoodsModle.DataBean, BaseViewHolder> {
    /**
     * Overwritten by every initConfig call; convert passes the returned value rather than reading
     * this field.
     */
    private DisplayImageOptions options;
    private String log_status;
    /**
     * Formats with at most two decimals and drops trailing zeros, e.g. 1.50 becomes "1.5" and
     * 2.001 becomes "2".
     */
    private DecimalFormat df = new DecimalFormat("#.##");
    private ImageLoader loader = ImageLoader.getInstance();

    /**
     * "0" and "1" select the grey or coloured add and go-shop artwork; any other non-empty value
     * leaves the recycled images unchanged.
     */
    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    /**
     * "0" shows only the placeholder view, "1" binds real content, and any other value (including
     * null) leaves the row untouched.
     */
    private String isNullView;

    public void setIsNullView(String isNullView) {
        this.isNullView = isNullView;
    }

    public FastStoreHomeDetailsPageFoodAdapter() {
        super(R.layout.faststore_homedetails_item_food);
    }

    /**
     * Placeholder background colours; the entry is picked per call through DataUtils.getNum(7) as
     * an index into these eight resources.
     */
    int[] color = {
            R.color.soulive_home_recommend_bg1,
            R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3,
            R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5,
            R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7,
            R.color.soulive_home_recommend_bg8

    };

    /**
     * Builds fresh options on each call, so fail and empty-URI placeholders may get different
     * colours because getNum is called separately for each.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
        return options;
    }

    @Override
    protected void convert(BaseViewHolder helper, FastStoreHomeDetailsGoodsModle.DataBean item) {
        // The "0" branch only makes the placeholder visible and binds nothing else.
        if (TextUtils.equals(isNullView, "0")) {//判断是否显示nullview
            helper.getView(R.id.faststore_homedetails_item_nullview).setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(isNullView, "1")) {
            // Items with no goods_tkl and no market_price are regular goods; anything carrying
            // either value falls to the group-purchase layout below.
            if (TextUtils.isEmpty(item.getGoods_tkl())&&TextUtils.isEmpty(item.getMarket_price())) {
                helper.getView(R.id.faststore_homedetails_item_nullview).setVisibility(View.GONE);
                // Shows the regular container and hides the group-purchase one, undoing whatever a
                // recycled row last displayed.
                helper.setGone(R.id.faststore_homedetails_main, true).setGone(R.id.faststore_homedetails_spellfoodmain, false);
                // The three click registrations route taps on the card, the add icon and the
                // go-shop button to the adapter's child-click listener.
                helper.setText(R.id.faststore_homedetails_name, item.getGoods_name())
                        .setText(R.id.faststore_homedetails_sales, item.getGoods_desc())
                        .addOnClickListener(R.id.faststore_homedetails_main)
                        .addOnClickListener(R.id.aststore_homedetails_add_img)
                        .addOnClickListener(R.id.aststore_homedetails_goshop);
                if (!TextUtils.isEmpty(log_status)) {
                    if (TextUtils.equals(log_status, "0")) {
                        ((ImageView) helper.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_normal);
                        helper.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_noback);
                    } else if (TextUtils.equals(log_status, "1")) {
                        ((ImageView) helper.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_other);
                        helper.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_back);
                    }
                }
                ((ImageView) helper.getView(R.id.faststore_homedetails_food_image)).setImageResource(color[DataUtils.getNum(7)]);/* 断网的时候显示随机背景色*/
                // Universal Image Loader replaces the colour once the image arrives, rounding
                // corners with a 6 pixel radius.
                loader.displayImage(item.getImage(), (ImageView) helper.getView(R.id.faststore_homedetails_food_image), initConfig());
                // Type "6" uses the same discount-price display as special-offer goods, with a
                // blue "new users only" badge.
                if (TextUtils.equals(item.getGoods_type(), "6")) {//新用户专享
                    helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    helper.setText(R.id.faststore_homedetails_image_text, "新用户专享");
                    helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
                    helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                    BargainAndGoodsPurchasingShowPrice(helper, item);
                } else if (TextUtils.equals(item.getGoods_type(), "5")) {//余额充值 特惠标签 现价 原价
                    helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    helper.setText(R.id.faststore_homedetails_image_text, "余额");
                    helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_yellow_image);
                    helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                    // Nothing in the price area is rebound when the item has no weight entries, so
                    // recycled text remains.
                    if (item.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                        ((TextView) helper.getView(R.id.faststore_homedetails_originalprice)).getPaint().setFlags(0);//取消删除线
                        // The original-price slot is reused for the balance saving message in
                        // orange on a highlighted background.
                        helper.setText(R.id.faststore_homedetails_weight, item.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                .setText(R.id.faststore_homedetails_price, "¥" + item.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                                .setText(R.id.faststore_homedetails_originalprice, getDiscount_price(item))
                                .setBackgroundRes(R.id.faststore_homedetails_originalprice, R.drawable.complanit_adapter_item_true)
                                .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.title_orange));
                        helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(item.getGoods_type(), "4")) {//淘小铺
                    helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                    helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.VISIBLE);
                    if (item.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                        helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                        helper.setText(R.id.faststore_homedetails_weight, item.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                .setText(R.id.faststore_homedetails_price, "¥" + item.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                    }
                } else {//特价 拼购 之类的正常商品
                    helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    //限购商品
                    if (TextUtils.equals(item.getIs_discount(), "1") && Integer.parseInt(item.getLimit_num()) > 0) {
                        // Type "7" changes only the badge wording to daily limit; the price
                        // display is shared with other limited goods.
                        if (TextUtils.equals(item.getGoods_type(), "7")) {
                            helper.setText(R.id.faststore_homedetails_image_text, "每日限购");
                        } else {
                            helper.setText(R.id.faststore_homedetails_image_text, "限购");
                        }
                        helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_bule_image);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        BargainAndGoodsPurchasingShowPrice(helper, item);
                    } else if (TextUtils.equals(item.getIs_discount(), "1") && Integer.parseInt(item.getLimit_num()) == 0) {//特价商品
                        helper.setText(R.id.faststore_homedetails_image_text, "特价");
                        helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_red_image);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        BargainAndGoodsPurchasingShowPrice(helper, item);
                    } else {//正常商品
                        helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                        // Only this branch checks item and weight_info for null before reading the
                        // first weight entry.
                        if (item != null && item.getWeight_info() != null && item.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                            helper.setText(R.id.faststore_homedetails_weight, item.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                    .setText(R.id.faststore_homedetails_price, "¥" + item.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                        }
                    }
                }
                // Runs after the type branches so sold-out state hides both action buttons
                // whatever those branches set.
                if (TextUtils.equals("0", item.getGoods_num())) {//设置售罄商品
                    helper.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.VISIBLE);
                    helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                    helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                } else {
                    // Hiding the overlay here clears it from rows recycled after a sold-out item.
                    helper.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.GONE);
                }
            }else {//拼购商品
                Glide.with(mContext).load(item.getGoods_main_diagram()).into((ImageView) helper.getView(R.id.faststore_homedetails_taoshop_item_food_image));
                helper.setText(R.id.faststore_homedetails_taoshop_item_food_text,item.getGoods_name())
                        .setText(R.id.faststore_homedetails_taoshop_item_food_yuanjia,"原价 ¥"+item.getMarket_price())
                        .setText(R.id.faststore_homedetails_taoshop_item_food_zhigongjia,item.getGoods_price())
                .addOnClickListener(R.id.faststore_homedetails_taoshop_item_food_go)
                        .addOnClickListener(R.id.faststore_homedetails_spellfoodmain)
                .setGone(R.id.faststore_homedetails_main,false)
                .setGone(R.id.faststore_homedetails_spellfoodmain,true);
                ((TextView) helper.getView(R.id.faststore_homedetails_taoshop_item_food_yuanjia)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            }
        }

    }

    /**
     * Subtracts discount_price from the first weight entry's shop_price, e.g. shop price "20" and
     * discount "18.5" give "余额支付减免1.5元"; a null or non-numeric value makes parseDouble throw.
     */
    private String getDiscount_price(FastStoreHomeDetailsGoodsModle.DataBean item) {
        double i = Double.parseDouble(item.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price()) - Double.parseDouble(item.getDiscount_price());
        return "余额支付减免" + df.format(i) + "元";
    }

    /*特价、限购商品显示付款价格和原价*/
    private void BargainAndGoodsPurchasingShowPrice(BaseViewHolder helper, FastStoreHomeDetailsGoodsModle.DataBean item) {
        // Shows discount_price as the paid price and the first weight entry's shop_price as the
        // struck-through original, on a white background; with an empty weight list nothing is
        // rebound.
        if (item.getWeight_info().getMod_list().getWeight_list().size() > 0) {
            ((TextView) helper.getView(R.id.faststore_homedetails_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
            helper.setText(R.id.faststore_homedetails_weight, item.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                    .setText(R.id.faststore_homedetails_price, "¥" + item.getDiscount_price())
                    .setText(R.id.faststore_homedetails_originalprice, "¥" + item.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                    .setBackgroundColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.wh))
                    .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.sex));
            // Made visible explicitly because earlier binds of this recycled row may have hidden
            // the original-price view.
            helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
        }
    }
}
