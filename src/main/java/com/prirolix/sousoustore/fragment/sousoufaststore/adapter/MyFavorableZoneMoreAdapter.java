/*
 * Shows a list of discounted goods in a RecyclerView and handles taps on each row. setList
 * supplies the rows and onBindViewHolder fills each one from its bean: image, a limited or
 * special-price tag, name, struck-through original price and discount price. Tapping the image
 * opens the goods detail screen with the row's fields. Tapping the add button sends a login check,
 * then shows a popup or posts an add-to-cart request. When the reply arrives, the hosting activity
 * animates from the tapped button and the new cart count is broadcast, so the context must be an
 * OtherGoodsShowActivity.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneMoreBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFavorableZoneMoreAdapter extends RecyclerView.Adapter<MyFavorableZoneMoreAdapter.Viewholder> implements IResult {

    /**
     * Null until setList is called; getItemCount then reports 0 rows, so no binding reads it.
     */
    private List<FavorableZoneMoreBean.DataBean.DiscountListBean> list;
    private LayoutInflater mInflater;
    private ImageLoader loader;
    private DisplayImageOptions options;
    private Context context;
    private InfoEntity info;
    //加入购物车动画起点
    private ImageView mImageView;
    /**
     * Set by the caller and only forwarded to the detail screen; it stays null if setSort_id was
     * never called.
     */
    private String sort_id;
    /**
     * The row behind the most recent tap, overwritten on every click and read again when deciding
     * how to add it.
     */
    private FavorableZoneMoreBean.DataBean.DiscountListBean discountListBean;
    private OnShowPopupListener onShowPopupListener;
    private StoreInfoSP storeInfoSP;

    /**
     * initConfig must run here because onBindViewHolder passes options to every displayImage call.
     */
    public MyFavorableZoneMoreAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        loader = ImageLoader.getInstance();
        initConfig();
        info = InfoEntity.getInfoEntity(context);
        storeInfoSP = StoreInfoSP.getInstance(context);
    }

    public void setList(List<FavorableZoneMoreBean.DataBean.DiscountListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    public List<FavorableZoneMoreBean.DataBean.DiscountListBean> getList() {
        return list;
    }

    /**
     * A single placeholder drawable covers the loading, empty-URI and failure states. RGB_565 uses
     * two bytes per pixel instead of four, and images fade in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.fast_store_default)
                .showImageOnFail(R.drawable.fast_store_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // No parent is passed, so the item root's layout_* attributes are not applied and
        // RecyclerView gives the view default layout params.
        View inflate = mInflater.inflate(R.layout.myfavorable_zone_item, null);
        Viewholder viewholder = new Viewholder(inflate);
        return viewholder;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(Viewholder viewholder, int i) {
        FavorableZoneMoreBean.DataBean.DiscountListBean bean = this.list.get(i);
        loader.displayImage(bean.getGoods_img(), viewholder.favorable_zone_iamge, options);
        // TextUtils.equals tolerates null. A limit_num of "0" shows the special-price tag, while
        // "5", "" or null all show the limited-purchase tag on a blue background.
        if (!TextUtils.equals("0", bean.getLimit_num())) {
            viewholder.favorable_zone_type_tv.setText("限购");
            viewholder.favorable_zone_type_tv.setBackgroundColor(context.getResources().getColor(R.color.blue));
        } else {
            viewholder.favorable_zone_type_tv.setText("特价");
            viewholder.favorable_zone_type_tv.setBackgroundResource(R.drawable.discount_activ_icon);
        }
        // Name and weight are joined by two spaces, e.g. "Milk" and "250ml" become "Milk  250ml".
        viewholder.favorable_zone_tv.setText(bean.getGoods_name() + "  " + bean.getGoods_weight());
        // The shop price is the original price and gets struck through. The discount price below
        // stays plain.
        viewholder.favorable_zone_prcie_tv.setText("￥" + bean.getShop_price());
        viewholder.favorable_zone_prcie_tv.getPaint().setAntiAlias(true);//抗锯齿
        viewholder.favorable_zone_prcie_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        viewholder.favorable_zone_reallyprcie_tv.setText("￥" + bean.getDiscount_price());
        // A new listener is made on every bind and captures the position used at bind time. The
        // image and the add button share one listener class, which dispatches on the clicked
        // view's id.
        viewholder.favorable_zone_add_img.setOnClickListener(new CLickListener(i, viewholder));
        viewholder.favorable_zone_iamge.setOnClickListener(new CLickListener(i, viewholder));
        viewholder.favorable_zone_iamge.setAdjustViewBounds(true);// 设置边界对齐
    }


    /**
     * Keeps the row position and its holder so a click can find both the bean and the add button
     * that started the animation.
     */
    private class CLickListener implements View.OnClickListener {
        private int position;
        private Viewholder holder;

        public CLickListener(int i, Viewholder hodler1) {
            this.position = i;
            this.holder = hodler1;
        }

        @Override
        public void onClick(View view) {
            // Saved in the adapter field, not a local, so the add branch and the later reply
            // handling share the same row.
            discountListBean = list.get(position);
            switch (view.getId()) {
                case R.id.favorable_zone_iamge:
                    Intent intent = new Intent(context, GoodsDetialsActivity.class);
                    intent.putExtra("goods_id", list.get(position).getGoods_id());
                    intent.putExtra("goods_img", list.get(position).getGoods_img());
                    intent.putExtra("goods_name", list.get(position).getGoods_name());
                    intent.putExtra("goods_weight", list.get(position).getGoods_weight());
                    intent.putExtra("shop_price", list.get(position).getShop_price());
                    intent.putExtra("cart_num", list.get(position).getCart_num());
                    intent.putExtra("goods_num", list.get(position).getGoods_num());
                    intent.putExtra("sort_id", sort_id);
                    intent.putExtra("limit_num", list.get(position).getLimit_num());
                    intent.putExtra("discount_price", list.get(position).getDiscount_price());
                    // The detail screen gets the fixed type 6 and the store id from StoreInfoSP,
                    // not the row's own store_id.
                    intent.putExtra("type", 6);
                    intent.putExtra("store_id", storeInfoSP.getStoreId());
                    context.startActivity(intent);
                    break;
                case R.id.favorable_zone_add_img:
                    // Remembered so getAddOrSubtractResult can animate from this button once the
                    // server replies.
                    mImageView = holder.favorable_zone_add_img;
                    // A user who is not logged in goes to the login screen and no request is sent.
                    if (info.getIsLogin()) {
                        // More than one entry in getList() means the user must pick an option in
                        // the popup. Exactly one entry is added straight away with quantity "1"
                        // and that entry's "modId". An empty getList() adds nothing.
                        if (discountListBean.getList().size() > 1) {
                            // Without a registered listener, a multi-option item does nothing on
                            // tap.
                            if (onShowPopupListener != null) {
                                onShowPopupListener.showPopupWindow(discountListBean, mImageView);
                            }
                        } else if (discountListBean.getList().size() > 0) {
                            requestAddGoods(discountListBean.getGoods_id(), "1", discountListBean.getStore_id(), discountListBean.getList().get(0).get("modId"));
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0, so onBindViewHolder is never called without data.
        return this.list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 请求添加
     */
    private void requestAddGoods(String goods, String goodsNum, String storeId, String modId) {
        // The adapter itself is the callback, and ADD_GOODS_CODE tags the request so handleResult
        // can tell its reply apart.
        AddGoodsHttp http = new AddGoodsHttp("https://www.shop.example/Soustore/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, context);
        http.setGoods_num(goodsNum);
        http.setMod_id(modId);
        http.setGoods_id(goods);
        http.setStore_id(storeId);
        http.post();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Replies with any other request code are ignored.
        if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            //加入购物车
            getAddOrSubtractResult(result);
        }
    }

    /**
     * 加入/减少购物车返回
     *
     * @param result
     */
    private void getAddOrSubtractResult(String result) {
        try {
            // Expects a body such as {"data":{"cart_count":"3"}}. A missing "data" object throws
            // JSONException, which is caught, so there is no animation and no broadcast. A missing
            // cart_count makes optString return "".
            JSONObject js = new JSONObject(result);
            JSONObject data = js.getJSONObject("data");
            String cartNum = data.optString("cart_count");
            // The cast is outside the try's catch type, so any other host context raises
            // ClassCastException here.
            OtherGoodsShowActivity otherGoodsShowActivity = (OtherGoodsShowActivity) this.context;
            // Animates from the add button of the most recent add tap, even if another tap came in
            // after this request was sent.
            otherGoodsShowActivity.addAnimal(mImageView);
            // The count goes out first, and then the reload signal with argument 3, through the
            // shared ListenerManager.
            ListenerManager.getInstance().sendBroadCastAllNum(cartNum);
            ListenerManager.getInstance().sendBroadCastReStartData(3);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failed add requests give the user no feedback and leave the cart count unchanged.
     */
    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * Looks up every child view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public static class Viewholder extends RecyclerView.ViewHolder {
        public ImageView favorable_zone_iamge;
        public TextView favorable_zone_type_tv;
        public TextView favorable_zone_tv;
        public TextView favorable_zone_number;
        public TextView favorable_zone_prcie_tv;
        public TextView favorable_zone_reallyprcie_tv;
        public RelativeLayout favorable_zone_addorsubtract_rl;
        public ImageView favorable_zone_subtract_img;
        public ImageView favorable_zone_add_img;

        public Viewholder(View view) {
            super(view);
            this.favorable_zone_iamge = (ImageView) view.findViewById(R.id.favorable_zone_iamge);
            this.favorable_zone_type_tv = (TextView) view.findViewById(R.id.favorable_zone_type_tv);
            this.favorable_zone_tv = (TextView) view.findViewById(R.id.favorable_zone_tv);
            this.favorable_zone_number = (TextView) view.findViewById(R.id.favorable_zone_number);
            this.favorable_zone_prcie_tv = (TextView) view.findViewById(R.id.favorable_zone_prcie_tv);
            this.favorable_zone_reallyprcie_tv = (TextView) view.findViewById(R.id.favorable_zone_reallyprcie_tv);
            this.favorable_zone_addorsubtract_rl = (RelativeLayout) view.findViewById(R.id.favorable_zone_addorsubtract_rl);
            this.favorable_zone_subtract_img = (ImageView) view.findViewById(R.id.favorable_zone_subtract_img);
            this.favorable_zone_add_img = (ImageView) view.findViewById(R.id.favorable_zone_add_img);

        }
    }

    /**
     * Gets the tapped item and its add button, so the implementer can offer its option list and
     * animate from the same button.
     */
    public interface OnShowPopupListener {
        void showPopupWindow(FavorableZoneMoreBean.DataBean.DiscountListBean bean, ImageView imageView);
    }
}
