/*
 * Binds a mixed goods list for a store's detail page, where category header rows and goods rows
 * each get their own layout based on the item's type. Header rows only show a category name. Goods
 * rows show the name, description, image, weight, prices and a corner label chosen from the goods
 * type and discount fields. They also show add and go buttons styled by the status string given to
 * setLog_status. Because rows are recycled, a widget keeps whatever an earlier binding left unless
 * the current branch sets it, and the sold-out check runs last so it can override button
 * visibility.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.util.DataUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FastStoreHomeDetailsFoodMarketAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View type codes. Each item's getItemType must return one of these. convert casts type 0
     * items to the market DataBean and type 1 items to the goods DataBean, so a mismatched item
     * throws ClassCastException.
     */
    public static final int MARKETFOOD_TYPE_LEVEL_0 = 0;
    public static final int MARKETFOOD_TYPE_LEVEL_1 = 1;
    /**
     * Only "0" and "1" restyle the add image and go button. Null, empty or any other value leaves
     * whatever a recycled row last showed.
     */
    private String log_status;
    private DisplayImageOptions options;
    /**
     * Eight color resources used as image placeholders, so any index read from this array must
     * stay within 0 to 7.
     */
    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2, R.color.soulive_home_recommend_bg3,
            R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};
    private DecimalFormat df;
    private ImageLoader loader;

    /**
     * The data may hold both item kinds at once, since each view type is mapped to its layout here
     * before any row is created.
     */
    public FastStoreHomeDetailsFoodMarketAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(MARKETFOOD_TYPE_LEVEL_0, R.layout.faststore_homedetails_item_marketfood_topview);
        addItemType(MARKETFOOD_TYPE_LEVEL_1, R.layout.faststore_homedetails_item_food);
        // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 2.50 prints
        // as "2.5" and 3.0 as "3".
        df = new DecimalFormat("#.##");
        // Shared ImageLoader singleton; its global configuration must be initialized before
        // displayImage is first called.
        loader = ImageLoader.getInstance();
    }


    public void setLog_status(String log_status) {
        this.log_status = log_status;
    }

    @Override
    public void setNewData(@Nullable List<MultiItemEntity> data) {
        super.setNewData(data);
    }


    /**
     * Builds new options on every call and also stores them in options. The empty-URI and failure
     * images are colors picked from the array by two separate calls. Images are cached in memory
     * and on disk, decoded as RGB_565 and drawn with corners of radius 6.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions
                .Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(6))
                .build();
        return options;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type decides which model class the item is cast to; any other type binds
        // nothing.
        switch (helper.getItemViewType()) {
            case MARKETFOOD_TYPE_LEVEL_0:
                FastStoreHomeDetailsGoodsMarketModle.DataBean Marketdataitem = (FastStoreHomeDetailsGoodsMarketModle.DataBean) item;
                helper.setText(R.id.aststore_homedetails_goshop, Marketdataitem.getSub_sort_name());
                break;
            case MARKETFOOD_TYPE_LEVEL_1:
                BaseViewHolder holder = helper;
                FastStoreHomeDetailsGoodsModle.DataBean dataitem = (FastStoreHomeDetailsGoodsModle.DataBean) item;
                holder.setText(R.id.faststore_homedetails_name, dataitem.getGoods_name());
                // These registrations send clicks on the whole row, the add image and the go
                // button to the owner's child-click listener, which tells them apart by view id.
                holder.setText(R.id.faststore_homedetails_sales, dataitem.getGoods_desc())
                        .addOnClickListener(R.id.faststore_homedetails_main)
                        .addOnClickListener(R.id.aststore_homedetails_add_img)//添加按钮 控制加入购物车
                        .addOnClickListener(R.id.aststore_homedetails_goshop);        //去使用按钮  控制进入购物车
                if (!TextUtils.isEmpty(log_status)) {
                    if (TextUtils.equals(log_status, "0")) {
                        ((ImageView) holder.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_normal);
                        holder.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_noback);
                    } else if (TextUtils.equals(log_status, "1")) {
                        ((ImageView) holder.getView(R.id.aststore_homedetails_add_img)).setImageResource(R.drawable.add_goods_other);
                        holder.getView(R.id.aststore_homedetails_goshop).setBackgroundResource(R.drawable.faststore_homedetails_city_back);
                    }
                }
                ((ImageView) holder.getView(R.id.faststore_homedetails_food_image)).setImageResource(color[DataUtils.getNum(7)]);
                loader.displayImage(dataitem.getImage(), (ImageView) holder.getView(R.id.faststore_homedetails_food_image), initConfig());//加载图像
                // Goods type picks the branch: "6" gets the new-user label with discount pricing,
                // "5" the balance label with a reduction line, "4" only the go button, and
                // anything else falls through to the discount and limit checks.
                if (TextUtils.equals(dataitem.getGoods_type(), "6")) {
                    holder.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    holder.setText(R.id.faststore_homedetails_image_text, "新用户专享");
                    holder.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
                    holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                    BargainAndGoodsPurchasingShowPrice(holder, dataitem);
                } else if (TextUtils.equals(dataitem.getGoods_type(), "5")) {
                    holder.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    holder.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    holder.setText(R.id.faststore_homedetails_image_text, "余额");
                    holder.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_yellow_image);
                    holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                    // Only the first weight entry is used. weight_info and its mod_list must be
                    // non-null here, and an empty weight list leaves the weight and price text as
                    // the recycled row had it.
                    if (dataitem.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                        TextView orignci = (TextView) holder.getView(R.id.faststore_homedetails_originalprice);
                        // Setting the paint flags to 0 removes any strike-through that a recycled
                        // row got from the discount pricing path.
                        orignci.getPaint().setFlags(0);
                        holder.setText(R.id.faststore_homedetails_weight, dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                .setText(R.id.faststore_homedetails_price, "¥" + dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                                .setText(R.id.faststore_homedetails_originalprice, getDiscount_price(dataitem))
                                .setBackgroundRes(R.id.faststore_homedetails_originalprice, R.drawable.complanit_adapter_item_true)
                                .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.title_orange));
                        holder.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
                    }
                } else if (TextUtils.equals(dataitem.getGoods_type(), "4")) {
                    // Type "4" shows only the go button. When a weight entry exists, it shows
                    // plain weight and price with the label and original price hidden.
                    holder.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                    holder.getView(R.id.aststore_homedetails_goshop).setVisibility(View.VISIBLE);
                    if (dataitem.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                        holder.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);//隐藏
                        holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                        holder.setText(R.id.faststore_homedetails_weight, dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                .setText(R.id.faststore_homedetails_price, "¥" + dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                    }
                } else {
                    holder.getView(R.id.aststore_homedetails_add_img).setVisibility(View.VISIBLE);
                    // Only is_discount "1" counts as a discount, and thanks to && limit_num is
                    // parsed only then, so it must be an integer string or parseInt throws. A
                    // positive limit gives a limit label, zero gives a special-price label, and a
                    // negative limit or no discount gives the plain price.
                    holder.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                    //大于0是限购
                    if (TextUtils.equals(dataitem.getIs_discount(), "1") && Integer.parseInt(dataitem.getLimit_num()) > 0) {
                        // Type "7" gets the daily-limit wording; every other type here gets the
                        // plain limit wording.
                        if (TextUtils.equals(dataitem.getGoods_type(), "7")) {
                            holder.setText(R.id.faststore_homedetails_image_text, "每日限购");
                        } else {
                            holder.setText(R.id.faststore_homedetails_image_text, "限购");
                        }
                        holder.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_bule_image);
                        holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        BargainAndGoodsPurchasingShowPrice(holder, dataitem);
                        //0是特价
                    } else if (TextUtils.equals(dataitem.getIs_discount(), "1") && Integer.parseInt(dataitem.getLimit_num()) == 0) {
                        holder.setText(R.id.faststore_homedetails_image_text, "特价");
                        holder.getView(R.id.faststore_homedetails_image_text).setBackgroundResource(R.drawable.faststore_homedetails_red_image);
                        holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.VISIBLE);
                        BargainAndGoodsPurchasingShowPrice(holder, dataitem);
                    } else {
                        holder.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.GONE);
                        holder.getView(R.id.faststore_homedetails_image_text).setVisibility(View.GONE);
                        // A null weight_info skips the weight and price text, leaving what the
                        // recycled row had.
                        if (item != null && dataitem.getWeight_info() != null) {
                            if (dataitem.getWeight_info().getMod_list().getWeight_list().size() > 0) {
                                holder.setText(R.id.faststore_homedetails_weight, dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                                        .setText(R.id.faststore_homedetails_price, "¥" + dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price());
                            }
                        }
                    }
                }
                // Runs after the type branches, so a goods_num of exactly "0" hides both buttons
                // whichever branch showed them. Any other string, including null, counts as in
                // stock.
                if (TextUtils.equals("0", dataitem.getGoods_num())) {
                    //售罄显示逻辑
                    holder.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.VISIBLE);
                    holder.getView(R.id.aststore_homedetails_add_img).setVisibility(View.GONE);
                    holder.getView(R.id.aststore_homedetails_goshop).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.faststore_homedetails_sellout_goods).setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }

    /**
     * Subtracts discount_price from the first weight entry's shop_price, both parsed as doubles,
     * which throw on null or non-numeric text. For example "12.5" and "10" give 2.5, and 12.3
     * minus 10.1 prints as "2.2" because the format rounds away the floating-point tail.
     */
    private String getDiscount_price(FastStoreHomeDetailsGoodsModle.DataBean dataitem) {
        double tatol_prcie = Double.parseDouble(dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                - Double.parseDouble(dataitem.getDiscount_price());
        return "余额支付减免" + df.format(tatol_prcie) + "元";
    }

    /**
     * Used by the new-user, limit and special-price cases. It shows discount_price as the current
     * price and the first weight entry's shop_price, struck through on a white background, as the
     * original price. An empty weight list changes nothing.
     */
    private void BargainAndGoodsPurchasingShowPrice(BaseViewHolder holder, FastStoreHomeDetailsGoodsModle.DataBean dataitem) {
        if (dataitem.getWeight_info().getMod_list().getWeight_list().size() > 0) {
            TextView orignci = (TextView) holder.getView(R.id.faststore_homedetails_originalprice);
            orignci.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            holder.setText(R.id.faststore_homedetails_weight, dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getGoods_weight())
                    .setText(R.id.faststore_homedetails_price, "¥" + dataitem.getDiscount_price())
                    .setText(R.id.faststore_homedetails_originalprice, "¥" + dataitem.getWeight_info().getMod_list().getWeight_list().get(0).getShop_price())
                    .setBackgroundColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.wh))
                    .setTextColor(R.id.faststore_homedetails_originalprice, ContextCompat.getColor(mContext, R.color.sex));
            holder.getView(R.id.faststore_homedetails_originalprice).setVisibility(View.VISIBLE);
        }
    }


}
