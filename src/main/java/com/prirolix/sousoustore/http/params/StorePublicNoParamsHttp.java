/*
 * Serves a store request whose body needs only store_id: that one value is DES3-encoded,
 * Base64-encoded and added to params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/** 只需要store_id参数的请求接口
 */
public class StorePublicNoParamsHttp extends StoreParentHttp {
	private String store_id;

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public StorePublicNoParamsHttp(String apiUrl, IResult result,
			RequestCode requestCode, Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// store_id has no default and no check, so calling setStore_id first is what keeps a
			// null out of DES3.encode.
			params.addBodyParameter("store_id",
					EncryptUtil.encryptBASE64(DES3.encode(store_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
