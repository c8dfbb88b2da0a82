/*
 * Binds a list of video-invite entries to list rows, showing avatar, name, distance, a friend
 * mark, a theme chosen by sex, a paid or free accept button, and an optional voice-clip bar whose
 * width grows with the clip's duration. getView reuses rows through a ViewHolder kept as each
 * view's tag, and attaches ClickListener objects whose state code picks the accept, detail or play
 * action. Voice playback state lives in the adapter's fields mPosition, isPlay, player,
 * animationDrawable and viewHolder, which all rows share. Starting a clip on one row stops a
 * player still running on the previously recorded row. The host must call setOnClickAcceptListener
 * before rows are tapped, since accept and play taps call the listener without a null check.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.VideoInviteModel;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.Player;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoInviteAdapter extends BaseAdapter {

    /**
     * Starts empty, but setData can replace it with null, which getCount and getItem then treat as
     * an empty list.
     */
    private List<VideoInviteModel.DataBean> list = new ArrayList<>();
    //当前正在播放声音的条目
    private ViewHolder viewHolder;
    /**
     * Receives every accept tap and every play tap.
     */
    private onClickAcceptListener deleteOrderListener;
    private DisplayImageOptions options;
    private ImageLoader loader = ImageLoader.getInstance();

    /**
     * Returns the adapter's own list, so edits made through it appear only after
     * notifyDataSetChanged.
     */
    public List<VideoInviteModel.DataBean> getList() {
        return list;
    }

    private Context context;
    //上次播放的声音位置
    private int mPosition = -1;
    //播放状态
    private boolean isPlay = false;
    /**
     * A new Player replaces this one on each start. It is null before the first start and after
     * setmPosition.
     */
    private Player player = null;
    private AnimationDrawable animationDrawable = null;

    /**
     * Clearing player makes the detail tap and the stop branch skip all player calls until a new
     * clip starts. A clip that is already playing is not stopped here.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        player = null;
    }

    public int getmPosition() {
        return mPosition;
    }

    public VideoInviteAdapter(Context context) {
        this.context = context;
        initConfig();
    }

    /**
     * Decodes avatars as RGB_565, caches them in memory and on disk, and shows the default
     * drawable for empty or failed URLs.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.drawable.activedefault)
                .showImageOnFail(R.drawable.activedefault).cacheInMemory(true).cacheOnDisc(true).build();

    }

    /**
     * Keeps the given list reference itself and redraws every row.
     */
    public void setData(List<VideoInviteModel.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public void setOnClickAcceptListener(onClickAcceptListener deleteOrderListener) {
        this.deleteOrderListener = deleteOrderListener;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list yields a null item. Otherwise the position must be in range.
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when setData reorders the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a row is first inflated. Recycled rows get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.videoinvite_item, null);
            holder = new ViewHolder();
            holder.videoinvite_head_img = (RoundCornersImageView) convertView.findViewById(R.id.videoinvite_head_img);
            holder.videoinvite_name_tv = (TextView) convertView.findViewById(R.id.videoinvite_name_tv);
            holder.videoinvite_head_bg_img = convertView.findViewById(R.id.videoinvite_head_bg_img);
            holder.sound_img = (ImageView) convertView.findViewById(R.id.sound_img);
            holder.sounds_tv = (TextView) convertView.findViewById(R.id.sounds_tv);
            holder.play_sound_rel = (LinearLayout) convertView.findViewById(R.id.play_sound_rel);
            holder.videoinvite_confirm_ll = (LinearLayout) convertView.findViewById(R.id.videoinvite_confirm_ll);
            holder.video_detila_rl = (RelativeLayout) convertView.findViewById(R.id.video_detila_rl);
            holder.invite_show_title_img = (ImageView) convertView.findViewById(R.id.invite_show_title_img);
            holder.souchat_distance_text = (TextView) convertView.findViewById(R.id.souchat_distance_text);
            holder.videoinvite_sex_img = (ImageView) convertView.findViewById(R.id.videoinvite_sex_img);
            holder.image_btn = (ImageView) convertView.findViewById(R.id.image_btn);
            holder.show_title_rl = (RelativeLayout) convertView.findViewById(R.id.show_title_rl);
            holder.invite_show_title_tv = (TextView) convertView.findViewById(R.id.invite_show_title_tv);
            holder.is_friend_icon = (ImageView) convertView.findViewById(R.id.is_friend_icon);
            holder.compensation_price_tv = (TextView) convertView.findViewById(R.id.compensation_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows without a voice path hide the clip bar and show the default title instead. Rows
        // with a voice path do the reverse.
        if (TextUtils.isEmpty(list.get(position).getVoicepath())) {
            holder.play_sound_rel.setVisibility(View.GONE);
            holder.invite_show_title_tv.setVisibility(View.VISIBLE);
        } else {
            holder.sounds_tv.setText(list.get(position).getVoice_duration() + "''");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.play_sound_rel.getLayoutParams();
            // The duration must be an integer string, or parseInt throws out of getView.
            int vtime = Integer.parseInt(list.get(position).getVoice_duration());
            // Clamps the duration to the range 3 to 10: values 0 to 2 become 3, and 10 or more
            // become 10. For a duration of 7, the width is 10dp times 7 plus 30dp, which is 100dp
            // converted to pixels.
            vtime = vtime >= 10 ? 10 : vtime <= 2 ? 3 : vtime;
            params.width = DensityUtil.dip2px(context, 10) * vtime + DensityUtil.dip2px(context, 30);
            holder.play_sound_rel.setLayoutParams(params);
            holder.play_sound_rel.setVisibility(View.VISIBLE);
            holder.invite_show_title_tv.setVisibility(View.GONE);
        }
        holder.videoinvite_head_img.setType(1);
        holder.videoinvite_head_img.setRoundRadius(DensityUtil.dip2px(context, 5));
        loader.displayImage(list.get(position).getAvatar(), holder.videoinvite_head_img, options);
        holder.videoinvite_name_tv.setText(list.get(position).getName());
        holder.souchat_distance_text.setText("距离:"+list.get(position).getDistance());
        // Only the exact string "1" shows the friend icon.
        if ("1".equals(list.get(position).getIs_friends())) {
            holder.is_friend_icon.setVisibility(View.VISIBLE);
        } else {
            holder.is_friend_icon.setVisibility(View.GONE);
        }
        holder.sound_img.setTag(position);
        // Any sex value other than "1", null included, gets the pink theme. Only "1" gets the blue
        // theme.
        if (!"1".equals(list.get(position).getSex())) {
            holder.videoinvite_head_bg_img.setBackgroundResource(R.drawable.souchat_list_header_bg);
            holder.invite_show_title_img.setImageResource(R.drawable.trumpet_girl);
            holder.videoinvite_sex_img.setImageResource(R.drawable.show_girl_image);
            holder.invite_show_title_tv.setTextColor(Color.parseColor("#FF3676"));
            holder.show_title_rl.setBackgroundColor(Color.parseColor("#FFF8FA"));
            // In this branch, only the exact text "0" counts as free. Any other value, null
            // included, shows the price and the paid button.
            if (!"0".equals(list.get(position).getPrice())) {  //付费
                holder.compensation_price_tv.setVisibility(View.VISIBLE);
                holder.compensation_price_tv.setText(list.get(position).getPrice() + "元/分钟");
                holder.image_btn.setImageResource(R.drawable.accept_paid_girl);
            } else {  //免费
                holder.image_btn.setImageResource(R.drawable.accept_girl);
                holder.compensation_price_tv.setVisibility(View.GONE);
            }
        } else { //男
            holder.videoinvite_head_bg_img.setBackgroundResource(R.drawable.souchat_list_header_bg_boy);
            holder.invite_show_title_img.setImageResource(R.drawable.trumpet_boy);
            holder.videoinvite_sex_img.setImageResource(R.drawable.show_boy_image);
            holder.invite_show_title_tv.setTextColor(Color.parseColor("#0F91EE"));
            holder.show_title_rl.setBackgroundColor(Color.parseColor("#f4fafe"));
            // Here both "0" and "0.00" count as free. Any other value is shown as a per-minute
            // price.
            if (!"0".equals(list.get(position).getPrice()) && !"0.00".equals(list.get(position).getPrice())) {   //付费
                holder.compensation_price_tv.setVisibility(View.VISIBLE);
                holder.compensation_price_tv.setText(list.get(position).getPrice() + "元/分钟");
                holder.image_btn.setImageResource(R.drawable.accept_paid_boy);
            } else {  //免费
                holder.image_btn.setImageResource(R.drawable.accept_boy);
                holder.compensation_price_tv.setVisibility(View.GONE);
            }
        }
        holder.invite_show_title_tv.setText(list.get(position).getDefault_title());
        // Listeners are recreated on each bind because the row may be recycled and must capture
        // its current position. The confirm area and the button both send the accept action.
        holder.videoinvite_confirm_ll.setOnClickListener(new ClickListener(0, position));
        holder.image_btn.setOnClickListener(new ClickListener(0, position));
        // The detail and play listeners also capture this row's holder so they can reset its sound
        // icon.
        holder.video_detila_rl.setOnClickListener(new ClickListener(1, position, holder));
        holder.play_sound_rel.setOnClickListener(new ClickListener(2, position, holder));
        return convertView;
    }

    /**
     * Caches one row's child views so that findViewById runs once per inflated row.
     */
    private class ViewHolder {
        TextView souchat_distance_text, videoinvite_name_tv,videoinvite_constellation_tv, compensation_price_tv, videoinvite_sex_tv, invite_show_title_tv;
        RoundCornersImageView videoinvite_head_img;
        LinearLayout videoinvite_confirm_ll;
        private ImageView sound_img, videoinvite_sex_img, invite_show_title_img, image_btn, is_friend_icon;
        private LinearLayout play_sound_rel;
        View videoinvite_head_bg_img;
        private TextView sounds_tv;
        RelativeLayout video_detila_rl, show_title_rl;
    }

    /**
     * State codes: 0 is accept, 1 is a detail tap that stops playback, and 2 toggles the voice
     * clip.
     */
    private class ClickListener implements View.OnClickListener {
        private int state, position;
        private ViewHolder holder;
        public ClickListener(int state, int position) {
            this.state = state;
            this.position = position;
        }
        public ClickListener(int state, int position, ViewHolder holder) {
            this.state = state;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            switch (state) {
                case 0:
                    deleteOrderListener.clickAccept(position);
                    break;
                case 1:
                    // Stops whatever clip is current and resets the tapped row's icon. This
                    // happens only when a player exists.
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.stop();
                        }
                        if (animationDrawable != null) {
                            animationDrawable.stop();
                        }
                        holder.sound_img.setImageResource(R.drawable.play_soundicon3);
                    }
                    break;
                case 2:
                    // Swaps in the animated drawable before branching, so animationDrawable refers
                    // to this row's animation in both branches.
                    holder.sound_img.setImageResource(R.drawable.play_sounds_gif);    //替换
                    animationDrawable = (AnimationDrawable) holder.sound_img.getDrawable();  //帧动画

                    // A second tap on the row that is playing takes the stop path. It resets
                    // mPosition and isPlay, stops a running player and restores the static icon.
                    // If the player is no longer playing, it starts the animation and the player
                    // again.
                    if (position == mPosition && isPlay == true) {
                        //停止播放动画
                        mPosition = -1;
                        isPlay = false;
                        if (player != null) {
                            if (player.isPlaying()) {
                                player.stop();
                                animationDrawable.stop();
                                holder.sound_img.setImageResource(R.drawable.play_soundicon3);
                            } else {
                                animationDrawable.start();
                                player.play();
                            }
                        }
                        // Forgets the current row, so the next start has no earlier row to stop.
                        viewHolder = null;
                    } else {
                        //开始播放动画
                        mPosition = position;
                        isPlay = true;
                        if (viewHolder != null) {
                            if (player != null&&player.isPlaying()) {
                                player.stop();
                                // animationDrawable already refers to this row's drawable at this
                                // point, because it was reassigned above.
                                animationDrawable.stop();
                                viewHolder.sound_img.setImageResource(R.drawable.play_soundicon3);
                            }
                        }
                        // A new player is made for each start so it is bound to this row's icon
                        // and animation. Its source is set through setVideoUrl.
                        player=new Player(list.get(position).getVoicepath(),holder.sound_img,animationDrawable);
                        player.setVideoUrl(list.get(position).getVoicepath());
                        // Plays unless the player reports that it is already playing, in which
                        // case this row's animation and icon are reset.
                        if (player.isPlaying()) {
                            player.stop();
                            animationDrawable.stop();
                            holder.sound_img.setImageResource(R.drawable.play_soundicon3);
                        } else {
                            animationDrawable.start();
                            player.play();
                        }
                        // Remembered so that the next start on another row can reset this row's
                        // icon.
                        viewHolder = holder;
                    }
                    // Runs on every play tap, whether it stopped or started, and passes this row's
                    // icon, the animation and the current player, which may be null after
                    // setmPosition.
                    deleteOrderListener.playSound(holder.sound_img,animationDrawable,player);
                    break;
            }
        }
    }

    /**
     * Implemented by the host to act on accept taps and to track the clip that is playing.
     */
    public interface onClickAcceptListener {
        void clickAccept(int position);
        void playSound(ImageView sound_img, AnimationDrawable animationDrawable, Player player);
    }
}
