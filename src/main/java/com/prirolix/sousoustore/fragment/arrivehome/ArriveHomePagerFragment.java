/*
 * Runs a home-service landing screen built on a Baidu map. It locates the user, asks the server
 * for service categories and for providers near the map centre, draws each provider as an avatar
 * marker, and mirrors the providers in a swipeable card pager. Responses arrive through
 * handleResult, keyed by RequestCode. The parsers refill shared lists (driverDataList, markerList,
 * markerPositions, markerIcons), and the marker click, the pager and the zoom logic all index into
 * those lists. Dragging the map far enough, choosing a city, or pressing the location button
 * re-centres the map and re-requests providers; each new batch clears the old markers and bumps
 * markerGeneration so that late avatar loads from an earlier batch are dropped. A category tap
 * either calls the host's allClassifyListener or fetches subcategories into an always-expanded
 * dialog whose leaf items open an order screen.
 */
package com.prirolix.sousoustore.fragment.arrivehome;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.ArriveClassifyAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.ArriveHomeAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.ArriveHomeClassifyVpAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.adapter.ArriveHomeMapViewpagerAdapter;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriceClassifyBean;
import com.prirolix.sousoustore.fragment.arrivehome.bean.ArriveHomeIndustryBean;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.http.params.ArriveHomeGetSubset;
import com.prirolix.sousoustore.http.params.ArriveHomeInitDataHttp;
import com.prirolix.sousoustore.http.params.ArriveHomeMapMoveHttp;
import com.prirolix.sousoustore.newhome.model.MapMarkModel;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.newhome.searchactivity.fragment.NewSecondFragment;
import com.prirolix.sousoustore.newhome.view.InfoWindowHolder;
import com.prirolix.sousoustore.util.BitmapUtils;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 到家首页
 */

public class ArriveHomePagerFragment extends BaseNewFragment implements OnGetGeoCoderResultListener{
    private LinearLayout arrive_hp_title, arrive_hp_backll;
    private ImageView arrive_hp_mapview_centerim, arrive_home_location_img;
    private TextView arrive_hp_title_text, arrive_hp_number_driver;
    private ViewPager arrive_hp_viewpager, arrive_hp_classify_vp;
    private NewSecondFragment faceFragment;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Dialog mDialog;
    /**
     * mBusinessesUrl holds the URL of the marker tapped last; the info-window click listener opens
     * it, so a marker click must set it before its window is shown. city is "" when the latest fix
     * carried no city.
     */
    private String mBusinessesUrl, city;
    /**
     * Kept as strings because they go straight to the request objects and guideEntity; every place
     * that builds a LatLng runs them through Double.parseDouble, so they must hold numeric text by
     * then.
     */
    private String latitude, longitude;//当前中心点纬度, 经度
    private InfoWindow mInfoWindow;
    private Bitmap mUnselectedBitmap, mselectedBitmap;
    /**
     * mselectedBitmapDp is the shared highlight icon that the pager puts on the marker of the
     * current page.
     */
    private BitmapDescriptor mUnselectedBitmapDp, mselectedBitmapDp;
    private RelativeLayout map_new_infowindow;
    /**
     * The marker currently highlighted; lastMarketIcon below is its own avatar icon, put back when
     * another page is selected.
     */
    private Marker lastMarket;
    private BitmapDescriptor lastMarketIcon;
    /**
     * markerPositions.get(k) is the driver index (pager page) of markerList.get(k); markers are
     * appended as avatar loads finish, which can be out of server order.
     */
    private List<Integer> markerPositions = new ArrayList<>();
    /**
     * markerIcons.get(k) is the avatar icon of markerList.get(k); this list, markerList and
     * markerPositions grow together in SetMarkerData and are cleared together in disposeMapData,
     * so their indices stay aligned.
     */
    private List<BitmapDescriptor> markerIcons = new ArrayList<>();
    /**
     * Incremented on every provider batch; image callbacks compare it with the value they captured
     * to discard results from an older batch.
     */
    private int markerGeneration;
    /**
     * Map centre when a drag starts, compared with the centre when it ends to decide whether to
     * refetch.
     */
    private double startLatitude, startLongitude;
    private MarkerOnInfoWindowClickListener markerListener;
    private List<ArriveHomeIndustryBean> mIndustryList;
    /**
     * Each entry is a one-key map under "mMapMarkModel", the same map stored in the marker's extra
     * bundle.
     */
    private ArrayList<HashMap<String, MapMarkModel>> markerList;
    private ArriveHomeMapViewpagerAdapter mViewpagerAdapter;
    private ExpandableListView arrvie_classify_expandablelistview;
    private ArriveHomeMapMoveHttp mArriveHomeMapMoveHttp;
    private allClassifyListener allClassifyListener;
    private List<View> mViewpagers, mClassifyVieapgers;
    /**
     * One string map per provider in server order; index i is also pager page i.
     */
    private List<HashMap<String, String>> driverDataList;
    private ArriveClassifyAdapter dialogAdapter;
    private List<ArriceClassifyBean.DataBean> groupList;
    private List<ArriceClassifyBean.DataBean.ListBean> childList;
    /**
     * Child lists for the category dialog, keyed by the group's item text.
     */
    private Map<String, List<ArriceClassifyBean.DataBean.ListBean>> mMap;

