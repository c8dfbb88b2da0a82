/*
 * Edits one profile text field, picked by the incoming "tag" extra, and saves it to the server.
 * initView reads tag and content, and initEdit sets the title, length limit, counter and hint for
 * that field. A TextWatcher then keeps the counter current and strips leading spaces. Tapping the
 * right-hand "完成" button posts the text through setUserInfo. When the reply arrives, handleResult
 * returns tag and content to the caller with result code 111 and closes the screen.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.NewSouLiveUpdateUserHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveWriteActivity extends BaseNewSuperActivity{

    private LinearLayout back_ll;
    private TextView tv_right,title_tv;

    private EditText soulive_write_et;
    private TextView soulive_write_text_num;

    /**
     * Picks the field being edited and drives both the limits set in initEdit and the request
     * setter filled in setUserInfo; a value outside 1–4 matches no case in either switch.
     */
    private int tag = 1;//1-职业 2-家乡 3-经常出没 4-服务介绍
    /**
     * Starts as the caller's current value, is replaced by the edited text before posting, and is
     * what goes back in the result intent.
     */
    private String content = "";

    /**
     * True when the incoming content is non-empty; initEdit then pre-fills the box with it instead
     * of showing a sample hint.
     */
    private boolean is_null = false;

    /**
     * Set by initEdit to 10 for tags 1–3 and 50 for tag 4; it is only the denominator of the
     * counter text, while the LengthFilter does the actual limiting.
     */
    private int maxNum;//最大字数

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_soulive_write;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        soulive_write_et = (EditText) $(R.id.soulive_write_et);
        soulive_write_text_num = (TextView) $(R.id.soulive_write_text_num);

        // Falls back to 1 when the caller passes no tag.
        tag = getIntent().getIntExtra("tag", 1);//1-职业 2-家乡 3-经常出没
        content = getIntent().getStringExtra("content");

        // Runs before the watcher is attached, so pre-filling the text does not pass through it;
        // that is why initEdit writes the starting counter itself.
        initEdit();

        soulive_write_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Removes one leading space per call; setText re-enters this watcher, so "   ab"
                // loses one space per nested call until it reads "ab".
                String chatST =  soulive_write_et.getText().toString();
                if(chatST.indexOf(' ') == 0){
                    soulive_write_et.setText(chatST.substring(1));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts chars, the same unit the LengthFilter uses, so typing "销售经理" with tag 1
                // shows "4/10".
                int n1 = soulive_write_et.getText().toString().length();
                soulive_write_text_num.setText(n1+"/"+maxNum);
            }
        });
    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setText("完成");
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_right.setOnClickListener(this);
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
                content = soulive_write_et.getText().toString();
                setUserInfo();
                break;
        }
    }

    @Override
    public void handleFailure(String failResultStr, RequestCode requestCode) {
        // Only the progress dialog is closed; the screen stays open with the typed text so the
        // user can tap "完成" again.
        if(mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String resultStr, RequestCode requestCode) {
        // Other request codes are ignored, so the dialog stays up for them.
        if(requestCode.equals(RequestCode.NEW_SOULIVE_UPDATE_INFO)){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
            Toast.makeText(this,"编辑成功",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.putExtra("tag",tag);
            intent.putExtra("content",content);
            // Result code 111 with tag and content tells the caller which field changed and its
            // new text.
            setResult(111, intent);
            finish();
        }
    }

    private void initEdit(){
        if(TextUtils.isEmpty(content)){
            is_null = false;
        }else{
            is_null = true;
        }



        // Each case sets the title, the limit in both maxNum and a LengthFilter, the starting
        // counter, and either the existing text or a sample hint; tag 3 has no hint, so an empty
        // box stays blank.
        switch (tag){
            case 1:
                title_tv.setText("填写职业");
                maxNum = 10;
                // LengthFilter counts chars, so ten Chinese characters or ten letters both fit.
                soulive_write_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

                soulive_write_text_num.setText(content.length()+"/"+maxNum);
                if(is_null){
                    soulive_write_et.setText(content);
                }else{
                    soulive_write_et.setHint("职业，例如“产品经理");
                }
                break;
            case 2:
                title_tv.setText("填写家乡");
                maxNum = 10;
                soulive_write_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                soulive_write_text_num.setText(content.length()+"/"+maxNum);
                if(is_null){
                    soulive_write_et.setText(content);
                }else{
                    soulive_write_et.setHint("家乡，例如“北京市朝阳区”");
                }
                break;
            case 3:
                title_tv.setText("经常出没");
                maxNum = 10;
                soulive_write_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                soulive_write_text_num.setText(content.length()+"/"+maxNum);
                if(is_null){
                    soulive_write_et.setText(content);
                }
                break;
            case 4:
                title_tv.setText("服务介绍");
                maxNum = 50;
                soulive_write_et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                soulive_write_text_num.setText(content.length()+"/"+maxNum);
                if(is_null){
                    soulive_write_et.setText(content);
                }else{
                    soulive_write_et.setHint("例如“足部按摩、足部保健、足部养生，彻底缓解工作压力有效缓解身体不适~”");
                }
                break;
        }
    }

    /**
     * 按文本长度限制输入，一个汉字算两个字符
     */
    private void setMaxLength(final int maxLength){
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (getTextLength(dest.toString()) + getTextLength(source.toString()) > maxLength) {
                    if (getTextLength(dest.toString()) >= maxLength) {
                        return "";
                    }
                    if (getTextLength(dest.toString()) == 0) {
                        return source.toString().substring(0, 5);
                    }
                    if (getTextLength(dest.toString()) % 2 == 0) {
                        return source.toString().substring(0, 5 - getTextLength(dest.toString()) / 2);
                    }
                    return source.toString().substring(0, 5 - (getTextLength(dest.toString()) / 2 + 1));
                }
                return null;
            }
        };
        soulive_write_et.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 计算文本长度  一个汉字算两个字符
     */
    public static int getTextLength(String text) {
        int textLength = text.length();
        int length = textLength;
        for (int i = 0; i < textLength; i++) {
            if (((int) text.charAt(i)) > 0xff) {
                length++;
            }
        }
        return length;
    }

    /**
     * Shows the dialog first; it is closed in handleResult or handleFailure. Only the setter
     * matching tag gets content, every other field is sent as an empty string, and type_id repeats
     * tag as text, e.g. tag 2 sends home=content and type_id "2".
     */
    private void setUserInfo(){
        mDialog.show();
        content = soulive_write_et.getText().toString();
        NewSouLiveUpdateUserHttp newSouLiveUpdateUserHttp = new NewSouLiveUpdateUserHttp("https://www.app-server.example/Souchat/ChatUser/edit_user_data",this,RequestCode.NEW_SOULIVE_UPDATE_INFO,this);
        switch (tag){
            case 1:
                newSouLiveUpdateUserHttp.setIndustry_name(content);
                newSouLiveUpdateUserHttp.setHome("");
                newSouLiveUpdateUserHttp.setOfen_address("");
                newSouLiveUpdateUserHttp.setAutograph("");
                newSouLiveUpdateUserHttp.setName("");
                newSouLiveUpdateUserHttp.setUser_url("");
                newSouLiveUpdateUserHttp.setType_id("1");
                break;
            case 2:
                newSouLiveUpdateUserHttp.setIndustry_name("");
                newSouLiveUpdateUserHttp.setHome(content);
                newSouLiveUpdateUserHttp.setOfen_address("");
                newSouLiveUpdateUserHttp.setAutograph("");
                newSouLiveUpdateUserHttp.setName("");
                newSouLiveUpdateUserHttp.setUser_url("");
                newSouLiveUpdateUserHttp.setType_id("2");
                break;
            case 3:
                newSouLiveUpdateUserHttp.setIndustry_name("");
                newSouLiveUpdateUserHttp.setHome("");
                newSouLiveUpdateUserHttp.setOfen_address(content);
                newSouLiveUpdateUserHttp.setAutograph("");
                newSouLiveUpdateUserHttp.setName("");
                newSouLiveUpdateUserHttp.setUser_url("");
                newSouLiveUpdateUserHttp.setType_id("3");
                break;
            case 4:
                newSouLiveUpdateUserHttp.setIndustry_name("");
                newSouLiveUpdateUserHttp.setHome("");
                newSouLiveUpdateUserHttp.setOfen_address("");
                newSouLiveUpdateUserHttp.setAutograph(content);
                newSouLiveUpdateUserHttp.setName("");
                newSouLiveUpdateUserHttp.setUser_url("");
                newSouLiveUpdateUserHttp.setType_id("4");
                break;
        }
        // The reply comes back through handleResult or handleFailure under RequestCode
        // NEW_SOULIVE_UPDATE_INFO.
        newSouLiveUpdateUserHttp.post();
    }
}
