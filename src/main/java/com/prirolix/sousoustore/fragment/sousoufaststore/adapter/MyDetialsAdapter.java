/*
 * Shows one product's details in a RecyclerView: row 0 is a swipeable image pager with a
 * "page/total" counter, and each later row is a detail card with name, unit, optional description,
 * a price pair and a promotion badge. Each card shows one action button, either add-to-cart or
 * pick-up, chosen by isDistribution. The button is enabled only when workStatus is "1". Clicks go
 * through ClickListener, which writes into the adapter's shared fields dataBean, goodNumber and
 * imageViewAdd before handing the item to OnShowPopupListener, or before opening the login screen
 * when the user is not logged in. The status and mode setters do not refresh the rows, so call
 * them before setList, or refresh the adapter yourself.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.GoodsDetialsBena;
import com.prirolix.sousoustore.view.MyViewPager;

import java.util.List;

public class MyDetialsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backs both the row count and every bind; the entry at index 0 feeds the image pager, so it
     * must carry the image list.
     */
    private List<GoodsDetialsBena.DataBean> list;
    private Activity context;
    private LayoutInflater mInflater;
    private ImageLoader loader;
    private InfoEntity infoEntity;
    /**
     * Scratch value shared by all clicks: it is recomputed from the bean's cart_num on each add
     * click and never read between clicks.
     */
    private int goodNumber = 0;//商品数量
    /**
     * Anchor view last set by an add click; the distribitonTv case passes whatever it last held,
     * which is null before any add click.
     */
    private View imageViewAdd;//购物车动画
    /**
     * Set on every click; onBindViewHolder declares a local of the same name and does not touch
     * this field.
     */
    private GoodsDetialsBena.DataBean dataBean;

    /**
     * View type for position 0 only; getItemViewType returns this or SECOND and nothing else.
     */
    private final int FIRST = 0;
    private final int SECOND = 1;
    private final int THIRD = 2;
    private final int FOUR = 3;
    /**
     * Only the exact string "1" enables the action buttons; the empty default leaves them in the
     * disabled shade with no click listener attached.
     */
    private String workStatus = "";
    private String workContent = "";
    /**
     * True swaps the add-to-cart button for the pick-up button on detail rows, and is forwarded to
     * the detail activity as an extra.
     */
    private boolean isDistribution = false;
    private OnShowPopupListener onShowPopupListener;
    private DisplayImageOptions options;
    /**
     * Not used for display here; it is only copied into the detail-activity intent.
     */
    private String discount_str;


    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public void setDistribution(boolean distribution) {
        isDistribution = distribution;
    }

    /**
     * Replaces the reference rather than copying it, then rebinds every row, which also applies
     * any status or mode set earlier.
     */
    public void setList(List<GoodsDetialsBena.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public List<GoodsDetialsBena.DataBean> getList() {
        return list;
    }

    /**
     * Login state is read later through the InfoEntity obtained here, so a login change shows up
     * on the next click without rebuilding the adapter.
     */
    public MyDetialsAdapter(Activity context, List<GoodsDetialsBena.DataBean> list, String discount_str) {
        this.list = list;
        this.context = context;
        this.discount_str = discount_str;
        infoEntity = InfoEntity.getInfoEntity(context);
        mInflater = LayoutInflater.from(context);
        loader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Every placeholder case (empty URI, failure, loading) shows the same default drawable.
     * RGB_565 stores 2 bytes per pixel instead of 4, with no alpha channel, to halve bitmap
     * memory. The fade-in lasts 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.fast_store_default)//加载为空
                .showImageOnFail(R.drawable.fast_store_default)//加载出错
                .cacheOnDisk(true)// 允许磁盘缓存
                .cacheInMemory(true)//允许内存缓存
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)//正在加载
                .displayer(new FadeInBitmapDisplayer(300))//渐现效果
                .build();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Only FIRST and SECOND can arrive here, because getItemViewType produces nothing else;
        // any other type would leave holder null.
        switch (viewType) {
            case FIRST:
                holder = new MyPhotoViewHolder(mInflater.inflate(R.layout.goodsdetials_bit_image, parent, false));
                break;
            case SECOND:
                holder = new MyDetialsViewHolder(mInflater.inflate(R.layout.goods_detials_detials_item, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The bean is fetched before the type switch, so row 0's bean must exist even though only
        // its image list is read.
        final GoodsDetialsBena.DataBean dataBean = list.get(position);
        switch (getItemViewType(position)) {
            case FIRST:
                // The pager is filled only when getImgList() is non-empty; otherwise row 0 keeps
                // whatever it showed before.
                if (dataBean.getImgList() != null && dataBean.getImgList().size() > 0) {
                    final MyPhotoViewHolder holder1 = (MyPhotoViewHolder) holder;
                    // The two drawables are the selected and unselected indicator dots for the
                    // pager.
                    holder1.viewPager.init(R.drawable.icon_point_pre, R.drawable.icon_point, true);
                    holder1.viewPager.setOnViewPgerPositionListener(new MyViewPager.OnViewPgerPositionListener() {
                        @Override
                        public void getPosition(int position) {
                            ((MyPhotoViewHolder) holder).viewPagerPosition.setText((position + 1) + "/" + dataBean.getImgList().size());
                        }
                    });
                    holder1.viewPager.setAdapter(dataBean.getImgList(), 1);
                    // Sets the counter for the first page, because the position callback may not
                    // fire until the user swipes.
                    holder1.viewPagerPosition.setText("1/" + dataBean.getImgList().size());
                }

                break;
            case SECOND:
                // Exactly one of swiftBtn and addBtn stays visible. Both are set on every bind
                // because holders are recycled between rows.
                if (isDistribution) {
                    ((MyDetialsViewHolder) holder).swiftBtn.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).addBtn.setVisibility(View.GONE);
                    // The layout background must be a GradientDrawable (a shape drawable), or this
                    // cast throws ClassCastException; its fill colour is changed in place rather
                    // than swapped for another drawable.
                    GradientDrawable background = (GradientDrawable) ((MyDetialsViewHolder) holder).swiftBtn.getBackground();
                    if (TextUtils.equals(workStatus, "1")) {
                        // Active colour, paired with a click listener that carries this row's
                        // position and holder.
                        background.setColor(Color.parseColor("#FD453F"));
                        ((MyDetialsViewHolder) holder).swiftBtn.setOnClickListener(new ClickListener(position, holder));
                    } else {
                        // Disabled shade; no listener is attached in this branch.
                        background.setColor(Color.parseColor("#E0E0E0"));
                    }
                } else {
                    ((MyDetialsViewHolder) holder).swiftBtn.setVisibility(View.GONE);
                    ((MyDetialsViewHolder) holder).addBtn.setVisibility(View.VISIBLE);
                    // Same colour-and-listener pattern as the pick-up button, with a different
                    // active colour.
                    GradientDrawable background = (GradientDrawable) ((MyDetialsViewHolder) holder).addBtn.getBackground();
                    if (TextUtils.equals(workStatus, "1")) {
                        background.setColor(Color.parseColor("#FF8903"));
                        ((MyDetialsViewHolder) holder).addBtn.setOnClickListener(new ClickListener(position, holder));
                    } else {
                        background.setColor(Color.parseColor("#E0E0E0"));
                    }
                }

                // A null or empty description hides the whole description block, so no empty box
                // is left behind.
                if (!TextUtils.isEmpty(dataBean.getGoods_desc())) {
                    ((MyDetialsViewHolder) holder).goodDescLinear.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goodDescTv.setText(dataBean.getGoods_desc());
                } else {
                    ((MyDetialsViewHolder) holder).goodDescLinear.setVisibility(View.GONE);
                }
                ((MyDetialsViewHolder) holder).goods_name_tv.setText(dataBean.getGoods_name());//商品名称
                ((MyDetialsViewHolder) holder).goods_unit_tv.setText(dataBean.getGoods_weight());//商品单位
                // The price branches are tried in order: goods_type "6", then "5", then
                // is_discount "1" with limit_num above zero, then is_discount "1" with limit_num
                // zero, then the regular price. For example, type "7" with is_discount "1" and
                // limit_num "3" reaches the third branch and shows the daily-limit badge.
                // limit_num is parsed only once is_discount equals "1", and a non-numeric value
                // there throws NumberFormatException.
                if (TextUtils.equals(dataBean.getGoods_type(), "6")) {
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goods_type_tv.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goods_price_tv.setText("￥" + dataBean.getDiscount_price());//折扣价
                    ((MyDetialsViewHolder) holder).goods_type_tv.setText("新用户专享");
                    ((MyDetialsViewHolder) holder).goods_type_tv.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
                    // The original price is the "shopPrice" value in the first map of the bean's
                    // list. When the list is null or empty, the struck-through view keeps its
                    // previous text.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));  // 原价格
                    }
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setAntiAlias(true);
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else if (TextUtils.equals(dataBean.getGoods_type(), "5")) {
                    ((MyDetialsViewHolder) holder).goods_type_tv.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setVisibility(View.GONE);
                    ((MyDetialsViewHolder) holder).goods_type_tv.setText("余额");
                    ((MyDetialsViewHolder) holder).goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg3);
                    // For type "5" the shop price becomes the main price; the struck-through view
                    // also gets that text, but it was hidden just above.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));  // 原价格
                    }

                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));
                    }
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setAntiAlias(true);
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else if (TextUtils.equals(dataBean.getIs_discount(), "1") && Integer.parseInt(dataBean.getLimit_num()) > 0) {
                    ((MyDetialsViewHolder) holder).goods_type_tv.setVisibility(View.VISIBLE);//限购
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goods_price_tv.setText("￥" + dataBean.getDiscount_price());//现在的价格
                    // Both badge texts use the same background drawable; only goods_type "7"
                    // selects the daily wording.
                    if (TextUtils.equals(dataBean.getGoods_type(), "7")) {
                        ((MyDetialsViewHolder) holder).goods_type_tv.setText("每日限购");         //限购
                        ((MyDetialsViewHolder) holder).goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);//  限购的背景
                    } else {
                        ((MyDetialsViewHolder) holder).goods_type_tv.setText("限购");         //限购
                        ((MyDetialsViewHolder) holder).goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg1);//  限购的背景
                    }
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));  // 原价格
                    }
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setAntiAlias(true);
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else if (TextUtils.equals(dataBean.getIs_discount(), "1") && Integer.parseInt(dataBean.getLimit_num()) == 0) {
                    ((MyDetialsViewHolder) holder).goods_type_tv.setVisibility(View.VISIBLE);//特价
                    ((MyDetialsViewHolder) holder).goods_price_tv.setText("￥" + dataBean.getDiscount_price());//现在的价格
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setVisibility(View.VISIBLE);
                    ((MyDetialsViewHolder) holder).goods_type_tv.setText("特价");
                    ((MyDetialsViewHolder) holder).goods_type_tv.setBackgroundResource(R.drawable.new_more_favourable_bg2);//  特价的背景
                    // In the regular-price branch that follows, the price is set and the badge and
                    // old price are hidden only when the list has entries; with an empty list, a
                    // recycled holder keeps what an earlier bind left.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));  // 原价格
                    }
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setAntiAlias(true);
                    ((MyDetialsViewHolder) holder).goods_discounts_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    //原价
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        ((MyDetialsViewHolder) holder).goods_price_tv.setText("￥" + dataBean.getList().get(0).get("shopPrice"));
                        ((MyDetialsViewHolder) holder).goods_type_tv.setVisibility(View.GONE);
                        ((MyDetialsViewHolder) holder).goods_discounts_price_tv.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so no bind, including the pager row, runs.
        int count = 0;
        if (list != null && list.size() > 0) {
            count = list.size();
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it follows the slot rather than the product when rows
        // move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the pager type and every other position to the detail type: a list of
        // 3 gives types 0, 1, 1.
        int type = FIRST;
        if (position == 0) {
            type = FIRST;
        } else {
            type = SECOND;
        }
        return type;
    }

    /**
     * The faststore_item_add_img click case casts its holder to this type, so that view id may
     * only be clicked in rows bound with this holder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView faststore_item_img;
        public TextView faststore_item_name;
        public TextView faststore_item_unit;
        public TextView faststore_item_price;
        public RelativeLayout addorsubtract_rl;
        public LinearLayout show_data_rv_item;
        public ImageView faststore_item_subtract_img;
        public ImageView faststore_item_add_img;
        public TextView faststore_item_number;
        public ImageView advert_item_bg;
        public TextView distribitonTv;
        private LinearLayout showFastStoreBalanceLl;
        private TextView fastStoreBalancePriceTv;
        private TextView showFastStoreBalanceTv;

        public MyViewHolder(View v) {
            super(v);
            faststore_item_img = (ImageView) v.findViewById(R.id.faststore_item_img);
            faststore_item_name = (TextView) v.findViewById(R.id.faststore_item_name);
            faststore_item_unit = (TextView) v.findViewById(R.id.faststore_item_unit);
            faststore_item_price = (TextView) v.findViewById(R.id.faststore_item_price);
            faststore_item_number = (TextView) v.findViewById(R.id.faststore_item_number);
            addorsubtract_rl = (RelativeLayout) v.findViewById(R.id.addorsubtract_rl);
            faststore_item_subtract_img = (ImageView) v.findViewById(R.id.faststore_item_subtract_img);
            faststore_item_add_img = (ImageView) v.findViewById(R.id.faststore_item_add_img);
            show_data_rv_item = (LinearLayout) v.findViewById(R.id.show_data_rv_item);
            advert_item_bg = (ImageView) v.findViewById(R.id.advert_item_bg);
            distribitonTv = (TextView) v.findViewById(R.id.distribitonTv);
            showFastStoreBalanceLl = (LinearLayout) v.findViewById(R.id.showFastStoreBalanceLl);
            fastStoreBalancePriceTv = (TextView) v.findViewById(R.id.fastStoreBalancePriceTv);
            // The view under the showFastStoreBalanceImage id must be a TextView, or this cast
            // throws.
            showFastStoreBalanceTv = (TextView) v.findViewById(R.id.showFastStoreBalanceImage);
        }
    }

    /**
     * Holds a single hint text view found by id in whatever layout it is given.
     */
    public static class MyHintViewHolder extends RecyclerView.ViewHolder {
        public TextView maybe_want_to;

        public MyHintViewHolder(View view) {
            super(view);
            maybe_want_to = (TextView) view.findViewById(R.id.maybe_want_to);
        }
    }

    /**
     * Built from goods_detials_detials_item for every position after 0. Its addBtn and swiftBtn
     * backgrounds must be shape drawables, because binding recolours them.
     */
    public static class MyDetialsViewHolder extends RecyclerView.ViewHolder {
        public TextView goods_name_tv;//商品名字
        public TextView goods_unit_tv;//商品单位
        public TextView goods_price_tv;//商品价格
        public TextView goodDescTv;
        public LinearLayout goodDescLinear;
        public TextView goods_type_tv;//抢购/折扣/限时
        public LinearLayout addBtn;//添加商品
        public LinearLayout swiftBtn;//立即提货
        public TextView goods_discounts_price_tv;//划线原价


        public MyDetialsViewHolder(View view) {
            super(view);
            goods_name_tv = (TextView) view.findViewById(R.id.goods_name_tv);
            goods_unit_tv = (TextView) view.findViewById(R.id.goods_unit_tv);
            goods_price_tv = (TextView) view.findViewById(R.id.goods_price_tv);
            goodDescTv = (TextView) view.findViewById(R.id.goodDescTv);
            goodDescLinear = (LinearLayout) view.findViewById(R.id.goodDescLinear);
            goods_type_tv = (TextView) view.findViewById(R.id.goods_type_tv);
            addBtn = (LinearLayout) view.findViewById(R.id.addBtn);
            swiftBtn = (LinearLayout) view.findViewById(R.id.swiftBtn);
            goods_discounts_price_tv = (TextView) view.findViewById(R.id.goods_discounts_price_tv);
        }
    }

    /**
     * Built from goodsdetials_bit_image for position 0; binding fills the pager and the page
     * counter.
     */
    public static class MyPhotoViewHolder extends RecyclerView.ViewHolder {
        public MyViewPager viewPager;
        public TextView viewPagerPosition;

        public MyPhotoViewHolder(View view) {
            super(view);
            viewPager = (MyViewPager) view.findViewById(R.id.goods_detials_big_img);
            viewPagerPosition = (TextView) view.findViewById(R.id.viewPagerPosition);
        }
    }

    //处理点击事件的类
    private class ClickListener implements View.OnClickListener {
        /**
         * Captured at bind time: a click reads whatever the list holds at this index then, even if
         * the list has changed since.
         */
        private int position;
        private RecyclerView.ViewHolder holder;

        public ClickListener(int position, RecyclerView.ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View v) {
            // Re-reads the bean on every click, so changes made to the list after binding are
            // seen.
            dataBean = list.get(position);
            // The clicked view's id picks the action, so one listener class serves the add, image,
            // pick-up and distribution views.
            switch (v.getId()) {
                case R.id.faststore_item_add_img:
                    imageViewAdd = ((MyViewHolder) holder).faststore_item_add_img;
                    // An empty cart_num counts as 0, then the count rises by one and is written
                    // back as a string: "2" becomes "3". The bean is updated before the login
                    // check, and a non-numeric cart_num throws NumberFormatException.
                    if (TextUtils.isEmpty(dataBean.getCart_num())) {
                        goodNumber = 0;
                    } else {
                        goodNumber = Integer.parseInt(dataBean.getCart_num());
                    }
                    goodNumber++;
                    dataBean.setCart_num(goodNumber + "");
                    if (infoEntity.getIsLogin()) {
                        if (onShowPopupListener != null) {
                            onShowPopupListener.showPopupWindow(dataBean, imageViewAdd, false);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
                case R.id.faststore_item_img:
                    // Passes the item's ids together with the adapter's mode, status and discount
                    // text, so the detail screen opens in the same state.
                    Intent intent = new Intent(context, GoodsDetialsActivity.class);
                    intent.putExtra("isDistribution", isDistribution);
                    intent.putExtra("goods_id", dataBean.getGoods_id());
                    intent.putExtra("store_id", dataBean.getStore_id());
                    intent.putExtra("sort_id", dataBean.getSort_id());
                    intent.putExtra("workStatus", workStatus);
                    intent.putExtra("workContent", workContent);
                    intent.putExtra("discount_str", discount_str);
                    context.startActivity(intent);
                    break;
                case R.id.addBtn:
                    // Same counting and login flow as the image add case, but the button itself
                    // becomes the anchor view handed to the popup.
                    imageViewAdd = ((MyDetialsViewHolder) holder).addBtn;
                    if (TextUtils.isEmpty(dataBean.getCart_num())) {
                        goodNumber = 0;
                    } else {
                        goodNumber = Integer.parseInt(dataBean.getCart_num());
                    }
                    goodNumber++;
                    dataBean.setCart_num(goodNumber + "");
                    if (infoEntity.getIsLogin()) {
                        if (onShowPopupListener != null) {
                            onShowPopupListener.showPopupWindow(dataBean, imageViewAdd, false);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
                case R.id.swiftBtn:
                    // Hands the bean over unchanged: no cart count change and no login check
                    // happen on this path.
                    if (onShowPopupListener != null) {
                        onShowPopupListener.onSwiftGood(dataBean);
                    }
                    break;
                case R.id.distribitonTv:
                    if (onShowPopupListener != null) {
                        // The only path that passes true as the animation flag; the anchor is
                        // whatever the last add click stored.
                        onShowPopupListener.showPopupWindow(dataBean, imageViewAdd, true);
                    }
                    break;
            }
        }
    }

    /**
     * Implemented by the host screen. showPopupWindow receives the bean with its cart_num already
     * raised (on add clicks), the anchor view and the animation flag; onSwiftGood receives the
     * bean for immediate pick-up.
     */
    public interface OnShowPopupListener {
        void showPopupWindow(GoodsDetialsBena.DataBean dataBean, View imageViewAdd, boolean isStartAddAnimatin);
        void onSwiftGood(GoodsDetialsBena.DataBean dataBean);
    }
}
