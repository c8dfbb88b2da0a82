/*
 * A ScrollView that reports its vertical scroll offset to one optional listener and tells whether
 * it rests at its top or bottom edge. Every touch event reports the current offset at once and
 * stores it in lastScrollY. After the finger lifts, the handler keeps polling so that offsets from
 * the ongoing fling are reported too.
 */
package com.norraren.allpeoplesavemoney.selected.view.pullfreshScrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 可拉动的ScrollView
 */
public class PullableScrollView extends ScrollView implements Pullable {

	private OnScrollListener onScrollListener;// 滑动监听
	// 用于用户手指离开ScrollView的时候获取ScrollView滚动的Y距离，然后回调给onScroll方法中
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int scrollY = getScrollY();

			// 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
			if (lastScrollY != scrollY) {
				lastScrollY = scrollY;
				// Polling continues while the offset keeps changing. Once a read matches
				// lastScrollY, no further message is sent and the loop ends, but that final offset
				// is still reported below.
				handler.sendMessageDelayed(handler.obtainMessage(), 5);
			}
			if (onScrollListener != null) {
				onScrollListener.onScroll(scrollY);
			}

		}

	};

	private int lastScrollY;

	public PullableScrollView(Context context) {
		
		super(context, null);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		
		this(context, attrs, 0);
	}

	public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
		
		super(context, attrs, defStyle);
	}

	/**
	 * 设置滚动接口
	 * 
	 */
	public void setOnScrollListener(OnScrollListener onScrollListener) {
		
		this.onScrollListener = onScrollListener;
	}

	/**
	 * 用于用户手指离开ScrollView的时候获取ScrollView滚动的Y距离
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (onScrollListener != null) {
			onScrollListener.onScroll(lastScrollY = this.getScrollY());
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// The first check runs 20 ms after lift. If the offset moved since the touch report,
			// polling continues every 5 ms.
			handler.sendMessageDelayed(handler.obtainMessage(), 20);
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 滚动的回调接口
	 * 
	 */
	public interface OnScrollListener {
		/**
		 * 回调方法， 返回ScrollView滚动的Y方向距离
		 * 
		 */
		public void onScroll(int scrollY);
	}

	@Override
	public boolean canPullDown() {

		if (getScrollY() == 0)
			return true;
		else
			return false;
	}

	@Override
	public boolean canPullUp() {

		// Reads the first child, as ScrollView holds one. For example, a 1500 px child in a 600 px
		// view reaches the bottom at scrollY 900 or more.
		if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight()))
			return true;
		else
			return false;
	}
}
