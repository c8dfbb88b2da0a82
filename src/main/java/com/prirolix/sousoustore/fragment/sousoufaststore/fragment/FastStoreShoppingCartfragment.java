/*
 * Shows the fast store's shopping cart. It fetches the cart from the server, splits each store's
 * items into buyable goods (status "1") and invalid goods, totals the checked goods against the
 * minimum order price, and drives checkout or deletion. Cart requests come from LoadingShoppCar,
 * pull-to-refresh or adapter callbacks, and their replies go to handleResult. There
 * parserShoppCarResult turns the reply into per-store lists for ShoppingCartAdapter and a flat
 * invalid list for WasteGoodsAdapter. The fields isChecked and isEdit are shared state: parsing
 * reads them to set each new item's check mark and to decide whether to sum prices, and
 * changeGoodsPrice later recomputes goodsSumMoney, goodsTypeNum and the id strings from the
 * adapter's current list. Checkout builds buyGoodsCarList with filterListChecked; when infoEntity
 * reports a login, one location result and a nearby-store request come before the order screen
 * opens.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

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
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.ExampleStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SureOrderActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.ShoppingCartAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.WasteGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.RefreshStoreHttp;
import com.prirolix.sousoustore.http.params.SaveErrorLogHttp;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.PullDownElasticImp;
import com.prirolix.sousoustore.view.PullDownScrollView;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.norraren.httpmodule.code.RequestCode;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速店自己的购物车
 * 包含可购买的商品和失效商品两部分
 */

