/*
 * Shows goods in one of two modes picked by type: 0 shows category goods from list, and any other
 * value shows distribution goods from thirdList. getItemCount, onBindViewHolder and the click
 * handler all branch on type the same way. Tapping a product image opens the goods detail screen.
 * Tapping the add control either asks the registered OnShowPopupListener to show a choice popup or
 * posts an add-to-cart request. That request replies through handleResult, which updates the
 * clicked item, plays the add animation on the host activity and broadcasts the new cart count.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonRightBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.view.AutoFitTextView;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FastStoreClassifyRightAdapter extends RecyclerView.Adapter<FastStoreClassifyRightAdapter.ViewHolder> implements IResult {
    private StoreInfoSP storeInfoSP;
    private LayoutInflater inflater;
    private ImageLoader loader;
    private DisplayImageOptions options;
    private List<FastStoreClassifyModel.DataBean> list;
    /**
     * Set together with imageViewAdd on each add-image click and read when the add-to-cart reply
     * arrives, so the reply is applied to the item and view of the most recent click.
     */
    private FastStoreClassifyModel.DataBean dataBean;
    private Context mContext;
    private ImageView imageViewAdd;
    /**
     * 0 selects list and any other value selects thirdList; it is read on every count, bind and
     * click.
     */
    private int type;

    /**
     * Each item needs at least one weight_info entry, because binding and the detail intent read
     * entry 0.
     */
    private List<FastStoreDisTribitonRightBean.DataBean> thirdList;
    private FastStoreDisTribitonRightBean.DataBean thirdDataBean;

    /**
     * Does not call notifyDataSetChanged, so set the type before setList or setThirdList, which do
     * refresh the view.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setThirdList(List<FastStoreDisTribitonRightBean.DataBean> list) {
        this.thirdList = list;
        notifyDataSetChanged();
    }

    /**
     * mContext should be the host activity: it starts the detail screen and is cast to
     * HomeFastStoreActivity or ExampleStoreActivity after an add-to-cart reply.
     */
    public FastStoreClassifyRightAdapter(Context mContext) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
        storeInfoSP = StoreInfoSP.getInstance(mContext);
        loader = ImageLoader.getInstance();
        initConfig();
    }

    public void setList(List<FastStoreClassifyModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FastStoreClassifyModel.DataBean> getList() {
        return list;
    }

    public List<FastStoreDisTribitonRightBean.DataBean> getThirdList() {
        return thirdList;
    }

    /**
     * One options object serves every displayImage call. fast_store_default shows while loading,
     * for an empty URI and on failure. Images are cached in memory and on disk, decoded as RGB_565
     * (2 bytes per pixel instead of 4 for ARGB_8888) and faded in over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.fast_store_default).showImageOnFail(R.drawable.fast_store_default)
                .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).showImageOnLoading(R.drawable.fast_store_default)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300)).build();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.faststoreclassifyright_item, parent, false));
        return holder;
    }

    /**
     * Both branches set the visibility of the add image, the add text and the balance row every
     * time, because recycled holders keep whatever state their last item left.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type == 0) {
            holder.fastStoreClassifyAddTv.setVisibility(View.GONE);
            holder.fastStoreClassifyAddImage.setVisibility(View.VISIBLE);
            loader.displayImage(list.get(position).getGoods_icon(), holder.fastStoreClassifyImage, options);
            holder.fastStoreClassifyName.setText(list.get(position).getGoods_name());
            holder.fastStoreClassifyUnit.setText(list.get(position).getGoods_weight());
            // Prices follow the fullwidth currency sign, so a shop_price of "12.50" shows as
            // "￥12.50".
            holder.fastStoreClassifyPrice.setText("\uffe5" + list.get(position).getShop_price());
            // Only goods_type "5" shows the stored-value row with discount_price; any other value
            // hides it.
            if (TextUtils.equals("5", list.get(position).getGoods_type())) {
                holder.showFastStoreBalanceLl.setVisibility(View.VISIBLE);
                holder.fastStoreBalancePriceTv.setText("\uffe5" + list.get(position).getDiscount_price());
            } else {
                holder.showFastStoreBalanceLl.setVisibility(View.GONE);
            }
            // A new listener per bind captures this position and holder for the click.
            holder.fastStoreClassifyAddImage.setOnClickListener(new CLickListener(position, holder));
        } else {
            holder.showFastStoreBalanceLl.setVisibility(View.GONE);
            holder.fastStoreClassifyAddTv.setVisibility(View.VISIBLE);
            holder.fastStoreClassifyAddImage.setVisibility(View.GONE);
            loader.displayImage(thirdList.get(position).getImage(), holder.fastStoreClassifyImage, options);
            holder.fastStoreClassifyName.setText(thirdList.get(position).getGoods_name());
            // Distribution items show only the weight and price of their first weight_info entry.
            holder.fastStoreClassifyUnit.setText(thirdList.get(position).getWeight_info().get(0).getGoods_weight());
            holder.fastStoreClassifyPrice.setText("\uffe5" + thirdList.get(position).getWeight_info().get(0).getShop_price());
            holder.fastStoreClassifyAddTv.setOnClickListener(new CLickListener(position, holder));
        }
        // The image opens the detail screen in both modes.
        holder.fastStoreClassifyImage.setOnClickListener(new CLickListener(position, holder));
    }

    /**
     * Each instance is attached to one view, so a click runs only one branch: the switch for the
     * add controls or the if for the product image.
     */
    private class CLickListener implements View.OnClickListener {
        private int position;
        private ViewHolder holder;

        public CLickListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fastStoreClassifyAddImage:
                    dataBean = list.get(position);
                    imageViewAdd = holder.fastStoreClassifyAddImage;
                    // goods_num must parse as an integer, and a value of zero or less makes the
                    // tap do nothing. With 3 weight entries the popup lets the user choose one.
                    // With exactly one entry, one unit of that entry's mod_id is added at once.
                    if (Integer.parseInt(dataBean.getGoods_num()) > 0) {
                        if (dataBean.getWeight_info().size() > 1) {
                            // The listener is called without a null check here, so it must be set
                            // before type-0 items with several weights are tapped.
                            onShowPopupListener.showPopupWindow(dataBean, imageViewAdd);
                        } else {
                            requestAddGoods(dataBean.getGoods_id(), 1 + "", storeInfoSP.getStoreId(), dataBean.getWeight_info().get(0).getMod_id());
                        }
                    }
                    break;
                case R.id.fastStoreClassifyAddTv:
                    if (onShowPopupListener != null) {
                        // Distribution items always go through the popup callback, which receives
                        // only the position; nothing happens if no listener is set.
                        onShowPopupListener.showPopupWindow1(position);
                    }
                    break;

            }
            // The extras copy the item's fields for the detail screen; selectPosition is the
            // position captured at bind time.
            if (v.getId() == R.id.fastStoreClassifyImage) {
                Intent intent = new Intent(mContext, GoodsDetialsActivity.class);
                intent.putExtra("isHome", true);
                intent.putExtra("selectPosition", position);
                intent.putExtra("type", 5);
                intent.putExtra("store_id", storeInfoSP.getStoreId());
                if (type == 0) {
                    intent.putExtra("goods_id", list.get(position).getGoods_id());
                    intent.putExtra("goods_img", list.get(position).getGoods_img());
                    intent.putExtra("goods_name", list.get(position).getGoods_name());
                    intent.putExtra("goods_weight", list.get(position).getGoods_weight());
                    intent.putExtra("shop_price", list.get(position).getShop_price());
                    intent.putExtra("cart_num", list.get(position).getCart_num());
                    intent.putExtra("goods_num", list.get(position).getGoods_num());
                    intent.putExtra("goods_type", list.get(position).getGoods_type());
                } else {
                    intent.putExtra("goods_id", thirdList.get(position).getGoods_id());
                    intent.putExtra("goods_img", thirdList.get(position).getImage());
                    intent.putExtra("goods_name", thirdList.get(position).getGoods_name());
                    intent.putExtra("goods_weight", thirdList.get(position).getWeight_info().get(0).getGoods_weight());
                    intent.putExtra("shop_price", thirdList.get(position).getWeight_info().get(0).getShop_price());
                    // For distribution items, cart_num and goods_num both take the first weight
                    // entry's goods_num.
                    intent.putExtra("cart_num", thirdList.get(position).getWeight_info().get(0).getGoods_num());
                    intent.putExtra("goods_num", thirdList.get(position).getWeight_info().get(0).getGoods_num());
                    intent.putExtra("isDistribution", true);
                }
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Looks up the item views once per holder, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView fastStoreClassifyImage;
        private TextView fastStoreClassifyName;
        private TextView fastStoreClassifyUnit;
        private TextView fastStoreClassifyPrice;
        private TextView fastStoreClassifyAddTv;
        private ImageView fastStoreClassifyAddImage;
        private LinearLayout showFastStoreBalanceLl;//是否显示储值价
        private AutoFitTextView fastStoreBalancePriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            fastStoreClassifyImage = (ImageView) itemView.findViewById(R.id.fastStoreClassifyImage);
            fastStoreClassifyName = (TextView) itemView.findViewById(R.id.fastStoreClassifyName);
            fastStoreClassifyUnit = ((TextView) itemView.findViewById(R.id.fastStoreClassifyUnit));
            fastStoreClassifyPrice = (TextView) itemView.findViewById(R.id.fastStoreClassifyPrice);
            fastStoreClassifyAddTv = (TextView) itemView.findViewById(R.id.fastStoreClassifyAddTv);
            fastStoreClassifyAddImage = (ImageView) itemView.findViewById(R.id.fastStoreClassifyAddImage);
            showFastStoreBalanceLl = (LinearLayout) itemView.findViewById(R.id.showFastStoreBalanceLl);
            fastStoreBalancePriceTv = (AutoFitTextView) itemView.findViewById(R.id.fastStoreBalancePriceTv);
        }
    }

    /**
     * Counts the list chosen by type. A null or empty list gives 0, so nothing shows until setList
     * or setThirdList supplies data.
     */
    @Override
    public int getItemCount() {
        if (type == 0) {
            return list != null && list.size() > 0 ? list.size() : 0;
        } else {
            return thirdList != null && thirdList.size() > 0 ? thirdList.size() : 0;
        }

    }

    /**
     * 添加购物车
     */
    private void requestAddGoods(String goods_id, String goodsNum, String store_id, String mod_id) {
        // The adapter is the IResult callback and ADD_GOODS_CODE tags the request, so the reply
        // comes back to handleResult below.
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp("https://shop.example/Store/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, mContext);
        addGoodsHttp.setGoods_num(goodsNum + "");
        addGoodsHttp.setGoods_id(goods_id);
        addGoodsHttp.setStore_id(store_id);
        addGoodsHttp.setMod_id(mod_id);
        addGoodsHttp.post();
    }


    @Override
    public void handleResult(String result, RequestCode code) {
        // Only add-cart replies are handled; replies with any other code are ignored.
        if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(result);
        }
    }

    /**
     * Only data.cart_count drives updates. It must parse as an integer, and it becomes the
     * cart_num of the last-clicked dataBean.
     */
    private void getAddOrSubtractResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONObject jsonObject = object.optJSONObject("data");

            String goods_num = jsonObject.optString("goods_num");
            String cart_count = jsonObject.optString("cart_count");
            String price = jsonObject.optString("price");
            String goods_id = jsonObject.optString("goods_id");
            String message = jsonObject.optString("message");
            dataBean.setCart_num(Integer.parseInt(cart_count));
            // The static flags pick the animation host. When isMoreSort is set, no animation runs.
            // Otherwise isExampleStore picks ExampleStoreActivity or HomeFastStoreActivity, and
            // mContext must be that activity for the cast to succeed.
            if (!HomeJsonResultUtils.isMoreSort) {
                if (!HomeJsonResultUtils.isExampleStore) {
                    ((HomeFastStoreActivity) mContext).addBigAnimal(imageViewAdd);
                } else {
                    ((ExampleStoreActivity) mContext).addBigAnimal(imageViewAdd);
                }

            }

            // Pushes the new total cart count to the listeners registered with ListenerManager.
            ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * Receives add taps that need a choice popup.
     */
    private OnShowPopupListener onShowPopupListener;

    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    /**
     * showPopupWindow receives a type-0 item with several weight entries and its add image for the
     * animation; showPopupWindow1 receives only the position of a distribution item in thirdList.
     */
    public interface OnShowPopupListener {
        void showPopupWindow(FastStoreClassifyModel.DataBean dataBean1, ImageView imageViewAdds);

        void showPopupWindow1(int position);
    }
}
