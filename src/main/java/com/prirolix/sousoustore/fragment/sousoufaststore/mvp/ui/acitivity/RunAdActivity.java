/*
 * Lets a store edit an operations advertisement made of a banner image, a background image and a
 * link URL. On start the presenter fetches the current settings and getInfoSuccess fills the
 * views. Tapping an image slot records the target in uploadingType and opens a bottom popup; its
 * album option launches the system picker, onActivityResult sends the picked file to the
 * presenter, and upLoadSuccess stores the returned image id for that slot. Saving sends both ids
 * and the trimmed link, and one centered hint popup shows the save result, upload errors and the
 * discard prompt that isAlter triggers on back. Both popups raise the dimming layer
 * runAllAdBannerBgRl, which their dismiss listeners hide again.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RUnAdInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RunAdUpLoadModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.RunAdPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.RunAdView;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the RunAdView for RunAdPresenterImpl, which reports back through getInfoSuccess,
 * upLoadSuccess and saveInfoSuccess and shows or cancels the loading dialog through showDialog and
 * cancleDialog.
 */
public class RunAdActivity extends BaseNewSuperActivity implements RunAdView {
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    //运营广告Banner
    @BindView(R.id.runAdBannerImageView)
    ImageView runAdBannerImageView;
    @BindView(R.id.runAdBannerBottomLl)
    LinearLayout runAdBannerBottomLl;
    @BindView(R.id.runAdBannerCloseImageView)
    ImageView runAdBannerCloseImageView;
    @BindView(R.id.runAdBannerLl)
    LinearLayout runAdBannerLl;
    @BindView(R.id.runAdBannerRl)
    RelativeLayout runAdBannerRl;
    //运营广告BannerBG
    @BindView(R.id.runAdBannerBgImageView)
    ImageView runAdBannerBgImageView;
    @BindView(R.id.runAdBannerBgBottomLl)
    LinearLayout runAdBannerBgBottomLl;
    @BindView(R.id.runAdBannerBgCloseImageView)
    ImageView runAdBannerBgCloseImageView;
    @BindView(R.id.runAdBannerBgLl)
    LinearLayout runAdBannerBgLl;
    @BindView(R.id.runAdBannerBgRl)
    RelativeLayout runAdBannerBgRl;
    //运营广告链接地址
    @BindView(R.id.runAdBannerLinkEd)
    EditText runAdBannerLinkEd;
    @BindView(R.id.runAdBannerLinkCloseImageView)
    ImageView runAdBannerLinkCloseImageView;

    @BindView(R.id.runAdBannerSaveTv)
    TextView runAdBannerSaveTv;

    @BindView(R.id.runAdMainView)
    RelativeLayout runAdMainView;

    @BindView(R.id.runAllAdBannerBgRl)
    RelativeLayout runAllAdBannerBgRl;

    /**
     * Replaced by a new window on every showHintPopupWindow call; the button listeners dismiss
     * whichever window is current at the time.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow popupUpload;

    /**
     * Request code passed to startActivityForResult so onActivityResult can recognise the picker's
     * result.
     */
    private final int PHOTO_ALBUM = 1;
    /**
     * Target slot for the next upload: 1 is the banner and anything else is the background. It
     * must stay unchanged between the tap and upLoadSuccess, because the server response is routed
     * by this value and not by anything in the response.
     */
    private int uploadingType = 1;

    private RunAdPresenterImpl presenter;

    /**
     * Rebuilt as a new map for every upload and every save, so values from one request never carry
     * into the next.
     */
    private Map<String, String> params;

    /**
     * Image ids sent on save. The close buttons set them to "0" to mean an empty slot, and they
     * stay null until getInfoSuccess or an upload fills them.
     */
    private String banner_img_id;
    private String bg_img_id;

    private String bannerLinkPath;
    private String bannerImageViewPath;
    private String bannerBgImageViewPath;

    /**
     * Set to true only when a picked image is sent for upload; clearing an image or editing the
     * link leaves it unchanged.
     */
    private boolean isAlter = false;   //判断是否修改   如果是修改了  点击返回  弹出提示窗


