/*
 * Wraps a HiCamera built with the static context from BaseParentNewSuperActivity and adds
 * server-side bookkeeping. saveInCameraList puts the camera into the shared
 * HiDataValue.CameraList, which holds at most one camera per uid as long as every addition goes
 * through that method.
 */
package com.prirolix.sousoustore.kjb.bean;

import com.hichip.control.HiCamera;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;

/**
 * 看家宝摄像头：在海思摄像头（HiCamera）基础上记录服务端的设备 id、名称、
 * 监听开关和清晰度（0 高清 / 1 标清）
 */
public class MyCamera extends HiCamera {
    private String mCameraId;
    private String mCameraname;
    private final String mUsername;
    /**
     * Defaults: listening is on and the quality code is 1 until the caller changes them.
     */
    private boolean isListener = true;
    private int mCameracode = 1;

    public MyCamera(String cameraId, String cameraname, String uid, String username, String password) {
        // Uses the static BaseParentNewSuperActivity.context rather than a context supplied by the
        // caller.
        super(BaseParentNewSuperActivity.context, uid, username, password);
        this.mCameraId = cameraId;
        this.mCameraname = cameraname;
        this.mUsername = username;
    }

    /** 登录设备的用户名 */
    public String getUsername() {
        return mUsername;
    }

    /** 服务端绑定记录 id */
    public String getBound_id() {
        return mCameraId;
    }

    /** 加入已添加摄像头列表（同一 uid 只保留一个） */
    public void saveInCameraList() {
        // Matches by uid, not by object identity. A listed camera with a null uid never matches,
        // and this camera is always added if its own getUid() is null.
        for (MyCamera camera : HiDataValue.CameraList) {
            if (camera.getUid() != null && camera.getUid().equals(getUid())) {
                return;
            }
        }
        HiDataValue.CameraList.add(this);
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
