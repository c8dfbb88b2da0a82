/*
 * Runs the phone top-up screen: a two-column grid of denominations sits between a header (banner,
 * target number, location hint, optional title) and a footer (reminders, customer-service line).
 * initData asks the presenter for page data, which GetPrepaiDrefillHomeDetails renders. A number
 * chosen from the selector or the contacts list comes back through onActivityResult and triggers a
 * location lookup that refreshes the grid. Tapping a denomination opens a payment popup;
 * confirming sends a request map to the presenter, whose reply starts either AlipayUtils or a
 * WeChat PayReq. The WeChat result is read in onResume when isPay is set, and success on either
 * path opens the success screen from the shared fields mobileNumber, recharge_denomination,
 * success_desc and kefuIphone.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.adapter.PrepaiDrefillHomeAdapter;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHomeBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobilePayBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.presenters.impl.PrepaiDrefillHomePresentersImpl;
import com.prirolix.sousoustore.fragment.prepaidrefill.views.PrepaiDrefillHomeView;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderTruePhoneList;
import com.prirolix.sousoustore.resources.Constant;
import com.norraren.allpeoplesavemoney.selected.presenter.GlideImageLoader;
import com.norraren.baseutils.banner.BaseBanner;
import com.norraren.baseutils.banner.listener.OnBannerListener;
import com.norraren.baseutils.utils.BaseAllUtils;
import com.norraren.baseutils.utils.GridSpacingItemDecorationBase;
import com.norraren.payandshareutils.AlipayUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 话费充值页面
 */
public class PrepaiDrefillHomeActivity extends BaseNewSuperActivity implements PrepaiDrefillHomeView, OnBannerListener {


    /**
     * Holds the denomination list items; the header and footer views are attached only after page
     * data arrives.
     */
    private PrepaiDrefillHomeAdapter mPrepaiDrefillHomeAdapter;

    /**
     * Both views are inflated with no parent and live outside the layout until
     * GetPrepaiDrefillHomeDetails hands them to the adapter.
     */
    private View mHeadView;
    private View mFootView;

    private BaseBanner activity_prepardrefill_head_banner;
    private TextView activity_prepardrefill_head_number;
    private TextView activity_prepardrefill_head_texthint;
    private TextView activity_prepardrefill_head_title;
    private ImageView activity_prepardrefill_head_contactsimage;
    private ConstraintLayout activity_prepardrefill_head_title_cl;

    private TextView activity_prepaidrefill_foot_hint;
    private TextView activity_prepaidrefill_foot_textone;

    /**
     * Rebuilt on every denomination tap; the backview click dismisses whichever popup was built
     * last, and it stays null until the first tap.
     */
    private PopupWindow payPopupWindow;

    /**
     * Sent as the pay_type request value: "1" after the wxclick button is tapped, "2" after the
     * aliclick button; reset to "1" whenever the popup opens.
     */
    private String pay_type = "1";

    /**
     * mobileName is set only from a picker result and prefixes the location hint; mobileNumber is
     * the target account, taken from page data first and then, with spaces stripped, from each
     * picker result.
     */
    private String mobileName;
    private String mobileNumber;
    /**
     * Set on each denomination tap; showPayPopupWindow shows nothing while it is empty.
     */
    private String pay_price;
    /**
     * Customer-service number from page data, used by the footer dial action and passed to the
     * success screen.
     */
    private String kefuIphone;
    private String recharge_denomination; //充值面额
    private String success_desc;  //充值成功描述

    /**
     * One request code shared by the number selector and the contacts list, so onActivityResult
     * handles both results the same way.
     */
    private int SELECYNUMBER = 101;

    /**
     * True only between sending a WeChat request and the next onResume, so the stored result code
     * is read once per attempt.
     */
    private boolean isPay = false;

