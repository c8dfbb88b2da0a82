/*
 * Shows a paged list of invited fans, with the invite count and commission total in a header above
 * it, filled by a presenter one page at a time. initView takes the inner RecyclerView and inflates
 * the header and footer, and initData builds the adapter, attaches both views and requests page 1.
 * Pull-to-refresh sets page back to 1, and load-more raises it by one. When a response arrives,
 * the shared page field decides whether the collected rows are cleared or appended to. Header
 * buttons open the invite income screen or, once a response has been stored, a share panel built
 * from that response's share info.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.commission.model.AppShopkeeperModel;
import com.prirolix.sousoustore.fragment.commission.presenter.impl.AppShopkeeperPresenterImpl;
import com.prirolix.sousoustore.fragment.commission.ui.adapter.AppShopkeeperAdapter;
import com.prirolix.sousoustore.fragment.commission.view.AppShopkeeperView;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:app店主页
 */

public class AppShopkeeperActivity extends BaseSaveMoneyActivity implements AppShopkeeperView{
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.appShopkeeperRecyclerView)
    PullLoadMoreRecyclerView appShopkeeperRecyclerView;
    private AppShopkeeperAdapter mAdapter;
    /**
     * Current page number, sent to the presenter as a string. A value of 1 tells
     * getDataInfoSuccess to replace the list instead of appending to it.
     */
    private int page = 1;
    RecyclerView myRecyclerView;
    View headerView,footerView;
    MediumBoldTextView appShopkeeperBtnBottomLeftTv,appShopkeeperBtnBottomRightTv;
    LinearLayout appShopkeeperBtnBottomRightLl,appShopkeeperBtnTopRightLl;
    TextView appShopkeeperNoListHintTv;
    /**
     * Rows collected across all pages loaded so far; the whole list is handed to the adapter after
     * each response.
     */
    private List<AppShopkeeperModel.DataBean.FansListBean> goodsList;
    /**
     * Latest successful response, or null until the first one arrives; the share button reads its
     * share info.
     */
    AppShopkeeperModel model;
    private AppShopkeeperPresenterImpl presenter;
    ImageView appShopkeeperTopBtnImageView;
    RelativeLayout appShopkeeperBtnRl;


    @Override
    protected int setLayoutResouceId() {
        // The status bar is styled only on API 23 and up, as a side effect of supplying the layout
        // id.
        if (Build.VERSION.SDK_INT >= 23) {
            //透明状态栏，内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this,true);
        }
        return R.layout.activitty_app_shopkeeper;
    }

    @Override
    protected void initView() {
        // Header widgets are looked up on the inflated header rather than bound by annotation,
        // because they are not part of the activity layout that the binding searches.
        myRecyclerView = appShopkeeperRecyclerView.getRecyclerView();
        myRecyclerView.setFocusableInTouchMode(false);
        myRecyclerView.setFocusable(false);
        headerView = LayoutInflater.from(this).inflate(R.layout.activitty_app_shopkeeper_header, null);
        appShopkeeperBtnBottomLeftTv = (MediumBoldTextView) headerView.findViewById(R.id.appShopkeeperBtnBottomLeftTv);
        appShopkeeperTopBtnImageView = (ImageView) headerView.findViewById(R.id.appShopkeeperTopBtnImageView);
        appShopkeeperBtnBottomRightTv = (MediumBoldTextView) headerView.findViewById(R.id.appShopkeeperBtnBottomRightTv);
        appShopkeeperBtnTopRightLl = (LinearLayout) headerView.findViewById(R.id.appShopkeeperBtnTopRightLl);
        appShopkeeperBtnBottomRightLl = (LinearLayout) headerView.findViewById(R.id.appShopkeeperBtnBottomRightLl);
        appShopkeeperNoListHintTv = (TextView) headerView.findViewById(R.id.appShopkeeperNoListHintTv);
        appShopkeeperBtnRl = (RelativeLayout) headerView.findViewById(R.id.appShopkeeperBtnRl);
        footerView = LayoutInflater.from(this).inflate(R.layout.activitty_app_shopkeeper_footer, null);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {
        // The list must exist before the first request, because getDataInfoSuccess clears it or
        // adds to it.
        goodsList = new ArrayList<>();
        apsTitleTv.setText("我的亲友掌柜");
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AppShopkeeperAdapter();
        appShopkeeperRecyclerView.setAdapter(mAdapter);
        mAdapter.setPreLoadNumber(5);
        // The header and footer are attached after the adapter is set, so they scroll with the
        // rows.
        mAdapter.addHeaderView(headerView);
        mAdapter.addFooterView(footerView);
        presenter = new AppShopkeeperPresenterImpl(this,this);
        // The first load asks for page "1", the int turned into a string by concatenation.
        presenter.getDataInfo(page + "");
    }

    @Override
    protected void initListener() {
        // These header views report to this activity's onClick below, not to the annotated
        // onViewClicked.
        appShopkeeperBtnTopRightLl.setOnClickListener(this);
        appShopkeeperBtnBottomRightLl.setOnClickListener(this);
        appShopkeeperTopBtnImageView.setOnClickListener(this);
        appShopkeeperRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRVRefresh() {
                // Resetting to 1 makes the next response replace the list instead of appending to
                // it.
                page = 1;
                presenter.getDataInfo(page + "");
            }
            @Override
            public void onRVLoadMore() {
                // Each load-more asks for the page after the last one requested, so from page 1 it
                // requests "2", then "3".
                page ++;
                presenter.getDataInfo(page + "");
            }
        });
    }

    @Override
    public void getDataInfoSuccess(AppShopkeeperModel model) {
        // Kept so the share button can build its panel from the latest share info.
        this.model = model;
        appShopkeeperBtnBottomLeftTv.setText(model.getData().getInvite_num());
        appShopkeeperBtnBottomRightTv.setText(model.getData().getInvite_commission_total());
        // The first page replaces the rows, and later pages are appended. For example, 10 rows on
        // page 1 and 10 on page 2 give 20 rows.
        if(page == 1){
            goodsList.clear();
        }
        // The empty hint is hidden whenever a page has rows and shown only when page 1 is empty.
        // An empty later page leaves it as it was.
        if(model.getData().getFans_list().size()>0){
            appShopkeeperNoListHintTv.setVisibility(View.GONE);
        }else if(page == 1) {
            appShopkeeperNoListHintTv.setVisibility(View.VISIBLE);
        }
        goodsList.addAll(model.getData().getFans_list());
        // The full collected list, not just the new page, is passed to the adapter each time.
        mAdapter.setNewData(goodsList);
        // Ends whichever refresh or load-more indicator is running.
        appShopkeeperRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void showDialog() {
        // mDialog is not declared here and comes from the base activity.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apsTitleBackLl) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.appShopkeeperBtnBottomRightLl:
            case R.id.appShopkeeperBtnTopRightLl:
                intent = new Intent(this , MyInviteIncomeActivity.class);
                startActivity(intent);
                break;
            case R.id.appShopkeeperTopBtnImageView:
                    // Taps on share do nothing until a response has been stored in model.
                    if (model == null) {
                        break;
                    }
                    WxshareUtils weChatShareUtils = new WxshareUtils(context,
                            model.getData().getShare_info().getShare_h5_url(),
                            model.getData().getShare_info().getShare_img(),
                            model.getData().getShare_info().getShare_title(),
                            model.getData().getShare_info().getShare_content());
                    // The share type comes from the server response along with the URL, image,
                    // title and text.
                    weChatShareUtils.show(model.getData().getShare_info().getShare_type(), false);
                break;
        }
    }
}
