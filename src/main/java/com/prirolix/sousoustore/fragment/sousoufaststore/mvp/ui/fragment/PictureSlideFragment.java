/*
 * Shows a single image loaded by URL with Glide. The picture is scaled so all of it fits the page,
 * and a tap closes the host activity. The URL travels in the fragment arguments: newInstance sets
 * it, and onCreate reads it back before the view is built.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片浏览页中的一页：全屏按比例显示一张图片，点击关闭浏览页。
 */
public class PictureSlideFragment extends Fragment {

    private static final String ARG_URL = "url";

    private String url;

    public static PictureSlideFragment newInstance(String url) {
        PictureSlideFragment fragment = new PictureSlideFragment();
        Bundle args = new Bundle();
        // Keeping the URL in the arguments lets a fragment that the system recreates still find
        // it.
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url stays null.
        url = getArguments() != null ? getArguments().getString(ARG_URL) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is null once the fragment is detached, so a late tap does nothing.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Passing the fragment ties the load to its lifecycle, so the load stops when the fragment
        // is destroyed.
        Glide.with(this).load(url).into(imageView);
        return imageView;
    }
}
