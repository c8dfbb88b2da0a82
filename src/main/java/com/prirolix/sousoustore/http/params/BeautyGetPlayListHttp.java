/*
 * Defines a request with no fields of its own. The constructor only forwards url, listener, code
 * and context to the parent, and setParams adds no body parameters.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/*
 * 美女获取播放列表请求参数类
 */

public class BeautyGetPlayListHttp extends ParentHttp {

    public BeautyGetPlayListHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    @Override
    public void setParams() {
    }
}