    private ArriveHomeClassifyVpAdapter mArriveHomeClassifyVpAdapter;
    /**
     * 5 columns by 2 rows, so each category page holds 10 items.
     */
    private int columns = 5, rows = 2;
    private String hUserAddress;
    /**
     * Request code for the city chooser, matched in onActivityResult.
     */
    private static final int CHOOSE_CITY = 16;
    private String driver_count;
    /**
     * Set by the location button; while true, a valid fix also triggers a provider request.
     */
    private boolean isLocationHttp;

    /**
     * Must be called before a category of type "0" is tapped, since OnItemClick calls
     * allClassifyListener without a null check.
     */
    public void setAllClassifyListener(ArriveHomePagerFragment.allClassifyListener allClassifyListener) {
        this.allClassifyListener = allClassifyListener;
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_arrview_homepager;
    }

    @Override
    protected void initView() {
        startBaidu();
        // Reverse geocode results from mSearch come back to this fragment's
        // onGetReverseGeoCodeResult.
        this.mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        arrive_hp_title = (LinearLayout) $(R.id.arrive_hp_title);
        arrive_hp_backll = (LinearLayout) $(R.id.arrive_hp_backll);
        arrive_hp_mapview_centerim = (ImageView) $(R.id.arrive_hp_mapview_centerim);
        arrive_hp_viewpager = (ViewPager) $(R.id.arrive_hp_viewpager);
        arrive_hp_title_text = (TextView) $(R.id.arrive_hp_title_text);
        arrive_home_location_img = (ImageView) $(R.id.arrive_home_location_img);
        arrive_hp_classify_vp = (ViewPager) $(R.id.arrive_hp_classify_vp);
        arrive_hp_number_driver = (TextView) $(R.id.arrive_hp_number_driver);
        // Inflated once and reused for every marker tap; createInfoWindow caches its child views
        // in the layout's tag.
        map_new_infowindow = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_new_infowindow, null);
        arrive_hp_title.setOnClickListener(this);
        arrive_hp_backll.setOnClickListener(this);
        arrive_home_location_img.setOnClickListener(this);
        /**
         * mapview地图加载
         */
        mMapView = (MapView) $(R.id.arrive_hp_mapview);
        // 隐藏地图上百度的logo
        View child = mMapView.getChildAt(1);
        // Only an ImageView at child index 1 is hidden, so a different child order leaves the map
        // untouched.
        if (null != child && (child instanceof ImageView)) {
            child.setVisibility(View.INVISIBLE);
        }

