/*
 * Runs the store report screen, where the user picks a shop category and attaches four photos
 * before submitting. initData sends the intent's store and user ids to the presenter's getInfo;
 * getInfoSucess then fills the form, the category list and the photo source mode. Each photo goes
 * through camera or gallery, is compressed with Luban and is uploaded with submitImage, and
 * submitSucess stores the returned ids under the slot chosen by type. Submitting calls getInfo
 * again with the same submitParams map, and because isSubmit is now true, getInfoSucess finishes
 * the screen with RESULTCODE instead of refilling the form.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.kevin.crop.UCrop;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.CropActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.RePortInfoModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ReportModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.ReportPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.OpenStoreClassAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ReportView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.FileUtils;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.testwheel.OnWheelChangedListener;
import com.prirolix.sousoustore.view.testwheel.WheelViewTest;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 报备
 **/
public class ReportActivity extends BaseNewSuperActivity implements ReportView, OnWheelChangedListener {

    /**
     * Request codes for the gallery pick and the camera capture; onActivityResult tells the two
     * apart by these values and also handles UCrop.REQUEST_CROP.
     */
    private static final int PHOTOCADE = 11;
    private static final int CAMERACADE = 0;
    /**
     * Result code passed to setResult after a successful submit, along with the "refreshH5" extra.
     */
    public static final int RESULTCODE = 1111;
    /**
     * Static, so the path is computed once when the class loads; camera captures, crop outputs and
     * Luban output all go here, and the whole directory is deleted after a successful submit.
     */
    private static final File PHOTO_DIR = new File(PhotoUtils.setStorePath());
    /**
     * Photo slot 1 to 4 that the next upload fills; it is set on click and read later in showImage
     * when the async upload returns, and 0 means no slot, so showImage only toasts.
     */
    private int type = 0;
    private LinearLayout backLl;
    private TextView titleTv;
    private LinearLayout reportFirstLin;
    private LinearLayout reportSecondLin;
    private LinearLayout reportThirdLin;
    private LinearLayout reportFourLin;
    private ImageView reportPhotoFirstImage;
    private ImageView reportPhotoSecondImage;
    private ImageView reportPhotoThirdImage;
    private ImageView reportPhotoFourImage;
    private ReportPresenterImpl mReportPresenterImpl;
    /**
     * One map serves both the initial info query and the final submit; the eight image-id keys
     * start at "0" and are overwritten by uploads or by an existing report's ids.
     */
    private Map<String, String> submitParams;
    private TextView submitReportTv;
    /**
     * Switches getInfoSucess from filling the form to finishing the screen; it is set true only
     * after all submit checks pass.
     */
    private boolean isSubmit = false;
    private String isEdit = "";
    private RelativeLayout reportBg;
    private PopupWindow popupWindow;
    TextView add_video_tv;
    TextView add_link_tv;
    TextView cancle;
    String photoPath;
    Dialog showDialog;


