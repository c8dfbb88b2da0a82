/*
 * Shows the signed-in user's team as a paged list, under a header with a member count and an
 * optional tip. initView inflates the header and registers with BaseChangeListenerManager, and
 * initData builds the adapter and posts page 1. Responses arrive in handleResult or handleFailure,
 * which act only on RequestCode.GET_GROUP_LIST. The shared mPage field drives both the request and
 * how results are applied: swipe-refresh and change code TWENEYFOUR reset it to 1, load-more
 * increments it, and a failed later page decrements it. initListener uses adapter, which initData
 * creates, so it depends on initData having run first.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.Intent;
import android.graphics.Color;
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
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmHomeMyTeamBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.ApsmHomeMyTeamAdapter;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyFansInfoAcityvity;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApsmHomeMyTeamActivity extends BaseNewSuperActivity implements BaseChangeListener {

    @BindView(R.id.apsm_my_team_back_rl)
    RelativeLayout apsmMyTeamBackRl;
    @BindView(R.id.apsm_my_team_title)
    RelativeLayout apsmMyTeamTitle;
    @BindView(R.id.apsm_my_team_list_rv)
    RecyclerView apsmMyTeamListRv;
    @BindView(R.id.apsm_my_team_fresh)
    SwipeRefreshLayout apsmMyTeamFresh;
    private ApsmHomeMyTeamAdapter adapter;
    private View header;
    /**
     * Page number sent as the "page" parameter. When it is 1, handleResult replaces the list and
     * refreshes the header; any higher value appends.
     */
    private int mPage =1;

    private TextView apsm_home_my_team_num_tv, apsm_home_my_team_tips_tv;
    private RelativeLayout apsm_home_my_team_tips_rl, apsm_home_my_team_tips_close;
    /**
     * User id of the most recently tapped member, forwarded as the "fans_user_id" extra.
     */
    private String look_fans_id = "";

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above the layout extends under a transparent status bar; initView then
        // pads the title bar with setBarPadding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0及以上
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_apsm_my_team;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so notifyDataSetChanged callbacks only
        // arrive while the activity exists.
        BaseChangeListenerManager.getInstance().registerListener(this);
        apsmMyTeamListRv.setLayoutManager(new LinearLayoutManager(this));
        // The header's child views are looked up once and kept in fields, so handleResult can
        // update the count and tip directly.
        header = LayoutInflater.from(this).inflate(R.layout.header_apsm_home_my_team, null);
        apsm_home_my_team_num_tv = header.findViewById(R.id.apsm_home_my_team_num_tv);
        apsm_home_my_team_tips_tv = header.findViewById(R.id.apsm_home_my_team_tips_tv);
        apsm_home_my_team_tips_rl = header.findViewById(R.id.apsm_home_my_team_tips_rl);
        apsm_home_my_team_tips_close = header.findViewById(R.id.apsm_home_my_team_tips_close);
        setBarPadding(apsmMyTeamTitle,this);
    }


    @Override
    protected void initData() {
        // The dialog is dismissed by whichever of handleResult or handleFailure runs first.
        mDialog.show();
        apsmMyTeamFresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        apsmMyTeamFresh.setProgressViewOffset(true, 0, 100);

        adapter = new ApsmHomeMyTeamAdapter();
        apsmMyTeamListRv.setAdapter(adapter);
        // The header is attached before the first request, so page-1 rows render below the count
        // and tip.
        adapter.addHeaderView(header);
        getTeamList();
    }

    private void getTeamList() {
        // Passes this activity as the callback with the GET_GROUP_LIST code, which is how
        // handleResult and handleFailure recognise the reply.
        PublicEmotionSuperParams publicEmotionSuperParams = new PublicEmotionSuperParams("https://api.shop.example/Sougroup/Fans/my_fans_group_list", this,
                RequestCode.GET_GROUP_LIST, this);
        publicEmotionSuperParams.setOneParams("page", "" + mPage);
        publicEmotionSuperParams.post();
    }

    @Override
    protected void initListener() {
        apsm_home_my_team_tips_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭贴士
                apsm_home_my_team_tips_rl.setVisibility(View.GONE);
                // handleResult shows the tip only when this status equals "1", so storing "2"
                // keeps it hidden on later page-1 loads while the value stays "2".
                infoEntity.setMyTeamTipsStatu("2");
            }
        });
        apsmMyTeamFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                mPage = 1;
                getTeamList();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent. If the request fails,
                // handleFailure steps it back. For example, a failed page 3 returns mPage to 2, so
                // the next load-more asks for 3 again.
                mPage++;
                getTeamList();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.item_home_my_team_click:
                        // The listener parameter named adapter shadows the field. Each row's data
                        // is cast to FansListBean to read the member's user id.
                        look_fans_id = ((ApsmHomeMyTeamBean.DataBean.FansListBean)adapter.getData().get(position)).getUser_id();
                        startActivity(new Intent(ApsmHomeMyTeamActivity.this, SmMyFansInfoAcityvity.class)
                                .putExtra("fans_user_id",look_fans_id));
                        break;
                }
            }
        });

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        // On failure the loading dialog and spinner are closed, and a failed later page is given back.
        if (mDialog.isShowing()) mDialog.dismiss();
        if (requestCode.equals(RequestCode.GET_GROUP_LIST)) {
            apsmMyTeamFresh.setRefreshing(false);
            // Only later pages are rolled back. A failed page 1 leaves mPage at 1, and
            // loadMoreFail lets the adapter offer the load again.
            if (mPage > 1) {
                mPage--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {
        if (mDialog.isShowing()) mDialog.dismiss();
        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.GET_GROUP_LIST)) {
            ApsmHomeMyTeamBean apsmHomeMyTeamBean = gson.fromJson(data, ApsmHomeMyTeamBean.class);
            ApsmHomeMyTeamBean.DataBean dataBean = apsmHomeMyTeamBean.getData();
            // A page-1 reply clears any empty-state footer left by an earlier empty result, then
            // refreshes the header count and tip.
            if (mPage == 1) {
                adapter.removeAllFooterView();
                apsm_home_my_team_num_tv.setText(dataBean.getHeader().getGroup_fans_num());
                // Both conditions are required: a non-empty remind_desc from the server and a
                // stored tip status of "1".
                if (!TextUtils.isEmpty(dataBean.getHeader().getRemind_desc()) && TextUtils.equals(BaseNewSuperActivity.infoEntity.getMyTeamTipsStatu(), "1")) {
                    apsm_home_my_team_tips_rl.setVisibility(View.VISIBLE);
                    apsm_home_my_team_tips_tv.setText(dataBean.getHeader().getRemind_desc());
                } else {
                    apsm_home_my_team_tips_rl.setVisibility(View.GONE);
                }
            }
            if (dataBean.getFans_list().size() > 0) {
                if (mPage == 1) {
                    // Page 1 replaces whatever rows were shown; later pages are appended after the
                    // existing rows.
                    adapter.setNewData(dataBean.getFans_list());
                } else {
                    adapter.addData(dataBean.getFans_list());
                }
                // Ends the current load-more cycle so the adapter can request the next page when
                // the user scrolls to the end.
                adapter.loadMoreComplete();
            } else {
                // An empty later page means no more pages, so loadMoreEnd stops further load-more
                // calls. An empty page 1 instead shows the empty-state footer.
                if (mPage > 1) {
                    adapter.loadMoreEnd();
                } else if (mPage == 1) {
                    View noSecondView = LayoutInflater.from(this).inflate(R.layout.apsm_adapter_second_header_view, null);
                    TextView apsmNewNoMyFansBtnTv = noSecondView.findViewById(R.id.apsmNewNoMyFansBtnTv);
                    // The footer's button opens the invite screen. The next page-1 reply removes
                    // the footer through removeAllFooterView.
                    adapter.addFooterView(noSecondView);
                    apsmNewNoMyFansBtnTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(ApsmHomeMyTeamActivity.this, SmInviteFansActivity.class));
                        }
                    });
                    // Clears any rows from an earlier load while keeping the header and the new
                    // footer.
                    adapter.setNewData(new ArrayList<ApsmHomeMyTeamBean.DataBean.FansListBean>());
                }
            }
            // Stops the swipe spinner once the reply has been applied, whether the data came from
            // a refresh or a load-more.
            apsmMyTeamFresh.setRefreshing(false);
        }
    }

    @OnClick(R.id.apsm_my_team_back_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsm_my_team_back_rl:
                finish();
                break;
        }
    }

    @Override
    public void notifyDataSetChanged(int changeCode) {
        // Only this change code triggers a reload, restarting from page 1; every other code is
        // ignored.
        if (changeCode == BaseChangeCode.TWENEYFOUR) {
            mPage = 1;
            getTeamList();
        }
    }


    /**
     * The list-carrying variant of the callback is left empty, so only the code-only variant
     * affects this screen.
     */
    @Override
    public void notifyDataSetChanged(int changeCode, List<Map<String, String>> listString) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy keeps the manager from calling back into a destroyed
        // activity.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
