/*
 * Lets the user pick a delivery address on a Baidu map and returns it to the calling screen. A
 * device location fix, the map's resting centre, a picked city, or a POI search for that city each
 * lead to a reverse geocode whose nearby POIs fill the main list (mapList). Typed text instead
 * goes to AMap input tips, whose points are converted to Baidu coordinates and fill the search
 * list (mPoiSearchCityList). Tapping a row either returns at once or first posts a delivery-range
 * check for the store, whose reply may open a confirmation dialog. The shared mPosition, together
 * with the visibility of the search RecyclerView, decides which of the two lists ShowSelectAdress
 * reads, and the address goes back through setResult.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectAddressNewMapAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectAddressNewMapSearchAdapter;
import com.prirolix.sousoustore.http.params.CheckRangeStoreHttp;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.ClearEditText;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Title: SelectAddressNewMapActivity
 * <p/>
 * Description: 新增收货地址二级页面
 */
public class SelectAddressNewMapActivity extends BaseNewSuperActivity implements OnGetGeoCoderResultListener, Inputtips.InputtipsListener {

    private TextView title_tv;//标题
    private LinearLayout back_ll;//返回键
    private LinearLayout selectaddress_newmap_city;//城市切换
    private TextView selectaddress_newmap_city_text;//城市名
    private ClearEditText selectaddress_newmap_editext;//编辑框
    private ImageView selectaddress_newmap_location;//重新定位
    private MapView selectaddress_newmap_map;//地图

    private RecyclerView selectaddress_newmap_recyclerview;//地址列表
    private RecyclerView selectaddress_newmap_search_rv;//地址列表

    private View selectaddress_newmap_search_bg;//放大镜输入框部分背景
    private TextView selectaddress_newmap_search_text;//放大镜输入框 搜索
    private ImageView selectaddress_newmap_center_image;//地图上中心位置的图片展示
    /**
     * Centre of the map after the last pan ends, or the coordinates sent back by the city picker;
     * stays 0 until one of these sets it.
     */
    private double latitude = 0;//纬度
    private double longitude = 0;//经度
    private BaiduMap mBaiduMap;
    private GeoCoder mSearch = null; // 搜索模块

    private SelectAddressNewMapAdapter mSelectAddressNewMapAdapter;//地址列表adapter
    private SelectAddressNewMapSearchAdapter mSelectAddressNewMapSearchAdapter;//模糊搜索结果列表adapter

    private LocationClient baduduManager;// 创建百度定位sdk实例
    /**
     * Last usable device fix in bd09ll, used as the point for the first reverse geocode and the
     * first map centre.
     */
    private double startLatitude;//纬度
    private double startLongitude;//经度
    /**
     * Set from each location fix or city pick and used as the city hint for input tips; returned
     * with the chosen address.
     */
    private String city = "";//当前位置

    /**
     * Rows from the last reverse geocode, each a map with the string keys name, address, latitude
     * and longitude; ShowSelectAdress reads it only while the search list is hidden.
     */
    private List<HashMap<String, String>> mapList = new ArrayList<HashMap<String, String>>();
    /**
     * Same row shape as mapList, filled from AMap tips with coordinates already converted to Baidu
     * values.
     */
    private List<HashMap<String, String>> mPoiSearchCityList = new ArrayList<HashMap<String, String>>();//摸糊搜索列表

    /**
     * Passed to setResult as the result code, not used as a request code.
     */
    private static final int SELECTADDRESS_CODE = 8;//返回地址
    private static final int SELECTCITY_CODE = 9;//选择城市
    /**
     * Set only by handleResult and sent back with the address, so it stays false on every path
     * that skips the range check.
     */
    private boolean isBeyond = false;//是否超出商家配送范围
    private Dialog mCheckAddressDialog;//弹出框
    /**
     * Index of the last tapped row in whichever list was tapped; both click handlers write it and
     * ShowSelectAdress and handleResult read it.
     */
    private int mPosition;
    private View title_view_buttom;
    private boolean isHome = false;//是否首页跳转
    private boolean isSellGood = false;//是否立即选购跳转
    /**
     * Null when the extra is absent; any non-empty value makes row taps return at once without a
     * range check.
     */
    private String type="";//判断是否是回填点击进来的    是——直接返回

