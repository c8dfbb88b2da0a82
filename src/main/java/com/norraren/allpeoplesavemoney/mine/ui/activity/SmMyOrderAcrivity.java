/*
 * Shows a paged, pull-to-refresh list of orders filtered by two rows of horizontal tabs, in either
 * a personal or an all-orders mode chosen by the launching intent. initData reads the intent
 * extras, wires the three RecyclerViews and asks the presenter for the tab data.
 * getTypeInfoSuccess fills both tab rows and then sends the first list request, and
 * getOrderListInfoSuccess replaces or appends list rows depending on the current page. Every
 * request shares one params map, so each tab click, refresh or load-more overwrites only the keys
 * it changes and keeps the rest, such as show_type. workListBeans and navListBeanList stay null
 * until the tab data arrives, so the tab click handlers rely on that callback having run first.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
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
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmMyOrderPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderTypeAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderTypeItemTwoAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyOrderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作用：我的和全部订单
 */
public class SmMyOrderAcrivity extends BaseSaveMoneyActivity implements SmMyOrderView  {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;

    @BindView(R.id.apsmMyOrderAllWorkRecyclerView)
    RecyclerView apsmMyOrderAllWorkRecyclerView;
    @BindView(R.id.apsmMyOrderListRecyclerView)
    RecyclerView apsmMyOrderListRecyclerView;
    /**
     * Hint row that stays visible until its close text is tapped in onViewClicked.
     */
    @BindView(R.id.apsmMyOrderLoseEfficacyHintRl)
    RelativeLayout apsmMyOrderLoseEfficacyHintRl;
    @BindView(R.id.apsmMyOrderTypeRecyclerView)
    RecyclerView apsmMyOrderTypeRecyclerView;

    /**
     * Empty-state view, shown only when the first page comes back with no orders.
     */
    @BindView(R.id.apsmNoOrderLl)
    LinearLayout apsmNoOrderLl;
    @BindView(R.id.apsmMyOrderTypeSwipeRefreshLayout)
    SwipeRefreshLayout apsmMyOrderTypeSwipeRefreshLayout;
    /**
     * Dim layer behind the filter popup; showPopupWindAnimation shows it and the popup's dismiss
     * listener hides it.
     */
    @BindView(R.id.apsmMyOrderPopupWindowRlBg)
    RelativeLayout apsmMyOrderPopupWindowRlBg;

    /**
     * 订单分类
     */
    private String type= "";
    /**
     * 列表数据
     */
    List<SmMyOrderModel.DataBean.OrderListBean> listBeans = new ArrayList<>();
    /**
     * adapter holds the order rows, headerAdpter the first tab row (work types) and
     * headerItemAdpter the second tab row (statuses); params is the request map reused by every
     * presenter call.
     */
    private SmMyOrderAdapter adapter;
    private SmMyOrderTypeAdapter headerAdpter;
    private SmMyOrderTypeItemTwoAdapter headerItemAdpter;
    private Map<String, String> params;

    private SmMyOrderPresenterImpl smMyOrderPresenter;

    /**
     * 工种类型
     */
    private List<SmMyOrderItemModel.DataBean.WorkListBean> workListBeans;

    /**
     * 分类
     */
    private List<SmMyOrderItemModel.DataBean.NavListBean> navListBeanList;

    /**
     * Page is 1-based: refresh and tab clicks reset it to 1, load-more increments it, and
     * getOrderListInfoSuccess uses page == 1 to choose between replacing and appending rows.
     */
    private int page = 1;

    /**
     * 是否是全部订单
     */
    private boolean isAllOrder = false;

    /**
     * A new PopupWindow is built on each openDialog call and replaces the previous reference.
     */
    private PopupWindow mPlueDialog;

