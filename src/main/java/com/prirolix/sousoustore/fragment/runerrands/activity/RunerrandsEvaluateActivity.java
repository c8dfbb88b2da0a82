/*
 * Runs the screen where a user rates an errand order from one to five stars, picks descriptive
 * tags and writes a short review. On start it posts a config request for the order. The JSON reply
 * fills in the courier avatar, the hint texts, one level name per star count and the tag list for
 * each star level, then shows five stars. Changing the rating clears the chosen tags and rebuilds
 * the tag cloud from that level's list. Tapping a chip toggles it and updates a comma-joined
 * selection string; submit needs that string and non-empty text before posting the review, and a
 * successful reply opens a popup.
 */
package com.prirolix.sousoustore.fragment.runerrands.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.secondfragment.popuwindow.PersonBeingReportedAgainstPopuwindow;
import com.prirolix.sousoustore.http.params.RunEvaluateHttp;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：跑腿评价
 */

public class RunerrandsEvaluateActivity extends BaseNewSuperActivity implements RatingBar.OnRatingBarChangeListener {
    private LinearLayout back_ll;
    private TextView title_tv;

    private CircleImageView header_circle_img;  //骑士头像
    private RatingBar evaluate_ratingbar; //评分
    private TextView show_evaluate_tv;    //评分等级
    private EditText evaluate_ed; //用户评价内容
    private TagFlowLayout mFlowLayout;
    private TextView evaluate_number_tv; //用户评价输入长度
    private TextView evaluate_hint_tv;
    private TextView issue_evaluate_tv;  //发表评价

    private String order_id; //订单号
    private RunEvaluateHttp mRunEvaluateHttp;

    /**
     * Holds the most recently created instance, assigned in setLayoutResouceId.
     */
    public static Activity mActivity;
    /**
     * Length of the review text, refreshed on every edit by the text watcher.
     */
    private int sEvaluateNumber=0;
    /**
     * Current star rating, sent as the star level on submit; starts at 4 until a rating change
     * replaces it.
     */
    private float ratingBar_grade=4;
    /**
     * Chosen tag texts, each followed by a comma, e.g. "Fast,Polite,"; it always mirrors the
     * contents of sb below.
     */
    private String select_tag="";
    private StringBuilder sb= new StringBuilder();

    /**
     * firstList to fiveList hold {tag_id, tag_name} maps for star levels 1 to 5; nameList holds
     * one {type, name} map per level in reply order, read by rating minus one.
     */
    private List<Map<String,String>> firstList;
    private List<Map<String,String>> secondList;
    private List<Map<String,String>> thirdList;
    private List<Map<String,String>> fourList;
    private List<Map<String,String>> fiveList;
    private List<Map<String,String>> nameList;

    @Override
    protected int setLayoutResouceId() {
        // Besides giving the layout, this records the instance and reads the order id from the
        // launching intent.
        mActivity=this;
        getIntentData();
        return R.layout.runerrands_evaluate_activity;
    }

    private void getIntentData() {
        order_id=getIntent().getStringExtra("order_id");
    }

    @Override
    protected void initView() {
        back_ll= (LinearLayout) $(R.id.back_ll);
        title_tv= (TextView) $(R.id.title_tv);

        header_circle_img= (CircleImageView) $(R.id.header_circle_img);
        evaluate_ratingbar= (RatingBar) $(R.id.evaluate_ratingbar);
        show_evaluate_tv= (TextView) $(R.id.show_evaluate_tv);
        evaluate_ed= (EditText) $(R.id.evaluate_ed);
        mFlowLayout=(TagFlowLayout)$(R.id.id_flowlayout);
        evaluate_number_tv= (TextView) $(R.id.evaluate_number_tv);
        evaluate_hint_tv= (TextView) $(R.id.evaluate_hint_tv);
        issue_evaluate_tv= (TextView) $(R.id.issue_evaluate_tv);
    }

