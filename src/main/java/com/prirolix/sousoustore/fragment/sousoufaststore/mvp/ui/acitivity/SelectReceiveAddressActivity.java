/*
 * Lets the user pick a delivery address and hands it back to the caller with result code 2 and
 * name, latitude and longitude extras, also writing the city and coordinates into guideEntity. The
 * address can come from three places: saved addresses the presenter loads for a logged-in store,
 * AMap input tips fetched as the user types, or the current located address. Loading, reloading
 * after an add, and deleting all go through the presenter, which answers through showAddressView,
 * showNoAddressView or updateDeleteAddress. A city chosen in the city picker is kept in the city
 * field and is used as the query city and the stored city for each tip.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.SelseAddressCityActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectAddressNewMapSearchAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.INewListener;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.INewListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SelectReceiveAddressModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.SelectReceiveAddressPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.SelectReceiveAddressAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SelectReceiveAddressView;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.LocationUtils;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.XAddressListView;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click, tip-result, presenter-view, global-notification and row-delete listener,
 * so every callback reads and writes this instance's fields.
 */
public class SelectReceiveAddressActivity extends BaseNewSuperActivity implements SelectAddressNewMapSearchAdapter.OnItemClick, Inputtips.InputtipsListener, SelectReceiveAddressView, INewListener, SelectReceiveAddressAdapter.OnclickDeleteListener {
    /**
     * Request code for the city picker; onActivityResult tells its reply apart from code 3, which
     * the add-address screen uses.
     */
    private static final int SELECTCITYCODE=88;
    private ImageView leftBackImage;
    private TextView topAddressTv;
    private LinearLayout locationAddressLl;
    private TextView centerAddressTv;
    private TextView restartAddressTv;
    private LinearLayout selectReceiveAddressNoHaveLl;
    private TextView selectReceiveAddressNoHaveAddTv;
    private LinearLayout selectReceiveAddressHaveLl;
    private XAddressListView selectReceiveAddressListView;
    private RelativeLayout selectReceiveAddressAddRl;
    private EditText selectAddressSearchEdit;
    private LinearLayout noSearchAddressLl;
    private RelativeLayout searchAddressLl;
    private RelativeLayout noSearchAddressResultLl;
    private RecyclerView searchAddressRecyclerView;
    private View searchAddressView;
    private ImageView deleteAddressImage;
    private LocationUtils mLocationUtils;
    private String mKeyWord;
    private SelectReceiveAddressPresenterImpl mSelectReceiveAddressPresenterImpl;
    private Map<String, String> params;
    private SelectReceiveAddressAdapter addressAdapter;
    /**
     * Saved addresses last delivered by showAddressView; row clicks and deletes index into it, so
     * it is null until the first successful load.
     */
    private List<SelectReceiveAddressModel.DataBean> list;
    // 存输入提示搜索关键字解析出地址坐标值
    private List<HashMap<String, String>> mPoiSearchCityList=new ArrayList<>();
    private SelectAddressNewMapSearchAdapter mSelectAddressNewMapSearchAdapter;
    /**
     * City picked in the city picker; while it is empty, tip queries and stored tips fall back to
     * guideEntity's city.
     */
    private String city="";
    /**
     * A single converter set up once and reused for every tip point before the point is returned.
     */
    private CoordinateConverter converter;

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so notifi can refresh the header labels
        // only while this screen is alive.
        INewListenerManager.getInstance().registerListtener(this);
        converter = new CoordinateConverter();
        // Tells the Baidu converter that its inputs are in the common coordinate type, which is
        // the kind AMap tip points use; convert() then yields Baidu coordinates.
        converter.from(CoordinateConverter.CoordType.COMMON);
        leftBackImage = (ImageView) $(R.id.leftBackImage);
        topAddressTv = (TextView) $(R.id.topAddressTv);
        centerAddressTv = (TextView) $(R.id.centerAddressTv);
        restartAddressTv = (TextView) $(R.id.restartAddressTv);
        selectReceiveAddressNoHaveLl = (LinearLayout) $(R.id.selectReceiveAddressNoHaveLl);
        selectReceiveAddressNoHaveAddTv = (TextView) $(R.id.selectReceiveAddressNoHaveAddTv);
        selectReceiveAddressHaveLl = (LinearLayout) $(R.id.selectReceiveAddressHaveLl);
        selectReceiveAddressListView = (XAddressListView) $(R.id.selectReceiveAddressListview);
        selectReceiveAddressAddRl = (RelativeLayout) $(R.id.selectReceiveAddressAddRl);
        selectAddressSearchEdit = (EditText) $(R.id.selectAddressSearchEdit);
        noSearchAddressLl = (LinearLayout) $(R.id.noSearchAddressLl);
        locationAddressLl = (LinearLayout) $(R.id.locationAddressLl);
        searchAddressLl = (RelativeLayout) $(R.id.searchAddressLl);
        noSearchAddressResultLl = (RelativeLayout) $(R.id.noSearchAddressResultLl);
        searchAddressRecyclerView = (RecyclerView) $(R.id.searchAddressRecyclerView);
        searchAddressView = (View) $(R.id.searchAddressView);
        deleteAddressImage = (ImageView) $(R.id.deleteAddressImage);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        // Asks for coarse location when the screen opens; restartAddressTv and locationAddressLl
        // repeat the same request.
        mLocationUtils = new LocationUtils(this);
        String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION};
        mLocationUtils.requestAllPermission(per);

        // Turns on right-side slide mode for rows; updateDeleteAddress scrolls a slid row back
        // before it reloads.
        selectReceiveAddressListView.initSlideMode(XListView.MOD_RIGHT);
        addressAdapter = new SelectReceiveAddressAdapter(this);
        addressAdapter.setOnclickDeleteListener(this);
        selectReceiveAddressListView.setAdapter(addressAdapter);
        mSelectReceiveAddressPresenterImpl = new SelectReceiveAddressPresenterImpl(this, this);
        // Only a logged-in user has saved addresses to load, keyed by store id; otherwise params
        // stays null and both saved-address panels are hidden, so only the default search area
        // shows.
        if (infoEntity.getIsLogin()) {
            params = new HashMap<>();
            params.put("store_id", storeInfoSP.getStoreId());
            mSelectReceiveAddressPresenterImpl.getAddressDatas(params);
        } else {
            noSearchAddressLl.setVisibility(View.VISIBLE);
            searchAddressLl.setVisibility(View.GONE);
            selectReceiveAddressNoHaveLl.setVisibility(View.GONE);
            selectReceiveAddressHaveLl.setVisibility(View.GONE);
        }
        // Adapter for the tip results; a tap on a row comes back through OnItemClick with an index
        // into mPoiSearchCityList.
        mSelectAddressNewMapSearchAdapter = new SelectAddressNewMapSearchAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchAddressRecyclerView.setLayoutManager(layoutManager);
        searchAddressRecyclerView.setAdapter(mSelectAddressNewMapSearchAdapter);
        mSelectAddressNewMapSearchAdapter.setmOnItemClick(this);
        // Header labels start from guideEntity; notifi rewrites them when type 1 arrives.
        topAddressTv.setText(guideEntity.getCity());
        centerAddressTv.setText(guideEntity.GethUserAddress());

    }

    @Override
    protected void initListener() {
        leftBackImage.setOnClickListener(this);
        searchAddressView.setOnClickListener(this);
        deleteAddressImage.setOnClickListener(this);
        topAddressTv.setOnClickListener(this);
        // Paging and pull-to-refresh are off, so the list changes only through explicit
        // getAddressDatas calls.
        selectReceiveAddressListView.setPullLoadEnable(false);
        selectReceiveAddressListView.setPullRefreshEnable(false);
        locationAddressLl.setOnClickListener(this);
        restartAddressTv.setOnClickListener(this);
        selectReceiveAddressNoHaveAddTv.setOnClickListener(this);
        selectReceiveAddressAddRl.setOnClickListener(this);
        // The listener's position runs one ahead of the list, so the row at position 1 reads list
        // entry 0; the address is returned with result code 2 and copied into guideEntity before
        // the screen finishes.
        selectReceiveAddressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                guideEntity.setCity(list.get(position-1).getCity());
                Intent intent = new Intent();
                intent.putExtra("name", list.get(position-1).getLandmark());
                intent.putExtra("latitude", list.get(position-1).getLatitude());
                intent.putExtra("longitude", list.get(position-1).getLongitude());
                setResult(2,intent);
                guideEntity.setLatitude(list.get(position-1).getLatitude());
                guideEntity.setLongitude(list.get(position-1).getLongitude());
                finish();
            }
        });
        // The overlay view shows only while the search box has focus; tapping it runs the
        // searchAddressView case in onClick, which hides the keyboard and drops focus.
        selectAddressSearchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    searchAddressView.setVisibility(View.VISIBLE);
                } else {
                    searchAddressView.setVisibility(View.GONE);
                }
            }
        });
        selectAddressSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit; a blank or whitespace-only keyword resets to the default
                // panel and sends no query.
                mKeyWord = s.toString().trim();
                if (TextUtils.isEmpty(mKeyWord)) {
                    searchAddressLl.setVisibility(View.GONE);
                    noSearchAddressLl.setVisibility(View.VISIBLE);
                    noSearchAddressResultLl.setVisibility(View.GONE);
                    deleteAddressImage.setVisibility(View.GONE);
                } else {
                    // Hides any earlier no-result panel until onGetInputtips decides again for the
                    // new keyword.
                    noSearchAddressResultLl.setVisibility(View.GONE);
                    searchAddressView.setVisibility(View.GONE);
                    searchAddressLl.setVisibility(View.VISIBLE);
                    noSearchAddressLl.setVisibility(View.GONE);
                    deleteAddressImage.setVisibility(View.VISIBLE);
                    // The picked city wins; for example, with no city picked yet, the query uses
                    // guideEntity's city.
                    if (TextUtils.isEmpty(city)) {
                        InputQuery(s.toString().trim(), guideEntity.GetCity());
                    } else {
                        InputQuery(s.toString().trim(), city);
                    }
                }
            }
        });

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.select_receive_address_activity;
    }

    @Override
    public void OnItemClick(int position) {
        // position indexes mPoiSearchCityList directly, and that list holds only the tips that
        // passed the filter in onGetInputtips, which is the same list the adapter was given.
        guideEntity.setCity(mPoiSearchCityList.get(position).get("city"));
        Intent intent = new Intent();
        intent.putExtra("name", mPoiSearchCityList.get(position).get("name"));
        intent.putExtra("latitude", mPoiSearchCityList.get(position).get("latitude"));
        intent.putExtra("longitude", mPoiSearchCityList.get(position).get("longitude"));
        setResult(2,intent);
        guideEntity.setLatitude(mPoiSearchCityList.get(position).get("latitude"));
        guideEntity.setLongitude(mPoiSearchCityList.get(position).get("longitude"));
        finish();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void hideDialog() {
        mDialog.cancel();
    }

    @Override
    public void showNoAddressView() {
        //没有地址状态ui显示
        selectReceiveAddressHaveLl.setVisibility(View.GONE);
        selectReceiveAddressNoHaveLl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressView(SelectReceiveAddressModel nearbyEntity) {
        //有地址状态ui显示
        list=nearbyEntity.getData();
        selectReceiveAddressHaveLl.setVisibility(View.VISIBLE);
        selectReceiveAddressNoHaveLl.setVisibility(View.GONE);
        addressAdapter.setList(nearbyEntity.getData());
    }

    @Override
    public void updateDeleteAddress() {
        // Without this, a row left slid open would stay offset after the reload.
        if(selectReceiveAddressListView.isSlided){
            selectReceiveAddressListView.scrollBack();
        }
        // Reloads with the same store-id params built in initData.
        mSelectReceiveAddressPresenterImpl.getAddressDatas(params);
    }

    @Override
    public void onclickDeleteListener(int position) {
        Map<String, String> params = new HashMap<>();
        // Deletes by the row's aid; the visible list is refreshed only when the presenter calls
        // updateDeleteAddress.
        params.put("aid", list.get(position).getAid());
        mSelectReceiveAddressPresenterImpl.getDeleteAddressData(params);
    }

    @Override
    public void notifi(int type) {
        // Only notification type 1 is handled; every other type is ignored.
        if (1==type) {
            topAddressTv.setText(guideEntity.getCity());
            centerAddressTv.setText(guideEntity.GethUserAddress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBackImage:
                finish();
                break;
            case R.id.searchAddressView:
                // Closes the search overlay; clearing focus makes the focus listener hide it as
                // well.
                InputTools.HideKeyboard(selectAddressSearchEdit);
                searchAddressView.setVisibility(View.GONE);
                selectAddressSearchEdit.clearFocus();
                break;
            case R.id.deleteAddressImage:
                // Clearing the text fires afterTextChanged with an empty keyword, which resets the
                // panels and hides this button.
                selectAddressSearchEdit.setText("");
                break;
            case R.id.topAddressTv:
                // The picked city comes back in onActivityResult under SELECTCITYCODE.
                Intent intent=new Intent(this, SelseAddressCityActivity.class);
                startActivityForResult(intent,SELECTCITYCODE);
                break;
            case R.id.locationAddressLl:
                // Sets the static flag on LocationUtils and requests location, then in the same
                // click returns the center label text with guideEntity's real coordinates, copying
                // those into its working coordinates too.
                LocationUtils.isCity=true;
                String[] per = {Manifest.permission.ACCESS_COARSE_LOCATION};
                mLocationUtils.requestAllPermission(per);
                Intent intents=new Intent();
                intents.putExtra("name", centerAddressTv.getText().toString().trim());
                intents.putExtra("latitude", guideEntity.GetRelLatitude());
                intents.putExtra("longitude", guideEntity.GetRelLongitude());
                guideEntity.setLatitude(guideEntity.GetRelLatitude());
                guideEntity.setLongitude(guideEntity.GetRelLongitude());
                setResult(2,intents);
                finish();
                break;
            case R.id.restartAddressTv:
                String[] s = {Manifest.permission.ACCESS_COARSE_LOCATION};
                mLocationUtils.requestAllPermission(s);
                break;
            case R.id.selectReceiveAddressNoHaveAddTv:
                // Both add buttons open the add screen with isHome true under request code 3; when
                // it returns, the saved list is reloaded.
                Intent addShopIntent=new Intent(this, AddShoppAddressActivity.class);
                addShopIntent.putExtra("isHome", true);
                startActivityForResult(addShopIntent,3);
                break;
            case R.id.selectReceiveAddressAddRl:
                Intent addShopIntent2=new Intent(this, AddShoppAddressActivity.class);
                addShopIntent2.putExtra("isHome", true);
                startActivityForResult(addShopIntent2,3);
                break;
            default:
                break;
        }
    }

    /**
     * 输入提示查询
     */
    private void InputQuery(String key,String city) {
        // The query carries the keyword and the city, but with city limit off the results are not
        // restricted to that city.
        InputtipsQuery inputquery = new InputtipsQuery(key, city);
        inputquery.setCityLimit(false);//不限制在当前城市
        Inputtips inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        // The request is asynchronous; results arrive later in onGetInputtips on this instance.
        inputTips.requestInputtipsAsyn();

    }
    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // An empty result shows the no-result panel but does not return, so the code below still
        // clears the stored tips and passes the adapter an empty list.
        if (list.size()==0) {
            noSearchAddressResultLl.setVisibility(View.VISIBLE);
            searchAddressLl.setVisibility(View.GONE);
            noSearchAddressLl.setVisibility(View.GONE);
        }
        // Cleared before filling so that positions match only the newest results.
        if (mPoiSearchCityList.size() > 0) {
            mPoiSearchCityList.clear();
        }
        for (Tip tip : list) {
            // Keeps only tips with a name, an address and a point whose latitude is above zero;
            // dropped tips take no position, so adapter rows and list indexes stay aligned.
            if (!TextUtils.isEmpty(tip.getName()) &&
                    !TextUtils.isEmpty(tip.getAddress()) &&
                    tip.getPoint() != null &&
                    tip.getPoint().getLatitude()>0
            ) {
                /** 存高德输入提示搜索关键字解析出地址坐标值*/
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("name", tip.getName());
                // The city stored with each tip is what OnItemClick writes into guideEntity.
                if (!TextUtils.isEmpty(city)) {
                    map.put("city", city);
                }else {
                    map.put("city", guideEntity.GetCity());
                }
                // District and address are joined with no separator; for example, "Haidian" and
                // "Road 1" give "HaidianRoad 1".
                map.put("address", tip.getDistrict()+tip.getAddress());
                if (tip.getPoint() != null) {
                    LatLng sourceLatLng = new LatLng(tip.getPoint().getLatitude(),tip.getPoint().getLongitude());
                    // Because the converter is shared, coord must be set before each convert call;
                    // the results are stored as strings and returned as string extras by
                    // OnItemClick.
                    converter.coord(sourceLatLng);
                    LatLng desLatLng = converter.convert();
                    map.put("latitude", desLatLng.latitude+"");
                    map.put("longitude", desLatLng.longitude+"");
                }
                mPoiSearchCityList.add(map);
            }
        }
        // The keyword is passed along with the list so the adapter has both for the same query.
        mSelectAddressNewMapSearchAdapter.setmKeyWord(mKeyWord);
        mSelectAddressNewMapSearchAdapter.setList(mPoiSearchCityList);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 comes back from the add-address screen; the list is reloaded whatever the result
        // code.
        if (3==requestCode) {
            mSelectReceiveAddressPresenterImpl.getAddressDatas(params);
        }else if (SELECTCITYCODE==requestCode) {
            if (data!=null) {
                city=data.getStringExtra("mCity");
                data.getDoubleExtra("Latitude", 0);
                data.getDoubleExtra("Longitude", 0);
                topAddressTv.setText(city);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the manager stops calling notifi on a
        // destroyed screen.
        INewListenerManager.getInstance().unRegisterListener(this);
    }
}
