/*
 * Binds VideoMerchantModle items into rows that show an image, a title with the first occurrence
 * of the keyword coloured through HTML, a description and a service time. setList keeps the list
 * by reference but does not call notifyDataSetChanged, so a caller that changes the data must
 * refresh the view itself. When a row is clicked, the login flag from InfoEntity decides whether
 * to open a web view with the item's URL and title or the login screen.
 */
package com.prirolix.sousoustore.newhome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.newhome.model.VideoMerchantModle;
import com.prirolix.sousoustore.webview.WebviewPublic;

import java.util.List;

public class VideoMerchantAdapter extends BaseAdapter {

    private ImageLoader imageLoader ;
    private Context context ;
    private LayoutInflater layoutInflater ;
    private DisplayImageOptions options ;

    private List<VideoMerchantModle> list ;

    public VideoMerchantAdapter(Context context){
        this.context = context ;
        layoutInflater = LayoutInflater.from(context) ;
        ImageLoaderConfig();
    }

    /**
     * The setup matches ServiceRunOrderAdapter except that the video placeholder is used for the
     * loading, empty and failed images.
     */
    private void  ImageLoaderConfig(){
        imageLoader = ImageLoader.getInstance() ;
        options =  new DisplayImageOptions.Builder().
                showImageForEmptyUri(R.drawable.souvideo_default)
                .showImageOnFail(R.drawable.souvideo_default).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.souvideo_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    public void setList(List<VideoMerchantModle> list){
        this.list =list ;
    }



    @Override
    public int getCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public VideoMerchantModle getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler  hodler  = null ;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null){
            hodler  = new ViewHodler() ;
            convertView = layoutInflater.inflate(R.layout.videomerchant_adapter_item,null) ;
            hodler.videoImage = (ImageView) convertView.findViewById(R.id.video_image) ;
            hodler.videoTitle = (TextView) convertView.findViewById(R.id.video_title) ;
            hodler.videoDesc = (TextView) convertView.findViewById(R.id.video_desc) ;
            hodler.videoTime = (TextView) convertView.findViewById(R.id.video_service_time) ;
            convertView.setTag(hodler) ;
        }else{
            hodler  = (ViewHodler) convertView.getTag() ;
        }
        // Declared final so the click listener below can capture it; the listener uses this model
        // directly rather than looking it up by position again.
        final VideoMerchantModle modle = list.get(position) ;
        if(modle != null){
            imageLoader.displayImage(modle.getService_img(),hodler.videoImage,options);
            //处理title字段中与Keyword字段相同的红色显示
            String keyword = modle.getKeyword();
            String title = modle.getTitle();
            // Only the first match is wrapped: for the title "abcab" and keyword "ab", firstindex
            // is 0 and len is 2, giving t1 "", t2 "ab" and t3 "cab". An empty keyword is contained
            // in every title and wraps an empty span.
            if(keyword != null && title != null && title.contains(keyword)){
                int firstindex = title.indexOf(keyword);
                int len = keyword.length();
                String t1 = title.substring(0,firstindex);
                String t2 = title.substring(firstindex,firstindex + len);
                String t3 = title.substring(firstindex + len,title.length());
                Spanned beaded = Html.fromHtml(t1 + "" + "<font color=#FF0000>" +t2+"</font>" + ""+  t3 + "");
                hodler.videoTitle.setText(beaded);
            }else{
                hodler.videoTitle.setText(modle.getTitle()) ;
            }
            hodler.videoDesc.setText(modle.getService_desc()) ;
            hodler.videoTime.setText("服务时间: "+modle.getService_time()) ;
        }
        //set click
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(InfoEntity.getInfoEntity(context).getIsLogin()){
                    Intent intent = new Intent(context,WebviewPublic.class);
                    intent.putExtra("url", modle.getService_url());
                    intent.putExtra("title", modle.getTitle());
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context,LoginActivity.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the four child views so that rebinding a recycled row skips findViewById.
     */
    class ViewHodler{
        ImageView videoImage ;
        TextView videoTitle ;
        TextView videoDesc ;
        TextView videoTime ;
    }
}
