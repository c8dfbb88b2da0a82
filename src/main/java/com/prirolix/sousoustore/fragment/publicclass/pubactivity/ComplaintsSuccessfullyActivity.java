/*
 * Shows the outcome of a complaint or a fee objection for an order, and loads the submitted text
 * from the server. The "status" extra picks the mode: "1" means complaint and any other value
 * means fee objection. The mode sets the title, the labels, the endpoint and how the reply is
 * parsed. initData shows the loading dialog and posts the order ID. The reply comes back through
 * handleResult to getInfo, which fills the time and content views and closes the dialog.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.ComplaintSuccessfullHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintsSuccessfullyActivity extends BaseNewSuperActivity{
	public ImageView mImageleft;
	public TextView mTextView;
	/**
	 * Read in setLayoutResouceId; null or any value other than "1" falls into the fee-objection
	 * branches.
	 */
	private String status;
	private TextView complaintsuccessfully_center_item_time,complaintsuccessfully_center_item_content;
	private TextView complaintsuccessfully_center_hit,complaintsuccessfully_center_hit_left;

	@Override
	protected int setLayoutResouceId() {
		status = getIntent().getStringExtra("status");
		return R.layout.activity_complaints_successfully;
	}

	@Override
	protected void initData() {
		// Uses the views bound in initView, so initView must already have run.
		if("1".equals(status)){
			mTextView.setText("投诉");
			complaintsuccessfully_center_hit.setText("投诉结果：客服已收到");
			complaintsuccessfully_center_hit_left.setText("投诉理由：");
		}else{
			mTextView.setText("费用异议");
			complaintsuccessfully_center_hit.setText("提交结果：客服已收到");
			complaintsuccessfully_center_hit_left.setText("提交理由：");
		}

		mDialog.show();
		String httpUrl = null;
		if("1".equals(status)){
			httpUrl = "https://api.example/Frontserver/Order/new_complaint_text";
		}else{
			httpUrl = "https://api.example/Frontserver/Order/expens_objects";
		}

		// Both URLs use the same RequestCode, so handleResult and handleFailure only need to
		// filter on NEW_COMPLAINT_TEXT.
		ComplaintSuccessfullHttp httpComplaint = new ComplaintSuccessfullHttp(httpUrl,this,RequestCode.NEW_COMPLAINT_TEXT,this);
		httpComplaint.setOrder_id(infoEntity.getOrderID());
		httpComplaint.post();
	}

	@Override
	protected void initView() {
		mImageleft = (ImageView)findViewById(R.id.back_img);
		mImageleft.setOnClickListener(this);
		mTextView = (TextView)findViewById(R.id.title_tv);
		complaintsuccessfully_center_item_time = (TextView)findViewById(R.id.complaintsuccessfully_center_item_time);
		complaintsuccessfully_center_item_content = (TextView)findViewById(R.id.complaintsuccessfully_center_item_content);
		complaintsuccessfully_center_hit = (TextView)findViewById(R.id.complaintsuccessfully_center_hit);
		complaintsuccessfully_center_hit_left = (TextView)findViewById(R.id.complaintsuccessfully_center_hit_left);
	}

	@Override
	protected void initListener() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_img:
			finish();
			break;
		}
	}

	@Override
	protected void processLogic() {
		
	}

	@Override
	public void handleFailure(String result, RequestCode requestCode) {
		// On failure only the dialog is closed, and the text views keep their layout defaults.
		if (RequestCode.NEW_COMPLAINT_TEXT.equals(requestCode)) {
			mDialog.cancel();
		}
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		if (RequestCode.NEW_COMPLAINT_TEXT.equals(requestCode)) {
			getInfo(result);
		}
	}

	/**
	 * Parses the reply, which needs "rt" to be "1". Complaints read data.content and data.service.
	 * Fee objections read data.expens_info.content and service_text, but only when data.status is
	 * "1".
	 */
	private void getInfo(String result){
		try {
			JSONObject jsonObject = new JSONObject(result);
			if(jsonObject.getString("rt").equals("1")){
				if("1".equals(status)){
					JSONObject objectData = jsonObject.getJSONObject("data");
					String content = objectData.getString("content");
					String service = objectData.getString("service");
					complaintsuccessfully_center_item_time.setText(service);
					complaintsuccessfully_center_item_content.setText(content);
				}else{
					JSONObject objectData = jsonObject.getJSONObject("data");
					// For any other data.status the views are left untouched, though the dialog is
					// still closed below.
					if("1".equals(objectData.getString("status"))){
						JSONObject objectStatus = objectData.getJSONObject("expens_info");
						String content = objectStatus.getString("content");
						String service = objectStatus.getString("service_text");
						complaintsuccessfully_center_item_time.setText(service);
						complaintsuccessfully_center_item_content.setText(content);
					}
				}


			}else{
				cToast.toastShow(ComplaintsSuccessfullyActivity.this, "网速太慢，请求不到哦~");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Placed after the try/catch, so the dialog closes on success, on a non-"1" rt and on a
		// parse error alike.
		mDialog.cancel();
	}
}
