/*
 * Fills a grid of chat media thumbnails from a list of SouChatUserBean items. Images and videos
 * are loaded through the shared ImageLoader instance using options from the ImageOptions
 * singleton. An item's file_type picks which URL is loaded and whether the video icon shows. The
 * first item, when it has an empty ctime, only hides the video icon and loads no image.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.util.singleton.ImageOptions;

import java.util.List;

public class SouChatPicAdapter extends BaseAdapter {
    private Context mContext;
    private List<SouChatUserBean> list;

    //初始化图片框
    public ImageLoader imageLoader;
    //初始化配置文件
    public DisplayImageOptions options;

    public SouChatPicAdapter(Context context, List<SouChatUserBean> list) {
        this.mContext = context;
        this.list = list;
        //图片加载
        imageLoader = ImageLoader.getInstance();
        options = ImageOptions.getInstance();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so it throws if the list is null even though getCount returns
        // 0 then.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Helper mHelper = null;
        if (convertView == null) {
            mHelper = new Helper();
            // The layout is inflated without a parent, so its root layout params come from the
            // grid when it is attached.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.souchat_picture_item,null);
            mHelper.souchat_item_image = (ImageView) convertView.findViewById(R.id.souchat_item_image);  //正方形图片
            mHelper.souchat_up_pic = (ImageView) convertView.findViewById(R.id.souchat_up_pic);  //上传头像和首张图片
            mHelper.souchat_video_icon = (ImageView) convertView.findViewById(R.id.souchat_video_icon);  //视频类型图片
            convertView.setTag(mHelper);
        }else{
            mHelper = (Helper) convertView.getTag();
        }
        SouChatUserBean mSouChatUserBean = list.get(position);

        //详情页面显示第一张图时，隐藏图标界面
        if(position == 0 && TextUtils.isEmpty(mSouChatUserBean.ctime)){
            mHelper.souchat_video_icon.setVisibility(View.GONE);
        }else{
            //file_type == 0表示是图片
            //file_type == 1表示是视频
            if(mSouChatUserBean.file_type.equals("0")){
                mHelper.souchat_up_pic.setVisibility(View.GONE);
                mHelper.souchat_video_icon.setVisibility(View.GONE);
                // Images load the big image URL, with both overlay icons hidden.
                imageLoader.displayImage(mSouChatUserBean.big_img_url,mHelper.souchat_item_image,options);
            }else if(mSouChatUserBean.file_type.equals("1")){  //视频
                mHelper.souchat_up_pic.setVisibility(View.GONE);
                mHelper.souchat_video_icon.setVisibility(View.VISIBLE);
                // Videos show the file_image thumbnail, and the video icon is shown.
                imageLoader.displayImage(mSouChatUserBean.file_image,mHelper.souchat_item_image,options);
            }
        }
        // The same view instance comes back later as convertView, which is why each branch resets
        // visibility explicitly.
        return convertView;
    }

    class Helper{
        ImageView souchat_item_image,souchat_up_pic,souchat_video_icon;
    }
}
