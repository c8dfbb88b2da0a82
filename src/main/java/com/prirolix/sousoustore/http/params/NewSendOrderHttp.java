/*
 * Collects the eighteen values of an order request and, in setParams, adds each to the inherited
 * ParentHttp params. Each value is passed through DES3.encode and then EncryptUtil.encryptBASE64.
 * Twelve fields start as null and are filled by setters. The other six start as empty strings, and
 * only type among them has a setter here.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSendOrderHttp extends ParentHttp {

	/**
	 * Fields without an initializer default to null. If no setter is called, null is what
	 * setParams hands to DES3.encode.
	 */
	private String ytime;
	private String voiceret;
	private String key;
	private String longitude;
	private String latitude;
	private String address;
	private String phone_id;
	private String remark;
	private String is_optional;
	private String order_type;
	private String rel_longitude;
	private String rel_latitude;
	/**
	 * These start as "" rather than null, so setParams encodes an empty string for each one left
	 * unassigned. real_fee, start_address, start_longitude, start_latitude and is_sendsms have no
	 * setter in this class.
	 */
	private String real_fee = "";
	private String type = "";
	private String start_address = "";
	private String start_longitude = "";
	private String start_latitude = "";
	private String is_sendsms = "";

	public void setYtime(String ytime) {
		this.ytime = ytime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOrder_type(String order_type) {
		this.order_type = order_type;
	}

	public void setIs_optional(String is_optional) {
		this.is_optional = is_optional;
	}

	public void setVoiceret(String voiceret) {
		this.voiceret = voiceret;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone_id(String phone_id) {
		this.phone_id = phone_id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRel_longitude(String rel_longitude) {
		this.rel_longitude = rel_longitude;
	}

	public void setRel_latitude(String rel_latitude) {
		this.rel_latitude = rel_latitude;
	}

	/**
	 * The constructor only forwards to ParentHttp. All field defaults come from the declarations
	 * above.
	 */
	public NewSendOrderHttp(String url, IResult ir, RequestCode code, Context ct) {
		super(url, ir, code, ct);

	}

	@Override
	public void setParams() {
		// The eighteen adds share one try. A throw at, say, the sixth key (address) leaves only
		// ytime, voiceret, key, longitude and latitude in params, and setParams still returns
		// normally.
		try {
			params.addBodyParameter("ytime", EncryptUtil.encryptBASE64(DES3.encode(ytime)));
			params.addBodyParameter("voiceret", EncryptUtil.encryptBASE64(DES3.encode(voiceret)));
			params.addBodyParameter("key", EncryptUtil.encryptBASE64(DES3.encode(key)));
			params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
			params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
			params.addBodyParameter("address", EncryptUtil.encryptBASE64(DES3.encode(address)));
			params.addBodyParameter("phone_id", EncryptUtil.encryptBASE64(DES3.encode(phone_id)));
			params.addBodyParameter("remark", EncryptUtil.encryptBASE64(DES3.encode(remark)));
			params.addBodyParameter("is_optional", EncryptUtil.encryptBASE64(DES3.encode(is_optional)));
			params.addBodyParameter("order_type", EncryptUtil.encryptBASE64(DES3.encode(order_type)));
			// rel_longitude and rel_latitude are sent as separate keys from longitude and
			// latitude. They are set through their own setters.
			params.addBodyParameter("rel_longitude", EncryptUtil.encryptBASE64(DES3.encode(rel_longitude)));
			params.addBodyParameter("rel_latitude", EncryptUtil.encryptBASE64(DES3.encode(rel_latitude)));
			// From here on the values default to "", so these keys are present even when the
			// caller never set them.
			params.addBodyParameter("real_fee", EncryptUtil.encryptBASE64(DES3.encode(real_fee)));
			params.addBodyParameter("type", EncryptUtil.encryptBASE64(DES3.encode(type)));
			params.addBodyParameter("start_address", EncryptUtil.encryptBASE64(DES3.encode(start_address)));
			params.addBodyParameter("start_longitude", EncryptUtil.encryptBASE64(DES3.encode(start_longitude)));
			params.addBodyParameter("start_latitude", EncryptUtil.encryptBASE64(DES3.encode(start_latitude)));
			params.addBodyParameter("is_sendsms", EncryptUtil.encryptBASE64(DES3.encode(is_sendsms)));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
