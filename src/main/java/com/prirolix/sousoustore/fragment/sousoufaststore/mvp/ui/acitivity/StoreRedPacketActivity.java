/*
 * Shows a store's coupons on one screen. Coupons passed in the intent are flattened into a single
 * claimable list, which gets an optional header, and already-claimed coupons appear as footers of
 * the same list. onCreate binds views, then builds the lists from the intent, then sizes and fills
 * the list views, then attaches listeners; each step reads fields set by the step before it.
 * Tapping a coupon's button posts a claim request if the user is logged in, and a claim response
 * marks the remembered position as received. Tapping the background or pressing back closes the
 * screen with result code 1.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CanReceiveRedPacketModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.AlreadyReceivedRedPacketAdpter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.CanReceiveRedPacketAdapter;
import com.prirolix.sousoustore.http.params.RedPacketHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FixItemListView;
import com.prirolix.sousoustore.view.MyListView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class StoreRedPacketActivity extends Activity implements IResult {

    @BindView(R.id.storeCanReceiveRedPacketMyListView)
    FixItemListView storeCanReceiveRedPacketMyListView;
    @BindView(R.id.storeRedPacketBgRl)
    RelativeLayout storeRedPacketBgRl;
    @BindView(R.id.storeRedPacketLl)
    LinearLayout storeRedPacketLl;
    /**
     * Kept so onDestroy can release the ButterKnife bindings made in onCreate.
     */
    Unbinder unbinder;
    private CanReceiveRedPacketAdapter canReceiveRedPacketAdapter;
    private View headerView;
    /**
     * footerView1 holds the title of the received section, and footerView holds the nested list of
     * received coupons; both stay null when nothing has been received.
     */
    private View footerView,footerView1;
    private InfoEntity infoEntity;
    /**
     * Coupon info read from the intent; it is the source of both the claimable list and the
     * received list.
     */
    private FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean data;
    /**
     * firstList holds market coupons (flag true) and secondList holds ordinary coupons (flag
     * false); allList joins them in that order, and button positions from the adapter index into
     * allList.
     */
    private List<CanReceiveRedPacketModel> firstList,secondList,allList;
    private AlreadyReceivedRedPacketAdpter alreadyReceivedRedPacketAdpter;
    /**
     * These four views are found inside the inflated header and footers, so each stays null when
     * its header or footer was never added.
     */
    MyListView storeAlreadyReceivedRedPacketMyListView;
    RelativeLayout storeAlreadyReceivedRedPacketFooterRl;
    TextView storeCanReceiveRedPacketTv;
    TextView storeAlreadyReceivedRedPacketTv;
    /**
     * Stays -1 until a button is tapped; handleResult reads it to know which coupon the response
     * belongs to.
     */
    private int selectPosition = -1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_red_packet_activity);
        // Binding must come before initData, which uses the bound list view and layout.
        unbinder = ButterKnife.bind(this);
        getIntentData();
        initData();
        initListener();
    }

    private void getIntentData() {
        infoEntity = InfoEntity.getInfoEntity(this);
        // The caller must supply this under "mData"; the loops below dereference it without a null
        // check.
        data = (FastStoreHomeDetailsInfoModel.DataBean.StoreCouponInfoBean) getIntent().getSerializableExtra("mData");
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        allList = new ArrayList<>();
        // Market coupons copy id, expiry, received state, store id (turned into a string by
        // appending ""), store name and total amount.
        for (int i = 0; i <data.getReceivable_list().getMarket_coupon_list().size(); i++) {
            CanReceiveRedPacketModel model = new CanReceiveRedPacketModel();
            model.setCoupon_id(data.getReceivable_list().getMarket_coupon_list().get(i).getCoupon_id());
            model.setInvalid_time(data.getReceivable_list().getMarket_coupon_list().get(i).getInvalid_time());
            model.setIs_receive(data.getReceivable_list().getMarket_coupon_list().get(i).isIs_receive());
            model.setFlag(true);
            model.setStore_id(data.getReceivable_list().getMarket_coupon_list().get(i).getStore_id() + "");
            model.setStore_name(data.getReceivable_list().getMarket_coupon_list().get(i).getStore_name());
            model.setTotal_amount(data.getReceivable_list().getMarket_coupon_list().get(i).getTotal_amount());
            firstList.add(model);
        }
        // Ordinary coupons also carry discount, minimum spend, receive type and use status, none
        // of which market coupons set.
        for (int i = 0; i < data.getReceivable_list().getOrdinary_coupon_list().size(); i++) {
            CanReceiveRedPacketModel model = new CanReceiveRedPacketModel();
            model.setCoupon_id(data.getReceivable_list().getOrdinary_coupon_list().get(i).getCoupon_id());
            model.setDiscount_money(data.getReceivable_list().getOrdinary_coupon_list().get(i).getDiscount_money());
            model.setInvalid_time(data.getReceivable_list().getOrdinary_coupon_list().get(i).getInvalid_time());
            model.setReceive_type(data.getReceivable_list().getOrdinary_coupon_list().get(i).getReceive_type());
            model.setIs_receive(data.getReceivable_list().getOrdinary_coupon_list().get(i).isIs_receive());
            model.setSatisfy_money(data.getReceivable_list().getOrdinary_coupon_list().get(i).getSatisfy_money());
            model.setFlag(false);
            model.setStore_id(data.getReceivable_list().getOrdinary_coupon_list().get(i).getStore_id() + "");
            model.setStore_name(data.getReceivable_list().getOrdinary_coupon_list().get(i).getStore_name());
            model.setUse_status(data.getReceivable_list().getOrdinary_coupon_list().get(i).getUse_status());
            secondList.add(model);
        }
        // Market coupons come first, so position 0 is the first market coupon whenever there is at
        // least one.
        allList.addAll(firstList);
        allList.addAll(secondList);
    }

    private void initData() {
        canReceiveRedPacketAdapter = new CanReceiveRedPacketAdapter(this);
        storeCanReceiveRedPacketMyListView.setAdapter(canReceiveRedPacketAdapter);
        canReceiveRedPacketAdapter.setList(allList);
        // The header is added only when there is something to claim.
        if (allList.size() > 0) {
            // The count depends on both lists: with no received coupons it is 4; with received
            // coupons, 5 claimable gives 4 and 2 claimable gives 3.
            if (data.getReceived_list().size() == 0) {
                storeCanReceiveRedPacketMyListView.setFixItemCount(4);
            }else {
                if (allList.size() >= 4) {
                    storeCanReceiveRedPacketMyListView.setFixItemCount(4);
                }else {
                    storeCanReceiveRedPacketMyListView.setFixItemCount(3);
                }
            }
            headerView = LayoutInflater.from(this).inflate(R.layout.store_red_packet_header, null);
            storeCanReceiveRedPacketMyListView.addHeaderView(headerView);
            storeCanReceiveRedPacketTv = (TextView) headerView.findViewById(R.id.storeCanReceiveRedPacketTv);
        }
        // Received coupons are shown in a separate list placed inside a footer of the claimable
        // list.
        if (data.getReceived_list().size() > 0) {
                footerView1 = LayoutInflater.from(this).inflate(R.layout.store_red_packet_footer1, null);
                storeCanReceiveRedPacketMyListView.addFooterView(footerView1);
                footerView = LayoutInflater.from(this).inflate(R.layout.store_red_packet_footer, null);
                storeCanReceiveRedPacketMyListView.addFooterView(footerView);
                storeAlreadyReceivedRedPacketTv = (TextView) footerView1.findViewById(R.id.storeAlreadyReceivedRedPacketTv);
                storeAlreadyReceivedRedPacketMyListView = (MyListView) footerView.findViewById(R.id.storeAlreadyReceivedRedPacketMyListView);
                storeAlreadyReceivedRedPacketFooterRl = (RelativeLayout) footerView.findViewById(R.id.storeAlreadyReceivedRedPacketFooterRl);
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) storeAlreadyReceivedRedPacketFooterRl.getLayoutParams();
                // Each received coupon gets 90dp, so 3 received coupons give a 270dp footer,
                // converted to pixels.
                lp2.height = data.getReceived_list().size() * DensityUtil.dip2px(this, 90);
                storeAlreadyReceivedRedPacketFooterRl.setLayoutParams(lp2);
                alreadyReceivedRedPacketAdpter = new AlreadyReceivedRedPacketAdpter(this);
                storeAlreadyReceivedRedPacketMyListView.setAdapter(alreadyReceivedRedPacketAdpter);
                alreadyReceivedRedPacketAdpter.setList(data.getReceived_list());

        }
        // Once claimable and received coupons total 4 or more (for example 2 + 2), the panel is
        // fixed at 390dp; below that it keeps its layout height.
        if (data.getReceived_list().size() + allList.size() >= 4) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) storeRedPacketLl.getLayoutParams();
            lp.height = DensityUtil.dip2px(this, 390);
            storeRedPacketLl.setLayoutParams(lp);
        }
    }
    private void initListener() {
        canReceiveRedPacketAdapter.setOnBtnCLickListener(new CanReceiveRedPacketAdapter.OnBtnCLickListener() {
            @Override
            public void onBtnCLickListener(int position) {
                // Logged-out users are sent to login and no position is remembered, so a later
                // response cannot be tied to this tap.
                if (infoEntity.getIsLogin()) {
                    selectPosition = position;
                    getRedPacket(selectPosition);
                }else {
                    startActivity(new Intent(StoreRedPacketActivity.this, LoginActivity.class));
                }
            }
        });
        storeRedPacketBgRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns result code 1 to the starting activity when the background is tapped.
                setResult(1);
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also returns code 1 and finishes before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the three bound view fields.
        unbinder.unbind();
    }

    /**
     * Posts the coupon id and store id of the tapped item; the response comes back through
     * handleResult with USERCENTER_RECEIVE_COUPON.
     */
    private void getRedPacket(int position) {
        RedPacketHttp http = new RedPacketHttp("https://shop.example/Soustore/UserCenter/receive_coupon",
                this,RequestCode.USERCENTER_RECEIVE_COUPON,this);
        http.setCoupon_id(allList.get(position).getCoupon_id());
        http.setStore_id(allList.get(position).getStore_id());
        http.post();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Only claim responses are handled, and the result string is never inspected. Any such
        // response updates the adapter's selection and marks the model as received.
        if (RequestCode.USERCENTER_RECEIVE_COUPON.equals(code)) {
            canReceiveRedPacketAdapter.setSelectPosition(selectPosition);
            allList.get(selectPosition).setIs_receive(true);
        }
    }

    /**
     * Failures leave the list and selectPosition unchanged.
     */
    @Override
    public void handleFailure(String msg, RequestCode code) {

    }
}
