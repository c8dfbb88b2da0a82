/*
 * Defines a store-side request with no body fields; only the url, result callback, request code
 * and context given to the constructor shape it, through StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SearchHistoryGoodsHttp extends StoreParentHttp {



    public SearchHistoryGoodsHttp(String url, IResult result, RequestCode requestCode,
                                  Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        // No body parameters for this request.
    }
}
