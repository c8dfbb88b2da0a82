/*
 * Uploads an image file under the part name image_url, optionally paired with an encoded image_id,
 * through the params inherited from ParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class UploadImageHttp extends ParentHttp {
    private String avatar, image_id;
    private String type;

    /**
     * setImage_url stores a local file path in avatar, and setParams sends that path as the
     * image_url file part.
     */
    public void setImage_url(String avatar) {
        this.avatar = avatar;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UploadImageHttp(String url, IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // Only a type of exactly "1" adds image_id, DES3-encoded and Base64-encoded, before
            // the file. Any other type, including null, sends the file alone. If encoding fails,
            // the exception also skips the file part.
            if ("1".equals(type)) {
                params.addBodyParameter("image_id", EncryptUtil.encryptBASE64(DES3.encode(image_id)));
            }
            params.addBodyParameter("image_url", new File(avatar), "image/jpeg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
