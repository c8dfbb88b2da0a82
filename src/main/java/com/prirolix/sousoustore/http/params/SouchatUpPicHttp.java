/*
 * Uploads one JPEG from a local path along with an is_avatar flag that is DES3-encoded and then
 * Base64-encoded.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class SouchatUpPicHttp extends ParentHttp{

	/**
	 * file_image is a filesystem path, not an encoded value.
	 */
	private String file_image;
	private String is_avatar;

	public void setIs_avatar(String is_avatar) {
		this.is_avatar = is_avatar;
	}

	public void setFile_image(String file_image) {
		this.file_image = file_image;
	}

	public SouchatUpPicHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("is_avatar",
					EncryptUtil.encryptBASE64(DES3.encode(is_avatar)));
			// The flag is added first, so a null path, which makes new File throw, still leaves
			// is_avatar in the body.
			params.addBodyParameter("file_image", new File(file_image),"image/jpeg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
