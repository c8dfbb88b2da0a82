/*
 * Shows the user's stored real-name verification. It draws an avatar by sex, then posts a request
 * to "Index/realname_info" with this activity as the callback. handleResult then fills the name
 * field and a masked ID number from the reply's "data" object. Only the first and last characters
 * of the ID number are ever put on screen, and the back image finishes the activity.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.RealNameInfoHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifiedNameActivity extends BaseNewSuperActivity {
	public TextView title_tv;
	public ImageView back_img;
	private ImageView touxiang_img;
	private EditText et_name_renzheng;
	private EditText et_name_card;
	public RealNameInfoHttp mRealNameInfoHttp;
	
	@Override
	protected int setLayoutResouceId() {
		return R.layout.verifiedname_activity;
	}

	@Override
	protected void initView() {
		touxiang_img = (ImageView) $(R.id.touxiang_img);
		back_img = (ImageView) $(R.id.back_img);
		title_tv = (TextView) $(R.id.title_tv);
		et_name_renzheng = (EditText) $(R.id.et_name_renzheng);
		et_name_card = (EditText) $(R.id.et_name_card);
	}

	@Override
	protected void initData() {
		title_tv.setText("个人中心");
		// Sex values 0 and 1 both pick the boy drawable and 2 picks the girl one, while any other
		// value leaves the avatar background untouched. infoEntity comes from the base class and
		// has to be set by this point.
		if(infoEntity.getSex() == 0){
			touxiang_img.setBackgroundResource(R.drawable.boy);
		}else if(infoEntity.getSex() == 1){
			touxiang_img.setBackgroundResource(R.drawable.boy);
		}else if(infoEntity.getSex() == 2){
			touxiang_img.setBackgroundResource(R.drawable.girl);
		}
		getRealNameInfo();
	}

	@Override
	protected void initListener() {
		back_img.setOnClickListener(this);
	}

	@Override
	protected void processLogic() {

	}
	/**
	 * 获取实名认证信息
	 */
	private void getRealNameInfo() {
		
		// The request code labels this reply, but handleResult does not check it and treats every
		// result as realname data.
		mRealNameInfoHttp = new RealNameInfoHttp("Index/realname_info", this, RequestCode.RealNameAuthenticationINfo, this);
		mRealNameInfoHttp.post();
	}
	@Override
	public void handleResult(String jsonString, RequestCode requestCode) {
		try {
			JSONObject object = new JSONObject(jsonString);
			// If "data", "id_card" or "id_name" is missing, a JSONException is thrown before
			// either field is set, so both keep their previous text.
			JSONObject data = object.getJSONObject("data");
			String id_card = data.getString("id_card");
			String id_name = data.getString("id_name");
			et_name_renzheng.setText(id_name);
			if(!"".equals(id_card) && id_card != null){
				// The mask always puts 16 asterisks between the first and last character, so the
				// output is 18 characters whatever the input length. For example, "ABCDE" becomes
				// "A****************E", and a one-character "A" becomes "A****************A".
				char[] carArray = id_card.toCharArray();
				char last_name = carArray[carArray.length-1];
				String firstString = id_card.substring(0,1);
				et_name_card.setText(firstString+"****************"+last_name);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleFailure(String error, RequestCode requestCode) {
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	};
}
