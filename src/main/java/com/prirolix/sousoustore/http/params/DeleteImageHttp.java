/*
 * Builds the body for deleting one image: setImage_id stores the id, and setParams sends it,
 * encoded, as "image_id".
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 删除动态的图片
 */
public class DeleteImageHttp extends ParentHttp {
    private String fans_id;
    private String image_id;//图片id
    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }
    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }
    public DeleteImageHttp(String url, IResult result, RequestCode code, Context context) {
        // The code argument is ignored: the base class always receives
        // RequestCode.TALK_DEL_TALK_IMAGE, so callers cannot change the request code through this
        // constructor.
        super(url, result, RequestCode.TALK_DEL_TALK_IMAGE, context);
    }
    @Override
    public void setParams() {
        try {
            // An exception while encoding is printed and leaves the body without "image_id".
            params.addBodyParameter("image_id" , EncryptUtil.encryptBASE64(DES3.encode(image_id)));
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
