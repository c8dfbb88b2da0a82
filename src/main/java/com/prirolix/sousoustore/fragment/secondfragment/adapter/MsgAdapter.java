/*
 * Binds a list of Msg objects to chat rows, each inflated from one layout holding four alternative
 * containers: a received text bubble, a sent text bubble, and a right and a left video bubble.
 * getView picks the container from the message type (0 to 3) and sets all four visibilities on
 * every bind, because rows are recycled through a ViewHolder stored in the view's tag. Avatars
 * load asynchronously through the shared ImageLoader with options built once in the constructor.
 * Video first frames are extracted synchronously by createVideoThumbnail during binding.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.model.Msg;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.HashMap;
import java.util.List;

/**
 * 信息Adapter
 */
public class MsgAdapter extends ArrayAdapter<Msg> {

	/**
	 * Layout resource inflated for every row; the same id is handed to the ArrayAdapter
	 * superclass.
	 */
	private int resourceId;
	

	private ImageLoader imageLoader;
	/**
	 * Shared by every avatar load; built once by initConfig, so the constructor must run it before
	 * any getView call.
	 */
	private DisplayImageOptions options;// 头像配置

	public MsgAdapter(Context context, int textViewResourceId,
			List<Msg> objects) {
		super(context, textViewResourceId, objects);
		// Universal Image Loader's singleton; displayImage only works once that singleton has been
		// initialised with a configuration.
		imageLoader = ImageLoader.getInstance();
		resourceId = textViewResourceId;
		initConfig();
	}