    RePortInfoModel mRePortInfoModel;
    private TextView selectStoreClassTv;
    private RelativeLayout selectStoreClassRl;
    private PopupWindow mPopupWindow;
    private WheelViewTest reportPopupWindowListView;
    /**
     * Categories from the info response; this stays null until getInfoSucess runs, so the category
     * popup and its confirm button need that response first.
     */
    private List<RePortInfoModel.DataBean.ShopTypeListBean> list;
    private OpenStoreClassAdapter adapter;
    /**
     * Display name of the chosen category; an empty value blocks submit, and cancel or back resets
     * it to empty.
     */
    private String SelectStoreClassData = "";
    private String shop_type = "";
    /**
     * True once the wheel has moved in the open popup; confirm uses it to choose between the
     * wheel's choice and the first list item.
     */
    private boolean isSlide = false;
    private RelativeLayout new_center_bg;
    /**
     * Static so the pending camera file name survives activity recreation within one process;
     * onSaveInstanceState also keeps it across process death.
     */
    private static String fileName;
    private File mCurrentPhotoFile;//照相机拍照得到的图片
    private File mCacheFile;
    private Uri mDestinationUri;
    /**
     * Created while the activity is constructed on the main thread, so permission results posted
     * here run their follow-up on that thread.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Message codes for myHandler; the first is sent after any granted request, not only the
     * camera one.
     */
    private static final int GETPERMISSION_CAMERA_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;
    /**
     * Photo source mode from the info response: "1" opens the camera, "2" opens the gallery, and
     * "3" shows a chooser; any other value makes a slot tap do nothing.
     */
    private String photoType = "";

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.report_activity;
    }

    @Override
    protected void initView() {
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        reportFirstLin = (LinearLayout) $(R.id.reportFirstLin);
        reportSecondLin = (LinearLayout) $(R.id.reportSecondLin);
        reportThirdLin = (LinearLayout) $(R.id.reportThirdLin);
        reportFourLin = (LinearLayout) $(R.id.reportFourLin);
        reportPhotoFirstImage = (ImageView) $(R.id.reportPhotoFirstImage);
        reportPhotoSecondImage = (ImageView) $(R.id.reportPhotoSecondImage);
        reportPhotoThirdImage = (ImageView) $(R.id.reportPhotoThirdImage);
        reportPhotoFourImage = (ImageView) $(R.id.reportPhotoFourImage);
        submitReportTv = (TextView) $(R.id.submitReportTv);
        reportBg = (RelativeLayout) $(R.id.reportBg);
        selectStoreClassTv = (TextView) $(R.id.selectStoreClassTv);
        selectStoreClassRl = (RelativeLayout) $(R.id.selectStoreClassRl);
        // Dim backdrop behind the category popup; showPopupWindAnimation shows it and the popup's
        // dismiss listener hides it.
        new_center_bg = (RelativeLayout) $(R.id.new_center_bg);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        // The presenter reports back through the ReportView callbacks getInfoSucess, submitSucess
        // and submitFail below.
        mReportPresenterImpl = new ReportPresenterImpl(this, this);
        titleTv.setText("报备");
        isEdit = getIntent().getStringExtra("is_edit");
        // There are 12 keys; with the default load factor of 0.75, a capacity of 16 gives a
        // threshold of 12, so filling the map never triggers a resize.
        submitParams = new HashMap<>(16);
        submitParams.put("store_id", getIntent().getStringExtra("store_id"));
        submitParams.put("inv_user_id", getIntent().getStringExtra("inv_user_id"));
        submitParams.put("method", isEdit);
        // Every image id starts as "0", so each key exists before any upload; slots filled later
        // replace these values.
        submitParams.put("business_img_id", "0");
        submitParams.put("business_use_img_id", "0");
        submitParams.put("cashier_img_id", "0");
        submitParams.put("cashier_use_img_id", "0");
        submitParams.put("doorhead_img_id", "0");
        submitParams.put("doorhead_use_img_id", "0");
        submitParams.put("licence_img_id", "0");
        submitParams.put("licence_use_img_id", "0");
        submitParams.put("shop_type", "0");
        // The first getInfo runs with isSubmit false, so its response fills the form instead of
        // closing the screen.
        mReportPresenterImpl.getInfo(submitParams);
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        reportFirstLin.setOnClickListener(this);
        reportSecondLin.setOnClickListener(this);
        reportThirdLin.setOnClickListener(this);
        reportFourLin.setOnClickListener(this);
        reportPhotoFirstImage.setOnClickListener(this);
        reportPhotoSecondImage.setOnClickListener(this);
        reportPhotoThirdImage.setOnClickListener(this);
        reportPhotoFourImage.setOnClickListener(this);
        submitReportTv.setOnClickListener(this);
        selectStoreClassRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap skips the whole switch, which stops duplicate pickers or duplicate
        // submits.
        if (!DensityUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.back_ll:
                    finish();
                    break;
                case R.id.reportFirstLin:
                    // The row and its image view both pick the same slot; type must be set before
                    // the picker opens because showImage reads it only when the upload response
                    // arrives.
                    type = 1;
                    openCaramOrPhoto();
                    break;
                case R.id.reportSecondLin:
                    type = 2;
                    openCaramOrPhoto();
                    break;
                case R.id.reportThirdLin:
                    type = 3;
                    openCaramOrPhoto();
                    break;
                case R.id.reportFourLin:
                    type = 4;
                    openCaramOrPhoto();
                    break;
                // These three ids belong to the chooser popup built in openCaramOrPhoto, whose
                // buttons are labelled camera, album and cancel; each one closes the chooser.
                case R.id.add_video_tv:
                    openCamare();
                    if(popupWindow != null){
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.add_link_tv:
                    openPhoto();
                    if(popupWindow != null){
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.cancle:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.reportPhotoFirstImage:
                    type = 1;
                    openCaramOrPhoto();
                    break;
                case R.id.reportPhotoSecondImage:
                    type = 2;
                    openCaramOrPhoto();
                    break;
                case R.id.reportPhotoThirdImage:
                    type = 3;
                    openCaramOrPhoto();
                    break;
                case R.id.reportPhotoFourImage:
                    type = 4;
                    openCaramOrPhoto();
                    break;
                case R.id.submitReportTv:
                    // The checks run in a fixed order: category first, then slots 1 to 4. An image
                    // view's visibility records that its slot has a photo, and the first missing
                    // item toasts and returns.
                    if (TextUtils.isEmpty(SelectStoreClassData)) {
                        cToast.toastShow(context, "请选择店铺分类");
                        return;
                    } else if (reportPhotoFirstImage.getVisibility() == View.GONE) {
                        cToast.toastShow(context, "请上传商家合照");
                        return;
                    } else if (reportPhotoSecondImage.getVisibility() == View.GONE) {
                        cToast.toastShow(context, "请上传收银台二维码贴处照");

                        return;
                    } else if (reportPhotoThirdImage.getVisibility() == View.GONE) {
                        cToast.toastShow(context, "请上传快店印章门头照");

                        return;
                    } else if (reportPhotoFourImage.getVisibility() == View.GONE) {
                        cToast.toastShow(context, "请上传营业执照");
                        return;
                    }
                    // isSubmit is set before the request so its response takes the finishing path;
                    // shop_type replaces the "0" placeholder put in initData.
                    isSubmit = true;
                    submitParams.put("shop_type", shop_type);
                    mReportPresenterImpl.getInfo(submitParams);
                    break;
                case R.id.selectStoreClassRl:
                    // The category picker needs both CAMERA and READ_EXTERNAL_STORAGE; they are
                    // requested one at a time, and after a grant myHandler checks storage again
                    // and then opens the picker.
                    if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.CAMERA})) {
                        if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                            openStoreClass();
                        } else {
                            requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                        }
                    } else {
                        requestAllPermission(new String[]{Manifest.permission.CAMERA});
                    }
                    break;
                // cancelBtn and configBtn live in the category popup and are wired to this
                // listener in openStoreClass.
                case R.id.cancelBtn:
                    // Clearing the name makes submit demand a new choice; shop_type keeps whatever
                    // the wheel last set.
                    SelectStoreClassData = "";
                    isSlide = false;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
                case R.id.configBtn:
                    // Without a wheel move, confirm takes list item 0; for example, opening the
                    // popup and confirming at once selects the first category's id and name.
                    if (isSlide) {
                        selectStoreClassTv.setText(SelectStoreClassData);
                    } else {
                        shop_type = list.get(0).getId();
                        SelectStoreClassData = list.get(0).getName();
                        selectStoreClassTv.setText(SelectStoreClassData);
                    }
                    isSlide = false;
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                    break;
            }
        }
    }

    private void openStoreClass() {
        // A new full-screen popup and adapter are built on each opening, from the list loaded by
        // getInfoSucess.
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.report_popuwindow, null);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        showPopupWindAnimation();
        // These snapshots let a tap on the backdrop undo any wheel changes, since onChanged writes
        // the fields live.
        final String previousShopType = shop_type;
        final String previousClassData = SelectStoreClassData;
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSlide = false;
                shop_type = previousShopType;
                SelectStoreClassData = previousClassData;
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY, 0, 0);
        // Every dismiss path, whether cancel, confirm, backdrop tap or outside touch, hides the
        // dim background.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                new_center_bg.setVisibility(View.GONE);
            }
        });
        RelativeLayout cancelBtn = (RelativeLayout) contentView.findViewById(R.id.cancelBtn);
        RelativeLayout configBtn = (RelativeLayout) contentView.findViewById(R.id.configBtn);
        reportPopupWindowListView = (WheelViewTest) contentView.findViewById(R.id.reportPopupWindowListView);
        cancelBtn.setOnClickListener(this);
        configBtn.setOnClickListener(this);
        adapter = new OpenStoreClassAdapter(context, list);
        reportPopupWindowListView.setVisibleItems(6);
        reportPopupWindowListView.addChangingListener(this);
        reportPopupWindowListView.setViewAdapter(adapter);
        // Preselects the wheel on the category shown in the text view; the loop does not stop
        // early, so with duplicate names the last match wins.
        if (!TextUtils.isEmpty(selectStoreClassTv.getText().toString().trim())) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(selectStoreClassTv.getText().toString().trim(), list.get(i).getName())) {
                    reportPopupWindowListView.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    public void onChanged(WheelViewTest wheel, int oldValue, int newValue) {
        if (wheel == reportPopupWindowListView) {
            SelectStoreClassData = list.get(newValue).getName();
            shop_type = list.get(newValue).getId();
            isSlide = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the category popup is showing clears the chosen name and returns false
        // without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPopupWindow != null && mPopupWindow.isShowing()) {
            SelectStoreClassData = "";
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showPopupWindAnimation() {
        // Plays the enter animation on the backdrop as it becomes visible; the matching hide
        // happens in the popup's dismiss listener.
        Animation bottomAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        new_center_bg.setAnimation(bottomAnimation);
        new_center_bg.setVisibility(View.VISIBLE);
    }


    /**
     * Finishes the permission chain: after the camera grant it checks storage; after the storage
     * grant the same message finds storage granted and opens the picker.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message mes) {
            super.handleMessage(mes);
            switch (mes.what) {
                case GETPERMISSION_CAMERA_SUCCESS:
                    if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                        openStoreClass();
                    } else {
                        requestAllPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                    break;
                case GETPERMISSION_FAILER:
                    // Any denial shows one rejection toast and opens nothing.
                    cToast.toastShow(context, getResources().getString(R.string.access_reject_hit));
                    break;
            }
        }
    }

    private void requestAllPermission(String[] permissions) {
        // Both outcomes are relayed as messages to myHandler instead of being handled inside the
        // callback.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                myHandler.sendEmptyMessage(GETPERMISSION_CAMERA_SUCCESS);
            }

            @Override
            public void onDenied(String permission) {
                myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
            }
        });
    }

    private void openCaramOrPhoto() {
        // Chooses the photo source from photoType, which comes from the info response.
        if (TextUtils.equals("1", photoType)) {
            openCamare();
        } else if (TextUtils.equals("2", photoType)) {
            openPhoto();
        } else if (TextUtils.equals("3", photoType)) {
            // Stops a second chooser from stacking on one that is already showing.
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            // -1 is the value of MATCH_PARENT. The listener lines below use fields that
            // getChildView assigns, so they rely on that callback having run by the time create()
            // returns.
            popupWindow = new CustomPopupWin.Builder(this)
                    .setView(R.layout.popu_upload_pic_new_person)
                    .setWidthAndHeight(-1, -1)
                    .setAnimationStyle(R.style.PopuAnimation)
                    .setBackGroundLevel(0.8f)
                    .setViewOnclickListener(new CustomPopupWin.ViewInterface() {
                        @Override
                        public void getChildView(View view, int layoutResId) {
                            add_video_tv = (TextView) view.findViewById(R.id.add_video_tv);
                            add_link_tv = (TextView) view.findViewById(R.id.add_link_tv);
                            cancle = (TextView) view.findViewById(R.id.cancle);
                            add_video_tv.setText("相机");
                            add_link_tv.setText("相册");
                            cancle.setText("取消");
                        }
                    }).setOutsideTouchable(true)
                    .create();
            add_video_tv.setOnClickListener(this);
            add_link_tv.setOnClickListener(this);
            cancle.setOnClickListener(this);
            popupWindow.showAtLocation(reportBg, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void showImage(ReportModel mReportModel) {
        // The slot number picks the keys; for example, type 3 stores the original id under
        // doorhead_img_id and the compressed id under doorhead_use_img_id, and shows the returned
        // URL in the third image view.
        switch (type) {
            case 1:
                reportPhotoFirstImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(mReportModel.getData().getImage_url(), reportPhotoFirstImage, options);
                submitParams.put("business_img_id", mReportModel.getData().getOriginal_id());
                submitParams.put("business_use_img_id", mReportModel.getData().getCompress_id());
                break;
            case 2:
                reportPhotoSecondImage.setVisibility(View.VISIBLE);
                submitParams.put("cashier_img_id", mReportModel.getData().getOriginal_id());
                submitParams.put("cashier_use_img_id", mReportModel.getData().getCompress_id());
                imageLoader.displayImage(mReportModel.getData().getImage_url(), reportPhotoSecondImage, options);
                break;
            case 3:
                reportPhotoThirdImage.setVisibility(View.VISIBLE);
                submitParams.put("doorhead_img_id", mReportModel.getData().getOriginal_id());
                submitParams.put("doorhead_use_img_id", mReportModel.getData().getCompress_id());
                imageLoader.displayImage(mReportModel.getData().getImage_url(), reportPhotoThirdImage, options);
                break;
            case 4:
                reportPhotoFourImage.setVisibility(View.VISIBLE);
                submitParams.put("licence_img_id", mReportModel.getData().getOriginal_id());
                submitParams.put("licence_use_img_id", mReportModel.getData().getCompress_id());
                imageLoader.displayImage(mReportModel.getData().getImage_url(), reportPhotoFourImage, options);
                break;
        }
        // This toast also shows when type is 0 and no slot was filled.
        Toast.makeText(context, "上传图片成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void submitSucess(ReportModel mReportModel) {
        // Image upload callback; it only routes the response to the slot chosen by type.
        showImage(mReportModel);
    }

    private void ShowDialog() {
        // The Dialog is reused, but its content view is inflated again on every call; the texts
        // come from mRePortInfoModel, so it must be assigned first, as getInfoSucess does.
        if (showDialog == null) {
            showDialog = new Dialog(this, R.style.dialog);
        }
        View inflate = getLayoutInflater().inflate(R.layout.dialog_alert1, null);
        showDialog.getWindow().setContentView(inflate);
        showDialog.setCanceledOnTouchOutside(false);
        ImageView dialog_img = (ImageView) inflate.findViewById(R.id.costdeta_popup_image);
        dialog_img.setVisibility(View.GONE);
        TextView dialog_title1 = (TextView) inflate.findViewById(R.id.tvDialogContent);
        dialog_title1.getPaint().setFakeBoldText(true);
        TextView dialog_title2 = (TextView) inflate.findViewById(R.id.tvDialogContent1);
        dialog_title2.setTextColor(Color.parseColor("#666666"));
        TextView btn = (TextView) inflate.findViewById(R.id.btnDialogOk);
        //设置按钮点击事件
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消dialog
                showDialog.dismiss();
            }
        });
        dialog_title1.setText(mRePortInfoModel.getData().getShow_message_info1());
        dialog_title2.setText(mRePortInfoModel.getData().getShow_message_info2());
        WindowManager.LayoutParams attributes = showDialog.getWindow().getAttributes();
        // The width is 80% of the screen, so a 1080 px wide screen gives 864 px; the area outside
        // the dialog is dimmed to half.
        attributes.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        attributes.dimAmount = 0.5f;//屏幕除去dialog之外的区域的透明度调整
        showDialog.show();
    }

    @Override
    public void getInfoSucess(RePortInfoModel model) {
        // Kept for ShowDialog; the same callback both fills the form and confirms a submit.
        mRePortInfoModel = model;
        if (isSubmit) {
            Intent intent = new Intent();
            Toast.makeText(context, "报备成功", Toast.LENGTH_LONG).show();
            // Removes the local capture and compression files once the report is accepted.
            FileUtils.delete(PhotoUtils.setStorePath());
            intent.putExtra("refreshH5", "refreshH5");
            setResult(RESULTCODE, intent);
            finish();
        } else {
            // String concatenation turns the value into text so it can be compared with "1", "2"
            // and "3" in openCaramOrPhoto.
            photoType = "" + model.getData().getPhoto_type();
            list = model.getData().getShop_type_list();
            if (model.getData().isShow_message()) {
                ShowDialog();
            }
            // With "add", all four slots are hidden, so submit demands four uploads. Otherwise the
            // existing images are shown and their ids copied, so a resubmit keeps any unchanged
            // photos.
            if (TextUtils.equals("add", model.getData().getMethod())) {
                submitReportTv.setText("提交报备");
                reportPhotoFirstImage.setVisibility(View.GONE);
                reportPhotoSecondImage.setVisibility(View.GONE);
                reportPhotoThirdImage.setVisibility(View.GONE);
                reportPhotoFourImage.setVisibility(View.GONE);
            } else {
                submitReportTv.setText("重新报备");
                reportPhotoFirstImage.setVisibility(View.VISIBLE);
                reportPhotoSecondImage.setVisibility(View.VISIBLE);
                reportPhotoThirdImage.setVisibility(View.VISIBLE);
                reportPhotoFourImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(model.getData().getBusiness_img(), reportPhotoFirstImage, options);
                submitParams.put("business_img_id", model.getData().getBusiness_img_id() + "");
                submitParams.put("business_use_img_id", model.getData().getBusiness_use_img_id() + "");
                imageLoader.displayImage(model.getData().getCashier_img(), reportPhotoSecondImage, options);
                submitParams.put("cashier_img_id", model.getData().getCashier_img_id() + "");
                submitParams.put("cashier_use_img_id", model.getData().getCashier_use_img_id() + "");
                submitParams.put("doorhead_img_id", model.getData().getDoorhead_img_id() + "");
                submitParams.put("doorhead_use_img_id", model.getData().getDoorhead_use_img_id() + "");
                imageLoader.displayImage(model.getData().getDoorhead_img(), reportPhotoThirdImage, options);
                submitParams.put("licence_img_id", model.getData().getLicence_img_id() + "");
                submitParams.put("licence_use_img_id", model.getData().getLicence_use_img_id() + "");
                imageLoader.displayImage(model.getData().getLicence_img(), reportPhotoFourImage, options);
            }
            // A selected type of 0 means no preset; otherwise the id is matched against the list
            // as a string, so 5 matches an item whose id is "5".
            if (model.getData().getSelected_shop_type() != 0) {
                for (int i = 0; i < model.getData().getShop_type_list().size(); i++) {
                    if (TextUtils.equals(model.getData().getSelected_shop_type() + "", model.getData().getShop_type_list().get(i).getId())) {
                        selectStoreClassTv.setText(model.getData().getShop_type_list().get(i).getName());
                        shop_type = model.getData().getSelected_shop_type() + "";
                        SelectStoreClassData = model.getData().getShop_type_list().get(i).getName();
                    }
                }
            }
        }
    }

    @Override
    public void submitFail() {
        // Shown when an upload fails; slot visibility and submitParams stay unchanged, so the slot
        // can be tried again.
        Toast.makeText(context, "上传失败", Toast.LENGTH_LONG).show();
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera branch: the photo was written to the file named in openCamare's EXTRA_OUTPUT, so
        // the returned intent is not read.
        if (requestCode == CAMERACADE) {
            // The camera returned without a picture.
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
                return;
            }
            // Fields are reset if the activity was recreated while the camera ran. fileName is
            // static, and after a process restart it comes back from the saved state, so the
            // expected file can be rebuilt.
            if (mCurrentPhotoFile == null || !mCurrentPhotoFile.exists()) {
                mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            }
            // Compression and upload start only when the capture file really exists; otherwise the
            // result is dropped without a message.
            if (mCurrentPhotoFile.exists()) {
                // The image is compressed into the store directory, and only the compressed file's
                // path is uploaded.
                Luban.with(ReportActivity.this)
                        .setTargetDir(PhotoUtils.setStorePath())
                        .load(mCurrentPhotoFile)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                if (mDialog != null) {
                                    mDialog.show();
                                }
                            }

                            @Override
                            public void onSuccess(File mCompressFile) {
                                if (mDialog != null) {
                                    mDialog.cancel();
                                }
                                photoPath = FileUtils.getPath(context, Uri.fromFile(mCompressFile));
                                // An empty resolved path skips the upload, so the slot stays
                                // unfilled.
                                if (!TextUtils.isEmpty(Uri.decode(photoPath))) {
                                    // A separate local map, holding only "url", is used for the
                                    // upload; the form's submitParams field is left alone.
                                    Map<String, String> submitParams = new HashMap<>();
                                    submitParams.put("url", photoPath);
                                    mReportPresenterImpl.submitImage(submitParams);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mDialog != null) {
                                    mDialog.cancel();
                                }
                                // 当压缩过程出现问题时调用
                            }
                        }).launch();    //启动压缩
            }
        } else if (requestCode == PHOTOCADE) {
            // Gallery branch: null data means the picker was closed without a choice.
            if (data != null) {
                Uri mUri = data.getData();
                Luban.with(ReportActivity.this)
                        .setTargetDir(PhotoUtils.setStorePath())
                        .load(mUri)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，显示 loading
                                if (mDialog != null) {
                                    mDialog.show();
                                }
                            }

                            @Override
                            public void onSuccess(File mCompressFile) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                if (mDialog != null) {
                                    mDialog.cancel();
                                }
                                photoPath = FileUtils.getPath(context, Uri.fromFile(mCompressFile));
                                if (!TextUtils.isEmpty(Uri.decode(photoPath))) {
                                    Map<String, String> submitParams = new HashMap<>();
                                    submitParams.put("url", photoPath);
                                    mReportPresenterImpl.submitImage(submitParams);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                if (mDialog != null) {
                                    mDialog.cancel();
                                }
                            }
                        }).launch();    //启动压缩
            } else {
                Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                // The upload uses mCacheFile, the crop destination made by startCropActivity,
                // rather than resultUri, so that method must have run in this same instance.
                final Uri resultUri = UCrop.getOutput(data);
                if (!TextUtils.isEmpty(Uri.decode(resultUri.getEncodedPath()))) {
                    Map<String, String> submitParams = new HashMap<>();
                    submitParams.put("url", mCacheFile.getAbsolutePath());
                    mReportPresenterImpl.submitImage(submitParams);
                }
            } else {
                Toast.makeText(context, "取消上传", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openPhoto() {
        // ACTION_PICK on the external images collection returns the chosen image's content URI in
        // data.getData().
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTOCADE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera file name so the camera branch can rebuild the file if the
        // process is killed.
        outState.putString("photo_file_name", fileName);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The static value is kept while the process lives; it is empty only after a process
        // restart, and then the saved name is restored.
        if (fileName == null) {
            fileName = savedInstanceState.getString("photo_file_name");
        }
    }

    private void openCamare() {
        // Capture needs mounted external storage, since PHOTO_DIR lives there; otherwise a toast
        // reports that no SD card is present.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (!PHOTO_DIR.exists()) {
                PHOTO_DIR.mkdirs();// 创建照片的存储目录
            }
            // A millisecond timestamp gives each capture a new file name; it is also stored in the
            // static field for recovery.
            fileName = System.currentTimeMillis() + ".jpg";
            mCurrentPhotoFile = new File(PHOTO_DIR, fileName);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, "com.prirolix.sousoustore.provider", mCurrentPhotoFile);
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));
            }
            startActivityForResult(cameraIntent, CAMERACADE);
        } else {
            Toast.makeText(this, "没有SD卡", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 初始化裁剪界面
     */
    public void startCropActivity(Uri uri) {
        // Sets up a crop to a 4:3 aspect ratio, capped at 860 by 660, into a new timestamped file
        // in PHOTO_DIR; onActivityResult later uploads that file.
        String mCacheName = System.currentTimeMillis() + ".jpg";
        if (!PHOTO_DIR.exists()) {
            PHOTO_DIR.mkdirs();// 创建照片的存储目录
        }
        mCacheFile = new File(PHOTO_DIR, mCacheName);
        // A file URI for the crop destination, where UCrop writes its output.
        mDestinationUri = Uri.fromFile(new File(mCacheFile.getPath()));
        UCrop.of(uri, mDestinationUri)
                .withAspectRatio(4, 3)
                .withMaxResultSize(860, 660)
                .withTargetActivity(CropActivity.class)//自定义剪切界面
                .start(this);
    }
}