    @Override
    protected void initData() {
        titleTv.setText("运营广告");
        // The presenter must exist before getInfo, because the fetch reports back through this
        // activity as its view.
        presenter = new RunAdPresenterImpl(this, this);
        presenter.getInfo();

        runAdBannerRl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        runAdBannerBgRl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        runAdBannerLinkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon for the link appears only while the field has text; INVISIBLE
                // keeps its space in the layout so the field does not shift.
                if (!TextUtils.isEmpty(s)) {
                    runAdBannerLinkCloseImageView.setVisibility(View.VISIBLE);
                } else {
                    runAdBannerLinkCloseImageView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.back_ll, R.id.runAdBannerLl, R.id.runAdBannerCloseImageView, R.id.runAdBannerBottomLl, R.id.runAdBannerBgLl, R.id.runAdBannerBgCloseImageView,
            R.id.runAdBannerBgBottomLl, R.id.runAdBannerLinkCloseImageView, R.id.runAdBannerSaveTv})
    public void onViewClicked(View view) {
        // Taps that come in quick succession are dropped, so a double tap opens only one popup.
        if (DensityUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back_ll:
                // The title bar back button follows the same rule as the hardware back key in
                // onKeyDown.
                if (isAlter) {
                    showHintPopupWindow(2, "放弃此次编辑？");
                } else {
                    finish();
                }
                break;
            case R.id.runAdBannerLl:   //点击+号
                uploadingType = 1;
                showPopupWindow();
                break;
            case R.id.runAdBannerBgLl:    //点击+号
                uploadingType = 2;
                showPopupWindow();
                break;
            case R.id.runAdBannerBgBottomLl:    //修改图片
                uploadingType = 2;
                showPopupWindow();
                break;
            case R.id.runAdBannerBottomLl:    //修改图片
                uploadingType = 1;
                showPopupWindow();
                break;
            // Clearing the banner resets its id to "0", shows the placeholder drawable and the add
            // slot again, and hides the modify bar and this close button. The background close
            // case below does the same for the background slot.
            case R.id.runAdBannerCloseImageView:    //关闭
                bannerImageViewPath = "";
                banner_img_id = "0";
                runAdBannerImageView.setImageResource(R.drawable.apsm_store_runad_imaginary_link_shape);
                runAdBannerLl.setVisibility(View.VISIBLE);
                runAdBannerBottomLl.setVisibility(View.GONE);
                runAdBannerCloseImageView.setVisibility(View.GONE);
                break;
            case R.id.runAdBannerBgCloseImageView://关闭
                bannerBgImageViewPath = "";
                bg_img_id = "0";
                runAdBannerBgImageView.setImageResource(R.drawable.apsm_store_runad_imaginary_link_shape);
                runAdBannerBgLl.setVisibility(View.VISIBLE);
                runAdBannerBgBottomLl.setVisibility(View.GONE);
                runAdBannerBgCloseImageView.setVisibility(View.GONE);
                break;
            case R.id.runAdBannerLinkCloseImageView:
                runAdBannerLinkEd.setText("");
                break;
            case R.id.runAdBannerSaveTv:
                // Both ids are sent as they stand. A cleared slot sends "0", and a slot that was
                // never filled sends null, which HashMap accepts.
                bannerLinkPath = runAdBannerLinkEd.getText().toString().trim();
                params = new HashMap<>(16);
                params.put("banner_img_id", banner_img_id);
                params.put("bg_img_id", bg_img_id);
                params.put("banner_url", bannerLinkPath);
                presenter.saveInfoSuccess(params);
                break;
            default:
                break;
        }
    }

    @Override
    public void getInfoSuccess(RUnAdInfoModel model) {
        // Ids from the server replace any local ones, so a save right after loading sends the
        // stored images back unchanged.
        banner_img_id = model.getData().getBanner_img_id();
        bg_img_id = model.getData().getBg_img_id();
        bannerLinkPath = model.getData().getBanner_url();

        // Both images are shown only when both URLs are non-empty. For example, if the banner URL
        // is set but the background URL is empty, neither image is shown and the modify and close
        // controls are hidden, yet banner_img_id still holds the server's id.
        if (!TextUtils.isEmpty(model.getData().getBanner_img()) && !TextUtils.isEmpty(model.getData().getBg_img())) {
            imageLoader.displayImage(model.getData().getBanner_img(), runAdBannerImageView, options);
            runAdBannerLl.setVisibility(View.INVISIBLE);

            imageLoader.displayImage(model.getData().getBg_img(), runAdBannerBgImageView, options);
            runAdBannerBgLl.setVisibility(View.INVISIBLE);

            runAdBannerBottomLl.setVisibility(View.VISIBLE);
            runAdBannerBgBottomLl.setVisibility(View.VISIBLE);
            runAdBannerCloseImageView.setVisibility(View.VISIBLE);
            runAdBannerBgCloseImageView.setVisibility(View.VISIBLE);
        } else {
            runAdBannerBottomLl.setVisibility(View.GONE);
            runAdBannerBgBottomLl.setVisibility(View.GONE);
            runAdBannerCloseImageView.setVisibility(View.GONE);
            runAdBannerBgCloseImageView.setVisibility(View.GONE);
        }

        // Setting the link text fires the TextWatcher, which shows the clear icon when the stored
        // link is not empty.
        runAdBannerLinkEd.setText(bannerLinkPath);
    }

