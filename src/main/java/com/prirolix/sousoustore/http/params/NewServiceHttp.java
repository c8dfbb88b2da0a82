/*
 * Sends city, latitude and longitude for a ParentHttp request. setParams adds each value to the
 * inherited params after DES3.encode and EncryptUtil.encryptBASE64, in the order city, latitude,
 * longitude.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewServiceHttp extends ParentHttp {
	
	/**
	 * Unassigned fields are null when setParams runs.
	 */
	private String city;
	private String latitude;
	private String longitude;
	
	public NewServiceHttp(String url, IResult ir, RequestCode code, Context ct) {
		super(url, ir, code, ct);
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Override
	public void setParams() {
		// A failed encode prints its trace and stops the remaining adds, but keeps the earlier
		// ones.
		try {
			params.addBodyParameter("city", EncryptUtil.encryptBASE64(DES3.encode(city)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
