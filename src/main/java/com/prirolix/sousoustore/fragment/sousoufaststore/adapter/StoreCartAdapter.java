/*
 * Shows the items of one store's cart, each a string map, and lets the user add or remove one unit
 * per tap. Each row's total is the count times either the shelf price or the discount price. A tap
 * changes the count in that row's own map, keeps the map in the adapter's shared map field, and
 * posts an add or update request with this adapter as the result callback. On a successful reply,
 * handleResult forwards the raw JSON to the listener and posts a FirstEvent on EventBus. That
 * event carries the totals from the reply and the count and prices from the most recently tapped
 * map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车adapter
 *
 */
public class StoreCartAdapter extends BaseAdapter implements IResult {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Each map is read through the keys goodName, goodNum, goodType, isDiscount, shoppPrice,
     * discountPrice, goodWeight, goodId, modId, sortId and attrId; goodNum must parse as an int.
     */
    private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    private boolean isAdd = false;

    //执行回调，隐藏购物车页面
    private OnVisibleGoneListener onVisibleGoneListener;
    private String store_id;

    /**
     * Scratch count written by each tap before it is stored back into the item map as a string.
     */
    private int goodsNum;
    private DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * The map of the item last tapped; the response handler reads its count and prices, so a reply
     * is paired with whichever row was tapped most recently.
     */
    private HashMap<String, String> map;

