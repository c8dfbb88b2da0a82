/*
 * Fills a store's goods search result list, one row per GoodsInfoModel, choosing a promotion
 * label, price layout and image for each row, and lets the user add an item to the cart or open
 * its details. Tapping the plus button either asks the OnShowPopupListener to show a specification
 * chooser or, when the goods have a single specification, posts an add-to-cart request with this
 * adapter as the IResult callback. The tapped row's holder is kept in a field so that handleResult
 * can animate from that row's button; an EventBus event then asks the cart to refresh. While
 * messageAnotherOrder or rest_description is non-empty, adding is blocked and a toast is shown
 * instead.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetailsActi;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门店搜索结果适配器
 */

public class SearchResultAdapter extends BaseAdapter implements IResult {

    /**
     * Must be a SearchGoodActivity, because handleResult casts it to one to run the add animation;
     * it also starts the login and detail screens.
     */
    private Activity mContext;
    /**
     * Login state is read when the plus button is tapped; users who are not logged in are sent to
     * LoginActivity instead of adding.
     */
    private InfoEntity mInfoEntity;
    private LayoutInflater mLayoutInflater;
    /**
     * Rows of the list; null until setList is called, in which case getCount reports 0.
     */
    private ArrayList<GoodsInfoModel> list;
    private DisplayImageOptions options;
    /**
     * Passed unchanged to the detail screen as the leastPrice extra.
     */
    private String leastPrice;
    /**
     * Store id sent with every add-to-cart request; the detail screen instead gets its store id
     * from each goods model.
     */
    private String storeId = "";
    private String workStatus = "";
    private String workContent = "";
    /**
     * Optional; when null, tapping plus on goods with several specifications does nothing.
     */
    private OnShowPopupListener onShowPopupListener;
    /**
     * A non-empty value blocks adding to cart and is shown as the toast text when
     * messageAnotherOrder is empty; it is also forwarded to the detail screen.
     */
    private String rest_description = "";
    /**
     * A non-empty value blocks adding to cart and takes priority over rest_description as the
     * toast text.
     */
    private String messageAnotherOrder;
    private ImageLoader imageLoader;

    //点击加号时候存放的ViewHolder
    private ViewHolder viewHolder;

    public String getMessageAnotherOrder() {
        return messageAnotherOrder;
    }

    public void setMessageAnotherOrder(String messageAnotherOrder) {
        this.messageAnotherOrder = messageAnotherOrder;
    }

    public String getRest_description() {
        return rest_description;
    }

    public void setRest_description(String rest_description) {
        this.rest_description = rest_description;
    }


