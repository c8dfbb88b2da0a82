/*
 * Runs a phone-number login screen. The user types an 11-character mobile number, gets a
 * 4-character code by text (sometimes after an image code) or by voice, and sends both to
 * LoginPresenterImpl. Replies come back through the LoginNewView callbacks in this order: click,
 * then showImageCode or showVerificationCodeSucess, then showLoginSucess, getLoginSign,
 * showLoginSign and finally the private startActivity router. On success the login data is copied
 * into the shared infoEntity, guideEntity and mModulInfoEntity objects and the IM session is
 * opened if none exists. The screen then routes on using the "login_from", "intentTag" and "type"
 * extras and finishes. The params map and code_type are shared across these steps, so later
 * requests reuse what earlier clicks set.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.PushUtil;
import com.prirolix.sousoustore.fragment.publicclass.mvp.model.LoginModel;
import com.prirolix.sousoustore.fragment.publicclass.mvp.presenter.impl.LoginPresenterImpl;
import com.prirolix.sousoustore.fragment.publicclass.mvp.viewfeatuers.LoginNewView;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.StoreListActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ConsignmentOrderPlacingActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.MineWalletActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.LocationUtils;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.CloseAllUtils;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.KeyboardUtil;
import com.prirolix.sousoustore.util.VideoFile;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.LifePayCostHomeActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;
import com.norraren.httpmodule.utils.UUidIphoneParameter;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseNewSuperActivity implements LoginNewView{
    /**
     * Holds the code typed into the code field, read when the login button is pressed;
     * phonePermissions strips spaces from it before a type-2 dispatch.
     */
    private String code = "";
    //搜一搜
    private boolean is_Search=false;
    /**
     * Routing inputs read from the launching Intent by getIntentData; each stays null when its
     * extra is absent.
     */
    private String label,article_word,service_url,type,isForceExit,title;
    /**
     * mPopupWindow is the "code sent" notice, created once and reused; popupWindow1 is rebuilt
     * each time an image-code prompt opens.
     */
    private PopupWindow mPopupWindow,popupWindow1;
    private View contentView;
    private EditText image_code_ev;
    private ImageView image_code_iv;
    private Button image_code_btn,cancelBtn,sureBtn;
    private CustomDialog customDialog;

    private LoginModel loginModel;
    //判断获取验证码是通过文字还是语音，默认0为文字1为语音
    private int code_type = 0;
    /**
     * dialogWidth is recomputed each time the voice dialog opens; typeClick starts at 1 and is set
     * to 2 once a code has been sent.
     */
    private int dialogWidth,typeClick = 1;
    /**
     * Request parameters shared by the presenter calls. Each request replaces this map, and
     * tapping the image code resends whatever map was built last, which after a get-code click
     * holds only "mobile".
     */
    private Map<String,String> params;
    /**
     * Name of the launching screen. "ConsignmentOrderPlacingActivity" makes cancel and back also
     * close that screen; any other non-empty value triggers a coarse-location permission request
     * after login.
     */
    private String intentTag;
    private LoginHelper mLoginHelper;

    private View layout_image_code;
    private LinearLayout getCodeSucessImageLl;
    private LoginPresenterImpl mLoginPresenterImpl;

    private LocationUtils mLocationUtils;
    private boolean isShowKeyboard = false;
    /**
     * Page reopened after a "login_share" login; startActivity may append an encrypted mobile
     * query to it first.
     */
    String newUrl = "";

    @BindView(R.id.loginUserMobileEditText)
    EditText loginUserMobileEditText;
    @BindView(R.id.loginUserPasswordEditText)
    EditText loginUserPasswordEditText;
    @BindView(R.id.loginGetVoiceVerificationCodeTv)
    TextView loginGetVoiceVerificationCodeTv;
    @BindView(R.id.loginGetVerificationCodeTv)
    TextView loginGetVerificationCodeTv;
    @BindView(R.id.loginNewTv)
    TextView loginNewTv;
    @BindView(R.id.loginNewCancelTv)
    TextView loginNewCancelTv;
    @BindView(R.id.loginBgLl)
    LinearLayout loginBgLl;
    @BindView(R.id.loginHintRl)
    RelativeLayout loginHintRl;
    @BindView(R.id.codeMainView)
    RelativeLayout codeMainView;
    @BindView(R.id.tvSsProtocol)
    TextView tvSsProtocol;
    @BindView(R.id.ivCheck)
    ImageView ivCheck;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.new_new_login_activity;
    }

    /**
     * Copies the routing extras into fields; a null Intent leaves them all null and is_Search
     * false.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            intentTag = intent.getStringExtra("intentTag");
            isForceExit = intent.getStringExtra("quitLogin");
            type = intent.getStringExtra("type");
            label = intent.getStringExtra("label");
            article_word = intent.getStringExtra("article_word");
            title = intent.getStringExtra("title");
            service_url = intent.getStringExtra("service_url");
            newUrl = intent.getStringExtra("newUrl");
            // is_Search defaults to false when the extra is missing.
            is_Search=intent.getBooleanExtra("is_Search",false);
        }
    }

    /**
     * Reads the extras, underlines the voice-code link and creates the login helper, presenter and
     * location helper. The login button starts at alpha 127 of 255 (about half-transparent) and
     * the agreement box starts checked, so a code can be requested without ticking it first.
     */
    @Override
    protected void initData() {
        getIntentData();
        //下划线
        loginGetVoiceVerificationCodeTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        loginGetVoiceVerificationCodeTv.getPaint().setAntiAlias(true);
        mLoginHelper = new LoginHelper(context, this);
        mLoginPresenterImpl = new LoginPresenterImpl(this,this);
        mLocationUtils = new LocationUtils(this);
        loginNewTv.getBackground().setAlpha(127);
        loginUserMobileEditText.requestFocus();
        loginUserPasswordEditText.clearFocus();
        ivCheck.setSelected(true);

        //处理渠道统计
        ChannalStatistics("530");
    }

    //统计
    private void ChannalStatistics(String type){
        // Only installs whose store-from key equals this one value report anything; every other
        // install returns here with no request.
        if (!TextUtils.equals(UUidIphoneParameter.getStore_from_key(),"douyin"))
            return;
        // Builds a statistics request that carries the event type, an identifier and channel "1",
        // and sends it with post().
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store-api.example/Sougroup/Statistics/channel_statistics",this,RequestCode.STATISTICS_CHANNEL_STATISTICS,this);
        params.setOneParams("type",type);
        // Types "530" and "534" send the device UUID as "iden"; any other type sends the stored
        // user mobile.
        if (type.equals("530") || type.equals("534")){
            params.setTwoParams("iden",UUidIphoneParameter.getUuidString());
        } else {
            params.setTwoParams("iden",mModulInfoEntity.getUserMobile());
        }
        params.setThreeParams("channel","1");
        params.post();
    }
    /**
     * Wires the keyboard and text listeners. The login button starts disabled and is enabled only
     * when the mobile field has exactly 11 characters and the code field exactly 4.
     */
    @Override
    protected void initListener() {
        super.initListener();

        loginNewTv.setEnabled(false);

        // Moves the hint block to a 10dp top margin while the soft keyboard shows and back to
        // 101dp when it hides; the cast assumes loginHintRl sits in a FrameLayout.
        KeyboardUtil keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                // Null-checked because the listener can fire when the bound view is no longer
                // available.
                if (loginHintRl != null){
                    FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams)loginHintRl.getLayoutParams();
                    marginParams.topMargin = DensityUtil.dip2px(LoginActivity.this, 10);
                    loginHintRl.setLayoutParams(marginParams);
                }
            }

            @Override
            public void onKeyboardHide() {
                if (loginHintRl != null){
                    FrameLayout.LayoutParams marginParams = (FrameLayout.LayoutParams)loginHintRl.getLayoutParams();
                    marginParams.topMargin = DensityUtil.dip2px(LoginActivity.this, 101);
                    loginHintRl.setLayoutParams(marginParams);
                }
            }
        });

        //手机号
        loginUserMobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks only the length, not whether the characters are digits. For example, 11
                // characters here plus 4 in the code field enable the button at full alpha 255;
                // any other length disables it and greys the get-code text.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 11) {
                    loginGetVerificationCodeTv.setTextColor(Color.parseColor("#F66C00"));
                    if (!TextUtils.isEmpty(loginUserPasswordEditText.getText().toString()) && loginUserPasswordEditText.getText().toString().length() == 4) {
                        loginNewTv.setEnabled(true);
                        loginNewTv.getBackground().setAlpha(255);
                    }
                } else {
                    loginNewTv.setEnabled(false);
                    loginNewTv.getBackground().setAlpha(127);
                    loginGetVerificationCodeTv.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        //验证码
        loginUserPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirror of the mobile watcher. A 4-character code alone turns the get-code text
                // orange even when the mobile is incomplete, but the button still needs both
                // fields.
                if (!TextUtils.isEmpty(s) && s.toString().length() == 4) {
                    loginGetVerificationCodeTv.setTextColor(Color.parseColor("#F66C00"));
                    if (!TextUtils.isEmpty(loginUserMobileEditText.getText().toString()) && loginUserMobileEditText.getText().toString().length() == 11) {
                        loginNewTv.setEnabled(true);
                        loginNewTv.getBackground().setAlpha(255);
                    }
                } else {
                    loginNewTv.setEnabled(false);
                    loginNewTv.getBackground().setAlpha(127);
                    loginGetVerificationCodeTv.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
    }

    /**
     * Single click handler for the six bound views, chosen by view id.
     */
    @OnClick({R.id.loginGetVerificationCodeTv, R.id.loginGetVoiceVerificationCodeTv, R.id.loginNewTv,R.id.loginNewCancelTv,R.id.tvSsProtocol,R.id.ivCheck})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSsProtocol:
                //用户协议
                Intent intentPro = new Intent();
                intentPro.putExtra("url", Constant.SRIVICE_REG);
                intentPro.putExtra("title", "样例商城用户协议");
                intentPro.setClass(this, HandBookWebview.class);
                startActivity(intentPro);
                break;
            // Toggles the agreement box; of these actions, only the text-code request checks it.
            case R.id.ivCheck:
                if (ivCheck.isSelected()) {
                    ivCheck.setSelected(false);
                } else {
                    ivCheck.setSelected(true);
                }
                break;
            case R.id.loginGetVerificationCodeTv:
                // First step of the text-code flow: with the agreement ticked, asks the presenter
                // for an image code for the trimmed mobile, and showImageCode then decides whether
                // a prompt is needed.
                if (!ivCheck.isSelected()){
                    cToast.toastShow(context,"同意协议才可以获取验证码");
                    return;
                }
                // Marks the pending code as a text code, so the later login sends code_type 0.
                code_type = 0;
                // Fresh map each time, with initial capacity 16; it replaces the shared params.
                params = new HashMap<String,String>(16);
                params.put("mobile",loginUserMobileEditText.getText().toString().trim());
                mLoginPresenterImpl.getImageCode(params);
                break;
            case R.id.loginGetVoiceVerificationCodeTv:
                showVoiceCodeDialog();
                break;
            case R.id.loginNewTv:
                // Disabled before validating, so repeated taps cannot queue more logins.
                // showLoginFail, the countdown finish or the end of startActivity enable it again.
                loginNewTv.setEnabled(false);
                code = loginUserPasswordEditText.getText().toString();
                if (!TextUtils.isEmpty(code) && code.length() == 4) {
                    // Stores the typed mobile first; showLoginSign later builds the IM id from it.
                    infoEntity.setUserPhone(loginUserMobileEditText.getText().toString().trim());
                    params = new HashMap<String,String>(16);
                    params.put("mobile",loginUserMobileEditText.getText().toString().trim());
                    params.put("code_edit",code);
                    // The login request carries the mobile, the 4-character code, the stored real
                    // coordinates and code_type (0 for text, 1 for voice).
                    params.put("longitude",guideEntity.GetRelLongitude());
                    params.put("latitude",guideEntity.GetRelLatitude());
                    params.put("code_type",code_type+"");
                    mLoginPresenterImpl.login(params);
                }
                break;
            case R.id.loginNewCancelTv:
                //从ConsignmentOrderPlacingActivity进入的登录，取消时一并关闭该页面
                if (TextUtils.equals(intentTag, "ConsignmentOrderPlacingActivity")){
                    ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity.finish();
                }
                finish();
                break;
        }
    }

    /**
     * Called once a code has been sent. It closes any image prompt, starts the resend countdown
     * (60 × 1000 ms, with 1000 ms ticks), moves focus to the code field, flashes the "sent" notice
     * and records the mobile as the input phone.
     */
    @Override
    public void showVerificationCodeSucess(String success) {
        // 图片验证码弹窗存在则关闭
        if (popupWindow1 != null) {
            popupWindow1.dismiss();
        }
        time = new TimeCount(1000 * 60l, 1000);
        time.start();
        loginUserPasswordEditText.setFocusable(true);
        loginUserPasswordEditText.setFocusableInTouchMode(true);
        loginUserPasswordEditText.requestFocus();
        showCodeSucessDialog();
        typeClick = 2;
        infoEntity.setInputPhone(loginUserMobileEditText.getText().toString());
    }

    //返回图片验证码
    @Override
    public void showImageCode(String imageUrl) {
        // A non-empty URL means an image code is required, so the prompt is shown; an empty one
        // goes straight to the SMS request with an empty image code.
        if (!TextUtils.isEmpty(imageUrl)){
            ImageCodePopup(imageUrl);
        }else{
            initVerificationCode(loginUserMobileEditText.getText().toString().trim(),"");
        }
    }

    //点击显示图片验证码
    @Override
    public void showClickImageCode(String imageUrl) {
        // Reloads the image in the open prompt; image_code_iv exists only after ImageCodePopup has
        // run.
        if (!TextUtils.isEmpty(imageUrl))
            imageLoader.displayImage(imageUrl,image_code_iv,options);
    }

    /**
     * Shows the inherited loading dialog, or does nothing when none exists; cancelDialog mirrors
     * this.
     */
    @Override
    public void showDialog() {
        if (mDialog != null){
            mDialog.show();
        }
    }

    @Override
    public void cancelDialog() {
        if (mDialog != null){
            mDialog.cancel();
        }
    }

    /**
     * Keeps the model for later routing and IM profile updates, marks the user logged in and
     * copies the server fields into the shared entities. Without a fans token the user gets a
     * toast and the signature step never runs, yet the login flag and the two refresh broadcasts
     * are still set.
     */
    @Override
    public void showLoginSucess(LoginModel loginModel) {
        this.loginModel = loginModel;
        infoEntity.setIsLogin(true);
        guideEntity.setIsOpenSouChat(loginModel.getData().getIs_open_souchat());

        guideEntity.setTag_type(loginModel.getData().getTag_type()+"");
        guideEntity.SetSouReadUrl(loginModel.getData().getTag_url());
        guideEntity.setTag_money(loginModel.getData().getTag_money()+"");
        guideEntity.setMemberRank(loginModel.getData().getMember_rank());
        mModulInfoEntity.setUserToken(loginModel.getData().getMobile());
        if (!TextUtils.isEmpty(loginModel.getData().getFans_token())) {
            infoEntity.setFansToken(loginModel.getData().getFans_token());
            mModulInfoEntity.setFansToken(loginModel.getData().getFans_token());
            infoEntity.setServiceLongitude(loginModel.getData().getLongitude());
            infoEntity.setServiceLatitude(loginModel.getData().getLatitude());
            CloseAllUtils.isRunIng = false;
            infoEntity.setFinsID(loginModel.getData().getFans_id());
            infoEntity.setLoginMark(loginModel.getData().getUser_type());
            infoEntity.setIs_join(loginModel.getData().getIs_join() + "");
            //手机号
            infoEntity.setUserPhone(loginModel.getData().getMobile());
            mModulInfoEntity.setUserMobile(loginModel.getData().getMobile());
            infoEntity.setUserName(loginModel.getData().getNickname());
            infoEntity.setAvatar(loginModel.getData().getAvatar());
            MySelfInfo.getInstance().setAvatarMerchant(loginModel.getData().getAvatar());
            // TextUtils.equals is null-safe, so sex "0" maps to 0 and anything else, including
            // null, maps to 1.
            if (TextUtils.equals("0", loginModel.getData().getSex())) {
                infoEntity.setSex(0);
            } else {
                infoEntity.setSex(1);
            }
            // Requests the login signature; the flow continues in showLoginSign.
            mLoginPresenterImpl.getLoginSign();
            infoEntity.setIsRefresh(true);
        }else{
            cToast.toastShow(context,"暂时无法登录，请稍后再试");
        }
        // Both refresh broadcasts are sent whether or not a fans token came back.
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SIX);

    }

    @Override
    public void showLoginFail() {
        loginNewTv.setEnabled(true);
    }

    @Override
    public void showIsOpenSouchat(String souchat) {
    }
    /**
     * With no IM user signed in, caches the id and signature in MySelfInfo and starts the IM
     * login; with one already signed in, it only pushes avatar and nickname. startActivity then
     * runs right away, without waiting for the IM login result.
     */
    @Override
    public void showLoginSign(String s) {
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            MySelfInfo.getInstance().getCache(context);
            // The IM id is the stored phone plus "ss"; for example, an 11-character phone gives a
            // 13-character id.
            MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
            MySelfInfo.getInstance().setUserSig(s);
            //腾讯登录
            mLoginHelper.imLogin(MySelfInfo.getInstance().getId(), s);
        }else{
            loginSucc();
        }
        startActivity();
    }


    /**
     * Pushes the login model's avatar and nickname to the IM profile; loginModel must already be
     * set, which showLoginSucess does.
     */
    @Override
    public void loginSucc() {
        setFaceUrl(loginModel.getData().getAvatar());
        setNickName(loginModel.getData().getNickname());
    }

    @Override
    public void loginFail() {
    }

    /**
     * 设置头像URL
     *
     * @param faceUrl 头像URL
     */
    private void setFaceUrl(String faceUrl) {
        // Both IM callbacks are empty, so the result of the update has no effect here; setNickName
        // works the same way.
        TIMFriendshipManager.getInstance().setFaceUrl(faceUrl, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * 设置昵称
     *
     * @param nickName 昵称
     */
    private void setNickName(String nickName) {
        TIMFriendshipManager.getInstance().setNickName(nickName, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Routes after login. It starts the IM push and message helpers, then picks one destination in
     * a fixed order: "login_share", then the activation-page flag, then the other "login_from"
     * values. Most branches fall through to the type event, result code 288 and finish;
     * "login_kjb" and "from_water" return early and skip that tail.
     */
    private void startActivity()  {
        PushUtil.getInstance(context);
        MessageEvent.getInstance();
        //开启好友关系链本地缓存
        TIMManager.getInstance().enableFriendshipStorage(true);
        // A ConsignmentOrderPlacingActivity caller only has this screen finished; any other
        // non-empty tag asks for coarse location through LocationUtils.
        if (!TextUtils.isEmpty(intentTag)) {
            if (TextUtils.equals(intentTag, "ConsignmentOrderPlacingActivity")) {
                finish();
            } else {
                String useLocation[] = {android.Manifest.permission.ACCESS_COARSE_LOCATION};
                mLocationUtils.requestAllPermission(useLocation);
            }
        }
        // Acts only when a banner page is open: it closes that page and reopens it with the
        // logged-in mobile. For example, a URL becomes URL + "?mobile=" + Base64 of the
        // DES3-encoded phone; an empty URL, or one already containing "mobile", is left as it is.
        if ("login_share".equals(getIntent().getStringExtra("login_from"))) {
            if (BannerActivityWebview.mActivity != null) {
                BannerActivityWebview.mActivity.finish();
                try {
                    if (!TextUtils.isEmpty(newUrl) && !newUrl.contains("mobile"))
                        newUrl = newUrl + "?mobile=" + EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getUserPhone()));
                } catch (Exception e) {
                    // On an encryption failure the trace is printed and the unmodified URL is
                    // still opened.
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("url", newUrl);
                intent.setClass(LoginActivity.this, BannerActivityWebview.class);
                startActivity(intent);
            }
            finish();

        }else if(loginModel.getData().getIs_activation_page().equals("1")){
            startActivity(new Intent(context, SaveMoneyInputCodeActivity.class));
        }
        else if ("login_sl".equals(getIntent().getStringExtra("login_from"))) {
            Intent intent = new Intent(context, NewSouLiveHomeActivity.class);
            // Passes the open state from HomeJsonResultUtils and marks the launch as coming from
            // home.
            intent.putExtra("is_open", HomeJsonResultUtils.is_open);
            intent.putExtra("is_home", "yes");
            startActivity(intent);

        } else if ("deposit".equals(getIntent().getStringExtra("deposit"))) {
            Intent intent = new Intent(context, MineWalletActivity.class);
            intent.putExtra("deposit", "deposit");
            startActivity(intent);
        } else if ("login_sspt".equals(getIntent().getStringExtra("login_from"))) {
            // Opens the errand order screen with the label extra as the search name.
            startActivity(new Intent(context, RunSendOrder.class).putExtra("search_name", label));
        } else if ("login_kjb".equals(getIntent().getStringExtra("login_from"))) {
            // Camera entry: returns without setResult, and requestCamearPermission finishes the
            // screen only once the camera starts.
            requestCamearPermission(0);
            return;
        } else if ("login_sl".equals(getIntent().getStringExtra("login_from"))) {
            requestCamearPermission(1);
            return;
        } else if ("from_water".equals(getIntent().getStringExtra("login_from"))) {
            // Opens the bill-payment home and returns, skipping the type event and result code.
            startActivity(new Intent(context, LifePayCostHomeActivity.class));
            finish();
            return;
        } else if ("login_smfw".equals(getIntent().getStringExtra("login_from"))) {
            startActivity(new Intent(context,QuavaNorHomeActivity.class));
        } else if ("login_sswz".equals(getIntent().getStringExtra("login_from"))) {
            // Posts a "sousouread" event instead of opening a screen.
            EventBus.getDefault().post(new FirstEvent("","sousouread"));
        } else if ("login_sskd".equals(getIntent().getStringExtra("login_from"))) {
            // The "code" extra picks the destination: 5 opens the store list, 2 opens the web page
            // described by the serialized "list" entity, any other non-zero value opens the
            // quick-store home, and 0 or a missing extra opens nothing.
            int code=getIntent().getIntExtra("code",0);
            NewHomeEntity newHomeEntity= (NewHomeEntity) getIntent().getSerializableExtra("list");
            if (code==5){
                startActivity(new Intent(context, StoreListActivity.class));
            }else if(code==2){
                // Needs a non-null "list" extra; every share field is copied from it.
                Intent intent1 = new Intent(this, BannerActivityWebview.class);
                intent1.putExtra("url", newHomeEntity.recom_url);
                intent1.putExtra("title", newHomeEntity.recom_name);
                intent1.putExtra("share", newHomeEntity.is_share);
                intent1.putExtra("share_content", newHomeEntity.share_content);
                intent1.putExtra("share_image", newHomeEntity.share_image);
                intent1.putExtra("share_title", newHomeEntity.share_title);
                intent1.putExtra("share_url", newHomeEntity.share_url);
                startActivity(intent1);
            }else if(code!=0){
                startActivity(new Intent(context, HomeFastStoreActivity.class));
            }
        } else if ("login_ss".equals(getIntent().getStringExtra("login_from"))) {
            // Opens the service web page with the service_url and title extras.
            Intent i=new Intent(context, WebviewPublic.class);
            i.putExtra("url", service_url);
            i.putExtra("title", title);
            startActivity(i);
        } else if ("login_art".equals(getIntent().getStringExtra("login_from"))) {
            Intent i=new Intent(context, WebviewPublicSecond.class);
            // When a fans token exists, "/fans_token/<token>" is appended to the stored read URL;
            // for example, base ".../read" and token "abc" give ".../read/fans_token/abc".
            if (!TextUtils.isEmpty(loginModel.getData().getFans_token())){
                i.putExtra("url", guideEntity.GetSouReadUrl() + "/fans_token/" + loginModel.getData().getFans_token());
            }else {
                i.putExtra("url", guideEntity.GetSouReadUrl());
            }
            i.putExtra("title", article_word);
            startActivity(i);
        }
        // Type "256" posts FirstEvent("3"), "10" posts ("2","store") and "257" posts ("1"); any
        // other type posts nothing.
        if (TextUtils.equals(type, "256")) {
            EventBus.getDefault().post(new FirstEvent("3"));
        } else if (TextUtils.equals(type, "10")){
            EventBus.getDefault().post(new FirstEvent("2", "store"));
        }
        else if (TextUtils.equals(type, "257")){
            EventBus.getDefault().post(new FirstEvent("1"));
        }

        loginNewTv.setEnabled(true);
        // Returns result code 288 to a caller that started this screen for a result.
        setResult(288);
        finish();
    }

    /**
     * 图片验证码
     */
    private void ImageCodePopup(String imageUrl) {
        // Builds a new image-code prompt on each call and replaces the view fields. Submitting
        // needs non-empty text and then requests the SMS code with it; tapping the image asks the
        // presenter for a new one. loginBgLl acts as a backdrop until the prompt is dismissed.
        layout_image_code = getLayoutInflater().inflate(R.layout.dialog_set_image_code, null);
        image_code_ev = (EditText) layout_image_code.findViewById(R.id.image_code_ev);
        image_code_iv = (ImageView) layout_image_code.findViewById(R.id.image_code_iv);
        image_code_btn = (Button) layout_image_code.findViewById(R.id.image_code_btn);
        imageLoader.displayImage(imageUrl,image_code_iv,options);
        image_code_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(image_code_ev.getText().toString())) {
                    initVerificationCode(loginUserMobileEditText.getText().toString().trim(),image_code_ev.getText().toString());
                } else {
                    Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
        image_code_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginPresenterImpl.getClickImageCode(params);
            }
        });
        loginBgLl.setVisibility(View.VISIBLE);
        popupWindow1 = new PopupWindow(layout_image_code, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Value 0x0000 gives a fully transparent background.
        ColorDrawable cd = new ColorDrawable(0x0000);
        popupWindow1.setBackgroundDrawable(cd);
        popupWindow1.update();
        // Input-method and focus settings let the prompt's EditText take keyboard input.
        popupWindow1.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow1.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow1.setTouchable(true);
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setFocusable(true);
        popupWindow1.showAtLocation(codeMainView, Gravity.CENTER, 0, 0);
        popupWindow1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                loginBgLl.setVisibility(View.GONE);
            }
        });
        // A touch outside the prompt is consumed and dismisses it.
        popupWindow1.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //如果点击了popupwindow的外部，popupwindow也会消失
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow1.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Rejects an empty mobile with a toast; otherwise it continues with type 1, the SMS request.
     */
    private void initVerificationCode(String phone,String imgcode)  {
        if (TextUtils.isEmpty(phone)) {
            cToast.toastShow(this, "手机号码不能为空！");
        } else {
            phonePermissions(1,imgcode);
        }
    }

    // mType为1调用短信接口，为2调用登录接口
    public void phonePermissions(final int mType,final String imgCode) {
        // Strips spaces from the stored code; type 2 sends it as "code_edit".
        if (code!=null){
            code=code.replace(" ","");
        }
        final String mobile = loginUserMobileEditText.getText().toString().replace(" ","");
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Holds storage permission: the request goes ahead whether it is granted or denied, and a
        // denial only adds a long toast.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) {
            disposeClick(mType,code,mobile,imgCode);
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                    permissions, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            disposeClick(mType,code,mobile,imgCode);
                        }

                        @Override
                        public void onDenied(String permission) {
                            disposeClick(mType,code,mobile,imgCode);
                            Toast.makeText(LoginActivity.this, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                        }
                    });
        }
    }

    /**
     * Dispatches by type: 1 requests the SMS code with the image code (empty when none was
     * needed), and 2 sends the login with the same fields as the login button. Any other type does
     * nothing; both branches rebuild params from the trimmed mobile field.
     */
    private void disposeClick(int mType, String code, String mobile,String imgCode){
        switch (mType){
            case 1:
                params = new HashMap<String,String>(16);
                params.put("mobile",loginUserMobileEditText.getText().toString().trim());
                params.put("code",imgCode);
                mLoginPresenterImpl.getCode(params);
                break;
            case 2:
                params = new HashMap<String,String>(16);
                params.put("mobile",loginUserMobileEditText.getText().toString().trim());
                params.put("code_edit",code);
                params.put("longitude",guideEntity.GetRelLongitude());
                params.put("latitude",guideEntity.GetRelLatitude());
                params.put("code_type",code_type+"");
                mLoginPresenterImpl.login(params);
                break;
        }

    }

    /*
       *调用摄像头权限
        */
    private void requestCamearPermission(final int permissionType) {
        // Needs camera and audio permission. Type 0 starts CameraTools with the stored fans id and
        // share data, then finishes. Type 1 acts only when VideoFile.isVoicePermission() returns
        // false, and in that case runs this method again.
        String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
        if (PermissionsManager.getInstance().hasAllPermissions(context, permissions)) {
            if (permissionType==0){
                new CameraTools(context, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
                finish();
            }
            else if (permissionType==1&&!VideoFile.isVoicePermission()){
                String[] checkPermissions = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
                if (PermissionsManager.getInstance().hasAllPermissions(context, checkPermissions)) {
                    if (permissionType==0){
                        new CameraTools(context, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
                        finish();
                    }
                    else if (permissionType==1&&!VideoFile.isVoicePermission()){
                        requestCamearPermission(1);
                    }
                }
            }
        } else {
            // Without the permissions it asks first and repeats the same choice on grant; a denial
            // shows a short toast and leaves this screen open.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,permissions,
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            if (permissionType==0){
                                new CameraTools(context, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
                                finish();
                            }
                            else if (permissionType==1&&!VideoFile.isVoicePermission()){
                                String[] checkPermissions = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
                                if (PermissionsManager.getInstance().hasAllPermissions(context, checkPermissions)) {
                                    if (permissionType==0){
                                        new CameraTools(context, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
                                        finish();
                                    }
                                    else if (permissionType==1&&!VideoFile.isVoicePermission()){
                                        requestCamearPermission(1);
                                    }
                                }
                            }
                        }
                        @Override
                        public void onDenied(String permission) {
                            Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    //语音验证码
    private void showVoiceCodeDialog() {
        // The confirmation dialog takes 80% of the screen width; for example, a 1080 px screen
        // gives 864 px.
        dialogWidth = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        contentView = getLayoutInflater().inflate(R.layout.voicecode_dialog_view, null);
        cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
        sureBtn = (Button) contentView.findViewById(R.id.sureBtn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches code_type to 1, so the later login reports a voice code, then requests
                // that code; the dialog is dismissed afterwards.
                code_type = 1;
                params = new HashMap<String,String>(16);
                params.put("mobile",loginUserMobileEditText.getText().toString().trim());
                mLoginPresenterImpl.getVoiceCode(params);
                if (customDialog != null) {
                    customDialog.dismiss();
                }
            }
        });
        customDialog = new CustomDialog(context, true, contentView, 0.5f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    //信息发送成功提示
    private void showCodeSucessDialog() {
        // The notice is centered horizontally: measure(0,0) gives its wrap-content width w, and x
        // = (screen − w)/2. For example, a 1080 px screen and a 400 px notice give x 340, placed
        // 150dp from the top.
        layout_image_code = getLayoutInflater().inflate(R.layout.get_code_sucess_dialog_view, null);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(layout_image_code, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }
        ColorDrawable cd = new ColorDrawable(0x0000);
        mPopupWindow.setBackgroundDrawable(cd);
        mPopupWindow.update();
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().measure(0, 0);
        int w = mPopupWindow.getContentView().getMeasuredWidth();
        int sin_width = (DensityUtil.getScreenWidth(context) - w) / 2;
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(codeMainView, Gravity.NO_GRAVITY, sin_width, DensityUtil.dip2px(context, 150));
        }
        // Closing the notice reveals the voice-code link.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                loginGetVoiceVerificationCodeTv.setVisibility(View.VISIBLE);
            }
        });
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //如果点击了popupwindow的外部，popupwindow也会消失
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // The notice closes after 1500 ms; at 1800 ms showAndHind(true, ...) is called for the
        // code field.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPopupWindow.dismiss();
            }
        }, 1500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAndHind(true, loginUserPasswordEditText);
            }
        }, 1800);
    }

    //定时器
    private TimeCount time = null;

    /**
     * Resend countdown, started in showVerificationCodeSucess and canceled in onDestroy.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //结束后的处理
            if (loginGetVerificationCodeTv != null) {
                // When the countdown ends, the get-code text is restored and the login button is
                // enabled, whatever the field lengths are.
                loginGetVerificationCodeTv.setEnabled(true);
                loginGetVerificationCodeTv.setText("获取验证码");
                loginGetVerificationCodeTv.setTextColor(Color.parseColor("#F66C00"));
                loginNewTv.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Each tick disables the get-code text and shows whole seconds, rounded down; for
            // example, 45600 ms left shows "45s后可重新获取".
            if (loginGetVerificationCodeTv != null) {
                loginGetVerificationCodeTv.setEnabled(false);
                loginGetVerificationCodeTv.setTextColor(Color.parseColor("#999999"));
                loginGetVerificationCodeTv.setText(millisUntilFinished / 1000 + "s后可重新获取");
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with the consignment tag also closes that screen through its static reference; the
        // default handling then finishes this one.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals(intentTag, "ConsignmentOrderPlacingActivity")) {
            ConsignmentOrderPlacingActivity.mConsignmentOrderPlacingActivity.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both request callbacks are empty, so no reply routed to them changes the screen.
     */
    @Override
    public void handleFailure(String s, RequestCode code) {
    }

    @Override
    public void handleResult(String s, RequestCode code) {
    }

    /**
     * Cancels the countdown so no ticks arrive after the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

}
