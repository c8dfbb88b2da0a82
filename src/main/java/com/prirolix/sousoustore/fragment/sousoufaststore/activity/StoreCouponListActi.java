/*
 * Lets the user pick a store coupon for an order, or none. It reads store_id, total_fee and
 * coupon_money from the intent and posts a coupon list request with the total converted to cents.
 * It fills the list from the reply with available coupons first and unavailable ones after. A
 * header row stands for no coupon: tapping it returns result code 102 with no data. Tapping a
 * usable coupon returns 102 with its id and money, while rows with an unavailable reason ignore
 * taps.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StoreCouponListAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CouponInfoModel;
import com.prirolix.sousoustore.http.params.GetcouponListHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description：快速选择商家优惠券列表
 */

public class StoreCouponListActi extends BaseNewSuperActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.back_ll)
    LinearLayout backLinear;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.noDataLinear)
    LinearLayout noDataLinear;

    private String store_id = "";// 商家ID
    private String coupon_money = "";// 已使用的优惠券金额
    private String total_fee = "";// 总金额

    private StoreCouponListAdapter adapter;

    /**
     * Holds the coupons in adapter order; ListView positions are one higher because of the header
     * row.
     */
    private List<CouponInfoModel> list;

    private GetcouponListHttp mGetcouponListHttp;

    /**
     * Header row that stands for no coupon; its checkBox starts checked when no coupon money was
     * passed in.
     */
    View headView;
    ImageView checkBox;

    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent != null) {
            store_id = intent.getStringExtra("store_id");
            total_fee = intent.getStringExtra("total_fee");
            coupon_money = intent.getStringExtra("coupon_money");
        }
        return R.layout.store_coupon_list_acti;
    }


    @Override
    protected void initView() {
        // Inflated with listView as the parent only for layout params. It is added as a header
        // later, in handleResult, and only when either coupon array has items.
        headView = getLayoutInflater().inflate(R.layout.store_coupon_uncheck_item_view, listView, false);
        checkBox = (ImageView) headView.findViewById(R.id.checkBox);
        if (TextUtils.isEmpty(coupon_money)) {
            checkBox.setImageResource(R.drawable.check_redpacket_icon);
        } else {
            checkBox.setImageResource(R.drawable.uncheck_redpacket_icon);
        }

        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls adapter.notifyAdapter and checks the header, then returns 102 with a null
                // intent so the caller receives no coupon data.
                adapter.notifyAdapter();
                checkBox.setImageResource(R.drawable.check_redpacket_icon);
                setResult(102, null);
                finish();
            }
        });

    }


    @Override
    protected void initData() {
        titleTv.setText("选择红包");
        // The adapter is created before the request so it can be filled when the reply arrives; it
        // is attached to the list only after parsing.
        adapter = new StoreCouponListAdapter(context);
        requestCouponList();
    }

    private void requestCouponList() {
        // The dialog is shown after post and closed in handleResult or handleFailure.
        mGetcouponListHttp = new GetcouponListHttp("https://api.shop.example/Soustore/Userorder/get_user_coupon_list", this, RequestCode.GET_COUPON_LIST_CODE, context);
        mGetcouponListHttp.setStore_id(store_id);
        // total_fee must be a decimal string. "12.5" is sent as 12.5 * 100 = "1250.0", including
        // a ".0" kept for whole cent amounts.
        BigDecimal cents = BigDecimal.valueOf(Double.parseDouble(total_fee)).movePointRight(2).stripTrailingZeros();
        // total_fee must be a parseable number, since Double.parseDouble throws on null or an
        // empty string. stripTrailingZeros can leave a negative scale (1250 becomes 1.25E+3, scale
        // -1), and raising the scale to 1 gives plain digits ending in ".0". Fractional cents keep
        // their scale: "0.125" gives "12.5".
        if (cents.scale() < 1) {
            cents = cents.setScale(1);
        }
        mGetcouponListHttp.setTotal_fee(cents.toPlainString());
        mGetcouponListHttp.post();
        mDialog.show();
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {

            case R.id.back_ll:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleFailure(String request, RequestCode requestCode) {
        // Only the dialog is closed; the list stays empty and has no adapter.
        mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.dismiss();
        try {
            JSONObject dataJSONObject = new JSONObject(result);
            int rt = dataJSONObject.optInt("rt");
            JSONObject dataJson = dataJSONObject.optJSONObject("data");
            // Any rt other than 1 leaves the list without an adapter and the empty-state view as
            // the layout sets it.
            if (rt == 1) {
                list = new ArrayList();
                JSONArray available_list = dataJson.optJSONArray("available_list");
                JSONArray unavailable_list = dataJson.optJSONArray("unavailable_list");
                // The header and list are shown when either array has items; otherwise the no-data
                // view replaces the list.
                if (available_list.length() > 0 || unavailable_list.length() > 0) {
                    // The header is added before the adapter is attached below.
                    listView.addHeaderView(headView);
                    listView.setVisibility(View.VISIBLE);
                    noDataLinear.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    noDataLinear.setVisibility(View.VISIBLE);
                }

                if (available_list.length() > 0) {
                    boolean isCheckBox = false;
                    for (int i = 0; i < available_list.length(); i++) {
                        JSONObject jsonObject = available_list.optJSONObject(i);
                        String coupon_id = jsonObject.optString("coupon_id");
                        String discount_money = jsonObject.optString("discount_money");
                        // When coupon_money is given, each available coupon whose discount_money
                        // text equals it exactly is marked checked, so "5" and "5.00" differ. When
                        // it is empty, all coupons stay unchecked.
                        if (!TextUtils.isEmpty(coupon_money)) {
                            isCheckBox = coupon_money.equals(discount_money);
                        }
                        String receive_time = jsonObject.optString("receive_time");
                        String invalid_time = jsonObject.optString("invalid_time");
                        String satisfy_money = jsonObject.optString("satisfy_money");
                        String store_idStr = jsonObject.optString("store_id");
                        String user_id = jsonObject.optString("user_id");
                        String store_name = jsonObject.optString("store_name");
                        JSONArray stringJSONArray = jsonObject.optJSONArray("unavailable_reason");
                        String unavailable_reason = "";
                        // Reasons are joined with no separator, so ["a","b"] gives "ab". An empty
                        // array gives "", which onItemClick treats as usable.
                        if (stringJSONArray.length() > 0) {
                            for (int j = 0; j < stringJSONArray.length(); j++) {
                                unavailable_reason = unavailable_reason + stringJSONArray.optString(j);
                            }
                        }

                        CouponInfoModel model = new CouponInfoModel(coupon_id, discount_money, receive_time,
                                invalid_time, satisfy_money, unavailable_reason, store_idStr, user_id, store_name, "1", isCheckBox);
                        list.add(model);
                    }
                }

                if (unavailable_list.length() > 0) {
                    for (int i = 0; i < unavailable_list.length(); i++) {
                        JSONObject jsonObject = unavailable_list.optJSONObject(i);
                        String coupon_id = jsonObject.optString("coupon_id");
                        String discount_money = jsonObject.optString("discount_money");
                        String receive_time = jsonObject.optString("receive_time");
                        String invalid_time = jsonObject.optString("invalid_time");
                        String satisfy_money = jsonObject.optString("satisfy_money");
                        String store_idStr = jsonObject.optString("store_id");
                        String user_id = jsonObject.optString("user_id");
                        String store_name = jsonObject.optString("store_name");
                        JSONArray stringJSONArray = jsonObject.optJSONArray("unavailable_reason");
                        String unavailable_reason = "";
                        if (stringJSONArray.length() > 0) {
                            for (int j = 0; j < stringJSONArray.length(); j++) {
                                unavailable_reason = unavailable_reason + stringJSONArray.optString(j);
                            }
                        }

                        String available = "1";// 不可用列表的第一项标记为 2
                        if (i == 0) {
                            available = "2";
                        }
                        // Unavailable coupons are never marked checked.
                        CouponInfoModel model = new CouponInfoModel(coupon_id, discount_money, receive_time,
                                invalid_time, satisfy_money, unavailable_reason, store_idStr, user_id, store_name, available, false);
                        list.add(model);
                    }
                }

                // The adapter gets the same list object that onItemClick indexes.
                adapter.setList(list);
                listView.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracts 1 for the header row at position 0.
        CouponInfoModel model = list.get(position - 1);
        Intent intent = new Intent();
        // Only coupons with an empty unavailable reason are accepted. For these, the header is
        // unchecked, the adapter row is refreshed, and 102 is returned with coupon_id and
        // coupon_money. Other rows leave the screen open.
        if (TextUtils.isEmpty(model.getUnavailable_reason())) {
            checkBox.setImageResource(R.drawable.uncheck_redpacket_icon);
            adapter.refreshItemData(position - 1);
            intent.putExtra("coupon_id", model.getCoupon_id());
            intent.putExtra("coupon_money", model.getDiscount_money());
            setResult(102, intent);
            finish();
        }
    }
}
