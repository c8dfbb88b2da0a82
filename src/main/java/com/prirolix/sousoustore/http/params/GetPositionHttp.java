/*
 * Sends a type and an industry id as two encoded body parameters. Both fields stay null unless
 * their setters run before setParams.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetPositionHttp extends ParentHttp {

    private String type;
    private String industry_id;

    public void setType(String type) {
        this.type = type;
    }

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public GetPositionHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        // Each value is passed through DES3.encode and then EncryptUtil.encryptBASE64. If encoding
        // type throws, control leaves the try block at once, so industry_id is not added either.
        try {
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("industry_id", EncryptUtil.encryptBASE64(DES3.encode(industry_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
