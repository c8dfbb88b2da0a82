/*
 * A fragment counterpart of BaseSaveMoneyActivity. It gives initView, initListener and onClick
 * empty bodies so subclasses override only what they need, and it supplies an empty EventBus
 * subscriber. It repeats the status-bar and keyboard helpers but does not watch the clipboard.
 */
package com.norraren.allpeoplesavemoney.base;

import android.content.Context;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.baseutils.base.BaseParentNewFragment;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.utils.HttpModuleCodeBean;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseSaveMoneyFragment extends BaseParentNewFragment {
    /**
     * Empty defaults; a subclass that needs views, listeners or click handling must override these
     * itself.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Subscribe
    public void onEventMainThread(HttpModuleCodeBean response) {
    }

    /**
     * 获取顶部状态栏
     *
     * @param view
     * @param context
     */
    public void setBarPadding(View view, Context context) {
        // Same sizing as the activity version: above KITKAT, the top padding is the status bar
        // height and the height is the dip2px result for R.dimen.dp_45 plus that height. The
        // params class must match the parent layout.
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
        // Goes through getActivity(), so it may only be called while the fragment is attached;
        // with show true it toggles, so an already visible keyboard is hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            //隐藏软键盘
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
