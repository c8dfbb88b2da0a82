/*
 * Binds a list of StoreInfoModel entries to store rows for a list view, with each store's keyword
 * match highlighted in its name. Each row shows the store image, loaded asynchronously through
 * Universal Image Loader with one shared set of display options. It also shows a strip of activity
 * badges built from a "||"-separated code string, a resting notice when the log status is "0", and
 * the distance. setList swaps the data and redraws, and getView reuses row views through a holder
 * kept in each view's tag. Tapping a row opens the store details screen only when its log status
 * is "1".
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;

public class VagueSearchAdapter extends BaseAdapter{
    /**
     * Stays null until setList is called; getCount then reports 0, so getItem and getView are only
     * reached once data exists.
     */
    private ArrayList<StoreInfoModel> list;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private ImageLoader imageLoader;//初始化图片加载
    private DisplayImageOptions options;//设置图片下载期间显示的图片，下载错误显示的图片，和图片缓存的管理

    public VagueSearchAdapter(Context mContext){
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
        initConfig();
    }

    /**
     * Options are built once and shared by every row: the same default drawable shows while
     * loading, on failure and for an empty URL, images are cached in memory and on disk, decoded
     * as RGB_565 (2 bytes per pixel), and faded in over 300 ms.
     */
    private void initConfig() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.fast_store_default)//设置图片下载失败
                .showImageOnLoading(R.drawable.fast_store_default)
                .showImageForEmptyUri(R.drawable.fast_store_default)
                .cacheOnDisk(true) // 打开硬盘缓存
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)//设置图片以如何的编码方式显示
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();//构建完成
    }

    public ArrayList<StoreInfoModel> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference and notifies the view to redraw; passing null empties the
     * list.
     */
    public void setList(ArrayList<StoreInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setList calls.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        // Child views are looked up and the corner shape is set only when a row is first inflated;
        // recycled rows take the holder back from the tag.
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = mLayoutInflater.inflate(R.layout.vague_search_adapter_itemview, null);
            viewHodler.storeImg = (RoundCornersImageView) convertView.findViewById(R.id.storeImg);
            viewHodler.storeImg.setType(1);
            viewHodler.storeImg.setRoundRadius(DensityUtil.dip2px(mContext, 1.5f));
            viewHodler.activLabelContainerll = (LinearLayout) convertView.findViewById(R.id.activLabelContainerll);
            viewHodler.storeNameTv = (TextView) convertView.findViewById(R.id.storeNameTv);
            viewHodler.operatingStatusTv = (TextView) convertView.findViewById(R.id.operatingStatusTv);
            viewHodler.storeDistanceTv = (TextView) convertView.findViewById(R.id.storeDistanceTv);
            convertView.setTag(viewHodler);
        }else{
            viewHodler = (ViewHodler) convertView.getTag();
        }
        // A null model skips all binding, so a recycled row keeps the previous row's image, badges
        // and text.
        final StoreInfoModel model = list.get(position);
        if(model!=null) {
            imageLoader.displayImage(model.getAvatar(),viewHodler.storeImg,options);

            String label_display = model.getLabel_display();//1 2 3
            // One params object, 16dp high, is shared by every badge added in this bind.
            LinearLayout.LayoutParams mLayoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(mContext,16));
            if (!TextUtils.isEmpty(label_display)){
                viewHodler.activLabelContainerll.setVisibility(View.VISIBLE);
                // For example "1||3" splits into ["1","3"] and adds a discount badge and then a
                // new-user badge, while a lone "2" goes through the else branch and adds one
                // badge; a code other than 1 to 3 still adds an empty TextView with no background.
                if(label_display.contains("||")){
                    String[] arr_label_display = label_display.split("\\|\\|");
                    if(arr_label_display.length > 0){
                        // Clears the badges left over from the row this view last showed before
                        // adding new ones.
                        viewHodler.activLabelContainerll.removeAllViews();
                        for(int i = 0; i < arr_label_display.length; i++){
                            String tempString = arr_label_display[i];
                            // setMargins takes pixels, so the top margin is a raw 10px and the
                            // right margin 4dp converted; the single-badge branch uses a raw 10px
                            // right margin instead.
                            mLayoutParams.setMargins(0,10,DensityUtil.dip2px(mContext,4),0);
                            TextView activeTv = new TextView(mContext);
                            if(TextUtils.equals(tempString,"1")){
                                activeTv.setBackgroundResource(R.drawable.discount_icon);
                            }else if(TextUtils.equals(tempString,"2")){
                                activeTv.setBackgroundResource(R.drawable.count_num_icon);
                            }else if(TextUtils.equals(tempString,"3")){
                                activeTv.setBackgroundResource(R.drawable.new_user_goods_icon);
                            }
                            activeTv.setLayoutParams(mLayoutParams);
                            activeTv.setGravity(Gravity.CENTER_VERTICAL);
                            viewHodler.activLabelContainerll.addView(activeTv);
                        }
                    }
                }else{
                    viewHodler.activLabelContainerll.removeAllViews();
                    mLayoutParams.setMargins(0,0,10,0);
                    TextView activeTv = new TextView(mContext);
                    if(TextUtils.equals(label_display,"1")){
                        activeTv.setBackgroundResource(R.drawable.discount_icon);
                    }else if(TextUtils.equals(label_display,"2")){
                        activeTv.setBackgroundResource(R.drawable.count_num_icon);
                    }else if(TextUtils.equals(label_display,"3")){
                        activeTv.setBackgroundResource(R.drawable.new_user_goods_icon);
                    }
                    activeTv.setLayoutParams(mLayoutParams);
                    activeTv.setGravity(Gravity.CENTER_VERTICAL);
                    viewHodler.activLabelContainerll.addView(activeTv);
                }
            }else{
                // Only hides the container; its old badges stay inside until the next non-empty
                // bind clears them.
                viewHodler.activLabelContainerll.setVisibility(View.GONE);
            }

            // Only "0" shows the resting text; any other value, including null, hides it.
            if (TextUtils.equals(model.getLog_status(),"0")){
                viewHodler.operatingStatusTv.setVisibility(View.VISIBLE);
                viewHodler.operatingStatusTv.setText("店铺休息中");
            }else{
                viewHodler.operatingStatusTv.setVisibility(View.GONE);
            }
            // The name is set through the highlighter rather than directly, so the keyword colour
            // is applied on every bind.
            notifyTextColor(viewHodler.storeNameTv,position);//如果有匹配上的关键字则改变其颜色
            viewHodler.storeDistanceTv.setText(model.getDistance());
        }

        // The listener is replaced on every bind so it captures this row's position; it reads the
        // list at click time, so the entry at that index is used even if setList ran since.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store id goes to the details screen under "store_id"; any status other than
                // "1" ignores the tap.
                if (TextUtils.equals(list.get(position).getLog_status(),"1")) {
                    Intent infoIn = new Intent(mContext, FastStoreHomeDetailsActivity.class);
                    infoIn.putExtra("store_id", list.get(position).getStore_id());
                    mContext.startActivity(infoIn);
                }
            }
        });
        return convertView;
    }

    /**
     * Colours the first occurrence of the keyword in the name. For example, with the name "Fresh
     * Mart" and the key "Mart", num=6 and length=4, which gives "Fresh " + "Mart" wrapped in an
     * orange font tag + "". A null key or name, or a name without the key, sets the plain name.
     */
    private void notifyTextColor(TextView textView , int position){
        String key = list.get(position).getKeyword();
        String value = list.get(position).getName();

        if (key!=null&&value!=null&&value.contains(key)){
            int num = value.indexOf(key);
            int length = key.length();
            String str1 = value.substring(0,num);
            String str2 = "<font color=#FF8903>" + value.substring(num,num + length) + "</font>";
            String str3 = value.substring(num + length,value.length());
            textView.setText(Html.fromHtml(str1 + str2 + str3));
        }else{
            textView.setText(value);
        }
    }

    /**
     * Caches a row's child views so findViewById runs only once per inflated row.
     */
    class ViewHodler{
        private RoundCornersImageView storeImg;
        private LinearLayout activLabelContainerll;
        private TextView storeNameTv;
        private TextView operatingStatusTv;
        private TextView storeDistanceTv;
    }
}
