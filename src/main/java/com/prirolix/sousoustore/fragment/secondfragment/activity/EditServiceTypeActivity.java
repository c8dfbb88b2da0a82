/*
 * Lets the user edit which third-level service types belong to their custom service set. On start,
 * one request returns the second-level categories for the expandable list and the already chosen
 * third-level items for the grid, and the first category's third-level items are then requested.
 * Each third-level reply is parsed into list, and filterList marks the items whose type is already
 * chosen before handing them to EditServiceAdapter. Adapter callbacks for deleting from the grid
 * and adding from the list keep threeeList and the grid in step. The done button joins the chosen
 * types into a comma-separated string and posts it.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.SecondServiceEntity;
import com.prirolix.sousoustore.entity.ThreeServiceEntity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.CommonServiceAdapter;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.EditServiceAdapter;
import com.prirolix.sousoustore.http.params.EditServiceHttp;
import com.prirolix.sousoustore.http.params.NewFirstServiceHttp;
import com.prirolix.sousoustore.http.params.NewSecondServiceHttp;
import com.prirolix.sousoustore.view.ScrollViewForGridView;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义服务
 */
public class EditServiceTypeActivity extends BaseNewSuperActivity implements EditServiceAdapter.OnSrollListViewListener, CommonServiceAdapter.OnItemClickListener, EditServiceAdapter.OnGridViewClickListener {
    private ImageView back_img;
    private TextView center_title;
    private TextView right_title;
    private TextView service_type_tv;
    private ScrollViewForGridView gridView;
    private ScrollViewForListView listView;
    private CommonServiceAdapter adapter;
    private EditServiceAdapter editAdapter;
    /**
     * Second-level categories in list order; requestThreeService reads a category's type by its
     * list position.
     */
    private List<SecondServiceEntity> secondList;
    /**
     * list holds the third-level items of the open category, and threeeList holds the chosen items
     * shown in the grid, which are the ones submitted.
     */
    private List<ThreeServiceEntity> list, threeeList;
    /**
     * Comma-joined chosen types with a trailing comma; it starts empty.
     */
    private String typeIds = "";
    private StringBuilder sb;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_editservicetype;
    }

    @Override
    protected void initListener() {
        // The adapters are created in initView, so they must exist before these listeners are
        // registered.
        adapter.setOnItemClickListener(this);
        editAdapter.setOnSrollListViewListener(this);
        editAdapter.setOnGridViewClickListener(this);
        back_img.setOnClickListener(this);
        right_title.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText("自定义服务");
        right_title = (TextView) $(R.id.tv_right);
        right_title.setText("完成");
        right_title.setTextColor(getResources().getColor(R.color.orange));
        right_title.setVisibility(View.VISIBLE);
        service_type_tv = (TextView) $(R.id.service_type_tv);
        gridView = (ScrollViewForGridView) $(R.id.gridview);
        listView = (ScrollViewForListView) $(R.id.listview);

        //gridview 适配器
        adapter = new CommonServiceAdapter(context);
        // The grid starts with an empty list so it can render before the server reply arrives.
        adapter.setList(new ArrayList<ThreeServiceEntity>());
        gridView.setAdapter(adapter);

        //listview
        editAdapter = new EditServiceAdapter(context);
        listView.setAdapter(editAdapter);
    }

    @Override
    protected void initData() {
        requestServiceInfo();
    }

    /**
     * 请求服务信息--->这是第一次请求  首页的一级数据和二级数据，以及默认的三级数据
     */
    private void requestServiceInfo() {
        mDialog.show();
        NewFirstServiceHttp mNewFirstServiceHttp = new NewFirstServiceHttp("https://www.api.example/Frontserver/Newservice/get_all_manage_service",
                this, RequestCode.NEWSERVICE_GET_FIRST_SERVICE, context);
        // District, city and coordinates come from the shared infoEntity and guideEntity; the
        // coordinates become strings by appending "".
        mNewFirstServiceHttp.setArea(infoEntity.getDistrictsAndCounties());  //区县
        mNewFirstServiceHttp.setCity(guideEntity.GetCity());
        mNewFirstServiceHttp.setLatitude(guideEntity.GetLatitude() + "");
        mNewFirstServiceHttp.setLongitude(guideEntity.GetLongitude() + "");
        mNewFirstServiceHttp.post();
    }

    /**
     * 根据二级的位置 进行三级信息的请求
     *
     * @param position
     */
    private void requestThreeService(int position) {
        mDialog.show();
        NewSecondServiceHttp mNewSecondServiceHttp = new NewSecondServiceHttp("https://www.api.example/Frontserver/Newservice/get_sec_all",
                this, RequestCode.NEWSERVICE_GET_FIRST_ALL, context);
        mNewSecondServiceHttp.setCity(guideEntity.GetCity());
        mNewSecondServiceHttp.setArea(infoEntity.getDistrictsAndCounties());  //区县
        // position must be a valid index into secondList, which only exists after the first reply
        // has been parsed.
        mNewSecondServiceHttp.setType(secondList.get(position).getType());
        mNewSecondServiceHttp.setLatitude(guideEntity.GetLatitude() + "");
        mNewSecondServiceHttp.setLongitude(guideEntity.GetLongitude() + "");
        mNewSecondServiceHttp.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                traverseThreeList();
                break;
        }
    }

    /**
     * 提交修改自定义服务的请求
     */
    private void requestEditServiceInfo() {
        EditServiceHttp mEditServiceHttp = new EditServiceHttp("https://www.api.example/Frontserver/Newservice/action_manage_service",
                this, RequestCode.EDIT_SERVICE_INFO, context);
        mEditServiceHttp.setFans_id(infoEntity.getFinsID());
        mEditServiceHttp.setType_id(typeIds);
        mEditServiceHttp.post();
    }

    /**
     * 遍历三级列表
     */
    private void traverseThreeList() {
        // Rebuilds the chosen-types string from the grid adapter's current list each time the user
        // taps done.
        sb = new StringBuilder();
        threeeList = adapter.getList();
        if (threeeList.size() > 0) {
            for (int i = 0; i < threeeList.size(); i++) {
                ThreeServiceEntity threeEntity = threeeList.get(i);
                // Chosen types "12" and "15" produce "12,15,", with the trailing comma kept.
                sb.append(threeEntity.getType() + ",");
            }
            // With an empty grid this assignment is skipped, so typeIds keeps its earlier value.
            typeIds = sb.toString();
        }
        //请求网络
        requestEditServiceInfo();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The progress dialog is dismissed for every reply before the code is checked.
        mDialog.cancel();
        //首页一级分类
        if (requestCode == RequestCode.NEWSERVICE_GET_FIRST_SERVICE) {
            ParserServiceInfo(result);
        } else if (requestCode == RequestCode.NEWSERVICE_GET_FIRST_ALL) {  //三级数据
            ParserThreeInfo(result);
        } else if (requestCode == RequestCode.EDIT_SERVICE_INFO) {  // 提交
            try {
                JSONObject jo = new JSONObject(result);
                JSONObject data = jo.optJSONObject("data");
                String message = data.optString("message");
                cToast.toastShow(context, message);
                finish();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void ParserThreeInfo(String result) {
        try {
            JSONObject jo = new JSONObject(result);
            JSONArray threeData = jo.optJSONArray("data");
            if (threeData.length() > 0) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.clear();
                for (int i = 0; i < threeData.length(); i++) {
                    JSONObject three = threeData.optJSONObject(i);
                    String image = three.optString("image");
                    String item = three.optString("item");
                    String type = three.optString("type");
                    // Every item starts unselected; filterList then sets the real marks.
                    list.add(new ThreeServiceEntity(image, item, type, false));
                }
                filterList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //筛选三级选中数据
    private void filterList() {
        // Each item is first reset, then marked if any chosen item has the same type. For example,
        // chosen types {"3","7"} and list types {"3","5"} mark the first item and leave the second
        // unmarked. A null threeeList makes the inner loop start at -1, so nothing is marked.
        for (int i = 0; i < list.size(); i++) {
            ThreeServiceEntity entity = list.get(i);
            entity.setSelect(false);
            for (int j = (threeeList == null ? 0 : threeeList.size()) - 1; j >= 0; j--) {
                if (threeeList.get(j).getType().equals(entity.getType()) && !entity.isSelect()) {  //如果已经存在 该数据禁选 true
                    entity.setSelect(true);
                }
            }
        }
        // Hands the marked list to EditServiceAdapter, which receives list itself on every
        // refresh.
        editAdapter.setThreeList(list);
    }

    /**
     * 解析首页数据信息
     *
     * @param result
     */
    private void ParserServiceInfo(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray secData = data.optJSONArray("sec_service");
            if (secData.length() > 0) {
                if (secondList == null) {
                    secondList = new ArrayList<>();
                }
                secondList.clear();
                for (int i = 0; i < secData.length(); i++) {
                    JSONObject two = secData.optJSONObject(i);
                    String image = two.optString("image");
                    String item = two.optString("item");
                    String type = two.optString("type");
                    String is_local = two.optString("is_local");
                    secondList.add(new SecondServiceEntity(image, item, type, is_local));
                }
                // Once the categories load, the first one is expanded and its third-level items
                // are requested.
                editAdapter.setSecondList(secondList);
                requestThreeService(0);
                editAdapter.setPosition(0);
            }
            //顶部数据
            JSONObject topData = data.optJSONObject("list");
            if (topData != null) {
                String item = topData.optString("item");
                service_type_tv.setText(item);
                //已选的三级数据
                JSONArray threeData = topData.optJSONArray("third_data");
                // Items already in the user's custom set; they fill the grid and drive the marks
                // set by filterList.
                if (threeData.length() > 0) {
                    if (threeeList == null) {
                        threeeList = new ArrayList<>();
                    }
                    threeeList.clear();
                    for (int i = 0; i < threeData.length(); i++) {
                        JSONObject three = threeData.optJSONObject(i);
                        String image = three.optString("image");
                        String itemName = three.optString("item");
                        String type = three.optString("type");

                        threeeList.add(new ThreeServiceEntity(image, itemName, type, false));
                    }
                    adapter.setList(threeeList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /***
     * 多选  进行三级数据请求
     * @param position
     * @param scrollViewForGridView
     */
    @Override
    public void Gone2Visible(int position, ScrollViewForGridView scrollViewForGridView) {
        // Acts as a toggle: a visible grid is collapsed by setting position -1 with no request,
        // while a hidden one triggers a fetch and becomes the expanded position.
        if (scrollViewForGridView.getVisibility() == View.VISIBLE) {  //如果收起来，就不请求
            editAdapter.setPosition(-1);
        } else {
            requestThreeService(position);
            editAdapter.setPosition(position);
        }
    }

    /**
     * 正常的删除
     * @param position
     */
    @Override
    public void setPosition(int position) {
        // Removes the chosen item, refreshes the grid, re-reads both lists from their adapters and
        // reruns filterList, so the removed type becomes selectable again in the open category.
        threeeList.remove(position);
        adapter.setList(threeeList);
        threeeList = adapter.getList();
        list = editAdapter.getThreeList();
        if (list != null) {
            filterList();
        }
    }

    //用户自定义的增加
    @Override
    public void getPosition(final int position) {
        // Appends the tapped third-level item to the chosen list and refreshes the grid; the marks
        // in list are not recomputed here.
        final ThreeServiceEntity entity = list.get(position);
        threeeList = adapter.getList();
        threeeList.add(entity);
        adapter.setList(threeeList);
    }
}
