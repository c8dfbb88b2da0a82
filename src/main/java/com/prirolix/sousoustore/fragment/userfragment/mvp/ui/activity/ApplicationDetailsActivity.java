/*
 * Shows the details of one card-purchase application, keyed by the "record_id" intent extra, and
 * lets the user withdraw it or share a purchase link. initData builds the WeChat API handle and
 * the presenter, then requests the record. The view callback getDetailsInfoSuccess(model) fills
 * every row, sets the status badge and bottom buttons, and stores the share fields. It also starts
 * loading a thumbnail, which is kept in thumbIcon for later WeChat shares. The withdraw button
 * opens a confirmation popup that calls the presenter's repealDetailsInfo, and the message
 * overload of getDetailsInfoSuccess shows a toast and fetches the record again.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApplicationDetailsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.ApplicationDetailsPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApplicationDetailsView;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Screen for a single application record. It passes itself as the ApplicationDetailsView to its
 * own presenter, so that view's callbacks below receive the results.
 */
public class ApplicationDetailsActivity extends BaseNewSuperActivity implements ApplicationDetailsView {


    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmApplicationDetailsNameTv)
    TextView apsmApplicationDetailsNameTv;
    @BindView(R.id.apsmApplicationDetailsStatusTv)
    TextView apsmApplicationDetailsStatusTv;
    @BindView(R.id.apsmApplicationDetailsPriceTv)
    TextView apsmApplicationDetailsPriceTv;
    @BindView(R.id.apsmApplicationDetailsNumberTv)
    TextView apsmApplicationDetailsNumberTv;
    @BindView(R.id.apsmApplicationDetailsTotalPricesTv)
    TextView apsmApplicationDetailsTotalPricesTv;
    @BindView(R.id.apsmApplicationDetailsPersonTv)
    TextView apsmApplicationDetailsPersonTv;
    @BindView(R.id.apsmApplicationDetailsPhoneNumberTv)
    TextView apsmApplicationDetailsPhoneNumberTv;
    @BindView(R.id.apsmApplicationDetailsBuyCardTypeTv)
    TextView apsmApplicationDetailsBuyCardTypeTv;
    @BindView(R.id.apsmApplicationDetailsCardTypeTv)
    TextView apsmApplicationDetailsCardTypeTv;
    @BindView(R.id.apsmApplicationDetailsReferrerTypeTv)
    TextView apsmApplicationDetailsReferrerTypeTv;
    @BindView(R.id.apsmApplicationDetailsReferrerCityTv)
    TextView apsmApplicationDetailsReferrerCityTv;
    @BindView(R.id.apsmApplicationDetailsReferrerNameTv)
    TextView apsmApplicationDetailsReferrerNameTv;
    @BindView(R.id.apsmApplicationDetailsReferrerPhoneNumberTv)
    TextView apsmApplicationDetailsReferrerPhoneNumberTv;
    @BindView(R.id.apsmApplicationDetailsTimeTv)
    TextView apsmApplicationDetailsTimeTv;
    @BindView(R.id.apsmApplicationDetailsAuditTimeTv)
    TextView apsmApplicationDetailsAuditTimeTv;
    @BindView(R.id.apsmApplicationDetailsBuyTimeTv)
    TextView apsmApplicationDetailsBuyTimeTv;
    @BindView(R.id.apsmApplicationDetailsOrderNumberTv)
    TextView apsmApplicationDetailsOrderNumberTv;
    @BindView(R.id.apsmApplicationDetailRemarkTv)
    TextView apsmApplicationDetailRemarkTv;
    @BindView(R.id.apsmApplicationDetailsRepealLl)
    LinearLayout apsmApplicationDetailsRepealLl;
    @BindView(R.id.apsmApplicationDetailsBuyCardLl)
    LinearLayout apsmApplicationDetailsBuyCardLl;
    @BindView(R.id.apsmApplicationDetailsBottomLl)
    LinearLayout apsmApplicationDetailsBottomLl;
    @BindView(R.id.apsmApplicationDetailsTimeView)
    View apsmApplicationDetailsTimeView;
    @BindView(R.id.apsmApplicationDetailsOrderNumberView)
    View apsmApplicationDetailsOrderNumberView;
    @BindView(R.id.apsmApplicationDetailsBottomView)
    View apsmApplicationDetailsBottomView;
    @BindView(R.id.apsmApplicationDetailsPopupWindowRlBg)
    RelativeLayout apsmApplicationDetailsPopupWindowRlBg;
    /**
     * Full-screen share menu; a new instance replaces it each time the buy-card button is pressed.
     */
    private PopupWindow mPopupWindow;
    /**
     * Centered confirmation popup for withdrawing the application; it is also rebuilt on each
     * press.
     */
    private PopupWindow codePopupWindow;
    /**
     * WeChat API handle created and registered in initData; the share click checks it for an
     * installed client before sending.
     */
    private IWXAPI api;
    /**
     * Record key from the launching intent, used for the first fetch, the withdrawal request and
     * the refetch after a message.
     */
    private String record_id;
    ApplicationDetailsPresenterImpl presenter;
    /**
     * Share fields filled from the loaded record in getDetailsInfoSuccess; they stay null until
     * the first record arrives.
     */
    private String shareurl;
    private String sharetile;
    private String sharecontext;
    private String shareimageview;
    /**
     * Thumbnail for the WeChat card, set by the image-loading callbacks to either the downloaded
     * bitmap or the bundled fallback drawable.
     */
    private Bitmap thumbIcon;
    /**
     * QR code URL handed to ShareQrCodeActivity under the "url" extra.
     */
    private String imageViewPath;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_application_details;
    }


    /**
     * The API handle is set up before anything else, and record_id is read before the presenter,
     * built with this activity as both context and view, is asked for the record.
     */
    @Override
    protected void initData() {
        // Uses the app ID from the base class's guideEntity and registers that same ID; the third
        // argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(context, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());
        record_id = getIntent().getStringExtra("record_id");
        apsTitleTv.setText("申请详情");
        presenter = new ApplicationDetailsPresenterImpl(this, this);
        // Rows keep their layout defaults until getDetailsInfoSuccess(model) fills them.
        presenter.getDetailsInfo(record_id);
    }

    /**
     * Routes the three bound buttons: back closes the screen, withdraw opens the confirmation
     * popup, and buy-card opens the share menu.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.apsmApplicationDetailsRepealLl, R.id.apsmApplicationDetailsBuyCardLl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmApplicationDetailsRepealLl:
                getPopupWindow();
                break;
            case R.id.apsmApplicationDetailsBuyCardLl:
                showPopupWindow();
                break;
        }

    }

    /**
     * mDialog comes from the base class; this pair of view methods shows and cancels it on
     * request.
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
     * Fills the whole screen from one record. Status codes "1" to "5" choose the badge colour and
     * text and which bottom buttons show; any other code leaves both as they were. Time fields use
     * "0" to mean not set, and any other value must parse as a long timestamp.
     */
    @Override
    public void getDetailsInfoSuccess(ApplicationDetailsModel model) {
        apsmApplicationDetailsNameTv.setText(model.getData().getBuy_user_name() + "的购卡申请");
        // Status "1" shows the bottom bar with only the withdraw button, and "3" shows both
        // withdraw and buy-card. Statuses "2", "4" and "5" hide the whole bottom bar and its
        // separator, leaving the child buttons' own visibility untouched.
        if (TextUtils.equals("1", model.getData().getStatus())) {
            apsmApplicationDetailsBottomLl.setVisibility(View.VISIBLE);
            apsmApplicationDetailsBuyCardLl.setVisibility(View.GONE);
            apsmApplicationDetailsRepealLl.setVisibility(View.VISIBLE);
            apsmApplicationDetailsBottomView.setVisibility(View.VISIBLE);
            setStatusColor("#F66C00", "审核中");
        } else if (TextUtils.equals("2", model.getData().getStatus())) {
            apsmApplicationDetailsBottomLl.setVisibility(View.GONE);
            apsmApplicationDetailsBottomView.setVisibility(View.GONE);
            setStatusColor("#F06B66", "审核未通过");
        } else if (TextUtils.equals("3", model.getData().getStatus())) {
            apsmApplicationDetailsBottomView.setVisibility(View.VISIBLE);
            apsmApplicationDetailsBuyCardLl.setVisibility(View.VISIBLE);
            apsmApplicationDetailsRepealLl.setVisibility(View.VISIBLE);
            apsmApplicationDetailsBottomLl.setVisibility(View.VISIBLE);
            setStatusColor("#6FC263", "待购买");
        } else if (TextUtils.equals("4", model.getData().getStatus())) {
            apsmApplicationDetailsBottomLl.setVisibility(View.GONE);
            apsmApplicationDetailsBottomView.setVisibility(View.GONE);
            setStatusColor("#66A3E1", "已购买");
        } else if (TextUtils.equals("5", model.getData().getStatus())) {
            apsmApplicationDetailsBottomLl.setVisibility(View.GONE);
            apsmApplicationDetailsBottomView.setVisibility(View.GONE);
            setStatusColor("#AAAAAA", "已撤销");
        }
        apsmApplicationDetailsPriceTv.setText("单价：" + model.getData().getCard_price());
        apsmApplicationDetailsNumberTv.setText("数量：" + model.getData().getCard_num());
        apsmApplicationDetailsTotalPricesTv.setText("总金额：" + model.getData().getTotal_amount());
        apsmApplicationDetailsPersonTv.setText("购买人：" + model.getData().getBuy_user_name());
        apsmApplicationDetailsPhoneNumberTv.setText("手机号：" + model.getData().getBuy_user_mobile());
        apsmApplicationDetailsBuyCardTypeTv.setText("购卡类型：" + model.getData().getCard_type_desc());
        apsmApplicationDetailsCardTypeTv.setText("卡类型：" + model.getData().getCard_desc());
        // Recommendation type "4" hides the four referrer rows and the separator view; any other
        // value, null included, shows them filled from the record.
        if (!TextUtils.equals("4", model.getData().getRecom_type())) {
            apsmApplicationDetailsReferrerTypeTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsReferrerCityTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsReferrerNameTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsReferrerPhoneNumberTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsTimeView.setVisibility(View.VISIBLE);
            apsmApplicationDetailsReferrerTypeTv.setText("推荐人类型：" + model.getData().getRecom_type_desc());
            apsmApplicationDetailsReferrerCityTv.setText("推荐人城市：" + model.getData().getRecom_city());
            apsmApplicationDetailsReferrerNameTv.setText("推荐人姓名：" + model.getData().getRecom_name());
            apsmApplicationDetailsReferrerPhoneNumberTv.setText("推荐人手机号：" + model.getData().getRecom_mobile());
        } else {
            apsmApplicationDetailsTimeView.setVisibility(View.GONE);
            apsmApplicationDetailsReferrerTypeTv.setVisibility(View.GONE);
            apsmApplicationDetailsReferrerCityTv.setVisibility(View.GONE);
            apsmApplicationDetailsReferrerNameTv.setVisibility(View.GONE);
            apsmApplicationDetailsReferrerPhoneNumberTv.setVisibility(View.GONE);
        }
        // Each timestamp string goes to Long.parseLong, so anything other than "0" must be
        // numeric; it is shown with the pattern "yyyy年MM月dd日 HH:mm".
        if (!TextUtils.equals("0", model.getData().getAdd_time())) {
            apsmApplicationDetailsTimeTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsTimeTv.setText("申请时间：" + DataUtils.getTimeStampToDate(Long.parseLong(model.getData().getAdd_time()), "yyyy年MM月dd日" + " " + "HH:mm"));
        } else {
            apsmApplicationDetailsTimeTv.setVisibility(View.GONE);
        }
        // One row serves two labels. A non-"0" revoke time wins and is shown as the withdrawal
        // time; only when it is "0" is the adopt time shown as the review time; with both at "0"
        // the row is hidden. Example: revoke "0" and adopt "1700000000" give the review-time label
        // with the formatted adopt value.
        if (!TextUtils.equals("0", model.getData().getRevoke_time())) {
            apsmApplicationDetailsAuditTimeTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsAuditTimeTv.setText("撤销时间：" + DataUtils.getTimeStampToDate(Long.parseLong(model.getData().getRevoke_time()), "yyyy年MM月dd日" + " " + "HH:mm"));
        } else if (!TextUtils.equals("0", model.getData().getAdopt_time())) {
            apsmApplicationDetailsAuditTimeTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsAuditTimeTv.setText("审核时间：" + DataUtils.getTimeStampToDate(Long.parseLong(model.getData().getAdopt_time()), "yyyy年MM月dd日" + " " + "HH:mm"));
        } else {
            apsmApplicationDetailsAuditTimeTv.setVisibility(View.GONE);
        }
        if (!TextUtils.equals("0", model.getData().getBuy_time())) {
            apsmApplicationDetailsBuyTimeTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsBuyTimeTv.setText("购买时间：" + DataUtils.getTimeStampToDate(Long.parseLong(model.getData().getBuy_time()), "yyyy年MM月dd日" + " " + "HH:mm"));
        } else {
            apsmApplicationDetailsBuyTimeTv.setVisibility(View.GONE);
        }
        // The order-number row and its separator appear only for a non-empty order_sn; null and ""
        // both hide them.
        if (!TextUtils.isEmpty(model.getData().getOrder_sn())) {
            apsmApplicationDetailsOrderNumberTv.setVisibility(View.VISIBLE);
            apsmApplicationDetailsOrderNumberView.setVisibility(View.VISIBLE);
            apsmApplicationDetailsOrderNumberTv.setText("订单编号：" + model.getData().getOrder_sn());
        } else {
            apsmApplicationDetailsOrderNumberTv.setVisibility(View.GONE);
            apsmApplicationDetailsOrderNumberView.setVisibility(View.GONE);
        }

        apsmApplicationDetailRemarkTv.setText("备注：" + model.getData().getRemarks());
        // Stores the share data for the popup's click handlers and starts the thumbnail load; a
        // share sent before that load ends uses whatever thumbIcon holds at that moment.
        shareurl = model.getData().getBuy_link();
        sharetile = model.getData().getShare_title();
        sharecontext = model.getData().getShare_content();
        shareimageview = model.getData().getShare_img();
        imageViewPath = model.getData().getBuy_qrcode();
        initLoadingShareImage(shareimageview);

    }

    /**
     * Second view callback, carrying a message: shows it as a short toast and fetches the record
     * again with the same record_id, so the rows and buttons show the new state.
     */
    @Override
    public void getDetailsInfoSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        presenter.getDetailsInfo(record_id);
    }

    /**
     * Restyles the status badge with a white fill, 5dp corners, and a 1dp border and text both in
     * the given colour; for example, "#6FC263" gives a green outline and green text. The cast
     * needs the TextView's background to be a GradientDrawable. Color.parseColor throws
     * IllegalArgumentException on a malformed colour string.
     */
    private void setStatusColor(String color, String msg) {
        GradientDrawable drawable = (GradientDrawable) apsmApplicationDetailsStatusTv.getBackground();
        drawable.setColor(Color.parseColor("#ffffff"));
        drawable.setCornerRadius(DensityUtil.dip2px(this, 5));
        drawable.setStroke(DensityUtil.dip2px(this, 1), Color.parseColor(color));
        apsmApplicationDetailsStatusTv.setTextColor(Color.parseColor(color));
        apsmApplicationDetailsStatusTv.setText(msg);
    }


    /**
     * Builds the share menu from show_share_popupwindow on each call, filling the screen. The
     * WeChat item sends a web-page card to a chat, the code item opens the QR code screen, and the
     * cancel view closes the menu.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.show_share_popupwindow, null);
        LinearLayout friendsLl = view.findViewById(R.id.apsmShareWeChatFriendsLl);
        LinearLayout shareCodeLl = view.findViewById(R.id.apsmShareCodeLl);
        View cancleTwoView = view.findViewById(R.id.cancle_two_view);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // A non-null background together with outside touch and focus lets a touch outside the
        // content, or the back key, dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setAnimationStyle(R.style.PopuAnimation);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Anchored with NO_GRAVITY at 0,0, the match-parent popup covers the window from its
        // top-left corner.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

        friendsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no WeChat client is installed, it shows a toast and returns, keeping the
                // menu open.
                if (!api.isWXAppInstalled()) {
                    Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }
                WXWebpageObject webpageObject = new WXWebpageObject();
                // webpageUrl is assigned only when the record supplied a buy link.
                if (shareurl != null) {
                    webpageObject.webpageUrl = shareurl;
                }
                WXMediaMessage message = new WXMediaMessage(webpageObject);
                message.title = sharetile;
                message.description = sharecontext;
                //图片
                message.setThumbImage(thumbIcon);
                SendMessageToWX.Req request = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the request's transaction identifier.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.message = message;
                // WXSceneSession sends the card to a chat conversation rather than to moments or
                // favourites.
                request.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(request);
                mPopupWindow.dismiss();
            }
        });

        shareCodeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                // Closes the menu first, then opens ShareQrCodeActivity with the record's QR code
                // URL.
                startActivity(new Intent(ApplicationDetailsActivity.this, ShareQrCodeActivity.class).putExtra("url", imageViewPath));
            }
        });
        cancleTwoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Loads the share thumbnail with the base class's imageLoader and options at a 100 by 100
     * target size, storing the result in thumbIcon rather than in a view.
     */
    private void initLoadingShareImage(String imageUrl) {
        imageLoader.loadImage(imageUrl, new ImageSize(100, 100), options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                // On failure it falls back to a bundled drawable, so a share still carries a
                // thumbnail.
                thumbIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.share_ic_water);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                thumbIcon = bitmap;
            }

            @Override
            public void onLoadingCancelled(String s, View view) {
                // A cancelled load restarts the same request by calling this method again with the
                // same URL.
                initLoadingShareImage(imageUrl);
            }
        });
    }

    /**
     * Builds the withdrawal confirmation from dialog_apsm_mycollect on each call and centers it in
     * the window with the dimming layer behind it. Dismissing it by any route hides that layer
     * again.
     */
    private void getPopupWindow() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.dialog_apsm_mycollect, null,
                false);
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(popupWindow_view);
        codePopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);

        // measure(0, 0) passes MeasureSpec.UNSPECIFIED for both axes, so the wrap-content view
        // gets its natural size before it is shown.
        codePopupWindow.getContentView().measure(0, 0);
        codePopupWindow.showAtLocation(popupWindow_view, Gravity.CENTER, 0, 0);
        // Reveals the dimming layer with its enter animation; the dismiss listener set below is
        // what hides it.
        showPopupWindAnimation();

        LinearLayout cancelLl = popupWindow_view.findViewById(R.id.apsmMyCollectCancelLl);
        LinearLayout affirmLl = popupWindow_view.findViewById(R.id.apsmMyCollectAffirmLl);
        TextView center_text = popupWindow_view.findViewById(R.id.dialog_apsm_mycollect_cnter_text);
        // The dialog layout is shared, so its prompt text is replaced with the withdrawal
        // question.
        center_text.setText("确定撤销该申请？");
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmApplicationDetailsPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        cancelLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopupWindow.dismiss();
            }
        });
        affirmLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the withdrawal request for this record, then closes the dialog; the cancel
                // button only closes it.
                presenter.repealDetailsInfo(record_id);
                codePopupWindow.dismiss();
            }
        });
    }

    /**
     * Attaches the enter animation loaded from popup_background_enter to the dimming layer and
     * makes that layer visible.
     */
    private void showPopupWindAnimation() {
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmApplicationDetailsPopupWindowRlBg.setAnimation(anim);
        apsmApplicationDetailsPopupWindowRlBg.setVisibility(View.VISIBLE);
    }
}
