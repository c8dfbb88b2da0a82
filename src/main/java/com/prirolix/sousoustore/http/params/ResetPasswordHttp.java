/*
 * Sends an old and a new password, each encrypted with DES3.encode and then
 * EncryptUtil.encryptBASE64, through ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：重置密码
 */

public class ResetPasswordHttp extends ParentHttp {
    private String new_pwd, old_pwd;

    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    public void setOld_pwd(String old_pwd) {
        this.old_pwd = old_pwd;
    }

    public ResetPasswordHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {
        try {
            // old_pwd is added before new_pwd in one try; a failure on old_pwd leaves new_pwd out,
            // and neither is checked for empty.
            params.addBodyParameter("old_pwd", EncryptUtil.encryptBASE64(DES3.encode(old_pwd)));
            params.addBodyParameter("new_pwd", EncryptUtil.encryptBASE64(DES3.encode(new_pwd)));
        } catch (Exception e) {
            // Only printed, so setParams returns normally even when no parameter was added.
            e.printStackTrace();
        }
    }
}
