/*
 * Shows one order that is in service, on a screen built in code. onCreate picks the order id and
 * builds a scrolling column: a title, a hint line, an area for rows, a call button and a refresh
 * button. loadOrder runs from onResume and from the refresh button. It posts the id through
 * GetOrderInfoHttp with this activity as the IResult. handleResult adds one row for each FIELDS
 * entry whose value is not empty, and shows the call button once a phone is found. mHint carries
 * every status message, and mPhone is shared between handleResult and the call button.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.http.params.GetOrderInfoHttp;

import org.json.JSONObject;

/**
 * 服务中的订单：显示订单状态、服务人员、地址和费用，可联系服务人员、刷新状态。
 * 订单号取 Intent 的 "o_orderid" / "order_id"，都没有时用 InfoEntity 里保存的当前订单号。
 */
public class InServiceActivity extends Activity implements IResult {

    /**
     * Each pair is a key in the reply's data object and the label shown before its value; rows
     * appear in this array's order.
     */
    private static final String[][] FIELDS = {
            {"status_desc", "订单状态"},
            {"order_sn", "订单编号"},
            {"item", "服务项目"},
            {"driver_name", "服务人员"},
            {"company_name", "所属商家"},
            {"address", "服务地址"},
            {"ctime", "下单时间"},
            {"must_price", "订单金额"},
            {"remark", "备注"},
    };

    /**
     * Set once in onCreate; loadOrder reads it on every call and shows the no-order hint when it
     * is empty.
     */
    private String mOrderId;
    /**
     * Filled by handleResult and read by the call button's click handler.
     */
    private String mPhone;
    private LinearLayout mContent;
    private TextView mHint;
    private Button mCallBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lookup order is o_orderid, then order_id, then the id saved in InfoEntity; each later
        // step runs only when the earlier result is null or empty.
        mOrderId = getIntent().getStringExtra("o_orderid");
        if (TextUtils.isEmpty(mOrderId)) {
            mOrderId = getIntent().getStringExtra("order_id");
        }
        if (TextUtils.isEmpty(mOrderId)) {
            mOrderId = InfoEntity.getInfoEntity(this).getOrderID();
        }
        int padding = dp(16);
        ScrollView scroll = new ScrollView(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        // The ScrollView holds root as its single child, so a long list of rows scrolls.
        scroll.addView(root);

        TextView title = new TextView(this);
        title.setText("服务中");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setTextColor(Color.parseColor("#333333"));
        root.addView(title);

        mHint = new TextView(this);
        mHint.setTextColor(Color.parseColor("#999999"));
        mHint.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(mHint);

        mContent = new LinearLayout(this);
        mContent.setOrientation(LinearLayout.VERTICAL);
        root.addView(mContent);

        mCallBtn = new Button(this);
        mCallBtn.setText("联系服务人员");
        // Hidden until a reply supplies a phone, so the button only appears with a non-empty
        // number to dial.
        mCallBtn.setVisibility(View.GONE);
        mCallBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone)));
            }
        });
        root.addView(mCallBtn);

        Button refresh = new Button(this);
        refresh.setText("刷新订单状态");
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrder();
            }
        });
        root.addView(refresh);
        setContentView(scroll);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate reloads the order every time the screen returns to
        // the front, including the first time.
        loadOrder();
    }

    private int dp(int v) {
        // Converts dp to pixels with the screen's density: 16 dp at density 3.0 gives 48.0, cast
        // to 48.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void loadOrder() {
        if (TextUtils.isEmpty(mOrderId)) {
            mHint.setText("没有进行中的订单");
            return;
        }
        // The loading text stays until handleResult or handleFailure replaces it.
        mHint.setText("正在加载…");
        GetOrderInfoHttp http = new GetOrderInfoHttp("https://www.shop-backend.example/Frontserver/Order/get_order_info",
                this, RequestCode.GET_ORDER_INFO, this);
        http.setOrder_id(mOrderId);
        http.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies for other request codes are ignored and leave the screen as it was.
        if (!RequestCode.GET_ORDER_INFO.equals(requestCode)) return;
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.optJSONObject("data");
            // A reply without a data object shows its error text, or a fixed failure text when
            // error is absent, and keeps the rows from the last load.
            if (data == null) {
                mHint.setText(json.optString("error", "订单信息获取失败"));
                return;
            }
            mHint.setText("");
            // Old rows are removed first, so a refresh replaces them instead of adding to them.
            mContent.removeAllViews();
            for (String[] field : FIELDS) {
                // optString returns an empty string for a missing key, so missing fields are
                // skipped the same way as empty ones.
                String value = data.optString(field[0]);
                if (TextUtils.isEmpty(value)) continue;
                TextView row = new TextView(this);
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                row.setTextColor(Color.parseColor("#333333"));
                row.setPadding(0, dp(6), 0, dp(6));
                row.setText(field[1] + "：" + value);
                mContent.addView(row);
            }
            // link_tel is used only when mobile is empty. If both are empty the button is hidden
            // again.
            mPhone = data.optString("mobile");
            if (TextUtils.isEmpty(mPhone)) {
                mPhone = data.optString("link_tel");
            }
            mCallBtn.setVisibility(TextUtils.isEmpty(mPhone) ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            mHint.setText("订单信息获取失败");
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        // The error text passed in is not shown; rows from an earlier load stay on screen.
        mHint.setText("网络异常，请稍后重试");
    }
}
