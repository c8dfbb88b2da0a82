/*
 * Shows a three-column grid of store goods for the list type passed in the launching Intent, using
 * one of two adapters and one of two JSON shapes depending on whether type is "1". initView reads
 * the extras and builds the list, then initData requests page 1 and the cart count, and
 * handleResult routes each answer by its RequestCode. Pull-to-refresh resets page to 1 and
 * load-more increments it; getDataResult then either replaces the adapter's list or appends the
 * new page to it. Tapping an item's add button opens a StandardsPopup, whose result drives the
 * fly-to-cart animation and a cart-count broadcast through ListenerManager, which also calls this
 * activity back to update the badge or reload.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.MOtherGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.MyFavorableZoneMoreAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneMoreBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OtherGoodsBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.IListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.StoreShoppingCartActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.CartAnimalUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.StandardsPopup;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.view.wrapper.LoadMoreWrapper;
import com.prirolix.sousoustore.http.params.GoodsInfoDetialsHttp;
import com.prirolix.sousoustore.http.params.OtherGoodsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他商品显示页(共用)，直接根据传递的type值来显示
 * <p>
 * 这个界面显示的item数目大于等于12时才可以上拉加载，否则的话就隐藏加载更多
 */
public class OtherGoodsShowActivity extends BaseNewSuperActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener,
        IListener, MyFavorableZoneMoreAdapter.OnShowPopupListener, StandardsPopup.OnShoppCarAddListener,
        MOtherGoodsAdapter.OnShowPopupWindowListener {

    /**
     * Rebuilt on every getData call, so it only ever holds the latest goods request.
     */
    private OtherGoodsHttp mFastStoreShowDataHttp;
    private LinearLayout back_ll;
    private TextView title_tv;
    /**
     * Three columns, matching setGridLayout(3) and the three-column spacing decoration.
     */
    private GridLayoutManager manager;
    /**
     * Adapter used when type is anything other than "1"; it stays null on the type "1" path.
     */
    private MyFavorableZoneMoreAdapter mAdapter;
    private List<FavorableZoneMoreBean.DataBean.DiscountListBean> mFZList;
    /**
     * List handed to mAdapter. It is rebuilt for each response and, when page > 1, holds the
     * earlier items followed by the new page.
     */
    private List<FavorableZoneMoreBean.DataBean.DiscountListBean> mFavorableZoneList;

    private String title = "";
    /**
     * Page number sent with each goods request: 1 after a refresh, incremented by load-more.
     */
    private int page = 1;
    /**
     * List type from the Intent. "1" selects MOtherGoodsAdapter and InfoBean parsing; any other
     * value, including null, selects the discount adapter and DiscountListBean parsing.
     */
    private String type = "";
    private List<OtherGoodsBean.DataBean.InfoBean> list;
    private LoadMoreWrapper mLoadMoreWrapper;
    /**
     * Adapter used only when type is "1".
     */
    private MOtherGoodsAdapter adapter;
    /**
     * Holds only the items parsed from the latest response until they are merged with the
     * adapter's earlier pages.
     */
    private List<OtherGoodsBean.DataBean.InfoBean> dataList;
    private List<FavorableZoneMoreBean.DataBean.DiscountListBean> favorableZoneList;
    private RecyclerView mRecyclerView;
    @SuppressLint("StaticFieldLeak")
    private static TextView show_number_tv;
    private ImageView xuanfu_cart_image;// 悬浮小球

    /**
     * Last cart count written to the badge, parsed from a server or broadcast value.
     */
    private int num = 0;
    /**
     * Quantity chosen in the last popup add. It is shown on the flying animation and in the badge,
     * and stays empty until the first add.
     */
    private String goodsNum = "";

    private String sort_id;
    /**
     * When this is empty or null, getData falls back to the saved store id.
     */
    private String store_id;
    private RelativeLayout main_container;// 主容器

    // 选择规格的显示
    private StandardsPopup standardsPopup = null;
    /**
     * Add button of the item whose popup is open, used as the start point of the fly-to-cart
     * animation.
     */
    private ImageView addImg;

    /**
     * Set to the latest instance in initView so other code can reach this screen statically.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity mActivity = null;
    private PullLoadMoreRecyclerView other_goods_rc;

    /**
     * Layout for this screen; initView looks up its views by id.
     */
    @Override
    protected int setLayoutResouceId() {
        return R.layout.othergoodsshow_activity;
    }

    /**
     * A missing extra leaves the field null in place of its empty-string default. A null type then
     * takes the non-"1" path, and a null store_id falls back to the saved store id in getData.
     */
    private void getIntentData() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        sort_id = getIntent().getStringExtra("sort_id");
        store_id = getIntent().getStringExtra("store_id");
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        // Adds this instance to the shared Constant.activities list.
        Constant.activities.add(this);
        mActivity = this;
        // The extras must be read before initRcConifg, because it chooses the adapter from type.
        getIntentData();
        // Registering lets ListenerManager deliver cart-count and reload callbacks to this
        // activity; onDestroy unregisters it.
        ListenerManager.getInstance().registerListtener(this);
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        other_goods_rc = (PullLoadMoreRecyclerView) $(R.id.other_goods_rc);
        xuanfu_cart_image = (ImageView) $(R.id.xuanfu_cart_image);
        show_number_tv = (TextView) $(R.id.goods_show_number_tv);
        main_container = (RelativeLayout) $(R.id.main_container);
        // Needs the list view looked up on the line above.
        initRcConifg();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        title_tv.setText(title);
        // The goods request and the cart-count request are independent, and their answers reach
        // handleResult in whatever order the server replies.
        getData(1);
        getNumber();
    }

    /**
     * 初始化监听事件
     */
    @Override
    protected void initListener() {
        // Both clicks are handled by this activity's onClick, which switches on the view id.
        back_ll.setOnClickListener(this);
        xuanfu_cart_image.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ListenerManager from calling back into this destroyed screen.
        ListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * Configures the pull-to-refresh grid and attaches exactly one adapter, chosen by type, so
     * later code must use the matching adapter field.
     */
    private void initRcConifg() {
        mRecyclerView = other_goods_rc.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // The refresh indicator stays visible until the first goods response calls
        // setPullLoadMoreCompleted.
        other_goods_rc.setRefreshing(true);
        // 设置上拉刷新文字
        other_goods_rc.setFooterViewText("加载中");

        other_goods_rc.setGridLayout(3);
        manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        other_goods_rc.addItemDecoration(new GridSpacingItemDecoration(3, 1, false));
        other_goods_rc.setOnPullLoadMoreListener(this);
        // TextUtils.equals treats a null type as unequal to "1", which is consistent with the
        // "1".equals(type) check in getDataResult.
        if (!TextUtils.equals("1", type)) {
            mAdapter = new MyFavorableZoneMoreAdapter(context);
            other_goods_rc.setAdapter(mAdapter);
            mAdapter.setOnShowPopupListener(this);
        } else {
            adapter = new MOtherGoodsAdapter(context);
            adapter.setOnShowPopupWindowListener(this);
            other_goods_rc.setAdapter(adapter);
        }
    }

    /**
     * 加入购物车动画
     */
    public void addAnimal(View view) {
        final CartAnimalUtils animation = new CartAnimalUtils(this);
        animation.setText(goodsNum);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        animation.setStartPosition(new Point(location[0], location[1]));
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView();
        viewGroup.addView(animation);
        int[] location2 = new int[2];
        // The badge text is set to goodsNum before its position is read as the animation's end
        // point.
        show_number_tv.setText(goodsNum);
        show_number_tv.getLocationInWindow(location2);
        animation.setEndPosition(new Point(location2[0], location2[1]));
        animation.startBeizerAnimation();
    }

    /**
     * 根据位置返回item所占的列数
     */
    private int setSpanSize(int position, List<OtherGoodsBean.DataBean.InfoBean> infoBeans) {
        if (position >= 12) {
            if ("1".equals(type)) {
                return infoBeans.size() == position ? 3 : 1;
            } else {
                return favorableZoneList.size() == position ? 3 : 1;
            }
        } else {
            return 1;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                // 返回
                finish();
                break;
            case R.id.xuanfu_cart_image:
                // 悬浮小球
                Intent intent = new Intent(OtherGoodsShowActivity.this, StoreShoppingCartActivity.class);
                startActivity(intent);
                break;
        }
    }

    /*---------------------------------下拉刷新，上拉加载开始-----------------------------------------*/
    @Override
    public void onRVRefresh() {
        // Resetting page to 1 makes getDataResult replace the list instead of appending to it.
        page = 1;
        getData(page);
    }

    @Override
    public void onRVLoadMore() {
        // The page is incremented before the request, so getDataResult sees page > 1 and appends
        // the results.
        page++;
        getData(page);
    }

    /*---------------------------------下拉刷新，上拉加载结束-----------------------------------------*/

    // 改变购物车数量
    @SuppressLint("SetTextI18n")
    @Override
    public void notifyAllActivityNum(String changeNum) {
        // Any value other than "0" must be a decimal integer string for Integer.parseInt. A value
        // of "0" hides the badge with INVISIBLE, which keeps its layout space.
        if (!TextUtils.equals("0", changeNum)) {
            num = Integer.parseInt(changeNum);
            show_number_tv.setVisibility(View.VISIBLE);
            show_number_tv.setText(num + "");
        } else {
            show_number_tv.setVisibility(View.INVISIBLE);
        }
    }

    // 刷新数据
    @Override
    public void reStartData(int postion) {
        // Codes 4 and 6 both reload page 1 and the cart count. Any other code, for example 5, does
        // nothing.
        if (postion == 4) {
            page = 1;
            getData(page);
            getNumber();
        } else if (postion == 6) {
            page = 1;
            getData(page);
            getNumber();
        }
    }

    /**
     * No action is taken on this screen.
     */
    @Override
    public void startHandleListener(int position) {
    }

    @Override
    public void notifyAllActivity(int type, int src, int dest, int plusOrMinus) {

    }

    /**
     * 获取购物车数量
     */
    private void getNumber() {
        // The request is tagged USERGOODS_GET_GOODS_INFO, so handleResult sends its answer to
        // getNumberResult.
        GoodsInfoDetialsHttp http = new GoodsInfoDetialsHttp("https://www.store.example/Soustore/Usergoods/goods_detail_cart",
                this, RequestCode.USERGOODS_GET_GOODS_INFO, this);
        http.setType("0");
        http.post();
    }

    /**
     * 获取传递的数据
     *
     * @param page
     */
    private void getData(int page) {
        // Builds a fresh request tagged USERGOODS_RED_NET_INFO, so handleResult sends its answer
        // to getDataResult.
        mFastStoreShowDataHttp = new OtherGoodsHttp("https://www.store.example/Soustore/Usergoods/red_net_info",
                this, RequestCode.USERGOODS_RED_NET_INFO, this);
        // A store id from the Intent takes priority; otherwise the id saved in storeInfoSP is
        // used.
        if (!TextUtils.isEmpty(store_id)) {
            mFastStoreShowDataHttp.setStore_id(store_id);
        } else {
            mFastStoreShowDataHttp.setStore_id(storeInfoSP.getStoreId());
        }
        // The page is sent as a decimal string, so page 3 becomes "3".
        mFastStoreShowDataHttp.setPage(page + "");
        mFastStoreShowDataHttp.setType(type);
        mFastStoreShowDataHttp.post();
    }

    @Override
    public void handleResult(String response, RequestCode code) {
        // Dispatches each answer by its request code; answers with any other code are ignored.
        if (RequestCode.USERGOODS_RED_NET_INFO.equals(code)) {
            getDataResult(response);
        } else if (RequestCode.USERGOODS_GET_GOODS_INFO.equals(code)) {
            getNumberResult(response);
        } else if (RequestCode.ADD_GOODS_CODE.equals(code)) {
            getAddOrSubtractResult(response);
        }
    }

    /**
     * 添加商品到购物车
     */
    private void getAddOrSubtractResult(String response) {
        // Closes the spec popup, then reads data.cart_count, plays the fly-to-cart animation from
        // addImg and broadcasts the count through ListenerManager.
        try {
            if (standardsPopup != null && standardsPopup.isShowing()) {
                standardsPopup.dismiss();
                // Clearing the reference means a later call skips the dismiss.
                standardsPopup = null;
            }
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("data");
            String cartNum = data.optString("cart_count");
            // addImg must already have been set by showPopupWindow, which records the tapped
            // button.
            addAnimal(addImg);
            ListenerManager.getInstance().sendBroadCastAllNum(cartNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests cause no change on this screen.
     */
    @Override
    public void handleFailure(String response, RequestCode code) {

    }

    /**
     * 获取商品数量
     */
    @SuppressLint("SetTextI18n")
    private void getNumberResult(String response) {
        // Shows the badge only for a positive count, so "3" shows 3. Zero or an empty value leaves
        // the badge unchanged, unlike notifyAllActivityNum, which hides it on "0".
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONObject data = jsonObject.optJSONObject("data");
            String cartNum = data.optString("cart_count");
            if (!TextUtils.isEmpty(cartNum) && Integer.parseInt(cartNum) > 0) {
                num = Integer.parseInt(cartNum);
                show_number_tv.setVisibility(View.VISIBLE);
                show_number_tv.setText(num + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses one page of goods from data.info into beans for the active adapter and updates the
     * badge from data.cart_num. Both paths turn each weight_info entry into a HashMap under the
     * keys modId, goodsWeight, goodsNumber, marketPrice, shopPrice, sell_num and isSelect, which
     * StandardsPopup.specGroups later reads. The server's goods_num is stored under goodsNumber,
     * and its sell_num is stored under sell_num.
     */
    private void getDataResult(String returnResult) {
        // New lists are created for every response, so earlier pages survive only in the adapter's
        // own list.
        dataList = new ArrayList<>();
        favorableZoneList = new ArrayList<>();
        mFavorableZoneList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(returnResult);
            JSONObject data = jsonObject.optJSONObject("data");
            // 购物车数量
            String cartNum = data.optString("cart_num");
            // The badge is hidden when cart_num is empty or is "0" after trimming, so " 0 " hides
            // it and "5" shows 5.
            if (!TextUtils.equals("0", cartNum.trim()) && !TextUtils.isEmpty(cartNum)) {
                show_number_tv.setVisibility(View.VISIBLE);
                show_number_tv.setText(cartNum);
            } else {
                show_number_tv.setVisibility(View.INVISIBLE);
            }
            JSONArray info = data.optJSONArray("info");
            if ("1".equals(type)) {
                // Builds InfoBeans for MOtherGoodsAdapter.
                for (int i = 0; i < info.length(); i++) {
                    OtherGoodsBean.DataBean.InfoBean infoBean = new OtherGoodsBean.DataBean.InfoBean();
                    JSONObject infoObj = info.optJSONObject(i);
                    String goods_id = infoObj.optString("goods_id");
                    String goods_name = infoObj.optString("goods_name");
                    String goods_img = infoObj.optString("goods_img");
                    String desc = infoObj.optString("goods_desc");
                    String icon = infoObj.optString("goods_icon");
                    String shop_price = infoObj.optString("shop_price");
                    String is_recomm = infoObj.optString("is_recomm");
                    String cart_num = infoObj.optString("cart_num");
                    String goods_weight = infoObj.optString("goods_weight");
                    JSONArray weight_info = infoObj.optJSONArray("weight_info");
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    // Each spec entry becomes a map; a goods item with no entries gets an empty
                    // spec list.
                    if (weight_info.length() > 0) {
                        for (int j = 0; j < weight_info.length(); j++) {
                            HashMap<String, Object> map = new HashMap<>(16);
                            // 默认
                            boolean isSelect = false;
                            // Only the first spec entry starts selected.
                            if (j == 0) {
                                isSelect = true;
                            }
                            JSONObject obj = weight_info.optJSONObject(j);
                            String mod_id = obj.optString("mod_id");
                            String weight = obj.optString("goods_weight");
                            String sell_num = obj.optString("goods_num");
                            String market_price = obj.optString("market_price");
                            String shop = obj.optString("shop_price");
                            String selledNum = obj.optString("sell_num");
                            map.put("modId", mod_id);
                            map.put("goodsWeight", weight);
                            map.put("goodsNumber", sell_num);
                            map.put("marketPrice", market_price);
                            map.put("shopPrice", shop);
                            map.put("sell_num", selledNum);
                            map.put("isSelect", isSelect);
                            list.add(map);
                        }
                    }

                    infoBean.setGoods_id(goods_id);
                    infoBean.setGoods_name(goods_name);
                    infoBean.setGoods_img(goods_img);
                    infoBean.setGoods_desc(desc);
                    infoBean.setGoods_icon(icon);
                    infoBean.setShop_price(shop_price);
                    infoBean.setIs_recomm(is_recomm);
                    infoBean.setCart_num(cart_num);
                    // The store id comes from the Intent field, not from the item, unlike the
                    // discount path, which reads each item's own store_id.
                    infoBean.setStore_id(store_id);
                    infoBean.setGoods_type(type);
                    infoBean.setGoods_weight(goods_weight);
                    infoBean.setList(list);
                    dataList.add(infoBean);
                }

                // Load-more is enabled only for a full page: 12 entries enable it and 11 disable
                // it, treating the short page as the last one.
                if (info.length() < 12) {
                    other_goods_rc.setPushRefreshEnable(false);
                } else if (info.length() >= 12) {
                    other_goods_rc.setPushRefreshEnable(true);
                }
                // Ends both the refresh and the load-more indicators.
                other_goods_rc.setPullLoadMoreCompleted();   //刷新完成

                if (page > 1) {
                    // 已加载的商品在前，新一页的商品在后
                    List<OtherGoodsBean.DataBean.InfoBean> newList = dataList;
                    // The adapter's current items are copied into a new list ahead of the new
                    // page, so 12 shown plus 5 new gives setList a 17-item list.
                    dataList = new ArrayList<>(adapter.getList());
                    dataList.addAll(newList);
                    adapter.setList(dataList);
                } else {
                    // Page 1 replaces whatever the adapter held, and sort_id is passed only on
                    // this first page.
                    adapter.setSort_id(sort_id);
                    mFavorableZoneList.addAll(favorableZoneList);
                    adapter.setList(dataList);
                }
            } else {
                // Builds DiscountListBeans for MyFavorableZoneMoreAdapter.
                for (int i = 0; i < info.length(); i++) {
                    FavorableZoneMoreBean.DataBean.DiscountListBean discountListBean = new FavorableZoneMoreBean.DataBean.DiscountListBean();
                    JSONObject object = info.optJSONObject(i);
                    String goods_id = object.optString("goods_id");
                    String goods_name = object.optString("goods_name");
                    String goods_desc = object.optString("goods_desc");
                    String goods_icon = object.optString("goods_icon");
                    String goods_img = object.optString("goods_img");
                    String goods_num = object.optString("goods_num");
                    String goods_weight = object.optString("goods_weight");
                    String shop_price = object.optString("shop_price");
                    String discount_price = object.optString("discount_price");
                    String is_discount = object.optString("is_discount");
                    String limit_num = object.optString("limit_num");
                    // This local variable shadows the field, so each bean carries the item's own
                    // store id.
                    String store_id = object.optString("store_id");
                    String cart_num = object.optString("cart_num");
                    JSONArray weight_info = object.optJSONArray("weight_info");
                    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                    if (weight_info.length() > 0) {
                        for (int j = 0; j < weight_info.length(); j++) {
                            HashMap<String, Object> map = new HashMap<>(16);
                            // 默认第一个选中
                            boolean isSelect = j == 0;
                            JSONObject obj = weight_info.optJSONObject(j);
                            String mod_id = obj.optString("mod_id");
                            String weight = obj.optString("goods_weight");
                            String sell_num = obj.optString("goods_num");
                            String market_price = obj.optString("market_price");
                            String shop = obj.optString("shop_price");
                            String selledNum = obj.optString("sell_num");
                            map.put("modId", mod_id);
                            map.put("goodsWeight", weight);
                            map.put("goodsNumber", sell_num);
                            map.put("marketPrice", market_price);
                            map.put("shopPrice", shop);
                            map.put("sell_num", selledNum);
                            map.put("isSelect", isSelect);
                            list.add(map);
                        }
                    }
                    discountListBean.setGoods_id(goods_id);
                    discountListBean.setGoods_name(goods_name);
                    discountListBean.setCart_num(cart_num);
                    discountListBean.setGoods_desc(goods_desc);
                    discountListBean.setGoods_icon(goods_icon);
                    discountListBean.setGoods_img(goods_img);
                    discountListBean.setGoods_num(goods_num);
                    discountListBean.setGoods_weight(goods_weight);
                    discountListBean.setShop_price(shop_price);
                    discountListBean.setIs_discount(is_discount);
                    discountListBean.setDiscount_price(discount_price);
                    discountListBean.setLimit_num(limit_num);
                    discountListBean.setStore_id(store_id);
                    discountListBean.setGoods_type(type);
                    discountListBean.setList(list);
                    // 其他商品添加到临时列表
                    favorableZoneList.add(discountListBean);
                }
                // Uses the same 12-entry threshold as the type "1" path.
                if (info.length() < 12) {
                    other_goods_rc.setPushRefreshEnable(false);
                } else if (info.length() >= 12) {
                    other_goods_rc.setPushRefreshEnable(true);
                }
                other_goods_rc.setPullLoadMoreCompleted();   //刷新完成
                if (page > 1) {
                    // 加载其它的商品
                    mFavorableZoneList.addAll(mAdapter.getList());
                    mFavorableZoneList.addAll(favorableZoneList);
                    mAdapter.setList(mFavorableZoneList);
                } else {
                    // Page 1 shows only this response's items, and sort_id is passed only here.
                    mFavorableZoneList.addAll(favorableZoneList);
                    mAdapter.setSort_id(sort_id);
                    // 设置数据
                    mAdapter.setList(mFavorableZoneList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Packs the item's id, name, discount fields and spec groups into the map that StandardsPopup
     * reads, then shows the popup at the bottom of main_container. The store id is taken from
     * storeInfoSP here, whereas the InfoBean overload uses the bean's store id.
     */
    @Override
    public void showPopupWindow(FavorableZoneMoreBean.DataBean.DiscountListBean discountListBean, ImageView addImage) {
        // Recorded so that getAddOrSubtractResult can start the animation from this button.
        this.addImg = addImage;
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("goodId", discountListBean.getGoods_id());
        map.put("goodName", discountListBean.getGoods_name());
        // 是不是特价
        map.put("isDiscount", discountListBean.getIs_discount());
        // 限购数量
        map.put("limitNum", discountListBean.getLimit_num());
        map.put("isDiscount", discountListBean.getIs_discount());
        map.put("discountPrice", discountListBean.getDiscount_price());
        // specGroups converts the weight_info maps built in getDataResult.
        map.put("list", StandardsPopup.specGroups(discountListBean.getList()));
        map.put("storeId", storeInfoSP.getStoreId());
        // Replaces any earlier popup reference; the add result comes back through addGoods.
        standardsPopup = new StandardsPopup(this, map,
                0, null);
        // 购物车添加监听
        standardsPopup.setOnShoppCarAddListener(this);
        // 显示在底部
        standardsPopup.showAtLocation(main_container, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void showPopupWindow(OtherGoodsBean.DataBean.InfoBean infoBean, ImageView addImage) {
        this.addImg = addImage;
        HashMap<String, Object> map = new HashMap<>(16);
        map.put("goodId", infoBean.getGoods_id());
        map.put("goodName", infoBean.getGoods_name());
        // 是不是特价
        map.put("isDiscount", infoBean.getIs_discount());
        // 限购数量
        map.put("limitNum", infoBean.getLimit_num());
        map.put("discountPrice", infoBean.getDiscount_price());
        map.put("list", StandardsPopup.specGroups(infoBean.getList()));
        // This is the Intent's store_id, which getDataResult copied into each bean.
        map.put("storeId", infoBean.getStore_id());
        standardsPopup = new StandardsPopup(this, map,
                0, null);
        // 购物车添加监听
        standardsPopup.setOnShoppCarAddListener(this);
        // 显示在底部
        standardsPopup.showAtLocation(main_container, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 添加商品到购物车
     */
    @Override
    public void addGoods(String result, View addImage, String price, String number, String modId,
                         String attrId, String weight, boolean isChange) {
        // The popup has already added the goods; its answer is shown as this page's own add
        // answer would be. The number is kept for the fly-to-cart animation and badge.
        this.goodsNum = number;
        // Must run after goodsNum is updated, because the animation it starts reads goodsNum
        // immediately.
        getAddOrSubtractResult(result);
    }
}