    /**
     * Set once to read COMMON coordinates and reused for every tip; its input point is replaced
     * before each convert call.
     */
    private CoordinateConverter converter;//高德调用改变坐标系
    private String mKeyWord;//关键字

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_selectaddress_newmap;
    }

    @Override
    protected void initView() {
        // The three extras choose the click path: isHome and a non-empty type skip the range
        // check, while isSellGood accepts any range status.
        isHome = getIntent().getBooleanExtra("isHome",false);//是否首页跳转
        isSellGood = getIntent().getBooleanExtra("isSellGood",false);//是否立即选购跳转
        type = getIntent().getStringExtra("type");//判断是否是回填点击进来的    是——直接返回
        // Both search objects must exist before initListener registers their listeners and before
        // any location fix arrives.
        mPoiSearch = PoiSearch.newInstance();//初始化POI检索模块
        mSearch = GeoCoder.newInstance();// 初始化搜索模块
        converter = new CoordinateConverter();//加载高德调用改变坐标系
        converter.from(CoordinateConverter.CoordType.COMMON);

        title_view_buttom=$(R.id.title_view_buttom);
        title_view_buttom.setVisibility(View.GONE);//隐藏下边
        title_tv=(TextView) $(R.id.title_tv);
        back_ll=(LinearLayout) $(R.id.back_ll);

        selectaddress_newmap_city=(LinearLayout) $(R.id.selectaddress_newmap_city);
        selectaddress_newmap_editext=(ClearEditText) $(R.id.selectaddress_newmap_editext);
        selectaddress_newmap_location=(ImageView) $(R.id.selectaddress_newmap_location);
        selectaddress_newmap_map=(MapView) $(R.id.selectaddress_newmap_map);
        selectaddress_newmap_recyclerview=(RecyclerView) $(R.id.selectaddress_newmap_recyclerview);
        selectaddress_newmap_search_rv=(RecyclerView) $(R.id.selectaddress_newmap_search_rv);
        selectaddress_newmap_search_bg=$(R.id.selectaddress_newmap_search_bg);
        selectaddress_newmap_center_image=(ImageView) $(R.id.selectaddress_newmap_center_image);
        selectaddress_newmap_city_text=(TextView) $(R.id.selectaddress_newmap_city_text);
        selectaddress_newmap_search_text=(TextView) $(R.id.selectaddress_newmap_search_text);

        // An alpha of 150 out of 255 leaves the dim background at about 59% opacity.
        selectaddress_newmap_search_bg.getBackground().setAlpha(150);  // 0~255透明度值

        //地图板块
        View child = selectaddress_newmap_map.getChildAt(1);// 隐藏百度地图logo
        // The logo is hidden only when the map's second child exists and is an ImageView.
        if (child != null && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }
        selectaddress_newmap_map.showScaleControl(false);//比例尺控件是否可用
        selectaddress_newmap_map.showZoomControls(false);//缩放按钮不显示
        mBaiduMap = selectaddress_newmap_map.getMap();
        mBaiduMap.getUiSettings().setCompassEnabled(false);//不显示指南针
        // Zoom is held between level 7 and 19; later calls use levels 15 and 17, both inside that
        // range.
        mBaiduMap.setMaxAndMinZoomLevel(19, 7);//设置地图最大和最小缩放级别
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);//设置是否允许旋转手势
        // Every pan or zoom that comes to rest reaches onMapStatusChangeFinish, which reverse
        // geocodes the new centre.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);//地图状态监听

        //地址列表数据
        mSelectAddressNewMapAdapter = new SelectAddressNewMapAdapter(context);
        // Each list gets its own LinearLayoutManager, because a RecyclerView cannot share one.
        LinearLayoutManager selectaddress_newmap_recyclerview_manage=new LinearLayoutManager(this);
        selectaddress_newmap_recyclerview.setLayoutManager(selectaddress_newmap_recyclerview_manage);
        //给RecyclerView设置适配器

        selectaddress_newmap_recyclerview.setAdapter(mSelectAddressNewMapAdapter);

        //地址模糊搜索数据
        mSelectAddressNewMapSearchAdapter = new SelectAddressNewMapSearchAdapter(context);
        LinearLayoutManager selectaddress_newmap_search_rv_manage=new LinearLayoutManager(this);
        selectaddress_newmap_search_rv.setLayoutManager(selectaddress_newmap_search_rv_manage);
        //给RecyclerView设置适配器
        selectaddress_newmap_search_rv.setAdapter(mSelectAddressNewMapSearchAdapter);


    }

    @Override
    protected void initData() {
        title_tv.setText("新增收货地址");

        // Starts the first fix as soon as the screen is populated; the reply fills the map and
        // list.
        startBaidu();
    }

    /**
     * 开始定位
     */
    private void startBaidu(){
        // The client is built and its listener registered only once, so later calls from the
        // relocate button only restart it.
        if (baduduManager == null) {
            baduduManager = new LocationClient(this);
            LocationClientOption optionB = new LocationClientOption();
            optionB.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            optionB.setOpenGps(true);// 打开gps
            optionB.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
            // Although the interval is 10000 ms, the listener stops the client after its first
            // callback, so each start yields one update.
            optionB.setScanSpan(10000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            optionB.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
            optionB.setIsNeedLocationDescribe(false);// 可选，设置是否需要地址描述
            optionB.setIsNeedLocationPoiList(true);// 可选，设置是否需要POI列表
            optionB.setProdName("shopdemo");// 设置产品线名称

            baduduManager.setLocOption(optionB);

            // The same listener object is unregistered in onDestroy.
            baduduManager.registerLocationListener(mBdLocationListener);// 注册定位监听接口
        }
        baduduManager.start();// 开始定位

    }

    /**
     * 停止定位
     */
    public void stopLocation(){
        // Expects startBaidu to have run, since baduduManager is null before that.
        baduduManager.stop();
    }


    /**
     * 定位接口实现
     */
    private BDLocationListener mBdLocationListener=new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix or any type other than GPS, network or offline stops the client and
            // leaves the map and lists unchanged.
            if (location == null || (location.getLocType() != BDLocation.TypeGpsLocation
                    && location.getLocType() != BDLocation.TypeNetWorkLocation
                    && location.getLocType() != BDLocation.TypeOffLineLocation)) {
                stopLocation();//停止定位
                return;
            }
            // StringBuilder，存放逆地理编码所得到的信息
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            // Stored even when empty or null; only the label update below is guarded.
            city = location.getCity();//城市名

            if (!TextUtils.isEmpty(city)) {
                selectaddress_newmap_city_text.setText(city);//显示城市名
            }

            startLatitude = location.getLatitude();//纬度
            startLongitude = location.getLongitude();//经度

            LatLng llA = new LatLng(startLatitude, startLongitude);
            // The reply lands in onGetReverseGeoCodeResult, which rebuilds mapList around this
            // point.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(llA));

            //生成地图状态将要发生的变化
            MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(llA).zoom(17).build());
            //改变地图状态
            mBaiduMap.setMapStatus(u);
            // Stopping here makes each startBaidu call deliver one fix.
            stopLocation();//停止定位
        }
    };

    /**
     * 地图移动时定位为中心点
     */
    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus arg0) {
            // Swaps the centre pin to its moving image while the map is dragged; the finish
            // callback swaps it back.
            selectaddress_newmap_center_image.setImageResource(R.drawable.selectaddress_newmap_location_start);//设置地图定位中心图标
        }

        @Override
        public void onMapStatusChange(MapStatus arg0) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus arg0) {
            // The centre is read from the map's current status rather than from arg0.
            LatLng target =  mBaiduMap.getMapStatus().target;

            latitude = target.latitude;//纬度
            longitude = target.longitude;//经度

            selectaddress_newmap_center_image.setImageResource(R.drawable.selectaddress_newmap_location_stop);//设置地图定位中心图标

            // Offline, the stored centre and pin still update, but no new list is fetched and no
            // message is shown.
            if (NetworkDetector(SelectAddressNewMapActivity.this)) {
                // Invalid coordinates give a toast and no geocode.
                if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {// 判断经纬度是否有效
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(target));
                } else {
                    cToast.toastShow(SelectAddressNewMapActivity.this,"获取位置失败");
                }

            }

        }
    };


    @Override
    protected void initListener() {

        // All five views send taps to onClick; the dialog buttons are wired there later, when the
        // dialog is shown.
        back_ll.setOnClickListener(this);
        selectaddress_newmap_city.setOnClickListener(this);
        selectaddress_newmap_location.setOnClickListener(this);
        selectaddress_newmap_search_bg.setOnClickListener(this);
        selectaddress_newmap_search_text.setOnClickListener(this);

        // Both geocode replies come back to this activity's onGetGeoCodeResult and
        // onGetReverseGeoCodeResult.
        mSearch.setOnGetGeoCodeResultListener(this);//地理反编码监听
        mPoiSearch.setOnGetPoiSearchResultListener(poiListener);//POI检索监听

        //键盘状态监听
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Showing the keyboard always brings up the dim background that sits behind the
                // search list.
                selectaddress_newmap_search_bg.setVisibility(View.VISIBLE);//弹出键盘展示背景
                selectaddress_newmap_editext.setCursorVisible(true);//弹出键盘后光标可见
            }

            @Override
            public void keyBoardHide(int height) {
                // On hide, the background stays while search rows exist, so the result list
                // remains over the map; it is removed only when the list is empty.
                if (mPoiSearchCityList!=null && mPoiSearchCityList.size()==0){
                    selectaddress_newmap_search_bg.setVisibility(View.GONE);//收起键盘隐藏背景    仅限于 搜索结果是零的时候
                    selectaddress_newmap_editext.setCursorVisible(false);//收起键盘隐藏光标

                }
            }
        });

        //输入框内容变化监听
        selectaddress_newmap_editext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s, so text made only of spaces counts as
                // empty.
                if (selectaddress_newmap_editext.getText().toString().trim().equals("")) {

                    if (mPoiSearchCityList!=null && mPoiSearchCityList.size()>0){
                        // Emptying the rows and hiding the search list below makes
                        // ShowSelectAdress fall back to mapList.
                        mPoiSearchCityList.clear();
                    }

                    selectaddress_newmap_search_text.setTextColor(ContextCompat.getColor(BaseParentNewSuperActivity.context, R.color.select_address_search_text));
                    selectaddress_newmap_search_text.setEnabled(false);
                    selectaddress_newmap_search_rv.setVisibility(View.GONE);
                } else {
                    selectaddress_newmap_search_text.setTextColor(ContextCompat.getColor(BaseParentNewSuperActivity.context, R.color.title_orange));
                    selectaddress_newmap_search_text.setEnabled(true);
                    // Showing the search list here switches ShowSelectAdress to mPoiSearchCityList
                    // even before any tip arrives.
                    selectaddress_newmap_search_rv.setVisibility(View.VISIBLE);
                    try {
                        // Kept so onGetInputtips can pass the current keyword to the search
                        // adapter with the results.
                        mKeyWord=s.toString().trim();
                        InputQuery(s.toString().trim());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //搜索监听
        selectaddress_newmap_editext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //这里的if是判断是否是搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    selectaddress_newmap_editext.getText().toString();
                    return true;
                }
                return false;
            }
        });


        //列表点击监听
        mSelectAddressNewMapAdapter.setmOnItemClick(new SelectAddressNewMapAdapter.OnItemClick() {
            @Override
            public void OnItemClick(int position) {
                // Here mPosition indexes mapList, which ShowSelectAdress reads only while the
                // search list is GONE.
                mPosition=position;

                //是否是回填点击进来的[是——直接返回]
                if (TextUtils.isEmpty(type)){
                    if (!isHome) {//不是首页点击进入
                        //检测经度和纬度
                        CheckongitudeAndLatitude(mapList.get(position).get("latitude"), mapList.get(position).get("longitude"));
                    } else {//是首页点击进入
                        ShowSelectAdress();
                    }
                }else{
                    ShowSelectAdress();//回填点击进来的 直接返回
                }

            }
        });

        //模糊搜索结果列表点击监听
        mSelectAddressNewMapSearchAdapter.setmOnItemClick(new SelectAddressNewMapSearchAdapter.OnItemClick() {
            @Override
            public void OnItemClick(int position) {
                // Here mPosition indexes mPoiSearchCityList, which is read while the search list
                // is visible.
                mPosition=position;

                //是否是回填点击进来的[是——直接返回]
                if (TextUtils.isEmpty(type)) {

                    if (!isHome) {//不是首页点击进入
                        //检测经度和纬度
                        CheckongitudeAndLatitude(mPoiSearchCityList.get(position).get("latitude"), mPoiSearchCityList.get(position).get("longitude"));
                    } else {//是首页点击进入
                        ShowSelectAdress();
                    }
                }else{
                    ShowSelectAdress();//回填点击进来的 直接返回
                }
            }
        });

    }

    /**
     * 输入提示接口:根据关键字和城市查询到输入框的提示信息
     * @param keyWord
     */
    private void InputQuery(String keyWord){
        // city may still be empty before the first fix; setCityLimit(false) lets tips come from
        // outside that city.
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, city);
        inputquery.setCityLimit(false);
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        // Runs asynchronously, and the reply arrives in onGetInputtips; each text change sends a
        // new request.
        inputTips.requestInputtipsAsyn();
    }


    /**
     * 高德模糊搜索监听
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // mDialog belongs to the base class and is cancelled only when it has been set.
        if (mDialog!=null){
            mDialog.cancel();
        }

        // Previous tips are dropped before the new reply is read, so the list never mixes two
        // replies.
        if (mPoiSearchCityList!=null && mPoiSearchCityList.size()>0){
            mPoiSearchCityList.clear();
        }

        if (list!=null && list.size()!=0){

            for (Tip tip : list) {

                // A tip is kept only with a name, an address and a point whose latitude is above
                // 0; a tip with latitude 0 or below, such as a point south of the equator, is
                // dropped.
                if (!TextUtils.isEmpty(tip.getName()) && !TextUtils.isEmpty(tip.getAddress()) && tip.getPoint() != null && tip.getPoint().getLatitude()>0){
                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("name",tip.getName());
                    // District and address are joined with no separator, so district A and address
                    // B give AB.
                    map.put("address",tip.getDistrict()+tip.getAddress());

                    //将当前获取到的高德经纬度转换为百度经纬度
                    if (tip.getPoint() != null) {
                        LatLng sourceLatLng = new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                        // coord sets the point that convert then transforms, so the two calls must
                        // stay paired for each tip.
                        converter.coord(sourceLatLng);
                        LatLng desLatLng = converter.convert();
                        // Stored as decimal strings to match the row shape that mapList uses.
                        map.put("latitude",""+desLatLng.latitude);
                        map.put("longitude",""+desLatLng.longitude);
                    }
                    mPoiSearchCityList.add(map);

                }
            }

            mSelectAddressNewMapSearchAdapter.setmKeyWord(mKeyWord);
            // The adapter is handed the same list object each time, so the keyword must be set
            // before the list.
            mSelectAddressNewMapSearchAdapter.setList(mPoiSearchCityList);
        }else{
            // With no tips the list is hidden, which switches ShowSelectAdress back to mapList.
            selectaddress_newmap_search_rv.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the last one are dropped, including the dialog buttons
        // handled below.
        if(DensityUtil.isFastDoubleClick()){
            return;
        }
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.selectaddress_newmap_city:
                // The picked city comes back through onActivityResult under SELECTCITY_CODE.
                startActivityForResult(new Intent(context, SelseAddressCityActivity.class), SELECTCITY_CODE);
                break;
            case R.id.selectaddress_newmap_location:
                // Reuses the existing client, so relocating re-centres the map and rebuilds
                // mapList.
                startBaidu();
                break;
            case R.id.selectaddress_newmap_search_bg://设置搜索框为空
                // Clearing the text runs the TextWatcher, which empties the search rows and hides
                // their list.
                selectaddress_newmap_editext.setText("");//设置搜索框为空
                HideKeyBoard();
                break;
            case R.id.selectaddress_newmap_search_text:
                //当EditText里面是有字符串时  才可以点击搜索
                if (!TextUtils.isEmpty(selectaddress_newmap_editext.getText().toString().trim()) && mPoiSearchCityList!=null && mPoiSearchCityList.size()>0){
                    HideKeyBoard();
                }
                break;
            // This button is labelled as the save option in ShowCheckAddressDialog, so it returns
            // the address with isBeyond still true.
            case R.id.cancel_btn:
                mCheckAddressDialog.dismiss();
                //返回经纬度
                ShowSelectAdress();
                break;
            // This button carries the cancel label; it only closes the dialog and leaves the user
            // on this screen.
            case R.id.sure_btn:
                mCheckAddressDialog.dismiss();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void HideKeyBoard() {
        //隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 检测经度和纬度
     * @param latitude  纬度
     * @param longitude 经度
     */
    private void CheckongitudeAndLatitude(String latitude, String longitude){
        CheckRangeStoreHttp checkRangeStoreHttp = new CheckRangeStoreHttp("https://api.shop.example/Store//Index/check_range_store", this, RequestCode.SOU_STORE_CHECK_RANGE_STORE, this);
        checkRangeStoreHttp.setLatitude(latitude);//纬度
        checkRangeStoreHttp.setLongitude(longitude);//经度
        // storeInfoSP comes from the base class and supplies the store whose delivery range is
        // checked.
        checkRangeStoreHttp.setStore_id(storeInfoSP.getStoreId());//商家id
        checkRangeStoreHttp.post();
    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {
        // Only the range-check reply is handled; any other request code is ignored.
        if(RequestCode.SOU_STORE_CHECK_RANGE_STORE.equals(requestCode)){
            try {
                JSONObject object=new JSONObject(data);
                JSONObject object1=object.optJSONObject("data");
                // optString gives an empty string when the key is missing, which is treated below
                // as out of range.
                String address_status=object1.optString("address_status");//地址状态  1 在配送范围之内

                // From the buy-now path, the address is accepted whatever the status.
                if(isSellGood){
                    isBeyond = false;
                    ShowSelectAdress();
                } else {
                    if (TextUtils.equals(address_status,"1")){
                        isBeyond = false;
                        ShowSelectAdress();
                    }else{
                        // Stays true and goes back with the result if the user then chooses to
                        // save.
                        isBeyond=true;
                        ShowCheckAddressDialog();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 经纬度不再商家配送范围之内的提示
     */
    private void ShowCheckAddressDialog() {
        // The Dialog object is reused, but its content view is inflated again on each call.
        if (mCheckAddressDialog == null) {
            mCheckAddressDialog = new Dialog(context,R.style.MyDialog);
        }
        View inflate = getLayoutInflater().inflate(R.layout.dialog_delorder,null);//填充dialog内容
        mCheckAddressDialog.setContentView(inflate);
        // Only the two buttons close the dialog.
        mCheckAddressDialog.setCanceledOnTouchOutside(false);//触摸周围失去焦点
        mCheckAddressDialog.show();

        TextView title_tv = (TextView) inflate.findViewById(R.id.title_tv);//标题
        title_tv.setText("超出商家配送范围");
        TextView message_tv = (TextView) inflate.findViewById(R.id.message_tv);//内容
        message_tv.setText("商家将无法配送到此地址，是否仍然\n保存？");

        TextView cancel_btn = (TextView) inflate.findViewById(R.id.cancel_btn);//取消按钮
        cancel_btn.setTextColor(ContextCompat.getColor(context, R.color.title_orange));
        cancel_btn.setText("仍然保存");
        // Both buttons route to this activity's onClick by their ids.
        cancel_btn.setOnClickListener(this);
        TextView sure_btn = (TextView) inflate.findViewById(R.id.sure_btn);//确定按钮
        sure_btn.setText("取消");
        sure_btn.setOnClickListener(this);

    }

    /**
     *  显示选中地址信息并且储存并且返回上一个页面
     */
    private void ShowSelectAdress() {

        Intent intent = new Intent();

        // A GONE search list means the tap came from mapList; otherwise it came from
        // mPoiSearchCityList, and mPosition must index that same list.
        if (selectaddress_newmap_search_rv.getVisibility() == View.GONE){
            intent.putExtra("address",mapList.get(mPosition).get("name"));//收货地址
            intent.putExtra("address_Str",mapList.get(mPosition).get("address"));//收货详细地址
            intent.putExtra("lat",mapList.get(mPosition).get("latitude"));//纬度
            intent.putExtra("lng",mapList.get(mPosition).get("longitude"));//经度
        }else {
            intent.putExtra("address",mPoiSearchCityList.get(mPosition).get("name"));//收货地址
            intent.putExtra("address_Str",mPoiSearchCityList.get(mPosition).get("address"));//收货详细地址
            intent.putExtra("lat",mPoiSearchCityList.get(mPosition).get("latitude"));//纬度
            intent.putExtra("lng",mPoiSearchCityList.get(mPosition).get("longitude"));//经度
        }
        // False on every path that skipped the range check or passed it.
        intent.putExtra("isBeyond",isBeyond);
        intent.putExtra("city",city);//城市名

        // The caller receives SELECTADDRESS_CODE (8) as its resultCode rather than RESULT_OK.
        setResult(SELECTADDRESS_CODE,intent);
        finish();
    }


    /**
     * Failures are ignored, so a failed range check leaves the screen open with no message.
     */
    @Override
    public void handleFailure(String data, RequestCode requestCode) {

    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    /**
     * 地理反编码
     * @param result
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // mapList is emptied before the error check; on error, setList is not called.
        if (mapList!=null && mapList.size()>0){
            mapList.clear();
        }

        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            return;
        }
        // Recentres the map on the point the geocoder reports back.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));

        List<PoiInfo> poiList = result.getPoiList();

        if (poiList!=null){
            for (int i=0;i<poiList.size();i++){
                // Rows with latitude 0 or below are skipped, the same rule that onGetInputtips
                // applies to tips.
                if (poiList.get(i).location.latitude>0){
                    HashMap<String,String> map=new HashMap<String,String>();
                    map.put("name",poiList.get(i).name);
                    map.put("address",poiList.get(i).address);
                    map.put("latitude",""+poiList.get(i).location.latitude);
                    map.put("longitude",""+poiList.get(i).location.longitude);
                    mapList.add(map);
                }
            }

            // Hands over the same list object each time; setList is not reached when poiList is
            // null.
            mSelectAddressNewMapAdapter.setList(mapList);
        }

    }

    @Override
    protected void onDestroy() {
        // This releases the location client, the map view, and the geocoder and POI search created in initView.
        if (baduduManager != null) {
            // Removing the listener before stopping means this client no longer calls back into
            // the activity during teardown.
            baduduManager.unRegisterLocationListener(mBdLocationListener);
            baduduManager.stop();
        }
        if (selectaddress_newmap_map != null) {
            // The MapView is destroyed before super.onDestroy, and the searches after it.
            selectaddress_newmap_map.onDestroy();
        }
        super.onDestroy();
        // Both searches were created in initView, so these checks only matter if that never ran.
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
    }

    /**
     * POI检索回调
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // 获取POI检索结果
            if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                return;
            }

            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                if (result.getAllPoi() != null && result.getAllPoi().size() > 0) {

                    // Only the first POI is used, to centre the map on the searched city.
                    LatLng target = result.getAllPoi().get(0).location;

                    // Its reverse geocode rebuilds mapList around the city.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(target));
                    //生成地图状态将要发生的变化
                    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(15).build());
                    //改变地图状态
                    mBaiduMap.setMapStatus(u);

                    return;
                }
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
            // 获取Place详情页检索结果

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };

    /**
     * Created in initView and answered through poiListener; it is searched only when a picked city
     * comes back without valid coordinates.
     */
    private PoiSearch mPoiSearch;

    /**
     * 获取城市选择数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The resultCode is not checked; any reply to the city request that carries data is used.
        if (requestCode==SELECTCITY_CODE && data!=null){


            city=data.getStringExtra("mCity");//选中的城市
            // Missing coordinates default to 0, and the validity check below decides whether they
            // are used.
            latitude = data.getDoubleExtra("Latitude", 0); //纬度
            longitude=data.getDoubleExtra("Longitude", 0);//经度

            selectaddress_newmap_city_text.setText(city);//城市名
            // Clearing the text hides the search list through the TextWatcher, so later taps read
            // mapList.
            selectaddress_newmap_editext.setText("");//搜索框初始为空
            if (mPoiSearchCityList!=null && mPoiSearchCityList.size()==0){
                selectaddress_newmap_search_bg.setVisibility(View.GONE);//收起键盘隐藏背景    仅限于 搜索结果是零的时候
                selectaddress_newmap_editext.setCursorVisible(false);//收起键盘隐藏光标
            }

            // Valid coordinates centre the map at zoom 15 and rebuild mapList straight away.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {// 判断经纬度是否有效
                LatLng Location = new LatLng(latitude, longitude);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(Location));
                //生成地图状态将要发生的变化
                MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(Location).zoom(15).build());
                //改变地图状态
                mBaiduMap.setMapStatus(u);

            }else {
                // Otherwise the city is searched for its own name, and poiListener centres the map
                // on the first hit.
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(city)
                        .keyword(city)
                        .pageNum(10));
            }
        }


    }

}
