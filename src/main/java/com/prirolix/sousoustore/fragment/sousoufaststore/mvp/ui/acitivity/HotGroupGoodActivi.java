/*
 * Shows a paged, pull-to-refresh list of group-buy goods. initData reads the store id extra,
 * builds the adapter with it and requests page 1 behind the loading dialog. onRefresh and
 * onLoadMore set pageNumber and repeat the request after a 500 ms delay. handleResult parses the
 * reply, clears the list on page 1, appends the new page and passes the whole list to the adapter.
 * pageNumber and oldList are the state shared by these callbacks.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HotGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.HotGoodAdapter;
import com.prirolix.sousoustore.http.params.HotGoodsListHttp;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotGroupGoodActivi extends BaseNewSuperActivity implements XListView.IXListViewListener {
    @BindView(R.id.back_ll)
    LinearLayout backLinear;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.listView)
    XListView listView;

    HotGoodsListHttp mHotGoodsListHttp;
    List<HotGoodsModel> list;
    HotGoodAdapter adapter;
    String storeId;

    /**
     * Holds every page loaded since the last page-1 reply, and the adapter is only ever given this
     * whole list, not the latest page alone.
     */
    ArrayList<HotGoodsModel> oldList = new ArrayList<>();
    /**
     * The 1-based page number sent to the server: onRefresh resets it and onLoadMore raises it
     * before the request goes out.
     */
    int pageNumber = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activi_hot_group_good;
    }

    @Override
    protected void initView() {
        listView.setPullRefreshEnable(true);
    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        if (intent!=null){
            storeId=intent.getStringExtra("storeId");
        }
        titleTv.setText("拼团疯抢");
        // The store id goes only to the adapter and is not part of the list request, which carries
        // just the page number as a string.
        adapter = new HotGoodAdapter(context, storeId);
        listView.setAdapter(adapter);
        mDialog.show();
        requestHotList();
    }

    private void requestHotList() {
        mHotGoodsListHttp = new HotGoodsListHttp("https://store.example/Spell/Index/get_spell_goods_list",
                this, RequestCode.GET_COUPON_LIST_CODE, context);
        mHotGoodsListHttp.setPage(pageNumber + "");
        mHotGoodsListHttp.post();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        listView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        mDialog.dismiss();
        listView.stopRefresh();
        listView.stopLoadMore();
        // A failed load-more leaves the page where it was so the next attempt asks for it again.
        if (pageNumber > 1) {
            pageNumber--;
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies are not told apart by requestCode, because this screen issues only this one
        // request.
        mDialog.dismiss();
        listView.stopRefresh();
        listView.stopLoadMore();
        // A page-1 reply replaces the list, which covers both the first load and a pull refresh.
        if (pageNumber == 1) {
            oldList.clear();
        }
        list = getResult2List(result);
        // A page of 10 or more goods leaves load-more on and a shorter page turns it off. For
        // example, page 1 with 10 items followed by page 2 with 4 leaves oldList at 14 with
        // load-more off.
        if (list.size() >= 10) {
            listView.setPullLoadEnable(true);
        } else {
            listView.setPullLoadEnable(false);
        }
        oldList.addAll(list);
        adapter.setList(oldList);
    }

    private List<HotGoodsModel> getResult2List(String result) {
        List<HotGoodsModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only an rt of 1 yields items, and any other rt, or a reply that is not a JSON
            // object, returns the empty list.
            if (jsonObject.optInt("rt") == 1) {
                JSONObject objectData = jsonObject.optJSONObject("data");
                // head_map is read once from the data object and copied into every goods model.
                String head_map = objectData.optString("head_map");
                JSONArray jsonArray = objectData.optJSONArray("goods_list");
                if (jsonArray.length() > 0) {
                    list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        // optString gives an empty string for a missing field, so absent values
                        // arrive as "" instead of failing the parse.
                        String goods_id = jsonObject1.optString("goods_id");
                        String goods_name = jsonObject1.optString("goods_name");
                        String divide_amount = jsonObject1.optString("divide_amount");
                        String shop_price = jsonObject1.optString("shop_price");
                        String discount_price = jsonObject1.optString("discount_price");
                        String img_url = jsonObject1.optString("img_url");
                        String video_url = jsonObject1.optString("video_url");
                        String goods_type = jsonObject1.optString("goods_type");
                        HotGoodsModel hotGoodsModel = new HotGoodsModel(head_map, goods_id, goods_name, divide_amount, shop_price,
                                discount_price, img_url, video_url, goods_type);
                        list.add(hotGoodsModel);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void onRefresh() {
        pageNumber = 1;
        // The new Handler posts to the calling thread's looper, so the request starts 500 ms later
        // on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestHotList();
            }
        }, 500);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the delayed request so that requestHotList sends the next
        // page.
        pageNumber++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestHotList();
            }
        }, 500);
    }
}
