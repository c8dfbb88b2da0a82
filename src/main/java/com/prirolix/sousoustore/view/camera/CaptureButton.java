package com.prirolix.sousoustore.view.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 拍照按钮：点击圆形按钮拍照（CaptureListener.capture）；拍照成功后（captureSuccess）
 * 变为左“取消”、右“确定”两个按钮，分别回调 cancel / determine
 */
public class CaptureButton extends View {
    private static final int STATE_CAPTURE = 0;
    private static final int STATE_CONFIRM = 1;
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
        float r = Math.min(w, h) / 2f * 0.8f;
        if (mState == STATE_CAPTURE) {
            mPaint.setColor(Color.parseColor("#CCFFFFFF"));
            canvas.drawCircle(w / 2, h / 2, r, mPaint);
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(w / 2, h / 2, r * 0.75f, mPaint);
        } else {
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || mListener == null) {
            return true;
        }
        if (mState == STATE_CAPTURE) {
            mListener.capture();
        } else {
            mState = STATE_CAPTURE;
            invalidate();
            if (event.getX() < getWidth() / 2f) {
                mListener.cancel();
            } else {
                mListener.determine();
            }
        }
        return true;
    }

    public interface CaptureListener {
        void capture();

        void cancel();

        void determine();
    }
}
