/*
 * Shows one driver's detail page and lets the user pick that driver for the current order. Intent
 * extras give the driver id, avatar, shop name and a position flag; initData asks the server for
 * details, and ParserResult fills in the texts and an image carousel. The sure button posts the
 * choice with the order's rob id, and ParserBusinessResult then routes by order_type: either to
 * InServiceActivity, or for a live order it keeps room data in fields, asks for the camera
 * permission and opens LiveActivity through creatVideoRoom. Replies arrive in handleResult by
 * RequestCode, and a signature reply sets up the IM login in SignDispose.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.LiveActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.http.params.BusinessDetailsHttp;
import com.prirolix.sousoustore.http.params.SelectBusinessHttp;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.view.MyViewPager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择司机详情
 */
public class BusinessDetailsActivity extends BaseNewSuperActivity implements LoginView {
    private ImageView back_img;
    private MyViewPager viewPager;
    private ImageView head_img;
    private TextView store_tv,evaluate_rate_tv,service_count;//司机店铺，好评率，服务单量
    private TextView address_tv;//司机详细地址
    private TextView introduce_tv;//司机介绍
    private List<String> list;//图片集合
    private Button sure_btn;
    /**
     * Defaults to 0 when the extra is missing; a value of 1 hides the sure button in initData.
     */
    private int position;
    /**
     * avatar and company_name start from the intent so the header shows at once, and the detail
     * reply replaces them later.
     */
    private String driver_id,avatar,company_name;
    public static Activity mActivity;
    private LoginHelper mLoginHelper;
    @Override
    protected int setLayoutResouceId() {
        // Extras are read here, before initView, because initView already uses avatar and
        // company_name.
        Intent intent=getIntent();
        if (intent!=null){
            driver_id=intent.getStringExtra("driver_id");
            avatar=intent.getStringExtra("avatar");
            company_name=intent.getStringExtra("company_name");
            position=intent.getIntExtra("position",0);
        }
        return R.layout.activity_businessdetails;
    }

    private void RequestBusinessDetails() {
        // The progress dialog opened here is cancelled in handleResult or handleFailure for
        // BUSINESSDETAILS, so both paths must keep that check.
        mDialog.show();
        BusinessDetailsHttp http= new BusinessDetailsHttp("https://www.shop.example/Frontserver/Order/get_driver_detail",this, RequestCode.BUSINESSDETAILS, context);
        http.setDriver_id(driver_id);
        http.post();
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        // initConfig must run before displayImage below, since the display options it builds are
        // used for the header image.
        initConfig();
        // The list is made before any reply arrives, because ParserResult appends carousel URLs
        // into it.
        list=new ArrayList<>();
        back_img= (ImageView) $(R.id.back_rel);
        viewPager= (MyViewPager) $(R.id.viewPager);
        head_img= (ImageView) $(R.id.store_img);
        imageLoader.displayImage(avatar, head_img, options);

        store_tv= (TextView) $(R.id.tv_store_name);
        store_tv.setText(company_name);
        //司机好评率，服务单量，店铺地址，店铺说明
        evaluate_rate_tv= (TextView) $(R.id.evaluate_rate_tv);
        service_count= (TextView) $(R.id.service_count);
        address_tv= (TextView) $(R.id.address_tv);
        introduce_tv= (TextView) $(R.id.details_tv);
        sure_btn = (Button) $(R.id.sure_btn);
    }

    @Override
    protected void initData() {
        if (position==1){
           sure_btn.setVisibility(View.GONE);
        }
        //请求获取删选司机的详细信息
        RequestBusinessDetails();
    }

