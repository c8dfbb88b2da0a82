package com.prirolix.sousoustore.kjb.bean;

import com.hichip.control.HiCamera;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;

/**
 * 看家宝摄像头：在海思摄像头（HiCamera）基础上记录服务端的设备 id、名称、
 * 监听开关和清晰度（0 高清 / 1 标清）
 */
public class MyCamera extends HiCamera {
    private String mCameraId;
    private String mCameraname;
    private boolean isListener = true;
    private int mCameracode = 1;

    public MyCamera(String cameraId, String cameraname, String uid, String username, String password) {
        super(BaseParentNewSuperActivity.context, uid, username, password);
        this.mCameraId = cameraId;
        this.mCameraname = cameraname;
    }

    public String getmCameraId() {
        return mCameraId;
    }

    public String getmCameraname() {
        return mCameraname;
    }

    public void setmCameraname(String cameraname) {
        this.mCameraname = cameraname;
    }

    public boolean isListener() {
        return isListener;
    }

    public void setListener(boolean listener) {
        isListener = listener;
    }

    public int getmCameracode() {
        return mCameracode;
    }

    public void setmCameracode(int cameracode) {
        this.mCameracode = cameracode;
    }
}
