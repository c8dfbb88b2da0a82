/*
 * Builds a three-field body of order_id, passive_fans_id and reason, each DES3-encoded and then
 * Base64-encoded, added in that order.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SouchatComplaintHttp extends ParentHttp {

	private String order_id;
	private String passive_fans_id;
	/**
	 * reason is free text and goes through the same encoding as the identifiers.
	 */
	private String reason;

	public SouchatComplaintHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPassive_fans_id(String passive_fans_id) {
		this.passive_fans_id = passive_fans_id;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	@Override
	public void setParams() {
		try {
			// All three are added without checks; if encoding order_id fails, the other two are
			// never added because the catch ends the method.
			params.addBodyParameter("order_id", EncryptUtil.encryptBASE64(DES3.encode(order_id)));
			params.addBodyParameter("passive_fans_id", EncryptUtil.encryptBASE64(DES3.encode(passive_fans_id)));
			params.addBodyParameter("reason", EncryptUtil.encryptBASE64(DES3.encode(reason)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
