/*
 * Hosts two child pages, free upgrade and paid upgrade, in a view pager, with a two-tab header
 * above them. A tab click sets clickType, repaints the header through setTopUI, moves the pager to
 * the matching index and tells the chosen child page to refresh. The header colours come from
 * freeColor and buyColor. setTitleStyle replaces them when an event with code TWENEYNINE arrives
 * through the shared listener manager. Both paths end in setTopUI, so the header always reflects
 * the current colours and clickType.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.BaseNewHomeStoreFraqment;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 普通会员
 */

public class NewHomeOrdinaryFragment extends BaseNewHomeStoreFraqment implements IResult, BaseChangeListener {
    @BindView(R.id.new_ordinary_title_tv)
    TextView new_ordinary_title_tv;
    @BindView(R.id.new_ordinary_free_upgrade_tv)
    TextView newOrdinaryFreeUpgradeTv;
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
     * The list order is the pager index: 0 holds freeUpgradeFragment and 1 holds
     * buyUpgradeFragment, matching the clickType values.
     */
    public List<BaseNewFragment> fragments = new ArrayList<>();
    private OrdinaryFreeUpgradeFragment freeUpgradeFragment = new OrdinaryFreeUpgradeFragment();
    private OrdinaryBuyUpgradeFragment buyUpgradeFragment = new OrdinaryBuyUpgradeFragment();


    /**
     * Serves as both the selected tab and the pager index; setTopUI only paints for 0 or 1, and
     * any other value leaves the header unchanged.
     */
    public int clickType = 0; //0表示免费升级，1表示购买升级
    /**
     * Whichever tab is selected, freeColor goes to its text and buyColor to the other tab's text;
     * setTitleStyle replaces both.
     */
    private String freeColor = "#ffffff";//选中标签字体颜色
    private String buyColor = "#cccccc";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_home_ordinary;
    }

    @Override
    protected void initView() {
        // Registering lets the shared manager call notifyDataSetChanged here, which is how
        // title-style changes reach setTitleStyle.
        BaseChangeListenerManager.getInstance().registerListener(this);
        fragments.add(freeUpgradeFragment);
        fragments.add(buyUpgradeFragment);
        homeOrdinaryVp.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        homeOrdinaryVp.setScanScroll(false);
        // With only two pages, a limit of 2 keeps both attached, so switching tabs does not
        // rebuild either page.
        homeOrdinaryVp.setOffscreenPageLimit(2);
        // clickType starts at 0, so the free-upgrade page shows first, and setTopUI then paints
        // the header to match.
        homeOrdinaryVp.setCurrentItem(clickType);
        setTopUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void handleFailure(String url, RequestCode requestCode) {
        super.handleFailure(url, requestCode);
    }

    @Override
    public void handleResult(String url, RequestCode requestCode) {
        super.handleResult(url, requestCode);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.new_ordinary_free_upgrade_ll, R.id.new_ordinary_buy_upgrade_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_ordinary_free_upgrade_ll:
                // clickType must be set before setTopUI, because setTopUI reads it to pick which
                // tab gets the selected colour and the visible underline.
                clickType = 0;
                setTopUI();
                homeOrdinaryVp.setCurrentItem(clickType);
                freeUpgradeFragment.checkTitleStatu();
                break;
            case R.id.new_ordinary_buy_upgrade_ll:
                clickType = 1;
                setTopUI();
                homeOrdinaryVp.setCurrentItem(clickType);
                // The paid page is asked to reload through resumeData before its title status is
                // checked; the free page only gets the status check.
                buyUpgradeFragment.resumeData();
                buyUpgradeFragment.checkTitleStatu();
                break;
        }
    }

    /**
     * Example with the default colours: clickType 1 gives the buy text #ffffff with its line
     * visible, and the free text #cccccc with its line INVISIBLE, so the line still keeps its
     * space in the layout.
     */
    private void setTopUI() {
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
    public void notifyDataSetChanged(int typeCode) {

    }

    @Override
    public void notifyDataSetChanged(int typeCode, List<Map<String, String>> obj) {
        // Only events with code TWENEYNINE are handled. obj must hold at least one map, and its
        // "statu" value, when not empty, must parse as an int or parseInt throws.
        if (BaseChangeCode.TWENEYNINE == typeCode) {
            String statu = obj.get(0).get("statu");
            if (!TextUtils.isEmpty(statu)) {
                setTitleStyle(Integer.parseInt(statu));
            }
        }
    }

    /**
     * Status 1 restores the default colours and the shape underline, and status 2 switches to the
     * scroll underline and darker colours; any other status keeps the current colours. Example:
     * after status 2 with clickType 0, the free tab text becomes #f66c00 and the buy tab text
     * becomes #333333.
     */
    public void setTitleStyle(int status) {
        if (status == 1) {
            freeColor = "#ffffff";
            buyColor = "#cccccc";
            newOrdinaryFreeUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_shape);
            newOrdinaryBuyUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_shape);
            new_ordinary_title_tv.setTextColor(Color.parseColor("#ffffff"));
        } else if (status == 2) {
            freeColor = "#f66c00";
            buyColor = "#333333";
            newOrdinaryFreeUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_scroll);
            newOrdinaryBuyUpgradeLine.setBackgroundResource(R.drawable.home_ordinary_bottom_line_scroll);
            new_ordinary_title_tv.setTextColor(Color.parseColor("#333333"));
        }
        // Repaints at once so the current tab picks up the new colours; this also runs for an
        // unmatched status.
        setTopUI();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands out the instances stored in fragments instead of building new ones; position
            // must be 0 or 1.
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public float getPageWidth(int position) {
            // A value of 1 makes each page fill the whole pager width.
            return 1;
        }
    }

}
