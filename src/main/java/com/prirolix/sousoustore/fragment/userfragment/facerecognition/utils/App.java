/*
 * Ends the current process by killing its own PID, then calling System.exit(0).
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

/**
 * 活体检测模块无法继续时结束应用进程
 */
public class App {

    private App() {
    }

    public static void ExitApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
