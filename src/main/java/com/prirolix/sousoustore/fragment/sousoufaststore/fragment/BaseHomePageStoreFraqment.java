/*
 * Abstract base fragment for the store home page. It gets the device location, builds the device
 * and user parameter strings, routes taps on home entries and posts the home page's network
 * requests. initBaseConfig must run first, because the dialog, toast helper and stored entities it
 * creates are used by location handling, click routing and most requests. Location runs from
 * requestAllPermission to startBaidu, whose listener saves the fix, rebuilds the parameter
 * strings, broadcasts a restart code and stops the client. Every request passes this fragment as
 * its IResult, so replies reach handleResult and handleFailure, which are empty here.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment;

import android.Manifest;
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
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.ClickNumHttp;
import com.prirolix.sousoustore.http.params.HomeGetVersionHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.NewFastStoreHomePageHttp;
import com.prirolix.sousoustore.http.params.RefreshStoreHttp;
import com.prirolix.sousoustore.http.params.SaveErrorLogHttp;
import com.prirolix.sousoustore.http.params.StoreListHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.GetChannelNumber;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.DeviceUuidFactory;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.util.List;

/**
 * Acts as the network result callback, speech recognition listener and click listener at once; the
 * speech and result callbacks are empty in this class.
 */
public abstract class BaseHomePageStoreFraqment extends Fragment implements IResult,
        RecognitionListener, View.OnClickListener {

    /**
     * Set from getActivity() in initBaseConfig; requestStoreList and requestAddGoods use this
     * field rather than getActivity(), so they need initBaseConfig to have run.
     */
    protected Context context;
    protected CToast cToast;
    /**
     * Created lazily on the first startBaidu call and then reused, so the options and listener are
     * applied only once.
     */
    protected LocationClient baduduManager;
    /**
     * True until the first stopLocation call with a dialog present, so the blocking progress
     * dialog appears only for the first location request.
     */
    private boolean isFirst = true;
    protected Dialog mDialog;
    protected StoreInfoSP storeInfoSP;
    protected ShowGuideEntity guideEntity;
    protected InfoEntity infoEntity;
    /**
     * The next three fields are refreshed on every fix, with an empty string when the location
     * gives no value.
     */
    public String province;
    public String city;
    public String district;
    private String addrStr = "";
    /**
     * Longitude and latitude change only when HomeJsonResultUtils.isCutStore is false; otherwise
     * they keep earlier values.
     */
    public double longitude;
    public double latitude;
    /**
     * Nearby place name or trimmed address string from the latest fix; it is left unchanged when
     * the fix has no POI list.
     */
    public String hUserAddress;
    /**
     * Counts fixes with invalid coordinates. Nothing in this class resets it, so the error log is
     * sent once, at the third bad fix, and the toast stops after the third.
     */
    private int Locationerror = 0;
    /**
     * Written just before requestCamearPermission and read inside its asynchronous grant callback,
     * which uses it to choose between the chat flow and the camera.
     */
    private boolean isSouChatFlow;

    /**
     * 初始化控件以及参数
     */
    protected void initBaseConfig() {
        // The helpers below are built against this activity, so call this once the fragment is
        // attached; before that getActivity() returns null.
        context = getActivity();
        storeInfoSP = StoreInfoSP.getInstance(context);
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        infoEntity = InfoEntity.getInfoEntity(context);
        cToast = new CToast(context);
        // Non-cancellable, so the user cannot dismiss it while the first location fix is pending;
        // only stopLocation closes it.
        mDialog = DialogUtil.createDialog(context, "");
        mDialog.setCancelable(false);
    }

    /**
     * Returns false when the connectivity service is missing, there is no active network, or that
     * network reports it is not available.
     */
    public boolean NetworkDetector(Activity context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        }
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }


    /**
     * Location starts whether the permissions are granted or denied; a denial also shows a long
     * toast. When all permissions are already held, no prompt appears and location starts at once.
     */
    protected void requestAllPermission(String[] requestArrays) {
        if (!PermissionsManager.getInstance().hasAllPermissions(getActivity(), requestArrays)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, requestArrays,
                    new PermissionsResultAction() {
                        @Override public void onGranted() {
                            startBaidu();
                        }

                        @Override public void onDenied(String permission) {
                            startBaidu();
                            Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            startBaidu();
        }
    }

    /**
     * Calling this again after stopLocation restarts the same client, and because isFirst is by
     * then false, no dialog is shown.
     */
    protected void startBaidu() {
        if (isFirst) {
            mDialog.show();
        }
        if (baduduManager == null) {
            baduduManager = new LocationClient(getActivity());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
            );//设置定位模式
            option.setOpenGps(true);//打开GPS
            option.setCoorType("bd09ll");//设置返回值的坐标类型。
            // Sets a repeat interval of 5 seconds, but the listener calls stopLocation after each
            // fix, so each start yields one result.
            option.setScanSpan(5 * 1000);//设置发起定位请求的间隔时间为5000ms
            option.setIsNeedAddress(true);//返回的定位结果包含地址信息
            option.setIsNeedLocationDescribe(false);//返回的定位结果不包含地址描述
            option.setIsNeedLocationPoiList(true);
            option.setProdName("shopapp");
            baduduManager.setLocOption(option);//设置LocationClientOption
            // Registration sits inside the null check so repeated starts do not attach the
            // listener twice.
            baduduManager.registerLocationListener(mBdLocationListener);//注册监听函数
        }
        baduduManager.start();//开始定位
    }

    /**
     * Handles each fix: saves the place fields and coordinates into guideEntity and infoEntity,
     * rebuilds the parameter strings, broadcasts a restart code and stops the client.
     */
    private BDLocationListener mBdLocationListener = new BDLocationListener() {

        @Override public void onReceiveLocation(BDLocation location) {
            // Only GPS and network fix types append the address to this builder, and the builder
            // is never read afterwards.
            StringBuilder sb = new StringBuilder(256);
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append(location.getAddrStr());
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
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
                // The city and district go to the stored entities only when present, so a missing
                // value keeps the last stored one there while the field becomes empty.
                guideEntity.SetCity(city);
            }
            if (location.getDistrict() == null) {
                district = "";
            } else {
                district = location.getDistrict();
                infoEntity.setDistrictsAndCounties(district);
            }
            if (location.getAddrStr() == null) {
                addrStr = "";
            } else {
                // Drops the first two characters of the address string, so an address shorter than
                // two characters would throw here.
                addrStr = location.getAddrStr().substring(2, location.getAddrStr().length());
            }
            // Java string concatenation writes a null street or street number as the text "null".
            guideEntity.setRealAddress(city + district + location.getStreet() + location.getStreetNumber());
            List<Poi> pois = location.getPoiList();
            if (pois != null) {
                // Prefers the second POI. For example, three POIs give the name of pois.get(1) and
                // one POI gives pois.get(0). An empty list falls back to the trimmed address and
                // skips the detailed-address setter.
                if (pois.size() > 1) {
                    hUserAddress = pois.get(1).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else if (pois.size() > 0) {
                    hUserAddress = pois.get(0).getName();
                    guideEntity.SetRealDetialsAddress(hUserAddress);
                } else {
                    hUserAddress = addrStr;
                }
                guideEntity.SethUserAddress(hUserAddress);
            }
            // When a store has been switched by hand, the stored coordinates are left alone so the
            // chosen store's position is not overwritten.
            if (!HomeJsonResultUtils.isCutStore) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                // Both the display and "real" coordinate pairs are stored only when DataUtils
                // accepts the pair; the real pair is what getDataList and requestStoreId send.
                if (DataUtils.isLongitudeAndLatitude(String.valueOf(longitude),
                        String.valueOf(latitude))) {
                    guideEntity.SetLatitude(latitude + "");
                    guideEntity.SetLongitude(longitude + "");
                    guideEntity.SetRelLatitude(latitude + "");
                    guideEntity.SetRelLongitude(longitude + "");
                } else {
                    Locationerror++;
                    // Equality rather than a threshold makes the error report fire exactly once,
                    // at the third bad fix; the toast covers counts 1 to 3.
                    if (Locationerror == 3) {
                        requestError();
                    }
                    if (Locationerror < 4) {
                        cToast.toastShow(getActivity(), "定位失败,请打开定位权限");
                    }
                }
            }
            // Runs after this fix's coordinates are saved above, so the built strings carry them.
            setFansBaseString();
            // The broadcast code tells listeners which data to reload: 11 for a normal store and
            // 13 for the example store.
            if (!HomeJsonResultUtils.isExampleStore) {
                ListenerManager.getInstance().sendBroadCastReStartData(11);
            } else {
                ListenerManager.getInstance().sendBroadCastReStartData(13);
            }
            stopLocation();
        }
    };

    /**
     * Builds the device identity strings that UUidIphoneParameter holds. Any exception is printed
     * and swallowed, so a failure partway leaves the values set before it in place.
     */
    private void setFansBaseString() {
        try {
            // Falls back to "0" when getIMEI returns an empty or null value; getIMEI is called a
            // second time to read the value.
            String subscr = TextUtils.isEmpty(BaseAllUtils.getIMEI(getActivity())) ? "0" : BaseAllUtils.getIMEI(getActivity());
            DeviceUuidFactory f = new DeviceUuidFactory(getActivity());
            UUidIphoneParameter.setUuidString(f.getUuid());
            String channel = GetChannelNumber.getChannelName(getActivity());
            UUidIphoneParameter.setStore_from_key(channel);

            // Joined with double pipes. For example, model X1, version 20, longitude 116.4,
            // latitude 39.9 and uuid abc give "X1||20||116.4||39.9||1||abc"; an unset coordinate
            // shows as whatever GetLongitude returns.
            String TT = Build.MODEL + "||" + HomeDataUtil.getVersionCode(getActivity()) + "||"
                    + guideEntity.GetLongitude() + "||" + guideEntity.GetLatitude() + "||" + "1" + "||" + UUidIphoneParameter.getUuidString();
            UUidIphoneParameter.setFans_base_string(TT);
            UUidIphoneParameter.setOcean_base_string(subscr);

            // The jingxiaoxi string and user key are built only once a longitude is stored, so the
            // first call before any valid fix sets only the fans and ocean strings.
            if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {

                // Single pipes here: phone|version|1|longitude|latitude, for example
                // "138xxx|20|1|116.4|39.9".
                String jingxiaoxiBaseString = infoEntity.getUserPhone() + "|" +
                        HomeDataUtil.getVersionCode(getActivity())
                        + "|" + "1" + "|" + guideEntity.GetLongitude() + "|"
                        + guideEntity.GetLatitude();
                UUidIphoneParameter.setJingxiaoxi_base_string(jingxiaoxiBaseString);

                if (infoEntity.getIsLogin() == true) {
                    try {
                        // The key is the jingxiaoxi string run through JingXiaoXiDES3 and then
                        // Base64. It is sent to the mall SDK only for logged-in users, and an
                        // encoding failure just skips it.
                        String key = EncryptUtil.encryptBASE64(
                                JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string()));
                        BCMallSDK.getInstance().putExtra("user_key", key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a location failure with the last coordinates held in the fields. Its reply goes to
     * handleResult with SAVE_ERROR_LOG, which does nothing here.
     */
    private void requestError() {
        SaveErrorLogHttp http = new SaveErrorLogHttp(
                "https://www.shop.example/Frontserver/Public/save_error_log", this,
                RequestCode.SAVE_ERROR_LOG, getActivity());
        http.setUser_type("1");
        http.setUser_id(infoEntity.getFinsID());
        http.setSystem_info(Build.MODEL + "/" + Build.VERSION.RELEASE);
        http.setError_type("1");
        http.setError_desc("latitude:" + latitude + ",lontitude：" + longitude);
        http.post();
    }

    /**
     * Also ends the first-load dialog. isFirst is cleared only when a dialog exists. The client
     * must exist, so call this only after startBaidu.
     */
    public void stopLocation() {
        if (mDialog != null) {
            mDialog.cancel();
            isFirst = false;
        }
        baduduManager.stop();
    }

    /**
     * The RecognitionListener callbacks from here on are all empty in this class.
     */
    @Override public void onRmsChanged(float rmsdB) {

    }

    @Override public void onError(int error) {
    }

    @Override public void onBeginningOfSpeech() {

    }

    @Override public void onBufferReceived(byte[] buffer) {
    }

    @Override public void onEndOfSpeech() {
    }

    @Override public void onPartialResults(Bundle partialResults) {
    }

    /**
     * Every request below routes its reply here by RequestCode; with empty bodies in this class,
     * replies and failures are ignored unless overridden.
     */
    @Override public void handleResult(String result, RequestCode code) {

    }

    @Override public void onReadyForSpeech(Bundle params) {
    }

    @Override public void handleFailure(String result, RequestCode code) {

    }

    @Override public void onResults(Bundle results) {
    }

    @Override public void onEvent(int eventType, Bundle params) {
    }

    /**
     * These battery fields are static, so every instance shares them and the last battery
     * broadcast received overwrites them.
     */
    public static String batteryHealth = "";
    public static String batteryVoltage = "";
    public static String batteryStatus = "";
    public static String batteryTemperature = "";
    public static String batteryModel = "";
    public static String electricQuantity = "";

    /**
     * Converts a battery-changed broadcast into the string codes held in the static fields and
     * then rebuilds the device parameter string. Nothing in this class registers this receiver.
     */
    protected BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

                //获取当前电量
                intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, -1);
                // Level as a whole percent of scale. For example, level 45 and scale 100 give 4500
                // / 100 = "45"; an extra scale of 0 would throw on the division.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);//电池当前容量
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);//电池总容量
                electricQuantity = String.valueOf(level * 100 / (scale));

                //获取健康信息
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
                // A health value not listed here leaves batteryHealth at its previous value, which
                // starts as "".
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

                //获取电池电压
                float voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1) / 1000;
                batteryVoltage = String.valueOf(voltage);

                //获取充电状态
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // As with health, a status value outside these cases keeps the previous
                // batteryStatus string.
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

                //获取电池的相关技术信息
                int mTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE,-1) / 10;
                batteryTemperature = String.valueOf(mTemperature);
                batteryModel = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);

                // Runs after all the battery fields above are updated so the rebuilt parameter
                // string includes them.
                setIphoneParameter();
            }
        }
    };

    /**
     * Goes straight to the camera, audio and storage permission check, then the login check, then
     * the chat-open request, without reading or changing isSouChatFlow.
     */
    protected void homeSouchatClick() {
        requestSouCamearPermission();
    }

    //点击事件
    protected void homeItemCLick(int i, List<NewHomeEntity> mLis) {

        String is_login = mLis.get(i).is_login;
        // The type is compared with url.equals at the first check, so a null type throws there
        // before any branch runs.
        String url = mLis.get(i).type;
        NewHomeEntity newHomeEntity = mLis.get(i);
        String rid = newHomeEntity.rid;
        ClickNum(rid);
        Intent intent = new Intent();
        if (url.equals("1")) {

            if ("0".equals(is_login)) {
                intent.putExtra("url", newHomeEntity.recom_url);
                intent.putExtra("title", newHomeEntity.recom_name);
                intent.putExtra("share", newHomeEntity.is_share);
                intent.putExtra("share_content", newHomeEntity.share_content);
                intent.putExtra("share_image", newHomeEntity.share_image);
                intent.putExtra("share_title", newHomeEntity.share_title);
                intent.putExtra("share_url", newHomeEntity.share_url);
                intent.setClass(getActivity(),
                        BannerActivityWebview.class);
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {
                    intent.putExtra("url", newHomeEntity.recom_url);
                    intent.putExtra("title", newHomeEntity.recom_name);
                    intent.putExtra("share", newHomeEntity.is_share);
                    intent.putExtra("share_content", newHomeEntity.share_content);
                    intent.putExtra("share_image", newHomeEntity.share_image);
                    intent.putExtra("share_title", newHomeEntity.share_title);
                    intent.putExtra("share_url", newHomeEntity.share_url);
                    intent.setClass(getActivity(),
                            BannerActivityWebview.class);
                    startActivity(intent);
                }
            }
        } else if ("2".equals(url)) {

            isSouChatFlow = true;
            requestCamearPermission();
        } else if ("3".equals(url)) {

            // Type 3 needs a login before any permission prompt, and its login screen is tagged
            // with login_from "login_kjb".
            if (infoEntity.getIsLogin() != true) {
                Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                oIntent.putExtra("login_from", "login_kjb");
                startActivity(oIntent);
            } else {
                isSouChatFlow = false;
                requestCamearPermission();
            }
        } else if ("4".equals(url)) {

            if ("0".equals(is_login)) {
                intent.putExtra("url", newHomeEntity.recom_url);
                intent.putExtra("title", newHomeEntity.recom_name);
                intent.putExtra("share", newHomeEntity.is_share);
                intent.putExtra("share_content", newHomeEntity.share_content);
                intent.putExtra("share_image", newHomeEntity.share_image);
                intent.putExtra("share_title", newHomeEntity.share_title);
                intent.putExtra("share_url", newHomeEntity.share_url);
                intent.setClass(getActivity(), BannerActivityWebview.class);
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {
                    intent.putExtra("url", newHomeEntity.recom_url);
                    intent.putExtra("title", newHomeEntity.recom_name);
                    intent.putExtra("share", newHomeEntity.is_share);
                    intent.putExtra("share_content", newHomeEntity.share_content);
                    intent.putExtra("share_image", newHomeEntity.share_image);
                    intent.putExtra("share_title", newHomeEntity.share_title);
                    intent.putExtra("share_url", newHomeEntity.share_url);
                    intent.setClass(getActivity(), BannerActivityWebview.class);
                    startActivity(intent);
                }
            }
        } else if (url.equals("5") || url.equals("6")) {

            if ("0".equals(is_login)) {
                intent.putExtra("url", newHomeEntity.recom_url);
                intent.putExtra("title", newHomeEntity.recom_name);
                intent.putExtra("share", newHomeEntity.is_share);
                intent.putExtra("share_content", newHomeEntity.share_content);
                intent.putExtra("share_image", newHomeEntity.share_image);
                intent.putExtra("share_title", newHomeEntity.share_title);
                intent.putExtra("share_url", newHomeEntity.share_url);
                intent.setClass(getActivity(), BannerActivityWebview.class);
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {

                    //分享页
                    intent.putExtra("url", newHomeEntity.recom_url);
                    intent.putExtra("title", newHomeEntity.recom_name);
                    intent.putExtra("share", newHomeEntity.is_share);
                    intent.putExtra("share_content", newHomeEntity.share_content);
                    intent.putExtra("share_image", newHomeEntity.share_image);
                    intent.putExtra("share_title", newHomeEntity.share_title);
                    intent.putExtra("share_url", newHomeEntity.share_url);
                    intent.setClass(getActivity(),
                            BannerActivityWebview.class);
                    startActivity(intent);
                }
            }
        } else if (url.equals("7") || url.equals("8")) {

        } else if (url.equals("9")) {
            intent.setClass(getActivity(),
                    SecondHomePagerActivity.class);
            startActivity(intent);
        } else if (url.equals("10")) {
            if ("0".equals(is_login)) {
                intent.setClass(getActivity(), WebviewPublic.class);
                intent.putExtra("url", Constant.APP_ROBORDER);
                intent.putExtra("title", "商家入驻");
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {
                    intent.setClass(getActivity(), WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                }
            }
        } else if (url.equals("11")) {
            // The URL is stored before the permission check because sikpSouRead, which may run
            // later from the grant callback, reads it back from guideEntity.
            guideEntity.SetSouReadUrl(newHomeEntity.recom_url);
            sdCardPermission();
        } else if (url.equals("12")) {
            if ("0".equals(is_login)) {
                intent = new Intent(getActivity(),
                        RunSendOrder.class);
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {
                    intent = new Intent(getActivity(),
                            RunSendOrder.class);
                    startActivity(intent);
                }
            }
        } else if (url.equals("13")) {
            if ("0".equals(is_login)) {
                intent = new Intent(getActivity(), QuavaNorHomeActivity.class);
                startActivity(intent);
            } else {
                if (infoEntity.getIsLogin() != true) {
                    Intent oIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(oIntent);
                } else {
                    intent = new Intent(getActivity(), QuavaNorHomeActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * All three permissions must be held. A denial only shows a short toast, unlike
     * requestAllPermission, which starts location even on denial.
     */
    private void requestSouCamearPermission() {
        String[] requestCamearArrays = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionsManager.getInstance().hasAllPermissions(getActivity(), requestCamearArrays)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, requestCamearArrays,
                    new PermissionsResultAction() {
                        @Override public void onGranted() {
                            skipSouChatAndVideoOrder();
                        }

                        @Override public void onDenied(String permission) {
                            Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            skipSouChatAndVideoOrder();
        }
    }

    private void requestCamearPermission() {
        String[] requestCamearArrays = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionsManager.getInstance().hasAllPermissions(getActivity(), requestCamearArrays)) {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, requestCamearArrays,
                    new PermissionsResultAction() {
                        @Override public void onGranted() {
                            // The flag is read when the callback fires, so the last value set by
                            // homeItemCLick decides between the chat flow and the camera.
                            if (isSouChatFlow) {
                                skipSouChatAndVideoOrder();
                            } else if (!isSouChatFlow) {
                                // The camera is built with the user id and share settings from the
                                // stored entities, read when the grant arrives.
                                new CameraTools(getActivity(), infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
                            }
                        }

                        @Override public void onDenied(String permission) {
                            Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            if (isSouChatFlow) {
                skipSouChatAndVideoOrder();
            } else if (!isSouChatFlow) {
                new CameraTools(getActivity(), infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
            }
        }
    }

    /**
     * Logged-out users go to LoginActivity tagged "login_sl". Logged-in users trigger the
     * chat-open request, whose reply arrives in handleResult with IS_OPEN_TALK.
     */
    private void skipSouChatAndVideoOrder() {
        if (infoEntity.getIsLogin() != true) {
            Intent souchatIntent = new Intent(getActivity(), LoginActivity.class);
            souchatIntent.putExtra("login_from", "login_sl");
            startActivity(souchatIntent);
        } else {
            requestIsOpenTalk();
        }
    }

    public void sdCardPermission() {
        String[] requestCamearArrays = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!PermissionsManager.getInstance().hasAllPermissions(getActivity(), requestCamearArrays)) {
            // The prompt here is tied to the activity, while the other permission requests pass
            // this fragment.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), requestCamearArrays,
                    new PermissionsResultAction() {
                        @Override public void onGranted() {
                            sikpSouRead();
                        }

                        @Override public void onDenied(String permission) {
                            Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            sikpSouRead();
        }
    }

    private void sikpSouRead() {
        try {
            Intent oIntent = new Intent(getActivity(), WebviewPublicSecond.class);
            String fansToken = infoEntity.getFansToken();
            if (!TextUtils.isEmpty(fansToken)) {
                oIntent.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/" + fansToken);
            } else {
                oIntent.putExtra("url", guideEntity.GetSouReadUrl());
            }
            oIntent.putExtra("title", "嗖嗖快店文摘");
            startActivity(oIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True asks for the full home index for the stored store id; false asks only for the icon list
     * with type "1". Both send the real coordinates stored by the location listener.
     */
    protected void getDataList(boolean isShowProgressDialog) {

        NewFastStoreHomePageHttp newFastStoreHomePageHttp = null;
        if (isShowProgressDialog) {
            newFastStoreHomePageHttp = new NewFastStoreHomePageHttp(
                    "https://www.shop.example/Soustore/Index/index", this,
                    RequestCode.INDEX_INDEX, getActivity());
            newFastStoreHomePageHttp.setStore_id(storeInfoSP.getStoreId());
        } else {
            newFastStoreHomePageHttp = new NewFastStoreHomePageHttp(
                    "https://www.shop.example/Soustore/Index/get_index_icon", this,
                    RequestCode.INDEX_GET_INFEX_ICON, getActivity());
            newFastStoreHomePageHttp.setType("1");
        }
        newFastStoreHomePageHttp.setLatitude(guideEntity.GetRelLatitude());
        newFastStoreHomePageHttp.setLongitude(guideEntity.GetRelLongitude());
        newFastStoreHomePageHttp.post();
    }

    /**
     * Posted for every tapped entry before any navigation, using the entry's rid.
     */
    protected void ClickNum(String rid) {
        ClickNumHttp clickNumHttp = new ClickNumHttp(
                "https://www.shop.example/Frontserver/Index/action_count_click", this,
                RequestCode.NEW_HOME_CLICK, getActivity());
        clickNumHttp.setRid(rid);
        clickNumHttp.post();
    }

    protected void requestIsOpenTalk() {
        IsOpenTalkHttp oIsOpenTalkHttp = new IsOpenTalkHttp(
                "https://www.shop.example/Souchat/ChatUser/is_open_chat", this,
                RequestCode.IS_OPEN_TALK, getActivity());
        oIsOpenTalkHttp.post();
    }

    /**
     * Sends the install's unique id, os type "1" and the numeric version code; the update decision
     * comes back through handleResult.
     */
    protected void get_latest_version() {
        HomeGetVersionHttp oHomeGetVersionHttp = new HomeGetVersionHttp(
                "https://www.shop.example/Frontserver/Public/get_latest_version", this,
                RequestCode.home_get_latest_version, getActivity());
        oHomeGetVersionHttp.setPhone_id(HomeDataUtil.setUniqueId());
        oHomeGetVersionHttp.setOs_type("1");
        oHomeGetVersionHttp.setAndroid_version("" + HomeDataUtil.getVersionCode(getActivity()));
        oHomeGetVersionHttp.post();
    }

    /**
     * The page number is sent as text. catId is sent as the store id, and the type is fixed at
     * "1".
     */
    protected void requestStoreList(int pageData, String lgtuide, String latitude, String catId) {
        StoreListHttp oStoreListHttp = new StoreListHttp("https://www.shop.example/Soustore/User/switch_store",
                this, RequestCode.SWITCH_STORE_CODE, context);
        oStoreListHttp.setPage(pageData + "");
        oStoreListHttp.setLongitude(lgtuide);
        oStoreListHttp.setLatitude(latitude);
        oStoreListHttp.setStore_id(catId);
        oStoreListHttp.setType("1");
        oStoreListHttp.post();
    }

    /**
     * Looks up a nearby store from the real coordinates and the current stored store id; the reply
     * is tagged NEAR_STORE_ID_CODE.
     */
    protected void requestStoreId() {
        RefreshStoreHttp oRefreshStoreHttp = new RefreshStoreHttp(
                "https://www.shop.example/Soustore/Index/get_nearby_store", this,
                RequestCode.NEAR_STORE_ID_CODE, getActivity());
        oRefreshStoreHttp.setLatitude(guideEntity.GetRelLatitude());
        oRefreshStoreHttp.setLongitude(guideEntity.GetRelLongitude());
        oRefreshStoreHttp.setStore_id(storeInfoSP.getStoreId());
        oRefreshStoreHttp.setType("1");
        oRefreshStoreHttp.post();
    }

    /**
     * Unlike requestStoreId, this request carries only the store id and no coordinates.
     */
    protected void requestExampleStoreId() {
        RefreshStoreHttp oRefreshStoreHttp = new RefreshStoreHttp(
                "https://www.shop.example/Soustore/Index/get_sample_store", this,
                RequestCode.INDEX_GET_SAMPLE_STORE, getActivity());
        oRefreshStoreHttp.setStore_id(storeInfoSP.getStoreId());
        oRefreshStoreHttp.post();
    }

    /**
     * store_Id is sent as mod_id, while the store id field always comes from StoreInfoSP.
     */
    protected void requestAddGoods(String goodsNum, String goodsId, String store_Id) {
        AddGoodsHttp oAddGoodsHttp = new AddGoodsHttp("https://www.shop.example/Soustore/Usercart/add_cart_new",
                this, RequestCode.ADD_GOODS_CODE, context);
        oAddGoodsHttp.setGoods_num(goodsNum);
        oAddGoodsHttp.setGoods_id(goodsId);
        oAddGoodsHttp.setMod_id(store_Id);
        oAddGoodsHttp.setStore_id(storeInfoSP.getStoreId());
        oAddGoodsHttp.post();
    }

    /**
     * Builds a 15-field string joined by "||": eight Build values, six battery values read from
     * NewRecycleHomeActivity's static fields, and a literal 1. A failure is printed and leaves the
     * previous parameter in place.
     */
    protected void setIphoneParameter() {
        try {
            String SET_IPHONE_PARAMETER = Build.BOARD + "||" +
                    Build.BOOTLOADER + "||" +
                    Build.SERIAL + "||" +
                    Build.BRAND + "||" +
                    Build.DEVICE + "||" +
                    Build.HARDWARE + "||" +
                    Build.MODEL + "||" +
                    Build.VERSION.RELEASE + "||" +
                    NewRecycleHomeActivity.electricQuantity + "||" +
                    NewRecycleHomeActivity.batteryHealth + "||" +
                    NewRecycleHomeActivity.batteryVoltage + "||" +
                    NewRecycleHomeActivity.batteryStatus + "||" +
                    NewRecycleHomeActivity.batteryTemperature + "||" +
                    NewRecycleHomeActivity.batteryModel + "||" +
                    1;

            UUidIphoneParameter.setIphone_parameter(SET_IPHONE_PARAMETER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
