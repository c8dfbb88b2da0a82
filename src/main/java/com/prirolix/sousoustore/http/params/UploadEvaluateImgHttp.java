/*
 * Uploads one evaluation image as a multipart file part named comment_img, using the params
 * inherited from StoreParentHttp.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.StoreParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class UploadEvaluateImgHttp extends StoreParentHttp {
    private String comment_img;

    public void setComment_img(String comment_img) {
        this.comment_img = comment_img;
    }

    public UploadEvaluateImgHttp(String url,
                                 IResult result, RequestCode requestCode, Context context) {
        super(url, result, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            // comment_img holds a local file path, and the part is typed image/jpeg whatever the
            // file holds. Because this sits inside the try, a NullPointerException from new File
            // on a null path is printed and no part is added.
            params.addBodyParameter("comment_img", new File(comment_img),
                    "image/jpeg");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
