/*
 * Shows a cost breakdown, with a total plus mileage, duration, night and long-distance rows.
 * setLayoutResouceId reads intent_type, and for any value other than "0" it also reads the
 * coordinates and type_id. initData then sends either an order cost request built from infoEntity
 * ("0") or a price request built from those coordinates. Both requests use
 * RequestCode.GET_COST_INFO, so handleResult parses either reply with ParserPayDetailsResult.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.CostDetailsHttp;
import com.prirolix.sousoustore.http.params.FeeDetailsHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDetailsActivity extends BaseNewSuperActivity {
    private ImageView back_img;
    private TextView center_tv, money_count, mileage_tv, mileage_money_tv,
            longtime_tv, longtime_money_tv, night_tv, night_money_tv, long_istance_tv, long_istance_money_tv;
    private LinearLayout count_rule_ll;


    private  String type_id;
    private   String end_longitude,end_latitude,start_longitude,start_latitude;
    /**
     * Overwritten from the "intent_type" extra in setLayoutResouceId; "0" selects the
     * existing-order path.
     */
    private String intent_type="";


    @Override
    protected int setLayoutResouceId() {
        Intent intent=getIntent();
        intent_type=intent.getStringExtra("intent_type");
        // Only the price-request path needs the trip coordinates and type_id.
        if (!intent_type.equals("0")){
             start_latitude=intent.getStringExtra("start_latitude");
             start_longitude=intent.getStringExtra("start_longitude");
             type_id=intent.getStringExtra("type_id");
             end_latitude=intent.getStringExtra("end_latitude");
             end_longitude=intent.getStringExtra("end_longitude");
        }
        return R.layout.activity_pay_details;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        center_tv = (TextView) $(R.id.title_tv);
        money_count = (TextView) $(R.id.money_count);
        mileage_tv = (TextView) $(R.id.mileage_tv);
        mileage_money_tv = (TextView) $(R.id.mileage_money_tv);
        longtime_tv = (TextView) $(R.id.longtime_tv);
        longtime_money_tv = (TextView) $(R.id.longtime_money_tv);
        night_tv = (TextView) $(R.id.night_tv);
        night_money_tv = (TextView) $(R.id.night_money_tv);
        long_istance_tv = (TextView) $(R.id.long_istance_tv);
        long_istance_money_tv = (TextView) $(R.id.long_istance_money_tv);
        count_rule_ll = (LinearLayout) $(R.id.count_rule_ll);
    }

    @Override
    protected void initData() {
        center_tv.setText("查看明细");
        if (intent_type.equals("0")){
            requestCostDetails();
        }else {
            requestFeeDetails();
        }
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        count_rule_ll.setOnClickListener(this);
    }
    /**
     * Posts type_id and the start and end longitude and latitude to get a price breakdown.
     */
    private void requestFeeDetails(){
        FeeDetailsHttp httpParams = new FeeDetailsHttp("https://www.api.example/Frontserver/Arrival/compute_price", this, RequestCode.GET_COST_INFO, context);
        httpParams.setType_id(type_id);
        httpParams.setStart_longitude(start_longitude);
        httpParams.setStart_latitude(start_latitude);
        httpParams.setEnd_longitude(end_longitude);
        httpParams.setEnd_latitude(end_latitude);
        httpParams.post();
    }

    /**
     * Posts the fans id and order id taken from infoEntity to get the breakdown of an existing
     * order.
     */
    private void requestCostDetails() {
        CostDetailsHttp httpParams = new CostDetailsHttp("https://www.api.example/Frontserver/Arrival/get_fee_info", this, RequestCode.GET_COST_INFO, context);
        httpParams.setFans_id(infoEntity.getFinsID());
        httpParams.setOrder_id(infoEntity.getOrderID());
        httpParams.post();
    }

    @Override
    public void handleResult(String resultMsg, RequestCode requestCode) {
        // Both request methods use this code, so either reply is parsed the same way.
        if(requestCode == RequestCode.GET_COST_INFO){
            ParserPayDetailsResult(resultMsg);
        }
    }

    private void ParserPayDetailsResult(String data) {
        try {
            JSONObject json = new JSONObject(data);
            // optString returns "" for a missing key, and "" is not "0", so a missing count still
            // shows its label with an empty number.
            JSONObject content_json = json.optJSONObject("data");
            String real_fee = content_json.optString("real_fee");
            String mileage = content_json.optString("mileage");
            String mileage_fee = content_json.optString("mileage_fee");
            String duration = content_json.optString("duration");
            String duration_fee = content_json.optString("duration_fee");
            String night_num = content_json.optString("night_num");
            String night_fee = content_json.optString("night_fee");
            String longrange_num = content_json.optString("longrange_num");
            String longrange_fee = content_json.optString("longrange_fee");
            money_count.setText(real_fee);
            // Each label and amount is blanked separately when its value is exactly "0"; for
            // example mileage "12.5" with mileage_fee "30" shows the labelled distance and "30元",
            // while a nonzero count with fee "0" shows the label but no amount.
            if (mileage.equals("0")) {
                mileage_tv.setText("");
            } else {
                mileage_tv.setText("里程（"+mileage+"公里）");
            }
            if (mileage_fee.equals("0")) {
                mileage_money_tv.setText("");
            } else {
                mileage_money_tv.setText(mileage_fee + "元");
            }
            if (duration.equals("0")) {
                longtime_tv.setText("");
            } else {
                longtime_tv.setText("时长费（"+duration+"分钟）");
            }
            if (duration_fee.equals("0")) {
                longtime_money_tv.setText("");
            } else {
                longtime_money_tv.setText(duration_fee + "元");
            }
            if (night_num.equals("0")) {
                night_tv.setText("");
            } else {
                night_tv.setText("夜间费（"+night_num+"公里）");
            }
            if (night_fee.equals("0")) {
                night_money_tv.setText("");
            } else {
                night_money_tv.setText(night_fee + "元");
            }
            if (longrange_num.equals("0")) {
                long_istance_tv.setText("");
            } else {
                long_istance_tv.setText("远途费（"+longrange_num+"公里）");
            }
            if (longrange_fee.equals("0")) {
                long_istance_money_tv.setText("");
            } else {
                long_istance_money_tv.setText(longrange_fee + "元");
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, so the views keep whatever text they had before.
            e.printStackTrace();
        }

    }

    /**
     * Failed requests change nothing on screen.
     */
    @Override
    public void handleFailure(String errorInfo, RequestCode requestCode) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here: it closes the screen.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;

            default:
                break;
        }

    }
}
