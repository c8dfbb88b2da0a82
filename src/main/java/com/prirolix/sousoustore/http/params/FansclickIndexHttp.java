/*
 * Builds a request body from type, longitude and latitude, each passed through DES3.encode and
 * EncryptUtil.encryptBASE64 in setParams. The constructor always passes
 * RequestCode.fansclick_index to the parent instead of its requestCode argument.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**首页商圈商家*/
public class FansclickIndexHttp extends ParentHttp{
	public String fans_id;
	double longitude;
	double latitude;
	public String type;
	public void setFans_id(String fans_id) {
		this.fans_id = fans_id;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setType(String type) {
		this.type = type;
	}
	public FansclickIndexHttp(String url, IResult iResult,
			RequestCode requestCode, Context context) {
		super(url, iResult, RequestCode.fansclick_index, context);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
			// The double coordinates become strings by concatenation. A longitude of 116.4 is sent
			// as "116.4", and a coordinate that was never set is sent as "0.0".
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude+"")));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude+"")));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
