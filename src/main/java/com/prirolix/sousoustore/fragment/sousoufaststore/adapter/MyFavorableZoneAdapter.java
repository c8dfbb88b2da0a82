/*
 * Lists discounted goods in a RecyclerView and, when the static HomeJsonResultUtils.is_more equals
 * "1", shows the last position as a "more" tile instead of a goods row. Goods rows show the image,
 * a label, the title, a struck-through original price and the discount price. Tapping the image
 * opens GoodsDetialsActivity with the goods fields as extras. Tapping the add icon does one of
 * three things: it hands the goods to the host through OnShowPopupListener, posts an add-to-cart
 * request through AddGoodsHttp, or opens LoginActivity. The adapter is also the IResult callback
 * for that request, and the click and the response share state through the discountListBean and
 * mImageView fields.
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
import android.widget.LinearLayout;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特价专区列表适配器：当is_more为1时，最后一个条目显示“更多特价”
 */
public class MyFavorableZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IResult {

    /**
     * Backing data; null until setList is called, and getItemCount treats null as empty. When
     * is_more is "1" the last element is drawn as the "more" tile rather than as goods.
     */
    private List<FavorableZoneBean.DataBean.DiscountListBean> list;
    private Context context;
    private ImageLoader loader;
    //点击加号
    private ImageView mImageView;
    /**
     * Set on every click and read later by getAddOrSubtractResult, so a response always updates
     * the item clicked most recently, not necessarily the one the request was sent for.
     */
    private FavorableZoneBean.DataBean.DiscountListBean discountListBean;

    /**
     * Passed unchanged as the sort_id extra to the detail screen; stays null unless setSort_id is
     * called.
     */
    private String sort_id;

    //是否登录
    private InfoEntity info;

    private CToast cToast;

    /**
     * Source of the store id used both in the detail-screen extras and in the add-to-cart request.
     */
    private StoreInfoSP storeInfoSP;

    /**
     * The listener receives goods that have more than one spec; if none is set, tapping add on
     * such goods does nothing.
     */
    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    public List<FavorableZoneBean.DataBean.DiscountListBean> getList() {
        return list;
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change notifications.
     */
    public void setList(List<FavorableZoneBean.DataBean.DiscountListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }


    /**
     * Login info and store preferences are fetched once here; the login flag itself is queried at
     * each click.
     */
    public MyFavorableZoneAdapter(Context context) {
        this.context = context;
        loader = ImageLoader.getInstance();
        cToast = new CToast(context);
        initConfig();
        info = InfoEntity.getInfoEntity(context);
        storeInfoSP = StoreInfoSP.getInstance(context);
    }

    //定义图片的参数
    private void initConfig() {
        // The same default drawable covers loading, empty URI and failure. RGB_565 uses two bytes
        // per pixel and drops alpha, images are scaled exactly to the view, and they fade in over
        // 300 ms.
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
    public int getItemCount() {
        // A null list and an empty list both report zero rows.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }


    public static final int FIRSTCODE = 1;
    public static final int SECONDCODE = 2;

    //因为最后一个需要显示“更多特价”
    @Override
    public int getItemViewType(int position) {

        // is_more is a static read at each call, so a change only shows on the next bind. Example:
        // with 5 items and is_more "1", positions 0 to 3 are goods and position 4 is the tile.
        if (TextUtils.equals("1", HomeJsonResultUtils.is_more)) {
            if (position == list.size() - 1) {
                return SECONDCODE;
            }
        }
        return FIRSTCODE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case FIRSTCODE:
                // With a null parent the item root's own layout_ attributes are not applied, and
                // RecyclerView gives it default layout params.
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.myfavorable_zone_item, null);
                viewHolder = new Viewholder(view);
                break;
            case SECONDCODE:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.myfavorable_zone_more_item, null);
                viewHolder = new LastViewHolder(view1);
                break;
            default:
                break;


        }

        // Only FIRSTCODE and SECONDCODE come from getItemViewType; any other type would return
        // null.
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The type is recomputed from the position, so it matches the holder's class only while
        // is_more and the list are unchanged since the holder was created.
        switch (getItemViewType(position)) {
            case FIRSTCODE:

                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
                // Labelling rule: a limit_num of exactly "0" gives the red 特价 label; any other
                // value, null included, gives the blue 限购 label.
                FavorableZoneBean.DataBean.DiscountListBean bean = list.get(position);

                // A null or empty image URL falls back to the default drawable set in options.
                loader.displayImage(bean.getGoods_img(), ((Viewholder) holder).favorable_zone_iamge, options);

                //显示限购还是特价
                if (!TextUtils.equals("0", bean.getLimit_num())) {
                    ((Viewholder) holder).favorable_zone_type_tv.setText("限购");
                    ((Viewholder) holder).favorable_zone_type_tv.setBackgroundColor(context.getResources().getColor(R.color.blue));
                } else {
                    ((Viewholder) holder).favorable_zone_type_tv.setText("特价");
                    ((Viewholder) holder).favorable_zone_type_tv.setBackgroundColor(context.getResources().getColor(R.color.red1));
                }

                //商品标题
                ((Viewholder) holder).favorable_zone_tv.setText(bean.getGoods_name() + "  " + bean.getGoods_weight());

                //原价
                ((Viewholder) holder).favorable_zone_prcie_tv.setText("￥" + bean.getShop_price());
                //中间的中划线
                ((Viewholder) holder).favorable_zone_prcie_tv.getPaint().setAntiAlias(true);
                ((Viewholder) holder).favorable_zone_prcie_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                //特价
                ((Viewholder) holder).favorable_zone_reallyprcie_tv.setText("￥" + bean.getDiscount_price());


                //加号点击（弹出选择规格或者直接加入购物车）
                ((Viewholder) holder).favorable_zone_add_img.setOnClickListener(new CLickListener(position, holder));

                //商品图片点击（进入详情）
                ((Viewholder) holder).favorable_zone_iamge.setOnClickListener(new CLickListener(position, holder));


                break;
            // The "more" tile binds nothing but the click on its container.
            case SECONDCODE:


                ((LastViewHolder) holder).favorablezone_last_item_ll.setOnClickListener(new CLickListener(position, holder));

                break;
            default:
                break;
        }


    }

