/*
 * Runs the utility-payment home screen, where one RecyclerView holds a banner header and two
 * footers: one for the user's saved accounts and one for a grid of payment types. onResume asks
 * the presenter for home data with the shared params map, and the presenter answers through
 * getLifePayCostHomeData. That method stores the model and rebinds the title, banner, share
 * button, account list and payment grid. Taps on accounts, payment types, banners and the title
 * either open other screens, post EventBus events or send further presenter requests whose answers
 * come back through the view callbacks. The share, city-result, payment-type and banner handlers
 * read the stored model, so they assume a home response has already arrived.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.EventMiniProgramBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyFindCouponActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneyGoodsDetails;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;
import com.norraren.allpeoplesavemoney.lifepay.presenter.impl.LifePayCostHomePresenterImpl;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.LifePayCostHomeAccountAdapter;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.LifePayCostHomeDataAdapter;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.LifePayCostHomePaymemtTypeAdapter;
import com.norraren.allpeoplesavemoney.lifepay.view.LifePayCostHomeView;
import com.norraren.allpeoplesavemoney.lifepay.view.SpacingItemDecoration;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmForMembershipPrivilegesActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansActivity;
import com.norraren.allpeoplesavemoney.selected.presenter.LifePayImageLoader;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyOperationActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyShopMallActivity;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneySkipImageActivity;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements three callback roles: LifePayCostHomeView receives presenter results,
 * OnBannerListener receives banner taps, and IResult receives the direct network request made in
 * getBannerWorkJumpDetail.
 */
