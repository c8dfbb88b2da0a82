package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

/**
 * 可结束的工作线程：子类在 run() 中循环直到 IsExit() 为 true
 */
public class BaseThread extends Thread {

    private volatile boolean mExit = false;

    public BaseThread() {
        super();
    }

    public void ThreadBegin() {
        mExit = false;
        start();
    }

    public void ThreadEnd() {
        mExit = true;
        interrupt();
    }

    public boolean IsExit() {
        return mExit;
    }
}
