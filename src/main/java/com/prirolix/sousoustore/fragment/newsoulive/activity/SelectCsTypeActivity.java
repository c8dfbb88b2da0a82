/*
 * Two-pane picker for talent tags. The left list holds first-level categories, and the right list
 * holds the sub-tags of the highlighted category, each with its own selection flag. initData posts
 * the category request; its reply fills the left list and immediately requests the sub-tags of
 * position 0. That reply builds sonList and pre-marks any names found in the incoming "tags"
 * extra. Picking another category clears those pre-marks and loads its sub-tags. "完成" joins the
 * selected names and ids into comma strings and returns them with the category's show_price under
 * result code 3, or shows a toast when nothing is selected.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.SelectCsTypeLeftAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.SelectCsTypeRightAdapter;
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
 * 分类选择界面
 */

public class SelectCsTypeActivity extends BaseNewSuperActivity {

    private LinearLayout backLl;  //后退
    private TextView titleTv;  //标题
    private TextView tvRight;    //完成
    private ListView selectTypeLefListview;  //左侧listView
    private ListView selectTypeRightistview; //右侧listView


    private GetSonClassifyListHttp mGetSonClassifyListHttp; //获取分类请求
    private SelectCsTypeLeftAdapter mSelectCsTypeLeftAdapter;  //左侧Adapter
    private SelectCsTypeRightAdapter mSelectCsTypeRightAdapter;  //右侧Adapter
    /**
     * Index into firstList of the highlighted category, used for the sub-tag request and for
     * show_price on "完成".
     */
    private int selectPosition = 0; // selectCursor
    /**
     * Number of sub-tags pre-marked from the incoming tags, reset for each sub-tag reply and
     * handed to the right adapter.
     */
    private int count = 0; //记录选中的条数
    private List<Map<String, String>> firstList; //第一个分类集合
    private List<Map<String, Object>> sonList;   //子类集合
    /**
     * Built by changeTags from tagNames and padded to the sub-tag count; null means nothing is
     * pre-marked.
     */
    private String[] tagStr; //传递过来的子类类别
    /**
     * True once the current sub-tag has matched an entry of tagStr, so later misses do not
     * overwrite isSelect; reset after each sub-tag.
     */
    private boolean flag = false;
    private String tagIds = "";
    /**
     * Starts as the incoming "tags" extra, used for pre-marking; list2String later replaces it and
     * tagIds with the joined result.
     */
    private String tagNames = "";
    /**
     * Buffers that list2String appends the selected ids and names to before trimming.
     */
    private StringBuffer tagId;
    private StringBuffer tagName;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.selectcstype_activity;
    }

    @Override
    protected void initView() {
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        tvRight = (TextView) $(R.id.tv_right);
        selectTypeLefListview = (ListView) $(R.id.selectTypeLefListview);
        selectTypeRightistview = (ListView) $(R.id.selectTypeRightistview);
        mSelectCsTypeLeftAdapter = new SelectCsTypeLeftAdapter(this);
        selectTypeLefListview.setAdapter(mSelectCsTypeLeftAdapter);
        mSelectCsTypeRightAdapter = new SelectCsTypeRightAdapter(this);
        selectTypeRightistview.setAdapter(mSelectCsTypeRightAdapter);

    }

    @Override
    protected void initData() {
        titleTv.setText("特长才艺");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tagNames = getIntent().getStringExtra("tags");
        tagId = new StringBuffer();
        tagName = new StringBuffer();

        getFirstType();
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        selectTypeLefListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The right adapter's count and the incoming tags are cleared, so the caller's
                // tags only pre-mark the first category loaded, not ones chosen later.
                selectPosition = position;
                mSelectCsTypeLeftAdapter.setSelectPosition(position);
                mSelectCsTypeRightAdapter.setCount(0);
                tagNames="";
                tagStr=null;
                getSonType(firstList);
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_right:
                list2String();
                // tagIds is empty only when no sub-tag is selected, which blocks returning an
                // empty choice.
                if (!TextUtils.isEmpty(tagIds)) {
                    Intent intent = new Intent();
                    intent.putExtra("tags", tagNames);
                    intent.putExtra("tagId", tagIds);
                    // show_price comes from the highlighted category, not from the individual
                    // tags.
                    intent.putExtra("showPrice", firstList.get(selectPosition).get("show_price"));
                    setResult(3,intent);
                    finish();
                }else{
                    Toast.makeText(this,"特长才艺不可为空",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * 循环sonList 获取选中项的name和id拼接，然后去掉末尾的逗号
     */
    public void list2String() {
        // Reads the right adapter's current list, since selections are toggled there, and joins
        // the selected entries, e.g. selecting "唱歌" (id 3) and "跳舞" (id 8) gives "唱歌,跳舞" and
        // "3,8".
        if (mSelectCsTypeRightAdapter != null) {
            sonList = mSelectCsTypeRightAdapter.getList();
            if (sonList != null && sonList.size() > 0) {
                for (int i = 0; i < sonList.size(); i++) {
                    Map<String, Object> item = sonList.get(i);
                    // Every map built in getSonTypeResult for a non-empty reply has isSelect set,
                    // so the unboxing cast finds a value.
                    if ((boolean)item.get("isSelect")) {
                        //如果已选中
                        tagName.append(item.get("tag_name") + ",");
                        tagId.append(item.get("tag_id") + ",");
                    }
                }
            }
            // deleteCharAt drops the trailing comma added after the last item; with nothing
            // selected both strings become empty.
            if (tagName.length() > 0) {
                tagNames = tagName.deleteCharAt(tagName.length() - 1).toString();
                tagIds = tagId.deleteCharAt(tagId.length() - 1).toString();
            } else {
                tagNames="";
                tagIds="";
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mGetSonClassifyListHttp != null) mGetSonClassifyListHttp.requestCancel();
    }

    /**
     * 获取大分类
     */
    private void getFirstType() {
        mDialog.show();
        mGetSonClassifyListHttp = new GetSonClassifyListHttp("https://www.app-server.example/Souchat/ChatUser/get_user_classify_list", this, RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST, this);
        // Type "1" asks for this screen's first-level categories.
        mGetSonClassifyListHttp.setType("1");
        mGetSonClassifyListHttp.post();
    }

    /**
     * 获取小分类
     */
    private void getSonType(List<Map<String, String>> firstList) {
        mDialog.show();
        // Replaces the field, so onDestroy cancels only the most recent request.
        mGetSonClassifyListHttp = new GetSonClassifyListHttp("https://www.app-server.example/Souchat/ChatUser/get_son_classify_list", this, RequestCode.VHATUSER_GET_SON_CLASSIFY_LIST, this);
        mGetSonClassifyListHttp.setType("0");
        // When firstList is empty or shorter than selectPosition, no class_id is set but the
        // request is still posted.
        if (firstList.size() > selectPosition) {
            mGetSonClassifyListHttp.setClass_id(firstList.get(selectPosition).get("class_id"));
        }
        mGetSonClassifyListHttp.post();

    }

    @Override
    public void handleFailure(String failResultStr, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        mDialog.cancel();
        if (RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST.equals(requestCode)) {
            getFirstTypeResult(resultStr);
        } else if (RequestCode.VHATUSER_GET_SON_CLASSIFY_LIST.equals(requestCode)) {
            getSonTypeResult(resultStr);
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
            JSONObject dataJB = jsonObject.optJSONObject("data");

            JSONArray classify_list = dataJB.optJSONArray("classify_list");

            for (int i = 0; i < classify_list.length(); i++) {
                Map<String, String> map = new HashMap<>(16);
                JSONObject classify_listItem = classify_list.optJSONObject(i);
                String cls_id = classify_listItem.optString("class_id");
                String cls_name = classify_listItem.optString("class_name");
                String open_pic = classify_listItem.optString("open_pic");
                String list_pic = classify_listItem.optString("list_pic");
                String show_price = classify_listItem.optString("show_price");

                map.put("class_id", cls_id);
                map.put("class_name", cls_name);
                map.put("open_pic", open_pic);
                map.put("list_pic", list_pic);
                map.put("show_price", show_price);

                firstList.add(map);
                // Runs on every iteration with the growing list, so the adapter ends up holding
                // the full list.
                mSelectCsTypeLeftAdapter.setList(firstList);
            }
            // Chains the sub-tag request for selectPosition, which is 0 on the first load.
            getSonType(firstList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取类别返回值
     *
     * @param result
     */
    private void getSonTypeResult(String result) {
        sonList = new ArrayList<>();
        count = 0;
        JSONObject jsonObject;
        JSONArray classify_list;

        try {
           jsonObject = new JSONObject(result);
            // Sub-tags come as an array directly under "data", unlike the first-level reply, which
            // nests classify_list inside a data object.
            classify_list = jsonObject.optJSONArray("data");

            if(!TextUtils.isEmpty(tagNames)){
                // After a left-list click tagNames is empty, so tagStr stays null and nothing is
                // pre-marked.
                tagStr = changeTags(tagNames,classify_list.length());
            }

            for (int i = 0; i < classify_list.length(); i++) {

                Map<String, Object> map = new HashMap<>(16);
                JSONObject classify_listItem = classify_list.optJSONObject(i);
                String tag_id = classify_listItem.optString("tag_id");
                String tag_name = classify_listItem.optString("tag_name");

                map.put("tag_id", tag_id);
                map.put("tag_name", tag_name);
                if(tagStr!=null){
                    // With tagStr ["B","str,"], sub-tag "B" matches first and stays true when the
                    // second entry misses, because flag is set; sub-tag "C" misses both and gets
                    // false.
                    for(String s :tagStr){
                        if (tag_name.equals(s)) {
                            flag = true;
                            count++;
                            map.put("isSelect",true);
                        } else if (!flag) {
                            map.put("isSelect",false);
                        }
                    }
                    flag = false;

                }else{
                    map.put("isSelect",false);
                }

                sonList.add(map);
            }
            // count is set on the adapter before the list, so both reflect the same reply.
            mSelectCsTypeRightAdapter.setCount(count);
            mSelectCsTypeRightAdapter.setList(sonList);


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Splits tags on commas and fits the result to len: a shorter list is padded with "str,", a
     * longer one is cut. For example "A,B" with len 3 gives ["A","B","str,"], and "A,B,C" with len
     * 2 gives ["A","B"]. The split array is also written to tagStr, which the caller then replaces
     * with the returned array.
     */
    private String[] changeTags(String tags,int len){
        tagStr = tags.split(",");
        String strs[] = new String[len];
        for(int i=0;i<strs.length;i++){
            if(i>tagStr.length-1){
                strs[i] = "str"+",";
            }else{
                strs[i]=tagStr[i];
            }
        }
        return strs;
    }
}
