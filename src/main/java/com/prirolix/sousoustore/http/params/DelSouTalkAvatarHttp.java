/*
 * Builds the body for deleting a file. setParams adds file_type and file_id from the setters, then
 * fixed values under "version" and "http_request_type", passing each value through DES3.encode and
 * EncryptUtil.encryptBASE64. All four fields are added in that order inside one try block.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class DelSouTalkAvatarHttp extends ParentHttp {
    private String file_type ;
    private String file_id ;

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public DelSouTalkAvatarHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("file_type" , EncryptUtil.encryptBASE64(DES3.encode(file_type)));
            params.addBodyParameter("file_id" , EncryptUtil.encryptBASE64(DES3.encode(file_id)));
            // The two trailing fields are constants, the same on every call whatever the setters
            // hold; if file_type or file_id fails to encode, these are skipped too because the
            // catch ends the method.
            params.addBodyParameter("version" , EncryptUtil.encryptBASE64(DES3.encode("11")));
            params.addBodyParameter("http_request_type" , EncryptUtil.encryptBASE64(DES3.encode("2")));
        }catch (Exception e ){
            e.printStackTrace();
        }
    }
}
