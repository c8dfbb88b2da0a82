/*
 * Manages the user's media entries: it fetches them from the server and lets the user add, edit,
 * delete, switch status or open each one in PlayVideoActivity. mlist holds the parsed entries and
 * is passed to the adapter, and the positions that adapter callbacks and item clicks report index
 * straight into mlist. The list is requested in initData and again on every onResume. A delete
 * removes the row locally at once, and the server's reply is sent through the handler, which shows
 * a toast only for the success text.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.MediaShareAdapter;
import com.prirolix.sousoustore.http.params.ChangeMediaHttp;
import com.prirolix.sousoustore.http.params.DelMediaHttp;
import com.prirolix.sousoustore.http.params.GetMediaHttp;
import com.prirolix.sousoustore.model.MediaModel;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;

public class MediaShareActivity extends BaseNewSuperActivity
{
	private ImageView mImageView;
	private TextView mTextView;
	private ListView media_share_list;
	public TextView media_share_addessay;

	public MediaShareAdapter mMediaShareAdapter;
	public List<MediaModel.DataBean> mlist;
	Dialog diaLog;
	public InfoEntity infoEntity;
	/**
	 * Request code for editing an entry. onActivityResult only calls super, so the edit result is
	 * not read here, and the list is refreshed instead by onResume.
	 */
	private static final int EDIT_VIDEO =    5   ;
	/**
	 * Handles only what == 2, which ParserInfoResult posts with the server message in obj. The
	 * deletion toast appears only when that message matches the exact success text.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String str = (String) msg.obj;
			switch (msg.what)
			{
				case 2:
					if (str.equals("操作成功")){
						CToast cToast = new CToast(context);
						cToast.toastShow(context,"删除成功");
					}
					break;

			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected int setLayoutResouceId() {
		return R.layout.activity_media_share;
	}

	@Override
	protected void initView() {
		infoEntity = InfoEntity.getInfoEntity(context);

		mTextView = (TextView) $(R.id.title_tv);
		mImageView = (ImageView) $(R.id.back_img);
		media_share_list = (ListView) $(R.id.media_share_list);
		media_share_addessay = (TextView) $(R.id.media_share_addessay);
	}

	@Override
	protected void initData() {
		mTextView.setText("示例小店传媒");
		mlist = new ArrayList<>();
		mMediaShareAdapter  = new MediaShareAdapter(context);
		media_share_list.setAdapter(mMediaShareAdapter);
		getMediaShareInfo();
	}

	@Override
	protected void initListener() {
		mImageView.setOnClickListener(this);
		media_share_addessay.setOnClickListener(this);
		mMediaShareAdapter.setOnClickListener(new MediaShareAdapter.mediaShareClickListener() {
			@Override
			public void mediaShareChangClick(int position) {
				Intent intent = new Intent(context,AddMediaActivity.class);
				intent.putExtra("position",position);
				// Passes both the index and the entry itself, so the editor gets the current data
				// without a new fetch.
				intent.putExtra("mediaEntity",mlist.get(position));
				startActivityForResult(intent,EDIT_VIDEO);
			}

			@Override
			public void mediaShareDeleteClick(int position) {
				DialogShow(position);
			}

			@Override
			public void mediaShareChangeStates(int position) {
				// Status "0" is sent as "1" and "1" as "0". Any other value sends no change. The
				// list is requested again right after, and handleResult has no branch for the
				// change response.
				if ("0".equals(mlist.get(position).getStatus())){
					changeMediaRequest(position,"1");
				}else if ("1".equals(mlist.get(position).getStatus())){
					changeMediaRequest(position,"0");
				}
				getMediaShareInfo();
			}
		});
		media_share_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Type "1" plays the entry's url directly. Any other type opens a detail page
				// built from SUPER_WEB_URL and the entry's media_id.
				if ("1".equals(mlist.get(position).getMedia_type())){
				    Intent intent = new Intent(context,PlayVideoActivity.class);
					intent.putExtra("media_url",mlist.get(position).getUrl());
					intent.putExtra("mediaEntity",mlist.get(position));
				    startActivity(intent);

				}else {
					Intent intent = new Intent(context, PlayVideoActivity.class);
					intent.putExtra("media_url", Constant.SUPER_WEB_URL + "/Media/media_detail?media_id=" + mlist.get(position).getMedia_id());
					intent.putExtra("mediaEntity",mlist.get(position));
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 删除传媒Dialog
	 */
	private void DialogShow(final int position) {
		if (diaLog == null) {
			diaLog = new Dialog(context, R.style.MyDialog);
		}
		final View view = getLayoutInflater().inflate(R.layout.dialog_seeting, null);
		diaLog.setContentView(view);
		diaLog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams localLayoutParams = diaLog.getWindow().getAttributes();
		// Uses the screen width from the xutils DensityUtil, with no context. The dialog is 82% of
		// that width, and the background is dimmed by half.
		localLayoutParams.width = (int) (0.82D * (DensityUtil.getScreenWidth()));
		localLayoutParams.dimAmount = 0.5F;
		diaLog.show();
		Button sure_btn = (Button) view.findViewById(R.id.sure_btn);
		Button cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
		cancel_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				diaLog.dismiss();
			}
		});
		sure_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The delete request and the local removal happen before the dialog closes.
				delMediaRequest(position);
				diaLog.dismiss();
			}
		});
	}

	/**
	 * 删除传媒
	 */
	private void delMediaRequest(int position){
		DelMediaHttp delMediaHttp = new DelMediaHttp("https://shop.example/Frontserver/Media/del_media",
				this,RequestCode.FANSCLICK_DEL_MEDIA,this);
		delMediaHttp.setId(mlist.get(position).getId());
		delMediaHttp.setDriver_id(infoEntity.getFinsID());
		delMediaHttp.post();
		// The row disappears at once without waiting for the server. A later refetch brings back
		// the server's state.
		mlist.remove(position);
		mMediaShareAdapter.setMlist(mlist);
		mMediaShareAdapter.notifyDataSetChanged();
	}

	/**
	 * 修改传媒的状态
	 */
	private void changeMediaRequest(int position,String states){
		ChangeMediaHttp changeMediaHttp = new ChangeMediaHttp("https://shop.example/Frontserver/Media/upd_media",
				this,RequestCode.FANSCLICK_CHANGE_MEDIA,MediaShareActivity.this);
		changeMediaHttp.setId(mlist.get(position).getId());
		changeMediaHttp.setStates(states);
		changeMediaHttp.setFansid(infoEntity.getFinsID());
		changeMediaHttp.post();

	}
	/**
	 * 获取传媒信息
	 */
	private void getMediaShareInfo(){
		mDialog.show();
		GetMediaHttp getMediaHttp = new GetMediaHttp("https://shop.example/Frontserver/Media/get_media",
				this,RequestCode.FANSCLICK_GET_MEDIA,MediaShareActivity.this);
		getMediaHttp.post();
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.media_share_addessay:
				Intent intent1 = new Intent(context, AddMediaActivity.class);
				startActivity(intent1);
				break;
			case R.id.back_img:
				finish();
				break;
		}
	}
	@Override
	public void handleFailure(String result, RequestCode request) {
		// Only the fetch and delete requests close the progress dialog. Change-status failures are
		// ignored.
		if (RequestCode.FANSCLICK_GET_MEDIA.equals(request)) {
			mDialog.cancel();
		}else if (RequestCode.FANSCLICK_DEL_MEDIA.equals(request)){
			mDialog.cancel();
		}
	}
	@Override
	public void handleResult(String result, RequestCode request) {
		if (RequestCode.FANSCLICK_GET_MEDIA.equals(request)) {
			mDialog.cancel();
			getMediaShareInfoResult(result);
		}else if (RequestCode.FANSCLICK_DEL_MEDIA.equals(request)){
			mDialog.cancel();
			ParserInfoResult(result);
		}
	}

	private void ParserInfoResult(String result) {
		try {
			JSONObject base = new JSONObject(result);
			JSONObject data = base.optJSONObject("data");
			String message = data.optString("message");

			// The server message goes to the handler with what = 2, which decides whether to show
			// the toast.
			Message message1 = new Message();
			message1.what = 2;
			message1.obj = message;
			handler.sendMessage(message1);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void getMediaShareInfoResult(String result) {
		// Cleared before parsing so that each refetch replaces the list instead of adding to it.
		if (mlist.size() > 0)
			mlist.clear();
		try {
			JSONObject base = new JSONObject(result);
			JSONArray data = base.optJSONArray("data");
			// Each array element becomes one DataBean, and a missing field becomes an empty string
			// through optString.
			for (int i = 0; i < data.length(); i++) {
				JSONObject js = data.optJSONObject(i);
				MediaModel.DataBean model = new MediaModel.DataBean();
				String share_image = "";
				String a_time = "";
				String id = js.optString("id");
				String image = js.optString("media_image");
				String url = js.optString("url");
				String title = js.optString("title");
				String share_num = js.optString("share_num");
				String browse = js.optString("browse");
				String status = js.optString("status");
				String media_url = js.optString("media_url");
				String media_type = js.optString("media_type");
				String media_id = js.optString("media_id");
				a_time =js.optString("a_time");
				model.setMedia_type(media_type);
				model.setUrl(url);
				model.setMedia_url(media_url);
				model.setTitle(title);
				model.setBrowse(browse);
				model.setId(id);
				model.setA_time(a_time);
				model.setImage(image);
				share_image = js.optString("share_image");
				model.setShare_image(share_image);
				model.setShare_num(share_num);
				model.setMedia_id(media_id);
				model.setStatus(status);
				mlist.add(model);
			}
			// Hands the refreshed list to the adapter and redraws, so that callback positions
			// match mlist again.
			mMediaShareAdapter.setMlist(mlist);
			mMediaShareAdapter.notifyDataSetChanged();

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void processLogic() {


	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		// 返回时刷新界面的信息
		getMediaShareInfo();
		super.onResume();
	}
}
