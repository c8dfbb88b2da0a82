/*
 * Base activity that the store screens extend. During onCreate it binds views, creates three
 * shared photo and config singletons only if they are missing, then fills the common data fields
 * (toast, login info, guide and store preferences) before the subclass hook processLogic runs. On
 * each resume it re-initialises shared config, records an analytics page start, sends a local
 * broadcast if the user is logged in, and two seconds later reads the clipboard. Clipboard text
 * that holds the ￥#￥ marker is cleared and its links are opened in the web view. Any other new
 * clipboard text is posted on EventBus as a copy-search event.
 */
package com.prirolix.sousoustore.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.SaveTestPhotoInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.SharedPrefCfgInstance;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.model.CollectInfoInstance;
import com.prirolix.sousoustore.jpushutils.LocalBroadcastManager;
import com.prirolix.sousoustore.util.CloseAllUtils;
import com.prirolix.sousoustore.util.DiaLogOneButtonPublic;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.resources.Constants;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;
import com.norraren.httpmodule.utils.HttpModuleCopyContentBean;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseNewSuperActivity extends BaseParentNewSuperActivity implements View.OnClickListener, IResult {
    /**
     * Filled by initBaseData from stored guide state.
     */
    public ShowGuideEntity guideEntity;
    protected StoreInfoSP storeInfoSP;
    public CToast cToast;
    /**
     * Static, so every screen sees the login record loaded by the most recent onCreate; onResume
     * reads it, which relies on initBaseData having set it first.
     */
    @SuppressLint("StaticFieldLeak")
    public static InfoEntity infoEntity;

    protected Unbinder unbinder;
    /**
     * Obtained on the first delayed clipboard check; being non-null also marks that the change
     * listener has already been set up for this activity.
     */
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds fields from the content view, so a subclass must set its layout before
        // calling super.onCreate.
        unbinder = ButterKnife.bind(this);
        // context has to be set before initBaseData, because the toast and the preference helpers
        // are built from it.
        context = this;
        // Each singleton is created only when none exists yet, so a second activity reuses the
        // instance the first one made.
        if (SharedPrefCfgInstance.getInstance() == null) {
            SharedPrefCfgInstance.getInstance(this);
        }
        if (CollectInfoInstance.getInstance() == null) {
            CollectInfoInstance.getInstance(this);
        }
        if (SaveTestPhotoInstance.getInstance() == null) {
            SaveTestPhotoInstance.getInstance(this);
        }
        initBaseData();
        processLogic();
    }

    /**
     * On API 23 and up, true sets the light status bar flag (dark icons) and false clears it; all
     * other visibility bits are kept, so a value of FULLSCREEN|LIGHT_STATUS_BAR with false leaves
     * just FULLSCREEN.
     */
    public void changStatusIconCollor(boolean b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (b) {
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * 沉浸式： 设置统一的bar高度
     */
    public void setBarPadding(View view, Context context) {
        // On API 20 and up the view is padded down by the status bar height and grown by that same
        // height, so its content sits below the status bar; older devices keep the layout
        // unchanged.
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(params);
        }
    }

    /**
     * 沉浸式： 设置统一的bar高度
     */
    public void setBarPaddingLinearLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(params);
        }
    }

    /**
     * 沉浸式： 设置统一的bar高度
     */
    public void setBarPaddingConstraintLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(params);
        }
    }


    /**
     * IResult callbacks do nothing here, so subclasses override only the requests they make.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
    }

    /**
     * Unchecked cast: the caller's target type decides the cast, and a mismatch fails there with
     * ClassCastException.
     */
    @Override
    public <T> T $(int id) {
        return (T) findViewById(id);
    }

    /**
     * 输入法隐藏和显示
     */
    @Override
    protected void showAndHind(boolean isShowAnndHind, EditText editText) {
        // true toggles the keyboard, so if it is already showing it is hidden. editText is only
        // used in the false branch, to hide the keyboard from its window.
        if (isShowAnndHind) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    /**
     * 初始化公用数据
     */
    @Override
    protected void initBaseData() {
        // Runs inside onCreate after context is assigned, and before processLogic.
        cToast = new CToast(context);
        infoEntity = InfoEntity.getInfoEntity(context);
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        storeInfoSP = StoreInfoSP.getInstance(context);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
    }


    @Override
    protected void onResume() {
        super.onResume();
        // context is reassigned on resume, so it points at this activity again after another
        // screen has been shown.
        context = this;
        if (SharedPrefCfgInstance.getInstance() != null) {
            // The shared config is initialised lazily, and only once per IsInit cycle.
            if (!SharedPrefCfgInstance.getInstance().IsInit()) {
                SharedPrefCfgInstance.getInstance().Init();
            }
        }
        if (!TextUtils.isEmpty(BaseNewSuperActivity.this.getClass().getSimpleName()) && !TextUtils.isEmpty(getLocalClassName())) {
            // Splash and logo web pages are kept out of the analytics page-start count; every
            // other screen reports its simple class name.
            if (!getLocalClassName().contains("LogoActivity") && !getLocalClassName().contains("LogoWeviewShowActivity")) {
                MobclickAgent.onPageStart(BaseNewSuperActivity.this.getClass().getSimpleName()); //统计页面
            }
        }
        // Logged-in users trigger a "SouLiveOrder" message on the app's local broadcast channel on
        // every resume.
        if (infoEntity.getIsLogin()) {
            Intent it = new Intent("com.prirolix.sousoustore.MESSAGE_RECEIVED_ACTION");
            it.putExtra("message", "SouLiveOrder");
            LocalBroadcastManager.getInstance(context).sendBroadcast(it);
        }
        //复制监听
        getCopeItem();
    }

    private void getCopeItem() {
        // The read runs 2000 ms after the resume, on a Handler tied to the thread that called
        // onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set-up happens on the first run only; later resumes reuse the same manager and
                // listener, so the listener is not added twice.
                if (mClipboardManager == null) {
                    mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (mClipboardManager == null) {
                        return;
                    }
                    mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                        @Override
                        public void onPrimaryClipChanged() {
                            // The listener only raises a shared flag; the clipboard text itself is
                            // read in this runnable.
                            Constants.APSM_ISCOPYUPDATA = true;
                        }
                    };
                    startPrimaryClipChangedListenerDelayThread();
                }
                ClipData mClipData = mClipboardManager.getPrimaryClip();
                if (mClipData != null) {
                    // Only the first clip item is examined.
                    ClipData.Item mIiem = mClipData.getItemAt(0);
                    if (mIiem != null && mIiem.getText() != null) {
                        String mTextContent = mIiem.getText().toString();
                        if (mTextContent.contains("￥#￥")) {
                            disposeWenZhai(mClipboardManager, mTextContent);
                        } else {
                            // Same text as the last processed copy is skipped. The last copy is
                            // kept in a shared static, so after "abc" is handled, "abc" seen again
                            // on any screen posts nothing.
                            if (!TextUtils.equals(mTextContent, Constants.APSM_ISCOPYUPDATA_STRING)) { /*复制内容是否一致，不一致则进行更新*/
                                Constants.APSM_ISCOPYUPDATA_STRING = mTextContent;
                                postCopyTextEventBus(mTextContent);
                            }
                        }
                    }
                }
            }
        }, 2000);
    }

    /**
     * 延时监听到复制消息
     */
    private void startPrimaryClipChangedListenerDelayThread() {
        // Any earlier registration is removed first, then the listener is added 500 ms later.
        mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            }
        }, 500);
    }

    /**
     * Wraps the text with the code "CopySearch_APSM" and this activity, so subscribers can tell
     * the source and act on it.
     */
    private void postCopyTextEventBus(String text) {
        HttpModuleCopyContentBean mCopyContentBean = new HttpModuleCopyContentBean();
        mCopyContentBean.setCode("CopySearch_APSM");
        mCopyContentBean.setCopycontent(text);
        mCopyContentBean.setmActivity(this);
        EventBus.getDefault().post(mCopyContentBean);
    }

    /**
     * 清空系统剪切板
     * 处理复制口令
     */
    private void disposeWenZhai(ClipboardManager cm, String copyText) {
        // The clipboard is overwritten first, so the same command is not handled again on the next
        // resume.
        cm.setPrimaryClip(ClipData.newPlainText(null, "demoshop"));
        String[] parts = copyText.split("[￥#￥]");
        for (int i = 0; i < parts.length; i++) {
            String part = parts[i];
            if (!TextUtils.isEmpty(part)) {
                Pattern pattern = Patterns.WEB_URL;
                Matcher matcher = pattern.matcher(part);
                if (matcher.matches()) { /*判断是否是网址链接*/
                    // Each matching part starts its own web view activity, so two links open two
                    // screens.
                    sikpSouRead(part);
                }
            }
        }
    }

    /* 直接跳转文摘*/
    private void sikpSouRead(String url) {
        Intent intent = new Intent(BaseNewSuperActivity.this, WebviewPublicSecond.class);
        intent.putExtra("url", LogoActivity.isAppServerUrl(url) ? url + "/fans_token/" + infoEntity.getFansToken() : url);
        intent.putExtra("title", "示例小店文摘");
        startActivity(intent);
    }

    /**
     * Reads the internal Window styleable array by reflection and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating on the theme attributes; any reflection failure is
     * logged and gives false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @SuppressLint("SoonBlockedPrivateApi")
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Subscribe
    public void onEventMainThread(HttpModuleCodeBean httpModuleCodeBean) {
        if (!TextUtils.isEmpty(getLocalClassName())) {
            if (!getLocalClassName().contains("LogoActivity")) {
                if (TextUtils.equals(httpModuleCodeBean.getCode(), "10000") || TextUtils.equals(httpModuleCodeBean.getCode(), "100000")) {
                    if (!CloseAllUtils.isRunIng) {
                        CloseAllUtils.exitClient(context, httpModuleCodeBean.getMessage());
                    }
                } else if (TextUtils.equals(httpModuleCodeBean.getCode(), "10001")) { /*提现失败*/
                    DiaLogOneButtonPublic dialog = new DiaLogOneButtonPublic("0", context, "提现失败", httpModuleCodeBean.getMessage(), "2");
                    dialog.getSharedSuess("2");
                }
            }
        }
    }

    /**
     * Subclass hook, called last in onCreate once the common data is ready.
     */
    protected void processLogic() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener exists only if the delayed clipboard check ran at least once.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null)
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }
}
