/*
 * Builds a request body whose content depends on type. setType picks one of four branches in
 * setParams, and only that branch's fields are added. Text values go through DES3.encode and then
 * EncryptUtil.encryptBASE64, while the identity image is attached as a file.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class AppRoveHttp extends ParentHttp {
    /**
     * All fields start as null, and each one is read only by the branch that matches type.
     */
    private String name, user_url, company_name, position, iden_id, iden_image, type;

    public void setName(String name) {
        this.name = name;
    }

    public void setUser_url(String user_url) {
        this.user_url = user_url;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setIden_id(String iden_id) {
        this.iden_id = iden_id;
    }

    public void setIden_image(String iden_image) {
        this.iden_image = iden_image;
    }

    public AppRoveHttp(String url, IResult listener, RequestCode code, Context context) {
        super(url, listener, code, context);
    }

    @Override
    public void setParams() {
        try {
            // "1".equals(type) matches nothing when type is null, and neither does any value other
            // than "1" to "4", so such a type adds no parameters.
            if ("1".equals(type)) {
                params.addBodyParameter("company_name", EncryptUtil.encryptBASE64(DES3.encode(company_name)));
                params.addBodyParameter("position", EncryptUtil.encryptBASE64(DES3.encode(position)));
            } else if ("2".equals(type)) {
                params.addBodyParameter("iden_id", EncryptUtil.encryptBASE64(DES3.encode(iden_id)));
                // The image path is sent as a raw file part typed image/jpeg, not encoded like the
                // text values. For example, type "2" with iden_id "A" and a path adds one encoded
                // iden_id and one file part.
                params.addBodyParameter("iden_image", new File(iden_image), "image/jpeg");
            } else if ("3".equals(type)) {
                params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            } else if ("4".equals(type)) {
                params.addBodyParameter("user_url", EncryptUtil.encryptBASE64(DES3.encode(user_url)));
            }
        } catch (Exception e) {
            // A failure is printed and swallowed, leaving any parameter added before it in place.
            e.printStackTrace();
        }
    }

    public void setType(String type) {
        this.type = type;
    }
}
