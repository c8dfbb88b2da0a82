/*
 * Lets the user edit a short label of at most 10 characters, prefilled from the "content" extra,
 * and hands it back to the calling screen. The "title" extra decides what the right-hand button
 * does. For some titles it returns the text at once with result code 3. For others it posts the
 * text through one of several HTTP request classes. When the reply arrives, handleResult and
 * ParserResult pull the new id out of the JSON and return it along with the name under result code
 * 2. A TextWatcher enforces the length limit, switches the button on or off and keeps the counter
 * up to date.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.AddIndustoryHttp;
import com.prirolix.sousoustore.http.params.AddPositionHttp;
import com.prirolix.sousoustore.http.params.AddTagHttp;
import com.prirolix.sousoustore.http.params.CreateTagHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTagActivity extends BaseNewSuperActivity {
    private ImageView back_img;
    private TextView right_title;
    private TextView center_title;
    private EditText edit_content;
    private TextView souchat_editinfo_num_tv;//输入字数的统计
    private String title;//标题
    private String name;
    private String content;
    private String topic_id;
    private String class_id;

    /**
     * Reads the launch extras here because initView uses title, so this method has to run before
     * it. The class_id extra is later sent with the position, chat-tag and topic requests.
     */
    @Override
    protected int setLayoutResouceId() {
      Intent intent=getIntent();
        title=intent.getStringExtra("title");
        content=intent.getStringExtra("content");
        class_id=intent.getStringExtra("class_id");
        return R.layout.activity_edittag;
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText(title);
        edit_content = (EditText) $(R.id.edit_content);
        right_title = (TextView) $(R.id.tv_right);
        souchat_editinfo_num_tv= (TextView) $(R.id.souchat_editinfo_num_tv);
    }

    @Override
    protected void initData() {
        right_title.setText("完成");
        right_title.setTextColor(Color.parseColor("#ff8a02"));
        right_title.setVisibility(View.VISIBLE);
        // With prefilled text, the cursor goes to the end and the counter shows its length. For
        // example, "abc" shows "3/10". With no content the counter stays hidden until the user
        // types.
        if(!TextUtils.isEmpty(content)) {

            edit_content.setText( content );
            edit_content.setSelection(edit_content.getText ().toString ().length());
            souchat_editinfo_num_tv.setVisibility(View.VISIBLE);
            souchat_editinfo_num_tv.setText(content.length() + "/10");
        }else{
            souchat_editinfo_num_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this );
        right_title.setOnClickListener(this );
        edit_content.addTextChangedListener(new TextChangedListener(edit_content ));
    }

    @Override
    public void onClick( View v) {
        switch (v.getId ()){
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                // The trimmed text is kept in the name field, and both the requests and
                // ParserResult read it from there.
                name=edit_content.getText ().toString().trim();
                // These two titles return the text before the emptiness check, so an empty name
                // can come back with result code 3.
                if("个性签名".equals(title)|| "经常出没".equals(title)){
                    Intent intent=new Intent(  );
                    intent.putExtra("name",name);
                    setResult(3,intent);
                    finish();
                }else
                if(TextUtils.isEmpty(name)){
                    cToast.toastShow(context,"请编辑标签内容");
                }else{
                    // The title picks the request. Any title not listed here falls through to
                    // requestComplete, which creates a topic.
                    if("细分专业".equals(title) || "工作领域".equals(title)) {
                        AddPositoonComplete();
                    }else if("行业".equals(title)){
                        AddComplete();
                    }else if("我的标签".equals(title)){
                        AddTagComplete("1");
                    }else if ("学校".equals(title)||"公司".equals(title)){
                        // These titles need no server call and return the text the same way as the
                        // first branch, but only when it is not empty.
                        Intent intent=new Intent(  );
                        intent.putExtra("name",name);
                        setResult(3,intent);
                        finish();
                    }else if (TextUtils.equals("特长才艺",title)){
                        AddTagComplete("2");
                    }else{
                        requestComplete(); }

                }
                break;

        }
    }
    /**
     * Watches the edit box to cap its length at 10 characters and to tie the button's enabled
     * state and the counter to what has been typed.
     */
    private class TextChangedListener implements TextWatcher {

        private CharSequence temp;
        private int selectionStart;
        private int selectionEnd;
        private EditText edit_text;

        public TextChangedListener( EditText edit_text) {
            this.edit_text=edit_text;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
           // Keeps the full text after the change so afterTextChanged can measure its length.
           temp=s;

        }

        @Override
        public void afterTextChanged(Editable s) {
            selectionStart = edit_text.getSelectionStart();
            selectionEnd = edit_text.getSelectionEnd();
            // If the text has gone past 10 characters, removes the character just before the
            // cursor, which is the one just typed. For example, with the cursor at 11 it deletes
            // the range 10 to 11. setText moves the cursor, so setSelection puts it back
            // afterwards.
            if (temp.length() > 10) {
                cToast.toastShow(context,"您编辑标签的长度超长了");
                s.delete(selectionStart-1, selectionEnd);
                edit_text.setText(s);
                edit_text.setSelection(selectionStart);
            }

            // The button is enabled only when the text holds something other than whitespace.
            if (!TextUtils.isEmpty(s.toString().trim())) {//填写了，可以点击
                right_title.setEnabled( true );
                right_title.setTextColor( Color.parseColor( "#111111" ) );
                souchat_editinfo_num_tv.setVisibility(View.VISIBLE);
            } else {
                souchat_editinfo_num_tv.setVisibility(View.GONE);
                right_title.setEnabled( false );
                right_title.setTextColor( Color.parseColor( "#999999" ) );//不可点击
            }
           //记录长度
            souchat_editinfo_num_tv.setText(temp.length() + "/10");
        }
    }
    @Override
    protected void processLogic() {

    }
    /**
     * Posts the name as type "2", using class_id as the industry id. The reply arrives as
     * TALK_ADD_POSITION.
     */
    private void AddPositoonComplete(){
        AddPositionHttp http=new AddPositionHttp( "https://api.tagapp.example/Frontserver/Talksou/add_info",this, RequestCode.TALK_ADD_POSITION,context);
        http.setFans_id( infoEntity.getFinsID());
        http.setName(name);
        http.setType("2");
        http.setIndustry_id(class_id);
        http.post();
    }
    /**
     * Posts the name as type "1" with no extra id. The reply arrives as TALK_ADD_INDUSTRY.
     */
    private void AddComplete(){
        AddIndustoryHttp http=new AddIndustoryHttp( "https://api.tagapp.example/Frontserver/Talksou/add_info",this, RequestCode.TALK_ADD_INDUSTRY,context);
        http.setFans_id( infoEntity.getFinsID());
        http.setName(name);
        http.setType("1");
        http.post();
    }
    /**
     * A type of "1" uses the first tag endpoint and request code. Any other value uses the chat
     * tag endpoint and also sends class_id.
     */
    private void AddTagComplete(String type){
        AddTagHttp http=null;
        if(TextUtils.equals("1",type)) {
            http=new AddTagHttp( "https://api.tagapp.example/Frontserver/Talksou/add_tag",this, RequestCode.TALK_ADD_TAG,context);
        }else{
            http=new AddTagHttp( "https://api.tagapp.example/Souchat/ChatUser/add_tag",this, RequestCode.CHAT_ADD_TAG,context);
            http.setClassId(class_id);
        }
        http.setName(name);
        http.post();

    }
    /**
     * Creates a topic under class_id. The reply arrives as ADD_TOPIC.
     */
    private void requestComplete(){
        CreateTagHttp http=new CreateTagHttp( "https://api.tagapp.example/Frontserver/Talksou/add_topic",this, RequestCode.ADD_TOPIC,context);
        http.setClass_id(class_id);
        http.setFans_id( infoEntity.getFinsID());
        http.setName(name);
        http.post();
    }
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Converts each request code into the kind number that ParserResult uses to pick a JSON
        // key. Both tag codes map to "4", so both read tag_id.
        if( RequestCode.ADD_TOPIC ==requestCode){
            ParserResult(result,"1");
        }else if( RequestCode.TALK_ADD_POSITION.equals(requestCode)){
            ParserResult(result,"3");
        }else if( RequestCode.TALK_ADD_INDUSTRY.equals(requestCode)){
            ParserResult(result,"2");
        }else if( RequestCode.TALK_ADD_TAG.equals(requestCode)){
            ParserResult(result,"4");
        }else if( RequestCode.CHAT_ADD_TAG.equals(requestCode)){
            ParserResult(result,"4");
        }


    }
    //id  1.主题  2.行业  3.岗位  4.标签
    private void ParserResult(String result,String type){
        // Reads the "data" object and stores whichever id key matches the kind in topic_id. For
        // example, kind "2" reads industry_id. If a JSONException is thrown, the stack trace is
        // printed and the activity stays open.
        try {
            JSONObject jsonObject=new JSONObject( result );
            jsonObject=jsonObject.getJSONObject( "data");
            if("1".equals(type)) {
                topic_id = jsonObject.getString("topic_id");
            }else if("2".equals(type)){
                topic_id=jsonObject.getString("industry_id");

            }else if("3".equals(type)){
                topic_id=jsonObject.getString("position_id");
            }else if("4".equals(type)){
                topic_id=jsonObject.getString("tag_id");
            }
            Intent intent=new Intent(  );
            intent.putExtra("name",name);
            intent.putExtra("topic_id",topic_id);
            // Result code 2 tells the caller that topic_id holds an id the server created. Code 3
            // means only a name is being returned.
            setResult(2,intent);
            finish();
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
    }
    /**
     * A failed request does nothing, so the user stays on this screen with the text still in
     * place.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }
}
