/*
 * Carries one value, camera_userid, which setParams encodes with DES3.encode, wraps with
 * EncryptUtil.encryptBASE64 and adds to the inherited params as a body parameter.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 绑定摄像机
 */
public class SecondKjbSaveUserHttp extends ParentHttp {
    /**
     * Has no default, so setCamera_userid must run before setParams or the encoder receives null.
     */
    private String  camera_userid;
    public void setCamera_userid(String camera_userid) {
        this.camera_userid = camera_userid;
    }
    public SecondKjbSaveUserHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // If either encoding step throws, the exception is printed and the parameter is simply
            // not added.
            params.addBodyParameter("camera_userid",EncryptUtil.encryptBASE64(DES3.encode(camera_userid)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
