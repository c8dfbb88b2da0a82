/*
 * Shows another user's chat profile and drives the follow, chat, phone, video-call and WeChat
 * image-share actions from it. Every onResume posts a profile request, and handleResult routes
 * each RequestCode response to a parser. parseUserMsg stores the reply in fields, then fills the
 * visible profile, the tag flow, the photo grid, a blurred backdrop and six hidden share cards. A
 * video call runs as a chain: checkIsLuanch, parseLuanch, an optional price popup,
 * requestCamearPermission, an IM signature and login if needed, loginSucc, chatOrderSend and
 * parseOrder, which starts LiveActivity or first cancels pending pushed orders. Leaving through
 * the header back button or the back key returns result 2 with the list position and the current
 * follow flag.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SouChatPicAdapter;
import com.prirolix.sousoustore.fragment.soulive.activity.SLBigImageActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.CallPhoneWaitingActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.NewBalanceRechargeActivity;
import com.prirolix.sousoustore.http.params.CancelSouChatHttp;
import com.prirolix.sousoustore.http.params.FocusOnHttp;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveCheckCallHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveSendOrderHttp;
import com.prirolix.sousoustore.http.params.OtherUserInfoHttp;
import com.prirolix.sousoustore.http.params.SouChatUserHttp;
import com.prirolix.sousoustore.jpushutils.MyReceiver;
import com.prirolix.sousoustore.model.CurLiveInfo;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.model.OtherUserInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.prirolix.sousoustore.util.BitmapBlurUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.util.WxUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜聊对方信息
 */

public class NewSouLiveOtherUserActivity extends BaseNewSuperActivity implements LoginView{
    //聊天,分享
    private RelativeLayout new_soulive_share_rl;
    //关注
    private RelativeLayout new_soulive_heart_rl;
    //视频
    private RelativeLayout new_soulive_call_rl;
    //关注
    private TextView new_soulive_heart_tv;

    private ImageView new_sl_sex_iv;
    private ImageView new_sl_back_img;
    //关注
    private ImageView soulive_mine_heart;
    //分享
    private ImageView soulive_mine_share;
    //头像
    private CircleImageView new_sl_header_iv;
    private TextView new_sl_name_tv;
    private RelativeLayout look_pingjia_rl;
    //关注小图标
    private ImageView new_soulive_heart_iv;

    private ImageView back_mohu_user_iv;

    private TextView silly_ruili;


    /**
     * Online-state code from the profile reply. setText colours the call buttons for "0", "1" and
     * "2", but onClick only proceeds with a video call for "1".
     */
    private String user_status;
    private String user_status_name;
    private String file_count;
    private String talk_id;
    /**
     * Row index passed in by the caller. It is echoed back in the result intent so the caller can
     * update that row's follow state.
     */
    private int mPosition;


    /**
     * Order id from the order-send reply. It is reused both when starting LiveActivity directly
     * and after the pending-order cancel succeeds.
     */
    private String videOrder;

    /**
     * Photo and video entries for the grid. It is cleared on every profile reply and handed whole
     * to SLBigImageActivity when an item is tapped.
     */
    private List<SouChatUserBean> imageList = new ArrayList<>();
    private SouChatPicAdapter adapter;

    private String name;
    private String remark_one;
    private String remark_two;
    private String remark_three;
    private RelativeLayout pop_mainview;
    private LoginHelper mLoginHelper;

    private TextView first_name_tv;
    private TextView first_value_tv;
    private TextView first_company_tv;
    private TextView second_name_tv;
    private TextView second_value_tv;
    private TextView second_company_tv;



    /**
     * These start as "" so equals checks such as the one in clickFollow can run before the first
     * reply. parseUserMsg overwrites them.
     */
    private String sex = "";
    private String default_paid_price = "";
    private String single_start_time = "";
    private String single_end_time = "";
    private String is_launch = "";
    private String is_follow = "";
    private String share_qrcode = "";
    private String avatar = "";
    private String fans_id = "";
    /**
     * Sent unchanged with the cancel-order request. No shown code changes it.
     */
    private String type_id = "0";
    /**
     * Set to "1" by filterPushList just before a cancel request is built.
     */
    private String is_System = "";
    /**
     * One pending push order id, or several joined with commas by filterPushList.
     */
    private String order_id = "";
    /**
     * Stays null until the first profile reply. The follow and phone branches of onClick skip the
     * action while it is null.
     */
    private String is_self;
    private String show_price;
    private String price_style;
    private String other_nickname;
    private String other_avatar;
    private String self_nickname;
    private String self_avatar;
    private String is_follows;
    private String tencent_account;
    /**
     * Value from the order reply, forwarded to LiveActivity as an extra.
     */
    private int chat_default_cancle_time;
    private String talk_comment_url;
    private String user_url;
    private String num_one;
    private String num_two;
    private String num_three;
    private String company_one;
    private String company_two;
    private String company_three;
    private String share_word;
    /**
     * Selects which of the six hidden share cards soulive_mine_share captures ("1" to "6").
     */
    private String share_style;

    private String autograph;
    private String home;
    private String industry_name;
    private String ofen_address;
    private TextView user_info_job;
    private TextView user_info_home_name;
    private TextView user_info_old_go;
    private TextView user_info_tag_text;
    private TextView other_user_name;
    private RelativeLayout other_top_bg;
    private ScrollViewForGridView souchat_user_grid;
    private TagFlowLayout id_flowlayout;

    private TextView my_body_price_num;
    private TextView my_price_time_tv;

    private RelativeLayout tag_null_view;
    private RelativeLayout pic_null_view;

    private ImageView other_back_image;

    private RelativeLayout other_back_rrl;

    private TextView socialTv;



    private RelativeLayout user_info_edit_tech;
    private RelativeLayout user_info_edit_price;
    private RelativeLayout user_info_edit_info;

    private RelativeLayout price_title_rl;
    private RelativeLayout price_content_rl;

    private ScrollView scroll_view_sl;

    private TextView chat_first_value_tv;
    private TextView chat_second_value_tv;
    private TextView chat_third_value_tv;
    private TextView chat_first_company_tv;
    private TextView chat_second_company_tv;
    private TextView chat_third_company_tv;
    private TextView chat_first_name_tv;
    private TextView chat_second_name_tv;
    private TextView chat_third_name_tv;

    private LinearLayout bottom_view_sl;
    private LinearLayout bottom_view_service;

    private RelativeLayout new_soulive_phone_rl;
    private RelativeLayout new_soulive_video_rl;
    private TextView service_info_tv;
    private RelativeLayout new_soulive_chat_rl;
    private TextView silly_ruili_service;
    private LinearLayout chat_room_ll;
    private LinearLayout service_room_ll;

    private LinearLayout service_text_null_view;

    private View layout_addDevice;

    private View layout_jumpCall;

    /**
     * Price-confirmation popup from jumpCallPop. Its buttons route back into onClick.
     */
    private PopupWindow popupJumpCall;

    private Button cancle_btn;
    private Button picture_btn;
    /**
     * Low-balance popup from addGoodsPop. Its recharge button opens the balance recharge screen.
     */
    private PopupWindow popupAddDevice;
    private View yue_device_gray_view;

    private Button yue_cancle_btn;
    private Button yue_picture_btn;

    private TextView dialog_content;

    /**
     * Messages from the order reply's rand_message array. It is refilled per order and passed to
     * LiveActivity.
     */
    private ArrayList<String> randMessagetList = new ArrayList<>();


    /**
     * Read only by deleteFile() during onDestroy, which resolves it to a path and removes that
     * MediaStore entry.
     */
    Uri uri;
    /**
     * Built by initHeaderView with rounded corners of radius 20; the image calls shown here pass
     * the shared options instead.
     */
    public DisplayImageOptions optionRound;
    /**
     * Created afresh for each share. onKeyDown uses it to close its popup, and onResume uses it to
     * delete the file it reports.
     */
    WxshareUtils mWxshareUtils;
    /**
     * Room number from the order reply, written into MySelfInfo and CurLiveInfo before
     * LiveActivity starts.
     */
    private int house_id;
    private String house_uid;

    // 截屏的六个控件
    private ImageView screenshot_one_head;
    private ImageView screenshot_two_head;
    private ImageView screenshot_three_head;
    private ImageView screenshot_four_head;
    private ImageView screenshot_five_head;
    private ImageView screenshot_six_head;

    private ImageView screenshot_one_qrcode;
    private ImageView screenshot_two_qrcode;
    private ImageView screenshot_three_qrcode;
    private ImageView screenshot_four_qrcode;
    private ImageView screenshot_five_qrcode;
    private ImageView screenshot_six_qrcode;

