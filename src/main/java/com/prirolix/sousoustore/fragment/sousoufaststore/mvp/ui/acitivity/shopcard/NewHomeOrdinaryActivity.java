/*
 * Hosts a two-tab screen: page 0 shows OrdinaryFreeUpgradeFragment and page 1 shows
 * OrdinaryBuyUpgradeFragment in a CustomViewPager, and clickType records the selected tab. Tapping
 * a tab header sets clickType, restyles the headers through setTopUI, moves the pager and calls
 * into that tab's fragment. Tapping the back area finishes the activity. The activity registers
 * with BaseChangeListenerManager in initView and unregisters in onDestroy. While registered it
 * handles two change codes: one closes the screen, and the other switches the header palette
 * through setTitleStyle, which then reapplies setTopUI.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.OrdinaryBuyUpgradeFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.OrdinaryFreeUpgradeFragment;
import com.prirolix.sousoustore.util.CommonUtil;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 普通用户升级界面
 */

public class NewHomeOrdinaryActivity extends BaseNewSuperActivity implements BaseChangeListener {

    @BindView(R.id.new_ordinary_free_upgrade_tv)
    TextView newOrdinaryFreeUpgradeTv;
    @BindView(R.id.new_ordinary_title_tv)
    TextView new_ordinary_title_tv;
    @BindView(R.id.new_ordinary_free_upgrade_line)
    View newOrdinaryFreeUpgradeLine;
    @BindView(R.id.new_ordinary_free_upgrade_ll)
    LinearLayout newOrdinaryFreeUpgradeLl;
    @BindView(R.id.new_ordinary_buy_upgrade_tv)
    TextView newOrdinaryBuyUpgradeTv;
    @BindView(R.id.new_ordinary_buy_upgrade_line)
    View newOrdinaryBuyUpgradeLine;
    @BindView(R.id.new_ordinary_buy_upgrade_ll)
    LinearLayout newOrdinaryBuyUpgradeLl;
    @BindView(R.id.home_ordinary_vp)
    CustomViewPager homeOrdinaryVp;

    /**
     * An entry's position in this list is its pager position and matches clickType;
     * instantiateItem overwrites entries with the fragment instances the pager actually shows.
     */
    public List<BaseNewFragment> fragments = new ArrayList<>();

    /**
     * These starting instances are only what the pager shows when the FragmentManager holds no
     * earlier fragment for that position.
     */
    private OrdinaryFreeUpgradeFragment freeUpgradeFragment = new OrdinaryFreeUpgradeFragment();
    private OrdinaryBuyUpgradeFragment buyUpgradeFragment = new OrdinaryBuyUpgradeFragment();

    /**
     * This field is static, so it is shared by all instances and holds whichever instance ran
     * initView last.
     */
    public static Activity mActivity=null;
    @BindView(R.id.new_ordinary_back_rl)
    RelativeLayout new_ordinary_back_rl;
    /**
     * 0 selects the free tab and 1 the buy tab; setTopUI ignores any other value. initView reads
     * it for the starting page, so a value set before then picks the opening tab.
     */
    public int clickType = 0;
    @BindView(R.id.new_ordinary_back_iv)
    ImageView new_ordinary_back_iv;

