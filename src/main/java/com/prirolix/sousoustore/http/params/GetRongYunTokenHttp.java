/*
 * Sends a username and a porturl as two encoded body parameters. Both fields stay null until their
 * setters run.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetRongYunTokenHttp extends ParentHttp {

    String username;
    String porturl;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPorturl(String porturl) {
        this.porturl = porturl;
    }

    public GetRongYunTokenHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // If encoding username throws, porturl is not added either. The exception is printed and
        // setParams returns normally without rethrowing.
        try {
            params.addBodyParameter("username", EncryptUtil.encryptBASE64(DES3.encode(username)));
            params.addBodyParameter("porturl", EncryptUtil.encryptBASE64(DES3.encode(porturl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
