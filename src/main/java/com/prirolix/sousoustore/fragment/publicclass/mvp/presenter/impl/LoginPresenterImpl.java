/*
 * Turns login-screen actions into HTTP requests and sends their replies back to the LoginNewView.
 * Each request method builds a request object with a fixed endpoint, a RequestCode and this
 * presenter as the callback, fills its fields and posts it. The reply later arrives in
 * handleResult or handleFailure, which choose a branch by that RequestCode. Login, chat-status and
 * signature requests show a progress dialog first, and both callbacks cancel the dialog on every
 * reply. The chat-status reply also writes into static fields of HomeJsonResultUtils.
 */
package com.prirolix.sousoustore.fragment.publicclass.mvp.presenter.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.publicclass.mvp.model.LoginModel;
import com.prirolix.sousoustore.fragment.publicclass.mvp.presenter.LoginPresenter;
import com.prirolix.sousoustore.fragment.publicclass.mvp.viewfeatuers.LoginNewView;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.http.params.GetImageCodeHttp;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.LoginHttp;
import com.prirolix.sousoustore.http.params.PhoneCodeHttp;
import com.prirolix.sousoustore.http.params.VoiceVerificationCodeHttp;
import com.prirolix.sousoustore.jpushutils.ExampleUtil;
import com.prirolix.sousoustore.util.GetChannelNumber;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Context goes to every request object and to the toasts in handleFailure, while the view
 * receives every outcome.
 */
public class LoginPresenterImpl implements LoginPresenter {
    private LoginNewView loginView;
    private Context context;

    public LoginPresenterImpl(Context context,LoginNewView loginView) {
        this.context=context;
        this.loginView = loginView;
    }


    /**
     * Requests a 228 by 80 image code for the given mobile, with width and height sent as strings.
     * The GET_IMAGE_CODE tag makes handleResult pass the reply's img_url to showImageCode.
     */
    @Override
    public void getImageCode(Map<String, String> map) {
        //获取图形验证码
        GetImageCodeHttp getImageCodeHttp=new GetImageCodeHttp("https://www.loginservice.example/Frontserver/Phonecode/verify_img",this, RequestCode.GET_IMAGE_CODE,context);
        getImageCodeHttp.setMobile(map.get("mobile"));
        getImageCodeHttp.setImageW("228");
        getImageCodeHttp.setImageH("80");
        getImageCodeHttp.post();
    }

    /**
     * Same endpoint and size as getImageCode, but tagged GET_IMAGE_CODE_CLICK. That tag alone
     * routes the reply to showClickImageCode instead of showImageCode.
     */
    @Override
    public void getClickImageCode( Map<String, String> map){
        //获取图形验证码
        GetImageCodeHttp getImageCodeHttp=new GetImageCodeHttp("https://www.loginservice.example/Frontserver/Phonecode/verify_img",this, RequestCode.GET_IMAGE_CODE_CLICK,context);
        getImageCodeHttp.setMobile(map.get("mobile"));
        getImageCodeHttp.setImageW("228");
        getImageCodeHttp.setImageH("80");
        getImageCodeHttp.post();
    }

    /**
     * Asks for an SMS code, sending the map's "code" entry as the verifycode field. The phone id
     * comes from HomeDataUtil.setUniqueId, not from the UUidIphoneParameter source that login
     * uses.
     */
    @Override
    public void getCode(Map<String, String> map) {
        //获取短信验证码
        PhoneCodeHttp phoneCodeHttp=new PhoneCodeHttp("https://www.loginservice.example/Frontserver/Phonecode/send_code",this, RequestCode.phone_code,context);
        phoneCodeHttp.setMobile(map.get("mobile"));
        phoneCodeHttp.setPhone_id(HomeDataUtil.setUniqueId());
        phoneCodeHttp.setVerifycode(map.get("code"));
        phoneCodeHttp.post();

    }

    /**
     * Reads mobile, code_edit, longitude, latitude and code_type from the map, so an absent key
     * passes null to its setter. The device model, phone id, push registration id, device
     * parameters and channel name are gathered here. Whichever callback answers cancels the dialog
     * shown first.
     */
    @Override
    public void login(Map<String, String> map) {
        loginView.showDialog();
        LoginHttp  loginHttp=new LoginHttp("https://www.loginservice.example/Frontserver/Login/login",this, RequestCode.Login_login,context);
        loginHttp.setMobile(map.get("mobile"));
        loginHttp.setCode(map.get("code_edit"));
        loginHttp.setLongitude(map.get("longitude"));
        loginHttp.setLatitude(map.get("latitude"));
        loginHttp.setCode_type(map.get("code_type"));
        loginHttp.setM_model(Build.MODEL);
        loginHttp.setPhone_id(UUidIphoneParameter.getUuidString());
        loginHttp.setRegistration_id(ExampleUtil.getRegistrationID(context));
        loginHttp.setIphone_parameter(UUidIphoneParameter.getIphone_parameter());
        loginHttp.setFrom_key(GetChannelNumber.getChannelName(context));
        loginHttp.post();
    }

