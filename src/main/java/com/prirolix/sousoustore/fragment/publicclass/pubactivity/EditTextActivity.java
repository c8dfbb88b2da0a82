/*
 * Edits one text value; the "type" extra sets the title, hint, length limit and keyboard. For
 * types 1 to 4, tapping save at once returns the trimmed text to the caller, with result code 13,
 * under "savetext". Type 5 (nickname) first posts the new name to the server. It returns the same
 * result only after handleResult sees the USER_EDIT_USER reply.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.EditUserHttp;
import com.prirolix.sousoustore.util.InputTools;
import com.norraren.httpmodule.code.RequestCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextActivity extends BaseNewSuperActivity{
	private ImageView back_img;
	private TextView title_tv,tv_right;
	private EditText et_text;
	/**
	 * Both values come from the launching Intent; text must be non-null because initView calls
	 * length() on it.
	 */
	private String type,text;
	
	@Override
	protected int setLayoutResouceId() {
		Intent intent = getIntent();
		if (intent != null) {
			type = intent.getStringExtra("type");
			text = intent.getStringExtra("text");
		}
		return R.layout.activity_edittext;
	}

	@Override
	protected void initView() {
		back_img = (ImageView)findViewById(R.id.back_img);
		title_tv = (TextView)findViewById(R.id.title_tv);
		tv_right = (TextView)findViewById(R.id.tv_right);
		tv_right.setVisibility(View.VISIBLE);
		tv_right.setText("保存");
		et_text = (EditText)findViewById(R.id.et_text);
		tv_right.setTextColor(getResources().getColor(R.color.title_orange));
		if ("1".equals(type)) {
			title_tv.setText("商户名称");
			et_text.setHint("请输入商户名称");
			et_text.setFilters(new InputFilter[]{new LengthFilter(15)});
		}else if("2".equals(type)){
			title_tv.setText("联系人");
			et_text.setHint("请输入联系人");
			et_text.setFilters(new InputFilter[]{new LengthFilter(10)});
		}else if("3".equals(type)){
			title_tv.setText("手机");
			et_text.setHint("请输入手机");
			et_text.setFilters(new InputFilter[]{new LengthFilter(11)});
			et_text.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if("4".equals(type)){
			title_tv.setText("商户简称");
			et_text.setHint("请输入商户简称");
			et_text.setFilters(new InputFilter[]{new LengthFilter(8)});
		}else if("5".equals(type)){
			title_tv.setText("修改昵称");
			et_text.setHint("请输入昵称");
			// For a nickname, the 11-character limit is set only when the current text is not a
			// mobile number; otherwise no length filter applies.
			if(!isMobileNO(text)){
				et_text.setFilters(new InputFilter[]{new LengthFilter(11)});
			}
		}
		et_text.setText(text);
		// Puts the cursor at the end of short text and at position 8 otherwise, e.g. "abc" puts it
		// at 3 and a 12-character text at 8.
		if(text.length()<8){
			et_text.setSelection(text.length());
		}else{
			et_text.setSelection(8);
		}
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		back_img.setOnClickListener(this);
		tv_right.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {
		
	}
	public void closeInput(View view){
		InputTools.HideKeyboard(et_text);
	}

	/**
	 * Matches an 11-digit number: "1", then one of the allowed second-and-third-digit pairs, then
	 * exactly 8 digits. For example "13812345678" matches and "12345678901" does not. A null
	 * argument makes matcher() throw.
	 */
	public static boolean isMobileNO(String mobiles) {
		Pattern p = Pattern
				.compile("^1(3[0-9]|4[57]|5[0-35-9]|8[025-9])\\d{8}$");

		Matcher m = p.matcher(mobiles);

		return m.matches();

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_img:
				finish();
				break;
			 case R.id.tv_right:
				 // Nickname saves go through the server; an empty or blank entry is rejected with
				 // a toast before any request is sent.
				 if("5".equals(type)){
					 if(TextUtils.isEmpty(et_text.getText().toString().trim())){
						 cToast.toastShow(context,"昵称不能为空");
						 return;
					 }
					 setPersonInfo();
				 }else{
					 Intent intent = new Intent();
					 intent.putExtra("savetext", et_text.getText().toString().trim());
					 // Result code 13 with the "savetext" extra is what the caller receives on
					 // both successful save paths.
					 setResult(13, intent);
					 finish();
				 }
				 
				break;

		}
	}

	public void setPersonInfo(){
		EditUserHttp personInfo = new EditUserHttp("https://api.example/Frontserver/User/edit_user", this, RequestCode.USER_EDIT_USER,this);
		personInfo.setType("2");
		personInfo.setNickname(et_text.getText().toString().trim());
		personInfo.post();
	}

	@Override
	public void handleFailure(String result, RequestCode requestCode) {

	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		// Reads the field again when the reply arrives, so the returned text is whatever the box
		// holds at that moment.
		if (RequestCode.USER_EDIT_USER.equals(requestCode)) {
			cToast.toastShow(context,"修改成功");
			Intent intent = new Intent();
			intent.putExtra("savetext", et_text.getText().toString().trim());
			setResult(13, intent);
			finish();
		}
	}
}
