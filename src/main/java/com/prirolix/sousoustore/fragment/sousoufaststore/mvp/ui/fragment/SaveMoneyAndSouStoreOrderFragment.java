/*
 * Shows a filtered list of orders that pages in from the network, with pull-to-refresh and
 * load-more. The host sets type, status and show_type. Then it calls RefreshCurrentItemHttp, or
 * the user pulls to refresh. getOrderListView sends those filters with the page counter mPager to
 * the presenter, which answers through resultSaveMoneyOrderList or handleFailure. mPager is the
 * shared state: a refresh resets it to 1, load-more raises it before the request, and a failed
 * later page lowers it again. Page 1 replaces the adapter data, later pages append, and an empty
 * first page swaps the list for the empty view.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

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
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreSaveMoneyOrderPresneterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SavemoneyAndSouStoreOrderView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmMyOrderAdapter;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveMoneyAndSouStoreOrderFragment extends BaseNewFragment implements SavemoneyAndSouStoreOrderView, BaseChangeListener {

    @BindView(R.id.fragment_savemoney_allordertype_refreshlayout)
    SwipeRefreshLayout fragment_savemoney_allordertype_refreshlayout;

    @BindView(R.id.fragment_savemoney_allorderlist_rv)
    RecyclerView fragment_savemoney_allorderlist_rv;

    @BindView(R.id.fragment_savemoney_allordertype_nonull)
    RelativeLayout fragment_savemoney_allordertype_nonull;

    @BindView(R.id.fragment_savemoney_allordertype_popupwindowbg)
    RelativeLayout fragment_savemoney_allordertype_popupwindowbg;

    @BindView(R.id.fragment_savemoney_allordertype_hint)
    ConstraintLayout fragment_savemoney_allordertype_hint;

    @BindView(R.id.actvity_apsm_gasstation_details_importantnote_tv)
    TextView actvity_apsm_gasstation_details_importantnote_tv;

    /**
     * Rebuilt on every openDialog call; it is kept in a field only so the popup's OK button can
     * dismiss it.
     */
    private PopupWindow mPlueDialog;
    private FastStoreSaveMoneyOrderPresneterImpl mFastStoreSaveMoneyOrderPresneterImpl;

    private SmMyOrderAdapter mSmMyOrderAdapter;
    /**
     * These filters are sent as request parameters exactly as set. They stay null until the host
     * calls the setters, and HashMap accepts those null values.
     */
    private String type;
    private String status;
    private String show_type;
    /**
     * Only stored; setWork_msg updates the hint view from its argument, not from this field.
     */
    private String work_msg;


    /**
     * Page number of the latest request, starting at 1. Callers change it before getOrderListView
     * reads it.
     */
    private int mPager = 1;
    private boolean isAllOrder = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_savemoney_and_soustore_order;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * "1" gives isAllOrder false, and any other value, null included, gives true; for example "2"
     * gives true. It calls the adapter created in initView, so it must run after initView.
     */
    public void setShow_type(String show_type) {
        // 全部订单的显示
        if (TextUtils.equals("1", show_type)) {
            isAllOrder = false;
        } else {
            isAllOrder = true;
        }
        mSmMyOrderAdapter.setAllOrder(isAllOrder);
        this.show_type = show_type;
    }

    /**
     * Null or empty text hides the hint block; any other text is shown in it. It touches bound
     * views, so call it only after view binding.
     */
    public void setWork_msg(String work_msg) {
        if (!TextUtils.isEmpty(work_msg)) {
            actvity_apsm_gasstation_details_importantnote_tv.setText(work_msg);
            fragment_savemoney_allordertype_hint.setVisibility(View.VISIBLE);
        } else {
            fragment_savemoney_allordertype_hint.setVisibility(View.GONE);
        }
        this.work_msg = work_msg;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy.
        BaseChangeListenerManager.getInstance().registerListener(this);

        // The presenter gets this fragment as its view, so its results come back through
        // resultSaveMoneyOrderList and handleFailure.
        mFastStoreSaveMoneyOrderPresneterImpl = new FastStoreSaveMoneyOrderPresneterImpl(getActivity(), this);
        mSmMyOrderAdapter = new SmMyOrderAdapter();
        fragment_savemoney_allordertype_refreshlayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        fragment_savemoney_allordertype_refreshlayout.setProgressViewOffset(true, 0, 100);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        fragment_savemoney_allorderlist_rv.setLayoutManager(manager);
        fragment_savemoney_allorderlist_rv.setAdapter(mSmMyOrderAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the request from the current page and filters; for example, mPager 3 sends page "3".
     */
    private void getOrderListView() {
        Map<String, String> map = new HashMap<>();
        map.put("page", (mPager) + "");
        map.put("type", type);
        map.put("status", status);
        map.put("show_type", show_type);
        mFastStoreSaveMoneyOrderPresneterImpl.getHttpSaveMoneyOrderList(map);
    }

    @Override
    protected void initListener() {
        fragment_savemoney_allordertype_refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page so the result replaces the list instead of being
                // appended.
                mPager = 1;
                getOrderListView();
            }
        });

        mSmMyOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // All four copy buttons copy the same field, the tapped order's order_sn, as plain
                // text.
                if (view.getId() == R.id.apsmMyOrderItemCopyTv ||
                        view.getId() == R.id.apsm_myorder_item_elmxc_copy ||
                        view.getId() == R.id.apsm_myorder_item_chezhubang_copy ||
                        view.getId() == R.id.apsm_myorder_item_mobilerecharge_copy) {
                    ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label",
                            ((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_sn());
                    manager.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                } else if (view.getId() == R.id.apsMyOrderAllOrderPlusImageView) {
                    openDialog();
                } else if (view.getId() == R.id.apsmMyOrderItemLl) {
                    // Only order type "12" with a non-empty res_order_id opens the detail screen;
                    // other taps on the row do nothing.
                    if (TextUtils.equals(((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_type(), "12") &&
                            !TextUtils.isEmpty(((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getRes_order_id())) {
                        Intent intent = new Intent(getActivity(), SmSpellOrderDetailActivity.class);
                        intent.putExtra("order_id", ((SmMyOrderModel.DataBean.OrderListBean) adapter.getData().get(position)).getRes_order_id());
                        // The list position is passed along with the order id.
                        intent.putExtra("mPosition", position);
                        startActivity(intent);
                    }
                }
            }
        });
        mSmMyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; handleFailure undoes it so a retry asks for the
                // same page.
                mPager++;
                getOrderListView();
            }
        }, fragment_savemoney_allorderlist_rv);
    }

    /**
     * Reloads from page 1 without showing the refresh spinner.
     */
    public void RefreshCurrentItemHttp() {
        mPager = 1;
        getOrderListView();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        // Stops the spinner for both refresh and load-more failures. For example, if page 2 fails,
        // mPager returns to 1 and the next load-more asks for page 2 again. A failed page 1 leaves
        // mPager at 1 and keeps the current list.
        fragment_savemoney_allordertype_refreshlayout.setRefreshing(false);
        if (mPager > 1) {
            mPager--;
            mSmMyOrderAdapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {

    }

    @Override
    public void showDialog() {
        // mDialog comes from the base class; this method and cancleDialog do nothing when it is
        // null.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void resultSaveMoneyOrderList(SmMyOrderModel model) {
        fragment_savemoney_allordertype_refreshlayout.setRefreshing(false);
        // A non-empty page shows the list and hides the empty view.
        if (model.getData().getOrder_List().size() > 0) {
            fragment_savemoney_allordertype_nonull.setVisibility(View.GONE);
            fragment_savemoney_allordertype_refreshlayout.setVisibility(View.VISIBLE);
            fragment_savemoney_allorderlist_rv.setVisibility(View.VISIBLE);

            if (mPager == 1) {
                mSmMyOrderAdapter.setNewData(model.getData().getOrder_List());
                // On the first page, load-more is turned off when the items do not fill the
                // screen, so a short list never asks for page 2.
                mSmMyOrderAdapter.disableLoadMoreIfNotFullPage();
            } else {
                mSmMyOrderAdapter.addData(model.getData().getOrder_List());
            }
            // Clears the adapter's loading footer so the next scroll to the end can request
            // another page.
            mSmMyOrderAdapter.loadMoreComplete();
        } else {
            // An empty later page means the data has run out: the footer switches to its end state
            // and the list stays visible. Only an empty first page shows the empty view.
            if (mPager > 1) {
                mSmMyOrderAdapter.loadMoreEnd();
                fragment_savemoney_allordertype_nonull.setVisibility(View.GONE);
                fragment_savemoney_allordertype_refreshlayout.setVisibility(View.VISIBLE);
                fragment_savemoney_allorderlist_rv.setVisibility(View.VISIBLE);
            } else {
                fragment_savemoney_allordertype_nonull.setVisibility(View.VISIBLE);
                fragment_savemoney_allordertype_refreshlayout.setVisibility(View.GONE);
                fragment_savemoney_allorderlist_rv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void resultSouStoreOrderList(String result) {

    }

    @Override
    public void resultSouStoreOrderType(SmMyOrderItemModel model) {

    }

    @Override
    public void resultOrderCancel(boolean success) {

    }

    /**
     * Builds a new popup on each call and centres it on screen, then shows the dimmed background
     * view behind it. Dismissing the popup, by the OK button or by a touch outside, hides that
     * background again.
     */
    private void openDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_apsm_plue_layout, null);
        mPlueDialog = new PopupWindow(getActivity());
        mPlueDialog.setContentView(view);
        mPlueDialog.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPlueDialog.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // On older platform versions a PopupWindow with no background does not dismiss on outside
        // touches, so an empty drawable is set.
        mPlueDialog.setBackgroundDrawable(new BitmapDrawable());
        mPlueDialog.setOutsideTouchable(true);
        mPlueDialog.setFocusable(true);
        mPlueDialog.showAtLocation(view, Gravity.CENTER, 0, 0);
        mPlueDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                fragment_savemoney_allordertype_popupwindowbg.setVisibility(View.GONE);
            }
        });
        showPopupWindAnimation();
        Button dialogMakePlusOkTv = view.findViewById(R.id.dialogMakePlusOkTv);
        dialogMakePlusOkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPlueDialog != null && mPlueDialog.isShowing()) {
                    mPlueDialog.dismiss();
                }
            }
        });
    }

    /**
     * Plays the enter animation on the background view and makes it visible; the popup's onDismiss
     * hides it.
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);
        fragment_savemoney_allordertype_popupwindowbg.setAnimation(animation);
        fragment_savemoney_allordertype_popupwindowbg.setVisibility(View.VISIBLE);
    }


    @Override
    public void notifyDataSetChanged(int position) {

    }

    @Override
    public void notifyDataSetChanged(int position, List<Map<String, String>> list) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initView.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
