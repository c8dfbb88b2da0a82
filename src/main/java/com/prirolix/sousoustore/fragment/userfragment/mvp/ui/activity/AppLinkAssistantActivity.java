/*
 * Screen that sends pasted text to a presenter for link conversion, shows the converted text, and
 * lists the goods that came back. The single action button has two modes that the is_ok flag
 * switches between. It sends the text for conversion, then after a success it copies the result,
 * and any edit puts it back into conversion mode. Each goods row has a buy child and a share child
 * that start chained HTTP requests. All responses return through handleResult, which picks the
 * next step by RequestCode. The buy chain reads the row index stored in the position field, and
 * the share chain passes the detail data to the share popup through mApsmGoodsDetailsMobelData.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppLinkAssistantModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.AppLinkAssistantPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.ApsmResumeLinkGoodsAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppLinkAssistantView;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.QuavaNorChoicenessBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.ApsmBuyShopDialogActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.view.EditTextWithScrollView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//转链助手
public class AppLinkAssistantActivity extends BaseSaveMoneyActivity implements AppLinkAssistantView, IResult {


    /**
     * Inflated in initView and placed as the adapter header in initData, so it must exist before
     * initData runs. The four views below are looked up inside it, not bound by ButterKnife.
     */
    private View header;
    private ImageView AppLinkAssistantTopRightDeleteImageView;
    private TextView AppLinkAssistantTopRightTv;
    /**
     * Input box. Its trimmed text is sent for conversion, a success replaces it with the converted
     * content, and that content is what gets copied.
     */
    private EditTextWithScrollView AppLinkAssistantContentTv;
    /**
     * Action button. It gets a click listener only while the trimmed input is non-empty, so it
     * does nothing until the user types.
     */
    private TextView AppLinkAssistantBtnTv;
    @BindView(R.id.AppLinkAssistantRecyclerView)
    RecyclerView AppLinkAssistantRecyclerView;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.save_money_title_view)
    View save_money_title_view;
    @BindView(R.id.app_link_assistant_title)
    RelativeLayout app_link_assistant_title;
    @BindView(R.id.app_link_assistant_center)
    RelativeLayout appLinkAssistantCenter;
    /**
     * True from a successful conversion until the next text edit. While true, onClick copies
     * instead of converting.
     */
    private boolean is_ok = false;//是否成功转链
    AppLinkAssistantPresenterImpl presenter;
    ApsmResumeLinkGoodsAdapter mAdapter;
    /**
     * Row index saved when a buy child is tapped. handleResult reads it back when the jump-detail
     * response arrives, because that response carries no index.
     */
    private int position = 0;//记录位置
    /**
     * Cleared on every conversion response and given to the adapter. It is filled only when the
     * transform status is "1".
     */
    private List<AppLinkAssistantModel.DataBean.GoodsListBean> goodsList = new ArrayList<>();//转链返回的商品列表
    private PopupWindow mCopyTextPopupWindow;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    /**
     * Created once in initView and reused for every share. handleResult gives it fresh data before
     * each initPopupWindow call.
     */
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    /**
     * Holds the first detail entry between the details response and the share-info response, where
     * both are handed to the share popup.
     */
    private ApsmGoodsDetailsMobel.DataBean mApsmGoodsDetailsMobelData;


    @Override
    protected int setLayoutResouceId() {
        // From API 23 up, the layout draws under a transparent status bar, and setBarPadding in
        // initView pushes the title bar down to compensate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);// 透明状态栏
            CommonUtil.setStatusBarMode(this, true);
        }

        return R.layout.activity_app_link_assistant;
    }

    @Override
    protected void initView() {
        // Built before any click, because getQuanBuy calls it when a jump response asks for the
        // SDK login.
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
        setBarPadding(app_link_assistant_title, this);

        // Inflated without a parent. The adapter owns it once addHeaderView attaches it.
        header = LayoutInflater.from(this).inflate(R.layout.activity_app_link_assistant_header_view, null);
        AppLinkAssistantTopRightDeleteImageView = (ImageView) header.findViewById(R.id.AppLinkAssistantTopRightDeleteImageView);
        AppLinkAssistantTopRightTv = (TextView) header.findViewById(R.id.AppLinkAssistantTopRightTv);
        AppLinkAssistantContentTv = (EditTextWithScrollView) header.findViewById(R.id.AppLinkAssistantContentTv);
        AppLinkAssistantBtnTv = (TextView) header.findViewById(R.id.AppLinkAssistantBtnTv);
        // Gives every child a 20 px top gap, and that includes the header view because the
        // decoration applies to all children.
        AppLinkAssistantRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 20, 0, 0);
            }
        });
        save_money_title_view.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        saveMoneyTitleTxt.setText("转链助手");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        AppLinkAssistantRecyclerView.setLayoutManager(manager);
        mAdapter = new ApsmResumeLinkGoodsAdapter(this);
        AppLinkAssistantRecyclerView.setAdapter(mAdapter);
        // The header scrolls with the results, so the input and the goods list share one
        // RecyclerView.
        mAdapter.addHeaderView(header);
        presenter = new AppLinkAssistantPresenterImpl(this, this);
    }


    /**
     * 购买获取跳转商品详情
     */
    public void GetListGoodsJumpHttp(String goodsId, String goodsType) {
        // mDialog is shown here and dismissed in handleResult or handleFailure. The response
        // arrives with code GET_GOODSJUMPDETAIL.
        mDialog.show();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, this);
        publicFastStoreSuperParams.setOneParams("goods_id", goodsId);
        publicFastStoreSuperParams.setTwoParams("goods_type", goodsType);
        publicFastStoreSuperParams.post();
    }

    /**
     * 获取商品详情接口
     */
    public void getGoodsDetailsHttp(String goodsType, String goodsId) {
        mDialog.show();

        // The response arrives as APSM_GOODS_DETAILS, and handleResult chains from it to
        // GetListShareHttp.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, this);
        publicFastStoreSuperParams.setOneParams("goods_type", goodsType);
        publicFastStoreSuperParams.setTwoParams("goods_id", goodsId);
        // The inviting user id is always sent as "0" here.
        publicFastStoreSuperParams.setThreeParams("inv_user_id", "0");
        publicFastStoreSuperParams.post();
    }

    /**
     * 获取分享信息列表接口
     */
    public void GetListShareHttp(String goodsId) {
        // Shows no dialog of its own, because it is called from handleResult straight after the
        // details response. The id passed is the composite "type:id" string built there.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, this);
        publicFastStoreSuperParams.setOneParams("goods_id", goodsId);
        publicFastStoreSuperParams.post();
    }

    @Override
    protected void initListener() {

        // Both clear controls route to onClick. Emptying the text triggers afterTextChanged, which
        // greys out the button and resets is_ok.
        AppLinkAssistantTopRightDeleteImageView.setOnClickListener(this);//清空
        AppLinkAssistantTopRightTv.setOnClickListener(this);//清空
        AppLinkAssistantContentTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable text) {
                // The check uses trimmed text, so input of only spaces leaves the button grey and
                // without a listener.
                if (!TextUtils.isEmpty(AppLinkAssistantContentTv.getText().toString().trim())) {
                    AppLinkAssistantBtnTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_orange_shape);
                    AppLinkAssistantBtnTv.setOnClickListener(AppLinkAssistantActivity.this);
                } else {
                    AppLinkAssistantBtnTv.setBackgroundResource(R.drawable.new_apsm_apply_btn_gray_shape);
                    AppLinkAssistantBtnTv.setOnClickListener(null);
                }
                // Any edit after a success puts the label back and drops copy mode, so a copy
                // never sends stale text.
                if (is_ok) {//如果已转链成功，则按钮文字恢复为转链
                    is_ok = false;
                    AppLinkAssistantBtnTv.setText("转换成我的链接");
                }
            }
        });


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View itemChild, int position) {

                // Buy child. Goods type "12" posts an EventBus event of type 16 carrying id, type
                // and video URL. All other types go through the quota check and the jump-detail
                // request.
                if (itemChild.getId() == R.id.apsm_home_goods_list_select_main_click) {//购买或者下单按钮
                    if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "12")) {
                        // An empty user token counts as logged out. Instead of acting, it
                        // broadcasts BaseChangeCode.SEVEN, which the same branch does for the
                        // other children.
                        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {//判断是否登录
                            EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
                            mEventBusPayAndShareBean.setType(16);
                            QuavaNorChoicenessBean mQuavaNorChoicenessBean = new QuavaNorChoicenessBean();
                            mQuavaNorChoicenessBean.setGoods_id(mAdapter.getData().get(position).getGoods_id());
                            mQuavaNorChoicenessBean.setGoods_type(mAdapter.getData().get(position).getGoods_type());
                            mQuavaNorChoicenessBean.setVideo_url(mAdapter.getData().get(position).getVideo_url());
                            mQuavaNorChoicenessBean.setmContext(BaseParentNewSuperActivity.context);
                            mEventBusPayAndShareBean.setmQuavaNorChoicenessBean(mQuavaNorChoicenessBean);
                            EventBus.getDefault().post(mEventBusPayAndShareBean);
                        } else {
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                        }
                    } else {
                        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {//判断是否登录
                            // Stored in the field because handleResult and getQuanBuy read the row
                            // later, once the asynchronous response returns.
                            AppLinkAssistantActivity.this.position = position;
                            // A quota_status of "1" requests the jump details. Any other value
                            // opens SmNotSufficientFundsActivity with the row's coupon discount
                            // under "smLimit".
                            if (TextUtils.equals(goodsList.get(position).getQuota_status(), "1")) {
                                GetListGoodsJumpHttp(goodsList.get(position).getGoods_id(), goodsList.get(position).getGoods_type());
                            } else {
                                Intent intent = new Intent(AppLinkAssistantActivity.this, SmNotSufficientFundsActivity.class);
                                intent.putExtra("smLimit", goodsList.get(position).getCoupon_discount());
                                startActivity(intent);
                            }
                        } else {
                            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                        }
                    }
                } else if (itemChild.getId() == R.id.apsm_home_goods_tobuy_btn) {//分享赚按钮
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {//判断是否登录
                        // Share child. It starts the chain details request, then share-info
                        // request, then popup, keyed by the row's work type and goods id.
                        getGoodsDetailsHttp(goodsList.get(position).getWork_detail().getWork_type(), goodsList.get(position).getGoods_id());
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.AppLinkAssistantTopRightDeleteImageView://清空
            case R.id.AppLinkAssistantTopRightTv:
                // Setting the text fires the watcher, which updates the button state and is_ok as
                // well.
                AppLinkAssistantContentTv.setText("");
                break;
            case R.id.AppLinkAssistantBtnTv://按钮
                // In copy mode it puts the trimmed box text (the converted content) on the
                // clipboard under the label "Label". Otherwise it sends the trimmed input to the
                // presenter.
                if (is_ok) {
                    ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", AppLinkAssistantContentTv.getText().toString().trim());
                    mClipboardManager.setPrimaryClip(mClipData);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
                } else {
                    presenter.getLinkAssistantInfo(AppLinkAssistantContentTv.getText().toString().trim());
                }
                break;

        }
    }

    @Override
    public void getLinkAssistantInfoSuccess(AppLinkAssistantModel model) {//转链成功返回结果
        // Clearing first means statuses "2", "3" or any other value end with an empty list, since
        // setNewData always runs at the end.
        goodsList.clear();
        // Status "1" is a success, "2" shows the highlighted message popup and "3" shows a failure
        // toast. Any other status only empties the list.
        if (model.getData().getTransform_status().equals("1")) {
            Toast.makeText(this, "转链成功", Toast.LENGTH_SHORT).show();
            AppLinkAssistantBtnTv.setText("转换完成，点击复制");
            // The text is set before is_ok becomes true, so the watcher this triggers sees false
            // and keeps the success label and copy mode.
            AppLinkAssistantContentTv.setText(model.getData().getTransform_content());
            is_ok = true;
            goodsList.addAll(model.getData().getGoods_list());
        } else if (model.getData().getTransform_status().equals("2")) {
            showCopyPopup(returnRedTv(model.getData().getTransform_content()));
        } else if (model.getData().getTransform_status().equals("3")) {
            Toast.makeText(this, "转链失败", Toast.LENGTH_SHORT).show();
        }
        mAdapter.setNewData(goodsList);
    }

    @Override
    public void showDialog() {
        // The presenter calls this and cancleDialog around the conversion request. The HTTP
        // methods in this class show the same dialog directly.
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }


    /**
     * 弹出转链失败的提示文案
     */
    private void showCopyPopup(String share_content) {
        // Each call builds a new PopupWindow and replaces the field, so the sure button dismisses
        // only the latest one.
        View shareView = this.getLayoutInflater().inflate(R.layout.dialog_apsm_resume_link_fail, null);
        mCopyTextPopupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup gets a background drawable so that, with outside touch enabled, a tap outside
        // can dismiss it.
        mCopyTextPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        final TextView btn_sure = (TextView) shareView.findViewById(R.id.apsm_resume_link_sure);
        TextView apsm_resume_link_tv = (TextView) shareView.findViewById(R.id.apsm_resume_link_tv);
        apsm_resume_link_tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Raw newlines become <br/> because Html.fromHtml treats them as whitespace, and that
        // would join the lines.
        String share_content_s = share_content.replaceAll("\n", "<br/>");
        apsm_resume_link_tv.setText(Html.fromHtml(share_content_s));


        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCopyTextPopupWindow != null && mCopyTextPopupWindow.isShowing()) {
                    mCopyTextPopupWindow.dismiss();
                }
            }
        });
        mCopyTextPopupWindow.setOutsideTouchable(true);//允许点击popupwindow外部
        // Sizing to MATCH_PARENT overrides the WRAP_CONTENT given to the constructor, so the popup
        // covers the whole window from 0,0.
        mCopyTextPopupWindow.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        mCopyTextPopupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        mCopyTextPopupWindow.showAtLocation(shareView, Gravity.NO_GRAVITY, 0, 0);
    }


    /**
     * 返回红字字符串：按"¥&¥"拆分，奇数段为红字，其余为黑字
     */
    private String returnRedTv(String content) {
        // The text is split on the literal separator ¥&¥. For "a¥&¥b¥&¥c" the pieces are a, b and
        // c, and a and c are grey while b is red. String.split drops trailing empty pieces, and
        // text with no separator comes back as one grey segment.
        String[] originStr = content.split("¥&¥");
        String returnStr = "<font color= '#333333'>" + originStr[0] + "</font>";
        int i;
        for (i = 1; i < originStr.length; i++) {
            // Pieces at even index keep the grey colour of piece 0, and pieces at odd index are
            // red. The colours therefore alternate starting with grey.
            if (i % 2 == 0) {//如果余数为0，则为黑字
                returnStr = returnStr + "<font color= '#333333'>" + originStr[i] + "</font>";

            } else if (i % 2 != 0) {//如果余数不为0，则为红字
                returnStr = returnStr + "<font color= '#ff333a'>" + originStr[i] + "</font>";

            }
        }

        return returnStr;

    }


    @Override
    public void handleFailure(String jsonData, RequestCode code) {
        // Failures only close the dialog and show no message, so the user can tap again.
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void handleResult(String jsonData, RequestCode code) {

        // The dialog is dismissed for every code, including share info, which showed none of its
        // own.
        if (mDialog.isShowing()) mDialog.dismiss();

        if (RequestCode.GET_GOODSJUMPDETAIL.equals(code)) {// 购买链接
            ApsmGoodsListJumpMoble mMoble = new Gson().fromJson(jsonData, ApsmGoodsListJumpMoble.class);
            // Uses the saved position field, not anything in the response, to find the tapped row.
            getQuanBuy(mMoble, position);
        } else if (RequestCode.APSM_GOODS_DETAILS.equals(code)) {//获取商品详情
            ApsmGoodsDetailsMobel mGoodsDetailsMobel = new Gson().fromJson(jsonData, ApsmGoodsDetailsMobel.class);
            // Only the first detail entry is used, and it is kept for the share-info step that
            // follows.
            mApsmGoodsDetailsMobelData = mGoodsDetailsMobel.getData().get(0);
            Spanned mSpanned;
            // has_coupon "1" adds the discounted price and a coloured discount line. Both versions
            // end with the share H5 order link.
            if (TextUtils.equals(mApsmGoodsDetailsMobelData.getHas_coupon(), "1")) {//是否拥有优惠券
                mSpanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() +
                        "<br> </strong>示例商店抵现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() +
                        "<br> </strong>" + Html.fromHtml("<font color= '#ffffff'>购物卡抵现：￥</font><font color= '#FFB809'>" + mApsmGoodsDetailsMobelData.getCoupon_discount() + "</font>") +
                        "<br>下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            } else {
                mSpanned = Html.fromHtml(mApsmGoodsDetailsMobelData.getGoods_name() + "<br>" + mApsmGoodsDetailsMobelData.getGoods_type_name() + "：<strong>¥" + mApsmGoodsDetailsMobelData.getGoods_price() +
                        "<br> </strong>现价：<strong>¥" + mApsmGoodsDetailsMobelData.getCoupon_after_price() +
                        "<br> </strong>" + "下单链接：" + mApsmGoodsDetailsMobelData.getShare_detail().getShare_h5_url() + "<br>");
            }
            // Spanned.toString strips the markup, so the stored copy text is plain lines without
            // tags or colours.
            mApsmGoodsDetailsMobelData.setCopytext(mSpanned.toString());//设置推广商品复制内容
            // The share request key is the goods type and id joined by a colon, for example
            // "3:123".
            GetListShareHttp(mApsmGoodsDetailsMobelData.getGoods_type() + ":" + mApsmGoodsDetailsMobelData.getGoods_id());
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(code)) {//获取分享信息
            ApsmShareInfoMobel mApsmShareInfoMobel = new Gson().fromJson(jsonData, ApsmShareInfoMobel.class);
            // Mode "2" and both data objects are set before initPopupWindow, because the popup
            // builds from them at that call.
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobelData);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }

    }

    /**
     * Routes by the row's goods type. Types "1", "2", "7" and any unlisted type go straight to the
     * loading activity. Types "3" and "4" first check tb_login_status: "1" hands the login URL, a
     * platform string, the id and the type to the SDK, and any other value opens the loading
     * activity with that platform string.
     */
    private void getQuanBuy(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, int position) {
        if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "1") ||
                TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "2") ||
                TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "7")) {
            jumpLodingActivity(mApsmGoodsListJumpMoble, "", position);
        } else if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "3")) {
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(),
                        "taobao", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "taobao", position);
            }
        } else if (TextUtils.equals(mAdapter.getData().get(position).getGoods_type(), "4")) {
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(),
                        "tmall", mAdapter.getData().get(position).getGoods_id(), mAdapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "tmall", position);
            }
        } else {
            jumpLodingActivity(mApsmGoodsListJumpMoble, "", position);
        }

    }

    /**
     * Passes the short URL from the response plus the row's type, work name, work image and coupon
     * discount. isTypeTmallTaobao is empty for types that need no platform.
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, String isTypeTmallTaobao, int position) {
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mApsmGoodsListJumpMoble.getData().getMobile_short_url());
        intent.putExtra("goods_type", mAdapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", mAdapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", mAdapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", mAdapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", isTypeTmallTaobao);
        startActivity(intent);
    }

    /**
     * Back button in the title bar, which closes this screen.
     */
    @OnClick({R.id.save_money_back_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                this.finish();
                break;
        }
    }
}
