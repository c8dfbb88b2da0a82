/*
 * Sends a file_type and file_id pair as body parameters, each run through DES3.encode and then
 * EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class SouchatDeletePicHttp extends ParentHttp{

	private String file_type;
	private String file_id;

	public void setFile_type(String file_type) {
		this.file_type = file_type;
	}

	public void setFile_id(String file_id) {
		this.file_id = file_id;
	}

	public SouchatDeletePicHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			// file_type goes in before file_id; a failure while encoding file_type leaves the body
			// empty, while a failure on file_id leaves only file_type.
			params.addBodyParameter("file_type",
					EncryptUtil.encryptBASE64(DES3.encode(file_type)));
			params.addBodyParameter("file_id",
					EncryptUtil.encryptBASE64(DES3.encode(file_id)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
