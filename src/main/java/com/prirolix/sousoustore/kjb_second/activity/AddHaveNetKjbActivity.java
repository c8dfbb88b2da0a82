/*
 * Binds an already-online device to the account in two stages. Tapping save stores the id and
 * password, shows the dialog and asks P2PHandler to check them. The check result comes back as an
 * RxBus event that CheckPassword handles. Only a passing code posts a BandCamera request, whose
 * answer handleResult or handleFailure picks out by RequestCode.BANDCAMERA. The activity stays
 * registered on RxBus from initView until onDestroy.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.p2p.core.P2PHandler;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.BandCamera;
import com.norraren.httpmodule.code.RequestCode;

/**
 * describe:添加已联网的看家宝
 */
public class AddHaveNetKjbActivity extends BaseNewSuperActivity {
    private RelativeLayout kjb_title_back;
    private TextView kjb_title_text;
    private TextView kjb_title_save;
    private EditText kjb_second_add_havenet_id;
    private EditText kjb_second_add_havenet_name;
    private EditText kjb_second_add_havenet_pw;
    /**
     * Set on each save tap and read again by CheckPassword when the event arrives; a second tap
     * before then overwrites it.
     */
    private String kjbId;//kjb id
    /**
     * Kept for the same reason as kjbId, because the check event carries only an Integer.
     */
    private String kjbPw;//kjb 密码 看家宝的访问密码
    @Override
    protected void initView() {
        // Without this registration CheckPassword never receives the check result.
        RxBus.get().register(this);
        kjb_title_back= (RelativeLayout) $(R.id.kjb_title_back);
        kjb_title_text= (TextView) $(R.id.kjb_title_text);
        kjb_title_save= (TextView) $(R.id.kjb_title_save);
        kjb_title_save.setVisibility(View.VISIBLE);
        kjb_second_add_havenet_id= (EditText) $(R.id.kjb_second_add_havenet_id);
        kjb_second_add_havenet_name= (EditText) $(R.id.kjb_second_add_havenet_name);
        kjb_second_add_havenet_pw= (EditText) $(R.id.kjb_second_add_havenet_pw);
    }

    @Override
    protected void initData() {
        kjb_title_text.setText("添加已联网设备");
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        kjb_title_save.setOnClickListener(this);
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Only the bind request is handled here; other request codes are ignored.
        if (RequestCode.BANDCAMERA.equals(requestCode)){
            if (mDialog!=null){
                mDialog.cancel();
            }
            cToast.toastShow(context,"添加设备失败 请重新添加");
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.BANDCAMERA.equals(requestCode)){
            if (mDialog!=null){
                mDialog.cancel();
            }
            cToast.toastShow(context,"添加设备成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.kjb_title_back:
                finish();
                break;
            case R.id.kjb_title_save:
                kjbId = kjb_second_add_havenet_id.getText().toString().trim();
                kjbPw = kjb_second_add_havenet_pw.getText().toString().trim();
                // Id is checked before password, so with both empty only the id prompt shows.
                if (TextUtils.isEmpty(kjbId)){
                    cToast.toastShow(context,"请填写设备id");
                }else if (TextUtils.isEmpty(kjbPw)){
                    cToast.toastShow(context,"请填写设备密码");
                }else {
                    /**
                     * 先验证连接是否可以
                     */
                    if (mDialog!=null){
                        // The dialog stays open across both the password check and the bind
                        // request; every end path cancels it.
                        mDialog.show();
                    }
                    /**
                     * 响应  EVENT_RET_SET_REMOTE_DEFENCE 9997代表成功
                     */
                    P2PHandler.getInstance().checkPassword(kjbId,kjbPw);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs for each Integer posted on this tag while the activity is registered.
     */
    @Subscribe(tags = {@Tag("EVENT_RET_SET_REMOTE_DEFENCE")})
    public void CheckPassword(Integer getInt){
        // Only 9997 goes on to the bind; any other code closes the dialog and shows a hint,
        // leaving the fields as typed.
        if (getInt == 9997){
            request_band_camera("2",kjbId,kjbPw);
        }else {
            if (mDialog!=null){
                mDialog.cancel();
            }
            cToast.toastShow(context,"检查网络和设备ID以及密码是否正常");
        }

    }

    /**
     * The name is read from its field here, when the check succeeds, not when save was tapped.
     */
    private void request_band_camera(String camera_type,String device_id, String devicePwd){
        BandCamera bandCamera=new BandCamera("https://store.example/Frontserver/Camera/bound_camera",this,RequestCode.BANDCAMERA,this);
        bandCamera.setCamera_type(camera_type);
        String cameraName = kjb_second_add_havenet_name.getText().toString().trim();
        // An empty or all-blank name falls back to a default name, so the name field is optional.
        bandCamera.setCameraname(TextUtils.isEmpty(cameraName) ? "我的看家宝" : cameraName);
        bandCamera.setDevice_id(device_id);
        bandCamera.setDevice_pwd(devicePwd);
        bandCamera.post();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus from delivering check results to this destroyed activity.
        RxBus.get().unregister(this);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.kjb_second_add_havenet_kjb;
    }
}
