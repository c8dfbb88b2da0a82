/*
 * Top panel of a pager screen, with a search box and a line showing how many merchants are nearby.
 * onCreateView inflates its own layout, makes the background fully transparent, and, if a
 * CustomViewPager was passed in, gives the pager a height of 130 dp for index 0. Tapping the
 * search area opens InSearchActivity once write access to external storage is granted; if it is
 * refused, a toast is shown. A FirstEvent named "nearby_user" updates the count text. The other
 * base-class and interface callbacks are left empty or return fixed values.
 */
package com.prirolix.sousoustore.newhome.searchactivity.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseFragment;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.newhome.presenhters.ViewSetMager;
import com.prirolix.sousoustore.newhome.searchactivity.InSearchActivity;
import com.prirolix.sousoustore.newhome.view.CustomViewPager;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import org.greenrobot.eventbus.Subscribe;

public class MapNewFirstFragment extends BaseFragment implements ViewSetMager {

    /**
     * Pager this panel sets its height on; it is null when the no-argument constructor is used.
     */
    private CustomViewPager mCenterViewPager; // centerViewPager

    private TextView fragment_mapfirst_number;
    private RelativeLayout fragment_mapfrist_rl;

    public MapNewFirstFragment(CustomViewPager mCenterViewPager) {
        this.mCenterViewPager = mCenterViewPager;
    }

    public MapNewFirstFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built here rather than through setLayoutResouceId, which returns 0.
        mView = inflater.inflate(R.layout.fragment_mapnew_first, null);
        // Alpha 0 makes the background fully transparent while keeping the view's content visible.
        mView.getBackground().setAlpha(0);
        initViews();

        // Without a pager, the height is never set on it.
        if (mCenterViewPager != null) {
            // 130 dp is turned into pixels for this device's density before being given to the
            // pager.
            mCenterViewPager.addHeight(0, DensityUtil.dip2px(getActivity(), 130));
        }
        return mView;
    }

    private void initViews() {
        // 搜索框启动下一个界面
        fragment_mapfrist_rl = (RelativeLayout) $(R.id.fragment_mapfrist_rl);
        fragment_mapfirst_number = (TextView) $(R.id.fragment_mapfirst_number);
        fragment_mapfrist_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // If the permission is already held, the search screen opens at once, with no
                // prompt.
                if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), strings)) {
                    startActivity(new Intent(getActivity(), InSearchActivity.class));

                } else {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(), strings, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            startActivity(new Intent(getActivity(), InSearchActivity.class));
                        }

                        @Override
                        public void onDenied(String permission) {
                            // On refusal the search screen is not opened; only a toast is shown.
                            Toast.makeText(getActivity(), R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }
        });
    }


    @Subscribe
    public void onEventMainThread(FirstEvent event) {
        // Only events named "nearby_user" are handled; their message is the number put into the
        // count sentence.
        if ("nearby_user".equals(event.getmName())) {
            fragment_mapfirst_number.setText("附近共有 " + event.getMsg() + " 个橙子便利商家");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSetMager(float percentages, boolean isCloose) {

    }


    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false for every direction, so the panel reports that it cannot scroll
        // vertically.
        return false;
    }

    @Override
    protected int setLayoutResouceId() {
        return 0;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onFlingOver(int y, long duration) {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public String getSelfTag() {
        // No tag is given, and getTitle below gives no title either.
        return null;
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        return null;
    }

    @Override
    public void SendFragmentMessage(int whichOne) {
    }
}
