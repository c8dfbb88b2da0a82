/*
 * Builds the request body for uploading a SouTalk avatar. The caller sets sort_id and file_url,
 * and setParams then adds those two plus fixed version and http_request_type values. Each value is
 * passed through DES3.encode and then EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class UploadSouTalkAvatarHttp extends ParentHttp {
//    sort_id	二级分类id
//    file_url	文件路径

    private String sort_id,file_url;
    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }
    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public UploadSouTalkAvatarHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("sort_id", EncryptUtil.encryptBASE64(DES3.encode(sort_id) ));
            params.addBodyParameter("file_url", EncryptUtil.encryptBASE64(DES3.encode(file_url) ));
            // version and http_request_type are constant strings, not fields, so every request
            // sends "11" and "2" through the same two steps no matter which setters were called.
            params.addBodyParameter("version", EncryptUtil.encryptBASE64(DES3.encode("11") ));
            params.addBodyParameter("http_request_type", EncryptUtil.encryptBASE64(DES3.encode("2") ));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
