/*
 * Gets the device position and stores it as strings in ShowGuideEntity. When every requested
 * permission is granted, requestAllPermission starts locating at once; otherwise it asks for the
 * missing ones under REQUEST_LOCATION_CODE. startLocation first saves the newest cached fix from
 * the enabled providers, then asks for one fresh update that the listener saves again. The static
 * isCity flag, set from outside, makes the next saved fix also overwrite the selected coordinates.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.prirolix.sousoustore.entity.ShowGuideEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位：先申请定位权限，已授权时用系统 LocationManager 取一次位置，写入 ShowGuideEntity 的真实经纬度。
 * isCity 为 true 时（用户点了“使用当前定位”），同时把当前经纬度写成选中的经纬度，用完复位。
 */
public class LocationUtils {

    public static final int REQUEST_LOCATION_CODE = 0x101;
    /**
     * Static, so it is shared across instances and read by whichever instance saves next.
     */
    public static boolean isCity = false;

    private final Activity mActivity;
    private final ShowGuideEntity guideEntity;
    private LocationManager mLocationManager;

    public LocationUtils(Activity activity) {
        mActivity = activity;
        guideEntity = ShowGuideEntity.getGuideEntity(activity);
    }

    /**
     * 未授予的权限统一申请；全部已授权则直接开始定位。
     */
    public void requestAllPermission(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            startLocation();
        } else {
            // The result arrives in the activity's permission callback; nothing in this class
            // starts locating for it.
            ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[denied.size()]), REQUEST_LOCATION_CODE);
        }
    }

    @SuppressLint("MissingPermission")
    private void startLocation() {
        mLocationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            return;
        }
        // Picks the most recent cached fix by timestamp among enabled providers, so the entity
        // gets a value before any fresh update.
        Location best = null;
        for (String provider : mLocationManager.getProviders(true)) {
            Location last = mLocationManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getTime() > best.getTime())) {
                best = last;
            }
        }
        if (best != null) {
            saveLocation(best);
        }
        // Prefers the network provider and falls back to GPS; if neither is enabled, only the
        // cached fix is stored.
        String provider = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (mLocationManager.isProviderEnabled(provider)) {
            // Requests one update, delivered to mListener on the main looper.
            mLocationManager.requestSingleUpdate(provider, mListener, mActivity.getMainLooper());
        }
    }

    private void saveLocation(Location location) {
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        guideEntity.SetRelLatitude(latitude);
        guideEntity.SetRelLongitude(longitude);
        // Cleared after one use, so when a cached fix exists it consumes the flag and the later
        // fresh fix updates only the real coordinates.
        if (isCity) {
            guideEntity.SetLatitude(latitude);
            guideEntity.SetLongitude(longitude);
            isCity = false;
        }
    }

    private final LocationListener mListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            saveLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