    @Override
    protected int setLayoutResouceId() {
        // Only on API 23 and above does the window draw under a transparent status bar before the
        // layout id is returned; on older versions the window is left as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 状态栏透明，布局延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, false);
        }
        return R.layout.fragment_new_home_ordinary;
    }

    @Override
    protected void initView() {
        mActivity=NewHomeOrdinaryActivity.this;
        // This is paired with unRegisterListener in onDestroy, and the notifyDataSetChanged calls
        // can arrive between the two.
        BaseChangeListenerManager.getInstance().registerListener(this);
        // The add order fixes the positions: free is 0 and buy is 1, the same values clickType
        // uses.
        fragments.add(freeUpgradeFragment);
        fragments.add(buyUpgradeFragment);
        homeOrdinaryVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        homeOrdinaryVp.setScanScroll(false);
        // With two pages, a limit of 2 keeps both fragments attached, so switching tabs does not
        // recreate either one.
        homeOrdinaryVp.setOffscreenPageLimit(2);
        // The pager opens on the page in clickType, which is 0 unless set beforehand; setTopUI
        // then styles the header to match.
        homeOrdinaryVp.setCurrentItem(clickType);
        setTopUI();

        new_ordinary_back_rl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * freeColor is applied to whichever tab is selected and buyColor to the other tab, not to the
     * free and buy tabs as such; setTitleStyle replaces both.
     */
    private String freeColor = "#ffffff";
    private String buyColor = "#cccccc";

    @OnClick({R.id.new_ordinary_free_upgrade_ll, R.id.new_ordinary_buy_upgrade_ll,R.id.new_ordinary_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_ordinary_free_upgrade_ll:
                clickType = 0;
                setTopUI();
                homeOrdinaryVp.setCurrentItem(clickType);
                freeUpgradeFragment.checkTitleStatu();
                break;
            case R.id.new_ordinary_buy_upgrade_ll:
                clickType = 1;
                setTopUI();
                homeOrdinaryVp.setCurrentItem(clickType);
                // Only the buy tab reloads through resumeData, and it does so before
                // checkTitleStatu runs.
                buyUpgradeFragment.resumeData();
                buyUpgradeFragment.checkTitleStatu();
                break;
            case R.id.new_ordinary_back_rl:
                finish();
                break;
        }
    }

    private void setTopUI() {
        // Example: clickType 1 with the default colors makes the buy label #ffffff with its
        // underline visible, and the free label #cccccc with its underline hidden. INVISIBLE keeps
        // the underline's space, so the layout does not shift.
        if (clickType == 0) {
            newOrdinaryFreeUpgradeTv.setTextColor(Color.parseColor(freeColor));
            newOrdinaryFreeUpgradeLine.setVisibility(View.VISIBLE);

            newOrdinaryBuyUpgradeTv.setTextColor(Color.parseColor(buyColor));
            newOrdinaryBuyUpgradeLine.setVisibility(View.INVISIBLE);
        } else if (clickType == 1) {
            newOrdinaryFreeUpgradeTv.setTextColor(Color.parseColor(buyColor));
            newOrdinaryFreeUpgradeLine.setVisibility(View.INVISIBLE);

            newOrdinaryBuyUpgradeTv.setTextColor(Color.parseColor(freeColor));
            newOrdinaryBuyUpgradeLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Any other code is ignored.
        if (code == BaseChangeCode.TWENEYTWOTHIRD) {
            // 关闭当前界面
            finish();
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {
        if (BaseChangeCode.TWENEYNINE == code) {
            // This expects a non-empty list whose first map holds a numeric "statu" entry; an
            // empty list, a missing key or a non-numeric value throws here.
            setTitleStyle(Integer.parseInt(list.get(0).get("statu")));
        }
    }


    /**
     * Style 1 restores the white palette, and style 2 switches to orange for the selected tab,
     * dark grey for the unselected tab and the dark back icon. Any other value keeps the current
     * colors and only reruns setTopUI. Example: style 2 with clickType 0 makes the free label
     * #f66c00 and the buy label #333333.
     */
    public void setTitleStyle(int style){
        if(style==1){//白色
            freeColor = "#ffffff";
            buyColor = "#cccccc";
            newOrdinaryFreeUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_shape);
            newOrdinaryBuyUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_shape);
            new_ordinary_title_tv.setTextColor(Color.parseColor("#ffffff"));
            new_ordinary_back_iv.setBackgroundResource(R.mipmap.apsm_icon_back_white_imageview);
        }else if(style==2){
            freeColor = "#f66c00";
            buyColor = "#333333";
            newOrdinaryFreeUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_scroll);
            newOrdinaryBuyUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_scroll);
            new_ordinary_title_tv.setTextColor(Color.parseColor("#333333"));
            new_ordinary_back_iv.setBackgroundResource(R.mipmap.apsm_icon_back_black);
        }
        // Only setTopUI reads the new colors, so without this call the labels keep their old
        // colors until the next tab click.
        setTopUI();
    }


    private class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * This returns the default width, so each page fills the pager.
         */
        @Override
        public float getPageWidth(int position) {
            return super.getPageWidth(position);
        }

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the list instance; instantiateItem keeps the list and fields pointing at the
            // fragment shown in the pager, so the click handler's direct calls reach it.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class may return a fragment the FragmentManager already holds, such as one
            // restored after recreation, rather than the list entry.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, (BaseNewFragment) fragment);
            // The casts assume position 0 holds OrdinaryFreeUpgradeFragment and position 1 holds
            // OrdinaryBuyUpgradeFragment, matching the order in initView.
            if (position == 0) {
                freeUpgradeFragment = (OrdinaryFreeUpgradeFragment) fragment;
            } else if (position == 1) {
                buyUpgradeFragment = (OrdinaryBuyUpgradeFragment) fragment;
            }
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This defers to the base class with no extra cleanup, so the list and fields keep
            // their references.
            super.destroyItem(container, position, object);
        };
    }
}
