/*
 * Adds status-bar and soft-keyboard helpers and watches the system clipboard. On every onResume it
 * lazily sets up a clipboard listener, then reads the text of the first clip item. When that text
 * differs from the copy last recorded in Constants, it records the text and posts a
 * HttpModuleCopyContentBean with code CopySearch_APSM on the default EventBus. Because the
 * last-seen text lives in a static field of Constants, the same copied text is posted once across
 * all activities, not once per screen. The listener is removed again in onDestroy.
 */
package com.norraren.allpeoplesavemoney.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.resources.Constants;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;
import com.norraren.httpmodule.utils.HttpModuleCopyContentBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSaveMoneyActivity extends BaseParentNewSuperActivity {
    /**
     * Fetched on the first onResume and reused afterwards; while it is null, the listener has not
     * been set up.
     */
    private ClipboardManager mClipboardManager;
    /**
     * Only raises Constants.APSM_ISCOPYUPDATA; the actual read and the EventBus post happen in
     * getCopeItem on the next resume.
     */
    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener;

    /**
     * 修改状态栏字体颜色
     *
     * @param b true：修改为深色字体
     */
    public void changStatusIconCollor(boolean b) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions keep their
        // icon colour unchanged.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            if (decorView != null) {
                int vis = decorView.getSystemUiVisibility();
                if (b) {
                    // OR and AND-NOT change only this flag and keep every other system UI flag
                    // already set on the decor view.
                    vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decorView.setSystemUiVisibility(vis);
            }
        }
    }

    /**
     * 获取顶部状态栏
     *
     * @param view
     * @param context
     */
    public void setBarPadding(View view, Context context) {
        // Only above KITKAT: the top padding equals the status bar height, and the new height is
        // the dip2px result for R.dimen.dp_45 plus that same height, so the area below the padding
        // keeps the dip2px height. The new params carry only width and height and must match the
        // parent's layout class, which is why RelativeLayout, LinearLayout and ConstraintLayout
        // variants exist.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, R.dimen.dp_45) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取顶部状态栏,父布局为线性布局
     *
     * @param view
     * @param context
     */
    public void setBarPaddingLinearLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, R.dimen.dp_45) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获取顶部状态栏,父布局为约束布局
     *
     * @param view
     * @param context
     */
    public void setBarPaddingConstraintLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, R.dimen.dp_45) + CommonUtil.getStatusBarHeight(context));
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 隐藏显示软件盘
     *
     * @param show
     * @param editText
     */
    protected void showAndHindKeyBoard(boolean show, EditText editText) {
        // With show true, editText is unused and toggleSoftInput flips the current state, so
        // calling it while the keyboard is up hides it; hiding needs editText attached to a window
        // so it can supply its token.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so text copied in another app is picked up when the user returns.
        getCopeItem();
    }

    private void getCopeItem() {
        // If getSystemService returns null, the method returns and tries again on the next resume.
        if (null == mClipboardManager) {
            mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == mClipboardManager) {
                return;
            }
            mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    Constants.APSM_ISCOPYUPDATA = true;
                }
            };
            // Removing first keeps the listener registered at most once; re-adding is delayed by
            // 500 ms through a Handler on the thread that runs onResume.
            startPrimaryClipChangedListenerDelayThread();
        }
        ClipData clipData = mClipboardManager.getPrimaryClip();
        if (clipData != null) {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                if (null != item.getText()) {
                    String contont = item.getText().toString();
                    // 当内容有变化时再通知
                    if (!TextUtils.equals(contont, Constants.APSM_ISCOPYUPDATA_STRING)) {
                        // 通知的时候先记录下来，那样如果再次回来就不重新通知
                        Constants.APSM_ISCOPYUPDATA_STRING = contont;
                        //向eventbus推送剪贴板信息
                        postCopyTextEventBus(contont);
                    }
                }
            }
        }
    }

    /**
     * 延迟500毫秒后重新注册剪贴板的监听
     */
    private void startPrimaryClipChangedListenerDelayThread() {
        mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
            }
        }, 500);
    }

    @Subscribe
    public void onEventMainThread(HttpModuleCodeBean response) {
    }

    /**
     * 向eventbus中发信
     */
    private void postCopyTextEventBus(String Message) {
        HttpModuleCopyContentBean httpModuleBean = new HttpModuleCopyContentBean();
        httpModuleBean.setCode("CopySearch_APSM");
        httpModuleBean.setCopycontent(Message);
        // Subscribers receive this activity along with the code and text, so they can act on the
        // screen that saw the copy.
        httpModuleBean.setmActivity(this);
        EventBus.getDefault().post(httpModuleBean);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where onResume never obtained a clipboard manager.
        if (mClipboardManager != null && mOnPrimaryClipChangedListener != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }
}
