/*
 * Shows the details of a cancelled order: each resume posts an order-info request, and the JSON
 * reply is parsed into fields and bound to the text views, rating bar and avatar image. The order
 * id is taken from the shared InfoEntity when it holds one, otherwise from the "order_id" intent
 * extra, and the call request makes the same choice. Clicks lead to a complaint, a share, a repeat
 * order or a call to the driver; the call path checks the CALL_PHONE permission first and routes a
 * granted or denied request back through MyHandler. Fields filled by the parse (mobile, link_tel,
 * driver_id, is_complaint, type, item) are read later by the click handlers, so each action uses
 * whatever the last parsed reply set. A reverse geocode of the guide entity's stored coordinates
 * is started in initView, and its address is stored in hUserAddress.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.http.params.GetOrderInfoHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.DingDanUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONObject;

/**
 * 订单详情 (已取消)
 */

public class OrderDetailsCancleActivity extends BaseNewSuperActivity implements OnGetGeoCoderResultListener {
    /**
     * Message codes that the permission callback posts to MyHandler; the handler calls
     * initDataPhone for success and shows a toast for failure.
     */
    private static final int GETPERMISSION_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;
    /**
     * Static reference set to the current instance in setLayoutResouceId and used as the Context
     * for toasts, intents and the share popup.
     */
    public static Activity context;
    ImageView back_img;
    TextView title_tv;
    TextView tv_nickname_cancle;
    TextView tv_company_shortname_cancle;
    TextView dingdan_status_tv_cancle;
    TextView pinpai_goods_tv_cancle;
    TextView xiadan_time_tv_cancle;
    TextView service_address_tv_cancle;
    TextView cancle_time_tv_cancle;
    TextView beizhu_tv;
    TextView tv_orderNumber_cancle;
    RatingBar rb_OrderScore_cancle;
    TextView orderdate_evaluate_text_again_cancle;
    //图片
    private ImageView tv_imageright;//拨打电话
    ImageView orderdata_image_complaint_cancle;//投诉
    ImageView orderdata_image_invite_cancle;//分享
    String orderStatus;
    ImageLoader imageLoader;
    ImageView img_picture_cancle;
    ImageView order_image_phone_cancle;
    String is_evaluation;
    private String type;
    private String item;
    private String act_img;
    private String act_url;
    String is_expens;
    String mobile;
    String order_sn;
    String city;
    Dialog mDialog;
    private String link_tel;
    GetOrderInfoHttp mGetOrderInfoHttp;
    GeoCoder mSearch = null;
    String longitude;
    String latitude;
    String address;
    ShowGuideEntity guideEntity;
    String driver_id;
    String driver_name;
    String must_price;
    String ftime_show;
    String over_price;
    String errands_price_real;
    String pay_type_desc;
    String is_complaint;
    String pay_type;
    InfoEntity infoEntity;//个人信息
    private String hUserAddress;
    DisplayImageOptions options;//加载图片的设置

    /**
     * Built at field initialisation with the no-argument Handler constructor, so it is bound to
     * the looper of the thread that creates the activity; permission results are handled there.
     */
    private MyHandler myHandler = new MyHandler();

    @Override
    protected int setLayoutResouceId() {
        // Besides returning the layout id, this reads the driver_item, driver_type, act_img and
        // act_url extras; type and item seed the repeat-order intent until a parsed reply replaces
        // them.
        context = this;
        Intent intent = getIntent();
        if (intent != null) {
            item = intent.getStringExtra("driver_item");
            type = intent.getStringExtra("driver_type");
            act_img = intent.getStringExtra("act_img");
            act_url = intent.getStringExtra("act_url");
        }
        initConfig();
        return R.layout.activity_order_cancle_details;
    }

    private void initConfig() {
        options = ImageOptions.getInstance();
    }

