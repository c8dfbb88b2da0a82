/*
 * Builds the device tab's whole screen in code as one grey TextView with centred text, reading
 * "设备", and returns it as the fragment's root view without inflating any layout resource.
 */
package com.prirolix.sousoustore.kjb_second.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 看家宝首页“设备”标签页
 */
public class NewKjbDeviceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity() supplies the Context, so the view can only be built while the fragment is
        // attached; inflater, container and savedInstanceState are ignored.
        TextView view = new TextView(getActivity());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#999999"));
        view.setText("设备");
        return view;
    }
}
