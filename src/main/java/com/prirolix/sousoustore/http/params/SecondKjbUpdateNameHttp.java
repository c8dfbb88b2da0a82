/*
 * Sends two body parameters, bound_id and cameraname, each passed through DES3.encode and then
 * EncryptUtil.encryptBASE64 inside setParams. Call both setters first, since neither field has a
 * default.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 修改摄像头名称
 */
public class SecondKjbUpdateNameHttp extends ParentHttp {
    private String  cameraname;
    private String bound_id;
    public void setBound_id(String bound_id) {
        this.bound_id = bound_id;
    }
    public void setCameraname(String cameraname) {
        this.cameraname = cameraname;
    }

    public SecondKjbUpdateNameHttp(String server, IResult result, RequestCode requestCode, Context context) {
        super(server, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // bound_id is added first; if its encoding throws, the catch below skips cameraname as
            // well, so neither parameter is added.
            params.addBodyParameter("bound_id",EncryptUtil.encryptBASE64(DES3.encode(bound_id)));
            params.addBodyParameter("cameraname",EncryptUtil.encryptBASE64(DES3.encode(cameraname)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
