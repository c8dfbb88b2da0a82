/*
 * Lets the user set up their own QR code and WeChat account. They pick an image from the gallery,
 * upload it through the presenter, type an account and save, or switch a stored entry back into
 * edit mode. setMyQrCodeInfo fills the screen from server data and sets btnCLickType. That field
 * decides whether the bottom button saves (1) or unlocks editing (2 or 3), and setWxAccountSuccess
 * sets it back to 2 or 3 after a save. Picking an image is indirect: tapping either image sends
 * BaseChangeCode.EIGHT through the shared BaseChangeListenerManager, and the album opens only when
 * a NINE code reaches notifyDataSetChanged. The upload's success callback stores the returned path
 * in imagePath, which the save request and the button checks both read.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ContactTheInstructorBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.MyQrCodeFragmentPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.MyQrCodeFragmentView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description ： 我的二维码
 */

public class MyQrCodeFragment extends BaseNewFragment implements MyQrCodeFragmentView, BaseChangeListener {

    @BindView(R.id.myQrCodeFragmentRl)
    RelativeLayout myQrCodeFragmentRl;
    @BindView(R.id.myQrCodeFragmentHerdHintTv)
    TextView myQrCodeFragmentHerdHintTv;
    @BindView(R.id.myQrCodeFragmentAddImageView)
    ImageView myQrCodeFragmentAddImageView;
    @BindView(R.id.myQrCodeFragmentImageView)
    ImageView myQrCodeFragmentImageView;
    @BindView(R.id.myQrCodeFragmentTopView)
    View myQrCodeFragmentTopView;
    @BindView(R.id.myQrCodeFragmentTopSecondView)
    View myQrCodeFragmentTopSecondView;

    @BindView(R.id.myQrCodeFragmentEd)
    EditText myQrCodeFragmentEd;

    @BindView(R.id.myQrCodeFragmentHintTv)
    TextView myQrCodeFragmentHintTv;

    @BindView(R.id.myQrCodeFragmentBtnTv)
    TextView myQrCodeFragmentBtnTv;
    @BindView(R.id.myQrCodeFragmentPastDueLl)
    LinearLayout myQrCodeFragmentPastDueLl;

    /**
     * One map serves both the upload and the save requests, so keys from one request stay in it
     * for the next; after an upload, a save request also carries the "file" entry.
     */
    private Map<String, String> params;
    /**
     * 该值用于判断是否是已经设置二维码了
     * 1  就是保存
     * 2 就是修改 （状态经过1，3 ）
     * 3 也是修改 （状态经过1， 2）
     * 记录点那么按钮记录   2，3  都是修改的状态
     */

    private int btnCLickType = 1;
    /**
     * Sent as "qrcode_type" on save. It is overwritten from server data in setMyQrCodeInfo and
     * from qrcodeType after an image is picked, and setWxAccountSuccess compares it with "1".
     */
    public String qrcode_type = "1";
    /**
     * 图片路径
     */
    public String imagePath;
    /**
     * 传过来的类型(已经设置过的话  那么就传我的二维码的返回的类型)
     */
    public String qrcodeType;
    /**
     * Gets this fragment as its view, so results return through the MyQrCodeFragmentView callbacks
     * below.
     */
    private MyQrCodeFragmentPresenterImpl presenter;