    @Override
    public void upLoadSuccess(RunAdUpLoadModel model) {
        // An empty message means the upload succeeded. Any other message is shown as a type 3 hint
        // with left-aligned text, and the slot is left as it was.
        if (TextUtils.isEmpty(model.getData().getMessage())) {
            if (uploadingType == 1) {  //上传Banner图片
                banner_img_id = model.getData().getImage_id();
                imageLoader.displayImage(model.getData().getImage_url(), runAdBannerImageView, options);
                runAdBannerLl.setVisibility(View.INVISIBLE);

                runAdBannerBottomLl.setVisibility(View.VISIBLE);
                runAdBannerCloseImageView.setVisibility(View.VISIBLE);
            } else {  //上传Banner背景图片
                bg_img_id = model.getData().getImage_id();
                imageLoader.displayImage(model.getData().getImage_url(), runAdBannerBgImageView, options);
                runAdBannerBgLl.setVisibility(View.INVISIBLE);

                runAdBannerBgBottomLl.setVisibility(View.VISIBLE);
                runAdBannerBgCloseImageView.setVisibility(View.VISIBLE);
            }
        } else {
            showHintPopupWindow(3, model.getData().getMessage());
        }
    }

    @Override
    public void saveInfoSuccess(String mes) {
        // Type 1 hint: its single button closes the activity after the save.
        showHintPopupWindow(1, mes);
    }


    private void getPhotoAlbum() {
        // Picks one image from the shared external image store; the result arrives in
        // onActivityResult under PHOTO_ALBUM.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored. A null intent means the user backed out of
        // the picker, which only shows a toast.
        if (PHOTO_ALBUM == requestCode) {
            if (data != null) {
                //从相册中获取图片路径。
                Uri imageUri = data.getData();
                //从返回的URI获取图片的真实路径
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the content URI to a file path by reading the DATA column of the first
                // row.
                Cursor cursor = getContentResolver().query(imageUri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

                // The "type" value sent to the server matches uploadingType ("1" banner, "2"
                // background), and the file path is sent as file_image.
                params = new HashMap<>(16);
                if (uploadingType == 1) {
                    bannerImageViewPath = imagePath;
                    params.put("type", "1");
                    params.put("file_image", bannerImageViewPath);
                    presenter.upLoading(params);
                } else {
                    bannerBgImageViewPath = imagePath;
                    params.put("type", "2");
                    params.put("file_image", bannerBgImageViewPath);
                    presenter.upLoading(params);
                }
                // Marked as edited as soon as the upload is requested, whether or not the server
                // later accepts the image.
                isAlter = true;
            } else {  //选择取消
                Toast.makeText(this, "请选择要上传的图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When an image has been picked, the back key opens the discard prompt and returns false
        // without calling super, so the activity stays open. All other keys, and back when nothing
        // changed, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isAlter) {
            showHintPopupWindow(2, "放弃此次编辑？");
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void isClick() {
        if (!TextUtils.isEmpty(banner_img_id) && !TextUtils.equals("0", banner_img_id) && !TextUtils.isEmpty(bg_img_id) && !TextUtils.equals("0", bg_img_id)) {

            runAdBannerSaveTv.setEnabled(true);
            runAdBannerSaveTv.setBackgroundResource(R.drawable.apsm_store_runad_btn_true_shape);
        } else {
            runAdBannerSaveTv.setEnabled(false);
            runAdBannerSaveTv.setBackgroundResource(R.drawable.apsm_store_runad_btn_shape);
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_run_ad;
    }


    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }


    /**
     * Shows a full-screen centered hint. Type 1 (save result) has one "好的" button that finishes
     * the activity. Type 2 (discard prompt) shows "继续编辑", which only dismisses, plus a cancel
     * button that dismisses and finishes. Any other type (upload error) shows a left-aligned
     * message and a "好的" button that only dismisses.
     */
    private void showHintPopupWindow(int type, String message) {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this)
                .inflate(R.layout.run_ad_center_popupwindow, null);

        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(relativeLayout);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set together with setOutsideTouchable and setFocusable, so that
        // touches outside and the back key can dismiss the window.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Anchored to the activity's main view and centered; the window fills the screen, so the
        // content layout positions the dialog itself.
        mPopupWindow.showAtLocation(runAdMainView, Gravity.CENTER, 0, 0);
        // Raises the dimming layer; the dismiss listener below hides it again, whichever way the
        // window is closed.
        showPopupWindAnimation();
        //添加pop窗口关闭事件
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                runAllAdBannerBgRl.setVisibility(View.GONE);
            }
        });
        TextView textView = (TextView) relativeLayout.findViewById(R.id.runCenterPopupWindowTv);
        TextView textViewBtn = (TextView) relativeLayout.findViewById(R.id.runCenterPopupWindowBtnTv);
        textView.setText(message);

        TextView runCenterPopupWindowBtnCancelTv = (TextView) relativeLayout.findViewById(R.id.runCenterPopupWindowBtnCancelTv);
        if (type == 1) {
            // Horizontal padding is 40 dp for the single-button types and 25 dp for type 2, where
            // the button sits beside the cancel button.
            textViewBtn.setPadding(com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(40), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(40), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9));
            textViewBtn.setText("好的");
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        } else if (type == 2) {
            textViewBtn.setText("继续编辑");
            textViewBtn.setPadding(com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(25), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(25), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9));
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        } else {
            textViewBtn.setPadding(com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(40), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(40), com.wikikii.bannerlib.banner.util.DensityUtil.dp2px(9));
            textView.setGravity(Gravity.LEFT);
            textViewBtn.setText("好的");
        }

