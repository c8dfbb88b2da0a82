/*
 * Feeds an AdapterView one row per video in the supplied list and shows each video's cover image
 * with rounded corners. A row is inflated only when no recycled view is offered. Its three
 * subviews are then cached in a Helper stored as the view's tag, and later binds read them back
 * from there. Tapping a row's video area opens EmotionLookVideoActivity and passes it the whole
 * video list, not only the tapped entry. The list is stored as given, without a copy, so it must
 * be non-null before the adapter is used.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.activity.EmotionLookVideoActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.model.EmotionUserCenterBean;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

public class EmotionUserCenterVideoAdapter extends BaseAdapter {
    private Context context;
    private List<EmotionUserCenterBean.DataBean.VideosBean> list;

    public EmotionUserCenterVideoAdapter(Context context, List<EmotionUserCenterBean.DataBean.VideosBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Helper helper;
        // A null convertView means nothing can be recycled, so a new row is inflated and its
        // subviews are looked up once.
        if (convertView == null) {
            helper = new Helper();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_emotion_user_center_video, null);
            helper.emotion_user_upload_rl = convertView.findViewById(R.id.emotion_user_upload_rl);
            helper.emotion_user_video_rl = convertView.findViewById(R.id.emotion_user_video_rl);
            helper.emotion_video_picture_iv = convertView.findViewById(R.id.emotion_video_picture_iv);
            convertView.setTag(helper);
        } else {
            helper = (Helper) convertView.getTag();
        }

        // Shape and radius are set again on every bind; the 10 dp radius is converted to pixels
        // for the device's density.
        helper.emotion_video_picture_iv.setType(1);
        helper.emotion_video_picture_iv.setRoundRadius(DensityUtil.dip2px(context, 10));
        // Glide loads the cover from the entry's file_img into the reused view, and a new load on
        // the same view replaces the earlier one for that row.
        Glide.with(context).load(list.get(position).getFile_img()).into(helper.emotion_video_picture_iv);


        helper.emotion_user_upload_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        helper.emotion_user_video_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EmotionLookVideoActivity.class);
                // The cast requires the caller to have supplied an ArrayList, because the list
                // must travel as a serializable extra.
                intent.putExtra("videos", (ArrayList<EmotionUserCenterBean.DataBean.VideosBean>) list);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Holds the row's subviews so findViewById runs only once per inflated row.
     */
    class Helper {
        RoundCornersImageView emotion_video_picture_iv;
        RelativeLayout emotion_user_upload_rl, emotion_user_video_rl;
    }
}
