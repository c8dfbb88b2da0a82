/*
 * Shows a city picker. It starts a Baidu location request to fill in the current city and,
 * separately, posts a request for the served city list. parseCityData flattens the reply into one
 * map per city, turns each into a SortCityModel with an initial letter, sorts them with
 * PinyinComparator and hands them to the adapter. Tapping a listed city or the located city ends
 * the activity with result code 1 and the name in the "mCity" extra; the located city also carries
 * latitude and longitude. The side bar jumps the list to the first row of a touched letter.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectAddressCityAdapter;
import com.prirolix.sousoustore.http.params.GetProvidedCityHttp;
import com.prirolix.sousoustore.model.SortCityModel;
import com.prirolix.sousoustore.util.CharacterParser;
import com.prirolix.sousoustore.util.PinyinComparator;
import com.prirolix.sousoustore.view.SideBar;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：首页选择地址城市
 */
public class SelseAddressCityActivity extends BaseNewSuperActivity {
    private TextView title_tv;//标题
    private LinearLayout back_ll;//返回
    private TextView selectaddress_loaction_city;//当前定位城市名
    private ImageView selectaddress_re_loaction_image;//定位城市
    private TextView selectaddress_re_loaction_textview;//定位城市
    private SideBar selectaddress_city_sidebar;//右侧边栏
    private ListView selectaddress_city_sort;//listview展示列表
    private TextView selectaddress_city_sort_dialog;
    private SelectAddressCityAdapter mSelectAddressCityAdapter;

    /**
     * Created on the first startBaidu call and reused by later calls, so its options and listener
     * are set up only once.
     */
    private LocationClient baduduManager;

    /**
     * Latitude and Longitude stay 0.0 until the first location callback arrives, and the
     * located-city tap returns whatever they hold at that moment.
     */
    private String city = "";
    private double Latitude;
    private double Longitude;

    /** 汉字转换成拼音的类 */
    private CharacterParser characterParser;
    /**
     * The sorted list handed to the adapter; item clicks index into it by row, so it must stay in
     * the same order as the adapter's data.
     */
    private List<SortCityModel> mSortCityList;//根据拼音转换字母的

    private PinyinComparator pinyinComparator;//根据a-z排序

