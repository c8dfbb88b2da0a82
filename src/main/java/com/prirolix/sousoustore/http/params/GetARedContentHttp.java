/*
 * Request wrapper whose setParams adds no body parameters, so the request carries only what the
 * url and ParentHttp supply. setTake_id only stores a value on the object.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetARedContentHttp extends ParentHttp {

    private String take_id;

    public GetARedContentHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    public void setTake_id(String take_id) {
        this.take_id = take_id;
    }

    @Override
    public void setParams() {
    }
}
