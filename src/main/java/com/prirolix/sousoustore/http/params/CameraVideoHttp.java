/*
 * Uploads one recorded video file. initDisposeCamearVideo lists .mp4 files in a folder given by
 * FileOperateUtil and, if any exist, builds a request with a fixed endpoint. It then stores the
 * first file's path and posts the request, and setParams attaches that path as a file part.
 */
package com.prirolix.sousoustore.http.params;

import android.content.Context;
import android.util.Log;

import com.linj.FileOperateUtil;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.basenetwork.ParentHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.util.List;

/**
 * 摄像头拍摄视频
 */
public class CameraVideoHttp extends ParentHttp {
  String fans_id,camera_video_path;

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public void setCamera_video_path(String camera_video_path) {
        this.camera_video_path = camera_video_path;
    }

    public CameraVideoHttp(String url, IResult listener, RequestCode code, Context context) {
        // The code argument is not used, and RequestCode.camera_video is passed up instead.
        super(url, listener, RequestCode.camera_video, context);
    }

    @Override
    public void setParams() {
        try {
            // The file is sent as a raw video/mp4 part named code_vedio, not through the DES3 and
            // Base64 steps used for text values. A failure such as a null path is printed and
            // swallowed.
            params.addBodyParameter("code_vedio",new File(camera_video_path), "video/mp4");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void initDisposeCamearVideo(String devKey, Context context, IResult iResult, InfoEntity infoEntity) {
        // The folder comes from FileOperateUtil.getFolderPath with 3 and devKey, and only files
        // ending in .mp4 are listed.
        List<File> videoFileS=FileOperateUtil.listFiles(FileOperateUtil.getFolderPath(context, 3,devKey),".mp4");
        // When no .mp4 file is found, the method returns without creating or posting a request.
        if (videoFileS.isEmpty()) {
            return;
        }
      CameraVideoHttp cameraVideoHttp=  new CameraVideoHttp("https://api.store.example/Frontserver/User/accredit_second",iResult,RequestCode.camera_video,context);
        cameraVideoHttp.setFans_id(infoEntity.getFinsID());
        // Only the first listed file is uploaded. With two files, the second is left and is not
        // sent by this call.
        cameraVideoHttp.setCamera_video_path(videoFileS.get(0).getAbsolutePath());
       cameraVideoHttp.post();
        Log.d("sskp", "thumbFolder" + videoFileS.get(0).getAbsolutePath());

    }
}
