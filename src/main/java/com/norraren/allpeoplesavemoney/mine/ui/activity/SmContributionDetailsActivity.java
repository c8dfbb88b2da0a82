/*
 * Shows a paged list of the user's contribution details, with a header message and a link opened
 * from the title bar's right button. initData sets up the pull-to-refresh list and a shared
 * request map holding the user's mobile and the page number, then asks the presenter for page 1.
 * The presenter answers through getContributionDetailsInfoSuccess, which updates the header and
 * link, then either replaces the list (page 1) or appends to it. onRVRefresh and onRVLoadMore
 * change only the page entry in the same map and request again.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmContributionDetailsModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmContributionDetailsPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmContributionItemDetailsAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmContributionDetailsView;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.view.BaseWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmContributionDetailsActivity extends BaseSaveMoneyActivity implements SmContributionDetailsView, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightImageView)
    ImageView apsRightImageView;
    @BindView(R.id.apsRightSecondImageView)
    ImageView apsRightSecondImageView;
    @BindView(R.id.apsRightTitleLl)
    LinearLayout apsRightTitleLl;
    @BindView(R.id.apsmContributionDetialsRecyclerView)
    PullLoadMoreRecyclerView apsmContributionDetialsRecyclerView;
    @BindView(R.id.apsmContributionDetialsEmptyLl)
    LinearLayout apsmContributionDetialsEmptyLl;
    @BindView(R.id.apsmContributionDetialsTopLl)
    LinearLayout apsmContributionDetialsTopLl;
    @BindView(R.id.apsmContributionDetialsTopTv)
    TextView apsmContributionDetialsTopTv;


    /**
     * The current page number, starting at 1. It is mirrored as a string in params under "page"
     * before every request.
     */
    private int page = 1;
    private SmContributionDetailsPresenterImpl presenter;
    /**
     * One map reused for every request. Only the "page" entry changes after initData builds it.
     */
    private Map<String, String> params;
    private SmContributionItemDetailsAdapter mAdater;
    private RecyclerView mRecyclerview;
    private List<SmContributionDetailsModel.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Holds the URL from the latest successful response. It stays null until one arrives, so an
     * earlier tap on the right button passes a null "url" extra.
     */
    private String linkUrl;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_contribution_detials;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("贡献值明细");
        dataList = new ArrayList<>();
        mRecyclerview = apsmContributionDetialsRecyclerView.getRecyclerView();
        mRecyclerview.setVerticalScrollBarEnabled(true);
        // Shows the refresh indicator while the first request is in flight.
        // setPullLoadMoreCompleted in the success callback ends it.
        apsmContributionDetialsRecyclerView.setRefreshing(true);
        apsmContributionDetialsRecyclerView.setFooterViewText("加载中");
        apsmContributionDetialsRecyclerView.setLinearLayout();
        apsmContributionDetialsRecyclerView.setOnPullLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        mAdater = new SmContributionItemDetailsAdapter();
        apsmContributionDetialsRecyclerView.setAdapter(mAdater);
        params = new HashMap<>(16);
        // The user is identified by the mobile number from the inherited mModulInfoEntity, which
        // must already be set when initData runs.
        params.put("store_user_mobile", mModulInfoEntity.getUserMobile());
        // The page goes into the map as a string, for example "1" on the first load.
        params.put("page", page + "");
        apsRightImageView.setVisibility(View.GONE);
        apsRightSecondImageView.setVisibility(View.VISIBLE);
        apsRightSecondImageView.setImageResource(R.mipmap.apsm_contribution_detials_right_imageview);
        // The presenter gets this activity as both context and view callback, and the first page
        // is fetched at once.
        presenter = new SmContributionDetailsPresenterImpl(this, this);
        presenter.getContributionDetailsInfo(params);
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsRightTitleLl:
                Intent intent = new Intent(this, BaseWebviewActivity.class);
                // The web view activity reads the target address from the "url" extra.
                intent.putExtra("url", linkUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * 贡献值明细回调
     */
    @Override
    public void getContributionDetailsInfoSuccess(SmContributionDetailsModel model) {
        // The header text and link are replaced on every successful response, including later
        // pages, so they always reflect the latest reply.
        apsmContributionDetialsTopTv.setText(model.getData().getMassage());
        linkUrl = model.getData().getUrl();
        if (model.getData().getList().size() > 0) {
            apsmContributionDetialsEmptyLl.setVisibility(View.GONE);
            apsmContributionDetialsRecyclerView.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append to it. For example, 10 items on page
            // 1 and 10 on page 2 leave 20 rows, and a refresh then drops back to page 1's items.
            if (page == 1) {
                dataList.clear();
            }
            dataList.addAll(model.getData().getList());
            // The same list instance is handed to the adapter each time, after it has been changed
            // in place.
            mAdater.setList(dataList);
        } else {
            // An empty later page keeps the existing rows visible. Only an empty first page swaps
            // in the empty layout, and page keeps the value it was incremented to.
            if (page > 1) {
                apsmContributionDetialsEmptyLl.setVisibility(View.GONE);
                apsmContributionDetialsRecyclerView.setVisibility(View.VISIBLE);
            } else {
                apsmContributionDetialsRecyclerView.setVisibility(View.GONE);
                apsmContributionDetialsEmptyLl.setVisibility(View.VISIBLE);
            }
        }
        // Ends the refresh or load-more indicator on every success path, whether or not items
        // arrived.
        apsmContributionDetialsRecyclerView.setPullLoadMoreCompleted();
    }


    @Override
    public void showDialog() {
        // mDialog is inherited from the base activity, and the presenter drives showing and
        // cancelling it around a request.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void onRVRefresh() {
        // Resetting to 1 makes the next success callback clear the list before adding the rows it
        // receives.
        page = 1;
        params.put("page", page + "");
        presenter.getContributionDetailsInfo(params);
    }

    @Override
    public void onRVLoadMore() {
        // Incremented before the request, so page already holds the page being fetched, for
        // example 2 after the first load more.
        page++;
        params.put("page", page + "");
        presenter.getContributionDetailsInfo(params);
    }

}
