/*
 * Lets the user pick tags for a class from a server list, then either hands the choice back or
 * saves it. The caller's title chooses one of three list requests. Each list reply becomes maps
 * keyed topic_id, name and isSelect, pre-ticking names from the comma-separated tags extra, and
 * feeds TopicAdapter. Tags created in EditTagActivity go on top, already selected. On Done,
 * List2String joins the selected ids and names. When isOpen is true they are broadcast through
 * IResultListenerManager; otherwise an edit request is posted and the screen closes when it
 * succeeds.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.SelectClassTypeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.changeinterface.IResultListenerManager;
import com.prirolix.sousoustore.fragment.userfragment.adapter.TopicAdapter;
import com.prirolix.sousoustore.http.params.GetMyTagInfoHttp;
import com.prirolix.sousoustore.http.params.GetSonClassifyListHttp;
import com.prirolix.sousoustore.http.params.GetTypeTopicHttp;
import com.prirolix.sousoustore.http.params.NewSouLiveUpdateTagHttp;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTypeTopicActivity extends BaseNewSuperActivity{

    private LinearLayout back_ll;
    private TextView center_title,tv_right;
    private RelativeLayout tag_rel;
    private String title;
    /**
     * Backing rows for the adapter, one map per tag with topic_id, name and a Boolean isSelect;
     * List2String replaces this reference with the adapter's own list.
     */
    private List<LinkedHashMap<String, Object>> list = new ArrayList<>();
    private ScrollViewForListView tag_lv;
    private TopicAdapter adapter;
    /**
     * Reused buffers for joining selected ids and names in List2String; they are emptied at the
     * start of each call.
     */
    private StringBuffer tagId;
    private StringBuffer tagName;
    /**
     * Previously chosen names, padded or cut to the reply length by ChangeTags; only assigned when
     * tagNames is non-empty, so with no tags extra it stays null and every row starts unselected.
     */
    private String[] tagStr;
    /**
     * Comma-joined ids of the selected rows, built by List2String and sent by updateUserTag or the
     * broadcast; an empty value means nothing is selected and blocks Done.
     */
    private String tagIds = "";
    private String show_price = "";
    private String tagNames = "";
    private Intent intent;
    /**
     * Row count reported by the adapter's getmCount; create_tag_rel refuses to open the tag editor
     * once it reaches 10.
     */
    private int count = 0;
    /**
     * True when the choice is returned to the caller by broadcast; false when it is saved to the
     * server and SelectClassTypeActivity is reopened on leaving.
     */
    private boolean isOpen = false;
    private String class_id;


    @Override
    protected int setLayoutResouceId() {
        // All extras are read here; title, class_id, tags and showPrice may be null when missing,
        // and isOpen defaults to false.
        intent = getIntent();
        title = intent.getStringExtra("title");
        class_id = intent.getStringExtra("class_id");
        tagNames = intent.getStringExtra("tags");
        show_price = intent.getStringExtra("showPrice");
        isOpen = intent.getBooleanExtra("isOpen",false);
        return R.layout.activity_gettype_topic;
    }
    //请求标签列表
    private void requestTagList() {
        // The progress dialog is shown only for this request, but handleResult and handleFailure
        // cancel it for every reply.
        mDialog.show();
        GetTypeTopicHttp getTypeTopicHttp = new GetTypeTopicHttp("https://api.shop.example/Frontserver/Talksou/get_topic_list",GetTypeTopicActivity.this, RequestCode.GET_TOPIC_LIST,context);
        getTypeTopicHttp.post();
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tag_rel.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initView() {
        tagId = new StringBuffer();
        tagName = new StringBuffer();
        back_ll = (LinearLayout) $(R.id.back_ll);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText(title);
        tag_rel = (RelativeLayout) $(R.id.create_tag_rel);//标签布局
        tag_lv = (ScrollViewForListView) $(R.id.tag_lv);
        tag_lv.setFocusable(false);
        tv_right = (TextView) $(R.id.tv_right);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");

    }

    @Override
    protected void initData() {
        adapter = new TopicAdapter(context);
        tag_lv.setAdapter(adapter);
        // The title doubles as a mode switch: one exact title loads the user's own tags, another
        // loads the sub-classifications of class_id, and any other title loads the general topic
        // list.
        if("我的标签".equals(title)){
            //请求最新标签列表
            getTagInfo();
        }else if(TextUtils.equals("特长才艺",title)){
            getSonType();
        }else{
            requestTagList();
        }

    }
    /**
     * Per-row marker shared by both parsers: once a row matches a previous name it stays true for
     * the rest of that row's scan, so later mismatches cannot reset isSelect to false; it is
     * cleared after each row.
     */
    private boolean flag = false;

    /**
     * Splits str on commas and returns an array exactly len long: names beyond len are dropped and
     * missing slots are filled with the literal "str,". Example: "a,b" with len 4 gives [a, b,
     * "str,", "str,"], while "a,b,c" with len 2 gives [a, b], so c is not pre-ticked. It also
     * overwrites tagStr with the raw split, which the caller then replaces with the returned
     * array.
     */
    private String[] ChangeTags(String str,int len) {
        tagStr = str.split(",");
        String[] s = new String[len];
        for (int i = 0; i < s.length; i++) {
            if (i > tagStr.length - 1) {
                s[i] = "str,";
            } else {
                s[i] = tagStr[i];
            }
        }

        return s;
    }

    @Override
    public void handleFailure(String erroId, RequestCode code) {
        mDialog.cancel();
    }

    private void getTagInfo() {
        GetMyTagInfoHttp getTypeTopicHttp = new GetMyTagInfoHttp("https://api.shop.example/Frontserver/Talksou/get_tag_list",GetTypeTopicActivity.this, RequestCode.TALK_GET_TAG_LIST,this);
        getTypeTopicHttp.post();
    }

    private void getSonType() {
        GetSonClassifyListHttp getSonClassifyListHttp = new GetSonClassifyListHttp("https://api.shop.example/Souchat/ChatUser/get_son_classify_list",GetTypeTopicActivity.this, RequestCode.VHATUSER_GET_SON_CLASSIFY_LIST,this);
        getSonClassifyListHttp.setClass_id(class_id);
        // isOpen picks the type sent with class_id: 0 when returning a choice, 1 when saving.
        if(isOpen){
            getSonClassifyListHttp.setType("0");
        }else {
            getSonClassifyListHttp.setType("1");
        }
        getSonClassifyListHttp.post();
    }

    private void updateUserTag() {
        // Sends the joined ids for class_id; only the UPDATE_USER_TAG reply closes this screen, so
        // a failed request leaves it open.
        NewSouLiveUpdateTagHttp getTypeTopicHttp = new NewSouLiveUpdateTagHttp("https://api.shop.example/Souchat/ChatUser/edit_user_tag",GetTypeTopicActivity.this, RequestCode.UPDATE_USER_TAG,this);
        getTypeTopicHttp.setClass_id(class_id);
        getTypeTopicHttp.setTag_id(tagIds);
        getTypeTopicHttp.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                // In save mode, leaving reopens SelectClassTypeActivity with the current tagNames,
                // which is either the extra or the last List2String result; in return mode it just
                // finishes.
                if(!isOpen){
                    Intent intent = new Intent(this,SelectClassTypeActivity.class);
                    intent.putExtra("tags",tagNames);
                    intent.putExtra("isOpen",false);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.create_tag_rel:
                // Request code 2 is the one onActivityResult accepts from EditTagActivity.
                count = adapter.getmCount();
                if(count<10){
                    Intent intent = new Intent(context, EditTagActivity.class);
                    intent.putExtra("title",title);
                    intent.putExtra("class_id",class_id);
                    startActivityForResult(intent,2);
                }else{
                    cToast.toastShow(this,"最多选择10个标签");
                }
                break;
            case R.id.tv_right:
                // Rebuilds tagIds and tagNames from the adapter's current selection before either
                // branch tests them.
                List2String();
                if(isOpen){
                    if(!TextUtils.isEmpty(tagIds)){
                        // Return mode hands names, ids, price and class_id to
                        // IResultListenerManager, closes SelectClassTypeActivity if it is still
                        // open, and finishes without any request.
                        IResultListenerManager.getInstance().sendBroadCastItem(tagNames,tagIds,show_price,class_id);
                        if(SelectClassTypeActivity.mActivity!=null) SelectClassTypeActivity.mActivity.finish();
                        finish();
                    }else {
                        Toast.makeText(this, "特长才艺不可为空", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    if(!TextUtils.isEmpty(tagIds)){
                        updateUserTag();
                    }else {
                        Toast.makeText(this, "特长才艺不可为空", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }
    }

    @Override
    public void handleResult(String body, RequestCode code) {
        mDialog.cancel();
        // Topic-list and user-tag replies both go through ParserTagResult, which reads the
        // topic_id and name keys.
        if (RequestCode.GET_TOPIC_LIST == code) {
            ParserTagResult(body);
        }else if(RequestCode.TALK_GET_TAG_LIST.equals(code)){
            ParserTagResult(body);
        }
        // A separate if chain: the sub-classification reply is parsed by parserHomeResult, and a
        // successful tag update closes the chooser and this screen.
        if(RequestCode.VHATUSER_GET_SON_CLASSIFY_LIST.equals(code)){
            parserHomeResult(body);
        }else if(RequestCode.UPDATE_USER_TAG.equals(code)){
            if(SelectClassTypeActivity.mActivity!=null) SelectClassTypeActivity.mActivity.finish();
            finish();
        }
    }

    /**
     * Builds rows the same way as ParserTagResult but reads tag_id and tag_name, storing them
     * under topic_id and name so the adapter and List2String see one shape. An empty data array
     * leaves the adapter untouched. A JSON error is printed and stops parsing partway, keeping
     * rows already appended to list without pushing them to the adapter.
     */
    private void parserHomeResult(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if(jsonArray.length()>0){
                if(!TextUtils.isEmpty(tagNames)){
                    tagStr = ChangeTags(tagNames,jsonArray.length());
                }
                for (int i=0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                    LinkedHashMap<String, Object> map= new LinkedHashMap<>();//存放一个标签的数据
                    String topic_id = jsonObject1.getString("tag_id");
                    String name = jsonObject1.getString("tag_name");
                    map.put("topic_id",topic_id);
                    map.put("name",name);
                    if (tagStr !=null) {
                        // Example: with tagStr [b, a], row a stores false at j=0, then true at j=1
                        // and sets flag; row c stores false twice. tagStr is never empty here, so
                        // each row ends with an isSelect entry.
                        for (int j = 0; j < tagStr.length; j++) {
                            if (name.equals(tagStr[j])) {
                                flag = true;
                                map.put("isSelect", true);
                            } else {
                                if (!flag) {
                                    map.put("isSelect", false);
                                }
                            }
                        }

                    } else {
                        map.put("isSelect", false);
                    }
                    flag = false;
                    list.add(map);//将map存入list中
                }
                adapter.setList(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the data array of topic or user-tag replies and appends the rows to list, adding to
     * any rows already there rather than replacing them.
     */
    private void ParserTagResult(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if(jsonArray.length()>0){

                if(!TextUtils.isEmpty(tagNames)){
                    tagStr = ChangeTags(tagNames,jsonArray.length());
                }

                for (int i=0; i < jsonArray.length(); i++){
                    JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                    LinkedHashMap<String, Object> map= new LinkedHashMap<>();//存放一个标签的数据
                    String topic_id = jsonObject1.getString("topic_id");
                    String name = jsonObject1.getString("name");
                    map.put("topic_id",topic_id);
                    map.put("name",name);
                    if (tagStr !=null) {
                        for (int j = 0; j < tagStr.length; j++) {
                            if (name.equals(tagStr[j])) {
                                flag = true;
                                map.put("isSelect", true);
                            } else {
                                if (!flag) {
                                    map.put("isSelect", false);
                                }
                            }
                        }

                    } else {
                        map.put("isSelect", false);
                    }
                    flag = false;
                    list.add(map);//将map存入list中
                }
                adapter.setList(list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2 with result code 2 and non-null data is handled: the new tag is inserted
        // first and selected, the adapter is refreshed, and count is re-read from it.
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 2 && resultCode == 2 && data!=null){
            String name = data.getStringExtra("name");
            String topic_id = data.getStringExtra("topic_id");
            LinkedHashMap<String, Object> map= new LinkedHashMap<>();//存放一个标签的数据
            map.put("name",name);
            map.put("topic_id",topic_id);
            map.put("isSelect",true);
            list.add(0,map);
            adapter.setList(list);
            count = adapter.getmCount();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                if(!isOpen){
                    Intent intent = new Intent(this,SelectClassTypeActivity.class);
                    intent.putExtra("tags",tagNames);
                    intent.putExtra("isOpen",false);
                    startActivity(intent);
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Appends name and topic_id plus a comma for every row whose isSelect is true, then drops the
     * trailing comma. Example: rows a(true), b(false), c(true) give tagNames "a,c" and the
     * matching two ids; no selection gives empty strings. Nothing changes while the adapter is
     * null, and isSelect is cast to boolean, so each row needs that key.
     */
    public void List2String(){
        if(adapter != null){
            tagName.setLength(0);
            tagId.setLength(0);
            list = adapter.getList();
            if(list != null && list.size() > 0){
                for(int i = 0; i < list.size(); i++){
                    LinkedHashMap<String,Object> linkedHashMap = list.get(i);
                    boolean isSelect = (boolean) linkedHashMap.get("isSelect");
                    if(isSelect){
                        tagName.append(linkedHashMap.get("name") + ",");
                        tagId.append(linkedHashMap.get("topic_id") + ",");
                    }
                }
            }
            if(tagName.length() > 0){
                    tagNames = tagName.deleteCharAt(tagName.length() - 1).toString();
                    tagIds = tagId.deleteCharAt(tagId.length() - 1).toString();
            } else {
                tagNames = "";
                tagIds = "";
            }
        }
    }

}
