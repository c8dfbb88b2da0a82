/*
 * Shows the details of one order. It takes the worker's name, item, type, images and avatar from
 * the launching intent, then requests the full order record on create and again on every resume.
 * It fills the timeline, prices, contacts, rating and order number from the JSON reply. Server
 * replies come back through handleResult and handleFailure, keyed by RequestCode. The parsers
 * store fields such as driver_id, mobile, link_tel and pay_type, which the click handler later
 * reads to start the reorder, evaluation, complaint or phone-call flows. Placing a call needs the
 * CALL_PHONE permission, and the permission result is posted to a Handler that makes the call.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.prirolix.sousoustore.fragment.userfragment.activity.EvaluateActivity;
import com.prirolix.sousoustore.http.params.GetOrderInfoHttp;
import com.prirolix.sousoustore.http.params.InvateUrlHttp;
import com.prirolix.sousoustore.http.params.PhoneHttp;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DingDanUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CircleImageView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

//订单详情
public class OrderDetailsActivity extends BaseNewSuperActivity
       implements OnGetGeoCoderResultListener {

    /**
     * Static reference set in initView so the handler and delayed toasts can reach the screen; it
     * points at the most recently created instance.
     */
    public static Activity context;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private TextView title_tv,tv_nickname,tv_company_shortname,tv_order_number,
           tv_goods_cost,tv_service_cost,tv_contact_person,tv_must_price,
           tv_contact_phone,tv_service_address,tv_remark;
    private ImageView back_img,personal_od_img,orderdata_image_invite,orderdata_image_complaint;
    private CircleImageView img_picture;
    /**
     * Message codes the permission callback posts to myHandler; handleMessage switches on them.
     */
    private static final int GETPERMISSION_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;
    private RatingBar rb_OrderScore;
    /**
     * driver_name, driver_item and type start from the launching intent and are overwritten by
     * GetOrderInfoMess once the order reply is parsed; act_img and act_url only pass through to
     * the reorder screen.
     */
    private String driver_avatar, driver_name, driver_item,act_img,act_url,type;
    private Button evaluate_btn,order_again_btn;
    private LinearLayout overorder_ll;
    private  TextView submit_order,submit_order_time,business_getorder,business_getorder_time,business_reach,
                      business_reach_time,order_over,order_over_time;
    /**
     * Filled only by GetOrderInfoMess, so they stay null until the first GET_ORDER_INFO reply; a
     * click before then passes null extras or a null phone number.
     */
    private String driver_id,mobile,over_price,link_tel,order_sn,is_evaluation,must_price,errands_price_real,is_expens
            ,ftime_show,pay_type_desc,is_complaint;
    /**
     * Amounts per payment method; the parser sets only those that match pay_type, so the others
     * keep their earlier value or stay null.
     */
    String pay_type,fans_price,wx_price,alipay_price;
    GetOrderInfoHttp mGetOrderInfoHttp;
    private IWXAPI api;
    InvateUrlHttp mInvateUrlHttp;
    private String url1;
    /**
     * Created during construction on the main thread, so its messages are handled there.
     */
    private MyHandler myHandler = new MyHandler();

    @Override
    protected int setLayoutResouceId() {
        // Besides returning the layout id, this reads the launch extras; initView shows
        // driver_name, driver_item and driver_avatar, so they must be set before it runs.
        options = ImageOptions.getInstance();
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        // Without an intent, the fields stay null and the header views show empty text.
        if (intent!=null){

            driver_name=intent.getStringExtra("driver_name");
            driver_item=intent.getStringExtra("driver_item");
            type=intent.getStringExtra("driver_type");
            act_img=intent.getStringExtra("act_img");
            act_url=intent.getStringExtra("act_url");
            driver_avatar=intent.getStringExtra("driver_avatar");
        }
        return R.layout.activity_order_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before getOrderDetails because the reply parser writes into the views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        initView();
        getOrderDetails();
        getShareUrl();
    }

    @Override
    protected void initView() {
        // Creating the geocoder and setting its listener before reverseGeoCode is issued ensures
        // the result reaches this activity's callback.
        context=this;
        // 初始化地址编码类
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        title_tv = (TextView) findViewById(R.id.title_tv);
        back_img= (ImageView) findViewById(R.id.back_img);
        personal_od_img= (ImageView) findViewById(R.id.personal_od_img);
        personal_od_img.setClickable(true);
        img_picture= (CircleImageView) findViewById(R.id.img_picture);
        tv_nickname= (TextView) findViewById(R.id.tv_nickname);
        tv_company_shortname= (TextView) findViewById(R.id.tv_company_shortname);
        title_tv.setText("订单详情");
        tv_nickname.setText(driver_name);
        tv_company_shortname.setText(driver_item);
        imageLoader.displayImage(driver_avatar, img_picture, options);

        tv_remark = (TextView) findViewById(R.id.tv_remark);
        rb_OrderScore = (RatingBar) findViewById(R.id.rb_OrderScore);
        evaluate_btn = (Button) findViewById(R.id.id_evaluate_btn);
        order_again_btn = (Button) findViewById(R.id.again_order);
         overorder_ll= (LinearLayout) findViewById(R.id.overorder_ll);

        submit_order_time= (TextView) findViewById(R.id.submit_order_time);
        business_getorder_time= (TextView) findViewById(R.id.business_getorder_time);
        business_reach_time= (TextView) findViewById(R.id.business_reach_time);
        order_over_time= (TextView) findViewById(R.id.order_over_time);
        tv_must_price= (TextView) findViewById(R.id.tv_mustPrice);
        //订单编号
        tv_order_number= (TextView) findViewById(R.id.tv_order_number);
        //商品费用
        tv_goods_cost= (TextView) findViewById(R.id.goods_price);
        tv_service_cost= (TextView) findViewById(R.id.service_price);
        tv_contact_person=(TextView) findViewById(R.id.contact_person);
        tv_contact_phone= (TextView) findViewById(R.id.phone_number);
        tv_service_address= (TextView) findViewById(R.id.service_address);
        orderdata_image_invite = (ImageView) findViewById(R.id.orderdata_image_invite);//分享
        orderdata_image_complaint = (ImageView) findViewById(R.id.orderdata_image_complaint);//投诉
        // The coordinates are stored as strings, and Double.parseDouble throws on empty or
        // non-numeric text, so this location must be parseable for initView to finish.
        LatLng lng = new LatLng(Double.parseDouble(guideEntity.GetLatitude()),
                Double.parseDouble(guideEntity.GetLongitude()));
        // Asynchronous; the answer arrives in onGetReverseGeoCodeResult and is stored in
        // hUserAddress.
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(lng));
    }

    @Override
    protected void initListener() {
        // All six views share this activity as their listener, and onClick tells them apart by
        // view id.
        back_img.setOnClickListener(this);
        personal_od_img.setOnClickListener(this);
        order_again_btn.setOnClickListener(this);
        evaluate_btn.setOnClickListener(this);
        orderdata_image_invite.setOnClickListener(this);
        orderdata_image_complaint.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // After the first order reply, type and driver_item hold the server's item and type
            // rather than the intent's, so a reorder uses the latest values.
            case R.id.again_order:
                Intent intent = new Intent(context, NewOrderSheetActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("item",driver_item);
                intent.putExtra("avatar_url",act_img);
                intent.putExtra("tag_url",act_url);
                startActivity(intent);
                break;

            case R.id.back_img:
                finish();
                break;

            // Started with request code 2; onActivityResult opens the share popup when this screen
            // returns result code 3.
            case R.id.id_evaluate_btn:
                Intent intent1 = new Intent(context,EvaluateActivity.class);
                intent1.putExtra("driver_name", driver_name);
                intent1.putExtra("driver_item", driver_item);
                intent1.putExtra("driver_avatar",driver_avatar);
                intent1.putExtra("driver_id",driver_id);
                startActivityForResult(intent1,2);
                break;

            case R.id.orderdata_image_complaint:
                // An is_complaint of "1" opens the success screen; any other value, including null
                // before the reply, opens the complaint form with driver_id.
                if ("1".equals(is_complaint)) {
                    Intent intent4 = new Intent(this, ComplaintsSuccessfullyActivity.class);
                    intent4.putExtra("status", "1");
                    startActivity(intent4);
                }else{
                    Intent intent2 = new Intent();
                intent2.putExtra("driver_id", driver_id);
                intent2.putExtra("status", "1");
                intent2.setClass(this, ComplaintActivity.class);
                startActivity(intent2);
                }
                break;

            case R.id.orderdata_image_invite:
                new DingDanUtils(context).initPopupWind();
                break;

            case R.id.personal_od_img:
                 // A rapid repeat tap is rejected with a toast before any permission check or
                 // call.
                 if (DensityUtil.isFastDoubleClick()){
                     cToast.toastShow(context,"不可连续点击");
                     return;
                 }
                // A call is placed directly only when CALL_PHONE is already granted; otherwise it
                // waits for the grant callback.
                if (!PermissionsManager.getInstance().hasAllPermissions(this,
                        new String[] {Manifest.permission.CALL_PHONE})) {
                    requestAllPermission();
                } else {
                    initDataPhone();
                }
                break;
        }
    }

    private void requestAllPermission() {
        // The callbacks post messages instead of calling initDataPhone directly, so the call and
        // the refusal toast run on the handler's main-thread looper.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        myHandler.sendEmptyMessage(GETPERMISSION_SUCCESS);
                    }
                    @Override
                    public void onDenied(String permission) {
                        myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
                    }
                });
    }
    /**
     * Routes permission results: success places the call and denial shows the rejection text, both
     * using the static context.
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
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Builds the cost-detail extras. Each amount equal to "0.00" is sent as "0", and any other
     * value, including null or empty, passes unchanged; for example, over_price "0.00" gives
     * commodity "0", and "12.50" stays "12.50".
     */
    private void intentDetails(){
        Intent intent = new Intent();
        intent.putExtra("orderdata","1");
        intent.putExtra("paydata","0");
        intent.putExtra("driver_id",driver_id);
        intent.putExtra("is_expens",is_expens);
        if ("0.00".equals(over_price)){
            intent.putExtra("commodity","0");
        }else{
            intent.putExtra("commodity",over_price);
        }

        Log.d("zz","over_price"+over_price);
        if ("0.00".equals(errands_price_real)){
            intent.putExtra("servemoney","0");
        }else{
            intent.putExtra("servemoney",errands_price_real);
        }

        intent.putExtra("moneytype",pay_type_desc);
        intent.putExtra("timemoney",ftime_show);
        intent.putExtra("pay_type",pay_type);
        if ("0.00".equals(fans_price)){
            intent.putExtra("fans_price","0");
        }else{
            intent.putExtra("fans_price",fans_price);
        }

        if ("0.00".equals(wx_price)){
            intent.putExtra("wx_price","0");
        }else{
            intent.putExtra("wx_price",wx_price);
        }

        if ("0.00".equals(alipay_price)){
            intent.putExtra("alipay_price","0");
        }else{
            intent.putExtra("alipay_price",alipay_price);
        }

        intent.setClass(this, CostDetailActivity.class);
        startActivity(intent);
    }

    //获取邀请码链接
    private void getShareUrl() {
        // The reply comes back as INVATE_URL and is parsed by getUrlInfo into url1.
        mInvateUrlHttp = new InvateUrlHttp("https://www.shop-backend.example/Frontserver/User/invate_url",this,RequestCode.INVATE_URL,this);
        mInvateUrlHttp.post();
    }

    //查询订单详情
    private void getOrderDetails() {
        // The dialog is cancelled by both handleResult and handleFailure for GET_ORDER_INFO, so
        // each request shows it at most until its reply.
        mDialog.show();
        mGetOrderInfoHttp = new GetOrderInfoHttp("https://www.shop-backend.example/Frontserver/Order/get_order_info",this,RequestCode.GET_ORDER_INFO,this);
        // The order id from infoEntity takes priority; the intent's "order_id" extra is used only
        // when that id is empty.
        if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
            mGetOrderInfoHttp.setOrder_id(infoEntity.getOrderID());
        }else{
            mGetOrderInfoHttp.setOrder_id(getIntent().getStringExtra("order_id"));
        }
        mGetOrderInfoHttp.post();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is fetched again whenever the screen returns, for example after evaluation or
        // a complaint, so the buttons and prices reflect the server's current state.
        getOrderDetails();
    }

    //拨打电话
    private void initDataPhone(){
        // A network-phone flag of "1" asks the server to connect the worker's mobile and the
        // contact's link_tel, tagged with the order id; any other value dials mobile directly.
        if ("1".equals(guideEntity.getIsNetworkPhone())) {
            PhoneHttp mNetWorkHttp = new PhoneHttp("https://www.shop-backend.example/Frontserver/order/call_phone",this,RequestCode.Phone,this);
            mNetWorkHttp.setEmployeephone(mobile);
            mNetWorkHttp.setCustomerphone(link_tel);
            if (!TextUtils.isEmpty(infoEntity.getOrderID())) {
                mNetWorkHttp.setCALLFLAGS(infoEntity.getOrderID());
            }else{
                mNetWorkHttp.setCALLFLAGS(getIntent().getStringExtra("order_id"));
            }
            mNetWorkHttp.post();

        }else {
            DataUtils.CallPhone(context,mobile);
        }
    }


    @Override
    public void handleFailure(String failureMsg, RequestCode requestCode) {
        // Only evaluation and order-info failures are handled, and both close the dialog; failures
        // for other request codes are ignored.
        if (RequestCode.EVLUATION_ORDER.equals(requestCode)){
            mDialog.cancel();
            cToast.toastShow(this,"提交失败");
        }else  if (RequestCode.GET_ORDER_INFO.equals(requestCode)) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String resultCode, RequestCode requestCode) {
        if (RequestCode.EVLUATION_ORDER.equals(requestCode)){
            mDialog.cancel();
            // A successful evaluation opens the share popup and reloads the order, so
            // is_evaluation can hide the evaluate button.
            new DingDanUtils(this).initPopupWind();
            getOrderDetails();
        }else if (RequestCode.GET_ORDER_INFO.equals(requestCode)) {
            mDialog.cancel();
            GetOrderInfoMess(resultCode);

        }else if (RequestCode.INVATE_URL.equals(requestCode)){
            getUrlInfo(resultCode);
        }else if (RequestCode.Phone.equals(requestCode)){
            // The waiting message appears 4000 ms after the server accepts the call request, not
            // immediately.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    cToast.toastShow(context,"请等待回拨电话，系统正在为您接通");
                }
            }, 4000);
        }

    }

    //延迟显示Toast
    public void setToatBytTime(Context context, int time) {
        // Posts the callback-wait toast 4000 ms later on a new Handler, using the static context.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                Toast.makeText(OrderDetailsActivity.context, "请等待回拨电话，系统正在为您接通", Toast.LENGTH_SHORT).show();
            }
        }, 4000);
    }

    private void getUrlInfo(String resultCode) {
        JSONObject jsonObject =null ;

        try {
            // If the reply is not JSON or lacks data.url1, the JSONException is logged and url1
            // keeps its previous value.
            jsonObject = new JSONObject(resultCode);
            url1 = jsonObject.getJSONObject("data").getString("url1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void GetOrderInfoMess(String resultCode) {

        try {
            // Every step sits inside one catch-all block. A missing data object makes
            // optJSONObject return null, and the next call then throws, so nothing on screen
            // changes.
            JSONObject jsonObject = new JSONObject(resultCode).optJSONObject("data");
            driver_id = jsonObject.optString("driver_id");
            // The field driver_name takes company_name here; this field is what the evaluation
            // screen receives.
            driver_name = jsonObject.optString("company_name");
            //昵称
            String driver_name = jsonObject.optString("driver_name");
            //用户头像
            String avatar = jsonObject.optString("avatar");
            String remark = jsonObject.optString("remark");
            if (TextUtils.isEmpty(remark)){
                tv_remark.setText("备注: 无");
            }else{
                tv_remark.setText("备注: "+remark);
            }

            String ctime = jsonObject.optString("ctime");
            String dstart_time = jsonObject.optString("dstart_time");
            String dend_time = jsonObject.optString("dend_time");
            String ftime = jsonObject.optString("ftime");
            submit_order_time.setText(ctime);
            business_getorder_time.setText(dstart_time);
            business_reach_time.setText(dend_time);
            order_over_time.setText(ftime);
            is_evaluation = jsonObject.optString("is_evaluation");
            must_price = jsonObject.optString("must_price");
            over_price = jsonObject.optString("over_price");
            // Unlike the other reads, getString throws when the key is absent, so everything after
            // this line is then skipped, while the remark and timeline already set stay shown.
            errands_price_real= jsonObject.getString("errands_price_real");
            order_sn = jsonObject.optString("order_sn");
            link_tel = jsonObject.optString("link_tel");
            //订单编号，每4位加一个空格
            char[] cs = order_sn.toCharArray();
            String sn="";
            for (int i = 0;i<cs.length;i++){
                int a = i%4;
                if(i!=0&&a==0){
                    sn = sn+" "+cs[i];
                }else{
                    sn = sn+cs[i];
                }
            }
            //联系人
            String link_man = jsonObject.optString("link_man");
            String link_tel1 = jsonObject.optString("link_tel");
            mobile = jsonObject.optString("mobile");
            //等级
            int driver_score = jsonObject.optInt("driver_score");
            String order_num = jsonObject.optString("order_num");
            String back_price = jsonObject.optString("back_price");
            String status_desc = jsonObject.optString("status_desc");
            ftime_show = jsonObject.optString("ftime_show");
            String pre_price_real = jsonObject.optString("pre_price_real");
            String costtimemin = jsonObject.optString("costtimemin");
            String ddistancekm = jsonObject.optString("ddistancekm");
            String join_money = jsonObject.optString("join_money");
            pay_type_desc = jsonObject.optString("pay_type_desc");
            is_complaint = jsonObject.optString("is_complaint");
            pay_type = jsonObject.optString("pay_type");

            // Item and type go both to the fields used by reorder and into infoEntity as the
            // selected classification.
            driver_item = jsonObject.optString("item");
            type = jsonObject.optString("type");
            infoEntity.setSelectClassifyItem(driver_item);
            infoEntity.setSelectClassifyKey(type);

            is_expens = jsonObject.optString("is_expens");
            // These values go into the fields declared further down.
            longitude = jsonObject.optString("longitude");
            latitude = jsonObject.optString("latitude");
            city = jsonObject.optString("city");
            address = jsonObject.optString("address");

            // Amounts by pay_type: "1" and "6" read fans_price, "2" alipay_price, "3" wx_price,
            // "4" fans and wx, "5" fans and alipay; any other value reads none.
            if ("1".equals(pay_type)) {
                fans_price = jsonObject.optString("fans_price");
            } else if ("2".equals(pay_type)) {
                alipay_price = jsonObject.optString("alipay_price");
            } else if ("3".equals(pay_type)) {
                wx_price = jsonObject.optString("wx_price");
            } else if ("4".equals(pay_type)) {
                fans_price = jsonObject.optString("fans_price");
                wx_price = jsonObject.optString("wx_price");
            } else if ("5".equals(pay_type)) {
                fans_price = jsonObject.optString("fans_price");
                alipay_price = jsonObject.optString("alipay_price");
            } else if ("6".equals(pay_type)) {
                fans_price = jsonObject.optString("fans_price");
            }


            // An is_evaluation of "1" hides evaluation and reveals the share and complaint icons;
            // otherwise only the evaluate button is forced visible, and the icons keep their
            // current visibility.
            if ("1".equals(is_evaluation)){
                evaluate_btn.setVisibility(View.GONE);
                orderdata_image_invite.setVisibility(View.VISIBLE);
                orderdata_image_complaint.setVisibility(View.VISIBLE);
            }else{
                evaluate_btn.setVisibility(View.VISIBLE);
            }

            rb_OrderScore.setRating(driver_score);//评分
            tv_nickname.setText(driver_name);
            tv_company_shortname.setText(driver_item);
            //订单合计
            if (TextUtils.isEmpty(must_price)){
                tv_must_price.setText("订单合计: ¥ 0.0");
            }else{
                tv_must_price.setText("订单合计: ¥ "+must_price);
            }
            // The avatar is replaced only when the reply has one, so the intent's driver_avatar
            // stays on screen otherwise.
            if (!TextUtils.isEmpty(avatar)){
                imageLoader.displayImage(avatar, img_picture, options);
            }
            //订单编号
            tv_order_number.setText(sn);
            //商品费用
            if (TextUtils.isEmpty(over_price)){
                tv_goods_cost.setText("¥ 0.0");
            }else{
                tv_goods_cost.setText("¥ "+over_price);
            }
            //服务费用
            if (TextUtils.isEmpty(errands_price_real)){
                tv_service_cost.setText("¥ 0.0");
            }else{
                tv_service_cost.setText("¥ "+errands_price_real);
            }
            tv_contact_person.setText(link_man);
            tv_contact_phone.setText(link_tel);
            tv_service_address.setText(address);
            if (ddistancekm.equals("0")){
            }


            // parseDouble throws on an empty or non-numeric must_price; this is the last step, so
            // the catch skips no display updates.
            double a = Double.parseDouble(must_price);
            DecimalFormat decimalFormat=new DecimalFormat("######0.00");
            String p =decimalFormat.format(a);//format 返回的是字符串

        } catch (Exception e) {
        }
    }






    /**
     * Assigned in initView before any geocode request is made.
     */
    private GeoCoder mSearch = null; // 搜索模块
    /**
     * Holds the address from the latest geocode callback; it starts empty until a result arrives.
     */
    private String hUserAddress = "";

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        // 地理编码查询结果回调函数
        hUserAddress = result.getAddress();
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // 反地理编码查询结果回调函数
        hUserAddress = result.getAddress();
    }



    String address,city,longitude,latitude;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the evaluation screen, and result code 3 is the only result that opens
        // the share popup here.
        if(requestCode == 2 && resultCode == 3){
            new DingDanUtils(this).initPopupWind();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A showing share popup is dismissed on back, and the key still goes to super in every
        // case.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (DingDanUtils.mPopupWindow != null && DingDanUtils.mPopupWindow.isShowing()){
                DingDanUtils.mPopupWindow.dismiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
