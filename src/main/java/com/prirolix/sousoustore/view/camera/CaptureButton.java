/*
 * A camera control that is either in a capture state, showing one round shutter, or in a confirm
 * state, showing cancel and confirm circles. In the capture state, a touch held for 500 ms starts
 * recording and vertical drags are reported as scale. Releasing either ends the recording or takes
 * a photo, or quits when the release is in the top-left corner. Either way the button moves to the
 * confirm state. In the confirm state, the next release picks left or right and returns to the
 * capture state. mRecorded decides whether that choice is routed to the record callbacks or to the
 * photo callbacks.
 */
package com.prirolix.sousoustore.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拍照按钮：点击圆形按钮拍照（CaptureListener.capture），按住录像（record，上下拖动时 scale，松开时
 * rencodEnd）；拍照成功后（captureSuccess）或录完后变为左“取消”、右“确定”两个按钮，拍照时回调
 * cancel / determine，录像时回调 deleteRecordResult / getRecordResult；按钮外的左上角返回为 quit
 */
public class CaptureButton extends View {
    private static final int STATE_CAPTURE = 0;
    private static final int STATE_CONFIRM = 1;
    /**
     * STATE_CAPTURE draws one shutter and STATE_CONFIRM draws two choice circles. Both onDraw and
     * onTouchEvent branch on this value.
     */
    private int mState = STATE_CAPTURE;
    private CaptureListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CaptureButton(Context context) {
        this(context, null);
    }

    public CaptureButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCaptureListener(CaptureListener listener) {
        mListener = listener;
    }

    /** 拍照完成，显示取消/确定按钮 */
    public void captureSuccess() {
        mState = STATE_CONFIRM;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The shutter fills 80% of half the shorter side. For example, a 300 by 200 view gives r =
        // 80, with an inner white disc of radius 60.
        float r = Math.min(w, h) / 2f * 0.8f;
        if (mState == STATE_CAPTURE) {
            mPaint.setColor(Color.parseColor("#CCFFFFFF"));
            canvas.drawCircle(w / 2, h / 2, r, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(w / 2, h / 2, r * 0.75f, mPaint);
        } else {
            // The choice circles sit at the quarter points and are capped at w/6 so they cannot
            // overlap. For example, with w = 300 and r = 80, small = 50 and the text size is 30.
            float small = Math.min(r, w / 6);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(w / 4, h / 2, small, mPaint);
            canvas.drawCircle(w * 3 / 4, h / 2, small, mPaint);
            mPaint.setColor(Color.parseColor("#333333"));
            mPaint.setTextSize(small * 0.6f);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("取消", w / 4, h / 2 + small * 0.2f, mPaint);
            mPaint.setColor(Color.parseColor("#00BB9C"));
            canvas.drawText("确定", w * 3 / 4, h / 2 + small * 0.2f, mPaint);
        }
    }

    private static final long LONG_PRESS_MS = 500;
    /**
     * mRecording is true from the long-press firing until release. mRecorded then marks that the
     * confirm state belongs to a video rather than a photo.
     */
    private boolean mRecording;
    private boolean mRecorded;
    private float mDownY;
    private final Runnable mStartRecord = new Runnable() {
        @Override
        public void run() {
            mRecording = true;
            if (mListener != null) {
                mListener.record();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null) {
            // With no listener, every event is consumed and ignored, so nothing is scheduled.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                // A press in the left quarter never schedules recording, so a hold there can still
                // end as quit or capture on release.
                if (mState == STATE_CAPTURE && event.getX() >= getWidth() / 4f) {
                    postDelayed(mStartRecord, LONG_PRESS_MS);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mRecording) {
                    // Upward drags give a positive value, measured from the down point rather than
                    // from the previous move.
                    mListener.scale(mDownY - event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                // Cancels a pending recording start, so a release within 500 ms counts as a tap.
                removeCallbacks(mStartRecord);
                if (mState == STATE_CAPTURE) {
                    if (mRecording) {
                        mRecording = false;
                        mRecorded = true;
                        mListener.rencodEnd();
                        captureSuccess();
                    } else if (event.getX() < getWidth() / 4f && event.getY() < getHeight() / 4f) {
                        mListener.quit();
                    } else {
                        mListener.capture();
                    }
                } else {
                    // Any release in the confirm state returns to the capture state. The left half
                    // means cancel or delete, and the right half means confirm or keep.
                    mState = STATE_CAPTURE;
                    invalidate();
                    boolean left = event.getX() < getWidth() / 2f;
                    if (mRecorded) {
                        mRecorded = false;
                        if (left) {
                            mListener.deleteRecordResult();
                        } else {
                            mListener.getRecordResult();
                        }
                    } else if (left) {
                        mListener.cancel();
                    } else {
                        mListener.determine();
                    }
                }
                break;
        }
        return true;
    }

    public interface CaptureListener {
        void capture();

        void cancel();

        void determine();

        void quit();

        void record();

        void rencodEnd();

        void scale(float v);

        void getRecordResult();

        void deleteRecordResult();
    }
}
