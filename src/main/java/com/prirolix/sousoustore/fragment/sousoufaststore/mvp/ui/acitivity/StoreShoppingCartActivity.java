/*
 * Runs the store shopping cart screen. It loads the cart for the current store through the
 * presenter, parses the JSON reply into per-store groups of valid goods plus a flat list of
 * invalid goods, and shows each in its own RecyclerView. The checked goods give a running total,
 * which is compared with the delivery start price to label the checkout button. Edit mode swaps
 * checkout for delete, and both deleting and clearing send the comma-joined goodsIds and modIds
 * collected beforehand. Most methods share the isChecked, isEdit and goodsSumMoney fields, so each
 * flag must be set before the reload or parse that reads it.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.GoodsDetialsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SearchGoodActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ShoppingCartAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.WasteGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.ShoppCartPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ShoppCartView;
import com.prirolix.sousoustore.http.params.RefreshStoreHttp;
import com.prirolix.sousoustore.http.params.SaveErrorLogHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.PullDownElasticImp;
import com.prirolix.sousoustore.view.PullDownScrollView;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the adapter's check and quantity callback, the pull-to-refresh listener and the
 * presenter's view. List changes, refreshes and network replies therefore all come back to this
 * one instance.
 */
public class StoreShoppingCartActivity extends BaseNewSuperActivity implements ShoppingCartAdapter.OnRefreshOrderListener, PullDownScrollView.RefreshListener, ShoppCartView {

    private static final int LOGIN_REQUEST_CODE = 5;//登录请求
    private static final int SUREORDERACTIVITY_REQUEST_CODE = 6;//确认订单请求

    private TextView centerTv;                //标题
    private LinearLayout backLinear;          //返回
    private TextView editTv;                  //编辑
    private Button strollBtn;                 // 去逛逛
    private RelativeLayout not_order_rl;     //空商品列表布局
    private PullDownScrollView refreshScrollView;
    private LinearLayout wasteGoodsll;
    private RecyclerView recyclerView;      //失效商品列表
    private Button clearGoodsBtn;           //清空失效商品列表
    private RecyclerView shoppListView;      //有效商品列表
    private ImageView allCheck;             //全选按钮
    private Button deleteBtn;               //删除按钮
    private TextView goodMmoneyTv;         //商品总金额
    private LinearLayout allCheckll;        //全选布局
    private RelativeLayout bottomRel;       //全选和总金额和删除父布局
    private Button getMoneyBtn;             //去结算按钮
    private LinearLayout allGoodsMoneyll;     //所有商品总金额布局(方便设置显示/隐藏)
    private View bottomView;

    private ShoppCartPresenterImpl mShoppCartPresenterImpl;//购物车presenter
    /**
     * Holds the rows the adapter shows. showListView clears it when pageNumber is 0 and then
     * appends the newly parsed stores. refreshGoodsCheked reads its store-level check flags.
     */
    private ArrayList<GoodsStoreInfoModel> oldGoodsCarList = new ArrayList<>();//有效商品列表
    private ArrayList<GoodsStoreInfoModel> newGoodsCarList;//本次解析出的有效商品列表
    private ArrayList<GoodsInfoModel> goodsList;
    /**
     * Rebuilt by filterListChecked on each checkout tap and passed to the order screen. If it
     * holds more than two stores, checkout is blocked.
     */
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList = new ArrayList<>();//要购买的商品列表
    /**
     * Filled by the parser with every item whose status is not "1". filterGoodsId reads its ids to
     * clear them.
     */
    private ArrayList<GoodsInfoModel> wasteGoodsCarList = new ArrayList<>();//失效商品列表
    private WasteGoodsAdapter wasteGoodsAdapter;        //失效商品适配器
    private ShoppingCartAdapter shoppingCarAdapter;      //有效商品适配器
    private Dialog deleteDialog;
    /**
     * Comma-joined ids sent with the type "2" delete request. changeGoodsPrice fills them from
     * checked goods, and filterGoodsId fills them from invalid goods. Each keeps its previous
     * value when its source yields no ids.
     */
    private String modIds = "";
    private String goodsIds = "";
    private TextView sure_btn;       //提示框确定按钮
    private TextView alertContent;  //提示框内容
    private TextView cancel_btn;     //提示框取消
    /**
     * Summed in filterListChecked for checked type "5" goods as (shop price − discount price) ×
     * quantity. For example, 5.00 and 3.50 with quantity 2 give 3.00.
     */
    private double specialMoney = 0;    //特价商品优惠的金额
    private double goodsSumMoney = 0;//商品总金额金额
    private int goodsTypeNum = 0;  //商品种类
    private boolean isEdit = false;       //是否编辑状态
    /**
     * Serves both as the select-all state and as the check state given to every newly parsed item
     * and store, so set it before reloading.
     */
    private boolean isChecked = false;    //是否全部选中
    private int pageNumber;   //加载数量页码

    /**
     * A whole-number threshold. The stored string is truncated by the cast in initData, so "19.9"
     * becomes 19. The cart reply, by contrast, must carry an integer string, because it goes
     * through Integer.parseInt.
     */
    private int least_price;//配送起步价
    /**
     * Formats amounts to two decimals, so 7.5 becomes "7.50".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");


    public static Activity mActivity;
    private LocationClient baduduManager;
    public String city = "";
    public String district = "";//地区
    public double latitude;
    public double longitude;
    /**
     * Counts fixes with invalid coordinates over the screen's lifetime. This class only increments
     * it and never resets it.
     */
    private int Locationerror;   //百度定位失败次数

