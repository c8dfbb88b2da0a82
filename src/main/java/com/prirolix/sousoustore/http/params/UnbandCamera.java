/*
 * Builds a request with one parameter, bound_id, which setParams DES3-encodes, Base64-encodes and
 * adds to the params inherited from ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class UnbandCamera extends ParentHttp {
    private String bound_id;

    public UnbandCamera(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    /**
     * The setter is named setBand_id but writes the bound_id field, the only value setParams
     * sends.
     */
    public void setBand_id(String bound_id) {
        this.bound_id = bound_id;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("bound_id", EncryptUtil.encryptBASE64(DES3.encode(bound_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
