/*
 * Lets the user pick a city, a county or a street address, and hands the choice back to the caller
 * as a result. The "type_status" extra decides the mode. In "city" mode it shows a server-supplied
 * city list, sorted by pinyin, with a letter side bar, a name filter and county tags. In "address"
 * mode it shows an address search whose rows come from Baidu POI search, Baidu suggestions or AMap
 * input tips. Every search is scoped to mCity, and every result rebuilds mPoiSearchCityList, the
 * list that both the row adapter and clickCityAddress read. initView must run before initData,
 * because initData uses the views and search objects that initView creates.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.ChooseCityPoiAdapter;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.SortCityAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.http.params.GetProvidedCityHttp;
import com.prirolix.sousoustore.model.SortCityModel;
import com.prirolix.sousoustore.util.CharacterParser;
import com.prirolix.sousoustore.util.PinyinComparator;
import com.prirolix.sousoustore.view.SideBar;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for POI results, suggestion results, AMap input tips and the
 * city adapter's tag and scroll callbacks, so all asynchronous answers come back into the same
 * fields on this object.
 */
public class ChooseCityActivity extends BaseNewSuperActivity implements OnGetPoiSearchResultListener, SortCityAdapter.TagClickListener, OnGetSuggestionResultListener, SortCityAdapter.OnSelectScroll, Inputtips.InputtipsListener {

    /**
     * 选择地址
     */
    private LinearLayout ll_choosed_city;
    private LinearLayout ll_input_city_name;
    /**
     * City-name filter box; each edit calls filterData once the city list has loaded.
     */
    private EditText et_city_chinese_name;
    /**
     * Address search box; each edit starts a keyword query (suggestions or input tips) and a POI
     * search, both scoped to mCity.
     */
    private EditText et_choose_address_for_order;
    private TextView tv_cancel_poi;
    private View choose_city_view;

    /**
     * Shows the "current city" label, rewritten each time searchInCity changes mCity.
     */
    private TextView tv_present_city;
    /**
     * 查询公司地址和家庭地址
     */
    private LinearLayout service_address_choose_city;
    /**
     * 市级别
     */
    private LinearLayout right_ll;
    private ImageView select_county;
    /**
     * County tag panel, filled by initTagLayout from the comma-separated countyStr of the selected
     * city.
     */
    private TagFlowLayout id_flowlayout;


    private ListView lv_city_sort;
    private FrameLayout fl_city_sort;

    //******************************  城市排序

    /**
     * POI
     */
    private ListView lv_poi_address;

    private TextView tv_choosed_city;
    private static final String TAG = "ChooseCityActivity";


    // 定位城市在城市列表中的位置
    private int mPosition = 0;
    /**
     * Created in initPOIListener and released in onDestroy; its answers arrive in onGetPoiResult.
     */
    private PoiSearch mPoiSearch = null;

    // baidu
    private LocationClient mLocClient;
    private MyLocationListenner myListener;

    /**
     * City that every search is scoped to. It starts from the "city_name" extra, is replaced by
     * the city or county picked in searchInCity, and is matched against list names in
     * initLocationCity.
     */
    private String mCity = "";

    //选择的城市名称
    private String City = "";

    /**
     * Parsed city rows, each a map with "region_name", "countyStr" and "countyList". It stays null
     * until parseCityData succeeds and is set back to null on a JSON error, so the next tap on the
     * city row fetches again.
     */
    private List<HashMap<String, Object>> mCityNameList;

    // 定位
    private double mLongitude; // 经度
    /**
     * Coordinates of the last clicked address row, together with mLongitude; clickCityAddress sets
     * both to 0 when the row has no coordinates, and 0 stops the result from being returned.
     */
    private double mLatitude; // 纬度
    private ChooseCityPoiAdapter mChooseCityPoiAdapter; // POI适配器
    /**
     * Rows behind mChooseCityPoiAdapter, with keys "key", "address" and, when known,
     * "longtitude"/"latitude" (spelled that way wherever read). Each POI, suggestion or input-tips
     * answer replaces it, and clickCityAddress indexes it by adapter position.
     */
    private List<HashMap<String, String>> mPoiSearchCityList;

    private SortCityAdapter mSortCityAdapter;
    /**
     * Complete city list, sorted by pinyinComparator; tag positions from initLocationCity index
     * into it.
     */
    private List<SortCityModel> mSortCityList;
    private TextView tv_sort_dialog;
    private SideBar sb_city_sort;

    private CharacterParser characterParser;
    /**
     * Subset of cities shown after filtering. It stays null until filterData first runs; from then
     * on searchInCity resolves adapter positions against it instead of mSortCityList.
     */
    private List<SortCityModel> filterDateList;
    private PinyinComparator pinyinComparator;
    /**
     * The value "yes" sends address typing to AMap input tips; any other value uses Baidu
     * suggestions.
     */
    private String typeQuery = "";
    /**
     * Either "city" or "address" as passed in. It chooses which panels are visible and whether a
     * search result is picked automatically.
     */
    private String type_status;


    //****************  公司地址和家庭地址
    private TextView tv_service_address_choose_city;
    private TextView tv_service_address_choose_city_home;
    /**
     * 输入提示查询
     */
    private SuggestionSearch sSuggestionSearch;

