package com.norraren.baseutils.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norraren.baseutils.dialog.DialogUtil;
import com.norraren.httpmodule.utils.ModulInfoEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment的最底层基类：加载布局、绑定控件、注册EventBus，按 initView → initData → initListener 的顺序初始化
 */
public abstract class BaseParentNewFragment extends Fragment implements View.OnClickListener {
    /**
     * 根布局
     */
    protected View mView;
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
    /**
     * 当前是否对用户可见（ViewPager中由 setUserVisibleHint 更新）
     */
    protected boolean isVisible;
    private Unbinder mParentUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModulInfoEntity = ModulInfoEntity.getInfoEntity(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = setLayoutResouceId();
        if (layoutId != 0) {
            mView = inflater.inflate(layoutId, container, false);
            mParentUnbinder = ButterKnife.bind(this, mView);
        }
        mDialog = DialogUtil.createDialog(getActivity(), "");
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 没有 @Subscribe 方法的页面不接收事件
            }
        }
        if (layoutId != 0) {
            initView();
            // initData before initListener, as in BaseParentNewSuperActivity: subclasses (e.g. SaveMoneySelectedFragment)
            // make in initData the adapters that initListener sets listeners on
            initData();
            initListener();
        }
        return mView;
    }

    /**
     * 页面布局id（自行在onCreateView中加载布局时返回0）
     */
    protected abstract int setLayoutResouceId();

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
    }

    /**
     * 延迟加载：页面对用户可见时调用
     */
    protected void delayLoad() {
    }

    @Override
    public void onClick(View v) {
    }

    public <T extends View> T $(int id) {
        return (T) mView.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (mParentUnbinder != null) {
            mParentUnbinder.unbind();
            mParentUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public boolean NetworkDetector(Activity activity) {
        return BaseParentNewSuperActivity.NetworkDetector(activity);
    }
}