    /**
     * Rebuilt on each successful city reply, with one map per city holding the keys region_name,
     * countyStr and countyList.
     */
    private List<HashMap<String, Object>> mCityNameList;//获取拼音--》《城市名称，县名称>》
    /**
     * Result code sent back to the caller for every choice, whether from the list or from the
     * located city.
     */
    private final static int SELECTCITY_RESULTCODE = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activtiy_selectaddress_city;
    }

    @Override
    protected void initView() {
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();

        title_tv = (TextView) $(R.id.title_tv);
        back_ll = (LinearLayout) $(R.id.back_ll);
        selectaddress_loaction_city = (TextView) $(R.id.selectaddress_loaction_city);
        selectaddress_re_loaction_image = (ImageView) $(R.id.selectaddress_re_loaction_image);
        selectaddress_re_loaction_textview = (TextView) $(R.id.selectaddress_re_loaction_textview);
        selectaddress_city_sort = (ListView) $(R.id.selectaddress_city_sort);
        selectaddress_city_sort_dialog = (TextView) $(R.id.selectaddress_city_sort_dialog);
        selectaddress_city_sidebar = (SideBar) $(R.id.selectaddress_city_sidebar);

        // The side bar shows the currently touched letter in this dialog TextView.
        selectaddress_city_sidebar.setTextView(selectaddress_city_sort_dialog);
        mSelectAddressCityAdapter = new SelectAddressCityAdapter(context);
        selectaddress_city_sort.setAdapter(mSelectAddressCityAdapter);
    }

    @Override
    protected void initData() {
        title_tv.setText("城市列表");

        // Location and the city request run independently and either may finish first: one fills
        // the located-city text, the other fills the list.
        startBaidu();
        getCityData();
    }

    public void getCityData() {
        // The progress dialog is cancelled in handleResult or handleFailure.
        mDialog.show();
        new GetProvidedCityHttp("https://api.shop.example/Frontserver/Advert/get_group_city", this, RequestCode.get_city, context).post();
    }

    /***
     *启动百度定位SDK：
     */
    private void startBaidu() {
        // Only the first call builds and configures the client; the re-locate buttons just restart
        // it.
        if (baduduManager == null) {
            baduduManager = new LocationClient(this);
            LocationClientOption mLocationClientOption = new LocationClientOption();
            mLocationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
            mLocationClientOption.setOpenGps(true);//可选，默认false,设置是否使用gps
            mLocationClientOption.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
            mLocationClientOption.setScanSpan(10000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
            mLocationClientOption.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
            mLocationClientOption.setIsNeedLocationDescribe(false);//可选，默认false,设置是否需要位置语义化结果，可以在BDLocation//.getLocationDescribe里得到，结果类似于“在北京天安门附近”
            mLocationClientOption.setIsNeedLocationPoiList(true);//可选，默认false,设置是否需要POI结果，可以在BDLocation//.getPoiList里得到
            mLocationClientOption.setProdName("localshop");//可选，设置产品线名称
            baduduManager.setLocOption(mLocationClientOption);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        // Starting again after stopLocation lets the re-locate buttons ask for a fresh fix.
        baduduManager.start();
    }

    public void stopLocation() {
        baduduManager.stop();
    }

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append(location.getAddrStr());
            }
            // The city is shown only when non-empty, but city, Latitude and Longitude are
            // overwritten on every callback, even when the fix holds no city.
            city = location.getCity();
            if (!TextUtils.isEmpty(city))
                selectaddress_loaction_city.setText(city);
            Latitude = location.getLatitude();
            Longitude = location.getLongitude();
            // Stopping after the first callback means the 10 second scan span does not keep the
            // client locating; a new fix needs another startBaidu call.
            stopLocation();
        }
    };

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        selectaddress_re_loaction_textview.setOnClickListener(this);
        selectaddress_re_loaction_image.setOnClickListener(this);
        selectaddress_loaction_city.setOnClickListener(this);
        // Uses the adapter created in initView; the index i is read from mSortCityList, the same
        // sorted list the adapter was given.
        mSelectAddressCityAdapter.setmOnClickItem(new SelectAddressCityAdapter.OnClickItem() {
            @Override
            public void onClick(int i) {
                Intent intent = new Intent();
                intent.putExtra("mCity", mSortCityList.get(i).getName());
                SelseAddressCityActivity.this.setResult(SELECTCITY_RESULTCODE, intent);
                SelseAddressCityActivity.this.finish();
            }
        });
        selectaddress_city_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mSelectAddressCityAdapter.getPositionForSection(s.charAt(0));
                // A position of -1 means no city starts with that letter, so the list stays where
                // it is.
                if (position != -1) {
                    selectaddress_city_sort.setSelection(position);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll: {
                finish();
            }
            break;
            case R.id.selectaddress_re_loaction_image: {
                startBaidu();
            }
            break;
            case R.id.selectaddress_re_loaction_textview: {
                startBaidu();
            }
            break;
            case R.id.selectaddress_loaction_city: {
                Intent intent = new Intent();
                // The shown text is returned, not the city field, so the extra holds whatever the
                // view shows if no fix with a city has arrived. getText supplies a CharSequence
                // extra, whereas a list pick supplies a String.
                intent.putExtra("mCity", selectaddress_loaction_city.getText());
                intent.putExtra("Latitude", Latitude);
                intent.putExtra("Longitude", Longitude);
                SelseAddressCityActivity.this.setResult(SELECTCITY_RESULTCODE, intent);
                SelseAddressCityActivity.this.finish();
            }
            break;
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleFailure(String request, RequestCode requestCode) {
        // On failure the list keeps its previous contents.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();
        // Only the city request is parsed; other request codes just close the dialog.
        if (requestCode.equals(RequestCode.get_city)) {
            parseCityData(result);
        }
    }

    public void parseCityData(String result) {
        try {
            JSONObject dataJSONObject = new JSONObject(result);
            // Any rt other than "1" leaves the list unchanged.
            if (dataJSONObject.optString("rt").equals("1")) {
                mCityNameList = new ArrayList<>();
                JSONArray jsonArray = dataJSONObject.optJSONArray("data");
                // Cities from every group's cityList are merged into one flat list, and the group
                // boundaries are dropped.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray_city = jsonArray.optJSONObject(i).optJSONArray("cityList");
                    for (int j = 0; j < jsonArray_city.length(); j++) {
                        JSONObject cityobject = jsonArray_city.optJSONObject(j);

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("region_name", cityobject.optString("region_name"));

                        ArrayList arrayList_county = new ArrayList<>();
                        // getJSONArray throws if a city has no arealist. That abandons the whole
                        // parse through the catch below and leaves the adapter untouched.
                        JSONArray jsonArray_county = cityobject.getJSONArray("arealist");
                        String countyStr = "";
                        if (jsonArray_county.length() > 0) {
                            StringBuffer buffer = new StringBuffer();
                            for (int k = 0; k < jsonArray_county.length(); k++) {
                                JSONObject item = jsonArray_county.getJSONObject(k);
                                HashMap map = new HashMap();
                                String county_id = item.optString("region_id");
                                String county_name = item.optString("region_name");
                                map.put("county_id", county_id);
                                map.put("county_name", county_name);
                                buffer.append(county_name + ",");
                                arrayList_county.add(map);
                            }
                            // Drops the trailing comma, so counties A and B give "A,B," and then
                            // "A,B". With no counties, countyStr stays empty.
                            countyStr = buffer.deleteCharAt(buffer.length() - 1).toString();
                        }

                        hashMap.put("countyStr", countyStr);
                        hashMap.put("countyList", arrayList_county);
                        mCityNameList.add(hashMap);
                    }
                }

                /*通过拼音获取字母比较、排序*/
                mSortCityList = new ArrayList<>();
                for (int i = 0; i < mCityNameList.size(); i++) {
                    SortCityModel model = new SortCityModel();

                    String countyStr = (String) mCityNameList.get(i).get("countyStr");//的到县名称拼接
                    ArrayList<HashMap> countylist = (ArrayList) mCityNameList.get(i).get("countyList");//的到县列表
                    String _name = (String) mCityNameList.get(i).get("region_name");//获取城市名称
                    model.setName(_name);
                    model.setList(countylist);
                    model.setCountyStr(countyStr);

                    String pinyin = characterParser.getSelling(_name);//汉字转拼音
                    String sortString = ""; //字母拼音a-z

                    // These three names get fixed first letters (P, C, Q) instead of the letter
                    // taken from characterParser.
                    if (_name.equals("濮阳市")) {
                        sortString = "puyangshi".substring(0, 1).toUpperCase();
                    } else if (_name.equals("重庆市")) {
                        sortString = "chongqingshi".substring(0, 1).toUpperCase();
                    } else if (_name.equals("衢州市")) {
                        sortString = "quzhoushi".substring(0, 1).toUpperCase();
                    } else if (pinyin.length() >= 2) {
                        sortString = pinyin.substring(0, 1).toUpperCase();
                    }

                    // Anything other than a single uppercase ASCII letter goes under "#"; for
                    // example, a pinyin of "beijingshi" gives "B".
                    if (sortString.matches("[A-Z]")) {
                        model.setSortLetters(sortString.toUpperCase());
                    } else {
                        model.setSortLetters("#");
                    }
                    mSortCityList.add(model);
                    /*根据a-z排序*/
                }
                // Sorting happens before setData so that adapter rows and mSortCityList indices
                // agree.
                Collections.sort(mSortCityList, pinyinComparator);
                mSelectAddressCityAdapter.setData(mSortCityList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
