/*
 * Attaches two local files to the body, a JPEG image and a second file at file_url, with no DES3
 * or Base64 step for either.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

/**搜聊中上传照片和视频
 */
public class SouchatUpVideoHttp extends ParentHttp{

	private String file_image;
	private String file_url;

	public void setFile_image(String file_image) {
		this.file_image = file_image;
	}

	public void setFile_url(String file_url) {
		this.file_url = file_url;
	}

	public SouchatUpVideoHttp(String apiUrl, IResult result, RequestCode requestCode,
			Context c) {
		super(apiUrl, result, requestCode, c);
	}

	@Override
	public void setParams() {
		try {
			params.addBodyParameter("file_image", new File(file_image),"image/jpeg");
			// No MIME type is passed here, unlike the image on the line above; a null file_url
			// makes new File throw after the image was added.
			params.addBodyParameter("file_url", new File(file_url));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
