/*
 * Screen that shows every result for one search category and loads further pages as the user pulls
 * up. The first page of rows comes in the Intent; setLayoutResouceId copies it into allList, and
 * initData shows that list and at once asks the server for the next page. ParseIndustryResult adds
 * each returned page to allList, gives the list back to the adapter, and turns pull-to-load on or
 * off by comparing the row count with the server's total. Tapping a row opens an order screen, a
 * web page or the DiDi page, depending on the row's status.
 */
package com.prirolix.sousoustore.newhome.searchactivity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.sdu.didi.openapi.DiDiWebActivity;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.SearchResultHttp;
import com.prirolix.sousoustore.newhome.adapter.InSerchKeyWordAdapter;
import com.prirolix.sousoustore.view.XListView;
import com.prirolix.sousoustore.webview.NewPublicWebviewActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookMoreActivity extends BaseNewSuperActivity implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    private LinearLayout back_ll;
    private TextView center_title;
    /**
     * First page of rows, as passed in the Intent under "industryList".
     */
    private ArrayList<Map<String, String>> industryList = null;
    /**
     * Holds every row shown so far; each loaded page is added to the end, and its size is sent as
     * count_num with the next request.
     */
    private ArrayList<Map<String, String>> allList = null; //在外部储存加载更多的数据
    private XListView listview;
    private InSerchKeyWordAdapter industryAdapter;

    /**
     * 一系列的相关地址
     */
    private String latitude;
    private String longitude;
    private String city_id;
    private String service_id;
    private String data_icon;
    private String data_title;
    private String data_desc;
    private String label;

    /**
     * Rows built from the latest page only, before they are added to allList.
     */
    private List<Map<String, String>> newList;
    private ImageView in_search_quavanor_im;
    private TextView in_search_quavanor_title;
    private TextView in_search_quavanor_desc;


    @Override
    protected int setLayoutResouceId() {
        // initView shows data_icon, data_title and data_desc, so the extras must be read here,
        // before initView runs.
        Intent intent = getIntent();
        if (intent != null) {
            industryList = (ArrayList<Map<String, String>>) intent.getSerializableExtra("industryList");
            city_id = intent.getStringExtra("city_id");
            service_id = intent.getStringExtra("service_id");
            data_icon = intent.getStringExtra("data_icon");
            data_title = intent.getStringExtra("data_title");
            data_desc = intent.getStringExtra("data_desc");
            label = intent.getStringExtra("label");
            latitude = guideEntity.GetRelLatitude();
            longitude = guideEntity.GetRelLongitude();

            // The passed-in rows become the start of allList, so later pages are added after them.
            allList = new ArrayList<>();
            allList.addAll(industryList);

        }
        return R.layout.activity_lookmore;
    }

    @Override
    protected void initData() {
        center_title.setText("更多结果");
        industryAdapter = new InSerchKeyWordAdapter(context);
        listview.setAdapter(industryAdapter);
        industryAdapter.setList(allList);
        reuqestMoreIndustry();
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        center_title = (TextView) $(R.id.title_tv);
        in_search_quavanor_im = (ImageView) $(R.id.in_search_quavanor_im);
        imageLoader.displayImage(data_icon, in_search_quavanor_im, options);
        in_search_quavanor_title = (TextView) $(R.id.in_search_quavanor_title);
        in_search_quavanor_title.setText(data_title);
        in_search_quavanor_desc = (TextView) $(R.id.in_search_quavanor_desc);
        in_search_quavanor_desc.setText(data_desc);
        listview = (XListView) $(R.id.listView);
        // Only pull-up loading is used; onRefresh does nothing.
        listview.setPullRefreshEnable(false);
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        listview.setOnItemClickListener(this);
        listview.setXListViewListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the position that onItemClick set on the adapter, setting it back to -1 when the
        // user returns to this screen.
        industryAdapter.setmPosition(-1);
    }

    /**
     * 拉取数据进行行业搜索
     */
    private void reuqestMoreIndustry() {

        // The dialog is closed in both handleResult and handleFailure.
        mDialog.show();
        SearchResultHttp request = new SearchResultHttp("https://www.shop.example/Frontserver/Index/getService_page", this, RequestCode.SERACH_RECORD_PAGE, context);
        request.setService_id(service_id);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setCity_id(city_id);
        // The label passed in the Intent is sent as the page number on every request; which rows
        // come next is told by count_num.
        request.setPageNum(label);
        // count_num is only sent once rows are present; with 10 rows loaded it is sent as "10".
        if (allList != null && allList.size() > 0) {
            request.setCount_num(allList.size() + "");
        }
        Logger.d("iden:" + service_id + "city_id:" + city_id + "label:" + label + "allList.size():" + allList.size());
        // The reply arrives in handleResult or handleFailure, tagged with SERACH_RECORD_PAGE.
        request.post();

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
    public void handleFailure(String result, RequestCode requestCode) {
        // A failed load only closes the dialog, so allList and the pull-to-load state stay as they
        // were.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

        mDialog.cancel();
        if (requestCode == RequestCode.SERACH_RECORD_PAGE) {
            ParseIndustryResult(result);
        }

    }

    private void ParseIndustryResult(String result) {
        try {
            JSONObject countsObject = new JSONObject(result);
            // Only a reply whose rt is 1 is used; any other reply is dropped without any change to
            // the list.
            if (countsObject.optInt("rt") == 1) {
                JSONObject dataObject = countsObject.optJSONObject("data");

                if (dataObject.has("list")) {
                    // Total number of rows the server has for this search, used below to decide
                    // whether more can be loaded.
                    int count_num = dataObject.optInt("count_num");
                    // The server's city_id replaces the one from the Intent and is sent with the
                    // next request.
                    city_id = dataObject.optString("city_id");
                    JSONArray listArray = dataObject.optJSONArray("list");
                    // An empty page changes nothing: no rows are added and pull-to-load keeps its
                    // last state.
                    if (listArray.length() > 0) {
                        newList = new ArrayList<>();

                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject listObject = listArray.optJSONObject(i);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("type", listObject.optString("type"));
                            String status = listObject.optString("status");
                            map.put("status", status);
                            map.put("item", listObject.optString("item"));
                            map.put("title", listObject.optString("item")); // the row's name, as InSerchKeyWordAdapter reads it
                            map.put("image", listObject.optString("image"));
                            map.put("level", listObject.optString("level"));
                            // Every row built here gets data_type "1", which is the only data_type
                            // onItemClick acts on.
                            map.put("data_type", "1");
                            // Status "1" rows keep a driver_num, and status "2" rows keep the URL
                            // that onItemClick opens.
                            if ("1".equals(status)) {
                                map.put("driver_num", listObject.optString("driver_num"));

                            } else if ("2".equals(status)) {
                                map.put("url", listObject.optString("url"));
                            }
                            newList.add(map);

                        }
                        allList.addAll(newList);
                        // With a total of 25, loading stops once allList holds exactly 25 rows; at
                        // 20 it stays on.
                        if (allList.size() == count_num) {
                            listview.setPullLoadEnable(false);
                        } else {
                            listview.setPullLoadEnable(true);
                        }
                        industryAdapter.setList(allList);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The next page is requested 200 ms after the pull, on a new Handler made on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                reuqestMoreIndustry();
            }
        }, 200);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view's positions are one ahead of the adapter's rows, so position 1 is row 0 of
        // the adapter's list.
        industryAdapter.setmPosition(position - 1);
        Map<String, String> map = industryAdapter.getList().get(position - 1);
        if ("1".equals(map.get("data_type"))) {
            if ("1".equals(map.get("status"))) {
                // Status "1" opens the order screen for the row's type and item.
                Intent intent = new Intent(context, NewOrderSheetActivity.class);
                intent.putExtra("type", map.get("type"));
                intent.putExtra("item", map.get("item"));
                intent.putExtra("avatar_url", map.get("avatar_url"));
                intent.putExtra("tag_url", map.get("tag_url"));
                startActivity(intent);
            } else if ("2".equals(map.get("status"))) {
                // For status "2", is_sdk "1" opens the DiDi page with no parameters; otherwise the
                // row's URL opens in the app's web view, titled with the item.
                if ("1".equals(map.get("is_sdk"))) {
                    DiDiWebActivity.showDDPage(context, new HashMap<String, String>());
                } else {
                    Intent intent = new Intent(context, NewPublicWebviewActivity.class);
                    intent.putExtra("url", map.get("url"));
                    intent.putExtra("title", map.get("item"));
                    intent.putExtra("type", map.get("type"));
                    startActivity(intent);
                }
            } else if ("5".equals(map.get("status"))) {

            }
        }
    }
}
