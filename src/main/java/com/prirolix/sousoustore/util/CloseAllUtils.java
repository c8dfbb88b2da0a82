/*
 * Logs the user out of the whole app. exitClient clears stored user data, finishes tracked
 * activities other than the home activity, removes the floating window and logs out of the Tencent
 * live SDK if a user is logged in. It then shows a one-button dialog on the home activity, whose
 * OK button clears WebView cookies and posts FirstEvent("0") on EventBus. isRunIng records that
 * exitClient has run.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.fragment.arrivehome.activity.NewRecycleHomeActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.service.MyWindowManager;
import com.norraren.httpmodule.utils.ActivityCollector;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.tencent.TIMManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;

import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CloseAllUtils {
    private static Dialog mAllDialog;
    public static boolean isRunIng; // 是否运行过

    public static void showmAllDialog(final Context context, String message) {
        if (context != null) {
            // A new dialog is built on each call and replaces the static reference; a null context
            // shows nothing.
            mAllDialog = new Dialog(context, R.style.MyDialog);
            mAllDialog.setContentView(R.layout.dialog_alert2);
            // Not cancelable and with its cancel button hidden, so the OK button is the only way
            // to close it.
            mAllDialog.setCancelable(false);
            if (!mAllDialog.isShowing()) mAllDialog.show();

            TextView tvDialogContent = (TextView) mAllDialog.findViewById(R.id.tvDialogContent);
            tvDialogContent.setText(message);

            TextView btnOk = (TextView) mAllDialog.findViewById(R.id.btnDialogOk);
            TextView btnCancel = (TextView) mAllDialog.findViewById(R.id.btnDialogCancel);
            btnCancel.setVisibility(View.GONE);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearCookieData();
                    mAllDialog.dismiss();
                    EventBus.getDefault().post(new FirstEvent("0"));
                }
            });
        }
    }

    public static void clearCookieData() {
        // Runs only while NewRecycleHomeActivity.mActivity is set, because
        // CookieSyncManager.createInstance needs a context.
        if (NewRecycleHomeActivity.mActivity != null) {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(NewRecycleHomeActivity.mActivity);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();        //移除cookie
            cookieManager.removeAllCookie();
            cookieSyncManager.sync();
        }
    }

    /**
     * Clears three stores in turn: user info, the guide distance and module info, each fetched
     * through the context.
     */
    public static void clearEntity(Context ctx) {
        InfoEntity entity = InfoEntity.getInfoEntity(ctx);
        ShowGuideEntity showGuideEntity = ShowGuideEntity.getGuideEntity(ctx);
        ModulInfoEntity modulInfoEntity = ModulInfoEntity.getInfoEntity(ctx);
        entity.clearInfoEntityData();
        showGuideEntity.cleardistance();
        modulInfoEntity.clearModulInfoEntityData();
    }

    //关闭所有界面
    public static void exitClient(final Context ctx, final String message) {

        isRunIng = true;

        clearEntity(ctx);

        if (ActivityCollector.activities != null && ActivityCollector.activities.size() > 0) {
            Iterator<Map.Entry<String, Activity>> it = ActivityCollector.activities.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, Activity> entry = it.next();
                if (!entry.getValue().isFinishing()) {
                    // Skips activities already finishing and the home activity, so the home
                    // activity stays to host the dialog.
                    if (!entry.getValue().equals(HomeFastStoreActivity.homeFastStoreAcitivty)) {
                        entry.getValue().finish();
                        ActivityCollector.activities.remove(entry);
                    }
                }
            }
        }

        //关闭悬浮窗
        if (MyWindowManager.isWindowShowing()) {
            MyWindowManager.removeSmallWindow(ctx);
            // The push list is cleared only when the floating window was showing.
            Constant.pushInfoEntityList.clear();
        }

        //注销腾讯
        if (!TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            // Both outcomes clear the cached self info and show the dialog, so a failed logout
            // ends in the same state as a successful one.
            ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                    MySelfInfo.getInstance().clearCache(ctx);
                    showmAllDialog(HomeFastStoreActivity.homeFastStoreAcitivty, message);
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    MySelfInfo.getInstance().clearCache(ctx);
                    showmAllDialog(HomeFastStoreActivity.homeFastStoreAcitivty, message);
                }
            });
        } else {
            // With no logged-in user the dialog is shown at once, without touching the MySelfInfo
            // cache.
            showmAllDialog(HomeFastStoreActivity.homeFastStoreAcitivty, message);
        }
    }
}
