/*
 * Shows the user's locked balance and the state of a request to unlock it, and lets the user
 * submit that request. initData loads the lock data, and handleResult sends each reply to a parser
 * chosen by its request code. The apply button shows only for status "3"; the other known statuses
 * show an icon-and-text review state instead. getLockData passes mContext, which is set only in
 * setLayoutResouceId, as the request context.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.ApplyUnlockHttp;
import com.prirolix.sousoustore.http.params.GetBalanceLockHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class UnlockBalanceActivity extends BaseNewSuperActivity{
    private ImageView back_img;
    private TextView title_tv, tv_money_unlock, tv_apply_unlock, tv_verify_status, tv_failure_reason;
    private ImageView  iv_verify_status;
    private LinearLayout ll_verify_status;
    private Context mContext;
    private GetBalanceLockHttp mGetBalanceLockHttp;

    @Override
    protected int setLayoutResouceId() {
        // The only place mContext is assigned; getLockData reads it for its request.
        mContext = this;


        return R.layout.activity_unlock_balance;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) findViewById(R.id.back_img);
        title_tv = (TextView) findViewById(R.id.title_tv);
        tv_money_unlock = (TextView) findViewById(R.id.tv_money_unlock);
        tv_apply_unlock = (TextView) findViewById(R.id.tv_apply_unlock);
        ll_verify_status = (LinearLayout) findViewById(R.id.ll_verify_status);
        iv_verify_status = (ImageView) findViewById(R.id.iv_verify_status);
        tv_verify_status = (TextView) findViewById(R.id.tv_verify_status);
        tv_failure_reason = (TextView) findViewById(R.id.tv_failure_reason);
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_apply_unlock.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        title_tv.setText("锁定金额");
        getLockData();
    }

    @Override
    public void handleFailure(String error_msg, RequestCode requestCode) {
        // Failures of the unlock request are matched but leave the screen unchanged, and failures
        // of the lock-data request are not matched at all.
        if (requestCode.equals(RequestCode.apply_unlock)) {

        }
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.balance_lock_data)) {
            parseLockData(response);
        } else if (requestCode.equals(RequestCode.apply_unlock)) {
            parseApplyUnlock(response);
        }

    }

    /**
     * Ignores the response body: any result for the unlock request puts the screen into the
     * in-review state, the same view as status "0" in parseLockData.
     */
    private void parseApplyUnlock(String response) {
        tv_apply_unlock.setVisibility(View.GONE);
        ll_verify_status.setVisibility(View.VISIBLE);
        iv_verify_status.setImageResource(R.drawable.inthe_reviceing);
        tv_verify_status.setText("审核中");
    }

    /**
     * Reads status, account_price_old and remark from the "data" object. Status "3" shows the
     * apply button; "2" shows the failure icon, orange text and remark as the reason; "1" shows
     * success; and "0" shows in review. Any other status, including an empty string for a missing
     * key, changes only the amount text.
     */
    private void parseLockData(String response) {
        try {
            JSONObject dataObject = new JSONObject(response).optJSONObject("data");

            String status = dataObject.optString("status");
            String account_price_old = dataObject.optString("account_price_old");
            String remark = dataObject.optString("remark");

            // The amount is shown exactly as the server's string, without formatting.
            tv_money_unlock.setText(account_price_old);

            if ("3".equals(status)) {
                tv_apply_unlock.setVisibility(View.VISIBLE);
                ll_verify_status.setVisibility(View.GONE);
            } else if ("2".equals(status)) {// 审核未通过
                tv_apply_unlock.setVisibility(View.GONE);
                ll_verify_status.setVisibility(View.VISIBLE);
                iv_verify_status.setImageResource(R.drawable.approve_failure);
                tv_verify_status.setTextColor(getResources().getColor(R.color.title_orange));
                tv_verify_status.setText("审核未通过");
                tv_failure_reason.setText(remark);
            } else if ("1".equals(status)) {
                tv_apply_unlock.setVisibility(View.GONE);
                ll_verify_status.setVisibility(View.VISIBLE);
                iv_verify_status.setImageResource(R.drawable.inthe_revice_success);
                tv_verify_status.setTextColor(getResources().getColor(R.color.title_orange));
                tv_verify_status.setText("审核成功");
            } else if ("0".equals(status)) {
                tv_apply_unlock.setVisibility(View.GONE);
                ll_verify_status.setVisibility(View.VISIBLE);
                iv_verify_status.setImageResource(R.drawable.inthe_reviceing);
                tv_verify_status.setText("审核中");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_apply_unlock:
                // The reply is handled by parseApplyUnlock when it arrives under
                // RequestCode.apply_unlock.
                ApplyUnlockHttp.applyUnlockBalance(infoEntity, this, context);
                break;
            default:
        }
    }

    public void getLockData() {
        // The response is sent to parseLockData through the balance_lock_data request code.
        mGetBalanceLockHttp = new GetBalanceLockHttp("https://www.shop.example/Frontserver/Fansclick/getlock", this, RequestCode.balance_lock_data, mContext);
        mGetBalanceLockHttp.post();
    }
}
