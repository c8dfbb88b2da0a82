/*
 * One paged list screen shows either the invite list or the reward detail, depending on the "type"
 * intent extra. A type of "1" selects the invite list; any other value, including a missing extra,
 * selects reward detail. initData creates only the matching adapter and accumulated list, then
 * loads page 1. Pull-to-refresh resets page to 1, load-more increments it, and both call getInfo
 * for the same kind. handleResult parses the reply with Gson, appends the rows to the accumulated
 * list after clearing it on page 1, passes that list to the adapter and toggles the empty
 * placeholder. Since only one list/adapter pair exists, each reply's request code matches the pair
 * that was created.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.PromoterTheRewardSubsidiaryModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.PromoterTheRewardSubsidiarySecondModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.PromoterTheRewardSubsidiaryAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.PromoterTheRewardSubsidiarySecondAdapter;
import com.prirolix.sousoustore.http.params.PromoterTheRewardSubsidiaryHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

/**
 * PromoterTheRewardSubsidiaryActivity
 *
 * @内容摘要:奖励明细与邀请列表
 */
public class PromoterTheRewardSubsidiaryActivity extends BaseNewSuperActivity implements XListView.IXListViewListener {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.promoterTheRewardSubsidiaryXListView)
    XListView promoterTheRewardSubsidiaryXListView;
    @BindView(R.id.noInvitedToRecordLl)
    LinearLayout noInvitedToRecordLl;
    @BindView(R.id.noRecordTv)
    TextView noRecordTv;
    /**
     * getStringExtra returns null when the extra is absent. TextUtils.equals("1", null) is false,
     * so that case shows reward detail.
     */
    private String type = "";
    /**
     * The "new" lists hold only the latest page. The "old" lists hold every row loaded so far and
     * are what the adapters display.
     */
    private List<PromoterTheRewardSubsidiarySecondModel.DataBean> newSecondlist;
    private List<PromoterTheRewardSubsidiarySecondModel.DataBean> oldSecondlist;
    private List<PromoterTheRewardSubsidiaryModel.DataBean> newlist;
    private List<PromoterTheRewardSubsidiaryModel.DataBean> oldlist;
    private PromoterTheRewardSubsidiaryAdapter adapter;
    private PromoterTheRewardSubsidiarySecondAdapter secondAdapter;
    /**
     * 1-based page number sent with each request. handleResult compares it against 1 to decide
     * whether to clear the list.
     */
    private int page = 1;

    @Override
    protected void initView() {

        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        // Load-more stays off until a reply returns at least 10 rows.
        promoterTheRewardSubsidiaryXListView.setPullRefreshEnable(true);
        promoterTheRewardSubsidiaryXListView.setXListViewListener(this);
        if (TextUtils.equals("1",type)){
            titleTv.setText("邀请列表");
            oldSecondlist = new ArrayList<>();
            secondAdapter = new PromoterTheRewardSubsidiarySecondAdapter(this);
            promoterTheRewardSubsidiaryXListView.setAdapter(secondAdapter);
            getInfo("1");
        }else {
            titleTv.setText("奖励明细");
            oldlist = new ArrayList<>();
            adapter = new PromoterTheRewardSubsidiaryAdapter(this);
            promoterTheRewardSubsidiaryXListView.setAdapter(adapter);
            getInfo("0");
        }
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Shows mDialog before posting; both handleResult and handleFailure cancel it.
     */
    private void getInfo(String listType) {
        mDialog.show();
        //1 邀请好友列表    0 奖励明细
        PromoterTheRewardSubsidiaryHttp http;
        // Any listType other than "1" goes to the reward detail request.
        if (!TextUtils.equals(listType,"1")){
            http = new PromoterTheRewardSubsidiaryHttp("https://www.store.example/Soustore/Invite/get_reward_detail", this, RequestCode.INVITE_GET_REWARD_DETIAL, this);
        }else {
            http = new PromoterTheRewardSubsidiaryHttp("https://www.store.example/Soustore/Invite/get_invite_list", this, RequestCode.INVITE_GET_INVITE_LIST, this);
        }
        // Sent as a string, for example page 2 becomes "2".
        http.setPage(page + "");
        http.post();
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.promoter_the_reward_subsidiary_activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes handleResult clear the accumulated rows, so the refresh replaces
        // the list instead of appending to it.
        page = 1;
        if (TextUtils.equals("1",type)){
            getInfo("1");
        }else {
            getInfo("0");
        }

    }

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent; handleFailure steps it back if the request
        // fails.
        page++;
        if (TextUtils.equals("1",type)){
            getInfo("1");
        }else {
            getInfo("0");
        }
    }

    @Override
    public void handleFailure(String data, RequestCode code) {
        mDialog.cancel();
        // Undoes the load-more increment: if page 3 fails, page returns to 2, and the next
        // load-more asks for 3 again. It never goes below 1.
        if (page > 1) {
            page--;
        }
        // Both loading indicators are stopped, so the list does not stay stuck in its refresh or
        // load-more state.
        if (promoterTheRewardSubsidiaryXListView != null) {
            promoterTheRewardSubsidiaryXListView.stopRefresh();
            promoterTheRewardSubsidiaryXListView.stopLoadMore();
        }
    }

    @Override
    public void handleResult(String data, RequestCode code) {
        mDialog.cancel();
        if (RequestCode.INVITE_GET_REWARD_DETIAL.equals(code)) {
            newlist = new ArrayList<>();
            PromoterTheRewardSubsidiaryModel model = new Gson().fromJson(data, PromoterTheRewardSubsidiaryModel.class);
            // The empty check also counts rows accumulated from earlier pages.
            if (model.getData().size() > 0 || (page > 1 && !oldlist.isEmpty())) {
                // If page 2 or later comes back empty but earlier rows exist, the list stays
                // visible instead of the empty placeholder.
                noInvitedToRecordLl.setVisibility(View.GONE);
                promoterTheRewardSubsidiaryXListView.setVisibility(View.VISIBLE);
            } else {
                noInvitedToRecordLl.setVisibility(View.VISIBLE);
                noRecordTv.setText("还没有交易记录");
                promoterTheRewardSubsidiaryXListView.setVisibility(View.GONE);
            }
            // Clearing only on page 1 makes refresh replace the rows while later pages append to
            // them.
            if (page == 1) {
                oldlist.clear();
            }
            newlist.addAll(model.getData());
            // Example: page 1 returns 10 rows, giving 10 in total with load-more on. Page 2 then
            // returns 4, giving 14 in total with load-more off.
            oldlist.addAll(newlist);
            // The adapter is given the same accumulated list object on every reply.
            adapter.setList(oldlist);
            // Ten or more rows keeps load-more enabled; fewer treats this page as the last.
            if (model.getData().size() >= 10) {
                promoterTheRewardSubsidiaryXListView.setPullLoadEnable(true);
            } else {
                promoterTheRewardSubsidiaryXListView.setPullLoadEnable(false);
            }
            // Stops the loading indicators one second after the reply is handled. The null check
            // covers the view field being cleared during that delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (promoterTheRewardSubsidiaryXListView != null) {
                        promoterTheRewardSubsidiaryXListView.stopRefresh();
                        promoterTheRewardSubsidiaryXListView.stopLoadMore();
                    }


                }
            }, 1000);
        }else if (RequestCode.INVITE_GET_INVITE_LIST.equals(code)){
            newSecondlist = new ArrayList<>();
            PromoterTheRewardSubsidiarySecondModel model = new Gson().fromJson(data, PromoterTheRewardSubsidiarySecondModel.class);
            // Same rule as the reward branch, using the accumulated invite rows.
            if (model.getData().size() > 0 || (page > 1 && !oldSecondlist.isEmpty())) {
                noInvitedToRecordLl.setVisibility(View.GONE);
                promoterTheRewardSubsidiaryXListView.setVisibility(View.VISIBLE);
            } else {
                noInvitedToRecordLl.setVisibility(View.VISIBLE);
                noRecordTv.setText("还没有邀请记录");
                promoterTheRewardSubsidiaryXListView.setVisibility(View.GONE);
            }
            // Page 1 clears the invite rows, so a refresh shows only the newly returned page.
            if (page == 1) {
                oldSecondlist.clear();
            }
            newSecondlist.addAll(model.getData());
            oldSecondlist.addAll(newSecondlist);
            secondAdapter.setList(oldSecondlist);
            // Same rule as the reward branch: ten or more rows keeps load-more on, fewer turns it
            // off.
            if (model.getData().size() >= 10) {
                promoterTheRewardSubsidiaryXListView.setPullLoadEnable(true);
            } else {
                promoterTheRewardSubsidiaryXListView.setPullLoadEnable(false);
            }
            // Same one-second delayed stop as the reward branch, checked against a cleared view
            // field.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (promoterTheRewardSubsidiaryXListView != null) {
                        promoterTheRewardSubsidiaryXListView.stopRefresh();
                        promoterTheRewardSubsidiaryXListView.stopLoadMore();
                    }


                }
            }, 1000);


        }

    }
}
