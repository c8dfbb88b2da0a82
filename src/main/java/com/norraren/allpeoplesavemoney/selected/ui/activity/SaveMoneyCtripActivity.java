/*
 * Shows a pull-to-refresh list with a banner header and a rebate-text footer, all built from a
 * single service-list request. initView inflates the header and footer and sets up the list.
 * initData creates the adapter, attaches them and fires the request, and initListener wires
 * refresh and clicks to that adapter. So the code needs initView before initData, and initData
 * before initListener. handleResult rebuilds the banner, the list and the footer text from the
 * response. A banner click reads the model the banner was started with, and an item click opens a
 * web view only when a user token exists.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyCtripModel;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyCtripAdapter;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.DensityUtil;

/**
 * 携程页面
 */
public class SaveMoneyCtripActivity extends BaseSaveMoneyActivity implements IResult, OnBannerListener {
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_ctrip_fresh_rv)
    RecyclerView apsmCtripFreshRv;
    @BindView(R.id.apsm_ctrip_fresh_view)
    SwipeRefreshLayout apsmCtripFreshView;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;


    @Override
    protected int setLayoutResouceId() {
        // setStatusBarColor needs API 21, and the whole block runs only from API 23 up. Below
        // that, the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            // Lets the layout extend under the status bar, which is why initView pads the title
            // bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Colour 0 is fully transparent, so the content drawn under the status bar shows
            // through.
            getWindow().setStatusBarColor(0);
            CommonUtil.setStatusBarMode(this,true);
        }
        return R.layout.activity_save_money_ctrip;
    }


    /**
     * Lives inside the inflated header, not the activity layout, so it is found in initView
     * instead of being bound.
     */
    private BaseBanner apsm_ctrip_banner;
    /**
     * Reused across refreshes and cleared before each rebuild, so the image list never grows with
     * repeated pulls.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Joined rebate text, passed to the web view as "foot". It stays null until the first
     * successful response.
     */
    String foot;

    @BindView(R.id.apsm_ctrip_title)
    RelativeLayout apsm_ctrip_title;


    @Override
    protected void initView() {
        super.initView();
        setBarPadding(apsm_ctrip_title,context);

        saveMoneyTitleTxt.setText("携程");
        // Inflated with a null root, so the header and footer roots get no layout params from a
        // parent until the adapter adds them.
        ctrip_header = LayoutInflater.from(this).inflate(R.layout.header_apsm_ctrip_list, null);
        ctrip_foot = LayoutInflater.from(this).inflate(R.layout.footer_apsm_ctrip_list, null);

        apsm_ctrip_banner = (BaseBanner) ctrip_header.findViewById(R.id.apsm_ctrip_list_banner);
        foot_ctrip_rebate_desc = (TextView) ctrip_foot.findViewById(R.id.foot_ctrip_rebate_desc);
        LinearLayoutManager manager = new LinearLayoutManager(this.context);
        // Converts 8dp to pixels (for example 24px at 3x density). The decoration then adds that
        // gap under every row, header and footer included.
        apsmCtripFreshRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(8)));
        apsmCtripFreshRv.setLayoutManager(manager);
    }

    TextView foot_ctrip_rebate_desc;

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom is set. RecyclerView clears the other sides before each call, so
            // they stay 0.
            outRect.bottom = space;
        }
    }

    @Override
    protected void initData() {
        ctripAdapter = new SaveMoneyCtripAdapter();
        apsmCtripFreshRv.setAdapter(ctripAdapter);
        // ctrip_header and ctrip_foot must already be inflated by initView, or null views would be
        // added here.
        ctripAdapter.addHeaderView(ctrip_header);
        ctripAdapter.addFooterView(ctrip_foot);
        getServiceList();
    }

    SaveMoneyCtripAdapter ctripAdapter;
    View ctrip_foot, ctrip_header;
    /**
     * The latest parsed response. It is replaced on every successful refresh.
     */
    SaveMoneyCtripModel ctripModel;
    // Model whose banner_list the banner is currently showing.
    SaveMoneyCtripModel bannerModel;

    /**
     * No parameters are added, so a refresh and the first load send the same request.
     */
    private void getServiceList() {
        //创建请求请求体
        PublicFastStoreSuperParams publicFastStoreSuperParams =
                new PublicFastStoreSuperParams("https://api.example/Sougroup/XiechengBase/get_service_list", this, RequestCode.APSM_GET_SERVICE_LIST, this);
        publicFastStoreSuperParams.post();
    }

    @Override
    protected void initListener() {
        // initData must have created ctripAdapter before this point, because the item click
        // listener below is set on it.
        apsmCtripFreshView.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        apsmCtripFreshView.setProgressViewOffset(true, 0, 100);
        apsmCtripFreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getServiceList();
            }
        });
        ctripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // A missing user token sends the SEVEN change broadcast instead of opening
                // anything, so a signed-out user never reaches either screen.
                if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                    // Rows without a link open SmNotSufficientFundsActivity with smLimit "0" in
                    // place of a page.
                    if (!TextUtils.isEmpty(ctripAdapter.getData().get(i).getLink_url())) {
                        Intent intent = new Intent(SaveMoneyCtripActivity.this, BaseWebviewActivity.class);
                        intent.putExtra("url", ctripAdapter.getData().get(i).getLink_url());
                        intent.putExtra("title", ctripAdapter.getData().get(i).getTitle());
                        intent.putExtra("ctrip", "ctrip");
                        intent.putExtra("icon_url", ctripAdapter.getData().get(i).getRebate_img_url());
                        // Sends the footer text from the last successful load, which is null if a
                        // row is tapped before any result arrives.
                        intent.putExtra("foot", foot);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SaveMoneyCtripActivity.this, SmNotSufficientFundsActivity.class);
                        intent.putExtra("smLimit", "0");
                        startActivity(intent);
                    }

                } else {
                    BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                }
            }
        });
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.APSM_GET_SERVICE_LIST)) {
            ctripModel = new Gson().fromJson(result, SaveMoneyCtripModel.class);
            // A response with no banners leaves both the images and bannerModel as they were. For
            // example, if the first load had 3 banners and a refresh has 0, the banner still shows
            // 3 and clicks still index that first list.
            if (ctripModel.getData().getBanner_list().size() > 0) {
                bannerList.clear();
                bannerModel = ctripModel;
                for (int i = 0; i < ctripModel.getData().getBanner_list().size(); i++) {
                    bannerList.add(ctripModel.getData().getBanner_list().get(i).getBanner_img());
                }
                apsm_ctrip_banner
                        .setImages(bannerList)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(this)
                        .setDelayTime(3000)
                        .start();
            }
            // Replaces the rows wholesale, so rows from the previous response do not survive a
            // refresh.
            ctripAdapter.setNewData(ctripModel.getData().getData_list());
            // Reset before joining so refreshes don't pile up text. For rebate_desc ["a","b"],
            // foot becomes "a\nb\n", with a trailing newline.
            foot = "";
            for (int i = 0; i < ctripModel.getData().getRebate_desc().size(); i++) {
                foot = foot + ctripModel.getData().getRebate_desc().get(i) + "\n";
            }
            foot_ctrip_rebate_desc.setText(foot);
            // Ends the refresh spinner only after all views are updated, and only on the matching
            // request code.
            apsmCtripFreshView.setRefreshing(false);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.APSM_GET_SERVICE_LIST)) {
            // A failed request only stops the spinner. The banner, rows and footer keep their
            // previous content.
            apsmCtripFreshView.setRefreshing(false);
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // Index the list the banner was started with, not the latest response.
        SaveMoneyCtripModel ctripModel = bannerModel;
        Intent intent = new Intent();
        // banner_type is compared as text. Type "1" opens a web page and "5" opens the banner
        // image full screen; "2" to "4" and any other value start nothing.
        if (ctripModel.getData().getBanner_list().get(position).getBanner_type().equals("1")) {
            intent.setClass(this, BaseWebviewActivity.class);
            intent.putExtra("url", ctripModel.getData().getBanner_list().get(position).getBanner_url());
            intent.putExtra("title", ctripModel.getData().getBanner_list().get(position).getBanner_title());
            startActivity(intent);
        } else if (ctripModel.getData().getBanner_list().get(position).getBanner_type().equals("2")) {

        } else if (ctripModel.getData().getBanner_list().get(position).getBanner_type().equals("3")) {

        } else if (ctripModel.getData().getBanner_list().get(position).getBanner_type().equals("4")) {

        } else if (ctripModel.getData().getBanner_list().get(position).getBanner_type().equals("5")) {
            intent.setClass(this, SaveMoneySkipImageActivity.class);
            intent.putExtra("title", ctripModel.getData().getBanner_list().get(position).getBanner_title());
            // The banner's image, not its link, is sent as the url for type "5".
            intent.putExtra("url", ctripModel.getData().getBanner_list().get(position).getBanner_img());
            startActivity(intent);
        }
    }

    /**
     * The back area closes this screen with no result set.
     */
    @OnClick({R.id.save_money_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;

        }
    }
}
