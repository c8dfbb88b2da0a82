/*
 * RecyclerView adapter for a home list whose first three positions are fixed header rows and whose
 * remaining positions show nearby stores from a list of StoreInfoEntity. getItemViewType picks a
 * row kind from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. The header row at position 1 reads the static
 * HomeJsonResultUtils.dataList and caches its three avatar ImageViews; a Handler-driven Runnable
 * then swaps avatars in them every 3 seconds and plays a chained animation, stopping when the row
 * leaves the window and restarting when it is attached again. Clicks go through the inner
 * OnClickListener, which forwards a position and type code, or the header holder, to the optional
 * outer OnItemClickListener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.StoreInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeStoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MEntranceAdapter.OnItemClickListener{
    /**
     * ZERO to THIORD are the view types getItemViewType returns; the same constants, plus FOUR,
     * are passed to the outer listener as click type codes.
     */
    private static final int ZERO = 0; private ArrayList<StoreInfoEntity> list;

    /**
     * Optional: every place that calls it checks for null first, so clicks are ignored until one
     * is set.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private Context mContext;
    private LayoutInflater  mLayoutInflater;
    private static final int FIRST = 1;     private static final int SECOND = 2;
    private static final int THIORD = 3;    private static final int FOUR  = 4;
    /**
     * One DisplayImageOptions instance is shared by every image load in this adapter except the
     * avatar rotation, which calls displayImage without it.
     */
    private DisplayImageOptions options ;  private  ImageLoader  imageLoader;
    public HomeStoreListAdapter(Context context){
        this.mContext=context;
        mLayoutInflater=LayoutInflater.from(mContext);
        initConfig();
    }
    private void initConfig() {
        imageLoader=ImageLoader.getInstance();
        // Uses the same placeholder while loading, on failure and for an empty URI, caches in
        // memory and on disk, decodes as RGB_565 (2 bytes per pixel instead of 4) and fades each
        // image in over 300 ms.
        options  = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.souvideo_default)
                .showImageOnLoading(R.drawable.souvideo_default)
                .showImageForEmptyUri(R.drawable.souvideo_default).cacheOnDisk(true)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }
    /**
     * Replaces the reference and redraws every row; the list also sets the item count, so its
     * first three entries stand for the header rows.
     */
    public void setList(ArrayList<StoreInfoEntity> list){
        this.list=list;
        notifyDataSetChanged();
    }

    public ArrayList<StoreInfoEntity> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no header is shown either.
        return list != null ? list.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        // Each type from getItemViewType has its own layout and holder class; THIORD covers every
        // position from 3 upward.
        switch (viewType){
            case ZERO:  holder=new StoreTitleViewHolder(mLayoutInflater.inflate(R.layout.nearby_one,null));  break;
            case FIRST: holder=new StoreRecyclerviewViewHolder(mLayoutInflater.inflate(R.layout.nearby_two,null));break;
            case SECOND: holder=new StoreSecondTitleViewHolder(mLayoutInflater.inflate(R.layout.nearby_third,null));break;
            case THIORD: holder=new StoreViewHolder(mLayoutInflater.inflate(R.layout.adapter_storelist_view,null));   break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type depends only on the position, so the casts below match the holder created for
        // that position.
        int type = getItemViewType(position);
        switch (type) {
            case ZERO:      final StoreTitleViewHolder  holder0 = (StoreTitleViewHolder) holder;
                // Search, more and activity buttons carry click codes ZERO, FIRST and SECOND; the
                // more button is later handled by view id rather than by this code.
                holder0.no_store_home_sear_rl.setOnClickListener(new OnClickListener(position, ZERO, holder));   // 点击搜索
                holder0.no_store_home_more_rl.setOnClickListener(new OnClickListener(position, FIRST, holder));
                holder0.no_store_activicenter_imgbtn.setOnClickListener(new OnClickListener(position, SECOND, holder));
                break;

            // This row is always at position 1, so it shows dataList entry 1 rather than an entry
            // from list.
            case FIRST:            imageLoader.displayImage(HomeJsonResultUtils.dataList.get(position).recom_icon, ((StoreRecyclerviewViewHolder)holder).noStoreHomeSouLiveIcon,options);
                ((StoreRecyclerviewViewHolder)holder).noStoreHomeSouLiveNameTv.setText(HomeJsonResultUtils.dataList.get(position).recom_name);
                ((StoreRecyclerviewViewHolder)holder).noStoreHomeSouLiveHintTv.setText(HomeJsonResultUtils.dataList.get(position).sou_desc);
                ( (StoreRecyclerviewViewHolder)holder).noStoreHomePageRl.setOnClickListener(new OnClickListener(position, FOUR, holder));

                // The three avatar views are kept in fields so that mRunnable can update them and
                // onViewAttachedToWindow can recognise this holder.
                imageView1 = ((StoreRecyclerviewViewHolder) holder).entrancImage1;
                imageView2 = ((StoreRecyclerviewViewHolder) holder).entrancImage2;
                imageView3 = ((StoreRecyclerviewViewHolder) holder).entrancImage3;

                // Scans every entry and keeps the avatars of the last one whose type is "2"; if
                // none matches, newest_avatar keeps its earlier value.
                for (int i = 0; i < HomeJsonResultUtils.dataList.size(); i++) {
                    if ("2".equals(HomeJsonResultUtils.dataList.get(i).type)) {
                        newest_avatar = HomeJsonResultUtils.dataList.get(i).newest_avatar;
                    }
                }
                // Removing the pending callback before posting keeps a single rotation cycle
                // running even when the row is bound more than once.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 0);

                break;
            //附近门店
            case THIORD: StoreInfoEntity entity=list.get(position);

                // Store rows read list at the same adapter position, so list entry 3 is the first
                // store shown.
                if (entity!=null){
                    imageLoader.displayImage(entity.getDriver_avatar(),((StoreViewHolder)holder).storeImg,options);
                    ((StoreViewHolder)holder).storeName.setText(entity.getName());
                    ((StoreViewHolder)holder).locationDistance.setText("距离："+entity.getDistance());
                    ((StoreViewHolder)holder).salesTv.setText("￥"+entity.getLeast_price()+"起送");
                    ((StoreViewHolder)holder).businessTime.setText(entity.getBusiness_time());
                    ((StoreViewHolder)holder).businessAddress.setText(entity.getStoreAddress());
                    // mutate() gives this view its own drawable state, so setting its color does
                    // not change other views that share the same background.
                    GradientDrawable myGrad = (GradientDrawable) ((StoreViewHolder) holder).storeStatus.getBackground().mutate();
                    // Status "1" or "4" shows white on orange, "2" shows grey on light grey, and
                    // "3" shows white on blue.
                    if (TextUtils.equals(entity.getStore_status(), "1")
                            || TextUtils.equals(entity.getStore_status(), "4")) {
                        //设置商户状态
                        ((StoreViewHolder) holder).storeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                        myGrad.setColor(mContext.getResources().getColor(R.color.orange));
                        ((StoreViewHolder) holder).storeStatus.setText("营业中");
                    } else if (TextUtils.equals(entity.getStore_status(), "2")) {
                        //设置商户状态
                        ((StoreViewHolder) holder).storeStatus.setText("休息中");
                        ((StoreViewHolder) holder).storeStatus.setTextColor(mContext.getResources().getColor(R.color.sex));
                        myGrad.setColor(Color.parseColor("#E6E6E6"));
                    } else if (TextUtils.equals(entity.getStore_status(), "3")) {

                        //设置商户状态
                        ((StoreViewHolder) holder).storeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                        myGrad.setColor(mContext.getResources().getColor(R.color.bule1));
                        ((StoreViewHolder) holder).storeStatus.setText("筹备开业");
                    }

                    ((StoreViewHolder)holder).list_ll.setOnClickListener(new OnClickListener(position,THIORD,holder));
                }
                break;
        }
    }
    /**
     * Captures the position, click code and holder at bind time, so a click reports the values
     * from the last bind of that view.
     */
    private class OnClickListener implements View.OnClickListener{
        private int position;
        private int type;
        private RecyclerView.ViewHolder holder;
        public OnClickListener(int postion,int type,RecyclerView.ViewHolder holder){
            this.position=postion; this.type=type; this.holder=holder;
        }
        @Override
        public void onClick(View view) {
            // The target is picked by the clicked view's id, not by the stored type, so each
            // listener instance must be attached to one of these ids.
            switch(view.getId()){
                case R.id.no_store_home_sear_rl: if (onItemClickListener!=null){onItemClickListener.onItemClickListener(position,type);} break;
                // The more button hands the whole header holder to the outer listener instead of a
                // position.
                case R.id.no_store_home_more_rl: if (onItemClickListener!=null){onItemClickListener.clickMoreBtn((StoreTitleViewHolder) holder);} break;
                case R.id.no_store_activicenter_imgbtn: if (onItemClickListener!=null){onItemClickListener.onItemClickListener(position,type);} break;
                case R.id.list_ll: if (onItemClickListener!=null)  onItemClickListener.onItemClickListener(position,type);break;
                case R.id.noStoreHomePageRl: if (onItemClickListener!=null){onItemClickListener.onItemClickListener(position,type);} break;
            }
        }

    }
    /**店铺优醒和活动中心View*/
    public class StoreTitleViewHolder extends RecyclerView.ViewHolder{
        /**
         * The more button is public so that a listener receiving this holder through clickMoreBtn
         * can reach it.
         */
        private ImageView no_store_home_sear_rl;public ImageView no_store_home_more_rl;
        private ImageView no_store_activicenter_imgbtn;
        public RelativeLayout no_store_title;
        public StoreTitleViewHolder(View itemView) {
            super(itemView);
            no_store_home_sear_rl = (ImageView) itemView.findViewById(R.id.no_store_home_sear_rl);
            no_store_home_more_rl = (ImageView) itemView.findViewById(R.id.no_store_home_more_rl);
            no_store_activicenter_imgbtn = (ImageView) itemView.findViewById(R.id.no_store_activicenter_imgbtn);
            no_store_title= (RelativeLayout) itemView.findViewById(R.id.no_store_title);
        }
    }
    /**店铺优醒View*/
    private class StoreRecyclerviewViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout noStoreHomePageRl;
        private ImageView noStoreHomeSouLiveIcon;
        private TextView noStoreHomeSouLiveNameTv;
        private TextView noStoreHomeSouLiveHintTv;
        private ImageView entrancImage1;
        private ImageView entrancImage2;
        private ImageView entrancImage3;
        public StoreRecyclerviewViewHolder(View itemView) {
            super(itemView);
            noStoreHomePageRl  = (RelativeLayout) itemView.findViewById(R.id.noStoreHomePageRl);
            noStoreHomeSouLiveIcon = (ImageView) itemView.findViewById(R.id.noStorHomeSouLvIcon);
            noStoreHomeSouLiveNameTv = (TextView) itemView.findViewById(R.id.noStoreHomeSouLvNameTv);
            noStoreHomeSouLiveHintTv = (TextView) itemView.findViewById(R.id.noStoreHomeSouLvHintTv);
            entrancImage1 = (ImageView) itemView.findViewById(R.id.entrancImage1);
            entrancImage2 = (ImageView) itemView.findViewById(R.id.entrancImage2);
            entrancImage3 = (ImageView) itemView.findViewById(R.id.entrancImage3);
        }
    }
    /**附近店铺View*/
    private class StoreSecondTitleViewHolder extends RecyclerView.ViewHolder{
        /**
         * This row has no bound views; its content comes from its layout only.
         */
        public StoreSecondTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**附近店铺View*/
    private class StoreViewHolder extends RecyclerView.ViewHolder{
        private RoundCornersImageView storeImg;  //店铺图标
        private TextView storeName; //店铺名称
        private TextView locationDistance; //店铺距离
        private TextView businessTime;    //营业时间
        private TextView salesTv;  //起送价
        private TextView businessAddress;  //地址
        private TextView storeStatus;   //营业状态
        private LinearLayout list_ll;

        public StoreViewHolder(View itemView) {
            super(itemView);
            storeImg = (RoundCornersImageView) itemView.findViewById(R.id.store_img);
            list_ll = (LinearLayout) itemView.findViewById(R.id.list_ll);

            // The 5 dp corner radius is converted to pixels for the current screen density.
            storeImg.setType(1);
            storeImg.setRoundRadius(DensityUtil.dip2px(mContext,5));
            storeName=(TextView)itemView.findViewById(R.id.store_name);
            locationDistance=(TextView)itemView.findViewById(R.id.location_distance);
            businessTime=(TextView)itemView.findViewById(R.id.business_time);
            salesTv=(TextView)itemView.findViewById(R.id.sales_tv);
            businessAddress=(TextView)itemView.findViewById(R.id.business_address);
            storeStatus=(TextView)itemView.findViewById(R.id.store_status);
        }
    }
    /**
     * Forwards entrance clicks received as MEntranceAdapter.OnItemClickListener to the outer
     * listener, unchanged.
     */
    public void onRvItemClickListener(View view, int position) {
        if (onItemClickListener != null){
            onItemClickListener.onRvItemClickListener(view,position);
        }
    }

    /**
     * Implemented by the host to react to header buttons, store rows, the recommended row and
     * entrance items.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, int type);
        void clickMoreBtn(StoreTitleViewHolder holder);

        void onRvItemClickListener(View view, int position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it follows the row's place in the list rather than the
        // store shown.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives ZERO, 1 gives FIRST, 2 gives SECOND, and 3 or more gives THIORD.
        if (position==0) return ZERO; return position==1?FIRST:position==2?SECOND:THIORD;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Restarts the rotation only for the holder whose views were last cached by
        // onBindViewHolder, since mRunnable stops itself when that row is detached.
        if (holder instanceof StoreRecyclerviewViewHolder
                && ((StoreRecyclerviewViewHolder) holder).entrancImage1 == imageView1) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.postDelayed(mRunnable, 0);
        }
    }

    /**
     * Starts at -1 so the first run shows avatars 0, 1 and 2.
     */
    int index =-1;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    /**
     * Avatar URLs taken from the last dataList entry of type "2"; null until the recommended row
     * is bound.
     */
    List<String> newest_avatar = null;
    /**
     * Created without a Looper argument, so it posts to the thread that constructed the adapter.
     */
    Handler mHandler = new Handler();

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // A missing window token means the row is not attached; returning without reposting
            // ends the cycle until onViewAttachedToWindow posts it again.
            if (imageView1 == null || imageView1.getWindowToken() == null) {
                return;
            }
            // Each run advances index three times and takes it modulo the list size; with 5
            // avatars the first run shows 0, 1, 2, the second 3, 4, 0 and the third 1, 2, 3.
            if (newest_avatar != null && newest_avatar.size() > 0) {
                int number = newest_avatar.size() ;
                index++;
                int first = index % number;
                imageLoader.displayImage(newest_avatar.get(first), imageView1);
                startSouchatAnim(imageView1);

                index++;
                int second = index % number;
                imageLoader.displayImage(newest_avatar.get(second), imageView2);
                startSouchatAnim(imageView2);

                index++;
                int third = index % number;
                imageLoader.displayImage(newest_avatar.get(third), imageView3);
                startSouchatAnim(imageView3);
                // The next run is scheduled only after a run that had avatars, so an empty or null
                // list stops the cycle.
                mHandler.postDelayed(mRunnable, 3000);
            }

        }
    };

    /**
     * Runs the home animation on the given view; when it ends, the same animation runs on
     * imageView2 and then on imageView3, whatever view was passed in.
     */
    private void startSouchatAnim(final ImageView view) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_home_souchat);
        view.setAnimation(anim);
        anim.start();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Uses the field imageView2, not the view parameter, as the next link in the
                // chain.
                startSouchatAnim1(imageView2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void startSouchatAnim1(final ImageView view) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_home_souchat);
        view.setAnimation(anim);
        anim.start();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Second link of the chain: its end starts the animation on the field imageView3.
                startSouchatAnim2(imageView3);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Last link of the chain; its end starts nothing further.
     */
    private void startSouchatAnim2(final ImageView view) {
        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.anim_home_souchat);
        view.setAnimation(anim);
        anim.start();
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


}
