/*
 * Requests an image code for a mobile number at a given image height and width. The three public
 * fields can be set directly or through their setters, and must be set before setParams reads
 * them.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class GetImageCodeHttp extends ParentHttp {

    public String mobile;
    public String imageH;
    public String imageW;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImageH(String imageH) {
        this.imageH = imageH;
    }

    public void setImageW(String imageW) {
        this.imageW = imageW;
    }

    public GetImageCodeHttp(String url, IResult iResult, RequestCode requestCode, Context mContext) {
        super(url, iResult, requestCode, mContext);
    }

    @Override
    public void setParams() {
        try {
            // Only mobile is encoded with DES3.encode and EncryptUtil.encryptBASE64; imageH and
            // imageW are sent as plain strings. If encoding mobile throws, neither size is added.
            params.addBodyParameter("mobile", EncryptUtil.encryptBASE64(DES3.encode(mobile)));
            params.addBodyParameter("imageH", imageH);
            params.addBodyParameter("imageW", imageW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
