/*
 * Builds a multipart body that sends an order id plus two local files, a first-frame image and a
 * video. receive_id is passed through DES3.encode and EncryptUtil.encryptBASE64, while both files
 * are attached raw with explicit content types.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class UploadVideoHttp extends ParentHttp {
    private String receive_id; //  receive_id	定单id (注意)
    private String video_first_img; //  video_image	首帧图片 (注意)
    private String video_url; //  video_url	视频 (注意)

    public void setReceive_id(String receive_id) {
        this.receive_id = receive_id;
    }

    public void setVideo_first_img(String video_first_img) {
        this.video_first_img = video_first_img;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public UploadVideoHttp(String url, IResult result, RequestCode code, Context context) {
        super(url, result, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("receive_id", EncryptUtil.encryptBASE64(DES3.encode(receive_id) ));
            // The image path from video_first_img goes out under the key video_image. new File
            // throws NullPointerException on a null path, so if this setter was not called,
            // receive_id is already in params but neither file is added.
            params.addBodyParameter("video_image", new File(video_first_img),"image/jpeg");
            // video_url holds a local file path, since it is wrapped in a File and sent with type
            // video/mp4.
            params.addBodyParameter("video_url",  new File(video_url),"video/mp4");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
