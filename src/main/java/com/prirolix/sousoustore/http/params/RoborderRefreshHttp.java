/*
 * Carries a single id, orderrobid, into a request body; setParams encodes it with DES3.encode and
 * EncryptUtil.encryptBASE64 and adds it under the same name.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class RoborderRefreshHttp extends ParentHttp {


    public void setOrderrobid(String orderrobid) {
        this.orderrobid = orderrobid;
    }

    private String orderrobid;

    public RoborderRefreshHttp(String url, IResult result, RequestCode requestCode,
                        Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        // setOrderrobid has to run before setParams, which reads the field at that moment; an
        // encoding exception is printed and leaves the body without the field.
        try {
            params.addBodyParameter("orderrobid",EncryptUtil.encryptBASE64(DES3.encode(orderrobid)));

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
