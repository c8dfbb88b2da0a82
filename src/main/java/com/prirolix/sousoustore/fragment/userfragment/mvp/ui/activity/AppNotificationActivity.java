/*
 * Fetches the user's station messages, shows them one at a time as banners laid over the window,
 * and then closes the activity. initData posts the message-list request, and handleResult stores
 * the list and starts a Handler runnable that ticks every second. Each tick loads the current
 * message's icon with Glide; when the bitmap arrives, a TintMessageView is added to the decor view
 * and count advances. Tapping a banner opens a screen chosen by the message's type id, then posts
 * a read notice for mDataBean. The activity finishes on a failed or empty list, or five seconds
 * after a tick finds every message shown.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomeFastStoreMessageModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmKitingRecordActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmMyCommissionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.http.params.GetUserDataHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.TintMessageView;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

public class AppNotificationActivity extends BaseSaveMoneyActivity implements IResult {
    /**
     * Index into list of the next message to show; it advances only after that message's banner
     * has been added.
     */
    private int count = 0;

    @Override
    protected int setLayoutResouceId() {
        /* 透明状态栏 */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_app_notification;
    }

    @Override
    protected void initData() {
        getMessageListInfo();
    }

    public void getMessageListInfo() {
        // The response comes back through handleResult or handleFailure, tagged with this request
        // code.
        GetUserDataHttp getUserDataHttp = new GetUserDataHttp("https://www.store.example/Sougroup/StationNews/GetMessageList", this, RequestCode.STATIONNEWS_GET_MESSAGE_LIST, this);
        getUserDataHttp.post();
    }

    public void getRead() {
        // Reports mDataBean's type as read; mDataBean is set by showTintMessageView, so at least
        // one banner must have been shown first.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.store.example/Sougroup/StationNews/ReadMsgNotify", this, RequestCode.STATIONNEWS_READ_MSG_NOTIFY,this);
        params.setOneParams("type_id", mDataBean.getType_id());
        params.setTwoParams("read_type", "1");
        params.post();
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // Only a failed list request closes the activity; a failed read notice is ignored.
        if (RequestCode.STATIONNEWS_GET_MESSAGE_LIST.equals(code)) {
            finish();
        }

    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.STATIONNEWS_GET_MESSAGE_LIST.equals(code)) {
            HomeFastStoreMessageModel model = new Gson().fromJson(result, HomeFastStoreMessageModel.class);
            // Example: a list of two messages starts the ticker, while a list of zero messages
            // closes the activity at once.
            if (model.getData().size() > 0) {
                list = model.getData();
                // Removing first leaves only one pending tick, even if results arrive twice.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
            } else {
                finish();
            }
        }
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each run reschedules itself before doing any work, so ticks continue every 1000 ms
            // until onDestroy removes them.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 1000);
            // Example with two messages: one tick loads icon 0, and its callback shows it and sets
            // count to 1. A later tick loads icon 1, and count becomes 2. From then on every tick
            // takes the else branch.
            if (count < list.size()) {
                final int at = count; // a load slower than a tick is started again for the same message: only the first to finish shows it
                Glide.with(AppNotificationActivity.this)
                        .asBitmap()
                        .load(list.get(count).getPush_icon())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (at != count) return;
                                showTintMessageView(list.get(count),resource, list.get(count).getPush_title(), list.get(count).getPush_time(), list.get(count).getPush_content());
                                count++;
                            }
                        });
            } else {
                // Closes the activity five seconds after this tick; meanwhile the ticker keeps
                // running.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 5000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticker, so no further icon loads or banners start after destruction.
        handler.removeCallbacks(runnable);
    }

    /**
     * Filled from the list response; the ticker reads it, relying on handleResult to set it before
     * the first tick.
     */
    List<HomeFastStoreMessageModel.DataBean> list;
    HomeFastStoreMessageModel.DataBean mDataBean;

    /**
     * 显示消息
     *
     * @param dataBean
     * @param image
     * @param title
     * @param time
     * @param content
     */
    private void showTintMessageView(final HomeFastStoreMessageModel.DataBean dataBean, Bitmap image, String title, String time, String content) {
        // Remembered for getRead, which sends this message's type id.
        mDataBean = dataBean;
        TintMessageView tintMessageView = new TintMessageView(this, image, title, time, content);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: with a 24 px status bar and a 48 px dp_16, the top margin is 72 px and each
        // side margin is 48 px.
        params.topMargin = getStatusBarHeight() + getResources().getDimensionPixelOffset(R.dimen.dp_16);
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dp_16);
        params.rightMargin = params.leftMargin;

        // The cast relies on the decor view being a FrameLayout, so the banner is laid over the
        // whole window rather than placed inside the content layout.
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        decorView.addView(tintMessageView, params);

        tintMessageView.setTintMessageViewOnClickListener(new TintMessageView.TintMessageViewOnClickListener() {
            @Override
            public void onClickListener() {
                // Type "1" opens SmMyCommissionActivity and "3" opens MyNewWalletActivity, both
                // passing the jump type. "2" opens SmWithdrawDepositActivity with no extra, and
                // "4" or "5" opens SmKitingRecordActivity. Any other type opens nothing but is
                // still marked read.
                if(TextUtils.equals("1",dataBean.getType_id())){
                    Intent intent = new Intent(AppNotificationActivity.this, SmMyCommissionActivity.class);
                    intent.putExtra("type",dataBean.getJump_type());
                    AppNotificationActivity.this.startActivity(intent);
                }else if (TextUtils.equals("2",dataBean.getType_id())) {
                    startActivity(new Intent(AppNotificationActivity.this, SmWithdrawDepositActivity.class));
                }else if (TextUtils.equals("3",dataBean.getType_id())) {
                    Intent intent = new Intent(AppNotificationActivity.this, MyNewWalletActivity.class);
                    intent.putExtra("type",dataBean.getJump_type());
                    startActivity(intent);
                }else if (TextUtils.equals("4",dataBean.getType_id()) || TextUtils.equals("5",dataBean.getType_id())) {
                    Intent intent = new Intent();
                    intent.setClass(AppNotificationActivity.this, SmKitingRecordActivity.class);
                    intent.putExtra("type",dataBean.getJump_type());
                    startActivity(intent);
                }
                // Runs after any navigation, whatever the type id.
                getRead();
            }
        });
    }

    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight() {
        Resources resources = getResources();
        // Looks up the platform's status_bar_height dimension by name, since it is not available
        // as a public resource constant.
        return resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android"));
    }

}
