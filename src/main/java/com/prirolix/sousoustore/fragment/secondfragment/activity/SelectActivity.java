/*
 * Shows a list of industries, work fields or regions, chosen by the "title" extra, and returns the
 * selected row's name and id to the caller with result code 3. The intent extras are read in
 * setLayoutResouceId. initView then sends one of three requests, and handleResult routes the reply
 * by request code to a parser that turns each item into a row of topic_id, name and isSelect. The
 * create-tag row opens EditTagActivity for the last tapped row, and a tag returned from there is
 * added on top and sent back at once. The back image and onKeyDown collect the selection through
 * List2String before finishing.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.secondfragment.adapter.SelectAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.EditTagActivity;
import com.prirolix.sousoustore.http.params.GetHomeHttp;
import com.prirolix.sousoustore.http.params.GetIndustoryInfoHttp;
import com.prirolix.sousoustore.http.params.GetPositionHttp;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行业、工作领域、地区页面
 */
public class SelectActivity extends BaseNewSuperActivity implements AdapterView.OnItemClickListener {
    /**
     * Static reference set to the latest instance in setLayoutResouceId and never cleared in this
     * class.
     */
    public static Activity mActivity;
    private ImageView back_img;
    private TextView center_title;
    private RelativeLayout tag_rel;
    private ScrollViewForListView tag_lv;
    private SelectAdapter adapter;
    /**
     * Rows shared with the adapter, and every parser stores its own kind of id under topic_id. The
     * field is replaced by adapter.getList in List2String and onActivityResult.
     */
    private List<LinkedHashMap<String, Object>> list = new ArrayList<LinkedHashMap<String, Object>>();
    private String title;
    /**
     * Name and id of the selected row, sent back as "name" and "industory_id"; they keep their
     * last values when no row is selected.
     */
    private String tags = "";
    private String tagIds = "";
    /**
     * Defaults to 0, so the create-tag row uses the first row's id when nothing was tapped. While
     * the list is empty the create-tag row does nothing.
     */
    private int itemposition = 0;//点击的索引
    /**
     * Sent as the industry id, and only with the work field request.
     */
    private String industory = "";//行业id
    private String content = "";

