package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.model.Conversation;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

/**
 * Conversation rows for order messages, each with avatar, name, last message summary, time, unread
 * badge and delete button.
 */
public class OrderMerchantMessageAdapter extends ArrayAdapter<Conversation> {

    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private LayoutInflater layoutInflater;
    private List<Conversation> objects;
    private OnConversationListener onConversationListener;


    /**
     * default_header is used as placeholder, for an empty URI and on failure. Images are cached in
     * memory and on disk and drawn with 20-pixel rounded corners.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.default_header)
                .showImageForEmptyUri(R.drawable.default_header)
                .showImageOnFail(R.drawable.default_header)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new RoundedBitmapDisplayer(20))
                .build();
    }

    public OrderMerchantMessageAdapter(Context context, int resource,
                                       List<Conversation> objects) {
        super(context, resource, objects);
        this.objects = objects;
        this.layoutInflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();
        initConfig();
    }

    /**
     * Returns the same list instance passed to the constructor.
     */
    public List<Conversation> getObjects() {
        return objects;
    }

    public void setOnConversationListener(OnConversationListener onConversationListener) {
        this.onConversationListener = onConversationListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.order_merchant_message_item, null);
            viewHolder.orderMessageItemHeaderImage=(ImageView)convertView.findViewById(R.id.orderMessageItemHeaderImage);
            viewHolder.orderMessageNameItemTv=(TextView)convertView.findViewById(R.id.orderMessageNameItemTv);
            viewHolder.orderMessageContentItemTv=(TextView)convertView.findViewById(R.id.orderMessageContentItemTv);
            viewHolder.orderMessageTimeItemTv=(TextView)convertView.findViewById(R.id.orderMessageTimeItemTv);
            viewHolder.orderMessageItemHeaderNumberTv=(TextView)convertView.findViewById(R.id.orderMessageItemHeaderNumberTv);
            viewHolder.deleteOrderTvBtn=(TextView) convertView.findViewById(R.id.deleteOrderTvBtn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }

        Conversation conversation=getItem(position);
        // Only an empty name falls back to identify. A null name fails this equals check and goes
        // to the else branch.
        if(TextUtils.equals(conversation.getName(),"")){
            // An identify longer than 11 characters is cut to 11 and the middle four are masked,
            // e.g. "13812345678x" becomes "138****5678". Shorter values set no text, so a recycled
            // row keeps its old name.
            if(!TextUtils.isEmpty(conversation.getIdentify())&&conversation.getIdentify().length()>11){
                String phone = conversation.getIdentify().substring(0, 11);
                phone = phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                viewHolder.orderMessageNameItemTv.setText(phone);
            }
        }else {
            if(viewHolder.orderMessageNameItemTv!=null){
                viewHolder.orderMessageNameItemTv.setText(conversation.getName());
            }
        }
        // The avatar URL is kept in the image tag. The loader runs only when the URL differs from
        // the tag, so rebinding the same row does not restart the load.
        if(viewHolder.orderMessageItemHeaderImage.getTag()==null){//头像
            imageLoader.displayImage(conversation.getAvatar(), viewHolder.orderMessageItemHeaderImage, options);
            viewHolder.orderMessageItemHeaderImage.setTag(conversation.getAvatar());
        }else {
            String tag =(String)viewHolder.orderMessageItemHeaderImage.getTag();
            if(!TextUtils.equals(conversation.getAvatar(),tag)){
                imageLoader.displayImage(conversation.getAvatar(), viewHolder.orderMessageItemHeaderImage, options);
                viewHolder.orderMessageItemHeaderImage.setTag(conversation.getAvatar());
            }
        }
        viewHolder.orderMessageContentItemTv.setText(conversation.getLastMessageSummary());
        viewHolder.orderMessageTimeItemTv.setText(DataUtils.getChatTimeStr(conversation.getLastMessageTime()));
        long unreadNum=conversation.getUnreadNum();
        // Zero or a negative count hides the badge with INVISIBLE, which keeps its space in the
        // layout.
        if(unreadNum<=0){
            viewHolder.orderMessageItemHeaderNumberTv.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.orderMessageItemHeaderNumberTv.setVisibility(View.VISIBLE);
            String num=String.valueOf(unreadNum);
            viewHolder.orderMessageItemHeaderNumberTv.setBackground(getContext().getResources().getDrawable(R.drawable.sskd_circle_bg));
            // Counts above 99 show the time_more string. For example, 99 shows "99" and 120 shows
            // that string.
            if (unreadNum > 99) {
                num=getContext().getResources().getString(R.string.time_more);
            }
            viewHolder.orderMessageItemHeaderNumberTv.setText(num);
        }
        // A new listener per bind captures this position and this row's button, so a recycled view
        // reports its current position. Type 1 means delete.
        viewHolder.deleteOrderTvBtn.setOnClickListener(new ClickListener(1,position,viewHolder.deleteOrderTvBtn));
        return convertView;
    }

    private class ClickListener implements View.OnClickListener{

        private int position;
        private int type;
        private TextView deleteOrderTvBtn;
        public ClickListener(int type,int position,TextView deleteOrderTvBtn){
            this.type=type;
            this.position=position;
            this.deleteOrderTvBtn=deleteOrderTvBtn;
        }

        @Override
        public void onClick(View v) {
            // Clicks do nothing until a listener has been set.
            if(type==1&&onConversationListener!=null){
                onConversationListener.deleteConversation(position,deleteOrderTvBtn);
            }
        }
    }

    public interface OnConversationListener{
        void deleteConversation(int position,TextView deleteOrderTvBtn);
    }

    public class ViewHolder {
        public ImageView orderMessageItemHeaderImage;
        public TextView orderMessageNameItemTv;
        public TextView orderMessageContentItemTv;
        public TextView orderMessageTimeItemTv;
        public TextView orderMessageItemHeaderNumberTv;
        public TextView deleteOrderTvBtn;
    }
}