    /**
     * Image options are built once here so that every row shares them; storeId and leastPrice stay
     * fixed for the adapter's lifetime.
     */
    public SearchResultAdapter(Activity mContext, String leastPrice, String storeId) {
        super();
        this.mContext = mContext;
        this.leastPrice = leastPrice;
        this.storeId = storeId;
        mInfoEntity = InfoEntity.getInfoEntity(mContext);
        mLayoutInflater = LayoutInflater.from(mContext);
        imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * 设置图片格式
     *
     */
    private void initConfig() {
        // One placeholder serves loading, failure and empty URL; images are cached in memory and
        // on disk, decoded as RGB_565, scaled to fit the view exactly and faded in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.fast_store_default)
                .showImageOnLoading(R.drawable.fast_store_default)
                .showImageForEmptyUri(R.drawable.fast_store_default)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }


    /**
     * 设置门店是否营业
     *
     * @param workStatus
     */
    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    /**
     * 设置门店营业时间
     *
     * @param workContent
     */
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    /**
     * 设置适配器的数据列表
     *
     * @param list
     */
    public void setList(ArrayList<GoodsInfoModel> list) {
        // The list is kept by reference, so later changes the caller makes to it show up on the
        // next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 设置OnShowPopupListener回调
     *
     * @param onShowPopupListener
     */
    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Child views are looked up only for a newly inflated row; recycled rows reuse the holder
        // stored in the view tag, so every property below must be set or reset on each bind or
        // values from another item remain.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.adapter_searchresult_view, null);
            viewHolder.goodImg = (ImageView) convertView.findViewById(R.id.good_img);
            viewHolder.goodsNameTv = (TextView) convertView.findViewById(R.id.goodsname_tv);
            viewHolder.goodsSpecificationTv = (TextView) convertView.findViewById(R.id.goods_specificationtv);
            viewHolder.goodsBalanceTv = (TextView) convertView.findViewById(R.id.goods_balance);
            viewHolder.goodsPriceTv = (TextView) convertView.findViewById(R.id.goods_pricetv);
            viewHolder.limitImg = (TextView) convertView.findViewById(R.id.limit_img);
            viewHolder.addTv = (ImageView) convertView.findViewById(R.id.add_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GoodsInfoModel model = list.get(position);
        // Reset on every bind because the row may be a recycled one.
        viewHolder.addTv.setImageResource(R.drawable.add_goods_other);
        if (model != null) {
            // The image view's tag holds the URL last requested for it; the image is loaded only
            // when that URL differs, so a recycled row showing the same goods does not reload it.
            if (viewHolder.goodImg.getTag() == null) {
                imageLoader.displayImage(model.getGoods_icon(), viewHolder.goodImg, options);
                viewHolder.goodImg.setTag(model.getGoods_icon());
            } else {
                if (!viewHolder.goodImg.getTag().equals(model.getGoods_icon())) {
                    imageLoader.displayImage(model.getGoods_icon(), viewHolder.goodImg, options);
                    viewHolder.goodImg.setTag(model.getGoods_icon());
                }
            }

            // Label choice, in order: is_discount "1" wins, then goods_type "6", then goods_type
            // "5", otherwise no label. For example, a discounted item with limit_num "2" and
            // goods_type "7" shows the daily purchase-limit label, while limit_num "0" shows the
            // special-price label.
            if (TextUtils.equals(model.getIs_discount(), "1")) {
                viewHolder.limitImg.setVisibility(View.VISIBLE);
                viewHolder.goodsSpecificationTv.setVisibility(View.VISIBLE);
                viewHolder.goodsBalanceTv.setVisibility(View.GONE);
                if (!TextUtils.equals(model.getLimit_num(), "0")) {
                    //限购
                    if (TextUtils.equals(model.getGoods_type(), "7")) {
                        viewHolder.limitImg.setText("每日限购");
                        viewHolder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);

                    } else {
                        viewHolder.limitImg.setText("限购");
                        viewHolder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg1);

                    }
                } else {
                    //特价
                    viewHolder.limitImg.setText("特价");
                    viewHolder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg2);
                }

                // Discounted rows show the shop price struck through in the specification view and
                // the discount price as the main price.
                viewHolder.goodsSpecificationTv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.goodsSpecificationTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                viewHolder.goodsSpecificationTv.setText("￥" + model.getShop_price());
                viewHolder.goodsPriceTv.setText(model.getDiscount_price());
            } else if (TextUtils.equals(model.getGoods_type(), "6")) {
                viewHolder.limitImg.setVisibility(View.VISIBLE);
                viewHolder.goodsSpecificationTv.setVisibility(View.VISIBLE);
                viewHolder.goodsBalanceTv.setVisibility(View.GONE);
                viewHolder.goodsSpecificationTv.getPaint().setAntiAlias(true);//抗锯齿
                viewHolder.goodsSpecificationTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                viewHolder.goodsSpecificationTv.setText("￥" + model.getShop_price());
                viewHolder.goodsPriceTv.setText(model.getDiscount_price());
                viewHolder.limitImg.setText("新用户专享");
                viewHolder.limitImg.setBackgroundResource(R.drawable.faststore_homedetails_blue_image);
            } else {
                // Rows that are neither discounted nor type "6": type "5" rows show the balance
                // label and savings text, other rows show no label; both then show the shop price
                // and the weight.
                if (TextUtils.equals(model.getGoods_type(), "5")) {
                    viewHolder.limitImg.setVisibility(View.VISIBLE);
                    viewHolder.goodsBalanceTv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(model.getShop_price()) || TextUtils.isEmpty(model.getDiscount_price())) {
                        viewHolder.goodsSpecificationTv.setVisibility(View.VISIBLE);
                    } else {
                        // Both prices must parse as numbers here, otherwise parseDouble throws;
                        // only empty strings are caught above.
                        double shopPrice = Double.parseDouble(model.getShop_price());
                        double discountPrice = Double.parseDouble(model.getDiscount_price());
                        DecimalFormat formater = new DecimalFormat("#0.00");
                        // Example: shop 12.50 and discount 10.50 format to "2.00", which is then
                        // cut to "2"; shop 12.5 and discount 10 keep "2.50".
                        String balance = formater.format(shopPrice - discountPrice);
                        // The pattern always gives two decimals, so dropping the last three
                        // characters removes exactly ".00".
                        if (balance.contains(".00")) {
                            int length = balance.length();
                            balance = balance.substring(0, length - 3);
                        }
                        viewHolder.goodsBalanceTv.setText("余额支付减" + balance + "元");
                        viewHolder.goodsSpecificationTv.setVisibility(View.GONE);

                    }
                    viewHolder.limitImg.setText("余额");
                    viewHolder.limitImg.setBackgroundResource(R.drawable.new_more_favourable_bg3);
                } else {
                    viewHolder.limitImg.setVisibility(View.GONE);
                    viewHolder.goodsBalanceTv.setVisibility(View.GONE);
                    viewHolder.goodsSpecificationTv.setVisibility(View.VISIBLE);
                }
                viewHolder.goodsPriceTv.setText(model.getShop_price());

                final String goods_weight = model.getGoods_weight();
                // Clears any strike-through a discounted item left on this recycled view, since
                // the weight is shown here as plain text.
                viewHolder.goodsSpecificationTv.setPaintFlags(viewHolder.goodsSpecificationTv.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.goodsSpecificationTv.setText(goods_weight);
            }

            final String goods_name = model.getGoods_name();
            viewHolder.goodsNameTv.setText(goods_name);
            // A new listener per bind captures this position; the plus listener also carries the
            // holder so its button can serve as the animation start point.
            viewHolder.addTv.setOnClickListener(new ClickListener(1, position, viewHolder));
            // Tapping anywhere else on the row opens the details screen.
            convertView.setOnClickListener(new ClickListener(2, position));
        }
        return convertView;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Only add-to-cart responses are handled; the animation starts from the plus button of the
        // last tapped row, held in the viewHolder field set by ClickListener.
        if (requestCode == RequestCode.ADD_GOODS_CODE) {
            ((SearchGoodActivity) mContext).addAnimal(viewHolder.addTv, "1");
            notifyShoppCarNum(result);

        }
    }

    /**
     * Posts a refreshShoppCart FirstEvent when the response's rt is 1; a missing rt counts as 0
     * and posts nothing, and a body that is not JSON is only logged.
     */
    private void notifyShoppCarNum(String result) {
        try {
            JSONObject jsonObj = new JSONObject(result);
            int rt = jsonObj.optInt("rt");
            if (rt == 1) {
                JSONObject jsonData = jsonObj.optJSONObject("data");
                String cartnum = jsonData.optString("cart_count");
                EventBus.getDefault().post(new FirstEvent("refreshShoppCart"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    /**
     * Type 1 is the plus button and type 2 is the whole row; only the plus listener is given a
     * holder.
     */
    private class ClickListener implements View.OnClickListener {
        private int type;
        private int position;
        private ViewHolder viewHolder;

        public ClickListener(int type, int position) {
            super();
            this.type = type;
            this.position = position;
        }

        public ClickListener(int type, int position, ViewHolder viewHolder) {
            super();
            this.type = type;
            this.position = position;
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            // Stores the tapped row's holder for handleResult; row clicks leave the previously
            // stored one in place.
            if (viewHolder != null) {
                SearchResultAdapter.this.viewHolder = viewHolder;
            }
            // The model is read at click time from the position bound earlier, so it reflects the
            // list as it is when the user taps.
            GoodsInfoModel model = list.get(position);
            switch (type) {
                case 1:
                    // Adding is allowed only when both blocking messages are empty; otherwise the
                    // toast shows messageAnotherOrder if it is set, else rest_description.
                    if (TextUtils.isEmpty(messageAnotherOrder) && TextUtils.isEmpty(rest_description)) {
                        // For logged-in users, getList must hold at least one entry, and a single
                        // entry's "list" value must be a non-empty list of maps with a String
                        // "modId", or the casts and get(0) calls below throw.
                        if (mInfoEntity.getIsLogin()) {
                            //判断Modle的list的大小，也就是判断有没有规格
                            if (model.getList().size() > 1) {
                                // More than one outer entry, or more than one specification inside
                                // the only entry, means the user must choose, so the chooser is
                                // shown anchored at this row's plus button.
                                if (onShowPopupListener != null) {
                                    onShowPopupListener.showPopupWindow(model, viewHolder.addTv);
                                }
                            } else {
                                //获取到规格的集合list
                                ArrayList<HashMap<String, Object>> spelist = (ArrayList<HashMap<String, Object>>) model.getList().get(0).get("list");
                                //如果该集合数量大于1，也就是有多个规格
                                if (spelist.size() > 1) {
                                    if (onShowPopupListener != null) {
                                        //自己对自己的内容弹窗
                                        onShowPopupListener.showPopupWindow(model, viewHolder.addTv);
                                    }
                                } else {
                                    //规格数量按照集合list的规格为准
                                    String modId = (String) spelist.get(0).get("modId");
                                    //“进货加购”
                                    requestAddGoods(model.getSort_id(), model.getGoods_id(), modId);
                                }
                            }
                        } else {
                            // Not logged in: opens the login screen and adds nothing.
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        }
                    } else {
                        if (!TextUtils.isEmpty(messageAnotherOrder)) {
                            Toast.makeText(mContext, messageAnotherOrder, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, rest_description, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case 2:
                    // The details screen gets the goods ids from the model and the store state
                    // from this adapter; its store_id comes from the model, not from storeId.
                    Intent intent = new Intent();
                    intent.putExtra("goods_id", model.getGoods_id());
                    intent.putExtra("leastPrice", leastPrice);
                    intent.putExtra("store_id", model.getStore_id());
                    intent.putExtra("sort_id", model.getSort_id());
                    intent.putExtra("workStatus", workStatus);
                    intent.putExtra("workContent", workContent);
                    intent.putExtra("rest_description", rest_description);
                    intent.setClass(mContext, GoodsDetailsActi.class);
                    mContext.startActivity(intent);
                    // Custom enter and exit animations apply to this transition because they are
                    // set right after startActivity.
                    mContext.overridePendingTransition(R.anim.popu_enter, R.anim.fade_bottom);
                    break;
            }
        }
    }


    /**
     * Caches a row's child views in the row's tag, so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        //详情里面的加号,用于计算数量的具体文本框
        private ImageView addTv;
        //商品图片
        private ImageView goodImg;
        //商品名称
        private TextView goodsNameTv;
        //商品标签
        private TextView limitImg;
        //商品规格
        private TextView goodsSpecificationTv;
        //商品价格
        private TextView goodsPriceTv;
        //商品的余额描述
        private TextView goodsBalanceTv;
    }

    /**
     * Implemented by the host to show the specification chooser for goods with several
     * specifications, anchored at the given plus button.
     */
    public interface OnShowPopupListener {
        void showPopupWindow(GoodsInfoModel model, ImageView imageView);
    }


    /**
     * Posts one unit of the chosen specification for this adapter's store; because this adapter is
     * passed as the IResult, the response comes back through handleResult or handleFailure with
     * RequestCode.ADD_GOODS_CODE.
     */
    private void requestAddGoods(String sort_id, String goods_id, String mod_id) {
        AddGoodsHttp goodsHttp = new AddGoodsHttp("https://api.shop.example/Soustore/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, mContext);
        goodsHttp.setSort_id(sort_id);
        goodsHttp.setGoods_id(goods_id);
        goodsHttp.setMod_id(mod_id);
        goodsHttp.setGoods_num("1");
        goodsHttp.setStore_id(storeId);
        goodsHttp.post();
    }
}
