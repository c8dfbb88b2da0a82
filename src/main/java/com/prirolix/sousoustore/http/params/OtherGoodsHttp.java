/*
 * Sends store_id, page and type through StoreParentHttp, each DES3-encoded and then
 * Base64-encoded. page is taken as a string, so a caller turns a number such as 2 into "2" before
 * setPage.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class OtherGoodsHttp  extends StoreParentHttp{
	public OtherGoodsHttp(String url, IResult m, RequestCode code, Context context) {
		super(url, m, code, context);
	}

	/**
	 * All three fields start empty, so an unset field is still passed to the encoder instead of
	 * being skipped.
	 */
	String store_id="";
	String page ="";
	String type ="";

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void setParams() {
		// The three adds share one try, so a failure on store_id also drops page and type.
		try {
			params.addBodyParameter("store_id", EncryptUtil.encryptBASE64(DES3.encode(store_id)));
			params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
