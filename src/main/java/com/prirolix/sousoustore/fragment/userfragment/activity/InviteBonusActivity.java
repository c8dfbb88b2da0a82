/*
 * Shows the invite-reward screen. Each time the screen resumes, it posts a request for invite
 * totals. The reply fills the earned-amount text and stores the titles, images, descriptions,
 * links and message texts that the two share buttons later pass to WxshareUtils. Other clickable
 * views open the rules page, the rebate screen, or a web view whose URL is signed from the fan id,
 * a second-based timestamp and a hash. A loading dialog is shown before the request and cancelled
 * in both result callbacks. The contact-permission callbacks post to an inner Handler, which
 * either opens InviteContactActivity or shows a toast.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.InviteRulesActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.InviteRebateActivity;
import com.prirolix.sousoustore.http.params.LookBonusHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.view.MyStyleSpan;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteBonusActivity extends BaseNewSuperActivity {


    public ImageView mImageView;
    private ImageView invite_frends_btn_image;
    private ImageView invite_goods_btn_image;
    private TextView mTextView;
    private TextView invite_context_tv1;
    private TextView huode_redbag;
    private TextView invite_goods_tv1;
    private TextView more_details_tv;
    private String second;
    public String url1;//邀请朋友的链接
    public String url2; //抢单的链接
    /**
     * Set in setLayoutResouceId to this activity, so the Handler and the click code can start
     * activities from it.
     */
    private Context ctx;
    /**
     * Picks which invite text MyHandler forwards: 0 selects the fan text, and any other value
     * selects the driver text.
     */
    private int state = 0;
    private MyHandler myHandler = new MyHandler();
    /**
     * Message codes sent by the permission callbacks in requestAllPermission and handled by
     * MyHandler.
     */
    private static final int GETPERMISSION_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;
    /**
     * Holds the request object created anew by every getInfo call.
     */
    LookBonusHttp mLookBonusHttp;
    /**
     * The fields from here down are filled by GetInviteBonusInfo. They stay null until a reply has
     * been parsed.
     */
    private String inv_fans_content;
    private String inv_driver_content;
    private String fans_image;
    private String driver_title;
    private String driver_image;
    private String driver_description;
    private String driver_share_url;
    private String fans_titile;
    private String fans_description;
    private String fans_share_url;
    private IWXAPI api;
    private WxshareUtils mWxshareUtils;

    @Override
    protected int setLayoutResouceId() {
        ctx = this;
        return R.layout.invite_new_activity;
    }

    @Override
    protected void initData() {
        // Creates the share API client and registers it under the app-share id taken from
        // guideEntity, before any share can be shown.
        api = WXAPIFactory.createWXAPI(this, guideEntity.getAPPSHAREID(), true);
        api.registerApp(guideEntity.getAPPSHAREID());

        mTextView.setText("邀请有奖");
        // Appends the user's fins id to the base invite URL.
        url1 = Constant.INVITE_FRIENDS_URL+infoEntity.getFinsID();
        url2 = Constant.APP_ROBORDER;
        more_details_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String invite_text = invite_context_tv1.getText().toString().trim();
        SpannableStringBuilder style=new SpannableStringBuilder(invite_text);
        // Bolds the first 8 characters of the layout text. setSpan throws
        // IndexOutOfBoundsException if the trimmed text is shorter than 8 characters.
        style.setSpan(new MyStyleSpan(Typeface.BOLD),0,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        invite_context_tv1.setText(style);
        invite_context_tv1.setMovementMethod(LinkMovementMethod.getInstance());

        // Same bold treatment for the second description text. It carries the same 8-character
        // minimum.
        String busess_text = invite_goods_tv1.getText().toString().trim();
        SpannableStringBuilder styles=new SpannableStringBuilder(busess_text);
        styles.setSpan(new MyStyleSpan(Typeface.BOLD),0,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        invite_goods_tv1.setText(styles);
        invite_goods_tv1.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requests the totals on every resume, so the amount and share data refresh whenever
        // the user comes back to this screen.
        getInfo();
    }

    @Override
    protected void initView() {
        mImageView=(ImageView)$(R.id.back_img);
        mTextView=(TextView)$(R.id.title_tv);
        invite_context_tv1 = (TextView)$(R.id.invite_context_tv1);
        huode_redbag = (TextView)$(R.id.huode_redbag);
        invite_goods_tv1 = (TextView)$(R.id.invite_goods_tv1);
        invite_frends_btn_image=(ImageView)$(R.id.invite_frends_btn_image);
        invite_goods_btn_image=(ImageView)$(R.id.invite_goods_btn_image);
        more_details_tv=(TextView)$(R.id.more_details_tv);
    }

    @Override
    protected void initListener() {
        mImageView .setOnClickListener(this);
        invite_frends_btn_image.setOnClickListener(this);
        invite_goods_btn_image.setOnClickListener(this);
        more_details_tv.setOnClickListener(this);
    }

    @Override
    public void handleResult(String returnStr, RequestCode requestCode) {
        // Closes the loading dialog that getInfo showed, whatever the request code was.
        if(null !=mDialog){
            mDialog.cancel();
        }
        // Only the invite-total reply is parsed. Any other code is ignored after the dialog is
        // cancelled.
        if (RequestCode.SeeLookFriend.equals(requestCode)){
            GetInviteBonusInfo(returnStr);
        }
    }


    @Override
    public void handleFailure(String failStr, RequestCode requestCode) {
        // On failure the dialog is closed, and the previously shown amount and share fields are
        // kept unchanged.
        if(null !=mDialog){
            mDialog.cancel();
        }

    }

    /**
     * Parses the invite-total reply and stores the share fields that onClick reads. A malformed
     * body only prints the stack trace and leaves earlier values in place.
     */
    private void GetInviteBonusInfo(String returnStr) {
        JSONObject jobj;
        try {
            jobj = new JSONObject(returnStr);
            // A malformed body is caught below; a reply without a "data" object is skipped.
            JSONObject object_data = jobj.optJSONObject("data");
            if (object_data == null) {
                return;
            }

            String inv_fans_num = object_data.optString("inv_fans_num");
            String inv_driver_num = object_data.optString("inv_driver_num");
            // optInt yields 0 when the key is missing or not numeric, so the text then shows an
            // amount of 0.
            int inv_total_money = object_data.optInt("inv_total_money");
            inv_fans_content = object_data.optString("inv_fans_content");
            inv_driver_content = object_data.optString("inv_driver_content");
            fans_share_url = object_data.optString("fans_share_url");
            driver_share_url = object_data.optString("driver_share_url");
            fans_titile = object_data.optString("fans_titile");
            driver_title = object_data.optString("driver_title");
            fans_image = object_data.optString("fans_image");
            driver_image = object_data.optString("driver_image");
            fans_description = object_data.optString("fans_description");
            driver_description = object_data.optString("driver_description");
            String str = "您已获得红包"+inv_total_money+"元";
            SpannableStringBuilder style=new SpannableStringBuilder(str);
            // The 6-character prefix is followed by the amount and one trailing character, so the
            // span range [6, length-1) covers exactly the amount digits. For example, with amount
            // 15 the string length is 9, and the span [6, 8) enlarges and colours "15".
            style.setSpan(new AbsoluteSizeSpan(22,true),6,str.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.invite_money_color)),6,str.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            huode_redbag.setText(style);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onClick(View view){
        switch (view.getId()){

            case R.id.back_img:
                // The back image starts InviteRebateActivity.
                Intent intent = new Intent(this, InviteRebateActivity.class);
                startActivity(intent);
                break;
            // Both web-view cases build a freshly signed URL at click time, so the timestamp in it
            // is current when the page opens.
            case R.id.firend_rel:
                Intent mIntent_See_Invite = new Intent(ctx, WebviewPublic.class);
                mIntent_See_Invite.putExtra("url", getInviteUrl());
                mIntent_See_Invite.putExtra("title", "我的邀请");
                startActivity(mIntent_See_Invite);
                break;
            case R.id.business_rel:
                Intent mIntent_See_Invite_Business = new Intent(ctx, WebviewPublic.class);
                mIntent_See_Invite_Business.putExtra("url", getInviteBussinessUrl());
                // getInviteBussinessUrl runs again here, so the logged URL carries its own
                // timestamp and hash.
                Log.d(ParentHttp.TAG, "getInviteBussinessUrl():"+getInviteBussinessUrl());
                mIntent_See_Invite_Business.putExtra("title", "我的邀请");
                startActivity(mIntent_See_Invite_Business);
                break;

            case R.id.invite_frends_btn_image:
                // The share dialog is built from the fan fields filled by the last parsed reply.
                // State 0 marks it as the friend invite.
                mWxshareUtils= new WxshareUtils(context,fans_share_url,fans_image,fans_titile,fans_description);
                mWxshareUtils.setState(0);
                mWxshareUtils.setInv_fans_content(inv_fans_content);
                mWxshareUtils.show(guideEntity.getshare_type(), true);
                break;
            case R.id.invite_goods_btn_image:
                // Same as above with the driver fields, using state 1.
                mWxshareUtils= new WxshareUtils(context,driver_share_url,driver_image,driver_title,driver_description);
                mWxshareUtils.setState(1);
                mWxshareUtils.setInv_driver_content(inv_driver_content);
                mWxshareUtils.show(guideEntity.getshare_type(), true);
                break;

            case R.id.more_details_tv:
                Intent intent_more = new Intent();
                intent_more.setClass(ctx,InviteRulesActivity.class);
                startActivity(intent_more);
                break;
            default:
                break;
        }
    }
    /**
     * Runs on the main thread, so the permission callbacks can hand their outcome here before any
     * activity is started or any toast is shown.
     */
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GETPERMISSION_SUCCESS:
                    Intent intent = new Intent(ctx, InviteContactActivity.class);
                    if(state == 0){
                        // Both branches use the key "inv_fans_content", because that is the only
                        // key InviteContactActivity reads.
                        intent.putExtra("inv_fans_content",inv_fans_content);
                    }else{
                        intent.putExtra("inv_fans_content",inv_driver_content);
                    }

                    startActivity(intent);

                    break;
                case GETPERMISSION_FAILER:

                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                    break;

            }
        }
    }


    /**
     * Builds the signed fan-invite page URL. The params value is Base64 of {"fans_id": id}. The
     * verify value is the MD5 of the SHA hash of params, the key string and the time in seconds.
     * For example, 12345678 ms gives nowtime 12345. If MD5 is unavailable, the SHA string is sent
     * as the verify value.
     */
    public String getInviteUrl() {
        long time = System.currentTimeMillis();
        long nowTime  =time/1000;

        JSONObject mObjectParam_users = new JSONObject();
        try {

            mObjectParam_users.put("fans_id", infoEntity.getFinsID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = EncryptUtil.encryptBASE64(mObjectParam_users.toString());
        String str0 = EncryptUtil.encryptToSHA(params+"YOUR_VERIFY_KEY"+nowTime);

        try {
            str0 = EncryptUtil.getMD5(str0);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return (Constant.SUPER_WEB_URL+"/Invite/invite_fans?params="+params+"&nowtime="+nowTime+"&verify="+str0);
    }

    /**
     * Same signing as getInviteUrl, but for the driver-invite path. Each call reads the clock
     * again.
     */
    public String getInviteBussinessUrl() {
        long time = System.currentTimeMillis();
        long nowTime  =time/1000;

        JSONObject mObjectParam_users = new JSONObject();
        try {

            mObjectParam_users.put("fans_id", infoEntity.getFinsID());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String params = EncryptUtil.encryptBASE64(mObjectParam_users.toString());
        String str0 = EncryptUtil.encryptToSHA(params+"YOUR_VERIFY_KEY"+nowTime);

        try {
            str0 = EncryptUtil.getMD5(str0);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return (Constant.SUPER_WEB_URL+"/Invite/invite_drivers?params="+params+"&nowtime="+nowTime+"&verify="+str0);
    }

    private void requestAllPermission() {
        // Asks for READ_CONTACTS only when it is not already granted. Both outcomes go through
        // myHandler rather than acting inside the callback.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[] {Manifest.permission.READ_CONTACTS},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        myHandler.sendEmptyMessage(GETPERMISSION_SUCCESS);
                    }

                    @Override
                    public void onDenied(String permission) {

                        myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
                    }
                });
    }

    private void getInfo() {
        // The dialog is shown before posting; handleResult or handleFailure cancel it.
        mDialog.show();
        // The request code SeeLookFriend is what routes the reply to GetInviteBonusInfo.
        mLookBonusHttp=new LookBonusHttp("https://www.shop-service.example/Frontserver/User/invite_total",this, RequestCode.SeeLookFriend,ctx);
        mLookBonusHttp.post();
    }

    @Override
    protected void processLogic() {

    }

}
