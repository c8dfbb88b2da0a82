/*
 * Builds a multipart request body whose content depends on two flags. isMedia switches between
 * sending a url and sending media_image plus media_url, and isEdit adds the id of the entry being
 * changed. Each image field is sent as encoded text when it contains http: or https:, and
 * otherwise as a JPEG file read from that path. Text values are passed through DES3.encode then
 * EncryptUtil.encryptBASE64.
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
 添加、编辑媒体偏好
 */
public class AddMediaHttp extends ParentHttp {
    String title;
    String media_image;
    String share_image;
    String media_url;
    String url;
    String fans_id;
    String id;

    /**
     * Both flags default to false, which sends only title, url and share_image.
     */
    boolean isEdit = false;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setId(String id) {
        this.id = id;
    }
    boolean isMedia = false;

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setMedia(boolean media) {
        isMedia = media;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMedia_image(String media_image) {
        this.media_image = media_image;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public AddMediaHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("title", EncryptUtil.encryptBASE64(DES3.encode(title)));
            if (!isMedia){
                params.addBodyParameter("url", EncryptUtil.encryptBASE64(DES3.encode(url)));
            }
            if (isEdit){
                params.addBodyParameter("id", EncryptUtil.encryptBASE64(DES3.encode(id)));

            }
            // A remote address is sent as text, a local path is uploaded as a file
            if (share_image.contains("http:") || share_image.contains("https:")) {
                params.addBodyParameter("share_image", EncryptUtil.encryptBASE64(DES3.encode(share_image)));

            } else {
                params.addBodyParameter("share_image", new File(share_image), "image/jpeg");

            }
            if (isMedia) {
                // media_image follows the same rule: a local path such as /sdcard/a.jpg is
                // uploaded as a file, while a value containing https: is sent as encoded text.
                if (media_image.contains("http:") || media_image.contains("https:")) {
                    params.addBodyParameter("media_image", EncryptUtil.encryptBASE64(DES3.encode(media_image)));

                } else
                    params.addBodyParameter("media_image", new File(media_image), "image/jpeg");
                // media_url is added in both branches, because only the single statement after the
                // brace-less else belongs to it.
                params.addBodyParameter("media_url", EncryptUtil.encryptBASE64(DES3.encode(media_url)));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
