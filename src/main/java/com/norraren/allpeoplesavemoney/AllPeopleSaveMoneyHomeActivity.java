/*
 * Hosts a four-tab home screen. A ViewPager holds four prebuilt fragments and is switched through
 * bottom-bar clicks, with `setScanScroll(false)` set on it. On start it posts a mobile-login
 * check, and on every resume it posts a user-message request. Both answers come back through
 * `handleResult`, which copies the user token, avatar, nickname or VIP level into
 * `mModulInfoEntity` and broadcasts refresh codes through `BaseChangeListenerManager`. An EventBus
 * event carrying a WeChat code starts a presenter request, whose answer returns in
 * `getWeChatInfoAndUserToken`. An optional `from_desc_type` intent extra sends the user straight
 * on to one of three other screens.
 */
package com.norraren.allpeoplesavemoney;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.bean.AllPeopleSaveMoneyUserBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneySearchResultActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.fragment.SaveMoneyFindCouponFragment;
import com.norraren.allpeoplesavemoney.homepage.model.SaveMoneyWChatAndUserTokenBean;
import com.norraren.allpeoplesavemoney.homepage.presenter.impl.SaveMoneyHomePageImpl;
import com.norraren.allpeoplesavemoney.homepage.view.SaveMoneyHomePageView;
import com.norraren.allpeoplesavemoney.makemoney.ui.fragment.SaveMoneyMakeMoneyFragment;
import com.norraren.allpeoplesavemoney.mine.model.AllPeolpeSaveMonryHomeModel;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.mine.ui.fragment.SaveMoneyMineFragment;
import com.norraren.allpeoplesavemoney.selected.ui.fragment.SaveMoneySelectedFragment;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.ActivityCollector;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class AllPeopleSaveMoneyHomeActivity extends BaseSaveMoneyActivity implements SaveMoneyHomePageView, IResult
        , BaseChangeListener {
    public static Activity mWeChatErrorActivity;
    @BindView(R.id.save_money_viewpager)
    CustomViewPager saveMoneyViewpager;
    @BindView(R.id.apsm_selected_iv)
    ImageView apsmSelectedIv;
    @BindView(R.id.apsm_selected_tv)
    TextView apsmSelectedTv;
    @BindView(R.id.apsm_selected_ll)
    LinearLayout apsmSelectedLl;
    @BindView(R.id.apsm_make_money_iv)
    ImageView apsmMakeMoneyIv;
    @BindView(R.id.apsm_make_money_tv)
    TextView apsmMakeMoneyTv;
    @BindView(R.id.apsm_make_money_ll)
    LinearLayout apsmMakeMoneyLl;
    @BindView(R.id.apsm_find_coupon_iv)
    ImageView apsmFindCouponIv;
    @BindView(R.id.apsm_find_coupon_tv)
    TextView apsmFindCouponTv;
    @BindView(R.id.apsm_find_coupon_ll)
    LinearLayout apsmFindCouponLl;
    @BindView(R.id.apsm_mine_iv)
    ImageView apsmMineIv;
    @BindView(R.id.apsm_mine_tv)
    TextView apsmMineTv;
    @BindView(R.id.apsm_mine_ll)
    LinearLayout apsmMineLl;
    /**
     * Page order in this list is the ViewPager page order: index 0 selected, 1 make money, 2 find
     * coupon, 3 mine. The adapter reads pages from here by position, so it must match the BOTTOM_
     * constants.
     */
    private List<BaseSaveMoneyFragment> mFragments;
    private SaveMoneyHomePageImpl mSaveMoneyHomePageImpl;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * Intent extra read once in initData; only "1", "2" and "3" lead anywhere.
     */
    private String from_desc_type;
    SaveMoneySelectedFragment selectedFragment;
    SaveMoneyMakeMoneyFragment makeMoneyFragment;
    SaveMoneyFindCouponFragment findCouponFragment;
    SaveMoneyMineFragment mineFragment;

    /**
     * Set to true only when the make-money tab is opened with a token, and reset to false by the
     * other three tab clicks. handleResult reads it to decide whether a freshly loaded VIP level
     * should re-run `makeMoneyFragment.checkVipLevel()`. setCurrtItem leaves it unchanged.
     */
    public boolean is_fresh = false;

    /**
     * These values serve both as ViewPager positions and as cases in mSetBottomUI, so both depend
     * on the list order built in initFragment.
     */
    private static final int BOTTOM_SELECTED = 0;
    private static final int BOTTOM_MAKE_MONEY = 1;
    private static final int BOTTOM_FIND_COUPON = 2;
    private static final int BOTTOM_MINE = 3;

    @Override
    protected int setLayoutResouceId() {
        // From API 23 up, the layout is drawn behind a transparent status bar, and the bar's mode
        // is set before the layout id is handed back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.allpeoplesavemoney_home_activity;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, which is how the WeChat login result
        // reaches getWeChatInfoAndUserToken.
        mSaveMoneyHomePageImpl = new SaveMoneyHomePageImpl(context, this);
        initFragment();
    }

    /**
     * The login check is posted first, then this activity starts listening for change broadcasts,
     * then the intent extra is routed.
     */
    @Override
    protected void initData() {
        getLogin();
        CommonUtil.getStatusBarHeight(context);
        BaseChangeListenerManager.getInstance().registerListener(this);

        Intent inten = getIntent();
        from_desc_type = inten.getStringExtra("from_desc_type");
        // A missing or empty extra does nothing. "1" opens the credit-limit screen, "2" the goods
        // details with goods_id and goods_type, and "3" the search result with content. Any other
        // value is ignored.
        if (!TextUtils.isEmpty(from_desc_type)) {
            if (TextUtils.equals(from_desc_type, "1")) {
                startActivity(new Intent(this, SmIncreaseCreditLimitActivity.class));
            } else if (TextUtils.equals(from_desc_type, "2")) {//打开商品详情activity
                // An already open details screen is finished first, so the new one with the new
                // extras replaces it instead of a second copy stacking up.
                if (ActivityCollector.isActivityExist(SaveMoneyGoodsDetails.class)) {
                    ActivityCollector.getActivity(SaveMoneyGoodsDetails.class).finish();
                }
                String goods_id = inten.getStringExtra("goods_id");
                String goods_type = inten.getStringExtra("goods_type");
                Intent intent = new Intent(this, SaveMoneyGoodsDetails.class);
                intent.putExtra("goods_id", goods_id);
                intent.putExtra("goods_type", goods_type);
                startActivity(intent);
            } else if (TextUtils.equals(from_desc_type, "3")) {
                // As with the details screen, any existing search-result screen is finished before
                // a new one opens with the new content.
                if (ActivityCollector.isActivityExist(SaveMoneySearchResultActivity.class)) {
                    ActivityCollector.getActivity(SaveMoneySearchResultActivity.class).finish();
                }
                String content = inten.getStringExtra("content");
                Intent intent = new Intent(this, SaveMoneySearchResultActivity.class);
                intent.putExtra("content", content);
                startActivity(intent);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getMakeMoneyMain();
    }

    private void getMakeMoneyMain() {
        new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Index/get_user_message", this, RequestCode.APSM_GET_USER_MESSAGE, this).post();
    }

    /**
     * Sends the stored mobile number. The answer is handled in handleResult under
     * `APSM_CheckMobile_LOGIN`.
     */
    private void getLogin() {
        PublicFastStoreSuperParams model = new PublicFastStoreSuperParams("https://api.savemoney.example/Sougroup/Login/check_mobile_login", this, RequestCode.APSM_CheckMobile_LOGIN, this);
        model.setOneParams("mobile", mModulInfoEntity.getUserMobile());
        model.post();
    }

    private void initFragment() {
        // Created here because tab clicks and both login paths use it to show or close the login
        // dialogs.
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
        mFragments = new ArrayList<>();
        selectedFragment = new SaveMoneySelectedFragment();
        makeMoneyFragment = new SaveMoneyMakeMoneyFragment();
        findCouponFragment = new SaveMoneyFindCouponFragment();
        mineFragment = new SaveMoneyMineFragment();
        mFragments.add(selectedFragment);
        mFragments.add(makeMoneyFragment);
        mFragments.add(findCouponFragment);
        mFragments.add(mineFragment);
        saveMoneyViewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        saveMoneyViewpager.setScanScroll(false);
        // With four pages and a limit of 3, every other page stays within range of the current
        // one, so no fragment is torn down when switching tabs.
        saveMoneyViewpager.setOffscreenPageLimit(3);
        // Starts on the selected tab, and the bottom bar is painted to match.
        saveMoneyViewpager.setCurrentItem(BOTTOM_SELECTED);
        mSetBottomUI(BOTTOM_SELECTED);
    }

    @OnClick({R.id.apsm_selected_ll, R.id.apsm_make_money_ll, R.id.apsm_find_coupon_ll, R.id.apsm_mine_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsm_selected_ll:
                saveMoneyViewpager.setCurrentItem(BOTTOM_SELECTED);
                mSetBottomUI(BOTTOM_SELECTED);
                is_fresh = false;
                break;
            case R.id.apsm_make_money_ll:
                // The make-money tab needs a non-empty user token. Without one, the login
                // authorization dialog is shown and the current tab stays as it was.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    saveMoneyViewpager.setCurrentItem(BOTTOM_MAKE_MONEY);
                    mSetBottomUI(BOTTOM_MAKE_MONEY);
                    // The VIP check runs before the info refresh, and `is_fresh` becomes true so
                    // later user-message results check again.
                    makeMoneyFragment.checkVipLevel();
                    is_fresh = true;
                    makeMoneyFragment.getInfo();
                } else {
                    mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogShow(this);
                }
                break;
            case R.id.apsm_find_coupon_ll:
                saveMoneyViewpager.setCurrentItem(BOTTOM_FIND_COUPON);
                mSetBottomUI(BOTTOM_FIND_COUPON);
                is_fresh = false;
                break;
            case R.id.apsm_mine_ll:
                saveMoneyViewpager.setCurrentItem(BOTTOM_MINE);
                mSetBottomUI(BOTTOM_MINE);
                // The mine tab reloads its info on every click, not just the first.
                mineFragment.getInfo();
                is_fresh = false;
                break;
        }

    }

    /**
     * For each known position, exactly one icon uses its "_down" image and the highlight colour;
     * the other three get "_up" images and gray text. Any other value leaves the bar untouched.
     */
    private void mSetBottomUI(int postion) {
        switch (postion) {
            case BOTTOM_SELECTED:
                apsmSelectedIv.setImageResource(R.mipmap.apsm_selected_icon_down);
                apsmMakeMoneyIv.setImageResource(R.mipmap.apsm_make_money_icon_up);
                apsmFindCouponIv.setImageResource(R.mipmap.apsm_find_coupon_icon_up);
                apsmMineIv.setImageResource(R.mipmap.apsm_mine_icon_up);

                apsmSelectedTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
                apsmMakeMoneyTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmFindCouponTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMineTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));

                break;
            case BOTTOM_MAKE_MONEY:
                apsmSelectedIv.setImageResource(R.mipmap.apsm_selected_icon_up);
                apsmMakeMoneyIv.setImageResource(R.mipmap.apsm_make_money_icon_down);
                apsmFindCouponIv.setImageResource(R.mipmap.apsm_find_coupon_icon_up);
                apsmMineIv.setImageResource(R.mipmap.apsm_mine_icon_up);

                apsmSelectedTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMakeMoneyTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
                apsmFindCouponTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMineTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                break;
            case BOTTOM_FIND_COUPON:
                apsmSelectedIv.setImageResource(R.mipmap.apsm_selected_icon_up);
                apsmMakeMoneyIv.setImageResource(R.mipmap.apsm_make_money_icon_up);
                apsmFindCouponIv.setImageResource(R.mipmap.apsm_find_coupon_icon_down);
                apsmMineIv.setImageResource(R.mipmap.apsm_mine_icon_up);

                apsmSelectedTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMakeMoneyTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmFindCouponTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
                apsmMineTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                break;
            case BOTTOM_MINE:
                apsmSelectedIv.setImageResource(R.mipmap.apsm_selected_icon_up);
                apsmMakeMoneyIv.setImageResource(R.mipmap.apsm_make_money_icon_up);
                apsmFindCouponIv.setImageResource(R.mipmap.apsm_find_coupon_icon_up);
                apsmMineIv.setImageResource(R.mipmap.apsm_mine_icon_down);

                apsmSelectedTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMakeMoneyTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmFindCouponTv.setTextColor(getResources().getColor(R.color.mine_icon_gray));
                apsmMineTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
                break;
        }
    }

    /**
     * viewpage adapter
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Returns the instance prebuilt in initFragment at that index rather than creating a new
         * fragment.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * A width factor of 1 makes each page fill the whole pager width.
         */
        @Override
        public float getPageWidth(int position) {
            return 1;
        }
    }

    @Override
    public void showDialog() {
        // mDialog may be null, so both dialog methods do nothing in that case.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * Presenter callback after the WeChat code exchange. With no error and a non-empty token, the
     * token, nickname and avatar are stored, the mine tab is refreshed, the login dialog is closed
     * and `HOMEREFRESH_FOUR` and `SIX` are broadcast. With an error, the dialog is closed and the
     * server message is shown. With no error but an empty token, nothing happens.
     */
    @Override
    public void getWeChatInfoAndUserToken(SaveMoneyWChatAndUserTokenBean model) {
        if (TextUtils.isEmpty(model.getError())) {
            if (!TextUtils.isEmpty(model.getData().getUser_detail().getUser_token())) {
                mModulInfoEntity.setUserToken(model.getData().getUser_detail().getUser_token());
                mModulInfoEntity.setNickName(model.getData().getUser_detail().getNickname());
                mModulInfoEntity.setAvatar(model.getData().getUser_detail().getAvatar());
                mineFragment.getInfo();
                mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogCancel();
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SIX);
            }
        } else {
            mSetEventBusPayAndShareAPI.ApsmLoginAuthorizationDialogCancel();
            mSetEventBusPayAndShareAPI.ApsmLoginErrorDialogShow(model.getData().getMessage());
        }
    }

    /**
     * Failures of both requests are ignored: no retry and no message.
     */
    @Override
    public void handleFailure(String mString, RequestCode mCode) {

    }

    @Override
    public void handleResult(String mString, RequestCode mCode) {
        // Responses are told apart by request code, since both requests share this activity as
        // their callback.
        if (mCode.equals(RequestCode.APSM_GET_USER_MESSAGE)) {
            AllPeopleSaveMoneyUserBean model = new Gson().fromJson(mString, AllPeopleSaveMoneyUserBean.class);
            // The member rank becomes the VIP level, and the make-money check re-runs only while
            // `is_fresh` is true.
            mModulInfoEntity.setVipLevel(model.getData().getMember_rank());
            if (is_fresh) {
                makeMoneyFragment.checkVipLevel();
            }
        } else if (RequestCode.APSM_CheckMobile_LOGIN.equals(mCode)) {
            AllPeolpeSaveMonryHomeModel mModel = new Gson().fromJson(mString, AllPeolpeSaveMonryHomeModel.class);
            // Only a check_status of exactly "1" copies the user details. This then takes the same
            // refresh and broadcast steps as a successful WeChat login, minus closing the dialog.
            if (TextUtils.equals("1", mModel.getData().getCheck_status())) {
                mModulInfoEntity.setUserToken(mModel.getData().getUser_detail().getUser_token());
                mModulInfoEntity.setAvatar(mModel.getData().getUser_detail().getAvatar());
                mModulInfoEntity.setNickName(mModel.getData().getUser_detail().getNickname());
                mineFragment.getInfo();
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SIX);
            }
        }
    }

    /**
     * The `FIRST` broadcast returns to the first tab, and `QUXIAOFEI` closes this screen; other
     * codes are ignored.
     */
    @Override
    public void notifyDataSetChanged(int position) {
        if (position == BaseChangeCode.FIRST) {
            setCurrtItem(0);
        } else if (position == BaseChangeCode.QUXIAOFEI) {
            finish();
        }
    }

    @Override
    public void notifyDataSetChanged(int position, List<Map<String, String>> list) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This undoes the registration made in initData, so the manager stops calling into this
        // activity once it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * =====================================================================
     * 这里是 eventbus 订阅处理函数
     * =====================================================================
     */
    @Subscribe
    public void onEventMainThread(final EventBusPayAndShareBean event) {
        // Only type 1 with a non-empty WeChat code does work: it is passed to the presenter under
        // the "mWeChatcode" key. Types 2 to 4 only log, and 100 or any other type does nothing.
        switch (event.getType()) {
            case 1:
                if (!TextUtils.isEmpty(event.getmWechatCode())) {
                    Map<String, String> params = new HashMap<String, String>(16);
                    params.put("mWeChatcode", event.getmWechatCode());
                    mSaveMoneyHomePageImpl.getUnionidAndOpenIdHttp(params);
                }
                break;
            case 2:
                Logger.d("2微信支付");
                break;
            case 3:
                Logger.d("3微信分享");
                break;
            case 4:
                Logger.d("4支付宝支付");
                break;
            case 100:
                break;

        }
    }

    /**
     * Moves the pager and repaints the bottom bar together, so the two stay in step.
     */
    public void setCurrtItem(int postion) {
        saveMoneyViewpager.setCurrentItem(postion);
        mSetBottomUI(postion);
    }


}