    /**
     * Needs only the mobile and shows no dialog. handleResult has no branch for
     * PHONE_SEND_VOICE_CODE, so a successful reply only cancels the dialog.
     */
    @Override
    public void getVoiceCode(Map<String, String> map) {
        VoiceVerificationCodeHttp voiceVerificationCodeHttp=new VoiceVerificationCodeHttp("https://www.loginservice.example/Frontserver/Phonecode/send_voice_code",this, RequestCode.PHONE_SEND_VOICE_CODE,context);
        voiceVerificationCodeHttp.setMoblie(map.get("mobile"));
        voiceVerificationCodeHttp.post();
    }

    @Override
    public void isOpenSouchat() {
        loginView.showDialog();
        IsOpenTalkHttp isOpenTalkHttp=new IsOpenTalkHttp("https://www.loginservice.example/Souchat/ChatUser/is_open_chat",this, RequestCode.IS_OPEN_TALK,context);
        isOpenTalkHttp.post();
    }

    @Override
    public void getLoginSign() {
        loginView.showDialog();
        GetSingtureHttp getSingtureHttp=new GetSingtureHttp("https://www.loginservice.example/Souchat/ChatUser/get_signature",this, RequestCode.GET_SIGNATURE,context);
        getSingtureHttp.post();
    }

    /**
     * Every failure cancels the dialog, but only a login failure reaches the view. The error text
     * is parsed as JSON, and its "error" field is checked against three codes, each with its own
     * long toast. Any other code, or text that is not JSON with that field, leaves only
     * showLoginFail.
     */
    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        loginView.cancelDialog();
        if (RequestCode.Login_login.equals(requestCode)){
            loginView.showLoginFail();
            try {
                JSONObject jsonObject=new JSONObject(error);
                String error1 = jsonObject.getString("error");
                if (error1.equals("1101")) {
                    Toast.makeText(context, "手机号对应的用户不存在!", Toast.LENGTH_LONG).show();
                } else if (error1.equals("1105")) {
                    Toast.makeText(context, "用户输入的手机号不正确！", Toast.LENGTH_LONG).show();
                } else if (error1.equals("1137")) {
                    Toast.makeText(context,"验证码不匹配！", Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the dialog for every reply, then picks one branch by requestCode. The image, SMS,
     * chat and signature branches read from the "data" object. A JSONException in any of them is
     * printed and the view is not called.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        loginView.cancelDialog();
        if (RequestCode.GET_IMAGE_CODE.equals(requestCode)){
            try {
                JSONObject jobj = new JSONObject(result);
                JSONObject jobj1 = jobj.getJSONObject("data");
                String img_url = jobj1.optString("img_url");
                loginView.showImageCode(img_url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (RequestCode.phone_code.equals(requestCode)){
            try {
                JSONObject jobj = new JSONObject(result);
                JSONObject jobj1 = jobj.getJSONObject("data");
                String message = jobj1.optString("message");
                // optString returns "" for an absent message, so an empty or missing message skips
                // the view and the user sees nothing for that reply.
                if (!TextUtils.isEmpty(message)) {
                    loginView.showVerificationCodeSucess(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (RequestCode.GET_IMAGE_CODE_CLICK.equals(requestCode)){
            try {
                JSONObject jobj = new JSONObject(result);
                JSONObject jobj1 = jobj.getJSONObject("data");
                String img_url = jobj1.optString("img_url");
                loginView.showClickImageCode(img_url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (RequestCode.Login_login.equals(requestCode)){
            // Unlike the other branches, Gson maps the whole reply onto LoginModel instead of
            // reading "data". LoginModel's own mapping therefore decides which keys are read.
            Gson gson=new Gson();
            LoginModel loginModel=gson.fromJson(result,LoginModel.class);
            loginView.showLoginSucess(loginModel);
        }else if (RequestCode.IS_OPEN_TALK.equals(requestCode)){
            try {
                JSONObject jsonObject=new JSONObject(result);
                JSONObject data = jsonObject.optJSONObject("data");
                String is_open = data.optString("is_open");
                // is_online and is_open go into static fields on HomeJsonResultUtils, which are
                // state shared beyond this presenter. optString stores "" for an absent key.
                HomeJsonResultUtils.is_online=data.optString("is_online");
                HomeJsonResultUtils.is_open=is_open;
                loginView.showIsOpenSouchat(is_open);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (RequestCode.GET_SIGNATURE.equals(requestCode)){
            try {
                JSONObject jsonObject=new JSONObject(result);
                JSONObject data=jsonObject.optJSONObject("data");
                // The key "SigNature" is matched case-sensitively.
                String sigNature = data.optString("SigNature");
                loginView.showLoginSign(sigNature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
