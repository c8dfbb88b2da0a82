/*
 * Runs a screen that adds or edits one media share entry, which is either a link or a video, plus
 * a title and a share picture. An entity in the starting intent switches the screen to edit mode,
 * and initData fills the fields from it. The pickers and the system crop fill the shared fields
 * (share_image, media_url, media_image), and an upload request returns the server path in
 * media_path. confirmationFirst checks those fields together with the two text boxes and decides
 * whether saving is allowed. The save button sends an add or an edit request, and handleResult and
 * handleFailure close the dialog and return control to the calling screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.AddMediaHttp;
import com.prirolix.sousoustore.http.params.MediaUploadHttp;
import com.prirolix.sousoustore.model.MediaModel;
import com.prirolix.sousoustore.util.BitmapCompress;
import com.prirolix.sousoustore.util.BitmapUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.CToast;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMediaActivity extends BaseNewSuperActivity {

	private static final int CHOOSE_PICTURE = 1;// 相册
	private static final int VIDEO_CAPTURE = 2;
	private static final int ADD_MEDIA = 3;
	/**
	 * Used in two ways: as the request code of the crop activity and as the result code passed
	 * back through setResult when this screen closes.
	 */
	private static final int CUT_OK = 5;
	/*
	 * 用于判断状态的标志
	 */
	private int state = 0;
	/**
	 * Read only in showUploadPopu, together with state; while it stays false, state alone chooses
	 * the popup labels.
	 */
	private boolean isAgain = false;

    /**
     * These views belong to the popup and are only assigned when showUploadPopu runs, so they are
     * null before the popup has been shown once.
     */
    private TextView upload_type_tv, add_video_tv,add_link_tv,cancle_tv;
    private ImageView add_shared_img;
    private RelativeLayout xuanze_type_ll,ll_address_type,add_video;//地址
    private EditText edit_shared_link,ed_input_title;
    private Button tv_add_media_save;
    
    /**
     * Both are re-read from the edit texts each time confirmationFirst runs; SaveVideoRequest and
     * the edit result read the values it left here.
     */
    private String url,title;
    private boolean isEdit=false;
    
	private ImageView llBackView;
	private TextView tvTitle;
	private MediaModel.DataBean mediaEntity;
	private TextView confirm_upload;
	private ImageView add_video_img;
	private ImageView play_img;

	//进度条显示进度
	private TextView confirm_upload_seekbar_hint;
	private ProgressBar confirm_upload_seekbar;
	private ImageView upload_sucesss_image;

	private Intent intent;//接收数据
	private PopupWindow popupUpload;
	/**
	 * List position taken from the caller; it is handed back unchanged whenever this screen
	 * returns a result.
	 */
	private int position;
	// 上传媒体
	private boolean isMedia=false;
	/**
	 * Either the remote image URL of the edited entity or the local file path of a freshly cropped
	 * picture.
	 */
	private String share_image;
	/**
	 * Server path of the video; it is set from the edited entity or from the upload response and
	 * never from the picker.
	 */
	private String media_path="";
	public Bitmap photo_bp;
	private String photoPath = "";
	private AddMediaHttp mAddMediaHttp;
	private int dpWidth = 60;
	private int dpHeight;
	/**
	 * Either the entity's image URL or the path where the picked video's frame was saved.
	 */
	private String media_image;
	private int height;
	private int width;
	//视频地址
	private String media_url;
	//上传当前进度
	private int i = 0;
    /**
     * flag turns true when the upload response arrives; the progress loop stops only when flag is
     * true and the counter i is at least 100.
     */
    private boolean flag = false;

	/**
	 * 设置布局
	 */
	@Override
	protected int setLayoutResouceId() {
		// Besides returning the layout, this method reads the screen size and the intent extras,
		// so mediaEntity and position are set from here on.
		width = DensityUtil.getScreenWidth(context);
		height = DensityUtil.getScreenHeight(context);
		// Uses integer division: for a 1080x1920 screen, 1080/120 = 9 and 500/9 = 55, then
		// 1920/120 = 16, so dpHeight = 55*16 = 880.
		int num = 500 / (width / 120);
		dpHeight = num * (height / 120);
		// When a mediaEntity extra is present, initData treats the screen as an edit; when it is
		// absent, position defaults to 0.
		intent = getIntent();
		if (intent != null) {
			position = intent.getIntExtra("position", 0);
		    mediaEntity = (MediaModel.DataBean) intent.getSerializableExtra("mediaEntity");

		}
		return R.layout.add_media_activity;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {

		llBackView = (ImageView) $(R.id.back_img);
		tvTitle = (TextView) $(R.id.title_tv);
		//标题
		ed_input_title=(EditText)$(R.id.ed_input_title);

        //视频
        xuanze_type_ll=(RelativeLayout)$(R.id.xuanze_type_ll);
        upload_type_tv=(TextView)$(R.id.xuanze_tv_add_type);
		add_video=(RelativeLayout)$(R.id.add_video);//点击的布局

		add_video_img = (ImageView) $(R.id.add_video_img);//视频
		play_img=(ImageView)$(R.id.play_img);
		ll_address_type=(RelativeLayout)$(R.id.ll_address_type);//点击的布局
		edit_shared_link=(EditText)$(R.id.edit_shared_link);
		add_shared_img=(ImageView)$(R.id.add_shared_img);
		tv_add_media_save=(Button)$(R.id.tv_add_media_save);
		confirm_upload=(TextView)$(R.id.confirm_upload);//上传


		confirm_upload_seekbar_hint = (TextView) $(R.id.confirm_upload_seekbar_hint);//进度值 默认隐藏
		confirm_upload_seekbar = (ProgressBar) $(R.id.confirm_upload_seekbar);//进度条默认隐藏
		upload_sucesss_image= (ImageView) $(R.id.upload_sucesss_image);//上传成功的默认图片显示


		// The progress views stay hidden and the upload button stays disabled until a video is
		// picked in onActivityResult.
		confirm_upload_seekbar_hint.setVisibility(View.GONE);
		confirm_upload_seekbar.setVisibility(View.GONE);
		upload_sucesss_image.setVisibility(View.GONE);//上传成功的默认图片显示
         confirm_upload.setEnabled(false);//设置不可以点击上传
	}

	/**
	 * 获取数据
	 */
	@Override
	protected void initData() {
		//获取intent中传递过来的对象  说明是编辑
		if (mediaEntity!=null){
			//有数据
			isEdit=true;
			tvTitle.setText("编辑");
			//标题
			ed_input_title.setText(mediaEntity.getTitle());
            // Both video fields get the entity's URL. The existing video then passes
            // confirmationFirst without a new upload, and tapping the thumbnail opens the popup
            // instead of the picker.
            media_url=mediaEntity.getMedia_url();
            media_path=mediaEntity.getMedia_url();//已上传的视频路径
            share_image=mediaEntity.getShare_image();//分享图片地址
            media_image=mediaEntity.getImage();//媒体视频地址
			//分享图片
			imageLoader.displayImage(share_image, add_shared_img, options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String s, View view) {
						}

						@Override
						public void onLoadingFailed(String s, View view, FailReason failReason) {
						}

						@Override
						public void onLoadingComplete(String s, View view, Bitmap bitmap) {
							// Scales the loaded picture to a 60dp square before showing it.
							add_shared_img.setImageBitmap(BitmapUtils.zoomImg(bitmap, DensityUtil.dip2px(AddMediaActivity.this, 60), DensityUtil.dip2px(AddMediaActivity.this, 60)));
						}

						@Override
						public void onLoadingCancelled(String s, View view) {
						}
					});
			//接着判断media_type 类型  1 是添加链接，否则是视频
             if ("1".equals(mediaEntity.getMedia_type())){
					// Reached only when media_type equals "1"; any other value, null included,
					// goes to the video branch.
					isMedia=false;
					//说明是添加的地址
					ll_address_type.setVisibility(View.VISIBLE);
					add_video.setVisibility(View.GONE);
					edit_shared_link.setText(mediaEntity.getUrl());//设置链接地址
					upload_type_tv.setText("链接");

				}else {
				 isMedia=true;
				//添加的是视频
				ll_address_type.setVisibility(View.GONE);
				add_video.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(media_image)){
					imageLoader.displayImage(media_image, add_video_img, options, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String s, View view) {
						}

						@Override
						public void onLoadingFailed(String s, View view, FailReason failReason) {
						}

						@Override
						public void onLoadingComplete(String s, View view, Bitmap bitmap) {
							add_video_img.setImageBitmap(BitmapUtils.zoomImg(bitmap, DensityUtil.dip2px(AddMediaActivity.this, 90), DensityUtil.dip2px(AddMediaActivity.this, 90)));
						}

						@Override
						public void onLoadingCancelled(String s, View view) {
						}
					});
				}

				play_img.setVisibility(View.VISIBLE);
				upload_type_tv.setText("视频");
			}
			//接着判断数据是否齐了，根据需要修改保存的图片的背景色
			if (confirmationFirst()){
				// Only the enabled look is applied here; if the data is incomplete, the button
				// keeps the state it got from the layout.
				tv_add_media_save.setClickable(true);
				tv_add_media_save.setBackgroundResource(R.drawable.click_solid_true);
			}
		}else{
			//编辑为空
			isEdit=false;
			tvTitle.setText("添加");
		}
	}


	/**
	 * 设置监听
	 */
	@Override
	protected void initListener() {
		// The popup's three labels are not wired here; showUploadPopu wires them each time it
		// inflates a new popup view.
		llBackView.setOnClickListener(this);
		confirm_upload.setOnClickListener(this);

//分享布局
		xuanze_type_ll.setOnClickListener(this);
		add_video_img.setOnClickListener(this);//视频
//上传分享图片
		add_shared_img.setOnClickListener(this);
		//保存
		tv_add_media_save.setOnClickListener(this);

		// The title box and the link box share one watcher class, so a change in either one
		// re-checks the whole form.
		ed_input_title.addTextChangedListener(new TextChangeListener());
		edit_shared_link.addTextChangedListener(new TextChangeListener());//设置监听链接的变化
	}

	@Override
	protected void processLogic() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 返回
		case R.id.back_img:
			// The entity goes back exactly as it was received (it is null in add mode); changes
			// are copied into it only after a successful edit save.
			Intent intent = new Intent(AddMediaActivity.this, MediaShareActivity.class);
			intent.putExtra("mediaEntity",mediaEntity);//把对象传递过去
			intent.putExtra("position", position);
			setResult(CUT_OK, intent);
			finish();
			break;
		case R.id.confirm_upload:
			// 完成上传
			UploadVideo();
			// Starts the progress loop right after sending the upload; the runnable and mhandler
			// then keep each other going every 100 ms.
			mhandler.post(runnable);
			break;
		case R.id.xuanze_type_ll:

			state = 0;
			showUploadPopu();
			//分享布局
			break;
		case R.id.add_video_img:
			//添加视频
			//判断加载地址是否存在，如果存在进行提示点击操作，不存在进行——选择上传类型——添加视频
			if (TextUtils.isEmpty(media_url)){
				// No video yet, so the picker opens directly; a result arrives in onActivityResult
				// under VIDEO_CAPTURE.
				state = 0;
				Intent intent1 = new Intent(Intent.ACTION_PICK);
				intent1.setType("video/*");
				startActivityForResult(intent1, VIDEO_CAPTURE);
			}else {
				// A video already exists, so state 1 makes the popup offer "重新添加" and "播放" instead
				// of the add labels.
				state=1;
				showUploadPopu();
			}
			break;
		case R.id.add_shared_img:
			// The picked image goes through clipPhoto to the system crop, and the cropped result
			// comes back under CUT_OK.
			Intent intent1 = new Intent(Intent.ACTION_PICK,
					null);
			intent1.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			startActivityForResult(intent1, CHOOSE_PICTURE);
			break;

			//保存
		case R.id.tv_add_media_save:
			//首先判断所有的数据是否完整，完整进行点击操作
			if (confirmationFirst()) {
				// A non-null entity selects the edit endpoint; the request code tells handleResult
				// which branch to take.
				if (mediaEntity != null) {
					//说明是修改的视频
					String editUrl = "https://www.shop.example/Frontserver/Media/edit_media";
					SaveVideoRequest(editUrl, RequestCode.FANSCLICK_EDIT_MEDIA);
				}else{
					String saveUrl = "https://www.shop.example/Frontserver/Media/add_media";
					SaveVideoRequest(saveUrl, RequestCode.FANSCLICK_ADD_MEDIA);
				}
			}
			break;

		case R.id.add_video_tv:
			// The label text decides the action; "重新添加" is shown only when state or isAgain marks
			// a video as already present.
			isMedia=true;
			//添加视频 或者重新选择视频  判断 text值
			if (add_video_tv.getText().toString().trim().equals("重新添加")){
				Intent intent_video= new Intent(Intent.ACTION_PICK);
				intent_video.setType("video/*");
				startActivityForResult(intent_video, VIDEO_CAPTURE);
			}else{

				//说明是添加视频操作进行布局显示
				if (ll_address_type.getVisibility()==View.VISIBLE){
					ll_address_type.setVisibility(View.GONE);
				}
				add_video.setVisibility(View.VISIBLE);
				upload_type_tv.setText("视频");
			}

			if (popupUpload!=null){
				popupUpload.dismiss();
			}
			break;
