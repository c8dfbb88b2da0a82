/*
 * Defines a request whose request code is fixed by the constructor and whose setParams adds no
 * body parameters.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 查询余额
 */
public class BalanceHttp extends ParentHttp {
    public BalanceHttp(String url, IResult listener, RequestCode code, Context context) {
        // The code argument is not used, and RequestCode.WALLT_MONEY_BALANCE is passed up in every
        // case.
        super(url, listener, RequestCode.WALLT_MONEY_BALANCE, context);
    }

    String fans_id;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    @Override
    public void setParams() {

    }
}
