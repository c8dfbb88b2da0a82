/*
 * Shows a store's goods in a RecyclerView as rows with icon, name, weight and price, and lets the
 * user open a goods detail screen or add an item to the cart. Item 9 may instead be an advert
 * image, chosen by its is_recomm flag. A click on a row's add icon stores that row's item and icon
 * in the dataBean and imageViewAdd fields. It then either asks the popup listener to pick a weight
 * or posts an add-to-cart request with this adapter as the IResult callback. When the reply
 * arrives, those two fields are used to bump the item's cart count, play the host activity's add
 * animation and broadcast the new cart total.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreClassBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.GoodListbean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.view.AutoFitTextView;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network replies come back through handleResult and handleFailure because the request objects are
 * given this adapter as their result listener.
 */
public class MyPageFastStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IResult {
    private List<GoodListbean.DataBean> list;
    private Context context;
    /**
     * View types returned by getItemViewType. onCreateViewHolder and onBindViewHolder switch on
     * them, so all three must agree.
     */
    private final int FIRSTTYPE = 0;
    private final int SECONDTYPE = 1;
    private LayoutInflater mInflater;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * Item of the last clicked image or add icon, set in CLickListener.onClick and read later by
     * getAddOrSubtractResult when the cart reply arrives.
     */
    private GoodListbean.DataBean dataBean;
    private InfoEntity info;
    private CToast cToast;
    private StoreInfoSP storeInfoSP;
    private ClickItemStartHandle mClickItemStartHandle;
    /**
     * Add icon of the last clicked row, handed to the host activity's addBigAnimal and to the
     * popup listener.
     */
    private ImageView imageViewAdd;
    private OnShowPopupListener onShowPopupListener;
    /**
     * Only forwarded as the "sort_id" extra of the goods detail intent.
     */
    private String sort_id;
    private List<FastStoreClassBean.DataBean> mList;

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    /**
     * Image options are built here once, before any row is bound. The login info and store
     * settings are also fetched once and reused for every click.
     */
    public MyPageFastStoreAdapter(List<GoodListbean.DataBean> list, Context context) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
        loader = ImageLoader.getInstance();
        cToast = new CToast(context);
        initConfig();
        info = InfoEntity.getInfoEntity(context);
        storeInfoSP = StoreInfoSP.getInstance(context);
    }


    public void setmClickItemStartHandle(ClickItemStartHandle mClickItemStartHandle) {
        this.mClickItemStartHandle = mClickItemStartHandle;
    }


    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }


    /**
     * Width in pixels of the default display, read through the context's window service.
     */
    public static int getScreenWidth(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public List<GoodListbean.DataBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is and redraws every row.
     */
    public void setList(List<GoodListbean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Shows the same default drawable while loading, on an empty URI and on failure, and caches in
     * memory and on disk. RGB_565 stores 2 bytes per pixel with no alpha, and each loaded image
     * fades in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fast_store_default).
                showImageOnFail(R.drawable.fast_store_default).cacheOnDisk(true).cacheInMemory(true).imageScaleType(// 设置缓存
                ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).showImageOnLoading(// 设置加载过程中的图片
                R.drawable.fast_store_default).// 创建配置过的DisplayImageOption对象
                displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 9 can become an advert, and only when its is_recomm equals "isAddAdverty".
        // For example, a list of 20 whose item 9 carries that flag shows an advert there, while a
        // list of 8 never reaches index 9.
        if (position == 9) {
            if (TextUtils.equals("isAddAdverty", list.get(position).getIs_recomm())) {
                return FIRSTTYPE;
            } else {
                return SECONDTYPE;
            }

        } else {
            return SECONDTYPE;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder myViewHolder = null;
        switch (viewType) {
            case FIRSTTYPE:
                View view = mInflater.inflate(R.layout.advert_rv_item, parent, false);
                myViewHolder = new MyAdvertViewHolder(view);
                break;
            case SECONDTYPE:
                myViewHolder = new MyViewHolder(mInflater.inflate(R.layout.faststore_rv_item, parent, false));
                break;
            // Unreached, since getItemViewType returns only the two types above.
            default:
                myViewHolder = null;
                break;
        }
        return myViewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        GoodListbean.DataBean dataBean = list.get(position);
        // The casts below rely on the holder having been created for the same view type.
        switch (getItemViewType(position)) {
            case FIRSTTYPE:
                // The advert uses goods_img, while normal rows use goods_icon.
                loader.displayImage(list.get(position).getGoods_img(), ((MyAdvertViewHolder) holder).advert_item_image, options);
                ((MyAdvertViewHolder) holder).advert_item_image.setOnClickListener(new CLickListener(position, holder));
                break;
            case SECONDTYPE:
                // Each click listener captures the position and holder at bind time.
                loader.displayImage(dataBean.getGoods_icon(), ((MyViewHolder) holder).faststore_item_img, options);
                ((MyViewHolder) holder).faststore_item_name.setText(dataBean.getGoods_name());
                ((MyViewHolder) holder).faststore_item_unit.setText(dataBean.getGoods_weight());
                ((MyViewHolder) holder).faststore_item_price.setText("￥" + dataBean.getShop_price());
                ((MyViewHolder) holder).faststore_item_img.setOnClickListener(new CLickListener(position, holder));
                ((MyViewHolder) holder).faststore_item_add_img.setOnClickListener(new CLickListener(position, holder));
                // Goods of type "5" show a second price from discount_price. Both branches set the
                // visibility because holders are recycled. INVISIBLE keeps the row's layout space
                // where GONE would not.
                if (TextUtils.equals((list.get(position)).getGoods_type(), "5")) {
                    ((MyViewHolder) holder).showFastStoreBalanceLl.setVisibility(View.VISIBLE);
                    ((MyViewHolder) holder).fastStoreBalancePriceTv.setText("￥" + dataBean.getDiscount_price());
                } else {
                    ((MyViewHolder) holder).showFastStoreBalanceLl.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }


    /**
     * 添加商品
     *
     * @param goods_id  //商品id
     * @param goods_num //商品数量
     * @param store_id  //店铺id
     * @param modId     //规格id
     */
    private void requestAddGoods(String goods_id, String goods_num, String store_id, String modId) {
        // Posting with ADD_GOODS_CODE routes the reply to handleResult, which passes it to
        // getAddOrSubtractResult.
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp("https://api.shop.example/Store/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, context);
        addGoodsHttp.setGoods_num(goods_num + "");
        addGoodsHttp.setGoods_id(goods_id);
        addGoodsHttp.setStore_id(store_id);
        addGoodsHttp.setMod_id(modId);
        addGoodsHttp.post();
    }


    /**
     * 改变商品
     *
     * @param goods_num //商品数量
     * @param goods_id  //商品id
     */
    private void requestSubtractGoods(int goods_num, String goods_id) {
        SubtractGoodsHttp subtractGoodsHttp = new SubtractGoodsHttp("https://api.shop.example/Store/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, context);
        subtractGoodsHttp.setGoods_num(goods_num + "");
        subtractGoodsHttp.setGoods_id(goods_id);
        subtractGoodsHttp.setType("1");
        subtractGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        subtractGoodsHttp.post();
    }


    /**
     * Both request codes are handled the same way. Any other code is ignored.
     */
    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(result);
        } else if (RequestCode.SUBTRACT_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(result);
        }
    }


    private void getAddOrSubtractResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // A reply without a "data" object is only logged. Its cart_count becomes the new cart
            // total.
            JSONObject data = object.getJSONObject("data");
            String goods_num = data.optString("goods_num");
            String cart_count = data.optString("cart_count");
            String price = data.optString("price");
            String goods_id = data.optString("goods_id");
            String message = data.optString("message");
            // The stored count is parsed and raised by one, so "2" becomes "3". A non-numeric
            // cart_num throws NumberFormatException, which the JSONException catch does not
            // handle.
            dataBean.setCart_num((Integer.parseInt(dataBean.getCart_num())+1)+"");
            // The context must be a HomeFastStoreActivity, or an ExampleStoreActivity when
            // isExampleStore is set. Any other host makes the cast throw ClassCastException.
            if (!HomeJsonResultUtils.isExampleStore)
                ((HomeFastStoreActivity)context).addBigAnimal(imageViewAdd);
            else
                ((ExampleStoreActivity)context).addBigAnimal(imageViewAdd);
            // Passes cart_count to all ListenerManager listeners so other screens can update their
            // cart total.
            ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handleFailure(String message, RequestCode code) {

    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is reordered.
        return position;
    }


    /**
     * Handles clicks on the advert image, the goods image and the add icon, telling them apart by
     * view id.
     */
    private class CLickListener implements View.OnClickListener {
        private int position;
        private RecyclerView.ViewHolder holder;

        public CLickListener(int position, RecyclerView.ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // The shared dataBean is set before the switch, so the popup and the later cart reply
            // both see the clicked item.
            dataBean = list.get(position);
            switch (v.getId()) {
                case R.id.advert_item_image:
                    // setmClickItemStartHandle must be called before an advert can be tapped,
                    // since the handler is called directly.
                    mClickItemStartHandle.ClickItemStartHandle();
                    break;
                case R.id.faststore_item_img:
                    Intent intent = new Intent(context, GoodsDetialsActivity.class);
                    // Passes the row's goods fields, its adapter position, a fixed type 5 and the
                    // current store id to the detail screen.
                    intent.putExtra("isHome", true);
                    intent.putExtra("goods_id", list.get(position).getGoods_id());
                    intent.putExtra("goods_type", list.get(position).getGoods_type());
                    intent.putExtra("goods_img", list.get(position).getGoods_img());
                    intent.putExtra("goods_name", list.get(position).getGoods_name());
                    intent.putExtra("goods_weight", list.get(position).getGoods_weight());
                    intent.putExtra("shop_price", list.get(position).getShop_price());
                    intent.putExtra("cart_num", list.get(position).getCart_num());
                    intent.putExtra("goods_num", list.get(position).getGoods_num());
                    intent.putExtra("sort_id", sort_id);
                    intent.putExtra("selectPosition", position);
                    intent.putExtra("type", 5);
                    intent.putExtra("store_id", storeInfoSP.getStoreId());
                    context.startActivity(intent);
                    break;
                case R.id.faststore_item_add_img:
                // The holder is cast to MyViewHolder, which holds because only normal rows have
                // this view.
                imageViewAdd = ((MyViewHolder) holder).faststore_item_add_img;
                // A logged-out user is sent to the login screen and nothing is added.
                if (info.getIsLogin()) {
                    // Stock comes from goods_num, so "0" or a negative value makes the tap do
                    // nothing.
                    if (Integer.parseInt(dataBean.getGoods_num()) > 0) {
                        // Several weight options open the popup to pick one. With a single option
                        // the item is added at once with that option's modId and quantity "1". An
                        // empty list adds nothing.
                        if (dataBean.getWeightInfoList().size() > 1) {
                            onShowPopupListener.showPopupWindow(dataBean, imageViewAdd);
                        } else if (dataBean.getWeightInfoList().size() > 0) {
                            requestAddGoods(dataBean.getGoods_id(), "1", storeInfoSP.getStoreId(), dataBean.getWeightInfoList().get(0).get("modId"));
                        }
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            }
        }

    }

    /**
     * Invoked when the advert image is tapped.
     */
    public interface ClickItemStartHandle {
        void ClickItemStartHandle();
    }

    /**
     * Holds the single image of the advert row.
     */
    private class MyAdvertViewHolder extends RecyclerView.ViewHolder {
        public ImageView advert_item_image;

        public MyAdvertViewHolder(View itemView) {
            super(itemView);
            advert_item_image = (ImageView) itemView.findViewById(R.id.advert_item_image);
        }
    }

    /**
     * Finds each child view once per inflated row so binding can reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout showFastStoreBalanceLl;
        private AutoFitTextView fastStoreBalancePriceTv;
        public ImageView faststore_item_img;
        public TextView faststore_item_name;
        public TextView faststore_item_unit;
        public TextView faststore_item_price;
        public TextView faststore_item_number;
        public RelativeLayout addorsubtract_rl;
        public ImageView faststore_item_add_img;
        public RelativeLayout item_ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            showFastStoreBalanceLl=(LinearLayout)itemView.findViewById(R.id.showFastStoreBalanceLl);
            fastStoreBalancePriceTv=(AutoFitTextView) itemView.findViewById(R.id.fastStoreBalancePriceTv);
            faststore_item_img = (ImageView) itemView.findViewById(R.id.faststore_item_img);
            faststore_item_name = (TextView) itemView.findViewById(R.id.faststore_item_name);
            faststore_item_unit = (TextView) itemView.findViewById(R.id.faststore_item_unit);
            faststore_item_price = (TextView) itemView.findViewById(R.id.faststore_item_price);
            faststore_item_number = (TextView) itemView.findViewById(R.id.faststore_item_number);
            addorsubtract_rl = (RelativeLayout) itemView.findViewById(R.id.addorsubtract_rl);
            faststore_item_add_img = (ImageView) itemView.findViewById(R.id.faststore_item_add_img);
            item_ll = (RelativeLayout) itemView.findViewById(R.id.item_ll);
        }
    }

    /**
     * Asked to show the weight picker for goods with more than one weight option, receiving the
     * item and the add icon the click came from.
     */
    public interface OnShowPopupListener {
        void showPopupWindow(GoodListbean.DataBean dataBean, ImageView imageViewAdd);
    }
}
