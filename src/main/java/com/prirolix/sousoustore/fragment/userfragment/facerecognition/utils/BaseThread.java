/*
 * Worker thread with a stop flag: ThreadBegin clears the flag and starts the thread, ThreadEnd
 * sets it and interrupts, and subclass loops poll IsExit.
 */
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
        // The interrupt wakes a thread blocked in Sleep, so its loop sees the flag without waiting
        // out the delay.
        interrupt();
    }

    public boolean IsExit() {
        return mExit;
    }

    /**
     * 线程休眠；被 ThreadEnd 打断时提前返回
     */
    public void Sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // ThreadEnd 打断休眠，由 IsExit() 结束循环
        }
    }
}
