/*
 * Runs the four-tab chat home screen: a pager holding home, conversation, attention and mine
 * fragments, moved between pages by the bottom tabs through setChoice. It also drives the
 * online/offline toggle. The toggle posts the wanted state, reads back the server's state and
 * keeps it in both its own fields and the static HomeJsonResultUtils fields. When the response
 * asks for it, a share dialog appears, and a screenshot of the share card is then sent to WeChat.
 * On every resume it asks whether chat is open, re-broadcasts the latest intent locally after
 * clearing notifications, and loads the user's own profile into the TIM SDK. It also runs the
 * camera, gallery, crop and multi-select flows, whose results go to upload calls on the mine
 * fragment.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kevin.crop.UCrop;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.fragment.ConversationFragment;
import com.prirolix.sousoustore.fragment.newsoulive.fragment.NewSouLiveAttentionFragment;
import com.prirolix.sousoustore.fragment.newsoulive.fragment.NewSouLiveHomeFragment;
import com.prirolix.sousoustore.fragment.newsoulive.fragment.NewSouLiveMineFragment;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.FragAdapter;
import com.prirolix.sousoustore.fragment.soulive.activity.PhotoSelectActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.HomeMsgHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.SouChatUserHttp;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.util.BitmapCompress;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.ScreenshotUtilNew;
import com.prirolix.sousoustore.util.WxUtils;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/****
 * 主页面，fragment viewpager 底部导航栏
 */

public class NewSouLiveHomeActivity extends BaseNewSuperActivity {

    /**
     * Views of the hidden share card; handleResult fills them, and screenshotSharePic captures
     * soulive_share_rl as the image to share.
     */
    private RelativeLayout soulive_share_rl;
    private CircleImageView soulive_online_share_headpic;
    private TextView soulive_online_name;
    private TextView soulive_online_share_price;
    private ImageView soulive_online_share_qrcode;
    /**
     * Pager with the four fragments; pages change through setChoice, never by index elsewhere.
     */
    private CustomViewPager new_soulive_home_viewpager;
    private RelativeLayout tablebar_home_rl;
    private RelativeLayout tablebar_message_rl;
    private RelativeLayout tablebar_heart_rl;
    private RelativeLayout tablebar_mine_rl;
    private ImageView new_soulive_home_iv;
    private ImageView new_soulive_message_iv;
    /**
     * Online/offline toggle; setChoice shows it only on the home tab, and its image follows
     * is_online.
     */
    private ImageView new_soulive_online_iv;
    private ImageView new_soulive_heart_iv;
    private ImageView new_soulive_mine_iv;
    /**
     * Unread badge, driven only by setMsgUnread.
     */
    private TextView souchat_number_tv;
    /**
     * "1" is online and "0" is offline; any other value leaves the toggle image as it was.
     */
    private String is_online = "";
    /**
     * Only "1" lets the toggle and the mine tab work; empty or any other value opens
     * SouchatRegistActivity instead.
     */
    private String is_open = "";

    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private MessageReceiver mMessageReceiver;

    private NewSouLiveHomeFragment homeFragment;
    private ConversationFragment conversationFragment;
    private NewSouLiveAttentionFragment attentionFragment;
    private NewSouLiveMineFragment mineFragment;

    /**
     * Insertion order fixes the page indexes 0 to 3 that setChoice and onClick rely on.
     */
    private ArrayList<Fragment> fragmentList;
    private FragAdapter fragAdapter;

    /**
     * Last page reported by onPageSelected; onClick compares a tapped tab against it to tell a
     * switch from a re-tap.
     */
    private int mViewPagerPosition;

    /**
     * Static, so its value is shared by every instance; onKeyDown reads it to decide whether Back
     * returns to the home tab or finishes.
     */
    public static int status = 0;       //当前选中的底部标签
    /**
     * Request code for openCamare(1): the photo is uploaded as taken, with no crop.
     */
    static final int TAKE_PICTURE = 2;  //照相
    /**
     * A result with this code only makes the mine fragment reload the user details.
     */
    static final int NAME_EDIT = 3;         //修改昵称

    /**
     * Overlay with take-photo, album, rename and view-image actions; shown by setUpdateView and
     * hidden after any action or by Back.
     */
    private LinearLayout update_view;
    private Button update_take_pic, update_album_pic, update_name, update_cancle;
    /**
     * Overlay offering camera or multi-select; shown by setSelectView.
     */
    private LinearLayout select_view;
    private Button make_picture_pop, select_picture_pop, cancle_pop;
    private Button look_big_image;
    private TextView  sure_btn, cancel_btn;
    private TextView alertContent;

