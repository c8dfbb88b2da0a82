/*
 * Lists the user's wallet recharge records page by page, with pull-to-refresh and load-more.
 * initData sends the page-1 request. onRefresh and onLoadMore change page and wait 1.5 s before
 * calling getInfo, and handleResult receives the reply. The page field links these steps: getInfo
 * sends it, and handleResult reads it to decide whether to replace or extend oldList and whether
 * an empty reply shows the empty-state view.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.ShowDetailsModel;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.ui.adapter.ShowDetailsAdapter;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class ShowDetailsActivity extends BaseNewSuperActivity implements XListView.IXListViewListener{

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.showDetailsXListView)
    XListView showDetailsXListView;
    @BindView(R.id.noShowDetailsRl)
    RelativeLayout noShowDetailsRl;
    ShowDetailsAdapter adapter;
    private List<ShowDetailsModel.DataBean> newList;
    private List<ShowDetailsModel.DataBean> oldList;
    /**
     * Starts at 1, which handleResult treats as a fresh load.
     */
    private int page = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.show_details_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titleTv.setText("明细");
        adapter = new ShowDetailsAdapter(this);
        showDetailsXListView.setAdapter(adapter);
        // oldList must exist before getInfo runs, because the reply handler clears and fills it.
        oldList = new ArrayList<>();
        getInfo();
    }

    @Override
    protected void initListener() {
        showDetailsXListView.setPullRefreshEnable(true);
        // Load-more stays off until a reply returns at least one record.
        showDetailsXListView.setPullLoadEnable(false);
        showDetailsXListView.setXListViewListener(this);
    }

    @Override
    protected void processLogic() {

    }

    //刷新
    @Override
    public void onRefresh() {
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo();
                showDetailsXListView.stopRefresh();
            }
        }, 1500);
    }

    //加载更多
    @Override
    public void onLoadMore() {
        // page advances before the request so the reply is appended: a second page of 10 after a
        // first page of 10 gives 20 rows.
        page++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo();
                showDetailsXListView.stopLoadMore();
            }
        }, 1500);
    }

    @OnClick(R.id.back_ll)
    public void onViewClicked() {
        finish();
    }

    //网络请求
    private void getInfo() {
        PublicEmotionSuperParams superParams = new PublicEmotionSuperParams("https://www.app-service.example/Soulive/LiveWallet/recharge_list", ShowDetailsActivity.this,RequestCode.LIVEWALLET_RECHARGE_LIST, ShowDetailsActivity.this);
        // page is the only parameter sent, as a decimal string.
        superParams.setOneParams("page", page+"");
        superParams.post();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleResult(String resultInfo, RequestCode requestCode) {
        if (RequestCode.LIVEWALLET_RECHARGE_LIST.equals(requestCode)){
            newList =  new ArrayList<>();
            Gson gson = new Gson();
            ShowDetailsModel showDetailsModel = gson.fromJson(resultInfo, ShowDetailsModel.class);
            if (page == 1){
                oldList.clear();
            }
            // The empty-state view replaces the list only when the first page is empty; an empty
            // later page leaves the existing rows visible.
            if(showDetailsModel.getData().size()==0&&page==1){
                noShowDetailsRl.setVisibility(View.VISIBLE);
                showDetailsXListView.setVisibility(View.GONE);
            }else {
                noShowDetailsRl.setVisibility(View.GONE);
                showDetailsXListView.setVisibility(View.VISIBLE);
            }
            newList.addAll(showDetailsModel.getData());
            oldList.addAll(newList);
            adapter.setData(oldList);
            // Load-more stays on after any non-empty page, so paging ends only once a request
            // comes back empty.
            if (showDetailsModel.getData().size()>0){
                showDetailsXListView.setPullLoadEnable(true);
            }else {
                showDetailsXListView.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public void handleFailure(String resultInfo, RequestCode requestCode) {

    }
}
