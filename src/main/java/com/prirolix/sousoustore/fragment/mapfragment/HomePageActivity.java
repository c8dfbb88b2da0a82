/*
 * Runs the home map screen. It locates the user with the Baidu location client, centres the map
 * there, and loads a three-level service menu from the server; the selected menu item decides
 * which providers are drawn as markers. Location fixes, menu clicks and map moves send HTTP
 * requests whose replies come back through handleResult, which picks a parser by RequestCode. Each
 * parser refills shared lists: serviceList and serviceItems for level one, mlistClassify and
 * serviceItems_two for level two, listHomeClassifyinfoEntityGsonA and serviceItems_three for level
 * three, plus driverDataList and markerList for markers. The indexes targetPosition, position_two
 * and position_three point into those lists, so a list has to be filled before its index is read.
 */
package com.prirolix.sousoustore.fragment.mapfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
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
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseFragment;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.HomeClassifyinfo;
import com.prirolix.sousoustore.entity.HomeEntivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.AppointOrderActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.CentercOfActionActivty;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.SendOrderTrueActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.NearBySouAdapter;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.NearBySouAdapterTwoOrThree;
import com.prirolix.sousoustore.fragment.userfragment.activity.FeedbackActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.http.params.GetProvideServiceHttp;
import com.prirolix.sousoustore.http.params.GetQuavanorBySecServiceHttp;
import com.prirolix.sousoustore.http.params.GetQuavanorByThirdServiceHttp;
import com.prirolix.sousoustore.http.params.GetQuavanorServiceHttp;
import com.prirolix.sousoustore.http.params.GetUnOrderHttp;
import com.prirolix.sousoustore.http.params.HomeNewsHttp;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.prirolix.sousoustore.http.params.shareSucCallBackHttp;
import com.prirolix.sousoustore.model.HomeClassifyinfoEntityGsonA;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.DiaLogOneButtonPublic;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.HomeViewpager;
import com.prirolix.sousoustore.util.WindowManagher;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.HorizontalListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页地图
 */
public class HomePageActivity extends BaseFragment implements OnGetGeoCoderResultListener {

	/**
	 * Loading dialog for the first-level request. getProvideService creates a new one each time,
	 * and it is cancelled by GetProvideServiceDataDispose, by handleFailure for that request code,
	 * or in onDestroy.
	 */
	private Dialog mDialog_list;
	private HomeEntivity entivity;
	private TextView home_locatin_text_right;
	private TextView home_locatin_text_center;
	private BaiduMap mBaiduMap;
	private TextView tv_city_name;
	/**
	 * Tap marker for the unfinished-order button. Its ACTION_UP handler sets this to true only
	 * when the finger moved less than 6 pixels on both axes, so the click listener can tell a tap
	 * from a drag.
	 */
	private boolean Isflag;
	/**
	 * Raw screen coordinates of the latest ACTION_DOWN. Both floating buttons' touch listeners
	 * share this field and its x partner, and compare them on ACTION_UP to decide whether the
	 * gesture was a tap.
	 */
	private float mYDown;
	private float mxDown;
	/**
	 * Tap marker for the reservation button, set on ACTION_UP in the same way as Isflag.
	 */
	private boolean flag;
	private ImageView img_goldmerchants;
	public LinearLayout LinearLayout1;
	private Dialog realNameDialog;
	private ImageView home_service_introduce_image;
	private TextView home_center_fasten_text;
	private ImageView home_location_image;
	private FrameLayout moveFL;
	private RelativeLayout home_center_fasten;
	private ImageView home_center_fasten_left;
	private ImageView home_center_fasten_right;
	private ImageView home_center_fasten_left_rotate;

	/**
	 * Address passed to the order screens. It is taken from the location fix and later replaced by
	 * geocoder results for a moved map or a chosen city.
	 */
	private String hUserAddress;
	private Dialog NorealNameDialog;
	private Button btnDialogOk;
	private Button btnDialogCancel;
	private Dialog cacelDialog;
	private String cityReChoosedName = "";

	public String status;
	private HomeClassifyinfo mHomeClassifyinfo;
	private HorizontalListView lv_service_two;
	private HorizontalListView lv_service_three;
	private TextView tvDialogContent;
	/**
	 * Default display width in pixels. It decides which edge a released floating button snaps to.
	 */
	private float screenWidth;
	private WindowManager window;
	private RelativeLayout home_title_list_relative_two;
	private RelativeLayout home_title_list_relative_three;
	private RelativeLayout home_activity_suspension_relative;
	private RelativeLayout unhome_activity_suspension_relative;
	private FrameLayout unam_fl_move;
	private TextView am_tv_gouwuche;
	private TextView unam_tv_gouwuche;
    /**
     * Index into mlistClassify of the selected second-level item. It is reset to 0 when a new
     * first-level item is chosen, and map moves and one-tap ordering read it.
     */
    private int position_two;
    /**
     * Index into listHomeClassifyinfoEntityGsonA of the selected third-level item. It is reset to
     * 0 whenever level one or level two changes.
     */
    private int position_three;
	private RelativeLayout home_realtivel_background_back;
	private IsRealName mIsRealName;
	private HomeClassifyinfoEntityGsonA mHomeClassifyinfoEntityGsonA;
	// 地理编码
	private GeoCoder mSearch = null;
	private HorizontalListView lv_service;

	/**
	 * First-level item names, appended in the same order as serviceList. Their count bounds the
	 * scroll width of the first menu in setListViewPos.
	 */
	private List<String> serviceItems=new ArrayList<>();
	private NearBySouAdapter nearBySouAdapter;

	/**
	 * First-level entries parsed from first_service. getQuavanorFirstService uses the entry at the
	 * clicked index to pick the type it sends to the server.
	 */
	private List<HomeEntivity> serviceList=new ArrayList<>();
	/**
	 * Positions of the drivers in the current batch. addAllDriverOverLay rebuilds it and
	 * setMapZoom scans it for the farthest one.
	 */
	private ArrayList<LatLng> latLngList;
	/**
	 * Second-level entries parsed from sec_service, in the same order as serviceItems_two.
	 */
	private List<HomeClassifyinfo> mlistClassify = new ArrayList<>();
	private List<String> serviceItems_two = new ArrayList<>();
	/**
	 * Third-level entries. When this list is non-empty, map moves and one-tap ordering work on
	 * level three; otherwise they fall back to level two.
	 */
	private List<HomeClassifyinfoEntityGsonA> listHomeClassifyinfoEntityGsonA = new ArrayList<>();
	private List<String> serviceItems_three= new ArrayList<>();
	private List<HashMap<String, String>> showDriverData;
	/**
	 * One single-entry map per marker drawn, keyed by driver_id. Its size is compared with
	 * driverDataList's size to find the last marker of a batch, since markers arrive
	 * asynchronously.
	 */
	private ArrayList<HashMap<String,Marker>> markerList;
	private NearBySouAdapterTwoOrThree nearBySouAdapter_two;
	private NearBySouAdapterTwoOrThree nearBySouAdapter_three;
	/**
	 * Current query point, together with lontitude. The location fix sets it, a map move on level
	 * three updates it, and a chosen city replaces it. Drivers are drawn only when both values are
	 * non-zero.
	 */
	private double latitude;
	private double lontitude;
	private String city;
	private MapView mMapView;
	private String district;
	private String province;
	private LatLng center;
	/**
	 * Selected first-level index. A click on the index that is already selected only refreshes the
	 * highlight and sends no request.
	 */
	private int targetPosition;
	/**
	 * Request code that onActivityResult matches to accept the city chooser's result.
	 */
	private static final int CHOOSE_CITY = 16;

