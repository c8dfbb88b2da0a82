/*
 * Sends a bound_id and a cameraname, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ResaveCamename extends ParentHttp {
    private String bound_id,cameraname;

    public ResaveCamename(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    /**
     * Fills cameraname, which is sent under the key "cameraname".
     */
    public void setMotify_name(String cameraname) {
        this.cameraname = cameraname;
    }

    /**
     * Fills bound_id, which is sent under the key "bound_id".
     */
    public void setBand_id(String bound_id) {
        this.bound_id = bound_id;
    }

    @Override
    public void setParams() {
        try {
            // Both values are always added, bound_id first; if it fails to encode, cameraname is
            // skipped.
            params.addBodyParameter("bound_id", EncryptUtil.encryptBASE64(DES3.encode(bound_id)));
            params.addBodyParameter("cameraname", EncryptUtil.encryptBASE64(DES3.encode(cameraname)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
