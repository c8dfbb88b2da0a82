/*
 * Carries a fans id and an is_follow value for a follow request. setParams passes each value
 * through DES3.encode and then EncryptUtil.encryptBASE64, and adds the result under the same name.
 * Both setters must run before setParams reads the fields.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class FocusOnHttp extends ParentHttp {

    private String fans_id;
    private String is_follow;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public FocusOnHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        // If either encode step throws, the catch only prints the trace, so any parameter added
        // before the failure stays in params.
        try {
            params.addBodyParameter("fans_id", EncryptUtil.encryptBASE64(DES3.encode(fans_id)));
            params.addBodyParameter("is_follow", EncryptUtil.encryptBASE64(DES3.encode(is_follow)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