//地址
		case R.id.add_link_tv:
			//重新添加地址,判断是否完成，完成状态  点击保存按钮才能做点击操作
			if (confirmationFirst()) {
				tv_add_media_save.setClickable(true);
				tv_add_media_save.setBackgroundResource(R.drawable.click_solid_true);
			}else{
				tv_add_media_save.setClickable(false);
				tv_add_media_save.setBackgroundResource(R.drawable.click_solid_false);
			}

			// "播放" appears only in state 1. A URL containing "http:" is sent with the entity; a
			// local picker path, and also an https URL since it does not contain "http:", is sent
			// with media_url only.
			if ("播放".equals(add_link_tv.getText().toString().trim())){
				//播放链接
				if (media_url.contains("http:")){
					Intent intent_uri= new Intent(context, PlayVideoActivity.class);
					intent_uri.putExtra("mediaEntity",mediaEntity);
					intent_uri.putExtra("media_url",media_url);
					startActivity(intent_uri);
				}else {
					startActivity(new Intent(context, PlayVideoActivity.class).putExtra("media_url",media_url));
				}
			}else{
				isMedia=false;
				if (add_video.getVisibility()==View.VISIBLE){
					add_video.setVisibility(View.GONE);
				}
				ll_address_type.setVisibility(View.VISIBLE);
				upload_type_tv.setText("链接");
			}

			if (popupUpload!=null){
				popupUpload.dismiss();
			}
			break;
		// Dismissing also runs the dismiss listener, which restores the window alpha.
		case R.id.cancle:
			if (popupUpload!=null){
				popupUpload.dismiss();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back key returns the same result as the back image, so both ways of leaving give the
		// caller the entity and the position.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent(AddMediaActivity.this, MediaShareActivity.class);
			intent.putExtra("mediaEntity",mediaEntity);//把对象传递过去
			intent.putExtra("position", position);
			setResult(CUT_OK, intent);
			finish();

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	//定义进度条上传
	Handler mhandler = new Handler() {
		// Each delivered message shows arg1 as the progress and posts the runnable again, and that
		// post schedules the next message.
		public void handleMessage(Message msg) {
			confirm_upload.setVisibility(View.GONE);

			confirm_upload_seekbar_hint.setVisibility(View.VISIBLE);
			confirm_upload_seekbar_hint.setText("上传中...");
			confirm_upload_seekbar.setVisibility(View.VISIBLE);
			confirm_upload_seekbar.setProgress(msg.arg1);
			mhandler.post(runnable);
		};
	};
//进度条走动情况
	Runnable runnable = new Runnable() {
		public void run() {
			// i counts the ticks and becomes the bar value; the ProgressBar keeps the value within
			// its maximum.
			i++;
			// The message comes from the other handler, but sending it through mhandler makes
			// mhandler its target, so mhandler's handleMessage receives it.
			Message msg = handler.obtainMessage();
			msg.arg1 = i;// subProgressBar的值
			// Each pass sends the next progress step 100 ms later without blocking the looper
			// thread.
			mhandler.sendMessageDelayed(msg, 100);
//			视频上传成功且进度到100后停止
			if (  flag) {
				// Example: the upload response sets i to 99, the next run raises it to 100, and
				// this branch then removes the pending what-0 messages and the runnable and shows
				// success.
				if (i>=100){
					mhandler.removeMessages(msg.what);

					upload_sucesss_image.setVisibility(View.VISIBLE);
					confirm_upload_seekbar_hint.setText("上传成功");
					mhandler.removeCallbacks(runnable);
				}
			}
		}
	};

	/**
	 * 解析返回值
	 */
	private Handler handler = new Handler() {
		// Only ADD_MEDIA is handled: it shows the server message that ParserInfoResult placed in
		// obj.
		public void handleMessage(android.os.Message msg) {
			String message = (String) msg.obj;
			switch (msg.what) {
			case ADD_MEDIA:
				cToast.toastShow(context, message);
				break;

			}
			super.handleMessage(msg);
		};
	};

	// 上传视频
	private void UploadVideo() {

			// The upload button is enabled only after a video pick, so media_url holds the picked
			// file's local path here; the reply comes back as MEDIA_UPLAD_FILE.
			String media_upload_file = "https://www.shop.example/Frontserver/Media/upload_file";
			MediaUploadHttp mediaUploadHttp = new MediaUploadHttp(media_upload_file, this,
			RequestCode.MEDIA_UPLAD_FILE, this);
			mediaUploadHttp.setMedia(media_url);
			mediaUploadHttp.post();

	}

	/**
	 * 判断数据填充是否完整
	 * @return
	 */
	private boolean confirmationFirst() {
//		参数值
		title=ed_input_title.getText().toString().trim();
		// Refreshing title and url here is a side effect that the callers rely on, so this method
		// must run before those fields are sent or copied.
		url = edit_shared_link.getText().toString().trim();

		// Rules: title and share_image are always required. Video mode also needs media_path, the
		// server path of the edited item or the one set after upload. Link mode needs url.
		if (TextUtils.isEmpty(title)){
			return false;
		}

		if (TextUtils.isEmpty(share_image)){
			return false;
		}
		if (isMedia){
			if (TextUtils.isEmpty(media_path)){
				return false;
			}
		}else if (isMedia==true){
			if (TextUtils.isEmpty(media_image)){
				return false;
			}
		}else if (isMedia==false){
			if (TextUtils.isEmpty(url)){
				return false;
			}
		}else{
			if(!isMedia){
				//是链接
				if (!flag){
					return false;
				}
			}
		}
		return true;
	}


// 弹出框展示选择框
	private void showUploadPopu() {
		// 取得popuupwindow的view
		View view = LayoutInflater.from(context).inflate(
				R.layout.popu_upload_pic, null);
		// Each call builds a new popup and view and replaces the previous reference.
		popupUpload = new PopupWindow(context);
		popupUpload.setContentView(view);
		popupUpload.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		popupUpload.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		// 设置弹出窗口的背景
		popupUpload.setBackgroundDrawable(new BitmapDrawable());
		// 设置弹出窗体的动画效果
		popupUpload.setAnimationStyle(R.style.PopuAnimation);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Dims the whole window to 60% while the popup is open; onDismiss sets alpha back to 1.0.
		lp.alpha = 0.60f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		popupUpload.setOutsideTouchable(true);
		popupUpload.setFocusable(true);
		// 显示窗口
		popupUpload.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
		// 设置popupwindow的消失事件
		popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			}
		});

		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Touches that reach the content root close the popup and clear the reference; the
				// null checks in onClick allow for that.
				popupUpload.dismiss();
				popupUpload = null;
				return false;
			}

		});
		// 实现控件
		add_video_tv = (TextView) view.findViewById(R.id.add_video_tv);
		add_link_tv = (TextView) view.findViewById(R.id.add_link_tv);
		// The label strings set below are compared literally in onClick, so they must stay
		// identical to "重新添加" and "播放" there.
		cancle_tv = (TextView) view.findViewById(R.id.cancle);
		// 判断状态，设置文字
		if (state == 0 && isAgain == false) {// 新添加
			add_video_tv.setText("添加视频");
			add_link_tv.setText("添加链接");
		} else {// 重新添加
			add_video_tv.setText("重新添加");
			add_link_tv.setText("播放");
		}
		// 设置点击事件
		add_video_tv.setOnClickListener(this);
		add_link_tv.setOnClickListener(this);
		cancle_tv.setOnClickListener(this);
	}

	/**
	 * 请求保存视频请求
	 */
	private void SaveVideoRequest(String saveUrl, RequestCode requestCode) {
		// The dialog is cancelled in handleResult or handleFailure for the add and edit request
		// codes.
		mDialog.show();
		mAddMediaHttp = new AddMediaHttp(saveUrl, this, requestCode, this);
		mAddMediaHttp.setMedia(isMedia);
		mAddMediaHttp.setEdit(isEdit);
		mAddMediaHttp.setUrl(url);
		if (isEdit){
			// isEdit is true only when initData found a mediaEntity, so the entity is present
			// here.
			mAddMediaHttp.setId(mediaEntity.getId());//id
		}
		mAddMediaHttp.setFans_id(infoEntity.getFinsID());//粉丝id
		mAddMediaHttp.setTitle(title);//标题
		mAddMediaHttp.setShare_image(share_image);//分享图片地址
		mAddMediaHttp.setMedia_url(media_path);//视频
		mAddMediaHttp.setMedia_image(media_image);//媒体视频地址
		mAddMediaHttp.post();
	}

	@Override
	public void handleFailure(String responseResult, RequestCode requestCode) {
		// Only the add and edit requests are handled; a failed upload gets no handling in this
		// method.
		if (RequestCode.FANSCLICK_ADD_MEDIA.equals(requestCode)) {
			mDialog.cancel();
		} else if (RequestCode.FANSCLICK_EDIT_MEDIA.equals(requestCode)) {
			mDialog.cancel();
		}
	}

	@Override
	public void handleResult(String responseResult, RequestCode requestCode) {
		if (RequestCode.FANSCLICK_ADD_MEDIA.equals(requestCode)) {// 添加

			// After adding, the screen closes without setting a result, unlike the edit branch.
			mDialog.cancel();
			ParserInfoResult(responseResult);
			finish();
		} else if (RequestCode.FANSCLICK_EDIT_MEDIA.equals(requestCode)) {// 完成编辑保存

			mDialog.cancel();
			ParserInfoResult(responseResult);
			Intent intent = new Intent(AddMediaActivity.this, MediaShareActivity.class);
			// Called again to reload title and url from the text boxes before they are copied into
			// the returned entity.
			confirmationFirst();
			mediaEntity.setImage(media_image);
			mediaEntity.setUrl(url);
			mediaEntity.setMedia_url(media_url);
			mediaEntity.setTitle(title);
			intent.putExtra("mediaEntity",mediaEntity);//把对象传递过去
			intent.putExtra("position", position);
			setResult(CUT_OK, intent);
			finish();
		} else if (RequestCode.MEDIA_UPLAD_FILE.equals(requestCode)) {// 上传视频文件
			// Setting 99 makes the next tick reach 100, so with flag true the loop shows success
			// and stops.
			i = 99;
			flag = true;
			mhandler.post(runnable);
			JSONObject object;
			try {
				object = new JSONObject(responseResult);
				JSONObject data = object.optJSONObject("data");
				// optString gives an empty string when "url" is absent, and confirmationFirst then
				// still blocks the save in video mode.
				media_path = data.optString("url");//服务器返回的视频路径
				//更新后再次判断是否数据都完成
				if (confirmationFirst()){
					tv_add_media_save.setClickable(true);
					tv_add_media_save.setBackgroundResource(R.drawable.click_solid_true);
				}else{
					tv_add_media_save.setClickable(false);
					tv_add_media_save.setBackgroundResource(R.drawable.click_solid_false);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void ParserInfoResult(String responseResult) {
		try {
			// Expects the text under data.message; the handler shows it as a toast.
			JSONObject jsonObject = new JSONObject(responseResult);
			JSONObject data = jsonObject.optJSONObject("data");
			String message = data.optString("message");
			Message msg = new Message();
			msg.what = ADD_MEDIA;
			msg.obj = message;
			handler.sendMessage(msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public static String bytes2kb(long bytes) {
		// Returns megabytes above 1 MB, otherwise kilobytes, rounded up to two decimals. Example:
		// 40000 bytes is 0.04 MB, so the KB branch gives 39.0625, rounded to "39.07KB". Exactly
		// 1048576 bytes gives 1.00, which is not above 1, so the result is "1024.0KB".
		BigDecimal filesize = new BigDecimal(bytes);
		BigDecimal megabyte = new BigDecimal(1024 * 1024);
		float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
				.floatValue();
		if (returnValue > 1)
			return (returnValue + "MB");
		BigDecimal kilobyte = new BigDecimal(1024);
		returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
				.floatValue();
		return (returnValue + "KB");
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent picData) {
		// Cancelled pickers and a cancelled crop change nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case CHOOSE_PICTURE:
			if (picData != null) {
				clipPhoto(picData.getData());
			}
			break;
		case VIDEO_CAPTURE://选择视频
			//得到视频的路径,通过文件处理类来处理意图传回来的URI对象
			 File file = getFileByUri(picData.getData());
			// A URI that does not resolve to a file path ends the handling here and leaves every
			// field unchanged.
			if (file == null) {
				break;
			}
			MediaMetadataRetriever mmr = new MediaMetadataRetriever();

			//第一帧图片获取方式
			//数据源设置为该文件的绝对路径
			mmr.setDataSource(file.getAbsolutePath());
			photo_bp = mmr.getFrameAtTime();
			Bitmap bitmap=BitmapUtils.zoomImg(photo_bp,DensityUtil.dip2px(this,90), DensityUtil.dip2px(this,90));
			// The full-size frame is saved as media_image, while only the 90dp-scaled copy is
			// shown in the thumbnail.
			media_image=PhotoUtils.saveBitmap(photo_bp);//视频第一帧原图
			String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			int duration = Integer.parseInt(time);//或得时长ms
			// Duration is in milliseconds: 46000 shows the warning, but the selection still goes
			// on and media_url is still set below.
			if (duration>45000){
				//判断时长，如果大于45秒，显示toast
				new CToast(context).toastShow(context,"视频时长超过45秒请重新选择");
			}
			Uri selectedVideoUri = picData.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedVideoUri,
					filePathColumn, null, null, null);
			cursor.moveToFirst();
			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			photoPath = cursor.getString(columnIndex);
			cursor.close();
			// media_path is not touched here; a new server path arrives only with the upload
			// response.
			media_url = photoPath;
			add_video_img.setImageBitmap(bitmap);//显示原图
			confirm_upload.setEnabled(true);//设置可以点击上传
			play_img.setVisibility(View.VISIBLE);//重新显示播放按钮
			confirm_upload.setBackgroundResource(R.drawable.click_solid_true);
			break;
		case CUT_OK:
			if (picData != null) {
				//分享图片
				setPicToView(picData);
			}
			break;
		}
	}

	//分享图片选择返回
	private void setPicToView(Intent picdata) {
		// The crop was asked for return-data, so the bitmap arrives in the "data" extra.
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			photo_bp = bundle.getParcelable("data");

			add_shared_img.setImageBitmap(photo_bp);
			// share_image becomes the saved local path; the bitmap is then reloaded at 60x60
			// through BitmapCompress for the size check below.
			photoPath = PhotoUtils.saveBitmap(photo_bp);
			photo_bp = BitmapCompress.getUserPhotoBitmap(photoPath, 60, 60);
			share_image = photoPath;

			if (confirmationFirst()) {
				tv_add_media_save.setClickable(true);
				tv_add_media_save.setBackgroundResource(R.drawable.click_solid_true);
			}else{
				tv_add_media_save.setClickable(false);
				tv_add_media_save.setBackgroundResource(R.drawable.click_solid_false);
			}

			// The size is rowBytes times height: 240 row bytes times 60 rows is 14400 bytes, which
			// gives "14.07KB". The last two characters give the unit and the rest gives the
			// number.
			String sizeString = bytes2kb(photo_bp.getRowBytes()
					* photo_bp.getHeight());
			String unit = sizeString.substring(sizeString.length() - 2,
					sizeString.length());
			String sizeNumber = sizeString.substring(0, sizeString.length() - 2);
			// In KB, anything from 32 up clears the shown picture and shows the limit toast; 14.07
			// keeps it.
			if ("KB".equals(unit)) {
				if (32 > Double.parseDouble(sizeNumber)) {
					add_shared_img.setBackgroundResource(R.color.wh);
				} else {
					photo_bp = null;
					add_shared_img.setImageBitmap(photo_bp);
					add_shared_img.setBackgroundResource(R.drawable.add);
					cToast.toastShow(context, "图片大小不能超过32KB");
				}
			} else if ("MB".equals(unit)) {
				if (0 > Double.parseDouble(sizeNumber)) {
					add_shared_img.setImageBitmap(photo_bp);
					add_shared_img.setBackgroundResource(R.color.wh);
				} else {
					photo_bp = null;
					add_shared_img.setImageBitmap(photo_bp);
					add_shared_img.setBackgroundResource(R.drawable.add);
					cToast.toastShow(context, "图片大小不能超过32KB");
				}
			}
		}
	}
	/**
	 * 根据内容提供者的地址和解码后的路径转化成Uri字段的file
	 * @param uri
	 * @return
	 */
	public File getFileByUri(Uri uri) {

		String path = null;

		// file URIs are decoded and looked up in the image store by their DATA path; content URIs
		// are queried directly; any other scheme returns null.
		if ("file".equals(uri.getScheme())) {
			path = uri.getEncodedPath();
			if (path != null) {
				path = Uri.decode(path);//中文乱码
				ContentResolver cr = this.getContentResolver();
				StringBuffer buff = new StringBuffer();

				buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA}, buff.toString(), new String[]{path}, null);
				int index = 0;
				int dataIdx = 0;
				// Every matching row overwrites path, so the last one wins; with no rows, the
				// decoded path is kept.
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {//拿到文件的id和路径
					index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
					dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					path = cur.getString(dataIdx);
				}
				cur.close();
				if (index == 0) {
					//do nothing
				} else {
					Uri u = Uri.parse("content://media/external/images/media/" + index);
				}
			}
			if (path != null) {
				return new File(path);//通过URI转化为File
			}
		} else if ("content".equals(uri.getScheme())) {
			// Reads the DATA column of the given content URI to get the file path.
			String[] proj = {MediaStore.Images.Media.DATA};//拿到文件的路径
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null);//拿到Cursor对象
			// An empty cursor or a missing path value leaves path null, and null is returned.
			if (cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				path = cursor.getString(column_index);
			}
			cursor.close();
			return path != null ? new File(path) : null;
		}

		return null;
	}
	/**
	 * 调用系统裁剪
	 *
	 * @param uri
	 */
	public void clipPhoto(Uri uri) {
		// Asks the system crop for a 1:1 crop with a 300x300 output.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// With return-data the crop sends the bitmap back inside the result intent, where
		// setPicToView reads it under CUT_OK.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CUT_OK);
	}

	//编辑框监听
	private class TextChangeListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only non-empty text triggers a re-check, so clearing a box leaves the save button in
			// its previous state.
			if (s.length() > 0) {

				if (confirmationFirst()) {
					tv_add_media_save.setClickable(true);
					tv_add_media_save.setBackgroundResource(R.drawable.click_solid_true);
				}else{
					tv_add_media_save.setClickable(false);
					tv_add_media_save.setBackgroundResource(R.drawable.click_solid_false);
				}
			}
		}
	}

}
