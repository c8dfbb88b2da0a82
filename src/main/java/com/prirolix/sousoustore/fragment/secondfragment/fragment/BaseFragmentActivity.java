/*
 * Hosts two pages, a map page and a "mine" page, above a bottom bar of two tabs, with the whole
 * layout built in code. Tapping a tab calls showTab, which hides both pages, adds the chosen one
 * the first time or shows it again later, commits at once and recolors the tabs. After recreation
 * the container keeps its saved id, and the pages are found again by their tags "map" and "mine",
 * so no second copy is added. Other code can reach the running instance through the static
 * mActivity and hide or show the bar with setBottomGone and setBottomVisible.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 嗖聊首页的宿主：地图找人（VideoChatMapFragment）和我的（NewSouchatUserFragment）两个页面，
 * 底部是切换栏；页面弹出面板时可隐藏 / 显示底部栏。
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Set to the most recently created instance in onCreate.
     */
    public static Activity mActivity;

    private LinearLayout mBottomBar;
    private TextView mMapTab;
    private TextView mMineTab;
    private Fragment mMapFragment;
    private Fragment mMineFragment;
    /**
     * Id of the page container, saved in onSaveInstanceState so that restored fragments find the
     * same container after recreation.
     */
    private int mContainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout container = new FrameLayout(this);
        // A fresh id is generated only on first creation; after recreation the saved id is reused,
        // because restored fragments are reattached to the container id they were added under.
        mContainerId = savedInstanceState != null ? savedInstanceState.getInt("container_id") : View.generateViewId();
        container.setId(mContainerId);
        // Height 0 with weight 1 gives the container all the height the bottom bar leaves over.
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        mBottomBar = new LinearLayout(this);
        mBottomBar.setOrientation(LinearLayout.HORIZONTAL);
        mBottomBar.setBackgroundColor(Color.WHITE);
        mMapTab = createTab("嗖聊");
        mMineTab = createTab("我的");
        // Width 0 and weight 1 on both tabs split the bar evenly between them.
        mBottomBar.addView(mMapTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mBottomBar.addView(mMineTab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(mBottomBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        // On recreation the fragment manager has already restored the pages, so they are looked up
        // by tag; without this, showTab would add duplicates on top of them.
        if (savedInstanceState != null) {
            mMapFragment = getSupportFragmentManager().findFragmentByTag("map");
            mMineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        }
        // The map tab is selected first, also after recreation.
        showTab(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", mContainerId);
    }

    private TextView createTab(String text) {
        TextView tab = new TextView(this);
        tab.setText(text);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        tab.setPadding(0, padding, 0, padding);
        tab.setOnClickListener(this);
        return tab;
    }

    /**
     * Index 0 selects the map page, and any other value selects the mine page.
     */
    void showTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Both pages are hidden first, so only the chosen one ends up visible; pages are kept
        // alive rather than replaced, so their state survives switching.
        if (mMapFragment != null) ft.hide(mMapFragment);
        if (mMineFragment != null) ft.hide(mMineFragment);
        if (index == 0) {
            if (mMapFragment == null) {
                mMapFragment = new VideoChatMapFragment();
                ft.add(mContainerId, mMapFragment, "map");
            } else {
                ft.show(mMapFragment);
            }
        } else {
            if (mMineFragment == null) {
                mMineFragment = new NewSouchatUserFragment();
                ft.add(mContainerId, mMineFragment, "mine");
            } else {
                ft.show(mMineFragment);
            }
        }
        ft.commitNowAllowingStateLoss(); // at once: the mine tab asks for its profile right after
        // By this point mMineFragment is set, either restored by tag or created above, and in both
        // cases it is a NewSouchatUserFragment.
        if (index == 1) {
            ((NewSouchatUserFragment) mMineFragment).getUserDetail(); // the tab loads the user's profile each time it shows
        }
        // The chosen tab gets the highlight color and the other gets the gray one.
        mMapTab.setTextColor(index == 0 ? Color.parseColor("#ff4444") : Color.parseColor("#666666"));
        mMineTab.setTextColor(index == 1 ? Color.parseColor("#ff4444") : Color.parseColor("#666666"));
    }

    @Override
    public void onClick(View v) {
        // Only the two tabs carry this listener, so any view other than the map tab means the mine
        // tab.
        showTab(v == mMapTab ? 0 : 1);
    }

    /**
     * GONE frees the bar's height instead of leaving a blank space, and the weighted container
     * grows to fill it.
     */
    public void setBottomGone() {
        mBottomBar.setVisibility(View.GONE);
    }

    public void setBottomVisible() {
        mBottomBar.setVisibility(View.VISIBLE);
    }
}
