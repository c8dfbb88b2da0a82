/*
 * Abstract fragment base that, while its view is being created, hides the host activity's title
 * bar, clears the window background and builds the shared toast and stored entity objects. Only
 * after that does it hand view creation to the parent class. Subclasses supply a tag and a title,
 * and can read a color passed in their arguments.
 */
package com.prirolix.sousoustore.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.scrollable.CanScrollVerticallyDelegate;
import com.prirolix.sousoustore.scrollable.OnFlingOverListener;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.baseutils.base.BaseParentNewFragment;
import com.norraren.httpmodule.basenetwork.IResult;

/**
 * fragment 基类
 *
 */
public abstract class BaseFragment extends BaseParentNewFragment implements
        View.OnClickListener, IResult, CanScrollVerticallyDelegate,
        OnFlingOverListener {
    public static final String ARG_COLOR = "arg.Color";

    public CToast cToast;
    public ShowGuideEntity guideEntity;
    public InfoEntity infoEntity;
    public FragmentActivity mGetActivity;

    /**
     * Reads the int stored under ARG_COLOR in the fragment's arguments; getInt returns 0 when that
     * key is absent.
     */
    protected int getColor() {
        return getArguments().getInt(ARG_COLOR);
    }

    /**
     * 获取该fragment的标签名
     */
    public abstract String getSelfTag();

    public abstract CharSequence getTitle(Resources res);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // 去掉标题栏
        mGetActivity=getActivity();
        mGetActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mGetActivity.getWindow().setBackgroundDrawable(null);
        // The fields are filled before the parent builds the view, so cToast and the entities are
        // already set when onCreateView returns.
        initBaseData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Uses mGetActivity, so it relies on onCreateView having assigned it first; subclasses may
     * override it to load more.
     */
    protected void initBaseData() {
        cToast = new CToast(mGetActivity);
        infoEntity = InfoEntity.getInfoEntity(mGetActivity);
        guideEntity = ShowGuideEntity.getGuideEntity(mGetActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
