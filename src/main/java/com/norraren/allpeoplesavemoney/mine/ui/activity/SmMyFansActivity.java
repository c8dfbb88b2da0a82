/*
 * Shows a paged list of the user's fans, filtered by one of three tabs whose selection is the
 * numeric type 1, 2 or 3, and sends taps on its buttons to other screens. initData builds one
 * params map (type, page, parent_id) that every request through SmMyFansPresenterImpl reuses.
 * Before each new request, tab clicks, pull-to-refresh and load-more rewrite page, and tab clicks
 * also rewrite type. The presenter answers through getMyFansInfoSuccess, which replaces the list
 * when page is 1, appends otherwise, and switches between the list and an empty placeholder.
 * Tapping an item opens SmMyFansItemActivity for that fan's user id.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyFansPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyFansAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansView;

import java.util.HashMap;
import java.util.Map;

public class SmMyFansActivity extends BaseSaveMoneyActivity implements SmMyFansView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmMyFansUpgradeTv)
    TextView apsmMyFansUpgradeTv;
    @BindView(R.id.apsmMyFansUpgradeRl)
    RelativeLayout apsmMyFansUpgradeRl;
    @BindView(R.id.apsmAllFansTv)
    TextView apsmAllFansTv;
    @BindView(R.id.apsmAllFansView)
    View apsmAllFansView;
    @BindView(R.id.apsmAllFansRl)
    RelativeLayout apsmAllFansRl;
    @BindView(R.id.apsmDirectFansTv)
    TextView apsmDirectFansTv;
    @BindView(R.id.apsmDirectFansView)
    View apsmDirectFansView;
    @BindView(R.id.apsmDirectFansRl)
    RelativeLayout apsmDirectFansRl;
    @BindView(R.id.apsmIndirectFansTv)
    TextView apsmIndirectFansTv;
    @BindView(R.id.apsmIndirectFansView)
    View apsmIndirectFansView;
    @BindView(R.id.apsmIndirectFansRl)
    RelativeLayout apsmIndirectFansRl;
    @BindView(R.id.apsmMyFansRecyclerView)
    RecyclerView apsmMyFansRecyclerView;
    @BindView(R.id.apsmNoMyFansImageView)
    ImageView apsmNoMyFansImageView;
    @BindView(R.id.apsmNoMyFansRl)
    RelativeLayout apsmNoMyFansRl;
    @BindView(R.id.apsmInviteFansRl)
    RelativeLayout apsmInviteFansRl;
    @BindView(R.id.apsmMyFansSwipeRefreshLayout)
    SwipeRefreshLayout apsmMyFansSwipeRefreshLayout;
    @BindView(R.id.apsmFansNavigationLl)
    LinearLayout apsmFansNavigationLl;
    private SmMyFansPresenterImpl myFansPresenter;

    /**
     * Shared request parameters. Keys are overwritten in place, so a refresh or load-more resends
     * whatever type the last tab click stored.
     */
    private Map<String, String> params;
    /**
     * Page of the latest request, starting at 1; getMyFansInfoSuccess reads it to decide between
     * replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Tab currently highlighted by setUiStatus; only the three tab clicks set it.
     */
    private int type = 2;
    private SmMyFansAdapter adapter;
    /**
     * Type for the first request and for the extra handed to SmMyFansItemActivity; tab clicks
     * change type, not this field.
     */
    private int mType = 2;
    /**
     * Membership rank received under the "type" extra, or null when the extra is absent.
     */
    String member_rank;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_myfans;
    }

    @Override
    protected void initData() {
        member_rank = getIntent().getStringExtra("type");
        // Initial capacity 16; only three keys are ever stored.
        params = new HashMap<>(16);
        initConfigRv();
        adapter = new SmMyFansAdapter();
        apsmMyFansRecyclerView.setAdapter(adapter);
        apsmMyFansSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner scales in, starting at offset 0 and ending 100 pixels down.
        apsmMyFansSwipeRefreshLayout.setProgressViewOffset(true,0,100);
        apsmMyFansSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resets to page 1 so the response replaces the list instead of appending;
                        // the type already in params stays as the current tab.
                        page = 1;
                        params.put("page",page+"");
                        myFansPresenter.getMyFansInfo(params);
                    }
                }
        );
        // Created after the refresh listener is registered, which works because that listener
        // reads myFansPresenter only when a refresh fires, after this line has run.
        myFansPresenter = new SmMyFansPresenterImpl(this, this);
        params.put("type", mType + "");
        params.put("page", page + "");
        // Always empty from this screen; a fan's own id goes to SmMyFansItemActivity as an extra
        // instead.
        params.put("parent_id", "");
        myFansPresenter.getMyFansInfo(params);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before requesting, so with pages 1 and 2 loaded, the next scroll to the
                // bottom asks for page 3. An empty answer then ends loading in
                // getMyFansInfoSuccess and leaves page at 3.
                page++;
                params.put("page", page + "");
                myFansPresenter.getMyFansInfo(params);
            }
        }, apsmMyFansRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the FansListBean items
                // that getMyFansInfoSuccess set or added.
                SmMyFansModel.DataBean.FansListBean dataBean = (SmMyFansModel.DataBean.FansListBean) adapter.getData().get(position);
                Intent intent = new Intent(SmMyFansActivity.this, SmMyFansItemActivity.class);
                // Sent as an int, while this screen reads its own "type" extra as a String.
                intent.putExtra("type", mType);
                intent.putExtra("parent_id", dataBean.getUser_id());
                startActivity(intent);
            }
        });
    }

    private void initConfigRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmMyFansRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsmMyFansUpgradeTv, R.id.apsmAllFansRl, R.id.apsmDirectFansRl, R.id.apsmIndirectFansRl,R.id.apsmInviteFansRl})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Every bound click lands here, and the branch is chosen by the clicked view's id.
        if (R.id.apsTitleBackLl == id) {
            finish();
        } else if (R.id.apsmMyFansUpgradeTv == id) {
            // Forwards the rank this screen received, under the same "type" key.
            startActivity(new Intent(SmMyFansActivity.this, SmForMembershipPrivilegesActivity.class).putExtra("type", member_rank));
        } else if (R.id.apsmAllFansRl == id) {
            // Each tab branch sets its type, resets page to 1 so the answer replaces the list, and
            // redraws the tab bar before requesting.
            type = 1;
            page = 1;
            setUiStatus(type);
            params.put("type", type + "");
            params.put("page", page + "");
            params.put("parent_id", "");
            myFansPresenter.getMyFansInfo(params);
        } else if (R.id.apsmDirectFansRl == id) {
            type = 2;
            page = 1;
            setUiStatus(type);
            params.put("type", type + "");
            params.put("page", page + "");
            params.put("parent_id", "");
            myFansPresenter.getMyFansInfo(params);
        } else if (R.id.apsmIndirectFansRl == id) {
            type = 3;
            page = 1;
            setUiStatus(type);
            params.put("type", type + "");
            params.put("page", page + "");
            params.put("parent_id", "");
            myFansPresenter.getMyFansInfo(params);
        } else if (R.id.apsmInviteFansRl == id){
            startActivity(new Intent(this,SmInviteFansActivity.class));
        }
    }

    @Override
    public void getMyFansInfoSuccess(SmMyFansModel model) {
        // TextUtils.equals treats null as unequal, so the upgrade bar is hidden only when the rank
        // is exactly "3"; any other value, or none, shows it.
        if (!TextUtils.equals("3", member_rank)) {
            apsmMyFansUpgradeRl.setVisibility(View.VISIBLE);
        } else {
            apsmMyFansUpgradeRl.setVisibility(View.GONE);
        }
        // The navigation bar is hidden after every successful response, empty or not.
        apsmFansNavigationLl.setVisibility(View.GONE);
        apsmMyFansSwipeRefreshLayout.setRefreshing(false);
        // A non-empty page shows the list and hides the empty placeholder.
        if (model.getData().getFans_list().size() > 0) {
            apsmNoMyFansRl.setVisibility(View.GONE);
            apsmMyFansSwipeRefreshLayout.setVisibility(View.VISIBLE);
            apsmMyFansRecyclerView.setVisibility(View.VISIBLE);
            if (page == 1) {
                adapter.setNewData(model.getData().getFans_list());
                // Turns off load-more when the first page doesn't fill the screen, so a short list
                // doesn't trigger a request for page 2.
                adapter.disableLoadMoreIfNotFullPage();
            } else {
                adapter.addData(model.getData().getFans_list());
            }
            // Re-arms load-more after replacing or appending, so the next scroll to the bottom can
            // request again.
            adapter.loadMoreComplete();
        } else {
            // An empty page after the first means the end of the list: load-more stops and the
            // rows already shown stay. An empty page 1 means no fans, so only the placeholder is
            // shown.
            if (page > 1) {
                adapter.loadMoreEnd();
                apsmNoMyFansRl.setVisibility(View.GONE);
                apsmMyFansSwipeRefreshLayout.setVisibility(View.VISIBLE);
                apsmMyFansRecyclerView.setVisibility(View.VISIBLE);
            } else {
                apsmNoMyFansRl.setVisibility(View.VISIBLE);
                apsmMyFansSwipeRefreshLayout.setVisibility(View.GONE);
                apsmMyFansRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the tab for type the colour apsm_F53357 and shows its underline, and greys the other
     * two. INVISIBLE keeps the hidden underlines' space, so the tabs don't shift. Values other
     * than 1, 2 or 3 change nothing.
     */
    private void setUiStatus(int type) {
        if (type == 1) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmAllFansView.setVisibility(View.VISIBLE);
            apsmDirectFansView.setVisibility(View.INVISIBLE);
            apsmIndirectFansView.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmAllFansView.setVisibility(View.INVISIBLE);
            apsmDirectFansView.setVisibility(View.VISIBLE);
            apsmIndirectFansView.setVisibility(View.INVISIBLE);
        } else if (type == 3) {
            apsmAllFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmDirectFansTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmIndirectFansTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmAllFansView.setVisibility(View.INVISIBLE);
            apsmDirectFansView.setVisibility(View.INVISIBLE);
            apsmIndirectFansView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showDialog() {
        // mDialog is not declared in this class, so it comes from BaseSaveMoneyActivity.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void unBindMyFansSuccess(String resultStr) {

    }
}
