/*
 * Shows the user's identity verification status, fetched from the server each time the screen
 * resumes. The status in the JSON reply picks the panel: "1" shows the under-review panel, "2" one
 * of two success panels, and "3" the failure panel with reasons. Which success panel appears
 * depends on the "resource" intent extra. Every back path finishes this screen. When
 * IDCardConfirmA's static instance is set, it also finishes the other flow activities reached
 * through their static fields. On failure the action button checks the camera permission and then
 * reopens the first step of the flow, chosen by the "state" field.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.view;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.RealNameAuthenticationAcitvity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.AuthActivity;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishCameraA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.FaceDistinguishStartA;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.control.IDCardConfirmA;
import com.prirolix.sousoustore.http.params.IsRealName;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationFailedAndAuditActivity extends BaseNewSuperActivity {

    private LinearLayout back_ll;
    private TextView title_tv;
    private Button back_button;
    private TextView authentication_btn_tv;
    private RelativeLayout authentication_fiale_rl;
    private RelativeLayout authentication_audit_rl;
    private TextView authentication_status_hint_tv;
    private RelativeLayout authentication_sucess_rl;
    private RelativeLayout authentication_sucess_rl_two;
    private ImageView authentication_sucess_image;
    private ImageView authentication_sucess_image_two;
    private TextView authentication_sucess_name_tv;
    private TextView authentication_sucess_name_tv_two;
    private TextView authentication_sucess_card_tv;
    private TextView authentication_sucess_card_tv_two;
    private TextView authentication_fiale_because_tv;
    private TextView authentication_fiale_because_hint_tv;
    private TextView authentication_fiale_because_text;
    /**
     * Filled by IsRealNameResult from the reply. It stays "" until the first response, so
     * diaposePermissions opens nothing before then.
     */
    private String state = "";
    private String type = "";
    /**
     * Also "" until the first reply. While it is "", the action button in onClick does nothing,
     * because neither "3" nor "1" matches.
     */
    private String status = "";
    /**
     * Only the value 0 chooses the first success layout. Any other value, including the default 1,
     * shows the second.
     */
    private int resource = 1;

    @Override
    protected int setLayoutResouceId() {
        // A missing "resource" extra gives 1.
        resource = getIntent().getIntExtra("resource", 1);
        return R.layout.authenticationfailed_and_audit_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume keeps the panels current after the user comes back from another
        // screen.
        getIsRealName();
    }

    @Override
    protected void initData() {

    }

    /**
     * 隐藏身份证号码
     */
    public String getCardId(String idCard) {
        // Needs at least 14 characters, or substring throws. For "123456789012345678" the cut is
        // "78901234", giving "123456********5678". replace changes every occurrence of those eight
        // characters, not only the one at index 6.
        String num = idCard.substring(6, 14);
        String pass = idCard.replace(num, "********");
        System.out.print(pass);
        return pass;
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        back_button = (Button) $(R.id.back_button);
        authentication_btn_tv = (TextView) $(R.id.authentication_btn_tv);
        authentication_fiale_rl = (RelativeLayout) $(R.id.authentication_fiale_rl);
        authentication_audit_rl = (RelativeLayout) $(R.id.authentication_audit_rl);
        authentication_btn_tv = (TextView) $(R.id.authentication_btn_tv);
        authentication_sucess_rl = (RelativeLayout) $(R.id.authentication_sucess_rl);
        authentication_sucess_image = (ImageView) $(R.id.authentication_sucess_image);
        authentication_sucess_image_two = (ImageView) $(R.id.authentication_sucess_image_two);
        authentication_sucess_rl_two = (RelativeLayout) $(R.id.authentication_sucess_rl_two);
        authentication_status_hint_tv = (TextView) $(R.id.authentication_status_hint_tv);
        authentication_sucess_name_tv = (TextView) $(R.id.authentication_sucess_name_tv);
        authentication_sucess_name_tv_two = (TextView) $(R.id.authentication_sucess_name_tv_two);
        authentication_sucess_card_tv = (TextView) $(R.id.authentication_sucess_card_tv);
        authentication_sucess_card_tv_two = (TextView) $(R.id.authentication_sucess_card_tv_two);
        authentication_fiale_because_tv = (TextView) $(R.id.authentication_fiale_because_tv);
        authentication_fiale_because_hint_tv = (TextView) $(R.id.authentication_fiale_because_hint_tv);
        authentication_fiale_because_text = (TextView) $(R.id.authentication_fiale_because_text);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        // All three clicks go to onClick below, which switches on the view id.
        back_ll.setOnClickListener(this);
        back_button.setOnClickListener(this);
        authentication_btn_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                // Only IDCardConfirmA's instance is checked. The other three are finished only
                // when it is set, which closes the whole flow opened through it.
                if (IDCardConfirmA.mIDCardConfirmA != null) {
                    IDCardConfirmA.mIDCardConfirmA.finish();
                    AuthActivity.mAuthActivity.finish();
                    FaceDistinguishStartA.mFaceDistinguishStartA.finish();
                    FaceDistinguishCameraA.mFaceDistinguishCameraA.finish();
                }
                finish();
                break;
            case R.id.back_button:
                if (IDCardConfirmA.mIDCardConfirmA != null) {
                    IDCardConfirmA.mIDCardConfirmA.finish();
                    AuthActivity.mAuthActivity.finish();
                    FaceDistinguishStartA.mFaceDistinguishStartA.finish();
                    FaceDistinguishCameraA.mFaceDistinguishCameraA.finish();
                }
                finish();
                break;
            case R.id.authentication_btn_tv:
                // Failed review: close the old flow and restart it through the permission check.
                // Under review ("1"): just close the flow and this screen. Other statuses ignore
                // the button.
                if ("3".equals(status)) {//身份审核失败

                    if (IDCardConfirmA.mIDCardConfirmA != null) {
                        IDCardConfirmA.mIDCardConfirmA.finish();
                        AuthActivity.mAuthActivity.finish();
                        FaceDistinguishStartA.mFaceDistinguishStartA.finish();
                        FaceDistinguishCameraA.mFaceDistinguishCameraA.finish();
                    }
                    diaposePermissions();
                } else if ("1".equals(status)) {
                    if (IDCardConfirmA.mIDCardConfirmA != null) {
                        IDCardConfirmA.mIDCardConfirmA.finish();
                        AuthActivity.mAuthActivity.finish();
                        FaceDistinguishStartA.mFaceDistinguishStartA.finish();
                        FaceDistinguishCameraA.mFaceDistinguishCameraA.finish();
                    }
                    finish();
                }
                break;
        }
    }

    /**
     * 监听OnKeyDown事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After closing the flow, the back key still goes to super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //处理返回的逻辑
                if (IDCardConfirmA.mIDCardConfirmA != null) {
                    IDCardConfirmA.mIDCardConfirmA.finish();
                    AuthActivity.mAuthActivity.finish();
                    FaceDistinguishStartA.mFaceDistinguishStartA.finish();
                    FaceDistinguishCameraA.mFaceDistinguishCameraA.finish();
                }
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With the camera permission, state "0" opens RealNameAuthenticationAcitvity and "1" opens
     * FaceDistinguishStartA. Any other state opens nothing, but this screen still finishes.
     */
    private void diaposePermissions() {
        String[] nps = {Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(this, nps)) {
            if ("0".equals(state)) {
                startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
            } else if ("1".equals(state)) {
                startActivity(new Intent(context, FaceDistinguishStartA.class));
            }
            finish();
        } else {
            // Asks only when needed. If the user denies, a toast is shown and this screen stays
            // open.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, nps, new PermissionsResultAction() {

                @Override
                public void onGranted() {
                    if ("0".equals(state)) {
                        startActivity(new Intent(context, RealNameAuthenticationAcitvity.class));
                    } else if ("1".equals(state)) {
                        startActivity(new Intent(context, FaceDistinguishStartA.class));
                    }
                    finish();
                }

                @Override
                public void onDenied(String permission) {
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    private void getIsRealName() {

        // Shown before the request and cancelled in handleFailure or handleResult, whichever comes
        // back.
        mDialog.show();

        // The reply is delivered to handleResult tagged with RequestCode.IsRealNmae, which lets it
        // be told apart from other requests.
        new IsRealName("https://api.example/Frontserver/User/user_auth_status", this,
                RequestCode.IsRealNmae, this).post();
    }

    @Override
    public void handleFailure(String errorTag, RequestCode request) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode request) {

        mDialog.cancel();
        // Other request codes are ignored here, apart from the dialog being closed.
        if (RequestCode.IsRealNmae.equals(request)) {

            IsRealNameResult(result);
        }
    }

    private void IsRealNameResult(String result) {
        try {
            JSONObject dataJson = new JSONObject(result);
            // The fields are read from the nested "data" object. optString returns "" for any
            // missing key, so absent fields show as empty text.
            JSONObject data = dataJson.optJSONObject("data");
            state = data.optString("state");
            String reason_content = data.optString("reason_content");
            String condition_content = data.optString("condition_content");
            String fail_content = data.optString("fail_content");
            String truename = data.optString("truename");
            String idcard_num = data.optString("idcard_num");

            // The server text holds a literal backslash followed by n, and this turns it into a
            // real line break. For example "a\\nb" is shown on two lines.
            condition_content = condition_content.replace("\\n", "\n");
            fail_content = fail_content.replace("\\n", "\n");
            type = data.optString("type");
            status = data.optString("status");
            // Under review: only the audit panel and the button, now reading "返回", are visible.
            // The hint text comes from "prompt_information".
            if ("1".equals(status)) {
                title_tv.setText("身份认证");
                authentication_btn_tv.setVisibility(View.VISIBLE);
                authentication_audit_rl.setVisibility(View.VISIBLE);
                authentication_fiale_rl.setVisibility(View.GONE);
                authentication_sucess_rl.setVisibility(View.GONE);
                authentication_sucess_rl_two.setVisibility(View.GONE);
                authentication_btn_tv.setText("返回");

                String prompt_information = data.optString("prompt_information");

                authentication_status_hint_tv.setText(prompt_information);

            } else if ("2".equals(status)) {
                title_tv.setText("实名认证");
                // The two success layouts differ only in which set of views is filled. Both get
                // the avatar, the real name and the masked ID number.
                if (resource == 0) {
                    authentication_btn_tv.setVisibility(View.GONE);
                    authentication_audit_rl.setVisibility(View.GONE);
                    authentication_fiale_rl.setVisibility(View.GONE);
                    authentication_sucess_rl.setVisibility(View.VISIBLE);
                    authentication_sucess_rl_two.setVisibility(View.GONE);
                    // imageLoader, infoEntity and options are not declared in this class, so they
                    // come from BaseNewSuperActivity.
                    imageLoader.displayImage(infoEntity.getAvatar(), authentication_sucess_image, options);

                    authentication_sucess_name_tv.setText(truename);
                    authentication_sucess_card_tv.setText(getCardId(idcard_num));
                } else {
                    authentication_btn_tv.setVisibility(View.GONE);
                    authentication_audit_rl.setVisibility(View.GONE);
                    authentication_fiale_rl.setVisibility(View.GONE);
                    authentication_sucess_rl.setVisibility(View.GONE);
                    authentication_sucess_rl_two.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(infoEntity.getAvatar(), authentication_sucess_image_two, options);

                    authentication_sucess_name_tv_two.setText(truename);
                    authentication_sucess_card_tv_two.setText(getCardId(idcard_num));
                }

            } else if ("3".equals(status)) {
                // Failure: the button reads "重新认证" and leads to diaposePermissions through
                // onClick. The three text views show the reason, conditions and failure details
                // from the reply.
                title_tv.setText("身份认证");
                authentication_btn_tv.setVisibility(View.VISIBLE);
                authentication_fiale_rl.setVisibility(View.VISIBLE);
                authentication_audit_rl.setVisibility(View.GONE);
                authentication_sucess_rl.setVisibility(View.GONE);
                authentication_sucess_rl_two.setVisibility(View.GONE);
                authentication_btn_tv.setText("重新认证");

                authentication_fiale_because_tv.setText(reason_content);
                authentication_fiale_because_hint_tv.setText(condition_content);
                authentication_fiale_because_text.setText(fail_content);

            }
        } catch (JSONException e) {
            // A parse error only prints the trace, leaving the panels and the stored state and
            // status as they were.
            e.printStackTrace();
        }

    }
}
