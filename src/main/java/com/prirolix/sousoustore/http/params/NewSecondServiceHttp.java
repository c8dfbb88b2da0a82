/*
 * Carries city, latitude, longitude, area and type for a ParentHttp request. The setters only
 * store values. setParams encodes each value with DES3.encode and then EncryptUtil.encryptBASE64
 * and adds it under its own name, in field order.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSecondServiceHttp extends ParentHttp {
	
	private String city;
	private String latitude;
	private String longitude;
	private String area;
	private String type;

	/**
	 * Setter order differs from field and body order; only setParams fixes the order of keys.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public NewSecondServiceHttp(String url, IResult ir, RequestCode code, Context ct) {
		super(url, ir, code, ct);
	}

	@Override
	public void setParams() {
		// An exception part way through leaves the earlier keys in params and drops the rest
		// silently, apart from the printed trace.
		try {
			params.addBodyParameter("city", EncryptUtil.encryptBASE64(DES3.encode(city)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("area", EncryptUtil.encryptBASE64(DES3.encode(area)));
			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