    @Override
    protected int setLayoutResouceId() {
        // A user who is not logged in is sent to login while the layout id is still being
        // returned. The result comes back in onActivityResult with LOGIN_REQUEST_CODE.
        if (!infoEntity.getIsLogin()) {
            startActivityForResult(new Intent(context, LoginActivity.class).putExtra("intentTag", "StoreShoppingCartActivity"), LOGIN_REQUEST_CODE);
        }
        return R.layout.shoppingcart_fragment;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        // Publishes this instance in a static field, so other classes can reach the open cart
        // screen.
        mActivity = this;
        centerTv = (TextView) $(R.id.title_tv);
        backLinear = (LinearLayout) $(R.id.back_ll);
        editTv = (TextView) $(R.id.tv_right);
        bottomView = (View) $(R.id.bottomView);

        editTv.setText("编辑");
        centerTv.setText("购物车");
        editTv.setTextColor(getResources().getColor(R.color.home_await_text));
        strollBtn = (Button) $(R.id.stroll_btn);
        not_order_rl = (RelativeLayout) $(R.id.not_order_rl);
        refreshScrollView = (PullDownScrollView) $(R.id.refreshScrollView);
        refreshScrollView.setPullDownElastic(new PullDownElasticImp(context));
        refreshScrollView.setRefreshTips("下拉刷新", "松开刷新数据", "正在刷新...");

        wasteGoodsll = (LinearLayout) $(R.id.waste_goods_ll);
        recyclerView = (RecyclerView) $(R.id.recyclerView);
        clearGoodsBtn = (Button) $(R.id.clear_goods_btn);
        shoppListView = (RecyclerView) $(R.id.shoppListView);
        allCheck = (ImageView) $(R.id.all_check);
        deleteBtn = (Button) $(R.id.delete_btn);
        goodMmoneyTv = (TextView) $(R.id.allgoods_money_tv);
        allCheckll = (LinearLayout) $(R.id.all_check_ll);
        bottomRel = (RelativeLayout) $(R.id.delete_rel);
        getMoneyBtn = (Button) $(R.id.get_money_btn);
        allGoodsMoneyll = (LinearLayout) $(R.id.allgoods_money_ll);

    }

    @Override
    protected void initData() {
        // The screen starts with everything selected, so the parser marks every valid item as
        // checked and adds it to the total.
        isChecked = true;
        allCheck.setImageResource(R.drawable.press_check_icon);
        isEdit = false;
        editTv.setText("编辑");

        pageNumber = 0;
        // An empty stored value leaves least_price at its previous value, which is 0 on first run.
        if (!TextUtils.isEmpty(storeInfoSP.getLeastPrice()))
            least_price = (int) Double.parseDouble(storeInfoSP.getLeastPrice());

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shoppListView.setLayoutManager(new LinearLayoutManager(context));
        wasteGoodsAdapter = new WasteGoodsAdapter(context);
        recyclerView.setAdapter(wasteGoodsAdapter);
        shoppingCarAdapter = new ShoppingCartAdapter(StoreShoppingCartActivity.this);
        shoppListView.setAdapter(shoppingCarAdapter);

        mShoppCartPresenterImpl = new ShoppCartPresenterImpl(context, this);
        if (infoEntity.getIsLogin()) {
            // The cart is fetched only for a logged-in user. After login, onActivityResult runs
            // this method again.
            reuqestShoppGoods();
        }
    }

    /**
     * 数据请求
     */
    private void reuqestShoppGoods() {
        // Type "1" asks for the cart list, and the reply arrives in showListView. When offline,
        // only a toast is shown and the current list stays as it is.
        if (NetworkDetector(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");    //1初始化购物车列表2删除商品
            map.put("pageNumber", pageNumber + "");//page当前页
            //店铺id
            map.put("storeId", storeInfoSP.getStoreId());
            //请求商品列表数据
            mShoppCartPresenterImpl.requestShoppGoods(map);
        } else {
            cToast.toastShow(context, "当前网络不佳,稍后再试!");
        }
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        editTv.setOnClickListener(this);
        strollBtn.setOnClickListener(this);
        allCheckll.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        getMoneyBtn.setOnClickListener(this);
        clearGoodsBtn.setOnClickListener(this);
        editTv.setOnClickListener(this);
        // Pull-down gestures call onRefresh on this instance.
        refreshScrollView.setRefreshListener(this);
        //商品勾选或数量变化时回调
        shoppingCarAdapter.setOnRefreshOrderListener(this);
    }

    /**
     * 定位开始
     */
    private void startBaidu() {
        // The client and its options are built once and reused, so later calls only restart it.
        if (baduduManager == null) {
            baduduManager = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true); // 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // The client could repeat every 15 seconds, but the listener stops it after the first
            // result, so each start yields one fix.
            option.setScanSpan(15000); //定位间隔(毫秒)
            option.setIsNeedAddress(true);//获取当前位置地址，若要获取则必须为"true"
            option.setIsNeedLocationDescribe(false);    //是否需要位置描述信息
            option.setIsNeedLocationPoiList(true); //可选，是否需要周边POI信息，默认为不需要，即参数为false
            option.setProdName("storeapp");
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();
    }

    /*** 定位监听器 */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            //城市
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
                // Only a non-null city is stored in guideEntity. A null city just empties the
                // local field.
                guideEntity.SetCity(city);
            }
            //地区
            if (location.getDistrict() != null) {
                district = location.getDistrict();
            }

