/*
 * Shows one errand order as three pages (order state, waiting for acceptance, order details) in a
 * pager that the user moves between with three tab headers. The order is picked from the launching
 * intent by rob_id or order_id. initData posts a detail request, and its reply arrives in
 * handleResult, which parses it into bean and only then builds the pages and picks the first one
 * from the order status. The tab highlight and the cancel entry are redrawn by fragmentState
 * whenever a page is selected. Cancelling goes from the cancel entry through a confirm dialog to a
 * cancel request, whose reply hides the entry, sets is_cancle and tells the state page to reload.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.base.MyFragmentPagerAdapter;
import com.prirolix.sousoustore.entity.OrderDetailsBean;
import com.prirolix.sousoustore.fragment.runerrands.fragment.OrderDetailFragment;
import com.prirolix.sousoustore.fragment.runerrands.fragment.OrderStateFragment;
import com.prirolix.sousoustore.fragment.runerrands.fragment.WaitAcceptFragment;
import com.prirolix.sousoustore.http.params.RunOrderCancle;
import com.prirolix.sousoustore.http.params.RunOrderDetailHttp;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跑腿订单的Activity
 */
public class RunOrderActivity extends BaseNewSuperActivity {

    private LinearLayout order_back_ll;
    private RelativeLayout order_state_rl, wait_accept_rl, order_detail_rl;
    private TextView order_state_text, wait_accept_text, order_detail_text;
    private View order_state_view, wait_accept_view, order_detail_view;
    /**
     * Last tab tapped, as 1, 2 or 3 for pager pages 0, 1 and 2. It starts at 5 so that the first
     * tap on any tab always moves the pager. Page changes that come from elsewhere do not update
     * it.
     */
    private int position = 5;
    private CustomViewPager run_order_viewpager;
    OrderStateFragment orderStateFragment;
    OrderDetailFragment orderDetailFragment;
    /**
     * Read from the intent extras when the layout id is requested. getOrderDetails and cancleOrder
     * read them later, and rob_id wins whenever it is non-empty.
     */
    private String rob_id, order_id;
    /**
     * Null until the detail reply is parsed. fragmentState and goneCancle dereference it, so both
     * rely on the pages being built only after parseDetails has filled it.
     */
    OrderDetailsBean bean;
    private RelativeLayout dialog_rl;
    private View gray_view;
    private Button cancle_btn, picture_btn;
    private RelativeLayout order_cancel_text;

    /**
     * Page list for the adapter, in pager order: state page at 0, waiting page at 1, details page
     * at 2.
     */
    List<Fragment> listFragment = new ArrayList<>();
    private boolean is_cancle;//判断用户是否已经取消订单
    @Override
    protected int setLayoutResouceId() {
        // Reading the extras here ties them to layout creation, so they are set before initData
        // posts the detail request.
        Intent intent = getIntent();
        rob_id = intent.getStringExtra("rob_id");
        order_id = intent.getStringExtra("order_id");
        return R.layout.activity_run_order;
    }

    @Override
    protected void initView() {
        gray_view = (View) $(R.id.gray_view);
        dialog_rl = (RelativeLayout) $(R.id.dialog_rl);
        cancle_btn = (Button) $(R.id.cancle_btn);
        picture_btn = (Button) $(R.id.picture_btn);
        order_back_ll = (LinearLayout) $(R.id.order_back_ll);
        order_cancel_text = (RelativeLayout) $(R.id.order_cancel_text);
        order_state_rl = (RelativeLayout) $(R.id.order_state_rl);
        wait_accept_rl = (RelativeLayout) $(R.id.wait_accept_rl);
        order_detail_rl = (RelativeLayout) $(R.id.order_detail_rl);
        order_state_text = (TextView) $(R.id.order_state_text);
        wait_accept_text = (TextView) $(R.id.wait_accept_text);
        order_detail_text = (TextView) $(R.id.order_detail_text);
        order_state_view = (View) $(R.id.order_state_view);
        wait_accept_view = (View) $(R.id.wait_accept_view);
        order_detail_view = (View) $(R.id.order_detail_view);
        run_order_viewpager = (CustomViewPager) $(R.id.run_order_viewpager);

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        getOrderDetails();

    }

