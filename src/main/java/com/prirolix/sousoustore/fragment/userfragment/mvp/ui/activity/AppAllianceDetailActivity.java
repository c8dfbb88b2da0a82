/*
 * Shows one store-opening record and lets the user revoke it, hide or show the store, and share
 * it. The record is chosen by the record_id passed in the launching Intent. Each action posts a
 * request through PublicFastStoreSuperParams, tagged with a RequestCode. The response comes back
 * to handleResult, which dispatches on that code: the details response fills detailBean and the
 * views through setData, a revoke sends a change broadcast and fetches the details again, and a
 * switch flips the local is_display flag. detailBean is the state that the click handlers and
 * dialogs share, so those actions do nothing until the first details response has been handled.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceDetailBean;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.CustomPopupWin;
import com.prirolix.sousoustore.view.RoundedImagViews;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.MediumBoldTextView;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Screen controller for one store-opening record; every request result arrives through
 * handleResult or handleFailure.
 */
public class AppAllianceDetailActivity extends BaseNewSuperActivity {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.app_alliance_title)
    RelativeLayout app_alliance_title;
    @BindView(R.id.app_alliance_store_type)
    TextView app_alliance_store_type;
    @BindView(R.id.app_alliance_store_nature)
    TextView app_alliance_store_nature;
    @BindView(R.id.app_alliance_store_address)
    TextView appAllianceStoreAddress;
    @BindView(R.id.app_alliance_store_man)
    TextView appAllianceStoreMan;
    @BindView(R.id.app_alliance_store_mobile)
    TextView appAllianceStoreMobile;
    @BindView(R.id.app_alliance_store_time)
    TextView appAllianceStoreTime;
    @BindView(R.id.app_alliance_store_money)
    TextView appAllianceStoreMoney;
    @BindView(R.id.app_alliance_cancel_ll)
    LinearLayout appAllianceCancelLl;
    @BindView(R.id.app_alliance_share_ll)
    LinearLayout appAllianceShareLl;
    @BindView(R.id.app_alliance_bottom_ll)
    LinearLayout appAllianceBottomLl;
    @BindView(R.id.app_alliance_store_statu)
    ImageView app_alliance_store_statu;
    @BindView(R.id.app_alliance_store_revoke_time)
    TextView app_alliance_store_revoke_time;
    @BindView(R.id.app_alliance_bottom_link_tv)
    TextView app_alliance_bottom_link_tv;
    @BindView(R.id.app_alliance_popup_bg)
    View app_alliance_popup_bg;
    @BindView(R.id.app_alliance_bottom_v)
    View app_alliance_bottom_v;
    @BindView(R.id.app_alliance_store_money_rl)
    RelativeLayout app_alliance_store_money_rl;
    @BindView(R.id.app_alliance_store_proportion_ll)
    LinearLayout app_alliance_store_proportion_ll;
    @BindView(R.id.app_alliance_store_proportion_view)
    View app_alliance_store_proportion_view;
    @BindView(R.id.app_alliance_store_proportion_tv)
    TextView app_alliance_store_proportion_tv;
    @BindView(R.id.app_alliance_store_proportion_hint_tv)
    TextView app_alliance_store_proportion_hint_tv;
    @BindView(R.id.app_alliance_popup_main)
    RelativeLayout app_alliance_popup_main;
    @BindView(R.id.app_alliance_store_name)
    MediumBoldTextView appAllianceStoreName;
    @BindView(R.id.app_alliance_store_type_imageview)
    ImageView app_alliance_store_type_imageview;
    @BindView(R.id.app_alliance_store_header)
    RoundedImagViews app_alliance_store_header;
    @BindView(R.id.app_alliance_store_gone_tv)
    TextView app_alliance_store_gone_tv;
    @BindView(R.id.app_alliance_store_gone_iv)
    ImageView app_alliance_store_gone_iv;
    @BindView(R.id.app_alliance_store_gone_view)
    View app_alliance_store_gone_view;
    @BindView(R.id.app_alliance_store_gone_ll)
    LinearLayout app_alliance_store_gone_ll;

    /**
     * Share popup, built anew by showPopupWindow on each share tap.
     */
    private PopupWindow mPopupWindow;
    /**
     * Revoke confirmation popup; showHintPopupWindow checks it to avoid stacking a second one.
     */
    private PopupWindow popupWindow;
    /**
     * WeChat API handle, created and registered in initView and used only by the share-to-friend
     * listener.
     */
    private IWXAPI api;
    /**
     * Share thumbnail. It starts as the bundled drawable and is replaced by the downloaded share
     * image once that finishes loading.
     */
    private Bitmap thumbIcon;

    AppAllianceDetailBean detailBean;
    /**
     * Sole parameter of all three requests. The empty default is overwritten in initView by the
     * Intent extra, which is null when the extra is absent.
     */
    String record_id = "";
    /**
     * These four share fields are copied from detailBean on each share tap, because the popup
     * listeners read them later.
     */
    private String shareurl;
    private String sharetile;
    private String sharecontext;
    private String qr_code_url;
    /**
     * One Dialog shared by goneDialog and visibleDialog; each call swaps in a freshly inflated
     * content view.
     */
    private Dialog visibleDialog;
    private View sm_visible_line;
    private TextView tvDialogContent;
    private Button btnDialogOk;
    private Button btnDialogCancel;

    /**
     * On API 23 and later, lays the window out behind a transparent status bar before returning
     * the layout id. The two flags let content draw under the bar while keeping insets stable.
     */
    @Override
    protected int setLayoutResouceId() {
        // 设置状态栏透明
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_app_alliance_detail;
    }

    @Override
    protected void initView() {
        // Must be read before getDetail, since every request sends record_id.
        record_id = getIntent().getStringExtra("record_id");
        saveMoneyTitleTxt.setText("开店详情");
        // Pads the title bar, which now sits under the transparent status bar.
        setBarPadding(app_alliance_title, context);

        // Default thumbnail, so a share sent before the share image loads still has one.
        thumbIcon = BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_water);
        //微信分享组件对象
        api = WXAPIFactory.createWXAPI(this, guideEntity.getAPPSHAREID(), true);
        // Registration with the same app id must come before any sendReq on this handle.
        api.registerApp(guideEntity.getAPPSHAREID());

        // getDetail shows mDialog again, which is harmless on a dialog already showing.
        mDialog.show();
        getDetail();
    }

    /**
     * 获取店铺详情
     */
    private void getDetail() {
        // Its response is handled under GET_SHOP_DETAILS in handleResult, which rebuilds the whole
        // screen through setData.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Alliance/get_shop_info", AppAllianceDetailActivity.this, RequestCode.GET_SHOP_DETAILS, this);
        params.setOneParams("record_id", record_id);
        params.post();
    }

    /**
     * 切换店铺  正常营业/店铺隐藏
     */
    private void switchBcStore() {

        // The server toggles visibility. The local is_display flag is flipped in handleResult
        // without fetching the details again.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Alliance/switch_bc_store", AppAllianceDetailActivity.this, RequestCode.SWITCH_BC_STORE, this);
        params.setOneParams("record_id", record_id);
        params.post();

    }

    /**
     * 获取撤销请求
     */
    private void revokeDetail() {

        // On success, handleResult sends a broadcast and calls getDetail, so the new status comes
        // from the server.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://shop.example/Sougroup/Alliance/revoke_record", AppAllianceDetailActivity.this, RequestCode.REVOKE_RECORD, this);
        params.setOneParams("record_id", record_id);
        params.post();
    }

    /**
     * Only hides the loading dialog. No message is shown, and detailBean and the views keep their
     * previous state.
     */
    @Override
    public void handleFailure(String str, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String str, RequestCode requestCode) {

        // The loading dialog is hidden first, for every request code.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        // detailBean is assigned only here. The gone switch and share handlers read it, and do
        // nothing until this response has been handled.
        if (requestCode.equals(RequestCode.GET_SHOP_DETAILS)) {
            // Replaces the whole bean, so a locally flipped is_display is overwritten by the
            // server value.
            detailBean = new Gson().fromJson(str, AppAllianceDetailBean.class);
            setData();

        } else if (requestCode.equals(RequestCode.REVOKE_RECORD)) {
            Toast.makeText(AppAllianceDetailActivity.this, "撤销成功", Toast.LENGTH_SHORT).show();
            // Notifies listeners registered under code NINETEEN, then fetches again. A revoked
            // record is expected to come back with check_status "2", which hides the bottom bar
            // and shows the revoke time.
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.NINETEEN);
            getDetail();
        } else if (requestCode.equals(RequestCode.SWITCH_BC_STORE)) {
            // Flips the flag using the local value from before the request. For example, "1"
            // becomes "2" and the icon shows hidden. Any other value becomes "1" and opens the
            // confirmation in visibleDialog.
            if (detailBean.getData().getIs_display().equals("1")) {
                detailBean.getData().setIs_display("2");
                app_alliance_store_gone_iv.setBackgroundResource(R.drawable.unmeself_swich);
                app_alliance_store_gone_tv.setText("店铺隐藏中");

            } else {
                detailBean.getData().setIs_display("1");
                app_alliance_store_gone_iv.setBackgroundResource(R.drawable.meself_swich);
                app_alliance_store_gone_tv.setText("正常营业中");
                visibleDialog();
            }
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.app_alliance_cancel_ll, R.id.app_alliance_store_gone_iv, R.id.app_alliance_share_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
            case R.id.app_alliance_cancel_ll:
                // Revoking needs confirmation. The request is sent only from the popup's OK
                // button.
                showHintPopupWindow();
                break;

            case R.id.app_alliance_store_gone_iv:
                // The details response may not have arrived yet, or may have failed; the tap is
                // ignored until detailBean is set.
                if (detailBean == null) {
                    break;
                }

                // Hiding a visible store asks for confirmation through goneDialog, while showing a
                // hidden store sends the switch at once.
                if (detailBean.getData().getIs_display().equals("1")) {
                    goneDialog();
                } else {
                    switchBcStore();
                }

                break;
            case R.id.app_alliance_share_ll:
                if (detailBean == null) {
                    break;
                }
                // The image loads asynchronously, so a quick tap on the friend option may share
                // the previous or default thumbnail.
                initLoadingShareImage(detailBean.getData().getShare_img());

                shareurl = detailBean.getData().getShare_url();
                sharetile = detailBean.getData().getShare_title();
                sharecontext = detailBean.getData().getShare_content();
                qr_code_url = detailBean.getData().getQr_code_url();
                showPopupWindow();
                break;
        }

    }

    /**
     * Fills every view from detailBean. It runs on the first details response and again after each
     * revoke.
     */
    private void setData() {

        // Glide loads both images asynchronously into their views.
        Glide.with(this).load(detailBean.getData().getShop_avatar()).into(app_alliance_store_header);

        Glide.with(this).load(detailBean.getData().getShop_icon()).into(app_alliance_store_type_imageview);

        app_alliance_store_type.setText("店铺分类：" + detailBean.getData().getShop_type_name());
        appAllianceStoreName.setText(detailBean.getData().getStore_name());
        app_alliance_store_nature.setText("店铺性质：" + detailBean.getData().getShop_nature_desc());

        // shop_type "1" labels the address field as a street address; any other value labels it as
        // a web address.
        if (TextUtils.equals("1", detailBean.getData().getShop_type())) {
            appAllianceStoreAddress.setText("店铺地址：" + detailBean.getData().getAddress());
        } else {
            appAllianceStoreAddress.setText("店铺网址：" + detailBean.getData().getAddress());
        }

        appAllianceStoreMan.setText("店主姓名：" + detailBean.getData().getName());
        appAllianceStoreMobile.setText("手机号：" + detailBean.getData().getMobile());
        appAllianceStoreMoney.setText("开店金额：" + detailBean.getData().getAmount());

        //0、待付款   1、已付款   2、已撤销  3、  试用   4、试用已到期   5、试用已续费

        if (detailBean.getData().getCheck_status().equals("0")) {

            app_alliance_store_revoke_time.setVisibility(View.GONE);
            appAllianceBottomLl.setVisibility(View.VISIBLE);
            appAllianceStoreTime.setText("创建时间：" + detailBean.getData().getAdd_time());
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_wait_pay);

        } else if (detailBean.getData().getCheck_status().equals("1")) {

            appAllianceBottomLl.setVisibility(View.GONE);
            app_alliance_store_revoke_time.setVisibility(View.VISIBLE);
            appAllianceStoreTime.setText("创建时间：" + detailBean.getData().getAdd_time());
            app_alliance_store_revoke_time.setText("支付时间：" + detailBean.getData().getPay_time());
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_payed);

        } else if (detailBean.getData().getCheck_status().equals("2")) {

            appAllianceBottomLl.setVisibility(View.GONE);
            app_alliance_store_revoke_time.setVisibility(View.VISIBLE);
            appAllianceStoreTime.setText("创建时间：" + detailBean.getData().getAdd_time());
            app_alliance_store_revoke_time.setText("撤销时间：" + detailBean.getData().getRevoke_time());
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_revoked);

        } else if (detailBean.getData().getCheck_status().equals("3")) {

            // A trial hides the cancel row, its divider and the amount row, and relabels the
            // bottom link as a renewal link.
            app_alliance_store_revoke_time.setVisibility(View.GONE);
            appAllianceCancelLl.setVisibility(View.GONE);
            app_alliance_bottom_v.setVisibility(View.GONE);
            app_alliance_store_money_rl.setVisibility(View.GONE);
            appAllianceBottomLl.setVisibility(View.VISIBLE);
            appAllianceStoreTime.setText("试用时间：" + detailBean.getData().getAdd_time());
            app_alliance_bottom_link_tv.setText("续费链接");
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_testing);

        } else if (detailBean.getData().getCheck_status().equals("4")) {

            // An expired trial shows its expiry time in the revoke-time view and keeps the renewal
            // link visible.
            app_alliance_store_revoke_time.setVisibility(View.VISIBLE);
            appAllianceCancelLl.setVisibility(View.GONE);
            app_alliance_bottom_v.setVisibility(View.GONE);
            appAllianceBottomLl.setVisibility(View.VISIBLE);
            appAllianceStoreTime.setText("试用时间：" + detailBean.getData().getAdd_time());
            app_alliance_store_revoke_time.setText("到期时间：" + detailBean.getData().getDated_time());
            app_alliance_bottom_link_tv.setText("续费链接");
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_tested);
        } else if (detailBean.getData().getCheck_status().equals("5")) {
            app_alliance_store_revoke_time.setVisibility(View.VISIBLE);
            appAllianceBottomLl.setVisibility(View.GONE);
            appAllianceStoreTime.setText("试用时间：" + detailBean.getData().getAdd_time());
            app_alliance_store_revoke_time.setText("续费时间：" + detailBean.getData().getRenew_time());
            app_alliance_store_statu.setBackgroundResource(R.drawable.app_alliance_status_test_pay);
        }

        // TextUtils.isEmpty treats null and "" alike, so either hides the proportion row and its
        // divider.
        if (TextUtils.isEmpty(detailBean.getData().getProportional_value())) {
            app_alliance_store_proportion_ll.setVisibility(View.GONE);
            app_alliance_store_proportion_view.setVisibility(View.GONE);
        } else {
            app_alliance_store_proportion_ll.setVisibility(View.VISIBLE);
            app_alliance_store_proportion_view.setVisibility(View.VISIBLE);
            //如果是线下店  显示提醒
            if (TextUtils.equals("1", detailBean.getData().getShop_type())) {
                app_alliance_store_proportion_hint_tv.setVisibility(View.VISIBLE);
                app_alliance_store_proportion_hint_tv.setText(detailBean.getData().getProportional_desc());
                app_alliance_store_proportion_tv.setText("抽成比例：" + detailBean.getData().getProportional_value());
            } else {
                app_alliance_store_proportion_hint_tv.setVisibility(View.GONE);
                app_alliance_store_proportion_tv.setText("充值折扣：" + detailBean.getData().getProportional_value());
            }
        }

        // show_status "1" shows the whole hide-switch row, and is_display then picks its icon and
        // text. Any other show_status removes the row, so the switch cannot be tapped.
        if (detailBean.getData().getShow_status().equals("1")) {

            if (detailBean.getData().getIs_display().equals("1")) {
                app_alliance_store_gone_iv.setBackgroundResource(R.drawable.meself_swich);
                app_alliance_store_gone_tv.setText("正常营业中");
            } else {
                app_alliance_store_gone_iv.setBackgroundResource(R.drawable.unmeself_swich);
                app_alliance_store_gone_tv.setText("店铺隐藏中");
            }
            app_alliance_store_gone_view.setVisibility(View.VISIBLE);
            app_alliance_store_gone_ll.setVisibility(View.VISIBLE);
        } else {
            app_alliance_store_gone_view.setVisibility(View.GONE);
            app_alliance_store_gone_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a full-screen confirmation popup over a dimming view. The dim view is shown just
     * before the popup and hidden by the dismiss listener, however the popup closes: cancel, OK or
     * an outside touch.
     */
    private void showHintPopupWindow() {

        // Returns early so repeated taps cannot stack popups or replace the field while one is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        popupWindow = new CustomPopupWin.Builder(AppAllianceDetailActivity.this)
                .setView(R.layout.app_alliance_cancel_dialog)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setViewOnclickListener(new CustomPopupWin.ViewInterface() {

                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView cancel_bt = view.findViewById(R.id.dialog_app_alliance_cancel);
                        TextView ok_bt = view.findViewById(R.id.dialog_app_alliance_ok);

                        cancel_bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });

                        ok_bt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The popup is dismissed before the request, so the loading dialog
                                // shown by revokeDetail is not covered.
                                popupWindow.dismiss();
                                revokeDetail();
                            }
                        });
                    }
                })
                //设置外部是否可点击
                .setOutsideTouchable(true).create();

        // Set after create and before showAtLocation, so every dismissal clears the dim view.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                app_alliance_popup_bg.setVisibility(View.GONE);
            }
        });
        app_alliance_popup_bg.setVisibility(View.VISIBLE);
        popupWindow.showAtLocation(app_alliance_popup_main, Gravity.CENTER, 0, 0);
    }

    /**
     * Loads the share image at a 100x100 target size into thumbIcon. A failure restores the
     * bundled drawable, a success stores the bitmap, and a cancel starts the same load again with
     * the same URL.
     */
    private void initLoadingShareImage(String url) {
        imageLoader.loadImage(url, new ImageSize(100, 100), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String arg0, View arg1) {


            }

            @Override
            public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                thumbIcon = BitmapFactory.decodeResource(getResources(), R.drawable.share_ic_water);

            }

            @Override
            public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {


                thumbIcon = arg2;

            }

            @Override
            public void onLoadingCancelled(String arg0, View arg1) {
                initLoadingShareImage(url);
            }
        });
    }

    /**
     * Builds a new full-screen, focusable share popup on each call. It is dismissed by its cancel
     * view, by either share option, or by an outside touch.
     */
    private void showPopupWindow() {

        View view = LayoutInflater.from(this).inflate(R.layout.show_share_popupwindow, null);
        LinearLayout wechatFriends = (LinearLayout) view.findViewById(R.id.apsmShareWeChatFriendsLl);
        LinearLayout smShareCircleLl = (LinearLayout) view.findViewById(R.id.apsmShareCodeLl);
        View cancleTwo = view.findViewById(R.id.cancle_two_view);

        mPopupWindow = new PopupWindow(this);

        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);


        cancleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopupWindow.dismiss();
            }
        });

        // 微信朋友
        wechatFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops before building any message if WeChat is missing, leaving the popup open.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(AppAllianceDetailActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;

                }

                WXWebpageObject webPage = new WXWebpageObject();
                // When the share URL is null, webpageUrl keeps its default.
                if (shareurl != null) {
                    webPage.webpageUrl = shareurl;
                }
                WXMediaMessage mediaMessage = new WXMediaMessage(webPage);
                mediaMessage.title = sharetile;
                mediaMessage.description = sharecontext;
                mediaMessage.setThumbImage(thumbIcon);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A millisecond timestamp gives each request its own transaction id.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = mediaMessage;

                //发送给朋友
                req.scene = SendMessageToWX.Req.WXSceneSession;
                //发送请求
                api.sendReq(req);
                app_alliance_popup_bg.setVisibility(View.GONE);
                mPopupWindow.dismiss();
            }
        });

        //分享二维码
        smShareCircleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the QR code URL to the QR screen under the extra key "url", then closes
                // the popup.
                startActivity(new Intent(AppAllianceDetailActivity.this, AppAllianceAlreadyCreateQrcodeActivity.class).putExtra("url", qr_code_url));
                mPopupWindow.dismiss();

            }
        });


    }

    /**
     * Confirmation shown before hiding a visible store. The roles of the buttons are swapped: the
     * OK button keeps the store visible and only closes, while the cancel button sends the switch
     * request. The dialog cannot be closed by touching outside it.
     */
    private void goneDialog() {

        if (visibleDialog == null) {
            visibleDialog = new Dialog(this);
        }
        // A new view is inflated on every call, so the button fields always point at the dialog's
        // current content.
        View view = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        visibleDialog.getWindow().setContentView(view);
        visibleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        visibleDialog.setCanceledOnTouchOutside(false);

        tvDialogContent = (TextView) view.findViewById(R.id.tvDialogContent);

        btnDialogOk = (Button) view.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) view.findViewById(R.id.btnDialogCancel);


        tvDialogContent.setText(getResources().getString(R.string.appalliance_store_visible_tips));

        btnDialogOk.setText("不隐藏");
        btnDialogCancel.setText("确认隐藏");

        btnDialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                visibleDialog.dismiss();
            }
        });
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The request is sent before the dismiss; handleResult then flips the icon and
                // text when the response arrives.
                switchBcStore();

                visibleDialog.dismiss();

            }
        });

        visibleDialog.show();

    }

    /**
     * Acknowledgement shown after a hidden store is switched back to visible. It reuses the shared
     * Dialog with one button: the cancel button and its divider are hidden on this freshly
     * inflated view only.
     */
    private void visibleDialog() {

        if (visibleDialog == null) {
            visibleDialog = new Dialog(this);
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        visibleDialog.getWindow().setContentView(view);
        visibleDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        visibleDialog.setCanceledOnTouchOutside(false);

        tvDialogContent = (TextView) view.findViewById(R.id.tvDialogContent);

        sm_visible_line = view.findViewById(R.id.sm_visible_line);
        btnDialogOk = (Button) view.findViewById(R.id.btnDialogOk);
        btnDialogCancel = (Button) view.findViewById(R.id.btnDialogCancel);


        // Unlike goneDialog, the message text is set directly rather than taken from a string
        // resource.
        tvDialogContent.setText("此店铺可以正常使用了");
        btnDialogOk.setText("知道了");

        btnDialogCancel.setVisibility(View.GONE);
        sm_visible_line.setVisibility(View.GONE);

        // The single button only closes the dialog; no request follows.
        btnDialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                visibleDialog.dismiss();
            }
        });

        visibleDialog.show();

    }
}