            //定位的维度和经度
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Valid coordinates lead to the nearby-store check. Its reply, through handleResult,
            // opens the order screen.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {
                requestStoreId();  //判断附近的店和当前的店是否一致
            } else {
                // For example, the first three failed fixes each show the toast, and the third
                // also posts an error log. From the fourth failure on, nothing is shown.
                Locationerror++;
                if (Locationerror == 3) {
                    requestError(); //第三次定位失败时保存记录
                }
                if (Locationerror < 4) {
                    cToast.toastShow(context, "定位失败,请打开定位权限");
                }
            }
            // Stopping after every result, whether valid or not, means a new checkout tap is
            // needed to locate again.
            stopLocation();
        }
    };

    /**
     * 停止位置服务
     */
    public void stopLocation() {
        // Requires that startBaidu has already created the client.
        baduduManager.stop();
    }

    /**
     * 判断附近的店和当前的店是否一致数据请求
     */
    private void requestStoreId() {
        // The reply arrives in handleResult with NEAR_STORE_ID_CODE, because this activity is
        // passed as the callback.
        RefreshStoreHttp http = new RefreshStoreHttp("https://api.shop.example/Store/Index/check_nearby_store", StoreShoppingCartActivity.this, RequestCode.NEAR_STORE_ID_CODE, context);
        http.setLatitude(latitude + "");
        http.setLongitude(longitude + "");
        http.setStore_id(storeInfoSP.getStoreId());
        http.post();
    }

    /**
     * 定位失败请求接口保存记录
     */
    private void requestError() {
        // Logs the device model and OS release together with the last coordinates. handleResult
        // takes no action on its reply code.
        SaveErrorLogHttp http = new SaveErrorLogHttp("https://api.shop.example/Frontserver/Public/save_error_log", StoreShoppingCartActivity.this, RequestCode.SAVE_ERROR_LOG, context);
        http.setUser_type("1");
        http.setSystem_info(Build.MODEL + "/" + Build.VERSION.RELEASE);
        http.setError_type("1");
        http.setError_desc("latitude:" + latitude + ",lontitude：" + longitude);
        http.post();
    }

    /**
     * 是否库存不足
     */
    private boolean isLack;

    /**
     * 过滤要买的商品和当前的商家
     */
    private void filterListChecked() {
        // Resets the derived checkout values before walking the adapter's rows, so repeated
        // checkout taps start from zero.
        specialMoney = 0;
        isLack = false;
        buyGoodsCarList.clear();
        // Works directly on the adapter's own store models. Each store's goods list is replaced by
        // only its checked items. Stores left with at least one item go into buyGoodsCarList.
        ArrayList<GoodsStoreInfoModel> dataList = shoppingCarAdapter.getList();
        for (int i = 0; i < dataList.size(); i++) {
            GoodsStoreInfoModel infoModel = dataList.get(i);
            ArrayList<GoodsInfoModel> list = infoModel.getList();
            ArrayList<GoodsInfoModel> infoList = new ArrayList<>();
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    GoodsInfoModel goodsInfoModel = list.get(j);
                    int goods_num = Integer.parseInt(goodsInfoModel.getGoods_num());
                    int goods_sum = Integer.parseInt(goodsInfoModel.getGoods_sum());
                    if (goodsInfoModel.isChecked()) {
                        // The stock and savings checks apply only to goods types "0" and "5";
                        // other checked types are collected without them. For example,
                        // getGoods_num 4 against getGoods_sum 3 sets isLack.
                        if (TextUtils.equals(goodsInfoModel.getGoods_type(), "0") || TextUtils.equals(goodsInfoModel.getGoods_type(), "5")) {
                            if (goods_num > goods_sum) {
                                isLack = true;
                            }
                            if (TextUtils.equals(goodsInfoModel.getGoods_type(), "5")) {
                                double sellPrice = Double.parseDouble(goodsInfoModel.getDiscount_price());
                                double goodsPrice = Double.parseDouble(goodsInfoModel.getShop_price());
                                // Savings use getGoods_num as the quantity, which is the same
                                // value changeGoodsPrice multiplies by.
                                specialMoney += (goodsPrice - sellPrice) * Integer.parseInt(goodsInfoModel.getGoods_num());
                            }
                        }
                        infoList.add(goodsInfoModel);
                    }
                }
                infoModel.setList(infoList);
            }
            // A store whose list was already empty is skipped, and so is one whose items were all
            // unchecked.
            if (infoModel.getList().size() > 0) {
                buyGoodsCarList.add(infoModel);
            }
        }
    }

    /**
     * 全选或全不选适配器
     */
    private void notifyAdapterData(boolean isChecked) {

        // Sets the same flag on each store and each of its goods, then redraws the whole list.
        // Totals are not touched here, so callers follow with changeGoodsPrice.
        if (shoppingCarAdapter != null) {
            ArrayList<GoodsStoreInfoModel> lists = shoppingCarAdapter.getList();
            for (int i = 0; i < lists.size(); i++) {
                GoodsStoreInfoModel infoModel = lists.get(i);
                infoModel.setChecked(isChecked);
                ArrayList<GoodsInfoModel> list = infoModel.getList();

                for (int j = 0; j < list.size(); j++) {
                    GoodsInfoModel goodsModel = list.get(j);
                    goodsModel.setChecked(isChecked);
                }
            }
            shoppingCarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 解析商品返回json
     *
     * @param result
     * @return
     */
    private ArrayList<GoodsStoreInfoModel> parserShoppCarResult(String result) {
        try {
            // The total is rebuilt from scratch by this parse. It stays at 0 when the reply yields
            // nothing.
            goodsSumMoney = 0;
            JSONObject obj = new JSONObject(result);
            // Returns null when rt is not 1, when data is absent, when cart_info is empty, or on a
            // JSONException. showListView treats null like an empty list.
            if (obj.optInt("rt") == 1) {
                // The invalid list is cleared only on a successful reply, so other replies leave
                // the earlier invalid goods in place.
                wasteGoodsCarList.clear();
                ArrayList<GoodsStoreInfoModel> newGoodsModel = new ArrayList<>();
                if (obj.has("data")) {    //商品数据列表
                    JSONObject dataObj = obj.optJSONObject("data");
                    if (!TextUtils.isEmpty(dataObj.optString("least_price"))) {
                        // A present least_price replaces the current one. Either way the value is
                        // written back to storeInfoSP, so the next initData starts from it.
                        least_price = Integer.parseInt(dataObj.optString("least_price"));
                    }
                    storeInfoSP.setLeastPrice(least_price + "");
                    JSONArray cartArray = dataObj.optJSONArray("cart_info"); //购物车列表
                    // A non-empty cart first resets the bottom bar to checkout mode. The
                    // edit-state block below then adjusts it for each store.
                    if (cartArray.length() > 0) {
                        deleteBtn.setVisibility(View.GONE);
                        getMoneyBtn.setVisibility(View.VISIBLE);
                        allGoodsMoneyll.setVisibility(View.VISIBLE);
                        refreshScrollView.setVisibility(View.VISIBLE);
                        bottomRel.setVisibility(View.VISIBLE);
                        not_order_rl.setVisibility(View.GONE);
                        for (int i = 0; i < cartArray.length(); i++) {  //循环商家信息
                            JSONObject cartObj = cartArray.optJSONObject(i);
                            String driver_name = cartObj.optString("driver_name");   //商家名字
                            String store_id = cartObj.optString("store_id");         //商家id
                            // A fresh list is made per store. After the loop, the field holds the
                            // last store's valid goods.
                            goodsList = new ArrayList<>();
                            if (cartObj.has("list")) {
                                JSONArray goodsArray = cartObj.optJSONArray("list");
                                if (goodsArray.length() > 0) {
                                    for (int j = 0; j < goodsArray.length(); j++) {
                                        JSONObject goodsObj = goodsArray.optJSONObject(j);
                                        String cart_id = goodsObj.optString("cart_id");        //购物车id
                                        String mod_id = goodsObj.optString("mod_id");         //商品活动id
                                        String sort_id = goodsObj.optString("sort_id");         //商品sortid
                                        String goods_type = goodsObj.optString("goods_type");  //商品类型
                                        String goods_id = goodsObj.optString("goods_id");     //商品id
                                        String num = goodsObj.optString("num");              //购物车商品数量
                                        String goods_num = goodsObj.optString("goods_num"); //商品库存
                                        String status = goodsObj.optString("status");        //是否失效
                                        String goods_name = goodsObj.optString("goods_name"); //商品名称
                                        String goods_weight = goodsObj.optString("goods_weight");//商品包装
                                        String goods_desc = goodsObj.optString("goods_desc"); //商品描述
                                        String goods_icon = goodsObj.optString("goods_icon");  //商品路径
                                        String shop_price = goodsObj.optString("shop_price");//商品单价
                                        String discount_price = goodsObj.optString("discount_price");  //商品售价
                                        String is_discount = goodsObj.optString("is_discount");  //是否打折  1代表打折，0代表正常计算
                                        String limit_num = goodsObj.optString("limit_num"); //商品上限数量
                                        String goods_status_desc = goodsObj.optString("goods_status_desc");//无效商品显示文案
                                        // num is the cart quantity used for the total, while
                                        // goods_num is the stock that travels in the model. Both
                                        // prices are parsed for invalid goods too.
                                        int intNum = Integer.parseInt(num);
                                        double goodsPrice = Double.parseDouble(shop_price);
                                        double sellPrice = Double.parseDouble(discount_price);
                                        // Status "1" marks a valid item. Its price counts only
                                        // outside edit mode with select-all on. Discounted goods
                                        // and type "5" goods use discount_price; the rest use
                                        // shop_price. For example, 3 × 2.50 discounted plus 2 ×
                                        // 4.00 regular gives 15.50.
                                        if (TextUtils.equals(status, "1")) {
                                            if (!isEdit) {
                                                if (isChecked) {
                                                    if (TextUtils.equals(is_discount, "1") || TextUtils.equals(goods_type, "5")) {
                                                        goodsSumMoney += intNum * sellPrice;   //商品售价
                                                    } else {
                                                        goodsSumMoney += intNum * goodsPrice;   //商品原价
                                                    }
                                                }
                                            }
                                            goodsList.add(new GoodsInfoModel(store_id, isChecked, cart_id, goods_id, goods_name, goods_desc,
                                                    goods_icon, num, goods_num, goods_weight, shop_price, status, goods_status_desc, discount_price
                                                    , is_discount, limit_num, sort_id, goods_type, mod_id));
                                        } else {
                                            // Invalid goods use the shorter constructor, which has
                                            // no store, discount, limit, sort or type fields.
                                            wasteGoodsCarList.add(new GoodsInfoModel(isChecked, cart_id, goods_id, goods_name, goods_desc,
                                                    goods_icon, num, goods_num, goods_weight, shop_price, status, goods_status_desc,mod_id));
                                        }
                                    }
                                }

                                // Runs for each store that has a list key, so the bottom bar ends
                                // up showing the running total as of the last such store.
                                if (!isEdit) {
                                    editTv.setText("编辑");
                                    deleteBtn.setVisibility(View.GONE);
                                    getMoneyBtn.setVisibility(View.VISIBLE);
                                    allGoodsMoneyll.setVisibility(View.VISIBLE);
                                    if (isChecked) {
                                        goodMmoneyTv.setText(df.format(goodsSumMoney));
                                    } else {
                                        goodMmoneyTv.setText("0.0");
                                    }
                                    // For example, with least_price 20 and a total of 15.50, the
                                    // button turns grey and reads the remaining 4.50. At 20.00 or
                                    // more it becomes the orange checkout button.
                                    if (goodsSumMoney < least_price) {
                                        getMoneyBtn.setTextSize(12);
                                        getMoneyBtn.setText("还差￥" + df.format(least_price - goodsSumMoney) + "起送");
                                        getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                                    } else {
                                        getMoneyBtn.setTextSize(16);
                                        getMoneyBtn.setText("去结算");
                                        getMoneyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    editTv.setText("完成");
                                    deleteBtn.setVisibility(View.VISIBLE);
                                    getMoneyBtn.setVisibility(View.GONE);
                                    allGoodsMoneyll.setVisibility(View.GONE);
                                }

                                if (isChecked) {
                                    allCheck.setImageResource(R.drawable.press_check_icon);
                                } else {
                                    allCheck.setImageResource(R.drawable.normal_check_icon);
                                }
                            }
                            if (goodsList.size() > 0) {
                                newGoodsModel.add(new GoodsStoreInfoModel(store_id, driver_name, isChecked, goodsList));
                            }

                            // Evaluated inside the store loop, so the final visibility depends on
                            // the invalid goods and the valid stores gathered up to the last
                            // iteration.
                            if (wasteGoodsCarList.size() > 0 && newGoodsModel.size() > 0) {
                                bottomView.setVisibility(View.VISIBLE);
                            } else {
                                bottomView.setVisibility(View.GONE);
                            }
                        }
                        return newGoodsModel;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 刷新列表  数量加一  数量减一
     */
    @Override
    public void refreshOrderStatus() {
        // The adapter calls this when a check or a quantity changes. The select-all icon is
        // recomputed before the total.
        isLack = false;
        //刷新商品选中的状态
        refreshGoodsCheked();
        changeGoodsPrice();
    }


    /**
     * 函数说明   刷新商品选中状态
     *
     */
    private void refreshGoodsCheked() {
        if (shoppingCarAdapter != null) {
            int lastNum = 0;   //商品选中的个数
            // Select-all is on only when every store in oldGoodsCarList is checked. lastNum
            // reaches the list size only if no store was unchecked, and any unchecked store forces
            // the flag off. For example, checked, checked, unchecked gives false. An empty list
            // leaves the flag as it was.
            for (int j = 0; j < oldGoodsCarList.size(); j++) {
                //判断商品选中的个数
                GoodsStoreInfoModel carListInfo = oldGoodsCarList.get(j);
                if (carListInfo.isChecked()) {
                    lastNum++;
                    if (lastNum == oldGoodsCarList.size()) {
                        isChecked = true;
                    }
                } else {
                    isChecked = false;
                }
            }
            if (isChecked) {
                allCheck.setImageResource(R.drawable.press_check_icon);
            } else {
                allCheck.setImageResource(R.drawable.normal_check_icon);
            }
        }
    }

    /**
     * 刷新商品列表
     */
    @Override
    public void refreshGoodsPrice() {
        // Adapter callback that recomputes the totals without touching the select-all state.
        changeGoodsPrice();
    }

    /**
     * 全部删除商品  刷新购物车
     */
    @Override
    public void VisibilityEmptyView() {
        // Adapter callback that reloads the cart from the server once its goods are gone.
        reuqestShoppGoods();
    }

    /**
     * 根据商品类型算出价格
     */
    private void changeGoodsPrice() {
        if (shoppingCarAdapter != null) {
            // Walks every checked item in the adapter. For each one it adds price × quantity,
            // counts it in goodsTypeNum, and collects its goods and mod ids. The ids feed the
            // delete request, and the count feeds the delete prompt.
            StringBuffer goodsBuffer = new StringBuffer();   //商品id
            StringBuffer modBuffer = new StringBuffer();     //活动id
            goodsSumMoney = 0;
            goodsTypeNum = 0;
            ArrayList<GoodsStoreInfoModel> shoppLists = shoppingCarAdapter.getList();
            for (int i = 0; i < shoppLists.size(); i++) {
                GoodsStoreInfoModel infoModel = shoppLists.get(i);
                ArrayList<GoodsInfoModel> goodsInfoList = infoModel.getList();
                if (goodsInfoList.size() > 0) {
                    for (int j = 0; j < goodsInfoList.size(); j++) {
                        GoodsInfoModel infoModel1 = goodsInfoList.get(j);
                        String goods_num = infoModel1.getGoods_num();
                        double goods_big_sale_price = Double.parseDouble(infoModel1.getDiscount_price());
                        String goods_big_price = infoModel1.getShop_price();
                        // getGoods_num is taken as the quantity. It and both prices are parsed for
                        // unchecked items too.
                        int goodNum = Integer.parseInt(goods_num);
                        double goodsPrice = Double.parseDouble(goods_big_price);
                        if (infoModel1.isChecked()) {
                            if (TextUtils.equals(infoModel1.getIs_discount(), "1") || TextUtils.equals(infoModel1.getGoods_type(), "5")) {
                                goodsSumMoney += goodNum * goods_big_sale_price;
                            } else {
                                goodsSumMoney += goodNum * goodsPrice;
                            }
                            goodsTypeNum += 1;
                            goodsBuffer.append(goodsInfoList.get(j).getGoods_id() + ",");
                            modBuffer.append(goodsInfoList.get(j).getMod_id() + ",");
                        }
                    }
                }
            }
            if (goodsBuffer.length() > 0) {
                // Drops the trailing comma, so "12,15," becomes "12,15".
                goodsIds = goodsBuffer.deleteCharAt(goodsBuffer.length() - 1).toString();
            }
            if (modBuffer.length() > 0) {
                modIds = modBuffer.deleteCharAt(modBuffer.length() - 1).toString();
            }
            if (goodsSumMoney > 0) {
                goodMmoneyTv.setText(df.format(goodsSumMoney));
            } else {
                // A zero total prints as "0.0" rather than in the two-decimal form.
                goodMmoneyTv.setText(goodsSumMoney + "");
            }
            if (goodsSumMoney < least_price) {
                getMoneyBtn.setTextSize(12);
                getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                // With nothing checked, the label shows the full start price, such as ￥20起送.
                // Otherwise it shows the shortfall.
                if (goodsSumMoney != 0) {
                    getMoneyBtn.setText("还差￥" + df.format(least_price - goodsSumMoney) + "起送");
                } else {
                    getMoneyBtn.setText("￥" + least_price + "起送");
                }
            } else {
                getMoneyBtn.setTextSize(16);
                getMoneyBtn.setText("去结算");
                getMoneyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
            }
        }
    }

    /**
     * Shares one Dialog with the other prompts and inflates a fresh layout each time. Both buttons
     * route to onClick, where sure_btn sends the delete request with the current goodsIds and
     * modIds. Passing true asks about the goodsTypeNum checked kinds; passing false asks about
     * clearing the invalid goods.
     */
    public void showWarmDialog(boolean isdelete) {

        if (deleteDialog == null) {
            deleteDialog = new Dialog(context, R.style.dialog);
        }

        View deleteView = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(deleteView);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        // The width is 80% of the screen, for example 864 px on a 1080 px screen.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8); // 宽度
        lp.dimAmount = 0.5f; // 背景变暗程度
        deleteDialog.show();
        sure_btn = deleteView.findViewById(R.id.sure_btn);    //确定按钮
        sure_btn.setText("确定");
        cancel_btn = deleteView.findViewById(R.id.cancle_btn);   //取消按钮
        cancel_btn.setText("取消");

        alertContent = deleteView.findViewById(R.id.alert_content);  //提示框内容
        if (isdelete) {
            alertContent.setText("确定要删除这" + goodsTypeNum + "种商品吗？");
        } else {
            alertContent.setText("确定清空失效宝贝？");
        }
        cancel_btn.setOnClickListener(StoreShoppingCartActivity.this);
        sure_btn.setOnClickListener(StoreShoppingCartActivity.this);
    }


    /**
     * 店铺未营业提示框
     * @param text
     */
    public void showWarmDialog(String text) {

        // The store-closed prompt uses the same layout, but its buttons get their own listeners
        // instead of going through onClick. Confirm opens the open-store web page, and cancel
        // posts FirstEvent "0".
        if (deleteDialog == null) {
            deleteDialog = new Dialog(context, R.style.dialog);
        }

        View deleteView = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(deleteView);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8); // 宽度
        lp.dimAmount = 0.5f; // 背景变暗程度
        deleteDialog.show();
        sure_btn = deleteView.findViewById(R.id.sure_btn);    //确定按钮
        sure_btn.setText("我要开店");
        cancel_btn = deleteView.findViewById(R.id.cancle_btn);   //取消按钮
        cancel_btn.setText("返回首页");

        alertContent = deleteView.findViewById(R.id.alert_content);  //提示框内容
        alertContent.setText(text);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回首页
                EventBus.getDefault().post(new FirstEvent("0"));
                deleteDialog.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, BannerActivityWebview.class).putExtra("url", Constant.OPEN_STORE_URL));
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 所选商家不能超过两家的提示信息
     */
    private void AlertDialog() {
        // Uses a layout whose OK button id, btnDialogOk, makes onClick dismiss the dialog and
        // reload the cart.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(context, R.style.dialog);
        }
        View deleteView = getLayoutInflater().inflate(R.layout.dialog_alert1, null);
        deleteDialog.setContentView(deleteView);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8); // 宽度
        lp.dimAmount = 0.5f; // 背景变暗程度
        deleteDialog.show();
        sure_btn = deleteView.findViewById(R.id.btnDialogOk);    //确定按钮
        alertContent = deleteView.findViewById(R.id.tvDialogContent);  //提示框内容
        alertContent.setText("所选商家不能超过2家");
        sure_btn.setOnClickListener(StoreShoppingCartActivity.this);
    }

    /**
     * 下拉刷新
     *
     * @param view
     */
    @Override
    public void onRefresh(PullDownScrollView view) {
        // Resets to the first page and to select-all, so the reparsed goods come back checked.
        // After 500 ms the request is sent and the header is closed without waiting for the reply.
        pageNumber = 0;
        isChecked = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新主界面接口
                reuqestShoppGoods();
                refreshScrollView.finishRefresh("");
            }
        }, 500);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Adapter cleanup runs on stop as well as in onDestroy.
        if (shoppingCarAdapter != null) {
            shoppingCarAdapter.OnDestroy();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shoppingCarAdapter != null)
            shoppingCarAdapter.OnDestroy();
        if (mShoppCartPresenterImpl != null)
            mShoppCartPresenterImpl.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll: //返回按钮
                finish();
                break;

            case R.id.tv_right: //顶部编辑

                // Entering edit mode clears select-all, so every item is unchecked before any
                // deletion. Leaving edit mode keeps the current flag and applies it to all goods
                // again.
                if (!isEdit) {
                    //编辑状态
                    isChecked = false;
                    allCheck.setImageResource(R.drawable.normal_check_icon);
                    editTv.setText("完成");
                    isEdit = true;
                    deleteBtn.setVisibility(View.VISIBLE);
                    getMoneyBtn.setVisibility(View.GONE);
                    allGoodsMoneyll.setVisibility(View.GONE);
                } else {
                    editTv.setText("编辑");
                    isEdit = false;
                    deleteBtn.setVisibility(View.GONE);
                    getMoneyBtn.setVisibility(View.VISIBLE);
                    allGoodsMoneyll.setVisibility(View.VISIBLE);
                }
                //全选或全不选
                notifyAdapterData(isChecked);
                //根据商品类型算出价格
                changeGoodsPrice();
                break;
            case R.id.stroll_btn: //去逛逛
                // Closes the goods detail, search and other-goods screens that still exist. It
                // posts FirstEvent "0" when either store screen's BOTTOM_HOME is 1.
                if (GoodsDetialsActivity.mActivity != null) {
                    GoodsDetialsActivity.finishActivty();
                }
                if (SearchGoodActivity.mActivity != null) {
                    SearchGoodActivity.mActivity.finish();
                }
                if (OtherGoodsShowActivity.mActivity != null) {
                    OtherGoodsShowActivity.mActivity.finish();
                }
                if (HomeFastStoreActivity.BOTTOM_HOME == 1 || ExampleStoreActivity.BOTTOM_HOME == 1) {
                    EventBus.getDefault().post(new FirstEvent("0"));
                }
                finish();
                break;
            case R.id.all_check_ll:  //全选
                // The label set in this branch is provisional. changeGoodsPrice below recomputes
                // the total and the label from the new check states.
                if (!isChecked) {
                    if (goodsSumMoney < least_price) {
                        getMoneyBtn.setTextSize(12);
                        getMoneyBtn.setText("还差￥" + df.format(least_price - goodsSumMoney) + "起送");
                        getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                    } else {
                        getMoneyBtn.setTextSize(16);
                        getMoneyBtn.setText("去结算");
                        getMoneyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
                    }
                    isChecked = true;
                    allCheck.setImageResource(R.drawable.press_check_icon);
                } else {
                    getMoneyBtn.setTextSize(14);
                    getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                    getMoneyBtn.setText("￥" + least_price + "起送");
                    isChecked = false;
                    allCheck.setImageResource(R.drawable.normal_check_icon);
                }
                //全选或全不选
                notifyAdapterData(isChecked);
                //根据商品类型算出价格
                changeGoodsPrice();

                break;
            case R.id.delete_btn:  //删除
                // isFastDoubleClick filters out rapid repeat taps. goodsTypeNum comes from the
                // last changeGoodsPrice run.
                if (!DensityUtil.isFastDoubleClick()) {
                    if (goodsTypeNum > 0) {
                        showWarmDialog(true);
                    } else {
                        cToast.toastShow(context, "您还没有选择商品哦");
                    }
                }
                break;
            case R.id.get_money_btn:  //去结算
                if (!DensityUtil.isFastDoubleClick()) {
                    // A hidden goods list means the last load returned no valid goods.
                    if (shoppListView.getVisibility() == View.VISIBLE) {
                        // A store status of "3" shows the store-closed prompt with the text held
                        // by HomeJsonResultUtils.
                        if (!TextUtils.isEmpty(storeInfoSP.getStoreStatus()) && TextUtils.equals(storeInfoSP.getStoreStatus(), "3")) { //店铺未营业
                            showWarmDialog(HomeJsonResultUtils.store_text);
                        } else {
                            //根据商品类型算出价格
                            changeGoodsPrice();
                            if (goodsTypeNum > 0) {
                                if (goodsSumMoney < least_price) {
                                    cToast.toastShow(context, getMoneyBtn.getText().toString().trim());
                                    return;
                                }
                                //过滤要买的商品和店铺
                                filterListChecked();
                                // The gates run in order: stock shortage first, then more than two
                                // stores, then the login-dependent path. Logged-in users go
                                // through location and the nearby-store check; others open the
                                // order screen directly.
                                if (isLack) {
                                    shoppingCarAdapter.AlertDialog();
                                } else {
                                    if (buyGoodsCarList.size() > 2) {
                                        AlertDialog();
                                    } else {
                                        if (infoEntity.getIsLogin()) {
                                            startBaidu();
                                        } else {
                                            Intent intent = new Intent(context, SureOrderActivity.class);
                                            intent.putExtra("isFast", false);
                                            intent.putExtra("list", buyGoodsCarList);
                                            intent.putExtra("goodsPrice", goodsSumMoney);
                                            intent.putExtra("specialMoney", specialMoney);
                                            startActivityForResult(intent, SUREORDERACTIVITY_REQUEST_CODE);
                                        }
                                    }
                                }
                            } else {
                                cToast.toastShow(context, "您还没有选择商品哦");
                            }
                        }
                    } else {
                        cToast.toastShow(context, "您还没有选择商品哦");
                    }
                }
                break;
            case R.id.clear_goods_btn:  //失效宝贝清理
                if (!DensityUtil.isFastDoubleClick()) {
                    //过滤商品id集合
                    filterGoodsId();
                    showWarmDialog(false);
                }
                break;
            case R.id.btnDialogOk: //商家数量提示框确定
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                // After the two-store warning, the cart is reloaded from the server.
                reuqestShoppGoods();
                break;
            case R.id.sure_btn: //确定删除
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                //请求商品删除数据
                HashMap<String, String> map = new HashMap<>();
                // Type "2" selects deletion. The same request serves both the checked-goods delete
                // and the invalid-goods clear, differing only in which ids were stored.
                map.put("type", "2");
                map.put("storeId", storeInfoSP.getStoreId());
                map.put("goodsIds", goodsIds);
                map.put("modIds", modIds);
                mShoppCartPresenterImpl.requestDeleteGoods(map);
                break;
            case R.id.cancle_btn:  //取消删除
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 在请求数据之前显示出加载进度
     */
    @Override
    public void showLoading() {
        mDialog.show();
    }

    /**
     * 在数据加载完成或请求失败时隐藏加载进度
     */
    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    /**
     * 显示商品列表
     *
     * @param result
     */
    @Override
    public void showListView(String result) {
        // Page 0 drops the old rows, so the new parse replaces the list rather than extending it.
        if (pageNumber == 0) {
            oldGoodsCarList.clear();
        }
        newGoodsCarList = parserShoppCarResult(result);
        // The edit button is offered only when valid goods exist. Otherwise the total label is
        // reset to "0.0".
        if (newGoodsCarList != null && newGoodsCarList.size() > 0) {
            editTv.setEnabled(true);
            editTv.setVisibility(View.VISIBLE);
            oldGoodsCarList.addAll(newGoodsCarList);
            shoppingCarAdapter.setList(oldGoodsCarList);
            shoppListView.setVisibility(View.VISIBLE);
        } else {
            editTv.setEnabled(false);
            editTv.setVisibility(View.GONE);
            goodMmoneyTv.setText("0.0");
            shoppListView.setVisibility(View.GONE);
        }

        // The invalid-goods section is shown only when the last successful parse found any.
        if (wasteGoodsCarList.size() > 0) { //失效商品部分数据
            wasteGoodsll.setVisibility(View.VISIBLE);
            wasteGoodsAdapter.setList(wasteGoodsCarList);
        } else {
            wasteGoodsll.setVisibility(View.GONE);
        }


        // The empty-cart panel appears only when neither valid nor invalid goods came back. With
        // only invalid goods, the list area stays visible for them.
        if (((newGoodsCarList == null || newGoodsCarList.size() == 0) && wasteGoodsCarList.size() == 0)) {      //商品数据列表无商品
            editTv.setVisibility(View.GONE);
            not_order_rl.setVisibility(View.VISIBLE);
            bottomRel.setVisibility(View.GONE);
            shoppListView.setVisibility(View.GONE);
            refreshScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新商品列表
     */
    @Override
    public void showDeleteBtn() {
        // Leaves edit mode with nothing selected before reloading, so the reparsed goods come back
        // unchecked and the total stays at 0.
        isEdit = false;
        isChecked = false;
        //请求数据
        reuqestShoppGoods();
    }

    /**
     * 判断附近的店和当前的店是否一致成功返回后跳转确认订单
     *
     * @param result
     */
    @Override
    public void handleResult(String result, RequestCode code) {
        // Only the nearby-store reply is acted on. It carries buyGoodsCarList and the totals from
        // the checkout tap that started location.
        if (RequestCode.NEAR_STORE_ID_CODE == code) {
            Intent intent = new Intent(context, SureOrderActivity.class);
            intent.putExtra("isFast", false);
            intent.putExtra("list", buyGoodsCarList);
            intent.putExtra("goodsPrice", goodsSumMoney);
            intent.putExtra("specialMoney", specialMoney);
            startActivityForResult(intent, SUREORDERACTIVITY_REQUEST_CODE);
        }
    }

    /**
     * 获取活动返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any return from login, whatever the result code, rebuilds the views, data and listeners.
        // initData loads the cart only if the user is now logged in.
        if (requestCode == LOGIN_REQUEST_CODE) { //登录请求码
            initView();
            initData();
            initListener();
        } else if (requestCode == SUREORDERACTIVITY_REQUEST_CODE) {    //确认订单页
            // Back from order confirmation, the cart is reloaded from the first page to reflect
            // the server's current cart.
            pageNumber = 0;
            reuqestShoppGoods();
        }
    }

    /**
     * 请求失败返回
     *
     * @param result
     * @param code
     */
    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * 过滤失效商品id集合
     */
    private void filterGoodsId() {
        // With no invalid goods, the ids keep their previous values. For example, invalid goods 7
        // and 9 give goodsIds "7,9".
        if (wasteGoodsCarList != null && wasteGoodsCarList.size() > 0) {
            StringBuffer buffers = new StringBuffer();
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < wasteGoodsCarList.size(); i++) {
                buffers.append(wasteGoodsCarList.get(i).getGoods_id() + ",");
                buffer.append(wasteGoodsCarList.get(i).getMod_id() + ",");
            }
            goodsIds = buffers.deleteCharAt(buffers.length() - 1).toString();
            modIds = buffer.deleteCharAt(buffer.length() - 1).toString();
        }
    }
}
