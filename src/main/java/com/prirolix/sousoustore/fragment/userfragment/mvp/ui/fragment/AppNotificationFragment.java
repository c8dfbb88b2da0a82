/*
 * Fragment whose only work is to inflate a fixed notification layout and return it as its view.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prirolix.sousoustore.R;

public class AppNotificationFragment  extends Fragment {

    private View mView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so nothing is attached here; the view is kept in mView and
        // returned for the framework to attach.
        mView = inflater.inflate(R.layout.app_notification_fragment,null);
        return mView;
    }
}
