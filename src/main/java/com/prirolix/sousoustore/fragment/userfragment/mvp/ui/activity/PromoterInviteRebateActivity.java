/*
 * Shows a promoter's invite-rebate screen: initData sets up the title bar and sends two POST
 * requests, and both responses come back through handleResult, told apart by RequestCode. The
 * invite-statistics response fills the two counter TextViews at once. The share-info response only
 * stores the link, share texts, image and QR code in fields. The click handler reads those fields
 * later when the user shares or opens the face-to-face QR page, so those two buttons rely on the
 * share-info response having arrived first.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.NewTwoCodeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InviteRebateModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.PromoterInviteRebateModel;
import com.prirolix.sousoustore.http.params.NoParamsPublicHttp;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;

public class PromoterInviteRebateActivity extends BaseNewSuperActivity {


    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.promoterInviteToPersonNumTv)
    TextView promoterInviteToPersonNumTv;
    @BindView(R.id.promoterInviteToPersonLlBtn)
    LinearLayout promoterInviteToPersonLlBtn;
    @BindView(R.id.promoterInviteToSouDrillNumTv)
    TextView promoterInviteToSouDrillNumTv;
    @BindView(R.id.promoterInviteToSouDrillLlBtn)
    LinearLayout promoterInviteToSouDrillLlBtn;
    @BindView(R.id.promoterSendInviteImageBtn)
    ImageView promoterSendInviteImageBtn;
    @BindView(R.id.promoterToFaceToFaceInviteImageBtn)
    ImageView promoterToFaceToFaceInviteImageBtn;

    /**
     * Starts as an empty string while the other share fields start as null; the INVITE_INFO branch
     * of handleResult is the only place that fills them.
     */
    private String invite_url = "";
    private String share_title;
    private String share_content;
    private String share_desc;
    private String share_img;
    private String img_qrcode;
    private WxshareUtils mWxshareUtils;

    /**
     * Filled from the statistics response; people_num and account_price are shown unchanged in the
     * two counter TextViews.
     */
    private String people_num;
    private String account_price;
    private String amount;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.promoter_inviterebate_activity;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {
        titleTv.setText("邀请返利");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.parseColor("#666666"));
        tvRight.setText("奖励规则");
        // Both requests are sent back to back without waiting, so their responses may arrive in
        // either order; nothing here depends on that order.
        getInviteInfo();
        getInviteshareInfo();

    }

    private void getInviteshareInfo() {
        new NoParamsPublicHttp("https://www.shop.example/Frontserver/User/invite_info", this, RequestCode.INVITE_INFO, this).post();

    }

    private void getInviteInfo() {
        new NoParamsPublicHttp("https://www.shop.example/Soustore/Invite/get_invite_info", this, RequestCode.INVITE_GET_INVITE_INFO, this).post();
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Dispatches on the request code; a code that matches neither branch is ignored.
        if (RequestCode.INVITE_INFO.equals(code)) {
            InviteRebateModel inviteRebateModel = new Gson().fromJson(result, InviteRebateModel.class);
            invite_url = inviteRebateModel.getData().getInvite_url();
            share_title = inviteRebateModel.getData().getShare_title();
            share_img = inviteRebateModel.getData().getShare_img();
            share_content = inviteRebateModel.getData().getShare_content();
            share_desc = inviteRebateModel.getData().getShare_desc();
            img_qrcode = inviteRebateModel.getData().getImg_qrcode();
            // Concatenating with an empty string turns whatever getAmount returns into its text
            // form, for example a number 12.5 becomes "12.5", and a null reference would become
            // the text "null".
            amount = "" + inviteRebateModel.getData().getAmount();

        } else if (RequestCode.INVITE_GET_INVITE_INFO.equals(code)) {
            // Unlike the share-info branch, this one updates the UI right away instead of only
            // keeping values for later clicks.
            PromoterInviteRebateModel promoterInviteRebateModel = new Gson().fromJson(result, PromoterInviteRebateModel.class);
            people_num = promoterInviteRebateModel.getData().getTotal_num();
            account_price = promoterInviteRebateModel.getData().getTotal_amount();
            promoterInviteToPersonNumTv.setText(people_num);
            promoterInviteToSouDrillNumTv.setText(account_price);

        }
    }

    /**
     * Failures are ignored, so the counters keep their layout text and the share fields keep their
     * initial values.
     */
    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * One handler covers all six clickable views and branches on the view id.
     */
    @OnClick({R.id.promoterSendInviteImageBtn, R.id.promoterInviteToPersonLlBtn, R.id.promoterInviteToSouDrillLlBtn, R.id.tv_right, R.id.promoterToFaceToFaceInviteImageBtn, R.id.back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.promoterSendInviteImageBtn:
                // A new share helper is built on every tap from the current field values, so a tap
                // before the share-info response passes an empty link and null title, image and
                // description.
                mWxshareUtils = new WxshareUtils(PromoterInviteRebateActivity.this, invite_url, share_img, share_title, share_desc);
                mWxshareUtils.setState(0);
                mWxshareUtils.setInv_fans_content(share_content);
                mWxshareUtils.show(guideEntity.getshare_type(), true);
                break;
            case R.id.promoterInviteToPersonLlBtn:
                // Both counter rows open the same detail screen; the "type" extra tells them
                // apart, "1" for the people row here and "0" for the amount row below.
                Intent intent = new Intent(PromoterInviteRebateActivity.this, PromoterTheRewardSubsidiaryActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.promoterInviteToSouDrillLlBtn:
                Intent intent2 = new Intent(PromoterInviteRebateActivity.this, PromoterTheRewardSubsidiaryActivity.class);
                intent2.putExtra("type", "0");
                startActivity(intent2);
                break;
            case R.id.tv_right:
                Intent intent1 = new Intent(PromoterInviteRebateActivity.this, HandBookWebview.class);
                // The rules page is a fixed web address opened in HandBookWebview, with a title
                // that matches the button text.
                intent1.putExtra("url", "https://www.shop.example/Frontserver/Webapp/reward_rules");
                intent1.putExtra("title", "奖励规则");
                startActivity(intent1);
                break;
            case R.id.promoterToFaceToFaceInviteImageBtn:
                Intent intent3 = new Intent(PromoterInviteRebateActivity.this, NewTwoCodeActivity.class);
                // Passes the invite link and QR image from the share-info response, so the same
                // timing applies as for sharing.
                intent3.putExtra("url", invite_url);
                intent3.putExtra("img_qrcode", img_qrcode);
                startActivity(intent3);
                break;
        }
    }
}
