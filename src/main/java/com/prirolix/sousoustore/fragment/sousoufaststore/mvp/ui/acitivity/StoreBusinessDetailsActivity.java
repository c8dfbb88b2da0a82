/*
 * Shows a read-only merchant detail screen filled only from Intent extras. initData copies the
 * extras into string fields, sets the text views, and loads the header image and up to two photos
 * through the inherited image loader with rounded options. Taps reach onViewClicked, which either
 * closes the screen, opens the dialer, opens a picture viewer over imageList, or starts a chat.
 * Chat needs a logged-in user; otherwise login is started for a result, and onActivityResult
 * resumes with getProfile when that result is RESULT_OK.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.newsoulive.view.FlexibleRoundedBitmapDisplayer;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 商家详情页面
 */

public class StoreBusinessDetailsActivity extends BaseNewSuperActivity {

    /**
     * Lets onActivityResult pick out the login screen's result, so only a returning login resumes
     * the chat lookup.
     */
    private static final int LOGIN_ACTIVITY_REQUEST_CODE = 100;// 登录
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.businessDetailsHeaderImage)
    ImageView businessDetailsHeaderImage;
    @BindView(R.id.businessDetailsNameTv)
    TextView businessDetailsNameTv;
    @BindView(R.id.merchantsAnnouncementTv)
    TextView merchantsAnnouncementTv;
    @BindView(R.id.businessDetailsAddressTv)
    TextView businessDetailsAddressTv;
    @BindView(R.id.businessDetailsClassifyTv)
    TextView businessDetailsClassifyTv;
    @BindView(R.id.businessDetailsMobileTv)
    TextView businessDetailsMobileTv;
    @BindView(R.id.businessDetailsFirstImage)
    ImageView businessDetailsFirstImage;
    @BindView(R.id.businessDetailsSecondImage)
    ImageView businessDetailsSecondImage;
    @BindView(R.id.businessDetailsRl)
    RelativeLayout businessDetailsRl;
    @BindView(R.id.businessDetailsOnlineConsultantTv)
    TextView businessDetailsOnlineConsultantTv;
    /**
     * These start empty, but getIntentData overwrites them, and getStringExtra returns null for an
     * absent key, so any missing extra leaves its field null.
     */
    private String identifyId = "";// 商家聊天id
    private String storeName = "";// 商家昵称
    private String announcement = "";// 商家公告
    private String store_address = "";// 商家地址
    private String mobile = "";// 商家电话
    private String classify = "";// 商家分类
    private String headerImage = "";// 商家头像
    private String firstImage = "";
    private String secondImage = "";
    /**
     * Holds every picture for the viewer. It is replaced by the Intent's list, which is null when
     * that extra is absent.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * This screen takes all its data from the Intent, so request results and failures are ignored.
     */
    @Override
    public void handleResult(String data, RequestCode code) {

    }

    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    /**
     * Each key must match the one the launching screen used. This must run before any view is
     * filled.
     */
    private void getIntentData() {
        headerImage = getIntent().getStringExtra("headerImage");
        firstImage = getIntent().getStringExtra("firstImage");
        secondImage = getIntent().getStringExtra("secondImage");
        announcement = getIntent().getStringExtra("announcement");
        store_address = getIntent().getStringExtra("store_address");
        mobile = getIntent().getStringExtra("mobile");
        classify = getIntent().getStringExtra("classify");
        identifyId = getIntent().getStringExtra("identifyId");
        storeName = getIntent().getStringExtra("storeName");
        imageList = getIntent().getStringArrayListExtra("imageList");
    }

    /**
     * Images are cached in memory and on disk and decoded as RGB_565, which uses 2 bytes per pixel
     * instead of 4 for ARGB_8888. They are scaled exactly to the view, rotated per EXIF, and drawn
     * by a rounded displayer given 10. The result goes into the inherited options field that every
     * displayImage call reads, so this must run before them.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FlexibleRoundedBitmapDisplayer(10))
                .build();
        return options;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void processLogic() {

    }

    /**
     * Order matters: extras first, then options, then views, because the views read both.
     */
    @Override
    protected void initData() {
        getIntentData();
        initConfig();
        titleTv.setText("商家详情");
        imageLoader.displayImage(headerImage,businessDetailsHeaderImage,options);
        businessDetailsNameTv.setText(storeName);
        merchantsAnnouncementTv.setText(announcement);
        businessDetailsAddressTv.setText(store_address);
        businessDetailsMobileTv.setText(mobile);
        businessDetailsClassifyTv.setText(classify);

        // The photo row is hidden when both URLs are null or empty. Otherwise each image shows
        // only if its own URL is set; for example, an empty firstImage with a set secondImage
        // shows just the second image.
        if (TextUtils.isEmpty(firstImage) && TextUtils.isEmpty(secondImage)) {
            businessDetailsRl.setVisibility(View.GONE);
        } else {
            businessDetailsRl.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(firstImage)) {
                businessDetailsFirstImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(firstImage,businessDetailsFirstImage, options);
            } else {
                businessDetailsFirstImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(secondImage)) {
                businessDetailsSecondImage.setVisibility(View.VISIBLE);
                imageLoader.displayImage(secondImage,businessDetailsSecondImage, options);
            } else {
                businessDetailsSecondImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the viewer on the whole list. The start index is sent as a String, so 0 becomes "0",
     * and the receiver must read it as a string.
     */
    private void initSkipImage(int position) {
        Intent intent = new Intent(context, PicViewerActivity.class);
        intent.putExtra("list", (ArrayList) imageList);
        intent.putExtra("position", position + "");
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.businessdetails_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the annotated view fields and click handlers to this activity.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back_ll, R.id.businessDetailsOnlineConsultantTv, R.id.businessDetailsFirstImage
            , R.id.businessDetailsSecondImage, R.id.businessDetailsMobileImage, R.id.businessDetailsMobileTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.businessDetailsOnlineConsultantTv:// 在线联系
                // When the user is not logged in, login is started for a result and this branch
                // stops here. The chat continues only through onActivityResult.
                if (!infoEntity.getIsLogin()) {
                    startActivityForResult(new Intent(context, LoginActivity.class), LOGIN_ACTIVITY_REQUEST_CODE);
                    return;
                }
                getProfile();
                break;
            case R.id.businessDetailsFirstImage:
                initSkipImage(0);
                break;
            case R.id.businessDetailsSecondImage:
                // Opens at the last index of imageList: three pictures give position 2. With a
                // single picture it is 0, the same as the first image.
                initSkipImage(imageList.size() - 1);
                break;
            case R.id.businessDetailsMobileImage:// 电话
            case R.id.businessDetailsMobileTv:// 电话
                // ACTION_DIAL only pre-fills the dialer and places no call. The number is appended
                // after "tel:" unchanged.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled login, leaves the user on this
        // screen with no chat.
        if (requestCode == LOGIN_ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK) {
            getProfile();
        }
    }

    /**
     * 获取个人信息
     */
    public void getProfile() {
        // Looks up the merchant's profile by its chat id before opening chat. The returned
        // profiles are not read; success alone lets navigation go ahead.
        List<String> users = new ArrayList<>();
        users.add(identifyId);
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // When the lookup fails, chat is not opened; the code and description are logged
                // and a toast is shown instead.
                Log.e("X3", code + "desc" + desc);
                cToast.toastShow(context, "聊天升级中");
            }

            @Override
            public void onSuccess(List<TIMUserProfile> result) {
                // Passes the merchant chat id, the display name and a "sendText" flag, and opens a
                // one-to-one (C2C) conversation.
                HashMap<String, String> map = new HashMap<>(80);
                map.put("identifyId", identifyId);
                map.put("nickName", storeName);
                map.put("isSend", "sendText");
                MerchantChatActivity.navToChat(context, map, TIMConversationType.C2C);
            }
        });
    }
}
