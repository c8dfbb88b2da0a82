/*
 * Binds each nearby-store bean into an item_new_home_nearby_store row of a BaseQuickAdapter list.
 * Each row gets an avatar from the shared Universal Image Loader, then name, description, distance
 * and address text. A store with reduction messages shows either the
 * item_new_home_near_subtraction view or the item_new_home_near_coupon view, chosen by the bean's
 * is_open flag. Tapping store_coupon_rl flips is_open on the bean itself and swaps the two views
 * in place. Because convert reads is_open back on the next bind, the choice survives view
 * recycling. Taps on click_view_near_store are registered as child clicks for the adapter's
 * listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeOutStoreBean;

import java.util.List;

public class NewHomeOutAdapterRv extends BaseQuickAdapter<NewHomeOutStoreBean, BaseViewHolder> {
    private List<NewHomeOutStoreBean> list;
    private Context mContext;
    /**
     * ImageLoader.getInstance() returns the library-wide singleton, which must already be
     * initialized when displayImage runs.
     */
    private ImageLoader loader;
    /**
     * Built once by initConfig and shared by every row's avatar load.
     */
    private DisplayImageOptions options;

    public NewHomeOutAdapterRv(Context context) {
        // BaseQuickAdapter inflates this layout for every item and passes the holder to convert.
        super(R.layout.item_new_home_nearby_store);
        this.mContext = context;
        loader = ImageLoader.getInstance();
        // Must run in the constructor, because convert passes options to every displayImage call.
        initConfig();
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewHomeOutStoreBean bean) {
        // A null or empty avatar shows fast_store_default, and so do loading and failure, per the
        // options from initConfig.
        loader.displayImage(bean.avatar, (ImageView) holder.getView(R.id.item_new_home_near_store_header), options);
        // The distance is shown after a fixed label prefix. addOnClickListener only registers the
        // view for the adapter's child-click callback, so the tap is handled by the code listening
        // on this adapter.
        holder.setText(R.id.item_new_home_near_store_name, bean.name)
                .setText(R.id.item_new_home_near_store_start, bean.store_desc)
                .setText(R.id.item_new_home_near_store_distance, "距离:"+bean.distance)
                .setText(R.id.item_new_home_near_store_address, bean.store_address)
                .addOnClickListener(R.id.click_view_near_store);

        // TextUtils.equals accepts null, so a null is_dummy, or any value other than "1", hides
        // the image.
        if (TextUtils.equals("1",bean.is_dummy)){
            holder.getView(R.id.actAsPurchasingAgencyImage).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.actAsPurchasingAgencyImage).setVisibility(View.GONE);
        }
        // Coupon text is filled whenever present, even when there are no messages; the branches
        // below then decide whether store_coupon_rl is visible.
        if (!TextUtils.isEmpty(bean.store_coupon)){
            holder.setText(R.id.subtraction_four_tv, bean.store_coupon)
                    .setText(R.id.store_list_coupon_tv, bean.store_coupon);
        }
        // subtraction_message must be non-null, because size() is called on it directly.
        if (bean.subtraction_message.size() > 0) {
            // With is_open false the subtraction view shows, the coupon view hides and the arrow
            // points down; true reverses all three.
            holder.getView(R.id.item_new_home_near_subtraction).setVisibility(bean.is_open ? View.GONE : View.VISIBLE);
            holder.getView(R.id.item_new_home_near_coupon).setVisibility(bean.is_open ? View.VISIBLE : View.GONE);
            holder.getView(R.id.store_coupon_iv).setBackgroundResource(bean.is_open ? R.drawable.store_coupon_up_arrow_icon : R.drawable.store_coupon_down_arrow_icon);
            // For messages "a", "b", "c", each fills its own text view and store_list_manjian_tv
            // gets "a；b；c；", with a full-width semicolon after each.
            if(bean.subtraction_message.size()==3){
                String conten = bean.subtraction_message.get(0)+"；"+bean.subtraction_message.get(1)+"；"+bean.subtraction_message.get(2)+"；";
                holder.setText(R.id.subtraction_one_tv,bean.subtraction_message.get(0)).setText(R.id.subtraction_two_tv,bean.subtraction_message.get(1)).setText(R.id.subtraction_three_tv,bean.subtraction_message.get(2))
                        .setText(R.id.store_list_manjian_tv, conten);
                holder.getView(R.id.subtraction_one_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_two_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_three_tv).setVisibility(View.VISIBLE);
            }else if (bean.subtraction_message.size()==2){
                String conten = bean.subtraction_message.get(0)+"；"+bean.subtraction_message.get(1)+"；";
                holder.setText(R.id.subtraction_one_tv,bean.subtraction_message.get(0)).setText(R.id.subtraction_two_tv,bean.subtraction_message.get(1))
                        .setText(R.id.store_list_manjian_tv, conten);
                holder.getView(R.id.subtraction_one_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_two_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_three_tv).setVisibility(View.GONE);
            }else if (bean.subtraction_message.size()==1){
                String conten = bean.subtraction_message.get(0)+"；";
                holder.setText(R.id.subtraction_one_tv,bean.subtraction_message.get(0))
                        .setText(R.id.store_list_manjian_tv, conten);
                holder.getView(R.id.subtraction_one_tv).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_two_tv).setVisibility(View.GONE);
                holder.getView(R.id.subtraction_three_tv).setVisibility(View.GONE);
            }
            // The coupon row shows only when the store has messages and non-empty coupon text.
            if (!TextUtils.isEmpty(bean.store_coupon)){
                holder.getView(R.id.store_coupon_rl).setVisibility(View.VISIBLE);
                holder.getView(R.id.subtraction_four_tv).setVisibility(View.VISIBLE);
                holder.setText(R.id.subtraction_four_tv, bean.store_coupon)
                        .setText(R.id.store_list_coupon_tv, bean.store_coupon);
            }else{
                holder.getView(R.id.store_coupon_rl).setVisibility(View.GONE);
            }
        } else {
            // With no messages, all three views are hidden whatever is_open holds.
            holder.getView(R.id.item_new_home_near_subtraction).setVisibility(View.GONE);
            holder.getView(R.id.item_new_home_near_coupon).setVisibility(View.GONE);
            holder.getView(R.id.store_coupon_rl).setVisibility(View.GONE);
        }
        // A new listener is set on every bind and replaces the old one, so the captured bean and
        // holder always match the row now shown.
        holder.getView(R.id.store_coupon_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mutating the bean, rather than notifying the adapter, keeps the toggle without a
                // rebind; for example, is_open false becomes true, with an up arrow and the coupon
                // view shown.
                if (bean.is_open){
                    holder.getView(R.id.store_coupon_iv).setBackgroundResource(R.drawable.store_coupon_down_arrow_icon);
                    bean.is_open = false;
                    holder.getView(R.id.item_new_home_near_subtraction).setVisibility(View.VISIBLE);
                    holder.getView(R.id.item_new_home_near_coupon).setVisibility(View.GONE);
                }else{
                    holder.getView(R.id.store_coupon_iv).setBackgroundResource(R.drawable.store_coupon_up_arrow_icon);
                    bean.is_open = true;
                    holder.getView(R.id.item_new_home_near_subtraction).setVisibility(View.GONE);
                    holder.getView(R.id.item_new_home_near_coupon).setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * EXACTLY scales to the target view size, and RGB_565 uses 2 bytes per pixel instead of 4.
     * Images are cached in memory and on disk, and RoundedBitmapDisplayer(8) gives an 8-pixel
     * corner radius.
     */
    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                // 没有图片资源时的默认图片
                .showImageForEmptyUri(R.drawable.fast_store_default)
                // 加载失败时的图片
                .showImageOnFail(R.drawable.fast_store_default)
                // 开启cache caching功能
                .cacheOnDisk(true).cacheInMemory(true)
                // 图片的缩放方式
                .imageScaleType(ImageScaleType.EXACTLY)
                // 图片的位图配置
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 设置是否考虑JPEG图像EXIF参数（旋转，翻转）
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.fast_store_default)
                .displayer(new FadeInBitmapDisplayer(300))
                .displayer(new RoundedBitmapDisplayer(8))
                .build();
    }
}
