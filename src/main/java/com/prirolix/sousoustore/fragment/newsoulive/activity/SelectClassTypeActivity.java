/*
 * Shows first-level service categories in a four-column grid and forwards the chosen one to
 * GetTypeTopicActivity. initData sets up the grid and posts the category request, and handleResult
 * parses the reply into firstList and hands it to the adapter. A grid tap forwards that entry's
 * class_id and show_price, together with the incoming tags and isOpen. isOpen also picks the
 * request type, "0" when true and "2" otherwise, and decides whether this screen closes after a
 * tap.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.SelectClassTypeAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;
import com.prirolix.sousoustore.fragment.userfragment.activity.GetTypeTopicActivity;
import com.prirolix.sousoustore.http.params.GetSonClassifyListHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 特长才艺第一层选择
 */
public class SelectClassTypeActivity extends BaseNewSuperActivity implements SelectClassTypeAdapter.OnItemClickListener {

    private LinearLayout backLl;  //后退
    private TextView titleTv;  //标题

    private RecyclerView selectTypeRecyclerView;

    /**
     * Set to the current instance in initView; being static, it is reachable from other classes
     * without a reference to this screen.
     */
    public static Activity mActivity;

    private GetSonClassifyListHttp mGetSonClassifyListHttp; //获取分类请求

    private SelectClassTypeAdapter mSelectClassTypeAdapter;
    private int selectPosition = 0; // selectCursor
    /**
     * Null until the category reply is parsed; each entry holds class_id, class_name, open_pic,
     * list_pic and show_price, and a grid position indexes it directly.
     */
    private List<Map<String, String>> firstList; //第一个分类集合
    /**
     * Not used here beyond being passed on unchanged to GetTypeTopicActivity.
     */
    private String tags = "";
    /**
     * Chooses the request type in getFirstType and whether onRvItemClickListener finishes this
     * screen.
     */
    private boolean isOpen = false;

    @Override
    protected void initView() {
        mActivity = this;
        tags = getIntent().getStringExtra("tags");
        isOpen = getIntent().getBooleanExtra("isOpen", false);

        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        selectTypeRecyclerView = (RecyclerView) $(R.id.selectTypeRecyclerView);

    }

    @Override
    protected void initData() {
        titleTv.setText("服务类别");

        initRvConfig();

        getFirstType();

    }

    private void initRvConfig() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        selectTypeRecyclerView.setLayoutManager(gridLayoutManager);
        selectTypeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, 0, true));
        mSelectClassTypeAdapter = new SelectClassTypeAdapter(this);
        selectTypeRecyclerView.setAdapter(mSelectClassTypeAdapter);
        // The adapter reports the tapped position here, and onRvItemClickListener uses it as an
        // index into firstList.
        mSelectClassTypeAdapter.setOnRvItemClickListener(this);
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * 点击item
     *
     * @param view
     * @param position 分类选中项
     */
    @Override
    public void onRvItemClickListener(View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("title", "特长才艺");
        intent.putExtra("tags", tags);
        intent.putExtra("class_id", firstList.get(position).get("class_id"));
        intent.putExtra("showPrice", firstList.get(position).get("show_price"));
        intent.putExtra("isOpen", isOpen);
        intent.setClass(this, GetTypeTopicActivity.class);
        startActivity(intent);
        // With isOpen false this screen closes, so back from the next screen skips it; with isOpen
        // true it stays underneath.
        if (!isOpen)
            finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.selectclasstype_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the category request if one was created.
        if (mGetSonClassifyListHttp != null) mGetSonClassifyListHttp.requestCancel();
    }

    /**
     * 获取服务类别列表
     */
    private void getFirstType() {
        mDialog.show();
        mGetSonClassifyListHttp = new GetSonClassifyListHttp("https://www.app-server.example/Souchat/ChatUser/get_user_classify_list", this, RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST, this);
        if (isOpen)
            mGetSonClassifyListHttp.setType("0");
        else
            mGetSonClassifyListHttp.setType("2");
        mGetSonClassifyListHttp.post();
    }

    @Override
    public void handleFailure(String failResultStr, RequestCode requestCode) {
        // Only the dialog is closed; the grid stays empty.
        mDialog.cancel();
    }

    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        mDialog.cancel();
        if (RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST.equals(requestCode)) {
            getFirstTypeResult(resultStr);
        }
    }

    /**
     * 获取类别返回值
     *
     * @param result
     */
    private void getFirstTypeResult(String result) {
        firstList = new ArrayList<>();

        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(result);
            // The categories sit in a "classify_list" array nested inside the "data" object.
            JSONObject dataJB = jsonObject.optJSONObject("data");

            JSONArray classify_list = dataJB.optJSONArray("classify_list");

            for (int i = 0; i < classify_list.length(); i++) {
                Map<String, String> map = new HashMap<>(16);
                JSONObject classify_listItem = classify_list.optJSONObject(i);
                String classId = classify_listItem.optString("class_id");
                String className = classify_listItem.optString("class_name");
                String defPic = classify_listItem.optString("default_pic");
                String listPic = classify_listItem.optString("onclick_pic");
                String showPrice = classify_listItem.optString("show_price");

                map.put("class_id", classId);
                map.put("class_name", className);
                // default_pic and onclick_pic are stored under the keys open_pic and list_pic, the
                // same key names SelectCsTypeActivity uses for its first-level list.
                map.put("open_pic", defPic);
                map.put("list_pic", listPic);
                map.put("show_price", showPrice);

                firstList.add(map);
            }
            // The adapter receives the whole list once, after every item has been parsed.
            mSelectClassTypeAdapter.setList(firstList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
