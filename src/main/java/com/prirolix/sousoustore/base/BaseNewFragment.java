/*
 * Abstract fragment base for deferred loading: when the visibility hint becomes true,
 * setUserVisibleHint sets isVisible and calls delayLoad, which subclasses override. While its view
 * is being created, the fragment sets isReady and loads the shared toast, login info, guide flags
 * and store settings. Only then does the parent class build the view. Empty defaults for the view,
 * listener, network-result and click hooks let subclasses override only what they need. Three
 * helpers pad a title bar for the status bar under different parent layouts.
 */
package com.prirolix.sousoustore.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.baseutils.base.BaseParentNewFragment;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 替代Fragment
 *
 */
public abstract class BaseNewFragment extends BaseParentNewFragment implements View.OnClickListener, IResult {


    /**
     * Mirrors the latest visibility hint and is updated on every call to setUserVisibleHint.
     */
    protected boolean isVisible;// 标志位，当前是否对用户可见
    public CToast cToast;

    protected ShowGuideEntity guideEntity;
    protected InfoEntity infoEntity;
    protected StoreInfoSP storeInfoSP;
    /**
     * Set in onCreateView and never reset here. Subclasses can check it in delayLoad, because a
     * visibility hint can arrive before the view exists.
     */
    protected boolean isReady=false;

    /**
     * 在这里实现Fragment数据的缓加载.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads back the value that super.setUserVisibleHint has just stored.
        if (getUserVisibleHint()) {
            isVisible=true;
            delayLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void delayLoad() {
    }

    @Override
    public void handleResult(String encData, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String errMessage, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before the base data is loaded and before the parent builds the view.
        isReady=true;
        initBaseData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Private, so subclasses cannot replace it; every value comes from getActivity, so the
     * fragment must be attached.
     */
    private void initBaseData() {
        cToast = new CToast(getActivity());
        infoEntity = InfoEntity.getInfoEntity(getActivity());
        guideEntity = ShowGuideEntity.getGuideEntity(getActivity());
        storeInfoSP = StoreInfoSP.getInstance(getActivity());
    }

    /**
     * Only on API levels above 19, this pads the top by the status bar height and sets the height
     * to a dip2px-converted value plus that height. This variant builds RelativeLayout params.
     */
    public void setBarPadding(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context)));
        }
    }

    /**
     * Same padding and height rule, with LinearLayout params for views inside a LinearLayout.
     */
    public void setBarPaddingLinearLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context)));
        }
    }

    /**
     * Same padding and height rule, with ConstraintLayout params for views inside a
     * ConstraintLayout.
     */
    public void setBarPaddingConstraintLayout(View view, Context context) {
        if (Build.VERSION.SDK_INT > 19) {
            view.setPadding(0, CommonUtil.getStatusBarHeight(context), 0, 0);
            view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, BaseAllUtils.dip2px(context, 2.1311657E09F) + CommonUtil.getStatusBarHeight(context)));
        }
    }



}
