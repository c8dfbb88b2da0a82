/*
 * Shows a paged list of stores near the user's saved location and lets the user switch the current
 * store. initData reads the store id and coordinates, then requestStoreList posts a page request.
 * handleResult parses the reply into newList and appends it to oldList, which backs the adapter.
 * pageNum is the shared cursor: refresh resets it to 1 and load-more increments it, and each then
 * posts a new request after 200 ms. Picking a selectable store writes it to storeInfoSP, sets
 * static flags, broadcasts a restart and closes the screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.StoreListAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.StoreInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.StoreListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 切换店铺
 */
public class StoreListActivity extends BaseNewSuperActivity implements AdapterView.OnItemClickListener,
    XListView.IXListViewListener{


    private TextView trumpetTv,centerTitle;
    private XListView storeListView;
    private LinearLayout back_ll, goneRel;
    private RelativeLayout trumpetRel,nodataRel;
    private StoreListAdapter adapter;

    /**
     * Page cursor sent with each request; page 1 means the list is rebuilt rather than appended
     * to.
     */
    private int pageNum = 1;
    private String store_id = "";
    private String latitude = "", longitude = "";

    /**
     * newList holds only the page just parsed, while oldList accumulates every page and is what
     * the adapter shows.
     */
    private ArrayList<StoreInfoEntity> newList = new ArrayList<>();
    private ArrayList<StoreInfoEntity> oldList = new ArrayList<>();

    private StoreListHttp mStoreListHttp;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_storelist;
    }

    @Override
    protected void initView() {
        centerTitle = (TextView)$(R.id.title_tv);
        trumpetTv = (TextView) $(R.id.trumpet_tv);
        goneRel = (LinearLayout) $(R.id.gone_ll);
        trumpetRel = (RelativeLayout) $(R.id.trumpet_rel);
        nodataRel = (RelativeLayout) $(R.id.nodata_rel);
        back_ll = (LinearLayout) $(R.id.back_ll);
        storeListView = (XListView) $(R.id.storeListView);
        storeListView.setXListViewListener(this);

    }

    @Override
    protected void initData() {
        adapter = new StoreListAdapter(context);
        storeListView.setAdapter(adapter);
        store_id = storeInfoSP.getStoreId();
        longitude = guideEntity.GetRelLongitude();
        latitude = guideEntity.GetRelLatitude();
        centerTitle.setText("附近店铺");

        // The dialog shown here is dismissed in handleResult once a response arrives.
        mDialog.show();
        requestStoreList();

    }

    private void requestStoreList() {

        // Each call builds a new request object and keeps it in mStoreListHttp, so onDestroy can
        // only cancel the most recent one.
        mStoreListHttp = new StoreListHttp("https://www.shop-platform.example/Soustore/User/switch_store", StoreListActivity.this, RequestCode.SWITCH_STORE_CODE, context);
        mStoreListHttp.setPage("" + pageNum);
        mStoreListHttp.setLongitude(longitude);
        mStoreListHttp.setLatitude(latitude);
        mStoreListHttp.setStore_id(store_id);
        mStoreListHttp.setType("1");
        mStoreListHttp.post();

    }


    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        goneRel.setOnClickListener(this);
        storeListView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.gone_ll:
                trumpetRel.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleResult(String result, RequestCode request) {
        mDialog.dismiss();
        if (RequestCode.SWITCH_STORE_CODE == request) {

            // Both pull indicators are stopped, whichever gesture triggered the request.
            storeListView.stopRefresh();
            storeListView.stopLoadMore();

            parseResult(result);

            if (newList != null && newList.size() > 0) {
                // A page of 10 or more stores is taken to mean more may follow: 10 items enable
                // pull-to-load and 7 disable it. An empty page skips this block and leaves the
                // setting as it was.
                if (newList.size() >= 10) {
                    storeListView.setPullLoadEnable(true);
                } else {
                    storeListView.setPullLoadEnable(false);
                }
                // oldList is cleared in parseResult only on page 1, so appending here keeps
                // earlier pages visible after a load-more.
                oldList.addAll(newList);
                adapter.setList(oldList);
            }
        }
    }

    @Override
    public void handleFailure(String errorMsg, RequestCode request) {

    }

    private void parseResult(String result) {
        // Page 1 starts the accumulated list over, so a refresh replaces the shown stores instead
        // of duplicating them.
        if (pageNum == 1) {
            oldList.clear();
        }
        newList.clear();
        try {
            JSONObject jb = new JSONObject(result);
            JSONObject j = jb.optJSONObject("data");
            // A missing data object or store_info array is handled like an empty array and falls
            // into the else branch.
            JSONArray jsonArray = j == null ? null : j.optJSONArray("store_info");
            if (jsonArray != null && jsonArray.length() > 0) {
                trumpetRel.setVisibility(View.VISIBLE);
                nodataRel.setVisibility(View.GONE);
                storeListView.setVisibility(View.VISIBLE);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jo = jsonArray.optJSONObject(i);
                    // optString returns an empty string for an absent key, so a store with missing
                    // fields is still added rather than throwing.
                    String store_id = jo.optString("store_id");
                    String name = jo.optString("name");
                    String mobile = jo.optString("mobile");
                    String driver_id = jo.optString("driver_id");
                    String longitude = jo.optString("longitude");
                    String latitude = jo.optString("latitude");
                    String geohash = jo.optString("geohash");
                    String distance = jo.optString("distance");
                    jo.optString("num");
                    String business_time = jo.optString("business_time");

                    String business_date = jo.optString("business_date");
                    String store_status = jo.optString("store_status");
                    String least_price = jo.optString("least_price");
                    String store_address = jo.optString("store_address");
                    String driver_avatar = jo.optString("driver_avatar");
                    String order_num = jo.optString("order_num");

                    // random background colour for the store item
                    Random random = new Random();
                    String hex = "";
                    String red = "", green = "", blue = "";
                    // Each channel is a random value from 0 to 255 in upper-case hex, and
                    // single-digit results are zero-padded. For example, 10, 255 and 60 become 0A,
                    // FF and 3C, giving #0AFF3C.
                    red = Integer.toHexString(random.nextInt(256)).toUpperCase();
                    green = Integer.toHexString(random.nextInt(256)).toUpperCase();
                    blue = Integer.toHexString(random.nextInt(256)).toUpperCase();
                    if (red.length() == 1) {
                        red = "0" + red;
                    }
                    if (green.length() == 1) {
                        green = "0" + green;
                    }
                    if (blue.length() == 1) {
                        blue = "0" + blue;
                    }
                    hex = "#" + red + green + blue;

                    StoreInfoEntity sie = new StoreInfoEntity(store_id,name,mobile,driver_id,longitude,latitude,geohash,
                            distance,business_time,business_date,store_status,least_price, hex,store_address,order_num,driver_avatar);
                    newList.add(sie);
                }
                // The banner text comes only from the first page; later pages leave it unchanged.
                if (pageNum == 1) {
                    String strTrumpet = j.optString("top_text");
                    trumpetTv.setText(strTrumpet);
                }

            } else {
                // An empty first page swaps the list for the no-data view. An empty later page
                // leaves the list in place and only shows a toast.
                if (pageNum == 1) {
                    trumpetRel.setVisibility(View.GONE);
                    nodataRel.setVisibility(View.VISIBLE);
                    storeListView.setVisibility(View.GONE);
                } else {
                    cToast.toastShow(context, "已无更多数据");

                }
            }

        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here. Malformed JSON is just logged, and
            // newList stays empty, so handleResult adds nothing.
            e.printStackTrace();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter's list is read back and indexed at position - 1, so list position 1 maps to
        // the first store.
        oldList = adapter.getList();
        StoreInfoEntity sie = oldList.get(position - 1);
        // Only stores with status 1, 2 or 4 can be chosen; a tap on any other status does nothing.
        if (TextUtils.equals(sie.getStore_status(),"1") || TextUtils.equals(sie.getStore_status(),"2")
                || TextUtils.equals(sie.getStore_status(),"4")) {

            // The chosen store's id, cached id, mobile, name and least price are persisted before
            // the other screens are told to reload.
            storeInfoSP.setStoreId(sie.getStore_id());
            storeInfoSP.setCacheStoreId(sie.getStore_id());
            storeInfoSP.setStoreMobile(sie.getMobile());
            storeInfoSP.setStoreName(sie.getName());
            storeInfoSP.setLeastPrice(sie.getLeast_price());

            // The static flags are set before the broadcast with code 11 and before finish, so
            // listeners see them when they reload.
            HomeJsonResultUtils.isCutStore = true;
            HomeJsonResultUtils.isShoppingCart = false;
            HomeJsonResultUtils.isGONE = true;
            ListenerManager.getInstance().sendBroadCastReStartData(11);
            finish();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // The request runs 200 ms later through a Handler on the calling thread. pageNum is
        // already 1 by then, so parseResult clears oldList.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestStoreList();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The incremented page is what requestStoreList sends after the 200 ms delay.
        pageNum++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestStoreList();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // The request is cancelled before super.onDestroy runs. The null check covers a screen
        // closed before initData made any request.
        if (mStoreListHttp != null) {
            mStoreListHttp.requestCancel();
        }
        super.onDestroy();
    }
}