    /**
     * Created on first use in showShareDialog and reused after that.
     */
    private Dialog shareDialog;
    /**
     * Static camera file name, kept across recreation through onSaveInstanceState so the capture
     * result can rebuild the file path.
     */
    private static String fileName;
    /**
     * Camera capture that goes on to crop, as opposed to TAKE_PICTURE, which uploads directly.
     */
    private static final int CAMERACADE = 10;
    /**
     * Gallery pick that goes on to crop.
     */
    private static final int PHOTOCADE = 11;
    /**
     * Evaluated once when the class loads; the directory is created lazily before each capture or
     * crop.
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    /**
     * File the camera writes to, or the file picked from the gallery.
     */
    private File mCurrentPhotoFile;// 照相机拍照得到的图片

    public static boolean firstAvatar = false;
    /**
     * Decoded path of the last cropped image, uploaded with flag "1".
     */
    String cropPath;
    /**
     * Crop output target, set anew on each startCropActivity call.
     */
    private Uri mDestinationUri;
    private File mCacheFile;


    @Override

    protected void processLogic() {

    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_soulive_home;
    }

    /**
     * Binds the views and builds the pager, then copies the cached is_open/is_online values so the
     * toggle and the mine tab gate work before the first IS_OPEN_TALK response arrives.
     */
    @Override
    protected void initView() {
        // 分享图片
        soulive_share_rl = (RelativeLayout)$(R.id.soulive_share_rl);
        soulive_online_share_headpic = (CircleImageView)$(R.id.soulive_online_share_headpic);
        soulive_online_name = (TextView) $(R.id.soulive_online_name);
        soulive_online_share_price = (TextView) $(R.id.soulive_online_share_price);
        soulive_online_share_qrcode = (ImageView) $(R.id.soulive_online_share_qrcode);

        // fragment viewPager
        new_soulive_home_viewpager = (CustomViewPager) $(R.id.new_soulive_home_viewpager);
        // 底部按钮
        tablebar_home_rl = (RelativeLayout) $(R.id.tablebar_home_rl);
        souchat_number_tv = (TextView)$(R.id.souchat_number_tv);
        tablebar_message_rl = (RelativeLayout) $(R.id.tablebar_message_rl);
        tablebar_heart_rl = (RelativeLayout) $(R.id.tablebar_heart_rl);
        tablebar_mine_rl = (RelativeLayout) $(R.id.tablebar_mine_rl);
        new_soulive_home_iv = (ImageView) $(R.id.new_soulive_home_iv);
        new_soulive_message_iv = (ImageView) $(R.id.new_soulive_message_iv);
        new_soulive_online_iv = (ImageView) $(R.id.new_soulive_online_iv);
        new_soulive_heart_iv = (ImageView) $(R.id.new_soulive_heart_iv);
        new_soulive_mine_iv = (ImageView) $(R.id.new_soulive_mine_iv);

        update_view = (LinearLayout) $(R.id.update_view);
        update_take_pic = (Button) $(R.id.update_take_pic);
        update_album_pic = (Button) $(R.id.update_album_pic);
        update_name = (Button) $(R.id.update_name);
        update_cancle = (Button) $(R.id.update_cancle);
        select_view = (LinearLayout) $(R.id.select_view);
        make_picture_pop = (Button) $(R.id.make_picture_pop);
        select_picture_pop = (Button) $(R.id.select_picture_pop);
        cancle_pop = (Button) $(R.id.cancle_pop);
        look_big_image = (Button) $(R.id.look_big_image);


        // Must run after the pager is bound, because it sets the adapter on
        // new_soulive_home_viewpager.
        initViewPager();

        // Seeds from the static cache; onResume later refreshes it through requestIsOpenTalk.
        is_open = HomeJsonResultUtils.is_open;
        is_online = HomeJsonResultUtils.is_online;

    }

