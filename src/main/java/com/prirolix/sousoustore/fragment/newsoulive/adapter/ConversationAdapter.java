package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Conversation;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.List;

/**
 * 会话列表
 */

public class ConversationAdapter extends ArrayAdapter<Conversation> {

  private int resourceId;
  private List<Conversation> objects;
  private LayoutInflater layoutInflater;
  private DisplayImageOptions options;
  // ImageLoader 图片加载器
  private ImageLoader imageLoader;
  private OnConversationListener onConversationListener;

  /**
   * Keeps the same list the ArrayAdapter uses, so getObjects() returns the live backing list. Edit
   * it and then call notifyDataSetChanged().
   */
  public ConversationAdapter(Context context, int textViewResourceId,
      List<Conversation> objects) {
    super(context, textViewResourceId, objects);
    this.objects = objects;
    this.resourceId = textViewResourceId;
    this.layoutInflater = LayoutInflater.from(context);
    // 获取ImageLoader 的实例
    imageLoader = ImageLoader.getInstance();
    initConfig();

  }


  public List<Conversation> getObjects(){
    return this.objects;
  }

  public void setOnConversationListener(OnConversationListener onConversationListener){
    this.onConversationListener = onConversationListener;
  }

  /**
   * One placeholder drawable covers loading, an empty URL and failure. RGB_565 drops alpha and
   * halves bitmap memory compared with ARGB_8888. Images fade in over 300 ms.
   */
  private void initConfig() {
    options = new DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.map_info_window_image)
        .showImageOnFail(R.drawable.map_info_window_image)
        .cacheOnDisk(true).cacheInMemory(true)
        .imageScaleType(ImageScaleType.EXACTLY)
        .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
        .showImageOnLoading(R.drawable.map_info_window_image)
        .displayer(new FadeInBitmapDisplayer(300)).build();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = layoutInflater.inflate(resourceId, null);
      holder = new ViewHolder();

      holder.tvName = (TextView) convertView.findViewById(R.id.friendmessage_name_tv);
      holder.avatar = (CircleImageView) convertView.findViewById(R.id.friendmessage_header_img);
      holder.lastMessage =  (TextView) convertView.findViewById(R.id.last_message);
      holder.time = (TextView) convertView.findViewById(R.id.video_time_tv);
      holder.unread = (TextView) convertView.findViewById(R.id.conuts_tv);
      holder.delete_btn = (TextView) convertView.findViewById(R.id.delete_btn);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    Conversation conversation = getItem(position);


    // An empty name falls back to a masked identify. Example: "12345678901234" is cut to
    // "12345678901" and shown as "123****8901". An identify of 11 characters or fewer writes no
    // name here.
    if (TextUtils.equals(conversation.getName(), "")) {
      if (!TextUtils.isEmpty(conversation.getIdentify()) && conversation.getIdentify().length() > 11) {
        String identify = conversation.getIdentify().substring(0, 11);
        String name = identify.substring(0, 3) + "****" + identify.substring(7, identify.length());
        holder.tvName.setText(name);
      }

    } else {
      holder.tvName.setText(conversation.getName());
    }
    // The avatar's tag holds the URL last requested for this view, so a recycled row showing the
    // same avatar skips the reload and its flicker.
    if (holder.avatar.getTag() == null) {
      imageLoader.displayImage(conversation.getAvatar(), holder.avatar, options);
      holder.avatar.setTag(conversation.getAvatar());
    } else {
      String url = (String) holder.avatar.getTag();
      if (!TextUtils.equals(conversation.getAvatar(), url)) {
        imageLoader.displayImage(conversation.getAvatar(), holder.avatar, options);
        holder.avatar.setTag(conversation.getAvatar());
      }
    }
    holder.lastMessage.setText(conversation.getLastMessageSummary());
    holder.time.setText(DataUtils.getChatTimeStr(conversation.getLastMessageTime()));
    long num = conversation.getUnreadNum();
    // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
    if (num <= 0) {
      holder.unread.setVisibility(View.INVISIBLE);
    } else {
      holder.unread.setVisibility(View.VISIBLE);
      String number = String.valueOf(num);

      holder.unread.setBackground(getContext().getResources().getDrawable(R.drawable.sskd_circle_bg));

      // Counts above 99 show the time_more string instead of the number.
      if (num > 99) {
        number = getContext().getResources().getString(R.string.time_more);
      }
      holder.unread.setText(number);
    }

    // A new listener is bound on every getView so the captured position matches the row now shown.
    // Type 1 means delete.
    holder.delete_btn.setOnClickListener(new ClickListener(1,position));

    return convertView;
  }

  /**
   * Carries an action type and the row position. Only type 1 is handled.
   */
  private class ClickListener implements View.OnClickListener {
    private int position;
    private int type;

    public ClickListener(int type , int position) {
      this.type = type;
      this.position = position;
    }
    @Override
    public void onClick(View v) {
      // Clicks are ignored until a listener is registered.
      if (type == 1 && onConversationListener != null)
      onConversationListener.deleteConversation(position);

    }
  }

  public  class ViewHolder {
    public TextView tvName;//名字
    public CircleImageView avatar; //头像
    public TextView lastMessage;//消息结果
    public TextView time;//时间
    public TextView unread;//未读多少条
    public TextView delete_btn;//删除
  }

  public interface OnConversationListener{
    void deleteConversation(int position);
  }
}
