/*
 * Shows recommended users as cards built from RecommendBean.DataBean entries, each with an avatar,
 * city, name, view count, status text, tags and a last value. Every card's RelativeLayout is sized
 * in TwoViewHolder to half the screen width in height. setmLit swaps in the caller's list and then
 * either redraws everything or announces a range insert, depending on its last argument. During
 * binding, the user status picks a status background and the sex picks an icon. A click on a card
 * goes to itemClickListtener with the bound position.
 */
package com.prirolix.sousoustore.fragment.newsoulive.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.bean.RecommendBean;
import com.prirolix.sousoustore.newhome.tagview.TagContainerLayout;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewSouliveRecommendAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
   private Context mContext ;
   private LayoutInflater mInflater;
   /**
    * Starts empty, so getItemCount is 0 before any data arrives; after setmLit it is the caller's
    * list itself, not a copy.
    */
   private   List<RecommendBean.DataBean> mLit=new ArrayList<>();
   private int mWidth;//用来确定RelativeLayout宽高的  宽度
   private DisplayImageOptions options;
   private ImageLoader imageLoader;
   private itemClickListtener itemClickListtener;//项点击事件

    /**
     * mWidth is fixed here: on a 1080-pixel-wide screen it is 540, and each card's height is set
     * to it.
     */
    public NewSouliveRecommendAdapter(Context context) {
        mContext = context;
        mWidth = DensityUtil.getScreenWidth(context)/2;
        mInflater = LayoutInflater.from(context);
        imageLoader=ImageLoader.getInstance();
    }
    public void setItemClickListtener(itemClickListtener itemClickListtener) {
        this.itemClickListtener = itemClickListtener;}
    /**
     * Clears the list without notifying; when it is the caller's list, the caller's data is
     * cleared too.
     */
    public void clearData(){mLit.clear();}
    /**
     * shuaxin == 1 redraws everything; otherwise positionStart and itemCount must describe rows
     * already appended to lit. For example, a list grown from 10 to 20 entries calls this with 10
     * and 10.
     */
    public void setmLit(List<RecommendBean.DataBean> lit,int positionStart, int itemCount,int shuaxin) {
        mLit = lit;
       if (shuaxin == 1){
           notifyDataSetChanged();
       }else{
           notifyItemRangeInserted(positionStart,itemCount);
       }
    }
    //颜色数组
    int[] color =new int[]{R.color.soulive_home_recommend_bg1,R.color.soulive_home_recommend_bg2,
            R.color.soulive_home_recommend_bg3,R.color.soulive_home_recommend_bg4,
            R.color.soulive_home_recommend_bg5,R.color.soulive_home_recommend_bg6,
            R.color.soulive_home_recommend_bg7,R.color.soulive_home_recommend_bg8};
    /**
     * Builds new options on each call, so the failure and empty-URI placeholders take a colour
     * chosen by DataUtils.getNum(7) for that bind. Images are cached on disk and in memory, scaled
     * exactly, decoded as RGB_565, and drawn with 12-pixel rounded corners.
     */
    private DisplayImageOptions initConfig() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true) //开启缓存
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(12))
                .build();
        return options;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // Inflated against the parent without attaching, so the item's layout_ attributes apply;
         // every row gets a TwoViewHolder.
         View view=mInflater.inflate(R.layout.item_new_soulive_two_recommend,parent,false);
            return new TwoViewHolder(view);
    }

    class TwoViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_newsoulive_two_recommend_image_bag;
        private  TextView item_newsoulive_two_recommend_address,
                item_newsoulive_two_recommend_havesee_tx,
                item_newsoulive_two_recommend_isline_tx,
                item_newsoulive_two_recommend_name_tx,
                item_newsoulive_two_recommend_tag_tx,
                item_newsoulive_two_recommend_moneyanddistance_tx;
        private RelativeLayout item_newsoulive_two_recommend_rl;
        private ImageView item_newsoulive_two_recommend_sex_img;
        public TwoViewHolder(View itemView) {
            super(itemView);
            // Fixes the card height to mWidth once per holder, before any data is bound.
            item_newsoulive_two_recommend_rl = (RelativeLayout) itemView.findViewById(R.id.item_newsoulive_two_recommend_rl);
            ViewGroup.LayoutParams layoutParams = item_newsoulive_two_recommend_rl.getLayoutParams();
            layoutParams.height=mWidth;
            item_newsoulive_two_recommend_rl.setLayoutParams(layoutParams);
            item_newsoulive_two_recommend_image_bag = (ImageView) itemView.findViewById(R.id.item_newsoulive_two_recommend_image_bag);
            item_newsoulive_two_recommend_address = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_address);
            item_newsoulive_two_recommend_havesee_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_havesee_tx);
            item_newsoulive_two_recommend_isline_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_isline_tx);
            item_newsoulive_two_recommend_name_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_name_tx);
            item_newsoulive_two_recommend_sex_img = (ImageView) itemView.findViewById(R.id.item_newsoulive_two_recommend_sex_img);
            item_newsoulive_two_recommend_tag_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_tag_tx);
            item_newsoulive_two_recommend_moneyanddistance_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_two_recommend_moneyanddistance_tx);
        }
    }
    /**
     * Holds an image, four texts, a sex icon, a TagContainerLayout and a RelativeLayout; the
     * constructor finds them by id without resizing any of them.
     */
    class OneViewHolder extends RecyclerView.ViewHolder {
        private ImageView item_newsoulive_one_recommend_image_bag;
        private  TextView item_newsoulive_one_recommend_address,
                item_newsoulive_one_recommend_havesee_tx,
                item_newsoulive_one_recommend_isline_tx,
                item_newsoulive_one_recommend_name_tx;
        private ImageView item_newsoulive_one_recommend_sex_img;
        private TagContainerLayout item_newsoulive_one_recommend_flowlayout;
        private RelativeLayout item_newsoulive_one_recommend_rl;
        public OneViewHolder(View itemView) {
            super(itemView);
            item_newsoulive_one_recommend_rl = (RelativeLayout) itemView.findViewById(R.id.item_newsoulive_one_recommend_rl);
            item_newsoulive_one_recommend_image_bag = (ImageView) itemView.findViewById(R.id.item_newsoulive_one_recommend_image_bag);
            item_newsoulive_one_recommend_address = (TextView) itemView.findViewById(R.id.item_newsoulive_one_recommend_address);
            item_newsoulive_one_recommend_havesee_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_one_recommend_havesee_tx);
            //item_newsoulive_one_recommend_havesee_tx中的背景上设置一个透明度
            item_newsoulive_one_recommend_havesee_tx.getBackground().setAlpha(51);
            item_newsoulive_one_recommend_isline_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_one_recommend_isline_tx);
            item_newsoulive_one_recommend_name_tx = (TextView) itemView.findViewById(R.id.item_newsoulive_one_recommend_name_tx);
            item_newsoulive_one_recommend_sex_img = (ImageView) itemView.findViewById(R.id.item_newsoulive_one_recommend_sex_img);
            item_newsoulive_one_recommend_flowlayout = (TagContainerLayout) itemView.findViewById(R.id.item_newsoulive_one_recommend_flowlayout);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        // Binding is skipped when the list is null or empty.
        if(mLit!=null&&mLit.size()>0){
            // The cast holds because onCreateViewHolder creates only TwoViewHolder.
            TwoViewHolder twoViewHolder = (TwoViewHolder) holder;
            // Sets a colour first, so a recycled card does not keep showing the previous user's
            // avatar while the new one loads.
            twoViewHolder.item_newsoulive_two_recommend_image_bag.setImageResource(color[DataUtils.getNum(7)]);//设置默认背景
            imageLoader.displayImage(mLit.get(position).getAvatar(),twoViewHolder.item_newsoulive_two_recommend_image_bag, initConfig());
            twoViewHolder.item_newsoulive_two_recommend_address.setText(mLit.get(position).getCity());
            twoViewHolder.item_newsoulive_two_recommend_name_tx.setText(mLit.get(position).getName());

            twoViewHolder.item_newsoulive_two_recommend_havesee_tx.setText(mLit.get(position).getViews());
            twoViewHolder.item_newsoulive_two_recommend_isline_tx.setText(mLit.get(position).getUser_status_name());
            twoViewHolder.item_newsoulive_two_recommend_tag_tx.setText(mLit.get(position).getTag_data());
            twoViewHolder.item_newsoulive_two_recommend_moneyanddistance_tx.setText(mLit.get(position).getLast_val());
           //不一样的在线状态
            if ("0".equals(mLit.get(position).getUser_status())){//离线
                twoViewHolder.item_newsoulive_two_recommend_isline_tx.setBackgroundResource(R.drawable.item_newsoulive_recommend_offline);
            }else  if ("1".equals(mLit.get(position).getUser_status())){//在线
                twoViewHolder.item_newsoulive_two_recommend_isline_tx.setBackgroundResource(R.drawable.item_newsoulive_recommend_online);
            }else  if ("2".equals(mLit.get(position).getUser_status())){//直播中
                twoViewHolder.item_newsoulive_two_recommend_isline_tx.setBackgroundResource(R.drawable.item_newsoulive_recommend_videoing);
            }


           //判断性别
            if ("2".equals(mLit.get(position).getSex())){//女性
                twoViewHolder.item_newsoulive_two_recommend_sex_img.setImageResource(R.drawable.attention_woman_icon);
            }else{
                twoViewHolder.item_newsoulive_two_recommend_sex_img.setImageResource(R.drawable.attention_man_icon);
            }
            // A new listener per bind captures this bind's position. itemClickListtener must be
            // set before the first click, because it is called without a null check.
            twoViewHolder.item_newsoulive_two_recommend_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListtener.onClickItem(v,position);
                }
            });

        }
    }
    @Override
    public int getItemCount() {
        // The list must not be null here, since its size is read directly.
        return mLit.size() ;
    }

    /**
     * Receives the clicked card view and the position it was bound at.
     */
    public interface itemClickListtener{
         void  onClickItem(View v,int position);
    }
}