    /**
     * 个人信息
     * */
    private void setFaceUrl(String faceUrl) {
        // Pushes the avatar URL to the TIM profile; success and failure are only logged.
        TIMFriendshipManager.getInstance().setFaceUrl(faceUrl, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                Log.e("X3", "setFaceUrl failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                Log.e("X3", "setFaceUrl succ");
            }
        });
    }

    @Override
    protected void initListener() {
        // Every view here reports to this activity's onClick; the share dialog's buttons are wired
        // separately in showShareDialog.
        update_view.setOnClickListener(this);
        tablebar_home_rl.setOnClickListener(this);
        tablebar_message_rl.setOnClickListener(this);
        new_soulive_online_iv.setOnClickListener(this);
        tablebar_heart_rl.setOnClickListener(this);
        tablebar_mine_rl.setOnClickListener(this);

        update_take_pic.setOnClickListener(this);
        update_album_pic.setOnClickListener(this);
        update_name.setOnClickListener(this);
        update_cancle.setOnClickListener(this);
        select_view.setOnClickListener(this);
        make_picture_pop.setOnClickListener(this);
        select_picture_pop.setOnClickListener(this);
        cancle_pop.setOnClickListener(this);
        look_big_image.setOnClickListener(this);

        // Only onPageSelected matters here; setCurrentItem in setChoice also fires it when the
        // page changes, so mViewPagerPosition follows both taps and programmatic moves.
        new_soulive_home_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    protected void initData() {
        registerMessageReceiver();
    }

    /**
     * 注册推送
     * */
    public void registerMessageReceiver() {

        // The filter has priority 1000 and a single action, the same one that MessageReceiver
        // checks again in onReceive.
        mMessageReceiver = new NewSouLiveHomeActivity.MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver, filter);
    }

    /**
     * 解除注册
     * */
    public void unregisterIt() {
        // Guards against unregistering when registerMessageReceiver never ran.
        if (mMessageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                    mMessageReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the receiver stays live until the activity's teardown has
        // started.
        unregisterIt();
    }

    /**
     * Reacts to a push whose push_data has type "3" and operate_type "5": it forces the local
     * state offline, writes that to the shared cache, swaps the toggle icon and shows alert_msg
     * when it is non-empty. For example, extras {"push_data":{"type":"3","operate_type":"5"}} only
     * flips the icon to offline, with no toast.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if ("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String extras = intent.getStringExtra("extras");
                    // Intents without extras, such as a plain launch intent passed on by
                    // disposePushData, are ignored here.
                    if (!TextUtils.isEmpty(extras)){
                        JSONObject jsonObject = new JSONObject(extras);
                        JSONObject push_data = jsonObject.optJSONObject("push_data");
                        // optString gives "" for a missing key, so a partial payload just fails
                        // the match; a missing push_data object throws instead, and the catch
                        // below drops it.
                        String type = push_data.optString("type");
                        String operate_type = push_data.optString("operate_type");
                        if("3".equals(type) && "5".equals(operate_type)){
                            String alert_msg = push_data.optString("alert_msg");
                            is_online = "0";
                            HomeJsonResultUtils.is_online = is_online;
                            new_soulive_online_iv.setImageResource(R.drawable.new_soulive_offline_icon);
                            if(!TextUtils.isEmpty(alert_msg))
                                cToast.toastCenterShow(context, alert_msg,3500);
                        }
                    }
                }
            } catch (Exception e){
            }
        }
    }

    /**
     * 清除通知并转发推送数据
     */
    private void disposePushData() {

        // onNewIntent calls setIntent, so this is the latest intent delivered to the activity.
        // Its data is rebroadcast on every resume and on each switch to the message tab.
        Intent intent = getIntent();
        if (intent != null) {

            // Cancels every notification this app has posted before forwarding the intent.
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();

            // The whole intent is re-sent unchanged, so MessageReceiver sees the same action and
            // extras a push delivered.
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would keep returning the launch intent, and disposePushData
        // would never see a newer push.
        setIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static camera file name, which a process restart would otherwise lose.
        outState.putString("fileName", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores only when the static value is gone; in the same process it still holds the name
        // from the last openCamare call.
        if (fileName == null) {
            fileName = savedInstanceState.getString("fileName");
        }
    }

    /**
     * 每次进入页面请求的内容
     * */
    private void requestIsOpenTalk() {

        String url = "https://www.api.example/Souchat/ChatUser/is_open_chat";
        // The reply arrives in handleResult under RequestCode.IS_OPEN_TALK.
        IsOpenTalkHttp jsonHttp =new IsOpenTalkHttp(url, this, RequestCode.IS_OPEN_TALK, context);
        jsonHttp.post();
    }

    @Override
    protected void onResume() {
        // Every resume refreshes the chat-open status, forwards any pending push and reloads the
        // user's own profile, in that order.
        super.onResume();
        requestIsOpenTalk();
        disposePushData();
        this.getUserDetail();
    }

    /**
     * 获取个人信息
     * */
    public void getUserDetail(){

        String url = "https://www.api.example/Souchat/ChatUser/get_user_info";
        SouChatUserHttp jsonHttp =new SouChatUserHttp(url, this, RequestCode.SOUCHAT_USER_MSG, context);

        jsonHttp.setTalk_id("0");       // 获取自己信息talk_id传0
        // Uses GetLongitude/GetLatitude, whereas requestVideoLine sends the GetRel variants.
        jsonHttp.setLongitude(guideEntity.GetLongitude());
        jsonHttp.setLatitude(guideEntity.GetLatitude());
        jsonHttp.post();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tablebar_home_rl:

                // Tapping home while already on it scrolls the home list to the top instead of
                // switching.
                if(mViewPagerPosition!=0){
                    setChoice(0);
                }
                else
                    homeFragment.HomeFragmentScrollToTop();
                break;
            case R.id.tablebar_message_rl:

                if(mViewPagerPosition!=1){
                    setChoice(1);
                    // After switching, re-reads the cached status and refreshes the toggle icon,
                    // even though setChoice(1) hides it.
                    is_open = HomeJsonResultUtils.is_open;
                    is_online = HomeJsonResultUtils.is_online;
                    if(TextUtils.equals(is_online, "1")){
                        new_soulive_online_iv.setImageResource(R.drawable.new_soulive_online_icon);
                    } else if(TextUtils.equals(is_online, "0")){
                        new_soulive_online_iv.setImageResource(R.drawable.new_soulive_offline_icon);
                    }
                    // Forwards the current intent again, so a push that opened the app is
                    // delivered once more when the message tab is picked.
                    disposePushData();
                }
                break;
                case R.id.tablebar_heart_rl:
                    if(mViewPagerPosition!=2){
                        setChoice(2);
                    }
                    break;
                case R.id.tablebar_mine_rl:
                    if(mViewPagerPosition!=3){
                        setChoice(3);
                    }
                    break;

                // 首页在线
            case R.id.new_soulive_online_iv:
                // Debounced; rapid taps are dropped.
                if (!DensityUtil.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(is_open)) {
                        // Requests the opposite of the current state: is_online "0" sends "1" and
                        // "1" sends "0"; any other value sends nothing.
                        if (is_open.equals("1")) {
                            if (TextUtils.equals(is_online, "0")) {
                                requestVideoLine("1");
                            } else if (TextUtils.equals(is_online, "1")) {
                                requestVideoLine("0");
                            }
                        } else {
                            startActivity(new Intent(NewSouLiveHomeActivity.this, SouchatRegistActivity.class));
                        }
                    } else {
                        startActivity(new Intent(NewSouLiveHomeActivity.this, SouchatRegistActivity.class));
                    }
                }
                break;

            // Buttons inflated in showShareDialog; they reach this method because showShareDialog
            // sets this activity as their listener.
            case R.id.cancle_btn:
                if (shareDialog != null)
                    shareDialog.dismiss();
                break;
            case R.id.sure_btn:         // 分享图片
                if (!DensityUtil.isFastDoubleClick()) {
                    // Captures the share card, not the dialog, then closes the dialog.
                    screenshotSharePic();
                    if (shareDialog != null)
                        shareDialog.dismiss();
                }
                break;
            case R.id.update_view:
                update_view.setVisibility(View.GONE);
                break;
            case R.id.update_take_pic:
                // Type 0 routes the result through CAMERACADE, then crop, then uploadPic with "1".
                openCamare(0);
                update_view.setVisibility(View.GONE);
                break;
            case R.id.update_album_pic:
                // The result returns as PHOTOCADE and is cropped before upload.
                openPhoto();
                update_view.setVisibility(View.GONE);
                break;
            case R.id.update_name:
                // Rename is handled by the mine fragment; this only hides the overlay.
                mineFragment.editName();
                update_view.setVisibility(View.GONE);
                break;
            case R.id.update_cancle:
                update_view.setVisibility(View.GONE);

                break;
            case R.id.select_view:
                select_view.setVisibility(View.GONE);
                break;
            case R.id.make_picture_pop:
                // Type 1 routes the result through TAKE_PICTURE, which uploads with "0" and no
                // crop.
                openCamare(1);
                select_view.setVisibility(View.GONE);
                break;
            case R.id.select_picture_pop:
                // Passes 9 as IMAGE_NUM; the result comes back with request code 0 and is handled
                // as an image or a video.
                Intent i = new Intent(NewSouLiveHomeActivity.this, PhotoSelectActivity.class);
                i.putExtra(PhotoSelectActivity.IMAGE_NUM, 9);
                startActivityForResult(i, 0);
                select_view.setVisibility(View.GONE);
                break;
            case R.id.cancle_pop:
                select_view.setVisibility(View.GONE);
                break;
            case R.id.look_big_image:
                // The mine fragment shows the image itself; this activity only closes the overlay.
                mineFragment.lookImage();
                update_view.setVisibility(View.GONE);
                break;
                default:
                    break;
        }
    }

    /**
     * 请求上下线
     *
     * @param is_online 目标在线状态
     * */
    private void requestVideoLine(String is_online) {

        // The parameter is the target state, not the current one; the reply is handled in
        // handleResult under VIDEO_ONLINE_CODE.
        String url = "https://www.api.example/Souchat/ChatUser/action_online";
        HomeMsgHttp jsonHttp = new HomeMsgHttp(url, this, RequestCode.VIDEO_ONLINE_CODE, context);
        jsonHttp.setIs_online(is_online);
        //位置
        jsonHttp.setLatitude(guideEntity.GetRelLatitude());
        jsonHttp.setLongitude(guideEntity.GetRelLongitude());
        jsonHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // Only a toggle failure whose result string equals "1002" opens the registration screen;
        // any other failure is ignored.
        if (RequestCode.VIDEO_ONLINE_CODE == code) {
            if (result.equals("1002")) {
                startActivity(new Intent(context, SouchatRegistActivity.class));
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.VIDEO_ONLINE_CODE == code){
            try {
                JSONObject object = new JSONObject(result);
                // Only rt == 1 is processed; any other value leaves state and icon as they were.
                if(object.optInt("rt") == 1){
                    JSONObject data = object.optJSONObject("data");
                    // The server's reply, not the requested value, becomes the local and cached
                    // state.
                    is_online = data.optString("is_online");
                    HomeJsonResultUtils.is_online = is_online;
                    if(TextUtils.equals(is_online, "1")){
                        new_soulive_online_iv.setImageResource(R.drawable.new_soulive_online_icon);
                    } else if(TextUtils.equals(is_online, "0")){
                        new_soulive_online_iv.setImageResource(R.drawable.new_soulive_offline_icon);
                    }
                    String show_share_btn = data.optString("show_share_btn");
                    String msg = data.optString("message");
                    // With "1" the share card is filled and the dialog opens; otherwise the
                    // message is only toasted. In both cases each literal backslash-n pair becomes
                    // a real line break, so "a\\nb" shows on two lines.
                    if(TextUtils.equals(show_share_btn, "1")){
                        String avatar = data.optString("avatar");
                        imageLoader.displayImage(avatar, soulive_online_share_headpic, options);
                        String name = data.optString("name");
                        soulive_online_name.setText(name);
                        String usPrice = data.optString("price");
                        // Price text is the raw string plus a per-minute suffix; "3" shows as
                        // 3元/分钟.
                        soulive_online_share_price.setText(usPrice+"元/分钟");
                        String share_qrcode = data.optString("share_qrcode");
                        imageLoader.displayImage(share_qrcode, soulive_online_share_qrcode, options);
                        showShareDialog(msg.replace("\\n", "\n"));
                    } else {
                        cToast.toastCenterShow(context, msg.replace("\\n", "\n"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (RequestCode.IS_OPEN_TALK.equals(code)) {
            // The parser updates the static HomeJsonResultUtils fields, which are then copied to
            // guideEntity and to this activity's fields.
            HomeJsonResultUtils.parserIsOpenTalk(infoEntity, result);
            guideEntity.setIsOpenSouChat(HomeJsonResultUtils.is_open);
            is_open = HomeJsonResultUtils.is_open;
            is_online = HomeJsonResultUtils.is_online;
            if(TextUtils.equals(is_online, "1")){
                new_soulive_online_iv.setImageResource(R.drawable.new_soulive_online_icon);
            } else if(TextUtils.equals(is_online, "0")){
                new_soulive_online_iv.setImageResource(R.drawable.new_soulive_offline_icon);
            }
        }else if(code.equals(RequestCode.SOUCHAT_USER_MSG)){
        /**
         * 获取聊天个人信息
         *
         * */
        parseUserMsg(result);
        }
    }

    /**
     * 解析聊天个人信息
     * */
    private void parseUserMsg(String result){

        // getJSONObject throws when data is missing, so nothing is stored and TIM is not updated.
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            String avatar = data.optString("avatar");             //头像
            String name = data.optString("name");               //用户姓名
            // Stores the profile locally first, then pushes the avatar and nickname to TIM as two
            // separate asynchronous calls.
            MySelfInfo.getInstance().setAvatar(avatar);
            MySelfInfo.getInstance().setNickName(name);
            setFaceUrl(avatar);
            setNickName(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置自己的昵称
     * */
    private void setNickName(String name) {
        // Failures are only logged; on success nothing happens.
        TIMFriendshipManager.getInstance().setNickName(name, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误表
                Log.e("X3", "setNickName failed: " + code + " desc");
            }

            @Override
            public void onSuccess() {
            }
        });
    }


    /**
     * 点击在线收到的分享图片的dialog
     *
     * @param message
     */
    public void showShareDialog(String message) {
        // The dialog object is reused, but the layout is inflated again on each call, so the
        // button fields always point to the current view.
        if (shareDialog == null)
            shareDialog = new Dialog(context, R.style.dialog);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.no_dredge_dialog, null);
        shareDialog.setContentView(view);
        shareDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = shareDialog.getWindow().getAttributes();
        int width = DensityUtil.getScreenWidth(context);
        // The dialog is 80% of the screen width; a 1080 px screen gives 864.
        params.width = (int) (width * 0.8);
        params.dimAmount = 0.5f;
        shareDialog.show();
        sure_btn = (TextView) view.findViewById(R.id.sure_btn);
        sure_btn.setText("去分享");
        cancel_btn = (TextView) view.findViewById(R.id.cancle_btn);
        cancel_btn.setText("暂不分享");
        alertContent = (TextView) view.findViewById(R.id.alert_content);
        LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams)alertContent.getLayoutParams();
        // Margins are given in dp and converted, so the spacing matches across screen densities.
        textParams.bottomMargin = DensityUtil.dip2px(context,11);
        textParams.topMargin = DensityUtil.dip2px(context,20);
        alertContent.setLayoutParams(textParams);
        alertContent.setTextSize(15);
        alertContent.setText(message);

        // Both buttons are handled in onClick under sure_btn and cancle_btn.
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    /**
     * 设置viewpager
     */
    private void initViewPager() {
        fragmentList = new ArrayList<>();
        homeFragment = new NewSouLiveHomeFragment();
        conversationFragment = new ConversationFragment();
        attentionFragment = new NewSouLiveAttentionFragment();
        mineFragment = new NewSouLiveMineFragment();

        fragmentList.add(homeFragment);
        fragmentList.add(conversationFragment);
        fragmentList.add(attentionFragment);
        fragmentList.add(mineFragment);


        // The adapter takes the fragment list in order, so page 3 is always mineFragment, which
        // many handlers call directly.
        fragAdapter = new FragAdapter(getSupportFragmentManager(), fragmentList);
        new_soulive_home_viewpager.setAdapter(fragAdapter);
        new_soulive_home_viewpager.setCurrentItem(0);
        new_soulive_home_viewpager.setScanScroll(false);
        // Four pages with a limit of 4 keep every fragment alive, so fields such as mineFragment
        // and attentionFragment stay usable from any tab.
        new_soulive_home_viewpager.setOffscreenPageLimit(4);
    }

    /**
     * Selects a tab: sets status, moves the pager, lights one tab icon and shows the online toggle
     * only on home. Indexes outside 0 to 3 do nothing.
     */
    public void setChoice(int index) {
        switch (index) {
            case 0:
                status = 0;
                new_soulive_home_viewpager.setCurrentItem(0);

                new_soulive_home_iv.setBackgroundResource(R.drawable.new_soulive_home_icon_on);
                new_soulive_message_iv.setBackgroundResource(R.drawable.new_soulive_message_off);
                new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_heart_off);
                new_soulive_mine_iv.setBackgroundResource(R.drawable.new_soulive_mine_off);

                new_soulive_online_iv.setVisibility(View.VISIBLE);
                break;
            case 1:
                status = 1;
                new_soulive_home_viewpager.setCurrentItem(1);

                new_soulive_home_iv.setBackgroundResource(R.drawable.new_soulive_home_icon_off);
                new_soulive_message_iv.setBackgroundResource(R.drawable.new_soulive_message_on);
                new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_heart_off);
                new_soulive_mine_iv.setBackgroundResource(R.drawable.new_soulive_mine_off);

                new_soulive_online_iv.setVisibility(View.GONE);
                break;
            case 2:
                status = 2;
                new_soulive_home_viewpager.setCurrentItem(2);

                new_soulive_home_iv.setBackgroundResource(R.drawable.new_soulive_home_icon_off);
                new_soulive_message_iv.setBackgroundResource(R.drawable.new_soulive_message_off);
                new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_heart_on);
                new_soulive_mine_iv.setBackgroundResource(R.drawable.new_soulive_mine_off);

                new_soulive_online_iv.setVisibility(View.GONE);
                break;
            case 3:
                status = 3;
                // The mine tab needs is_open "1"; otherwise status returns to 0 and registration
                // opens, leaving the page and icons unchanged.
                if (!TextUtils.isEmpty(is_open)) {
                    if (is_open.equals("1")) {
                        new_soulive_home_viewpager.setCurrentItem(3);

                        new_soulive_home_iv.setBackgroundResource(R.drawable.new_soulive_home_icon_off);
                        new_soulive_message_iv.setBackgroundResource(R.drawable.new_soulive_message_off);
                        new_soulive_heart_iv.setBackgroundResource(R.drawable.new_soulive_heart_off);
                        new_soulive_mine_iv.setBackgroundResource(R.drawable.new_soulive_mine_on);
                        new_soulive_online_iv.setVisibility(View.GONE);
                    } else {
                        status = 0;
                        startActivity(new Intent(NewSouLiveHomeActivity.this, SouchatRegistActivity.class));
                    }
                } else {
                    status = 0;
                    startActivity(new Intent(NewSouLiveHomeActivity.this, SouchatRegistActivity.class));
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes, in this order of priority: the mine fragment's share popup, the select
        // overlay, the update overlay, then a non-home tab by going to home; only on home does it
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mineFragment.mWxshareUtils != null && mineFragment.mWxshareUtils.mPopupWindow.isShowing()) {
                mineFragment.mWxshareUtils.mPopupWindow.dismiss();
                return true;
            } else if (select_view.getVisibility() == View.VISIBLE) {
                select_view.setVisibility(View.GONE);
                return true;
            } else if (update_view.getVisibility() == View.VISIBLE) {
                update_view.setVisibility(View.GONE);
                return true;
            } else if (status != 0) {
                status = 0;
                setChoice(status);
                // Returns false after switching tabs, so super.onKeyDown is not called for this
                // press.
                return false;
            } else {
                // Finishes, then still falls through to super.onKeyDown below.
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result ends handling for every request code, crop included.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case CAMERACADE:
                // Rebuilds the capture file from the static name when the field was lost, for
                // example after recreation.
                if (fileName != null && (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists())) {
                    mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
                }
                if (mCurrentPhotoFile != null && mCurrentPhotoFile.exists()) {
                    startCropActivity(Uri.fromFile(mCurrentPhotoFile));
                }
                break;
            case PHOTOCADE:
                if (data != null) {
                    // FileUtils.getPath turns the picked content URI into a file path; a null path
                    // skips the crop.
                    String path = FileUtils.getPath(this, data.getData());
                    if (path != null)
                        mCurrentPhotoFile = new File(path);

                    if (path != null)
                        startCropActivity(Uri.fromFile(mCurrentPhotoFile));

                }
                break;
            case 0: // PhotoSelectActivity 返回的图片或视频
                if (data != null) {
                    String path = data.getStringExtra("url");
                    // Tag "image" is compressed and uploaded; any other tag is treated as a video,
                    // and its MINI_KIND thumbnail is saved and uploaded along with the video path.
                    if (data.getStringExtra("tag").equals("image")) {
                        if ((new File(path)).exists()) {
                            String filePath = compressPicture(path);
                            mineFragment.uploadPic("0", filePath);
                        }
                    } else {
                        Bitmap bmp = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                        if (bmp != null) {
                            String filePath = saveBitmap(bmp);
                            mineFragment.uploadVideo(filePath, path);
                        }
                    }
                }
                break;
            case TAKE_PICTURE: // 照相返回的图片
                // Same rebuild as the CAMERACADE case, but it relies on the static fileName.
                if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                    mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
                }
                if (mCurrentPhotoFile.exists()) {
                    mineFragment.uploadPic("0", mCurrentPhotoFile.getAbsolutePath());
                }
                break;
            case NAME_EDIT:
                mineFragment.getUserDetail();
                break;
            case 5:
                // Only resultCode 2 carries a follow change; position defaults to 0, and the list
                // is refreshed only while the attention fragment is visible.
                if (resultCode == 2 && data != null) {
                    int position = data.getIntExtra("mPosition", 0);
                    String isfollow = data.getStringExtra("is_follow");
                    if (attentionFragment != null && attentionFragment.isVisible()) {
                        attentionFragment.refreshAdapter(isfollow, position);
                    }
                }

                break;
            case UCrop.REQUEST_CROP: // 剪裁返回
                final Uri uri = UCrop.getOutput(data);
                if (uri != null) {
                    // The encoded path is decoded so that escaped characters become a real file
                    // path.
                    cropPath = Uri.decode(uri.getEncodedPath());
                    if (!TextUtils.isEmpty(cropPath)) {// 将剪裁后的图片
                        mineFragment.uploadPic("1", cropPath);
                    }
                }

                break;

            default:
                break;
        }

    }

    /***
     * 打开剪裁界面
     *
     * @param uri
     */
    public void startCropActivity(Uri uri) {

        // Shadows the static fileName; each crop gets a fresh timestamp name, so the camera file
        // name stays intact.
        String fileName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
        }
        mCacheFile = new File(PHOTO_DIR, fileName);
        mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));

        // Square crop, capped at 480 by 480 pixels and shown in CropActivity; the output comes
        // back under UCrop.REQUEST_CROP.
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(480, 480)
                .withTargetActivity(CropActivity.class)
                .start(this);
    }


    /**
     * Type 0 leads to crop via CAMERACADE; any other value uploads directly via TAKE_PICTURE.
     */
    private void openCamare(int type) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
            }
            // The static name is set before launch, so onSaveInstanceState can save it while the
            // camera app is in front.
            fileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(mCurrentPhotoFile));// 指定照片的保存路径
            }
            if (type == 0) {
                startActivityForResult(intent, CAMERACADE);
            } else {
                startActivityForResult(intent, TAKE_PICTURE);
            }
        } else {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
        }
    }

    private void openPhoto() {
        // Picks one image from external media; the result returns as PHOTOCADE.
        Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pictureIntent, PHOTOCADE);
    }

    public void setUpdateView() {
        update_view.setVisibility(View.VISIBLE);
    }

    public void setSelectView() {
        select_view.setVisibility(View.VISIBLE);
    }


    private String compressPicture(String picPath) {
        // Downscales with the bounds 500 and 700 via BitmapCompress, then writes the result with
        // saveBitmap.
        Bitmap bitmap = BitmapCompress.getUserPhotoBitmap(picPath, 500, 700);
        String path = saveBitmap(bitmap);
        return path;
    }

    /**
     * Writes the bitmap to the compress directory under a timestamp name and returns that path; a
     * write failure is only printed, and the path is still returned.
     */
    public String saveBitmap(Bitmap bitmap) {
        String path = setStorePath();
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File file = new File(path, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getPath();
    }

    /**
     * 设置生成图片的保存路径
     */
    private String setStorePath() {
        String dir = null;
        // Uses external storage when it is mounted, otherwise the data directory, with the same
        // subfolder in both cases.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/QuavaNor/compress/";
        } else {
            dir = Environment.getDataDirectory().getAbsolutePath() + "/QuavaNor/compress/";
        }
        return dir;
    }


    /**
     * 显示未读消息
     *
     * @param num
     */
    public void setMsgUnread(String num) {

        // Only the exact string "0" hides the badge; any other string, empty included, is shown as
        // given, for example "5".
        if (!TextUtils.equals("0", num)) {
            souchat_number_tv.setVisibility(View.VISIBLE);
            souchat_number_tv.setText(num + "");
        } else {
            souchat_number_tv.setVisibility(View.GONE);
            souchat_number_tv.setText("");
        }
    }

    /******************************************************
     *截图分享到微信
     * **/
    private void screenshotSharePic() {

        // Needs WeChat installed; otherwise only a toast is shown.
        if (WxUtils.isWXAppInstalledAndSupported(context)) {

            mDialog.show();
            // The card is captured at once; the share popup is built 2000 ms later, while mDialog
            // stays shown, and mDialog is cancelled after that.
            final Bitmap bitmap = ScreenshotUtilNew.getBitmapByRl(this, soulive_share_rl, true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    WxshareUtils mWxShareUtils = new WxshareUtils(NewSouLiveHomeActivity.this, "", bitmap, "", "");
                    // Sets share style "3" and passes "1" and false to show.
                    mWxShareUtils.setshareStyleType("3");
                    mWxShareUtils.show("1",false);
                    if(mDialog != null){
                        mDialog.cancel();
                    }
                }
            }, 2000);
        } else {
            Toast.makeText(NewSouLiveHomeActivity.this, "您还未安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
