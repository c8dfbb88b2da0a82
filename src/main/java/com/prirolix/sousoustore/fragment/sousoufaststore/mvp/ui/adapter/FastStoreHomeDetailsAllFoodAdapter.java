/*
 * Binds a store's goods list, mixing section-title rows (view type 0) with goods rows (view type
 * 1) in one RecyclerView through BaseMultiItemQuickAdapter. For a goods row, convert first chooses
 * between the store card and the promoted-goods card by whether goods_tkl and market_price are
 * both empty. It then sets the promotion label, the price texts and the add or go-shop button from
 * goods_type, is_discount and limit_num. Weight and prices come from the first entry of the item's
 * weight list, and BargainAndGoodsPurchasingShowPrice and getDiscount_price build the
 * discounted-price texts. log_status, set from outside, picks the button artwork on each bind.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.util.DataUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FastStoreHomeDetailsAllFoodAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    // 占位颜色数组,随机从中取值作为图片占位
    int[] color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5,
            R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7,
            R.color.soulive_home_recommend_bg8};
    /**
     * Read on every bind of a store card, so a new value shows only on rows bound after
     * setLog_status is called.
     */
    private String log_status;

    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    /**
     * Item type 0 maps to the section-title layout and 1 to the goods layout, and each entity's
     * own item type decides which layout convert fills. The "#.##" pattern prints at most two
     * decimals and drops trailing zeros, so 2.50 prints as "2.5" and 3.0 as "3".
     */
    public FastStoreHomeDetailsAllFoodAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.faststore_homedetails_item_marketfood_topview);
        addItemType(1, R.layout.faststore_homedetails_item_food);
        df = new DecimalFormat("#.##");
        loader = ImageLoader.getInstance();
    }

    private ImageLoader loader;
    private DisplayImageOptions options;

    private DecimalFormat df;

    /**
     * Builds a fresh option set on every call and also stores it in options, so each image request
     * gets its own placeholder colors. The fail image and the empty-URI image are two separate
     * picks from the color array through DataUtils.getNum(7). Images are cached in memory and on
     * disk, decoded as RGB_565 and drawn with a corner radius of 6 pixels.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder()
// 设置图片加载/解码过程中错误时候显示的图片
                .showImageOnFail(color[DataUtils.getNum(7)])
// 设置图片Uri为空的时候显示的图片
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
// 设置下载的图片是否缓存在SD卡中
                .cacheOnDisk(true)
// 设置下载的图片是否缓存在内存中
                .cacheInMemory(true)
// 保存的时候的图片缩放类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
// 设置下载的图片以圆角矩形显示
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
        return options;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type registered in the constructor decides which data class the item is cast
        // to, so an item whose type and class disagree throws ClassCastException.
        switch (helper.getItemViewType()) {
            case 0:
                FastStoreHomeDetailAllGoodsMoble.DataBean oneDataBean = (FastStoreHomeDetailAllGoodsMoble.DataBean) item;
                // Section-title row: the sort name is the only text set, into the title layout's
                // aststore_homedetails_goshop view.
                helper.setText(R.id.aststore_homedetails_goshop, oneDataBean.getSort_name());
                break;
            case 1:
                FastStoreHomeDetailsGoodsModle.DataBean dataBean = (FastStoreHomeDetailsGoodsModle.DataBean) item;
                // Plain store goods have neither a goods_tkl nor a market_price, and if either is
                // present the row is drawn as the promoted card in the else branch instead. Both
                // cards sit in one layout, so each path shows its own container and hides the
                // other, because setGone(id, true) makes the view visible and false makes it GONE.
                if (TextUtils.isEmpty(dataBean.getGoods_tkl()) && TextUtils.isEmpty(dataBean.getMarket_price())) {
                    helper.setText(R.id.faststore_homedetails_name, dataBean.getGoods_name());
                    helper.setText(R.id.faststore_homedetails_sales, dataBean.getGoods_desc())
                            .addOnClickListener(R.id.faststore_homedetails_main)
                            .addOnClickListener(R.id.aststore_homedetails_add_img)
                            .addOnClickListener(R.id.aststore_homedetails_goshop)
                            .setGone(R.id.faststore_homedetails_main, true)
                            .setGone(R.id.faststore_homedetails_spellfoodmain, false);
                    // An empty status leaves both buttons as they were. "0" sets the normal add
                    // icon with the no-back go-shop background, "1" sets the other pair, and any
                    // other value changes nothing, so the row keeps whatever artwork it last had.
                    if (!TextUtils.isEmpty(log_status)) {
                        if (TextUtils.equals(log_status, "0")) {
                            ((ImageView) helper.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_normal);
                            helper.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_noback);
                        } else if (TextUtils.equals(log_status, "1")) {
                            ((ImageView) helper.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_other);
                            helper.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_back);
                        }
                    }
                    ((ImageView) helper.getView(R.id.faststore_homedetails_food_image)).setImageResource(color[DataUtils.getNum(7)]);
                    // A placeholder color is set first so a recycled row stops showing the
                    // previous goods image while the new one loads. The options carry no loading
                    // image of their own.
                    loader.displayImage(dataBean.getImage(), (ImageView) helper.getView(R.id.faststore_homedetails_food_image), initConfig());
                    // goods_type "6" is labelled for new users only, shows the add button, and
                    // prints the discount price next to the struck-out shop price.
                    if (TextUtils.equals(dataBean.getGoods_type(), "6")) {
                        helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                        helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                        helper.setText(R.id.faststore_homedetails_image_text, "新用户专享");
                        helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        BargainAndGoodsPurchasingShowPrice(helper, dataBean);
                    } else if (TextUtils.equals(dataBean.getGoods_type(), "5")) {
                        // goods_type "5" is the balance offer. The main price is the shop price,
                        // and the second price line becomes an unstruck note of how much balance
                        // payment saves, with its own background and orange text.
                        helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                        helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                        helper.setText(R.id.faststore_homedetails_image_text, "余额");
                        helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_yellow_image);
                        helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        // Prices change only when the weight list has entries. setFlags(0) clears
                        // the strike-through that BargainAndGoodsPurchasingShowPrice may have left
                        // on this recycled TextView, and it also clears every other paint flag.
                        if (dataBean.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                            ((TextView) helper.getView(R.id.faststore_homedetails_originalprice)).getPaint().setFlags(0);
                            helper.setText(R.id.faststore_homedetails_weight, dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                    .setText(R.id.faststore_homedetails_price, "¥" + dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                                    .setText(R.id.faststore_homedetails_originalprice, getDiscount_price(dataBean))
                                    .setBackgroundRes(R.id.faststore_homedetails_originalprice, R.drawable.complanit_adapter_item_true)
                                    .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.title_orange));
                            helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals(dataBean.getGoods_type(), "4")) {
                        // goods_type "4" swaps the add button for the go-shop button. When the
                        // weight list has entries it hides the label and the second price and
                        // shows only the weight and the shop price.
                        helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                        helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.VISIBLE);
                        if (dataBean.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                            helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);
                            helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                            helper.setText(R.id.faststore_homedetails_weight, dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                    .setText(R.id.faststore_homedetails_price, "¥" + dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                        }
                    } else {
                        helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                        helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                        // For any other type the label depends on is_discount and limit_num.
                        // limit_num is parsed only when is_discount is "1", because && stops at
                        // the first false, and a non-numeric limit_num then throws
                        // NumberFormatException. A positive limit gives the purchase-limit label,
                        // read as daily for type "7", zero gives the special-price label, and a
                        // negative limit falls through to the plain branch.
                        if (TextUtils.equals(dataBean.getIs_discount(), "1") && Integer.parseInt(dataBean.getLimit_num()) > 0) {
                            if (TextUtils.equals(dataBean.getGoods_type(), "7")) {
                                helper.setText(R.id.faststore_homedetails_image_text, "每日限购");
                            } else {
                                helper.setText(R.id.faststore_homedetails_image_text, "限购");
                            }
                            helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_bule_image);
                            helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                            BargainAndGoodsPurchasingShowPrice(helper, dataBean);
                        } else if (TextUtils.equals(dataBean.getIs_discount(), "1") && Integer.parseInt(dataBean.getLimit_num()) == 0) {
                            helper.setText(R.id.faststore_homedetails_image_text, "特价");
                            helper.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_red_image);
                            helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                            BargainAndGoodsPurchasingShowPrice(helper, dataBean);
                        } else {
                            // No promotion: the label and the second price are hidden. Weight and
                            // price are filled only when weight_info is non-null and its list has
                            // entries, otherwise the recycled texts stay as they were.
                            helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);
                            helper.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                            if (item != null && dataBean.getWeight_info() != null && dataBean.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                                helper.setText(R.id.faststore_homedetails_weight, dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                        .setText(R.id.faststore_homedetails_price, "¥" + dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                            }
                        }
                    }
                    // This check runs after every type branch, so a sold-out row (goods_num "0")
                    // hides both action buttons whatever the branch showed. Any other value, null
                    // included, hides the sold-out mark.
                    if (TextUtils.equals("0", dataBean.getGoods_num())) {
                        helper.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.VISIBLE);
                        helper.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                        helper.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.GONE);
                    }
                    break;
                } else {
                    // Promoted card: Glide loads the main picture, and the name, the "original
                    // price" text and the goods price are set. Click listeners go on the go button
                    // and the card. The original-price text then gets a strike-through, and
                    // setFlags replaces all of its paint flags.
                    Glide.with(mContext).load(dataBean.getGoods_main_diagram()).into((ImageView) helper.getView(R.id.faststore_homedetails_taoshop_item_food_image));
                    helper.setText(R.id.faststore_homedetails_taoshop_item_food_text, dataBean.getGoods_name())
                            .setText(R.id.faststore_homedetails_taoshop_item_food_yuanjia, "原价 ¥" + dataBean.getMarket_price())
                            .setText(R.id.faststore_homedetails_taoshop_item_food_zhigongjia, dataBean.getGoods_price())
                            .addOnClickListener(R.id.faststore_homedetails_taoshop_item_food_go)
                            .addOnClickListener(R.id.faststore_homedetails_spellfoodmain)
                            .setGone(R.id.faststore_homedetails_main, false)
                            .setGone(R.id.faststore_homedetails_spellfoodmain, true);
                    ((TextView) helper.getView(R.id.faststore_homedetails_taoshop_item_food_yuanjia)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    break;
                }
            // Reached only for view types other than 0 and 1, because both branches of case 1
            // break.
            default:
                break;
        }
    }

    /**
     * Subtracts discount_price from the first weight entry's shop price. For example, a shop price
     * of "12.5" with a discount price of "10" gives 2.5, which prints as "余额支付减免2.5元". A value
     * that is not numeric throws NumberFormatException.
     */
    private String getDiscount_price(FastStoreHomeDetailsGoodsModle.DataBean dataBean) {
        double num = Double.parseDouble(dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price()) - Double.parseDouble(dataBean.getDiscount_price());
        return "余额支付减免" + df.format(num) + "元";
    }

    /**
     * Shared layout for the new-user, purchase-limit and special-price rows. It does nothing when
     * the weight list is empty. Otherwise the main price is discount_price, and the second line is
     * the first weight entry's shop price with a strike-through, a white background and its own
     * text color, which overwrites the balance styling a recycled row may carry.
     */
    private void BargainAndGoodsPurchasingShowPrice(BaseViewHolder helper, FastStoreHomeDetailsGoodsModle.DataBean dataBean) {
        if (dataBean.getWeight_info().getMod_list().getWeight_list().size() > 0) {
            ((TextView) helper.getView(R.id.faststore_homedetails_originalprice)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.faststore_homedetails_weight, dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                    .setText(R.id.faststore_homedetails_price, "¥" + dataBean.getDiscount_price())
                    .setText(R.id.faststore_homedetails_originalprice, "¥" + dataBean.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                    .setBackgroundColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.wh))
                    .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.sex));
            helper.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
        }
    }
}
