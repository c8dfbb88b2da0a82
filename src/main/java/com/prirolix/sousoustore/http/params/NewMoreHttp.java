/*
 * Holds cheap_str, cheap_type, longitude and latitude for a StoreParentHttp request. setParams
 * adds them to the inherited params in that order, each run through DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewMoreHttp extends StoreParentHttp {

	private String cheap_str;
	private String cheap_type;
	private String longitude;
	private String latitude;
	public void setCheap_str(String cheap_str) {
		this.cheap_str = cheap_str;
	}
	public void setCheap_type(String cheap_type) {
		this.cheap_type = cheap_type;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public NewMoreHttp(String url, IResult ir, RequestCode code, Context ct) {
		super(url, ir, code, ct);
	}

	@Override
	public void setParams() {

		// A throw from any encode skips the later keys but keeps the earlier ones, and the
		// exception does not reach the caller.
		try {
			params.addBodyParameter("cheap_str", EncryptUtil.encryptBASE64(DES3.encode(cheap_str)));
			params.addBodyParameter("cheap_type", EncryptUtil.encryptBASE64(DES3.encode(cheap_type)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
