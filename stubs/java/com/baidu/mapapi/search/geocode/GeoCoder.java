// Stand-in for the Baidu map search SDK (not served by any registry): only the members this app calls.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Geocoding has no service behind it here: a reverse geocode answers, on the main thread, the point
 * it was asked about and nothing more: its location, an address and one place named by the point's
 * coordinates ("39.910000,116.410000"), and an empty structured address (no city, street or name is
 * made up), so that a user can take the picked point as the address.
 */
public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.location = option.location;
        result.address = String.format(Locale.ROOT, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        result.addressDetail = new ReverseGeoCodeResult.AddressComponent();
        PoiInfo point = new PoiInfo();
        point.uid = "";
        point.name = result.address;
        point.address = "";
        point.city = "";
        point.location = option.location;
        result.poiList = new ArrayList<>(Collections.singletonList(point));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
