/*
 * Shows one order in a pager that cannot be swiped by hand, with a status page and a details page,
 * each a fragment given the order id from the launching intent. Both fragments report the order
 * status back through changeStatusListener or changeDetialsListener. Those calls feed
 * changeBtnStatus, which sets the bottom buttons; the complaint label comes from the details
 * fragment. The buttons open the payment screen or the complaint web page, ask before cancelling
 * and then post a cancel request, or post a sign request. handleResult then sets the local status
 * to "5" or "4" and redraws the buttons. Switching tabs, leaving, or opening the complaint page
 * cancels the other fragment's refresh.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.FirstEvent;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.GoodOrderPayActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreOrderDetailsFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.fragment.FastStoreOrderStatusFragment;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/***
 * 订单详情
 */
public class OrderStatusActivity extends BaseNewSuperActivity implements FastStoreOrderDetailsFragment.btnStatusListener,
        FastStoreOrderStatusFragment.btnStatusListener {
    private LinearLayout back_ll;
    private TextView title_tv;
    private LinearLayout deliveryOrderRel;
    private TextView deliveryOrderTime;
    private TextView order_detail_tv;
    private TextView order_status_tv;
    private RelativeLayout order_status_rl;
    private RelativeLayout order_detail_rl;
    private View order_status_view;
    private View order_detail_view;
    private CustomViewPager order_status_viewpager;
    private LinearLayout order_status_complaint_ll;
    private RelativeLayout order_status_complaint_rl;
    private RelativeLayout order_affirm_rl;
    private LinearLayout order_status_show_hint_ll;
    private TextView order_status_complaint_tv;
    private TextView order_affirm_tv;
    /**
     * Page indices used by changeBottomUi: 0 is the status fragment and 1 the details fragment,
     * matching the order they are added to mFragments.
     */
    private static final int BOTTOM_HOME = 0, BOTTOM_CLASSIFY = 1;
    /**
     * Kept so the dialog's own buttons, which are routed back through onClick, can dismiss it;
     * replaced each time ShowCancelDialog runs.
     */
    private Dialog cancelDialog;
    public static Activity mCActivity;
    private List<BaseNewFragment> mFragments;
    FastStoreOrderStatusFragment mFastStoreOrderStatusFragment;
    FastStoreOrderDetailsFragment mFastStoreOrderDetailsFragment;
    /**
     * Chooses which fragment handleFailure refreshes: 0 for the status page, 1 for the details
     * page. onResume only checks for 0.
     */
    private int type = 0;
    private String order_id = "";
    private String goodsMoneySum = "";
    private String specialMoney;
    /**
     * Starts as the intent's value, then is overwritten by fragment callbacks and request results;
     * onClick reads it to decide what both bottom buttons do.
     */
    private String orderStatus = "";
    private int mPosition = 0;
    /**
     * Page to open first; the default 0 is the status page and 1 opens the details tab.
     */
    private int currentPosition = 0;

    // 投诉后是否刷新
    private boolean isRefresh = false;

    @Override
    protected void initView() {
        mCActivity = this;
        Constant.activities.add(this);
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        deliveryOrderRel = (LinearLayout) $(R.id.deliveryOrderRel);
        deliveryOrderRel.setVisibility(View.GONE);
        deliveryOrderTime = (TextView) $(R.id.delivery_order_time);
        order_detail_tv = (TextView) $(R.id.order_detail_tv);
        order_status_tv = (TextView) $(R.id.order_status_tv);
        order_status_rl = (RelativeLayout) $(R.id.order_status_rl);
        order_detail_rl = (RelativeLayout) $(R.id.order_detail_rl);
        order_status_view = (View) $(R.id.order_status_view);
        order_detail_view = (View) $(R.id.order_detail_view);
        order_status_viewpager = (CustomViewPager) $(R.id.order_status_viewpager);
        order_status_complaint_ll = (LinearLayout) $(R.id.order_status_complaint_ll);
        order_status_complaint_rl = (RelativeLayout) $(R.id.order_status_complaint_rl);
        order_affirm_rl = (RelativeLayout) $(R.id.order_affirm_rl);
        order_status_show_hint_ll = (LinearLayout) $(R.id.order_status_show_hint_ll);
        order_status_complaint_tv = (TextView) $(R.id.order_status_complaint_tv);
        order_affirm_tv = (TextView) $(R.id.order_affirm_tv);
        // A limit of 2 covers both pages, so neither fragment's view is torn down when switching
        // tabs.
        order_status_viewpager.setOffscreenPageLimit(2);
        order_status_viewpager.setScanScroll(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, replacing the "" defaults; a null
            // orderStatus then matches none of the "0".equals checks in onClick.
            order_id = intent.getStringExtra("order_id");
            currentPosition = intent.getIntExtra("currentPosition", 0);
            goodsMoneySum = intent.getStringExtra("goodsMoneySum");
            specialMoney = intent.getStringExtra("specialMoney");
            orderStatus = intent.getStringExtra("orderStatus");
            mPosition = intent.getIntExtra("mPosition", 0);
        }
        title_tv.setText("订单详情");
        // Must come after the extras are read, because initFragment hands order_id to both
        // fragments.
        initFragment();
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        order_status_rl.setOnClickListener(this);
        order_detail_rl.setOnClickListener(this);
        order_status_complaint_rl.setOnClickListener(this);
        order_affirm_rl.setOnClickListener(this);
        // Dereferences the fragments built in initFragment, so initData must already have run or
        // these fields are null.
        mFastStoreOrderDetailsFragment.setChangeStatusListener(this);
        mFastStoreOrderStatusFragment.setChangeStatusListener(this);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.order_status_activity;
    }

    @Override
    protected void processLogic() {

    }


    /***
     * 根据底部表一ui 的改变
     *
     * @param position
     */
    private void changeBottomUi(int position) {
        // Colours the chosen tab orange and shows its underline view, greys the other tab, and
        // moves the pager. Any value other than 0 or 1 does nothing.
        switch (position) {
            case BOTTOM_HOME:
                order_status_view.setVisibility(View.VISIBLE);
                order_detail_view.setVisibility(View.INVISIBLE);
                order_status_tv.setTextColor(Color.parseColor("#FF8903"));
                order_detail_tv.setTextColor(Color.parseColor("#666666"));
                order_status_viewpager.setCurrentItem(0);
                break;
            case BOTTOM_CLASSIFY:
                order_status_view.setVisibility(View.INVISIBLE);
                order_detail_view.setVisibility(View.VISIBLE);
                order_status_tv.setTextColor(Color.parseColor("#666666"));
                order_detail_tv.setTextColor(Color.parseColor("#FF8903"));
                order_status_viewpager.setCurrentItem(1);
                break;
        }

    }
    private void initFragment() {
        mFragments = new ArrayList<BaseNewFragment>();
        mFastStoreOrderStatusFragment=new FastStoreOrderStatusFragment();
        mFastStoreOrderDetailsFragment=new FastStoreOrderDetailsFragment();
        mFragments.add(mFastStoreOrderStatusFragment);
        mFragments.add(mFastStoreOrderDetailsFragment);
        // The adapter serves the fragments straight from mFragments, so the list must be filled
        // before it is set.
        order_status_viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        order_status_viewpager.setOffscreenPageLimit(2);
        order_status_viewpager.setScanScroll(false);
        mFastStoreOrderStatusFragment.setOrder_id(order_id);
        mFastStoreOrderDetailsFragment.setOrder_id(order_id);
        // Only position 1 calls changeBottomUi; for position 0 the tab styling stays as inflated
        // from the layout.
        order_status_viewpager.setCurrentItem(currentPosition);
        if(currentPosition==1){
            changeBottomUi(BOTTOM_CLASSIFY);
        }
       // A 0 ms post runs the status refresh on a later main-loop turn rather than inline. After
       // 1000 ms the status refresh is cancelled and the details fragment starts, so the two pages
       // load one after the other instead of together.
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               mFastStoreOrderStatusFragment.startRefresh();
           }
       },0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mFastStoreOrderStatusFragment.cancleRefresh();
                mFastStoreOrderDetailsFragment.startRefresh();
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both fragments' refreshes so neither keeps running once the screen is gone.
        mFastStoreOrderStatusFragment.cancleRefresh();
        mFastStoreOrderDetailsFragment.cancleRefresh();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Stops both refreshes and posts FirstEvent("2") on the default EventBus for any
            // subscriber before closing.
            case R.id.back_ll:
                mFastStoreOrderDetailsFragment.cancleRefresh();
                mFastStoreOrderStatusFragment.cancleRefresh();
                EventBus.getDefault().post(new FirstEvent("2"));
                finish();
                break;
            case R.id.order_status_rl:
                // Switching tabs starts the visible page's refresh and cancels the hidden one's.
                mFastStoreOrderStatusFragment.startRefresh();
                mFastStoreOrderDetailsFragment.cancleRefresh();
                changeBottomUi(BOTTOM_HOME);
                break;
            case R.id.order_detail_rl://1订单详情
                mFastStoreOrderDetailsFragment.startRefresh();
                mFastStoreOrderStatusFragment.cancleRefresh();
                changeBottomUi(BOTTOM_CLASSIFY);
                break;
            case R.id.order_status_complaint_rl:
                // For status "0" this button reads "cancel order" and opens the confirmation
                // dialog. Otherwise the details fragment's complaint status decides. "0" opens the
                // complaint web page, and any other non-empty value shows an "already complained"
                // toast.
                if ("0".equals(orderStatus)) {
                    ShowCancelDialog();
                } else if (mFastStoreOrderDetailsFragment!=null) {
                    if (!TextUtils.isEmpty(mFastStoreOrderDetailsFragment.getCompla_status())) {
                        if ("0".equals(mFastStoreOrderDetailsFragment.getCompla_status())) {
                            isRefresh = true;
                            // Both refreshes are cancelled while the web page is on top; on
                            // return, onResume restarts the details fragment because isRefresh is
                            // set.
                            intent = new Intent(context, HandBookWebview.class);
                            intent.putExtra("url", mFastStoreOrderDetailsFragment.getCompla_url());
                            intent.putExtra("title", "");
                            startActivityForResult(intent, 1);
                            mFastStoreOrderDetailsFragment.cancleRefresh();
                            mFastStoreOrderStatusFragment.cancleRefresh();
                        } else {
                            cToast.toastShow(context, "您已经投诉过了");
                        }
                    }else{
                        // An empty complaint status means the details have not loaded yet. The
                        // details refresh is started and the value is checked again after 500 ms.
                        // If it is still empty then, "0".equals fails and the toast is shown.
                        mFastStoreOrderStatusFragment.cancleRefresh();
                        mFastStoreOrderDetailsFragment.startRefresh();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if ("0".equals(mFastStoreOrderDetailsFragment.getCompla_status())) {
                                    isRefresh = true;
                                    Intent intent = new Intent(context, HandBookWebview.class);
                                    intent.putExtra("url", mFastStoreOrderDetailsFragment.getCompla_url());
                                    intent.putExtra("title", "");
                                    startActivityForResult(intent, 1);
                                    mFastStoreOrderDetailsFragment.cancleRefresh();
                                    mFastStoreOrderStatusFragment.cancleRefresh();
                                } else {
                                    cToast.toastShow(context, "您已经投诉过了");
                                }
                            }
                        },500);
                    }

                }
                break;
            case R.id.order_affirm_rl:
                // Status "0" opens the payment screen with the order id and both amounts. Status
                // "2" or "3" posts a sign request. Any other status, including "1", asks to
                // cancel; for "4" this button is hidden by changeBtnStatus.
                if ("0".equals(orderStatus)) {
                    intent = new Intent();
                    intent.setClass(context, GoodOrderPayActivity.class);
                    intent.putExtra("orderId", order_id);
                    intent.putExtra("goodsMoneySum", goodsMoneySum);
                    intent.putExtra("specialMoney", specialMoney);
                    startActivity(intent);
                } else if ("3".equals(orderStatus) || "2".equals(orderStatus)) {
                    requestSignOrder();
                } else {
                    ShowCancelDialog();
                }
                break;
            // The dialog's two buttons land here because ShowCancelDialog sets this activity as
            // their click listener.
            case R.id.costdeta_popup_text_no://取消弹框
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                break;
            case R.id.costdeta_popup_text_yes://确定
                if (cancelDialog != null) {
                    cancelDialog.cancel();
                }
                // Confirming posts the cancel request; its outcome arrives in handleResult or
                // handleFailure.
                getInfo();
                break;
            default:
                break;
        }
    }

    /**
     * Pages come from mFragments by index, so page 0 is the status fragment and page 1 the details
     * fragment.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            // Each page takes the full pager width.
            return 1f;
        }
    }

    /***
     * 取消订单
     */
    private void ShowCancelDialog() {
        // Inflated with no parent, so the root's layout attributes are not applied; width is set
        // on the dialog window below instead.
        View mParent = getLayoutInflater().inflate(
                R.layout.activity_costdeta_popup, null);
        ((TextView) mParent.findViewById(R.id.costdeta_popup_text))
                .setText("您确认要取消订单吗？");
        TextView popup_text_no = (TextView) mParent
                .findViewById(R.id.costdeta_popup_text_no);
        popup_text_no.setText("取消");
        popup_text_no.setTextColor(getResources().getColor(R.color.orange));
        popup_text_no.setOnClickListener(this);
        TextView popup_text_yes = (TextView) mParent
                .findViewById(R.id.costdeta_popup_text_yes);
        popup_text_yes.setText("确定");
        popup_text_yes.setOnClickListener(this);
        cancelDialog = new Dialog(context, R.style.MyDialog);
        cancelDialog.setContentView(mParent);
        // Back and outside taps do not dismiss the dialog; only its two buttons close it.
        cancelDialog.setCancelable(false);
        WindowManager.LayoutParams attributes = cancelDialog.getWindow()
                .getAttributes();
        // Width is 82% of the screen, truncated to int. For example, a 1080 px screen gives 885.6,
        // which becomes 885. dimAmount 0.5 darkens the screen behind the dialog by half.
        attributes.width = (int) (DensityUtil.getScreenWidth(context) * 0.82);
        attributes.dimAmount = 0.5f;
        cancelDialog.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // After returning from the complaint page, the details fragment is reloaded once.
        // Otherwise, while type is 0, the status fragment is reloaded on every resume.
        if (mFastStoreOrderDetailsFragment != null && isRefresh) {
            isRefresh = false;
            mFastStoreOrderDetailsFragment.startRefresh();
        } else if (type == 0) {
            mFastStoreOrderStatusFragment.startRefresh();
        }
    }

    private void getInfo() {
        // The progress dialog stays up until handleResult or handleFailure dismisses it for this
        // request code.
        mDialog.show();
        OrderDeatialsHttp getInfo = new OrderDeatialsHttp("https://shop.example/Store/Userorder/scrap_store_order",
                this, RequestCode.USERGOODS_SCRAP_STORE_ORDER, context);
        getInfo.setOrder_id(order_id);
        getInfo.post();

    }

    /**
     * 更新订单状态
     */
    private void requestSignOrder() {
        // Sends the order id plus the current latitude and longitude read from guideEntity.
        AgainOrderHttp signOrder = new AgainOrderHttp("https://shop.example/Store/Userorder/sign_store_order",
                this, RequestCode.ORDER_SIGN, context);
        signOrder.setOrder_id(order_id);
        signOrder.setUser_sign_latitude(guideEntity.GetRelLatitude());
        signOrder.setUser_sign_longitude(guideEntity.GetRelLongitude());
        signOrder.post();
    }

    @Override
    public void changeDetialsListener(String status) {
        // The details callback only updates the buttons; the status callback also manages the
        // delivery-time row.
        changeBtnStatus(status);
    }

    @Override
    public void changeStatusListener(String status, String deliveryOrderTimeStr) {
        // For statuses "1" to "3", the delivery-time row is shown when a time is given. The text
        // is written only when the row was hidden, so a later time arriving while it is visible
        // does not replace it. Any other status hides the row.
        if (TextUtils.equals(status, "1") || TextUtils.equals(status, "2") || TextUtils.equals(status, "3")) {
            if (!TextUtils.isEmpty(deliveryOrderTimeStr)) {
                if (deliveryOrderRel.getVisibility() == View.GONE) {
                    deliveryOrderRel.setVisibility(View.VISIBLE);
                    deliveryOrderTime.setText(deliveryOrderTimeStr);
                }
            }
        } else {
            deliveryOrderRel.setVisibility(View.GONE);
        }
        changeBtnStatus(status);
    }
    /**
     * 根据订单状态改变按钮的显示隐藏
     *
     * @param status
     */
    private void changeBtnStatus(String status) {
        // Stored so that onClick acts on the latest status rather than the intent's.
        orderStatus = status;
        if ("0".equals(orderStatus)) {
            order_status_complaint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_rl.setVisibility(View.VISIBLE);
            order_affirm_rl.setVisibility(View.VISIBLE);
            order_status_complaint_tv.setText("取消订单");
            order_affirm_tv.setText("去支付");
        } else if ("1".equals(orderStatus)) {
            order_status_complaint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_rl.setVisibility(View.VISIBLE);
            order_affirm_rl.setVisibility(View.VISIBLE);
            setComplaintConfig();
            order_affirm_tv.setText("取消订单");
        } else if ("2".equals(orderStatus)) {
            order_status_complaint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_rl.setVisibility(View.VISIBLE);
            order_affirm_rl.setVisibility(View.VISIBLE);
            setComplaintConfig();
            order_affirm_tv.setText("确认收货");
        } else if ("3".equals(orderStatus)) {
            // Only "3" shows the hint row; "2" leaves it as it was.
            order_status_show_hint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_rl.setVisibility(View.VISIBLE);
            order_affirm_rl.setVisibility(View.VISIBLE);
            setComplaintConfig();
            order_affirm_tv.setText("确认收货");
        } else if ("4".equals(orderStatus)) {
            // Status "4" hides the confirm button, leaving only the complaint button.
            order_status_show_hint_ll.setVisibility(View.GONE);
            order_status_complaint_ll.setVisibility(View.VISIBLE);
            order_status_complaint_rl.setVisibility(View.VISIBLE);
            order_affirm_rl.setVisibility(View.GONE);
            order_status_complaint_rl.setBackgroundColor(Color.parseColor("#ff8903"));
            setComplaintConfig();
        } else if ("5".equals(orderStatus) || "6".equals(orderStatus) || "8".equals(orderStatus)) {
            order_status_complaint_ll.setVisibility(View.GONE);
            order_status_show_hint_ll.setVisibility(View.GONE);
            if(mFastStoreOrderStatusFragment!=null){
                mFastStoreOrderStatusFragment.startRefresh();
            }
        }
    }
    private void setComplaintConfig() {
        // Complaint status "0" gives an enabled complain button. "1" and "2" give grey, disabled
        // labels. Any other value, such as empty before the details load, keeps the previous
        // label.
        if ("0".equals(mFastStoreOrderDetailsFragment.getCompla_status())) {
            order_status_complaint_tv.setText("投诉商家");
            order_status_complaint_tv.setTextColor(Color.parseColor("#333333"));
            order_status_complaint_tv.setEnabled(true);
        } else if ("1".equals(mFastStoreOrderDetailsFragment.getCompla_status())) {
            order_status_complaint_tv.setText("投诉中");
            order_status_complaint_tv.setTextColor(Color.parseColor("#BBBBBB"));
            order_status_complaint_tv.setEnabled(false);
        } else if ("2".equals(mFastStoreOrderDetailsFragment.getCompla_status())) {
            order_status_complaint_tv.setText("投诉已处理");
            order_status_complaint_tv.setTextColor(Color.parseColor("#BBBBBB"));
            order_status_complaint_tv.setEnabled(false);
        }
        // Runs after every branch, so the button always ends with a white background.
        order_status_complaint_rl.setBackgroundColor(Color.parseColor("#ffffff"));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Performs the same cleanup and event post as the back_ll button. Closing is left
                // to super.onKeyDown, whose result is returned for every key.
                mFastStoreOrderDetailsFragment.cancleRefresh();
                mFastStoreOrderStatusFragment.cancleRefresh();
                EventBus.getDefault().post(new FirstEvent("2"));
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void handleFailure(String errorMsg, RequestCode requestCode) {
        // Only the cancel request is handled here: the progress dialog is closed and the page
        // chosen by type is reloaded. Other request codes do nothing.
        if (RequestCode.USERGOODS_SCRAP_STORE_ORDER.equals(requestCode)) {
            mDialog.dismiss();
            if (type == 0) {
                mFastStoreOrderStatusFragment.startRefresh();
            } else if (type == 1) {
                mFastStoreOrderDetailsFragment.startRefresh();
            }

        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // A successful cancel sets status "5", which hides the bar and restarts the status
        // refresh. A successful sign sets "4" and broadcasts HOMEREFRESH_FOUR. Any other code just
        // re-applies the current status.
        if (RequestCode.USERGOODS_SCRAP_STORE_ORDER.equals(requestCode)) {
            mDialog.dismiss();
            orderStatus = "5";
        }else if (RequestCode.ORDER_SIGN.equals(requestCode)) {
            orderStatus = "4";
            // 通知首页刷新
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
        }
        changeBtnStatus(orderStatus);
    }

}