    private TextView screenshot_one_name;
    private TextView screenshot_two_name;
    private TextView screenshot_three_name;
    private TextView screenshot_four_name;
    private TextView screenshot_five_name;
    private TextView screenshot_six_name;

    private TextView screenshot_one_price;
    private TextView screenshot_two_price;
    private TextView screenshot_three_price;
    private TextView screenshot_four_price;
    private TextView screenshot_five_price;
    private TextView screenshot_six_price;

    private TextView screenshot_one_remark;
    private TextView screenshot_two_remark;
    private TextView screenshot_three_remark;
    private TextView screenshot_four_remark;
    private TextView screenshot_four_remark_service;
    private TextView screenshot_five_remark;
    private TextView screenshot_six_remark;
    private TextView screenshot_six_remark_service;

    private RelativeLayout screenshot_rl_one;
    private RelativeLayout screenshot_rl_two;
    private RelativeLayout screenshot_rl_three;
    private RelativeLayout screenshot_rl_four;
    private RelativeLayout screenshot_rl_five;
    private RelativeLayout screenshot_rl_six;

    private TextView screenshot_one_tc;
    private TextView screenshot_two_tc;
    private TextView screenshot_three_tc;
    private TextView screenshot_four_tc;
    private TextView screenshot_five_tc;
    private TextView screenshot_six_tc;

    private TextView screenshot_one_price_mark;
    private TextView screenshot_one_mark;
    private TextView screenshot_two_mark;
    private TextView screenshot_three_mark;
    private TextView screenshot_four_mark;
    private TextView screenshot_five_mark;
    private TextView screenshot_six_mark;

    private RelativeLayout share_qrcode_souchat_rl;
    private RelativeLayout share_qrcode_service_rl;
    private ImageView screenshot_four_qrcode_service;
    private ImageView screenshot_six_qrcode_service;

    private RelativeLayout six_share_qrcode_souchat;
    private RelativeLayout six_share_qrcode_service;

    @Override
    protected void onResume() {
        super.onResume();
        getUserDetail();
        // Null until the first share, so there is nothing to delete before that.
        if(mWxshareUtils != null){
            FileUtils.delete(mWxshareUtils.getDeletePath());
        }
    }

    @Override
    protected void initData(){}

    @Override
    public void loginFail() {}

    @Override
    protected void processLogic() {

    }

    @Override
    protected int setLayoutResouceId() {
        // Every findViewById and $ lookup below resolves against this layout.
        return R.layout.new_soulive_profile_content_view;
    }

    @Override
    protected void initView() {
        initHeaderView();
        initViews();

    }

    @Override
    protected void initListener() {
        new_sl_back_img.setOnClickListener(this);

        other_back_rrl.setOnClickListener(this);
        new_soulive_heart_rl.setOnClickListener(this);
        soulive_mine_share.setOnClickListener(this);
        soulive_mine_heart.setOnClickListener(this);
        look_pingjia_rl.setOnClickListener(this);
        new_soulive_phone_rl.setOnClickListener(this);
        new_sl_header_iv.setOnClickListener(this);
    }