    /*****************load图片*********************/
    private void initConfig() {
        // The driver default image is shown while loading, on an empty URL and on failure, and
        // loaded images fade in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true).showImageOnLoading(R.drawable.driver_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_rel:
                finish();
                break;
            case R.id.sure_btn:
                // The driver id sent is the one from the intent, not the one in the detail reply.
                RequestSelectBusiness(driver_id);
                break;
        }
    }

    //请求选择司机
    private void RequestSelectBusiness( String driverId) {
        SelectBusinessHttp http = new SelectBusinessHttp("https://www.shop.example/Frontserver/Order/user_driver", this, RequestCode.USER_DEIVER, context);
        http.setDriver_id(driverId);
        // The rob id comes from InfoEntity, so it refers to whatever grabbed order the entity
        // holds at tap time.
        http.setRob_id(infoEntity.getOrderrobid());//抢单成功id
        http.post();
    }



    @Override
    public void handleFailure(String url, RequestCode code) {
        if(RequestCode.BUSINESSDETAILS==code){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String url, RequestCode code) {
        // Only the detail request opens the progress dialog, so only this branch and its failure
        // branch cancel it.
        if (RequestCode.BUSINESSDETAILS == code) {
            mDialog.cancel();
            ParserResult(url);
            /***********选择司机***********/
        } else if (RequestCode.USER_DEIVER==code){
            ParserBusinessResult(url);
        } else if (RequestCode.GET_SIGNATURE.equals(code)) {//获取签名成功
            // Reached when a reply carries the GET_SIGNATURE code.
            SignDispose(url);
        }
    }

    private void SignDispose (String s){
        try {
            JSONObject json_result = new JSONObject(s);
            JSONObject data = json_result.optJSONObject("data");
            // The signature is read from the "data" object of the reply.
            String SigNature = data.optString("SigNature");//签名
            // The cached self info is loaded before the id and signature are set on it.
            MySelfInfo.getInstance().getCache(getApplicationContext());
            mLoginHelper = new LoginHelper(this,this);
            Log.d(ParentHttp.TAG, "getUserPhone"+infoEntity.getUserPhone()+"ss");
            // The IM account id is the user's phone with "ss" appended; the same string is used
            // for imLogin below, so the two must change together.
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");//账号加上标注ss
            MySelfInfo.getInstance().setUserSig(SigNature);
            // An empty current IM user means nobody is logged in, so imLogin is called; otherwise
            // the LoginView success callback runs directly.
            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser()))
            {
                mLoginHelper.imLogin(infoEntity.getUserPhone()  + "ss", SigNature);//标注ss
            }else{
                loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginSucc() {
    }
    /**
     * Sets this user up as the room's host: MySelfInfo gets status 1, the nickname, avatar, order,
     * room number and coordinates, and is written to cache before CurLiveInfo takes the same room
     * number with this user's id as host. LiveActivity is then started with id_status 1 and
     * video_new_order_type "1", and this page finishes.
     */
    private void creatVideoRoom(String video_order,int roomNum,String nick_name,String avator,String hostname,String hoseavator,double hostlatitude,double hostlongitude) {

        Intent intent = new Intent(this, LiveActivity.class);//创建
        intent.putExtra("id_status", 1);
        intent.putExtra("video_new_order_type","1");
        MySelfInfo.getInstance().setIdStatus(1);
        MySelfInfo.getInstance().setJoinRoomWay(true);
        MySelfInfo.getInstance().setNickName(nick_name);
        MySelfInfo.getInstance().setAvatar(avator);
        MySelfInfo.getInstance().setVideo_order(video_order);
        MySelfInfo.getInstance().setMyRoomNum(roomNum);
        MySelfInfo.getInstance().setLatitude(hostlatitude);//主播的纬度
        MySelfInfo.getInstance().setLongitude(hostlongitude);//主播的经度
        MySelfInfo.getInstance().writeToCache(context.getApplicationContext());

        CurLiveInfo.setRoomNum(roomNum);
        CurLiveInfo.setHostID(MySelfInfo.getInstance().getId());
        CurLiveInfo.setHostName(hostname);//房主的昵称
        CurLiveInfo.setHostAvator(hoseavator);//房主的头像
        CurLiveInfo.setAddress("");
        startActivity(intent);
        finish();
    }
    /**
     * These fields hold the live order data from ParserBusinessResult, so the permission callback,
     * which may run later, can still build the room.
     */
    String orderid;
    String longitude =null;
    String latitude =null;
    String name =null;
    public String house_id;
    String house_uid = null;
    String other_nickname = null;
    String other_avatar = null;


    /**
     * order_type "0" is an outsourced order and "1" a live order. Any other value starts
     * InServiceActivity without a type. In every case the order id is stored, the
     * intermediate MySelfBusinessManActivity is closed and this page finishes. A missing "orderid"
     * throws JSONException first, so none of that runs.
     */
    private void ParserBusinessResult(String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            JSONObject dataObj = jsonObject.getJSONObject("data");
            // getString throws when "orderid" is absent, so none of the routing below runs for
            // such a reply.
            String orderId = dataObj.getString("orderid");
            String order_type = dataObj.optString("order_type");//判断是直播还是外包
            String type=dataObj.optString("type");//直播主播还是观看
            // An outsourced order passes the reply's "type" on to the in-service page.
            if("0".equals(order_type)) {//外包订单
                Intent intent = new Intent(context, InServiceActivity.class);
                intent.putExtra("type",type);
                startActivity(intent);
                finish();
            }else  if("1".equals(order_type)){//直播订单类型
                // optString gives "" for missing keys, so absent room fields reach
                // requestCamearPermission as empty strings.
                orderid = orderId;
                house_id = dataObj.optString("house_id");//房间号
                 longitude = dataObj.optString("longitude");//经度
                 latitude = dataObj.optString("latitude");//纬度
                name = dataObj.optString("name");//房主昵称
                // This overwrites the avatar field first set from the intent.
                avatar = dataObj.optString("avatar");//房主头像
                house_uid = dataObj.optString("house_uid"); //用户id
                other_nickname = dataObj.optString("other_nickname");//对方的昵称字段
                other_avatar = dataObj.optString("other_avatar");//对方的头像字段
                requestCamearPermission();
            }
            // The order id is stored for every order type once the branches above have run.
            infoEntity.SetOrderID(orderId);
            if (!"0".equals(order_type) && !"1".equals(order_type)) {
                startActivity(new Intent(context, InServiceActivity.class));
            }
            /*****************销毁中间界面*************/
            if (MySelfBusinessManActivity.mActivity != null) {
                MySelfBusinessManActivity.mActivity.finish();
            }
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * house_id must be integer text and latitude and longitude decimal text. For example "1024",
     * "31.2" and "121.5" give room 1024 at latitude 31.2 and longitude 121.5; empty or non-numeric
     * text throws NumberFormatException, which is not caught here.
     */
    private void requestCamearPermission() {
        String[] permissions = {
                Manifest.permission.CAMERA
        };
        if (PermissionsManager.getInstance().hasAllPermissions(context,
                permissions)) {
            // Latitude goes before longitude, matching creatVideoRoom's parameter order.
            creatVideoRoom(orderid,Integer.parseInt(house_id),name,avatar,other_nickname,other_avatar,Double.valueOf(latitude),Double.valueOf(longitude));
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    creatVideoRoom(orderid,Integer.parseInt(house_id),name,avatar,other_nickname,other_avatar,Double.valueOf(latitude),Double.valueOf(longitude));
                }
                @Override
                public void onDenied(String permission) {
                    // Denial only shows a toast; ParserBusinessResult has already finished this
                    // page.
                    Toast.makeText(BaseParentNewSuperActivity.context, R.string.access_reject_hit,Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Each getString throws JSONException when its key is absent, which skips every later field
     * and the carousel setup.
     */
    private void ParserResult(String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            JSONObject dataObject=jsonObject.getJSONObject("data");
            // The returned value is not kept; the call only makes the reply fail when driver_id is
            // missing.
            dataObject.getString("driver_id");
            //司机头像
            avatar=dataObject.getString("avatar");
            imageLoader.displayImage(avatar, head_img, options);
            //好评率
            String score=dataObject.getString("score");
            // For example score "98" shows as "好评率: 98%", and an empty score shows "无".
            if (TextUtils.isEmpty(score)){
                evaluate_rate_tv.setText("好评率: 无");
            }else {
                evaluate_rate_tv.setText("好评率: "+score+"%");
            }
            //司机地址
            String address=dataObject.getString("address");
            address_tv.setText(address);
            //司机店铺
            company_name=dataObject.getString("company_name");
            store_tv.setText(company_name);
            //服务单量
            String order_num=dataObject.getString("order_num");
            // For example order_num "12" shows as "近期服务: 12单", and an empty value shows 0 orders.
            if (TextUtils.isEmpty(order_num)){
                service_count.setText("近期服务: 0单");
            }else {
                service_count.setText("近期服务: "+order_num+"单");
            }
            //司机介绍
            String desc=dataObject.getString("desc");
            if (TextUtils.isEmpty(desc)){
                introduce_tv.setText("暂无简介");
            }else {
                introduce_tv.setText(desc);
            }
            //司机图片
            JSONArray jsonArray=dataObject.getJSONArray("image");
            // URLs are appended without clearing the list, so a second detail reply would add its
            // images after the first set.
            for (int i=0;i<jsonArray.length();i++){
                list.add(jsonArray.getString(i));
            }
            //图片轮播
            viewPager.setAutoNext(true,4000);
            // The two drawables are the selected and unselected page dots, set before the adapter
            // gets the URL list.
            viewPager.init(R.drawable.icon_point_pre, R.drawable.icon_point);
            viewPager.setAdapter(list);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFail() {

    }
}
