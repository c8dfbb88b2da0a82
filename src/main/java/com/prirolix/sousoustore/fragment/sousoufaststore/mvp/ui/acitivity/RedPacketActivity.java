/*
 * Shows the user's coupons on a screen titled "红包", in an XListView with paging turned off.
 * RedPacketActivity_ViewBinding fills the @BindView fields from the layout. initData sets the
 * title and attaches the adapter. onResume posts the coupon-list request on every resume, and
 * handleResult accepts only replies tagged GET_COUPON_LIST_CODE. When rt is 1, the reply either
 * fills the adapter and shows RedPacketLl or shows the no-data layout instead. Failures get no
 * handling.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CouponInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.RedPacketAdapter;
import com.prirolix.sousoustore.http.params.GetcouponListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketActivity extends BaseNewSuperActivity {

    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.RedPacketXListView)
    XListView RedPacketXListView;
    @BindView(R.id.RedPacketNoDataLl)
    LinearLayout RedPacketNoDataLl;
    @BindView(R.id.RedPacketLl)
    LinearLayout RedPacketLl;
    private GetcouponListHttp mGetcouponListHttp;
    /**
     * A new list is built for each successful non-empty reply.
     */
    private List<CouponInfoModel> list;
    private RedPacketAdapter adapter;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.red_packet_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        titleTv.setText("红包");
        adapter=new RedPacketAdapter(context);
        RedPacketXListView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because the request is made in onResume, the list loads again each time the screen
        // returns to the foreground, for example after coming back from another activity.
        requestCouponList();
    }

    private void requestCouponList() {
        // Each call creates a new request object tagged with GET_COUPON_LIST_CODE, which is how
        // handleResult recognises the reply.
        mGetcouponListHttp = new GetcouponListHttp("https://api.example/Store/UserCenter/get_coupon_list", this, RequestCode.GET_COUPON_LIST_CODE, context);
        mGetcouponListHttp.post();
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        // Both pull gestures are off, so the list reloads only through onResume.
        RedPacketXListView.setPullRefreshEnable(false);
        RedPacketXListView.setPullLoadEnable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void handleResult(String str, RequestCode mRequestCode) {
        if (mRequestCode == RequestCode.GET_COUPON_LIST_CODE) {
            try {
                JSONObject jsonObject = new JSONObject(str);
                // optInt gives 0 when "rt" is missing. Only 1 counts as success, and any other
                // value leaves the views as they were.
                int rt = jsonObject.optInt("rt");
                if (rt == 1) {
                    JSONArray data = jsonObject.optJSONArray("data");
                    if (data.length() > 0) {
                        // A new list is built here, so repeated resumes replace the shown coupons
                        // instead of adding to them.
                        list = new ArrayList<>();
                        RedPacketLl.setVisibility(View.VISIBLE);
                        RedPacketNoDataLl.setVisibility(View.GONE);
                        for (int i = 0; i < data.length(); i++) {
                            // Each field is read with optString, so a missing key does not throw.
                            // Every value reaches the model as a string.
                            JSONObject object = data.optJSONObject(i);
                            String coupon_id = object.optString("coupon_id");
                            String discount_money = object.optString("discount_money");
                            String invalid_time = object.optString("invalid_time");
                            String receive_time = object.optString("receive_time");
                            String satisfy_money = object.optString("satisfy_money");
                            String status = object.optString("status");
                            String store_id = object.optString("store_id");
                            String user_id = object.optString("user_id");
                            String store_name = object.optString("store_name");
                            // The arguments must follow the order of CouponInfoModel's constructor
                            // parameters, because all nine are strings and a swap would not be
                            // caught at compile time.
                            CouponInfoModel couponInfoModel = new CouponInfoModel(coupon_id, discount_money, invalid_time, receive_time, satisfy_money, status, store_id, user_id, store_name);
                            list.add(couponInfoModel);

                        }
                        adapter.setList(list);
                    }else{
                        RedPacketNoDataLl.setVisibility(View.VISIBLE);
                        RedPacketLl.setVisibility(View.GONE);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleFailure(String str, RequestCode mRequestCode) {

    }

}