    /**
     * Index of the selected first-row tab, so a second-row click can resend the same work type.
     */
    private int mSelectPosition;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_my_order;
    }

    @Override
    protected void initData() {
        super.initData();
        params = new HashMap<>(16);
        // The intent's type is the initial status; getTypeInfoSuccess sends it as status and also
        // parses it as the second-row tab index.
        type = getIntent().getStringExtra("type");
        isAllOrder = getIntent().getBooleanExtra("isAllOrder",false);
        // This "type" value (1 for personal, 0 for all) is what the tab-data request sends;
        // getTypeInfoSuccess later overwrites it with the first work type.
        if (isAllOrder==false){
            apsTitleTv.setText("我的订单");
            params.put("type","1");
        }else {
            params.put("type","0");
            apsTitleTv.setText("全部订单");
        }
        initConfigRv();
        apsmMyOrderTypeSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // 设置下拉刷新下拉的位置
        apsmMyOrderTypeSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        // Refresh keeps the current type and status and only resets page, so the response replaces
        // the list instead of appending to it.
        apsmMyOrderTypeSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                params.put("page",page+"");
                smMyOrderPresenter.getOrderListInfo(params);
            }
        });
        //绑定适配器
        adapter = new SmMyOrderAdapter();
        apsmMyOrderListRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the order number of the tapped row, read from the adapter's own data at
                // that position.
                if (view.getId() == R.id.apsmMyOrderItemCopyTv){
                    ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label",
                            ((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_sn());
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(SmMyOrderAcrivity.this,"复制成功",Toast.LENGTH_LONG).show();
                }else if (view.getId() == R.id.apsMyOrderAllOrderPlusImageView){
                    openDialog();
                }else if (view.getId() == R.id.apsmMyOrderItemLl){
                }
            }
        });
        // Passes the mode on so the row adapter knows which of the two order views it is drawing.
        adapter.setAllOrder(isAllOrder);
        headerAdpter = new SmMyOrderTypeAdapter(this);
        apsmMyOrderAllWorkRecyclerView.setAdapter(headerAdpter);
        headerItemAdpter = new SmMyOrderTypeItemTwoAdapter(this);
        apsmMyOrderTypeRecyclerView.setAdapter(headerItemAdpter);

        // The presenter is created after all adapters because its type-info callback writes
        // straight into both tab adapters.
        smMyOrderPresenter = new SmMyOrderPresenterImpl(this,this);
        smMyOrderPresenter.getTypeInfo(params);
    }

    /**
     * @describe 设置rv
     */
    private void initConfigRv() {
        //上层rv配置
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The order list scrolls vertically, while both tab rows scroll horizontally.
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        apsmMyOrderListRecyclerView.setLayoutManager(linearLayoutManager);

        //第一层小类rv配置
        LinearLayoutManager one = new LinearLayoutManager(this);
        one.setOrientation(RecyclerView.HORIZONTAL);
        apsmMyOrderAllWorkRecyclerView.setLayoutManager(one);

        //第二层小类rv配置
        LinearLayoutManager two = new LinearLayoutManager(this);
        two.setOrientation(RecyclerView.HORIZONTAL);
        apsmMyOrderTypeRecyclerView.setLayoutManager(two);

    }

    @Override
    protected void initListener() {
        super.initListener();
        // A work-type change resets the status row to index 0 and sends that first status.
        // Example: tapping work tab 2 sends type = work_list[2].work_type, status =
        // nav_list[0].nav_type, page = 1.
        headerAdpter.setOnItemClickListener(new SmMyOrderTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                mSelectPosition = position;
                headerAdpter.setSelectPosition(position);
                headerItemAdpter.setSelectPosition(0);
                page = 1;
                params.put("page",page+"");
                params.put("type",workListBeans.get(position).getWork_type()+"");
                params.put("status",navListBeanList.get(0).getNav_type()+"");
                smMyOrderPresenter.getOrderListInfo(params);
            }
        });


        // A status change keeps the work type chosen in the first row through mSelectPosition.
        headerItemAdpter.setOnItemClickListener(new SmMyOrderTypeItemTwoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                headerItemAdpter.setSelectPosition(position);
                page = 1;
                params.put("page",page+"");
                params.put("type",workListBeans.get(mSelectPosition).getWork_type()+"");
                params.put("status",navListBeanList.get(position).getNav_type()+"");
                smMyOrderPresenter.getOrderListInfo(params);

            }
        });

        // Page is raised before the request, so the response arrives with page > 1 and is
        // appended.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                params.put("page",page+"");
                smMyOrderPresenter.getOrderListInfo(params);
            }
        },apsmMyOrderListRecyclerView);
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsmMyOrderLoseEfficacyCloseTv})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes the screen; the close text only hides the hint row.
        if (id == R.id.apsTitleBackLl) {
            finish();
        } else if (id == R.id.apsmMyOrderLoseEfficacyCloseTv) {
            apsmMyOrderLoseEfficacyHintRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getTypeInfoSuccess(SmMyOrderItemModel quickLookUpModel) {
        workListBeans = quickLookUpModel.getData().getWork_list();
        headerAdpter.setNewData(workListBeans);

        navListBeanList = quickLookUpModel.getData().getNav_list();
        headerItemAdpter.setListBeans(navListBeanList);
        // The status string doubles as a position in the second row. Example: "2" highlights the
        // third status tab and is sent as status=2.
        headerItemAdpter.setSelectPosition(Integer.parseInt(type));

        // The first work type is selected by default; show_type is 1 in personal mode and 2 in
        // all-orders mode, and the later tab clicks keep it.
        params.put("type",workListBeans.get(0).getWork_type()+"");
        params.put("page",page+"");
        params.put("status",type);
        if (isAllOrder==false){
            params.put("show_type","1");
        }else {
            params.put("show_type","2");
        }
        smMyOrderPresenter.getOrderListInfo(params);

    }

    /**
     * @describe PopupWindow筛选框
     */
    private void openDialog() {
        // The empty BitmapDrawable background is what lets setOutsideTouchable dismiss the popup
        // on outside touches; every dismissal path then hides the dim layer through the dismiss
        // listener.
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_apsm_plue_layout, null);
        mPlueDialog = new PopupWindow(context);
        // (3)设置内容，给引用赋值，view布局文件
        mPlueDialog.setContentView(view);
        // (4)设置宽高
        mPlueDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPlueDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // (5)点击外部可以消失，必须设置
        // 5.1设置背景色
        mPlueDialog.setBackgroundDrawable(new BitmapDrawable());
        // 5.2设置点击外部可以消失
        mPlueDialog.setOutsideTouchable(true);
        //(6)设置获取焦点
        mPlueDialog.setFocusable(true);
        // (7)显示
        mPlueDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        // (8)添加消失事件
        mPlueDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmMyOrderPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        //显示动画
        showPopupWindAnimation();

        // The confirm button only dismisses the popup, which in turn hides the dim layer.
        Button dialogMakePlusOkTv = (Button) view.findViewById(R.id.dialogMakePlusOkTv);
        dialogMakePlusOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlueDialog != null && mPlueDialog.isShowing()) {
                    mPlueDialog.dismiss();
                }
            }
        });

    }

    private void showPopupWindAnimation() {
        // Fades in the dim layer behind the popup using the popup_background_enter animation.
        Animation burn_in_anim = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        apsmMyOrderPopupWindowRlBg.setAnimation(burn_in_anim);
        apsmMyOrderPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrderListInfoSuccess(SmMyOrderModel smMyOrderModel) {
        // Stops the refresh spinner whatever the result, since refresh and load-more share this
        // callback.
        apsmMyOrderTypeSwipeRefreshLayout.setRefreshing(false);
        // With rows returned, page 1 replaces the list, and disableLoadMoreIfNotFullPage turns off
        // load-more when that page does not fill the screen; later pages are appended.
        if (smMyOrderModel.getData().getOrder_List().size()>0){
            apsmNoOrderLl.setVisibility(View.GONE);
            apsmMyOrderTypeSwipeRefreshLayout.setVisibility(View.VISIBLE);
            apsmMyOrderListRecyclerView.setVisibility(View.VISIBLE);
            if (page==1){
                listBeans.clear();
                listBeans.addAll(smMyOrderModel.getData().getOrder_List());
                adapter.setNewData(listBeans);
                adapter.disableLoadMoreIfNotFullPage();
            }else {
                // listBeans is the adapter's own data list after setNewData, so only the new page is appended
                adapter.addData(smMyOrderModel.getData().getOrder_List());
            }
            adapter.loadMoreComplete();
        }else {
            // An empty later page ends load-more but keeps the rows already shown; an empty first
            // page switches to the empty-state view.
            if (page>1){
                adapter.loadMoreEnd();
                apsmNoOrderLl.setVisibility(View.GONE);
                apsmMyOrderTypeSwipeRefreshLayout.setVisibility(View.VISIBLE);
                apsmMyOrderListRecyclerView.setVisibility(View.VISIBLE);
            }else {
                apsmNoOrderLl.setVisibility(View.VISIBLE);
                apsmMyOrderTypeSwipeRefreshLayout.setVisibility(View.GONE);
                apsmMyOrderListRecyclerView.setVisibility(View.GONE);
            }
        }

    }

}
