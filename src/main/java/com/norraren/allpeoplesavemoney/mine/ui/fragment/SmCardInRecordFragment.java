/*
 * Shows a paged list of discount-level records fetched by a POST that sends consume_type 1 and the
 * current page, with the reply coming back through IResult. Pull-to-refresh resets the page to 1
 * and load-more advances it. handleResult appends each page to levelList, clearing the list first
 * for page 1, and handleFailure steps the page back. When the combined list is empty, the list
 * hides and a placeholder appears whose button opens SmIncreaseCreditLimitActivity.
 */
package com.norraren.allpeoplesavemoney.mine.ui.fragment;

import android.content.Intent;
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
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmCardDetailAdapter;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

public class SmCardInRecordFragment extends BaseSaveMoneyFragment implements
        PullLoadMoreRecyclerView.PullLoadMoreListener, IResult {

    @BindView(R.id.sm_card_record_rv)
    PullLoadMoreRecyclerView smCardRecordRv;
    @BindView(R.id.sm_card_record_null_ll)
    LinearLayout smCardRecordNullLl;
    @BindView(R.id.sm_card_record_null_btn)
    Button smCardRecordNullBtn;
    @BindView(R.id.sm_card_record_null_tv)
    TextView smCardRecordNullTv;
    private RecyclerView mRecyclerview;
    private SmCardDetailAdapter adapter;
    /**
     * One-based page number sent with every request; it is changed before each request and stepped
     * back in handleFailure.
     */
    private int mPage = 1;
    /**
     * Accumulates every loaded page; the adapter is handed this same list after each successful
     * reply.
     */
    private List<SmCardRecordBean.DataBean.DiscountLevelBean> levelList = new ArrayList<>();

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_sm_card_record;
    }

    @Override
    protected void initView() {
        mRecyclerview = smCardRecordRv.getRecyclerView();
        mRecyclerview.setVerticalScrollBarEnabled(true);
        // Shows the refresh spinner before the first request in initData, and handleResult or
        // handleFailure stops it.
        smCardRecordRv.setRefreshing(true);
        smCardRecordRv.setFooterViewText("加载中");
        smCardRecordRv.setLinearLayout();
        smCardRecordRv.setOnPullLoadMoreListener(this);
        smCardRecordNullTv.setText("暂无获取记录");
    }

    @Override
    protected void initData() {
        adapter = new SmCardDetailAdapter();
        smCardRecordRv.setAdapter(adapter);
        getDiscountLevel();
    }

    /**
     * Requests the page held in mPage; the reply arrives in handleResult or handleFailure tagged
     * USER_GET_DISCOUNT_LEVEL, the only request code this fragment checks.
     */
    private void getDiscountLevel() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/user/user_discount_level", this, RequestCode.USER_GET_DISCOUNT_LEVEL, getActivity());
        params.setOneParams("consume_type", "1");
        params.setTwoParams("page", "" + mPage);
        params.post();
    }

    @Override
    protected void initListener() {
        smCardRecordNullBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sm_card_record_null_btn:
                startActivity(new Intent(getActivity(), SmIncreaseCreditLimitActivity.class));
                break;
        }
    }

    @Override
    public void onRVRefresh() {
        mPage = 1;
        getDiscountLevel();
    }

    @Override
    public void onRVLoadMore() {
        // Advances before requesting, e.g. from 1 to 2; if that fails, handleFailure brings it
        // back to 1, so the next load-more asks for page 2 again.
        mPage++;
        getDiscountLevel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.USER_GET_DISCOUNT_LEVEL)) {
            // Only a page-1 reply replaces the list; later pages append, so 10 items on page 1 and
            // 5 on page 2 leave 15 in the adapter.
            if (mPage == 1) {
                levelList.clear();
            }
            SmCardRecordBean cardRecordBean = new Gson().fromJson(result, SmCardRecordBean.class);
            levelList.addAll(cardRecordBean.getData().getDiscount_level());
            // Tests the combined list, not the new page: an empty page 2 after a filled page 1
            // keeps the list visible, and the placeholder shows only when nothing has loaded.
            if (levelList.size() > 0) {
                adapter.setNewData(levelList);
                smCardRecordRv.setVisibility(View.VISIBLE);
                smCardRecordNullLl.setVisibility(View.GONE);
                smCardRecordNullBtn.setVisibility(View.GONE);
            } else {
                smCardRecordRv.setVisibility(View.GONE);
                smCardRecordNullLl.setVisibility(View.VISIBLE);
                smCardRecordNullBtn.setVisibility(View.VISIBLE);

            }
            // Runs whether or not the list is empty, ending the refresh spinner started in
            // initView or the load-more footer.
            smCardRecordRv.setPullLoadMoreCompleted();

        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.USER_GET_DISCOUNT_LEVEL)) {
            // Never drops below 1, so a failed refresh keeps requesting page 1.
            if (mPage > 1) {
                mPage--;
            }
            smCardRecordRv.setPullLoadMoreCompleted();
        }
    }

}
