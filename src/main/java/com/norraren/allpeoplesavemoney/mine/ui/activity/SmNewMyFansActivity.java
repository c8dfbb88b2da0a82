/*
 * Shows the user's fans as a paged, pull-to-refresh list with two header rows: one holds the fan
 * count, its limit and an icon that opens the inviter's card, and the other is a filter-and-sort
 * bar. A floating copy of that bar appears once the list scrolls past it. Every request goes
 * through one shared params map that a handler edits before calling the presenter's getMyFansInfo.
 * Every result comes back through getMyFansInfoSuccess, which fills the headers and then either
 * replaces the rows on page 1 or appends them. Row buttons open popups for unbinding a fan,
 * calling or copying a phone number, or opening the fan's details. Each popup dims the screen
 * through a shared background view, which its dismiss listener hides again.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.ApsmAdapterHeaderSecondNewMyFansModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyFansPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ApsmAdapterHeaderSecondNewMyFansAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyFansAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyFansView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的粉丝
 */
public class SmNewMyFansActivity extends BaseSaveMoneyActivity implements SmMyFansView, BaseChangeListener {
    /**
     * Back button in the activity layout; onViewClicked finishes the activity when it is tapped.
     */
    @BindView(R.id.apsmMyRedBagGoBackImageView)
    LinearLayout apsmMyRedBagGoBackImageView;
    /**
     * Root view used as the anchor when the inviter card is shown centered in
     * getPopupWindow(SmMyFansModel).
     */
    @BindView(R.id.apsmMyFansMainView)
    RelativeLayout apsmMyFansMainView;
    /**
     * Main list; its adapter carries both header rows, the fan rows and, when page 1 is empty, an
     * extra empty-state header.
     */
    @BindView(R.id.apsmNewMyFansRecyclerView)
    RecyclerView apsmNewMyFansRecyclerView;
    /**
     * Its pull gesture reloads page 1 with the current filters; getMyFansInfoSuccess stops the
     * spinner after each successful response.
     */
    @BindView(R.id.apsmNewMyFansSwipeRefreshLayout)
    SwipeRefreshLayout apsmNewMyFansSwipeRefreshLayout;
    @BindView(R.id.apsmMyRedBagTitleTv)
    TextView apsmMyRedBagTitleTv;
    //头部
    ImageView apsmNewMyFansLookMyInviterImageView;//查看我的邀请人的图标
    /**
     * Filled from fans_num_current on each successful load; the limit view below is filled from
     * fans_num_limit.
     */
    TextView apsmNewMyFansNumberTv;//粉丝数量
    TextView apsmNewMyFansNumberUpperLimitTv;//粉丝数量上限

    //二级头部
    LinearLayout apsmAdapterHeaderSecondNewMyFansLl;//二级头部
    /**
     * Tapping this in-list button opens or closes the dropdown of user types beneath it and
     * recolors the labels; it sends no request by itself.
     */
    LinearLayout apsmAdapterHeaderSecondNewMyFansZeroLl;//全部用户
    ImageView apsmAdapterHeaderSecondNewMyFansZeroImageView;//全部用户的图标
    TextView apsmAdapterHeaderSecondNewMyFansZeroTv;//全部用户的文字
    /**
     * The first, second and third columns map to order_type 2, 3 and 4, and each tap on the same
     * column flips its direction.
     */
    LinearLayout apsmAdapterHeaderSecondNewMyFansFirstLl;
    ImageView apsmAdapterHeaderSecondNewMyFansFirstImageView;
    LinearLayout apsmAdapterHeaderSecondNewMyFansSecondLl;
    ImageView apsmAdapterHeaderSecondNewMyFansSecondImageView;
    LinearLayout apsmAdapterHeaderSecondNewMyFansThirdLl;
    ImageView apsmAdapterHeaderSecondNewMyFansThirdImageView;
    TextView apsmAdapterHeaderSecondNewMyFansFirstTv;
    TextView apsmAdapterHeaderSecondNewMyFansSecondTv;
    TextView apsmAdapterHeaderSecondNewMyFansThirdTv;
    /**
     * Dropdown of the four user types, which lives inside headerView1; it is shown and hidden by
     * the Zero button and hidden again 500 ms after a choice.
     */
    RecyclerView apsmAdapterHeaderSecondNewMyFansRecyclerView;