    /**
     * A new listener is created on each bind and captures that bind's position and holder. The add
     * icon, the image and the "more" tile share this class, and onClick tells them apart by view
     * id.
     */
    private class CLickListener implements View.OnClickListener {
        private int position;
        private RecyclerView.ViewHolder holder;

        public CLickListener(int position, RecyclerView.ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View view) {


            // Stored before dispatching so the add-to-cart response can find the bean; for the
            // "more" tile this is the last list element.
            discountListBean = list.get(position);

            switch (view.getId()) {
                case R.id.favorable_zone_add_img:

                    // Kept so the host activity can run its add animation from this icon once the
                    // server answers.
                    mImageView = ((Viewholder) holder).favorable_zone_add_img;
                    if (info.getIsLogin()) {
                        // Goods with several specs open the spec popup. Goods with one spec are
                        // added directly using the first spec's modId; with no spec nothing is
                        // added.
                        if (discountListBean.getList().size() > 1) {

                            if (onShowPopupListener != null) {
                                onShowPopupListener.showPopupWindow(discountListBean, mImageView);
                            }

                        } else if (discountListBean.getList().size() > 0) {
                            //直接加入购物车
                            requestAddGoods("1", discountListBean.getGoods_id(),
                                    discountListBean.getList().get(0).get("modId"));
                        }
                    } else {

                        // A user who is not logged in is sent to LoginActivity and nothing is
                        // added.
                        context.startActivity(new Intent(context, LoginActivity.class));

                    }


                    break;
                case R.id.favorable_zone_iamge:
                    // The extras are read from the list at the captured position; isHome is always
                    // true from this adapter.
                    Intent intent = new Intent(context, GoodsDetialsActivity.class);
                    intent.putExtra("isHome", true);
                    intent.putExtra("goods_id", list.get(position).getGoods_id());
                    intent.putExtra("goods_img", list.get(position).getGoods_img());
                    intent.putExtra("goods_name", list.get(position).getGoods_name());
                    intent.putExtra("goods_weight", list.get(position).getGoods_weight());
                    intent.putExtra("cart_num", list.get(position).getCart_num());
                    intent.putExtra("goods_num", list.get(position).getGoods_num());
                    intent.putExtra("sort_id", sort_id);
                    intent.putExtra("limit_num", list.get(position).getLimit_num());
                    intent.putExtra("store_id",storeInfoSP.getStoreId());
                    context.startActivity(intent);

                    break;
                case R.id.favorablezone_last_item_ll:

                    // The tile does not navigate itself; it asks ListenerManager's listeners to
                    // reload data, passing 10.
                    ListenerManager.getInstance().sendBroadCastReStartData(10);

                    break;

            }
        }
    }

