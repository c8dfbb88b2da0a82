/*
 * Queries industry information by a type and an industry id. setParams encodes both with
 * DES3.encode and EncryptUtil.encryptBASE64 and sends them under their field names.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetIndustoryInfoHttp extends ParentHttp {

    private String type;
    private String industry_id;

    public void setIndustry_id(String industry_id) {
        this.industry_id = industry_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Whatever requestCode is passed in, the parent receives RequestCode.TALK_GET_INDUSTRY_LIST.
     */
    public GetIndustoryInfoHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, RequestCode.TALK_GET_INDUSTRY_LIST, mContext);
    }


    @Override
    public void setParams() {
        try {
            // type is added before industry_id, so a failure while encoding type leaves both out.
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("industry_id", EncryptUtil.encryptBASE64(DES3.encode(industry_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