    private IWXAPI api;

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.activity_prepardrefill_home_recycler)
    RecyclerView activityPrepardrefillHomeRecycler;
    @BindView(R.id.activity_prepardrefill_home_backview)
    View activity_prepardrefill_home_backview;

    private PrepaiDrefillHomePresentersImpl mPrepaiDrefillHomePresentersImpl;

    @Override
    protected void initView() {
        super.initView();

        // Registered here because GetPrepaiDrefillPhoneRechargePayData checks installation and
        // sends requests through this instance.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp(Constant.APP_ID);

        // Inflated now so their child views can be looked up and given listeners in initListener
        // before any data arrives.
        mHeadView = LayoutInflater.from(context).inflate(R.layout.activity_prepaidrefill_head_layout, null);
        activity_prepardrefill_head_banner = (BaseBanner) mHeadView.findViewById(R.id.activity_prepardrefill_head_banner);
        activity_prepardrefill_head_texthint = (TextView) mHeadView.findViewById(R.id.activity_prepardrefill_head_texthint);
        activity_prepardrefill_head_number = (TextView) mHeadView.findViewById(R.id.activity_prepardrefill_head_number);
        activity_prepardrefill_head_contactsimage = (ImageView) mHeadView.findViewById(R.id.activity_prepardrefill_head_contactsimage);
        activity_prepardrefill_head_title_cl = (ConstraintLayout) mHeadView.findViewById(R.id.activity_prepardrefill_head_title_cl);
        activity_prepardrefill_head_title = (TextView) mHeadView.findViewById(R.id.activity_prepardrefill_head_title);

        mFootView = LayoutInflater.from(context).inflate(R.layout.activity_prepaidrefill_foot_layout, null);
        activity_prepaidrefill_foot_hint = (TextView) mFootView.findViewById(R.id.activity_prepaidrefill_foot_hint);
        activity_prepaidrefill_foot_textone = (TextView) mFootView.findViewById(R.id.activity_prepaidrefill_foot_textone);

        mPrepaiDrefillHomeAdapter = new PrepaiDrefillHomeAdapter();
        // initData relies on this presenter, so initView must run before it.
        mPrepaiDrefillHomePresentersImpl = new PrepaiDrefillHomePresentersImpl(context, this);

        // The spacing decoration is given the same span count of 2 as the layout manager; change
        // both together.
        activityPrepardrefillHomeRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        GridSpacingItemDecorationBase itemDecoration = new GridSpacingItemDecorationBase(2, BaseAllUtils.dip2px(context, 16f), true);
        activityPrepardrefillHomeRecycler.addItemDecoration(itemDecoration);
        activityPrepardrefillHomeRecycler.setAdapter(mPrepaiDrefillHomeAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // These views call back into onClick below, while the ButterKnife-bound views go to
        // onViewClicked.
        activity_prepardrefill_head_number.setOnClickListener(this);
        activity_prepardrefill_head_contactsimage.setOnClickListener(this);
        activity_prepaidrefill_foot_textone.setOnClickListener(this);

        mPrepaiDrefillHomeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Price and denomination are kept in fields because the popup check and
                // IntentStartActivity read them later.
                pay_price = ((PrepaiDrefillHomeBean.DataBean.ListBean) adapter.getData().get(position)).getPrice();
                recharge_denomination = ((PrepaiDrefillHomeBean.DataBean.ListBean) adapter.getData().get(position)).getDenomination();
                showPayPopupWindow(pay_price, ((PrepaiDrefillHomeBean.DataBean.ListBean) adapter.getData().get(position)).getId(), recharge_denomination);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.activity_prepardrefill_head_number:
                // Result is expected to carry "name" and "phone" extras, which onActivityResult
                // reads.
                startActivityForResult(new Intent(context, PrepaiDrefillNumberSelectActivity.class), SELECYNUMBER);
                break;
            case R.id.activity_prepardrefill_head_contactsimage:
                // Opens the contacts list at once when READ_CONTACTS is held, otherwise only after
                // it is granted; a denial shows a toast and opens nothing.
                if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{android.Manifest.permission.READ_CONTACTS})) {
                    Intent intent = new Intent(context, OrderTruePhoneList.class);
                    startActivityForResult(intent, SELECYNUMBER);
                } else {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{android.Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            Intent intent = new Intent(context, OrderTruePhoneList.class);
                            startActivityForResult(intent, SELECYNUMBER);
                        }
                        @Override
                        public void onDenied(String permission) {
                            Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                break;
            case R.id.activity_prepaidrefill_foot_textone:
                // ACTION_DIAL only fills the dialer with the number and does not place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + kefuIphone)));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("话费充值");
        mPrepaiDrefillHomePresentersImpl.PrepaiDrefillHomeDetailsHttp();
    }

    @OnClick({R.id.apsTitleBackLl, R.id.activity_prepardrefill_home_backview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.activity_prepardrefill_home_backview:
                // Null until the first denomination tap has built a popup.
                if (payPopupWindow != null) {
                    payPopupWindow.dismiss();
                }
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_prepaidrefill_home_layout;
    }

    @Override
    public void OnBannerClick(int i) {

    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity; both methods do nothing while it is null.
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    /**
     * 初始化话费充值页面详情数据
     */
    @Override
    public void GetPrepaiDrefillHomeDetails(PrepaiDrefillHomeBean prepaiDrefillHomeBean) {

        //初始化banner
        activity_prepardrefill_head_banner.setImages(prepaiDrefillHomeBean.getData().getBanner()).setImageLoader(new GlideImageLoader()).setOnBannerListener(this).setDelayTime(3000).start();

        //默认显示手机账号信息
        mobileNumber = prepaiDrefillHomeBean.getData().getPhone();
        // Addblank formats the number as 3-4-4 and needs at least 11 digits after spaces are
        // removed.
        activity_prepardrefill_head_number.setText(Addblank(prepaiDrefillHomeBean.getData().getPhone()));
        activity_prepardrefill_head_texthint.setText("默认号码" + prepaiDrefillHomeBean.getData().getPhone_address());

        //设置广告标题
        if (!TextUtils.isEmpty(prepaiDrefillHomeBean.getData().getTitle())) {
            // The title row is shown only for a non-empty title, otherwise removed from layout
            // with GONE.
            activity_prepardrefill_head_title.setText(prepaiDrefillHomeBean.getData().getTitle());
            activity_prepardrefill_head_title_cl.setVisibility(View.VISIBLE);
        } else {
            activity_prepardrefill_head_title_cl.setVisibility(View.GONE);
        }

        //初始化面额
        mPrepaiDrefillHomeAdapter.setNewData(prepaiDrefillHomeBean.getData().getList());

        //设置温馨提示
        activity_prepaidrefill_foot_hint.setText(prepaiDrefillHomeBean.getData().getRemind().getTitle());

        //要用的一些重要数据
        kefuIphone = prepaiDrefillHomeBean.getData().getCustomer_mobile();
        // Kept only to pass on to the success screen.
        success_desc = prepaiDrefillHomeBean.getData().getRemind().getSuccess_desc();

        //设置尾部
        if (prepaiDrefillHomeBean.getData().getRemind().getList().size() > 2) {
            // The footer text is set only when there are at least three reminder lines and the
            // third splits on '*' into at least three parts; lines one and two are joined with
            // <br>, and the middle part is coloured. Example: "Call *400* today" gives "Call ",
            // "400", " today"; with "a*b*c*d" the trailing "d" is dropped because only split[0..2]
            // are used.
            String[] split = prepaiDrefillHomeBean.getData().getRemind().getList().get(2).split("\\*");
            if (split.length > 2) {
                activity_prepaidrefill_foot_textone.setText(Html.fromHtml((prepaiDrefillHomeBean.getData().getRemind().getList().get(0) + "<br>" + prepaiDrefillHomeBean.getData().getRemind().getList().get(1) + "<br>" + split[0] + "<font color='#F66C00'>" + split[1] + "</font>" + split[2])));
            }
        }

        //添加头部跟尾部
        mPrepaiDrefillHomeAdapter.setHeaderView(mHeadView);
        // Attached after setNewData so the header and footer wrap the freshly loaded list.
        mPrepaiDrefillHomeAdapter.setFooterView(mFootView);
    }

    /**
     * 获取联系人电话归属地相关信息
     */
    @Override
    public void GetPrepaiDrefillPhoneAddressData(PrepaiDrefillMobileAddressBean prepaiDrefillMobileAddressBean) {
        // mobileNumber here is the space-stripped number stored by onActivityResult.
        activity_prepardrefill_head_number.setText(Addblank(mobileNumber));
        mPrepaiDrefillHomeAdapter.setNewData(prepaiDrefillMobileAddressBean.getData().getList());
        // When the picked number equals the logged-in user's phone, the hint uses the
        // default-number label; otherwise it starts with the contact name.
        if (TextUtils.equals(mobileNumber, infoEntity.getUserPhone())) {  //判断是否为首次进来的默认手机号
            activity_prepardrefill_head_texthint.setText("默认号码 " + prepaiDrefillMobileAddressBean.getData().getPhone_address());
        } else {
            activity_prepardrefill_head_texthint.setText(mobileName + prepaiDrefillMobileAddressBean.getData().getPhone_address());
        }
    }

    /**
     * 获取联系人归属地错误信息
     */
    @Override
    public void GetPrepaiDrefillPhoneAddressData(String errorString) {
        // Numbers under 11 digits are shown unformatted because Addblank reads up to index 11; for
        // example "13800" is shown as is.
        activity_prepardrefill_head_number.setText(mobileNumber.replaceAll(" ", "").length() < 11 ? mobileNumber : Addblank(mobileNumber));
        activity_prepardrefill_head_texthint.setText(Html.fromHtml("<font color='#FD453F'>" + errorString + "</font>"));
    }

    /**
     * 获取支付参数成功获取支付方式
     */
    @Override
    public void GetPrepaiDrefillPhoneRechargePayData(PrepaiDrefillMobilePayBean prepaiDrefillMobilePayBean) {
        // Alipay data takes precedence: when it is non-empty, any WeChat data in the same reply is
        // ignored.
        if (!TextUtils.isEmpty(prepaiDrefillMobilePayBean.getData().getAli_pay_data())) {
            AlipayUtils mAlipayUtils = new AlipayUtils(this, this);
            mAlipayUtils.setOnAliPayStatusListener(new AlipayUtils.OnAliPayStatusListener() {
                @Override
                public void paySuccess() {
                    IntentStartActivity();
                    Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void payFailed() {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void payCancel() {
                    Toast.makeText(context, "用户取消", Toast.LENGTH_SHORT).show();
                }
            });
            mAlipayUtils.getAliPayData(prepaiDrefillMobilePayBean.getData().getAli_pay_data());
        } else if (prepaiDrefillMobilePayBean.getData().getWx_pay_data() != null) {
            // Returns before isPay is set, so onResume will not look for a result.
            if (api != null && !api.isWXAppInstalled()) {
                Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                return;
            }
            PrepaiDrefillMobilePayBean.DataBean.WxPayDataBean wxPayData = prepaiDrefillMobilePayBean.getData().getWx_pay_data();

            // Each field is copied as-is from the server reply into the request.
            PayReq request = new PayReq();
            request.appId = wxPayData.getAppid();
            request.partnerId = wxPayData.getPartnerid();
            request.prepayId = wxPayData.getPrepayid();
            request.nonceStr = wxPayData.getNoncestr();
            request.timeStamp = wxPayData.getTimestamp();
            request.packageValue = wxPayData.getPackageX();
            request.sign = wxPayData.getSign();
            api.sendReq(request);

            // The WeChat result is not delivered here; this flag makes onResume read the stored
            // error code when the user returns.
            isPay = true;
        }
    }

    /**
     * 跳转到充值成功页面
     */
    private void IntentStartActivity() {
        // "price" carries the denomination, not the amount paid; the two optional extras are added
        // only when non-empty.
        Intent intent = new Intent(context, PrepaiDrefillPaySuccessActivity.class);
        intent.putExtra("mobile", mobileNumber);
        intent.putExtra("price", recharge_denomination); //充值面额
        if (!TextUtils.isEmpty(success_desc)) {
            intent.putExtra("success_desc", success_desc);
        }
        if (!TextUtils.isEmpty(kefuIphone)) {
            intent.putExtra("kefuIphone", kefuIphone);
        }
        startActivity(intent);
    }


    /**
     * 手机号码按3-4-4格式用空格分隔
     */
    private String Addblank(String number) {
        // Strips spaces, then takes characters 0-3, 3-7 and 7-11; "138 0013 8000" becomes
        // "13800138000" and then "138 0013 8000" again. Fewer than 11 digits makes substring
        // throw, and digits past the eleventh are dropped.
        return number.replaceAll(" ", "").substring(0, 3) + " " + number.replaceAll(" ", "").substring(3, 7) + " " + number.replaceAll(" ", "").substring(7, 11);
    }

    /**
     * 选择支付方式
     */
    public void showPayPopupWindow(String total_fee, final String recharge_id, final String recharge_denomination) {
        // Reset so a choice made in an earlier popup does not carry over.
        pay_type = "1";
        // Checks the pay_price field rather than the total_fee parameter; the adapter click passes
        // the same value for both.
        if (!TextUtils.isEmpty(pay_price)) {
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            final View view = layoutInflater.inflate(R.layout.popupwindow_mobilerecharge_pay, null);
            payPopupWindow = new PopupWindow(context);
            payPopupWindow.setContentView(view);
            payPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            payPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A background drawable together with outside-touchable and focusable lets outside
            // taps and the back key dismiss the popup.
            payPopupWindow.setOutsideTouchable(true);
            payPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            payPopupWindow.setFocusable(true);
            payPopupWindow.showAtLocation(activityPrepardrefillHomeRecycler, Gravity.CENTER, 0, 0);

            // popupwindow打开时的背景动画效果
            showPopupWindAnimation();

            TextView popupwindow_mobilerecharge_pay_price = (TextView) view.findViewById(R.id.popupwindow_mobilerecharge_pay_price);
            ImageView popupwindow_mobilerecharge_pay_close = (ImageView) view.findViewById(R.id.popupwindow_mobilerecharge_pay_close);
            final ImageView popupwindow_mobilerecharge_pay_wxclick = (ImageView) view.findViewById(R.id.popupwindow_mobilerecharge_pay_wxclick);
            final ImageView popupwindow_mobilerecharge_pay_aliclick = (ImageView) view.findViewById(R.id.popupwindow_mobilerecharge_pay_aliclick);
            TextView popupwindow_mobilerecharge_pay_goclick = (TextView) view.findViewById(R.id.popupwindow_mobilerecharge_pay_goclick);

            // Shows the price handed in by the caller; the request map sends this same value.
            popupwindow_mobilerecharge_pay_price.setText(total_fee);

            payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal, whether by the close button, confirm, an outside tap or the
                    // backview, hides the dim layer here.
                    activity_prepardrefill_home_backview.setVisibility(View.GONE);
                }
            });

            popupwindow_mobilerecharge_pay_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payPopupWindow.dismiss();
                }
            });

            popupwindow_mobilerecharge_pay_wxclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only pay_type affects the request; the image swaps just mark the current
                    // choice.
                    pay_type = "1";
                    popupwindow_mobilerecharge_pay_wxclick.setImageResource(R.mipmap.popupwindow_mobilerecharge_pay_wxclick_yes);
                    popupwindow_mobilerecharge_pay_aliclick.setImageResource(R.mipmap.popupwindow_mobilerecharge_pay_wxclick_no);
                }
            });

            popupwindow_mobilerecharge_pay_aliclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pay_type = "2";
                    popupwindow_mobilerecharge_pay_wxclick.setImageResource(R.mipmap.popupwindow_mobilerecharge_pay_wxclick_no);
                    popupwindow_mobilerecharge_pay_aliclick.setImageResource(R.mipmap.popupwindow_mobilerecharge_pay_wxclick_yes);
                }
            });

            popupwindow_mobilerecharge_pay_goclick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes before the request is sent; recharge_account takes
                    // mobileNumber as it is at click time, not as it was when the popup opened.
                    payPopupWindow.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("recharge_id", recharge_id);
                    map.put("total_fee", total_fee);
                    map.put("recharge_denomination", recharge_denomination);
                    map.put("pay_type", pay_type);
                    map.put("recharge_account", mobileNumber);
                    mPrepaiDrefillHomePresentersImpl.PrepaiDrefillPhoneRechargePayHttp(map);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a return after a WeChat request reads the stored code.
        if (isPay) {
            getWXErrorCode();
        }
    }

    private void getWXErrorCode() {
        // isPay is cleared and the stored code overwritten with "1" before branching, so a result
        // is handled once; "1" matches no branch and shows nothing. "0" opens the success screen,
        // "-1" reports failure, "-2" reports cancellation, and any other value is silently
        // ignored.
        String wxErrCode = infoEntity.getWXErrCode();
        isPay = false;
        infoEntity.setWXErrCode("1");
        if (wxErrCode.equals("0")) {
            IntentStartActivity();
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (wxErrCode.equals("-1")) {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        } else if (wxErrCode.equals("-2")) {
            Toast.makeText(context, "用户取消", Toast.LENGTH_SHORT).show();
        }
    }

    private void showPopupWindAnimation() {
        Animation rightInAnimation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        // Setting the animation before making the view visible plays the enter animation when it
        // is next drawn.
        activity_prepardrefill_home_backview.setAnimation(rightInAnimation);
        activity_prepardrefill_home_backview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any result with data under this request code is handled.
        if (requestCode == SELECYNUMBER && data != null) {
            // Spaces are removed from both name and phone before the location lookup; the
            // GetPrepaiDrefillPhoneAddressData overloads then display the outcome.
            mobileName = data.getStringExtra("name").replaceAll(" ", "");
            mobileNumber = data.getStringExtra("phone").replaceAll(" ", "");
            mPrepaiDrefillHomePresentersImpl.PrepaiDrefillPhoneAddressHttp(mobileNumber);
        }
    }
}
