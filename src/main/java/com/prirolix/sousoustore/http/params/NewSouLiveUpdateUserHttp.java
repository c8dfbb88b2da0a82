/*
 * Sends seven profile values to a ParentHttp request: industry_name, home, ofen_address,
 * autograph, name, user_url and type_id. setParams checks each value with TextUtils.isEmpty. A
 * non-empty value is encoded with DES3.encode and then EncryptUtil.encryptBASE64. Otherwise the
 * encoded empty string goes in its place, so all seven keys are added whenever no encode throws.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveUpdateUserHttp extends ParentHttp {

	/**
	 * All fields start as null. A field whose setter is never called takes the empty-string branch
	 * in setParams.
	 */
	private String industry_name;
	private String home;
	private String ofen_address;
	private String autograph;
	private String name;
	private String user_url;
	private String type_id;

	public void setIndustry_name(String industry_name) {
		this.industry_name = industry_name;
	}

	public void setHome(String home) {
		this.home = home;
	}

	public void setOfen_address(String ofen_address) {
		this.ofen_address = ofen_address;
	}

	public void setAutograph(String autograph) {
		this.autograph = autograph;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUser_url(String user_url) {
		this.user_url = user_url;
	}

	public void setType_id(String type_id) {
		this.type_id = type_id;
	}

	public NewSouLiveUpdateUserHttp(String url, IResult ir, RequestCode code, Context ct) {
		super(url, ir, code, ct);
	}

	@Override
	public void setParams() {
		// empty values are sent as an encrypted empty string
		try {
			EncryptUtil.encryptBASE64(DES3.encode(industry_name));
			// TextUtils.isEmpty is true for both null and "", so either one sends "" instead of
			// handing null to DES3.encode. A string of spaces is not empty and is sent as it is.
			if (!TextUtils.isEmpty(industry_name)) {
				params.addBodyParameter("industry_name", EncryptUtil.encryptBASE64(DES3.encode(industry_name)));
			} else {
				params.addBodyParameter("industry_name", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			// Each later field repeats the same two-way choice; the keys are added in field order.
			if (!TextUtils.isEmpty(home)) {
				params.addBodyParameter("home", EncryptUtil.encryptBASE64(DES3.encode(home)));
			} else {
				params.addBodyParameter("home", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			if (!TextUtils.isEmpty(ofen_address)) {
				params.addBodyParameter("ofen_address", EncryptUtil.encryptBASE64(DES3.encode(ofen_address)));
			} else {
				params.addBodyParameter("ofen_address", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			if (!TextUtils.isEmpty(autograph)) {
				params.addBodyParameter("autograph", EncryptUtil.encryptBASE64(DES3.encode(autograph)));
			} else {
				params.addBodyParameter("autograph", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			if (!TextUtils.isEmpty(name)) {
				params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
			} else {
				params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			if (!TextUtils.isEmpty(user_url)) {
				params.addBodyParameter("user_url", EncryptUtil.encryptBASE64(DES3.encode(user_url)));
			} else {
				params.addBodyParameter("user_url", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

			// type_id is the last key. A throw anywhere above means it is not added.
			if (!TextUtils.isEmpty(type_id)) {
				params.addBodyParameter("type_id", EncryptUtil.encryptBASE64(DES3.encode(type_id)));
			} else {
				params.addBodyParameter("type_id", EncryptUtil.encryptBASE64(DES3.encode("")));
			}

		} catch (Exception e) {
			// The exception is printed and swallowed, so params may hold only the keys added
			// before the failure.
			e.printStackTrace();
		}

	}

}