    @Override
    protected void initListener() {
        order_back_ll.setOnClickListener(this);
        order_cancel_text.setOnClickListener(this);
        order_state_rl.setOnClickListener(this);
        wait_accept_rl.setOnClickListener(this);
        order_detail_rl.setOnClickListener(this);
        run_order_viewpager.setScanScroll(false);
        cancle_btn.setOnClickListener(this);
        picture_btn.setOnClickListener(this);
    }

    /**
     * 获取数据
     */
    private void getOrderDetails() {
        // The loading dialog is shown only when it exists and is not already up. Each reply path
        // (parse success, parse failure, request failure, cancel success) dismisses it again.
        if (null!=mDialog&&!mDialog.isShowing()){
            mDialog.show();
        }
        RunOrderDetailHttp runOrderDetailHttp = new RunOrderDetailHttp("https://api.shop.example/Frontserver/Run/get_order_info", this, RequestCode.ORDER_DETAIL_DATA, this);
        // With both ids empty, the request is posted with neither set.
        if (!TextUtils.isEmpty(rob_id)) {
            runOrderDetailHttp.setRob_id(rob_id);
        } else if (!TextUtils.isEmpty(order_id)) {
            runOrderDetailHttp.setOrder_id(order_id);
        }
        runOrderDetailHttp.post();
    }
    //取消订单
    private void cancleOrder(){
        if (null!=mDialog&&!mDialog.isShowing()){
            mDialog.show();
        }
        RunOrderCancle runOrderCancle = new RunOrderCancle("https://api.shop.example/Frontserver/Runorder/cancel_runorder", this, RequestCode.ORDER_CANCLE, this);
        // Cancelling sends rob_id, or the rob_id from the details when the screen was opened with just order_id.
        runOrderCancle.setRob_order_id(!TextUtils.isEmpty(rob_id) || bean == null ? rob_id : bean.rob_id);
        runOrderCancle.post();
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(String status) {
         // Builds the pages and picks the start page from the status string. status "0" opens the
         // waiting page, and any other value opens the state page. Each call appends three more
         // fragments to listFragment, and the only caller is parseDetails, once per detail reply.
         orderStateFragment = new OrderStateFragment();
        WaitAcceptFragment waitAcceptFragment = new WaitAcceptFragment();
         orderDetailFragment = new OrderDetailFragment();
        listFragment.add(orderStateFragment);
        listFragment.add(waitAcceptFragment);
        listFragment.add(orderDetailFragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(fragmentManager, listFragment);

        run_order_viewpager.setAdapter(myFragmentPagerAdapter);
        // A limit of 3 covers all three pages, so no page is dropped while the user switches tabs.
        run_order_viewpager.setOffscreenPageLimit(3);
        if (status.equals("0")) {//待接单
            run_order_viewpager.setCurrentItem(1);
            fragmentState(1);

        } else  {//不是待接单状态则显示这个页面
            run_order_viewpager.setCurrentItem(0);
            fragmentState(0);
            // For status "5" the cancel entry is hidden and is_cancle is set, so fragmentState
            // will not show the entry again if status later becomes "0" through goneCancle.
            if (status.equals("5")){
                order_cancel_text.setVisibility(View.GONE);
                is_cancle = true;
            }

        }

        // Tab taps and pager moves both end here, so this listener keeps the header highlight and
        // the cancel entry in step with the visible page.
        run_order_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                fragmentState(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tab taps only move the pager, and the styling follows through onPageSelected.
        switch (v.getId()) {
            case R.id.order_back_ll:
                finish();
                break;
            case R.id.order_cancel_text:
                dialog_rl.setVisibility(View.VISIBLE);
                gray_view.setVisibility(View.VISIBLE);
                break;
            case R.id.order_state_rl:
                // The check compares tab numbers (1 to 3), not page indexes. After a start on the
                // waiting page, position is still 5, so tapping that tab calls setCurrentItem(1)
                // on the page already shown.
                if (position != 1) {
                    position = 1;
                    run_order_viewpager.setCurrentItem(0);
                }
                if (orderDetailFragment != null) {
                    // Voice playback on the details page is stopped when the user leaves for the
                    // state or waiting tab, but not when the details tab itself is tapped.
                    orderDetailFragment.stopVoiceSound();
                }
                break;
            case R.id.wait_accept_rl:
                if (position != 2) {
                    position = 2;
                    run_order_viewpager.setCurrentItem(1);
                }
                if (orderDetailFragment != null) {
                    orderDetailFragment.stopVoiceSound();
                }
                break;
            case R.id.order_detail_rl:
                if (position != 3) {
                    position = 3;
                    run_order_viewpager.setCurrentItem(2);
                }
                break;
            // Dismissing hides the dialog and its gray backdrop without sending anything.
            case R.id.cancle_btn://关闭取消订单的对话框
                dialog_rl.setVisibility(View.GONE);
                gray_view.setVisibility(View.GONE);
                break;
            // The dialog stays visible until the cancel reply arrives. It is closed in
            // handleResult on success and is not closed by handleFailure.
            case R.id.picture_btn://确认取消订单
                cancleOrder();
                break;
        }
    }

    private void parseDetails(String result) {
        try {
            // optString returns "" for missing keys, so no field is null and bean.status.equals
            // cannot throw. A missing "data" object or malformed JSON throws JSONException, which
            // is logged and closes the loading dialog, and no pages are built.
            bean = new OrderDetailsBean();
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            bean.start_time = data.optString("start_time");
            bean.order_id = data.optString("order_id");
            bean.order_sn = data.optString("order_sn");
            bean.total_fee = data.optString("total_fee");
            bean.fee = data.optString("fee");
            bean.status = data.optString("status");
            bean.type = data.optString("type");
            bean.buy_address = data.optString("buy_address");
            bean.detail_address = data.optString("detail_address");
            bean.blongitude = data.optString("blongitude");
            bean.pay_time = data.optString("pay_time");
            bean.pay_status = data.optString("pay_status");
            bean.blatitude = data.optString("blatitude");
            bean.pay_type = data.optString("pay_type");
            bean.small_image = data.optString("small_image");
            bean.big_image = data.optString("big_image");
            bean.pay_balance = data.optString("pay_balance");
            bean.pay_recovery = data.optString("pay_recovery");
            bean.run_fee = data.optString("run_fee");
            bean.buy_time = data.optString("buy_time");
            bean.service_time = data.optString("service_time");
            bean.ftime = data.optString("ftime");
            bean.voiceret = data.optString("voiceret");
            bean.voicepath = data.optString("voicepath");
            bean.address = data.optString("address");
            bean.latitude = data.optString("latitude");
            bean.longitude = data.optString("longitude");
            bean.end_time = data.optString("end_time");
            bean.rob_id = data.optString("rob_id");
            bean.stime = data.optString("stime");
            bean.driver_longitude = data.optString("driver_longitude");
            bean.driver_latitude = data.optString("driver_latitude");
            bean.driver_mobile = data.optString("driver_mobile");
            bean.driver_name = data.optString("driver_name");
            bean.driver_avatar = data.optString("driver_avatar");
            bean.driver_count = data.optString("driver_count");
            bean.voicelength = data.optString("voicelength");
            bean.is_show_comment = data.optString("is_show_comment");
            bean.comment_url = data.optString("comment_url");
            bean.colse_order_time = data.optString("colse_order_time");

            // The pages are built only after every field is read, because fragmentState(0) reads
            // bean.status right away and the fragments may read bean through getBean.
            initFragment(bean.status);
            if (null!=mDialog&&mDialog.isShowing()){
                mDialog.dismiss();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (null!=mDialog&&mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

    /**
     * 获取数据失败
     *
     * @param message     错误信息
     * @param requestCode 请求码
     */
    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        //关闭进度条
        if (null!=mDialog&&mDialog.isShowing()){
            // The dismiss is the only action on failure for both request codes. A failed detail
            // request therefore leaves the pager without pages, and a failed cancel leaves the
            // confirm dialog open.
            mDialog.dismiss();
        }
    }

    /**
     * 获取数据成功，数据在result中
     *
     * @param result      请求成功返回的数据
     * @param requestCode 请求码
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Results are told apart by request code. Any other code is ignored.
        if (requestCode.equals(RequestCode.ORDER_DETAIL_DATA)) {
            parseDetails(result);
        }else if (requestCode.equals(RequestCode.ORDER_CANCLE)){
            dialog_rl.setVisibility(View.GONE);
            gray_view.setVisibility(View.GONE);
            //关闭进度条
            if (null!=mDialog&&mDialog.isShowing()){
                mDialog.dismiss();
            }
            Toast.makeText(this,"订单已取消",Toast.LENGTH_SHORT).show();
            // Asks the state page to reload the order so it shows the cancelled state. This relies
            // on initFragment having run, because orderStateFragment is null until then.
            orderStateFragment.getOrderDetails();
            order_cancel_text.setVisibility(View.GONE);
            is_cancle = true;
        }

    }

    /**
     * 字体以及底部条的变化
     *
     * @param position 当前页的下标
     */
    private void fragmentState(int position) {
        // Page 0 shows the cancel entry only when bean.status is "0" and is_cancle is false. For
        // example, a status "0" order opened on the waiting page and switched to the state tab
        // shows the entry, and after a confirmed cancel is_cancle keeps it hidden. Pages 1 and 2
        // always hide it.
        if (position==0){
            // The selected tab gets the orange text color and its underline, and the other two get
            // gray text and no underline.
            order_state_text.setTextColor(Color.parseColor("#FF8903"));
            wait_accept_text.setTextColor(Color.parseColor("#666666"));
            order_detail_text.setTextColor(Color.parseColor("#666666"));
            order_state_view.setVisibility(View.VISIBLE);
            wait_accept_view.setVisibility(View.GONE);
            order_detail_view.setVisibility(View.GONE);
            if (bean.status.equals("0")){
                if (!is_cancle){
                    order_cancel_text.setVisibility(View.VISIBLE);
                }else {
                    order_cancel_text.setVisibility(View.GONE);
                }
            }else {
                order_cancel_text.setVisibility(View.GONE);

            }

        }else if (position==1){
            order_state_text.setTextColor(Color.parseColor("#666666"));
            wait_accept_text.setTextColor(Color.parseColor("#FF8903"));
            order_detail_text.setTextColor(Color.parseColor("#666666"));
            order_state_view.setVisibility(View.GONE);
            wait_accept_view.setVisibility(View.VISIBLE);
            order_detail_view.setVisibility(View.GONE);
            order_cancel_text.setVisibility(View.GONE);

        }else if (position==2){
            order_state_text.setTextColor(Color.parseColor("#666666"));
            wait_accept_text.setTextColor(Color.parseColor("#666666"));
            order_detail_text.setTextColor(Color.parseColor("#FF8903"));
            order_state_view.setVisibility(View.GONE);
            wait_accept_view.setVisibility(View.GONE);
            order_detail_view.setVisibility(View.VISIBLE);
            order_cancel_text.setVisibility(View.GONE);

        }
    }
    /**
     * Returns null before the detail reply has been parsed, and the fragments that call it get the
     * same object that goneCancle changes.
     */
    public OrderDetailsBean getBean() {
        return bean;
    }
    /**
     * Hides the cancel entry and rewrites bean.status. Any status other than "0" keeps the entry
     * hidden on later visits to page 0. A null bean here throws NullPointerException.
     */
    public void goneCancle (String status){
        order_cancel_text.setVisibility(View.GONE);
        bean.status = status;
    }
}
