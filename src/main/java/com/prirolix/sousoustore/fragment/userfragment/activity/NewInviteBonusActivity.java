/*
 * Shows the invite-bonus screen: on start it requests the user's invite info, and handleResult
 * stores the share fields and fills the invited count, amount and account price. The share and QR
 * buttons read those stored fields, so their content depends on the reply having arrived; before
 * that they pass the initial values. The rules link and the amount row open the invite record
 * screen with type "1", and a third row opens it with type "0".
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InvitedToRecordActivity;
import com.prirolix.sousoustore.http.params.NoParamsPublicHttp;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class NewInviteBonusActivity extends BaseNewSuperActivity {

    private LinearLayout back_ll;
    // 规则按钮
    private TextView invite_notes;
    // 邀请人数 金额
    private TextView invited_num, invited_money, invitedSouDiamond;
    // 分享邀请 生成二维码
    private ImageView invite_bonus_btn1, invite_bonus_btn2;
    // 占位布局
    private View margin_view;
    // 分享
    private WxshareUtils mWxshareUtils;
    // 邀请链接
    private String invite_url = "";
    /**
     * All null until the invite reply arrives; handleResult assigns each one, and the click
     * handlers read them.
     */
    private String img_qrcode, people_num, amount, share_title, share_img, share_content, share_desc, account_price;  // 邀请信息
    private LinearLayout invited_money_ll,inviteWhooshDrillLl;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_invitebonus;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        invite_notes = (TextView) $(R.id.invite_notes);
        invited_num = (TextView) $(R.id.invited_num);
        invited_money = (TextView) $(R.id.invited_money);
        invitedSouDiamond = (TextView) $(R.id.invitedSouDiamond);
        invite_bonus_btn1 = (ImageView) $(R.id.invite_bonus_btn1);
        invite_bonus_btn2 = (ImageView) $(R.id.invite_bonus_btn2);
        margin_view = (View) $(R.id.margin_view);
        invited_money_ll = (LinearLayout) $(R.id.invited_money_ll);
        inviteWhooshDrillLl = (LinearLayout) $(R.id.inviteWhooshDrillLl);

        //视图布局按屏幕比例适配
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Gives the screen height in pixels; the spacer below takes that height divided by 3.8.
        int height = wm.getDefaultDisplay().getHeight();//屏幕高度
        // The cast requires margin_view to sit inside a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) margin_view.getLayoutParams();
        // For example, a 1920-pixel-high screen gives 1920 / 3.8 = 505.26, which the int cast
        // truncates to 505.
        layoutParams.height = (int) (height / 3.8);
        margin_view.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        getInviteInfo();
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        invite_bonus_btn1.setOnClickListener(this);
        invite_bonus_btn2.setOnClickListener(this);
        invite_notes.setOnClickListener(this);
        invited_money_ll.setOnClickListener(this);
        inviteWhooshDrillLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    //获取邀请信息
    private void getInviteInfo() {
        // The reply comes back through handleResult tagged INVITE_INFO.
        new NoParamsPublicHttp("https://www.shop.example/Frontserver/User/invite_info", this, RequestCode.INVITE_INFO, this).post();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // 返回按钮 标题栏
            case R.id.back_ll:
                finish();
                break;
            // 邀请好友
            case R.id.invite_bonus_btn1:
                // A new share helper is built on each tap from the current fields, so it reflects
                // the latest reply. Tapping before the reply passes an empty invite_url and null
                // texts.
                mWxshareUtils = new WxshareUtils(context, invite_url, share_img, share_title, share_desc);
                mWxshareUtils.setState(0);
                mWxshareUtils.setInv_fans_content(share_content);
                mWxshareUtils.show(guideEntity.getshare_type(),true);
                break;

            // 生成二维码
            case R.id.invite_bonus_btn2:
                // Hands over the invite link and the QR image value taken from the reply.
                intent = new Intent(NewInviteBonusActivity.this, NewTwoCodeActivity.class);
                intent.putExtra("url", invite_url);
                intent.putExtra("img_qrcode",img_qrcode);
                startActivity(intent);
                break;

            // 邀请规则和邀请记录
            case R.id.invite_notes:
            // Fall-through: the rules link and the reward-amount row both open the record screen
            // with type "1".
            case R.id.invited_money_ll:
                intent = new Intent(NewInviteBonusActivity.this, InvitedToRecordActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;

            // 累计邀请奖励
            case R.id.inviteWhooshDrillLl:
                // This row opens the same record screen with type "0".
                Intent intent1 = new Intent(NewInviteBonusActivity.this, InvitedToRecordActivity.class);
                intent1.putExtra("type","0");
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (code.equals(RequestCode.INVITE_INFO)) {
            try {
                JSONObject object = new JSONObject(result);
                // getJSONObject throws if data is missing; the catch then logs it and leaves every
                // field and view as it was.
                JSONObject data = object.getJSONObject("data");
                // optString returns "" for a missing key, so once a reply with data is parsed each
                // field holds text rather than null.
                invite_url = data.optString("invite_url");
                people_num = data.optString("people_num");
                amount = data.optString("amount");
                share_title = data.optString("share_title");
                share_img = data.optString("share_img");
                share_content = data.optString("share_content");
                share_desc = data.optString("share_desc");
                img_qrcode = data.optString("img_qrcode");
                account_price = data.optString("account_price");

                // Views are filled only after all fields are read, so the labels and the stored
                // share values come from the same reply.
                invited_num.setText(people_num);
                invited_money.setText(amount);
                invitedSouDiamond.setText(account_price);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }
}
