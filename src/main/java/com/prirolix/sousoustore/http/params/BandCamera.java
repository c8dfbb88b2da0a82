/*
 * Builds the body for binding a camera, with the fields chosen by camera_type. Type "1", or no
 * type, sends the name and uid. Type "2" sends the name, type, device id and password. Each value
 * goes through DES3.encode and then EncryptUtil.encryptBASE64, and the getters and setters only
 * store and return the raw values.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 绑定摄像头
 */
public class BandCamera extends ParentHttp {
    private String cameraname, uid, fans_id, device_id, device_pwd, camera_type;

    public String getCamera_type() {
        return camera_type;
    }

    public void setCamera_type(String camera_type) {
        this.camera_type = camera_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getDevice_pwd() {
        return device_pwd;
    }

    public void setDevice_pwd(String device_pwd) {
        this.device_pwd = device_pwd;
    }

    public String getCameraname() {
        return cameraname;
    }

    public void setCameraname(String cameraname) {
        this.cameraname = cameraname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public BandCamera(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    @Override
    public void setParams() {
        try {
            // 未指定类型时按类型 1 处理
            if (TextUtils.isEmpty(camera_type) || camera_type.equals("1")) {
                params.addBodyParameter("cameraname", EncryptUtil.encryptBASE64(DES3.encode(cameraname)));
                params.addBodyParameter("uid", EncryptUtil.encryptBASE64(DES3.encode(uid)));
            } else if (camera_type.equals("2")) {
                params.addBodyParameter("cameraname", EncryptUtil.encryptBASE64(DES3.encode(cameraname)));
                // The body carries camera_type itself only in this branch. The type-1 branch sends
                // no type field.
                params.addBodyParameter("camera_type", EncryptUtil.encryptBASE64(DES3.encode(camera_type)));
                params.addBodyParameter("device_id", EncryptUtil.encryptBASE64(DES3.encode(device_id)));
                params.addBodyParameter("device_pwd", EncryptUtil.encryptBASE64(DES3.encode(device_pwd)));
            }
        } catch (Exception e) {
            // A failure on any value is printed and swallowed, and the parameters added before it
            // remain.
            e.printStackTrace();
        }
    }
}
