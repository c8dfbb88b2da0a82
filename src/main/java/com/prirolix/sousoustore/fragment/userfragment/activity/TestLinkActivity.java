/*
 * Lets the user type a link and opens it in WebViewTestUrlActivity, passing a title and the
 * trimmed link as intent extras. The screen makes no network request, so both result callbacks are
 * left empty. initView must run before initData and initListener, since both use the views it
 * looks up.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.view.ClearEditText;
import com.prirolix.sousoustore.webview.WebViewTestUrlActivity;
import com.norraren.httpmodule.code.RequestCode;

public class TestLinkActivity extends BaseNewSuperActivity{
	private ImageView back_iv;
	private TextView center_tv;
	private ClearEditText edit_text;
	private Button test_btn;


	@Override
	public void handleFailure(String error_msg, RequestCode requestCode) {

	}

	@Override
	public void handleResult(String response, RequestCode requestCode) {

	}

	@Override
	protected void initData() {
		center_tv.setText("测试链接");
	}

	@Override
	protected void initListener() {
		back_iv.setOnClickListener(this);
		test_btn.setOnClickListener(this);
	}

	@Override
	protected void initView() {
		back_iv = (ImageView)$(R.id.back_img);
		center_tv = (TextView)$(R.id.title_tv);
		edit_text = (ClearEditText) $(R.id.edit_text);
		test_btn = (Button) $(R.id.test_btn);
	}

	@Override
	protected void processLogic() {

	}

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_testlink;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				finish();
				break;
			case R.id.test_btn:
				// The input is trimmed, so text made only of spaces counts as empty and shows a
				// prompt toast instead of opening a page.
				String url = edit_text.getText().toString().trim();
				if (TextUtils.isEmpty(url)){
					cToast.toastShow(context,"请输入链接");
					return;
				}
				Intent intent = new Intent(context, WebViewTestUrlActivity.class);
				intent.putExtra("title", "测试链接");
				intent.putExtra("url", url);
				startActivity(intent);
				break;
		}
	}

}