    @Override
    protected void initView() {
        // The GeoCoder gets this activity as its listener before reverseGeoCode is started at the
        // end of initView, so the result callback is in place when the search returns.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        guideEntity = ShowGuideEntity.getGuideEntity(this);
        imageLoader = ImageLoader.getInstance();
        // Loading dialog that cannot be cancelled by the user; getOrderDetails shows it, and only
        // a GET_ORDER_INFO result or failure dismisses it.
        mDialog = DialogUtil.createDialog(this, "");
        mDialog.setCancelable(false);
        infoEntity = InfoEntity.getInfoEntity(this);
        //----------------------------------------------------圖片------------------------------------------------------------------
        back_img = (ImageView) findViewById(R.id.back_img);
        tv_imageright = (ImageView) findViewById(R.id.personal_od_img_cancle);
        tv_imageright.setVisibility(View.VISIBLE);//显示电话图片
        img_picture_cancle = (ImageView) findViewById(R.id.img_picture_cancle);//图像
        order_image_phone_cancle = (ImageView) findViewById(R.id.order_image_phone_cancle);
        orderdata_image_complaint_cancle = (ImageView) findViewById(R.id.orderdata_image_complaint_cancle);//投诉
        orderdata_image_invite_cancle = (ImageView) findViewById(R.id.orderdata_image_invite_cancle);//分享
        rb_OrderScore_cancle = (RatingBar) findViewById(R.id.rb_OrderScore_cancle);//评分条
        beizhu_tv = (TextView) findViewById(R.id.beizhu_tv);//备注
        //----------------------------------------------------文字------------------------------------------------------------------
        title_tv = (TextView) findViewById(R.id.title_tv);//title
        tv_nickname_cancle = (TextView) findViewById(R.id.tv_nickname_cancle);//商家title
        tv_company_shortname_cancle = (TextView) findViewById(R.id.tv_company_shortname_cancle);//所属商家
        dingdan_status_tv_cancle = (TextView) findViewById(R.id.dingdan_status_tv_cancle);//订单状态
        pinpai_goods_tv_cancle = (TextView) findViewById(R.id.pinpai_goods_tv_cancle);//品牌单号
        xiadan_time_tv_cancle = (TextView) findViewById(R.id.xiadan_time_tv_cancle);
        service_address_tv_cancle = (TextView) findViewById(R.id.service_address_tv_cancle);
        cancle_time_tv_cancle = (TextView) findViewById(R.id.cancle_time_tv_cancle);
        orderdate_evaluate_text_again_cancle = (TextView) findViewById(R.id.orderdate_evaluate_text_again_cancle);//再来一单

        //-----------------------------------------------------地理---------------------------------------
        LatLng ptCenter = new LatLng(Double.parseDouble(guideEntity.GetLatitude()), Double.parseDouble(guideEntity.GetLongitude()));
        // 反Geo搜索
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the page is rebuilt after returning from the complaint,
        // share or repeat-order screens.
        getOrderDetails();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_imageright.setOnClickListener(this);//電話
        orderdata_image_complaint_cancle.setOnClickListener((this));//投诉
        orderdata_image_invite_cancle.setOnClickListener(this);//分享
        orderdate_evaluate_text_again_cancle.setOnClickListener(this);//再来一单

    }

