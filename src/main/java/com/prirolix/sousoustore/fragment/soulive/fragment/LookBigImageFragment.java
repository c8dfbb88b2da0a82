/*
 * Shows one chat attachment full-screen from a serialized bean passed under the "bean" argument. A
 * file type of "0" loads the URL as an image through Glide. A type of "1" prepares it as a video
 * behind a start button, which plays the video and hides itself; on completion the button
 * reappears. The host calls setStop to pause a video and bring the button back.
 */
package com.prirolix.sousoustore.fragment.soulive.fragment;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.SouChatUserBean;

public class LookBigImageFragment extends Fragment {

    private View view;
    private ImageView big_image_iv;
    private VideoView video_vv;
    private ImageView video_start;
    String type;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the container's layout params are not applied to the inflated root.
        view = inflater.inflate(R.layout.fragment_look_image, null);
        initView();

        return view;
    }

    private void initView() {
        Bundle bundle = getArguments();
        big_image_iv = (ImageView) view.findViewById(R.id.big_image_iv);
        video_vv = (VideoView) view.findViewById(R.id.video_vv);
        video_start = (ImageView) view.findViewById(R.id.video_start);

        // Needs arguments holding a "bean" entry with a non-null file_type, or the code below
        // throws NullPointerException.
        SouChatUserBean bean = (SouChatUserBean) bundle.getSerializable("bean");

        type = bean.file_type;

        // Any other type leaves all three views at their layout defaults.
        if (type.equals("0")) {
            video_start.setVisibility(View.GONE);
            video_vv.setVisibility(View.GONE);
            Glide.with(getActivity()).load(bean.file_url).into(big_image_iv);
        } else if(type.equals("1")) {
            big_image_iv.setVisibility(View.GONE);
            Uri uri = Uri.parse(bean.file_url);
            video_vv.setVideoURI(uri);
            // The video does not start on its own; playback waits for a tap on this button.
            video_start.setVisibility(View.VISIBLE);

            video_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video_vv.start();
                    video_start.setVisibility(View.GONE);
                }
            });

            video_vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    video_start.setVisibility(View.VISIBLE);
                }
            });
        }

    }

    public void setStop() {
        // Stays null until onCreateView runs, so a call before the view exists does nothing.
        if (video_vv != null) {
            // Putting the constant first makes a null type read as false instead of throwing.
            if ("1".equals(type)) {
                video_vv.pause();
                video_start.setVisibility(View.VISIBLE);
            }
        }
    }

}
