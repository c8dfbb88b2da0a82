/*
 * Static, unsynchronized global state for the kjb flow, shared by every class that reads or edits
 * it; nothing here ever clears the lists.
 */
package com.prirolix.sousoustore.kjb.variables;

import android.app.Activity;

import com.prirolix.sousoustore.kjb.bean.MyCamera;

import java.util.ArrayList;
import java.util.List;

/**
 * 看家宝全局数据：已绑定的摄像头、添加流程中打开的页面、是否正在看直播
 */
public class HiDataValue {
    public static List<MyCamera> CameraList = new ArrayList<>();
    public static List<Activity> ActivityList = new ArrayList<>();
    public static boolean isOnLiveView = false;
}
