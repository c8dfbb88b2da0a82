/*
 * Sends tag_id and class_id for a ParentHttp request. setParams encodes both with DES3.encode and
 * then EncryptUtil.encryptBASE64 and adds them to the inherited params.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class NewSouLiveUpdateTagHttp extends ParentHttp {

    /**
     * Public fields, so callers may set them directly instead of through the setters. setParams
     * reads their current values.
     */
    public String tag_id;
    public String class_id;

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public NewSouLiveUpdateTagHttp(String url, IResult ir, RequestCode code, Context ct) {
        super(url, ir, code, ct);
    }

    @Override
    public void setParams() {
        // If encoding tag_id throws, class_id is never added. Either way the exception stops here.
        try {
            params.addBodyParameter("tag_id", EncryptUtil.encryptBASE64(DES3.encode(tag_id)));
            params.addBodyParameter("class_id", EncryptUtil.encryptBASE64(DES3.encode(class_id)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
