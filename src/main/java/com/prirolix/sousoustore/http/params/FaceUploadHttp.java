/*
 * Uploads two face photos and a generated data file as files in the body. The setters store local
 * file paths, and setParams wraps each path in a File and attaches it.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;

import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;

/**
 * 上传人脸照片
 */
public class FaceUploadHttp extends ParentHttp{
//    face_pic1|string|第一张脸部照片图片
//    face_pic2|string|第二张脸部照片图片
//    file_face_dat|string|照片生成的文件

    private String fans_id;
    private String face_pic1;
    private String face_pic2;
    private String file_face_dat;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setFace_pic1(String face_pic1) {
        this.face_pic1 = face_pic1;
    }

    public void setFace_pic2(String face_pic2) {
        this.face_pic2 = face_pic2;
    }

    public void setFile_face_dat(String file_face_dat) {
        this.file_face_dat = file_face_dat;
    }


    public FaceUploadHttp(String url, IResult iResult, RequestCode requestCode, Context context) {
        super(url, iResult, requestCode, context);
    }


    @Override
    public void setParams() {
        try {
            // Both photos go out under the keys image0 and image1 with an image/jpeg content type,
            // while file_face_dat is attached without one. A null path makes the File constructor
            // throw NullPointerException. The catch prints it, and the files after it are not
            // added.
            params.addBodyParameter("image0", new File(face_pic1), "image/jpeg");
            params.addBodyParameter("image1", new File(face_pic2), "image/jpeg");
            params.addBodyParameter("file_face_dat", new File(file_face_dat));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
