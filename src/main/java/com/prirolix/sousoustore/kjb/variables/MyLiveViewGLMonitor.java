/*
 * A GLSurfaceView that only records which MyCamera it is showing; it sets no renderer itself.
 */
package com.prirolix.sousoustore.kjb.variables;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.prirolix.sousoustore.kjb.bean.MyCamera;

/**
 * 摄像头实时画面的显示控件，记录正在显示的摄像头
 */
public class MyLiveViewGLMonitor extends GLSurfaceView {
    private MyCamera mCamera;

    public MyLiveViewGLMonitor(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the view be inflated from XML.
     */
    public MyLiveViewGLMonitor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCamera(MyCamera camera) {
        mCamera = camera;
    }

    public MyCamera getCamera() {
        return mCamera;
    }
}