public class FastStoreShoppingCartfragment extends BaseNewFragment implements ShoppingCartAdapter.OnRefreshOrderListener,
        PullDownScrollView.RefreshListener {

    /**
     * Accumulates parsed stores across pages; it is cleared only when pageNumber is 0, handed to
     * shoppingCarAdapter.setList after each non-empty reply, and read by refreshGoodsCheked to
     * sync the select-all icon.
     */
    private ArrayList<GoodsStoreInfoModel> oldGoodsCarList = new ArrayList<>();//商品的全部数据以店铺为单位
    /**
     * Result of the latest parse; null when the reply's rt is not 1, data or cart_info is missing
     * or empty, or JSON parsing fails.
     */
    private ArrayList<GoodsStoreInfoModel> newGoodsCarList;//商品的全部数据以店铺为单位
    /**
     * Rebuilt by filterListChecked on each checkout attempt and passed to SureOrderActivity as the
     * "list" extra.
     */
    private ArrayList<GoodsStoreInfoModel> buyGoodsCarList = new ArrayList<>();//用于购买的数据
    /**
     * Cleared and refilled only when a reply has rt 1; holds every item whose status is not "1",
     * across all stores, and filterGoodsId joins its ids for the clear-invalid request.
     */
    private ArrayList<GoodsInfoModel> wasteGoodsCarList = new ArrayList<>();//失效商品数据
    /**
     * Scratch list for the store being parsed; a new list is made per store, so each
     * GoodsStoreInfoModel keeps its own list.
     */
    private ArrayList<GoodsInfoModel> goodsList;
    /**
     * 编辑按钮
     */
    private TextView editTv;
    private TextView centerTv;
    private RecyclerView shoppListView;
    private Button clearGoodsBtn;
    private RecyclerView recyclerView;
    private ImageView allCheck;
    private RelativeLayout bottomRel;
    private LinearLayout wasteGoodsll;
    private RelativeLayout not_order_rl;
    private Button strollBtn;
    private PullDownScrollView refreshScrollView;
    private Button deleteBtn;
    private Button getMoneyBtn;
    private TextView goodMmoneyTv;
    private LinearLayout allCheckll;
    private View bottomView;
    private LinearLayout allGoodsMoneyll;
    private ShoppingCartAdapter shoppingCarAdapter;
    private WasteGoodsAdapter wasteGoodsAdapter;
    /**
     * Whole-number minimum order amount, first taken from storeInfoSP in initData and then
     * replaced by each cart reply; every button label compares goodsSumMoney against it.
     */
    private int least_price;//起送价格
    /**
     * Comma-joined ids sent by requestSubtractGoods, e.g. "12,15". changeGoodsPrice fills them
     * from checked goods and filterGoodsId from invalid goods, so the confirm button deletes
     * whichever set was written last.
     */
    private String modIds = "";
    private String goodsIds = "";
    /**
     * Running total of checked valid goods, using the discount price when is_discount is "1".
     */
    private double goodsSumMoney = 0;//商品总价
    /**
     * Counts checked goods lines, not quantities: 3 units of one item count as 1. Delete is
     * allowed only when it is above 0.
     */
    private int goodsTypeNum = 0;//选中商品的种数
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    private SubtractGoodsHttp mSubtractGoodsHttp;
    /**
     * In edit mode the delete button replaces the checkout button and total, and parsing skips
     * summing prices.
     */
    private boolean isEdit = false;
    /**
     * Select-all state; parsing also copies it onto every freshly parsed item and store, so it
     * decides whether a reloaded cart starts all checked or all unchecked.
     */
    private boolean isChecked = false;//全选状态
    /**
     * One Dialog instance reused by AlertDialog and both showWarmDialog overloads; each call
     * replaces its content view.
     */
    private Dialog deleteDialog;
    private TextView alertContent;
    private TextView cancel_btn;
    private TextView sure_btn;
    /**
     * Sent as the page number; the shown code only ever sets it to 0, which makes handleResult
     * discard the earlier stores.
     */
    private int pageNumber;
    /**
     * Set by filterListChecked when a checked item of goods_type "0" asks for more than goods_sum;
     * checkout then shows the adapter's dialog instead of continuing.
     */
    private boolean isLack;
    public String city = "";//定位城市
    public String district = "";//定位区县
    /**
     * Two decimal places with at least one integer digit, e.g. 7.5 becomes "7.50" and 0.456
     * becomes "0.46".
     */
    private DecimalFormat df = new DecimalFormat("#0.00");
    private LocationClient baduduManager;
    public double latitude;
    public double longitude;//定位的位置
    /**
     * Counts location results whose coordinates fail DataUtils.isLongitudeAndLatitude; it drives
     * when the error log is uploaded and when the toast appears.
     */
    private int Locationerror;

    /**
     * Looks up every view the other methods use, sets the fixed title, edit label and pull-down
     * tip texts, and hides the back_ll control.
     */
    @Override
    protected void initView() {
        centerTv = (TextView) $(R.id.title_tv);
        editTv = (TextView) $(R.id.tv_right);
        bottomView = $(R.id.bottomView);
        editTv.setText("编辑");
        centerTv.setText("购物车");
        editTv.setTextColor(getResources().getColor(R.color.home_await_text));
        strollBtn = (Button) $(R.id.stroll_btn);
        not_order_rl = (RelativeLayout) $(R.id.not_order_rl);
        refreshScrollView = (PullDownScrollView) $(R.id.refreshScrollView);
        refreshScrollView.setPullDownElastic(new PullDownElasticImp(getActivity()));
        refreshScrollView.setRefreshTips(
                "下拉刷新",
                "松开刷新数据",
                "正在刷新..."
        );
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
        $(R.id.back_ll).setVisibility(View.GONE);
    }

    /**
     * The client, its options and the listener are set up only on the first call, so later
     * checkouts reuse them and the listener is registered once. Every call starts the client
     * again. Because the listener calls stopLocation after each result, the 15 s scan interval
     * does not produce a second handled result.
     */
    private void startBaidu() {
        if (baduduManager == null) {
            baduduManager = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
            option.setOpenGps(true);
            option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
            option.setScanSpan(15 * 1000); // 设置发起定位请求的间隔时间为15000ms
            option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(false); // 返回的定位结果不包含地址描述
            option.setIsNeedLocationPoiList(true); // 返回的定位结果包含周边poi信息列表
            option.setProdName("shopdemo");
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();
    }

    /**
     * Receives each location result, records city, district and coordinates, then either asks the
     * server for the nearby store or counts a failure. The client is stopped in every case.
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append(location.getAddrStr());
            }
            // A null city clears city and leaves guideEntity untouched; a null district keeps the
            // previous district value.
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
                guideEntity.SetCity(city);
            }
            if (location.getDistrict() != null)
                district = location.getDistrict();
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Valid coordinates lead to requestStoreId, and its reply is what opens the order
            // screen.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {
                requestStoreId();

            } else {
                // Example: the first and second failures show only the toast, the third uploads an
                // error log and shows the toast, and the fourth and later are silent.
                Locationerror++;
                if (Locationerror == 3) {
                    requestError();
                }
                if (Locationerror < 4) {
                    cToast.toastShow(getActivity(), "定位失败,请打开定位权限");
                }
            }
            // Stopping here pairs each start() from a checkout tap with one handled result.
            stopLocation();
        }
    };
    /**
     * Relies on baduduManager being non-null; it is called only from the listener, which is
     * registered after the client is created.
     */
    public void stopLocation() {
        baduduManager.stop();
    }

    /**
     * Sends the current coordinates and the stored store id. The NEAR_STORE_ID_CODE branch of
     * handleResult then opens SureOrderActivity with buyGoodsCarList and goodsSumMoney without
     * reading the reply body.
     */
    private void requestStoreId() {
        RefreshStoreHttp refreshStoreHttp=new RefreshStoreHttp("https://www.shop.example/Soustore/Index/check_nearby_store",this, RequestCode.NEAR_STORE_ID_CODE,getActivity());
        refreshStoreHttp.setLatitude(latitude+"");
        refreshStoreHttp.setLongitude(longitude+"");
        refreshStoreHttp.setStore_id(storeInfoSP.getStoreId());
        refreshStoreHttp.post();
    }

    // 上传定位错误
    private void requestError() {
        // The system info is the device model and OS release joined by a slash, e.g. model "X1" on
        // release "9" gives "X1/9"; the description carries both coordinates.
        SaveErrorLogHttp saveErrorLogHttp = new SaveErrorLogHttp("https://www.shop.example/Frontserver/Public/save_error_log", this, RequestCode.SAVE_ERROR_LOG, getActivity());
        saveErrorLogHttp.setUser_type("1");
        saveErrorLogHttp.setSystem_info(Build.MODEL + "/" + Build.VERSION.RELEASE);
        saveErrorLogHttp.setError_type("1");
        saveErrorLogHttp.setError_desc("latitude:" + latitude + ",lontitude：" + longitude);
        saveErrorLogHttp.post();
    }

    /**
     * Public entry for loading the cart. Select-all is set on and edit mode off before requesting,
     * so the parse marks every valid item checked and sums them all. With no network, only a toast
     * is shown.
     */
    public void LoadingShoppCar(){
        if (NetworkDetector(getActivity())) {
            isChecked=true;
            allCheck.setImageResource(R.drawable.press_check_icon);
            isEdit=false;
            editTv.setText("编辑");
            pageNumber=0;
            requestShoppingGoods();
        }else{
            cToast.toastShow(getActivity(), "当前网络不佳,稍后再试!");
        }
    }

    @Override
    protected void delayLoad() {
        super.delayLoad();
        if (!isReady || !isVisible) {
            return;
        }
    }

    /**
     * 查询自己的商品列表
     */
    private void requestShoppingGoods() {
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://www.shop.example/Soustore/Usercart/get_cart_list_new", this, RequestCode.SHOPPING_GOODS_LIST_CODE, getActivity());
        mShoppingGoodsHttp.setType("1");
        mShoppingGoodsHttp.setPageNum(pageNumber + "");
        mShoppingGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        mShoppingGoodsHttp.post();

    }

    /**
     * Posts type "2" with the joined goodsIds and modIds, so those must be filled first: by
     * changeGoodsPrice for checked goods or by filterGoodsId for invalid goods. The reply is
     * handled in the SUBTRACT_GOODS_CODE branch.
     */
    private void requestSubtractGoods() {
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.shop.example/Soustore/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, getActivity());
        mSubtractGoodsHttp.setType("2");
        mSubtractGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        mSubtractGoodsHttp.setGoods_id(goodsIds);
        mSubtractGoodsHttp.setMod_id(modIds);
        mSubtractGoodsHttp.post();

    }

    @Override
    protected void initData(){
        // The stored value may be a decimal and is truncated toward zero, e.g. "19.9" becomes 19;
        // a non-numeric string would throw NumberFormatException, since only emptiness is checked.
        if (!TextUtils.isEmpty(storeInfoSP.getLeastPrice())) {
            least_price = (int) Double.parseDouble(storeInfoSP.getLeastPrice());
        }
        // Both adapters are created here; initListener calls
        // shoppingCarAdapter.setOnRefreshOrderListener, so this must run before it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        shoppListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wasteGoodsAdapter = new WasteGoodsAdapter(getActivity());
        recyclerView.setAdapter(wasteGoodsAdapter);
        shoppingCarAdapter = new ShoppingCartAdapter(getActivity());
        shoppListView.setAdapter(shoppingCarAdapter);
    }

    @Override
    protected void initListener() {
        // The fragment is the click handler for these buttons; AlertDialog and
        // showWarmDialog(boolean) also route their dialog buttons to onClick.
        editTv.setOnClickListener(this);
        strollBtn.setOnClickListener(this);
        allCheckll.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        getMoneyBtn.setOnClickListener(this);
        clearGoodsBtn.setOnClickListener(this);
        editTv.setOnClickListener(this);
        refreshScrollView.setRefreshListener(this);
        shoppingCarAdapter.setOnRefreshOrderListener(this);
    }

    /**
     * Dispatches by view id; besides the screen buttons, it handles sure_btn, cancle_btn and
     * btnDialogOk from the dialogs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {//正常商品全选按钮
            case R.id.all_check_ll://全选
                if (!isChecked) {//点击全选
                    // This label uses the total from before the items are re-marked;
                    // changeGoodsPrice below recomputes it and sets the final text. Example:
                    // minimum 20 and total 12.5 give "还差￥7.50起送".
                    if (goodsSumMoney < least_price) {
                        getMoneyBtn.setTextSize(12);
                        getMoneyBtn.setText("还差￥" + df.format((least_price - goodsSumMoney)) + "起送");
                        getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                    } else {
                        getMoneyBtn.setTextSize(16);
                        getMoneyBtn.setText("去结算");
                        getMoneyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
                    }
                    isChecked = true;
                    allCheck.setImageResource(R.drawable.press_check_icon);
                } else {//全选按钮点击取消
                    // Turning select-all off shows the full minimum, e.g. "￥20起送", before
                    // changeGoodsPrice recomputes it.
                    getMoneyBtn.setTextSize(14);
                    getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                    getMoneyBtn.setText("￥" + least_price + "起送");
                    isChecked = false;
                    allCheck.setImageResource(R.drawable.normal_check_icon);
                }
                // Items are marked first because changeGoodsPrice sums only items whose isChecked
                // is true.
                notifyAdapterData(isChecked);
                changeGoodsPrice();
                break;
            case R.id.tv_right:
                // Entering edit mode clears select-all, and the notifyAdapterData call below
                // unchecks every item, so deletion starts with nothing chosen. Leaving edit mode
                // pushes the current select-all state onto every item.
                if (!isEdit) {
                    isChecked=false;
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
                notifyAdapterData(isChecked);
                changeGoodsPrice();
                break;
            case R.id.stroll_btn://去逛逛
                // Broadcasts 5 and switches the host's bottom tab to 0. The cast follows
                // HomeJsonResultUtils.isExampleStore, so the hosting activity must be of the
                // matching type or a ClassCastException is thrown.
                if (!DensityUtil.isFastDoubleClick()) {
                    ListenerManager.getInstance().sendBroadCastReStartData(5);
                    if(!HomeJsonResultUtils.isExampleStore){
                        HomeFastStoreActivity.BOTTOM_HOME=0;
                        ((HomeFastStoreActivity) getActivity()).changeBottomUi(0);
                    }else{
                        ExampleStoreActivity.BOTTOM_HOME=0;
                        ((ExampleStoreActivity) getActivity()).changeBottomUi(0);
                    }
                }
                break;
            case R.id.delete_btn:
                if (!DensityUtil.isFastDoubleClick()) {
                    // goodsTypeNum comes from the last changeGoodsPrice run; the confirm dialog's
                    // text shows the same count.
                    if (goodsTypeNum > 0) {
                        showWarmDialog(true);
                    } else {
                        cToast.toastShow(getActivity(),"您还没有选择商品哦");
                    }
                }
                break;
            case R.id.clear_goods_btn://清空失效宝贝
                if (!DensityUtil.isFastDoubleClick()) {
                    // Fills goodsIds and modIds with the invalid goods before the dialog appears,
                    // so its confirm button sends those ids.
                    filterGoodsId();
                    showWarmDialog(false);
                }
                break;
            case R.id.cancle_btn:
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                break;
            case R.id.get_money_btn:
                // Checkout passes, in order: the goods list must be visible, a store status of "3"
                // shows the open-store dialog, at least one item must be checked, the total must
                // reach the minimum, no shortage may be flagged, and at most two stores may be
                // involved. Only then does the order screen open, directly or after a location
                // result.
                if (!DensityUtil.isFastDoubleClick()) {
                    if (shoppListView.getVisibility() != View.VISIBLE) {
                        cToast.toastShow(getActivity(),"您还没有选择商品哦");
                    } else {
                        if (!TextUtils.isEmpty(storeInfoSP.getStoreStatus())){
                            if(TextUtils.equals(storeInfoSP.getStoreStatus(),"3")){
                                showWarmDialog(HomeJsonResultUtils.store_text);
                                return;
                            }
                        }
                        // Recomputed here so goodsTypeNum, goodsSumMoney and the button text match
                        // the adapter's current check marks.
                        changeGoodsPrice();
                        if (goodsTypeNum > 0) {
                            if (goodsSumMoney < least_price) {
                                    // The toast repeats the button text that changeGoodsPrice just
                                    // set, i.e. the shortfall message.
                                    cToast.toastShow(getActivity(),getMoneyBtn.getText().toString().trim());
                            } else {
                                // Builds buyGoodsCarList and sets isLack in one pass, so isLack is
                                // current when read below.
                                filterListChecked();
                                if(isLack){
                                    shoppingCarAdapter.AlertDialog();
                                }else{
                                    // buyGoodsCarList holds one entry per store that has a checked
                                    // item, so more than two stores shows the limit dialog. Its OK
                                    // button reloads the cart.
                                    if(buyGoodsCarList.size()>2){
                                        AlertDialog();
                                    }else{
                                        // With a login, the order screen opens only after a valid
                                        // location result and the nearby-store reply; otherwise it
                                        // opens at once with the same three extras.
                                        if(infoEntity.getIsLogin()){
                                            startBaidu();
                                        }else{
                                            Intent intent = new Intent(getActivity(), SureOrderActivity.class);
                                            intent.putExtra("isFast", false);
                                            intent.putExtra("list", buyGoodsCarList);
                                            intent.putExtra("goodsPrice", goodsSumMoney);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            }
                        } else {
                            cToast.toastShow(getActivity(),"您还没有选择商品哦");
                        }
                    }

                }
                break;
            case R.id.sure_btn:
                // Confirm button of the delete and clear-invalid dialog; it sends whatever ids are
                // currently held.
                requestSubtractGoods();
                break;
            case R.id.btnDialogOk:
                // OK button of the store-limit dialog: the cart is reloaded with the current
                // select-all and edit flags.
                if (deleteDialog != null) {
                    deleteDialog.dismiss();
                }
                requestShoppingGoods();
                break;
        }
    }

    /**
     * 拼接失效商品的ID
     */
    private void filterGoodsId() {
        // Joins the ids with commas and drops the trailing comma, e.g. ids 7 and 9 give "7,9". An
        // empty invalid list leaves both strings as they were.
        if (wasteGoodsCarList != null && wasteGoodsCarList.size() > 0) {
            StringBuffer goodsIdBuffer = new StringBuffer();
            StringBuffer modIdBuffer = new StringBuffer();
            for (int i = 0; i < wasteGoodsCarList.size(); i++) {
                goodsIdBuffer.append(wasteGoodsCarList.get(i).getGoods_id() + ",");
                modIdBuffer.append(wasteGoodsCarList.get(i).getMod_id() + ",");
            }
            goodsIds = goodsIdBuffer.deleteCharAt(goodsIdBuffer.length() - 1).toString();
            modIds = modIdBuffer.deleteCharAt(modIdBuffer.length() - 1).toString();
        }
    }

    /**
     * 提示所选商家不能超过2家
     */
    private void AlertDialog() {
        // Reuses deleteDialog with the dialog_alert1 layout. It writes 80% of the screen width and
        // a 0.5 dim into the window's layout params and routes btnDialogOk to onClick.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog);
        }
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.dialog_alert1, null);
        deleteDialog.setContentView(dialog);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(getActivity());
        int alertDialogWidth = (int) (width * 0.8);
        lp.width = alertDialogWidth;
        lp.dimAmount = 0.5f;
        deleteDialog.show();
        sure_btn = (TextView) dialog.findViewById(R.id.btnDialogOk);
        alertContent = (TextView) dialog.findViewById(R.id.tvDialogContent);
        alertContent.setText("所选商家不能超过2家");
        sure_btn.setOnClickListener(this);
    }

    /**
     * 初始化购买数据
     */
    private void filterListChecked() {
        // Copies only the checked goods of each store into new store models; the adapter's list
        // and its models stay as they are.
        buyGoodsCarList.clear();
        isLack = false;
        ArrayList<GoodsStoreInfoModel> newList = shoppingCarAdapter.getList();
        for (int i = 0; i < newList.size(); i++) {
            GoodsStoreInfoModel modelStore = newList.get(i);
            ArrayList<GoodsInfoModel> list = modelStore.getList();
            ArrayList<GoodsInfoModel> isCheckedList = new ArrayList<>();
            if (list.size() > 0) {
                for (int j = 0; j < list.size(); j++) {
                    GoodsInfoModel modelGoods = list.get(j);
                    // Both counts are parsed for every item, checked or not, so non-numeric values
                    // throw NumberFormatException. Example of a shortage: goods_num 5 against
                    // goods_sum 3 sets isLack for a goods_type "0" item.
                    int goods_num= Integer.parseInt(modelGoods.getGoods_num());
                    int goods_sum  =Integer.parseInt(modelGoods.getGoods_sum());
                    if (modelGoods.isChecked()) {
                        if(TextUtils.equals(modelGoods.getGoods_type(),"0")){
                            if(goods_num>goods_sum){
                                isLack=true;
                            }
                        }
                        isCheckedList.add(modelGoods);
                    }
                }
                // The copy keeps the store's id, name and check flag but holds only the checked
                // goods.
                modelStore = new GoodsStoreInfoModel(modelStore.getStore_id(), modelStore.getStorename(), modelStore.isChecked(), isCheckedList);
            }
            // Only stores with checked goods are bought, each as a copy holding just those goods.
            if (modelStore.getList().size() > 0) {
                buyGoodsCarList.add(modelStore);
            }
        }
    }

    /**
     * 更新店铺数据
     */
   private void notifyAdapterData(boolean checkedState) {
        // Sets the given state on every store and on every item, then redraws; nothing happens
        // before initData creates the adapter.
        if (shoppingCarAdapter != null) {
            ArrayList<GoodsStoreInfoModel> newList = shoppingCarAdapter.getList();
            for (int i = 0; i < newList.size(); i++) {
                GoodsStoreInfoModel modelStore = newList.get(i);
                modelStore.setChecked(checkedState);
                ArrayList<GoodsInfoModel> list = modelStore.getList();
                for (int j = 0; j < list.size(); j++) {
                   list.get(j).setChecked(checkedState);
                }
            }
            shoppingCarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // Only dismisses mDialog, so the cart keeps showing the data from the last successful
        // reply.
        mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode == RequestCode.SHOPPING_GOODS_LIST_CODE) {
            // Page 0 means a fresh load, so earlier stores are dropped before the new ones are
            // appended.
            if (pageNumber == 0) {
                oldGoodsCarList.clear();
            }
            // Parsing also resets goodsSumMoney, refills wasteGoodsCarList and updates the bottom
            // bar, so the waste checks below read the new list.
            newGoodsCarList = parserShoppCarResult(result);//接受返回的数据
            if (newGoodsCarList != null && newGoodsCarList.size() > 0) {
                editTv.setEnabled(true);
                editTv.setVisibility(View.VISIBLE);
                oldGoodsCarList.addAll(newGoodsCarList);
                shoppingCarAdapter.setList(oldGoodsCarList);//设置数据源;
                shoppListView.setVisibility(View.VISIBLE);
            } else {
                // Without valid goods, the edit control is hidden and the total reads "0.0".
                editTv.setEnabled(false);
                editTv.setVisibility(View.GONE);
                goodMmoneyTv.setText("0.0");
                shoppListView.setVisibility(View.GONE);
            }
            // The invalid goods section is shown independently of the valid list.
            if (wasteGoodsCarList.size() > 0) {
                wasteGoodsll.setVisibility(View.VISIBLE);
                wasteGoodsAdapter.setList(wasteGoodsCarList);//设置数据源
            } else {
                wasteGoodsll.setVisibility(View.GONE);
            }
            if (newGoodsCarList == null || newGoodsCarList.size() == 0) {
                // Only when both lists are empty does the screen switch to the empty-cart layout,
                // hiding the bottom bar and the scroll view.
                if (wasteGoodsCarList.size() == 0) {//购物车为空
                    editTv.setVisibility(View.GONE);
                    not_order_rl.setVisibility(View.VISIBLE);
                    bottomRel.setVisibility(View.GONE);
                    shoppListView.setVisibility(View.GONE);
                    refreshScrollView.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == RequestCode.SUBTRACT_GOODS_CODE) {
            // Both flags are cleared so the reload that follows shows every item unchecked, with
            // the total at "0.0".
            isEdit = false;
            isChecked = false;
            if (deleteDialog != null) {
                deleteDialog.dismiss();
            }
            // Updates the cart badge before requesting the refreshed cart.
            notifyShoppCarNum(result);
            requestShoppingGoods();//刷新购物车数据
        }else if(RequestCode.NEAR_STORE_ID_CODE==requestCode){
                Intent intent = new Intent(getActivity(), SureOrderActivity.class);
                intent.putExtra("isFast", false);
                intent.putExtra("list", buyGoodsCarList);
                intent.putExtra("goodsPrice", goodsSumMoney);
                startActivity(intent);
        }
    }

    /**
     * Shows the same empty-cart layout as handleResult without touching any data list. Each view
     * is null-checked, so views not yet looked up are simply skipped.
     */
    public void clearShoppingCart(){
        if(editTv!=null){
            editTv.setVisibility(View.GONE);
        }
        if(not_order_rl!=null){
            not_order_rl.setVisibility(View.VISIBLE);
        }
        if(bottomRel!=null){
            bottomRel.setVisibility(View.GONE);
        }
        if(shoppListView!=null){
            shoppListView.setVisibility(View.GONE);
        }
        if(refreshScrollView!=null){
            refreshScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 删除商品成功后刷新购物车数量
     * @param json
     */
    private void notifyShoppCarNum(String json) {
        // Only a reply with rt 1 changes anything: its cart_count is stored in
        // HomeFastStoreActivity's static field and broadcast through ListenerManager.
        try {
            JSONObject object = new JSONObject(json);
            if (object.optInt("rt") == 1) {
                JSONObject data = object.optJSONObject("data");
                HomeFastStoreActivity.cart_count= data.optString("cart_count");
                ListenerManager.getInstance().sendBroadCastAllNum(HomeFastStoreActivity.cart_count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析返回的购物车数据
     *
     * @param json
     * @return
     */
    private ArrayList<GoodsStoreInfoModel> parserShoppCarResult(String json) {
        // Returns null when rt is not 1, data or cart_info is absent or empty, or a JSONException
        // occurs. It can return an empty list when every item is invalid. goodsSumMoney is reset
        // first, so a failed parse also leaves the total at 0.
        try {
            goodsSumMoney = 0;//数据重置
            JSONObject object = new JSONObject(json);
            if (object.optInt("rt") == 1) {
                wasteGoodsCarList.clear();//重置
                ArrayList<GoodsStoreInfoModel> newList = new ArrayList<GoodsStoreInfoModel>();//创建一个空的数组集合;
                if(object.has("data")){
                    JSONObject data = object.optJSONObject("data");
                    // Here least_price must be a whole-number string because Integer.parseInt is
                    // used, unlike initData, which accepts decimals by truncating. The value is
                    // saved back to storeInfoSP.
                    if (!TextUtils.isEmpty(data.optString("least_price"))) {
                        least_price = Integer.parseInt(data.optString("least_price"));
                    }
                    storeInfoSP.setLeastPrice(least_price + "");
                    JSONArray jsonArrayInfo = data.optJSONArray("cart_info");
                    // An empty cart_info skips all UI updates and falls through to return null.
                    if (jsonArrayInfo.length() > 0) {
                        deleteBtn.setVisibility(View.GONE);
                        getMoneyBtn.setVisibility(View.VISIBLE);
                        allGoodsMoneyll.setVisibility(View.VISIBLE);
                        refreshScrollView.setVisibility(View.VISIBLE);
                        bottomRel.setVisibility(View.VISIBLE);
                        not_order_rl.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArrayInfo.length(); i++) {
                            JSONObject object1 = jsonArrayInfo.optJSONObject(i);
                            String driver_name = object1.optString("driver_name");
                            String store_id = object1.optString("store_id");
                            goodsList = new ArrayList<GoodsInfoModel>();
                            if (object1.has("list")) {
                                JSONArray jsonArry2 = object1.optJSONArray("list");
                                if (jsonArry2.length() > 0) {
                                    for (int j = 0; j < jsonArry2.length(); j++) {
                                        JSONObject object2 = jsonArry2.optJSONObject(j);
                                        String cart_id = object2.optString("cart_id");
                                        String mod_id = object2.optString("mod_id");
                                        String sort_id = object2.optString("sort_id");
                                        String goods_type = object2.optString("goods_type");
                                        String goods_id = object2.optString("goods_id");
                                        String num = object2.optString("num");
                                        String goods_num = object2.optString("goods_num");
                                        String status = object2.optString("status");
                                        String goods_name = object2.optString("goods_name");
                                        String goods_weight = object2.optString("goods_weight");
                                        String goods_desc = object2.optString("goods_desc");
                                        String goods_icon = object2.optString("goods_icon");
                                        String shop_price = object2.optString("shop_price");
                                        String discount_price= object2.optString("discount_price");
                                        String is_discount= object2.optString("is_discount");
                                        String limit_num= object2.optString("limit_num");
                                        String goods_status_desc = object2.optString("goods_status_desc");
                                        // num, shop_price and discount_price are parsed for every
                                        // item, valid or not, so all must be numeric. A
                                        // NumberFormatException is not caught by the JSONException
                                        // handler.
                                        int goodsNum = Integer.parseInt(num);
                                        double goodsPrice = Double.parseDouble(shop_price);
                                        double discountPrice = Double.parseDouble(discount_price);
                                        if (TextUtils.equals(status, "1")) {//状态为 1 时为有效商品，否则归入失效商品
                                            // Example: with isChecked true, num 2, shop_price 10,
                                            // is_discount "1" and discount_price 8 add 16 to the
                                            // total; with is_discount "0" they would add 20.
                                            if (!isEdit) {//false 计算价钱
                                                if (isChecked) {
                                                    if(TextUtils.equals(is_discount,"1")){
                                                        goodsSumMoney += goodsNum * discountPrice;
                                                    }else{
                                                        goodsSumMoney += goodsNum * goodsPrice;
                                                    }
                                                }
                                            }
                                            goodsList.add(new GoodsInfoModel(store_id, isChecked, cart_id, goods_id, goods_name, goods_desc, goods_icon, num, goods_num, goods_weight, shop_price, status, goods_status_desc, discount_price, is_discount, limit_num,sort_id, goods_type, mod_id));
                                        } else {
                                            // Invalid goods keep no store id, discount fields,
                                            // sort_id or goods_type; filterGoodsId needs only
                                            // goods_id and mod_id.
                                            wasteGoodsCarList.add(new GoodsInfoModel(isChecked,  cart_id, goods_id, goods_name, goods_desc, goods_icon, num, goods_num, goods_weight, shop_price, status, goods_status_desc, mod_id));
                                        }
                                    }
                                }
                                // Runs once per store with the running total, so after the last
                                // store the bar shows the cart's full total. Example: minimum 20
                                // and total 12.5 give "还差￥7.50起送" on a grey button.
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
                                    if (goodsSumMoney < least_price) {
                                        getMoneyBtn.setTextSize(12);
                                        getMoneyBtn.setText("还差￥" + df.format((least_price - goodsSumMoney)) + "起送");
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
                            // A store whose items are all invalid is left out of the valid list;
                            // its items appear only in the invalid section.
                            if (goodsList.size() > 0) {
                                newList.add(new GoodsStoreInfoModel(store_id, driver_name, isChecked, goodsList));
                            }
                            // The divider is shown only while both sections have entries; it is
                            // re-evaluated after each store, so the last evaluation reflects the
                            // whole cart.
                            if (wasteGoodsCarList.size() > 0 && newList.size() > 0) {
                                bottomView.setVisibility(View.VISIBLE);
                            } else {
                                bottomView.setVisibility(View.GONE);
                            }
                        }
                        return newList;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void refreshOrderStatus() {
        isLack=false;
        refreshGoodsCheked();
        changeGoodsPrice();
    }

    /**
     * 根据店铺的选中状态刷新全选按钮
     */
    private void refreshGoodsCheked() {
        // Reads oldGoodsCarList. isChecked ends true only when every store is checked, e.g. stores
        // checked, unchecked, checked give false. An empty list leaves isChecked as it was.
        if (shoppingCarAdapter != null) {
            int checkedNum=0;
            //商品店铺集合
            for(int i=0;i<oldGoodsCarList.size();i++){
                GoodsStoreInfoModel goodsStoreInfoModel=oldGoodsCarList.get(i);
                if(goodsStoreInfoModel.isChecked()){
                    checkedNum++;
                    if(checkedNum==oldGoodsCarList.size()){
                        isChecked=true;
                    }
                }else{
                    isChecked=false;
                }
            }
            if(isChecked){
                allCheck.setImageResource(R.drawable.press_check_icon);//选中全选按钮
            }else{
                allCheck.setImageResource(R.drawable.normal_check_icon);//未选中全选按钮
            }
        }
    }

    @Override
    public void refreshGoodsPrice() {
        changeGoodsPrice();//更新价格
    }

    @Override
    public void VisibilityEmptyView() {
        requestShoppingGoods();
    }

    /**
     * 修改商品刷新商品价格
     */
    private void changeGoodsPrice() {
        // Sums the checked items across every store in the adapter's list, counts them and joins
        // their ids. Example: A with 3 units at 5.00 (no discount) plus B with 1 unit discounted
        // to 4.5 gives 19.5, goodsTypeNum 2 and goodsIds "A,B". Nothing happens before the adapter
        // exists.
        if (shoppingCarAdapter != null) {
            StringBuffer goodsIdBuffer = new StringBuffer();//保存商品id用于请求
            StringBuffer modIdBuffer = new StringBuffer();
            goodsSumMoney = 0;
            goodsTypeNum = 0;//选中商品的种数
            ArrayList<GoodsStoreInfoModel> newList = shoppingCarAdapter.getList();
            for (int i = 0; i < newList.size(); i++) {
                GoodsStoreInfoModel storeModel = newList.get(i);
                ArrayList<GoodsInfoModel> list = storeModel.getList();
                if (list.size() > 0) {
                    for (int j = 0; j < list.size(); j++) {
                        GoodsInfoModel model = list.get(j);
                        String goodsNumStr = model.getGoods_num();
                        double discountPrice = Double.parseDouble(model.getDiscount_price());
                        String goodsPriceStr = model.getShop_price();
                        int goodsNum = Integer.parseInt(goodsNumStr);
                        double goodsPrice = Double.parseDouble(goodsPriceStr);
                        if (model.isChecked()) {
                            if(TextUtils.equals(model.getIs_discount(),"1")){
                                goodsSumMoney += goodsNum * discountPrice;
                            }else{
                                goodsSumMoney += goodsNum * goodsPrice;
                            }
                            goodsTypeNum++;
                            goodsIdBuffer.append(list.get(j).getGoods_id() + ",");
                            modIdBuffer.append(list.get(j).getMod_id() + ",");
                        }
                    }
                }
            }
            // With nothing checked, goodsIds and modIds keep their earlier values; the delete path
            // checks goodsTypeNum > 0 before using them.
            if (goodsIdBuffer.length() > 0) {
                goodsIds = goodsIdBuffer.deleteCharAt(goodsIdBuffer.length() - 1).toString();
            }
            if (modIdBuffer.length() > 0) {
                modIds=modIdBuffer.deleteCharAt(modIdBuffer.length() - 1).toString();
            }
            if (goodsSumMoney > 0) {
                goodMmoneyTv.setText(df.format(goodsSumMoney));
            } else {
                // A zero total prints as "0.0", the way Java turns the double 0 into a string.
                goodMmoneyTv.setText(goodsSumMoney + "");
            }
            if (goodsSumMoney < least_price) {
                getMoneyBtn.setTextSize(12);
                getMoneyBtn.setBackgroundColor(Color.parseColor("#DEDEDE"));
                // A total of exactly 0 shows the full minimum, e.g. "￥20起送", instead of a
                // shortfall.
                if (goodsSumMoney != 0.0)
                    getMoneyBtn.setText("还差￥" + df.format((least_price - goodsSumMoney)) + "起送");
                else
                    getMoneyBtn.setText("￥" + least_price + "起送");
            } else {
                getMoneyBtn.setTextSize(16);
                getMoneyBtn.setText("去结算");
                getMoneyBtn.setBackgroundColor(getResources().getColor(R.color.orange));
            }
        }
    }

    /**
     * 显示一个警告弹窗
     */
    public void showWarmDialog(boolean isDelete) {
        // Reuses deleteDialog with the no_dredge_dialog layout. Both buttons go to onClick:
        // cancle_btn dismisses, and sure_btn calls requestSubtractGoods. For deletion the text
        // shows the count, e.g. "确定要删除这2种商品吗？".
        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog);
        }
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(dialog);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(getActivity());
        int alertDialogWidth = (int) (width * 0.8);
        lp.width = alertDialogWidth;
        lp.dimAmount = 0.5f;
        deleteDialog.show();
        sure_btn = (TextView) dialog.findViewById(R.id.sure_btn);
        sure_btn.setText("确定");
        cancel_btn = (TextView) dialog.findViewById(R.id.cancle_btn);
        cancel_btn.setText("取消");
        alertContent = (TextView) dialog.findViewById(R.id.alert_content);
        if (isDelete) {
            alertContent.setText("确定要删除这" + goodsTypeNum + "种商品吗？");
        } else {
            alertContent.setText("确定清空失效宝贝？");
        }
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    /**
     * 显示一个警告弹窗
     */
    public void showWarmDialog(String content) {
        // Used when the store status is "3". Its buttons get their own listeners, so onClick's
        // sure_btn branch is not reached from here. Cancel posts FirstEvent("0") on EventBus and
        // dismisses, and confirm opens Constant.OPEN_STORE_URL in BannerActivityWebview.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(getActivity(), R.style.dialog);
        }
        View dialog = getActivity().getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        deleteDialog.setContentView(dialog);
        deleteDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = deleteDialog.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(getActivity());
        int alertDialogWidth = (int) (width * 0.8);
        lp.width = alertDialogWidth;
        lp.dimAmount = 0.5f;
        deleteDialog.show();
        sure_btn = (TextView) dialog.findViewById(R.id.sure_btn);
        sure_btn.setText("我要开店");
        cancel_btn = (TextView) dialog.findViewById(R.id.cancle_btn);
        cancel_btn.setText("返回首页");
        alertContent = (TextView) dialog.findViewById(R.id.alert_content);
        alertContent.setText(content);
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new FirstEvent("0"));
                deleteDialog.dismiss();
            }
        });
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), BannerActivityWebview.class).putExtra("url", Constant.OPEN_STORE_URL));
                deleteDialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the cart-list request is cancelled; delete, store-check and error-log requests
        // continue.
        if (mShoppingGoodsHttp != null) {
            mShoppingGoodsHttp.requestCancel();
        }
    }

    @Override
    public void onRefresh(PullDownScrollView view) {
        // Select-all is turned on so the reloaded cart starts fully checked. After 500 ms the
        // request is sent, and the pull-down indicator ends right away rather than when the reply
        // arrives.
        pageNumber = 0;
        isChecked=true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestShoppingGoods();
                refreshScrollView.finishRefresh("");
            }
        }, 500);
    }

    @Override
    protected int setLayoutResouceId() {
        // Layout resource used by the base fragment.
        return R.layout.shoppingcart_fragment;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls the adapter's OnDestroy whenever the fragment stops, not only when it is
        // destroyed.
        if (shoppingCarAdapter!=null) {
            shoppingCarAdapter.OnDestroy();
        }
    }
}