    //悬浮的第二个头部
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansLl)
    LinearLayout apsmAdapterSuspensionHeaderSecondNewMyFansLl;//二级头部
    /**
     * Unlike the in-list Zero button, a tap here only recolors the labels; it opens no dropdown
     * and sends no request.
     */
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl)
    LinearLayout apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl;//全部用户
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView)
    ImageView apsmAdapterSuspensionHeaderSecondNewMyFansZeroImageView;//全部用户的图标
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv)
    TextView apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv;//全部用户的文字
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl)
    LinearLayout apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView)
    ImageView apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl)
    LinearLayout apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView)
    ImageView apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl)
    LinearLayout apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView)
    ImageView apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv)
    TextView apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv)
    TextView apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv;
    @BindView(R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv)
    TextView apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv;
    @BindView(R.id.apsmSuspensionBottomHintTv)
    TextView apsmSuspensionBottomHintTv;
    @BindView(R.id.apsmSuspensionBottomBtnTv)
    TextView apsmSuspensionBottomBtnTv;
    /**
     * Bottom hint row, shown only when a response carries a non-empty remind_desc; its button
     * opens the member center and is visible only when remind_type is "1".
     */
    @BindView(R.id.apsmSuspensionBottomHintRl)
    RelativeLayout apsmSuspensionBottomHintRl;


    //弹框背景
    @BindView(R.id.apsmNewMyFansPopupWindowRlBg)
    RelativeLayout apsmNewMyFansPopupWindowRlBg;

    /**
     * Kept as a field because scrollRecyclerViewToTop reads the first and last visible positions
     * from it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Fan-row adapter; it also hosts headerView, headerView1 and the empty-state view as header
     * views.
     */
    SmMyFansAdapter adapter;
    /**
     * Adapter for the user-type dropdown; setSelectPositon marks the chosen row.
     */
    private ApsmAdapterHeaderSecondNewMyFansAdapter mSelectAdapter;
    /**
     * Issues the list and unbind requests; results return through the SmMyFansView callbacks
     * implemented here.
     */
    private SmMyFansPresenterImpl myFansPresenter;
    /**
     * The one request map, created in initData. Each handler updates only the keys it changes, so
     * the other keys keep their last values; for example, after a user-type choice,
     * order_direction still holds whatever the last column tap set.
     */
    private Map<String, String> params;
    /**
     * Page number starting at 1; it is set back to 1 for every new query and raised by load-more,
     * and getMyFansInfoSuccess reads it to choose between replacing and appending rows.
     */
    private int page = 1;
    /**
     * 1 at start and after a user-type choice; 2, 3 or 4 after a tap on the first, second or third
     * column.
     */
    private int order_type = 1;//排序类型
    /**
     * 2 on a column's first tap (top arrow image) and 1 on the next tap (bottom arrow image), then
     * alternating; it starts at 1.
     */
    private int order_direction = 1;//排序方向
    /**
     * True while the empty-state view is attached as an extra header; it prevents adding the view
     * twice and tells getMyFansInfoSuccess to remove it once rows arrive.
     */
    private boolean isAddNoFooterView = false;
    /**
     * Running sum of the vertical scroll deltas in pixels, used as the list's scroll offset; it is
     * reset to 0 whenever page 1 loads and the list jumps to the top.
     */
    private int mDistance = 0;
    //关于箭头的定义
    private boolean isZero = false;
    /**
     * isFirst, isSecond and isThird record whether the last tap on that column chose direction 2,
     * so the next tap on it chooses 1.
     */
    private boolean isFirst = false;
    private boolean isSecond = false;
    private boolean isThird = false;
    /**
     * Set by a column tap on the floating bar; the next successful load then calls
     * scrollRecyclerViewToTop, which clears the flag after its delayed step.
     */
    private boolean isClickSuspension = false;

    /**
     * headerView is the count row and headerView1 the filter bar; both are inflated in initView
     * and added to the adapter at indexes 0 and 1.
     */
    private View headerView, headerView1;
    /**
     * codePopupWindow is shared by the inviter card and the phone sheet. Their listeners read the
     * field when clicked, so they act on whichever of the two was created last.
     */
    private PopupWindow codePopupWindow, mSelectPopupWindow, mPopupWindow;
    /**
     * Text most recently copied to the clipboard by the inviter card's WeChat button.
     */
    private String content;
    /**
     * Empty-state view, inflated when page 1 comes back with no rows and removed when a later
     * response has rows.
     */
    View secondHeaderView;
    /**
     * The four user-type choices; a chosen item's type becomes user_type and its content becomes
     * the Zero button's label.
     */
    private List<ApsmAdapterHeaderSecondNewMyFansModel> list;
    /**
     * Latest successful response; the inviter card reads it, so it stays null until the first load
     * succeeds.
     */
    SmMyFansModel myFansModel;

    /**
     * Starts at "0", the type of the first entry in list, and is sent as user_type.
     */
    private String userType = "0";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_myfans;
    }

    /**
     * Builds the main list, both header rows and the dropdown by hand. The header views are not
     * part of the activity's own layout, so they are found with findViewById on their inflated
     * roots, while the floating copy is bound by annotation.
     */
    @Override
    protected void initView() {
        //创建出管理器
        layoutManager = new LinearLayoutManager(this);
        //设置方向，是横向，还是竖向的
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置给他
        apsmNewMyFansRecyclerView.setLayoutManager(layoutManager);
        // Inflated with a null parent, so no parent layout params apply; the adapter hosts the
        // view as a header.
        headerView = LayoutInflater.from(this).inflate(R.layout.adapter_header_newmyfans, null);
        apsmNewMyFansNumberTv = headerView.findViewById(R.id.apsmNewMyFansNumberTv);
        apsmNewMyFansNumberUpperLimitTv = headerView.findViewById(R.id.apsmNewMyFansNumberUpperLimitTv);
        apsmNewMyFansLookMyInviterImageView = headerView.findViewById(R.id.apsmNewMyFansLookMyInviterImageView);

        headerView1 = LayoutInflater.from(this).inflate(R.layout.adapter_header_second_newmyfans, null);
        apsmAdapterHeaderSecondNewMyFansLl = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansLl);
        apsmAdapterHeaderSecondNewMyFansZeroLl = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansZeroLl);
        apsmAdapterHeaderSecondNewMyFansZeroImageView = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansZeroImageView);
        apsmAdapterHeaderSecondNewMyFansZeroTv = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansZeroTv);
        apsmAdapterHeaderSecondNewMyFansFirstLl = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansFirstLl);
        apsmAdapterHeaderSecondNewMyFansFirstImageView = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansFirstImageView);
        apsmAdapterHeaderSecondNewMyFansSecondLl = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansSecondLl);
        apsmAdapterHeaderSecondNewMyFansSecondImageView = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansSecondImageView);
        apsmAdapterHeaderSecondNewMyFansThirdLl = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansThirdLl);
        apsmAdapterHeaderSecondNewMyFansThirdImageView = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansThirdImageView);
        apsmAdapterHeaderSecondNewMyFansFirstTv = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansFirstTv);
        apsmAdapterHeaderSecondNewMyFansSecondTv = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansSecondTv);
        apsmAdapterHeaderSecondNewMyFansThirdTv = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansThirdTv);
        apsmAdapterHeaderSecondNewMyFansRecyclerView = headerView1.findViewById(R.id.apsmAdapterHeaderSecondNewMyFansRecyclerView);
        // The arrow starts in its closed state, which matches isZero starting as false.
        apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
        // The dropdown gets its own vertical layout manager, separate from the main list's
        // layoutManager field.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置方向，是横向，还是竖向的
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmAdapterHeaderSecondNewMyFansRecyclerView.setLayoutManager(manager);
        mSelectAdapter = new ApsmAdapterHeaderSecondNewMyFansAdapter();
        apsmAdapterHeaderSecondNewMyFansRecyclerView.setAdapter(mSelectAdapter);
        adapter = new SmMyFansAdapter();
        apsmNewMyFansRecyclerView.setAdapter(adapter);
        // The indexes fix the order, with the count row above the filter bar; the empty-state
        // header, added later without an index, goes after both.
        adapter.addHeaderView(headerView, 0);
        adapter.addHeaderView(headerView1, 1);
        // The refresh spinner cycles through these four colors while loading.
        apsmNewMyFansSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // With scale set to true the spinner grows as it appears, and it travels from offset 0 to
        // 100 px.
        apsmNewMyFansSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // Gives the floating bar a solid fill, since it sits above the scrolling rows.
        apsmAdapterSuspensionHeaderSecondNewMyFansLl.setBackgroundColor(Color.parseColor("#F7F7F7"));
    }

    /**
     * Registers for change notices (paired with the unregister in onDestroy), builds params with
     * page 1, user_type "0", version "3", order_type 1 and order_direction 1, starts the first
     * load, and fills the user-type dropdown.
     */
    @Override
    protected void initData() {
        BaseChangeListenerManager.getInstance().registerListener(this);
        params = new HashMap<>(16);
        params.put("page", "" + page);
        params.put("user_type", userType);
        params.put("version", "3");
        params.put("order_type", "" + order_type);
        params.put("order_direction", "" + order_direction);
        myFansPresenter = new SmMyFansPresenterImpl(this, this);
        // The first request is sent before the dropdown list is built; the two don't depend on
        // each other.
        myFansPresenter.getMyFansInfo(params);
        list = new ArrayList<>();
        list.add(new ApsmAdapterHeaderSecondNewMyFansModel("0", "全部用户"));
        list.add(new ApsmAdapterHeaderSecondNewMyFansModel("1", "普通用户"));
        list.add(new ApsmAdapterHeaderSecondNewMyFansModel("2", "初级推广员"));
        list.add(new ApsmAdapterHeaderSecondNewMyFansModel("3", "推广员"));
        // The dropdown shows its entries in this order, and the click handler indexes the same
        // list by position.
        mSelectAdapter.setNewData(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initListener() {
        // These buttons live in headerView and headerView1, not in the activity layout, so their
        // taps go to onClick rather than to the annotated onViewClicked.
        apsmNewMyFansLookMyInviterImageView.setOnClickListener(this);
        apsmAdapterHeaderSecondNewMyFansZeroLl.setOnClickListener(this);
        apsmAdapterHeaderSecondNewMyFansFirstLl.setOnClickListener(this);
        apsmAdapterHeaderSecondNewMyFansSecondLl.setOnClickListener(this);
        apsmAdapterHeaderSecondNewMyFansThirdLl.setOnClickListener(this);

        apsmNewMyFansRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: if headerView1 sits 300 px below the top of its container, the floating
                // bar shows once the summed dy passes 300 and hides again after scrolling back to
                // 300 or less.
                mDistance = mDistance + dy;
                if (mDistance > headerView1.getTop()) {
                    apsmAdapterSuspensionHeaderSecondNewMyFansLl.setVisibility(View.VISIBLE);
                } else {
                    apsmAdapterSuspensionHeaderSecondNewMyFansLl.setVisibility(View.GONE);
                }
            }
        });

        apsmNewMyFansSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only page changes here; user_type and the sort keys stay as they are, so a
                // refresh re-runs the current query from the start.
                page = 1;
                params.put("page", "" + page);
                myFansPresenter.getMyFansInfo(params);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request; if the response has no rows,
                // getMyFansInfoSuccess calls loadMoreEnd and page keeps the raised value.
                page++;
                params.put("page", "" + page);
                myFansPresenter.getMyFansInfo(params);
            }
        }, apsmNewMyFansRecyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into getData(), so it refers to fan rows, not
                // header views.
                SmMyFansModel.DataBean.FansListBean bean = (SmMyFansModel.DataBean.FansListBean) adapter.getData().get(position);
                // Unbind opens a confirmation showing the fan's total commission; the request is
                // sent only if the user confirms.
                if (R.id.apsmMyFansItemUnbindTv == view.getId()) {
                    getPopupWindow(bean.getUser_id(), bean.getCommission_total());
                } else if (R.id.apsmMyFansItemMobileTv == view.getId()) {
                    // Tapping the mobile number opens the bottom sheet with copy, dial and cancel
                    // options for that number.
                    getPhonePopupWindow(bean.getMobile());
                } else if (R.id.apsmMyFansItemLl == view.getId()) {
                    // Tapping the row opens the fan's detail screen, passing the fan's user id as
                    // fans_user_id.
                    startActivity(new Intent(SmNewMyFansActivity.this, SmMyFansInfoAcityvity.class)
                        .putExtra("fans_user_id", bean.getUser_id()));
                }
            }
        });
        mSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Choosing a user type starts a new query: the type filter changes, order_type
                // goes back to 1, and order_direction keeps its last value.
                userType = list.get(position).getType();
                page = 1;
                order_type = 1;
                params.put("user_type", userType);
                params.put("order_type", "" + order_type);
                params.put("page", "" + page);
                // Only the in-list Zero label takes the chosen text; the floating bar's label is
                // not changed here.
                apsmAdapterHeaderSecondNewMyFansZeroTv.setText(list.get(position).getContent());
                mSelectAdapter.setSelectPositon(position);
                myFansPresenter.getMyFansInfo(params);
                // The dropdown closes 500 ms later on the main thread; resetting isZero and the
                // arrow lets the next tap on the Zero button open it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        apsmAdapterHeaderSecondNewMyFansRecyclerView.setVisibility(View.GONE);
                        isZero = false;
                        apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
                    }
                },500);

            }
        });
    }

    /**
     * Called from getMyFansInfoSuccess when the load was started from the floating bar. Example:
     * with position 40 as the last visible one, the list jumps; with 10, it scrolls smoothly.
     */
    private void scrollRecyclerViewToTop() {
        //点击悬浮头部后滚回列表第一项；离得较远时直接跳转，否则平滑滚动
        if (layoutManager.findLastVisibleItemPosition() > 15) {
            // Jumping avoids a long smooth scroll through many rows.
            apsmNewMyFansRecyclerView.scrollToPosition(1);
        } else {
            apsmNewMyFansRecyclerView.smoothScrollToPosition(1);
        }
        //延迟后再向上滚动二级头部的高度
        apsmNewMyFansRecyclerView.postDelayed(new Runnable() {
            // After 500 ms, if position 0 is still not the first visible item, the list is moved
            // back up by headerView1's height so the in-list filter bar returns to view.
            @Override
            public void run() {
                if (layoutManager.findFirstVisibleItemPosition() != 0) {
                    apsmNewMyFansRecyclerView.scrollBy(0, -headerView1.getHeight());
                }
                // Cleared here, not earlier, so the scroll runs only once for each tap on the
                // floating bar.
                isClickSuspension = false;
            }
        }, 500);

    }

    /**
     * Handles the in-list header buttons. Each column branch sets order_type, resets page to 1,
     * colors that column's label orange and the others grey in both bars, and flips the column's
     * flag. It then sets its arrow in both bars and the other columns' arrows to neutral, writes
     * page, order_type and order_direction into params, and reloads.
     */
    @Override
    public void onClick(View view) {
        if (R.id.apsmNewMyFansLookMyInviterImageView == view.getId()) {
            // Opens the inviter card, which relies on myFansModel having been set by an earlier
            // getMyFansInfoSuccess.
            getPopupWindow(myFansModel);
        } else if (R.id.apsmAdapterHeaderSecondNewMyFansZeroLl == view.getId()) {
            apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            if (isZero) {
                apsmAdapterHeaderSecondNewMyFansRecyclerView.setVisibility(View.GONE);
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
                isZero = false;
            } else {
                apsmAdapterHeaderSecondNewMyFansRecyclerView.setVisibility(View.VISIBLE);
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_top_imageview_bg);
                isZero = true;
            }
        } else if (R.id.apsmAdapterHeaderSecondNewMyFansFirstLl == view.getId()) {
            // Example trace with isFirst false: the first tap sends direction 2 and shows the top
            // arrow, the second sends 1 with the bottom arrow, and the third sends 2 again.
            order_type = 2;
            page = 1;
            apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            // Only the Zero arrow image is set from isZero here; isZero itself and the dropdown's
            // visibility stay as they are.
            if (isZero) {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
            } else {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_top_imageview_bg);
            }

            if (isFirst) {
                order_direction = 1;
                isFirst = false;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
            } else {
                order_direction = 2;
                isFirst = true;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
            }
            // All three sort keys are written before the request, because the map still holds the
            // previous query's values.
            params.put("page", "" + page);
            params.put("order_type", "" + order_type);
            params.put("order_direction", "" + order_direction);
            myFansPresenter.getMyFansInfo(params);
        } else if (R.id.apsmAdapterHeaderSecondNewMyFansSecondLl == view.getId()) {
            // Same pattern as the first column with order_type 3, flipping isSecond and giving
            // only the second column a directional arrow.
            order_type = 3;
            page = 1;
            apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
            if (isZero) {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
            } else {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_top_imageview_bg);
            }
            if (isSecond) {
                order_direction = 1;
                isSecond = false;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
            } else {
                order_direction = 2;
                isSecond = true;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
            }
            params.put("page", "" + page);
            params.put("order_type", "" + order_type);
            params.put("order_direction", "" + order_direction);
            myFansPresenter.getMyFansInfo(params);
        } else if (R.id.apsmAdapterHeaderSecondNewMyFansThirdLl == view.getId()) {
            // Same pattern with order_type 4, flipping isThird and giving only the third column a
            // directional arrow.
            order_type = 4;
            page = 1;
            apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#F66C00"));
            apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
            apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#F66C00"));
            if (isZero) {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_bottom_imageview_bg);
            } else {
                apsmAdapterHeaderSecondNewMyFansZeroImageView.setBackgroundResource(R.mipmap.apsm_myfans_all_top_imageview_bg);
            }
            if (isThird) {
                order_direction = 1;
                isThird = false;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
            } else {
                order_direction = 2;
                isThird = true;
                apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
            }
            params.put("page", "" + page);
            params.put("order_type", "" + order_type);
            params.put("order_direction", "" + order_direction);
            myFansPresenter.getMyFansInfo(params);
        }
    }

    /**
     * Handles views bound from the activity layout: the floating bar, the bottom hint button and
     * the back button. The floating column cases repeat the in-list ones, but they leave the Zero
     * arrow alone and set isClickSuspension so the list scrolls back after the reload.
     */
    @OnClick({R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl, R.id.apsmSuspensionBottomBtnTv, R.id.apsmMyRedBagGoBackImageView, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl, R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only recolors the labels in both bars; no request is made and the dropdown stays as
            // it is.
            case R.id.apsmAdapterSuspensionHeaderSecondNewMyFansZeroLl://全部用户
                apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                break;
            case R.id.apsmMyRedBagGoBackImageView:
                finish();
                break;
            case R.id.apsmSuspensionBottomBtnTv:
                // Opens the member center from the bottom hint row's button.
                startActivity(new Intent(SmNewMyFansActivity.this, SmNewMemberCenterActivity.class));
                break;
            // Same toggle as the in-list first column; isFirst is shared, so a tap in either bar
            // continues the same alternation.
            case R.id.apsmAdapterSuspensionHeaderSecondNewMyFansFirstLl:
                order_type = 2;
                page = 1;
                apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                if (isFirst) {
                    order_direction = 1;
                    isFirst = false;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                } else {
                    order_direction = 2;
                    isFirst = true;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                }
                params.put("page", "" + page);
                params.put("order_type", "" + order_type);
                params.put("order_direction", "" + order_direction);
                myFansPresenter.getMyFansInfo(params);
                // Read by getMyFansInfoSuccess, which scrolls the list back once the new page 1
                // arrives.
                isClickSuspension = true;
                break;
            // Same as the in-list second column, sharing isSecond with it.
            case R.id.apsmAdapterSuspensionHeaderSecondNewMyFansSecondLl:
                order_type = 3;
                page = 1;
                apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#666666"));
                if (isSecond) {
                    order_direction = 1;
                    isSecond = false;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                } else {
                    order_direction = 2;
                    isSecond = true;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                }
                params.put("page", "" + page);
                params.put("order_type", "" + order_type);
                params.put("order_direction", "" + order_direction);
                myFansPresenter.getMyFansInfo(params);
                isClickSuspension = true;
                break;
            // Same as the in-list third column, sharing isThird with it.
            case R.id.apsmAdapterSuspensionHeaderSecondNewMyFansThirdLl:
                order_type = 4;
                page = 1;
                apsmAdapterHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansZeroTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#F66C00"));
                apsmAdapterSuspensionHeaderSecondNewMyFansFirstTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansSecondTv.setTextColor(Color.parseColor("#666666"));
                apsmAdapterSuspensionHeaderSecondNewMyFansThirdTv.setTextColor(Color.parseColor("#F66C00"));
                if (isThird) {
                    order_direction = 1;
                    isThird = false;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_bottom_imageview);
                } else {
                    order_direction = 2;
                    isThird = true;
                    apsmAdapterHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansFirstImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansSecondImageView.setImageResource(R.mipmap.apsm_new_myfans_center_imageview);
                    apsmAdapterHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                    apsmAdapterSuspensionHeaderSecondNewMyFansThirdImageView.setImageResource(R.mipmap.apsm_new_myfans_top_imageview);
                }
                params.put("page", "" + page);
                params.put("order_type", "" + order_type);
                params.put("order_direction", "" + order_direction);
                myFansPresenter.getMyFansInfo(params);
                isClickSuspension = true;
                break;
            default:
        }
    }


    /**
     * Builds and shows the inviter card centered over the main view, filled from the parent_info
     * of the given response. Its phone text opens the dialer, its WeChat button copies an account,
     * and closing it clears the dimmed background.
     */
    private void getPopupWindow(SmMyFansModel myFansModel) {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_myfans_invite, null);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(view);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The empty BitmapDrawable gives the popup a background; on older platform versions,
        // PopupWindow needs one before an outside tap or back press can dismiss it.
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        // Focusable, so the popup takes key events and a back press closes it.
        codePopupWindow.setFocusable(true);
        // Measured with no constraints so the content has a measured size before it is shown.
        codePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        codePopupWindow.showAtLocation(apsmMyFansMainView, Gravity.CENTER,
                0, 0);
        // Fades in the shared dim background behind the popup; the dismiss listener below hides it
        // again.
        showPopupWindAnimation();
        CircleImageView circleImageView = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogCircleImageView);
        ImageView closeImageView = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogCloseImageView);
        TextView nameTv = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogNameTv);
        ImageView typeImageView = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogTypeImageView);
        final TextView apsmNewMyFansLookMyInviterDialogPhoneTv = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogPhoneTv);
        // The phone number is drawn underlined to mark it as tappable.
        apsmNewMyFansLookMyInviterDialogPhoneTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        apsmNewMyFansLookMyInviterDialogPhoneTv.getPaint().setAntiAlias(true);//抗锯齿
        ImageView addWeChatImageView = view.findViewById(R.id.apsmNewMyFansLookMyInviterDialogAddWeChatImageView);
        // Rank "1" hides the badge, while "2" and "3" show different badge images; any other value
        // leaves the badge as the layout defines it.
        if (TextUtils.equals("1", myFansModel.getData().getParent_info().getMember_rank())) {
            typeImageView.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals("2", myFansModel.getData().getParent_info().getMember_rank())) {
            typeImageView.setVisibility(View.VISIBLE);
            typeImageView.setImageResource(R.mipmap.apsm_ty_zs_member_imageview);
        } else if (TextUtils.equals("3", myFansModel.getData().getParent_info().getMember_rank())){
            typeImageView.setVisibility(View.VISIBLE);
            typeImageView.setImageResource(R.mipmap.apsm_zs_member_imageview);
        }
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMyFansPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        // Uses the dial action with the trimmed phone text, which opens the dialer with the number
        // filled in but places no call itself.
        apsmNewMyFansLookMyInviterDialogPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + apsmNewMyFansLookMyInviterDialogPhoneTv.getText().toString().trim()));
                startActivity(intent);
            }
        });
        // imageLoader and options come from the base class and load the inviter's avatar into the
        // circular view.
        imageLoader.displayImage(myFansModel.getData().getParent_info().getAvatar(), circleImageView, options);
        nameTv.setText(myFansModel.getData().getParent_info().getNickname());
        apsmNewMyFansLookMyInviterDialogPhoneTv.setText(myFansModel.getData().getParent_info().getMobile());
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopupWindow.dismiss();
            }
        });
        // Copies wx_account when it is non-empty and otherwise the mobile number; for example, an
        // empty wx_account copies the mobile instead. The same toast is shown either way.
        addWeChatImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(myFansModel.getData().getParent_info().getWx_account())) {
                    content = myFansModel.getData().getParent_info().getWx_account();
                } else {
                    content = myFansModel.getData().getParent_info().getMobile();
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                cm.setPrimaryClip(ClipData.newPlainText("Label", content));
                Toast.makeText(SmNewMyFansActivity.this, "微信号复制成功，快去添加吧", Toast.LENGTH_SHORT).show();
                codePopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the loading dialog held by the base class as mDialog; cancleDialog below cancels it.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Applies one list response: it stores the model, updates the inviter icon, counts and bottom
     * hint, and clears the sort flags of inactive columns. Rows then replace or extend the list
     * depending on page, an empty page 1 gets the empty-state header, and a load started from the
     * floating bar ends with a scroll back.
     */
    @Override
    public void getMyFansInfoSuccess(SmMyFansModel model) {
        myFansModel = model;
        // is_show equal to "1" hides the inviter icon; any other value, including null, shows it.
        if (TextUtils.equals("1", model.getData().getParent_info().getIs_show())) {
            apsmNewMyFansLookMyInviterImageView.setVisibility(View.GONE);
        } else {
            apsmNewMyFansLookMyInviterImageView.setVisibility(View.VISIBLE);
        }
        apsmNewMyFansNumberTv.setText(model.getData().getFans_num_current());
        apsmNewMyFansNumberUpperLimitTv.setText(model.getData().getFans_num_limit());
        // The refresh spinner is stopped on every successful response, whether or not it came from
        // a pull.
        apsmNewMyFansSwipeRefreshLayout.setRefreshing(false);
        // When remind_desc is empty, the hint row keeps whatever visibility and text the previous
        // response gave it.
        if (!TextUtils.isEmpty(model.getData().getRemind_desc())) {
            apsmSuspensionBottomHintRl.setVisibility(View.VISIBLE);
            apsmSuspensionBottomHintTv.setText(model.getData().getRemind_desc());
            if (TextUtils.equals("1", model.getData().getRemind_type())) {
                apsmSuspensionBottomBtnTv.setVisibility(View.VISIBLE);
            } else {
                apsmSuspensionBottomBtnTv.setVisibility(View.GONE);
            }
        }
        // The sort flags of the columns that are not active are cleared, for order types 2 to 4.
        // When the user comes back to such a column, its first tap again starts with direction 2.
        if (order_type == 2) {
            // With order_type 1, after a user-type choice, all three flags keep their values.
            isSecond = false;
            isThird = false;
        } else if (order_type == 3) {
            isFirst = false;
            isThird = false;
        } else if (order_type == 4) {
            isFirst = false;
            isSecond = false;
        }
        // Any rows at all count as success; the page-1 and later-page paths differ only in
        // replacing or appending.
        if (model.getData().getFans_list().size() > 0) {
            // Rows arrived after an empty page 1, so the empty-state header is taken out before
            // the rows are shown.
            if (isAddNoFooterView) {//有空数据头部要移除掉
                adapter.removeHeaderView(secondHeaderView);
                isAddNoFooterView = false;
            }
            // is_staff is passed to the adapter before the rows are set or added, so the rows
            // bound next see the new value.
            adapter.setIs_staff(model.getData().getIs_staff());
            if (page == 1) {
                // Page 1 replaces all rows, which covers refresh, new filters, new sort order,
                // unbinding and change notices.
                adapter.setNewData(model.getData().getFans_list());
                // Turns load-more off when the first page doesn't fill the screen, so a short list
                // doesn't immediately ask for page 2.
                adapter.disableLoadMoreIfNotFullPage();
                apsmNewMyFansRecyclerView.scrollToPosition(0);
                // The list has just jumped to the top, so the summed scroll offset starts over at
                // 0 and the floating bar is hidden to match.
                mDistance = 0;
                apsmAdapterSuspensionHeaderSecondNewMyFansLl.setVisibility(View.GONE);
            } else {
                adapter.addData(model.getData().getFans_list());
            }
            // Ends the current load-more state so the adapter can ask for the next page when the
            // user reaches the end again.
            adapter.loadMoreComplete();
        } else {
            if (page > 1) {
                // An empty later page means there are no more rows; loadMoreEnd stops further
                // load-more requests, and the existing rows stay.
                adapter.loadMoreEnd();
            } else {
                // The flag prevents a second empty-state view if page 1 comes back empty again,
                // for example after a refresh.
                if (!isAddNoFooterView) {
                    secondHeaderView = LayoutInflater.from(this).inflate(R.layout.apsm_adapter_second_header_view, null);
                    TextView noFansBtnTv = secondHeaderView.findViewById(R.id.apsmNewNoMyFansBtnTv);
                    // Added without an index, so the view goes after the count row and the filter
                    // bar, and those stay usable.
                    adapter.addHeaderView(secondHeaderView);
                    noFansBtnTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(SmNewMyFansActivity.this, SmInviteFansActivity.class));
                        }
                    });
                    isAddNoFooterView = true;
                    // An empty list clears any rows left from the previous query below the
                    // empty-state view.
                    adapter.setNewData(new ArrayList<SmMyFansModel.DataBean.FansListBean>());
                }
            }
        }
        // A load started from the floating bar finishes by bringing the in-list filter bar back
        // into view.
        if (isClickSuspension) {
            scrollRecyclerViewToTop();
        }
    }


    /**
     * After an unbind, shows the server's message and reloads page 1 with the current user type
     * and sort keys, so the unbound fan drops out of the list.
     */
    @Override
    public void unBindMyFansSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        page = 1;
        params.put("page", "" + page);
        params.put("order_type", "" + order_type);
        params.put("order_direction", "" + order_direction);
        myFansPresenter.getMyFansInfo(params);
    }



    /**
     * Shows a centered confirmation popup on the same layout as the unbind dialog; both of its
     * buttons only dismiss it, and its content text is left as the layout supplies it.
     */
    private void getSelectPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_new_myfans, null);
        mSelectPopupWindow = new PopupWindow(this);
        mSelectPopupWindow.setContentView(view);
        mSelectPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mSelectPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mSelectPopupWindow.setOutsideTouchable(true);
        mSelectPopupWindow.setFocusable(true);
        mSelectPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        mSelectPopupWindow.showAtLocation(view, Gravity.CENTER,
                0, 0);
        showPopupWindAnimation();
        LinearLayout layout1 = view.findViewById(R.id.apsmMyCollectCancelLl);
        LinearLayout layout2 = view.findViewById(R.id.apsmMyCollectAffirmLl);
        TextView contentTv = view.findViewById(R.id.apsmDialogNewMyFansContentTv);
        mSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMyFansPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectPopupWindow.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectPopupWindow.dismiss();
            }
        });

    }

    /**
     * Shows the unbind confirmation for one fan. Cancel only closes it; confirm sends the unbind
     * request and closes it, and the result arrives through unBindMyFansSuccess.
     */
    private void getPopupWindow(final String userId, String commissionTotal) {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_new_myfans, null);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        mPopupWindow.showAtLocation(view, Gravity.CENTER,
                0, 0);
        showPopupWindAnimation();
        LinearLayout layout1 = view.findViewById(R.id.apsmMyCollectCancelLl);
        LinearLayout layout2 = view.findViewById(R.id.apsmMyCollectAffirmLl);
        TextView contentTv = view.findViewById(R.id.apsmDialogNewMyFansContentTv);
        // Example: a commissionTotal of "12.5" puts "12.5" into the sentence just before the
        // currency unit; the value is inserted as given, without formatting.
        contentTv.setText("此粉丝累计为您带来" + commissionTotal + "元收益，解绑后您将不再享受该粉丝产生的订单佣金");
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMyFansPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userId is final because this listener reads it after getPopupWindow has
                // returned.
                myFansPresenter.unBindMyFans(userId);
                mPopupWindow.dismiss();
            }
        });

    }

    /**
     * Fades in the shared dim background behind a popup; every popup shown here sets a dismiss
     * listener that hides it again.
     */
    private void showPopupWindAnimation() {
        //透明度动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // The animation is attached, not started directly, so it runs when the view next draws
        // after becoming visible.
        apsmNewMyFansPopupWindowRlBg.setAnimation(animation);
        apsmNewMyFansPopupWindowRlBg.setVisibility(View.VISIBLE);
    }


    /**
     * Shows a full-width bottom sheet for a fan's phone number with copy, dial and cancel options;
     * each option closes the sheet, and closing it clears the dim background.
     */
    private void getPhonePopupWindow(final String mobilePhone) {
        View view = getLayoutInflater().inflate(R.layout.apsm_popu_upload_pic_new_person, null);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(view);
        // Matches the parent's width and is shown at the bottom, unlike the centered dialogs.
        codePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);
        codePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED);
        codePopupWindow.showAtLocation(view, Gravity.BOTTOM,
            0, 0);
        showPopupWindAnimation();
        RelativeLayout layout1 = view.findViewById(R.id.apsmCopyDialogRl);
        RelativeLayout layout2 = view.findViewById(R.id.apsmNewFansPhoneDialogRl);
        RelativeLayout layout3 = view.findViewById(R.id.apsmNewFansCancelDialogRl);
        final TextView apsmFansPhoneTv = view.findViewById(R.id.apsmNewFansPhoneDialogTv);
        apsmFansPhoneTv.setText(mobilePhone);
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmNewMyFansPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        // Copies the trimmed number shown in the sheet, then shows a toast using the base class's
        // static context.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                cm.setPrimaryClip(ClipData.newPlainText("Label", apsmFansPhoneTv.getText().toString().trim()));
                Toast.makeText(BaseParentNewSuperActivity.context, "复制成功", Toast.LENGTH_SHORT).show();
                codePopupWindow.dismiss();
            }
        });
        // Dials the mobilePhone argument directly, not the shown text; the dialer opens with the
        // number filled in and places no call itself.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + mobilePhone));
                startActivity(intent);
                codePopupWindow.dismiss();
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codePopupWindow.dismiss();
            }
        });

    }

    /**
     * Called through BaseChangeListenerManager; only the TWENEYFOUR code triggers a reload of page
     * 1 with the current filters, and any other code is ignored.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if (code == BaseChangeCode.TWENEYFOUR) {
            page = 1;
            params.put("page", "" + page);
            myFansPresenter.getMyFansInfo(params);
        }
    }

    /**
     * Notices that carry a list are not used by this screen.
     */
    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {

    }

    /**
     * Unregisters from the change manager, matching the registration in initData, so notices stop
     * reaching this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
