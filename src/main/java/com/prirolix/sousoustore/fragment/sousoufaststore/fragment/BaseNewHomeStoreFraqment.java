/*
 * Abstract base for home-store screens. onCreateView inflates the layout a subclass names, binds
 * views, and loads shared singletons into protected fields: context, store, location, user and
 * device info, plus a toast and a progress dialog. It then calls the subclass hooks initView,
 * initData and initListener in that order. Helper methods build HTTP request objects for store
 * lists, nearby and sample stores, cart additions, click counts, version checks and error logs.
 * Each passes this as the IResult callback, so replies arrive in handleResult or handleFailure,
 * which are empty here for subclasses to override. A battery broadcast receiver fills static
 * battery strings and refreshes a device parameter string.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.location.LocationClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.ClickNumHttp;
import com.prirolix.sousoustore.http.params.HomeGetVersionHttp;
import com.prirolix.sousoustore.http.params.RefreshStoreHttp;
import com.prirolix.sousoustore.http.params.SaveErrorLogHttp;
import com.prirolix.sousoustore.http.params.StoreListHttp;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.GetChannelNumber;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DeviceUuidFactory;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import org.jetbrains.annotations.Nullable;

/**
 * Subclasses supply the layout id and the three init hooks; everything else, including the request
 * helpers and the callbacks, is shared.
 */
