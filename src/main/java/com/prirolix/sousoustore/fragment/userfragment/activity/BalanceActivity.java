/*
 * Shows a paged history of either account balance records or 嗖钻 details, chosen by the "isWallet"
 * intent extra. initData picks the mode, sets the title and sends the first page request, and
 * onLoadMore raises currentPage and repeats the same request. Both requests use one RequestCode,
 * so handleResult parses either reply through getAccountPrice, which reads fields by isWallet. It
 * appends the rows to oldList and hands the whole list to the adapter. handleFailure steps
 * currentPage back, so the next load asks for the same page again.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.DetailsAdaper;
import com.prirolix.sousoustore.http.params.GetAccountPriceListHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资金明细
 * 这个页面做的主要就是动态设置UI和请求不同URL
 */

public class BalanceActivity extends BaseNewSuperActivity implements XListView.IXListViewListener{

    private XListView mListView;
    /**
     * Rows parsed from the latest reply only; each result replaces it.
     */
    private List<LinkedHashMap<String, String>> newList = new ArrayList<>();
    /**
     * Every row loaded so far, in page order; it only grows, so passing it to the adapter redraws
     * the full history.
     */
    private List<LinkedHashMap<String, String>> oldList = new ArrayList<>();
    /**
     * One-based page number sent with each request.
     */
    private int currentPage = 1;
    /**
     * True selects balance records; initData overwrites it.
     */
    private boolean isWallet = true;
    public DetailsAdaper detailAdapter;
    private TextView not_message;
    public TextView title_tv;
    public ImageView back_img;
    public String format;
    public Handler handler;

    @Override
    protected void initView() {
        title_tv = (TextView) $(R.id.title_tv);
        back_img = (ImageView) $(R.id.back_img);
        not_message = (TextView) $(R.id.not_message);
        mListView = (XListView) $(R.id.detail_list);

    }

    @Override
    protected void initData() {
        // Only loading more is used; pull to refresh stays off, which matches the empty onRefresh.
        mListView.setPullRefreshEnable(false);
        Intent intent = getIntent();
        if (intent!=null) {
            // A started intent without this extra falls back to false, which selects the 嗖钻 mode
            // even though the field starts as true.
            isWallet = intent.getBooleanExtra("isWallet",false);
        }

        detailAdapter = new DetailsAdaper(context);
        detailAdapter.setWallet(isWallet);
        mListView.setAdapter(detailAdapter);
        if (isWallet) {
            title_tv.setText("账户明细");
            get_account_price_list();
        }else {
            title_tv.setText("嗖钻明细");
            requestCouponDetails();
        }
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        mListView.setXListViewListener(this);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_balance;
    }

    @Override
    protected void processLogic() {

    }

    /**
     *  读取获取账户信息明细
     */
    private void get_account_price_list(){
        mDialog.show();
        GetAccountPriceListHttp getAccountPriceListHttp = new GetAccountPriceListHttp
                ("https://shop.example/Frontserver/Wallet/balance_record",this,RequestCode.WALLT_BALANCE_RECORDE,this);
        // The page number is sent as a string, "1" on the first load.
        getAccountPriceListHttp.setPages(currentPage+"");
        getAccountPriceListHttp.post();
    }

    /**
     * 请求嗖钻明细
     */
    private void requestCouponDetails(){
        mDialog.show();
        GoodsOrderListHttp goodsOrderListHttp = new GoodsOrderListHttp("https://shop.example/Soustore/UserCenter/get_integral_detail", this, RequestCode.WALLT_BALANCE_RECORDE, this);
        // Type "0" is sent along with the page number.
        goodsOrderListHttp.setType(0+"");
        goodsOrderListHttp.setPageNumber(currentPage+"");
        goodsOrderListHttp.post();
    }

    @Override
    public void onRefresh() {
    }



    @Override
    public void onLoadMore() {
//        在这里加载更多
        currentPage++;
        if (isWallet) {
            get_account_price_list();
        }else {
            requestCouponDetails();
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
//        加载失败处理
        if (RequestCode.WALLT_BALANCE_RECORDE.equals(requestCode)) {
            // On failure the dialog is closed and the page counter is stepped back; the list is left untouched.
            if (mDialog!=null) {
                mDialog.cancel();
            }
            if (currentPage > 1) {
                currentPage--;
            }
        }


    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
//        在此处理加载成功的数据
        if (RequestCode.WALLT_BALANCE_RECORDE.equals(requestCode)) {
            newList = getAccountPrice(result);
            // Null means the reply could not be parsed; the list and the load-more state are then
            // left as they were.
            if (newList!=null) {
                // A reply of 10 or more rows keeps load more on. Fewer, for example 7, is taken as
                // the last page and turns it off. An empty reply, or one whose "rt" is not "1",
                // gives size 0 and also turns it off.
                if (newList.size()>=10) {
                    mListView.setPullLoadEnable(true);
                }else {
                    mListView.setPullLoadEnable(false);
                }
                oldList.addAll(newList);
                detailAdapter.setData(oldList);
            }
        }
    }

    /**
     * 账户明细解析
     */
    private List<LinkedHashMap<String, String>> getAccountPrice (String result){
        // The dialog opened by either request is closed here, whether parsing succeeds or not.
        if (mDialog != null) {
            mDialog.cancel();
        }

        List<LinkedHashMap<String, String>> newList = new ArrayList<>();
        newList.clear();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("rt");
            // Any "rt" other than "1" yields an empty list rather than null.
            if (code.equals("1")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() == 0) {
                    // An empty first page swaps the list for the mode's empty-state text; an empty
                    // later page only shows a toast.
                    if (currentPage == 1) {
                        not_message.setVisibility(View.VISIBLE);
                        if (isWallet) {
                            not_message.setText("暂无账户明细");
                        }else {
                            not_message.setText("暂无嗖钻明细");
                        }
                        mListView.setVisibility(View.GONE);
                    }else {
                        cToast.toastShow(context,"已无更多数据");
                    }
                } else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        LinkedHashMap<String, String> map = new LinkedHashMap<>();
                        int status = 0;
                        // Both modes fill the same four map keys, read from differently named JSON
                        // fields.
                        if (isWallet) {
                            status = object.getInt("status");
                        }else {
                            status = object.getInt("integral_status");
                        }

                        String amount = isWallet ? object.getString("amount") : object.getString("integral_num");

                        String create_time =isWallet ?  object.getString("create_time") : object.getString("add_time");
                        String type_name = isWallet ? object.getString("type_name") : object.getString("integral_desc");
                        String inout = "";

                        // Status 1 is shown with "+", status 0 and status 2 are shown with "-",
                        // and any other value leaves the sign blank.
                        if (status == 1) {
                            inout = "+";
                        } else if (status == 2) {
                            inout = "-";
                        } else if (status == 0) {
                            inout = "-";
                        }

                        map.put("type", type_name);
                        map.put("inout", inout);
                        map.put("amount", amount);
                        map.put("create_time", create_time);
                        newList.add(map);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing field or bad JSON drops the whole page, including rows parsed before the
            // error.
            return null;
        }
        return newList;
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled, and it closes the activity.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
        }
    }





}
