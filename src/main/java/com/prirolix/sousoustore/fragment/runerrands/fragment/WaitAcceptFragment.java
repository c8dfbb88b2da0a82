/*
 * Shows a map while an errand order waits for a courier, polling the order status every 8 seconds
 * through a Handler. The first status "0" reply with a rob_id requests nearby couriers, shows the
 * ripple and notification, and starts a loop that adds one courier marker every 2 seconds, updates
 * the notified count and refits the camera. Status "5" clears pending messages and leaves only the
 * user marker; any other status hides the waiting UI and marks the user and the courier's reported
 * position. Setup runs initView, getIntentData and initData in that order, each reading fields the
 * previous one sets.
 */
package com.prirolix.sousoustore.fragment.runerrands.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.WaitAcceptInfo;
import com.prirolix.sousoustore.http.params.NearbyDriverHttp;
import com.prirolix.sousoustore.http.params.RunOrderDetailHttp;
import com.prirolix.sousoustore.util.BikingRouteOverlay;
import com.prirolix.sousoustore.util.BitmapUtils;
import com.prirolix.sousoustore.view.WaveView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitAcceptFragment extends Fragment implements View.OnClickListener, IResult {
  private View view;
  private static Context context;
  private MapView wait_accept_mapview;
  private TextView wait_accept_call_text;
  private RelativeLayout wait_accept_notification;
  private WaveView wait_accept_rippleImageView;
  // baidu map
  private RoutePlanSearch mSearch;
  private BaiduMap mBaiduMap;
  private Bitmap mMapBitmap;
  private Bitmap mStartBitmap;
  private Bitmap mEndBitmap;
  private RouteLine route = null;
  /**
   * User position from ShowGuideEntity; the initial centering, the user and start markers and the
   * mirrored bound in setMapZoom all use it.
   */
  private LatLng userLatlog;
  private ShowGuideEntity guideEntity;
  /**
   * rob_id takes precedence over order_id in getOrderDetails, and the courier request and status
   * "0" setup need rob_id.
   */
  private String rob_id;
  private String order_id;
  /**
   * One single-key map per courier, always under the key "mWaitAcceptInfo" that every reader looks
   * up; entries are added only once their point has parsed.
   */
  private List<HashMap<String, WaitAcceptInfo>> listInfo = new ArrayList<HashMap<String, WaitAcceptInfo>>();
  /**
   * WAIT_ORDER_NUMBER drives the one-marker-every-2-seconds loop, ADD_DRIVER_INFO triggers the
   * next status poll.
   */
  private int WAIT_ORDER_NUMBER = 0X01;
  private int ADD_DRIVER_INFO = 0X02;
  /**
   * Index of the next courier to draw, which also equals the markers drawn so far; it grows on
   * every loop message and is never reset.
   */
  private int driver_Marker = 0;
  private Bitmap mUserBitmap;
  /**
   * Lets the status "0" setup run only once although the status is polled every 8 s.
   */
  private boolean is_addMark = true;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_wait_accept, null);
    context = getActivity();
    // Order matters: initView sets guideEntity and mBaiduMap, getIntentData reads guideEntity to
    // build userLatlog, and initData centers mBaiduMap on userLatlog.
    initView();
    getIntentData();
    initData();
    return view;
  }

  public void getIntentData() {
    Intent intent = getActivity().getIntent();
    if (intent == null) {
      return;
    }
    // Either id is null when its extra is absent.
    rob_id = intent.getStringExtra("rob_id");
    order_id = intent.getStringExtra("order_id");
    // The stored latitude and longitude must be numeric strings, otherwise Double.valueOf throws
    // NumberFormatException.
    userLatlog = new LatLng(Double.valueOf(guideEntity.GetLatitude()), Double.valueOf(guideEntity.GetLongitude()));
    // Converted once here and reused for every courier, user, start and end marker added later.
    mMapBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.run_order_map_icon));
    mStartBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.map_line_st));
    mEndBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.map_line_en));
    mUserBitmap = BitmapUtils.drawableToBitamp(getResources().getDrawable(R.drawable.wait_accept_map_user));
  }

  /**
   * 初始化数据
   */
  private void initData() {
    // 加载获取用户地址并且设置比例放大在界面上

    //设置地图放大
    MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(userLatlog).zoom(19).build());
    // Zoom 19 is the maximum initView allows, so the map starts fully zoomed in on the user.
    mBaiduMap.setMapStatus(u);

    /**
     * 查询状态订单状态
     */
    getOrderDetails();
  }

  /**
   * 获取所有司机
   */
  private void getDriverNumber() {
    NearbyDriverHttp nd = new NearbyDriverHttp("https://www.store.example/Frontserver/Runorder/nearby_driver", this,
        RequestCode.RUN_NEARBY_DRIVER, getActivity());
    // Reached only from status "0" handling, after rob_id has been checked non-empty.
    nd.setRob_id(rob_id);
    nd.post();
  }

  /**
   * 查询订单状态
   */
  private void getOrderDetails() {
    RunOrderDetailHttp od = new RunOrderDetailHttp("https://www.store.example/Frontserver/Run/get_order_info", this,
        RequestCode.ORDER_DETAIL_DATA, getActivity());
    // rob_id wins when both are present; with both empty the request is sent with neither set.
    if (!TextUtils.isEmpty(rob_id)) {
      od.setRob_id(rob_id);
    } else if (!TextUtils.isEmpty(order_id)) {
      od.setOrder_id(order_id);
    }
    od.post();
  }

  private void initView() {
    // Loaded here because getIntentData reads it right after this method returns.
    guideEntity = ShowGuideEntity.getGuideEntity(context);
    wait_accept_mapview = (MapView) view.findViewById(R.id.wait_accept_mapview);
    wait_accept_call_text = (TextView) view.findViewById(R.id.wait_accept_call_text);
    wait_accept_notification = (RelativeLayout) view.findViewById(R.id.wait_accept_notification);
    wait_accept_rippleImageView = (WaveView) view.findViewById(R.id.wait_accept_rippleImageView);
    // Ripple grows over 5000 ms as a filled circle with a decelerating curve.
    wait_accept_rippleImageView.setDuration(5000);
    wait_accept_rippleImageView.setStyle(Paint.Style.FILL);
    wait_accept_rippleImageView.setColor(getResources().getColor(R.color.right_text_color));
    wait_accept_rippleImageView.setInterpolator(new LinearOutSlowInInterpolator());

    wait_accept_call_text.setOnClickListener(this);
    // The map starts locked: no scale or zoom controls, and rotate, tilt and scroll gestures are
    // turned off below; initMapStatus re-enables scrolling once the order leaves the waiting
    // state.
    wait_accept_mapview.showScaleControl(false);//是否显示比例尺控件
    wait_accept_mapview.showZoomControls(false);//是否显示缩放控件
    //获取地图对象
    mBaiduMap = wait_accept_mapview.getMap();
    //整个地图放大级别
    //设置小范围
    mBaiduMap.setMaxAndMinZoomLevel(19, 5);
    //设置指北图标是否显示
    mBaiduMap.getUiSettings().setCompassEnabled(false);
    //设置是否允许旋转手势
    mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);
    // 设置是否允许俯视手势
    mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);
    // 设置地图是否允许滑动手势
    mBaiduMap.getUiSettings().setScrollGesturesEnabled(false);
  }

  @Override public void onClick(View view) {

    view.getId();
  }

  /**
   * Built with the no-argument constructor, so it runs on the looper of the thread creating the
   * fragment; both loops post to it.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == WAIT_ORDER_NUMBER) {
        disposeDriverMarker();
      } else if (msg.what == ADD_DRIVER_INFO) {
        // When the hint is false no request is sent. Because the next poll is scheduled only from
        // a reply (handleResult or handleFailure), polling then stops.
        if (getUserVisibleHint()) {
          getOrderDetails();
        }
      }
    }
  };

  /**
   * 处理司机的小图标
   */
  private void disposeDriverMarker() {
    if (listInfo == null || listInfo.size() < 0) {
      return;
    }
    // Trace with three couriers: messages at driver_Marker 0, 1 and 2 each draw one marker, show
    // counts 1, 2, 3 and reschedule; at 3 the size matches, pending messages are removed and none
    // are sent again.
    if (driver_Marker < listInfo.size()) {
      // driver_Marker is below the size here, so the lookup is in range, and its coordinates parse
      // because handleResult keeps only entries that did.
      addBaiduMapMarker();
      wait_accept_call_text.setText(Html.fromHtml("<font color='#333333'>已通知</font><font color='#FF8903'>"
          + (driver_Marker + 1)
          + "</font><font color='#333333'>名跑腿小哥</font>"));

      // 循环操作
      handler.sendEmptyMessageDelayed(WAIT_ORDER_NUMBER, 2000);
    } else if (driver_Marker == listInfo.size()) {
      //移除Handler
      handler.removeMessages(WAIT_ORDER_NUMBER);
    } else {
      //移除Handler
      handler.removeMessages(WAIT_ORDER_NUMBER);
    }
    // Incremented on every call, including the last, so it ends one past the list size.
    driver_Marker++;
  }

  /**
   * 设置地图移动范围
   */
  public void setMapZoom() {
    // Fits the camera so the user is centred and the farthest courier is on screen; an empty list
    // leaves the camera alone.
    if (listInfo.size() > 0) {
      int farthestIndex = 0;
      double farthestDistance = 0;
      for (int i = 0; i < listInfo.size(); i++) {
        // Strict comparison keeps the earliest courier on ties, and index 0 is used if every
        // distance is 0.
        if (DistanceUtil.getDistance(userLatlog, listInfo.get(i).get("mWaitAcceptInfo").getPoint()) > farthestDistance) {
          farthestDistance = DistanceUtil.getDistance(userLatlog, listInfo.get(i).get("mWaitAcceptInfo").getPoint());
          farthestIndex = i;
        }
      }
      LatLng target = listInfo.get(farthestIndex).get("mWaitAcceptInfo").getPoint();
      // Reflects the farthest courier through the user: user (30.00, 120.00) and courier (30.01,
      // 120.02) give (29.99, 119.98), so bounds over both points are centred on the user.
      LatLng centerLat = new LatLng((userLatlog.latitude * 2) - target.latitude,
          (userLatlog.longitude * 2) - target.longitude);
      MapStatusUpdate u1 =
          MapStatusUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(centerLat).include(target).build());
      if (mBaiduMap != null) {
        mBaiduMap.setMapStatus(u1);
      }
    }
  }

  /**
   * 添加图标到地图
   */
  private void addBaiduMapMarker() {
    //定义Maker坐标点
    LatLng point = new LatLng(Double.valueOf(listInfo.get(driver_Marker).get("mWaitAcceptInfo").getLatitude()),
        Double.valueOf(listInfo.get(driver_Marker).get("mWaitAcceptInfo").getLongitude()));
    //构建Marker图标
    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(mMapBitmap);
    //构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
    //在地图上添加Marker，并显示
    mBaiduMap.addOverlay(option);

    // Refits using the whole list, not only markers drawn so far, so the view covers every courier
    // from the first marker on.
    setMapZoom();
  }

  /**
   * Only biking results are acted on; the other route types are ignored.
   */
  OnGetRoutePlanResultListener lisenerLine = new OnGetRoutePlanResultListener() {

    @Override public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override public void onGetBikingRouteResult(BikingRouteResult result) {
      // Any null or failed result shows a toast; null and ambiguous addresses then return, other
      // errors fall through and draw nothing.
      if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        Toast.makeText(getActivity(), "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
      }

      if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {

        return;
      }

      // Only the first route line is kept and drawn; the overlay also becomes the marker click
      // listener and zooms the map to the route.
      if (result.error == SearchResult.ERRORNO.NO_ERROR) {
        route = result.getRouteLines().get(0);
        BikingRouteOverlay overlay = new MyBikingRouteOverlay(mBaiduMap);
        mBaiduMap.setOnMarkerClickListener(overlay);
        overlay.setData(result.getRouteLines().get(0));
        overlay.addToMap();
        overlay.zoomToSpan();
      }
    }
  };

  /**
   * Keeps the parent line color and swaps the start and end icons for the app's map_line_st and
   * map_line_en drawables.
   */
  private class MyBikingRouteOverlay extends BikingRouteOverlay {

    public MyBikingRouteOverlay(BaiduMap map) {
      super(map);
    }

    @Override public int getLineColor() {
      return super.getLineColor();
    }

    @Override public BitmapDescriptor getStartMarker() {
      return BitmapDescriptorFactory.fromResource(R.drawable.map_line_st);
    }

    @Override public BitmapDescriptor getTerminalMarker() {
      return BitmapDescriptorFactory.fromResource(R.drawable.map_line_en);
    }
  }

  @Override public void handleResult(String response, RequestCode code) {
    if (RequestCode.RUN_NEARBY_DRIVER.equals(code)) {
      try {
        JSONObject data = new JSONObject(response);
        JSONObject jsonobject = data.optJSONObject("data");
        // A missing "data" or "info" ends handling here.
        if (jsonobject == null || jsonobject.optJSONArray("info") == null) {
          return;
        }
        JSONArray info = jsonobject.optJSONArray("info");
        String count = jsonobject.optString("count");

        for (int i = 0; i < info.length(); i++) {
          HashMap<String, WaitAcceptInfo> map = new HashMap<String, WaitAcceptInfo>();
          WaitAcceptInfo mWaitAcceptInfo = new WaitAcceptInfo();
          // getJSONObject throws for a non-object entry; the outer catch then ends parsing without
          // starting the marker loop, keeping entries already added.
          JSONObject jsonobject1 = info.getJSONObject(i);
          String latitude = jsonobject1.optString("latitude");
          String longitude = jsonobject1.optString("longitude");
          LatLng point;
          try {
            // Entries whose coordinates do not parse are skipped, so every stored point is valid
            // for addBaiduMapMarker.
            point = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
          } catch (NumberFormatException e) {
            continue;
          }
          mWaitAcceptInfo.setLatitude(latitude);
          mWaitAcceptInfo.setLongitude(longitude);
          mWaitAcceptInfo.setPoint(point);
          map.put("mWaitAcceptInfo", mWaitAcceptInfo);
          listInfo.add(map);
        }

        // Starts the marker loop at once; with no valid entries the first message finds
        // driver_Marker equal to size 0 and stops.
        handler.sendEmptyMessage(WAIT_ORDER_NUMBER);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    } else if (RequestCode.ORDER_DETAIL_DATA.equals(code)) {
      try {
        JSONObject data = new JSONObject(response);
        JSONObject jsonobject = data.optJSONObject("data");
        if (jsonobject == null) {
          handler.sendEmptyMessageDelayed(ADD_DRIVER_INFO, 8000);
          return;
        }
        String status = jsonobject.optString("status");
        // Status "5" removes pending loop messages, wipes the map and leaves only the user marker;
        // the poll is still rescheduled at the end.
        if ("5".equals(status)) {
          if (mBaiduMap == null) {
            // Returning here skips the reschedule at the end, so polling stops.
            return;
          }
          disHandler();
          initMapStatus();
          BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(mUserBitmap);
          OverlayOptions option = new MarkerOptions().position(userLatlog).icon(bitmap);
          mBaiduMap.addOverlay(option);
        } else if ("0".equals(status)) { // 未接单
          // The flag is cleared before the rob_id check, so an empty rob_id is not retried on
          // later polls, and that return also skips the reschedule.
          if (is_addMark) {
            is_addMark = false;
            if (TextUtils.isEmpty(rob_id)) {
              return;
            }
            getDriverNumber();
            // The waiting UI stays until initMapStatus hides it when another status arrives.
            wait_accept_notification.setVisibility(View.VISIBLE);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(mUserBitmap);
            OverlayOptions option = new MarkerOptions().position(userLatlog).icon(bitmap);
            mBaiduMap.addOverlay(option);
            wait_accept_rippleImageView.start();
          }
        } else {
          //已经接到订单,获取跑腿的当前经纬度
          String driver_longitude = jsonobject.optString("driver_longitude"); // 跑腿的经度
          String driver_latitude = jsonobject.optString("driver_latitude"); // 跑腿的纬度

          // Clears the map on every poll, so the courier's end marker is redrawn at its latest
          // position instead of piling up.
          initMapStatus();
          // Markers are drawn only when the notification is GONE, which initMapStatus ensures
          // whenever it was VISIBLE.
          if (wait_accept_notification.getVisibility() == View.GONE) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(mStartBitmap);
            OverlayOptions option = new MarkerOptions().position(userLatlog).icon(bitmap);
            mBaiduMap.addOverlay(option);

            // 跑腿终点:
            try {
              // Unparsable courier coordinates leave only the start marker for this poll.
              LatLng point = new LatLng(Double.valueOf(driver_latitude), Double.valueOf(driver_longitude));
              BitmapDescriptor endBitmap = BitmapDescriptorFactory.fromBitmap(mEndBitmap);
              OverlayOptions endOption = new MarkerOptions().position(point).icon(endBitmap);
              mBaiduMap.addOverlay(endOption);
            } catch (NumberFormatException e) {
              e.printStackTrace();
            }
          }
        }
        // Every path reaching here re-polls in 8 s; a reply without "data" and a failed request
        // re-poll the same way.
        handler.sendEmptyMessageDelayed(ADD_DRIVER_INFO, 8000);
      } catch (JSONException e) {
        // A malformed reply lands here without rescheduling, so polling stops.
        e.printStackTrace();
      }
    }
  }

  /**
   * 初始化地图状态
   */
  private void initMapStatus() {
    // Runs on every non-waiting status; the zoom range and scroll gesture are restored only on the
    // first call after the waiting UI showed, since both views are GONE afterwards.
    mBaiduMap.clear();
    if (wait_accept_notification.getVisibility() == View.VISIBLE
        || wait_accept_rippleImageView.getVisibility() == View.VISIBLE) {
      wait_accept_notification.setVisibility(View.GONE);
      wait_accept_rippleImageView.stop();
      wait_accept_rippleImageView.setVisibility(View.GONE);
      mBaiduMap.setMaxAndMinZoomLevel(19, 5);
      mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
    }
  }

  @Override public void handleFailure(String response, RequestCode code) {
    // Only failed status polls are retried; a failed courier request is dropped and no markers
    // appear.
    if (RequestCode.ORDER_DETAIL_DATA.equals(code)) {
      handler.sendEmptyMessageDelayed(ADD_DRIVER_INFO, 8000);
    }
  }

  private void disHandler() {
    // Removes queued messages of both codes; a request already in flight can still schedule a new
    // poll when its reply arrives.
    if (handler != null) {
      handler.removeMessages(WAIT_ORDER_NUMBER);
      handler.removeMessages(ADD_DRIVER_INFO);
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (wait_accept_mapview != null) {
      // Forwarded to the MapView, as are pause and destroy below.
      wait_accept_mapview.onResume();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (wait_accept_mapview != null) {
      wait_accept_mapview.onPause();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Removing queued messages before destroying the map stops pending loop steps from drawing on
    // it.
    disHandler();
    if (wait_accept_mapview != null) {
      wait_accept_mapview.onDestroy();
    }
  }
}
