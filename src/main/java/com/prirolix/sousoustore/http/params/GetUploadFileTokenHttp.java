/*
 * Sends a file type plus two fixed fields, version "11" and http_request_type "2". Each value is
 * encoded with DES3 and then Base64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetUploadFileTokenHttp extends ParentHttp {
    private String fileType;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public GetUploadFileTokenHttp(String url, IResult mIResult, RequestCode requestCode, Context context) {
        super(url, mIResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // fileType comes from setFileType and is null if never set. If its encoding throws,
            // the two fixed fields after it are not added.
            params.addBodyParameter("fileType", EncryptUtil.encryptBASE64(DES3.encode(fileType)));
            params.addBodyParameter("version", EncryptUtil.encryptBASE64(DES3.encode("11")));
            params.addBodyParameter("http_request_type", EncryptUtil.encryptBASE64(DES3.encode("2")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
