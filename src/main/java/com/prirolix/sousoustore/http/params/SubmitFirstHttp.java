/*
 * Builds a multipart request that carries a name, an ID number and a code, each DES3-encoded then
 * Base64-encoded, plus a recorded video file. setParams is reached through the ParentHttp base, so
 * all four setters must run first.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

public class SubmitFirstHttp extends ParentHttp {
    private String name, id_card, Code;
    private String camera_video_path;

    public void setName(String name) {
        this.name = name;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCamera_video_path(String camera_video_path) {
        this.camera_video_path = camera_video_path;
    }

    public SubmitFirstHttp(String url, IResult callback, RequestCode code, Context context) {
        super(url, callback, code, context);
    }

    @Override
    public void setParams() {
        try {
            params.addBodyParameter("name", EncryptUtil.encryptBASE64(DES3.encode(name)));
            // The id_card field goes out under the key idnum.
            params.addBodyParameter("idnum", EncryptUtil.encryptBASE64(DES3.encode(id_card)));
            params.addBodyParameter("code", EncryptUtil.encryptBASE64(DES3.encode(Code)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The video part is added outside the try block, so it is attempted even when encoding
        // fails. A null camera_video_path makes new File throw NullPointerException, and that
        // exception escapes setParams. The part is typed video/mp4 whatever the file holds.
        params.addBodyParameter("code_vedio", new File(camera_video_path), "video/mp4");
    }
}