    public StoreCartAdapter(Context mContext, String storeid) {
        this.mContext = mContext;
        this.store_id = storeid;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public ArrayList<HashMap<String, String>> getList() {
        return list;
    }

    public void setList(ArrayList<HashMap<String, String>> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    //执行回掉隐藏购物车界面
    public void setOnVisibleGoneListener(OnVisibleGoneListener onVisibleGoneListener) {
        this.onVisibleGoneListener = onVisibleGoneListener;
    }

    /**
     * 回调接口
     *
     */
    public interface OnVisibleGoneListener {
        public abstract void VisibleToGone(String msg);
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view stays empty instead of failing.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CartViewHolder holder = null;
        if (view == null) {
            holder = new CartViewHolder();
            view = mLayoutInflater.inflate(R.layout.adapter_storecart_view, null);
            holder.goodNumTv = (TextView) view.findViewById(R.id.goodNumTv);//商品数量
            holder.goodWeightTv = (TextView) view.findViewById(R.id.faststore_cart_weight_text);//商品份量
            holder.goodNameTv = (TextView) view.findViewById(R.id.goodNameTv);//商品名称
            holder.goodPriceTv = (TextView) view.findViewById(R.id.goodPriceTv);//商品价格
            holder.addImg = (ImageView) view.findViewById(R.id.addImg);//添加商品
            holder.subtractImg = (ImageView) view.findViewById(R.id.subtractImg);//减少商品
            holder.bottomView = view.findViewById(R.id.bottomView);
            view.setTag(holder);
        } else {
            holder = (CartViewHolder) view.getTag();
        }
        HashMap<String, String> map = list.get(i);
        double good_price = 0; //单品售卖价
        double totalPrice = 0; //总价

        if (map != null) {
            //购物车商品
            holder.goodNameTv.setText(map.get("goodName"));
            holder.goodNumTv.setText(map.get("goodNum"));
            // A goodNum that is not an integer string throws NumberFormatException here.
            int goodsNum = Integer.parseInt(map.get("goodNum"));
            // The discount price is used when goodType is "7" or "6" or isDiscount is "1";
            // otherwise shoppPrice is used. Example: goodType "6", discountPrice "9.5", goodNum
            // "3" gives 28.5.
            if (!TextUtils.equals(map.get("goodType"), "7") && !TextUtils.equals(map.get("goodType"), "6") && !TextUtils.equals(map.get("isDiscount"), "1")) {
                good_price = Double.parseDouble(map.get("shoppPrice"));

            } else {
                good_price = Double.parseDouble(map.get("discountPrice"));

            }
            totalPrice = goodsNum * good_price;
            //整数金额不显示小数部分
            String priceStr = df.format(totalPrice);
            // Example: shoppPrice "10" with count 2 formats as "20.00" and shows "￥20", while 28.5
            // formats as "28.50" and is shown in full.
            if (priceStr.endsWith(".00")) {
                holder.goodPriceTv.setText("￥" + priceStr.substring(0, priceStr.length() - 3));
            } else {
                holder.goodPriceTv.setText("￥" + priceStr);
            }
            holder.goodWeightTv.setText(map.get("goodWeight"));
        }

        //减少商品
        holder.subtractImg.setOnClickListener(new ClickListener(0, list.get(i)));

        //添加商品
        holder.addImg.setOnClickListener(new ClickListener(1, list.get(i)));
        // The divider below a row is hidden only for the last row, and it is set both ways so a
        // recycled view does not keep the previous state.
        if(i == (list.size() - 1)){
            holder.bottomView.setVisibility(View.GONE);
        }else {
            holder.bottomView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * 适配器控件
     *
     */
    class CartViewHolder {
        private TextView goodNumTv;
        private TextView goodNameTv;
        private TextView goodWeightTv;
        private TextView goodPriceTv;
        private ImageView addImg;
        private View bottomView;
        private ImageView subtractImg;
    }

    /**
     * 控件点击监听事件
     *
     */
    class ClickListener implements View.OnClickListener {
        private HashMap<String, String> map;
        private int type;

        public ClickListener(int type, HashMap<String, String> map) {
            this.type = type;
            this.map = map;
        }

        @Override
        public void onClick(View view) {
            // Publishes this row's map to the adapter so notifyShoppCarNum reports on it when the
            // reply arrives.
            StoreCartAdapter.this.map = this.map;
            goodsNum = Integer.parseInt(map.get("goodNum"));

            switch (type) {
                case 0:
                    // When DensityUtil.isFastDoubleClick reports true, the tap is ignored and
                    // neither the count nor the server changes.
                    if (!DensityUtil.isFastDoubleClick()) {
                        // The count never goes below zero: 1 becomes 0, but at 0 it stays 0 and
                        // the update request is still sent.
                        if(goodsNum >= 1){
                            goodsNum--;
                        }
                        // The map is changed before the request, so requestSubtractGoods reads the
                        // new count, for example "0" after one tap on a count of 1.
                        this.map.put("goodNum", goodsNum+"");
                        //调用减少商品接口
                        requestSubtractGoods(this.map);
                    }
                    break;
                // Adding raises goodNum here by one. The request always asks for one more unit.
                case 1:
                    if (!DensityUtil.isFastDoubleClick()) {
                        goodsNum++;
                        this.map.put("goodNum", goodsNum+"");
                        //调用添加商品接口
                        requestAddGoods(this.map);
                    }
                    break;
            }
        }
    }

    @Override
    public void handleResult(String resultValue, RequestCode requestCode) {
        //处理后台返回数据
        notifyShoppCarNum(resultValue);
    }

    @Override
    public void handleFailure(String msg, RequestCode callCode) {

    }

    /**
     * 处理加减商品后返回的购物车数据
     *
     * @param result
     */
    private void notifyShoppCarNum(String result) {
        JSONObject object = null;
        JSONObject infoJson = null, info = null;
        String allPrice = "";
        String packing_fee = "";
        String favorable_price = "";
        String price_difference = "";
        double original_price;
        String shopp_price = "";
        String discount_price = "";
        String goods_type = "";
        String is_discount = "";
        try {
            object = new JSONObject(result);
            // Only a reply whose rt is 1 notifies anyone; other replies are ignored without a
            // callback.
            if (object.optInt("rt") == 1) {
                infoJson = object.optJSONObject("data");
                info = infoJson.optJSONObject("subtraction_info");
                price_difference = info.optString("price_difference");
                favorable_price = info.optString("favorable_price");
                // original_price must parse as a double; a NumberFormatException from it is not
                // caught by the JSONException handler below.
                original_price = Double.parseDouble(info.optString("original_price"));
                packing_fee = info.optString("packing_fee");
                allPrice = infoJson.optString("cart_count");
                //执行回掉隐藏购物车界面
                if (onVisibleGoneListener != null) {
                    onVisibleGoneListener.VisibleToGone(result);
                }

                // The count comes from the shared map, already changed by the tap, not from the
                // server reply.
                int num = Integer.parseInt(map.get("goodNum"));
                shopp_price = map.get("shoppPrice");
                discount_price = map.get("discountPrice");
                goods_type = map.get("goodType");
                is_discount = map.get("isDiscount");

                //通过EventBus通知购物车数据变化
                EventBus.getDefault().post(new FirstEvent(allPrice, num, shopp_price, discount_price, goods_type, is_discount, packing_fee, original_price, price_difference, favorable_price, isAdd));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加商品接口
     *
     * @param map 商品map
     */
    private void requestAddGoods(HashMap<String, String> map) {
        String url = "https://api.shop.example/Soustore/Usercart/add_cart_new";
        AddGoodsHttp addgoods = new AddGoodsHttp(url, StoreCartAdapter.this, RequestCode.ADD_GOODS_CODE, mContext);
        addgoods.setGoods_id(map.get("goodId"));
        addgoods.setMod_id(map.get("modId"));
        addgoods.setSort_id(map.get("sortId"));
        addgoods.setAttr_id_str(map.get("attrId"));
        // The server gets a unit count of one rather than the new total, unlike the subtract
        // request, which sends the full new count.
        addgoods.setGoods_num("1");
        addgoods.setStore_id(store_id);
        addgoods.post();
    }

    /**
     * 减少商品接口
     *
     * @param map 商品map
     */
    private void requestSubtractGoods(HashMap<String, String> map) {
        String url = "https://api.shop.example/Soustore/Usercart/upd_cart_new";
        SubtractGoodsHttp subtractGoods = new SubtractGoodsHttp(url, StoreCartAdapter.this, RequestCode.SUBTRACT_GOODS_CODE, mContext);
        subtractGoods.setStore_id(store_id);
        subtractGoods.setGoods_id(map.get("goodId"));
        subtractGoods.setMod_id(map.get("modId"));
        subtractGoods.setAttr_id_str(map.get("attrId"));

        //购物车中只有一种商品且数量为0时type=2，相当于删除
        if (list.size() == 1) {
            if (map.get("goodNum").equals("0")) {
                subtractGoods.setType("2");
            } else {
                subtractGoods.setType("1");
                subtractGoods.setGoods_num(map.get("goodNum"));
            }
        } else { //其余情况type=1，相当于减少
            subtractGoods.setType("1");
            subtractGoods.setGoods_num(map.get("goodNum"));
        }
        subtractGoods.post();
    }
}