        //仅在放弃编辑提示时显示取消按钮
        if (type == 2) {
            runCenterPopupWindowBtnCancelTv.setVisibility(View.VISIBLE);
        } else {
            runCenterPopupWindowBtnCancelTv.setVisibility(View.GONE);
        }

        textViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();

                // Only the save-result hint closes the activity from this button; the discard
                // prompt and error hints just dismiss.
                if (type == 1) {
                    finish();
                }
            }
        });
        // This button is visible only for type 2, so tapping it always means giving up the edits
        // and leaving the screen.
        runCenterPopupWindowBtnCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                finish();
            }
        });
    }


    /**
     * Opens the bottom choice sheet for the slot already stored in uploadingType by the click
     * handler; choosing the album starts the picker, and cancel only dismisses.
     */
    private void showPopupWindow() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(
                this).inflate(R.layout.run_ad_bottom_popupwindow, null);

        popupUpload = new PopupWindow(this);
        popupUpload.setContentView(relativeLayout);
        popupUpload.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        // Anchored to its own content view with NO_GRAVITY at offset 0,0, so the full-screen sheet
        // covers the whole window.
        popupUpload.showAtLocation(relativeLayout, Gravity.NO_GRAVITY, 0, 0);

        showPopupWindAnimation();
        //添加pop窗口关闭事件
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                runAllAdBannerBgRl.setVisibility(View.GONE);
            }
        });

        RelativeLayout runCancelRl = (RelativeLayout) relativeLayout.findViewById(R.id.runCancelRl);
        RelativeLayout runAlbumRl = (RelativeLayout) relativeLayout.findViewById(R.id.runAlbumRl);
        runAlbumRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is launched before the sheet is dismissed; dismissing then fires the
                // listener that hides the dimming layer.
                getPhotoAlbum();       //相册
                popupUpload.dismiss();
            }
        });
        runCancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUpload.dismiss();
            }
        });
    }


    /**
     * The enter animation is attached before the layer is made visible, so it plays as the layer
     * appears. Hiding the layer is left to each popup's dismiss listener.
     */
    private void showPopupWindAnimation() {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        runAllAdBannerBgRl.setAnimation(animation);
        runAllAdBannerBgRl.setVisibility(View.VISIBLE);
    }
}
