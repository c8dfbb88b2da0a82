/*
 * Shows where the user's identity verification stands and lets a rejected user start over. A state
 * extra of 3 shows the pending layout at once without a request; otherwise the status is fetched
 * and handleResult switches between pending, approved and rejected layouts, keeping the reply's
 * state field. The retry button first makes sure camera permission is held, then finishes this
 * screen and opens the real-name form or face recognition depending on that state.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class InTheReviewActivity extends BaseNewSuperActivity {
    public ImageView back_img;
    public TextView title_tv;
    private TextView inthereview_liyou,chongxin_renzheng,inthereview_fails;
    private ImageView withdraw_deposit_schedule_hint_img;
    private RelativeLayout withdraw_deposit_hit_text;
    /**
     * State from the status reply; it stays empty until a reply arrives, and on retry only 0 or 1
     * open another screen.
     */
    private String state = "";
    @Override
    protected int setLayoutResouceId() {
        return R.layout.inthereview_activity;
    }
    private void getIsRealName(){
        IsRealName isRealAcitvityHttp = new IsRealName("https://api.shop.example/Frontserver/User/user_auth_status",this, RequestCode.IsRealNmae,this);
        isRealAcitvityHttp.post();
    }
    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        chongxin_renzheng.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        title_tv.setText("认证进度");
        Intent intent = getIntent();
        // A missing intent or any extra other than 3 falls back to asking the server.
        if(intent!=null){
            String status = intent.getStringExtra("state");
            if("3".equals(status)){
                withdraw_deposit_hit_text.setVisibility(View.VISIBLE);
                inthereview_liyou.setText("审核中");
                inthereview_fails.setVisibility(View.GONE);
                // The layout params are changed in place, and setMargins takes pixels, so the left
                // margin of 15 is not scaled for screen density.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) withdraw_deposit_schedule_hint_img.getLayoutParams();//需要使用ViewGroup.MarginLayoutParams
                //或者RelativeLayout.LayoutParams
                params.setMargins(15,0,0,0);
                withdraw_deposit_schedule_hint_img.setImageResource(R.drawable.inthe_reviceing);
            }else{
                getIsRealName();
            }
        }else{
            getIsRealName();
        }
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        inthereview_liyou = (TextView) $(R.id.inthereview_liyou);
        chongxin_renzheng = (TextView) $(R.id.chongxin_renzheng);
        inthereview_fails = (TextView) $(R.id.inthereview_fails);
        withdraw_deposit_schedule_hint_img = (ImageView) $(R.id.withdraw_deposit_schedule_hint_img);
        withdraw_deposit_hit_text = (RelativeLayout) $(R.id.withdraw_deposit_hit_text);
    }

    @Override
    public void handleResult(String body, RequestCode code) {
        // The reply's data object carries status (1 pending, 2 approved, 3 rejected) and state;
        // any other status leaves the layout as inflated, and a JSON error is only printed.
        if(RequestCode.IsRealNmae.equals(code)) {//是否实名认证
            try {
                JSONObject jsonObject = new JSONObject(body);
                JSONObject data = jsonObject.getJSONObject("data");
                String status = data.getString("status");
                state = data.getString("state");
                if("1".equals(status)) {
                    withdraw_deposit_hit_text.setVisibility(View.VISIBLE);
                    inthereview_liyou.setText("审核中");
                    inthereview_fails.setVisibility(View.GONE);
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) withdraw_deposit_schedule_hint_img.getLayoutParams();//需要使用ViewGroup.MarginLayoutParams
                    //或者RelativeLayout.LayoutParams
                    params.setMargins(15,0,0,0);
                    withdraw_deposit_schedule_hint_img.setImageResource(R.drawable.inthe_reviceing);
                }else if("2".equals(status)){
                    withdraw_deposit_hit_text.setVisibility(View.GONE);
                    inthereview_liyou.setText("审核通过");
                    inthereview_fails.setVisibility(View.GONE);
                    withdraw_deposit_schedule_hint_img.setImageResource(R.drawable.inthe_revice_success);
                }else if("3".equals(status)){
                    withdraw_deposit_hit_text.setVisibility(View.GONE);
                    // The rejected branch is the only place here that makes the retry button
                    // visible.
                    chongxin_renzheng.setVisibility(View.VISIBLE);
                    inthereview_liyou.setText("由于您的信息存在问题，请您重新上传认证信息");
                    inthereview_fails.setVisibility(View.VISIBLE);
                    inthereview_fails.setText("审核未通过");
                    withdraw_deposit_schedule_hint_img.setImageResource(R.drawable.approve_failure);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(RequestCode.UP_USERNAME.equals(code)){
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.chongxin_renzheng:
                //动态获取权限
                diaposePermissions();
                break;
        }
    }

    //动态获取权限
    private void diaposePermissions(){
        String[] permission = { Manifest.permission.CAMERA,
                              };
        // The already-granted path and onGranted both finish this screen, then open
        // RealNameAuthenticationAcitvity for state 0 or FaceDistinguishStartA for state 1; any
        // other state only closes the screen. A denial shows a long toast and keeps the screen
        // open.
        if (PermissionsManager.getInstance().hasAllPermissions(InTheReviewActivity.this, permission)) {
            finish();
                if("0".equals(state)){
                    startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                }else if("1".equals(state)){
                    startActivity(new Intent(context, FaceDistinguishStartA.class));
                }
        }else{
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(InTheReviewActivity.this, permission, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    finish();
                        if("0".equals(state)){
                            startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                        }else if("1".equals(state)){
                            startActivity(new Intent(context, FaceDistinguishStartA.class));
                        }
                }
                @Override
                public void onDenied(String permission) {
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Failures are ignored, so a failed status request leaves the inflated layout on screen.
     */
    @Override
    public void handleFailure(String erroId, RequestCode code) {

    }
}
