/*
 * Renders TopicClassEntity rows, each with a remotely loaded icon, a set name, and either a group
 * of tag chips or a default text line. getView uses chips when the entity's tags string is
 * non-empty and passes the work to initTagLayout. That method splits the string on commas and
 * builds one outlined chip per piece, coloured from the entity's textcolor. Icons go through the
 * ImageLoader singleton with options built once in the constructor. setShowTag stores a selection
 * index and tag string and redraws, and isShowTag returns that index.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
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
import com.prirolix.sousoustore.entity.TopicClassEntity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.List;

/**
 * 转台分类适配
 */
public class ClassTitleAdapter extends BaseAdapter{

    private Context context;
    private List<TopicClassEntity> list;
    private ImageLoader loader;
    private DisplayImageOptions options;
    /**
     * -1 until setShowTag stores a value.
     */
    private int isSelect = -1;

    //记录TagLayout的tag.
    private  String tag;


    public ClassTitleAdapter(Context context){
        this.context = context;
        loader = ImageLoader.getInstance();
        // Options are built here so they exist before the first getView.
        initConfig();
    }

    private void initConfig() {
        // Empty or failed image URIs fall back to driver_default. Bitmaps are cached in memory and
        // on disk, scaled exactly to the target view, and decoded as RGB_565 (2 bytes per pixel
        // rather than ARGB_8888's 4). They fade in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    public  int isShowTag(){
        return isSelect;
    }

    //设置是否显示标签
    public void setShowTag(int isSelect,String tag){
        this.isSelect = isSelect;
        this.tag = tag;
        notifyDataSetChanged();
    }
    public List<TopicClassEntity> getList(){
        return this.list;
    }

    public void setList(List<TopicClassEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_topic_item,null);
            holder.topic_img=(ImageView)convertView.findViewById(R.id.id_topic_img);//左边图片
            holder.set_name_title=(TextView)convertView.findViewById(R.id.set_name_title);//题列名称
            holder.topic_tv=(TextView)convertView.findViewById(R.id.topic_title);//题列名称
            holder.right_img=(ImageView)convertView.findViewById(R.id.right_img);//右边图片
            // The right image is hidden once at inflation, and nothing in this adapter shows it
            // again.
            holder.right_img.setVisibility(View.GONE);
            holder.tagLayout=(TagFlowLayout) convertView.findViewById(R.id.id_flowlayout);//tag标签
            holder.view=convertView.findViewById(R.id.id_view);//线
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        final TopicClassEntity entity = list.get(position);

        // TextUtils.isEmpty also returns true for null, so chips appear whenever tags holds at
        // least one character; otherwise the default text line is shown.
        if(!TextUtils.isEmpty(entity.getTags()) && entity.getTags() != null){
            // Each branch sets the visibility of both the text line and the chip layout, so a
            // recycled row that switches mode shows only the right one.
            holder.topic_tv.setVisibility(View.GONE);
            holder.set_name_title.setText(entity.getSet_name());//标题名称
            holder.tagLayout.setVisibility(View.VISIBLE);
            initTagLayout(holder.tagLayout,entity);

        } else {
            holder.set_name_title.setText(entity.getSet_name());//标题名称
            holder.topic_tv.setVisibility(View.VISIBLE);
            holder.tagLayout.setVisibility(View.GONE);
            holder.topic_tv.setText(entity.getDefaultText());

        }

        if(position == list.size()-1){
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        // The icon URL comes from getIconName; the options above decide what appears for an empty
        // or failed URL.
        loader.displayImage(list.get(position).getIconName(),holder.topic_img,options);


        return convertView;
    }

    /**
     * 设置tag标签
     */

    private void initTagLayout(TagFlowLayout tagLayout, final TopicClassEntity entity) {
        // Example: "new,hot" gives two chips, "new" and "hot", and a string without commas gives
        // one chip. split drops trailing empty pieces, so "a,b," also gives two.
        final  String[] strings = entity.getTags().split(",");
        // A new TagAdapter is set on every bind, replacing what the recycled layout showed before.
        tagLayout.setAdapter(new TagAdapter<String>(strings) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // attachToRoot is false, so the chip gets layout params from the flow layout
                // without being added to it here.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_tv_item,
                        tagLayout, false);
                // The cast requires tag_tv_item's background to be a GradientDrawable. Its fill
                // becomes white, its corners 5 dp converted to pixels, and its stroke 2 px in the
                // entity's text colour.
                GradientDrawable myGrad=(GradientDrawable)tv.getBackground();
                myGrad.setColor(Color.parseColor("#ffffff"));
                myGrad.setCornerRadius(DensityUtil.dip2px(context,5));//设置圆角x
                // textcolor must be a string Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB; otherwise this throws.
                myGrad.setStroke(2,Color.parseColor(entity.getTextcolor())); //设置边框的颜色

                tv.setTextColor(Color.parseColor(entity.getTextcolor()));
                tv.setText(s);
                return tv;
            }
        });
    }

    class ViewHolder{
        ImageView right_img;
        TextView topic_tv;
        ImageView topic_img;
        View view;
        TextView set_name_title;
        TagFlowLayout tagLayout;

    }

}
