/*
 * Sends type and class_id as encoded body parameters. class_id defaults to "", so it is added even
 * if never set, while type is null until setType runs.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetSonClassifyListHttp extends ParentHttp {
    private String type;
    private String class_id = "";

    public void setType(String type) {
        this.type = type;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public GetSonClassifyListHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // type is encoded first. If that throws, class_id is skipped and the exception is only
            // printed.
            params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
            params.addBodyParameter("class_id", EncryptUtil.encryptBASE64(DES3.encode(class_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
