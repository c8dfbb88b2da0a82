/*
 * Abstract activity base that, on each resume, initialises the SharedPrefCfgInstance singleton if
 * needed, reports a page start to Umeng analytics, inspects the clipboard and may show a red-bag
 * popup. Clipboard text holding the ￥#￥ marker is overwritten, and each web URL inside it opens in
 * a web view. Other new clipboard text is posted once over EventBus as a copy-search event. A
 * clipboard listener only raises a shared flag. The class also receives pushed code events to
 * force an exit or show a withdrawal-failure dialog, and offers a status-bar padding helper.
 */
package com.prirolix.sousoustore.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.LogoActivity;
import com.prirolix.sousoustore.fragment.secondfragment.popuwindow.PersonBeingReportedAgainstPopuwindow;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.SharedPrefCfgInstance;
import com.prirolix.sousoustore.util.CloseAllUtils;
import com.prirolix.sousoustore.util.DiaLogOneButtonPublic;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.resources.Constants;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;
import com.norraren.httpmodule.utils.HttpModuleCopyContentBean;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity基类
 *
 */

public abstract class BaseNewActivity extends BaseParentNewSuperActivity implements View.OnClickListener, IResult {

    public CToast cToast;//自定义Toast
    public ShowGuideEntity guideEntity;

    protected StoreInfoSP storeInfoSP;
    /**
     * Static, so every activity instance shares the value loaded by whichever activity ran
     * initBaseData most recently.
     */
    public static InfoEntity infoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Unchecked cast: the type the caller assigns to decides T, and a mismatched view type fails
     * with ClassCastException at the call site.
     */
    @Override
    public <T> T $(int i) {
        return (T) findViewById(i);
    }

    /**
     * Uses the context supplied by the parent class to build the toast and load stored login info,
     * guide flags and store settings.
     */
    @Override
    protected void initBaseData() {
        cToast = new CToast(context);
        infoEntity = InfoEntity.getInfoEntity(context);
        guideEntity = ShowGuideEntity.getGuideEntity(context);
        storeInfoSP = StoreInfoSP.getInstance(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Init runs only while IsInit reports false, so later resumes skip it.
        if (SharedPrefCfgInstance.getInstance() != null && SharedPrefCfgInstance.getInstance().IsInit() != true) {
            SharedPrefCfgInstance.getInstance().Init();
        }

        // Activities whose local class name contains LogoActivity or LogoWeviewShowActivity are
        // not reported as analytics pages; the page name is the simple class name.
        if (!TextUtils.isEmpty(this.getClass().getSimpleName()) && !TextUtils.isEmpty(getLocalClassName())) {
            if (!getLocalClassName().contains("LogoActivity") && !getLocalClassName().contains("LogoWeviewShowActivity")) {
                MobclickAgent.onPageStart(this.getClass().getSimpleName());
            }
        }

        if (!TextUtils.isEmpty(getLocalClassName())) {
            if (!getLocalClassName().contains("LogoActivity")) {
                // Clipboard handling and the popup are skipped for any activity whose local class
                // name contains LogoActivity.
                getCopeItem();
                // Tag type "1" marks a pending popup that is shown only to logged-in users; the
                // handler then sets it to "0", so it appears once per flag.
                if ("1".equals(guideEntity.getTag_type())) {
                    if(infoEntity.getIsLogin())
                        showRedBagPopuwindow();
                }
            }
        }

    }

    /**
     * Kept as fields so the manager and listener are created only once per activity and can be
     * removed in onDestroy.
     */
    private ClipboardManager mClipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    /**
     * Creates the clipboard manager and listener on the first resume, then on every resume reads
     * the current clip. It returns early if there is no clip or if its first item has no text.
     */
    private void getCopeItem() {
        if (mClipboardManager == null) {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (mClipboardManager == null)
                return;
            //剪切板监听
            mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    // The listener does not read the clip; it only raises a shared flag that other
                    // code can check.
                    Constants.APSM_ISCOPYUPDATA = true;
                }
            };
            // The listener is registered after a 500 ms delay rather than at once.
            startPrimaryClipChangedListenerDelayThread();
        }

