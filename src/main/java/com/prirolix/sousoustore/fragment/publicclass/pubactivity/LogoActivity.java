/*
 * Runs the launch screen: it gets permission consent, starts the app's libraries and then sends
 * the user to the home screen, optionally showing a timed advert image first. initView loads the
 * stored user info and either goes straight to permissionsIsOKDispose or opens a consent dialog
 * whose answer reaches the annotated permission methods through LogoActivityPermissionsDispatcher.
 * Both the granted and denied paths call turnToHome after a short delay. turnToHome runs only
 * once, however many triggers fire (timer, skip label, image failure, delayed runnable). For a
 * logged-in user it also requests an IM signature, whose response arrives in handleResult and ends
 * in an IM login or loginSucc. The advert path shares mAdertDataMap, countDownTime and
 * autoJumpEnabled with the countdown runnable and the logo click listener.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.anthonycr.grant.PermissionsManager;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.utils.PushUtil;
import com.prirolix.sousoustore.fragment.soulive.presenters.InitBusinessHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.http.params.GetAdvertImageDataHttp;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.service.DetectionSouLiveOrderService;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.util.SxbLogImpl;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.LogoWeviewShowActivity;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LogoActivity extends BaseNewActivity implements View.OnClickListener, IResult, LoginView {

    private ShowGuideEntity guideEntity;

    private ImageView iv_logo;
    private TextView tv_deadtime;
    /**
     * One-shot latch for turnToHome: the first call sets it and any later call returns at once, so
     * the home screen and the service start only once.
     */
    private boolean alreadyKipSecond;
    /**
     * Cleared when the advert image is tapped, so a countdown that reaches zero afterwards does
     * not also open the home screen.
     */
    private boolean autoJumpEnabled = true;

    GetAdvertImageDataHttp mGetAdvertImageDataHttp;
    /**
     * Null until parseAdertImage gets a response with a data object, so a tap on the logo before
     * that does nothing.
     */
    private HashMap<String, String> mAdertDataMap;

    /**
     * Seconds left on the advert countdown, parsed from count_down_time and decremented once per
     * tick.
     */
    private int countDownTime;

    /**
     * Reacts to taps on the logo image only when the advert data carries tag "2". It then opens
     * that advert's url and title in a web page instead of the home screen.
     */
    View.OnClickListener mAdvertClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_logo:
                    if (null != mAdertDataMap && "2".equals(mAdertDataMap.get("tag"))) {
                        Intent intent = new Intent();
                        intent.setClass(context, HandBookWebview.class);
                        intent.putExtra("url", mAdertDataMap.get("url"));
                        intent.putExtra("title", mAdertDataMap.get("title"));
                        intent.putExtra("is_from", "logoActivity");
                        startActivity(intent);
                        // Set before finish because the countdown runnable keeps firing until
                        // onDestroy removes it, and a tick reaching zero in between would
                        // otherwise call turnToHome.
                        autoJumpEnabled = false;
                        finish();
                    }
                    break;
            }
        }
    };

    Handler handler = new Handler();

    /**
     * Each tick decrements the counter, updates the label and reposts itself one second later;
     * only onDestroy's removeCallbacks stops the chain. For example, with count_down_time "3" the
     * label reads 3, then 2 after one second, then 1, and on the third tick it reaches 0 and calls
     * turnToHome unless an advert tap disabled that.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            countDownTime--;
            tv_deadtime.setText(Integer.toString(countDownTime) + " 跳过");
            handler.postDelayed(this, 1000);
            if (countDownTime == 0) {
                if (autoJumpEnabled) {
                    turnToHome();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the system only brings an existing task to the front, this launch screen closes
        // before setting any layout, so the running screens are not restarted.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //-- 界面被带到前台时直接关闭本界面
            finish();
            return;
        }

        setContentView(R.layout.activity_logo);

    }

    @Override
    protected void initData() {

        // Copies the phone number and fans token into mModulInfoEntity only when they are
        // non-empty, so blank stored values never overwrite what is already there. It reads
        // infoEntity, which initView must have loaded first.
        if (!TextUtils.isEmpty(infoEntity.getUserPhone())) {
            mModulInfoEntity.setUserMobile(infoEntity.getUserPhone());
        }
        if(!TextUtils.isEmpty(infoEntity.getFansToken())){
            mModulInfoEntity.setFansToken(infoEntity.getFansToken());
        }
    }

    @Override
    protected void initView() {
        // Both entities are loaded here, before the permission flow, because initData and
        // turnToHome read infoEntity.
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        infoEntity = InfoEntity.getInfoEntity(context);
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_deadtime = (TextView) findViewById(R.id.tv_deadtime);
        // This listener routes to onClick and turnToHome; once an advert image loads,
        // onLoadingComplete replaces it with its own skip listener.
        tv_deadtime.setOnClickListener(this);
        iv_logo.setOnClickListener(mAdvertClickListener);
        initImageLoaderData();

        // Created before the permission flow starts because SignDispose later uses it for the IM
        // login. This activity is passed as its LoginView.
        mLoginHelper = new LoginHelper(context, this);

        // Decides between starting immediately and asking the user first.
        isShowPermissionsManager();
    }

    private String permissions[];

    /**
     * The three permissions here must stay identical to the lists on the NeedsPermission,
     * OnPermissionDenied and OnNeverAskAgain methods, or the two checks disagree.
     */
    private void isShowPermissionsManager() {
        permissions = new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Fast path: with all three already granted, no dialog appears and start-up proceeds
        // directly.
        if (PermissionsManager.getInstance().hasAllPermissions(this, permissions)) { //权限都已授予，直接初始化
            permissionsIsOKDispose();
        } else { //没有权限就弹窗提示
            ApsmCopySearchDialogShow();
        }


    }

    private Dialog mDialogPermissions;
    private Dialog mDialogPermissionsOnDenied;

    /**
     * 弹窗，没有权限时提示并请求授权(SD卡，手机状态，定位权限)
     */
    public void ApsmCopySearchDialogShow() {
        // The dialog object is reused on later calls, for example after returning from the refusal
        // dialog. setContentView rebuilds its views each time, so the listeners below attach to
        // fresh views.
        if (mDialogPermissions == null)
            mDialogPermissions = new Dialog(context, R.style.MyDialog);
        mDialogPermissions.setContentView(R.layout.dialog_newlogopermissions_layout);
        Window dialogWindow = mDialogPermissions.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Neither back nor an outside tap can dismiss it, so the user must pick one of the two
        // buttons.
        mDialogPermissions.setCancelable(false);
        mDialogPermissions.setCanceledOnTouchOutside(false);

        TextView dialog_newlogopermissions_nexttext = (TextView) mDialogPermissions.findViewById(R.id.dialog_newlogopermissions_nexttext);
        TextView dialog_newlogopermissions_title = (TextView) mDialogPermissions.findViewById(R.id.dialog_newlogopermissions_title);
        TextView dialog_newlogopermissions_content = (TextView) mDialogPermissions.findViewById(R.id.dialog_newlogopermissions_content);
        TextView dialog_newlogopermissions_imnot = (TextView) mDialogPermissions.findViewById(R.id.dialog_newlogopermissions_imnot);


        dialog_newlogopermissions_title.setText("温馨提示");

        // The content text is coloured in three ranges at character offsets 47 and 71: grey, then
        // an orange clickable part that opens LogoWeviewShowActivity, then grey to the end. The
        // string resource must be at least 71 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        SpannableStringBuilder span = new SpannableStringBuilder(getString(R.string.dialog_newpermissions_content));
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.apsm_666666)), 0, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, LogoWeviewShowActivity.class);
                startActivity(intent);
            }
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.apsm_F66C00));
                ds.setUnderlineText(false); //去除超链接的下划线
            }
        }, 47, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.apsm_666666)), 71, getString(R.string.dialog_newpermissions_content).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would do nothing.
        dialog_newlogopermissions_content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog_newlogopermissions_content.setText(span);
        // Replaces the default highlight drawn behind a pressed link.
        dialog_newlogopermissions_content.setHighlightColor(ContextCompat.getColor(context, R.color.wh));

        dialog_newlogopermissions_nexttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPermissions.cancel();
                //权限申请检查
                LogoActivityPermissionsDispatcher.showPermissionsWithCheck(LogoActivity.this);
            }
        });

        dialog_newlogopermissions_imnot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPermissions.cancel();
                // Declining does not exit directly; it opens a second dialog, and the two dialogs
                // alternate until the user agrees or chooses to exit.
                ApsmOnDeniedDialogShow();
            }
        });

        if (mDialogPermissions != null && !mDialogPermissions.isShowing()) {
            mDialogPermissions.show();
        }

    }

    /**
     * Uses the same layout as the consent dialog with the title, body and button texts replaced.
     * Its "再次查看" button reopens the consent dialog.
     */
    private void ApsmOnDeniedDialogShow() {
        if (mDialogPermissionsOnDenied == null)
            mDialogPermissionsOnDenied = new Dialog(context, R.style.MyDialog);
        mDialogPermissionsOnDenied.setContentView(R.layout.dialog_newlogopermissions_layout);
        Window dialogWindow = mDialogPermissionsOnDenied.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        mDialogPermissionsOnDenied.setCancelable(false);
        mDialogPermissionsOnDenied.setCanceledOnTouchOutside(false);

        TextView dialog_newlogopermissions_title = (TextView) mDialogPermissionsOnDenied.findViewById(R.id.dialog_newlogopermissions_title);
        TextView dialog_newlogopermissions_content = (TextView) mDialogPermissionsOnDenied.findViewById(R.id.dialog_newlogopermissions_content);
        TextView dialog_newlogopermissions_imnot = (TextView) mDialogPermissionsOnDenied.findViewById(R.id.dialog_newlogopermissions_imnot);


        TextView dialog_newlogopermissions_nexttext = (TextView) mDialogPermissionsOnDenied.findViewById(R.id.dialog_newlogopermissions_nexttext);

        dialog_newlogopermissions_title.setText("您需要同意本隐私政策才能继续使用噶噶小店");
        dialog_newlogopermissions_content.setText("若您不同意本隐私权政策，很遗憾我们将无法为您提供服务。");
        dialog_newlogopermissions_imnot.setText("退出应用");
        dialog_newlogopermissions_nexttext.setText("再次查看");

        dialog_newlogopermissions_nexttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPermissionsOnDenied.cancel();
                ApsmCopySearchDialogShow();
            }
        });

        dialog_newlogopermissions_imnot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPermissionsOnDenied.cancel();
                // Exit closes this screen without calling turnToHome, so none of the start-up
                // initialisation has run.
                finish();
            }
        });

        if (mDialogPermissionsOnDenied != null && !mDialogPermissionsOnDenied.isShowing()) {
            mDialogPermissionsOnDenied.show();
        }
    }

    /**
     * Called by the dispatcher once all three permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void showPermissions() {
        permissionsIsOKDispose();
    }


    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void DeniedMethod() {
        //用户拒绝授权后进入这里
        permissionsIsNoDispose();
    }

    /**
     * The refusal path still initialises xUtils, the logger, user data and (in the main process)
     * the business helpers before going home. Unlike permissionsIsOKDispose, it does not
     * initialise JPush, UMeng or TeaAgent.
     */
    public void permissionsIsNoDispose(){
        Toast.makeText(this, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
        x.Ext.init(CaughtApplication.getInstance());
        if (shouldInit()) {
            SxbLogImpl.init(getApplicationContext());
            InitBusinessHelper.initApp(getApplicationContext());
        }

        SetLogger();
        initData();

        // After a 100 ms delay turnToHome runs on the main thread, after this method has returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                turnToHome();
            }
        }, 100);
    }

    /**
     * 权限都已授予后的初始化逻辑
     */
    public void permissionsIsOKDispose(){
        // Initialisation order: xUtils and, in the main process only, the log and business helpers
        // first; then push, analytics, logger and the Toutiao agent; then initData; and finally a
        // delayed jump home.
        x.Ext.init(CaughtApplication .getInstance());
        if (shouldInit()) {
            SxbLogImpl.init(getApplicationContext());
            InitBusinessHelper.initApp(getApplicationContext());
        }

        // JPush runs with debug logging off and is initialised with the application context from
        // CaughtApplication.
        JPushInterface.setDebugMode(false);    // 关闭 JPush 调试日志
        JPushInterface.init(CaughtApplication.getContext());     // 初始化 JPush

        //友盟初始化
        UMConfigure.init(CaughtApplication.getContext(), UMConfigure.DEVICE_TYPE_PHONE,
                "");
        // UMeng page statistics are collected automatically rather than by explicit page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        SetLogger();
        initmonitorToutiao();
        initData();

        // Same 100 ms delayed turnToHome as the refusal path, so both flows reach the home screen
        // the same way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                turnToHome();
            }
        }, 100);
    }

    /**
     * A refusal with "don't ask again" is handled exactly like an ordinary refusal.
     */
    @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void AskMethod() {
        permissionsIsNoDispose();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system's answer to the generated dispatcher. Without this, none of the
        // annotated permission methods would run after the system dialog.
        LogoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Returns true only when the current pid's process name equals the package name, that is, in
     * the app's main process. A secondary process named like "<package>:push" returns false, so
     * the helpers are not initialised twice.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private void initmonitorToutiao() {

        // Initialises the TeaAgent analytics SDK with a fixed app name and channel.
        TeaAgent.init(TeaConfigBuilder.create(CaughtApplication.getContext())
                .setAppName("shopapp")
                .setChannel("shopapp_toutiao")  //渠道名
                .setAid(0)  //应用 ID 占位
                .createTeaConfig());

    }

    /**
     * The adapter's isLoggable always returns false, so Logger calls made through it produce no
     * output.
     */
    private void SetLogger() {
        // 关闭日志输出
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("X3")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    /**
     * Both branches start HomeFastStoreActivity and the order-detection service, and both call
     * isSchemeEnter, which itself ends with finish(). Only the logged-in branch also requests the
     * IM signature.
     */
    public void turnToHome() {
        // Makes later calls return immediately, whether they come from the countdown, the skip
        // label, an image failure or a delayed runnable.
        if (alreadyKipSecond == false) {
            alreadyKipSecond = true;
        } else {
            return;
        }
        if (infoEntity.getIsLogin()) {
            startActivity(new Intent(context, HomeFastStoreActivity.class));
            isSchemeEnter();

            //启动订单检测服务
            startService(new Intent(getApplicationContext(), DetectionSouLiveOrderService.class));


            // The response is handled by handleResult or handleFailure under
            // RequestCode.GET_SIGNATURE.
            LoginGetSign();

        } else {
            startActivity(new Intent(context, HomeFastStoreActivity.class));
            isSchemeEnter();

            //启动订单检测服务
            startService(new Intent(getApplicationContext(), DetectionSouLiveOrderService.class));

            finish();
        }
    }

    /**
     * POSTs the signature request with this activity as the IResult receiver.
     */
    private void LoginGetSign() {
        GetSingtureHttp getSingtureHttp = new GetSingtureHttp("https://www.shopapp.example/Souchat/ChatUser/get_signature",
                this, RequestCode.GET_SIGNATURE, this);
        getSingtureHttp.post();
    }


    /**
     * 从外部通过 Scheme 协议进入 app 时解析参数，符合条件则打开 to_url 指定的页面
     */

    private void isSchemeEnter() {
        // Handles start-up from a link. The whole URI is percent-decoded and parsed again, so an
        // encoded to_url becomes readable as a query value. The page opens only when the scheme is
        // "sssbandroid", the host is the app's own, and to_url is non-empty.
        Intent intent = getIntent();
        if (null != intent) {
            Uri data = intent.getData();
            if (null != data) {
                Uri decodeUri = Uri.parse(Uri.decode(data.toString()));

                String schemeDecode = decodeUri.getScheme();//获取Scheme
                String host = decodeUri.getHost();//获取host

                String to_url = decodeUri.getQueryParameter("to_url");
                if (!TextUtils.isEmpty(schemeDecode) && !TextUtils.isEmpty(host) &&
                        "sssbandroid".equals(schemeDecode) && host.equals("shopapp.example")) {
                    if (!TextUtils.isEmpty(to_url)) {
                        sikpSouRead(to_url);
                    }
                }
            }
        }
        // Runs whether or not a link was present, so every turnToHome call ends this screen with
        // this transition.
        overridePendingTransition(R.anim.start_page_background_enter, R.anim.start_page_background_enter);
        finish();
    }

    /**
     * Opens the link in WebviewPublicSecond. The user's fans token is appended as
     * "/fans_token/<token>" only when isAppServerUrl accepts the link; any other URL is passed on
     * unchanged.
     */
    private void sikpSouRead(String url) {
        Intent intent = new Intent(LogoActivity.this, WebviewPublicSecond.class);
        if (isAppServerUrl(url)) {
            intent.putExtra("url", url + "/fans_token/" + infoEntity.getFansToken());
        } else {
            intent.putExtra("url", url);
        }
        intent.putExtra("title", "噶噶小店文摘");
        startActivity(intent);
    }

    public static boolean isAppServerUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!"https".equalsIgnoreCase(uri.getScheme()) || TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shopapp.example") || host.endsWith(".shopapp.example");
    }

    public ImageLoader imageLoader;
    public DisplayImageOptions options;

    /**
     * Keeps the shared ImageLoader and the app-wide display options that showImage uses.
     */
    private void initImageLoaderData() {
        imageLoader = ImageLoader.getInstance();//获得imageLoader的实例
        initImageLoaderConfig();
    }

    private void initImageLoaderConfig() {
        options = ImageOptions.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key, so the user cannot leave the launch screen with it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only a failed signature request closes this screen; other request failures are ignored.
     */
    @Override
    public void handleFailure(String fromThread, RequestCode resultCode) {
        if (RequestCode.GET_SIGNATURE.equals(resultCode)) {
            finish();
        }
    }


    @Override
    public void handleResult(String fromThread, RequestCode resultCode) {
        // Sends advert responses to parseAdertImage and signature responses to SignDispose. The
        // raw response text arrives in fromThread.
        if (resultCode.equals(RequestCode.adert_image_data)) {
            parseAdertImage(fromThread);
        } else if (RequestCode.GET_SIGNATURE.equals(resultCode)) {
            SignDispose(fromThread);
        }
    }

    /**
     * 获取签名后的处理：IM 未登录则用签名登录，已登录则直接完成。
     *
     * @param fromThread
     */
    private void SignDispose(String fromThread) {
        // Reads data.SigNature from the response. If no IM user is logged in, the IM login uses
        // the stored phone number plus "ss" as the identifier. If an IM user already exists,
        // loginSucc runs directly.
        try {
            JSONObject jsonObject = new JSONObject(fromThread);
            JSONObject jsonData = jsonObject.optJSONObject("data");
            String SigNature = jsonData.optString("SigNature");

            if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", SigNature);
            } else {
                loginSucc();
            }

        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private LoginHelper mLoginHelper;

    /**
     * Copies every advert field, using optString's value for missing keys, into a new map and
     * shows the image. A response without a data object goes straight to turnToHome. If the JSON
     * cannot be parsed, the exception is only printed and nothing navigates from here.
     */
    private void parseAdertImage(String fromThread) {
        try {
            JSONObject object = new JSONObject(fromThread);
            JSONObject data = object.optJSONObject("data");
            if (null != data) {
                mAdertDataMap = new HashMap<String, String>();
                String image = data.optString("image");
                String url = data.optString("url");
                String title = data.optString("title");
                String tag = data.optString("tag");
                String shareTitle = data.optString("share_title");
                String shareContent = data.optString("share_content");
                String isShare = data.optString("is_share");
                String shareImage = data.optString("share_image");
                String shareUrl = data.optString("share_url");
                String isCountDown = data.optString("is_count_down");
                String count_down_time = data.optString("count_down_time");

                mAdertDataMap.put("image", image);
                mAdertDataMap.put("url", url);
                mAdertDataMap.put("title", title);
                mAdertDataMap.put("tag", tag);
                mAdertDataMap.put("share_title", shareTitle);
                mAdertDataMap.put("share_content", shareContent);
                mAdertDataMap.put("is_share", isShare);
                mAdertDataMap.put("share_image", shareImage);
                mAdertDataMap.put("share_url", shareUrl);
                mAdertDataMap.put("is_count_down", isCountDown);
                mAdertDataMap.put("count_down_time", count_down_time);

                showImage();
            } else {
                turnToHome();
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void showImage() {
        // count_down_time must parse as an int, or Integer.valueOf throws NumberFormatException
        // before the image loads.
        countDownTime = Integer.valueOf(mAdertDataMap.get("count_down_time"));
        String url = mAdertDataMap.get("image");
        // FIT_XY stretches the advert to fill the view, ignoring its aspect ratio.
        iv_logo.setScaleType(ImageView.ScaleType.FIT_XY);
        // A failed or cancelled load goes straight to turnToHome. Only a successful load shows the
        // countdown label and starts the ticks.
        imageLoader.displayImage(url, iv_logo, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                turnToHome();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                tv_deadtime.setVisibility(View.VISIBLE);
                tv_deadtime.setText(Integer.toString(countDownTime) + " 跳过");
                // The first tick fires one second after the image appears, so the label starts at
                // the full count.
                handler.postDelayed(runnable, 1000);

                // Replaces the listener set in initView; either way a tap on the label jumps home
                // through the one-shot guard.
                tv_deadtime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        turnToHome();
                    }
                });
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                turnToHome();
            }
        });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_deadtime) {
            turnToHome();
        }
    }

    /**
     * POSTs the start-advert request; its response comes back to handleResult under
     * RequestCode.adert_image_data.
     */
    public void getAdertData() {
        mGetAdvertImageDataHttp = new GetAdvertImageDataHttp("https://www.shopapp.example/Frontserver/Advert/advert_start_new",
                this, RequestCode.adert_image_data, context);
        mGetAdvertImageDataHttp.post();
    }

    /**
     * Turns WiFi on if it is off, then reads the current connection's IPv4 address as an int and
     * formats it.
     */
    private String getIp() {
        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        String ip = intToIp(ipAddress);
        return ip;
    }

    private String intToIp(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    /**
     * Called after the IM login succeeds or when an IM user is already logged in. It sets up push
     * and message listening, turns on friendship storage, and closes this screen.
     */
    @Override
    public void loginSucc() {
        //初始化程序后台后消息推送
        PushUtil.getInstance(context);
        //初始化消息监听
        MessageEvent.getInstance();
        //好友
        TIMManager.getInstance().enableFriendshipStorage(true);
        finish();
    }

    @Override
    public void loginFail() {

    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown tick, so the runnable stops reposting itself and does not
        // update the label after this screen is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_logo;
    }
}
