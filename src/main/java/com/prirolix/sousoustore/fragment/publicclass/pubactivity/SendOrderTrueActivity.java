/*
 * Confirms and submits a service order. The screen is filled from intent extras, the user entity
 * and a stored guide/location entity, and the user can change the contact, the address, the
 * business-man switch and the order mode before sending. The phone and video rows first run a
 * contacts permission step and a field validation before calling sendOrder, and the video row also
 * runs a camera permission step while a loading dialog is shown. The plain send button and the two
 * optional-image clicks call sendOrder directly. The reply comes back through handleResult:
 * success opens the order-sending screen and finishes this one, while error code 1106 offers a
 * jump to the order list.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.ServiceAddressActivity;
import com.prirolix.sousoustore.http.params.SendOrderHttp;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：确认下单
 */

public class SendOrderTrueActivity extends BaseNewSuperActivity implements LoginView,OnGetGeoCoderResultListener {

    public ImageView back_img;
    public Button btnDialogOk;
    public TextView tvDialogContent;
    public Button btnDialogCancel;
    private EditText send_order_phone_name;
    public EditText send_order_phone;
    private LocationClient baduduManager;
    public EditText send_order_remark_editext;
    public TextView send_order_true_servise_address;
    private TextView send_order_business_hit;
    private String order_Phonenumber;
    private String order_PhoneName;
    private String phonenumber;
    private RelativeLayout sendorder_phone_click;
    private RelativeLayout order_phone_rl;
    private RelativeLayout order_video_rl;
    private RelativeLayout sendorder_phone_name_click;
    private RelativeLayout sendorder_bisiness_man_click;
    private RelativeLayout send_order_servise_address_relativeLayout;
    private Button send_order_btn;
    public TextView title_tv;
    public CToast cToast;
    private static final int CHOOSE_CITY = 13;
    public Dialog mDialog;
    /**
     * Request code for the address picker; onActivityResult reads lng, lat, address and
     * details_address back under it.
     */
    private static final int SELECTADDRESSCODE = 0X00;
    /**
     * Request code for the contact picker; its result is accepted only when the result code is 6.
     */
    private static final int PHONE_ITEM = 1904;
    private String hUserAddress;
    private String latitude;
    private String lontitude;
    private GeoCoder mSearch = null;
    public String district;
    public String city;
    public String province;
    private ImageView sendorder_business_man_icon_right;
    /**
     * Holds "0" or "1" and is sent as is_optional. The business-man switch toggles it, and the
     * optional_img click forces it to "1".
     */
    private String is_optional = "0";
    private View zixuan_buttom_view;
    /**
     * "0" for a phone or plain order and "1" for a video order. It is set just before each
     * sendOrder call and is also forwarded to the next screen on success.
     */
    private String order_type = "";
    /**
     * Set to false on the phone path and to true on the video path, so the optional image clicks
     * can choose order_type from the last attempt.
     */
    private boolean isVideo = false;
    public Dialog noDialog;
    private TextView juti_address;
    public String longitude;
    /**
     * Short address from the picker, shown in juti_address. details_address is the full address,
     * which is truncated for the main address line and preferred when posting.
     */
    private String callback_address = "";
    private String details_address = "";
    private String is_video_order;
    private LinearLayout phone_video_rel;
    private ImageView play_img;
    private String order_status;
    private String Active_url;
    private String Tag_url;
    private InfoEntity orderInfoEntity;
    /**
     * Listener for the buttons of the 1106 dialog. Cancel only closes the dialog, while OK opens
     * the order list and finishes this screen before dismissing it.
     */
    private View.OnClickListener onClickMemberInfoclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 取消
                case R.id.btnDialogCancel:
                    noDialog.dismiss();
                    break;
                case R.id.btnDialogOk:
                    startActivity(new Intent(SendOrderTrueActivity.this, MineOrderActivity.class));
                    finish();
                    noDialog.dismiss();
                    break;
            }
        }
    };
    private TextView dangqian_address;
    private LoginHelper mLoginHelper;

    /**
     * Reads the intent extras as a side effect of supplying the layout id.
     */
    @Override
    protected int setLayoutResouceId() {
        getIntentData();
        return R.layout.activity_send_order_true;
    }

    private void getIntentData() {
        Intent intent = getIntent();
        Active_url = intent.getStringExtra("Active_url");
        Tag_url = intent.getStringExtra("Tag_url");
        // Both hUserAddress and details_address start from the same extra. onActivityResult later
        // compares the picker's details_address with hUserAddress to decide whether the chosen
        // address is the current one.
        hUserAddress = intent.getStringExtra("hUserAddress");
        details_address = intent.getStringExtra("hUserAddress");
    }

    @Override
    protected void initView() {
        //初始化地理编码
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        //创建加载菊花
        mDialog = DialogUtil.createDialog(this, "");
        // Separate order entity that supplies the fan id and the classify item and key for the
        // request. On success it also stores the order id and the rob time.
        orderInfoEntity = InfoEntity.getInfoEntity(this);
        back_img = (ImageView) findViewById(R.id.back_img);
        title_tv = (TextView) findViewById(R.id.title_tv);
        title_tv.setText(R.string.send_order_tru);
        cToast = new CToast(this);
        play_img = (ImageView) $(R.id.play_img);
        send_order_phone = (EditText) $(R.id.send_order_phone);
        dangqian_address = (TextView) $(R.id.dangqian_address);
        sendorder_business_man_icon_right = (ImageView) $(R.id.sendorder_business_man_icon_right);
        zixuan_buttom_view = (View) $(R.id.zixuan_buttom_v);
        sendorder_bisiness_man_click = (RelativeLayout) findViewById(R.id.sendorder_bisiness_man_click);
        // The business-man switch starts in the off image, matching the initial is_optional of
        // "0".
        sendorder_business_man_icon_right.setImageResource(R.drawable.unmeself_swich);
        order_Phonenumber = infoEntity.getUserPhone();
        order_PhoneName = infoEntity.getUserName();
        send_order_true_servise_address = (TextView) findViewById(R.id.send_order_true_servise_address);
        send_order_remark_editext = (EditText) findViewById(R.id.send_order_remark_editext);
        order_phone_rl = (RelativeLayout) $(R.id.order_phone_rl);
        order_video_rl = (RelativeLayout) $(R.id.order_video_rl);
        phone_video_rel = (LinearLayout) $(R.id.phone_video_rel);
        send_order_btn = (Button) $(R.id.send_order_btn);
        send_order_servise_address_relativeLayout = (RelativeLayout) $(R.id.send_order_servise_address_relativeLayout);
        sendorder_phone_name_click = (RelativeLayout) $(R.id.sendorder_phone_name_click);
        send_order_phone_name = (EditText) $(R.id.send_order_phone_name);
        sendorder_phone_click = (RelativeLayout) $(R.id.sendorder_phone_click);
        send_order_business_hit = (TextView) $(R.id.send_order_business_hit);
        juti_address = (TextView) $(R.id.juti_address);
        // Pre-fills the contact phone and name from the user entity.
        disopsePhoneNumber(order_Phonenumber, order_PhoneName);
        //强制隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(send_order_remark_editext.getWindowToken(), 0);
    }

    @Override
    protected void initListener() {
        // Every listener here is the activity itself, so all these taps arrive in onClick below.
        send_order_btn.setOnClickListener(this);
        sendorder_phone_name_click.setOnClickListener(this);
        sendorder_phone_click.setOnClickListener(this);
        send_order_servise_address_relativeLayout.setOnClickListener(this);
        order_phone_rl.setOnClickListener(this);
        order_video_rl.setOnClickListener(this);
        sendorder_business_man_icon_right.setOnClickListener(this);
        back_img.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The starting coordinates and short address come from the guide entity; the address
        // picker's result replaces them.
        lontitude = guideEntity.GetRelLongitude();
        latitude = guideEntity.GetRelLatitude();
        callback_address = guideEntity.getRealAddress();
        is_video_order = guideEntity.getOpenVideoOrder();
        // A value of "1" shows the phone/video choice row; any other value shows the single send
        // button instead.
        if (is_video_order.equals("1")) {
            phone_video_rel.setVisibility(View.VISIBLE);
        } else {
            send_order_btn.setVisibility(View.VISIBLE);
        }
        // 活动帖子
        if (!TextUtils.isEmpty(Active_url)) {
            play_img.setVisibility(View.VISIBLE);
            imageLoader.displayImage(Active_url, play_img, options);
        } else {
            play_img.setVisibility(View.GONE);
        }
        //是否让用户自己选择
        if (!TextUtils.isEmpty(ShowGuideEntity.getGuideEntity(this).getIsSelect())) {
            if ("0".equals(ShowGuideEntity.getGuideEntity(this).getIsSelect())) {
                zixuan_buttom_view.setVisibility(View.GONE);
                sendorder_bisiness_man_click.setVisibility(View.GONE);
            } else if ("1".equals(ShowGuideEntity.getGuideEntity(this).getIsSelect())) {
                zixuan_buttom_view.setVisibility(View.VISIBLE);
                sendorder_bisiness_man_click.setVisibility(View.VISIBLE);
            }
        }
        // The activity image becomes clickable only when a target link exists, and the click opens
        // that link in the web view.
        if (!TextUtils.isEmpty(Tag_url)) {
            play_img.setOnClickListener(this);
        }
        //根据屏幕宽度给服务地址赋值并截取
        if (DensityUtil.getScreenWidth(context) <= 1080) {
            if (details_address.length() >= 10) {
                send_order_true_servise_address.setText(details_address.substring(0, 9) + "...");
            } else {
                send_order_true_servise_address.setText(details_address);
            }
        } else {
            if (details_address.length() >= 13) {
                send_order_true_servise_address.setText(details_address.substring(0, 12) + "...");
            } else {
                send_order_true_servise_address.setText(details_address);
            }
        }
        juti_address.setText(callback_address);
        // The initial address is the current location, so its label is shown.
        dangqian_address.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the phone is empty, so a name without a phone is not filled in. Otherwise
     * it fills both fields and places the cursor after the name text.
     */
    private void disopsePhoneNumber(String order_Phonenumber, String order_PhoneName) {
        if (!TextUtils.isEmpty(order_Phonenumber)) {
            send_order_phone.setText(order_Phonenumber);
            send_order_phone_name.setText(order_PhoneName);
            //设置光标位置
            send_order_phone_name.setSelection(send_order_phone_name.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // Both optional image clicks send at once, with order_type derived from isVideo;
            // optional_img also sets is_optional to "1". Neither runs parameterIsEmpty.
            case R.id.not_optional_img:
                if (isVideo) {
                    order_type = "1";
                } else {
                    order_type = "0";
                }
                sendOrder();
                break;
            case R.id.optional_img:
                is_optional = "1";
                if (isVideo) {
                    order_type = "1";
                } else {
                    order_type = "0";
                }
                sendOrder();
                break;
            //电话下单
            case R.id.order_phone_rl:
                getContactsPermissions(v.getId());
                break;
            //视频下单
            case R.id.order_video_rl:
                getContactsPermissions(v.getId());
                break;
            //点击活动图片
            case R.id.play_img:
                Intent intent = new Intent(context, WebviewPublic.class);
                // The web view receives an empty title and Tag_url as its address.
                intent.putExtra("title", "");
                intent.putExtra("url", Tag_url);
                startActivity(intent);
                break;
            // The plain button sends a phone-type order directly, skipping both the contacts step
            // and parameterIsEmpty.
            case R.id.send_order_btn:
                order_type = "0";
                sendOrder();
                break;
            case R.id.send_order_servise_address_relativeLayout:
                //服务地址
                Intent intent_address = new Intent(context, ServiceAddressActivity.class);
                intent_address.putExtra("address",callback_address);
                intent_address.putExtra("details_address",details_address);
                intent_address.putExtra("lontitude",lontitude);
                intent_address.putExtra("latitude",latitude);
                startActivityForResult(intent_address, SELECTADDRESSCODE);
                break;
            //业务员开关
            case R.id.sendorder_business_man_icon_right:
                // The hint's visibility serves as the switch state, with hidden meaning off. A tap
                // while off shows the hint, swaps the image and sets is_optional to "1"; the next
                // tap reverts all three.
                if (send_order_business_hit.getVisibility() == View.GONE) {
                    sendorder_business_man_icon_right.setImageResource(R.drawable.meself_swich);
                    send_order_business_hit.setVisibility(View.VISIBLE);
                    send_order_business_hit.setText(R.string.send_order_business_hit_string);
                    is_optional = "1";
                } else {
                    sendorder_business_man_icon_right.setImageResource(R.drawable.unmeself_swich);
                    send_order_business_hit.setVisibility(View.GONE);
                    is_optional = "0";
                }
                break;
            //从手机通讯录获取电话号码
            case R.id.sendorder_phone_click:
                String[] readContracts = {Manifest.permission.READ_CONTACTS};
                // Opens the contact list at once when READ_CONTACTS is already held. Otherwise it
                // asks for the permission and opens the list only on grant; a denial just shows a
                // toast.
                if (PermissionsManager.getInstance().hasAllPermissions(this, readContracts)){
                    Intent intent_text = new Intent(context, OrderTruePhoneList.class);
                    startActivityForResult(intent_text, PHONE_ITEM);
                }else {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, readContracts, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            Intent intent_text = new Intent(context, OrderTruePhoneList.class);
                            startActivityForResult(intent_text, PHONE_ITEM);
                        }
                        @Override
                        public void onDenied(String permission) {
                            Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                        }

                    });
                }
                break;
        }
    }

    /**
     * 通讯录权限
     */
    public void getContactsPermissions(final  int viewID) {
       // With contacts permission, writes the guide entity's number into the phone's contacts
       // under a fixed label, but only when that number is non-empty, and then continues. On
       // denial the contact is skipped and getVIewIdClick still runs with the same view id.
       String [] readContracts = {Manifest.permission.READ_CONTACTS};
        if (PermissionsManager.getInstance().hasAllPermissions(context, readContracts)){
            if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                DataUtils.addContact(context, "示例商城官方电话", guideEntity.GetUserNumber());
            }
            getVIewIdClick(viewID);
        }else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, readContracts, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                        DataUtils.addContact(context, "示例商城官方电话", guideEntity.GetUserNumber());
                    }
                    getVIewIdClick(viewID);
                }
                @Override
                public void onDenied(String permission) {
                    getVIewIdClick(viewID);
                }

            });
        }
    }

    /**
     * Phone row: validates and then sends order_type "0". Video row: checks only that an address
     * is shown and the phone matches before the camera permission step; isOptional then runs the
     * full validation.
     */
    private void getVIewIdClick(int viewID) {
        switch (viewID){
            case R.id.order_phone_rl:
                isVideo = false;
                if (parameterIsEmpty()) {
                    order_type = "0";
                    sendOrder();
                }
                break;
            case R.id.order_video_rl:
                if (!TextUtils.isEmpty(send_order_true_servise_address.getText().toString().trim())) {
                    if (isMobileNO(send_order_phone.getText().toString().trim())) {
                        getPermissionCamear();
                    } else {
                        cToast.toastShow(context, "请输入正确的手机号码");
                    }
                } else {
                    cToast.toastShow(context, "请选择地址");
                }
                break;
        }
    }

    // 验证手机号码
    public static boolean isMobileNO(String mobiles) {
        // Accepts exactly 11 digits, starting with 1 and followed by a second digit from 3 to 9.
        // For example, "13812345678" matches, "12812345678" fails on the second digit, and a
        // 10-digit number fails on length.
        Pattern p = Pattern
                .compile("^1[3456789][0-9]{9}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 判断有没有相机权限
     */
    private void getPermissionCamear() {
        // The loading dialog is shown before the check. isOptional cancels it on success, and
        // onDenied cancels it on refusal.
        mDialog.show();
        String[] readContracts = {Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(this, readContracts)){
            isOptional();
        }else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, readContracts, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    isOptional();
                }
                @Override
                public void onDenied(String permission) {
                    if (mDialog != null){
                        mDialog.cancel();
                    }
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }

            });
        }
    }

    /**
     * Final step of the video path: it closes the loading dialog, marks the attempt as video, and
     * sends order_type "1" only if parameterIsEmpty passes.
     */
    private void isOptional(){
        if (mDialog != null){
            mDialog.cancel();
        }
        isVideo = true;
        if (parameterIsEmpty()) {
            order_type = "1";
            sendOrder();
        }
    }

    /**
     * Returns true when every field is valid, or false after a toast naming the first problem
     * found. It also copies the displayed address text into hUserAddress, which sendOrder uses
     * when details_address is empty.
     */
    private boolean parameterIsEmpty() {
        hUserAddress = send_order_true_servise_address.getText().toString().trim();
        //用于销毁所有意图指向本页面的activity
        if (MineOrderActivity.context != null) {
            MineOrderActivity.context.finish();
        }
        if (OrderDetailsActivity.context != null) {
            OrderDetailsActivity.context.finish();
        }
        if (OrderDetailsCancleActivity.context != null) {
            OrderDetailsCancleActivity.context.finish();
        }
        if (TextUtils.isEmpty(hUserAddress)) {
            cToast.toastShow(context, "请选择地址");
            return false;
        } else {
            // Coordinates are rejected only when both are empty; a single missing value passes
            // this check.
            if (TextUtils.isEmpty(latitude) && TextUtils.isEmpty(lontitude)) {
                cToast.toastShow(context, "请重新选择地址");
                return false;
            }
        }
        if (TextUtils.isEmpty(send_order_phone_name.getText().toString().trim())) {
            cToast.toastShow(context, "请填写联系人");
            return false;
        }
        if (!isMobileNO(send_order_phone.getText().toString().trim())) {
            cToast.toastShow(context, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    //发单
    protected void sendOrder() {
        // Builds the request from the order entity, the chosen coordinates, the contact and remark
        // fields and the guide entity's real coordinates, then posts it. The reply arrives in
        // handleResult under RequestCode.Sendorder, and SendOrderDataDispose cancels the loading
        // dialog shown here.
        mDialog.show();
        SendOrderHttp sendOrderhttp = new SendOrderHttp("https://www.shop.example/Frontserver/Ordesend/send_order", this, RequestCode.Sendorder, this);
        sendOrderhttp.setFans_id(orderInfoEntity.getFinsID());
        sendOrderhttp.setVoiceret(orderInfoEntity.getSelectClassifyItem());
        sendOrderhttp.setKey(orderInfoEntity.getSelectClassifyKey());
        sendOrderhttp.setLongitude(lontitude);
        sendOrderhttp.setLatitude(latitude);
        // The full picker address is preferred; hUserAddress, the text last read by
        // parameterIsEmpty, is the fallback.
        if (!TextUtils.isEmpty(details_address)) {
            sendOrderhttp.setAddress(details_address);
        } else {
            sendOrderhttp.setAddress(hUserAddress);
        }
        sendOrderhttp.setIs_optional(is_optional);
        sendOrderhttp.setOrder_type(order_type);
        sendOrderhttp.setPhone_id(HomeDataUtil.setUniqueId());
        // Every space is removed from the remark, not just leading and trailing ones, while the
        // name and phone are only trimmed.
        sendOrderhttp.setRemark(send_order_remark_editext.getText().toString().replace(" ", ""));
        sendOrderhttp.setLink_man(send_order_phone_name.getText().toString().trim());
        sendOrderhttp.setLink_tel(send_order_phone.getText().toString().trim());
        sendOrderhttp.setRel_latitude(guideEntity.GetRelLatitude());
        sendOrderhttp.setRel_longitude(guideEntity.GetRelLongitude());
        sendOrderhttp.post();
    }

    /**
     * 网络请求成功的数据处理
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Dispatches on the request code to the order reply or the signature reply; any other code
        // is ignored.
        if (RequestCode.Sendorder.equals(requestCode)) {
            //发单请求
            SendOrderDataDispose(result);
        } else if (RequestCode.GET_SIGNATURE.equals(requestCode)) {
            //获取签名
            SignDispose(result);
        }
    }

    /**
     * 登录成功后继续视频下单
     */
    @Override
    public void loginSucc() {
        // Called by the login helper, or directly from SignDispose when an IM user is already
        // logged in. It resumes the video order through isOptional.
        if (mDialog != null){
            mDialog.cancel();
        }
        isOptional();
    }

    @Override
    public void loginFail() {
        if (mDialog != null){
            mDialog.cancel();
        }
    }

    /**
     * 解析签名并进行登陆
     */
    private void SignDispose(String result) {
        // Reads data.SigNature and stores it with an id made from the user's phone plus "ss". It
        // then logs in to the IM service only if no user is logged in yet; a JSON error is only
        // printed.
        try {
            JSONObject signObjectTotal = new JSONObject(result);
            JSONObject signJson = signObjectTotal.optJSONObject("data");
            String sign = signJson.optString("SigNature");
            MySelfInfo.getInstance().getCache(getApplicationContext());
            mLoginHelper = new LoginHelper(this,  this);
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone()+"ss");
            MySelfInfo.getInstance().setUserSig(sign);
            String userId = TIMManager.getInstance().getLoginUser();
            if (TextUtils.isEmpty(userId)){
                mLoginHelper.imLogin(infoEntity.getUserPhone()+"ss", sign);
            }else{
                loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 发单数据结果返回
     * @param result
     */
    private void SendOrderDataDispose(String result) {
        // An empty or absent "error" field means success. Example: a reply with "error":"" opens
        // SendOrderActivity, passing the coordinates, order_type, recommend_time parsed as an
        // integer and the remark. It then records the current millis as the rob time, resets the
        // count time to "0" and finishes. "1106" shows the unfinished-order dialog, and any other
        // code only closes the loading dialog.
        mDialog.cancel();
        try {
            JSONObject ret_object = new JSONObject(result);
            String status = ret_object.optString("error");
            if (TextUtils.isEmpty(status)){
                JSONObject resultObjectTotal = ret_object.getJSONObject("data");
                String type = resultObjectTotal.getString("type");
                //订单id
                String orderrobid = resultObjectTotal.getString("orderrobid");
                orderInfoEntity.setOrderrobid(orderrobid);
                String deiver_Count = resultObjectTotal.optString("driver_num");
                //快速发单弹窗的时间
                String recommend_time = resultObjectTotal.optString("recommend_time");
                String recommend_remark = resultObjectTotal.optString("recommend_remark");
                //跳到发单动画
                Intent intent = new Intent(context, SendOrderActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("lontitude", lontitude);
                intent.putExtra("order_type", order_type);
                intent.putExtra("type", "0");
                intent.putExtra("orderTime", Integer.valueOf(recommend_time));
                intent.putExtra("message", recommend_remark);
                startActivity(intent);
                orderInfoEntity.setRobOrderTime(System.currentTimeMillis() + "");
                infoEntity.setCountTime("0");
                finish();
            } else if (status.equals("1106")){
                //您有进行中的订单
                unfinishedOrder();
                JSONObject data_object = ret_object.getJSONObject("data");
                order_status = data_object.getString("order_status");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 如果有订单处理中的Dialog
     */
    private void unfinishedOrder() {
        // The dialog object is reused across replies, but its content view is set again each time,
        // so the text and buttons are looked up and their listeners attached anew. Tapping outside
        // the dialog does not close it.
        if (noDialog == null) {
            noDialog = new Dialog(this, R.style.MyDialog);
        }
        noDialog.setContentView(R.layout.dialog_alert);
        noDialog.setCanceledOnTouchOutside(false);
        noDialog.show();
        tvDialogContent = (TextView) noDialog.findViewById(R.id.tvDialogContent);
        tvDialogContent.setText(getResources().getString(R.string.string_order_start_dialog));
        btnDialogOk = (Button) noDialog.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) noDialog.findViewById(R.id.btnDialogCancel);
        btnDialogOk.setOnClickListener(onClickMemberInfoclick);
        btnDialogCancel.setOnClickListener(onClickMemberInfoclick);
    }

    /**
     * 选择地址和联系人返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The address result is applied only when both the short and the full address are
        // non-empty. With a null intent, the previous values are applied again.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECTADDRESSCODE:
                if (data != null){
                    lontitude = data.getStringExtra("lng");
                    latitude = data.getStringExtra("lat");
                    callback_address = data.getStringExtra("address");
                    details_address = data.getStringExtra("details_address");
                }
                if (!TextUtils.isEmpty(callback_address) && !TextUtils.isEmpty(details_address)) {
                    juti_address.setText(callback_address);
                    // Matching the starting address shows the current label and uses limits 10 and
                    // 13; any other address hides the label and uses 13 and 16.
                    if(details_address.equals(hUserAddress)){
                        //当前地址
                        dangqian_address.setVisibility(View.VISIBLE);
                        setAddrStr(10,13);
                    }else {
                        dangqian_address.setVisibility(View.GONE);
                        setAddrStr(13,16);
                    }
                }
                break;
            case PHONE_ITEM:
                // Only result code 6 with data is accepted. Spaces are stripped from the phone
                // before both contact fields are refilled.
                if (resultCode == 0X06 && data != null) {
                    order_Phonenumber = data.getStringExtra("phone").replaceAll(" ", "");
                    order_PhoneName = data.getStringExtra("name");
                    disopsePhoneNumber(order_Phonenumber, order_PhoneName);
                }
                break;
        }
    }

    /**
     * Same truncation as initData but with variable limits: a width of at most 1080 pixels uses
     * maxMobile, otherwise maxPad. Example: setAddrStr(13,16) on a wider screen cuts a
     * 20-character address to its first 15 characters plus "...", while a 15-character address is
     * shown whole.
     */
    private void setAddrStr(int maxMobile,int maxPad) {
        //根据屏幕宽度给服务地址赋值并截取
        if (DensityUtil.getScreenWidth(context) <= 1080) {
            if (details_address.length() >= maxMobile) {
                send_order_true_servise_address.setText(details_address.substring(0, maxMobile - 1) + "...");
            } else {
                send_order_true_servise_address.setText(details_address);
            }
        } else {
            if (details_address.length() >= maxPad) {
                send_order_true_servise_address.setText(details_address.substring(0, maxPad - 1) + "...");
            } else {
                send_order_true_servise_address.setText(details_address);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The login helper is created only in SignDispose, so it is released only after a
        // signature reply was handled.
        if(mLoginHelper != null){
            mLoginHelper.onDestory();
        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Either geocoding reply replaces both hUserAddress and the displayed address text, which
        // parameterIsEmpty reads later.
        hUserAddress = geoCodeResult.getAddress();
        send_order_true_servise_address.setText(hUserAddress);
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        hUserAddress = reverseGeoCodeResult.getAddress();
        send_order_true_servise_address.setText(hUserAddress);
    }

    @Override
    public void handleFailure(String failureCase, RequestCode requestCode) {
    }

    @Override
    protected void processLogic() {
    }
}
