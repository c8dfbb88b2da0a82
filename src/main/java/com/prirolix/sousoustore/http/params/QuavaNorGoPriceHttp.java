/*
 * Builds a request body with a start point, an end point and a service type, each sent as a Base64
 * string of its DES3 encoding. Callers fill the five fields through the setters, then setParams
 * reads them and adds one body parameter per field.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class QuavaNorGoPriceHttp extends ParentHttp {

	/**
	 * The start coordinate pair is kept apart from longitude and latitude, so the body carries two
	 * separate points.
	 */
	String start_longitude;//开始定位   经度
	String start_latitude;//开始定位   纬度

	String longitude;//经度
	String latitude;//纬度
	String type;//服务类型

	public void setStart_latitude(String start_latitude) {
		this.start_latitude = start_latitude;
	}

	public void setStart_longitude(String start_longitude) {
		this.start_longitude = start_longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setType(String type) {
		this.type = type;
	}

	public QuavaNorGoPriceHttp(String apiUrl, IResult result, RequestCode requestCode, Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("start_longitude", EncryptUtil.encryptBASE64(DES3.encode(start_longitude)));
			params.addBodyParameter("start_latitude", EncryptUtil.encryptBASE64(DES3.encode(start_latitude)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));

		} catch (Exception e) {
			// An exception on any field stops the remaining additions; fields already added stay
			// in params and nothing is rethrown to the caller.
			e.printStackTrace();
		}

	}

}