    /**
     * Request object for the city list; its reply reaches handleResult or handleFailure tagged
     * RequestCode.get_city.
     */
    private GetProvidedCityHttp mGetProvidedCityHttp;
    /**
     * Comma-joined county names of the city that initLocationCity matched; initTagLayout splits it
     * into tags.
     */
    private String countyStr = "";
    /**
     * Panel that holds the saved company and home address rows.
     */
    private LinearLayout ll_show_service_address_choose_city;
    private RelativeLayout choose_city_company_address;
    private RelativeLayout choose_city_home_address_rl;
    private RelativeLayout rl_add_service_address;
    private LinearLayout other_address_linear;
    private View new_person_view7, new_person_view8;

    /**
     * 地图
     */
    private RelativeLayout ll_now_loc_city;


    /**
     * 新商家版
     */
    private String address;
    /**
     * Location fields, refreshed by MyLocationListenner on every fix; a null province, city or
     * district is stored as an empty string.
     */
    private String province;
    private String city;
    private String district;
    private String street;
    private String mProvince;
    private double longitude;
    private double latitude;
    private String mUserAddress;

    /**
     * Cleared on the first location fix received.
     */
    boolean isFirstLoc = true; //是否第一次定位

    /**
     * Starts the Baidu location client with GPS on, bd09ll coordinates and address lookup enabled;
     * the client keeps reporting until onDestroy stops it.
     */
    private void initLocation() {
        mLocClient = new LocationClient(getApplication()); // 声明LocationClient类
        myListener = new MyLocationListenner();
        mLocClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 设置打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is requested every 3000 ms, not just once.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    /**
     * Adapter callback. If the tag panel it passes is visible, the panel is hidden and the
     * adapter's position is reset to -1; otherwise the adapter stores i as its position.
     */
    @Override
    public void onScroll(int i, TagFlowLayout id_flowlayouts) {
        if (id_flowlayouts.getVisibility() == View.VISIBLE) {
            id_flowlayouts.setVisibility(View.GONE);
            mSortCityAdapter.setPosition(-1);
        } else {
            mSortCityAdapter.setPosition(i);
        }

    }

    /**
     * AMap input-tips answer. It closes the dialog, rebuilds the rows from every tip that has a
     * name and hands them to the adapter. The address is district followed by address text, and
     * tips without a point get no coordinate keys, so clicking those rows only shows a toast.
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (list == null || list.size() < 0) {
            return;
        }
        // A fresh list is built here instead of clearing the old one, so the adapter switches to
        // this new object.
        mPoiSearchCityList = new ArrayList<>();
        for (Tip poiInfo : list) {
            if (poiInfo.getName() != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("key", poiInfo.getName());
                map.put("address", poiInfo.getDistrict() + poiInfo.getAddress());
                if (poiInfo.getPoint() != null) {
                    map.put("longtitude", poiInfo.getPoint().getLongitude() + "");
                    map.put("latitude", poiInfo.getPoint().getLatitude() + "");
                }
                mPoiSearchCityList.add(map);
            }
        }
        mChooseCityPoiAdapter.setData(mPoiSearchCityList);
    }


    /**
     * Starts location, wires the city adapter and reads the extras. It then schedules the first
     * address search, sets the panels for the mode, loads the city list when needed, shows mCity
     * and creates the address-row adapter.
     */
    @Override
    protected void initData() {
        initLocation();
        mSortCityAdapter = new SortCityAdapter(context);
        mSortCityAdapter.setTagClickListener(this);
        mSortCityAdapter.setOnSelectScroll(this);
        lv_city_sort.setAdapter(mSortCityAdapter);

        //接收传递过来的城市
        Intent intent = getIntent();
        if (intent != null) {
            //城市名称
            mCity = intent.getStringExtra("city_name");
            //用户地址
            mUserAddress = intent.getStringExtra("user_address");
            type_status = intent.getStringExtra("type_status");
            typeQuery = intent.getStringExtra("typeQuery");
        }


        // initPoiData posts its search with a 1000 ms delay, so the row adapter created at the end
        // of this method exists before any result comes back.
        initPoiData();
        // "city" mode hides the address box and address list and shows the filter box and city
        // list. "address" mode shows the saved-address area and hides the county selector.
        if ("city".equals(type_status)) {
            et_choose_address_for_order.setVisibility(View.GONE);
            choose_city_view.setVisibility(View.GONE);
            ll_choosed_city.setVisibility(View.GONE);
            ll_input_city_name.setVisibility(View.VISIBLE);
            lv_poi_address.setVisibility(View.GONE);
            lv_city_sort.setVisibility(View.VISIBLE);
            ll_now_loc_city.setVisibility(View.VISIBLE);
        } else if ("address".equals(type_status)) {
            ll_now_loc_city.setVisibility(View.VISIBLE);
            other_address_linear.setVisibility(View.VISIBLE);
            right_ll.setVisibility(View.GONE);
        }
        // The city list is loaded only in city mode, and only when it has not been parsed yet.
        if (mCityNameList == null) {
            //选择的是城市的话 隐藏地址  选择的是个人所在地址
            if ("city".equals(type_status)) {
                // When both values are present, a fresh fetch happens only if distance is
                // numerically greater than distanceinfo. For example, "5" against "3" fetches,
                // while "3" against "3" parses the cached city_info. A non-numeric value makes
                // Integer.parseInt throw.
                if (!TextUtils.isEmpty(guideEntity.getdistance()) && !TextUtils.isEmpty(guideEntity.getdistanceinfo())) {
                    if (Integer.parseInt(guideEntity.getdistance()) > Integer.parseInt(guideEntity.getdistanceinfo())) {
                        getCityData();
                    } else {
                        parseCityData(guideEntity.getCity_info());
                    }
                } else {
                    getCityData();
                }
            }
        }
        // Both labels show the incoming city name until the user picks another one.
        tv_choosed_city.setText(mCity);
        tv_present_city.setText("当前定位城市:" + mCity);

        mChooseCityPoiAdapter = new ChooseCityPoiAdapter(context);
        lv_poi_address.setAdapter(mChooseCityPoiAdapter);

    }

    /**
     * * 初始化地址解析模块，注册事件监听
     */
    private GeoCoder mSearch = null;

    /**
     * Creates the geocoder and attaches the listener field; onDestroy releases it.
     */
    private void initGeoCoder() {
        // 初始化搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 判断是否存在家庭地址和公司地址
     */
    private void disposeHomeAndaddress() {
        // Only in address mode. With neither saved address, the "add address" row appears.
        // Otherwise the saved-address panel opens with the company row, the home row or both, each
        // filled from infoEntity.
        if ("address".equals(type_status)) {
            if (TextUtils.isEmpty(infoEntity.gethome_address()) && TextUtils.isEmpty(infoEntity.getcompany_address())) {
                // 1.没有要显示增加
                rl_add_service_address.setVisibility(View.VISIBLE);
            } else {
                // 2.判断是否存在公司地址
                if (!TextUtils.isEmpty(infoEntity.getcompany_address())) {
                    ll_show_service_address_choose_city.setVisibility(View.VISIBLE);
                    service_address_choose_city.setVisibility(View.VISIBLE);
                    choose_city_company_address.setVisibility(View.VISIBLE);
                    tv_service_address_choose_city.setText(infoEntity.getcompany_address());
                    if (!TextUtils.isEmpty(infoEntity.gethome_address())) {
                        choose_city_home_address_rl.setVisibility(View.VISIBLE);
                        tv_service_address_choose_city_home.setText(infoEntity.gethome_address());
                    }
                } else if (!TextUtils.isEmpty(infoEntity.gethome_address())) {
                    ll_show_service_address_choose_city.setVisibility(View.VISIBLE);
                    choose_city_home_address_rl.setVisibility(View.VISIBLE);
                    service_address_choose_city.setVisibility(View.VISIBLE);
                    tv_service_address_choose_city_home.setText(infoEntity.gethome_address());
                    if (!TextUtils.isEmpty(infoEntity.getcompany_address())) {
                        choose_city_company_address.setVisibility(View.VISIBLE);
                        tv_service_address_choose_city.setText(infoEntity.getcompany_address());
                    }

                } else {
                    rl_add_service_address.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void initListener() {


    }

    /**
     * Builds the search objects first (geocoder, POI search, suggestions), then looks up the
     * views. Plain clicks go to this activity's onClick switch; the text watchers, list click and
     * side bar use inline listeners.
     */
    @Override
    protected void initView() {
        initGeoCoder();
        initPOIListener();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        ll_choosed_city = (LinearLayout) findViewById(R.id.ll_choosed_city);
        ll_input_city_name = (LinearLayout) findViewById(R.id.ll_input_city_name);
        et_city_chinese_name = (EditText) findViewById(R.id.et_city_chinese_name);
        et_choose_address_for_order = (EditText) findViewById(R.id.et_choose_address_for_order);
        tv_cancel_poi = (TextView) findViewById(R.id.tv_cancel_poi);
        tv_choosed_city = (TextView) findViewById(R.id.tv_choosed_city);

        //地图城市
        ll_now_loc_city = (RelativeLayout) $(R.id.ll_now_loc_city);
        //***************  市级别
        right_ll = (LinearLayout) $(R.id.right_ll);
        select_county = (ImageView) $(R.id.select_county);
        // Clicks toggle the county tag panel in onClick.
        right_ll.setOnClickListener(this);
        id_flowlayout = (TagFlowLayout) $(R.id.id_flowlayout);


        tv_present_city = (TextView) findViewById(R.id.tv_present_city);
        lv_poi_address = (ListView) findViewById(R.id.lv_poi_address);


        fl_city_sort = (FrameLayout) findViewById(R.id.fl_city_sort);
        lv_city_sort = (ListView) findViewById(R.id.lv_city_sort);
        tv_sort_dialog = (TextView) findViewById(R.id.tv_sort_dialog);
        sb_city_sort = (SideBar) findViewById(R.id.sb_city_sort);
        choose_city_view = (View) $(R.id.choose_city_view);
        /**
         * 查询公司地址和家庭地址
         */
        service_address_choose_city = (LinearLayout) $(R.id.service_address_choose_city);
        choose_city_company_address = (RelativeLayout) $(R.id.choose_city_company_address);
        ll_show_service_address_choose_city = (LinearLayout) $(R.id.ll_show_service_address_choose_city);
        tv_service_address_choose_city_home = (TextView) $(R.id.tv_service_address_choose_city_home);
        tv_service_address_choose_city = (TextView) $(R.id.tv_service_address_choose_city);

        /**
         * 家庭地址
         */
        choose_city_home_address_rl = (RelativeLayout) $(R.id.choose_city_home_address_rl);


        rl_add_service_address = (RelativeLayout) $(R.id.rl_add_service_address);

        other_address_linear = (LinearLayout) $(R.id.other_address_linear);
        new_person_view7 = (View) $(R.id.new_person_view7);
        new_person_view8 = (View) $(R.id.new_person_view8);


        //监听
        rl_add_service_address.setOnClickListener(this);
        ll_choosed_city.setOnClickListener(this);
        choose_city_company_address.setOnClickListener(this);
        choose_city_home_address_rl.setOnClickListener(this);
        tv_cancel_poi.setOnClickListener(this);

        et_choose_address_for_order.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String city = mCity;
                // Input tips receive the trimmed text, while suggestions receive it untrimmed and
                // limited to mCity. Both answers rebuild mPoiSearchCityList, so the list shows
                // whichever answer arrives last.
                if (!TextUtils.isEmpty(typeQuery) && TextUtils.equals(typeQuery, "yes")) {

                    InputQuery(s.toString().trim());

                } else {
                    sSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(s.toString()).city(city));
                }
                // Any exception from starting the POI search is dropped, so typing goes on and the
                // list keeps its previous rows.
                try {
                    // An empty box searches for the city's own name, so clearing the text still
                    // lists places in mCity; page index 2 is requested.
                    if (s.toString().equals("")) {
                        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(city).pageNum(2));
                    } else {
                        mPoiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(s.toString().trim()).pageNum(2));
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //点击列表
        et_choose_address_for_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address box switches to the address-search layout and hides the city
                // list.
                ll_choosed_city.setVisibility(View.VISIBLE);
                ll_input_city_name.setVisibility(View.GONE);
                lv_poi_address.setVisibility(View.VISIBLE);
                lv_city_sort.setVisibility(View.GONE);
                ll_now_loc_city.setVisibility(View.GONE);

            }
        });


        lv_poi_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is passed through as is, so it must match the list the adapter
                // was last given.
                clickCityAddress(position);
            }
        });
        sb_city_sort.setTextView(tv_sort_dialog);
        sb_city_sort.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Jumps to the first adapter row whose section is the touched letter; -1 means no
                // city has that letter, and the list stays where it is.
                int position = mSortCityAdapter.getPositionForSection(s.charAt(0));// 该字母首次出现的位置
                if (position != -1) {
                    lv_city_sort.setSelection(position);
                }
            }
        });

        et_city_chinese_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing is ignored until the city list has loaded.
                if (mSortCityList == null || mSortCityList.size() < 1) {
                    return;
                }
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 输入查询
     *
     * @param Key
     */
    private void InputQuery(String Key) {
        // The query is centred on mCity, but setCityLimit(false) lets tips from other cities
        // through. The answer arrives asynchronously in onGetInputtips.
        InputtipsQuery inputquery = new InputtipsQuery(Key, mCity);
        inputquery.setCityLimit(false);//限制城市为true 不限制城市false
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();

    }


    /**
     * Reads the clicked row's coordinate strings with Double.valueOf, or uses 0 when either is
     * missing. With usable coordinates it returns lng and lat as strings, City, the row name and
     * the address text with result code 2, then closes. For example, the row
     * {"longtitude":"113.6","latitude":"34.7"} yields lng "113.6" and lat "34.7".
     */
    private void clickCityAddress(int position) {
        if (mPoiSearchCityList.size() > 0) {
            if (!TextUtils.isEmpty(mPoiSearchCityList.get(position).get("longtitude")) && !TextUtils.isEmpty(mPoiSearchCityList.get(position).get("latitude"))) {
                mLongitude = Double.valueOf(mPoiSearchCityList.get(position).get("longtitude"));
                mLatitude = Double.valueOf(mPoiSearchCityList.get(position).get("latitude"));
            } else {
                mLongitude = 0;
                mLatitude = 0;
            }
        }
        // A zero or Double.MIN_VALUE value in either coordinate counts as "no location".
        if (mLatitude != 0 && mLongitude != 0 && mLatitude != Double.MIN_VALUE && mLongitude != Double.MIN_VALUE) {

            Intent intent = new Intent();
            intent.putExtra("lng", mLongitude + "");
            intent.putExtra("lat", mLatitude + "");
            // City holds the name last set by searchInCity and is empty until a city has been
            // tapped.
            intent.putExtra("city", City);
            intent.putExtra("address", mPoiSearchCityList.get(position).get("key"));
            intent.putExtra("address_Str", mPoiSearchCityList.get(position).get("address"));
            // Result code 2 is also used by the saved company and home rows, so the caller tells
            // them apart by extras such as "cityName" versus "city".
            setResult(2, intent);
            finish();
        } else {
            cToast.toastShow(context, "抱歉，未检索到地址~");
        }

    }


    /**
     * Both searchers report back to this activity; onDestroy destroys them.
     */
    private void initPOIListener() {
        // POI查询
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        /**
         * 输入提示查询
         */
        sSuggestionSearch = SuggestionSearch.newInstance();
        sSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * 非城市选择时，延迟按用户地址检索周边
     */
    private void initPoiData() {
        // Outside city mode this shows the dialog and waits 1000 ms. If the box is still empty, it
        // requests suggestions for an empty keyword and runs a POI search in mCity for at most the
        // first 8 characters of mUserAddress, page index 10. A 12-character address is cut to its
        // first 8; a 5-character one is used whole.
        if (!"city".equals(type_status)) {
            mDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (et_choose_address_for_order.getText().toString().equals("")) {
                        sSuggestionSearch.requestSuggestion(new SuggestionSearchOption().keyword(et_choose_address_for_order.getText().toString()).city(mCity));
                        if (mPoiSearch != null) {
                            // mUserAddress comes from the "user_address" extra and must be
                            // non-null here, or length() throws.
                            if (mUserAddress.length() > 8) {
                                mPoiSearch.searchInCity(new PoiCitySearchOption().city(mCity).keyword(mUserAddress.substring(0, 8)).pageNum(10));
                            } else {
                                mPoiSearch.searchInCity(new PoiCitySearchOption().city(mCity).keyword(mUserAddress.substring(0, mUserAddress.length())).pageNum(10));
                            }
                        }
                    }
                }
            }, 1000);
        }
    }

    /**
     * Closes the dialog and stops on a null result. Only in city mode does a successful result
     * rebuild the rows. A non-empty result then goes straight to clickCityAddress(0), which
     * returns the first place and closes the activity when it has coordinates.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

            if (mDialog != null) {
                mDialog.cancel();
            }
            if (result == null) {
                return;
            }
        }
        // In address mode POI results never reach the list, so the rows there come from
        // suggestions or input tips.
        if (result.error == SearchResult.ERRORNO.NO_ERROR && "city".equals(type_status)) {
            mPoiSearchCityList = new ArrayList<>();

            for (PoiInfo poiInfo : result.getAllPoi()) {
                HashMap<String, String> map = new HashMap<>();
                map.put("key", poiInfo.name);
                map.put("city", poiInfo.city);
                map.put("address", poiInfo.address);
                map.put("longtitude", poiInfo.location.longitude + "");
                map.put("latitude", poiInfo.location.latitude + "");
                mPoiSearchCityList.add(map);
            }
            mChooseCityPoiAdapter.setData(mPoiSearchCityList);

            if (mDialog != null) {
                mDialog.cancel();
            }
            // An empty hit list only shows a toast; otherwise the first hit is picked
            // automatically.
            if (mPoiSearchCityList.size() == 0) {
                cToast.toastShow(context, "抱歉，未找到结果~");
                if (mDialog != null) {
                    mDialog.cancel();
                }
            } else {
                if (mDialog != null) {
                    mDialog.cancel();
                }
                clickCityAddress(0);
            }
            return;
        }
        // For an ambiguous keyword, the suggested cities are joined into a message; cities A and B
        // give "在A,B,找到结果".
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {

            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
        }
    }

    /**
     * Closes the dialog and logs the detail address.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        mDialog.cancel();
        Log.d(TAG, "onGetPoiDetailResult:成功 " + result.getAddress());
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
        // Only logs the indoor result.
        Log.d(TAG, "onGetPoiIndoorResult:失败 " + result.toString());
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Destroys the three search objects, then unregisters the location listener before stopping
     * the client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (sSuggestionSearch != null) {
            sSuggestionSearch.destroy();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
    }


    /**
     * Copies each location fix into the activity's province, city, district, street, coordinate
     * and address fields.
     */
    public class MyLocationListenner implements BDLocationListener {

        public void onReceivePoi(BDLocation poiLocation) {

        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix leaves all the stored fields unchanged.
            if (location == null) {
                return;
            }
            if (location.getProvince() == null) {
                province = "";
            } else {
                province = location.getProvince();
            }
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
            }
            if (location.getDistrict() == null) {
                district = "";
            } else {
                district = location.getDistrict();
            }
            // Unlike province, city and district, the street is stored even when it is null.
            street = location.getStreet();
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            address = location.getAddrStr();
            if (isFirstLoc) {
                isFirstLoc = false;

            }
        }

    }

    @Override
    protected int setLayoutResouceId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_choose_city;
    }

    /**
     * 获取城市名称
     */
    public void getCityData() {
        // Shows the loading dialog and posts the city-list request; handleResult or handleFailure
        // closes the dialog.
        mDialog.show();
        String url = "https://api.example/Frontserver/Advert/get_group_city";
        mGetProvidedCityHttp = new GetProvidedCityHttp(url, this, RequestCode.get_city, context);
        mGetProvidedCityHttp.post();
    }

    private void filterData(String filterStr) {
        // An empty filter uses mSortCityList itself, so the sort below re-sorts the full list in
        // place. Any other text keeps cities whose name contains it or whose spelling from
        // getSelling starts with it. For example, "州" keeps every name containing that character.
        // From here on filterDateList is non-null, so searchInCity reads it.
        filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mSortCityList;
        } else {
            filterDateList.clear();
            for (SortCityModel sortModel : mSortCityList) {
                String name = sortModel.getName();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        Collections.sort(filterDateList, pinyinComparator);
        mSortCityAdapter.setData(filterDateList);
    }


    /**
     * Only the dialog is closed; mCityNameList stays null, so the next tap on the city row
     * retries.
     */
    @Override
    public void handleFailure(String message, RequestCode callCode) {
        mDialog.cancel();

    }

    @Override
    public void handleResult(String data, RequestCode callCode) {
        // Only RequestCode.get_city replies are parsed; the dialog is closed for any code.
        mDialog.cancel();
        if (callCode.equals(RequestCode.get_city)) {
            parseCityData(data);
        }
    }

    public void parseCityData(String data) {
        // Expects rt "1" and a "data" array of groups, each with a "cityList" of cities holding a
        // "region_name" and an "arealist" of counties with "region_id" and "region_name". Each
        // city becomes a SortCityModel, and the list is sorted and shown. The raw reply is then
        // cached, and the current city is located in the list.
        try {
            JSONObject json = new JSONObject(data);
            String rt = json.optString("rt");
            // 请求成功
            if (rt.equals("1")) {
                mCityNameList = new ArrayList<>();
                JSONArray jsonArray = json.optJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.optJSONObject(i);
                    JSONArray cityArr = objJson.optJSONArray("cityList");
                    for (int j = 0; j < cityArr.length(); j++) {
                        JSONObject object = cityArr.optJSONObject(j);
                        HashMap<String, Object> cityMap = new HashMap<>();
                        String city_name = object.optString("region_name");
                        cityMap.put("region_name", city_name);
                        ArrayList<HashMap<String, String>> funcList1 = new ArrayList<>();
                        // getJSONArray throws JSONException when "arealist" is missing; the catch
                        // below then sets mCityNameList to null.
                        JSONArray regionArr = object.getJSONArray("arealist");
                        StringBuffer sb = new StringBuffer();
                        String mCountyStr = "";
                        if (regionArr.length() > 0) {
                            for (int k = 0; k < regionArr.length(); k++) {
                                JSONObject layer = regionArr.getJSONObject(k);
                                HashMap<String, String> maps = new HashMap<>();
                                String region_id = layer.optString("region_id");
                                String region_name = layer.optString("region_name");
                                maps.put("county_id", region_id);
                                maps.put("county_name", region_name);
                                sb.append(region_name + ",");
                                funcList1.add(maps);
                            }
                            // The trailing comma is removed: counties A, B and C give "A,B," then
                            // "A,B,C" once the final comma is dropped. An empty arealist leaves
                            // mCountyStr as "".
                            mCountyStr = sb.deleteCharAt(sb.length() - 1).toString();
                        }
                        cityMap.put("countyStr", mCountyStr);
                        cityMap.put("countyList", funcList1);
                        mCityNameList.add(cityMap);
                    }
                }
                mSortCityList = new ArrayList<>();
                for (int i = 0; i < mCityNameList.size(); i++) {
                    SortCityModel sortCityModel = new SortCityModel();
                    HashMap<String, Object> mCityMap = mCityNameList.get(i);
                    String countyStr = (String) mCityMap.get("countyStr");
                    ArrayList<HashMap<String, String>> countyList = (ArrayList<HashMap<String, String>>) mCityMap.get("countyList");
                    String cityName = (String) mCityMap.get("region_name");
                    sortCityModel.setName(cityName);
                    sortCityModel.setList(countyList);
                    sortCityModel.setCountyStr(countyStr);
                    String pinyin = characterParser.getSelling(cityName);
                    String sortString = "";
                    // These three names get a fixed initial letter instead of the first letter of
                    // getSelling; "重庆市" is filed under "C".
                    if (cityName.equals("濮阳市")) {
                        sortString = "puyangshi".substring(0, 1).toUpperCase();
                    } else if (cityName.equals("重庆市")) {
                        sortString = "chongqingshi".substring(0, 1).toUpperCase();
                    } else if (cityName.equals("衢州市")) {
                        sortString = "quzhoushi".substring(0, 1).toUpperCase();
                    } else {
                        // Other names take the upper-cased first letter of their spelling, for
                        // example "beijingshi" gives "B". A spelling shorter than two characters
                        // gives "".
                        if (pinyin.length() >= 2) {
                            sortString = pinyin.substring(0, 1).toUpperCase();
                        }
                    }

                    // Anything that is not a single letter A–Z, including "", is filed under "#".
                    if (sortString.matches("[A-Z]")) {
                        sortCityModel.setSortLetters(sortString.toUpperCase());
                    } else {
                        sortCityModel.setSortLetters("#");
                    }
                    mSortCityList.add(sortCityModel);
                }
                Collections.sort(mSortCityList, pinyinComparator);
                mSortCityAdapter.setData(mSortCityList);
                // The raw response is stored together with the current distance value once it has
                // been parsed. initData then reuses this cached city_info until getdistance grows
                // past the value recorded here. The cache is written only when rt is "1".
                guideEntity.setdistanceinfo(guideEntity.getdistance());
                guideEntity.setCity_info(data);
                // Runs after the list is set, so mPosition refers to the sorted order.
                initLocationCity(mCity);
            }
        } catch (JSONException e) {
            mCityNameList = null;
            e.printStackTrace();
        }
    }


    /**
     * Scans the whole list for a name equal to mCity, storing its index and county string and
     * showing the county selector only when counties exist. Without a match, the previous
     * mPosition and countyStr stay as they were. With duplicate names, the last match wins because
     * the loop does not break.
     */
    private void initLocationCity(String mCity) {
        for (int i = 0; i < mSortCityList.size(); i++) {
            SortCityModel sortCityModel;
            sortCityModel = mSortCityList.get(i);
            String name = sortCityModel.getName();
            String countyStr = sortCityModel.getCountyStr();
            if (name.equals(mCity)) {
                mPosition = i;
                this.countyStr = countyStr;
                if (!TextUtils.isEmpty(countyStr)) {
                    right_ll.setVisibility(View.VISIBLE);
                } else {
                    right_ll.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Shows one tag per comma-separated county, for example "A,B,C" gives three tags at positions
     * 0, 1 and 2. Tapping a tag searches in that county and collapses the panel with a down arrow.
     */
    private void initTagLayout(final TagFlowLayout id_flowlayout, String countyStr, final int Psition) {
        id_flowlayout.setVisibility(View.VISIBLE);
        final String[] split = countyStr.split(",");

        id_flowlayout.setAdapter(new TagAdapter<String>(split) {
            @Override
            public View getView(FlowLayout parent, final int position, final String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.gridview_couty_layout, id_flowlayout, false);
                tv.setText(o);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Psition indexes mSortCityList, so filterDateList is set to null just for
                        // this call and put back afterwards, which keeps any active filter.
                        List<SortCityModel> filtered = filterDateList;
                        filterDateList = null;
                        searchInCity(Psition, position, o);
                        filterDateList = filtered;
                        select_county.setBackgroundResource(R.drawable.down_icon);
                        id_flowlayout.setVisibility(View.GONE);

                    }
                });
                return tv;
            }
        });
    }

    @Override
    public void onClick(View v) {

        // All plain view clicks registered in initView are handled here by view id.
        switch (v.getId()) {
            case R.id.tv_cancel_poi:
                finish();

                break;

            case R.id.ll_choosed_city:
                // Switches to the city list, hides the saved-address parts and closes any open
                // county tags. It then fetches the list if it has not been parsed yet, or
                // re-locates mCity in it.
                ll_choosed_city.setVisibility(View.GONE);
                ll_input_city_name.setVisibility(View.VISIBLE);
                lv_poi_address.setVisibility(View.GONE);
                lv_city_sort.setVisibility(View.VISIBLE);
                ll_now_loc_city.setVisibility(View.VISIBLE);
                choose_city_company_address.setVisibility(View.GONE);
                choose_city_home_address_rl.setVisibility(View.GONE);
                service_address_choose_city.setVisibility(View.GONE);
                new_person_view7.setVisibility(View.GONE);
                new_person_view8.setVisibility(View.GONE);
                other_address_linear.setVisibility(View.GONE);

                if (id_flowlayout.getVisibility() == View.VISIBLE) {
                    id_flowlayout.setVisibility(View.GONE);
                    select_county.setBackgroundResource(R.drawable.down_icon);
                }
                if (mCityNameList == null) {
                    getCityData();
                } else {
                    initLocationCity(mCity);
                }
                break;
            case R.id.rl_add_service_address:
                //添加地址功能 如果没有登陆 就跳到登陆页面
                if (infoEntity.getIsLogin()) {
                    startActivity(new Intent(ChooseCityActivity.this, PersonalCenterActivity.class));
                } else {
                    startActivity(new Intent(ChooseCityActivity.this, LoginActivity.class));
                }
                break;
            case R.id.choose_city_company_address:
                //公司位置
                Intent intent1 = new Intent();
                // Unlike clickCityAddress, these extras are doubles parsed from the stored
                // strings, and parseDouble throws on a null or non-numeric value. The city goes
                // under "cityName".
                intent1.putExtra("lng", Double.parseDouble(guideEntity.getcompanyAddressLo()));
                intent1.putExtra("lat", Double.parseDouble(guideEntity.getcompanyAddressLa()));
                intent1.putExtra("address", tv_service_address_choose_city.getText().toString());
                intent1.putExtra("cityName", mCity);
                setResult(2, intent1);
                finish();
                break;
            case R.id.choose_city_home_address_rl:
                //家庭位置
                Intent intent2 = new Intent();
                // Same shape as the company result, with the home coordinates and the trimmed home
                // address text.
                intent2.putExtra("lng", Double.parseDouble(guideEntity.gethomeAddressLo()));
                intent2.putExtra("lat", Double.parseDouble(guideEntity.gethomeAddressLa()));
                intent2.putExtra("address", tv_service_address_choose_city_home.getText().toString().trim());
                intent2.putExtra("cityName", mCity);
                setResult(2, intent2);
                finish();

                break;
            case R.id.right_ll:
                // Toggles the county tags and flips the arrow icon to match.
                if (id_flowlayout.getVisibility() == View.GONE) {
                    select_county.setBackgroundResource(R.drawable.up_icon);
                    initTagLayout(id_flowlayout, countyStr, mPosition);
                } else {
                    select_county.setBackgroundResource(R.drawable.down_icon);
                    id_flowlayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * * 回调监听，监听处理获取到的地址数据
     */

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        /**
         * 地址搜索的监听
         *
         * @param result
         */
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null or failed geocode only shows a toast.
            if (result == null
                    || result.error != SearchResult.ERRORNO.NO_ERROR) {
                cToast.toastShow(context, "抱歉，未找到结果");
                return;
            }
            LatLng location = result.getLocation();// 获取解析到的经纬度
            double longitude = location.longitude;
            double latitude = location.latitude;
            // A zero coordinate ends the callback without doing anything else.
            if (longitude == 0 || latitude == 0) {
                return;
            }
            Intent intent = new Intent();
            String str = et_choose_address_for_order.getText().toString();
            intent.putExtra("eSearchTv", str);
            intent.putExtra("lng", longitude);
            intent.putExtra("lat", latitude);

        }

        /**
         * 反地址搜索的监听
         *
         * @param result
         */
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result != null) {
                // Reads the nearby POIs of a reverse geocode result.
                List<PoiInfo> poiList = result.getPoiList();// 获取到周边的信息
            }

        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity without setting a result. The method returns true for every key
        // code, so it consumes all key-down events.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return true;

    }

    //选择子title
    @Override
    public void onTagItemClick(int positionad, int childPostion, String childName) {
        // Tag taps from the adapter take the same path as taps in the county panel.
        searchInCity(positionad, childPostion, childName);
    }

    private void searchInCity(int positionad, int childPostion, String childName) {
        // City is always read from mSortCityList at positionad, and clickCityAddress returns it as
        // "city".
        City = mSortCityList.get(positionad).getName();
        // City mode shows the dialog because onGetPoiResult will auto-pick and close; other modes
        // show the current-city row.
        if ("city".equals(type_status)) {
            mDialog.show();
        }else {
            ll_now_loc_city.setVisibility(View.VISIBLE);
        }
        // Adapter positions refer to filterDateList once a filter has run, and to mSortCityList
        // before that.
        if (filterDateList == null) {
            guideEntity.SetCity(mSortCityList.get(positionad).getName());
            // Outside city mode, the city list gives way to the address list and the saved-address
            // panel.
            if (!"city".equals(type_status)) {

                ll_input_city_name.setVisibility(View.GONE);
                lv_poi_address.setVisibility(View.VISIBLE);
                ll_choosed_city.setVisibility(View.VISIBLE);
                right_ll.setVisibility(View.GONE);
                new_person_view7.setVisibility(View.VISIBLE);
                new_person_view8.setVisibility(View.VISIBLE);
                other_address_linear.setVisibility(View.VISIBLE);
            }
            //计算点击的时候什么类型 是搜索类型 市或者 县级别
            if (childPostion == 0) {
                mCity = mSortCityList.get(positionad).getName();
                tv_choosed_city.setText(mCity);
                tv_present_city.setText("当前定位城市:" + mCity);
                infoEntity.setDistrictsAndCounties("");
            } else {
                mCity = childName;
                tv_choosed_city.setText(mCity);
                infoEntity.setDistrictsAndCounties(childName);
                tv_present_city.setText("当前定位城市:" + mCity);
            }
            // Old rows are cleared before the new search so a stale row cannot be clicked while it
            // runs.
            if (mPoiSearchCityList != null) {
                mPoiSearchCityList.clear();
            }
            // Searches with the city name as its own keyword, page index 10.
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(mCity).keyword(mCity).pageNum(10));
        } else {
            // Same steps as above, reading names from the filtered list.
            guideEntity.SetCity(filterDateList.get(positionad).getName());
            if (!"city".equals(type_status)) {

                ll_input_city_name.setVisibility(View.GONE);
                ll_choosed_city.setVisibility(View.VISIBLE);
                lv_poi_address.setVisibility(View.VISIBLE);
                right_ll.setVisibility(View.GONE);
                new_person_view7.setVisibility(View.VISIBLE);
                new_person_view8.setVisibility(View.VISIBLE);
                other_address_linear.setVisibility(View.VISIBLE);
            }
            if (childPostion == 0) {
                mCity = filterDateList.get(positionad).getName();
                tv_choosed_city.setText(mCity);
                infoEntity.setDistrictsAndCounties("");
                tv_present_city.setText("当前定位城市:" + mCity);
            } else {
                mCity = childName;
                tv_choosed_city.setText(mCity);
                infoEntity.setDistrictsAndCounties(childName);
                tv_present_city.setText("当前定位城市:" + mCity);
            }
            if (mPoiSearchCityList != null) {
                mPoiSearchCityList.clear();
            }
            mPoiSearch.searchInCity(new PoiCitySearchOption().city(mCity).keyword(mCity).pageNum(10));

        }
    }

    //返回的结果
    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Closes the dialog and rebuilds the rows from every suggestion with a key; the address is
        // city followed by district, and coordinates are added only when a point is present. No
        // rows shows a toast. In city mode the first row is picked at once, which returns and
        // closes when it has coordinates.
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
            return;
        }
        mPoiSearchCityList = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo poiInfo : suggestionResult.getAllSuggestions()) {
            if (poiInfo.key != null) {

                HashMap<String, String> map = new HashMap<>();
                map.put("key", poiInfo.key);
                map.put("address", poiInfo.city + poiInfo.district);
                if (poiInfo.pt != null) {
                    map.put("longtitude", poiInfo.pt.longitude + "");
                    map.put("latitude", poiInfo.pt.latitude + "");
                }


                mPoiSearchCityList.add(map);
            }
        }
        mChooseCityPoiAdapter.setData(mPoiSearchCityList);
        if (mPoiSearchCityList.size() == 0) {
            cToast.toastShow(context, "抱歉，未找到结果~");
        } else if ("city".equals(type_status)) {
            clickCityAddress(0);
        }
    }
}
