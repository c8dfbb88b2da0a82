/*
 * Grid adapter for one shop's goods, showing each item's image through Universal Image Loader, its
 * name and weight as HTML, and its price. Tapping the image opens the detail page. Tapping add
 * either opens the login screen, asks the popup listener to choose a weight option, or posts an
 * add-to-cart request. The adapter is also the request callback: a reply is parsed, the cart count
 * is broadcast through ListenerManager, and the host activity animates from the add button stored
 * at tap time. That stored button is shared between taps and replies, so overlapping replies
 * animate from the most recently tapped button.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OnlineCelebrityBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherGoodsAdapter extends RecyclerView.Adapter<OtherGoodsAdapter.Viewholder> implements IResult{

    private LayoutInflater mInflater;
    private Context context;
    private List<OnlineCelebrityBean.DataBean.ListBean> list;
    private DisplayImageOptions options;
    private ImageLoader loader;
    /**
     * The add button from the latest add tap is saved here and read when the server reply arrives,
     * not when the request is sent.
     */
    private ImageView imageViewAdd;
    private String sort_id;
    /**
     * The entity is fetched once in the constructor, but getIsLogin() is asked again on each add
     * tap.
     */
    private InfoEntity info;
    private OnShowPopupListener onShowPopupListener;

    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    //向外暴露一个接口
    public interface OnShowPopupListener{

        public void showPopupWindow(OnlineCelebrityBean.DataBean.ListBean listBean,ImageView imageView);
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public OtherGoodsAdapter(Context context, List<OnlineCelebrityBean.DataBean.ListBean> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context=context;
        this.list = list;
        // Universal Image Loader must already be initialised elsewhere before onBindViewHolder
        // calls displayImage.
        loader = ImageLoader.getInstance();
        initConfig();
        info = InfoEntity.getInfoEntity(context);
    }

    public List<OnlineCelebrityBean.DataBean.ListBean> getList() {
        return list;
    }

    /**
     * The list reference is replaced, not copied, and the whole grid is redrawn.
     */
    public void setList(List<OnlineCelebrityBean.DataBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The default drawable covers three cases: while loading, an empty URI and a failed load.
     * RGB_565 drops the alpha channel and uses two bytes per pixel instead of four, and images
     * fade in over 300 ms.
     */
    private void initConfig() {
        this.options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.fast_store_default)
                .showImageOnFail(R.drawable.fast_store_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default) //设置在下载过程中
                .displayer(new FadeInBitmapDisplayer(300)) //设置渐显的时间
                .build();
    }


    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Viewholder(mInflater.inflate(R.layout.other_goods_show_item,null));
    }



    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        OnlineCelebrityBean.DataBean.ListBean listBean = list.get(position);
        loader.displayImage(listBean.getGoods_icon(),holder.other_item_img,options);
        // The name and weight go into one TextView as HTML, with the name in darker grey, a line
        // break, then the weight in lighter grey.
        holder.other_item_name.setText(Html.fromHtml("<font color='#666666' size='26px'>"+listBean.getGoods_name()+"<br/></font>"+"<font color='#999999' size='24px'>"+listBean.getGoods_weight()+"</font>"));
        holder.other_item_price.setText("￥"+listBean.getShop_price());
        // Each listener captures the bound position and holder, and one listener class handles all
        // three views by switching on the view id.
        holder.other_item_subtract_img.setOnClickListener(new CLickListener(position,holder));
        holder.other_item_add_img.setOnClickListener(new CLickListener(position,holder));
        holder.other_item_img.setOnClickListener(new CLickListener(position, holder));
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0? list.size():0;
    }

    private class CLickListener implements View.OnClickListener{
        private int position;
        private Viewholder holder;

        public CLickListener(int position,Viewholder holder) {
            this.position = position;
            this.holder=holder;
        }

        @Override
        public void onClick(View v) {
            // The item is read again at tap time using the position captured at bind.
            OnlineCelebrityBean.DataBean.ListBean listBean = list.get(position);
            switch (v.getId()){
                case R.id.other_item_add_img:
                    // The button is stored before the login check, so the reply handler later has
                    // a view to animate from.
                    imageViewAdd = holder.other_item_add_img;
                    if (info.getIsLogin()) {
                        // With more than one weight option, the popup lets the user choose, and
                        // nothing happens if no listener is set. Otherwise one unit is added using
                        // the first option's "modId"; with an empty option list nothing is added.
                        if (listBean.getWeightInfoList().size() > 1) {
                            if (onShowPopupListener!=null){
                                onShowPopupListener.showPopupWindow(listBean,holder.other_item_add_img);
                            }
                        } else if (listBean.getWeightInfoList().size() > 0) {
                            requestAddGoods(listBean.getGoods_id(), "1",list.get(position).getStore_id(),list.get(position).getWeightInfoList().get(0).get("modId"));
                        }
                    }else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
                case R.id.other_item_img:
                    // The detail page receives the item's id, image, name, weight, price, cart
                    // count, store id, its position in this grid, the current sort id and the type
                    // value 3.
                    Intent intent=new Intent(context, GoodsDetialsActivity.class);
                    intent.putExtra("goods_id",list.get(position).getGoods_id());
                    intent.putExtra("goods_img",list.get(position).getGoods_img());
                    intent.putExtra("goods_name",list.get(position).getGoods_name());
                    intent.putExtra("goods_weight",list.get(position).getGoods_weight());
                    intent.putExtra("shop_price",list.get(position).getShop_price());
                    intent.putExtra("cart_num",list.get(position).getCart_num());
                    intent.putExtra("sort_id",sort_id);
                    intent.putExtra("store_id",list.get(position).getStore_id());
                    intent.putExtra("selectPosition",position);
                    intent.putExtra("type",3);
                    context.startActivity(intent);
                    break;
            }
        }
    }


    public static class Viewholder extends RecyclerView.ViewHolder{
        public ImageView other_item_img;
        public TextView other_item_name;
        public TextView other_item_price;
        public TextView other_item_number;
        public RelativeLayout addorsubtract_rl;
        public ImageView other_item_subtract_img;
        public ImageView other_item_add_img;
        public Viewholder(View itemView) {
            super(itemView);
            other_item_img = (ImageView) itemView.findViewById(R.id.other_item_img);
            other_item_name = (TextView) itemView.findViewById(R.id.other_item_name);
            other_item_price = (TextView) itemView.findViewById(R.id.other_item_price);
            other_item_number=(TextView)itemView.findViewById(R.id.other_item_number);
            addorsubtract_rl = itemView.findViewById(R.id.addorsubtract_rl);
            other_item_subtract_img = (ImageView) itemView.findViewById(R.id.other_item_subtract_img);
            other_item_add_img = (ImageView) itemView.findViewById(R.id.other_item_add_img);
        }
    }

    /**
     * The request names this adapter as its callback with ADD_GOODS_CODE, so the reply comes back
     * to handleResult. goods_num is sent as text, "1" from the add tap.
     */
    private void requestAddGoods(String goods_id,String goods_num,String store_id,String mod_id) {
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp("https://store.example/Soustore/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE,context);
        addGoodsHttp.setGoods_num(goods_num+"");
        addGoodsHttp.setGoods_id(goods_id);
        addGoodsHttp.setStore_id(store_id);
        addGoodsHttp.setMod_id(mod_id);
        addGoodsHttp.post();
    }

    private void requestSubtractGoods(int tag, String goods_id,String store_id) {
        SubtractGoodsHttp subtractGoodsHttp = new SubtractGoodsHttp("https://store.example/Soustore/Usercart/upd_cart_new", OtherGoodsAdapter.this, RequestCode.SUBTRACT_GOODS_CODE,context);
        subtractGoodsHttp.setGoods_num(tag + "");
        subtractGoodsHttp.setGoods_id(goods_id);
        subtractGoodsHttp.setType("1");
        subtractGoodsHttp.setStore_id(store_id);
        subtractGoodsHttp.post();
    }


    /**
     * Add and subtract replies go through the same parser, and replies with any other code are
     * ignored.
     */
    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(result);
        } else if (RequestCode.SUBTRACT_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(result);
        }
    }

    /**
     * Expects a reply shaped like {"data":{"cart_count":...}}. A reply with no "data" object is
     * ignored. The count is broadcast before the animation runs.
     * The context must be a HomeFastStoreActivity or an ExampleStoreActivity, depending on the
     * flag, or the cast throws.
     */
    private void getAddOrSubtractResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject jsonObject1 = jsonObject.optJSONObject("data");
            if (jsonObject1 == null) {
                return;
            }
            // A reply without cart_count is still broadcast, since optString returns an empty
            // string for a missing key.
            String cart_count = jsonObject1.optString("cart_count");
            ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
            if (!HomeJsonResultUtils.isExampleStore){
                ((HomeFastStoreActivity) context).addBigAnimal(imageViewAdd);
            }else {
                ((ExampleStoreActivity) context).addBigAnimal(imageViewAdd);
            }
        } catch (JSONException e) {
            // A malformed reply is only printed, so no count is broadcast and no animation runs.
            e.printStackTrace();
        }

    }

    /**
     * Failed requests are ignored, so the cart count is not refreshed and no animation runs.
     */
    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the positions, so an item's id changes whenever items before it are added
        // or removed.
        return position;
    }

}
