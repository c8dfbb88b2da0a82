/*
 * Shows a list of goods rows, each with an image, a name and a price, and handles two clicks per
 * row. Tapping the image opens a details screen with the row's data as extras. Tapping the add
 * button does one of three things: it opens login for a logged-out user, hands multi-variant goods
 * to an outside listener, or posts an add-to-cart request with this adapter as its result
 * callback. When the reply arrives, the adapter animates the add button that was stored at click
 * time and broadcasts the new cart count through ListenerManager. The context must be an
 * OtherGoodsShowActivity, because the reply handler casts it to one.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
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
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OtherGoodsBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IResult so that add-to-cart replies come back to handleResult on this adapter.
 */
public class MOtherGoodsAdapter extends RecyclerView.Adapter<MOtherGoodsAdapter.Viewholder> implements IResult {

    private LayoutInflater mInflater;
    private List<OtherGoodsBean.DataBean.InfoBean> list;
    private DisplayImageOptions options;
    private ImageLoader loader;
    private InfoEntity info;
    private OnShowPopupWindowListener onShowPopupWindowListener;

    /**
     * sort_id is only copied into the details intent; if it is never set, the extra is null.
     */
    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    private String sort_id;
    /**
     * The login state object is fetched once here, but getIsLogin is read on each click, so it
     * reflects the state at tap time.
     */
    public MOtherGoodsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        loader = ImageLoader.getInstance();
        initConfig();
        info = InfoEntity.getInfoEntity(context);

    }

    public void setOnShowPopupWindowListener(OnShowPopupWindowListener onShowPopupWindowListener){
        this.onShowPopupWindowListener = onShowPopupWindowListener;
    }

    public List<OtherGoodsBean.DataBean.InfoBean> getList() {
        return list;
    }

    /**
     * Keeps the given list reference and redraws every row; a null list is allowed and shows zero
     * rows.
     */
    public void setList(List<OtherGoodsBean.DataBean.InfoBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private void initConfig() {
        // One default drawable covers loading, an empty URI and a failed load, so a row never
        // shows a blank image. RGB_565 uses 2 bytes per pixel instead of 4, and images are cached
        // both in memory and on disk.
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

        // Passing false lets RecyclerView attach the row itself while still using the parent's
        // layout params.
        return new Viewholder(mInflater.inflate(R.layout.other_goods_show_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(Viewholder viewholder, int i) {
        // RecyclerView only asks for i below getItemCount, so list is non-null whenever this runs.
        OtherGoodsBean.DataBean.InfoBean infoBean = list.get(i);
        loader.displayImage(infoBean.getGoods_img(), viewholder.other_item_img, options);
        viewholder.other_item_name.setText(infoBean.getGoods_name());
        viewholder.other_item_price.setText("\uffe5" + infoBean.getShop_price());

        // Fresh listeners are made on every bind, so a recycled holder always carries the position
        // it was last bound to.
        viewholder.other_item_add_img.setOnClickListener(new CLickListener(i, viewholder));
        viewholder.other_item_img.setOnClickListener(new CLickListener(i, viewholder));
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list give 0.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, not a value taken from the item.
        return i;
    }

    /**
     * Looks up each child view once per row so that binding does no findViewById calls.
     */
    public static class Viewholder extends RecyclerView.ViewHolder {

        public ImageView other_item_img;
        public TextView other_item_name;
        public TextView other_item_price;
        public TextView other_item_number;
        public RelativeLayout addorsubtract_rl;
        public ImageView other_item_add_img;


        public Viewholder(View itemView) {
            super(itemView);
            other_item_img = (ImageView) itemView.findViewById(R.id.other_item_img);
            other_item_name = (TextView) itemView.findViewById(R.id.other_item_name);
            other_item_price = (TextView) itemView.findViewById(R.id.other_item_price);
            other_item_number = (TextView) itemView.findViewById(R.id.other_item_number);
            addorsubtract_rl = (RelativeLayout) itemView.findViewById(R.id.addorsubtract_rl);
            other_item_add_img = (ImageView) itemView.findViewById(R.id.other_item_add_img);
        }
    }

    /** 添加产品
     */
    private void requestAddGoods(String goods_id, int cart_num, String store_id, String mode_id) {
        // Passing this and ADD_GOODS_CODE makes the reply arrive in handleResult with that tag.
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp("https://api.shop.example/store/cart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, context);
        // The count is sent as text; for example, 1 becomes "1".
        addGoodsHttp.setGoods_num(cart_num + "");
        addGoodsHttp.setMod_id(mode_id);
        addGoodsHttp.setGoods_id(goods_id);
        addGoodsHttp.setStore_id(store_id);
        addGoodsHttp.post();
    }


    private Context context;
    /**
     * Holds the add button of the most recently clicked row; the reply handler animates whichever
     * button is stored here when the response arrives.
     */
    private ImageView other_item_add_img;

    private class CLickListener implements View.OnClickListener{
        private int position;
        private Viewholder holder;
        public CLickListener(int position, Viewholder holder){
            this.position = position;
            this.holder = holder;
        }
        @Override
        public void onClick(View v) {
            // The bean is read from the current list using the position captured at bind time.
            OtherGoodsBean.DataBean.InfoBean bean = list.get(position);
            switch (v.getId()){
                case R.id.other_item_add_img:
                    // Stored before the login check, so the popup path also updates it.
                    other_item_add_img = holder.other_item_add_img;
                    if(info.getIsLogin()){
                        // More than one variant opens the chooser popup. Otherwise the first entry
                        // is read as a HashMap holding "modId"; with no variant nothing is added.
                        if(bean.getList().size()>1){

                            if(onShowPopupWindowListener != null) {
                                onShowPopupWindowListener.showPopupWindow(bean, holder.other_item_add_img);
                            }
                        }else if(bean.getList().size()>0){
                            requestAddGoods(bean.getGoods_id(), 1, bean.getStore_id(), (String) ((HashMap) bean.getList().get(0)).get("modId"));
                        }
                    }else{
                        // A logged-out user is sent to login, and no request is made.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
                case R.id.other_item_img:
                    // The details screen receives the row's fields under these exact keys, plus
                    // the adapter-wide sort_id.
                    Intent intent = new Intent(context, GoodsDetialsActivity.class);
                    intent.putExtra("goods_id", list.get(position).getGoods_id());
                    intent.putExtra("goods_img", list.get(position).getGoods_img());
                    intent.putExtra("goods_name", list.get(position).getGoods_name());
                    intent.putExtra("goods_weight", list.get(position).getGoods_weight());
                    intent.putExtra("cart_num", list.get(position).getCart_num());
                    intent.putExtra("sort_id", sort_id);
                    intent.putExtra("store_id", list.get(position).getStore_id());
                    context.startActivity(intent);
                    break;

            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode tag) {
        // Replies with any other tag are ignored.
        if(RequestCode.ADD_GOODS_CODE.equals(tag)){
            getAddOrSubtractResult(result);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode tag) {

    }

    /**
     * 处理添加产品返回结果
     */
    private void getAddOrSubtractResult(String result) {
        try {
            // A reply that is not valid JSON throws, is caught below, and leaves the screen
            // unchanged.
            JSONObject jsonObject = new JSONObject(result);
            // A response without a "data" object is ignored, like a failure, because
            // optJSONObject returns null when it is absent.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                return;
            }
            // optString returns an empty string, not null, for a missing key.
            String goods_num = data.optString("goods_num");
            String cart_count = data.optString("cart_count");
            String price = data.optString("price");
            String goods_id = data.optString("goods_id");
            String message = data.optString("message");

            ((OtherGoodsShowActivity)context).addAnimal(other_item_add_img);
            // The cart count goes to every registered listener as text; it is an empty string if
            // the reply lacked it.
            ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
            // After the count is sent, listeners are also told to reload, using this fixed code.
            ListenerManager.getInstance().sendBroadCastReStartData(3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The implementer receives the tapped goods and its add button, so a variant chooser can
     * anchor to that button.
     */
    public interface OnShowPopupWindowListener{
        void showPopupWindow(OtherGoodsBean.DataBean.InfoBean bean, ImageView other_item_add_img);
    }
}