    /**
     * Requests CALL_PHONE only if it is not already granted; the callbacks post a message rather
     * than acting directly, so the follow-up runs through MyHandler.
     */
    private void requestAllPermission() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                Manifest.permission.CALL_PHONE,
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        myHandler.sendEmptyMessage(GETPERMISSION_SUCCESS);
                    }

                    @Override
                    public void onDenied(String permission) {
                        myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
                    }
                }
        );
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img://返回按钮
                finish();
                break;
            case R.id.orderdata_image_complaint_cancle:// 投诉
                // An is_complaint of "1" from the last reply opens the success screen. Any other
                // value, including empty before a reply, opens the complaint form with driver_id.
                // Both routes pass status "1".
                if ("1".equals(is_complaint)) {
                    Intent intent = new Intent(OrderDetailsCancleActivity.this, ComplaintsSuccessfullyActivity.class);
                    intent.putExtra("status", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("driver_id", driver_id);
                    intent.putExtra("status", "1");
                    intent.setClass(this, ComplaintActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.orderdata_image_invite_cancle:// 分享
                // Share type "1" from the guide entity opens the DingDanUtils popup. Otherwise a
                // web view opens with the invite link built by appending the user's id from
                // infoEntity to the invite URL constant.
                if ("1".equals(guideEntity.getshare_type())) {
                    DingDanUtils mDingDanUtils = new DingDanUtils(context);
                    mDingDanUtils.initPopupWind();
                } else {
                    Intent intent = new Intent(context, HandBookWebview.class);
                    intent.putExtra("url_share", Constant.INVITE_FRIENDS_URL + infoEntity.getFinsID());
                    intent.putExtra("title", "示例商城欢乐送红包，体验有大礼！");
                    intent.putExtra("url", Constant.ADVERT_SHARE_NEW);
                    startActivity(intent);
                }

                break;
            case R.id.orderdate_evaluate_text_again_cancle://再来一单
                // The repeat order passes type and item, which come from the intent extras until
                // GetOrderInfoMess overwrites them with the reply's values, along with the act_img
                // and act_url extras.
                Intent intent_order = new Intent(context, NewOrderSheetActivity.class);
                intent_order.putExtra("type", type);
                intent_order.putExtra("item", item);
                intent_order.putExtra("avatar_url", act_img);
                intent_order.putExtra("tag_url", act_url);
                startActivity(intent_order);
                break;
            case R.id.personal_od_img_cancle:// 电话
                // The double-click guard returns before the permission check, so a rapid second
                // tap neither dials nor asks for permission.
                if (DensityUtil.isFastDoubleClick()) {
                    cToast.toastShow(context, "不可连续点击");
                    return;
                }
                // If CALL_PHONE is already granted, the call starts at once. Otherwise the request
                // is made, and a grant reaches initDataPhone through MyHandler.
                if (PermissionsManager.getInstance().hasAllPermissions(OrderDetailsCancleActivity.this, new String[]{
                        Manifest.permission.CALL_PHONE,
                        })) {
                    initDataPhone();
                } else {
                    requestAllPermission();
                }

                break;
        }
    }

    /**
     * When the guide entity's network-phone flag is "1", the driver mobile and link_tel are posted
     * so the server places a callback. Otherwise DataUtils dials mobile directly. Both numbers
     * come from the last parsed reply, so they are still null if no reply has been parsed yet.
     */
    private void initDataPhone() {

        //判断是否为网络电话

        if ("1".equals(guideEntity.getIsNetworkPhone())) {
            PhoneHttp http = new PhoneHttp("https://shop.example/Frontserver/order/call_phone", OrderDetailsCancleActivity.this,
                    RequestCode.Phone, OrderDetailsCancleActivity.this);
            http.setEmployeephone(mobile);
            http.setCustomerphone(link_tel);
            if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
                http.setCALLFLAGS(infoEntity.getOrderID());
            } else {
                http.setCALLFLAGS(getIntent().getStringExtra("order_id"));
            }
            http.post();
            // This toast appears 4000 ms after posting whatever the request's outcome; a
            // successful Phone reply in handleResult shows the same text as well.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT).show();
                }
            }, 4000);
        } else {
            DataUtils.CallPhone(context, mobile);
        }
    }

    /**
     * Shows the loading dialog, then posts the order-info request. The reply arrives in
     * handleResult or handleFailure under RequestCode.GET_ORDER_INFO.
     */
    private void getOrderDetails() {
        mDialog.show();
        mGetOrderInfoHttp = new GetOrderInfoHttp("https://shop.example/Frontserver/Order/get_order_info", this, RequestCode.GET_ORDER_INFO, this);
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            mGetOrderInfoHttp.setOrder_id(infoEntity.getOrderID());
        }else{
            mGetOrderInfoHttp.setOrder_id(getIntent().getStringExtra("order_id"));
        }
        mGetOrderInfoHttp.post();
    }

    @Override
    public void handleFailure(String responseInfo, RequestCode requestCode) {
        // Only the order-info request closes the dialog here; a failed Phone request produces no
        // feedback.
        if (RequestCode.GET_ORDER_INFO.equals(requestCode)) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String responseInfo, RequestCode requestCode) {
        if (RequestCode.GET_ORDER_INFO.equals(requestCode)) {
            // The dialog is dismissed before parsing, so a parse failure still leaves the page
            // usable.
            mDialog.cancel();
            GetOrderInfoMess(responseInfo);
        } else if (RequestCode.Phone.equals(requestCode)) {

            Toast.makeText(context, "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Reads the reply's "data" object and binds its fields to the views. If "data" is absent,
     * optJSONObject returns null and the first optString throws; that exception, or a non-numeric
     * ftime_show reaching Long.parseLong, is caught at the end and stops the binding, leaving
     * earlier views as already set.
     */
    private void GetOrderInfoMess(String responseInfo) {
        try {
            JSONObject jsonObject = new JSONObject(responseInfo);
            JSONObject data = jsonObject.optJSONObject("data");
            driver_id = data.optString("driver_id");
            driver_name = data.optString("driver_name");
            String order_num = data.optString("order_num");
            mobile = data.optString("mobile");
            int driver_score = data.optInt("driver_score");
            must_price = data.optString("must_price");
            String back_price = data.optString("back_price");
            ftime_show = data.optString("ftime_show");
            over_price = data.optString("over_price");
            String status = data.optString("status");
            String pre_price_real = data.optString("pre_price_real");
            String costtimemin = data.optString("costtimemin");
            String ddistancekm = data.optString("ddistancekm");
            String join_money = data.optString("join_money");
            String remark = data.optString("remark");
            errands_price_real = data.optString("errands_price_real");
            order_sn = data.optString("order_sn");
            link_tel = data.optString("link_tel");
            // Groups the order number in fours: for "ABCDEFGHIJ", index 0 is appended bare, and
            // indexes 4 and 8 get a leading space, giving "ABCD EFGH IJ". An empty order_sn yields
            // an empty string.
            char[] chars = order_sn.toCharArray();//订单号，每4位加一个空格
            String orderNumer = "";
            for (int i = 0; i < chars.length; i++) {
                int j = i % 4;
                if (0 == i) {
                    orderNumer = orderNumer + chars[i];
                } else if (0 == j) {
                    orderNumer = orderNumer + " " + chars[i];
                } else {
                    orderNumer = orderNumer + chars[i];
                }
            }

            pay_type_desc = data.optString("pay_type_desc");


            is_evaluation = data.optString("is_evaluation");
            longitude = data.optString("longitude");
            latitude = data.optString("latitude");
            city = data.optString("city");
            address = data.optString("address");
            String paymentTime = data.optString("create_time");

            is_complaint = data.optString("is_complaint");
            String company_name = data.optString("company_name");
            String avatar = data.optString("avatar");
            pay_type = data.optString("pay_type");
            item = data.optString("item");
            type = data.optString("type");
            String link_man = data.optString("link_man");
            String link_tel = data.optString("link_tel");

            // The reply's item and type are written back into the shared InfoEntity, as well as
            // into this activity's fields for the repeat-order intent.
            infoEntity.setSelectClassifyItem(item);
            infoEntity.setSelectClassifyKey(type);

            is_expens = data.optString("is_expens");

            //开始赋值

            rb_OrderScore_cancle.setRating(driver_score);//评分
            title_tv.setText(company_name);//title
            tv_nickname_cancle.setText(company_name);//商家名字
            // optString returns "" rather than null for a missing key, so these comparisons do not
            // throw. Status "1" maps to unfinished, "2" to finished, "3" to cancelled, "4" to
            // merchant cancelled and "6" to unpaid; any other value, including "5" or empty, maps
            // to "other".
            if (status.equals("1")) {
                orderStatus = "未完成";
            } else if (status.equals("2")) {
                orderStatus = "已完成";
            } else if (status.equals("3")) {
                orderStatus = "已取消";
            } else if (status.equals("4")) {
                orderStatus = "商家取消";
            } else if (status.equals("6")) {
                orderStatus = "未付款";
            } else {
                orderStatus = "其他";
            }
            pinpai_goods_tv_cancle.setText(orderNumer);
            // The views are filled by their ids as they stand: the view named for order time gets
            // the contact name, the service-address view gets the contact phone and, further down,
            // the cancel-time view gets the address.
            xiadan_time_tv_cancle.setText(link_man);//顾客名字
            service_address_tv_cancle.setText(link_tel);//联系电话

            // An empty remark is shown as the remark label followed by "无" (none), so the line is
            // never left blank.
            if (!TextUtils.isEmpty(remark)) {
                beizhu_tv.setText("备注：" + remark);//备注
            } else {
                beizhu_tv.setText("备注：" + "无");
            }

            // A value of "0" is replaced by "无". Any other value is parsed as a long and formatted
            // by DataUtils.getDateToString3; a non-numeric value throws and ends the binding in
            // the catch below.
            if ("0".equals(ftime_show)) {
                ftime_show = "无";
            } else {
                ftime_show = DataUtils.getDateToString3(Long.parseLong(ftime_show));
            }

            cancle_time_tv_cancle.setText(address);//地址
            tv_company_shortname_cancle.setText(item);

            // The avatar is loaded only when the reply gives a URL; otherwise the image view keeps
            // what the layout set.
            if (!TextUtils.isEmpty(avatar)) {
                imageLoader.displayImage(avatar, img_picture_cancle, options);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // Forward and reverse geocode results both write hUserAddress, but only a reverse geocode
        // is started in this class.
        hUserAddress = result.getAddress();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Replaces any earlier value with the address returned for the guide entity's coordinates.
        hUserAddress = result.getAddress();
    }

    /**
     * Runs permission outcomes on the handler's looper: success starts initDataPhone, and a denial
     * shows a long toast.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_SUCCESS:
                    initDataPhone();
                    break;
                case GETPERMISSION_FAILER:
                    // The denial message comes from the access_reject_hit string resource, and
                    // nothing is retried; another tap on the phone icon asks again.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }
    }
}
