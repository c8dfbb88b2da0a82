/*
 * Shows one category of orders as a paged list, with an optional horizontal strip of status tabs
 * above it. initData reads the category, display mode, hint text, title and tab list from the
 * launching Intent, and takes the first tab's nav type as the starting status. Every fetch goes
 * through getOrderListView, which packs the shared fields mPager, type, status and show_type into
 * a request map for the presenter. The list reply is applied in resultSaveMoneyOrderList, which
 * replaces or appends rows depending on mPager. Pull-to-refresh, tab clicks and load-more only
 * change mPager and status, then call that same fetch.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.ui.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter.NewMyOrderTypeAdapter;
import com.prirolix.sousoustore.fragment.newallorder.mvp.ui.adapter.SmNewAllMyOrderAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreSaveMoneyOrderPresneterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SavemoneyAndSouStoreOrderView;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.CenterLayoutManager;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSaveMoneyAndSouStoreOrderActivity extends BaseNewSuperActivity implements SavemoneyAndSouStoreOrderView, BaseChangeListener {
    @BindView(R.id.fragment_savemoney_allordertype_refreshlayout)
    SwipeRefreshLayout fragment_savemoney_allordertype_refreshlayout;
    @BindView(R.id.fragment_savemoney_allorderlist_rv)
    RecyclerView fragment_savemoney_allorderlist_rv;
    /**
     * Holds the order rows. resultSaveMoneyOrderList fills it, and the row child-click listener
     * reads items from it cast to OrderListBean.
     */
    private SmNewAllMyOrderAdapter mSmNewAllMyOrderAdapter;

    /**
     * Built in initView with this activity as its view; getOrderListView is its only caller here.
     */
    private FastStoreSaveMoneyOrderPresneterImpl mFastStoreSaveMoneyOrderPresneterImpl;
    /**
     * 1-based page sent as "page". Refresh, tab change and RefreshCurrentItemHttp reset it to 1,
     * and load-more increments it. resultSaveMoneyOrderList reads it to choose between replacing
     * and appending rows, so it must be set before each fetch.
     */
    private int mPager =1;
    @BindView(R.id.fragment_savemoney_allordertype_nonull)
    RelativeLayout fragment_savemoney_allordertype_nonull;
    /**
     * Recreated on every openDialog call and kept here so the popup's OK button can dismiss the
     * current instance.
     */
    private PopupWindow mPlueDialog;
    private boolean isAllOrder = false;//是否是全部订单页面
    /**
     * Comes from the "worklist" Intent extra; its nav list fills the tab strip.
     */
    private SmMyOrderItemModel.DataBean.WorkListBean mWorkListBean;
    private NewMyOrderTypeAdapter mNewMyOrderTypeAdapter;
    @BindView(R.id.fragment_savemoney_allordertype_popupwindowbg)
    RelativeLayout fragment_savemoney_allordertype_popupwindowbg;
    @BindView(R.id.fragment_savemoney_allordertype_hint)
    ConstraintLayout fragment_savemoney_allordertype_hint;
    @BindView(R.id.actvity_apsm_gasstation_details_importantnote_tv)
    TextView actvity_apsm_gasstation_details_importantnote_tv;
    @BindView(R.id.fragment_savemoney_allordertype_title)
    TextView fragment_savemoney_allordertype_title;
    @BindView(R.id.fragment_savemoney_allordertype_back)
    LinearLayout fragment_savemoney_allordertype_back;
    @BindView(R.id.fragment_savemoney_allordertype_worktype_rv)
    RecyclerView fragment_savemoney_allordertype_worktype_rv;
    /**
     * Tab filter sent as "status". It starts as the first tab's nav type, stays null when no tabs
     * were passed, and changes on each tab click.
     */
    private String status;
    /**
     * Together with show_type, copied once from the Intent and sent unchanged with every page
     * request.
     */
    private String type;
    private String work_msg;
    private String show_type;
    /**
     * Kept as a field so the tab click handler can smooth-scroll the strip to the clicked tab.
     */
    private CenterLayoutManager mordertypemanger;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_savemoney_and_soustore_order;
    }
    @Override
    protected void initView() {
        // Paired with unRegisterListener in onDestroy. The BaseChangeListener callbacks at the end
        // of the class do nothing.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mFastStoreSaveMoneyOrderPresneterImpl = new FastStoreSaveMoneyOrderPresneterImpl(context,this);
        mSmNewAllMyOrderAdapter = new SmNewAllMyOrderAdapter();
        fragment_savemoney_allordertype_refreshlayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light,android.R.color.holo_green_light);
        // With scale=true, the refresh spinner grows while it travels from offset 0 to 100 px.
        fragment_savemoney_allordertype_refreshlayout.setProgressViewOffset(true, 0, 100);
        mordertypemanger = new CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        mordertypemanger.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragment_savemoney_allordertype_worktype_rv.setLayoutManager(mordertypemanger);
        mNewMyOrderTypeAdapter = new NewMyOrderTypeAdapter(context);
        fragment_savemoney_allordertype_worktype_rv.setAdapter(mNewMyOrderTypeAdapter);

        LinearLayoutManager  manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_savemoney_allorderlist_rv.setLayoutManager(manager);
        fragment_savemoney_allorderlist_rv.setAdapter(mSmNewAllMyOrderAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        work_msg = intent.getStringExtra("work_msg");
        show_type = intent.getStringExtra("show_type");
        type = intent.getStringExtra("type");
        mWorkListBean = (SmMyOrderItemModel.DataBean.WorkListBean) intent.getSerializableExtra("worklist");
        // The strip is shown only when the passed tab list has at least one entry; otherwise
        // status is never set.
        if(mWorkListBean!=null&&mWorkListBean.getNav_list()!=null
                &&mWorkListBean.getNav_list().size()>0){
            status = mWorkListBean.getNav_list().get(0).getNav_type();
            mNewMyOrderTypeAdapter.setNewData(mWorkListBean.getNav_list());
            fragment_savemoney_allordertype_worktype_rv.setVisibility(View.VISIBLE);
        }else{
            fragment_savemoney_allordertype_worktype_rv.setVisibility(View.GONE);
        }

        // Both null and "" hide the hint banner.
        if(!TextUtils.isEmpty(work_msg)){
            actvity_apsm_gasstation_details_importantnote_tv.setText(work_msg);
            fragment_savemoney_allordertype_hint.setVisibility(View.VISIBLE);
        }else{
            fragment_savemoney_allordertype_hint.setVisibility(View.GONE);
        }
        fragment_savemoney_allordertype_title.setText(intent.getStringExtra("title"));
        // First load, always page 1.
        RefreshCurrentItemHttp();
    }
    /**
     * Reads current state, so callers set mPager and status first. For example, after two
     * load-more calls on a tab, page is "3" and status is that tab's nav type.
     */
    private void getOrderListView(){
        HashMap<String,String> map = new HashMap<>();
        map.put("page",mPager+"");
        map.put("type",type);
        map.put("status",status);
        map.put("show_type",show_type);
        mFastStoreSaveMoneyOrderPresneterImpl.getHttpSaveMoneyOrderList(map);
    }
    @Override
    protected void initListener() {
        //下滑刷新
        fragment_savemoney_allordertype_refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the reply replace the list instead of appending to it.
                mPager =1;
                getOrderListView();
            }
        });

        mSmNewAllMyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any of the four copy buttons puts the row's order number on the clipboard as
                // plain text.
                if (view.getId()==R.id.apsmMyOrderItemCopyTv
                        ||view.getId()==R.id.apsm_myorder_item_elmxc_copy
                        ||view.getId()==R.id.apsm_myorder_item_chezhubang_copy
                        ||view.getId()==R.id.apsm_myorder_item_mobilerecharge_copy) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", ((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_sn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
                } else if (view.getId() == R.id.apsMyOrderAllOrderPlusImageView){
                    //点击加号
                    openDialog();
                }else if(view.getId()==R.id.apsmMyOrderItemLl){
                    //点击item 跳转到拼团详情
                    if(TextUtils.equals(((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_type(),"12")&&
                            !TextUtils.isEmpty(((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getRes_order_id())){
                        // Only rows with order type "12" and a non-empty res_order_id open the
                        // detail screen; taps on other rows do nothing.
                        Intent intent = new Intent(context, SmSpellOrderDetailActivity.class);
                        intent.putExtra("order_id",((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getRes_order_id());
                        intent.putExtra("mPosition",position);
                        startActivity(intent);
                    }
                }
            }
        });

        // The page is incremented before the fetch so the request asks for the next page; the
        // listener is bound to the order list RecyclerView.
        mSmNewAllMyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //加载更多
                mPager ++;
                getOrderListView();
            }
        }, fragment_savemoney_allorderlist_rv);


        mNewMyOrderTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.apsmMyOrderItemTypeRl){
                    // Order matters: selection, new status and page reset are all set before
                    // getOrderListView reads them.
                    mNewMyOrderTypeAdapter.setSelectPosition(position);
                    status = ((SmMyOrderItemModel.DataBean.NavListBean)adapter.getData().get(position)).getNav_type();
                    mPager = 1;
                    mordertypemanger.smoothScrollToPosition(fragment_savemoney_allordertype_worktype_rv,position);
                    getOrderListView();
                }
            }
        });
    }
    /**
     * 从第一页重新加载订单
     */
    public void RefreshCurrentItemHttp() {
        // Also performs the first load from initData.
        mPager = 1;
        getOrderListView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void showDialog() {
        // mDialog is inherited; nothing happens when it is null.
        if(mDialog!=null){
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if(mDialog!=null){
            mDialog.cancel();
        }
    }

    @Override
    public void resultSouStoreOrderType(SmMyOrderItemModel model) {

    }

    /**
     * Always stops the refresh spinner first. Non-empty page 1 replaces the rows, and a non-empty
     * later page appends. An empty later page ends load-more but keeps the list visible. An empty
     * page 1 hides the list and shows the empty layout; a tab with no orders, for example, arrives
     * with mPager 1 and size 0 and takes that branch.
     */
    @Override
    public void resultSaveMoneyOrderList(SmMyOrderModel model) {
        fragment_savemoney_allordertype_refreshlayout.setRefreshing(false);
        if(model.getData().getOrder_List().size()>0){
            fragment_savemoney_allordertype_nonull.setVisibility(View.GONE);
            fragment_savemoney_allordertype_refreshlayout.setVisibility(View.VISIBLE);
            fragment_savemoney_allorderlist_rv.setVisibility(View.VISIBLE);
            if(mPager==1){
                mSmNewAllMyOrderAdapter.setNewData(model.getData().getOrder_List());
                //                如果不够一页,显示没有更多数据布局
                mSmNewAllMyOrderAdapter.disableLoadMoreIfNotFullPage();
            }else{
                mSmNewAllMyOrderAdapter.addData(model.getData().getOrder_List());
            }
            // Lets the next load-more request fire.
            mSmNewAllMyOrderAdapter.loadMoreComplete();
        }else{
            if(mPager>1){
                // Stops further load-more requests; mPager stays at the page that came back empty.
                mSmNewAllMyOrderAdapter.loadMoreEnd();
                fragment_savemoney_allordertype_nonull.setVisibility(View.GONE);
                fragment_savemoney_allordertype_refreshlayout.setVisibility(View.VISIBLE);
                fragment_savemoney_allorderlist_rv.setVisibility(View.VISIBLE);
            }else {
                fragment_savemoney_allordertype_nonull.setVisibility(View.VISIBLE);
                fragment_savemoney_allordertype_refreshlayout.setVisibility(View.GONE);
                fragment_savemoney_allorderlist_rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resultOrderCancel(boolean isCancel) {

    }

    @Override
    public void resultSouStoreOrderList(String result) {

    }

    /**
     * 加号点击
     */
    private void openDialog() {
        // Inflates a fresh layout and PopupWindow on each plus-icon tap, replacing the earlier
        // mPlueDialog reference.
        View content = (((Activity) context).getLayoutInflater()).inflate(R.layout.dialog_apsm_plue_layout, null);
        mPlueDialog = new PopupWindow(context);
        mPlueDialog.setContentView(content);
        mPlueDialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPlueDialog.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background drawable, together with outside-touchable and focusable, lets a tap
        // outside the popup or the back key dismiss it.
        mPlueDialog.setBackgroundDrawable(new BitmapDrawable());
        mPlueDialog.setOutsideTouchable(true);
        mPlueDialog.setFocusable(true);
        mPlueDialog.showAtLocation(content, Gravity.CENTER, 0, 0);
        // Hides the dim background that showPopupWindAnimation showed, so the two stay in step
        // however the popup closes.
        mPlueDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fragment_savemoney_allordertype_popupwindowbg.setVisibility(View.GONE);
            }
        });
        showPopupWindAnimation();
        Button dialogMakePlusOkTv = (Button)content.findViewById(R.id.dialogMakePlusOkTv);
        dialogMakePlusOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against dismissing a popup that is already closed.
                if(mPlueDialog!=null&&mPlueDialog.isShowing()){
                    mPlueDialog.dismiss();
                }



            }
        });

    }

    /**
     * Plays the enter animation on the dim background layer and makes it visible; the popup's
     * dismiss listener hides it again.
     */
    private void showPopupWindAnimation(){
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        fragment_savemoney_allordertype_popupwindowbg.setAnimation(animation);
        fragment_savemoney_allordertype_popupwindowbg.setVisibility(View.VISIBLE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops change notifications from reaching this destroyed activity.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @OnClick({R.id.fragment_savemoney_allordertype_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_savemoney_allordertype_back:
                // The back area simply closes the screen.
                finish();
                break;
        }
    }

    @Override
    public void handleResult(String data, RequestCode code) {

    }

    @Override
    public void handleFailure(String msg, RequestCode code) {

    }

    @Override
    public void notifyDataSetChanged(int clickposition) {

    }

    @Override
    public void notifyDataSetChanged(int clickposition, List<Map<String, String>> addresslist) {

    }
}