    /**
     * Holder for the "more" tile; only its container layout is looked up.
     */
    private static class LastViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout favorablezone_last_item_ll;

        public LastViewHolder(View view) {
            super(view);
            favorablezone_last_item_ll = (LinearLayout) view.findViewById(R.id.favorablezone_last_item_ll);
        }
    }


    /**
     * Caches each child view of a goods row once per inflation, so binding does no further
     * lookups.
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

            favorable_zone_iamge = (ImageView) view.findViewById(R.id.favorable_zone_iamge);
            favorable_zone_type_tv = (TextView) view.findViewById(R.id.favorable_zone_type_tv);
            favorable_zone_tv = (TextView) view.findViewById(R.id.favorable_zone_tv);
            favorable_zone_number = (TextView) view.findViewById(R.id.favorable_zone_number);
            favorable_zone_prcie_tv = (TextView) view.findViewById(R.id.favorable_zone_prcie_tv);
            favorable_zone_reallyprcie_tv = (TextView) view.findViewById(R.id.favorable_zone_reallyprcie_tv);

            favorable_zone_addorsubtract_rl = (RelativeLayout) view.findViewById(R.id.favorable_zone_addorsubtract_rl);
            favorable_zone_subtract_img = (ImageView) view.findViewById(R.id.favorable_zone_subtract_img);
            favorable_zone_add_img = (ImageView) view.findViewById(R.id.favorable_zone_add_img);

        }

    }

    /**
     * Built once in initConfig and shared by all rows.
     */
    private DisplayImageOptions options;


    /**
     * Posts with this adapter as the callback and ADD_GOODS_CODE as the tag, so the reply arrives
     * in handleResult. The click handler always passes "1" as the quantity.
     */
    private void requestAddGoods(String goodsNum, String goodsId, String modId) {
        String chandiUrl = "https://shop.example/Store/Usercart/add_cart_new";
        //加入购物车
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp(chandiUrl, this, RequestCode.ADD_GOODS_CODE,
                context);
        addGoodsHttp.setGoods_num(goodsNum);
        addGoodsHttp.setGoods_id(goodsId);
        addGoodsHttp.setGoods_id(goodsId);
        addGoodsHttp.setMod_id(modId);
        // The store id is read from preferences at request time, not at construction.
        addGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        addGoodsHttp.post();
    }


    @Override
    public void handleResult(String entity, RequestCode code) {

        // Replies are filtered by request code; any other code is ignored.
        if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(entity);
        }

    }

    private void getAddOrSubtractResult(String entity) {
        try {
            JSONObject jsonObject = new JSONObject(entity);
            // The JSONException caught below can come only from parsing the top-level string;
            // optJSONObject returns null instead of throwing when "data" is absent or is not an
            // object.
            JSONObject data = jsonObject.optJSONObject("data");

            String goods_num = data.optString("goods_num");
            String cart_count = data.optString("cart_count");
            String price = data.optString("price");
            String goods_id = data.optString("goods_id");
            String message = data.optString("message");

            // cart_num is parsed as a decimal integer and raised by one, for example "3" becomes
            // "4"; it must hold an integer string.
            discountListBean.setCart_num((Integer.parseInt(discountListBean.getCart_num()) + 1) + "");

            // context is cast according to the static isExampleStore flag, so the adapter must be
            // created with the matching activity as its context.
            if (HomeJsonResultUtils.isExampleStore) {
                ((ExampleStoreActivity) context).addAnimal(mImageView);

            } else {
                ((HomeFastStoreActivity) context).addAnimal(mImageView);
            }


            // Sends the server's cart_count string unchanged to ListenerManager's listeners.
            ListenerManager.getInstance().sendBroadCastAllNum(cart_count);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Failed requests are ignored: no message is shown and the bean's cart count stays unchanged.
     */
    @Override
    public void handleFailure(String entity, RequestCode code) {

    }


    //详细接口如下
    public interface OnShowPopupListener {
        /**
         * The host receives the goods and the tapped add icon, so it can show a spec choice and
         * animate from the icon.
         */
        void showPopupWindow(FavorableZoneBean.DataBean.DiscountListBean listBean, ImageView mImageView);
    }

    private OnShowPopupListener onShowPopupListener;


}
