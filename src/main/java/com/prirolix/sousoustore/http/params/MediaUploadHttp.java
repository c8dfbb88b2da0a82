/*
 * Sends one media body parameter, either as an encoded text value or as a local file, chosen by
 * what the media string contains.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class MediaUploadHttp extends ParentHttp {
    private String media;

    public void setMedia(String media) {
        this.media = media;
    }

    public MediaUploadHttp(String urlPath, IResult iResult, RequestCode requestCode, Context context) {
        super(urlPath, iResult, requestCode, context);
    }

    @Override
    public void setParams() {
        try {
            if (media.contains("http:") || media.contains("https:")){
                params.addBodyParameter("media",EncryptUtil.encryptBASE64(DES3.encode(media)));
            }else {
                params.addBodyParameter("media", new File(media), "video/mp4");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