    @Override
    protected void initData() {
        title_tv.setText("发表评价");
        // Sends the config request (type "0"); handleResult passes its reply to getInfo, which
        // fills the lists created below.
        initEvaluateOption("0");
        firstList= new ArrayList<>();
        secondList= new ArrayList<>();
        thirdList= new ArrayList<>();
        fourList= new ArrayList<>();
        fiveList= new ArrayList<>();
        nameList= new ArrayList<>();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        issue_evaluate_tv.setOnClickListener(this);
        evaluate_ratingbar.setOnRatingBarChangeListener(this);

        //设置标签点击事件
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                GradientDrawable shape;
                boolean isCheck = false;
                TextView textView = (TextView) view;
                // Unselected chip: fill it orange with white text and add its text to the
                // selection.
                if (!(boolean)textView.getTag())//未选中
                {
                    isCheck = true;
                    shape = (GradientDrawable) textView.getBackground();
                    shape.setStroke(0, Color.parseColor("#ff8903"));//线的颜色和粗细
                    shape.setColor(Color.parseColor("#ff8903"));//背景
                    textView.setTextColor(Color.parseColor("#ffffff"));//字体颜色
                    // The contains check keeps a tag from being appended twice.
                    if(!select_tag.contains(textView.getText().toString().trim())){
                        select_tag=sb.append(textView.getText().toString().trim()+",").toString();
                    }
                }else{//已选中
                    isCheck = false;
                    shape = (GradientDrawable) textView.getBackground();
                    shape.setStroke(2, Color.parseColor("#CCCCCC"));//线的颜色和粗细
                    shape.setColor(Color.parseColor("#ffffff") );//背景
                    textView.setTextColor(Color.parseColor("#333333"));//字体颜色
                    if(select_tag.contains(textView.getText().toString().trim())){
                        // Removes "text," from the selection, then rebuilds sb from the result so
                        // later appends continue from the reduced string.
                        select_tag=select_tag.replace(textView.getText().toString().trim()+",","");
                        sb = new StringBuilder();
                        sb.append(select_tag);
                    }
                }
                // Stores the new state so the next tap takes the other branch.
                textView.setTag(isCheck);

                return false;
            }
        });

        evaluate_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the review at 100 characters. On overflow it deletes the character before
                // the cursor; that edit fires this watcher again with the shorter text. For
                // example, typing a 101st character at the end deletes the range 100 to 101.
                sEvaluateNumber=s.length();
                int selectionStart=evaluate_ed.getSelectionStart();
                int selectionEnd=evaluate_ed.getSelectionEnd();
                if(sEvaluateNumber>100){
                    cToast.toastShow(context,"最多只能输入100个文字");
                    s.delete(selectionStart-1,selectionEnd);
                }else{
                    evaluate_number_tv.setText(sEvaluateNumber+"/100");
                    // Keeps the cursor at the end after each accepted edit.
                    evaluate_ed.setSelection(sEvaluateNumber);
                }
            }
        });

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Each star level has its own tag set, so the selection is cleared before the chips are
        // rebuilt for the new rating.
        ratingBar_grade=ratingBar.getRating();
        select_tag="";
        sb= new StringBuilder();
        initEvaluateCofig(ratingBar_grade);
    }

    /**
     * Joins the tag_name values as "a,b," with a trailing comma; an empty list gives "".
     */
    private String getTag(List<Map<String,String>> list){
        StringBuilder sb= new StringBuilder();
        String tag="";
        for(int i=0;i<list.size();i++){
            sb.append(list.get(i).get("tag_name")+",");
            tag=sb.toString();
        }
        return tag;
    }

    /**
     * Shows the level name and tags for a whole-number rating. It does nothing while fewer levels
     * are loaded than the rating, e.g. before the config reply when nameList is empty. A
     * fractional rating such as 3.5 matches no branch and leaves the display unchanged.
     */
    private void initEvaluateCofig(float rating){
        if(nameList.size()<rating){
            return;
        }
        if(rating==1){
            show_evaluate_tv.setText(nameList.get(0).get("name"));
            initLinearLayout(getTag(firstList));
        }else if(rating==2){
            show_evaluate_tv.setText(nameList.get(1).get("name"));
            initLinearLayout(getTag(secondList));
        }else if(rating==3){
            show_evaluate_tv.setText(nameList.get(2).get("name"));
            initLinearLayout(getTag(thirdList));
        }else if(rating==4){
            show_evaluate_tv.setText(nameList.get(3).get("name"));
            initLinearLayout(getTag(fourList));
        }else if(rating==5){
            show_evaluate_tv.setText(nameList.get(4).get("name"));
            initLinearLayout(getTag(fiveList));
        }
    }
    private void initLinearLayout(String tag){
        // split drops the trailing empty piece, so "a,b," becomes ["a","b"]; an empty string gives
        // a single empty element.
        final String[] strtag=tag.toString().split(",");

        //设置Adapter
        mFlowLayout.setAdapter(new TagAdapter<String>(strtag) {
            @Override
            public View getView(final FlowLayout parent, int position, String s) {
                // Every chip starts unselected, with a grey border, white fill and dark text, to
                // match the click listener's unselected branch.
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.tag_text_item, mFlowLayout, false);
                tv.setTag(false);
                GradientDrawable shape;
                shape = (GradientDrawable) tv.getBackground();
                shape.setStroke(2, Color.parseColor("#CCCCCC"));//线的颜色和粗细
                shape.setColor(Color.parseColor("#ffffff") );//背景
                tv.setTextColor(Color.parseColor("#333333"));//字体颜色
                tv.setText(s);
                return tv;
            }
        });
    }

    /**
     * Flag "1" submits the review with the rating, the tags and the trimmed text; any other flag
     * fetches the config. Both carry the order id and show the loading dialog, which handleResult
     * or handleFailure closes.
     */
    private void initEvaluateOption(String flag){
        mDialog.show(); //加载开启
        if("1".equals(flag)){
            mRunEvaluateHttp=new RunEvaluateHttp("https://www.shop.example/Frontserver/Runorder/add_comment",this, RequestCode.RUNORDER_ADD_COMMENT,this);
            mRunEvaluateHttp.setType("1");
            // The float is sent as text, e.g. 5.0 becomes "5.0".
            mRunEvaluateHttp.setStar_level(ratingBar_grade+"");
            // The selection string is sent with its trailing comma.
            mRunEvaluateHttp.setTag(select_tag);
            mRunEvaluateHttp.setContent(evaluate_ed.getText().toString().trim());
        }else{
            mRunEvaluateHttp=new RunEvaluateHttp("https://www.shop.example/Frontserver/Run/get_comment_config",this, RequestCode.RUN_GET_COMMENT_CONFIG,this);
            mRunEvaluateHttp.setType("0");
        }
        mRunEvaluateHttp.setOrder_id(order_id);
        mRunEvaluateHttp.post();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.issue_evaluate_tv: //发表评价
                // A tag is checked first, then text; only when both are present does the submit
                // request go out.
                if(TextUtils.isEmpty(select_tag)){
                    cToast.toastShow(context,"请选择标签");
                }else{
                    if(TextUtils.isEmpty(evaluate_ed.getText().toString().trim())){
                        cToast.toastShow(context,"请输入评价内容");
                    }else{
                        initEvaluateOption("1");
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels whichever request was built last, config or submit.
        if (mRunEvaluateHttp != null) {
            mRunEvaluateHttp.requestCancel();
        }
    }

    @Override
    public void handleFailure(String statusCode, RequestCode requestCode) {
        // On failure it only closes the dialog; no message is shown and no retry is made.
        if (mDialog != null) // 加载取消
            mDialog.cancel();
    }

    @Override
    public void handleResult(String resultJson, RequestCode requestCode) {
        if (mDialog != null) // 加载取消
            mDialog.cancel();
        // The request code tells the config reply apart from the submit reply.
        if(RequestCode.RUN_GET_COMMENT_CONFIG.equals(requestCode)){
            getInfo(resultJson);
        }else if(RequestCode.RUNORDER_ADD_COMMENT.equals(requestCode)){
            new PersonBeingReportedAgainstPopuwindow(context,this).getEvaluatePopuwindow();
        }
    }

    /**
     * Parses the config reply. optString gives "" for missing fields. getJSONArray throws if
     * "list" is absent, which is caught and printed, so no levels or tags are loaded. Each list
     * entry adds its name to nameList whatever its type, but its tags go only to the list matching
     * type "1" to "5".
     */
    private void getInfo(String resultJson){
        try {
            JSONObject obj=new JSONObject(resultJson);
            JSONObject data=obj.optJSONObject("data");
            String avatar=data.optString("avatar");
            imageLoader.displayImage(avatar,header_circle_img,options);
            String default_comment=data.optString("default_comment");
            evaluate_ed.setHint(default_comment);
            String bottom_tip=data.optString("bottom_tip");
            evaluate_hint_tv.setText(bottom_tip);
            JSONArray list=data.getJSONArray("list");
            for(int i=0;i<list.length();i++){
                Map<String,String> map0=new HashMap<>();
                JSONObject obj0=list.optJSONObject(i);
                String type=obj0.optString("type");
                String name=obj0.optString("name");
                map0.put("type",type);
                map0.put("name",name);
                nameList.add(map0);
                JSONArray tag_list=obj0.optJSONArray("tag_list");
                for(int j=0;j<tag_list.length();j++){
                    Map<String,String> map1=new HashMap<>();
                    JSONObject obj1=tag_list.optJSONObject(j);
                    String tag_id=obj1.optString("tag_id");
                    String tag_name=obj1.optString("tag_name");
                    map1.put("tag_id",tag_id);
                    map1.put("tag_name",tag_name);
                   if("1".equals(type)){
                       firstList.add(map1);
                   }else if("2".equals(type)){
                       secondList.add(map1);
                   }else if("3".equals(type)){
                       thirdList.add(map1);
                   }else  if("4".equals(type)){
                       fourList.add(map1);
                   }else if("5".equals(type)){
                       fiveList.add(map1);
                   }
                }
            }
            // After parsing, the screen opens at five stars with the level-five name and tags.
            evaluate_ratingbar.setRating(5);
            initEvaluateCofig(5);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