    private void initHeaderView() {
        // Rounded-corner display options with memory and disc caching and 32-bit bitmaps.
        optionRound = new DisplayImageOptions.Builder().showStubImage(R.drawable.ic_stub)
                .showImageOnFail(R.drawable.ic_error).cacheInMemory(true)
                .cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new RoundedBitmapDisplayer(20)).build();

    }

    private void initViews() {
        // The hidden share cards are bound first so setShotView can fill them as soon as a reply
        // arrives.
        initShotView();
        // imageLoader and options are not declared in this class; they are inherited fields
        // assigned here for use by parseUserMsg and setShotView.
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.getInstance();
        tag_null_view = (RelativeLayout) findViewById(R.id.tag_null_view);
        pic_null_view = (RelativeLayout) findViewById(R.id.pic_null_view);

        pop_mainview = (RelativeLayout) findViewById(R.id.pop_mainview);
        yue_device_gray_view = findViewById(R.id.yue_device_gray_view);

        socialTv = (TextView) findViewById(R.id.socialTv);
        // The value section heading is set in code rather than taken from the layout.
        socialTv.setText("TA的身价");

        other_back_image = (ImageView) findViewById(R.id.other_back_image);
        //标签
        id_flowlayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);

        souchat_user_grid = (ScrollViewForGridView) findViewById(R.id.souchat_user_grid);

        user_info_edit_tech = (RelativeLayout) findViewById(R.id.user_info_edit_tech);
        user_info_edit_price = (RelativeLayout) findViewById(R.id.user_info_edit_price);
        user_info_edit_info = (RelativeLayout) findViewById(R.id.user_info_edit_info);
        other_top_bg = (RelativeLayout) findViewById(R.id.other_top_bg);
        other_back_rrl = (RelativeLayout) findViewById(R.id.other_back_rrl);
        my_body_price_num = (TextView) findViewById(R.id.my_body_price_num);
        my_price_time_tv = (TextView) findViewById(R.id.my_price_time_tv);

        user_info_job = (TextView) findViewById(R.id.user_info_job);
        user_info_home_name = (TextView)findViewById(R.id.user_info_home_name);
        user_info_old_go = (TextView)findViewById(R.id.user_info_old_go);
        user_info_tag_text = (TextView)findViewById(R.id.user_info_tag_text);

        other_user_name = (TextView)findViewById(R.id.other_user_name);
        new_soulive_share_rl = (RelativeLayout)$(R.id.new_soulive_share_rl);
        new_soulive_heart_rl = (RelativeLayout)$(R.id.new_soulive_heart_rl);
        new_soulive_call_rl = (RelativeLayout)$(R.id.new_soulive_call_rl);

        new_soulive_heart_tv = (TextView)$(R.id.new_soulive_heart_tv);

        new_sl_sex_iv = (ImageView)$(R.id.new_sl_sex_iv);
        new_sl_back_img = (ImageView)$(R.id.new_sl_back_img);
        soulive_mine_share = (ImageView) $(R.id.soulive_mine_share);
        soulive_mine_heart = (ImageView)$(R.id.soulive_mine_heart);

        new_sl_header_iv = (CircleImageView)$(R.id.new_sl_header_iv);
        new_sl_name_tv = (TextView)$(R.id.new_sl_name_tv);
        look_pingjia_rl = (RelativeLayout)$(R.id.look_pingjia_rl);
        new_soulive_heart_iv = (ImageView)$(R.id.new_soulive_heart_iv);

        back_mohu_user_iv = (ImageView)$(R.id.back_mohu_user_iv);

        silly_ruili = (TextView)$(R.id.silly_ruili);

        price_title_rl = (RelativeLayout)$(R.id.price_title_rl);
        price_content_rl = (RelativeLayout)$(R.id.price_content_rl);

        chat_room_ll = (LinearLayout)$(R.id.chat_room_ll);
        service_room_ll = (LinearLayout)$(R.id.service_room_ll);

        bottom_view_sl = (LinearLayout)$(R.id.bottom_view_sl);
        bottom_view_service = (LinearLayout)$(R.id.bottom_view_service);

        service_info_tv = (TextView)$(R.id.service_info_tv);
        new_soulive_chat_rl = (RelativeLayout)$(R.id.new_soulive_chat_rl);
        new_soulive_phone_rl= (RelativeLayout)$(R.id.new_soulive_phone_rl);
        new_soulive_video_rl = (RelativeLayout)$(R.id.new_soulive_video_rl);
        silly_ruili_service = (TextView)$(R.id.silly_ruili_service);

        service_text_null_view = (LinearLayout)$(R.id.service_text_null_view);

        chat_first_value_tv = (TextView)findViewById(R.id.chat_first_value_tv);
        chat_second_value_tv = (TextView)findViewById(R.id.chat_second_value_tv);
        chat_third_value_tv = (TextView)findViewById(R.id.chat_third_value_tv);

        chat_first_company_tv = (TextView)findViewById(R.id.chat_first_company_tv);
        chat_second_company_tv = (TextView)findViewById(R.id.chat_second_company_tv);
        chat_third_company_tv = (TextView)findViewById(R.id.chat_third_company_tv);

        chat_first_name_tv = (TextView)findViewById(R.id.chat_first_name_tv);
        chat_second_name_tv = (TextView)findViewById(R.id.chat_second_name_tv);
        chat_third_name_tv = (TextView)findViewById(R.id.chat_third_name_tv);

        first_name_tv = (TextView)findViewById(R.id.first_name_tv);
        first_value_tv = (TextView)findViewById(R.id.first_value_tv);
        first_company_tv = (TextView)findViewById(R.id.first_company_tv);

        second_name_tv = (TextView)findViewById(R.id.second_name_tv);
        second_value_tv = (TextView)findViewById(R.id.second_value_tv);
        second_company_tv = (TextView)findViewById(R.id.second_company_tv);

        scroll_view_sl = (ScrollView)findViewById(R.id.scroll_view_sl);
        // The grid sits inside scroll_view_sl; making it non-focusable keeps it from taking focus
        // when its adapter is set.
        souchat_user_grid.setFocusable(false);
        souchat_user_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the whole list plus the tapped index so the viewer can page through every
                // item; gone_del set to true is passed along with them.
                Intent  intent = new Intent(NewSouLiveOtherUserActivity.this, SLBigImageActivity.class);
                intent.putExtra("list", (ArrayList) imageList);
                intent.putExtra("position", position);
                intent.putExtra("gone_del", true);
                startActivity(intent);
            }
        });

        // The edit entry points belong to the owner's own profile and stay hidden when viewing
        // someone else.
        user_info_edit_tech.setVisibility(View.GONE);
        user_info_edit_price.setVisibility(View.GONE);
        user_info_edit_info.setVisibility(View.GONE);

        // The header bar and back icon background start fully transparent and fade in as the page
        // scrolls.
        other_top_bg.getBackground().setAlpha( 0);
        other_back_image.getBackground().setAlpha(0);

        other_user_name.setAlpha(0);


        // View.setOnScrollChangeListener exists only from API 23, so on older devices the header
        // keeps the transparent state set above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            scroll_view_sl.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY,
                                           int oldScrollX, int oldScrollY) {

                    // Maps scroll distance to background alpha. Below 100 px it is 0; at scrollY
                    // 400 it is (400-100)/3 = 100; at 859 it is 253; from 860 on it is 255 (fully
                    // opaque).
                    if(scrollY<100){
                        other_top_bg.getBackground().setAlpha( 0);
                        other_back_image.getBackground().setAlpha(0);
                        other_user_name.setAlpha(0);
                    }else if(scrollY>=100 && scrollY<860){
                        other_top_bg.getBackground().setAlpha((scrollY-100)/3);
                        other_back_image.getBackground().setAlpha((scrollY-100)/3);
                        other_user_name.setAlpha((scrollY-100)/3);
                    }else {
                        other_top_bg.getBackground().setAlpha( 255);
                        other_back_image.getBackground().setAlpha(255);
                    }

                }
            });

        }
    }

    private void getUserDetail() {
        // The extras are re-read on each resume, so the same talk_id is fetched again every time.
        mPosition = getIntent().getIntExtra("mPosition", 0);
        talk_id = getIntent().getStringExtra("talk_id");
        // The reply comes back through handleResult with SOUCHAT_USER_MSG and is handled by
        // parseUserMsg.
        SouChatUserHttp userHttp = new SouChatUserHttp("https://api.example/Souchat/ChatUser/get_user_info", this,RequestCode.SOUCHAT_USER_MSG,this);
        userHttp.setTalk_id(talk_id);
        // The viewer's location is sent with the request.
        userHttp.setLongitude(guideEntity.GetLongitude());
        userHttp.setLatitude(guideEntity.GetLatitude());
        userHttp.post();
    }

    /**
     * 关注
     */
    private void clickFollow(){
        // Sends the opposite of the current follow flag: "1" sends "0", and any other value,
        // including "" before the first reply, sends "1". The local flag and icons change only
        // when the success reply reaches handleResult.
        FocusOnHttp focusOnHttp = new FocusOnHttp("https://api.example/Souchat/ChatFollow/action_follow",this,RequestCode
                .TALKORDER_ACTION_FOLLOW,this);
        focusOnHttp.setFans_id(fans_id);
        if(is_follow.equals("1")){
            focusOnHttp.setIs_follow("0");
        }else {
            focusOnHttp.setIs_follow("1");
        }
        focusOnHttp.post();
    }

    /**
     * 查看是否可以发起聊天
     */
    private void checkIsLuanch(){
        // The dialog cannot be dismissed by the user while the launch check runs. It is closed by
        // parseLuanch or by handleFailure.
        if(mDialog !=null){
            mDialog.setCancelable(false);
            mDialog.show();
        }
        // The reply arrives as IS_COULD_LUANCH and is parsed by parseLuanch.
        NewSouLiveCheckCallHttp souLiveCheckCallHttp = new NewSouLiveCheckCallHttp("https://api.example/Souchat/ChatUser/is_could_launch",
                this,RequestCode.IS_COULD_LUANCH,this);
        souLiveCheckCallHttp.setFans_id(fans_id);
        souLiveCheckCallHttp.post();
    }
    /**
     * 取消订单
     */
    private void requestCancelVideo() {
        // Cancels the orders gathered by filterPushList. It must run after that method, which sets
        // order_id and is_System. Success and failure are both handled under
        // TALKORDER_DO_CACEL_ORDER in handleResult and handleFailure.
        CancelSouChatHttp csh = new CancelSouChatHttp("https://api.example/Souchat/ChatOrder/action_cancel_order_new", this, RequestCode
                .TALKORDER_DO_CACEL_ORDER, context);
        csh.setOrder_id(order_id);
        csh.setType_id(type_id);
        csh.setIs_system(is_System);
        csh.post();
    }

    /**
     * 发起订单
     */
    private void chatOrderSend(){
        // Reached only through loginSucc, after camera permission and IM login. The reply arrives
        // as CHAT_ORDER_SEND and is parsed by parseOrder.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        NewSouLiveSendOrderHttp orderHttp = new NewSouLiveSendOrderHttp("https://api.example/Souchat/ChatOrder/chat_order_send",this,
                RequestCode.CHAT_ORDER_SEND,this);
        // Uses the GetRel coordinates, not the GetLatitude/GetLongitude pair used for the profile
        // request.
        orderHttp.setLatitude(guideEntity.GetRelLatitude());
        orderHttp.setLongitude(guideEntity.GetRelLongitude());
        orderHttp.setSex(sex);
        orderHttp.setObj_id(fans_id);
        orderHttp.post();
    }

    /**
     * get签名
     */
    private void LoginGetSign() {
        // Fetches the IM signature needed to log in. The reply arrives as GET_SIGNATURE and goes
        // to SignDispose, which performs the login.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        GetSingtureHttp getSingtureHttp = new GetSingtureHttp("https://api.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, this);
        getSingtureHttp.post();
    }


    /**
     * 获取对方的信息
     */
    private void chatUserRequest(){
        // Looks up the peer by its IM account from the profile reply. The reply arrives as
        // CHAT_USER_INFO_CODE and parseChatUserResult opens the chat.
        OtherUserInfoHttp userInfoHttp = new OtherUserInfoHttp("https://api.example/Souchat/ChatUser/get_userinfo_by_account", this, RequestCode
                .CHAT_USER_INFO_CODE, context);
        userInfoHttp.setTencentAccount(tencent_account);
        userInfoHttp.post();
    }


    @Override
    public void onClick(View v) {
        // Shared by the branches that start a screen or set a result; the other branches ignore
        // it.
        Intent intent = new Intent();
        // Rapid repeated taps are dropped before any branch runs, so each action fires at most
        // once per burst.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_ll:
            // These finish without setting a result, unlike other_back_rrl and the back key, which
            // return result 2.
            case R.id.new_sl_back_img:
                finish();
                break;
            case R.id.cancle_btn:
                popupJumpCall.dismiss();
                break;
            //查看评价
            case R.id.look_pingjia_rl:
                // The button does nothing until the profile reply supplies a non-empty comment
                // URL.
                if(!TextUtils.isEmpty(talk_comment_url)){
                    intent.putExtra("url", talk_comment_url);
                    intent.putExtra("title", "查看评价");
                    intent.setClass(this, HandBookWebview.class);
                    startActivity(intent);
                }
                break;
            //放大头像
            case R.id.new_sl_header_iv:
                // Passes the avatar URL with the header image's on-screen position and size;
                // overridePendingTransition(0, 0) turns off the default window animation.
                Intent intent2 = new Intent(this, ImageDetailActivity.class);
                intent2.putExtra("images", avatar);
                int location[] = new int[2];
                new_sl_header_iv.getLocationOnScreen(location);
                intent2.putExtra("locationX", location[0]);
                intent2.putExtra("locationY", location[1]);

                intent2.putExtra("width", new_sl_header_iv.getWidth());
                intent2.putExtra("height", new_sl_header_iv.getHeight());
                startActivity(intent2);
                overridePendingTransition(0, 0);
                break;
            case R.id.new_soulive_call_rl:
            case R.id.new_soulive_video_rl:
                // Only status "1" continues. With "0" or "2" the listener is registered but the
                // tap has no effect here.
                if(user_status.equals("1")){
                    // is_self "0" means the profile belongs to someone else; any other value is
                    // treated as the viewer's own profile and only shows a toast.
                    if (is_self.equals("0")) {
                        checkIsLuanch();
                    } else {
                        cToast.toastShow(this, "sorry，不能跟自己开视频哦~");
                    }
                }
                break;
            //聊天
            case R.id.new_soulive_chat_rl:
                if(is_self.equals("0")){
                    // The global is_open flag decides between fetching the peer's chat info and
                    // sending the user to the registration screen.
                    if(HomeJsonResultUtils.is_open.equals("1")){
                        chatUserRequest();
                    }else {
                        startActivity(new Intent(this, SouchatRegistActivity.class));
                    }
                } else {
                    cToast.toastShow(this, "sorry，不能跟自己聊天哦~");
                }
                break;
            //关注
            case R.id.new_soulive_heart_rl:
            case R.id.soulive_mine_heart:
                // Before the first reply is_self is null, and the tap is ignored.
                if (is_self == null) {
                    break;
                }
                if (is_self.equals("0")) {
                    clickFollow();
                } else {
                    cToast.toastShow(this, "sorry，不能关注自己哦~");
                }
                break;
            //打电话
            case R.id.new_soulive_phone_rl:
                if (is_self == null) {
                    break;
                }
                if(is_self.equals("0")){
                    // The phone-call screen needs only the target's fans_id; no launch check or
                    // price popup runs for this path.
                    Intent intentPhone = new Intent(this, CallPhoneWaitingActivity.class);
                    intentPhone.putExtra("fans_id", fans_id);
                    startActivity(intentPhone);
                }else {
                    cToast.toastShow(this, "sorry，不能跟自己打电话哦~");
                }
                break;
            //分享
            case R.id.new_soulive_share_rl:
                // Runs the same chat flow as new_soulive_chat_rl.
                if(is_self.equals("0")){
                    if(HomeJsonResultUtils.is_open.equals("1")){
                        chatUserRequest();
                    }else {
                        startActivity(new Intent(this, SouchatRegistActivity.class));
                    }
                } else {
                    cToast.toastShow(this, "sorry，不能跟自己聊天哦~");
                }
                break;
            case R.id.other_back_rrl:
                // Result 2 carries the row index and the possibly toggled follow flag back to the
                // caller.
                intent.putExtra("mPosition", mPosition);
                intent.putExtra("is_follow", is_follow);
                setResult(2, intent);
                finish();
                break;

            case R.id.picture_btn:
                // Confirming the price popup continues the call chain at the camera permission
                // step, then closes the popup.
                requestCamearPermission();
                popupJumpCall.dismiss();
                break;
            case R.id.soulive_mine_share:
                // The share card is captured only when WeChat is installed. The loading dialog
                // shown here is closed by wxShare after its delay, or in the else branch below.
                if(WxUtils.isWXAppInstalledAndSupported(context)) {
                    mDialog.show();
                    // share_style "1" to "6" picks which of the six hidden card layouts is
                    // captured; any other value closes the loading dialog and shares nothing.
                    if("1".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_one,
                                true));
                    }else if("2".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_two,
                                true));
                    }else if("3".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_three,
                                true));
                    }else if("4".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_four,
                                true));
                    }else if("5".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_five,
                                true));
                    }else if("6".equals(share_style)){
                        wxShare(ScreenshotUtilNew.getBitmapByRl(NewSouLiveOtherUserActivity.this, screenshot_rl_six,
                                true));
                    }else {
                        mDialog.cancel();
                    }
                }else {
                    Toast.makeText(this,"您还未安装微信",Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.yue_cancle_btn:
                popupAddDevice.dismiss();
                break;
            case R.id.yue_picture_btn:
                // The popup is closed before opening recharge, so its dismiss listener also hides
                // the gray overlay.
                popupAddDevice.dismiss();
                intent.setClass(this, NewBalanceRechargeActivity.class);
                intent.putExtra("isPaying", "no");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 过滤推送信息
     */
    private void filterPushList() {
        // Builds the cancel request data from the globally held pending push orders. For example,
        // two entries with ids a and b give "a,b" after the trailing comma is removed; one entry
        // gives its id alone; an empty list leaves order_id as it was.
        is_System = "1";
        StringBuffer stringBuffer = new StringBuffer();
        if (Constant.pushInfoEntityList.size() > 1) {
            for (int i = 0; i < Constant.pushInfoEntityList.size(); i++) {
                stringBuffer.append(Constant.pushInfoEntityList.get(i).getOrder_id() + ",");
            }
            order_id = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
        } else {
            if (Constant.pushInfoEntityList.size() > 0) {
                order_id = Constant.pushInfoEntityList.get(0).getOrder_id();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only closes an open share popup and consumes the key. Otherwise
        // result 2 is set before super handles the key and finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWxshareUtils != null && mWxshareUtils.mPopupWindow.isShowing()) {
                mWxshareUtils.mPopupWindow.dismiss();
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("mPosition", mPosition);
            intent.putExtra("is_follow", is_follow);
            setResult(2, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 解析json
     */
    private void parseUserMsg(String result) {
        // getJSONObject and getJSONArray throw when data, file_data or tag_data is missing. The
        // catch then ends parsing with only the earlier fields updated and the dialog still shown.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            avatar = dataObject.optString("avatar");
            // The avatar is also stored in the OtherUserInfo singleton for later use outside this
            // screen.
            OtherUserInfo.getInstance().setAvatar(avatar);
            name = dataObject.optString("name");
            fans_id = dataObject.optString("fans_id");
            tencent_account = dataObject.optString("tencent_account");
            sex = dataObject.optString("sex");
            String etSex = dataObject.optString("sex");

            user_url = dataObject.optString("user_url");
            talk_comment_url = dataObject.optString("talk_comment_url");
            is_launch = dataObject.optString("is_launch");
            is_follow = dataObject.optString("is_follow");
            share_qrcode = dataObject.optString("share_qrcode");
            JSONArray file_array = dataObject.getJSONArray("file_data");
            JSONArray tag_array = dataObject.getJSONArray("tag_data");
            home = dataObject.optString("home");
            industry_name = dataObject.optString("industry_name");
            ofen_address = dataObject.optString("ofen_address");
            autograph = dataObject.optString("autograph");
            default_paid_price = dataObject.optString("default_paid_price");
            single_start_time = dataObject.optString("single_start_time");
            single_end_time = dataObject.optString("single_end_time");
            is_self = dataObject.optString("is_self");
            show_price = dataObject.optString("show_price");
            price_style = dataObject.optString("price_style");
            // The returned value is discarded. The call throws JSONException when autograph is
            // absent, which stops parsing here.
            dataObject.getString("autograph");

            num_one = dataObject.optString("first_value");
            company_one = dataObject.optString("first_value_unit");
            remark_one = dataObject.optString("first_name");
            num_two = dataObject.optString("second_value");
            company_two = dataObject.optString("second_value_unit");
            remark_two = dataObject.optString("second_name");
            num_three = dataObject.optString("third_value");
            company_three = dataObject.optString("third_value_unit");
            remark_three = dataObject.optString("third_name");

            share_style = dataObject.optString("share_style");
            share_word = dataObject.optString("share_word");

            user_status = dataObject.optString("user_status");
            user_status_name = dataObject.optString("user_status_name");
            file_count = dataObject.optString("file_count");

            // Both calls read the fields assigned above, so they must come after them. setShotView
            // receives the short tag summary built by parseTag.
            setText(tag_array);
            setShotView(parseTag(tag_array));
            // Cleared because onResume requests the profile again on every return; without this
            // the grid would repeat its items.
            imageList.clear();
            for (int i = 0; i < file_array.length(); i++) {
                SouChatUserBean bean = new SouChatUserBean();
                JSONObject fileObject = file_array.getJSONObject(i);
                bean.file_id = fileObject.optString("file_id");
                bean.file_url = fileObject.optString("file_url");
                bean.ctime = fileObject.optString("ctime");
                bean.file_image = fileObject.optString("file_image");
                bean.file_type = fileObject.optString("file_type");
                bean.big_img_url = fileObject.optString("big_img_url");
                imageList.add(bean);
            }
            // A new adapter is set on each reply. With no files, the placeholder view is shown
            // instead.
            if (imageList.size() >= 1) {
                adapter = new SouChatPicAdapter(this, imageList);
                souchat_user_grid.setAdapter(adapter);
            } else {
                pic_null_view.setVisibility(View.VISIBLE);
            }
            // Tag names are joined with commas and split again in initTagLayout. For example, tags
            // A and B give "A,B," and then "A,B" after the last comma is removed. A tag name that
            // contains a comma would show as two tags.
            StringBuffer biaoqian = new StringBuffer();
            for (int a = 0; a < tag_array.length(); a++) {
                JSONObject b = tag_array.getJSONObject(a);
                biaoqian.append(b.optString("tag_name") + ",");
            }
            if (!TextUtils.isEmpty(biaoqian)) {
                String etbiaoqian = biaoqian.deleteCharAt(biaoqian.length() - 1).toString();
                initTagLayout(id_flowlayout, etbiaoqian);
            } else {
                tag_null_view.setVisibility(View.VISIBLE);
            }

            new_sl_name_tv.setText(name);
            // Only "1" and "2" set an icon; any other value leaves the sex icon unchanged.
            if (etSex.equals("1")) {
                new_sl_sex_iv.setBackgroundResource(R.drawable.souchat_boy);
            } else if (etSex.equals("2")) {
                new_sl_sex_iv.setBackgroundResource(R.drawable.souchat_girl);
            }
            // Depends on show_price and price_style from this reply.
            chaeckServiceChat();
            imageLoader.displayImage(avatar, new_sl_header_iv, options);
            // The avatar is loaded a second time as a plain bitmap so it can be blurred into the
            // backdrop behind the header.
            imageLoader.loadImage(avatar, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap loadedImage) {
                    if(loadedImage!=null){
                        // The Handler is created in the load callback and receives the blurred
                        // Drawable in msg.obj. The source bitmap is recycled only after the
                        // blurred copy is set.
                        BitmapBlurUtil.addTask(loadedImage, new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                Drawable drawable = (Drawable) msg.obj;
                                back_mohu_user_iv.setImageDrawable(drawable);
                                loadedImage.recycle();
                            }
                        });
                    }
                }
                @Override
                public void onLoadingCancelled(String s, View view) {}
            });

            // Registered only now so the chat and share actions cannot run before fans_id,
            // tencent_account and is_self are known.
            new_soulive_share_rl.setOnClickListener(this);
            new_soulive_chat_rl.setOnClickListener(this);

            // Closes a dialog left open by an earlier step; when no dialog is showing there is
            // nothing to do.
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 检查当前属于搜聊还是搜搜客服
     */
    private void chaeckServiceChat(){
        // show_price "0" hides the value section; any other value shows it. setShotView uses the
        // same flag to switch share cards four and six.
        if(show_price.equals("0")){
            price_title_rl.setVisibility(View.GONE);
            price_content_rl.setVisibility(View.GONE);
        }else {
            price_title_rl.setVisibility(View.VISIBLE);
            price_content_rl.setVisibility(View.VISIBLE);
        }

        // price_style "1" shows the chat-style bottom bar and hides the heart icon. Any other
        // value shows the service bar with the heart icon.
        if(price_style.equals("1")){
            soulive_mine_heart.setVisibility(View.GONE);
            bottom_view_sl.setVisibility(View.VISIBLE);
            bottom_view_service.setVisibility(View.GONE);
        }else {
            soulive_mine_heart.setVisibility(View.VISIBLE);
            bottom_view_sl.setVisibility(View.GONE);
            bottom_view_service.setVisibility(View.VISIBLE);
        }

        // Set the same way on every reply whatever the flags above contain.
        chat_room_ll.setVisibility(View.VISIBLE);
        service_room_ll.setVisibility(View.GONE);


    }



    /**
     * 解析是否可以发起通话
     */
    private void parseLuanch(String result) {
        try {
            // Closes the non-cancelable dialog from checkIsLuanch before any branch runs.
            if (mDialog != null) {
                mDialog.cancel();
            }
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String status = dataObject.optString("status");
            String msg = dataObject.optString("msg");
            // The server's msg is shown as a toast for codes 1002, 1003 and 1005. 1004 opens the
            // low-balance popup with the balance and minutes. Any other code except "1" only
            // closes the dialog.
            if (status.equals("1002") || status.equals("1003") || status.equals("1005")) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            } else if (status.equals("1004")) {
                addGoodsPop(dataObject.optString("user_money"), dataObject.optString("cfg_minute"));
            } else if (status.equals("1")) {
                // The price in this reply replaces the one from the profile, and the confirmation
                // popup shows it. For example, "0.5" is above zero and opens the popup, while "0"
                // skips straight to the permission step.
                default_paid_price = dataObject.optString("default_paid_price");
                if(Float.parseFloat(default_paid_price)>0){
                    jumpCallPop();
                }else {
                    requestCamearPermission();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发起订单请求，IM发起聊天
     */
    private void parseOrder(String result) {
        // The dialog is closed before parsing, so a failed parse leaves it closed.
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            JSONObject jObject = new JSONObject(result);
            JSONObject object = jObject.optJSONObject("data");
            // These fields are kept on the activity because the cancel-order success branch in
            // handleResult reads them again later.
            videOrder = object.optString("order_id");
            house_id= object.optInt("house_id");
            house_uid= object.optString("house_uid");
            // This local int shadows the String field of the same name and is the value written to
            // MySelfInfo on this path.
            int fans_id= object.optInt("fans_id");
            other_avatar = object.optString("avatar");
            other_nickname = object.optString("nickname");
            self_avatar = object.optString("self_avatar");
            self_nickname = object.optString("self_nickname");
            is_follows = object.optString("is_follow");
            chat_default_cancle_time = object.optInt("chat_default_cancle_time");
            JSONArray array = object.optJSONArray("rand_message");
            // Cleared per order so messages from an earlier order do not carry over.
            randMessagetList.clear();
            if(array.length()>0){
                for (int i=0;i<array.length();i++){
                    randMessagetList.add(array.optString(i));
                }
            }

            // While the floating small window is showing, the media player is stopped and the
            // pending push orders are cancelled first. LiveActivity is then started from
            // handleResult once the cancel succeeds.
            if(MyWindowManager.isWindowShowing()){
                MyReceiver.killMediaPlayer();
                filterPushList();
                requestCancelVideo();
            }else {
                Intent intent_live = new Intent(context, LiveActivity.class);
                // MySelfInfo and CurLiveInfo are shared singletons holding the caller's and the
                // host's session data, filled here before the live screen starts.
                MySelfInfo.getInstance().setIdStatus(1);
                MySelfInfo.getInstance().setMyRoomNum(house_id);
                MySelfInfo.getInstance().setFans_id(""+fans_id);
                MySelfInfo.getInstance().setAvatar(self_avatar);
                MySelfInfo.getInstance().setVideo_order(videOrder);
                MySelfInfo.getInstance().setNickName(self_nickname);
                // The stored coordinate strings must parse as doubles.
                MySelfInfo.getInstance().setLatitude(Double.parseDouble(guideEntity.GetRelLatitude()));
                MySelfInfo.getInstance().setLongitude(Double.parseDouble(guideEntity.GetRelLongitude()));

                CurLiveInfo.setRoomNum(house_id);
                CurLiveInfo.setHostID(house_uid);
                CurLiveInfo.setHostName(other_nickname);
                CurLiveInfo.setHostAvator(other_avatar);

                // This direct path adds activityName and tencent_account extras; the
                // cancel-then-start path in handleResult does not.
                intent_live.putExtra("activityName", ChatActivity.class.getName());
                intent_live.putExtra("videOrder", videOrder);
                intent_live.putExtra("is_follow", is_follows);
                intent_live.putExtra("chat_default_cancle_time", chat_default_cancle_time);
                intent_live.putExtra("randMessagetList", randMessagetList);
                intent_live.putExtra("tencent_account",tencent_account);
                startActivity(intent_live);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析签名
     */
    private void SignDispose(String result) {
        try {
            // optJSONObject returns null when data is missing, so the optString call that follows
            // depends on data being present.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject dataObject = jsonObject.optJSONObject("data");
            String sig = dataObject.optString("SigNature");       //签名

            // Loads the cached self info before the id and signature are overwritten.
            MySelfInfo.getInstance().getCache(getApplicationContext());
            // A new LoginHelper is created per signature reply and kept so onDestroy can release
            // it.
            mLoginHelper = new LoginHelper(this, this);
            // The IM id is the user's phone number with "ss" appended.
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone()+"ss");
            MySelfInfo.getInstance().setUserSig(sig);
            // IM login runs only when no user is logged in. Either way the chain continues with
            // loginSucc, directly or through the LoginHelper callback.
            if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                mLoginHelper.imLogin(infoEntity.getUserPhone()+"ss",sig);
            }else {
                loginSucc();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        // Every failed request closes the loading dialog.
        if (mDialog != null){
            mDialog.cancel();
        }
        // A failed cancel still removes the floating window and empties the pending push list, but
        // LiveActivity is not started.
        if (RequestCode.TALKORDER_DO_CACEL_ORDER == code) {
            MyWindowManager.removeSmallWindow(context);
            Constant.pushInfoEntityList.clear();        //执行完之后即清空
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Dispatches each reply by its RequestCode to the matching parser. Codes not listed are
        // ignored.
        if(code.equals(RequestCode.SOUCHAT_USER_MSG)){
            parseUserMsg (result);
        }else if(code.equals(RequestCode.IS_COULD_LUANCH)){
            parseLuanch (result);
        } else if (code.equals(RequestCode.TALKORDER_ACTION_FOLLOW)) {
            // Success of the follow request flips the local flag and both icons together. For
            // example, "0" becomes "1" with the hearted icons and the followed label.
            if(is_follow.equals("0")){
                is_follow = "1";
                soulive_mine_heart.setBackgroundResource(R.drawable.new_sl_heart_on);
                new_soulive_heart_iv.setBackgroundResource(R.drawable.new_live_hearted_icon);
                new_soulive_heart_tv.setText("已关注");
            }else {
                is_follow= "0";
                soulive_mine_heart.setBackgroundResource(R.drawable.new_sl_heart_off);
                new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_hearte_icon);
                new_soulive_heart_tv.setText("关注");
            }
        }else if(code.equals(RequestCode.CHAT_ORDER_SEND)){
            parseOrder (result);
        }else if(RequestCode.GET_SIGNATURE.equals(code)){
            SignDispose(result);
        }else if (RequestCode.TALKORDER_DO_CACEL_ORDER == code) {
                // After a successful cancel the floating window and pending pushes are cleared,
                // then the live screen starts with the order data parseOrder stored.
                MyWindowManager.removeSmallWindow(context);
                Constant.pushInfoEntityList.clear();

            Intent intent_live = new Intent(context, LiveActivity.class);
            MySelfInfo.getInstance().setIdStatus(1);
            MySelfInfo.getInstance().setMyRoomNum(house_id);
            // Here fans_id is the String field from the profile reply; parseOrder's direct path
            // uses the value from the order reply.
            MySelfInfo.getInstance().setFans_id(""+fans_id);
            MySelfInfo.getInstance().setAvatar(self_avatar);
            MySelfInfo.getInstance().setVideo_order(videOrder);
            MySelfInfo.getInstance().setNickName(self_nickname);
            MySelfInfo.getInstance().setLatitude(Double.parseDouble(guideEntity.GetRelLatitude()));
            MySelfInfo.getInstance().setLongitude(Double.parseDouble(guideEntity.GetRelLongitude()));

            CurLiveInfo.setRoomNum(house_id);
            CurLiveInfo.setHostID(house_uid);
            CurLiveInfo.setHostName(other_nickname);
            CurLiveInfo.setHostAvator(other_avatar);
            intent_live.putExtra("videOrder", videOrder);
            intent_live.putExtra("is_follow", is_follows);
            intent_live.putExtra("chat_default_cancle_time", chat_default_cancle_time);
            intent_live.putExtra("randMessagetList", randMessagetList);
            startActivity(intent_live);

        }else if(RequestCode.CHAT_USER_INFO_CODE == code){
            parseChatUserResult(result);
        }

    }

    private void parseChatUserResult(String resultCode){
        // Only rt equal to 1 opens the chat; any other value does nothing.
        try {
            JSONObject jsonObject = new JSONObject(resultCode);
            if(jsonObject.optInt("rt") == 1){
                JSONObject dataObject = jsonObject.optJSONObject("data");
                String fans_Id = dataObject.optString("fans_id");
                String chatUserSex = dataObject.optString("sex");
                String talkId = dataObject.optString("talk_id");
                // The nickname from the profile reply is stored in the OtherUserInfo singleton
                // before a one-to-one chat is opened with the peer's IM account.
                OtherUserInfo.getInstance().setNickname(name);
                ChatActivity.navToChat(context, tencent_account, name, fans_Id,chatUserSex,talkId, TIMConversationType.C2C);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置标签
     */
    private void initTagLayout(final TagFlowLayout tagLayout, String labels) {
        // Each comma-separated label becomes one tag view.
        final String[] strs = labels.split(",");
        TagAdapter tagAdapter = new TagAdapter<String>(strs) {
            @Override
            public View getView(FlowLayout fl, int position, String o) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_tv_item, tagLayout, false);
                tv.setText(o);
                tv.setTextColor(Color.parseColor("#ffffff"));
                // The cast assumes the tag_tv_item background is a GradientDrawable shape.
                GradientDrawable background = (GradientDrawable) tv.getBackground();        //获取Drawable
                // Colours cycle every three tags. Position 0 gives colorPos 1 (first colour),
                // position 1 gives 2 (second), position 2 gives 0 (third), and position 3 starts
                // again at 1.
                int colorPos = (position + 1) % 3;
                if (colorPos == 1) {
                    background.setColor(Color.parseColor("#FF8903"));
                } else if (colorPos == 2) {
                    background.setColor(Color.parseColor("#59B6D5"));
                } else if (colorPos == 0) {
                    background.setColor(Color.parseColor("#97BC0E"));
                }
                // Converts 5 dp to pixels for this device's density.
                background.setCornerRadius(DensityUtil.dip2px(NewSouLiveOtherUserActivity.this, 5));
                return tv;
            }
        };
                // 绑定适配器
        tagLayout.setAdapter(tagAdapter);
    }

    private void setText(final JSONArray array) {
        // An empty signature shows the empty-state view instead of the text.
        if(!TextUtils.isEmpty(autograph)){
            service_info_tv.setVisibility(View.VISIBLE);
            service_text_null_view.setVisibility(View.GONE);
            service_info_tv.setText(autograph);
        }else {
            service_info_tv.setVisibility(View.GONE);
            service_text_null_view.setVisibility(View.VISIBLE);
        }
        other_user_name.setText(name);
        // Each empty profile field shows the placeholder text in gray; a filled field shows the
        // value in dark text.
        if(TextUtils.isEmpty(industry_name)){
            user_info_job.setText("未填写");
            user_info_job.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
            user_info_job.setText(industry_name);
            user_info_job.setTextColor(Color.parseColor("#333333"));
        }

        if(TextUtils.isEmpty(home)){
            user_info_home_name.setText("未填写");
            user_info_home_name.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
            user_info_home_name.setText(home);
            user_info_home_name.setTextColor(Color.parseColor("#333333"));
        }

        if(TextUtils.isEmpty(ofen_address)){
            user_info_old_go.setText("未填写");
            user_info_old_go.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
            user_info_old_go.setText(ofen_address);
            user_info_old_go.setTextColor(Color.parseColor("#333333"));
        }

        if(TextUtils.isEmpty(autograph)){
            user_info_tag_text.setText("未填写");
            user_info_tag_text.setTextColor(Color.parseColor("#AAAAAA"));
        }else {
            user_info_tag_text.setText(autograph);
            user_info_tag_text.setTextColor(Color.parseColor("#333333"));
        }

        my_body_price_num.setText(default_paid_price);
        // For example, start "09:00" and end "18:00" produce that range inside the fixed sentence.
        my_price_time_tv.setText("时间："+single_start_time +"-"+single_end_time+"，快来视频约我");
        // Any value other than "0", including "1", shows the followed state.
        if(is_follow.equals("0")){
            soulive_mine_heart.setBackgroundResource(R.drawable.new_sl_heart_off);
            new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_hearte_icon);
            new_soulive_heart_tv.setText("关注");
        }else {
            soulive_mine_heart.setBackgroundResource(R.drawable.new_sl_heart_on);
            new_soulive_heart_iv.setBackgroundResource(R.drawable.new_live_hearted_icon);
            new_soulive_heart_tv.setText("已关注");
        }
        // Each of the three known statuses sets a button colour and the status name and registers
        // the click listener. Any other value leaves the buttons uncoloured and without a
        // listener.
        if(user_status.equals("0")){
            new_soulive_call_rl.setBackgroundColor(Color.parseColor("#999999"));
            new_soulive_video_rl.setBackgroundColor(Color.parseColor("#999999"));
            silly_ruili.setText(user_status_name);
            silly_ruili_service.setText(user_status_name);
            new_soulive_video_rl.setOnClickListener(this);
            new_soulive_call_rl.setOnClickListener(this);
        }else if (user_status.equals("1")){
            new_soulive_call_rl.setBackgroundColor(Color.parseColor("#F66C00"));
            new_soulive_call_rl.setOnClickListener(this);
            new_soulive_video_rl.setBackgroundColor(Color.parseColor("#F66C00"));
            new_soulive_video_rl.setOnClickListener(this);
            silly_ruili.setText(user_status_name);
            silly_ruili_service.setText(user_status_name);
        }else if(user_status.equals("2")){
            new_soulive_call_rl.setBackgroundColor(Color.parseColor("#FF333A"));
            new_soulive_video_rl.setBackgroundColor(Color.parseColor("#FF333A"));
            silly_ruili.setText(user_status_name);
            silly_ruili_service.setText(user_status_name);
            new_soulive_video_rl.setOnClickListener(this);
            new_soulive_call_rl.setOnClickListener(this);
        }

        chat_first_value_tv.setText(num_one);
        chat_second_value_tv.setText(num_two);
        chat_third_value_tv.setText(num_three);
        chat_first_company_tv.setText(company_one);
        chat_second_company_tv.setText(company_two);
        chat_third_company_tv.setText(company_three);
        // The full-width colon is added after each value label.
        chat_first_name_tv.setText(remark_one+"：");
        chat_second_name_tv.setText(remark_two+"：");
        chat_third_name_tv.setText(remark_three+"：");

    }




    private void requestCamearPermission(){
        // The camera permission is checked or requested first. Then, if no IM user is logged in,
        // the signature is fetched (LoginGetSign, then SignDispose, then login); otherwise
        // loginSucc sends the order at once.
        String[] permissions = {"android.permission.CAMERA"};
        if (PermissionsManager.getInstance().hasAllPermissions(context, permissions)) {
            if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                LoginGetSign();
            }else {
                loginSucc();
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                        LoginGetSign();
                    }else {
                        loginSucc();
                    }
                }

                @Override
                public void onDenied(String permission) {
                    // Denying the permission ends the call chain with a toast; no order is sent.
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The helper exists only if a signature reply was handled during this screen's life.
        if(mLoginHelper !=null){
            mLoginHelper.onDestory();
        }

        // Puts the scroll-driven alpha values back to 0, the same state initViews starts from.
        other_top_bg.getBackground().setAlpha( 0);
        other_back_image.getBackground().setAlpha(0);

        other_user_name.setAlpha(0);

        // Recursively removes the QuavaNor/compress folder on external storage when this screen is
        // destroyed.
        File Imagedir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/QuavaNor/compress/");
        deleteFile(Imagedir);
        // Also removes the MediaStore entry resolved from uri.
        deleteFile();
    }

    private void deleteFile(){
        // Resolves uri to a file path, deletes the matching row from the external images table,
        // then broadcasts a media scan of the same uri.
        String file = getRealFilePath(this, uri);
        ContentResolver resolver = getContentResolver();
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        resolver.delete(mImageUri, MediaStore.Images.Media.DATA + "=?", new String[] { String.valueOf(file) });

        Intent scannerIntent = new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE );
        scannerIntent.setData(uri);
        sendBroadcast(scannerIntent);
    }

    @Override
    public void loginSucc() {
        chatOrderSend();
    }

    /**
     * 充值消费余额
     * @param balance
     * @param minute
     */
    private void addGoodsPop(String balance,String minute) {
        // The popup is inflated anew on each call. Its two buttons are handled in onClick under
        // yue_cancle_btn and yue_picture_btn.
        layout_addDevice = getLayoutInflater().inflate(R.layout.dialog_yue_low, null);
        yue_cancle_btn = (Button) layout_addDevice.findViewById(R.id.yue_cancle_btn);
        yue_picture_btn = (Button) layout_addDevice.findViewById(R.id.yue_picture_btn);
        TextView dialog_content = (TextView)layout_addDevice.findViewById(R.id.yue_dialog_content);
        TextView dialog_time = (TextView)layout_addDevice.findViewById(R.id.yue_dialog_time);
        yue_cancle_btn.setOnClickListener(this);
        yue_picture_btn.setOnClickListener(this);
        // The balance is inserted into HTML so it can be shown in colour.
        dialog_content.setText(Html.fromHtml("您的当前余额为："+"<font color= '#FF333A'>"+balance+"</font>元"));
        dialog_time.setText("不够"+minute+"分钟聊天付费，请您及时充值");
        popupAddDevice = new PopupWindow(layout_addDevice, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A transparent background drawable is set so the outside-touch setting takes effect on
        // PopupWindow.
        ColorDrawable dw = new ColorDrawable(0);
        popupAddDevice.setBackgroundDrawable(dw);
        popupAddDevice.update();
        popupAddDevice.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupAddDevice.setTouchable(true);
        popupAddDevice.setOutsideTouchable(true);
        popupAddDevice.setFocusable(true);
        popupAddDevice.showAtLocation(pop_mainview, Gravity.CENTER, 0, 0);
        // The gray overlay is shown with the popup and hidden by the dismiss listener, whatever
        // closes the popup.
        yue_device_gray_view.setVisibility(View.VISIBLE);
        popupAddDevice .setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yue_device_gray_view.setVisibility(View.GONE);

            }
        });
        // A touch outside the popup dismisses it and consumes the event.
        popupAddDevice.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        popupAddDevice.dismiss();
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * 花费发送消费联系
     */
    private void jumpCallPop() {
        // Reuses the device-delete dialog layout, relabels its confirm button, and shows the
        // per-minute price. Confirming continues at requestCamearPermission through onClick's
        // picture_btn branch.
        layout_jumpCall = getLayoutInflater().inflate(R.layout.dialog_delete_device, null);
        cancle_btn = (Button) layout_jumpCall.findViewById(R.id.cancle_btn);
        picture_btn = (Button) layout_jumpCall.findViewById(R.id.picture_btn);
        dialog_content = (TextView)layout_jumpCall.findViewById(R.id.dialog_content);
        picture_btn.setText("发起视频");
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
        dialog_content.setText(Html.fromHtml("是否花费"+"<font color= '#FF333A'>"+default_paid_price+"</font>元/分钟向TA发起视频聊天？"));
        popupJumpCall = new PopupWindow(layout_jumpCall, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0);
        popupJumpCall.setBackgroundDrawable(dw);
        popupJumpCall.update();
        popupJumpCall.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupJumpCall.setTouchable(true);
        popupJumpCall.setOutsideTouchable(true);
        popupJumpCall.setFocusable(true);
        popupJumpCall.showAtLocation(pop_mainview, Gravity.CENTER, 0, 0);
        yue_device_gray_view.setVisibility(View.VISIBLE);
        popupJumpCall .setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                yue_device_gray_view.setVisibility(View.GONE);

            }
        });
        popupJumpCall.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE:
                        popupJumpCall.dismiss();
                        return true;
                }
                return false;
            }
        });
    }


    private void deleteFile (File file) {
        // Children are removed first because File.delete fails on a directory that still has
        // entries. A path that does not exist is left alone.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                this.deleteFile(files[i]);
            }
            file.delete();
        }else if ( file.exists() ){
            new File(file.getPath()).delete();
        }
    }

    public static String getRealFilePath(Context context, Uri uri) {
        // A null uri gives null. A uri with no scheme or with the file scheme gives its path. A
        // content uri is looked up through its DATA column. Any other scheme gives null.
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                // An empty cursor or a missing DATA column leaves the result null; the cursor is
                // closed in both cases.
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }


    private void initShotView() {
        // Binds the six hidden share cards and their service-mode variants. They are filled by
        // setShotView and captured by the share branch of onClick.
        screenshot_one_head = (ImageView) $(R.id.screenshot_one_head);
        screenshot_two_head = (ImageView) $(R.id.screenshot_two_head);
        screenshot_three_head = (ImageView) $(R.id.screenshot_three_head);
        screenshot_four_head = (ImageView) $(R.id.screenshot_four_head);
        screenshot_five_head = (ImageView) $(R.id.screenshot_five_head);
        screenshot_six_head = (ImageView) $(R.id.screenshot_six_head);
        screenshot_one_qrcode = (ImageView) $(R.id.screenshot_one_qrcode);
        screenshot_two_qrcode = (ImageView) $(R.id.screenshot_two_qrcode);
        screenshot_three_qrcode = (ImageView) $(R.id.screenshot_three_qrcode);
        screenshot_four_qrcode = (ImageView) $(R.id.screenshot_four_qrcode);
        screenshot_five_qrcode = (ImageView) $(R.id.screenshot_five_qrcode);
        screenshot_six_qrcode = (ImageView) $(R.id.screenshot_six_qrcode);

        screenshot_one_name = (TextView) $(R.id.screenshot_one_name);
        screenshot_two_name = (TextView) $(R.id.screenshot_two_name);
        screenshot_three_name = (TextView) $(R.id.screenshot_three_name);
        screenshot_four_name = (TextView) $(R.id.screenshot_four_name);
        screenshot_five_name = (TextView) $(R.id.screenshot_five_name);
        screenshot_six_name = (TextView) $(R.id.screenshot_six_name);

        screenshot_one_price = (TextView) $(R.id.screenshot_one_price);
        screenshot_two_price = (TextView) $(R.id.screenshot_two_price);
        screenshot_three_price = (TextView) $(R.id.screenshot_three_price);
        screenshot_four_price = (TextView) $(R.id.screenshot_four_price);
        screenshot_five_price = (TextView) $(R.id.screenshot_five_price);
        screenshot_six_price = (TextView) $(R.id.screenshot_six_price);

        screenshot_one_remark = (TextView) $(R.id.screenshot_one_remark);
        screenshot_two_remark = (TextView) $(R.id.screenshot_two_remark);
        screenshot_three_remark = (TextView) $(R.id.screenshot_three_remark);
        screenshot_four_remark = (TextView) $(R.id.screenshot_four_remark);
        screenshot_five_remark = (TextView) $(R.id.screenshot_five_remark);
        screenshot_six_remark = (TextView) $(R.id.screenshot_six_remark);

        screenshot_rl_one = (RelativeLayout) $(R.id.screenshot_rl_one);
        screenshot_rl_two = (RelativeLayout) $(R.id.screenshot_rl_two);
        screenshot_rl_three = (RelativeLayout) $(R.id.screenshot_rl_three);
        screenshot_rl_four = (RelativeLayout) $(R.id.screenshot_rl_four);
        screenshot_rl_five = (RelativeLayout) $(R.id.screenshot_rl_five);
        screenshot_rl_six = (RelativeLayout) $(R.id.screenshot_rl_six);
        screenshot_one_tc = (TextView) $(R.id.screenshot_one_tc);
        screenshot_two_tc = (TextView) $(R.id.screenshot_two_tc);
        screenshot_three_tc = (TextView) $(R.id.screenshot_three_tc);
        screenshot_four_tc = (TextView) $(R.id.screenshot_four_tc);
        screenshot_five_tc = (TextView) $(R.id.screenshot_five_tc);
        screenshot_six_tc = (TextView) $(R.id.screenshot_six_tc);

        screenshot_one_price_mark = (TextView) $(R.id.screenshot_one_price_mark);
        screenshot_one_mark = (TextView) $(R.id.screenshot_one_mark);
        screenshot_two_mark = (TextView) $(R.id.screenshot_two_mark);
        screenshot_three_mark = (TextView) $(R.id.screenshot_three_mark);
        screenshot_four_mark = (TextView) $(R.id.screenshot_four_mark);
        screenshot_five_mark = (TextView) $(R.id.screenshot_five_mark);
        screenshot_six_mark = (TextView) $(R.id.screenshot_six_mark);
        screenshot_four_remark_service = (TextView) $(R.id.screenshot_four_remark_service);
        share_qrcode_souchat_rl = (RelativeLayout) $(R.id.share_qrcode_souchat_rl);
        share_qrcode_service_rl = (RelativeLayout) $(R.id.share_qrcode_service_rl);
        screenshot_four_qrcode_service = (ImageView) $(R.id.screenshot_four_qrcode_service);
        screenshot_six_qrcode_service = (ImageView) $(R.id.screenshot_six_qrcode_service);
        screenshot_six_remark_service = (TextView) $(R.id.screenshot_six_remark_service);
        six_share_qrcode_souchat = (RelativeLayout)$(R.id.six_share_qrcode_souchat);
        six_share_qrcode_service = (RelativeLayout) $(R.id.six_share_qrcode_service);
    }

    private void setShotView(String biaoQian) {
        // All six cards are filled on every reply, whatever share_style holds, so whichever one is
        // captured is complete.
        imageLoader.displayImage(avatar, screenshot_one_head, options);
        imageLoader.displayImage(avatar, screenshot_two_head, options);
        imageLoader.displayImage(avatar, screenshot_three_head, options);
        imageLoader.displayImage(avatar, screenshot_four_head, options);
        imageLoader.displayImage(avatar, screenshot_five_head, options);
        imageLoader.displayImage(avatar, screenshot_six_head, options);
        imageLoader.displayImage(share_qrcode, screenshot_one_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_two_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_three_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_four_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_five_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_six_qrcode, options);
        imageLoader.displayImage(share_qrcode, screenshot_four_qrcode_service, options);
        imageLoader.displayImage(share_qrcode, screenshot_six_qrcode_service, options);

        screenshot_one_name.setText(name);
        screenshot_two_name.setText(name);
        screenshot_three_name.setText(name);
        screenshot_four_name.setText(name);
        screenshot_five_name.setText(name);
        screenshot_six_name.setText(name);
        // When the price is shown, card one gets the bare number and cards two to six append the
        // per-minute unit. When show_price is "0", the price marks are hidden and cards four and
        // six switch to their service remark and QR layouts.
        if(!show_price.equals("0")){
            screenshot_one_price.setText(default_paid_price);
            screenshot_two_price.setText(default_paid_price+"元/分钟");
            screenshot_three_price.setText(default_paid_price+"元/分钟");
            screenshot_four_price.setText(default_paid_price+"元/分钟");
            screenshot_five_price.setText(default_paid_price+"元/分钟");
            screenshot_six_price.setText(default_paid_price+"元/分钟");
        }else {
            screenshot_one_price_mark.setVisibility(View.GONE);
            screenshot_one_mark.setVisibility(View.GONE);
            screenshot_two_mark.setVisibility(View.GONE);
            screenshot_three_mark.setVisibility(View.GONE);
            screenshot_four_mark.setVisibility(View.GONE);
            screenshot_five_mark.setVisibility(View.GONE);
            screenshot_six_mark.setVisibility(View.GONE);
            screenshot_four_remark.setVisibility(View.GONE);
            screenshot_four_remark_service.setVisibility(View.VISIBLE);
            share_qrcode_souchat_rl.setVisibility(View.GONE);
            share_qrcode_service_rl.setVisibility(View.VISIBLE);
            screenshot_six_remark.setVisibility(View.GONE);
            screenshot_six_remark_service.setVisibility(View.VISIBLE);
            six_share_qrcode_souchat.setVisibility(View.GONE);
            six_share_qrcode_service.setVisibility(View.VISIBLE);
        }

        // The share text goes into both the normal and service remark views so either variant can
        // be shown.
        screenshot_one_remark.setText(share_word);
        screenshot_two_remark.setText(share_word);
        screenshot_three_remark.setText(share_word);
        screenshot_four_remark.setText(share_word);
        screenshot_five_remark.setText(share_word);
        screenshot_six_remark.setText(share_word);
        screenshot_four_remark_service.setText(share_word);
        screenshot_six_remark_service.setText(share_word);

        // The same tag summary, which may be "", is written to every card.
        screenshot_one_tc.setText(biaoQian);
        screenshot_two_tc.setText(biaoQian);
        screenshot_three_tc.setText(biaoQian);
        screenshot_four_tc.setText(biaoQian);
        screenshot_five_tc.setText(biaoQian);
        screenshot_six_tc.setText(biaoQian);
    }

    /**
     * 设置标签
     */
    private String parseTag(JSONArray array) {
        // At most the first three tags are joined with the enumeration comma and prefixed with a
        // label. For example, tags a, b, c, d give "a、b、c、", and the last mark is removed. A
        // JSONException keeps whatever was appended before it. No tags give "".
        StringBuffer stringBuffer = new StringBuffer();
        try {
            if (array.length() >= 3) {
                for (int i = 0; i < 3; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    stringBuffer.append(obj.optString("tag_name") + "、");
                }
            } else {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    stringBuffer.append(obj.optString("tag_name") + "、");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(stringBuffer)) {
            return "特长才艺："+stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
        }
        return "";
    }

    /**
     * 微信分享
     */
    private void wxShare(final Bitmap shareBitmap) {
        // The bitmap is captured at click time, and the share panel opens 2000 ms later. The
        // loading dialog from onClick is closed inside the delayed task.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //底部分享
                mWxshareUtils = new WxshareUtils(NewSouLiveOtherUserActivity.this, "", shareBitmap, "", "");
                // Style "3" and show("1", false) are passed unchanged; the empty title, text and
                // link arguments leave only the image to share.
                mWxshareUtils.setshareStyleType("3");
                mWxshareUtils.show("1",false);
                if(mDialog != null){
                    mDialog.cancel();
                }
            }
        }, 2000);
    }
}
