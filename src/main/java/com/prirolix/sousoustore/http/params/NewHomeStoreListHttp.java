/*
 * Fills the form body for a StoreParentHttp request with longitude, latitude, phone_id and page,
 * plus a fixed version_type. Callers assign the values through the setters before setParams runs.
 * setParams passes each value through DES3.encode and then EncryptUtil.encryptBASE64, and adds the
 * result to the inherited params under the same key.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewHomeStoreListHttp extends StoreParentHttp {

	/**
	 * Unset fields stay null and reach DES3.encode as null.
	 */
	private String longitude;
	private String latitude;
	private String phone_id;
	private String page;
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public void setPhone_id(String phone_id) {
		this.phone_id = phone_id;
	}
	public void setPage(String page) {
		this.page = page;
	}
	public NewHomeStoreListHttp(String url, IResult i, RequestCode code,
								Context ct) {
		super(url, i, code, ct);
	}

	@Override
	public void setParams() {
		
		// Every add runs in one try. If an encode throws, the trace is printed and setParams
		// returns normally, so params keeps only the keys added before the failure.
		try {
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
			params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(page)));
			// version_type has no field or setter; it is always the literal "1", encoded like the
			// rest.
			params.addBodyParameter("version_type", EncryptUtil.encryptBASE64(DES3.encode("1")));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
