/*
 * Shows a swipeable row of invite posters and lets the user share an invite through WeChat,
 * capture the highlighted poster as an image, or open the applet code in SmPhotoImageActivity.
 * initData sets up the overlapping ViewPager and asks the presenter for data. The presenter then
 * calls getInviteListInfo, which keeps the model in fansModel, builds one page per background
 * image and copies the selected page into a separate screenshot area. Page selection updates
 * selectPosition and that copy, so the screenshot area follows the visible poster. The WeChat and
 * applet-code buttons do nothing until fansModel has arrived.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareAndAppletBean;
import com.norraren.allpeoplesavemoney.bean.WeChatShareBean;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmZoomOutPageTransformer;
import com.norraren.allpeoplesavemoney.mine.model.SmInviteFansModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmInviteFansPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.ArriveHomeMapViewpagerAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmInviteFansView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;
import com.norraren.baseutils.utils.BaseAllUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SmInviteFansView so the presenter can drive the loading dialog and deliver the invite
 * data through the callbacks below.
 */
public class SmInviteFansActivity extends BaseSaveMoneyActivity implements SmInviteFansView {


    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    /**
     * Holds the poster pages; they overlap because of the negative page margin set in initData.
     */
    @BindView(R.id.apsmInviteFansRecyclerView)
    ViewPager apsmInviteFansRecyclerView;
    @BindView(R.id.apsmInviteWeChatFriendLl)
    LinearLayout apsmInviteWeChatFriendLl;
    @BindView(R.id.apsmInviteExclusivePostersLl)
    LinearLayout apsmInviteExclusivePostersLl;
    @BindView(R.id.apsmInviteSmallProcedureLl)
    LinearLayout apsmInviteSmallProcedureLl;
    @BindView(R.id.apsmInviteBottomLl)
    LinearLayout apsmInviteBottomLl;
    /**
     * Container that repeats the selected poster and applet code; the posters button captures it
     * as a bitmap, and setSaveImageView adds more children to it.
     */
    @BindView(R.id.apsmInviteScreenshotRl)
    RelativeLayout apsmInviteScreenshotRl;
    @BindView(R.id.apsmInviteScreenshotImageView)
    ImageView apsmInviteScreenshotImageView;
    @BindView(R.id.apsmInviteScreenshotCodeImageView)
    ImageView apsmInviteScreenshotCodeImageView;
    @BindView(R.id.apsmInviteScreenshotCodeSecondAImageView)
    ImageView apsmInviteScreenshotCodeSecondAImageView;
    /**
     * Null until getInviteListInfo runs; click handlers check it before reading share data.
     */
    private SmInviteFansModel fansModel;
    SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    private List<View> mViewpagers;
    /**
     * Set only by the delayed capture in the posters click branch.
     */
    private Bitmap mStoreShareBitmap;

