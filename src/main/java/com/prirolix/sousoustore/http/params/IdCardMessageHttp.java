/*
 * Builds an identity card upload. name and idcard are sent as DES3-encoded, Base64-encoded text,
 * and image2 is a file path whose file is attached with the type image/jpeg.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

/**
 * 上传身份证信息
 */
public class IdCardMessageHttp extends ParentHttp {

    String name;
    String idcard;
    String image2;

    public void setName(String name) {
        this.name = name;
    }

    public void setId_Card(String id_card) {
        this.idcard = id_card;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public IdCardMessageHttp(String url, IResult mResult, RequestCode requestCode,
                             Context context) {
        // The requestCode argument is not used; RequestCode.UPLOAD_ID_CARD_MESSAGE is passed to
        // the superclass instead.
        super(url, mResult, RequestCode.UPLOAD_ID_CARD_MESSAGE, context);
    }

    /**
     * 设置请求参数
     */
    @Override
    public void setParams() {
        try {
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            params.addBodyParameter("idcard", EncryptUtil.encryptBASE64(DES3.encode(idcard)));
            // The image is attached as a file built from the path in image2, not encoded like the
            // text fields.
            params.addBodyParameter("image2", new File(image2), "image/jpeg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
