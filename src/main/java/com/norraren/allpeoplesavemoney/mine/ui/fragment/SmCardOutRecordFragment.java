/*
 * Shows a paged list of records fetched from a server endpoint with consume_type 2, in a
 * pull-to-refresh, load-more list that has an empty-state layout. initView configures the list,
 * and initData attaches the adapter and requests the first page. Refresh and load-more change
 * mPage and then request again. handleResult parses the JSON with Gson, merges it into levelList
 * and chooses between the list and the empty layout. handleFailure only rolls back the page
 * counter and stops the loading indicator.
 */
package com.norraren.allpeoplesavemoney.mine.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.mine.model.SmCardRecordBean;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmCardDetailAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

public class SmCardOutRecordFragment extends BaseSaveMoneyFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, IResult {

    @BindView(R.id.sm_card_record_rv)
    PullLoadMoreRecyclerView smCardRecordRv;
    @BindView(R.id.sm_card_record_null_btn)
    Button smCardRecordNullBtn;
    @BindView(R.id.sm_card_record_null_tv)
    TextView smCardRecordNullTv;
    @BindView(R.id.sm_card_record_null_ll)
    LinearLayout smCardRecordNullLl;

    /**
     * Page number sent with each request, starting at 1. onRVRefresh and onRVLoadMore change it
     * before requesting, and handleFailure steps it back.
     */
    private int mPage = 1;
    private SmCardDetailAdapter adapter;
    /**
     * Holds the rows of every page loaded since the last page-1 result, and the whole list is
     * handed to the adapter each time.
     */
    private List<SmCardRecordBean.DataBean.DiscountLevelBean> levelList = new ArrayList<>();
    private RecyclerView mRecyclerview;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_sm_card_record;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        mRecyclerview = smCardRecordRv.getRecyclerView();
        mRecyclerview.setVerticalScrollBarEnabled(true);
        // The list starts in the refreshing state; handleResult or handleFailure ends it with
        // setPullLoadMoreCompleted.
        smCardRecordRv.setRefreshing(true);
        smCardRecordRv.setFooterViewText("加载中");
        smCardRecordRv.setLinearLayout();
        smCardRecordRv.setOnPullLoadMoreListener(this);

        smCardRecordNullTv.setText("暂无消耗记录");
    }

    @Override
    protected void initData() {
        adapter = new SmCardDetailAdapter();

        smCardRecordRv.setAdapter(adapter);

        getDiscountLevel();
    }

    @Override
    protected void initListener() {

    }

    private void getDiscountLevel() {
        // The result comes back through this fragment's IResult callbacks, tagged with
        // USER_GET_DISCOUNT_LEVEL so handleResult and handleFailure can pick it out.
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/user/user_discount_level", this, RequestCode.USER_GET_DISCOUNT_LEVEL, getActivity());
        superParams.setOneParams("consume_type", "2");
        superParams.setTwoParams("page", mPage + "");
        superParams.post();
    }

    @Override
    public void onRVRefresh() {
        mPage = 1;
        getDiscountLevel();
    }

    @Override
    public void onRVLoadMore() {
        // The counter moves before the request so the request asks for the next page. If page 3
        // fails, handleFailure puts mPage back to 2 and the next load-more asks for 3 again.
        mPage++;
        getDiscountLevel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.USER_GET_DISCOUNT_LEVEL)) {
            // Only a page-1 result replaces the rows, and later pages append. After two pages of
            // 10 rows the adapter holds 20.
            if (mPage == 1) {
                levelList.clear();
            }
            SmCardRecordBean smCardTransactionBean = new Gson().fromJson(result, SmCardRecordBean.class);
            levelList.addAll(smCardTransactionBean.getData().getDiscount_level());

            // The check is on the accumulated list, so the empty layout appears only when nothing
            // at all has loaded. An empty later page keeps the existing rows visible.
            if (levelList.size() > 0) {
                adapter.setNewData(levelList);
                smCardRecordRv.setVisibility(View.VISIBLE);
                smCardRecordNullLl.setVisibility(View.GONE);
                smCardRecordNullBtn.setVisibility(View.GONE);
            } else {
                smCardRecordRv.setVisibility(View.GONE);
                smCardRecordNullLl.setVisibility(View.VISIBLE);
                smCardRecordNullBtn.setVisibility(View.GONE);
            }
            // Ends the refresh or load-more indicator whether or not rows arrived.
            smCardRecordRv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleFailure(String url, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.USER_GET_DISCOUNT_LEVEL)) {
            // The guard keeps the page at no less than 1 when a first-page request fails.
            if (mPage > 1) {
                mPage--;
            }
            smCardRecordRv.setPullLoadMoreCompleted();
        }
    }
}
