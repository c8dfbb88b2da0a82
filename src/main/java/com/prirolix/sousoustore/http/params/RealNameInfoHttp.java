/*
 * Posts to the given URL with no body parameters added here; all four constructor arguments go
 * straight to ParentHttp, and setParams adds nothing.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 类说明：实名认证信息提交接口
 */

public class RealNameInfoHttp extends ParentHttp {
    public RealNameInfoHttp(String url, IResult result, RequestCode requestCode, Context mActivity) {
        super(url, result, requestCode, mActivity);
    }

    @Override
    public void setParams() {

    }
}
