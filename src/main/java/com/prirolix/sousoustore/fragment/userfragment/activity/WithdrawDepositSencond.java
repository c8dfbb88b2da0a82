/*
 * Shows the user's withdrawal history in a list. At setup it creates an empty list and posts a
 * withdrawals-list request. handleResult parses the JSON reply; only when "rt" is "1" does it turn
 * each element of "data" into a row with a fixed type label, the time, a status text and the
 * amount with a yuan suffix. The filled list is then bound to the ListView through a new adapter.
 * The back button is the only other interaction.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.WithdrawDepositSencondEntivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.WithdrawDepositSencondAdapter;
import com.prirolix.sousoustore.http.params.withDrawalsListHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositSencond extends BaseNewSuperActivity{
    private ImageView back_img;
    private TextView title_tv;
    private TextView tv_right;
    private ListView withdrawdepositsecond_listview;
    private WithdrawDepositSencondAdapter adapter;
    private List<WithdrawDepositSencondEntivity> list;
    @Override
    protected void initData() {
        title_tv.setText("提现记录");
        tv_right.setVisibility(View.GONE);
        // Created before the request is posted so that handleResult has a list to append rows to.
        list = new ArrayList<>();
        getTiXianInfo();
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        back_img = (ImageView) findViewById(R.id.back_img);
        title_tv = (TextView) findViewById(R.id.title_tv);
        tv_right = (TextView) findViewById(R.id.tv_right);
        withdrawdepositsecond_listview = (ListView) findViewById(R.id.withdrawdepositsecond_listview);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.withdrawdepositsecond;
    }

    @Override
    protected void processLogic() {

    }
    private void getTiXianInfo() {
        // This activity is both context and callback, so the reply arrives in handleResult tagged
        // WITHDRAWALS_LIS.
        withDrawalsListHttp listHttp = new withDrawalsListHttp("https://www.shop.example/Frontserver/Wallet/withdrawals_list",this, RequestCode.WITHDRAWALS_LIS,this);
        listHttp.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
        }
    }

    @Override
    public void handleResult(String result, RequestCode request) {
        if (RequestCode.WITHDRAWALS_LIS.equals(request)){
            try {
                JSONObject object = new JSONObject(result);
                // A missing "rt" key throws a JSONException and is caught below; any value other
                // than "1" leaves the list empty and no adapter set.
                if (object.getString("rt").equals("1")){
                    JSONArray jsonArray = object.getJSONArray("data");
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Every element needs all three keys; if one is missing, the exception
                        // ends the loop before the adapter is set, so no rows are shown.
                        String money = jsonObject.getString("money");
                        String optime = jsonObject.getString("optime");
                        String status = jsonObject.getString("status");
                        // Status codes map to under review ("1"), success ("2") and failure ("3");
                        // any other code is also shown as under review.
                        if (status.equals("1")){
                            status ="审核中";
                        }else if (status.equals("2")){
                            status ="成功";
                        }else if (status.equals("3")){
                            status ="失败";
                        }else {
                            status ="审核中";
                        }
                        // The type label is always "提现" (withdrawal), and the amount gets "元"
                        // appended, so "100" is shown as "100元".
                        list.add(new WithdrawDepositSencondEntivity("提现",optime,status,money+"元"));
                    }
                    // A new adapter is built over the same list for each response and attached to
                    // the ListView.
                    adapter = new WithdrawDepositSencondAdapter(this,list);
                    withdrawdepositsecond_listview.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                // Parse errors are only printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String result, RequestCode request) {

    }
}
