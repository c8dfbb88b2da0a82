/*
 * Runs a gift card application screen with two pages in a pager: a new-application page and a
 * submitted page. Swiping is turned off, so only the bottom tabs switch between them. The activity
 * listens on the shared BaseChangeListenerManager broadcast bus from initData until onDestroy, and
 * reacts to codes sent by the pages. It can hide or show the bottom bar, open a card-type chooser
 * whose choice is broadcast back as EIGHTTEEN, or open a share sheet filled from a message list.
 * The share sheet sends a webpage link through the WeChat SDK, using a thumbnail loaded in the
 * background, or opens a QR code screen.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.ApsmNewApplyForFragment;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment.ApsmNewSubmittedFragment;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：购卡申请页面</p>
 */
public class ApsmGiftCardApplicationActivity extends BaseNewSuperActivity implements BaseChangeListener {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmGiftCardApplicationCustomViewPager)
    CustomViewPager apsmGiftCardApplicationCustomViewPager;
    @BindView(R.id.apsmNewApplyForImageView)
    ImageView apsmNewApplyForImageView;
    @BindView(R.id.apsmNewApplyForTv)
    TextView apsmNewApplyForTv;
    @BindView(R.id.apsmNewApplyForLl)
    LinearLayout apsmNewApplyForLl;
    @BindView(R.id.apsmSubmittedImageView)
    ImageView apsmSubmittedImageView;
    @BindView(R.id.apsmSubmittedTv)
    TextView apsmSubmittedTv;
    @BindView(R.id.apsmSubmittedLl)
    LinearLayout apsmSubmittedLl;
    @BindView(R.id.apsmGiftCardApplicationBottomLl)
    LinearLayout apsmGiftCardApplicationBottomLl;
    @BindView(R.id.apsmGiftCardApplicationBottomView)
    View apsmGiftCardApplicationBottomView;

    /**
     * Pages in pager order: index 0 is the new-application page and index 1 the submitted page,
     * matching the two tab constants below. The adapter reads this list directly, so it must be
     * filled before the adapter is set.
     */
    private List<BaseSaveMoneyFragment> mFragments;
    /**
     * Tab ids passed to mSetBottomUI; BOTTOM_SELECTED is also used directly as the starting pager
     * position, so it must stay equal to the new-application page's index.
     */
    private static final int BOTTOM_SELECTED = 0;//新申请
    private static final int BOTTOM_MAKE_MONEY = 1;//已提交
    /**
     * Kept as fields besides the list so that onKeyDown can ask the submitted page whether it is
     * searching.
     */
    ApsmNewApplyForFragment selectedFragment;
    ApsmNewSubmittedFragment makeMoneyFragment;
    @BindView(R.id.apsmGiftCardApplicationBgRl)
    RelativeLayout apsmGiftCardApplicationBgRl;


    /**
     * Share handle created and registered in initData with the guide entity's share id; only the
     * share sheet's friend button uses it.
     */
    private IWXAPI api;
    /**
     * Share data copied from the first map of a TWELVE broadcast; each is null until one arrives,
     * and shareurl is copied into the webpage only when non-null.
     */
    private String shareurl, sharetile, sharecontext,imageViewPath;
    /**
     * Thumbnail for the share message; it stays null until one of the image loader callbacks sets
     * it.
     */
    private Bitmap thumbIcon;
    private PopupWindow mPopupWindow,mCardPopupWindow;
    /**
     * Card type last chosen in the card popup: 2 for the electronic card and 1 for the physical
     * card, starting at 1.
     */
    private int cardType=1;
    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_giftcardapplication;
    }

    @Override
    protected void initData() {
        // The handle is created and registered before any popup can be shown, because the share
        // listener calls isWXAppInstalled and sendReq on it.
        api = WXAPIFactory.createWXAPI(context, guideEntity.getAPPSHAREID(),true);
        api.registerApp(guideEntity.getAPPSHAREID());

        // Lets the pages reach this activity through the bus; the matching unregister is in
        // onDestroy, so the manager stops calling it after it is destroyed.
        BaseChangeListenerManager.getInstance().registerListener(this);

        apsTitleTv.setText("购卡申请");
        mFragments = new ArrayList<>();
        selectedFragment = new ApsmNewApplyForFragment();
        makeMoneyFragment = new ApsmNewSubmittedFragment();

        mFragments.add(selectedFragment);
        mFragments.add(makeMoneyFragment);

        apsmGiftCardApplicationCustomViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // With swiping off, pages change only through mSetBottomUI when a tab is clicked.
        apsmGiftCardApplicationCustomViewPager.setScanScroll(false);
        // A limit of 3 is above the two pages, so both pages stay attached once created and keep
        // their state when tabs switch.
        apsmGiftCardApplicationCustomViewPager.setOffscreenPageLimit(3);
        apsmGiftCardApplicationCustomViewPager.setCurrentItem(BOTTOM_SELECTED);
        // setCurrentItem above does not touch the tab icons or colors, so the tab bar is painted
        // here for the first page.
        mSetBottomUI(BOTTOM_SELECTED);
    }

    /**
     * Clicks come from the debounced listeners set by the binding class for these three ids; any
     * other id falls through the switch unhandled.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.apsmNewApplyForLl, R.id.apsmSubmittedLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmNewApplyForLl:
                mSetBottomUI(BOTTOM_SELECTED);
                break;
            case R.id.apsmSubmittedLl:
                mSetBottomUI(BOTTOM_MAKE_MONEY);
                break;
        }
    }

    /**
     * Serves the fragments straight from mFragments, so the page count and positions follow that
     * list.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position is 0 or 1, since getCount is the list size.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * 每页始终占满ViewPager的整个宽度
         */
        @Override
        public float getPageWidth(int position) {
            return 1f;
        }
    }


    /**
     * Tab切换
     *
     * @param id ID
     */
    private void mSetBottomUI( int id) {
        // Each case sets both tabs at once: the chosen tab gets its select icon and #f66c00 text,
        // the other gets its unselect icon and #666666 text, and then the pager moves. An id other
        // than the two constants changes nothing.
        switch (id) {
            //新申请
            case BOTTOM_SELECTED:
                apsmNewApplyForImageView.setImageResource(R.mipmap.apsm_new_apply_for_select_imageview);
                apsmNewApplyForTv.setTextColor(Color.parseColor("#f66c00"));
                apsmSubmittedTv.setTextColor(Color.parseColor("#666666"));
                apsmSubmittedImageView.setImageResource(R.mipmap.apsm_new_submitted_unselect_imageview);
                // Literal position 0 matches BOTTOM_SELECTED's index in mFragments; case
                // BOTTOM_MAKE_MONEY likewise moves to 1.
                apsmGiftCardApplicationCustomViewPager.setCurrentItem(0);
                break;
            //已提交
            case BOTTOM_MAKE_MONEY:
                apsmNewApplyForImageView.setImageResource(R.mipmap.apsm_new_apply_for_unselect_imageview);
                apsmNewApplyForTv.setTextColor(Color.parseColor("#666666"));
                apsmSubmittedTv.setTextColor(Color.parseColor("#f66c00"));
                apsmSubmittedImageView.setImageResource(R.mipmap.apsm_new_submitted_select_imageview);
                apsmGiftCardApplicationCustomViewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Bus callback for plain codes. TEN hides the bottom tab bar, ELEVEN shows it again and
     * SEVENTEEN opens the card-type chooser; other codes are ignored.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if(BaseChangeCode.TEN==code){
            apsmGiftCardApplicationBottomLl.setVisibility(View.GONE);
        }else if(BaseChangeCode.ELEVEN==code){
            apsmGiftCardApplicationBottomLl.setVisibility(View.VISIBLE);
        }else if(BaseChangeCode.SEVENTEEN==code){
            showCardPopupWindow();
        }
    }

    /**
     * Bus callback carrying data, handled only for TWELVE. The first map supplies the link, title,
     * text, QR code path and thumbnail url, and then the share sheet opens; an empty list throws
     * at get(0). The thumbnail load is asynchronous, so the sheet may open before thumbIcon is
     * set.
     */
    @Override
    public void notifyDataSetChanged(int what, List<Map<String, String>> messages) {
        if(BaseChangeCode.TWELVE==what){
            shareurl = messages.get(0).get("buy_link");
            sharetile = messages.get(0).get("share_title");
            sharecontext = messages.get(0).get("share_content");
            imageViewPath = messages.get(0).get("buy_qrcode");
            initLoadingShareImage(messages.get(0).get("share_img"));
            showPopupWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops this activity from receiving broadcasts after it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    /**
     * If Back is pressed while the submitted page is searching, the press is consumed instead of
     * closing the activity. It broadcasts ELEVEN, which brings back the bottom bar through
     * notifyDataSetChanged here, and THIRTEEN to the other listeners. Any other key, or Back
     * outside search, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode==KeyEvent.KEYCODE_BACK && makeMoneyFragment !=null){
            if(makeMoneyFragment.isSearch()){
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.ELEVEN);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.THIRTEEN);
                // Returning without calling super keeps the default back action from running, so
                // the activity stays open.
                return false;
            }else{
                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /** 显示分享的pop */
    private void showPopupWindow() {
        // A new full-screen popup is built on each call and stored in mPopupWindow; the three
        // button listeners below close it through that field.
        View view = LayoutInflater.from(this).inflate(R.layout.show_share_popupwindow, null);

        LinearLayout apsmShareWeChatFriendsLl = (LinearLayout) view.findViewById(R.id.apsmShareWeChatFriendsLl);
        LinearLayout apsmShareCodeLl = (LinearLayout) view.findViewById(R.id.apsmShareCodeLl);
        View cancel_two_iew = view.findViewById(R.id.cancle_two_view);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        //需要设置一下此参数，点击外边可消失
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        mPopupWindow.setFocusable(true);

        //Tell the PopupWindow to which the animations will be applied
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        //设置动画
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        //显示弹窗
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        // The cancel area only closes the sheet, without sharing.
        cancel_two_iew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        //分享给微信好友
        apsmShareWeChatFriendsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the client installed, a toast is shown and the sheet stays open.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                //初始化一个 WXWebpageObject
                WXWebpageObject webpage = new WXWebpageObject();
                if (shareurl!=null){
                    webpage.webpageUrl = shareurl;
                }
                //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = sharetile;
                msg.description = sharecontext;
                msg.setThumbImage(thumbIcon);
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds is used as the request's transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends to a chat rather than to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
                mPopupWindow.dismiss();
            }
        });

        // Closes the sheet and opens ShareQrCodeActivity with the buy_qrcode value as extra "url";
        // this is null if the map had no such key.
        apsmShareCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                startActivity(new Intent(ApsmGiftCardApplicationActivity.this, ShareQrCodeActivity.class).
                        putExtra("url", imageViewPath));
            }
        });
    }

    /**
     * 下载要分享的缩略图
     *
     * @param sharaImage 分享图标路径
     */
    private void initLoadingShareImage(final String sharaImage) {

        // Asks the shared imageLoader for a 100 by 100 image with the activity's options. The
        // result reaches thumbIcon only through the callbacks below, not through a return value.
        imageLoader.loadImage(sharaImage, new ImageSize(100, 100), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On failure, a bundled drawable is used so that a share still has a thumbnail.
                thumbIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_ic_water);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                thumbIcon = loadedImage;
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                // A cancelled load is started again with the same url.
                initLoadingShareImage(sharaImage);
            }
        });
    }
    /**
     * 显示申请购卡Popu
     */
    private void showCardPopupWindow() {
        // Both card buttons share one map and one list. Each click overwrites cardType in the map
        // and clears the list before adding the map, so every broadcast carries exactly one entry.
        final Map<String, String> map = new HashMap<String, String>();
        final List<Map<String, String>> list = new ArrayList<>();
        RelativeLayout view = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.app_pupouwindow_adappter_gif, null);
        // Built like the share sheet: a new full-screen popup on each call, closed by an outside
        // touch or Back because it has a background and focus.
        mCardPopupWindow = new PopupWindow(this);
        mCardPopupWindow.setContentView(view);
        mCardPopupWindow.setWidth(LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        mCardPopupWindow.setHeight(LinearLayoutCompat.LayoutParams.MATCH_PARENT);
        //需要设置一下此参数，点击外边可消失
        mCardPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mCardPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        // 设置点击窗口外边窗口消失
        mCardPopupWindow.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        mCardPopupWindow.setFocusable(true);
        //显示弹窗
        mCardPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        //显示背景动画
        showPopupWindAnimation();

        RelativeLayout appElectronicCardRl = (RelativeLayout) view.findViewById(R.id.appElectronicCardRl);
        TextView appElectronicCardTv = (TextView) view.findViewById(R.id.appElectronicCardTv);
        RelativeLayout appEntityCardRl = (RelativeLayout) view.findViewById(R.id.appEntityCardRl);
        TextView appEntityCardTv = (TextView) view.findViewById(R.id.appEntityCardTv);
        RelativeLayout appCancelRl = (RelativeLayout) view.findViewById(R.id.appCancelRl);
        TextView appCancelTv = (TextView) view.findViewById(R.id.appCancelTv);
        appElectronicCardTv.setText("电子卡");
        appEntityCardTv.setText("实体卡");
        appCancelTv.setText("取消");
        // The dim layer shown by showPopupWindAnimation is hidden on every dismiss, whether it
        // comes from a button, an outside touch or Back.
        mCardPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmGiftCardApplicationBgRl.setVisibility(View.GONE);
            }
        });
        //电子卡
        appElectronicCardRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: choosing the electronic card broadcasts EIGHTTEEN with a list holding
                // one map, cardType "2".
                cardType=2;
                map.put("cardType", cardType + "");
                if (list.size() > 0) {
                    list.clear();
                }
                list.add(map);

                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.EIGHTTEEN, list);
                if (mCardPopupWindow != null) {
                    mCardPopupWindow.dismiss();
                }
            }
        });

        //实体卡
        appEntityCardRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Physical card: the same steps with cardType 1, so the broadcast list holds one
                // map, cardType "1".
                cardType=1;
                map.put("cardType", cardType + "");
                if (list.size() > 0) {
                    list.clear();
                }
                list.add(map);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.EIGHTTEEN, list);
                if (mCardPopupWindow != null) {
                    mCardPopupWindow.dismiss();
                }
            }
        });
        //取消
        appCancelRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup without broadcasting, so the previous cardType is left
                // as it was.
                if (mCardPopupWindow != null) {
                    mCardPopupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Shows the background layer behind the card popup with the enter animation; the popup's
     * dismiss listener hides it again.
     */
    private void showPopupWindAnimation() {
        final Animation mMshowAnimation = AnimationUtils.loadAnimation(context,
                R.anim.popup_background_enter);
        //设置背景动画并显示
        apsmGiftCardApplicationBgRl.setAnimation(mMshowAnimation);
        apsmGiftCardApplicationBgRl.setVisibility(View.VISIBLE);
    }
}
