/*
 * Binds a list of Msg objects to chat rows and picks one of four row layouts from each message's
 * type: 0 and 1 show a text bubble on the left or right, 2 shows an outgoing video on the right
 * with an upload progress ring, and 3 shows an incoming video on the left. For each type-2 bind,
 * getView starts a Run thread that posts the message's progress to the shared handler. The handler
 * writes that progress to the ring only while the ring's tag still points at the same Run. Video
 * clicks either open PlayVideoActivity with the item's small-video URL or pass the position to the
 * ReSendVideo callback.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PlayVideoActivity;
import com.prirolix.sousoustore.model.Msg;
import com.prirolix.sousoustore.view.CircleImageView;
import com.prirolix.sousoustore.view.RoundProgressBar;

import java.util.List;

public class MyMsgAdapter extends BaseAdapter {
    private Context context;
    private List<Msg> list;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    /**
     * Only the type-2 click listener calls this callback, so it must be set through setReSendVideo
     * before a failed upload's marker is tapped.
     */
    private ReSendVideo reSendVideo;

    public void setReSendVideo(ReSendVideo reSendVideo) {
        this.reSendVideo = reSendVideo;
    }

    public MyMsgAdapter(Context context) {
        this.context = context;

    }

    /**
     * Stores the caller's list reference itself and rebinds visible rows. Run threads hold the Msg
     * objects from this list, so progress changes the caller makes to those objects reach the
     * rings without another setList.
     */
    public void setList(List<Msg> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<Msg> getList() {
        return list;
    }

    /**
     * Avatar and thumbnail options: the same header drawable stands in while loading, for an empty
     * URI and on failure. Images are cached in memory and on disk, decoded as RGB_565 and faded in
     * over 300 ms.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.dredgesouchat_header)
                .showImageOnFail(R.drawable.dredgesouchat_header).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.dredgesouchat_header)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the ListView can be attached before setList
        // is called.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Indexes the list directly and relies on the ListView asking only for positions below
        // getCount.
        final Msg msg = list.get(position);

        ViewHolder holder = null;
        // Rows are recycled, so each holder is built once per inflated view and kept as its tag.
        // Every branch below has to reset all four layouts and each marker it uses, or state from
        // the previous message shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friendmess_item, null);
            holder = new ViewHolder();

            holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);

            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_Layout);
            holder.left_video_layout = (LinearLayout) convertView.findViewById(R.id.left_video_layout);
            holder.right_video_Layout = (LinearLayout) convertView.findViewById(R.id.right_video_Layout);

            holder.leftMsg = (TextView) convertView.findViewById(R.id.left_msg);
            holder.left_video_msg = (TextView) convertView.findViewById(R.id.left_video_msg);

            holder.right_video_msg = (TextView) convertView.findViewById(R.id.right_video_msg);

            holder.rightMsg = (TextView) convertView.findViewById(R.id.right_msg);

            holder.friend_detials_time_tv = (TextView) convertView.findViewById(R.id.friend_detials_time_tv);

            holder.friend_detials_time_bg_ll = (LinearLayout) convertView.findViewById(R.id.friend_detials_time_bg_ll);
            holder.left_send_play_ll = (LinearLayout) convertView.findViewById(R.id.left_send_play_ll);
            holder.left_video_overdue_ll = (LinearLayout) convertView.findViewById(R.id.left_video_overdue_ll);    //左边过期
            holder.left_first_iamge = (ImageView) convertView.findViewById(R.id.left_first_iamge);
            holder.no_uploading = (ImageView) convertView.findViewById(R.id.no_uploading);//失败未上传标记
            holder.right_send_play_ll = (LinearLayout) convertView.findViewById(R.id.right_send_play_ll);   //右边播放

            holder.right_video_overdue_ll = (LinearLayout) convertView.findViewById(R.id.right_video_overdue_ll);  //右边过期

            holder.right_first_iamge = (ImageView) convertView.findViewById(R.id.right_first_iamge);

            holder.right_reciver_smallimage = (CircleImageView) convertView.findViewById(R.id.right_reciver_smallimage);

            holder.right_reciver_image = (CircleImageView) convertView.findViewById(R.id.right_reciver_image);
            holder.left_reciver_image = (CircleImageView) convertView.findViewById(R.id.left_reciver_image);
            holder.left_reciver_smallimage = (CircleImageView) convertView.findViewById(R.id.left_reciver_smallimage);

            holder.right_play_video_image_btn = (ImageView) convertView.findViewById(R.id.right_play_video_image_btn);  //中间播放
            holder.friendmess_roundprogressbar = (RoundProgressBar) convertView.findViewById(R.id.friendmess_roundprogressbar);//进度

            holder.right_circleimageview = (CircleImageView) convertView.findViewById(R.id.right_circleimageview);//是否是新消息
            holder.left_circleimageview = (CircleImageView) convertView.findViewById(R.id.left_circleimageview);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The time header appears only for messages that carry a non-empty send time.
        if (!TextUtils.isEmpty(msg.getSendTime())) {
            holder.friend_detials_time_bg_ll.setVisibility(View.VISIBLE);
            holder.friend_detials_time_tv.setText(msg.getSendTime());
        } else {
            holder.friend_detials_time_bg_ll.setVisibility(View.GONE);
        }
        // Clearing the tag stops any Run left from an earlier bind of this recycled row, because
        // both its loop and the handler compare the tag with themselves. An old thread exits at
        // its next check, which is at most about a second later. Non-video rows keep a null tag.
        holder.friendmess_roundprogressbar.setTag(null);
        if (msg.getType() == 0) {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.left_video_layout.setVisibility(View.GONE);
            holder.right_video_Layout.setVisibility(View.GONE);

            imageLoader.displayImage(msg.getHeaderUrl(), holder.left_reciver_image, options);
            holder.leftMsg.setText(msg.getContent());

            // Only the exact string "1" shows the new-message marker. Any other value, including
            // null, hides it.
            if (TextUtils.equals("1", msg.getIs_new())) {
                holder.left_circleimageview.setVisibility(View.VISIBLE);
            } else {
                holder.left_circleimageview.setVisibility(View.GONE);
            }
        } else if (msg.getType() == 1) {
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.left_video_layout.setVisibility(View.GONE);
            holder.right_video_Layout.setVisibility(View.GONE);

            imageLoader.displayImage(msg.getHeaderUrl(), holder.right_reciver_image, options);
            holder.rightMsg.setText(msg.getContent());
            if (TextUtils.equals("1", msg.getIs_new())) {
                holder.right_circleimageview.setVisibility(View.VISIBLE);
            } else {
                holder.right_circleimageview.setVisibility(View.GONE);
            }
        } else if (msg.getType() == 2) {//右边出现视频
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.left_video_layout.setVisibility(View.GONE);
            holder.right_video_Layout.setVisibility(View.VISIBLE);
            // When isShow is true, the row shows the play button. Otherwise the ring is reset to 0
            // and shown, and the resend marker appears only if isShowFail is set. A tap on that
            // marker sends this position to reSendVideo.
            if (msg.isShow()) {//发过来的不是本地视频播放下面播放功能
                holder.right_play_video_image_btn.setVisibility(View.VISIBLE);
                holder.no_uploading.setVisibility(View.GONE);//失败未上传标记
                holder.friendmess_roundprogressbar.setVisibility(View.GONE);
            } else {
                if (msg.isShowFail()) {
                    holder.no_uploading.setVisibility(View.VISIBLE);
                } else {
                    holder.no_uploading.setVisibility(View.GONE);
                }
                holder.no_uploading.setOnClickListener(new OnClickListener(2, position));
                holder.friendmess_roundprogressbar.setProgress(0);
                holder.friendmess_roundprogressbar.setVisibility(View.VISIBLE);
                holder.right_play_video_image_btn.setVisibility(View.GONE);
            }
            // A progress of 100 overrides the branch above. For example, isShow false with
            // progress 100 ends with the ring and failure marker hidden and the play button shown.
            if (msg.getProgress() == 100) {
                holder.no_uploading.setVisibility(View.GONE);//失败未上传标记
                holder.friendmess_roundprogressbar.setVisibility(View.GONE);
                holder.right_play_video_image_btn.setVisibility(View.VISIBLE);
            }
            // Each bind of a video row starts its own thread. It posts the message's current
            // progress to this ring once a second, until the ring is bound again.
            Run run = new Run(list.get(position), holder.friendmess_roundprogressbar);
            // The tag must be set before start(). Run's loop condition requires holder.getTag() ==
            // this, so a thread started first could see the old tag and exit without posting.
            holder.friendmess_roundprogressbar.setTag(run);
            Thread thread = new Thread(run);
            thread.start();
            // When getIsOverdue is "0", the overdue panel replaces the play area. Any other value,
            // including null, makes the play area open the video.
            if ("0".equals(msg.getIsOverdue())) {
                holder.right_video_overdue_ll.setVisibility(View.VISIBLE);
                holder.right_send_play_ll.setVisibility(View.GONE);
            } else {
                holder.right_send_play_ll.setOnClickListener(new OnClickListener(1, position));
                holder.right_send_play_ll.setVisibility(View.VISIBLE);
                holder.right_video_overdue_ll.setVisibility(View.GONE);
            }
            imageLoader.displayImage(msg.getHeaderUrl(), holder.right_reciver_smallimage, options);
            if (msg.getVideo_image().contains("http://") || msg.getVideo_image().contains("https://")) {
                imageLoader.displayImage(msg.getVideo_image(), holder.right_first_iamge, options);
            } else {
                imageLoader.displayImage("file://" + msg.getVideo_image(), holder.right_first_iamge, options);
            }
            holder.left_video_msg.setText(msg.getContent());
        } else if (msg.getType() == 3) {
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.left_video_layout.setVisibility(View.VISIBLE);
            holder.right_video_Layout.setVisibility(View.GONE);

            if ("0".equals(msg.getIsOverdue())) {
                holder.left_video_overdue_ll.setVisibility(View.VISIBLE);
                holder.left_send_play_ll.setVisibility(View.GONE);
            } else {
                holder.left_send_play_ll.setOnClickListener(new OnClickListener(1, position));
                holder.left_send_play_ll.setVisibility(View.VISIBLE);
                holder.left_video_overdue_ll.setVisibility(View.GONE);
            }
            imageLoader.displayImage(msg.getHeaderUrl(), holder.left_reciver_smallimage, options);
            imageLoader.displayImage(msg.getVideo_image(), holder.left_first_iamge, options);
            holder.right_video_msg.setText(msg.getContent());
        }

        // The listener is replaced on every bind so that it captures this row's msg rather than
        // the message the recycled view first showed.
        holder.left_reciver_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewSouLiveOtherUserActivity.class);
                intent.putExtra("talk_id",msg.getTalk_id());
                context.startActivity(intent);
            }
        });

        holder.right_reciver_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return convertView;
    }

    /**
     * Caches every subview of friendmess_item so that a recycled row skips findViewById.
     */
    class ViewHolder {
        LinearLayout leftLayout, rightLayout, left_video_layout, right_video_Layout, friend_detials_time_bg_ll,
                left_send_play_ll, left_video_overdue_ll, right_send_play_ll, right_video_overdue_ll;
        TextView leftMsg, rightMsg, friend_detials_time_tv, left_video_msg, right_video_msg;
        CircleImageView left_circleimageview, right_circleimageview;//是否是新消息
        CircleImageView left_reciver_image, right_reciver_image, left_reciver_smallimage, right_reciver_smallimage;
        ImageView right_play_video_image_btn, left_first_iamge, right_first_iamge, no_uploading;//失败未上传标记

        RoundProgressBar friendmess_roundprogressbar;
    }


    /**
     * 线程修变进度
     */
    private class Run implements Runnable {
        private int progress;
        private Msg msg;
        private RoundProgressBar holder;

        /**
         * Keeps the Msg object itself, so the loop sees progress written to it elsewhere after
         * this Run is created.
         */
        public Run(Msg msg, RoundProgressBar holder) {
            this.msg = msg;
            this.holder = holder;
            progress = msg.getProgress();
        }

        @Override
        public void run() {
            // Progress is re-read from the message on every pass. The thread ends once it has
            // posted 100 or its ring has been bound to another row.
            while (msg.getProgress() <= 100 && holder.getTag() == this) {
                Message m = new Message();
                int p = msg.getProgress();
                m.arg1 = p;
                // The run travels in obj and the percentage in arg1, so a single handler can
                // serve every row and skip rings that were bound again.
                m.obj = this;
                m.what = 1;
                handler.sendMessage(m);
                // The thread stops right after posting a value of 100 or more, so the finished
                // value reaches the ring once. With progress 100 it posts 100 and ends. With 101
                // the loop condition fails and nothing is posted.
                if (p >= 100) {
                    break;
                }
                // Waits one second between posts. An interrupt only prints the stack trace, and
                // the loop goes on.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that constructs the adapter, so
     * setProgress runs there and not on the Run threads.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Run run = (Run) msg.obj;
                // The tag is checked again on the handler's thread. A message queued before the
                // row was bound again would otherwise paint the old message's progress on the new
                // row.
                if (run.holder.getTag() == run) {
                    run.holder.setProgress(msg.arg1);
                }
            }
        }
    };

    /**
     * Type 1 plays the video at the position and type 2 asks the callback to resend it. The list
     * is read at click time, so after setList the position refers to the new list.
     */
    private class OnClickListener implements View.OnClickListener {
        private int type;

        private int position;

        public OnClickListener(int type, int position) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View arg0) {
            switch (type) {
                case 1:
                    Intent playVideo = new Intent(context, PlayVideoActivity.class);
                    playVideo.putExtra("media_url", list.get(position).getSmallVideoUrl());
                    playVideo.putExtra("is_title", "1");
                    context.startActivity(playVideo);
                    break;
                case 2:
                    reSendVideo.reSendVideo(position);
                    break;
            }
        }
    }

    /**
     * Receives the list position of the row whose failed-upload marker was tapped.
     */
    public interface ReSendVideo {
        public void reSendVideo(int position);
    }
}
