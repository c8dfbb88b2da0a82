/*
 * Runs the suggestion-feedback screen: the user types up to 200 characters and submits them for
 * their fans id. A text watcher keeps a remaining-character counter, cuts input beyond the limit,
 * and switches the submit button between enabled and disabled looks. The button's click handler is
 * installed only from the watcher, so the button does nothing until enough text has been typed. A
 * reply with rt "1" closes the screen with a success toast.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.FeedBaclHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 建议反馈
 *
 */
public class FeedbackActivity extends BaseNewSuperActivity {
    private LinearLayout back_ll;
    private Context mContext = this;
    private TextView mTextView,tv_num;
    private EditText mEditext;
    private Button mButton;
    /**
     * Maximum length and the starting value of the counter, e.g. 150 characters typed shows 50.
     */
    int mNumber=200;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.acvtivity_feedback;
    }

    @Override
    protected void initData() {
        // The counter label is set to the full 200 before any text is entered.
        mTextView.setText("建议反馈");
        tv_num.setText("200");

    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        // All button state and input-limit logic lives in this watcher.
        mEditext.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp=s;
                // An insert (before 0) at a position past 3, or an insert of more than 3
                // characters at once, shows the enabled look and installs the click handler;
                // typing the fifth character (start 4) is the first to qualify. Deleting one
                // character at position 4 or below shows the disabled look, but the installed
                // handler stays in place.
                if(start>3&&before==0){
                    mButton.setBackgroundResource(R.drawable.click_solid_true);
                    ColorStateList csl=getResources().getColorStateList(R.color.wh);
                    mButton.setTextColor(csl);
                    onClickButton(start,count);
                }else if (count>3&&before==0){
                    mButton.setBackgroundResource(R.drawable.click_solid_true);
                    ColorStateList csl=getResources().getColorStateList(R.color.wh);
                    mButton.setTextColor(csl);
                    onClickButton(start,count);
                }
                else if(start<=4&&before==1){
                    mButton.setBackgroundResource(R.drawable.click_solid_false);
                    ColorStateList csl=getResources().getColorStateList(R.color.gray_white);
                    mButton.setTextColor(csl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts down from the full limit, e.g. 200 minus 37 characters shows 37 removed,
                // "163".
                int i=mNumber- s.length();//记录剩余可输入文字个数
                tv_num.setText(i+"" );
                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */

                selectionStart = mEditext.getSelectionStart();
                selectionEnd = mEditext.getSelectionEnd();
                // Over the limit, the character before the cursor is deleted and the text is
                // written back with the cursor restored, as in the evaluation screen.
                if (temp.length() >mNumber) {

                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mEditext.setText(s);
                    mEditext.setSelection(tempSelection);//恢复光标位置
                }
            }
        });

    }

    @Override
    protected void initView() {
        mTextView = (TextView) $(R.id.title_tv);
        back_ll= (LinearLayout) $(R.id.back_ll);
        mButton= (Button) $(R.id.feedback_button_submit);
        tv_num= (TextView) $(R.id.feedback_text);
        mEditext= (EditText) $(R.id.feedback_editext);
    }

    /**
     * Each call replaces the button's listener, and the new one keeps the start and count of the
     * edit that installed it.
     */
    private void onClickButton(final  int start,final int count) {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured values come from a qualifying insert, so this is true for listeners
                // installed by the first two watcher branches.
                if (start>=4||count>=4){
                    // Still needs more than 4 characters at click time, so text cut back to 4 or
                    // fewer after enabling is not sent; quick repeat taps are ignored.
                    if( mEditext.getText().toString().length()>4&&!DensityUtil.isFastDoubleClick()){
                        initInput();
                    }
                }
            }
        });
    }

    private void initInput(){
        mDialog.show();
        // The dialog is cancelled on either reply; the trimmed text is sent with the user's fans
        // id.
        FeedBaclHttp http = new FeedBaclHttp("https://api.shop.example/Frontserver/User/suggestion_feedback", this, RequestCode.suggestion_feedback, this);
        http.setFans_id(infoEntity.getFinsID());
        http.setContent(mEditext.getText().toString().trim());
        http.post();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    public void handleFailure(String failStr, RequestCode requestCode) {
        if (RequestCode.suggestion_feedback.equals(requestCode)){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String resultsStr, RequestCode requestCode) {
        // Any other rt value, or JSON without "rt", leaves the screen open with no message.
        if (RequestCode.suggestion_feedback.equals(requestCode)){
            mDialog.cancel();
            GetInfo(resultsStr);
        }
    }

    private void GetInfo(String str){
        try {
            JSONObject jsonObject=new JSONObject(str);
            String getrt=jsonObject.getString("rt");
            // Success compares the string value, so rt must come back as "1" for the screen to
            // close.
            if (getrt.equals("1")){
                finish();
                cToast.toastShow(this,"您的反馈发送成功");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