public abstract class BaseNewHomeStoreFraqment extends Fragment implements IResult,
        RecognitionListener, View.OnClickListener {
    /**
     * 初始化布局文件
     **/

    protected abstract int setLayoutResouceId();

    /**
     * 初始化数据(网络请求)
     **/

    protected abstract void initData();

    /**
     * 初始化控件
     **/

    protected abstract void initView();

    /**
     * 监听器
     **/

    protected abstract void initListener();


    //电池信息
    public static String batteryHealth = "";
    /**
     * The battery strings are static, so every instance and other classes see the same values;
     * they keep their initial values until mBatInfoReceiver handles a battery broadcast.
     */
    public static String batteryModel = "";
    public static String batteryStatus = "";
    public static String batteryTemperature = "";
    public static String batteryVoltage = "";
    public static String electricQuantity = "";

    //布局
    protected View mView;
    //布局注解
    protected Unbinder unbinder;
    //上下文
    protected Context context;
    //用户本地信息
    protected InfoEntity infoEntity;
    //进度
    protected Dialog mDialog;
    //提示框
    protected CToast cToast;
    //存储定位的一些信息/得到经纬度
    protected ShowGuideEntity guideEntity;
    public DisplayImageOptions options;

    public ImageLoader imageLoader;
    public String province;
    public String city;
    public String district;
    public String latitude;
    public String longitude;
    public String hUserAddress;
    public String addrStr = "";


    //手机信息
    protected ModulInfoEntity mModulInfoEntity;
    //本地存储门店id及信息
    protected StoreInfoSP storeInfoSP;
    //百度地图
    protected LocationClient baduduManager;
    public int Locationerror = 0;

    public BaseNewHomeStoreFraqment() {

    }


    /**
     * Reports true only when a ConnectivityManager exists and its active network is present and
     * available; in every other case, including no active network, netstate is returned unchanged
     * as false.
     */
    public boolean NetworkDetector(Activity activity) {

        boolean netstate = false;
        ConnectivityManager connectivity = (ConnectivityManager) activity
                .getApplicationContext().getSystemService(
                        Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo networkinfo = connectivity.getActiveNetworkInfo();
            if (null != networkinfo && networkinfo.isAvailable()) {
                return true;

            }
        }

        return netstate;
    }


    /**
     * 初始化参数和保持一致
     */

    public void setFansBaseString() {
        try {
            // An empty IMEI is replaced by the string "0", so the ocean parameter below is never
            // empty.
            String imei = TextUtils.isEmpty(BaseAllUtils.getIMEI(getActivity())) ? "0" : BaseAllUtils.getIMEI(getActivity());
            //获取手机唯一标识
            new DeviceUuidFactory(getActivity());
            // The DeviceUuidFactory instance is built only for its side effect; the id is then
            // read through the static getUuid.
            UUidIphoneParameter.setUuidString(DeviceUuidFactory.getUuid());
            //获取第三方字段
            UUidIphoneParameter.setStore_from_key(GetChannelNumber.getChannelName(getActivity()));
            //粉丝参数
            UUidIphoneParameter.setFans_base_string(android.os.Build.MODEL + "||" + HomeDataUtil.getVersionCode(getActivity()) + "||" + guideEntity.GetLongitude()
                    + "||" + guideEntity.GetLatitude() + "||" + 1 + "||" + UUidIphoneParameter.getUuidString());
            //海洋参数
            UUidIphoneParameter.setOcean_base_string(imei);
            // 经销系参数

            if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {

                // Built only when a longitude is known, as phone|version|1|longitude|latitude with
                // single bars.
                UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() +
                        "|" + HomeDataUtil.getVersionCode(getActivity()) + "|1|"
                        + guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
                if (infoEntity.getIsLogin()) {
                    try {
                        // For logged-in users the joined string is DES3-encoded, then
                        // Base64-encoded, and handed to the mall SDK under user_key; a failure
                        // here is logged without undoing the parameters already set.
                        BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上传错误日志

    public void requestError() {
        // The reply comes back through handleResult or handleFailure with the SAVE_ERROR_LOG code.
        SaveErrorLogHttp httpUtils = new SaveErrorLogHttp("https://api.shop.example/Frontserver/Public/save_error_log", this, RequestCode.SAVE_ERROR_LOG, getActivity());
        httpUtils.setUser_type("1");
        httpUtils.setUser_id(infoEntity.getFinsID());
        httpUtils.setSystem_info(android.os.Build.MODEL + "/" + android.os.Build.VERSION.RELEASE);
        httpUtils.setError_type("1");
        // Uses the public latitude and longitude fields; if they were never assigned, string
        // concatenation writes the word null into the description.
        httpUtils.setError_desc("latitude:" + latitude + "," + "lontitude：" + longitude);
        httpUtils.post();
    }

    /**
     * 初始化基础配置
     */
    protected void initBaseConfig() {
        // All later helpers rely on these fields, so this must run before initView or any request
        // method that reads context, storeInfoSP or guideEntity.
        context = getActivity();
        storeInfoSP = StoreInfoSP.getInstance(context);
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        infoEntity = InfoEntity.getInfoEntity(context);
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);
        cToast = new CToast(context);
        mDialog = DialogUtil.createDialog(context, "");
        // The progress dialog cannot be dismissed with the back key; the screen has to close it
        // itself.
        mDialog.setCancelable(false);
    }


    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
        options = ImageOptions.getInstance();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, and ButterKnife binds the annotated fields of
        // the concrete subclass against it.
        mView = inflater.inflate(setLayoutResouceId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Base configuration comes before the hooks so that subclasses can use context and the
        // stored entities. The image loader is set up last, so imageLoader and options are still
        // null inside initView, initData and initListener.
        initBaseConfig();
        initView();
        initData();
        initListener();
        initImageLoaderData();

        // If mView already has a parent, it is detached first, because the framework attaches the
        // returned view itself.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null) {
            parent.removeView(mView);
        }
        return mView;
    }

    /**
     * Generic lookup with an unchecked cast. It returns null before onCreateView has set mView,
     * and the caller's type must match the real view class or a ClassCastException occurs at the
     * assignment.
     */
    protected <T extends View> T $(int id) {
        View view = mView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(id);
    }

    //点击次数

    protected void ClickNum(String rid) {
        // Posts the record id of the clicked item; the reply arrives with the NEW_HOME_CLICK code.
        ClickNumHttp httpUtils = new ClickNumHttp("https://api.shop.example/Frontserver/Index/action_count_click", this, RequestCode.NEW_HOME_CLICK, getActivity());
        httpUtils.setRid(rid);
        httpUtils.post();
    }

    //获取最新版本号

    protected void get_latest_version() {
        HomeGetVersionHttp httpUtils = new HomeGetVersionHttp("https://api.shop.example/Frontserver/Public/get_latest_version", this, RequestCode.home_get_latest_version, getActivity());
        // Sends a generated phone id, OS type "1" and the numeric version code turned into a
        // string, for example 42 becomes "42".
        httpUtils.setPhone_id(HomeDataUtil.setUniqueId());
        httpUtils.setOs_type("1");
        httpUtils.setAndroid_version(HomeDataUtil.getVersionCode(getActivity()) + "");
        httpUtils.post();
    }

    /**
     * 请求门店列表
     *
     * @param offset
     * @param longitude
     * @param latitude
     */

    protected void requestStoreList(int offset, String longitude, String latitude, String store_id) {
        // This uses the context field rather than getActivity, so initBaseConfig must have run;
        // the offset is sent as the page string, so 2 becomes "2".
        StoreListHttp httpUtils = new StoreListHttp("https://api.shop.example/Store/User/switch_store", this, RequestCode.SWITCH_STORE_CODE, context);
        httpUtils.setPage(offset + "");
        httpUtils.setLongitude(longitude);
        httpUtils.setLatitude(latitude);
        httpUtils.setStore_id(store_id);
        httpUtils.setType("1");
        httpUtils.post();
    }


    /**
     * 请求刷新门店id
     */

    protected void requestStoreId() {
        RefreshStoreHttp httpUtils = new RefreshStoreHttp("https://api.shop.example/Store/Index/get_nearby_store", this, RequestCode.NEAR_STORE_ID_CODE, getActivity());
        // Uses the real coordinates from guideEntity together with the currently stored store id,
        // so the server can answer relative to the present store.
        httpUtils.setLatitude(guideEntity.GetRelLatitude());
        httpUtils.setLongitude(guideEntity.GetRelLongitude());
        httpUtils.setStore_id(storeInfoSP.getStoreId());
        httpUtils.setType("1");
        httpUtils.post();
    }

    protected void requestExampleStoreId() {
        // Only the stored store id is sent; no coordinates or type are set for the sample store
        // request.
        RefreshStoreHttp httpUtils = new RefreshStoreHttp("https://api.shop.example/Store/Index/get_sample_store", this, RequestCode.INDEX_GET_SAMPLE_STORE, getActivity());
        httpUtils.setStore_id(storeInfoSP.getStoreId());
        httpUtils.post();
    }

    /**
     * 请求添加商品
     */

    protected void requestAddGoods(String goods_num, String goods_id, String mod_id) {
        // The cart request always targets the store saved in storeInfoSP, not one passed by the
        // caller; the quantity and ids travel as strings unchanged.
        AddGoodsHttp httpUtils = new AddGoodsHttp("https://api.shop.example/Store/Usercart/add_cart_new", this, RequestCode.ADD_GOODS_CODE, context);
        httpUtils.setGoods_num(goods_num);
        httpUtils.setGoods_id(goods_id);
        httpUtils.setMod_id(mod_id);
        httpUtils.setStore_id(storeInfoSP.getStoreId());
        httpUtils.post();
    }


    /**
     * Intents with any other action are ignored; each battery broadcast overwrites the static
     * strings and then rebuilds the device parameter.
     */
    protected BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                //电池图标资源
                int icon = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1);
                //电池电量，从0到BatteryManager.EXTRA_SCALE
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                //电池最大值
                int current = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                //电池百分比
                electricQuantity = String.valueOf(level * 100 / current);

                // Platform health codes map to "1" good, "2" overheat, "3" over voltage, "4"
                // unspecified failure, "5" unknown and "0" dead; any other code leaves the
                // previous value in place.
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        batteryHealth = "5";
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        batteryHealth = "1";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        batteryHealth = "2";
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        batteryHealth = "0";
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        batteryHealth = "3";
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        batteryHealth = "4";
                        break;
                }

                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
                // Millivolts are divided as integers before the cast, so 4200 gives 4 and the
                // string "4.0"; a missing extra gives -1/1000 = 0, so "0.0".
                int voltages = voltage / 1000;
                batteryVoltage = String.valueOf((float) voltages);

                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

                // Status codes map to "0" charging, "1" discharging, "2" full, "3" not charging
                // and "4" unknown; any other code keeps the old value.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        batteryStatus = "4";
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        batteryStatus = "0";
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        batteryStatus = "1";
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        batteryStatus = "3";
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        batteryStatus = "2";
                        break;
                }
                //电池温度

                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
                // The extra is in tenths of a degree, and integer division drops the fraction, so
                // 287 becomes "28".
                int temperatures = temperature / 10;
                batteryTemperature = String.valueOf(temperatures);

                //电池类型，例如LION代表锂电池
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                batteryModel = technology;

                setIphoneParameter();
            }
        }
    };


    /**
     * 初始化配置iPhone参数
     */

    protected void setIphoneParameter() {
        try {
            // Joins the device's Build properties and the battery strings held on
            // NewRecycleHomeActivity with "||", ending with the literal 1; any exception is only
            // printed.
            UUidIphoneParameter.setIphone_parameter(android.os.Build.BOARD + "||" +
                    android.os.Build.BOOTLOADER + "||" +
                    android.os.Build.SERIAL + "||" +
                    android.os.Build.BRAND + "||" +
                    android.os.Build.DEVICE + "||" +
                    android.os.Build.HARDWARE + "||" +
                    android.os.Build.MODEL + "||" +
                    android.os.Build.VERSION.RELEASE + "||" +
                    NewRecycleHomeActivity.electricQuantity + "||" +
                    NewRecycleHomeActivity.batteryHealth + "||" +
                    NewRecycleHomeActivity.batteryVoltage + "||" +
                    NewRecycleHomeActivity.batteryStatus + "||" +
                    NewRecycleHomeActivity.batteryTemperature + "||" +
                    NewRecycleHomeActivity.batteryModel + "||" + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView so bound fields no longer point
        // into the destroyed view.
        unbinder.unbind();
    }

    /**
     * Left empty on purpose: subclasses override this callback and branch on requestCode to tell
     * apart the replies from the request helpers above.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    /**
     * Speech recognition callbacks are empty defaults, so subclasses override only the ones they
     * use.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error) {

    }

    @Override
    public void onResults(Bundle results) {

    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }


    public void setBarPadding(View top_ll, Context mContext) {
        // Applies only on API level 20 and above. The view gets a top padding equal to the status
        // bar height and a fixed height plus that same amount, so its content sits below the
        // status bar.
        if (Build.VERSION.SDK_INT > 19) {
            top_ll.setPadding(0, CommonUtil.getStatusBarHeight(mContext), 0, 0);
            // These params replace the view's existing ones and are RelativeLayout params, so the
            // view must sit inside a RelativeLayout.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(mContext, 2.1311657E09F) + CommonUtil.getStatusBarHeight(mContext));
            top_ll.setLayoutParams(lp);

        }

    }

    /**
     * Same as setBarPadding, but with ConstraintLayout params for views whose parent is a
     * ConstraintLayout.
     */
    public void setConBarPadding(View top_ll, Context mContext) {
        if (Build.VERSION.SDK_INT > 19) {
            top_ll.setPadding(0, CommonUtil.getStatusBarHeight(mContext), 0, 0);
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(mContext, 2.1311657E09F) + CommonUtil.getStatusBarHeight(mContext));
            top_ll.setLayoutParams(lp);

        }

    }
}
