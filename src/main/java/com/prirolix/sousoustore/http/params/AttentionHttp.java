/*
 * Builds a paged list request. The page number is added first, and when type is "1" the location
 * and sex filters are added as well. Each value goes through DES3.encode and then
 * EncryptUtil.encryptBASE64, and all fields start as empty strings, so an unset filter is sent as
 * "".
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.text.TextUtils;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

public class AttentionHttp extends ParentHttp {

    /**
     * pageNum is sent under the body name page, not pageNum.
     */
    private String pageNum = "", latitude = "", longitude = "", sex = "",type="";

    public AttentionHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    public void setPageNum(String page) {
        this.pageNum = page;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("page", EncryptUtil.encryptBASE64(DES3.encode(pageNum)));
            // TextUtils.equals also accepts a null type. Any type other than "1", including the
            // default "", sends only page. For example, type "1" gives four parameters and type
            // "0" gives one.
            if (TextUtils.equals("1", type)){
                params.addBodyParameter("latitude", EncryptUtil.encryptBASE64(DES3.encode(latitude)));
                params.addBodyParameter("longitude", EncryptUtil.encryptBASE64(DES3.encode(longitude)));
                params.addBodyParameter("sex", EncryptUtil.encryptBASE64(DES3.encode(sex)));
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failure on a later filter still leaves
            // page and any earlier filters in the body.
            e.printStackTrace();
        }
    }
}