	/**
	 * Location client, created once by startBaidu. startLocation and stopLocation call it
	 * directly, so they rely on startBaidu having run during onCreateView.
	 */
	private LocationClient baduduManager;
	private Dialog loadDialog;
	private ImageView nearby_iamge_left;
	private ImageView nearby_iamge_right;
	private Button btn_verify_confirm;
	private LinearLayout ll_refresh_code;
	private EditText et_verifycode;
	private WebView wv_verifycode;
	/**
	 * Base address for the verification web view. The refresh button loads it with the fans id
	 * appended as a query parameter.
	 */
	private String encry_url;
	private Dialog mVerifyCodeDialog;
	private LinearLayout home_show_nmber;
	/**
	 * Drivers from the latest non-empty response, one string map per driver with keys such as
	 * driver_id, score, latitude, longitude and is_vip.
	 */
	private List<HashMap<String,String>> driverDataList;
	private shareSucCallBackHttp mshareSucCallBackHttp;
	/**
	 * Set just before a map-move reload of level two. GetQuavanorBySecServiceDataDispose reads it
	 * once and resets it, so only that reply keeps the user's zoom.
	 */
	private boolean secReloadByMapMove;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d("sskp", "123196198");
		mView = inflater.inflate(R.layout.home_activity, null);
		mGetActivity = getActivity();
		// This display width feeds the edge snapping of the floating buttons.
		window = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);// 获取屏幕宽度
		screenWidth = window.getDefaultDisplay().getWidth();
		WindowManagher.Window_width = HomeDataUtil.getWindowWidth(getActivity());
		// initView must run before startBaidu, because the location callback writes to
		// tv_city_name and to the three adapters that initView creates.
		initView();
		startBaidu();
		// Requests the home news status right away, but only for a logged-in user.
		initWaitTest();
		return mView;
	}

	private void initWaitTest() {
		if(infoEntity.getIsLogin()){
			newpm();
		}
	}

	/**
	 * 启动百度定位
	 */
	private void startBaidu() {
		// Creates and configures the client only on the first call, so later calls from onResume
		// just restart it. The bd09ll coordinate type matches the map; the 10000 ms scan span asks
		// for a new fix every ten seconds until stopLocation runs after the first valid one.
		// Address data is requested because the callback reads the city, district and street.
		if (baduduManager == null) {
			baduduManager = new LocationClient(getActivity());
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll");
			option.setScanSpan(10000);
			option.setIsNeedAddress(true);
			baduduManager.setLocOption(option);
			baduduManager.registerLocationListener(mBdLocationListener);
		}
		baduduManager.start();
	}

	/**
	 * Finds which driver a tapped marker belongs to. For each driver id it compares the tapped
	 * marker by identity with every stored marker map, then opens the driver details at that
	 * driver's index in driverDataList.
	 */
	BaiduMap.OnMarkerClickListener OnMarkerClickListener=new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (markerList != null && markerList.size() > 0) {
                Log.d("sskp","removeDuplicateDriver(driverDataList):"+HomeDataUtil.removeDuplicateDriver(driverDataList));
                Log.d("sskp","removeDuplicateDriver(markerList):"+HomeDataUtil.removeDuplicateDriver(markerList));
                for (int i = 0; i < HomeDataUtil.removeDuplicateDriver(driverDataList).size(); i++) {
                    HashMap<String,String> hashMap = driverDataList.get(i);
                    String driver_id = hashMap.get("driver_id");
                    for(int j=0;j<HomeDataUtil.removeDuplicateDriver(markerList).size();j++){
                        HashMap<String, Marker> markerHashMap = markerList.get(j); // 取出key对应的marker
                        Marker marker1 = markerHashMap.get(driver_id);
                        // Plain reference comparison is used here; a map without this driver id
                        // yields null, which never matches the tapped marker.
                        if(marker==marker1){
                            Log.i("zxj","点击的marker--"+hashMap.get("name"));
                            getShowData(i,driverDataList);
                        }
                    }

                }



            }
            return false;
        }
    };

	/**
	 * Handles each fix. It stores province, city and district, using empty strings when absent,
	 * and saves the coordinates in guideEntity as strings. On a valid fix it centres the map at
	 * zoom 14, stops further updates and reloads every service level.
	 */
	private BDLocationListener mBdLocationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// Only GPS and network fixes add an address; any other fix type leaves the buffer
			// empty, so hUserAddress becomes an empty string.
			StringBuffer sb = new StringBuffer(256);
			if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
				sb.append(location.getAddrStr());

			} else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
				sb.append(location.getAddrStr());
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
				// Only a non-null city reaches guideEntity. onResume checks that stored city to
				// decide whether to start locating again.
				guideEntity.SetCity(city);
			}
			if (location.getDistrict() == null) {
				district = "";
			} else {
				district = location.getDistrict();

			}
			latitude = location.getLatitude();
			lontitude = location.getLongitude();
			Log.d("zz", "location.getAddress()address" + location.getAddress().address);
			Log.d("zz", "location.getAddress()district" + location.getAddress().district);
			Log.d("zz", "location.getAddress()city" + location.getAddress().city);
			Log.d("zz", "location.getAddress()cityCode" + location.getAddress().cityCode);
			Log.d("zz", "location.getAddress()countryCode" + location.getAddress().countryCode);
			Log.d("zz", "location.getAddress()province" + location.getAddress().province);
			Log.d("zz", "location.getAddress()street" + location.getAddress().street);
			Log.d("zz", "location.getAddress()streetNumber" + location.getAddress().streetNumber);
			Log.d("zz", "location.getAddress()country" + location.getAddress().country);
			Log.d("zz", "location.getAltitude()" + location.getAltitude());
			guideEntity.SetLatitude("" + latitude);
			guideEntity.SetLongitude("" + lontitude);

			Log.i("zxj", "latitude--" + latitude + "::" + "lontitude---" + lontitude+"city"+city);
			// A fix counts as valid only when neither coordinate is zero or Double.MIN_VALUE.
			// Otherwise the relocate button is shown and a failure toast asks the user to locate
			// again.
			if (latitude != 0 && lontitude != 0 &&latitude!=Double.MIN_VALUE&&lontitude!=Double.MIN_VALUE) {
			 	Log.i("zxj", "已经定位");
				hUserAddress = sb.toString();
				Log.i("zxj", "主页定位地址：---"+hUserAddress);
				tv_city_name.setText((location.getAddress().street).replace("", ""));

				LatLng center2 = new LatLng(latitude,lontitude);
				MapStatusUpdate u = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder().target(center2).zoom(14).build());
				mBaiduMap.setMapStatus(u);
				// Stopping after the first valid fix keeps the ten-second updates from re-centring
				// the map and reloading the services again.
				stopLocation();
				getProvideService(lontitude,latitude);
				// All three menus go back to item 0, because getProvideService clears and refills
				// every level.
				nearBySouAdapter.setSelectPosition(0);
				nearBySouAdapter.notifyDataSetChanged();
				nearBySouAdapter_two.setSelectPosition(0);
				nearBySouAdapter_two.notifyDataSetChanged();
				nearBySouAdapter_three.setSelectPosition(0);
				nearBySouAdapter_three.notifyDataSetChanged();
			} else {
				Log.i("zxj", "还没有定位");
				home_location_image.setVisibility(View.VISIBLE);
				cToast.toastShow(getActivity(), "定位失败,请重新定位");
			}
		}
	};

	/**
	 * Reloads providers around the map after the user moves it. Nothing happens unless the
	 * selected second-level item has status 1.
	 */
	BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
		/**
		 * 地图状态变化开始时的回调函数
		 *
		 * @param status
		 *            地图状态的描述信息
		 */
		@Override
		public void onMapStatusChangeStart(com.baidu.mapapi.map.MapStatus status) {
			if(mlistClassify.size()>0) {
				if("1".equals(mlistClassify.get(position_two).getStatus())){
				}
			}
		}
		@Override
		public void onMapStatusChange(com.baidu.mapapi.map.MapStatus status) {
		}

		/**
		 * 地图状态变化结束后的回调函数 status 地图状态的描述信息
		 */
		@Override
		public void onMapStatusChangeFinish(com.baidu.mapapi.map.MapStatus status) {
			// With a third level present, the selected third item is queried again, the relocate
			// button is shown, the map centre becomes the new query point, and a reverse geocode
			// refreshes hUserAddress through onGetReverseGeoCodeResult.
			if(listHomeClassifyinfoEntityGsonA.size() > 0) {// 多级车
				if("1".equals(mlistClassify.get(position_two).getStatus())) {
					GetByThirdService(position_three,lontitude,latitude);
					home_location_image.setVisibility(View.VISIBLE);
				LatLng mCenterLatLng = mBaiduMap.getMapStatus().target;
				Log.d("sskp", "longitude:" + mCenterLatLng.latitude
						+ "longitude:" + mCenterLatLng.longitude);
					latitude = mCenterLatLng.latitude;
					lontitude = mCenterLatLng.longitude;
				mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng));}
			}else{
				if(mlistClassify.size()>0) {
				if("1".equals(mlistClassify.get(position_two).getStatus())) {
					// The flag makes the reply draw drivers with type 3, so the map keeps the zoom
					// the user chose instead of fitting the markers.
					secReloadByMapMove = true;
					GetQuavanorBySecService(position_two,lontitude,latitude);
					}
				}
			}
		}
	};

	/**
	 * Confirm handler shared by both real-name dialogs. The camera permission check decides
	 * whether the verification screen opens at once or after a permission prompt.
	 */
	private View.OnClickListener onClickRealNameYes = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			diaposePermissions();
		}
	};


	/**
	 * Cancel handler shared by both real-name dialogs; it cancels each one that has been created.
	 */
	private View.OnClickListener onClickRealNameNo = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (realNameDialog != null) {
				realNameDialog.cancel();
			}
			if (NorealNameDialog != null) {
				NorealNameDialog.cancel();
			}
		}
	};
	/**
	 * 验证码对话框点击
	 */
	private View.OnClickListener closeOrderClick=new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Confirm sends the share callback and closes the dialog, but only when the answer
			// field is non-blank after trimming; otherwise a toast asks for the result. Refresh
			// reloads the web view with the fans id appended.
			switch (v.getId()){
				case R.id.btn_verify_confirm:
					if (!TextUtils.isEmpty(et_verifycode.getText().toString().trim())) {
					addCallBack();
					mVerifyCodeDialog.dismiss();
				}else{
					cToast.toastShow(mGetActivity,"请输入运算结果");
				}
					break;
				case R.id.ll_refresh_code:
					wv_verifycode.loadUrl(encry_url+"?fans_id="+infoEntity.getFinsID());
					break;

			}

		}
	};
	@Override
	protected int setLayoutResouceId() {
		// Same layout that onCreateView inflates directly.
		return R.layout.home_activity;

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initListener() {

	}

    /**
     * Sets up the map, the three horizontal menus with their adapters, and the centre order
     * button. It also creates the GeoCoder, whose results come back to this fragment's geocoder
     * listener methods.
     */
    @Override
    protected void initView() {
		Log.i("zxj", "开始初始化控件");

		// Both entities are fetched here, so initWaitTest and the location callback, which read
		// them, depend on initView having run first.
		infoEntity = InfoEntity.getInfoEntity(mGetActivity);
		guideEntity = ShowGuideEntity.getGuideEntity(mGetActivity);
		// 创建地址编码实例
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(this);

		img_goldmerchants = (ImageView) $(R.id.img_goldmerchants_zuan);
		img_goldmerchants.setOnClickListener(goldmerchantsListtener);
		unhome_activity_suspension_relative = (RelativeLayout) $(R.id.unhome_activity_suspension_relative);
		home_activity_suspension_relative = (RelativeLayout) $(R.id.home_activity_suspension_relative);
		am_tv_gouwuche = (TextView) $(R.id.am_tv_gouwuche);
		unam_tv_gouwuche = (TextView) $(R.id.unam_tv_gouwuche);
		nearby_iamge_left = (ImageView) $(R.id.nearby_iamge_left);
		nearby_iamge_left.getBackground().setAlpha(200);
		nearby_iamge_right = (ImageView) $(R.id.nearby_iamge_right);
		nearby_iamge_right.getBackground().setAlpha(200);

		mMapView = (MapView) $(R.id.map_sou);
		// The map view's child at index 1 is hidden only if it is an ImageView; the instanceof
		// check leaves any other child untouched.
		View child = mMapView.getChildAt(1);
		if(child !=null && child instanceof ImageView){
			child.setVisibility(View.INVISIBLE);
		}

		mMapView.showScaleControl(false);
		mMapView.showZoomControls(false);
		mBaiduMap = mMapView.getMap();
		// The compass is hidden and rotation gestures are off, so the user cannot turn the map.
		mBaiduMap.getUiSettings().setCompassEnabled(false);
		mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
		mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
		mBaiduMap.setOnMarkerClickListener(OnMarkerClickListener);
		home_location_image = (ImageView) $(R.id.home_location_image);
		// The relocate button starts hidden. It appears after a failed fix or a map move on level
		// three, and hides again when tapped.
		home_location_image.setVisibility(View.INVISIBLE);
		home_realtivel_background_back = (RelativeLayout) $(R.id.home_realtivel_background_back);
		home_realtivel_background_back.getBackground().setAlpha(150);
		lv_service = (HorizontalListView) $(R.id.lv_service);
		nearBySouAdapter = new NearBySouAdapter(mGetActivity);
		lv_service.setAdapter(nearBySouAdapter);

		home_title_list_relative_two = (RelativeLayout) $(R.id.home_title_list_relative_two);
		lv_service_two = (HorizontalListView) $(R.id.lv_service_two);
		nearBySouAdapter_two = new NearBySouAdapterTwoOrThree(mGetActivity);
		lv_service_two.setAdapter(nearBySouAdapter_two);

		home_title_list_relative_three = (RelativeLayout) $(R.id.home_title_list_relative_three);
		lv_service_three = (HorizontalListView) $(R.id.lv_service_three);
		nearBySouAdapter_three = new NearBySouAdapterTwoOrThree(mGetActivity);
		lv_service_three.setAdapter(nearBySouAdapter_three);

		home_center_fasten_text = (TextView) $(R.id.home_center_fasten_text);
		home_center_fasten = (RelativeLayout) $(R.id.home_center_fasten);
		home_center_fasten.getBackground().setAlpha(200);
		home_center_fasten_left = (ImageView) $(R.id.home_center_fasten_left);
		home_center_fasten_left_rotate = (ImageView) $(R.id.home_center_fasten_left_rotate);
		home_center_fasten_right = (ImageView) $(R.id.home_center_fasten_right);
		tv_city_name = (TextView) $(R.id.tv_city_name);
		home_locatin_text_right = (TextView) $(R.id.home_locatin_text_right);
		home_locatin_text_center = (TextView) $(R.id.home_locatin_text_center);
		home_service_introduce_image = (ImageView) $(R.id.home_service_introduce_image);
		home_service_introduce_image.setVisibility(View.GONE);
		home_show_nmber = (LinearLayout) $(R.id.home_show_nmber);
		home_show_nmber.setVisibility(View.GONE);
		// Starts the count at 0 with type 1, which disables the centre order button and clears the
		// map until a reply arrives.
		initDisposeMapOrDriverNumber("0","1");
		home_service_introduce_image.setOnClickListener(this);
		home_center_fasten.setOnClickListener(this);
		home_location_image.setOnClickListener(this);
    }
	/**
	 * Draws the user's marker at the given point; the zIndex of 9 sets its stacking order among
	 * the overlays.
	 */
	public void addLocOverLay(double longitude, double latitude) {
		// LatLng takes latitude first, while this method's parameters put longitude first.
		LatLng mLatLng = new LatLng(latitude, longitude);
		BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.home_loc);
		OverlayOptions overlayOptions = new MarkerOptions().position(mLatLng).icon(bitmapDescriptor).zIndex(9);
		mBaiduMap.addOverlay(overlayOptions);
	}

	/**
	 * Builds one driver marker asynchronously. The head image is loaded at 100x100; the
	 * info-window layout is filled with company name, rating and VIP badge, rendered to a bitmap
	 * and added as the marker icon. The marker is stored under driver_id in both the success and
	 * failure callbacks, so the batch count still completes when an image fails. A cancelled load
	 * adds nothing.
	 */
	private void addDriverOverLay(HashMap<String,String> dataHashMap,double mLontitude,double mLatitude,String type) {
        String driver_id = dataHashMap.get("driver_id");
		String headimg = dataHashMap.get("headimg");
		final String company_name = dataHashMap.get("company_name");
		final String score = dataHashMap.get("score");
		String longitude = dataHashMap.get("longitude");
		String latitude = dataHashMap.get("latitude");
		// The coordinates arrive as strings; Double.valueOf throws on text that is not a number.
		LatLng point = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		final LinearLayout infoWindow = (LinearLayout)LayoutInflater.from(mGetActivity).inflate(R.layout.nearby_quavanor_infowindow, null);
		final CircleImageView iv_info_driver = (CircleImageView) infoWindow.findViewById(R.id.iv_info_driver);
		final TextView tv_driver_window_name = (TextView) infoWindow.findViewById(R.id.tv_driver_window_name);
		final RatingBar rating_driver_window = (RatingBar) infoWindow.findViewById(R.id.rating_driver_window);
		final ImageView home_pin_img_vip = (ImageView) infoWindow.findViewById(R.id.home_pin_img_vip);
		Log.i("zxj","headimg----"+headimg);
		imageLoader.loadImage(headimg,  new ImageSize(100,100), options, new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				Log.i("zxj","imageloader下载失败");
				// On failure a default drawable takes the place of the head image, and the rest of
				// the marker is built as on success.
				iv_info_driver.setBackgroundResource(R.drawable.driver_default);
				tv_driver_window_name.setText(company_name);
				// score must be a numeric string such as "4" or "4.5", because Float.valueOf
				// throws on anything else.
				rating_driver_window.setRating(Float.valueOf(score));
				Log.d("zz", "data.get(\"is_vip\")" + dataHashMap.get("is_vip"));
				// Only the string 1 shows the VIP badge; any other value, null included, hides it.
				if("1".equals(dataHashMap.get("is_vip"))){
					home_pin_img_vip.setVisibility(View.VISIBLE);
				}else{
					home_pin_img_vip.setVisibility(View.GONE);
				}
				// The window is turned into a bitmap, so later changes to these views do not
				// change the marker.
				BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(infoWindow));
				OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(b);
				Marker marker=  (Marker) mBaiduMap.addOverlay(overlayOptions);
				Log.i("zxj","添加的图层----"+company_name);
                HashMap<String,Marker> hashMap =  new HashMap<>();
                hashMap.put(driver_id,marker);
                // The marker is added before the size check so the last callback sees the full
                // count. Example: with three drivers the third callback makes both sizes 3, and
                // for type 2 the map is fitted to them.
                markerList.add(hashMap);
				//加载完毕设定地图zoom
				if(markerList.size()==driverDataList.size()&&"2".equals(type)){
					setMapZoom(mLontitude,mLatitude);
					Log.i("zxj","图层加载完毕a");
				}
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				Log.i("zxj","imageloader下载成功");
				// Success path: same as the failure path, but with the loaded image in the round
				// view.
				iv_info_driver.setImageBitmap(loadedImage);
				tv_driver_window_name.setText(company_name);
				rating_driver_window.setRating(Float.valueOf(score));
				if("1".equals(dataHashMap.get("is_vip"))){
					home_pin_img_vip.setVisibility(View.VISIBLE);
				}else{
					home_pin_img_vip.setVisibility(View.GONE);
				}
				BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(HomeDataUtil.getViewBitmap(infoWindow));
				OverlayOptions overlayOptions = new MarkerOptions().position(point).icon(b);
				Marker marker=  (Marker) mBaiduMap.addOverlay(overlayOptions);
				Log.i("zxj","添加的图层----"+company_name);
                HashMap<String,Marker> hashMap =  new HashMap<>();
                hashMap.put(driver_id,marker);
                markerList.add(hashMap);
				//加载完毕设定地图zoom
				if(markerList.size()==driverDataList.size()&&"2".equals(type)){
					setMapZoom(mLontitude,mLatitude);
					Log.i("zxj","图层加载完毕b");
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});

	}

	/**
	 * Starts a new markerList and latLngList, so the count check in addDriverOverLay covers only
	 * this batch. Markers then arrive later, in the image callbacks.
	 */
	public void addAllDriverOverLay(double longitude, double latitude,String type) {
		loadDialog = DialogUtil.createDialog(mGetActivity, "");
		loadDialog.setCancelable(false);
		markerList = new ArrayList<>();
		latLngList = new ArrayList<>();
		for (int i = 0; i < HomeDataUtil.removeDuplicateDriver(driverDataList).size(); i++) {

			HashMap<String, String> dataHashMap = driverDataList.get(i);
			// Positions are collected here before any image loads, so every position is already in
			// latLngList when the last marker callback calls setMapZoom.
			LatLng latLng = new LatLng(Double.valueOf(dataHashMap.get("latitude")), Double.valueOf(dataHashMap.get("longitude")));
			latLngList.add(latLng);
			addDriverOverLay(dataHashMap,longitude,latitude,type);
		}

	}

	/**
	 * Fits the view around the given centre. It finds the driver farthest from the centre with
	 * DistanceUtil, mirrors that point through the centre, and fits bounds holding both, which
	 * keeps the centre in the middle. Example: centre (30.00, 120.00) and farthest driver (30.02,
	 * 120.01) give the mirror (29.98, 119.99).
	 */
	private void setMapZoom(double longitude, double latitude) {

		Log.i("zxj","latLngList---"+latLngList.size());
		if(latLngList.size()>0){
			double mLat1 = latitude;
			double mLon1 = longitude;
			LatLng mLatLng1 = new LatLng(mLat1,mLon1);
			// 获取相距最远的图层
			double mRemoteDistance=0;
			int max = 0;
			for(int i = 0; i<latLngList.size(); i++) {
				double mDistance = DistanceUtil.getDistance(mLatLng1,latLngList.get(i));

                // Strict greater-than keeps the first of several equally distant drivers; if every
                // distance is 0, max stays 0.
                if(mDistance>mRemoteDistance) {
					Log.i("zxj","mRemoteDistance---max:"+i+mDistance);
					max = i;
					mRemoteDistance=mDistance;
                }
			}

			Log.i("zxj","max"+max);
			//	 获取另一个对称的图层
            LatLng priPoint = latLngList.get(max);
			// Point reflection, worked out separately for each axis: 2 × centre − far point.
			LatLng toPoint=new LatLng(2*mLat1-priPoint.latitude,2*mLon1-priPoint.longitude);
			MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(toPoint).include(priPoint).build());
			mBaiduMap.setMapStatus(mMapStatusUpdate);
		}
	}

	/**
	 * 显示司机详情
	 * @param position
	 * @param allDriverData
	 */
	private void getShowData(int position, List<HashMap<String,String>> allDriverData){
		// Caps the detail pager at six drivers. Six or fewer are passed as they are. With more, a
		// tap within the first six passes the first six and opens at the tapped index; a later tap
		// passes the first five plus the tapped driver and opens at index 5. Example: ten drivers
		// and a tap on 8 pass items 0–4 and 8.
		showDriverData = new ArrayList<>();
		int index = position;
		if(allDriverData.size() <= 6){
			Log.i("zxj","allDriverData.size() <= 6");
			//直接传值
			showDriverData = allDriverData;
		}else if(allDriverData.size() > 6 && position <= 5){
			Log.i("zxj","allDriverData.size() > 6 && i <= 5");
			//取前6个
			for(int i = 0; i < 6; i++){
				showDriverData.add(allDriverData.get(i));
			}
		}else if(allDriverData.size() > 6 && position > 5){
			Log.i("zxj","allDriverData.size() > 6 && i > 5");
			//取前5个+点击的index
			for(int i = 0; i < 5; i++){
				showDriverData.add(allDriverData.get(i));
			}
			showDriverData.add(allDriverData.get(position));
			index = 5;
		}else{
			index = 0;
		}
		// The pager gets the full driverDataList besides the trimmed list and the start index.
		HomeViewpager mHomeViewpager = new HomeViewpager(mGetActivity, home_realtivel_background_back,driverDataList);
		mHomeViewpager.showDriverDetail(index, showDriverData);
	}


	/**
	 * ListView慢慢移动对应位置
	 * @param num
	 */
	public void setListViewPos(int num, String type) {
		// The type picks the menu: 1 and 4 the first, 2 and 5 the second, 3 and 6 the third. Types
		// 1 to 3 scroll towards an item; types 4 to 6 scroll back to the start.
		List<Integer> mItemWidthList = null;
		if("1".equals(type) ||"4".equals(type) ){
			mItemWidthList = nearBySouAdapter.getItemWidthList();
		}else if("2".equals(type)||"5".equals(type)){
			mItemWidthList = nearBySouAdapter_two.getItemWidthList();
		}else if("3".equals(type)||"6".equals(type)){
			mItemWidthList = nearBySouAdapter_three.getItemWidthList();
		}
		//取出平均值
		if(mItemWidthList.size()>0) {
			int min = mItemWidthList.get(0);
			int max = mItemWidthList.get(0);
			for (int i = 0; i < mItemWidthList.size(); i++) {
				if (mItemWidthList.get(i) < min) {
					min = mItemWidthList.get(i);
				}

				if (mItemWidthList.get(i) > max) {
					max = mItemWidthList.get(i);
				}
			}


			// The item width is estimated as the midpoint of the narrowest and widest measured
			// items, not their mean. Example: widths 80, 100 and 160 give 120, so position 3
			// targets x = 360.
			int item = (min + max) / 2;
			int x = num * item;
			//判断是否会滑动到最后一个
			int countWidth = 0;
			if("1".equals(type)||"4".equals(type)){
				countWidth = serviceItems.size() * item;
			}else if("2".equals(type)||"5".equals(type)){
				countWidth = serviceItems_two.size() * item;
			}else if("3".equals(type)||"6".equals(type)){
				countWidth = serviceItems_three.size() * item;
			}

			// x is clamped to the range from 0 to count × item width; for example, 5 items at 120
			// cap it at 600.
			if (x <= 0) {
				x = 0;
			}
			if (x > countWidth) {
				x = countWidth;
			}

			if ("1".equals(type)) {
				// Types 1 to 3 scroll to x / 1.5, so x = 360 scrolls to 240.
				lv_service.scrollTo((int) (x / 1.5));
			} else if ("2".equals(type)) {
				lv_service_two.scrollTo((int) (x / 1.5));
			} else if ("3".equals(type)) {
				lv_service_three.scrollTo((int) (x / 1.5));
			}else if ("4".equals(type)) {
				lv_service.scrollTo(0);
			}else if ("5".equals(type)) {
				lv_service_two.scrollTo(0);
			}else if ("6".equals(type)) {
				lv_service_three.scrollTo(0);
			}
		}
	}

    /**
     * Opens the activity screen. onResume makes this button unclickable while there is no network.
     */
    View.OnClickListener goldmerchantsListtener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            initSkipBanner();
        }
    };

	private void initSkipBanner() {
		startActivity(new Intent(mGetActivity, CentercOfActionActivty.class));
		// The same animation resource is passed for both the entering and the exiting screen.
		mGetActivity.overridePendingTransition(R.anim.popup_background_enter,
				R.anim.popup_background_enter);
	}

	private void getUnOrderInfo() {
		// Asks the server for unfinished and reserved orders; the reply reaches GetUnOrderMess
		// through handleResult.
		GetUnOrderHttp mUnOrderHttp = new GetUnOrderHttp("https://www.store-server.example/Frontserver/Order/is_order_now", this, RequestCode.ORDER_IS_ORDER_NOW,
				mGetActivity);
		mUnOrderHttp.post();
	}

	/**
	 * 未完成订单悬浮按钮
	 */
	private void getUnFinishOrder() {
		// Shows the unfinished-order button and wires its click and drag handling. Each call sets
		// new listeners, replacing the earlier ones.
		unhome_activity_suspension_relative.setVisibility(View.VISIBLE);

		unam_fl_move = (FrameLayout) mView.findViewById(R.id.unam_fl_move);
		unam_fl_move.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The touch listener handles ACTION_UP before the click arrives, so Isflag already
				// reflects this gesture; a drag leaves it false and opens nothing.
				if (Isflag) {
					Intent intent = new Intent(mGetActivity,MineOrderActivity.class);
					intent.putExtra("unfinish","unfinish");
					startActivity(intent);
				}
			}
		});
		unam_fl_move.setOnTouchListener(new View.OnTouchListener() {
			private float xDown;
			private float yDown;
			private float xMove;
			private float yMove;
			private float xUp;
			private float yUp;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						xDown = event.getRawX();
						yDown = event.getRawY();
						mxDown = xDown;
						mYDown = yDown;
						Log.e(".....", ".....toast.....down...");
						break;
					case MotionEvent.ACTION_MOVE:
						// 移动过程中
						xMove = event.getRawX();
						yMove = event.getRawY();
						Log.d("zz", "yMove" + yMove);
						Log.d("zz", "height" + HomeDataUtil.height(getActivity()));
						// y is kept at least 250 pixels from the top and from the bottom of the
						// height given by HomeDataUtil.height; x is not limited while dragging.
						int top = 250;
						// 设置y
						if (yMove <= top) {
							yMove = top;
						}
						if (yMove >= (HomeDataUtil.height(getActivity()) - top)) {
							yMove = (HomeDataUtil.height(getActivity()) - top);
						}
						// The button moves by the change since the last event, and then the
						// reference point moves forward, so each move adds only its own step.
						unam_fl_move.setX(unam_fl_move.getX() + (xMove - xDown));
						unam_fl_move.setY(unam_fl_move.getY() + (yMove - yDown));

						// 分别保存最新x，y
						xDown = xMove;
						yDown = yMove;
						break;
					case MotionEvent.ACTION_UP:
						// 移动结束后，判断悬浮球去向
						xUp = event.getRawX();
						yUp = event.getRawY();
						// Movement under 6 pixels on both axes counts as a tap.
						if (Math.abs(xUp - mxDown) < 6 && Math.abs(yUp - mYDown) < 6) {
							Isflag = true;
						} else {
							Isflag = false;
						}
						// 设置悬浮球x方向到更靠近哪条边缘
						if (xUp > (screenWidth / 2.0f)) {
							xUp = screenWidth - unam_fl_move.getWidth();
						} else {
							xUp = 0;
						}
						if (xUp == 0) {
							xUp += 20;
						} else {
							xUp -= 20;
						}
						unam_fl_move.setX(xUp);
						break;
				}
				// Returning false leaves the event to the view's own handling, so the click
				// listener still fires after a tap.
				return false;
			}
		});

	}

	/**
	 * Same drag-and-snap behaviour for the reservation button, with flag as its tap marker; a tap
	 * opens AppointOrderActivity.
	 */
	private void findViews() {
		home_activity_suspension_relative.setVisibility(View.VISIBLE);

		moveFL = (FrameLayout) mView.findViewById(R.id.am_fl_move);
		moveFL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (flag) {
					startActivity(new Intent(getActivity(),
							AppointOrderActivity.class));
				}
			}
		});
		moveFL.setOnTouchListener(new View.OnTouchListener() {
			private float xDown;
			private float yDown;
			private float xMove;
			private float yMove;
			private float xUp;
			private float yUp;

			@SuppressLint("NewApi")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						xDown = event.getRawX();
						yDown = event.getRawY();
						mxDown = xDown;
						mYDown = yDown;
						Log.e(".....", ".....toast.....down...");
						break;
					case MotionEvent.ACTION_MOVE:
						// 移动过程中
						xMove = event.getRawX();
						yMove = event.getRawY();
						Log.d("zz", "yMove" + yMove);
						Log.d("zz", "height" + HomeDataUtil.height(getActivity()));
						int top = 250;
						// 设置y
						if (yMove <= top) {
							yMove = top;
						}
						if (yMove >= (HomeDataUtil.height(getActivity()) - top)) {
							yMove = (HomeDataUtil.height(getActivity()) - top);
						}
						moveFL.setX(moveFL.getX() + (xMove - xDown));
						moveFL.setY(moveFL.getY() + (yMove - yDown));

						// 分别保存最新x，y
						xDown = xMove;
						yDown = yMove;
						break;
					case MotionEvent.ACTION_UP:
						// 移动结束后，判断悬浮球去向
						xUp = event.getRawX();
						yUp = event.getRawY();
						if (Math.abs(xUp - mxDown) < 6 && Math.abs(yUp - mYDown) < 6) {
							flag = true;
						} else {
							flag = false;
						}
						// 设置悬浮球x方向到更靠近哪条边缘
						if (xUp > (screenWidth / 2.0f)) {
							xUp = screenWidth - moveFL.getWidth();
						} else {
							xUp = 0;
						}
						if (xUp == 0) {
							xUp += 20;
						} else {
							xUp -= 20;
						}
						moveFL.setX(xUp);
						break;
				}
				return false;
			}
		});

	}

	public void startLocation() {
		// Relies on baduduManager already existing; startBaidu creates it during onCreateView.
		baduduManager.start();
	}

	public void stopLocation() {
		baduduManager.stop();
	}

	/**
	 * Event bus subscriber: a FirstEvent whose message is 1 opens the feedback dialog.
	 */
	@Subscribe
	public void onEventMainThread(FirstEvent mFirstEvent) {
		String msg = mFirstEvent.getMsg();
		if ("1".equals(msg)) {
			ShowDialogTuTsau();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("sskp", "onResume123196198");
		if(Constant.wxShareStatus.equals("2")){
			// The status is reset to 1 before the callback, so a later resume does not send it
			// again.
			Constant.wxShareStatus = "1";
			if(infoEntity.isShareFromBonus()){
				addCallBack();
			}
		};
		if (mMapView != null) {
			mMapView.onResume();
		}
		// A logged-out user gets no order request, so the unfinished-order button is hidden
		// directly.
		if(infoEntity.getIsLogin()) {
			newpm();
			getUnOrderInfo();
		}else{
			unhome_activity_suspension_relative.setVisibility(View.GONE);
		}
		// guideEntity's city is written only by a fix that carries a city, so each resume starts
		// locating again until such a fix arrives.
		if(TextUtils.isEmpty(guideEntity.GetCity())){
			startBaidu();
		}

		if(CommonUtil.checkNetState(getActivity())){
			Log.i("zxj","主页有网络啦");
			img_goldmerchants.setClickable(true);

		}else{
			Log.i("zxj","主页没有网络");
			img_goldmerchants.setClickable(false);
		}
	}

	private void showVerifyCodeDialog() {
		// Reuses one dialog but sets its content again each time, so the views are looked up anew
		// and the listeners bound again.
		if(mVerifyCodeDialog==null){
			mVerifyCodeDialog = new Dialog(mGetActivity,R.style.MyDialog);
		}
		mVerifyCodeDialog.setContentView(R.layout.dialog_verifycode);
		mVerifyCodeDialog.setCanceledOnTouchOutside(false);
		mVerifyCodeDialog.show();
		wv_verifycode = (WebView) mVerifyCodeDialog.findViewById(R.id.wv_verifycode);
		ll_refresh_code = (LinearLayout) mVerifyCodeDialog.findViewById(R.id.ll_refresh_code);
		et_verifycode = (EditText) mVerifyCodeDialog.findViewById(R.id.et_verifycode);
		btn_verify_confirm = (Button) mVerifyCodeDialog.findViewById(R.id.btn_verify_confirm);
		btn_verify_confirm.setOnClickListener(closeOrderClick);
		ll_refresh_code.setOnClickListener(closeOrderClick);
	}

	/**
	 * 分享成功回调
	 */
	private void addCallBack() {
		// Reports a successful share. The message is the fans id, news id and current Unix time in
		// seconds joined by |||, encoded with DES3 and sent as the enkey. Example: ids 12 and 34
		// at time t give 12|||34|||t. Any exception is printed and skips the rest, leaving the
		// bonus flag set.
		mshareSucCallBackHttp = new shareSucCallBackHttp("https://www.store-server.example/Frontserver/Advert/share_success_redpack_new", this, RequestCode.share_callback, mGetActivity);
		try {
			long time = System.currentTimeMillis() / 1000;
			String msg = infoEntity.getFinsID()+ "|||" +  infoEntity.getNewsId()+"|||"+ time ;
			mshareSucCallBackHttp.setEnkey(DES3.encode(msg));
			mshareSucCallBackHttp.post();
			infoEntity.setIsFromBonus(false);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public void onDestroy() {
		// Releases the map view and cancels the list loading dialog if one was ever created.
		super.onDestroy();
		if (mMapView != null) {
			mMapView.onDestroy();
		}
		if (mDialog_list != null) {
			mDialog_list.cancel();
		}

	}

	@Override
	public void onStop() {
		// Stops location while the screen is hidden; onResume restarts it only when no city has
		// been stored yet.
		super.onStop();
		stopLocation();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to the map view, pairing with its onResume and onDestroy calls.
		if (mMapView != null) {
			mMapView.onPause();
		}

	}

	@Override
	public void onClick(View arg0) {
		// The relocate button hides both lower menus before restarting location, and the centre
		// button runs oneKeyOrder.
		switch (arg0.getId()) {
			case R.id.home_service_introduce_image:
				if (serviceList.size() > 0) {
				}
				break;
			case R.id.home_location_image://点击图标重新定位
				home_location_image.setVisibility(View.INVISIBLE);
				HomeDataUtil.goneThreeTitleList(mGetActivity, home_title_list_relative_three);
				HomeDataUtil.goneTwoTitleList(mGetActivity,home_title_list_relative_two);
				startLocation();
				break;
			case R.id.home_center_fasten://一键下单
				oneKeyOrder();
				break;

			default:
				break;
		}

	}

	/**
	 * Sends a logged-out user to the login screen. Otherwise the deepest filled level decides:
	 * level three when listHomeClassifyinfoEntityGsonA has entries, otherwise level two. Status 1
	 * opens SendOrderTrueActivity with address, coordinates and city. Status 2 with the matching
	 * item name opens DiDiWebActivity.showDDPage with the start point and phone number. Any other
	 * status does nothing.
	 */
	private void oneKeyOrder(){
		if (!infoEntity.getIsLogin()) {
			Intent intent = new Intent();
			intent.setClass(mGetActivity, LoginActivity.class);
			startActivity(intent);
		} else {
			if(listHomeClassifyinfoEntityGsonA.size()>0){
				if ("1".equals(listHomeClassifyinfoEntityGsonA.get(position_three).getStatus())) {
				Intent intent = new Intent(mGetActivity,
						SendOrderTrueActivity.class);
				intent.putExtra("hUserAddress", hUserAddress);
				intent.putExtra("lontitude", lontitude);
				intent.putExtra("latitude", latitude);
				intent.putExtra("city", city);
				startActivity(intent);
				}else if("2".equals(listHomeClassifyinfoEntityGsonA.get(position_three).getStatus())
							&&"滴滴出行".equals(listHomeClassifyinfoEntityGsonA.get(position_three).getItem())){
					HashMap<String, String> param = new HashMap<>();
					param.put("fromlat", "" + latitude);
					param.put("fromlng", "" + lontitude);
					param.put("phone",infoEntity.getUserPhone());
					DiDiWebActivity.showDDPage(mGetActivity, param);
				}
			}else{
				if(mlistClassify.size()>0) {
					if ("1".equals(mlistClassify.get(position_two).getStatus())) {
						Intent intent = new Intent(mGetActivity,
								SendOrderTrueActivity.class);
						intent.putExtra("hUserAddress", hUserAddress);
						intent.putExtra("lontitude", lontitude);
						intent.putExtra("latitude", latitude);
						intent.putExtra("city", city);
						startActivity(intent);
					}else if("2".equals(mlistClassify.get(position_two).getStatus())
							&&"滴滴出行".equals(mlistClassify.get(position_two).getItem())){
						HashMap<String, String> param = new HashMap<>();
						param.put("fromlat", "" + latitude);
						param.put("fromlng", "" + lontitude);
						param.put("phone",infoEntity.getUserPhone());
						DiDiWebActivity.showDDPage(mGetActivity, param);
					}
				}
			}
		}

	}
	/**
	 * 弹出实名认证框
	 */
	private void NorealName() {
		// Reuses one dialog for the not-verified prompt; confirm goes through the camera
		// permission check and cancel closes it.
		if (NorealNameDialog == null) {
			NorealNameDialog = new Dialog(mGetActivity, R.style.MyDialog);
		}
		NorealNameDialog.setContentView(R.layout.dialog_alert);
		NorealNameDialog.setCanceledOnTouchOutside(false);
		NorealNameDialog.show();
		tvDialogContent = (TextView) NorealNameDialog.findViewById(R.id.tvDialogContent);
		tvDialogContent.setText("因特殊行业，需先进行实名认证");
		btnDialogOk = (Button) NorealNameDialog.findViewById(R.id.btnDialogOk);
		btnDialogCancel = (Button) NorealNameDialog.findViewById(R.id.btnDialogCancel);
		btnDialogOk.setText("确定");
		btnDialogCancel.setText("取消");
		btnDialogOk.setOnClickListener(onClickRealNameYes);
		btnDialogCancel.setOnClickListener(onClickRealNameNo);
	}
	/**
	 * 弹出实名认证失败
	 */
	private void realNameFail() {
		// Same alert layout as NorealName, with failure text; both dialogs share the same button
		// handlers.
		if (realNameDialog == null) {
			realNameDialog = new Dialog(mGetActivity, R.style.MyDialog);
		}
		realNameDialog.setContentView(R.layout.dialog_alert);
		realNameDialog.setCanceledOnTouchOutside(false);
		realNameDialog.show();
		tvDialogContent = (TextView) realNameDialog.findViewById(R.id.tvDialogContent);
		tvDialogContent.setText("您的认证信息失败，请重新认证");
		btnDialogOk = (Button) realNameDialog.findViewById(R.id.btnDialogOk);
		btnDialogCancel = (Button) realNameDialog.findViewById(R.id.btnDialogCancel);
		btnDialogOk.setText("确定");
		btnDialogCancel.setText("取消");
		btnDialogOk.setOnClickListener(onClickRealNameYes);
		btnDialogCancel.setOnClickListener(onClickRealNameNo);
	}
	/**
	 * 授权
	 */
	private void diaposePermissions() {
		// The camera permission must be granted before the verification screen opens. On grant
		// both dialogs are cancelled first; on denial a toast explains and the dialogs stay open.
		String[] permissions = { Manifest.permission.CAMERA };
		if (PermissionsManager.getInstance().hasAllPermissions(mGetActivity, permissions)) {
			if (realNameDialog != null) {
				realNameDialog.cancel();
			}
			if (NorealNameDialog != null) {
				NorealNameDialog.cancel();
			}
			startActivity(new Intent(mGetActivity,RealNameAuthenticationAcitvity.class));
		} else {
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mGetActivity, permissions, new PermissionsResultAction() {
				@Override
				public void onGranted() {
					if (realNameDialog != null) {
						realNameDialog.cancel();
					}
					if (NorealNameDialog != null) {
						NorealNameDialog.cancel();
					}
					startActivity(new Intent(mGetActivity, RealNameAuthenticationAcitvity.class));
				}

				@Override
				public void onDenied(String permission) {

					Toast.makeText(mGetActivity, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
				}
			});
		}
	}
	/**
	 * 弹出反馈对话框
	 */
	private void ShowDialogTuTsau() {
		// Fills the dialog with a newly inflated layout each time; confirm closes it and opens
		// FeedbackActivity, and cancel just closes it.
		if (cacelDialog == null) {
			cacelDialog = new Dialog(mGetActivity, R.style.MyDialog);
		}
		LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
				mGetActivity).inflate(R.layout.dialog_tutsau, null);
		cacelDialog.getWindow().setContentView(linearLayout);
		cacelDialog.setCanceledOnTouchOutside(false);
		cacelDialog.show();
		Button btnDialogOk = (Button) cacelDialog
				.findViewById(R.id.tutsau_btnDialogOk);
		Button btnDialogCancel = (Button) cacelDialog
				.findViewById(R.id.tutsau_btnDialogCancel);
		btnDialogOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cacelDialog.dismiss();
				Intent intent = new Intent(mGetActivity,
						FeedbackActivity.class);
				startActivity(intent);
			}
		});
		btnDialogCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cacelDialog.dismiss();
			}
		});
	}

	private void initSData(double longitude2, double latitude2) {
		// Installs click handling on the three menus and selects item 0 in each. Clicking the
		// current item only refreshes its highlight; a new item resets the deeper selections and
		// reloads them.
		center = new LatLng(latitude2, longitude2);
		lv_service.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				// A new first-level item resets both lower indexes, hides both lower menus, shows
				// a count of 0 and disables ordering, then requests its second level.
				if(position != targetPosition){
					// The scroll runs 200 ms later through a Handler on the thread that handles
					// this click.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							setListViewPos(position,"1");
						}
					},200);

					Log.i("zxj","activity中position---"+position);
					targetPosition = position;
					position_two = 0;
					position_three = 0;
					HomeDataUtil.goneThreeTitleList(mGetActivity, home_title_list_relative_three);
					HomeDataUtil.goneTwoTitleList(mGetActivity,home_title_list_relative_two);
					initDisposeMapOrDriverNumber("0","1");
					home_center_fasten.setClickable(false);
					if(serviceList.size()>0) {
						getQuavanorFirstService(position, lontitude, latitude);
					}
					nearBySouAdapter_two.setSelectPosition(0);
					nearBySouAdapter_two.notifyDataSetChanged();
					nearBySouAdapter_three.setSelectPosition(0);
					nearBySouAdapter_three.notifyDataSetChanged();
				}
				nearBySouAdapter.setSelectPosition(position);
				nearBySouAdapter.notifyDataSetChanged();
			}
		});
		lv_service_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				Log.i("zxj","activity中position---"+position);
				// A second-level item with status 1 loads its third level and drivers. Any other
				// status clears level three and the map, shows 0 and enables the order button.
				if(position != position_two){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							setListViewPos(position,"2");
						}
					},200);
					position_two = position;
					position_three = 0;
					if("1".equals(mlistClassify.get(position).getStatus())) {
						initDisposeMapOrDriverNumber("0","1");
						GetQuavanorBySecService(position,lontitude,latitude);
					}else{
						listHomeClassifyinfoEntityGsonA.clear();
						initDisposeMapOrDriverNumber("0","2");
						if(mBaiduMap != null) {
							mBaiduMap.clear();
						}
					}
					HomeDataUtil.goneThreeTitleList(mGetActivity, home_title_list_relative_three);
					nearBySouAdapter_three.setSelectPosition(0);
					nearBySouAdapter_three.notifyDataSetChanged();
				}
				nearBySouAdapter_two.setSelectPosition(position);
				nearBySouAdapter_two.notifyDataSetChanged();
			}
		});

		lv_service_three.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				Log.i("zxj","activity中position---"+position);
				// A new third-level item disables ordering until its drivers arrive, then queries
				// with that item.
				if(position != position_three){
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							setListViewPos(position,"3");
						}
					},200);
					position_three = position;
					initDisposeMapOrDriverNumber("0","1");
					home_center_fasten.setClickable(false);
					if(listHomeClassifyinfoEntityGsonA.size()>0) {// 多级车
						GetByThirdService(position,lontitude,latitude);
					}

				}
				nearBySouAdapter_three.setSelectPosition(position);
				nearBySouAdapter_three.notifyDataSetChanged();
			}
		});
		// Every menu starts with item 0 highlighted after a first-level reload.
		nearBySouAdapter.setSelectPosition(0);
		nearBySouAdapter.notifyDataSetChanged();
		nearBySouAdapter_two.setSelectPosition(0);
		nearBySouAdapter_two.notifyDataSetChanged();
		nearBySouAdapter_three.setSelectPosition(0);
		nearBySouAdapter_three.notifyDataSetChanged();
	}
	
	private void newpm() {
		// Requests the home news status; homeNewsDataDispose parses the reply.
		HomeNewsHttp mInternetNewHttp = new HomeNewsHttp( "https://www.store-server.example/Frontserver/Index/is_news",this, RequestCode.home_news,
				mGetActivity);
		mInternetNewHttp.post();
	}

	/**
	 * Clears every level, the first-level item names included, and shows a non-cancellable loading
	 * dialog. The dialog is cancelled on success or on failure of this request.
	 */
	private void getProvideService(double longitude2, double latitude2) {
		mDialog_list = DialogUtil
				.createDialog(getActivity(),"");//提供服务数据
		mDialog_list.show();
		mDialog_list.setCancelable(false);
		serviceList.clear();
		serviceItems.clear();
		mlistClassify.clear();
		serviceItems_two.clear();
		listHomeClassifyinfoEntityGsonA.clear();
		serviceItems_three.clear();
		GetProvideServiceHttp mProvideServiceHttp = new GetProvideServiceHttp("https://www.store-server.example/Frontserver/Newservice/get_quavanor_by_first_service", this,
				RequestCode.get_provide_service, mGetActivity);
		mProvideServiceHttp.setLongitude(longitude2);
		mProvideServiceHttp.setLatitude(latitude2);
		// The area is the city from the last fix, or the city the user chose; it is an empty
		// string when the fix carried no city.
		mProvideServiceHttp.setArea(city);
		mProvideServiceHttp.post();
	}
	//主界面一级菜单点击后回调二级菜单
	private void getQuavanorFirstService(int num, double longitude2, double latitude2) {
		// Clears levels two and three, then requests level two for the type of serviceList's entry
		// at num. With an empty serviceList it only clears.
		mlistClassify.clear();
		serviceItems_two.clear();
		listHomeClassifyinfoEntityGsonA.clear();
		serviceItems_three.clear();
		if (serviceList.size() > 0) {
			GetQuavanorServiceHttp mQuavanorServiceHttp = new GetQuavanorServiceHttp(
					"https://www.store-server.example/Frontserver/Newservice/get_quavanor_by_first_service", this,
					RequestCode.get_quavanor_by_first_service, mGetActivity);
			mQuavanorServiceHttp.setType(serviceList.get(num).getType());
			mQuavanorServiceHttp.setLongitude(longitude2);
			mQuavanorServiceHttp.setLatitude(latitude2);
			mQuavanorServiceHttp.setArea(city);
			mQuavanorServiceHttp.post();
		}
	}
	//二级 三级点击回调
	private void GetQuavanorBySecService(int num, double longitude2, double latitude2) {
		// Clears level three. When level two has entries, it records the chosen item, key and
		// appellation in infoEntity, then requests level three and its drivers; the reply goes to
		// GetQuavanorBySecServiceDataDispose.
		listHomeClassifyinfoEntityGsonA.clear();
		serviceItems_three.clear();
		if (mlistClassify.size() > 0) {
			infoEntity.setSelectClassifyItem(mlistClassify.get(num).getItem());
			infoEntity.setSelectClassifyKey(mlistClassify.get(num).getType());
			infoEntity.setSendOrderName(mlistClassify.get(num).getAppellation());
			infoEntity.setSendOrderName(mlistClassify.get(num).getAppellation());
			GetQuavanorBySecServiceHttp mQuavanorBySecServiceHttp = new GetQuavanorBySecServiceHttp(
					"https://www.store-server.example/Frontserver/Newservice/third_custom", this,
					RequestCode.get_quavanor_by_sec_service, mGetActivity);
			mQuavanorBySecServiceHttp.setType(mlistClassify.get(num).getType());
			mQuavanorBySecServiceHttp.setLongitude(longitude2);
			mQuavanorBySecServiceHttp.setLatitude(latitude2);
			mQuavanorBySecServiceHttp.setArea(city);
			mQuavanorBySecServiceHttp.post();
			Log.d("sskp","二级获取三级"+mlistClassify.get(num).getType());
		}
	}
	//三级及更多回调
	private void GetByThirdService(int num, double longitude2, double latitude2) {
		// Records the chosen third-level item in infoEntity and asks for its drivers.
		// GetQuavanorByThirdServiceDataDispose draws them with type 3, so the zoom stays as it is.
		if (listHomeClassifyinfoEntityGsonA.size() > 0) {
			infoEntity.setSelectClassifyItem(listHomeClassifyinfoEntityGsonA.get(num).getItem());
			infoEntity.setSelectClassifyKey(listHomeClassifyinfoEntityGsonA.get(num).getType());
			infoEntity.setSendOrderName(listHomeClassifyinfoEntityGsonA.get(num).getAppellation());
			GetQuavanorByThirdServiceHttp mByThirdServiceHttp = new GetQuavanorByThirdServiceHttp(
					"https://www.store-server.example/Frontserver/Newservice/get_quavanor_by_third_service", this,
					RequestCode.get_quavanor_by_third_service, mGetActivity);
			mByThirdServiceHttp.setType(listHomeClassifyinfoEntityGsonA.get(num).getType());
			mByThirdServiceHttp.setLongitude(longitude2);
			mByThirdServiceHttp.setLatitude(latitude2);
			mByThirdServiceHttp.setArea(city);
			mByThirdServiceHttp.post();
		}
	}
	/**
	 * 是否进行实名认证
	 */
	private void getIsRealName() {
		// The reply is handled by IsRealNmaeDataDispose through handleResult.
		mIsRealName = new IsRealName("Index/is_realname",this, RequestCode.IsRealNmae, mGetActivity);
		mIsRealName.post();
	}

	@Override
	public void handleFailure(String msg, RequestCode requestCode) {
		// Only two codes get failure handling: the first-level request cancels its dialog, and
		// Sendorder cancels mDialog and shows a slow-network toast unless msg is 1001. Every other
		// failure is ignored.
		if (RequestCode.get_provide_service.equals(requestCode)) {
			if (mDialog_list != null) {
				mDialog_list.cancel();
			}
		} else if (RequestCode.Sendorder.equals(requestCode)) {
			mDialog.cancel();
			if (!msg.equals("1001")) {
				cToast.toastShow(mGetActivity, "网速太慢，请求不到哦~");
			}
		}
	}

	@Override
	public void handleResult(String msg, RequestCode requestCode) {
		// Passes each successful reply to the parser for its RequestCode; a code with no branch is
		// ignored.
		if (RequestCode.IsRealNmae.equals(requestCode)) {
			IsRealNmaeDataDispose(msg);

		} else if (RequestCode.get_provide_service.equals(requestCode)) {
			GetProvideServiceDataDispose(msg);
		} else if (RequestCode.get_quavanor_by_first_service.equals(requestCode)) {
			GetQuavaNorByFirstServiceDataDispose(msg);
		} else if (RequestCode.get_quavanor_by_sec_service.equals(requestCode)) {
			GetQuavanorBySecServiceDataDispose(msg);
		} else if (RequestCode.get_quavanor_by_third_service.equals(requestCode)) {
			GetQuavanorByThirdServiceDataDispose(msg);
		} else if (RequestCode.ORDER_IS_ORDER_NOW.equals(requestCode)) {
			GetUnOrderMess(msg);
		}else if (RequestCode.home_news.equals(requestCode)) {
			homeNewsDataDispose(msg);
		}else if (RequestCode.share_callback.equals(requestCode)) {
			parseCallBackData( msg);
		}
	}


	/**
	 * 解析回调数据
	 * @param msg
	 */
	private void parseCallBackData(String msg) {
		// An rt of 1 shows the share-success dialog; any other value shows the server's
		// data.message as a toast.
		try {
			JSONObject jsonObject = new JSONObject(msg);
			String rt = jsonObject.optString("rt");
			if("1".equals(rt)) {
				DiaLogOneButtonPublic DLOB = new DiaLogOneButtonPublic("2", mGetActivity, "分享成功", "请在“我的钱包”中查看", "1");
				DLOB.getSharedSuess("1");
			}else{
				JSONObject mData = jsonObject.optJSONObject("data");
				String message = mData.optString("message");
				cToast.toastShow(mGetActivity, message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 解析首页消息状态
	 * @param msg
	 */
	private void homeNewsDataDispose(String msg) {
		new ArrayList<>();
		try {
			JSONObject jsonObject = new JSONObject(msg);
			if ("1".equals(jsonObject.getString("rt"))) {
				String  data = jsonObject.getString("data");
				 JSONObject mData = new JSONObject(data);
				String status = mData.getString("status");
				String mRob_order_num = mData.optString("rob_order_num");
				// rob_order_num is optional; an empty or absent value counts as 0.
				double rob_order_num = !TextUtils.isEmpty(mRob_order_num) ? Double.parseDouble(mRob_order_num):0;
				if(status.equals("1") || rob_order_num>0){
				}else if(status.equals("0")){

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取未完成订单情况
	 * @param msg
	 */
	private void GetUnOrderMess(String msg) {
		// Shows or hides the two floating buttons from the unfinished and reserved counts, each
		// taken as 0 when empty, and stores orderrobid. A positive orderrobid opens
		// SendOrderActivity with the stored position and the last selected item. An empty data
		// object skips all of this.
		Log.d("whh","---asdasdas-----------"+msg);
		JSONObject mData;
		try {
			JSONObject object = new JSONObject(msg);
			mData = object.optJSONObject("data");
			if(mData.length()>0) {
				int orderrobid = mData.optInt("orderrobid");
				String reservation_order_num = mData.optString("reservation_order_num");
				String unfinished_order_num = mData.optString("unfinished_order_num");

				double num = !TextUtils.isEmpty(unfinished_order_num) ? Double.parseDouble(unfinished_order_num) : 0;
				// A non-zero count shows the button labelled with the count plus 单, for example
				// 2单, and installs its drag handling again.
				if (num != 0) {
					unhome_activity_suspension_relative.setVisibility(View.VISIBLE);
					getUnFinishOrder();
					unam_tv_gouwuche.setText(unfinished_order_num + "单");
				} else {
					unhome_activity_suspension_relative.setVisibility(View.GONE);
				}

				double reservation_order = !TextUtils.isEmpty(reservation_order_num) ? Double.parseDouble(reservation_order_num) : 0;
				if (reservation_order != 0) {
					home_activity_suspension_relative.setVisibility(View.VISIBLE);
					findViews();
					am_tv_gouwuche.setText(reservation_order_num + "单");
				} else {
					home_activity_suspension_relative.setVisibility(View.GONE);
				}

				infoEntity.setOrderrobid("" + orderrobid);
				if (orderrobid > 0) {

					Intent intent = new Intent(mGetActivity, SendOrderActivity.class);
					// guideEntity holds the coordinates as strings written by the location
					// callback; they are parsed back here.
					intent.putExtra("latitude", Double.valueOf(guideEntity.GetLatitude()));
					intent.putExtra("lontitude", Double.valueOf(guideEntity.GetLongitude()));
					intent.putExtra("driver_num", infoEntity.getSendOrderNumber());
					intent.putExtra("SendOrderItem", infoEntity.getSelectClassifyItem());
					intent.putExtra("type", "1");
					startActivity(intent);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通过三级及更多获取司机信息
	 * @param msg
	 */
	private void GetQuavanorByThirdServiceDataDispose(String msg) {
		try {
			JSONObject object = new JSONObject(msg);
			JSONObject mData = object.optJSONObject("data");
			JSONArray driverInfoList = mData.optJSONArray("driver_info");
			// Type 3 keeps the current zoom while the third-level drivers are drawn.
			ShowDriverInfoDataDispose(driverInfoList,"3");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void GetQuavanorBySecServiceDataDispose(String msg) {
		// The flag is read and reset before parsing, so a parse failure cannot leave it set for a
		// later reply.
		String driverType = secReloadByMapMove ? "3" : "2";
		secReloadByMapMove = false;
		try {
			JSONObject object = new JSONObject(msg);
			JSONObject mData = object.optJSONObject("data");
			JSONArray thirdServiceList = mData.optJSONArray("third_service");
			JSONArray driverInfoList = mData.optJSONArray("driver_info");
			// Each entry goes into both the names and the entities in the same order, so an index
			// means the same item in both. The first entry becomes the default selection in
			// infoEntity. A present but empty list hides the third menu; an absent list leaves it
			// as it was.
			if (thirdServiceList != null) {
				if (thirdServiceList.length() > 0) {
					for (int i = 0; i < thirdServiceList.length(); i++) {

						JSONObject thirdService = thirdServiceList.getJSONObject(i);
						mHomeClassifyinfoEntityGsonA = new HomeClassifyinfoEntityGsonA();
						String appellation = thirdService.optString("appellation");
						String item = thirdService.optString("item");
						String status = thirdService.optString("status");
						String url = thirdService.optString("url");
						String type = thirdService.optString("type");
						String image = thirdService.optString("image");
						mHomeClassifyinfoEntityGsonA.setType(type);
						mHomeClassifyinfoEntityGsonA.setItem(item);
						mHomeClassifyinfoEntityGsonA.setUrl(url);
						mHomeClassifyinfoEntityGsonA.setStatus(status);
						mHomeClassifyinfoEntityGsonA.setAppellation(appellation);
						mHomeClassifyinfoEntityGsonA.setImage(image);
						serviceItems_three.add(item);
						listHomeClassifyinfoEntityGsonA.add(mHomeClassifyinfoEntityGsonA);
					}
					infoEntity.setSelectClassifyItem(listHomeClassifyinfoEntityGsonA.get(0).getItem());//默认选中第一项
					infoEntity.setSelectClassifyKey(listHomeClassifyinfoEntityGsonA.get(0).getType());
					infoEntity.setSendOrderName(listHomeClassifyinfoEntityGsonA.get(0).getAppellation());
					HomeDataUtil.showThreeTitleList(mGetActivity, home_title_list_relative_three);
					if(serviceItems_three.size()>0) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setListViewPos(0, "6");
							}
						}, 200);

					}
				} else {
					HomeDataUtil.goneThreeTitleList(mGetActivity, home_title_list_relative_three);

				}

			}
			// Drivers in this response are drawn with type "2", so the map zooms to fit them,
			// unless a map move asked for the reload; then type "3" keeps the zoom.
			ShowDriverInfoDataDispose(driverInfoList,driverType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void ShowDriverInfoDataDispose(JSONArray driverInfoList,String type) throws JSONException {
		// A non-empty array replaces driverDataList, shows the count (which enables ordering and
		// clears the map) and copies each driver into a map, then draws the user marker and all
		// drivers. An empty array shows 0 and clears the map and the list; a null array changes
		// nothing.
		if (driverInfoList != null) {
			if (driverInfoList.length() > 0) {
				driverDataList = new ArrayList<>();
				driverDataList.clear();
				initDisposeMapOrDriverNumber(""+driverInfoList.length(),"2");
				for (int i = 0; i < driverInfoList.length(); i++) {
					JSONObject driverInfo = driverInfoList.getJSONObject(i);
					// getString throws for any missing field, which stops parsing at that driver;
					// only is_brand_merchants is optional.
					String driver_id = driverInfo.getString("driver_id");
					String headimg = driverInfo.getString("headimg");
					String name = driverInfo.getString("name");
					String order_num = driverInfo.getString("order_num");
					String score = driverInfo.getString("score");
					String apartkm = driverInfo.getString("apartkm");
					String company_name = driverInfo.getString("company_name");
					String is_vip = driverInfo.getString("is_vip");
					String is_brand_merchants = driverInfo.optString("is_brand_merchants");
					String d_link_url = driverInfo.getString("url");
					String d_link_url_title = driverInfo.getString("url_title");
					String longitude = driverInfo.getString("longitude");
					String latitude = driverInfo.getString("latitude");
					String third_service = driverInfo.getString("third_service");

					HashMap<String, String> mShowMessageMap = new HashMap<>();
					mShowMessageMap.put("driver_id", driver_id);
					mShowMessageMap.put("headimg", headimg);
					mShowMessageMap.put("name", name);
					mShowMessageMap.put("order_num", order_num);
					mShowMessageMap.put("score", score);
					mShowMessageMap.put("apartkm", apartkm);
					mShowMessageMap.put("company_name", company_name);
					mShowMessageMap.put("longitude", longitude);
					mShowMessageMap.put("latitude", latitude);
					mShowMessageMap.put("third_service", third_service);
					mShowMessageMap.put("url", d_link_url);
					mShowMessageMap.put("url_title", d_link_url_title);
					mShowMessageMap.put("is_vip", is_vip);
					mShowMessageMap.put("is_brand_merchants", is_brand_merchants);
					driverDataList.add(mShowMessageMap);
				}
				// Nothing is drawn until the location has produced non-zero coordinates.
				if(lontitude != 0 && latitude != 0){
					addLocOverLay(Double.valueOf(guideEntity.GetLongitude()), Double.valueOf(guideEntity.GetLatitude()));
					addAllDriverOverLay(lontitude, latitude,type);
				}
			} else {
				initDisposeMapOrDriverNumber("0","2");
				if(mBaiduMap != null) {
					mBaiduMap.clear();
				}
				if(driverDataList != null){
					driverDataList.clear();
				}
				if(listHomeClassifyinfoEntityGsonA.size()>0){
					if("1".equals(listHomeClassifyinfoEntityGsonA.get(position_three).getStatus())){

					}else if("2".equals(listHomeClassifyinfoEntityGsonA.get(position_three).getStatus())){

					}
				}else{
					if(mlistClassify.size()>0) {
						if ("1".equals(mlistClassify.get(position_two).getStatus())) {

						} else if ("2".equals(mlistClassify.get(position_two).getStatus())) {

						}
					}
				}
			}
		}
	}

	private void GetQuavaNorByFirstServiceDataDispose(String msg) {
		// Fills level two from sec_service. With entries, it scrolls the second menu to the start,
		// loads item 0's third level when its status is 1 (otherwise shows 0 with ordering
		// enabled), and shows the menu. An empty list shows 0 and hides the menu; an absent list
		// changes nothing.
		try {
			JSONObject object = new JSONObject(msg);
			JSONObject mData = object.optJSONObject("data");
			JSONArray mServiceList = mData.optJSONArray("sec_service");
			if (mServiceList != null) {
				if (mServiceList.length() > 0) {
					for (int i = 0; i < mServiceList.length(); i++) {

						JSONObject serviceObject = mServiceList.getJSONObject(i);
						mHomeClassifyinfo = new HomeClassifyinfo();
						String appellation = serviceObject.optString("appellation");
						String item = serviceObject.optString("item");
						String status = serviceObject.optString("status");
						String type = serviceObject.optString("type");
						String url = serviceObject.optString("url");

						mHomeClassifyinfo.setItem(item);
						mHomeClassifyinfo.setType(type);
						mHomeClassifyinfo.setUrl(url);
						mHomeClassifyinfo.setStatus(status);
						mHomeClassifyinfo.setAppellation(appellation);
						serviceItems_two.add(item);
						mlistClassify.add(mHomeClassifyinfo);
					}

					if(serviceItems_two.size()>0){
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setListViewPos(0, "5");
							}
						}, 200);

						if("1".equals(mlistClassify.get(0).getStatus())) {
							GetQuavanorBySecService(0, lontitude, latitude);//首次进入默认选择二级第一项
						}else{
							initDisposeMapOrDriverNumber("0","2");
						}
					}

					HomeDataUtil.showTwoTitleLsit(mGetActivity, home_title_list_relative_two);
				} else {
					initDisposeMapOrDriverNumber("0","2");
					HomeDataUtil.goneTwoTitleList(mGetActivity, home_title_list_relative_two);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void GetProvideServiceDataDispose(String msg) {
		// Fills level one from first_service, gives the adapter the names with duplicates removed,
		// scrolls back to targetPosition, installs the menu handlers and loads level two for item
		// 0. It then draws the user's marker.
		try {
			JSONObject mJsonObject = new JSONObject(msg);
			JSONObject object = mJsonObject.getJSONObject("data");
			// data and first_service are required. Their absence throws, and the catch then
			// cancels the loading dialog.
			JSONArray mArray = object.getJSONArray("first_service");
			if (mDialog_list != null) {
				mDialog_list.cancel();
			}
			// This counts the keys of data, not the entries of first_service, so an empty
			// first_service still installs the handlers and requests level two.
			if (object.length() > 0) {
				for (int i = 0; i < mArray.length(); i++) {
					JSONObject serviceObject = mArray.getJSONObject(i);
					entivity = new HomeEntivity();
					String status = serviceObject.getString("status");
					String type = serviceObject.getString("type");
					String item = serviceObject.getString("item");
					String url = serviceObject.getString("url");
					String is_special = serviceObject.getString("is_special");
					entivity.setIs_special(is_special);
					entivity.setStatus(status);
					entivity.setItem(item);
					entivity.setType(type);
					entivity.setUrl(url);
					serviceList.add(entivity);
					serviceItems.add(item);
				}
				// The adapter gets names with duplicates removed by HomeDataUtil.removeDuplicate,
				// while serviceList keeps every entry.
				nearBySouAdapter.setData(HomeDataUtil
						.removeDuplicate(serviceItems));
				if (serviceList.size() >= 0) {

					// A first-level item chosen earlier is scrolled back into view; the level-two
					// request below uses item 0.
					if(targetPosition>0){
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								setListViewPos(targetPosition,"4");
							}
						}, 200);
					}

					initSData(lontitude, latitude);
					getQuavanorFirstService(0, lontitude, latitude);//首次进入默认选择一级第一项
				} else {
					MapStatusUpdate u = MapStatusUpdateFactory
							.newMapStatus(new MapStatus.Builder().target(center)
									.zoom(14).build());
					mBaiduMap.setMapStatus(u);
				}
			}
			// The user's marker is drawn only when at least one service arrived, at the
			// coordinates stored in guideEntity.
			if (serviceList.size() > 0) {
				// 定位位置

				addLocOverLay(Double.valueOf(guideEntity.GetLongitude()),
						Double.valueOf(guideEntity.GetLatitude()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if (mDialog_list != null) {
				mDialog_list.cancel();
			}
		}
	}

	/**
	 * 是否实名认证
	 *
	 * @param msg
	 */
	private void IsRealNmaeDataDispose(String msg) {
		// mDialog is cancelled before parsing. Status 1 opens SendOrderTrueActivity with the
		// coordinates as string extras, 2 shows realNameFail, 3 shows NorealName, and any other
		// value does nothing.
		mDialog.cancel();
		JSONObject object;
		try {
			object = new JSONObject(msg);
			JSONObject mData = object.getJSONObject("data");
			status = mData.getString("status");
			if ("0".equals(status)) {// 0未审核，1已审核，2审核失败，3未认证
				cToast.toastShow(mGetActivity,
						"认证信息审核中，请耐心等待");
			} else if ("1".equals(status)) {

				Intent intent = new Intent(mGetActivity,
						SendOrderTrueActivity.class);
				intent.putExtra("hUserAddress", hUserAddress);
				intent.putExtra("lontitude", "" + lontitude);
				intent.putExtra("latitude", "" + latitude);
				intent.putExtra("city", city);

				startActivity(intent);
			} else if ("2".equals(status)) {
				realNameFail();
			} else if ("3".equals(status)) {
				NorealName();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		// 地理编码查询结果回调函数
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(result
				.getLocation());
		// Animates the map to the geocoded point and keeps that point's address.
		mBaiduMap.animateMapStatus(u);
		hUserAddress = result.getAddress();
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// 反地理编码查询结果回调函数
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(mGetActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
			return;
		}
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
				.getLocation()));
		hUserAddress = result.getAddress();
		Log.d("sskp","onGetReverseGeoCodeResult:"+result.getAddress());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Accepts a city only for CHOOSE_CITY with result code 2 and data present; a missing lng
		// or lat defaults to 0. It adopts the chosen city and point, shows the city with every 市
		// removed, reverse-geocodes the point, reloads all levels there and centres the map at
		// zoom 14.
		if (requestCode == CHOOSE_CITY && resultCode == 2 && data != null) {
			cityReChoosedName = data.getStringExtra("cityName");
			double lon = data.getDoubleExtra("lng", 0);
			double lat = data.getDoubleExtra("lat", 0);
			lontitude = lon;
			latitude = lat;
			center = new LatLng(latitude, lontitude);
			city = cityReChoosedName;
			tv_city_name.setText(city.replace("市", ""));
			LatLng ptCenter = new LatLng(lat, lon);
			mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ptCenter));
			getProvideService(lontitude, latitude);
			MapStatusUpdate u1 = MapStatusUpdateFactory
					.newMapStatus(new MapStatus.Builder().target(center)
							.zoom(14).build());
			mBaiduMap.setMapStatus(u1);
		}
	}

	/**
	 * 处理地图图层/司机显示数量
	 * @param title
	 * @param type
	 */
	private void initDisposeMapOrDriverNumber(String title,String type) {
		// 超过99显示99+
		String showTitle = !TextUtils.isEmpty(title) && Integer.parseInt(title) > 99 ? "99+" : title;
		// An empty title is shown as it is, because parseInt is reached only for non-empty text.
		// Example: 120 becomes 99+, while 7 stays 7.
		home_locatin_text_center.setText(""+(showTitle));
		// Type 1 disables the centre order button; any other type enables it.
		if("1".equals(type)) {
			home_center_fasten.setClickable(false);
		}else{
			home_center_fasten.setClickable(true);
		}
		// Every call clears all overlays, the user's marker included, so a caller that draws
		// afterwards, such as ShowDriverInfoDataDispose, must call this first.
		if(mBaiduMap != null) {
			mBaiduMap.clear();
		}
	}

	@Override
	public boolean canScrollVertically(int direction) {
		// Returns false for every direction.
		return false;
	}

	@Override
	public String getSelfTag() {
		return null;
	}

	@Override
	public CharSequence getTitle(Resources resources) {
		return null;
	}

	@Override
	public void onFlingOver(int y, long duration) {

	}

}