    private ArriveHomeMapViewpagerAdapter adapter;
    /**
     * Index of the visible page, starting at 0; it chooses which background image fills the
     * screenshot area and must stay below the list size.
     */
    private int selectPosition = 0;
    /**
     * Collects every view that setSaveImageView inflates, in call order.
     */
    private List<View> mShareImageList = new ArrayList<>();
    private View mShareView;
    private SmInviteFansPresenterImpl presenter;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_invite;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("邀请");
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        mViewpagers = new ArrayList<>();
        presenter = new SmInviteFansPresenterImpl(this, this);
        adapter = new ArriveHomeMapViewpagerAdapter();
        int screenWidth = BaseAllUtils.getScreenWidth(this);
        int apsmTransformerWidth = screenWidth / 2;
        // Integer division happens before the value becomes a double, so an odd
        // apsmTransformerWidth loses its half: 541 / 2 gives 270.0, not 270.5.
        double width_50 = apsmTransformerWidth / 2;
        // Worked example with screenWidth 1080: apsmTransformerWidth is 540, width_50 is 270.0,
        // width_20 is 54.0, so transitWidth is 594 minus 110 dp in pixels.
        double width_20 = (apsmTransformerWidth * 0.2) / 2;
        // negative page margin so neighbouring pages overlap the current one
        int transitWidth = (int) (width_50 + (width_20 + width_50) - BaseAllUtils.dip2px(context, 110.0F));
        // Passing true makes the pager draw pages from last to first, which decides which
        // overlapping page is drawn on top.
        apsmInviteFansRecyclerView.setPageTransformer(true, new ApsmZoomOutPageTransformer());
        // If transitWidth came out negative, this margin would be positive and the pages would be
        // spaced apart instead.
        apsmInviteFansRecyclerView.setPageMargin(-transitWidth);
        // The result comes back through showDialog, cancleDialog and getInviteListInfo, so the
        // pager stays empty until then.
        presenter.getInviteListInfo();
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    public void getInviteListInfo(final SmInviteFansModel model) {
        fansModel = model;
        // Clearing first makes a second delivery replace the pages rather than append to them.
        if (mViewpagers != null) {
            mViewpagers.clear();
        }
        for (int i = 0; i < model.getData().getBackground_image().size(); i++) {
            // Each page is inflated without a parent; the adapter attaches it to the pager.
            View inflate = View.inflate(this, R.layout.adapter_apsm_invite, null);
            ImageView apsmInviteItemImageView = (ImageView) inflate.findViewById(R.id.apsmInviteItemImageView);
            ImageView apsmInviteItemCodeImageView = (ImageView) inflate.findViewById(R.id.apsmInviteItemCodeImageView);
            // This local hides the field of the same name, so changes here affect only this page
            // and not the screenshot area.
            ImageView apsmInviteScreenshotCodeSecondAImageView = (ImageView) inflate.findViewById(R.id.apsmInviteItemCodeSecondImageView);
            imageLoader.displayImage(model.getData().getBackground_image().get(i).getPoster_img(), apsmInviteItemImageView, options);
            // Both code images load the same applet_url; img_type then picks which one shows. For
            // example, "1" shows apsmInviteItemCodeImageView and hides the second.
            imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteItemCodeImageView, options);
            imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteScreenshotCodeSecondAImageView, options);
            // TextUtils.equals accepts null, so a missing img_type counts as not "1" and takes the
            // else branch.
            if (TextUtils.equals("1", model.getData().getBackground_image().get(i).getImg_type())) {
                apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.GONE);
                apsmInviteItemCodeImageView.setVisibility(View.VISIBLE);
            } else {
                apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.VISIBLE);
                apsmInviteItemCodeImageView.setVisibility(View.GONE);
            }
            mViewpagers.add(inflate);
        }
        // Copies the selected page into the screenshot area with the same img_type rule used for
        // the pages.
        imageLoader.displayImage(model.getData().getBackground_image().get(selectPosition).getPoster_img(), apsmInviteScreenshotImageView, options);
        imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteScreenshotCodeImageView, options);
        imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteScreenshotCodeSecondAImageView, options);
        if (TextUtils.equals("1", model.getData().getBackground_image().get(selectPosition).getImg_type())) {
            apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.GONE);
            apsmInviteScreenshotCodeImageView.setVisibility(View.VISIBLE);
        } else {
            apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.VISIBLE);
            apsmInviteScreenshotCodeImageView.setVisibility(View.GONE);
        }
        adapter.setViews(mViewpagers);
        apsmInviteFansRecyclerView.setAdapter(adapter);
        // Keeps up to three pages on each side attached, so overlapping neighbours remain drawn.
        apsmInviteFansRecyclerView.setOffscreenPageLimit(3);
        apsmInviteFansRecyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moving selectPosition and reloading the screenshot area here keeps any later
                // capture matched to the poster the user is viewing.
                selectPosition = i;
                imageLoader.displayImage(model.getData().getBackground_image().get(selectPosition).getPoster_img(), apsmInviteScreenshotImageView, options);
                imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteScreenshotCodeImageView, options);
                imageLoader.displayImage(model.getData().getApplet_url(), apsmInviteScreenshotCodeSecondAImageView, options);
                if (TextUtils.equals("1", model.getData().getBackground_image().get(selectPosition).getImg_type())) {
                    apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.GONE);
                    apsmInviteScreenshotCodeImageView.setVisibility(View.VISIBLE);
                } else {
                    apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.VISIBLE);
                    apsmInviteScreenshotCodeImageView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    @OnClick({R.id.apsTitleBackLl, R.id.apsmInviteWeChatFriendLl, R.id.apsmInviteExclusivePostersLl, R.id.apsmInviteSmallProcedureLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmInviteWeChatFriendLl:
                //微信
                if (fansModel == null) {
                    // Before data arrives, the WeChat button is a no-op.
                    break;
                }
                EventBusPayAndShareBean payAndShareBean = new EventBusPayAndShareBean();
                // share_type "0" selects the applet card share and sets type 8. Any other value,
                // including null, goes to the plain URL share and sets type 18.
                if (TextUtils.equals("0", fansModel.getData().getShare_type())) {
                    WeChatShareAndAppletBean appletBean = new WeChatShareAndAppletBean();
                    payAndShareBean.setType(8);
                    if (fansModel != null) {
                        appletBean.setShare_app_id(fansModel.getData().getShare_app_id());
                        appletBean.setShare_page_path(fansModel.getData().getShare_page_path());
                        appletBean.setShare_img(fansModel.getData().getShare_img_url());
                        appletBean.setShare_title(fansModel.getData().getShare_msg());
                        // share_url receives the same page path as share_page_path.
                        appletBean.setShare_url(fansModel.getData().getShare_page_path());
                    }
                    mSetEventBusPayAndShareAPI.ApsmWechatAppletShareBean(appletBean);
                } else {
                    //直接分享URL
                    payAndShareBean.setType(18);
                    WeChatShareBean shareBean = new WeChatShareBean();
                    if (fansModel != null) {
                        shareBean.setH5_jump_url(fansModel.getData().getH5_jump_url());
                        shareBean.setH5_share_content(fansModel.getData().getH5_share_content());
                        shareBean.setH5_share_img_url(fansModel.getData().getH5_share_img_url());
                        shareBean.setH5_share_title(fansModel.getData().getH5_share_title());
                    }
                    mSetEventBusPayAndShareAPI.ApsmWechatShareBean(shareBean);
                }
                break;
            case R.id.apsmInviteExclusivePostersLl:
                // The dialog stays up for the whole wait and is cancelled inside the runnable.
                mDialog.show();
                // A Handler created on the UI thread posts to the main looper, so the capture and
                // toast run on the UI thread 5000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Captures apsmInviteScreenshotRl as it is when the runnable runs, so a
                        // page change during the wait changes what is captured.
                        mStoreShareBitmap = ApsmScreenshotUtil.getBitmapByView(SmInviteFansActivity.this, apsmInviteScreenshotRl, true);
                        mDialog.cancel();
                        Toast.makeText(SmInviteFansActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                    }
                }, 5000L);
                break;
            case R.id.apsmInviteSmallProcedureLl:
                if (fansModel == null) {
                    break;
                }
                // Passes the applet code image URL to SmPhotoImageActivity under the extra key
                // "url".
                startActivity(new Intent(this, SmPhotoImageActivity.class).putExtra("url", fansModel.getData().getApplet_url()));
                break;
        }
    }

    /**
     * Builds a separate save layout for page posion with the same img_type visibility rule,
     * records it in mShareImageList and adds it to the screenshot container. fansModel must be
     * non-null and posion a valid index, and each call adds another child.
     */
    private void setSaveImageView(int posion) {
        mShareView = LayoutInflater.from(this).inflate(R.layout.apsm_save_imageview_layout, null);
        ImageView apsmInviteScreenshotImageView = (ImageView) mShareView.findViewById(R.id.apsmInviteScreenshotImageView);
        ImageView apsmInviteScreenshotCodeImageView = (ImageView) mShareView.findViewById(R.id.apsmInviteScreenshotCodeImageView);
        ImageView apsmInviteScreenshotCodeSecondAImageView = (ImageView) mShareView.findViewById(R.id.apsmInviteScreenshotCodeSecondAImageView);
        imageLoader.displayImage(fansModel.getData().getBackground_image().get(posion).getPoster_img(), apsmInviteScreenshotImageView, options);
        imageLoader.displayImage(fansModel.getData().getApplet_url(), apsmInviteScreenshotCodeImageView, options);
        imageLoader.displayImage(fansModel.getData().getApplet_url(), apsmInviteScreenshotCodeSecondAImageView, options);
        if (TextUtils.equals("1", fansModel.getData().getBackground_image().get(posion).getImg_type())) {
            apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.GONE);
            apsmInviteScreenshotCodeImageView.setVisibility(View.VISIBLE);
        } else {
            apsmInviteScreenshotCodeSecondAImageView.setVisibility(View.VISIBLE);
            apsmInviteScreenshotCodeImageView.setVisibility(View.GONE);
        }
        mShareImageList.add(mShareView);
        apsmInviteScreenshotRl.addView(mShareView);
    }
}
