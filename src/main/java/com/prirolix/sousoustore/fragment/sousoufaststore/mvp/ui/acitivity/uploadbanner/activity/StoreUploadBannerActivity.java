/*
 * Lets the user view and edit one advertising banner. It loads the current banner image, link and
 * background choice from the server, then lets the user pick a gallery image, crop it to 3:1,
 * compress it and upload it, choose a background color from a grid, and save or delete the banner.
 * Each network call shows the shared progress dialog mDialog, and its response comes back through
 * handleResult or handleFailure keyed by RequestCode. The ids stored by the load and upload
 * responses are what saveBanner later sends. A single popupWindow field serves both the image
 * picker and the hint dialog, and a dimming overlay view is shown while either is open.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.kevin.crop.UCrop;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.CropActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RunAdUpLoadModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.adapter.StoreBannerBgAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.model.StoreUploadBannerModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.KeyboardLayout;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.MyGridView;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 运营广告设置
 */
public class StoreUploadBannerActivity extends BaseNewSuperActivity {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.upload_banner_image_iv)
    ImageView uploadBannerImageIv;
    @BindView(R.id.upload_banner_image_btn)
    TextView uploadBannerImageBtn;
    @BindView(R.id.upload_banner_input_link_ev)
    EditText uploadBannerInputLinkEv;
    @BindView(R.id.upload_banner_select_color_gv)
    MyGridView uploadBannerSelectColorGv;
    @BindView(R.id.upload_banner_bg_iv)
    ImageView uploadBannerBgIv;
    @BindView(R.id.upload_banner_delete_data_tv)
    TextView uploadBannerDeleteDataTv;
    @BindView(R.id.upload_banner_save_data_tv)
    TextView uploadBannerSaveDataTv;
    @BindView(R.id.store_upload_banner_bg)
    View store_upload_banner_bg;
    @BindView(R.id.store_upload_banner_main)
    RelativeLayout store_upload_banner_main;
    @BindView(R.id.upload_banner_scroll)  ScrollView  upload_banner_scroll;
    @BindView(R.id.banner_main_ll)  KeyboardLayout banner_main_ll;
    @BindView(R.id.upload_banner_bottom_ll)  LinearLayout   upload_banner_bottom_ll;
    @BindView(R.id.bannerempty_view)   View  bannerempty_view;
    @BindView(R.id.upload_banner_title)     RelativeLayout  upload_banner_title;
    /**
     * 弹窗
     */
    private PopupWindow popupWindow;
    /**
     * 从相册选择
     */
    private TextView popup_select_photo_tv_one;
    /**
     * 关闭弹窗
     */
    private TextView popup_select_photo_tv_two;

    /**
     * 用来标识请求gallery的activity
     */
    private static final int PHOTOCADE = 11;

    /**
     * Directory for crop output files. Its path is taken from PhotoUtils.setStorePath() once, when
     * the class is initialised, and startCropActivity creates the directory on demand.
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());

    /**
     * Target file of the current crop, named after the current millisecond count; mDestinationUri
     * points to the same path.
     */
    private File mCacheFile;
    /**
     * Background color choices. setBannerData replaces this list, and the same list object is
     * handed to the adapter, so selection flags changed here appear in the grid after
     * notifyDataSetChanged.
     */
    List<StoreUploadBannerModel.DataBean.BgListBean> bgList = new ArrayList<>();
    StoreBannerBgAdapter adapter;
    private  Uri mDestinationUri;
    /**
     * Ids copied from the load response. saveBanner sends banner_img_id and bg_img_id; a
     * successful upload replaces banner_img_id and a grid tap replaces bg_img_id.
     */
    private  String banner_id;
    private  String banner_img_id;
    private  String bg_img_id;
    /**
     * Becomes true after a successful image upload. While it is true, both the back button and the
     * hardware back key ask for confirmation (hint type 3) instead of closing at once.
     */
    private  boolean  isAlter = false;
    /**
     * selectedImagePath is the cropped file and uploadPath is its compressed copy; upLoadSuccess
     * deletes both once the server accepts the image.
     */
    String selectedImagePath = "";
    String uploadPath = "";

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above the layout is drawn behind a transparent status bar; initView then
        // passes the title view to setBarPadding.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_store_upload_banner;
    }

    @Override
    protected void initView() {
        // The user cannot cancel the progress dialog, so it stays up until a result, failure or
        // compression callback closes it.
        mDialog.setCancelable(false);
        setBarPadding(upload_banner_title,this);
        saveMoneyTitleTxt.setText("设置运营广告");
        // When the soft keyboard opens, a spacer view is shown and the scroll view is moved to its
        // bottom so the link input stays above the keyboard. The spacer is hidden again when the
        // keyboard closes.
        banner_main_ll.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {

            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                if (isShow){
                    bannerempty_view.setVisibility(View.VISIBLE);
                    scrollToBottom();
                }else{
                    bannerempty_view.setVisibility(View.GONE);
                }
            }
        });
    }


    private void  scrollToBottom(){
        // The 100 ms delay lets the newly visible spacer be laid out before scrolling. The target
        // y is the ScrollView's bottom plus the system status bar height, looked up by resource
        // name. For example, a bottom of 1800 px plus 72 px asks for 1872, and smoothScrollTo
        // clamps that to the scrollable range.
        upload_banner_scroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                upload_banner_scroll.smoothScrollTo(0, upload_banner_scroll.getBottom()+getResources().getDimensionPixelSize(identifier));
            }
        }, 100);
    }

    @Override
    protected void initData() {

        // The current banner settings are fetched when the screen starts; setBannerData fills the
        // views from the response.
        getAdvert();
    }

    private void getAdvert(){
       mDialog.show();
        PublicFastStoreSuperParams params =
                new PublicFastStoreSuperParams("https://www.shop-host.example/Soustore/UserCenter/get_advertisement_info", this, RequestCode.GET_ADVERT_BANNER, this);
        params.post();
    }

    private void uploadPhoto(String uploadPath){
       mDialog.show();
        PublicFastStoreSuperParams params =
                new PublicFastStoreSuperParams("https://www.shop-host.example/Soustore/UserCenter/upload_advertisement_image", this,
                        RequestCode.USERCENTER_UPLOAD_ADVERTISEMENT_IMAGE, this);
       // The file goes in the "file_image" field with type "1". handleResult passes the response
       // to upLoadSuccess.
       params.setOneParams("type","1");
       params.setOneImageParams("file_image",uploadPath);
       params.post();
    }

    /**
     * Sends the current image id, background id and trimmed link. The save button passes an empty
     * id_del, and the delete confirmation passes "1". The reply's data.message is shown in a type
     * 1 hint, whose only button closes the screen.
     */
    private void saveBanner(String id_del){
        mDialog.show();
        PublicFastStoreSuperParams params =
                new PublicFastStoreSuperParams("https://www.shop-host.example/Soustore/UserCenter/save_advertisement_info", this,
                        RequestCode.USERCENTER_SAVE_ADVERTISEMENT_INFO, this);
        params.setOneParams("banner_img_id",banner_img_id);
        params.setTwoParams("bg_img_id",bg_img_id);
        params.setThreeParams("banner_url",uploadBannerInputLinkEv.getText().toString().trim());
        // An empty id_del leaves the delete field out of the request entirely.
        if (!TextUtils.isEmpty(id_del)){
            params.setFourParams("id_del",id_del);
        }
        params.post();
    }


    @Override
    protected void initListener() {
        uploadBannerSelectColorGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the color that is already selected does nothing. Otherwise every flag is
                // cleared first so exactly one entry ends up selected. setImageResource(0) removes
                // the image Glide loaded so the plain color shows. Color.parseColor throws
                // IllegalArgumentException on strings it cannot parse, such as a value without a
                // leading '#'.
                if (!bgList.get(position).isSelected()){
                    for (int j = 0;j<bgList.size();j++){
                    bgList.get(j).setSelected(false);
                    }
                    bgList.get(position).setSelected(true);
                    uploadBannerBgIv.setImageResource(0);
                    uploadBannerBgIv.setBackgroundColor(Color.parseColor(bgList.get(position).getBg_color()));
                    bg_img_id = bgList.get(position).getBg_id();
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Back asks for confirmation only after an upload. Delete always asks first. The image button
     * hides the keyboard before opening the picker so the popup is not covered.
     */
    @OnClick({R.id.save_money_back_rl, R.id.upload_banner_image_btn, R.id.upload_banner_save_data_tv,R.id.upload_banner_delete_data_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                if (isAlter){
                    showHintPopupWindow(3,"放弃此次编辑？");
                }else{
                    finish();
                }
                break;
            case R.id.upload_banner_delete_data_tv:
                showHintPopupWindow(2,"确认删除后不会再展示此广告");
                break;
            case R.id.upload_banner_image_btn:
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(uploadBannerInputLinkEv.getWindowToken(), 0);
                initPopup();
                break;
            case R.id.upload_banner_save_data_tv:
                saveBanner("");
                break;
            default:
                break;
        }
    }


    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure only closes the dialog; the user sees no message and the fields keep their
        // values.
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
      if (mDialog.isShowing()) mDialog.dismiss();
        Gson gson = new Gson();
        // Responses are routed by the RequestCode given when each request was built.
        if (code.equals(RequestCode.GET_ADVERT_BANNER)) {
            StoreUploadBannerModel model = gson.fromJson(result, StoreUploadBannerModel.class);
            setBannerData(model);
        }else if (RequestCode.USERCENTER_UPLOAD_ADVERTISEMENT_IMAGE.equals(code)) {
            RunAdUpLoadModel model = gson.fromJson(result, RunAdUpLoadModel.class);
            upLoadSuccess(model);
        }else if (RequestCode.USERCENTER_SAVE_ADVERTISEMENT_INFO.equals(code)){
            // The save reply's data.message is shown as-is; a JSON parse error is only printed.
            try {
                JSONObject object = new JSONObject(result);
                JSONObject dataObject = object.optJSONObject("data");
                String message = dataObject.optString("message");
                showHintPopupWindow(1,message);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Copies the ids, loads both images, and marks as selected the list entry whose bg_id equals
     * bg_img_id. For example, with bg_img_id "3" and entries "1","3","5", only the second entry is
     * flagged; if nothing matches, no entry is selected. A new adapter is built on every load, so
     * the grid click listener's adapter field always refers to the current list.
     */
    private  void setBannerData(StoreUploadBannerModel model){
        banner_id = model.getData().getBanner_id();
        banner_img_id = model.getData().getBanner_img_id();
        bg_img_id = model.getData().getBg_img_id();
        bgList = model.getData().getBg_list();
        // The banner image is drawn with a rounded-corner transform; the background image is
        // loaded plainly into the view that grid taps later recolor.
        Glide.with(this)
                .load(model.getData().getBanner_img())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this))).into(uploadBannerImageIv);
        Glide.with(this).load(model.getData().getBg_img()).into(uploadBannerBgIv);
        uploadBannerInputLinkEv.setText(model.getData().getBanner_url());
        for (int j = 0;j<bgList.size();j++) {
            bgList.get(j).setSelected(false);
        }
        for (int i =0;i< bgList.size();i++){
            if (bgList.get(i).getBg_id().equals(bg_img_id)){
                bgList.get(i).setSelected(true);
            }
        }
        adapter = new StoreBannerBgAdapter(this,bgList);
        uploadBannerSelectColorGv.setAdapter(adapter);
    }

    public  void upLoadSuccess(RunAdUpLoadModel model){
        // An empty server message means the upload succeeded. The new image id is kept for the
        // next save, the screen is marked as edited, and the local cropped and compressed files
        // are removed. A non-empty message is shown as a toast, and the previous image id is kept.
        if (TextUtils.isEmpty(model.getData().getMessage())){
            banner_img_id = model.getData().getImage_id();
            Glide.with(this)
                    .load(model.getData().getImage_url())
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(this))).into(uploadBannerImageIv);
            isAlter = true;
            File file = new File(selectedImagePath);
            File file1 = new File(uploadPath);
            if ( file.exists()) {
                file.delete();
            }
            if (file1.exists()){
                file1.delete();
            }
        }else{
            Toast.makeText(this,model.getData().getMessage(), Toast.LENGTH_SHORT).show();
        }

     }

    /**
     * 选择图片弹窗
     */
    private void initPopup() {
        // popupWindow is shared with the hint dialog, so no picker opens while either popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new CustomPopupWin.Builder(this).setView(R.layout.popup_open_photo_view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setAnimationStyle(R.style.PopuAnimation).setViewOnclickListener(new CustomPopupWin.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
                popup_select_photo_tv_one = (TextView) view.findViewById(R.id.popup_select_photo_tv_one);
                popup_select_photo_tv_two = (TextView) view.findViewById(R.id.popup_select_photo_tv_two);
                popup_select_photo_tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Opens the system gallery picker; its result arrives in onActivityResult
                        // under PHOTOCADE.
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, PHOTOCADE);
                    }
                });
                popup_select_photo_tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
            }
        }).setOutsideTouchable(true).create();
        // The overlay is shown just before the popup appears and hidden on any dismiss, whether by
        // a button or by an outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                store_upload_banner_bg.setVisibility(View.GONE);
            }
        });
        store_upload_banner_bg.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(store_upload_banner_main, Gravity.NO_GRAVITY, 0, 0);
    }

    public void startCropActivity(Uri uri) {
        // Each crop writes to a new file named after the current millisecond count plus ".jpg", so
        // earlier crops are not overwritten. The crop is locked to a 3:1 aspect ratio and runs in
        // CropActivity.
        String destinationFileName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdirs();
        }
        mCacheFile = new File(PHOTO_DIR, destinationFileName);
        mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));
        UCrop uCrop = UCrop.of(uri, mDestinationUri)
                .withAspectRatio(3, 1)
                .withTargetActivity(CropActivity.class);
        uCrop.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTOCADE://图库
                // Null data means the picker was backed out of, so only a cancellation toast is
                // shown.
                if (data != null) {
                    startCropActivity(data.getData());
                } else {
                    Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
                }
                break;
            case 69://裁剪
                if (data != null) {
                    // The cropped file is compressed into the store directory. onStart shows the
                    // dialog and onSuccess closes it before uploadPhoto shows it again. onError
                    // only closes the dialog, so a failed compression is silent.
                    selectedImagePath = UCrop.getOutput(data).getEncodedPath();
                    Luban.with(this).setTargetDir(PhotoUtils.setStorePath())
                            .load(new File(selectedImagePath))
                            .setCompressListener(new OnCompressListener() {
                                @Override
                                public void onStart() {
                                    if (mDialog != null)
                                        mDialog.show();
                                }

                                @Override
                                public void onSuccess(File file) {
                                    if (mDialog != null)
                                        mDialog.cancel();
                                    uploadPath = FileUtils.getPath(context, Uri.fromFile(file));
                                    uploadPhoto(uploadPath);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mDialog != null)
                                        mDialog.cancel();
                                }
                            }).launch();
                } else {
                    Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Type 1 shows a single wide button that closes the screen. Type 2 shows confirm and cancel,
     * and confirm sends the delete request. Type 3 shows confirm and cancel, and confirm closes
     * the screen. If any popup is already showing, the call returns and this hint is dropped.
     */
    private void showHintPopupWindow(int type, String content) {
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new CustomPopupWin.Builder(this).setView(R.layout.run_ad_center_popupwindow).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).setViewOnclickListener(new CustomPopupWin.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {
                TextView tipTv = view.findViewById(R.id.runCenterPopupWindowTv);
                TextView confirmTv = view.findViewById(R.id.runCenterPopupWindowBtnTv);
                TextView cancelTv = view.findViewById(R.id.runCenterPopupWindowBtnCancelTv);
                TextView bigConfirmTv = view.findViewById(R.id.bigRunCenterPopupWindowBtnTv);
                tipTv.setText(content);
                if (type == 2 || type == 3) {
                    confirmTv.setVisibility(View.VISIBLE);
                    cancelTv.setVisibility(View.VISIBLE);
                    bigConfirmTv.setVisibility(View.GONE);
                } else {
                    confirmTv.setVisibility(View.GONE);
                    cancelTv.setVisibility(View.GONE);
                    bigConfirmTv.setVisibility(View.VISIBLE);
                }
                confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        if (type == 1 || type == 3) {
                           finish();
                        }else if (type == 2){
                            saveBanner("1");
                        }
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                bigConfirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                       finish();
                    }
                });

            }
        }).setOutsideTouchable(true).create();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                store_upload_banner_bg.setVisibility(View.GONE);
            }
        });
        store_upload_banner_bg.setVisibility(View.VISIBLE);
        // Unlike the picker, which is placed with NO_GRAVITY, this dialog is centered over the
        // main layout.
        popupWindow.showAtLocation(store_upload_banner_main, Gravity.CENTER, 0, 0);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 当keyCode == 4 返回键的时候
        if (keyCode == KeyEvent.KEYCODE_BACK && isAlter) {
           // Returning false without calling super stops the default back handling, so the
           // activity stays open until the user confirms. When nothing has been uploaded, super
           // handles the key as usual.
           showHintPopupWindow(3,"放弃此次编辑？");
            return false;//不继续处理
        }
        return super.onKeyDown(keyCode, event);
    }

}