    /**
     * Request code for the album picker, matched again in onActivityResult.
     */
    private final int PHOTO_ALBUM = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_my_qr_code;
    }

    @Override
    protected void initData() {
        params = new HashMap<>(16);
        initListenerEditText();
        BaseChangeListenerManager.getInstance().registerListener(this);
        // initData must run before any click or picker result, because those paths use params and
        // presenter.
        presenter = new MyQrCodeFragmentPresenterImpl(getActivity(), this);
    }


    @OnClick({R.id.myQrCodeFragmentBtnTv, R.id.myQrCodeFragmentImageView, R.id.myQrCodeFragmentAddImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myQrCodeFragmentImageView:
            case R.id.myQrCodeFragmentAddImageView:
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.EIGHT);
                break;
            case R.id.myQrCodeFragmentBtnTv:
                // Mode 1 sends the trimmed account and the current imagePath; the other keys
                // already in params go along too.
                if (btnCLickType == 1) {
                    //保存
                    params.put("qrcode_type", qrcode_type);
                    params.put("wx_account", myQrCodeFragmentEd.getText().toString().trim());
                    params.put("qrcode_url", imagePath);
                    presenter.setWxAccount(params);
                } else if (btnCLickType == 2 || btnCLickType == 3) {
                    //修改我们组装数据
                    btnCLickType = 1;
                    myQrCodeFragmentBtnTv.setText("保存");
                    myQrCodeFragmentHerdHintTv.setVisibility(View.VISIBLE);
                    myQrCodeFragmentHintTv.setVisibility(View.GONE);
                    myQrCodeFragmentImageView.setEnabled(true);
                    myQrCodeFragmentEd.setFocusable(true);
                    myQrCodeFragmentEd.setFocusableInTouchMode(true);
                    // Each call adds another TextWatcher. Earlier ones stay registered, and all of
                    // them run the same enable check.
                    initListenerEditText();
                }
                break;
        }
    }


    /**
     * 保存按钮可不可以
     */
    public void initListenerEditText() {
        myQrCodeFragmentEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when the trimmed account and imagePath are both
                // non-empty; an account of "  " with an uploaded image keeps it disabled. This
                // runs only when the text changes, so upLoadQrCodeSuccess repeats the check after
                // the image changes.
                if (TextUtils.isEmpty(myQrCodeFragmentEd.getText().toString().trim()) || TextUtils.isEmpty(imagePath)) {
                    myQrCodeFragmentBtnTv.setEnabled(false);
                    myQrCodeFragmentBtnTv.setBackgroundResource(R.drawable.button_orange_faslse_radus);
                } else {
                    myQrCodeFragmentBtnTv.setEnabled(true);
                    myQrCodeFragmentBtnTv.setBackgroundResource(R.drawable.button_orange_radus);
                }
            }
        });
    }

    /**
     * 设置基础信息
     *
     * @param bean
     */
    public void setMyQrCodeInfo(ContactTheInstructorBean.DataBean.MyQrcodeDataBean bean, String qrcodeType) {
        // Taking the server path lets an entry that is already set be saved without a new upload.
        imagePath = bean.getQrcode_url();
        // The qrcodeType argument "3" hides the first top view; any other value, including null,
        // shows both top views.
        if (TextUtils.equals("3", qrcodeType)) {
            myQrCodeFragmentTopView.setVisibility(View.GONE);
            myQrCodeFragmentTopSecondView.setVisibility(View.VISIBLE);
        } else {
            myQrCodeFragmentTopView.setVisibility(View.VISIBLE);
            myQrCodeFragmentTopSecondView.setVisibility(View.VISIBLE);
        }

        // An empty server type means no code has been set yet, so the screen opens in save mode.
        if (TextUtils.isEmpty(bean.getQrcode_type())) {
            //第一次添加
            btnCLickType = 1;
            myQrCodeFragmentImageView.setEnabled(true);
            myQrCodeFragmentBtnTv.setText("保存");
            myQrCodeFragmentHerdHintTv.setVisibility(View.VISIBLE);
            myQrCodeFragmentHintTv.setVisibility(View.GONE);
            myQrCodeFragmentRl.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            //已经添加，判断这条信息到底是个什么类型，查看原因，还有这个有没有到期
            myQrCodeFragmentRl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            qrcode_type = bean.getQrcode_type();
            //设置状态
            myQrCodeFragmentImageView.setEnabled(false);
            myQrCodeFragmentEd.setFocusable(false);
            myQrCodeFragmentEd.setFocusableInTouchMode(false);
            myQrCodeFragmentEd.setOnClickListener(null);
            // Type "1" gives mode 2, and any other non-empty type gives mode 3.
            if (TextUtils.equals("1", bean.getQrcode_type())) {
                //怕有漏网之鱼即使是正在审核，但是也要支持修改，那么只要不是  状态码为3的那么都可以修改
                btnCLickType = 2;
                myQrCodeFragmentBtnTv.setText("修改二维码");
                myQrCodeFragmentHerdHintTv.setVisibility(View.GONE);
                myQrCodeFragmentHintTv.setVisibility(View.VISIBLE);
            } else {
                //状态码为3 只能修改 二维码。不能修改文字
                btnCLickType = 3;
                myQrCodeFragmentBtnTv.setText("修改二维码");
                myQrCodeFragmentHerdHintTv.setVisibility(View.GONE);
                myQrCodeFragmentHintTv.setVisibility(View.VISIBLE);
                // For these types, an is_expire value that is empty or "0" shows the past-due
                // layout, hides both top views and relabels the button "更新二维码".
                if (TextUtils.isEmpty(bean.getIs_expire()) || TextUtils.equals("0", bean.getIs_expire())) {
                    myQrCodeFragmentPastDueLl.setVisibility(View.VISIBLE);
                    myQrCodeFragmentTopView.setVisibility(View.GONE);
                    myQrCodeFragmentTopSecondView.setVisibility(View.GONE);
                    myQrCodeFragmentBtnTv.setText("更新二维码");
                }
            }
            // imageLoader and options come from the base fragment.
            imageLoader.displayImage(bean.getShow_url(), myQrCodeFragmentImageView, options);
            myQrCodeFragmentAddImageView.setVisibility(View.GONE);
        }
        // setText runs last and fires the watcher added in initData, so the button state is
        // recomputed from the account and imagePath set above.
        myQrCodeFragmentEd.setText(bean.getWx_account());
    }


    /**
     * 跳转到相册
     */
    private void getPhotoAlbum() {
        // ACTION_PICK on the external images collection returns the chosen item's content URI to
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PHOTO_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_ALBUM:
                if (PHOTO_ALBUM == requestCode) {
                    if (data != null) {
                        Uri selected = data.getData();
                        // The query turns the content URI into a local file path through the DATA
                        // column.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = getActivity().getContentResolver().query(selected, proj, null, null, null);
                        String actualimagecursor = null;
                        if (cursor != null) {
                            int columnIndex = cursor.getColumnIndex(proj[0]);
                            //根据列索引获取用户选择的图片路径
                            if (columnIndex != -1 && cursor.moveToFirst()) {
                                actualimagecursor = cursor.getString(columnIndex);
                            }
                            cursor.close();
                        }
                        if (TextUtils.isEmpty(actualimagecursor)) {
                            Toast.makeText(getActivity(), "请选择要上传的图片", Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                        // The local file path goes to the presenter under "file"; the success
                        // callback supplies the server path.
                        params.put("file", actualimagecursor);
                        presenter.upLoadQrCode(params);
                        // After an image is picked, the next save sends the type given to
                        // setQrcode_type, not the one from server data.
                        qrcode_type = qrcodeType;
                    } else {
                        Toast.makeText(getActivity(), "请选择要上传的图片", Toast.LENGTH_SHORT)
                                .show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the inherited progress dialog for the presenter; cancleDialog below cancels it.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }


    /**
     * 上传二维码成功
     *
     * @param showUrl
     */
    @Override
    public void upLoadQrCodeSuccess(String imagePath, String showUrl) {
        this.imagePath = imagePath;
        myQrCodeFragmentAddImageView.setVisibility(View.GONE);
        myQrCodeFragmentRl.setBackgroundColor(Color.parseColor("#FFFFFF"));
        imageLoader.displayImage(showUrl, myQrCodeFragmentImageView, options);
        //图片更新后判断是否可以点击
        if (TextUtils.isEmpty(myQrCodeFragmentEd.getText().toString().trim()) || TextUtils.isEmpty(showUrl)) {
            myQrCodeFragmentBtnTv.setEnabled(false);
            myQrCodeFragmentBtnTv.setBackgroundResource(R.drawable.button_orange_faslse_radus);
        } else {
            myQrCodeFragmentBtnTv.setEnabled(true);
            myQrCodeFragmentBtnTv.setBackgroundResource(R.drawable.button_orange_radus);
        }
    }

    /**
     * 设置微信号返回
     *
     * @param message
     */
    @Override
    public void setWxAccountSuccess(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        myQrCodeFragmentEd.setFocusable(false);
        myQrCodeFragmentEd.setFocusableInTouchMode(false);
        myQrCodeFragmentImageView.setEnabled(false);
        if (TextUtils.equals("1", qrcode_type)) {
            btnCLickType = 2;
        } else {
            btnCLickType = 3;
        }
        myQrCodeFragmentBtnTv.setText("修改二维码");
    }

    /**
     * Only stored here; onActivityResult copies it into qrcode_type once an image is picked.
     */
    public void setQrcode_type(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // Only NINE opens the album; every other code is ignored.
        if (code == BaseChangeCode.NINE) {
            getPhotoAlbum();
        }

    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the manager no longer calls back into this
        // fragment after it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
