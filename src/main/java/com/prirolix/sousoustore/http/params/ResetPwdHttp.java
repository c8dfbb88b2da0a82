/*
 * Builds the body of a password reset request: the caller sets a code and a new password, and
 * setParams adds each one as a form field after running it through DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class ResetPwdHttp extends ParentHttp {

    public void setCode(String code) {
        this.code = code;
    }

    String code;
    public void setNew_pwd(String new_pwd) {
        this.new_pwd = new_pwd;
    }

    String new_pwd;
    public ResetPwdHttp(String url, IResult result, RequestCode requestCode,
                        Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        // If encoding the code throws, the catch also skips new_pwd, so the body keeps only the
        // fields added before the failure.
        try
        {
            params.addBodyParameter("code", EncryptUtil.encryptBASE64(DES3.encode(code)));
            params.addBodyParameter("new_pwd",EncryptUtil.encryptBASE64(DES3.encode(new_pwd)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
