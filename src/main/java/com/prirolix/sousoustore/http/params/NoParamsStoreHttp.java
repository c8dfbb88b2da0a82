/*
 * Store-side request with an empty setParams, so no body field is added here for the call to the
 * given url.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NoParamsStoreHttp extends StoreParentHttp{
	public NoParamsStoreHttp(String url, IResult m, RequestCode code, Context context) {
		super(url, m, code, context);
	}

	@Override
	public void setParams() {
	}
}
