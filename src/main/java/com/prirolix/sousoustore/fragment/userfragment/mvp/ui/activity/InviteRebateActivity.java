/*
 * Shows the invite-rebate screen: initData creates the presenter and asks for the info once, and
 * the result comes back through showInfoSuccess. That callback caches the share fields and the
 * counts, and fills the two counters. Later clicks read those cached fields. The WeChat share
 * button builds a share helper, the face-to-face button opens NewTwoCodeActivity with the URL and
 * QR image, and the record entries open InvitedToRecordActivity with type "1" or "0". initListener
 * uses the views found in initView, so it relies on initView having run first.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.NewTwoCodeActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InviteRebateModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.InviteRebatePresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.InviteRebateView;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;

public class InviteRebateActivity extends BaseNewSuperActivity implements InviteRebateView{

    private WxshareUtils mWxshareUtils;
    private LinearLayout backLl;
    private InviteRebatePresenterImpl mInviteRebatePresenterImpl;
    private TextView title_tv,tvRight,inviteToPersonNumTv,inviteToSouDrillNumTv;
    private ImageView sendInviteImageBtn,faceToFaceInviteImageBtn;//微信 二维码
    private LinearLayout inviteToPersonLlBtn,inviteToSouDrillLlBtn;
    /**
     * Starts as an empty string, not null, so a click before the info arrives passes "" rather
     * than null for the URL.
     */
    private String invite_url="";
    /**
     * Set only by showInfoSuccess and null until then; the last three hold numbers turned into
     * text.
     */
    private String share_title,share_img,share_content,share_desc,img_qrcode,people_num,amount,account_price;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.inviterebate_activity;
    }
    @Override
    protected void initView() {
        backLl = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        tvRight = (TextView) $(R.id.tv_right);
        // Made visible because it serves as the invite-record entry; onClick sends it the same way
        // as inviteToPersonLlBtn.
        tvRight.setVisibility(View.VISIBLE);
        inviteToPersonNumTv = (TextView) $(R.id.inviteToPersonNumTv);
        inviteToSouDrillNumTv = (TextView) $(R.id.inviteToSouDrillNumTv);
        sendInviteImageBtn = (ImageView) $(R.id.sendInviteImageBtn);
        faceToFaceInviteImageBtn = (ImageView) $(R.id.faceToFaceInviteImageBtn);
        inviteToPersonLlBtn = (LinearLayout) $(R.id.inviteToPersonLlBtn);
        inviteToSouDrillLlBtn = (LinearLayout) $(R.id.inviteToSouDrillLlBtn);
    }
    @Override
    protected void initData() {
        title_tv.setText("邀请返利");
        tvRight.setText("邀请记录");
        // The activity is given to the presenter both as a context and as its InviteRebateView.
        mInviteRebatePresenterImpl=new InviteRebatePresenterImpl(InviteRebateActivity.this, this);
        // Sent once when the screen is built; nothing here asks again.
        mInviteRebatePresenterImpl.getInfo();

    }
    @Override
    protected void processLogic() {

    }
    @Override
    protected void initListener() {
        // All six views share this activity as listener, and onClick tells them apart by id.
        backLl.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        sendInviteImageBtn.setOnClickListener(this);
        faceToFaceInviteImageBtn.setOnClickListener(this);
        inviteToPersonLlBtn.setOnClickListener(this);
        inviteToSouDrillLlBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.sendInviteImageBtn:
                // A new share helper is built on each click from the cached fields, so it uses
                // whatever showInfoSuccess last stored.
                mWxshareUtils = new WxshareUtils(this,invite_url,share_img,share_title,share_desc);
                mWxshareUtils.setState(0);
                mWxshareUtils.setInv_fans_content(share_content);
                mWxshareUtils.show(guideEntity.getshare_type(),true);
                break;
            case R.id.faceToFaceInviteImageBtn:
                // Passes the invite link under "url" and the QR image under "img_qrcode".
                Intent intent = new Intent(InviteRebateActivity.this, NewTwoCodeActivity.class);
                intent.putExtra("url",invite_url);
                intent.putExtra("img_qrcode",img_qrcode);
                startActivity(intent);
                break;
            // Falls through, so the header text and the person-count row both open the record list
            // with type "1".
            case R.id.tv_right://邀请记录
            case R.id.inviteToPersonLlBtn:
                startActivity(new Intent(InviteRebateActivity.this, InvitedToRecordActivity.class).putExtra("type","1"));
                break;
            // Type "0" is not "1", so InvitedToRecordActivity loads the drill records for it.
            case R.id.inviteToSouDrillLlBtn:
                startActivity(new Intent(InviteRebateActivity.this, InvitedToRecordActivity.class).putExtra("type","0"));
                break;
        }
    }

    /**
     * Left empty, so a failed request leaves the counters as laid out and the share fields unset.
     */
    @Override
    public void handleResult(String response, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String exception, RequestCode requestCode) {

    }

    @Override
    public void showInfoSuccess(InviteRebateModel inviteRebateModel) {
        // getData() is read for every field, so a response without data throws a
        // NullPointerException here.
        invite_url = inviteRebateModel.getData().getInvite_url();
        share_title = inviteRebateModel.getData().getShare_title();
        share_img = inviteRebateModel.getData().getShare_img();
        share_content = inviteRebateModel.getData().getShare_content();
        share_desc = inviteRebateModel.getData().getShare_desc();
        img_qrcode = inviteRebateModel.getData().getImg_qrcode();
        // Appending "" turns the number into text; for example 3 becomes "3" and is shown as "3人".
        people_num = inviteRebateModel.getData().getPeople_num()+"";
        amount = inviteRebateModel.getData().getAmount()+"";
        account_price = inviteRebateModel.getData().getAccount_price()+"";
        inviteToPersonNumTv.setText(people_num+"人");
        // The second counter shows account_price with unit "个"; amount is stored but not
        // displayed.
        inviteToSouDrillNumTv.setText(account_price+"个");
    }
}
