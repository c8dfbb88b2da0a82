/*
 * Shows a screen with a banner carousel and a horizontal category strip in a list header, above a
 * paged goods list. initData builds the goods adapter, adds the header and asks the presenter for
 * banner data. getBannerInfoSuccess fills the carousel and categories, picks the selected category
 * and requests a goods page. getGoodsListInfoSuccess replaces or appends rows depending on the
 * shared page counter. The page counter, the params map and sort_list are shared by refresh,
 * load-more and category clicks. A scroll listener moves the category bar between the header and a
 * pinned layout so it stays on top once scrolled past.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpBannerModel;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpGoodsListModel;
import com.prirolix.sousoustore.fragment.lump.mvp.presenter.impl.SmSpellItSnappedUpPresenterImpl;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter.ApsmSmSpellItSnappedUpTypeAdapter;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter.SaveSmSpellItSnappedUpGoodsListAdapter;
import com.prirolix.sousoustore.fragment.lump.mvp.view.SmSpellItSnappedUpView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmSpellItSnappedUpActivity extends BaseSaveMoneyActivity implements SmSpellItSnappedUpView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmSpellItSnappedUpRecyclerView)
    RecyclerView apsmSpellItSnappedUpRecyclerView;
    @BindView(R.id.apsmSpellItSnappedUpSwipeRefreshLayout)
    SwipeRefreshLayout apsmSpellItSnappedUpSwipeRefreshLayout;
    @BindView(R.id.apsmSpellItSnappedUpLinearLayout)
    LinearLayout apsmSpellItSnappedUpLinearLayout;
    @BindView(R.id.apsmSpellItSnappedUpImageView)
    ImageView apsmSpellItSnappedUpImageView;
    private View headerView;
    private SmSpellItSnappedUpPresenterImpl presenter;
    private BannerViewPager apsmSpellItSnappedUpHeaderBannerViewPager;
    /**
     * Running sum of vertical dy from the scroll listener, compared with the bar holder's top to
     * decide where the category bar lives.
     */
    private int scrollY = 0;
    private RecyclerView apsm_home_goods_type_list;
    private ApsmSmSpellItSnappedUpTypeAdapter typeAdapter;
    private RelativeLayout rl_inside_fixed;
    private LinearLayout inside_fixed_bar_parent;
    /**
     * Index in sort_list of the highlighted category.
     */
    private int selectPosition = 0;
    /**
     * Layout manager of the horizontal category strip, used to scroll a tapped tab into view.
     */
    LinearLayoutManager layoutManager;
    /**
     * Query for the goods list request, holding "page" and, once a category is chosen, "sort_id";
     * it is reused across requests, so a key stays until it is overwritten or removed.
     */
    private Map<String, String> params;
    /**
     * 1-based page number; 1 means the next result replaces the list, and higher values append to
     * it.
     */
    private int page = 1;
    /**
     * Category id from the launching intent, applied once on the first banner result.
     */
    private String sortTypeId = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_spell_it_snappedup;
    }

    private SaveSmSpellItSnappedUpGoodsListAdapter goodsListAdapter;
    @Override
    protected void initData() {

        // The title and the initial category both come from the launching intent.
        apsTitleTv.setText(getIntent().getStringExtra("titleName"));
        sortTypeId = getIntent().getStringExtra("sortTypeId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        apsmSpellItSnappedUpRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter must exist before addHeaderView, which attaches the header to it.
        goodsListAdapter = new SaveSmSpellItSnappedUpGoodsListAdapter(this);
        apsmSpellItSnappedUpRecyclerView.setAdapter(goodsListAdapter);

        addHeaderView();

        // The presenter is created after the header so typeAdapter is ready when the banner result
        // arrives.
        presenter = new SmSpellItSnappedUpPresenterImpl(this, this);
        presenter.getBannerInfo();

        params = new HashMap<>();

    }

    private void addHeaderView() {

        // The header holds the carousel and the category bar, and it scrolls as the list's first
        // row.
        headerView = LayoutInflater.from(this).inflate(R.layout.apsm_spell_it_anappedup_header, null);
        apsmSpellItSnappedUpHeaderBannerViewPager = headerView.findViewById(R.id.apsmSpellItSnappedUpHeaderBannerViewPager);
        inside_fixed_bar_parent = headerView.findViewById(R.id.inside_fixed_bar_parent);
        apsm_home_goods_type_list = headerView.findViewById(R.id.apsm_home_goods_type_list);
        rl_inside_fixed = headerView.findViewById(R.id.rl_inside_fixed);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        apsm_home_goods_type_list.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the horizontal strip does not pass scroll events to
        // the vertical goods list.
        apsm_home_goods_type_list.setNestedScrollingEnabled(false);

        goodsListAdapter.addHeaderView(headerView);

        typeAdapter = new ApsmSmSpellItSnappedUpTypeAdapter(this);
        apsm_home_goods_type_list.setAdapter(typeAdapter);

    }

    @Override
    protected void initListener() {

        apsmSpellItSnappedUpSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The spinner is scaled and pulled from 0 to 100 px.
        apsmSpellItSnappedUpSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        apsmSpellItSnappedUpRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The dy values are summed because RecyclerView reports no absolute offset. For
                // example, if the bar holder's top is 400 px, then after 450 px of total scrolling
                // the bar moves into the pinned layout.
                scrollY += dy;
                if (scrollY > inside_fixed_bar_parent.getTop()) {
                    // The parent check skips a move when the bar is already in place. The view is
                    // removed before it is added because a view can have only one parent.
                    if (rl_inside_fixed.getParent() != apsmSpellItSnappedUpLinearLayout) {
                        inside_fixed_bar_parent.removeView(rl_inside_fixed);
                        apsmSpellItSnappedUpLinearLayout.addView(rl_inside_fixed);
                        apsmSpellItSnappedUpLinearLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                        apsmSpellItSnappedUpLinearLayout.removeView(rl_inside_fixed);
                        apsmSpellItSnappedUpLinearLayout.setVisibility(View.GONE);
                        inside_fixed_bar_parent.addView(rl_inside_fixed);
                    }
                }
            }
        });

        apsmSpellItSnappedUpSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //保存省钱封面下拉刷新
                page = 1;
                // Refresh reloads the banner and categories, and that result requests the goods
                // list again.
                presenter.getBannerInfo();
            }
        });

        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //保存省钱封面加载更多
                page += 1;
                params.put("page", page + "");
                params.put("sort_id", params.get("sort_id"));
                presenter.getGoodsListInfo(params);
            }
        }, apsmSpellItSnappedUpRecyclerView);

        typeAdapter.setListener(new ApsmSmSpellItSnappedUpTypeAdapter.GoodsTypeListener() {
            @Override
            public void clickSelect(View view, int position) {

                //保存省钱点击切换分类
                layoutManager.scrollToPositionWithOffset(position, (DensityUtil.getScreenWidth(SmSpellItSnappedUpActivity.this) - view.getWidth()) / 2);
                selectPosition = position;

                // Only the tapped category keeps the selected flag, which the type adapter renders
                // after notifyDataSetChanged.
                for (int j = 0; j < sort_list.size(); j++){
                    sort_list.get(j).setIs_select(false);
                }

                sort_list.get(selectPosition).setIs_select(true);

                typeAdapter.notifyDataSetChanged();

                // Switching category restarts at page 1 so the result replaces the list instead of
                // appending to it.
                page = 1;
                params.put("page", page + "");
                params.put("sort_id", sort_list.get(position).getSort_id());
                presenter.getGoodsListInfo(params);
            }
        });

        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                List<SmSpellItSnappedUpGoodsListModel.DataBean> data = adapter.getData();

                Intent intent = new Intent();
                // Rows without a video URL open the details screen. Rows with one open the video
                // screen, which takes the id under the key "goodId" instead of "goods_id".
                if (TextUtils.isEmpty(data.get(position).getVideo_url())){
                    intent.setClass(BaseParentNewSuperActivity.context, SmSpellItSnappedUpDetialsActivity.class);
                    intent.putExtra("goods_id", data.get(position).getGoods_id());
                    intent.putExtra("goods_type", data.get(position).getGoods_type());
                }else {
                    intent.setClass(BaseParentNewSuperActivity.context, VideoHotGoodActivi.class);
                    intent.putExtra("goodId", data.get(position).getGoods_id());
                    intent.putExtra("goods_type", data.get(position).getGoods_type());
                }
                startActivity(intent);
            }
        });
    }

    //RecyclerView滚动到指定的位置
    public static void moveToPosition(RecyclerView mRecyclerView, int n) {
        if (mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
            // 第一个可见的子View下标为0
            int itemHeight = mRecyclerView.getChildAt(0).getHeight();
            int visibleCount = mRecyclerView.getHeight() / itemHeight;
            if (n < firstItem) {
                mRecyclerView.smoothScrollBy(0, -(firstItem - n) * itemHeight);
            } else if (n > lastItem) {// 如果跳转位置在最后显示项数据之后,则先滚动置最后显示项数据,再计算需要滚动的距离
                mRecyclerView.smoothScrollBy(0, (n - lastItem + visibleCount - 1) * itemHeight);
            } else { // 跳转位置在第一条显示项之后，最后一条显示项之前
                mRecyclerView.smoothScrollBy(0, mRecyclerView.getChildAt(n - firstItem).getTop());
            }
        }
    }

    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }
    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Categories from the latest banner result, shared with the tab click handler.
     */
    private List<SmSpellItSnappedUpBannerModel.DataBean.SortListBean> sort_list;
    @Override
    public void getBannerInfoSuccess(SmSpellItSnappedUpBannerModel smSpellItSnappedUpBannerModel) {

        //加载轮播图
        List bannerList = new ArrayList<>();
        // The carousel takes a raw list, so the banner entries are copied into one.
        for (int i = 0; i < smSpellItSnappedUpBannerModel.getData().getBanner_info().size(); i++){
            bannerList.add(smSpellItSnappedUpBannerModel.getData().getBanner_info().get(i));
        }
        // The carousel advances automatically every 2000 ms.
        apsmSpellItSnappedUpHeaderBannerViewPager.setAutoNext(true, 2000);
        apsmSpellItSnappedUpHeaderBannerViewPager.init(R.drawable.apsm_bg_transparent, R.drawable.apsm_bg_transparent, false);
        apsmSpellItSnappedUpHeaderBannerViewPager.setAdapter(bannerList);
        apsmSpellItSnappedUpHeaderBannerViewPager.getAdapter().setVpClickItem(new BannerViewPager.VpClickItem() {
            @Override
            public void clilkBannerItem(int position, int clickPos) {
            }
        });

        // A new banner result resets the category to the first entry and drops any "sort_id", so a
        // refresh shows the first category again.
        sort_list = smSpellItSnappedUpBannerModel.getData().getSort_list();
        selectPosition = 0;
        params.remove("sort_id");
        //分类列表
        for (int i = 0; i < sort_list.size(); i++){
            if (i == 0){
                sort_list.get(0).setIs_select(true);
            }else {
                sort_list.get(i).setIs_select(false);
            }
        }

        typeAdapter.setNewData(sort_list);

        // When the intent named a category, it is selected and a goods request is sent for it. The
        // id is then cleared so later refreshes fall back to the first category.
        if (!TextUtils.isEmpty(sortTypeId)){
            int position = 0;
            for (int j = 0; j < sort_list.size(); j++){
                if (TextUtils.equals(sortTypeId, sort_list.get(j).getSort_id())){
                    sort_list.get(j).setIs_select(true);
                    position = j;
                }else {
                    sort_list.get(j).setIs_select(false);
                }
            }
            selectPosition = position;
            // Here the offset is half the screen width, which places the chosen tab's left edge at
            // mid-screen.
            layoutManager.scrollToPositionWithOffset(position, DensityUtil.getScreenWidth(SmSpellItSnappedUpActivity.this)/2);
            typeAdapter.notifyDataSetChanged();

            page = 1;
            params.put("page", page + "");
            params.put("sort_id", sortTypeId);
            presenter.getGoodsListInfo(params);
            sortTypeId = "";
        }

        // The request uses the current page, which is 1 after a refresh or a first load.
        params.put("page", page + "");
        presenter.getGoodsListInfo(params);

    }

    @Override
    public void getGoodsListInfoSuccess(SmSpellItSnappedUpGoodsListModel smSpellItSnappedUpGoodsListModel) {
        // The refresh spinner is stopped on every result, whether or not it is empty.
        apsmSpellItSnappedUpSwipeRefreshLayout.setRefreshing(false);
        // An empty page 1 clears the list; an empty later page ends load-more.
        if (smSpellItSnappedUpGoodsListModel.getData().size() > 0){
            apsmSpellItSnappedUpSwipeRefreshLayout.setVisibility(View.VISIBLE);
            if (page == 1){
                // A first page returns the list to the top before replacing its rows.
                // disableLoadMoreIfNotFullPage turns off load-more when the rows do not fill the
                // screen.
                apsmSpellItSnappedUpRecyclerView.scrollToPosition(0);
                goodsListAdapter.setNewData(smSpellItSnappedUpGoodsListModel.getData());
                goodsListAdapter.disableLoadMoreIfNotFullPage();
                // After 100 ms the handler re-syncs the category bar, because the list has been
                // reset to the top.
                handler.sendEmptyMessageDelayed(1, 100);
            }else {
                goodsListAdapter.addData(smSpellItSnappedUpGoodsListModel.getData());
            }
            // This lets the adapter accept the next load-more trigger.
            goodsListAdapter.loadMoreComplete();
        }else {
            if (page > 1){
                goodsListAdapter.loadMoreEnd();
            }else {
                goodsListAdapter.setNewData(smSpellItSnappedUpGoodsListModel.getData());
            }
        }

    }

    /**
     * Handles the delayed message 1 sent after a first page loads.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // scrollToPosition(0) jumps without reporting the distance through dy, so scrollY
                // would be stale. Once the list cannot scroll up, it is reset to 0. Unless the
                // holder's top is negative, the else branch then docks the bar back in the header.
                if (!apsmSpellItSnappedUpRecyclerView.canScrollVertically(-1)) {
                    scrollY = 0;
                    if (scrollY > inside_fixed_bar_parent.getTop()) {
                        if (rl_inside_fixed.getParent() != apsmSpellItSnappedUpLinearLayout) {
                            inside_fixed_bar_parent.removeView(rl_inside_fixed);
                            apsmSpellItSnappedUpLinearLayout.addView(rl_inside_fixed);
                            apsmSpellItSnappedUpLinearLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (rl_inside_fixed.getParent() != inside_fixed_bar_parent) {
                            apsmSpellItSnappedUpLinearLayout.removeView(rl_inside_fixed);
                            apsmSpellItSnappedUpLinearLayout.setVisibility(View.GONE);
                            inside_fixed_bar_parent.addView(rl_inside_fixed);
                        }
                    }
                }
            }
        }
    };


}