public class LifePayCostHomeActivity extends BaseSaveMoneyActivity implements LifePayCostHomeView, OnBannerListener, IResult {
    /**
     * Created in initView with this activity as its view, so every presenter result lands in the
     * callbacks below.
     */
    private LifePayCostHomePresenterImpl mLifePayCostHomePresenterImpl;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.titleRightImageView)
    ImageView titleRightImageView;
    @BindView(R.id.save_money_title_txt_image)
    ImageView save_money_title_txt_image;
    @BindView(R.id.titleRightTitleLl)
    LinearLayout titleRightTitleLl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_lifepaycosthome_recyclerview)
    RecyclerView apsmLifepaycosthomeRecyclerview;
    /**
     * Outer list adapter; no item data is set on it here, so it carries only the header and footer
     * views added in initView.
     */
    private LifePayCostHomeDataAdapter mLifePayCostHomeDataAdapter;
    /**
     * Header, first footer (accounts) and second footer (payment types) are each inflated once in
     * initView and reused; only the first footer is ever removed and re-added.
     */
    private View activity_apsm_lifepaycosthome_head;
    private View activity_apsm_lifepaycosthome_footone;
    private View activity_apsm_lifepaycosthome_foot;
    @BindView(R.id.apsm_lifepaycosthome_bgview)
    View apsm_lifepaycosthome_bgview;
    /**
     * Add-account bar outside the list; getLifePayCostHomeData shows it only when there are one or
     * two accounts, hiding the in-list copy.
     */
    @BindView(R.id.activity_apsm_lifepaycosthome_bottomll)
    View activity_apsm_lifepaycosthome_bottomll;
    private TextView activity_apsm_lifepaycosthome_foot_averageprovince;
    private RecyclerView activity_apsm_lifepaycosthome_foot_recycler;
    private ImageView activity_apsm_lifepaycosthome_foot_savemoneyimage;
    /**
     * In-list counterpart of the bottom bar, shown when there are zero accounts or more than two.
     */
    private LinearLayout activity_apsm_lifepaycosthome_foot_bottomll;
    //广告条
    private BaseBanner activity_apsm_lifepaycosthome_head_banner;
    /**
     * Banner image URLs; cleared and rebuilt on every home response so its order matches
     * list_banner, which clickBanner indexes by position.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * One map shared by every presenter request; keys such as account_id, request_times and
     * region_id are added later and never removed, so later home requests also carry them.
     */
    private Map<String, String> params;
    private LifePayCostHomeAccountAdapter mLifePayCostHomeAccountAdapter;
    private LifePayCostHomePaymemtTypeAdapter mLifePayCostHomePaymemtTypeAdapter;
    private RecyclerView activity_apsm_lifepaycosthome_account;
    /**
     * Last home response; null until the first getLifePayCostHomeData call.
     */
    private LifePayCostHomeModle mLifePayCostHomeModle;
    /**
     * True while the accounts footer is detached, so it is re-added exactly once when accounts
     * return.
     */
    private boolean isRemoveFootviewOnew = false;
    /**
     * Fields captured from the tapped account before getAccountInfo, then read by addAcountSuccess
     * to build the next screen's extras.
     */
    private String service_id;
    private String account;
    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private int CITY_CODE = 111;
    /**
     * Empty until a city is picked, and it is sent as-is to the institution screen; the other
     * payment-type path uses the model's current city instead.
     */
    private String region_id = "";
    private String service_type;
    private String account_id;

    /**
     * Picked city name; while empty, the title falls back to the user's stored city.
     */
    private String city;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_lifepaycosthome;
    }

    @Override
    protected void initView() {
        super.initView();
        titleRightImageView.setImageResource(R.mipmap.apsm_gasation_home_right_shareimage);
        save_money_title_txt_image.setImageResource(R.mipmap.save_money_title_txt_image);
        save_money_title_txt_image.setVisibility(View.VISIBLE);
        // The presenter must exist before initListener and onResume use it.
        mLifePayCostHomePresenterImpl = new LifePayCostHomePresenterImpl(this, context);
        mLifePayCostHomeDataAdapter = new LifePayCostHomeDataAdapter();

        apsmLifepaycosthomeRecyclerview.addItemDecoration(new SpacingItemDecoration(context));
        apsmLifepaycosthomeRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        apsmLifepaycosthomeRecyclerview.setAdapter(mLifePayCostHomeDataAdapter);
        // Inflated with a null parent because the adapter, not a layout, attaches it.
        activity_apsm_lifepaycosthome_head = LayoutInflater.from(context).inflate(R.layout.activity_apsm_lifepaycosthome_head, null);
        activity_apsm_lifepaycosthome_head_banner = (BaseBanner) activity_apsm_lifepaycosthome_head.findViewById(R.id.activity_apsm_lifepaycosthome_head_banner);
        mLifePayCostHomeDataAdapter.addHeaderView(activity_apsm_lifepaycosthome_head);
        mLifePayCostHomeAccountAdapter = new LifePayCostHomeAccountAdapter();
        activity_apsm_lifepaycosthome_footone = LayoutInflater.from(context).inflate(R.layout.activity_apsm_lifepaycosthome_footone, null);
        activity_apsm_lifepaycosthome_account = (RecyclerView) activity_apsm_lifepaycosthome_footone.findViewById(R.id.activity_apsm_lifepaycosthome_account);
        activity_apsm_lifepaycosthome_account.setLayoutManager(new LinearLayoutManager(context));
        activity_apsm_lifepaycosthome_account.setAdapter(mLifePayCostHomeAccountAdapter);
        // Added before the payment-type footer, so accounts appear above payment types;
        // getLifePayCostHomeData re-adds it at index 0 to keep that order.
        mLifePayCostHomeDataAdapter.addFooterView(activity_apsm_lifepaycosthome_footone);
        activity_apsm_lifepaycosthome_foot = LayoutInflater.from(context).inflate(R.layout.activity_apsm_lifepaycosthome_foot, null);
        mLifePayCostHomePaymemtTypeAdapter = new LifePayCostHomePaymemtTypeAdapter();
        activity_apsm_lifepaycosthome_foot_averageprovince = (TextView) activity_apsm_lifepaycosthome_foot.findViewById(R.id.activity_apsm_lifepaycosthome_foot_averageprovince);
        activity_apsm_lifepaycosthome_foot_recycler = (RecyclerView) activity_apsm_lifepaycosthome_foot.findViewById(R.id.activity_apsm_lifepaycosthome_foot_recycler);
        // No layout manager yet; getLifePayCostHomeData sets a grid once it knows how many payment
        // types there are.
        activity_apsm_lifepaycosthome_foot_recycler.setAdapter(mLifePayCostHomePaymemtTypeAdapter);
        activity_apsm_lifepaycosthome_foot_savemoneyimage = (ImageView) activity_apsm_lifepaycosthome_foot.findViewById(R.id.activity_apsm_lifepaycosthome_foot_savemoneyimage);
        activity_apsm_lifepaycosthome_foot_bottomll = (LinearLayout) activity_apsm_lifepaycosthome_foot.findViewById(R.id.activity_apsm_lifepaycosthome_foot_bottomll);
        mLifePayCostHomeDataAdapter.addFooterView(activity_apsm_lifepaycosthome_foot);

    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds the shared request map with the user's stored location and city from
        // mModulInfoEntity.
        params = new HashMap<>();
        params.put("longitude", mModulInfoEntity.getUser_Lng());
        params.put("latitude", mModulInfoEntity.getUser_Lat());
        params.put("city", mModulInfoEntity.getUserCity());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Handles the delete icon and the row body of each account item; any other child view is
        // ignored.
        mLifePayCostHomeAccountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final LifePayCostHomeModle.DataBean.ListAccountBean bean = (LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position);
                if (view.getId() == R.id.item_apsm_lifepaycosthome_account_delete) {
                    // Deletion goes through a confirmation dialog; the presenter call happens only
                    // on its OK button.
                    DeleteDialog(bean.getAccount_id());
                } else if (view.getId() == R.id.item_apsm_lifepaycosthome_account_constraintlayout) {
                    // show_elastic_frame picks the route: "0" queries account info through the
                    // presenter, "1" opens the supplement-info screen with the whole bean, and any
                    // other value does nothing.
                    if (TextUtils.equals(((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getShow_elastic_frame(), "0")) {
                        // Stored before the request because addAcountSuccess reads these fields to
                        // build its Intent.
                        service_id = ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getService_id();
                        service_type = ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getService_type();
                        account = ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getAccount();
                        account_id = ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getAccount_id();
                        params.put("account_id", account_id);
                        //查询账户信息
                        params.put("request_times", ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getRequest_times());
                        // The answer arrives in addAcountSuccess, with is_query_charge choosing
                        // the next screen.
                        mLifePayCostHomePresenterImpl.getAccountInfo(params);
                    } else if (TextUtils.equals(((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)).getShow_elastic_frame(), "1")) {
                        Intent intent = new Intent(context, ApsmLifeSuppInfoActivity.class);
                        intent.putExtra("account", ((LifePayCostHomeModle.DataBean.ListAccountBean) adapter.getData().get(position)));
                        startActivity(intent);
                    }
                }
            }
        });

        mLifePayCostHomePaymemtTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                LifePayCostHomeModle.DataBean.PaymemtTypeBean bean = (LifePayCostHomeModle.DataBean.PaymemtTypeBean) adapter.getData().get(position);
                // show_other_services "0" opens institution selection with the picked region_id;
                // "1" opens the payment-account screen in formType 0 using the region from the
                // loaded model's current city.
                if (TextUtils.equals(bean.getOpen_check().getShow_other_services(), "0")) {
                    Intent intent = new Intent(context, ApsmSelectInstitutionActivity.class);
                    intent.putExtra("service_type", bean.getType_id());
                    intent.putExtra("region_id", region_id);
                    startActivity(intent);
                } else if (TextUtils.equals(bean.getOpen_check().getShow_other_services(), "1")) {
                    Intent intent = new Intent(context, ApsmPaymentAccountTowActivity.class);
                    intent.putExtra("formType", 0);
                    intent.putExtra("service_type", bean.getType_id());
                    intent.putExtra("region_id", mLifePayCostHomeModle.getData().getCurrent_city().getRegion_id());
                    startActivity(intent);
                }


            }
        });

    }

    /**
     * Back finishes the activity, the title opens the city picker for a result, and the right
     * title area posts a share event.
     */
    @OnClick({R.id.save_money_back_rl, R.id.save_money_title_txt, R.id.titleRightTitleLl})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (view.getId() == R.id.save_money_title_txt) {
            //选择城市
            startActivityForResult(new Intent(this, ApsmSelectCityActivty.class).putExtra("home_type", "1"), CITY_CODE);
        } else if (view.getId() == R.id.titleRightTitleLl) {
            // Type 21 event carrying the share data; a subscriber elsewhere does the sharing. The
            // button is visible only when share_info has a non-empty URL, so share_info is
            // non-null here.
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            eventBusPayAndShareBean.setType(21);
            eventBusPayAndShareBean.setmContext(context);
            WeChatShareBean weChatShareBean = new WeChatShareBean();
            weChatShareBean.setH5_jump_url(mLifePayCostHomeModle.getData().getShare_info().getShare_url());
            weChatShareBean.setH5_share_content(mLifePayCostHomeModle.getData().getShare_info().getShare_desc());
            weChatShareBean.setH5_share_img_url(mLifePayCostHomeModle.getData().getShare_info().getShare_img());
            weChatShareBean.setH5_share_title(mLifePayCostHomeModle.getData().getShare_info().getShare_title());
            eventBusPayAndShareBean.setmWeChatShareBean(weChatShareBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);
        }
    }

    private Dialog mDeleteDialog;

    //删除对话框
    private void DeleteDialog(final String id) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new Dialog(context, R.style.apsm_dialog);
        }
        mDeleteDialog.setContentView(R.layout.dialog_lifepaycosthome_delete_account);
        // The dim overlay is shown with the dialog and hidden whenever the dialog is cancelled.
        // Blocking outside taps keeps the dialog from closing while the overlay stays visible.
        mDeleteDialog.setCanceledOnTouchOutside(false);
        mDeleteDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                apsm_lifepaycosthome_bgview.setVisibility(View.GONE);
            }
        });
        mDeleteDialog.show();
        // The overlay is shown after the dialog so both appear together; each dismissal path hides
        // it again.
        apsm_lifepaycosthome_bgview.setVisibility(View.VISIBLE);
        final TextView noButton = (TextView) mDeleteDialog.findViewById(R.id.dialog_lifepaycosthome_delete_account_no);
        final TextView okButton = (TextView) mDeleteDialog.findViewById(R.id.dialog_lifepaycosthome_delete_account_ok);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apsm_lifepaycosthome_bgview.setVisibility(View.GONE);
                // cancel also fires the cancel listener, which hides the overlay a second time
                // with no further effect.
                mDeleteDialog.cancel();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                apsm_lifepaycosthome_bgview.setVisibility(View.GONE);
                mDeleteDialog.cancel();
                // Dialog closes before the request; on success deleteLifePayCostAccountData
                // reloads the home data.
                mLifePayCostHomePresenterImpl.deleteLifePayCostHomePresenter(id);
            }
        });
    }

    //选择城市
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the city picker's request is handled, and only when it returns data; resultCode is
        // not checked.
        if (requestCode == CITY_CODE) {
            if (data != null) {
                region_id = data.getStringExtra("region_id");
                city = data.getStringExtra("city");
                // Reads the home title from the stored model, so a home response must already have
                // been received.
                saveMoneyTitleTxt.setText(mLifePayCostHomeModle.getData().getHome_title() + "·" + city);
                params.put("region_id", region_id);
                // Reloads with the new region. On return, onResume runs after this and requests
                // again with the same params.
                mLifePayCostHomePresenterImpl.getLifePayCostHomePresenter(params);
            }
        }
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity; the null check lets these callbacks run before it
        // exists.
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

    @Override
    public void getLifePayCostHomeData(LifePayCostHomeModle mLifePayCostHomeModle) {
        this.mLifePayCostHomeModle = mLifePayCostHomeModle;
        // Title is the home title plus the picked city, or the user's stored city when none was
        // picked.
        if (TextUtils.isEmpty(city)) {
            saveMoneyTitleTxt.setText(mLifePayCostHomeModle.getData().getHome_title() + "·" + mModulInfoEntity.getUserCity());
        } else {
            saveMoneyTitleTxt.setText(mLifePayCostHomeModle.getData().getHome_title() + "·" + city);
        }
        saveMoneyTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.apsm_000000));
        bannerList.clear();
        for (int i = 0; i < mLifePayCostHomeModle.getData().getList_banner().size(); i++) {
            bannerList.add(mLifePayCostHomeModle.getData().getList_banner().get(i).getBanner_img());
        }
        // Rotates banners every 3000 ms, and each tap comes back to OnBannerClick with the image's
        // position.
        activity_apsm_lifepaycosthome_head_banner.setImages(bannerList).setImageLoader(new LifePayImageLoader()).setOnBannerListener(this).setShowindicatorTwo(true).setDelayTime(3000).start();
        // The share entry is shown only when share_info exists and has a non-empty share URL.
        if (mLifePayCostHomeModle.getData().getShare_info() != null) {
            if (!TextUtils.isEmpty(mLifePayCostHomeModle.getData().getShare_info().getShare_url())) {
                titleRightTitleLl.setVisibility(View.VISIBLE);
            } else {
                titleRightTitleLl.setVisibility(View.GONE);
            }
        } else {
            titleRightTitleLl.setVisibility(View.GONE);
        }
        //当账户列表数量大于2的时候或者等于0 底部的添加账号按钮就放在footview里面
        if (mLifePayCostHomeModle.getData().getList_account() == null || mLifePayCostHomeModle.getData().getList_account().size() == 0 || mLifePayCostHomeModle.getData().getList_account().size() > 2) {
            activity_apsm_lifepaycosthome_bottomll.setVisibility(View.GONE);
            activity_apsm_lifepaycosthome_foot_bottomll.setVisibility(View.VISIBLE);
        } else {
            activity_apsm_lifepaycosthome_bottomll.setVisibility(View.VISIBLE);
            activity_apsm_lifepaycosthome_foot_bottomll.setVisibility(View.GONE);
        }
        if (mLifePayCostHomeModle.getData().getList_account() != null && mLifePayCostHomeModle.getData().getList_account().size() > 0) {
            // The account adapter is told the list size along with the data.
            mLifePayCostHomeAccountAdapter.setMaxPosition(mLifePayCostHomeModle.getData().getList_account().size());
            mLifePayCostHomeAccountAdapter.setNewData(mLifePayCostHomeModle.getData().getList_account());
            if (isRemoveFootviewOnew) {
                isRemoveFootviewOnew = false;
                // Index 0 puts the accounts footer back above the payment-type footer, matching
                // its initView order.
                mLifePayCostHomeDataAdapter.addFooterView(activity_apsm_lifepaycosthome_footone, 0);
            }
        } else {
            mLifePayCostHomeAccountAdapter.setNewData(null);
            isRemoveFootviewOnew = true;
            // With no accounts the whole accounts footer is detached and the flag marks it for
            // re-adding.
            mLifePayCostHomeDataAdapter.removeFooterView(activity_apsm_lifepaycosthome_footone);
        }
        activity_apsm_lifepaycosthome_foot_averageprovince.setText(mLifePayCostHomeModle.getData().getMsg_add_payent());
        Glide.with(context).load(mLifePayCostHomeModle.getData().getImg_guide()).into(activity_apsm_lifepaycosthome_foot_savemoneyimage);
        if (mLifePayCostHomeModle.getData().getPaymemt_type() != null && mLifePayCostHomeModle.getData().getPaymemt_type().size() > 0) {
            // Column count is capped at 3: 5 types give 3 columns (two rows), 2 types give 2
            // columns. When the list is null or empty, the grid and its adapter are left
            // unchanged.
            if (mLifePayCostHomeModle.getData().getPaymemt_type().size() > 3 || mLifePayCostHomeModle.getData().getPaymemt_type().size() == 3) {
                GridLayoutManager mLifePayCostHomePaymemtType = new GridLayoutManager(context, 3);
                activity_apsm_lifepaycosthome_foot_recycler.setLayoutManager(mLifePayCostHomePaymemtType);
            } else {
                GridLayoutManager mLifePayCostHomePaymemtType = new GridLayoutManager(context, mLifePayCostHomeModle.getData().getPaymemt_type().size());
                activity_apsm_lifepaycosthome_foot_recycler.setLayoutManager(mLifePayCostHomePaymemtType);
            }
            mLifePayCostHomePaymemtTypeAdapter.setNewData(mLifePayCostHomeModle.getData().getPaymemt_type());
        }
    }

    @Override
    public void deleteLifePayCostAccountData(String result) {
        // The result string is not used; the list is refreshed by reloading all home data.
        mLifePayCostHomePresenterImpl.getLifePayCostHomePresenter(params);
    }

    @Override
    public void addAcountSuccess(String is_query_charge, String result) {
        // "0" opens the new payment screen with the stored account ids. Any other value opens the
        // payment-account screen in formType 1, unlike the formType 0 used from payment-type taps.
        if (TextUtils.equals("0", is_query_charge)) {
            Intent intent = new Intent(context, NewApsmLifePayActivity.class);
            intent.putExtra("service_id", service_id);
            intent.putExtra("service_type", service_type);
            intent.putExtra("account_id", account_id);
            intent.putExtra("result", result);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, ApsmPaymentAccountTowActivity.class);
            intent.putExtra("formType", 1);
            intent.putExtra("service_type", service_type);
            intent.putExtra("service_id", service_id);
            intent.putExtra("result", result);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so changes made in screens opened from here show
        // up.
        mLifePayCostHomePresenterImpl.getLifePayCostHomePresenter(params);
    }

    @Override
    public void OnBannerClick(int position) {
        clickBanner(position);
    }

    private void clickBanner(int position) {
        // position indexes list_banner of the stored model, the same order used to build
        // bannerList.
        String banner_type = mLifePayCostHomeModle.getData().getList_banner().get(position).getBanner_type();
        // Branches that only need a target class reuse this Intent; others build their own or post
        // events. Types with no matching branch do nothing.
        Intent intent = new Intent();
        LifePayCostHomeModle.DataBean.ListBannerBean bannerBean = mLifePayCostHomeModle.getData().getList_banner().get(position);
        if (TextUtils.equals(banner_type, "1")) {
            //Web页面
            intent.setClass(this, BaseWebviewActivity.class);
            intent.putExtra("url", bannerBean.getBanner_url());
            intent.putExtra("title", bannerBean.getBanner_title());
            startActivity(intent);

        } else if (TextUtils.equals(banner_type, "2")) {
            //具体商品页面
            intent.setClass(this, SaveMoneyGoodsDetails.class);
            intent.putExtra("goods_id", bannerBean.getGoods_id());

            intent.putExtra("goods_type", bannerBean.getGoods_type());
            startActivity(intent);
        } else if (TextUtils.equals(banner_type, "4")) {
            //小程序应用
            EventBusPayAndShareBean eventBusPayAndShareBean = new EventBusPayAndShareBean();
            EventMiniProgramBean eventMiniProgramBean = new EventMiniProgramBean();
            // Type 7 event asks an EventBus subscriber to open the mini program with the banner's
            // app id and path.
            eventBusPayAndShareBean.setType(7);
            eventMiniProgramBean.setAppId(bannerBean.getAppid());
            eventMiniProgramBean.setPath(bannerBean.getPath());
            eventBusPayAndShareBean.setEventMiniProgramBean(eventMiniProgramBean);
            EventBus.getDefault().post(eventBusPayAndShareBean);
        } else if (TextUtils.equals(banner_type, "5")) {
            //步骤图片
            intent.setClass(this, SaveMoneySkipImageActivity.class);
            intent.putExtra("title", bannerBean.getBanner_title());
            intent.putExtra("url", bannerBean.getBanner_url());
            startActivity(intent);
        } else if (TextUtils.equals(banner_type, "6")) {
            //找优惠券
            Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SaveMoneyFindCouponActivity.class);
            startActivity(couponIntent);
        } else if (TextUtils.equals(banner_type, "7")) {
            //查看收益明细
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                Intent couponIntent = new Intent(LifePayCostHomeActivity.this, ApsmProfitDetailActivity.class);
                couponIntent.putExtra("select_i", 1);
                startActivity(couponIntent);
            } else {
                // Without a user token, this broadcasts BaseChangeCode.SEVEN through the shared
                // listener manager instead of opening the screen; types 8, 11, 12 and 14 do the
                // same.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }

        } else if (TextUtils.equals(banner_type, "8")) {
            //查看充值明细
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                Intent couponIntent = new Intent(LifePayCostHomeActivity.this, ApsmProfitDetailActivity.class);
                couponIntent.putExtra("select_i", 0);
                startActivity(couponIntent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        } else if (TextUtils.equals(banner_type, "9")) {
            //查看贵宾权益
            Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SmForMembershipPrivilegesActivity.class);
            // The same privileges screen serves types 9 and 10, differing only in type: "2" here,
            // "3" for type 10.
            couponIntent.putExtra("type", "2");
            startActivity(couponIntent);
        } else if (TextUtils.equals(banner_type, "10")) {
            //查看超级贵宾权益
            Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SmForMembershipPrivilegesActivity.class);
            couponIntent.putExtra("type", "3");
            startActivity(couponIntent);
        } else if (TextUtils.equals(banner_type, "11")) {
            //贵宾中心
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SmMemberCenterActivity.class);
                startActivity(couponIntent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }

        } else if (TextUtils.equals(banner_type, "12")) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                EventBusPayAndShareBean mEventBusPayandShareBean = new EventBusPayAndShareBean();
                //我要提现页面
                mEventBusPayandShareBean.setType(20);
                mEventBusPayandShareBean.setmContext(context);
                EventBus.getDefault().post(mEventBusPayandShareBean);

            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }

        } else if (TextUtils.equals(banner_type, "13")) {
            Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SmMyFansActivity.class);
            startActivity(couponIntent);
        } else if (TextUtils.equals(banner_type, "14")) {
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                Intent couponIntent = new Intent(LifePayCostHomeActivity.this, SmInviteFansActivity.class);
                startActivity(couponIntent);
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        } else if (TextUtils.equals(banner_type, "16")) {
            intent.setClass(this, SaveMoneyOperationActivity.class);
            intent.putExtra("actId", bannerBean.getAct_id());
            startActivity(intent);
        } else if (TextUtils.equals(banner_type, "17")) {
            intent.setClass(this, SaveMoneyShopMallActivity.class);
            intent.putExtra("work_type", bannerBean.getWork_type());
            startActivity(intent);
        } else if (TextUtils.equals(banner_type, "21")) {//签到

        } else if (TextUtils.equals(banner_type, "22")) {
            // Type 22 needs a server lookup by act_id before anything can be opened.
            getBannerWorkJumpDetail(bannerBean.getAct_id());
        }
    }

    public void getBannerWorkJumpDetail(String actId) {
        // Unlike showDialog, this calls the base mDialog without a null check.
        mDialog.show();
        // This local params shadows the field, so the shared home-request map is not changed.
        // Passing this as IResult sends the response to handleResult or handleFailure with
        // APSM_BANNER_WORK_JUMP_DETAIL.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/Sougroup/Active/banner_work_jump_detail", LifePayCostHomeActivity.this, RequestCode.APSM_BANNER_WORK_JUMP_DETAIL, this);
        params.setOneParams("act_id", actId);
        params.post();
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }
}