    @Override
    protected int setLayoutResouceId() {
        mActivity = this;
        Intent intent = getIntent();
        // getStringExtra gives null for a missing extra. In that case no branch in initView
        // matches and no list is loaded.
        title = intent.getStringExtra("title");
        industory = intent.getStringExtra("industory_id");
        content = intent.getStringExtra("content");
        return R.layout.activity_gettype_topic;
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tag_rel.setOnClickListener(this);
        tag_lv.setOnItemClickListener(this);
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        center_title = (TextView) $(R.id.title_tv);
        tag_rel = (RelativeLayout) $(R.id.create_tag_rel);
        tag_lv = (ScrollViewForListView) $(R.id.tag_lv);
        tag_lv.setFocusable(false);
        adapter = new SelectAdapter(context);
        tag_lv.setAdapter(adapter);
        adapter.setContent(content);
        // The title also fixes the request code, which handleResult uses to choose the parser.
        if ("行业".equals(title)) {
            getIndustoryInfo();//行业
        } else if ("工作领域".equals(title)) {
            getPositionInfo();//职位
        } else if ("来自".equals(title)) {
            // For regions the create-tag row is hidden, so no tag can be added there.
            tag_rel.setVisibility(View.GONE);
            getHomeInfo();//地区
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        center_title.setText(title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                List2String();
                Intent intent = new Intent();
                intent.putExtra("name", tags);
                intent.putExtra("industory_id", tagIds);
                // Result code 3 is used on every exit path in this class, including onKeyDown and
                // onActivityResult.
                setResult(3, intent);
                finish();
                break;
            case R.id.create_tag_rel:
                Intent tagIntent = new Intent(context, EditTagActivity.class);
                tagIntent.putExtra("title", title);
                if (itemposition >= list.size()) {
                    break;
                }
                // The tapped row's topic_id goes along as class_id; request code 2 is matched in
                // onActivityResult.
                tagIntent.putExtra("class_id", (String) list.get(itemposition).get("topic_id"));
                startActivityForResult(tagIntent, 2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs request code 2, result code 2 and non-null data. Any other result leaves the list
        // unchanged and the screen open.
        if (requestCode == 2 && resultCode == 2 && data != null) {
            adapter.setFlag(true);
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("topic_id");
            list = adapter.getList();
            // The new tag goes in at index 0 already selected. Other rows are deselected so that
            // List2String reports this row.
            for (LinkedHashMap<String, Object> row : list) {
                row.put("isSelect", false);
            }
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("name", name);
            map.put("topic_id", id);
            map.put("isSelect", true);
            list.add(0, map);
            adapter.setList(list);
            // Only the new row is selected, so List2String returns its name and topic_id, and the
            // screen closes without a second back press.
            List2String();
            Intent intent = new Intent();
            intent.putExtra("name", tags);
            intent.putExtra("industory_id", tagIds);
            setResult(3, intent);
            finish();
        }
    }

    /**
     * 获取行业
     */
    private void getIndustoryInfo() {
        // Uses the same endpoint as the work field request. Type "1" asks for industries, while
        // type "2" together with industory asks for work fields.
        GetIndustoryInfoHttp industoryInfoHttp = new GetIndustoryInfoHttp("https://www.api.example/Frontserver/Talksou/get_list", this, RequestCode.TALK_GET_INDUSTRY_LIST, this);
        industoryInfoHttp.setType("1");
        industoryInfoHttp.post();
    }

    /**
     * 获得工作领域
     */
    private void getPositionInfo() {
        GetPositionHttp positionHttp = new GetPositionHttp("https://www.api.example/Frontserver/Talksou/get_list", this, RequestCode.TALK_GET_POSITION_LIST, this);
        positionHttp.setType("2");
        positionHttp.setIndustry_id(industory);
        positionHttp.post();
    }

    /**
     * 获得地区
     */
    private void getHomeInfo() {
        GetHomeHttp getHomeHttp = new GetHomeHttp("https://www.api.example/Frontserver/Talksou/get_home", this, RequestCode.TALK_GET_HOME, this);
        getHomeHttp.post();
    }

    /**
     * Failures are ignored, so the list stays as it was, and stays empty if no reply has been
     * parsed yet.
     */
    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.TALK_GET_INDUSTRY_LIST.equals(requestCode)) {
            ParserIndustoryResult(result);
        } else if (RequestCode.TALK_GET_POSITION_LIST.equals(requestCode)) {
            ParserPositionResult(result);
        } else if (RequestCode.TALK_GET_HOME.equals(requestCode)) {
            ParserHomeResult(result);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Does the same as the back image for whichever key arrives, then passes the key to the
        // superclass.
        List2String();
        Intent intent = new Intent();
        intent.putExtra("name", tags);
        intent.putExtra("industory_id", tagIds);
        setResult(3, intent);
        finish();
        return super.onKeyDown(keyCode, event);
    }

    private void ParserHomeResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // getJSONArray and getString throw on a missing key. The catch then skips
            // adapter.setList for that reply, though rows parsed before the bad item stay in list.
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = (JSONObject) array.get(i);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // Region replies use region_id and region_name, while the other two replies use
                // name.
                String id = object1.getString("region_id");
                String name = object1.getString("region_name");
                map.put("topic_id", id);
                map.put("name", name);
                map.put("isSelect", false);
                // Rows are appended to whatever list already holds.
                list.add(map);
            }
            adapter.setList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void ParserPositionResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = (JSONObject) array.get(i);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                // position_id is stored as topic_id, so List2String and the create-tag row read
                // every kind of row the same way.
                String id = object1.getString("position_id");
                String name = object1.getString("name");
                map.put("topic_id", id);
                map.put("name", name);
                map.put("isSelect", false);
                list.add(map);
            }
            adapter.setList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析行业数据
     *
     * @param result
     */
    private void ParserIndustoryResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            JSONArray array = object.getJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object1 = (JSONObject) array.get(i);
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                String id = object1.getString("industry_id");
                String name = object1.getString("name");
                map.put("topic_id", id);
                map.put("name", name);
                map.put("isSelect", false);
                list.add(map);
            }
            adapter.setList(list);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only remembers the index for the create-tag row; isSelect is not changed here.
        itemposition = position;
    }

    public void List2String() {
        //标签获取
        if (adapter != null) {
            list = adapter.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    LinkedHashMap<String, Object> mapTmp = list.get(i);
                    String id = (String) mapTmp.get("topic_id");
                    // The unboxing cast needs every row to carry a Boolean isSelect, and each
                    // parser and onActivityResult set one.
                    boolean isSelect = (boolean) mapTmp.get("isSelect");
                    // Every row is scanned and a later selected row overwrites an earlier one:
                    // with rows 1 and 3 selected, the result is row 3's name and id.
                    if (isSelect) {
                        tagIds = id;
                        tags = (String) mapTmp.get("name");
                    }
                }
            }
        }
    }
}