        ClipData cd = mClipboardManager.getPrimaryClip();//等同内存中剪切板中是内容
        if (cd != null) {
            // Only the first item of the clip is examined.
            ClipData.Item item = cd.getItemAt(0);
            if (item == null || item.getText() == null) {
                return;
            }
            String copycontent = item.getText().toString();//被转成字符串
            if (copycontent.contains("￥#￥")) {
                disposeWenZhai(mClipboardManager, copycontent);
            } else {
                // The last posted text is kept in a shared static, so the same text is posted only
                // once across resumes and activities. For example, copying "abc" and resuming
                // twice posts one event.
                if (!TextUtils.equals(copycontent, Constants.APSM_ISCOPYUPDATA_STRING)) {
                    Constants.APSM_ISCOPYUPDATA_STRING = copycontent;
                    postCopyTextEventBus(copycontent);
                }

            }
        }
    }

    //先移除剪切板监听，延迟500毫秒后重新注册
    private void startPrimaryClipChangedListenerDelayThread() {
        // Removing before adding keeps the same listener from being registered twice on this
        // manager.
        mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        // new Handler() binds to the calling thread's looper, which is the main thread when called
        // from onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            }
        }, 500);
    }

    private void postCopyTextEventBus(String copycontent) {
        // The event carries the copied text, the code CopySearch_APSM and this activity, so a
        // subscriber can act on the text in this activity.
        HttpModuleCopyContentBean bean = new HttpModuleCopyContentBean();
        bean.setCode("CopySearch_APSM");
        bean.setCopycontent(copycontent);
        bean.setmActivity(BaseNewActivity.this);
        EventBus.getDefault().post(bean);
    }

    /*
    剪切板￥￥
     */
    private void disposeWenZhai(ClipboardManager mClipboardManager, String copycontent) {
        // Replaces the clipboard with fixed text, so the marked content is not handled again on
        // the next resume.
        ClipData mClipData = ClipData.newPlainText(null, "exampleapp");
        mClipboardManager.setPrimaryClip(mClipData);//清空当前剪切板中是内容，不能的话只能让它变成无关，返回一段数据

        // The regex is a character class, so the text is split at every single ￥ or # character,
        // not at the whole marker. For "￥#￥X￥#￥" the pieces are "", "", "" and "X", and the empty
        // ones are skipped.
        String[] content = copycontent.split("[￥#￥]");
        for (int i = 0; i < content.length; i++) {
            // Only pieces that fully match Patterns.WEB_URL are opened, each in its own web view
            // activity.
            if (!TextUtils.isEmpty(content[i]))
                if (Patterns.WEB_URL.matcher(content[i]).matches())
                    sikpSouRead(content[i]);
        }
    }

    private void sikpSouRead(String copytetx) {
        Intent intent = new Intent(this, WebviewPublicSecond.class);
        // If LogoActivity.isAppServerUrl accepts the URL, the user's fans token is appended as a
        // /fans_token/ path segment; any other URL is passed unchanged.
        intent.putExtra("url", LogoActivity.isAppServerUrl(copytetx) ? copytetx + "/fans_token/" + infoEntity.getFansToken() : copytetx);
        intent.putExtra("title", "示例文摘");
        startActivity(intent);
    }

    /**
     * 显示红包弹窗
     */
    protected void showRedBagPopuwindow() {
        // Posts message 0 with a 10 ms delay, so the popup is built from the handler's message
        // loop and not inside onResume.
        showPopWindowHandler.sendEmptyMessageDelayed(0, 10);

    }

    /**
     * Created during construction, so the handler is bound to the looper of the thread that built
     * the activity.
     */
    private Handler showPopWindowHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    new PersonBeingReportedAgainstPopuwindow(context, BaseNewActivity.this, guideEntity.getTag_money()).getRedBagPopuwindow();
                    // Clearing the tag type stops onResume from showing the popup again.
                    guideEntity.setTag_type("0");
                    break;
            }
        }
    };

    /**
     * 该方法用来接收推送消息(code=10000/100000 为异常登录，退出客户端；code=10001 弹出提现失败提示框)
     **/
    @Subscribe
    public void onEventMainThread(HttpModuleCodeBean event) {
        // Only activities other than LogoActivity react. Codes 10000 and 100000 call exitClient
        // unless CloseAllUtils.isRunIng is already set. Code 10001 shows a one-button
        // withdrawal-failed dialog with the pushed message. Any other code is ignored.
        if (!TextUtils.isEmpty(getLocalClassName())) {
            if (!getLocalClassName().contains("LogoActivity")) {
                if (TextUtils.equals(event.getCode(), "10000") || TextUtils.equals(event.getCode(), "100000")) {
                    if (!CloseAllUtils.isRunIng) {
                        CloseAllUtils.exitClient(context, event.getMessage());
                    }
                } else if (TextUtils.equals(event.getCode(), "10001")) {
                    new DiaLogOneButtonPublic("0", context, "提现失败", event.getMessage(), "2").getSharedSuess("2");
                }
            }
        }
    }

    /**
     * Only on API levels above 19, this pads the view's top by the status bar height. It sets the
     * view's height to a dip2px-converted value plus that same height, and its layout params
     * assume a RelativeLayout parent.
     */
    public void setBarPadding(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the system clipboard from calling into this activity after
        // it is destroyed.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }
}
