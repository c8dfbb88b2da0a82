/*
 * Sends a single page body parameter to a StoreParentHttp endpoint.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class StoreMarketManageGoodsHttp extends StoreParentHttp {
	String page;

	public void setPage(String page) {
		this.page = page;
	}

	public StoreMarketManageGoodsHttp(String apiUrl, IResult result,
			RequestCode requestCode, Context c) {
		super(apiUrl, result, requestCode, c);

	}

	@Override
	public void setParams() {
		// page is added as the raw string, without the DES3 and Base64 wrapping used by the other
		// requests in this package, and with no try block.
		params.addBodyParameter("page", page);

	}

}
