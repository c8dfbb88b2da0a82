/*
 * Static helpers for the home map screen. They read screen size and the app version code, remove
 * duplicates from store and marker lists in place, and show or hide title bars and map overlay
 * images with enter and exit animations. They also render a view to a bitmap, compute the
 * great-circle distance in metres, and build a digit string from device build fields. The overlay
 * helpers form a cycle: initDataLoadAnimantion puts the map into its loading state with a spinning
 * centre image, and initSetDataCenter later stops that spinner through GoneCenterRotata and shows
 * or hides the result images according to a type code.
 */
package com.prirolix.sousoustore.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.HomeEntivity;
import com.prirolix.sousoustore.newhome.model.MapMarkModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class HomeDataUtil {

	// 获取手机屏幕宽度
	public static int getWindowWidth(Context context) {
		// Returns the default display width in pixels as reported by Display; getWindowHeight
		// below does the same for the height.
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenWidth = display.getWidth();
		return screenWidth;
	}

	// 获取手机屏幕高度
	public static int getWindowHeight(Context context) {
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		int screenHeight = display.getHeight();
		return screenHeight;
	}

	/**
	 * Reads the pixel height through DisplayMetrics from the given activity's window manager, not
	 * through the Display getters used above.
	 */
	static public int height(Activity mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;

	}

	// 获取软件版本号
	 	public static int getVersionCode(Context context) {
		 	// Stays 0 when the package manager cannot find this app's own package; the exception
		 	// is only printed.
		 	int versionCode = 0;
		 	try {
		 		// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
		 		versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		 	} catch (PackageManager.NameNotFoundException e) {
		 		e.printStackTrace();
		 	}
		 	return versionCode;
		 }

		 // 获取软件版本名
		 private String getVersionName(Context context) {
		 	// Stays null if the package lookup fails.
		 	String verName = null;
		 	try {
		 		// 获取软件版本名，对应AndroidManifest.xml下android:versionName
		 		verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		 	} catch (PackageManager.NameNotFoundException e) {
		 		e.printStackTrace();
		 	}
		 	return verName;
		 }
	 	
	  /**
	   * Removes from doubleList, in place, every map whose "driver_id" value equals the driver id
	   * of any MapMarkModel stored under "mMapMarkModel" in hinList, then returns that same list
	   * object. Example: doubleList ids [a, b, a, c] and hinList ids [a] leave [b, c].
	   */
	  public static List<HashMap<String, String>> removeDoubleList(List<HashMap<String, String>> doubleList, ArrayList<HashMap<String, MapMarkModel>> hinList){
		  	for (int j = 0; j < hinList.size(); j++) {
		  		//多家门店数据的id
		  		String driver_id = hinList.get(j).get("mMapMarkModel").getDriver_id();
		  		
		  		//一个门店数据的id
				for (int i = 0; i < doubleList.size(); i++) {
					String drivers_id = doubleList.get(i).get("driver_id");
					// driver_id is the receiver, so a map in doubleList that has no "driver_id"
					// entry simply fails to match and is kept.
					if (driver_id.equals(drivers_id)) {
						doubleList.remove(i);
						// A removal shifts later entries left by one, so the index steps back to
						// test the entry that moved into slot i; without this step, adjacent
						// matches such as [a, a] would leave the second a behind.
						i--;
					}
				}
			}
		  	return doubleList;
	  }
	  
	  /**
	   * 重新赋值一个新集合来去除重复元素
	   */
	  public static List<String> removeDuplicate(List<String> list){
		  // LinkedHashSet keeps the first occurrence of each value in its original order, e.g. [x,
		  // y, x, z] becomes [x, y, z]; the caller's list is cleared and refilled, so the returned
		  // reference is the argument itself.
		  Set set = new LinkedHashSet<String>();
		  set.addAll(list);
		  list.clear();
		  list.addAll(set);
		  return list;
	  }
	  
	  /**
	   * 去除相同的集合元素（有序）
	   */
	  public static Collection removeDuplicateDriver(List<HashMap<String, String>> hinList){
		  // HashMap equality compares contents, so two distinct maps holding the same key/value
		  // pairs count as duplicates and only the earlier one is kept.
		  Set set = new LinkedHashSet<HashMap<String, String>>();
		  set.addAll(hinList);
		  hinList.clear();
		  hinList.addAll(set);
		  return hinList;
	  }

	  /**
	   * Same in-place, order-keeping de-duplication for maps with Object values; whether two maps
	   * match depends on the equals of the stored values.
	   */
	  public static Collection removeDuplicateDriver1(List<HashMap<String, Object>> hinList){
		  Set set = new LinkedHashSet<HashMap<String, Object>>();
		  set.addAll(hinList);
		  hinList.clear();
		  hinList.addAll(set);
		  return hinList;
	  }

	/**
	 * 去除相同的集合元素（有序）
	 */
	public static Collection removeDuplicateDriver(ArrayList<HashMap<String, Marker>> locList){
		// Overload for marker maps; duplicates are decided by HashMap content equality, which for
		// Marker values relies on Marker's own equals.
		Set set = new LinkedHashSet<HashMap<String, Marker>>();
		set.addAll(locList);
		locList.clear();
		locList.addAll(set);
		return locList;
	}
	
	
	
	// 隐藏标题行导航
	public static void goneTwoTitleList(Context context, RelativeLayout title) {
		// The visibility check skips the exit animation when the bar is already gone, so repeated
		// calls do not replay it; the show and hide methods below use the same guard.
		if (title.getVisibility() != View.GONE) {
			title.setAnimation(AnimationUtils.loadAnimation(
					context, R.anim.home_popup_gridview_exit));
			title.setVisibility(View.GONE);
		}
	}
	
	// 显示标题行导航
	public static void showTwoTitleLsit(Context context, RelativeLayout title) {
		if (title.getVisibility() != View.VISIBLE) {
			title.setAnimation(AnimationUtils.loadAnimation(
					context, R.anim.home_popup_gridview_enter));
			title.setVisibility(View.VISIBLE);
		}
	}

	// 隐藏三级标题导航条
	public static void goneThreeTitleList(Context context, RelativeLayout title) {
		if (title.getVisibility() != View.GONE) {
			title.setAnimation(AnimationUtils.loadAnimation(
					context, R.anim.home_popup_gridview_exit));
			title.setVisibility(View.GONE);
		}
	}
	
	// 显示三级标题导航条
	public static void showThreeTitleList(Context context, RelativeLayout realtiveTab) {
		if (realtiveTab.getVisibility() != View.VISIBLE) {
			realtiveTab.setAnimation(AnimationUtils.loadAnimation(
					context, R.anim.home_popup_gridview_enter));
			realtiveTab.setVisibility(View.VISIBLE);
		}
	}

	// 隐藏中心图片加载
	public static void GoneCenterRotata(Context context, ImageView imageview) {
		// Ends the loading spinner that initDataLoadAnimantion starts, replacing its rotate
		// animation with the exit animation.
		if (imageview.getVisibility() != View.GONE) {
			imageview.setAnimation(AnimationUtils.loadAnimation(
					context, R.anim.home_rotate_image_exit));
			imageview.setVisibility(View.GONE);
		}
	}
	
	// 显示中心服务介绍
	public static void initShowServiceIntroduce(int position,List<HomeEntivity> directBeans, TextView tv_introduce) {
		// 判断是否有链接，没有就隐藏，有就显示
		if (TextUtils.isEmpty(directBeans.get(position).getUrl())) {
			// TextUtils.isEmpty treats both null and "" as no link, so either one hides the label;
			// position must be a valid index into directBeans.
			tv_introduce.setVisibility(View.GONE);
		} else {
			tv_introduce.setVisibility(View.VISIBLE);
		}
	}

	// 初始化赋值中心地图
	public static void initSetDataCenter(String locCityNmae, String type,
			ImageView center_rotata, RelativeLayout relativ_banck,
			ImageView tip_loc, ImageView home_find_around_toast_shadow,
			ImageView home_find_around_toast, TextView home_find_around_loc_number_name, Context context) {
		// 加载后隐藏中心动画
		HomeDataUtil.GoneCenterRotata(context, center_rotata);

		// 判断是否，加载完成
		if ("1".equals(type)) {
			// Type "1" means loading has finished: the filter area becomes clickable and the three
			// overlay images appear, all sharing one enter animation. Any type other than "1" or
			// "2" leaves clickability and these images untouched, but still hides the spinner and
			// sets the title.
			Animation upToDown = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
			// 赋值为true,让筛选的按钮可以点击
			relativ_banck.setClickable(true);
				// 显示加载后的三个图片
			if (tip_loc.getVisibility() != View.VISIBLE) {
				tip_loc.setAnimation(upToDown);
				tip_loc.setVisibility(View.VISIBLE);
			}
			if (home_find_around_toast_shadow.getVisibility() != View.VISIBLE) {
				home_find_around_toast_shadow.setAnimation(upToDown);
				home_find_around_toast_shadow.setVisibility(View.VISIBLE);
			}
			if (home_find_around_toast.getVisibility() != View.VISIBLE) {
				home_find_around_toast.setAnimation(upToDown);
				home_find_around_toast.setVisibility(View.VISIBLE);
			}
		} else if ("2".equals(type)) {
			// 赋值为false,让筛选的按钮不可点击
			relativ_banck.setClickable(false);

			// 隐藏加载后的三个图片
			if (tip_loc.getVisibility() != View.GONE) {
				// Type "2" hides the images at once, with no exit animation, and makes the filter
				// area unclickable.
				tip_loc.setVisibility(View.GONE);
			}
			if (home_find_around_toast_shadow.getVisibility() != View.GONE) {
				home_find_around_toast_shadow.setVisibility(View.GONE);
			}
			if (home_find_around_toast.getVisibility() != View.GONE) {
				home_find_around_toast.setVisibility(View.GONE);
			}
		}
		// 为标题栏赋值
		home_find_around_loc_number_name.setText(locCityNmae);

	}

	// 显示中心地图加载动画
	public static void initDataLoadAnimantion(Context context, ImageView tip_loc, ImageView home_find_around_toast_shadow,
			ImageView home_find_around_toast, TextView home_find_around_loc_number_name,
			ImageView center_rotata) {
		// 清掉地图上的所有遮罩层
		if (tip_loc.getVisibility() != View.GONE) {
			// Puts the map into its loading state: the location tip and its shadow are hidden and
			// the toast image stays visible. Its label shows a loading text until
			// initSetDataCenter replaces it with the city name.
			tip_loc.setVisibility(View.GONE);
		}
		if (home_find_around_toast_shadow.getVisibility() != View.GONE) {
			home_find_around_toast_shadow.setVisibility(View.GONE);
		}

		// 显示旋转动画图片和提示文字
		if (home_find_around_toast.getVisibility() != View.VISIBLE) {
			home_find_around_toast.setVisibility(View.VISIBLE);
		}
		home_find_around_loc_number_name.setText("   加载中...");
		// 显示动画
		if (center_rotata.getVisibility() != View.VISIBLE) {
			// The rotate animation is attached only when the spinner is not already visible, so a
			// second call during loading does not restart it.
			center_rotata.setAnimation(AnimationUtils.loadAnimation(context, R.anim.myanim));
			center_rotata.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 将view转化成位图
	 */
	public static Bitmap getViewBitmap(View shopListView) {
		// 开启view缓存位图
		shopListView.setDrawingCacheEnabled(true);
		// UNSPECIFIED specs with size 0 let the view take the size its content asks for, with no
		// parent limit. The layout call then places it at the origin at that size, so the drawing
		// cache has real bounds.
		int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);

		// 测量并布局view
		shopListView.measure(widthSpec, heightSpec);
		shopListView.layout(0, 0, shopListView.getMeasuredWidth(),
				shopListView.getMeasuredHeight());

		// 生成绘图缓存
		shopListView.buildDrawingCache();

		// 将View 转换成图片
		Bitmap bmp = Bitmap.createBitmap(shopListView.getDrawingCache());

		return bmp;
	}
	
	/**
	 * Radius in metres, so getDistance returns metres; 6378137 is the WGS-84 equatorial radius.
	 */
	private static final double EARTH_RADIUS = 6378137.0;

	private static double rad(double d) {

		// Degrees to radians, e.g. 180 becomes π.
		return d * Math.PI / 180.0;

	}
	

	/*
	 * 根据两点间经纬度坐标（double值），计算两点间距离 s=2* Math.Asin(Math.Sqrt(Math.Pow(Math.Sin(a/2),2)
	 * + Math.Cos(radLat1)*Math.Cos(radLat2)* Math.Pow(Math.Sin(b/2),2))) ;
	 * 距离单位：米
	 */

	public static double getDistance(double lng1, double lat1, double lng2,
									 double lat2) {
		// Haversine form; longitude comes before latitude in the parameter list. Example: (116.0,
		// 39.0) to (116.0, 40.0) gives a = -π/180 and b = 0. So s = 2·asin(sin(π/360)) ≈ 0.0174533
		// rad, which times the radius is ≈ 111319.49 m.
		double radLat1 = rad(lat1);

		double radLat2 = rad(lat2);

		double a = radLat1 - radLat2;

		double b = rad(lng1) - rad(lng2);

		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(radLat1) * Math.cos(radLat2)
				* Math.pow(Math.sin(b / 2), 2)));

		// Scaling by 10000 before Math.round and dividing by 10000.0 afterwards rounds the metres
		// to four decimal places, e.g. 111319.490793 becomes 111319.4908.
		s = s * EARTH_RADIUS * 10000;

		s = Math.round(s) / 10000.0;

		return s;

	}

	public static String setUniqueId() {
		// Each term is the length of one Build string modulo 10, which is a single digit from 0 to
		// 9. So "35" plus 13 digits gives 15 characters; for example, a BRAND of six letters
		// contributes 6.
		String id = "35"+
				Build.BOARD.length()%10+Build.BRAND.length()%10+
				Build.CPU_ABI.length()%10+Build.DEVICE.length()%10+
				Build.DISPLAY.length()%10+Build.HOST.length()%10+
				Build.ID.length()%10+Build.MANUFACTURER.length()%10+
				Build.MODEL.length()%10+Build.PRODUCT.length()%10+
				Build.TAGS.length()%10+Build.TYPE.length()%10+
				Build.USER.length()%10; //15 位
		if(!TextUtils.isEmpty(id)){
			return id;
		}
		return null;
	}
}
