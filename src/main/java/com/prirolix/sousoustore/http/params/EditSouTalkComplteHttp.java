/*
 * Builds the body for submitting an image list. setImg_list stores one string, and setParams sends
 * it as "img_list", then adds fixed "version" and "http_request_type" values, all encoded with
 * DES3.encode and EncryptUtil.encryptBASE64.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class EditSouTalkComplteHttp extends ParentHttp {
    private String img_list;
    public void setImg_list(String img_list) {
        this.img_list = img_list;
    }
    public EditSouTalkComplteHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            // img_list is sent as the single string given to the setter; if it fails to encode,
            // the two constant fields are not added either.
            params.addBodyParameter("img_list" ,EncryptUtil.encryptBASE64(DES3.encode(img_list)));
            params.addBodyParameter("version" , EncryptUtil.encryptBASE64(DES3.encode("11")));
            params.addBodyParameter("http_request_type" , EncryptUtil.encryptBASE64(DES3.encode("2")));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
