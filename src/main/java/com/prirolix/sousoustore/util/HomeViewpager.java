/*
 * Shows a full-screen popup over a translucent background view. The popup holds a horizontal,
 * page-snapping list of store cards, with a row of up to six dots marking the current page. The
 * constructor stores the context, the background view and a data list. showDriverDetail then
 * inflates the popup, connects a RecyclerViewPager to a LayoutAdapter over the list it is given,
 * opens a web page when a card with a link is tapped, and keeps the background visible only while
 * the popup is up. Each call builds a new popup and replaces the public mRecyclerView and
 * layoutAdapter fields.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.LayoutAdapter;
import com.prirolix.sousoustore.view.RecyclerViewPager;
import com.prirolix.sousoustore.webview.HandBookWebview;

import java.util.HashMap;
import java.util.List;

public class HomeViewpager {
	Context mContext;
	/**
	 * Translucent backdrop that appears with an enter animation when the popup opens and is set to
	 * GONE on each dismissal path.
	 */
	private RelativeLayout home_realtivel_background_back;
	List<HashMap<String, String>> showDriverData;
	/**
	 * Public so callers can reach the pager and adapter of the most recent popup; both are
	 * reassigned on every showDriverDetail call and stay null before the first one.
	 */
	public RecyclerViewPager mRecyclerView;
	int position;
	/**
	 * Set once in the constructor. The card click handler looks up links here, not in the list
	 * passed to showDriverDetail, so positions must line up between the two lists.
	 */
	private List<HashMap<String,String>> driverDataList;
	public LayoutAdapter layoutAdapter;

	/**
	 * @param context
	 *            上下文
	 * @param home_realtive
	 *            半透明背景
	 * @param showPopListDatas
	 *            点击地销售布局里面的数据
	 */
	public HomeViewpager(Context context, RelativeLayout home_realtive, List<HashMap<String, String>> showPopListDatas) {
		mContext = context;
		this.home_realtivel_background_back = home_realtive;
		driverDataList = showPopListDatas;
	}

	/**
	 * @param position
	 *            销售位置
	 * @param driverData
	 *            销售的数据源
	 */
	public void showDriverDetail(int position, final List<HashMap<String,String>> driverData) {
		View view = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.sou_viewpager, null);
		// The popup starts wrap-sized, but setWidth and setHeight below switch it to fill the
		// screen before it is shown.
		final PopupWindow mSouDetailPopu = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		mRecyclerView = (RecyclerViewPager) view.findViewById(R.id.viewpager_sou);
		final LinearLayout dot_view = (LinearLayout)view.findViewById(R.id.dot_view);                    //动态设置外层的小圆点
		// The six dot views are held as finals for the page listener, which is the only place
		// their colour and visibility change; until the first page change they keep the state set
		// in the layout.
		final ImageView iv_dot0 = (ImageView) view.findViewById(R.id.iv_dot0);
		final ImageView iv_dot1 = (ImageView) view.findViewById(R.id.iv_dot1);
		final ImageView iv_dot2 = (ImageView) view.findViewById(R.id.iv_dot2);
		final ImageView iv_dot3 = (ImageView) view.findViewById(R.id.iv_dot3);
		final ImageView iv_dot4 = (ImageView) view.findViewById(R.id.iv_dot4);
		final ImageView iv_dot5 = (ImageView) view.findViewById(R.id.iv_dot5);


		// A horizontal, non-reversed layout makes adapter index i the i-th page from the left,
		// which both scrollToPosition and the dot logic rely on.
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
		mRecyclerView.setLayoutManager(layoutManager);

		layoutAdapter = new LayoutAdapter(mContext, mRecyclerView, driverData);
		mRecyclerView.setAdapter(layoutAdapter);
		// Tells the RecyclerView that adapter changes do not alter its own size, so item updates
		// need not re-measure the pager itself.
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setLongClickable(true);

		layoutAdapter.setOnPersonClickListener(new LayoutAdapter.personClickListener() {
			@Override
			public void toCompanyDetails(int position) {
				// A card opens HandBookWebview only when its "url" entry is non-null and
				// non-empty; the page title comes from "url_title" and the web view is asked not
				// to go full screen. Example: tapping position 2 with a url set opens that page,
				// while a card whose url is "" does nothing.
				if(driverDataList.get(position).get("url")!= null && !"".equals(driverDataList.get(position).get("url"))){
					Intent intent = new Intent(mContext, HandBookWebview.class);
					intent.putExtra("url", driverDataList.get(position).get("url"));
					intent.putExtra("title", driverDataList.get(position).get("url_title"));
					intent.putExtra("isfullscreen", false);
					mContext.startActivity(intent);
				}
			}
		});


		// 消除弹出窗口
		view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch delivered to the popup root closes the popup and hides the backdrop;
				// returning false lets the view's own touch handling still run.
				if (mSouDetailPopu != null && mSouDetailPopu.isShowing()) {
					mSouDetailPopu.dismiss();
					home_realtivel_background_back.setVisibility(View.GONE);
				}
				return false;
			}
		});
		// Also hides the backdrop when the popup is closed by an outside touch or the back key,
		// paths the touch listener does not see.
		mSouDetailPopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				home_realtivel_background_back.setVisibility(View.GONE);
			}
		});

		// A non-null background together with outside-touchable and focusable lets the window
		// close on outside touches and on the back key; focusable also sends key input to the
		// popup.
		mSouDetailPopu.setBackgroundDrawable(new BitmapDrawable());
		mSouDetailPopu.setAnimationStyle(R.style.PopuAnimation);
		mSouDetailPopu.setOutsideTouchable(true);
		mSouDetailPopu.setFocusable(true);

		// Replaces the WRAP_CONTENT size given at construction, so the popup covers the whole
		// window from (0, 0).
		mSouDetailPopu.setHeight(LayoutParams.FILL_PARENT);
		mSouDetailPopu.setWidth(LayoutParams.FILL_PARENT);
		mSouDetailPopu.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);

		// Runs after showAtLocation so the pager opens on the tapped store rather than on the
		// first card.
		mRecyclerView.scrollToPosition(position);

		// 显示透明背景
		showPopupWindAnimation();
		Log.i("zxj","点击的嗖嗖快店位置--"+position);
		Log.i("zxj","展示嗖嗖快店的数据--"+driverData.toString());

		// Page changes drive the dots. With six or more items, pages 0 to 4 light dots 0 to 4 and
		// every later page lights dot 5; for example, newPosition 7 of 9 lights the last dot. With
		// 1 to 5 items, the dots past the count are hidden and the dot at newPosition is lit. An
		// empty list matches no branch and leaves the dots unchanged.
		mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
			@Override
			public void OnPageChanged(int oldPosition, int newPosition) {
				Log.i("zxj","addOnPageChangedListener--newPosition--"+newPosition);
				// 设置点的变换
				if(driverData.size()>=6){
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition == 1) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==2) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==3) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==4) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_black);
					}else{
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot5.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}else if(driverData.size() ==5){
					// For five items only dot 5 is hidden; a position outside 0 to 4 matches no
					// branch and changes no colours.
					iv_dot5.setVisibility(View.GONE);
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition == 1) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==2) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==3) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==4) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot4.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}else if(driverData.size() ==4){
					// The smaller cases follow the same pattern, hiding one more trailing dot for
					// each item fewer.
					iv_dot4.setVisibility(View.GONE);
					iv_dot5.setVisibility(View.GONE);
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition == 1) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==2) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==3) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot3.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}else if(driverData.size() ==3){
					iv_dot3.setVisibility(View.GONE);
					iv_dot4.setVisibility(View.GONE);
					iv_dot5.setVisibility(View.GONE);
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition == 1) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition ==2) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot2.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}else if(driverData.size() ==2){
					iv_dot2.setVisibility(View.GONE);
					iv_dot3.setVisibility(View.GONE);
					iv_dot4.setVisibility(View.GONE);
					iv_dot5.setVisibility(View.GONE);
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_black);
					} else if (newPosition == 1) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_black);
						iv_dot1.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}else if(driverData.size() ==1){
					// With one item only dot 0 remains, and it is lit on position 0.
					iv_dot1.setVisibility(View.GONE);
					iv_dot2.setVisibility(View.GONE);
					iv_dot3.setVisibility(View.GONE);
					iv_dot4.setVisibility(View.GONE);
					iv_dot5.setVisibility(View.GONE);
					if (newPosition == 0) {
						iv_dot0.setBackgroundResource(R.drawable.guide_dot_white);
					}
				}
			}

		});
	}
	

	/**
	 * Uses the same enter animation as the map overlay images in HomeDataUtil and makes the
	 * backdrop visible; the popup's dismiss paths set it back to GONE.
	 */
	private void showPopupWindAnimation() {
		Animation upToDown = AnimationUtils.loadAnimation(mContext, R.anim.popup_background_enter);
		home_realtivel_background_back.setAnimation(upToDown);
		home_realtivel_background_back.setVisibility(View.VISIBLE);
	}
}
