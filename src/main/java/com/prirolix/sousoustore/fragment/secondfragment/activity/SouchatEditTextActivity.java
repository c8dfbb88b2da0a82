/*
 * Edits one line of text, with titleType choosing the mode: "1" company, "2" position, "3"
 * nickname, "4" a reference web address. initData sets the title, hint, prefill and length limit
 * for the mode, and the right-hand "完成" button runs onClick. Modes 1 and 2 hand the trimmed text
 * back to the caller with result code 5. Mode 3 posts the nickname to the user-update service and,
 * once that succeeds, also sets the IM nickname and closes from its success callback. Mode 4 first
 * checks the address with a GET request and posts it only if that request succeeds.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.NewSouLiveUpdateUserHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SouchatEditTextActivity extends BaseNewSuperActivity {


    private LinearLayout back_ll; //返回
    private TextView title_tv; //标题
    private TextView tv_right; //右边

    private EditText et_text; //输入框
    private TextView hint_tv; //提示内容


    /**
     * Read from the intent; a missing extra makes it null, so no initData branch matches and the
     * title and hint stay as laid out.
     */
    private String titleType = "1"; // 1 公司名称 2 职位名称 3 昵称  4 设置相关资料
    /**
     * Text supplied by the caller; it prefills the field and is also sent as the industry name in
     * submitName.
     */
    private String content = "";

    @Override
    protected int setLayoutResouceId() {
        getIntentData();
        return R.layout.souchat_edittext_activity;
    }

    // 获取传参
    private void getIntentData() {
        titleType = getIntent().getStringExtra("titleType"); // 1 公司名称 2 职位名称
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout)$(R.id.back_ll);
        title_tv = (TextView)$(R.id.title_tv);
        tv_right = (TextView)$(R.id.tv_right);

        et_text = (EditText)$(R.id.et_text);
        hint_tv = (TextView)$(R.id.hint_tv);


    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("完成");
        if("1".equals(titleType)){
            hint_tv.setVisibility(View.GONE);
            if(TextUtils.isEmpty(content)){
                et_text.setHint("公司名称，例如“百度”");
            }else{
                et_text.setText(content);
                // Places the cursor at the end of the prefilled text.
                et_text.setSelection(et_text.getText().toString().trim().length());
            }
            // Company and position are capped at 15 characters and the nickname at 8; mode 4 sets
            // no limit.
            et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            title_tv.setText("公司名称");
        }else if("2".equals(titleType)){
            hint_tv.setVisibility(View.GONE);
            if(TextUtils.isEmpty(content)){
                et_text.setHint("职位，例如“产品经理”");
            }else{
                et_text.setText(content);
                et_text.setSelection(et_text.getText().toString().trim().length());
            }
            et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            title_tv.setText("职位名称");
        }else if("3".equals(titleType)){
            hint_tv.setVisibility(View.VISIBLE);
            et_text.setText(content);
            et_text.setSelection(et_text.getText().toString().trim().length());
            et_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            title_tv.setText("修改昵称");
        }else if("4".equals(titleType)){
            hint_tv.setVisibility(View.GONE);
            if(TextUtils.isEmpty(content)){
                et_text.setHint("请输入您的百度百科或其他百科的网址");
            }else{
                et_text.setText(content);
                et_text.setSelection(et_text.getText().toString().trim().length());
            }
            title_tv.setText("设置相关资料");
        }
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
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.tv_right:
                // Trimmed empty input only shows the mode's toast and keeps the screen open.
                if(TextUtils.isEmpty(et_text.getText().toString().trim())){
                   if("1".equals(titleType)){
                       cToast.toastShow(context,"请填写公司名称");
                   }else if("2".equals(titleType)){
                       cToast.toastShow(context,"请填写职位名称");
                   }else if("3".equals(titleType)){
                       cToast.toastShow(context,"请填写昵称");
                   }else if("4".equals(titleType)){
                       cToast.toastShow(context,"请填写相关资料");
                   }
                }else{
                    // Mode 4 validates the address before saving, mode 3 goes to the server, and
                    // modes 1 and 2 return the text directly; the caller reads only the data, not
                    // the code 5.
                    if("4".equals(titleType)){ // 设置相关资料
                        isURl(); // 校验是否是URL
                    }else if("3".equals(titleType)){ // 昵称 也访问设置昵称接口
                        submit(titleType);
                    }else{
                        Intent intent = new Intent();
                        intent.putExtra("content", et_text.getText().toString().trim());
                        setResult(5,intent);
                        finish();
                    }
                }

                break;
        }
    }

    private void submitName(String nickname, String user_url, String type_id){
        NewSouLiveUpdateUserHttp http = new NewSouLiveUpdateUserHttp("https://api.example/Chat/ChatUser/edit_user_data",SouchatEditTextActivity.this, RequestCode.NEW_SOULIVE_UPDATE_INFO,SouchatEditTextActivity.this);
        // The industry name is the text passed in by the caller, while the edited text goes into
        // the name or the user_url.
        http.setIndustry_name(content);
        http.setHome("");
        http.setOfen_address("");
        http.setAutograph("");
        http.setName(nickname);
        http.setUser_url(user_url);
        http.setType_id(type_id);
        http.post();
    }
    // 修改昵称或相关资料
    private void submit(String type){
        // Only mode 3 shows the dialog here, because mode 4 already showed it in isURl before
        // reaching submit.
        if("3".equals(type)){ // 修改昵称
            mDialog.show();
        }
        if("3".equals(type)){ // 修改昵称
            // Type id "5" sends the nickname with an empty address; type id "6" sends the address
            // with an empty nickname.
            submitName(et_text.getText().toString().trim(),"","5");
        }else if("4".equals(type)){ // 相关资料
            submitName("",et_text.getText().toString().trim(),"6");
        }
    }

    // 检验网址是非有效可访问
    private void isURl() {
        mDialog.show ();
        // The entered text itself is the request URL, so any successful GET response counts as a
        // valid address.
        RequestParams params = new RequestParams(et_text.getText().toString().trim());
        x.http().get(params, new Callback.CacheCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // The dialog from this method stays open and is closed by handleResult or
                // handleFailure of the update request.
                submit(titleType); //关于我的
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An unreachable address closes the dialog and shows a toast; nothing is sent to
                // the server.
                if (mDialog != null) {
                    mDialog.cancel();
                }
                cToast.toastShow(context,"输入链接无效，请重新输入");
            }

            @Override
            public boolean onCache(String result) {
                // Returning false means a cached response is not accepted in place of the network
                // one.
                return false;
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if(RequestCode.NEW_SOULIVE_UPDATE_INFO.equals(requestCode)){ // 其他资料修改成功
            // Mode 3 finishes only after the IM nickname call succeeds; other modes close at once
            // and return no result to the caller.
            if(TextUtils.equals(titleType,"3")){ // 昵称 需要修改昵称
                setNickName();
            }else{
                finish();
            }
        }
    }

    // 调取跟云设置昵称
    private void setNickName() {
        // 设置自己的昵称
        final String nickName = et_text.getText().toString();
        TIMFriendshipManager.getInstance().setNickName(nickName, new TIMCallBack() {
            @Override//失败
            public void onError(int code, String desc){
                // A failure is only logged, and the screen stays open.
                Log.e("X3", "setNickName failed: " + code + " desc");
            }

            @Override//成功
            public void onSuccess() {
                Log.e("X3", "setNickName succ");
                // Closing waits for this success callback.
                finish();
            }

        });
    }
}
