/*
 * Base for activities. onCreate stores this activity in the static context, reads the stored user
 * info and adds the activity to ActivityCollector; it then gets the layout, binds views, creates
 * the loading dialog and registers with EventBus before running the init hooks. The hooks run as
 * initView, initData, initListener, either at the end of onCreate or, when the concrete class
 * declares its own onCreate, once in the first onStart, so that the subclass body runs first.
 * onDestroy undoes the dialog, EventBus, binding and collector steps.
 */
package com.norraren.baseutils.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norraren.baseutils.dialog.DialogUtil;
import com.norraren.httpmodule.utils.ActivityCollector;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity的最底层基类：加载布局、绑定控件、注册EventBus，按 initBaseData → initView → initListener → initData 的顺序初始化
 */
public abstract class BaseParentNewSuperActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * 当前（最近创建或回到前台）的Activity
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * 加载中对话框
     */
    protected Dialog mDialog;
    /**
     * 网络模块保存的用户信息
     */
    protected ModulInfoEntity mModulInfoEntity;
    /**
     * 图片加载（universal-image-loader）及默认显示参数
     */
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    private Unbinder mParentUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(this);
        ActivityCollector.addActivity(this);
        // the common data first: subclasses (e.g. LookMoreActivity) read it in setLayoutResouceId
        initBaseData();
        int layoutId = setLayoutResouceId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        mParentUnbinder = ButterKnife.bind(this);
        mDialog = DialogUtil.createDialog(this, "");
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 没有 @Subscribe 方法的页面不接收事件
            }
        }
        if (layoutId == 0) {
            // 布局id为0：页面在自己的onCreate里（super.onCreate之后）设置内容并自行初始化（如LiveActivity）
            return;
        }
        // a page with its own onCreate sets what its initView reads there, after super.onCreate (CentercOfActionActivty
        // its ctx, LogoActivity its content): it is initialised when it starts, after that body; a page without one
        // here, before the onCreate of the base between (BaseNewSuperActivity's processLogic reads the views)
        if (declaresOnCreate()) {
            // The flag defers initPage to onStart, which the system calls only after the subclass
            // onCreate has returned.
            mInitPending = true;
        } else {
            initPage();
        }
    }

    /**
     * True from onCreate until the first onStart consumes it, so the hooks run only once per
     * instance even though onStart repeats.
     */
    private boolean mInitPending;

    private boolean declaresOnCreate() {
        try {
            // getDeclaredMethod looks only at the runtime class itself, not at its superclasses.
            // An onCreate declared only in an intermediate base class is therefore not found, and
            // such a page is initialised in onCreate.
            getClass().getDeclaredMethod("onCreate", Bundle.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    private void initPage() {
        initView();
        // initData before initListener: subclasses (e.g. SaveMoneySearchResultActivity) make in initData
        // the adapters that initListener sets listeners on
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mInitPending) {
            mInitPending = false;
            initPage();
        }
    }

    /**
     * 页面布局id；返回0的页面在自己的onCreate里设置内容并调用initView等（基类不调用）
     */
    protected abstract int setLayoutResouceId();

    /**
     * 初始化公用数据
     */
    protected void initBaseData() {
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The unchecked cast is resolved at the call site: a wrong type throws ClassCastException
     * there, and a missing id gives null.
     */
    public <T> T $(int id) {
        return (T) findViewById(id);
    }

    /**
     * 输入法显示/隐藏
     */
    protected void showAndHind(boolean show, EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            // true calls toggleSoftInput, which does not use editText; false hides the keyboard
            // through editText's window token, so editText must not be null in that case.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting it again on resume makes context point at the foreground activity after
        // returning from another one.
        context = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mParentUnbinder != null) {
            // The catch covers an unbind that ButterKnife rejects because it was already done.
            try {
                mParentUnbinder.unbind();
            } catch (IllegalStateException e) {
                // 已解绑
            }
        }
        ActivityCollector.removeActivity(this);
    }

    /**
     * 有可用的网络时为 true
     */
    public static boolean NetworkDetector(Activity activity) {
        // Uses the application context to get the service; a null manager and the lack of an
        // active network both give false.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return networkinfo != null && networkinfo.isAvailable();
    }
}