	private void initConfig() {
		
		// default_header is shown for an empty URI, on failure and while loading, so an avatar
		// slot never stays blank. Results are cached in memory and on disk, decoded as RGB_565 (2
		// bytes per pixel instead of 4), and faded in over 300 ms.
		options =new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.default_header)
		.showImageOnFail(R.drawable.default_header).cacheOnDisk(true)
		.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
		.showImageOnLoading(R.drawable.default_header)// 加载中显示的图片
		.displayer(new FadeInBitmapDisplayer(300)).build();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Msg msg = getItem(position);
		ViewHolder viewHolder;
		// First use of a row view: inflate it and look up every child once. Later binds reuse
		// these references through the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(resourceId, null);
			viewHolder = new ViewHolder();
			viewHolder.leftLayout = (LinearLayout) convertView.findViewById(R.id.left_layout);
			viewHolder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_Layout);
			viewHolder.left_video_layout = (LinearLayout) convertView.findViewById(R.id.left_video_layout);
			viewHolder.right_video_Layout = (LinearLayout) convertView.findViewById(R.id.right_video_Layout);
			viewHolder.leftMsg = (TextView) convertView.findViewById(R.id.left_msg);
			viewHolder.left_video_msg = (TextView) convertView.findViewById(R.id.left_video_msg);
			viewHolder.right_video_msg= (TextView) convertView.findViewById(R.id.right_video_msg);
			viewHolder.rightMsg = (TextView) convertView.findViewById(R.id.right_msg);
			viewHolder.friend_detials_time_tv = (TextView) convertView.findViewById(R.id.friend_detials_time_tv);
			viewHolder.friend_detials_time_bg_ll = (LinearLayout) convertView.findViewById(R.id.friend_detials_time_bg_ll);

			viewHolder.left_send_play_ll= (LinearLayout) convertView.findViewById(R.id.left_send_play_ll);
			viewHolder.left_video_overdue_ll= (LinearLayout) convertView.findViewById(R.id.left_video_overdue_ll);
			viewHolder.left_first_iamge= (ImageView) convertView.findViewById(R.id.left_first_iamge);

			viewHolder.right_send_play_ll= (LinearLayout) convertView.findViewById(R.id.right_send_play_ll);
			viewHolder.right_video_overdue_ll= (LinearLayout) convertView.findViewById(R.id.right_video_overdue_ll);
			viewHolder.right_first_iamge= (ImageView) convertView.findViewById(R.id.right_first_iamge);
			viewHolder.right_reciver_smallimage = (CircleImageView) convertView.findViewById(R.id.right_reciver_smallimage);
			viewHolder.right_reciver_image = (CircleImageView) convertView.findViewById(R.id.right_reciver_image);
			viewHolder.left_reciver_image = (CircleImageView) convertView.findViewById(R.id.left_reciver_image);
			viewHolder.left_reciver_smallimage = (CircleImageView) convertView.findViewById(R.id.left_reciver_smallimage);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 发送时间的显示
		if (!TextUtils.isEmpty(msg.getSendTime())) {
			viewHolder.friend_detials_time_bg_ll.setVisibility(View.VISIBLE);
			viewHolder.friend_detials_time_tv.setText(msg.getSendTime());
		} else {
			// TextUtils.isEmpty treats null like "", so either hides the time strip. GONE also
			// clears a time left over from the row's previous use.
			viewHolder.friend_detials_time_bg_ll.setVisibility(View.GONE);
		}
		
		
		// Each branch sets all four containers, not just the one it shows, because a recycled row
		// may still show another message type's container.
		if (msg.getType() == 0) {

			// 如果是收到的消息，则显示左边的消息布局，将右边的消息布局隐藏
			viewHolder.leftLayout.setVisibility(View.VISIBLE);
			viewHolder.rightLayout.setVisibility(View.GONE);
			viewHolder.left_video_layout.setVisibility(View.GONE);
			viewHolder.right_video_Layout.setVisibility(View.GONE);
		
			// Loads asynchronously. The placeholder shows until the image arrives, so a reused row
			// never briefly keeps the previous sender's avatar.
			imageLoader.displayImage(msg.getHeaderUrl(), viewHolder.left_reciver_image, options);
			viewHolder.leftMsg.setText(msg.getContent());
			
		
		} else if (msg.getType() == 1) {

			// 如果是发出的消息，则显示右边的消息布局，将左边的消息布局隐藏
			viewHolder.rightLayout.setVisibility(View.VISIBLE);
			viewHolder.leftLayout.setVisibility(View.GONE);
			viewHolder.left_video_layout.setVisibility(View.GONE);
			viewHolder.right_video_Layout.setVisibility(View.GONE);
			
			
			imageLoader.displayImage(msg.getHeaderUrl(), viewHolder.right_reciver_image, options);
			viewHolder.rightMsg.setText(msg.getContent());
			
			
		}else if (msg.getType() == 2) {
			// Type 2 shows only the right video container.
			viewHolder.rightLayout.setVisibility(View.GONE);
			viewHolder.leftLayout.setVisibility(View.GONE);
			viewHolder.left_video_layout.setVisibility(View.GONE);
			viewHolder.right_video_Layout.setVisibility(View.VISIBLE);

			// Comparing against the literal means a null isOverdue counts as not overdue and goes
			// to the playable branch. Only the exact string "1" selects the overdue panel.
			if("1".equals(msg.getIsOverdue())){
				viewHolder.right_video_overdue_ll.setVisibility(View.VISIBLE);
				viewHolder.right_send_play_ll.setVisibility(View.GONE);
			}else{
				// A new listener is attached on every bind, carrying 2 and the current position,
				// so a recycled view never keeps a stale position.
				viewHolder.right_send_play_ll.setOnClickListener(new OnClickListener(2, position));
				viewHolder.right_send_play_ll.setVisibility(View.VISIBLE);
				viewHolder.right_video_overdue_ll.setVisibility(View.GONE);
			}

			imageLoader.displayImage(msg.getHeaderUrl(), viewHolder.right_reciver_smallimage, options);
			// Runs on the binding thread each time the row is bound, with no caching. If the video
			// cannot be read, the result is null, which clears the image view.
			viewHolder.right_first_iamge.setImageBitmap(createVideoThumbnail(msg.getSmallVideoUrl(), 246, 260));
			viewHolder.left_video_msg.setText(msg.getContent());
			
			
		}else if (msg.getType() == 3) {
			// Type 3 mirrors type 2 on the left side; its play listener carries 1 instead of 2.
			viewHolder.rightLayout.setVisibility(View.GONE);
			viewHolder.leftLayout.setVisibility(View.GONE);
			viewHolder.left_video_layout.setVisibility(View.VISIBLE);
			viewHolder.right_video_Layout.setVisibility(View.GONE);

			if("1".equals(msg.getIsOverdue())){
				viewHolder.left_video_overdue_ll.setVisibility(View.VISIBLE);
				viewHolder.left_send_play_ll.setVisibility(View.GONE);
			}else{
				viewHolder.left_send_play_ll.setOnClickListener(new OnClickListener(1, position));
				viewHolder.left_send_play_ll.setVisibility(View.VISIBLE);
				viewHolder.left_video_overdue_ll.setVisibility(View.GONE);
			}

			imageLoader.displayImage(msg.getHeaderUrl(), viewHolder.left_reciver_smallimage, options);
			viewHolder.left_first_iamge.setImageBitmap(createVideoThumbnail(msg.getSmallVideoUrl(), 246, 260));
			viewHolder.right_video_msg.setText(msg.getContent());

		}
		return convertView;
	}

    /**
     * On API 14 and above, the overload taking a header map is used, which accepts a network URL;
     * older devices get the plain path overload. getFrameAtTime with no arguments returns a
     * representative frame. Any RuntimeException leaves the result null, and the finally block
     * releases the retriever on both paths.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private Bitmap createVideoThumbnail(String url, int width, int height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime();
        } catch(RuntimeException ex) {
            // No thumbnail if the video can't be read.
        } finally {
            try {            	
                retriever.release();
            } catch(Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }
    
    
    /**
     * Holds the side tag (2 for the right video, 1 for the left) and the row position captured at
     * bind time.
     */
    private class OnClickListener implements View.OnClickListener{
    	private int type;
    	private int position;

    	public OnClickListener(int type,int position){
    		this.type = type;
    		this.position=position;
    	}
		
		@Override
		public void onClick(View v) {
		}
		
	}
    
	/**
	 * Cached child references for one inflated row, stored with setTag and read back with getTag.
	 */
	class ViewHolder {
		ImageView left_first_iamge;
		ImageView right_first_iamge;
		CircleImageView left_reciver_image;
		CircleImageView right_reciver_image;
		CircleImageView left_reciver_smallimage;
		CircleImageView right_reciver_smallimage;
		TextView  left_video_msg;
		TextView  right_video_msg;
		TextView friend_detials_time_tv;
		LinearLayout friend_detials_time_bg_ll;
		LinearLayout leftLayout;
		LinearLayout rightLayout;
		LinearLayout left_video_layout;
		LinearLayout right_video_Layout;
		LinearLayout left_send_play_ll;// 播放
		LinearLayout right_send_play_ll;
		LinearLayout left_video_overdue_ll; // 逾期
		LinearLayout right_video_overdue_ll;
		TextView leftMsg;
		TextView rightMsg;
	}
}