        mMapView.showScaleControl(false);// 关闭比例尺控件
        mMapView.showZoomControls(false);// 关闭缩放大小控件

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMaxAndMinZoomLevel(19, 5);
        mBaiduMap.getUiSettings().setCompassEnabled(false);// 关闭指南针
        mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);// 关闭旋转
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);// 取消3D地图

        // Built here so the expandable list already exists when getServiceResult fills it.
        initDialogView();

    }

    /**
     * Reuses an existing Dialog but always sets freshly inflated content, so
     * arrvie_classify_expandablelistview is re-bound to the new list each time.
     */
    private void initDialogView() {
        /*分类dialog设置*/
        if (mDialog == null) {
            mDialog = new Dialog(getActivity(), R.style.MyDialog);
        }
        final LinearLayout inflate = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.dialog_arrive_home_subset, null);
        Window window = mDialog.getWindow();
        window.setContentView(inflate);
        mDialog.setCanceledOnTouchOutside(true);
        arrvie_classify_expandablelistview = (ExpandableListView) mDialog.findViewById(R.id.dialog_arrvie_home_expandablelistview);
        arrvie_classify_expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes header clicks, so the groups that defaultUnfold expands
                // cannot be collapsed.
                return true;
            }
        });
    }

    /**
     * The LocationClient and its listener are created and registered only once; later calls, such
     * as from the location button, just start it again. bd09ll coordinates keep the fixes in the
     * same system as the map.
     */
    private void startBaidu() {
        if (baduduManager == null) {
            baduduManager = new LocationClient(getActivity().getApplication());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);// 打开gps
            option.setCoorType("bd09ll"); // 设置坐标类型
            // With a 5000 ms span the client keeps delivering fixes every five seconds until the
            // listener calls stopLocation.
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(false);
            option.setIsNeedLocationPoiList(true);
            option.setProdName("demoapp");
            baduduManager.setLocOption(option);
            baduduManager.registerLocationListener(mBdLocationListener);
        }
        baduduManager.start();
    }

    //关闭定位
    public void stopLocation() {
        // Assumes startBaidu has already created baduduManager.
        baduduManager.stop();
    }

    /**
     * Copies each fix into the fields and guideEntity, updates the title, and ends the location
     * run once the coordinates are valid.
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuffer sb = new StringBuffer(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                sb.append(location.getAddrStr());
            }
            // guideEntity's city is only overwritten when the fix has one, so a fix without a city
            // keeps the previously stored city.
            if (location.getCity() == null) {
                city = "";
            } else {
                city = location.getCity();
                guideEntity.SetCity(city);
            }
            if (location.getAddrStr() == null) {
                addrStr = "";
            } else {
                // Keeps the address from its third character on; for example "ABCDEF" is stored as
                // "CDEF".
                addrStr = location.getAddrStr().substring(2, location.getAddrStr().length());
            }
            latitude = String.valueOf(location.getLatitude());// 纬度
            longitude = String.valueOf(location.getLongitude());// 经度
            //设置经纬度
            guideEntity.SetLatitude(latitude + "");
            guideEntity.SetLongitude(longitude + "");
            guideEntity.SetRelLatitude(latitude + "");
            guideEntity.SetRelLongitude(longitude + "");
            guideEntity.setRealAddress(addrStr);
            List<Poi> poiList = location.getPoiList();
            // The title takes the second POI name when there are two or more POIs, the first when
            // there is one, and addrStr when the list is empty; when getPoiList returns null, the
            // title and stored address are left alone.
            if (poiList != null) {
                if (poiList.size() > 1) {
                    hUserAddress = poiList.get(1).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else if (poiList.size() > 0) {
                    hUserAddress = poiList.get(0).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else
                    hUserAddress = addrStr;
                guideEntity.SethUserAddress(hUserAddress);
                arrive_hp_title_text.setText(hUserAddress);
            }
            // Stopping on the first valid fix ends the repeating scan. Providers are requested
            // here only after the location button has set isLocationHttp; the first load instead
            // comes from initHttpData.
            if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {
                stopLocation();
                if (isLocationHttp)
                    httpMapMove();
            }
        }
    };

    /**
     * 地图拖动监听
     */
    BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {

        // Swaps the centre pin image and records where the drag began.
        public void onMapStatusChangeStart(MapStatus status) {
            arrive_hp_mapview_centerim.setImageResource(R.drawable.arrive_hp_mapview_centerimage_end);
            LatLng startCenterPt = mBaiduMap.getMapStatus().target;
            startLatitude = startCenterPt.latitude;
            startLongitude = startCenterPt.longitude;
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Restores the pin image and stores the new centre as the Rel coordinates, whether or
            // not a refetch follows.
            arrive_hp_mapview_centerim.setImageResource(R.drawable.arrive_hp_mapview_centerimage_start);
            LatLng centerPt = mBaiduMap.getMapStatus().target;
            //设置经纬度
            latitude = String.valueOf(centerPt.latitude);
            longitude = String.valueOf(centerPt.longitude);
            guideEntity.SetRelLatitude(latitude + "");
            guideEntity.SetRelLongitude(longitude + "");
            // Refetches only with a network connection and when HomeDataUtil.getDistance, given
            // longitude then latitude for both centres, reports more than 80; smaller moves only
            // update the stored coordinates.
            if (NetworkDetector(getActivity()) && HomeDataUtil.getDistance(startLongitude, startLatitude, Double.parseDouble(longitude), Double.parseDouble(latitude)) > 80) {
                if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude), String.valueOf(latitude))) {
                    // Any driver request still in flight for the old centre is cancelled, and old
                    // markers are removed, before a new request is sent.
                    if (mArriveHomeMapMoveHttp != null) mArriveHomeMapMoveHttp.requestCancel();
                    if (mBaiduMap != null) mBaiduMap.clear();
                    // The reverse geocode runs asynchronously and updates the title in
                    // onGetReverseGeoCodeResult, while httpMapMove fetches providers for the same
                    // centre.
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(centerPt));
                    httpMapMove();
                } else
                    cToast.toastShow(getActivity(), "获取位置失败");
            }
        }

        @Override
        public void onMapStatusChange(MapStatus status) {

        }
    };
    /**
     * 覆盖物点击监听
     */
    BaiduMap.OnMarkerClickListener OnMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        // Opens the info window for a provider marker, using the model saved in the marker's
        // bundle by SetMarkerData.
        public boolean onMarkerClick(final Marker marker) {
            HashMap<String, MapMarkModel> markData = (HashMap<String, MapMarkModel>) marker.getExtraInfo().getSerializable("markData");
            if (markData != null) {
                mBusinessesUrl = markData.get("mMapMarkModel").getUrl();
                createInfoWindow(map_new_infowindow, markData);
                // The window is anchored at the marker's position and lifted 57dp, converted to
                // pixels, so it sits above the avatar; taps on it go to markerListener.
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(map_new_infowindow), markData.get("mMapMarkModel").getmLatlng(), -DensityUtil.dip2px(getActivity(), 57), markerListener);
                // Hiding first ensures only one info window is visible at a time.
                mBaiduMap.hideInfoWindow();
                mBaiduMap.showInfoWindow(mInfoWindow);
            }
            // Returning true consumes the click for the map.
            return true;
        }
    };

    /**
     * Fills the shared info-window layout. The view holder is created on the first call and read
     * back from the tag afterwards.
     */
    private void createInfoWindow(RelativeLayout map_new_infowindow, HashMap<String, MapMarkModel> markData) {
        InfoWindowHolder holder = null;
        if (map_new_infowindow.getTag() == null) {
            holder = new InfoWindowHolder();
            holder.map_info_window_text = (TextView) map_new_infowindow.findViewById(R.id.map_info_window_text);
            holder.map_info_window_image = (ImageView) map_new_infowindow.findViewById(R.id.map_info_window_image);
            holder.map_info_window_bar = (RatingBar) map_new_infowindow.findViewById(R.id.map_info_window_bar);
            map_new_infowindow.setTag(holder);
        } else {
            holder = (InfoWindowHolder) map_new_infowindow.getTag();
        }
        holder.map_info_window_text.setText(markData.get("mMapMarkModel").getName());
        // The image is replaced only when the marker has a bitmap, so a marker whose avatar failed
        // to load shows whatever image the shared layout held last.
        if (markData.get("mMapMarkModel").getBitmap() != null) {
            holder.map_info_window_image.setImageBitmap(markData.get("mMapMarkModel").getBitmap());
        }
        // score must be numeric text; Float.parseFloat throws NumberFormatException on "" or other
        // text.
        holder.map_info_window_bar.setRating(Float.parseFloat(markData.get("mMapMarkModel").getScore()));
    }

    /**
     * InfoWindo点击事件
     */
    private final class MarkerOnInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
        @Override
        public void onInfoWindowClick() {
            // Ignores rapid repeat taps so the web page is not opened twice.
            if (DensityUtil.isFastDoubleClick()) return;
            Intent mIntent = new Intent(getActivity(), HandBookWebview.class);
            mIntent.putExtra("url", mBusinessesUrl);
            mIntent.putExtra("title", "商家介绍");
            mIntent.putExtra("isfullscreen", true);
            startActivity(mIntent);
            // The window is hidden after launching the page, so it is gone when the user returns.
            mBaiduMap.hideInfoWindow();
        }
    }

    @Override
    protected void initData() {
        listArraymethod();
        mViewpagerAdapter = new ArriveHomeMapViewpagerAdapter();
        mArriveHomeClassifyVpAdapter = new ArriveHomeClassifyVpAdapter();
        dialogAdapter = new ArriveClassifyAdapter(getActivity());
        // The map opens at zoom 14 on the stored coordinates, when a fix stored them (none reads as "").
        latitude = guideEntity.GetLatitude();
        longitude = guideEntity.GetLongitude();
        if (!android.text.TextUtils.isEmpty(latitude) && !android.text.TextUtils.isEmpty(longitude)) {
            LatLng target = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(14).build());
            mBaiduMap.setMapStatus(mapStatusUpdate2);
        }
        // Both marker bitmaps are drawn once here and reused as descriptors for every batch.
        mUnselectedBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.arrive_home_map_unselected));
        mUnselectedBitmapDp = BitmapDescriptorFactory.fromBitmap(mUnselectedBitmap);

        mselectedBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.arrive_home_map_selected));
        mselectedBitmapDp = BitmapDescriptorFactory.fromBitmap(mselectedBitmap);
        // Runs last so the request carries the stored coordinates read just above.
        initHttpData();
    }

    /**
     * childList is not created here; it stays null until getServiceResult builds the first group.
     */
    private void listArraymethod() {
        mIndustryList = new ArrayList<>();
        markerList = new ArrayList<>();
        driverDataList = new ArrayList<>();
        groupList = new ArrayList<>();
        mMap = new HashMap<>();
        mViewpagers = new ArrayList<>();
        mClassifyVieapgers = new ArrayList<>();
    }

    @Override
    protected void initListener() {
        // dialogAdapter and mViewpagerAdapter are created in initData, so this must run after it.
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
        mBaiduMap.setOnMarkerClickListener(OnMarkerClickListener);
        markerListener = new MarkerOnInfoWindowClickListener();

        dialogAdapter.setListener(new ArriveClassifyAdapter.ChildItemClick() {
            @Override
            public void childItemClickListener(int childPosition, int groupPosition) {
                Intent mIntent = new Intent(getActivity(), NewOrderSheetActivity.class);
                // The group position gives the group's item text, which selects the child list in
                // mMap; groups that share the same item text resolve to the same list.
                mIntent.putExtra("type", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getType());
                mIntent.putExtra("item", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getItem());
                mIntent.putExtra("avatar_url", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getActive_img());
                mIntent.putExtra("tag_url", mMap.get(groupList.get(groupPosition).getItem()).get(childPosition).getTag_url());
                startActivity(mIntent);
                if (mDialog != null) mDialog.dismiss();
            }
        });

        // The page position indexes driverDataList directly because disposeMapData builds the
        // pages in the same order.
        mViewpagerAdapter.setMsetViewPagerListener(new ArriveHomeMapViewpagerAdapter.setViewPagerListener() {
            @Override
            public void OnViewPagerClick(View view, int position) {
                Intent intent = new Intent(getActivity(), HandBookWebview.class);
                intent.putExtra("url", driverDataList.get(position).get("driver_url"));
                intent.putExtra("title", "商家介绍");
                intent.putExtra("isfullscreen", true);
                startActivity(intent);
            }
        });

        arrive_hp_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // Puts the previous marker's own avatar icon back before highlighting the new
                // page's marker.
                if (lastMarket != null) lastMarket.setIcon(lastMarketIcon);
                // Finds the marker for page i. For example, if drivers 0, 1 and 2 finished loading
                // in the order 2, 0, 1, markerPositions is [2, 0, 1] and page 0 maps to index 1.
                // When the page's marker does not exist yet, index is -1 and the previously
                // highlighted marker gets the selected icon again.
                int index = markerPositions.indexOf(i);
                if (index >= 0) {
                    lastMarket = markerList.get(index).get("mMapMarkModel").getMarker();
                    lastMarketIcon = markerIcons.get(index);
                }
                if (lastMarket != null) lastMarket.setIcon(mselectedBitmapDp);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The response returns with ARRIVEHOME_INIT_DATA and is parsed by diaposeInitData.
     */
    private void initHttpData() {
        ArriveHomeInitDataHttp mHttp = new ArriveHomeInitDataHttp("https://api.shop.example/Frontserver/Doorservice/index", this, RequestCode.ARRIVEHOME_INIT_DATA, getActivity());
        mHttp.setLatitude(latitude);
        mHttp.setLongitude(longitude);
        mHttp.post();
    }

    /**
     * Fetches the subcategories of one category type at the current coordinates; getServiceResult
     * parses the reply.
     */
    private void httpGetSubset(String type) {
        ArriveHomeGetSubset mArriveHomeGetSubset = new ArriveHomeGetSubset("https://api.shop.example/Frontserver/Doorservice/subset_info", this, RequestCode.ARRIVEHOME_SUBSET_INFO, getActivity());
        mArriveHomeGetSubset.setType(type);
        mArriveHomeGetSubset.setLatitude(latitude);
        mArriveHomeGetSubset.setLongitude(longitude);
        mArriveHomeGetSubset.post();
    }

    /**
     * The request is kept in a field so that a later drag or onDestroy can cancel it.
     */
    private void httpMapMove() {
        mArriveHomeMapMoveHttp = new ArriveHomeMapMoveHttp("https://api.shop.example/Frontserver/Doorservice/get_driver_list", this, RequestCode.ARRIVEHOME_MAPMOVE_INFO, getActivity());
        mArriveHomeMapMoveHttp.setLatitude(latitude);
        mArriveHomeMapMoveHttp.setLongitude(longitude);
        mArriveHomeMapMoveHttp.post();
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // A fast repeat tap is ignored for every button.
        if (DensityUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            // The chooser receives the current city and address, and its result comes back to
            // onActivityResult under CHOOSE_CITY.
            case R.id.arrive_hp_title:
                Intent intent1 = new Intent();
                intent1.putExtra("city_name", city);
                intent1.putExtra("user_address", hUserAddress);
                intent1.putExtra("type_status", "address");
                intent1.setClass(getActivity(), ChooseCityActivity.class);
                startActivityForResult(intent1, CHOOSE_CITY);
                break;
            case R.id.arrive_hp_backll:
                getActivity().finish();
                break;
            case R.id.arrive_home_location_img:
                // Setting the flag before restarting location makes the next valid fix request
                // providers.
                isLocationHttp = true;
                startBaidu();
                break;
        }
    }

    /**
     * 回调方法
     * 城市切换回调获取数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 2 with data is handled; "lat" and "lng" must be numeric strings for
        // parseDouble.
        if (requestCode == CHOOSE_CITY && resultCode == 2) {
            if (data != null) {
                longitude = data.getStringExtra("lng");
                latitude = data.getStringExtra("lat");
                guideEntity.SetRelLatitude(latitude + "");
                guideEntity.SetRelLongitude(longitude + "");
                hUserAddress = data.getStringExtra("address");
                guideEntity.SetRealDetialsAddress(data.getStringExtra("address_Str"));
                guideEntity.SethUserAddress(hUserAddress);
                LatLng target = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                arrive_hp_title_text.setText(hUserAddress);
                MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(target).zoom(14).build());
                mBaiduMap.setMapStatus(mapStatusUpdate2);
                // Provider markers are replaced when the response reaches disposeMapData, which
                // clears the map first.
                httpMapMove();
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (code.equals(RequestCode.ARRIVEHOME_INIT_DATA)) {
            diaposeInitData(result);
        } else if (code.equals(RequestCode.ARRIVEHOME_SUBSET_INFO)) {
            getServiceResult(result);
        } else if (code.equals(RequestCode.ARRIVEHOME_MAPMOVE_INFO)) {
            // The map-move response has "data" and "driver_count" at the top level, while the init
            // response nests both under "data".
            try {
                JSONObject json = new JSONObject(result);
                JSONArray driverList = json.optJSONArray("data");
                disposeMapData(driverList);
                driver_count = json.optString("driver_count");
                // optString returns "" when driver_count is absent, so the line then shows an
                // empty count between the coloured phrases.
                arrive_hp_number_driver.setText(Html.fromHtml("<font color='#333333'>附近共有</font><font color='#F24D4C'>" + driver_count + "</font><font color='#333333'>个商家</font>"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化数据解析
     */
    private void diaposeInitData(String result) {
        // Rebuilds the category list from "info", builds one grid page per ten categories, then
        // draws the providers from the same response.
        if (mIndustryList != null) mIndustryList.clear();
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            JSONArray info = data.optJSONArray("info");
            if (info != null && info.length() > 0) {
                for (int i = 0; i < info.length(); i++) {
                    JSONObject json2 = info.optJSONObject(i);
                    ArriveHomeIndustryBean industryBean = new ArriveHomeIndustryBean();
                    String item = json2.optString("item");
                    String image = json2.optString("image");
                    String type = json2.optString("type");
                    industryBean.setItem(item);
                    industryBean.setImage(image);
                    industryBean.setType(type);
                    mIndustryList.add(industryBean);
                }
            }
            // Page views are appended to mClassifyVieapgers, which this method does not clear.
            for (int j = 0; j < getPagerCount(mIndustryList); j++) {
                View layout = subListView(j, mIndustryList);
                mClassifyVieapgers.add(layout);
            }
            mArriveHomeClassifyVpAdapter.setmViews(mClassifyVieapgers);
            arrive_hp_classify_vp.setAdapter(mArriveHomeClassifyVpAdapter);

            // The providers come from "driver_list" inside data and go through the same path as
            // map-move results.
            JSONArray mdriver_list = data.optJSONArray("driver_list");
            disposeMapData(mdriver_list);
            driver_count = data.optString("driver_count");
            arrive_hp_number_driver.setText(Html.fromHtml("<font color='#333333'>附近共有</font><font color='#F24D4C'>" + driver_count + "</font><font color='#333333'>个商家</font>"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ceiling division by 10 items per page: 23 categories give 3 pages, 20 give 2, and 0 give 0.
     */
    private int getPagerCount(List<ArriveHomeIndustryBean> list) {
        int count = list.size();
        return count % (columns * rows) == 0 ? count / (columns * rows) : count / (columns * rows) + 1;
    }

    private View subListView(int j, List<ArriveHomeIndustryBean> list) {
        View mview = View.inflate(getActivity(), R.layout.viewpager_arrive_hp_classify, null);
        RecyclerView viewRecyclerView = (RecyclerView) mview.findViewById(R.id.arrive_hp_recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), columns);
        viewRecyclerView.setLayoutManager(gridLayoutManager);
        viewRecyclerView.setLongClickable(true);
        final List<ArriveHomeIndustryBean> subList = new ArrayList<ArriveHomeIndustryBean>();
        // Page j covers items 10j up to, but not including, min(10j + 10, size); with 23 items,
        // page 2 holds items 20 to 22.
        subList.addAll(list.subList(j * (columns * rows), (j + 1) * (columns * rows) > list.size() ? list.size() : (j + 1) * (columns * rows)));
        final ArriveHomeAdapter mAdapter = new ArriveHomeAdapter(getActivity());
        mAdapter.setmList(subList);
        viewRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new ArriveHomeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                // Type "0" is handed to the host through allClassifyListener; any other type loads
                // its subcategories into the dialog.
                if ("0".equals(subList.get(position).getType())) {
                    allClassifyListener.OnAllClassifyClick();
                } else
                    httpGetSubset(subList.get(position).getType());
            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
        return mview;
    }

    /**
     * 解析附近商家
     */
    private void disposeMapData(JSONArray driverList) {
        // Clearing all parallel lists and the map together keeps marker indices aligned. The
        // generation bump makes avatar callbacks from the previous batch return without adding
        // markers.
        if (driverDataList != null && markerList != null && mBaiduMap != null) {
            driverDataList.clear();
            markerList.clear();
            markerPositions.clear();
            markerIcons.clear();
            mBaiduMap.clear();
            markerGeneration++;
        }
        // A null or empty array leaves the lists empty, so the map shows no markers and the pager
        // gets no pages.
        if (driverList != null && driverList.length() > 0) {
            for (int i = 0; i < driverList.length(); i++) {
                JSONObject json = driverList.optJSONObject(i);
                String driver_id = json.optString("driver_id");
                String mlatitude = json.optString("latitude");
                String mlongitude = json.optString("longitude");
                String mavatar = json.optString("avatar");
                String mname = json.optString("name");
                json.optString("driver_service");
                String distance = json.optString("distance");
                String driver_url = json.optString("driver_url");
                String mservice_name = json.optString("service_name");
                String score = json.optString("score");
                HashMap<String, String> map = new HashMap<>();
                map.put("driver_id", driver_id);
                map.put("latitude", mlatitude);
                map.put("longitude", mlongitude);
                map.put("avatar", mavatar);
                map.put("name", mname);
                map.put("score", score);
                map.put("distance", distance);
                map.put("driver_url", driver_url);
                map.put("service_name", mservice_name);
                driverDataList.add(map);
            }
        }
        // Markers appear later, as avatar loads finish, while the pager pages below are built
        // immediately in server order.
        addAllDriverOverLay();
        if (mViewpagers != null) mViewpagers.clear();
        for (int i = 0; i < driverDataList.size(); i++) {
            View mview = View.inflate(getActivity(), R.layout.viewpager_arrview_home_map, null);
            CircleImageView viewpager_arrivehome_img = (CircleImageView) mview.findViewById(R.id.viewpager_arrivehome_img);
            imageLoader.displayImage(driverDataList.get(i).get("avatar"), viewpager_arrivehome_img, options);

            TextView viewpager_arrivehome_nametx = (TextView) mview.findViewById(R.id.viewpager_arrivehome_nametx);
            TextView viewpager_arrivehome_shopnametx = (TextView) mview.findViewById(R.id.viewpager_arrivehome_shopnametx);
            TextView viewpager_arrivehome_distancetx = (TextView) mview.findViewById(R.id.viewpager_arrivehome_distancetx);
            viewpager_arrivehome_nametx.setText(driverDataList.get(i).get("service_name"));
            viewpager_arrivehome_shopnametx.setText(driverDataList.get(i).get("name"));
            viewpager_arrivehome_distancetx.setText(driverDataList.get(i).get("distance"));

            mViewpagers.add(mview);
        }
        // The adapter is set again so the pager reflects the rebuilt view list.
        mViewpagerAdapter.setViews(mViewpagers);
        arrive_hp_viewpager.setAdapter(mViewpagerAdapter);
    }

    /**
     * 解析附近服务
     */
    private void getServiceResult(String result) {
        // On the first call childList is still null, so nothing is cleared; groupList and mMap are
        // still empty at that point.
        if (groupList != null && childList != null && mMap != null) {
            groupList.clear();
            childList.clear();
            mMap.clear();
        }
        try {
            JSONObject json = new JSONObject(result);
            JSONArray mArray = json.optJSONArray("data");
            if (mArray != null && mArray.length() > 0) {
                for (int i = 0; i < mArray.length(); i++) {
                    ArriceClassifyBean.DataBean dataBean = new ArriceClassifyBean.DataBean();
                    JSONObject json2 = mArray.optJSONObject(i);
                    String mitem = json2.optString("item");
                    String mtype = json2.optString("type");
                    dataBean.setItem(mitem);
                    dataBean.setType(mtype);
                    groupList.add(dataBean);
                    JSONArray listArray = json2.optJSONArray("list");
                    // Each group gets a new list, so the lists stored in mMap are not shared
                    // between groups.
                    childList = new ArrayList<>();
                    for (int j = 0; j < listArray.length(); j++) {
                        ArriceClassifyBean.DataBean.ListBean listBean = new ArriceClassifyBean.DataBean.ListBean();
                        JSONObject json3 = listArray.optJSONObject(j);
                        String item = json3.optString("item");
                        String type = json3.optString("type");
                        String active_img = json3.optString("active_img");
                        String tag_url = json3.optString("tag_url");
                        listBean.setItem(item);
                        listBean.setType(type);
                        listBean.setActive_img(active_img);
                        listBean.setTag_url(tag_url);
                        childList.add(listBean);
                    }
                    // Keyed by the group's item text; a later group with the same text replaces
                    // the earlier group's children.
                    mMap.put(groupList.get(i).getItem(), childList);
                }
                dialogAdapter.setGroupList(groupList);
                dialogAdapter.setChildList(mMap);
                dialogAdapter.setGridviewNumber(3);
                arrvie_classify_expandablelistview.setAdapter(dialogAdapter);
                defaultUnfold();
                // The dialog is shown only when the response has at least one group.
                mDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //默认展开
    private void defaultUnfold() {
        // Expands every group; together with the consumed header clicks, the groups stay open.
        for (int i = 0; i < dialogAdapter.getGroupCount(); i++) {
            arrvie_classify_expandablelistview.expandGroup(i);
        }
    }

    /**
     * 批量添加覆盖层
     */
    public void addAllDriverOverLay() {
        // Passes each driver's index so its marker can be matched to the pager page of the same
        // index.
        for (int i = 0; i < driverDataList.size(); i++) {
            HashMap<String, String> map = driverDataList.get(i);
            addDriverOverLay(i, map);
        }
    }

    /**
     * 根据经纬度添加覆盖层
     */
    public void addDriverOverLay(final int position, final HashMap<String, String> map) {
        // Builds one provider marker asynchronously from the provider's avatar; the marker is
        // added only when the image load succeeds or fails.
        final String driver_id = map.get("driver_id");
        final String avatar = map.get("avatar");
        final String longitude = map.get("longitude");
        final String latitude = map.get("latitude");
        final String name = map.get("name");
        final String score = map.get("score");
        final String driver_url = map.get("driver_url");
        // latitude and longitude must be numeric text, or parseDouble throws.
        final LatLng point = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        // Nothing is added once the fragment is detached, because inflating needs the activity.
        if (getActivity() != null) {
            final LinearLayout driverInfoWindow = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.map_new_mapmark, null);
            final CircleImageView iv_info_driver = (CircleImageView) driverInfoWindow.findViewById(R.id.map_new_mapmark_avatar);
            // Captures the batch number so that a load finishing after a newer batch was started
            // is ignored.
            final int generation = markerGeneration;
            // Avatars are requested at a 100x100 target size.
            imageLoader.loadImage(avatar, new ImageSize(100, 100), options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    if (generation != markerGeneration) return;
                    // A failed load still gets a marker, using the default drawable and a null
                    // bitmap.
                    iv_info_driver.setBackgroundResource(R.drawable.driver_default);
                    SetMarkerData(position,driverInfoWindow,point, name, score, driver_url, null,driver_id);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    if (generation != markerGeneration) return;
                    iv_info_driver.setImageBitmap(bitmap);
                    SetMarkerData(position,driverInfoWindow,point, name, score, driver_url, bitmap,driver_id);
                }

                // A cancelled load adds no marker, so markerList never reaches the batch size and
                // the automatic zoom for that batch does not run.
                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });
        }
    }

    /**
     * Renders the marker layout to a bitmap, adds it to the map, and records it in the three
     * parallel lists plus the marker's extra bundle.
     */
    private void SetMarkerData(int position,LinearLayout mlayout, LatLng mLatlng, String mname, String mscore, String murl, Bitmap bitmap, String driverId) {
        // Each marker keeps its own avatar icon, which onPageSelected restores when it is deselected.
        BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(mlayout));
        MarkerOptions option = new MarkerOptions().position(mLatlng).icon(markerIcon);
        // addOverlay returns the overlay it created, which is a Marker because MarkerOptions were
        // passed.
        Marker mMarker = (Marker) mBaiduMap.addOverlay(option);
        HashMap<String, MapMarkModel> map = new HashMap<>();
        MapMarkModel mapMarkModel = new MapMarkModel();
        mapMarkModel.setDriver_id(driverId);
        mapMarkModel.setmLatlng(mLatlng);
        mapMarkModel.setBitmap(bitmap);
        mapMarkModel.setMarker(mMarker);
        mapMarkModel.setName(mname);
        mapMarkModel.setScore(mscore);
        mapMarkModel.setUrl(murl);

        map.put("mMapMarkModel", mapMarkModel);
        markerList.add(map);
        markerPositions.add(position);
        markerIcons.add(markerIcon);
        Bundle bundle = new Bundle();
        // The model map goes into the bundle as a Serializable; the marker click listener reads it
        // back under "markData".
        bundle.putSerializable("markData", map);
        mMarker.setExtraInfo(bundle);
        // When the last marker of the batch exists, the zoom runs 600 ms later around the centre
        // coordinates held in the fields at that moment.
        if (markerList.size()==driverDataList.size()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMapZoom(Double.parseDouble(longitude), Double.parseDouble(latitude));
                }
            }, 600);
        }
    }

    /**
     * Fits the view around the given centre so that the marker farthest from it stays on screen,
     * without moving the centre.
     */
    public void setMapZoom(double lng, double lat) {
        if (markerList.size() > 0) {
            LatLng mlatLng = new LatLng(lat, lng);
            int mposition = 0;
            double maxDistance = 0;
            for (int i = 0; i < markerList.size(); i++) {
                LatLng mLatlng = markerList.get(i).get("mMapMarkModel").getmLatlng();
                double distance = DistanceUtil.getDistance(mlatLng, mLatlng);
                if (distance > maxDistance) {
                    maxDistance = distance;
                    mposition = i;
                }
            }
            LatLng mLatlng = markerList.get(mposition).get("mMapMarkModel").getmLatlng();
            // Mirrors the farthest marker through the centre, so the bounds are centred on (lat,
            // lng). For example, with the centre at 30.00, 120.00 and the farthest marker at
            // 30.02, 120.03, the mirror point is 29.98, 119.97.
            LatLng point = new LatLng(2 * lat - mLatlng.latitude, 2 * lng - mLatlng.longitude);
            LatLngBounds bounds = new LatLngBounds.Builder().include(point).include(mLatlng).build();
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(bounds);
            // The update is applied only when the map and its status exist.
            if (mBaiduMap != null && mBaiduMap.getMapStatus() != null) {
                mBaiduMap.setMapStatus(u);
            }
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode code) {

    }


    private GeoCoder mSearch = null;
    private String addrStr = "";

    /**
     * Releases the map view and the geocoder, and cancels any pending provider request so its
     * response does not arrive after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mMapView != null)
            mMapView.onDestroy();
        if(mSearch != null)
            mSearch.destroy();
        if (mArriveHomeMapMoveHttp != null) mArriveHomeMapMoveHttp.requestCancel();
    }

    /**
     * A forward geocode result animates the map to the found location and uses its address as the
     * title and stored address.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        MapStatusUpdate mapView1 = MapStatusUpdateFactory.newLatLng(geoCodeResult.getLocation());
        mBaiduMap.animateMapStatus(mapView1);
        hUserAddress = geoCodeResult.getAddress();
        guideEntity.SethUserAddress(hUserAddress);
        guideEntity.SetRealDetialsAddress(hUserAddress);
        arrive_hp_title_text.setText(hUserAddress);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result or any error code shows a toast and leaves the map and title unchanged.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(getActivity(), "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        // The map is moved to the location the geocoder resolved.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation()));
        List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
        // The first POI supplies the title and the detailed address; when the list is empty, the
        // title is re-set to the previous hUserAddress.
        if(poiList!=null){
            if(poiList.size()>0){
                PoiInfo poiInfo = poiList.get(0);
                hUserAddress = poiInfo.name;
                guideEntity.SetRealDetialsAddress(poiInfo.address);
            }
            guideEntity.SethUserAddress(hUserAddress);
            arrive_hp_title_text.setText(hUserAddress);
        }
    }

    /**
     * Created lazily by startBaidu; stopLocation assumes it already exists.
     */
    private LocationClient baduduManager;

    /**
     * Callback for a category of type "0", registered through setAllClassifyListener.
     */
    public interface allClassifyListener {
        void OnAllClassifyClick();
    }
}
