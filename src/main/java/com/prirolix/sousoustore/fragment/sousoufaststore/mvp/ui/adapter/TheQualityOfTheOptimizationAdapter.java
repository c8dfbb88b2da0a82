/*
 * Binds a list of store rows for a RecyclerView. Each row shows the store avatar, name, sketch and
 * coupon text, up to three goods tiles with name and price, and a foldable promotion area.
 * onBindViewHolder fills every view from the model and reads each store's flag to choose the
 * folded or unfolded layout. The more-image's click handler flips that flag on the model object
 * and changes the same views directly. The shared content field carries the joined full-reduction
 * text from the full-reduction block to the tag block within one bind, so those two blocks must
 * keep their order. Clicks on the row and on each goods image go to an optional
 * OnItemClickListener with a numeric type code.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.newsoulive.view.FlexibleRoundedBitmapDisplayer;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.TheQualityOfTheOptimizationModel;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.List;

/**
 * 好店优选
 */
public class TheQualityOfTheOptimizationAdapter extends RecyclerView.Adapter<TheQualityOfTheOptimizationAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference; setFlag calls in the click handler write the fold
     * state into these model objects, so that state survives rebinds and lives as long as the
     * caller's list.
     */
    private List<TheQualityOfTheOptimizationModel.DataBean.StoreListBean> list;
    private Context context;
    private DisplayImageOptions options;
    private ImageLoader loader;
    /**
     * Scratch text shared by every row. It is overwritten during a bind before the tag block reads
     * it, so it carries no meaning between one row's bind and the next.
     */
    String content = "";
    /**
     * Eight color resource ids used as placeholders when an image fails or its URI is empty. Any
     * index chosen into it must be in 0..7.
     */
    int[] color = {R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2, R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4, R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6, R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8};
    /**
     * Optional; each click handler checks for null before calling it, so rows work with no
     * listener set.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * getInstance returns the library's shared loader. Universal Image Loader must be initialised
     * with a configuration before displayImage is called.
     */
    public TheQualityOfTheOptimizationAdapter(Context context) {
        this.context = context;
        loader = ImageLoader.getInstance();
    }

    /**
     * Builds new display options on every call and also stores them in the options field, which
     * nothing else here reads. The fail and empty-URI placeholders each take their own index from
     * DataUtils.getNum(7), so they may differ. Images are cached on disk and in memory, decoded as
     * RGB_565 and scaled EXACTLY. coen goes unchanged to FlexibleRoundedBitmapDisplayer with a 6
     * dp radius. The avatar passes 15; the three goods tiles pass 5, 2 and 8.
     */
    private DisplayImageOptions initConfig(int coen) {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(color[DataUtils.getNum(7)])
                .showImageForEmptyUri(color[DataUtils.getNum(7)])
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FlexibleRoundedBitmapDisplayer(DensityUtil.dip2px(context, 6), coen)).build();
        return options;
    }

    /**
     * Swaps in the new list and redraws every row, because notifyDataSetChanged gives no item
     * ranges. A null list is allowed, since getItemCount maps it to zero.
     */
    public void setList(List<TheQualityOfTheOptimizationModel.DataBean.StoreListBean> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    @Override
    public TheQualityOfTheOptimizationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.the_quality_of_the_optimization_item, null));
    }

    /**
     * Fills one row in a fixed order: header text, full-reduction text, more-image click handler,
     * goods tiles, tag row or unfolded coupon, then click handlers. Every view is reset on each
     * path because holders are recycled. The position captured by the handlers is the one passed
     * to this bind.
     */
    @Override
    public void onBindViewHolder(final TheQualityOfTheOptimizationAdapter.ViewHolder holder, final int position) {


        // The 15 reaches the rounded displayer as its second argument, and a new options object is
        // built for this call.
        loader.displayImage(list.get(position).getAvatar(), holder.theQualityOfTheOptimizationStoreImage, initConfig(15));
        holder.theQualityOfTheOptimizationStoreNameTv.setText(list.get(position).getName());
        holder.theQualityOfTheOptimizationStoreIntroduceTv.setText(list.get(position).getStore_sketch());
        holder.theQualityOfTheOptimizationRedPacketTotalTv.setText(list.get(position).getStore_coupon());
        //满减
        if (list.get(position).getSubtraction_message().size() > 0 && !TextUtils.isEmpty(list.get(position).getStore_coupon())) {
            // This branch runs only when the store has at least one full-reduction message and a
            // non-empty coupon. The more-image can toggle only then; otherwise it is hidden below.
            holder.theQualityOfTheOptimizationRedPacketMoreImage.setVisibility(View.VISIBLE);
            // When folded, the full-reduction row is not hidden here. The folded tag block below
            // sets it to GONE.
            if (list.get(position).isFlag()) {
                holder.fullReductionLl.setVisibility(View.VISIBLE);
            }
            // Joins every message with a full-width semicolon. For messages "A" and "B", content
            // ends as "A；B；". The tag block later reuses this value.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < list.get(position).getSubtraction_message().size(); i++) {
                builder.append(list.get(position).getSubtraction_message().get(i) + "；");
                content = builder.toString();
            }
            holder.fullReductionTv.setText(content);
        } else {
            // Both the full-reduction row and the toggle image are hidden when either the messages
            // or the coupon is missing.
            holder.fullReductionLl.setVisibility(View.GONE);
            holder.theQualityOfTheOptimizationRedPacketMoreImage.setVisibility(View.GONE);
        }

        // Toggles the fold state without a rebind. Unfolding shows the type icon, coupon total and
        // full-reduction row and hides the tag row; folding does the reverse. The icon is swapped
        // in each case. The view states match what the bind sets for the same flag.
        holder.theQualityOfTheOptimizationRedPacketMoreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is written to the model first, so a later rebind of this position draws
                // the state chosen here.
                if (!list.get(position).isFlag()) {
                    list.get(position).setFlag(true);
                    holder.theQualityOfTheOptimizationRedPacketMoreImage.setImageResource(R.drawable.home_page_more_load_image);
                    holder.theQualityOfTheOptimizationTypeTv.setVisibility(View.VISIBLE);
                    holder.theQualityOfTheOptimizationRedPacketTotalTv.setVisibility(View.VISIBLE);
                    holder.theQualityOfTheOptimizationTagFlowLayout.setVisibility(View.GONE);
                    holder.fullReductionLl.setVisibility(View.VISIBLE);
                } else {
                    list.get(position).setFlag(false);
                    holder.theQualityOfTheOptimizationRedPacketMoreImage.setImageResource(R.drawable.home_page_more_image);
                    holder.theQualityOfTheOptimizationTypeTv.setVisibility(View.GONE);
                    holder.theQualityOfTheOptimizationRedPacketTotalTv.setVisibility(View.GONE);
                    holder.theQualityOfTheOptimizationTagFlowLayout.setVisibility(View.VISIBLE);
                    holder.fullReductionLl.setVisibility(View.GONE);

                }
            }
        });

        /**
         * 商品
         */
        if (list.get(position).getGoods_info().size() > 0) {
            // The first tile is filled only when goods_info has at least one entry; an empty list
            // goes to the else branch, which clears all three tiles.
            loader.displayImage(list.get(position).getGoods_info().get(0).getGoods_img(), holder.theQualityOfTheOptimizationStoreContentFirstImage, initConfig(5));
            holder.storeContentFirstRlBg.setVisibility(View.VISIBLE);
            holder.storeContentFirstView.setVisibility(View.VISIBLE);
            // The tile background gets alpha 145 of 255 and the overlay view 64 of 255, so the
            // overlay is the fainter of the two.
            holder.storeContentFirstRlBg.getBackground().setAlpha(145);//0~255透明度值
            holder.storeContentFirstView.getBackground().setAlpha(64);//0~255透明度值
            // Names of seven or more characters are cut to their first six plus "...". For
            // example, "ABCDEFGH" shows as "ABCDEF...", while a six-character name is shown whole.
            if (list.get(position).getGoods_info().get(0).getGoods_name().length() >= 7) {
                String content = list.get(position).getGoods_info().get(0).getGoods_name().substring(0, 6);
                // The discount price is shown when is_discount is "1" or goods_type is "6";
                // otherwise the shop price is shown. Either price gets a ￥ prefix.
                if (TextUtils.equals("1", list.get(position).getGoods_info().get(0).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(0).getGoods_type())) {
                    holder.storeContentFirstTv.setText(content + "...");
                    holder.storeContentFirstPriceTv.setText("￥" + list.get(position).getGoods_info().get(0).getDiscount_price());
                } else {
                    holder.storeContentFirstTv.setText(content + "...");
                    holder.storeContentFirstPriceTv.setText("￥" + list.get(position).getGoods_info().get(0).getShop_price());
                }
            } else {
                if (TextUtils.equals("1", list.get(position).getGoods_info().get(0).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(0).getGoods_type())) {
                    holder.storeContentFirstTv.setText(list.get(position).getGoods_info().get(0).getGoods_name());
                    holder.storeContentFirstPriceTv.setText("￥" + list.get(position).getGoods_info().get(0).getDiscount_price());
                } else {
                    holder.storeContentFirstTv.setText(list.get(position).getGoods_info().get(0).getGoods_name());
                    holder.storeContentFirstPriceTv.setText("￥" + list.get(position).getGoods_info().get(0).getShop_price());
                }
            }
            // The second and third tiles are narrower in their truncation. Names of four or more
            // characters become the first three plus "...", so "ABCDE" shows as "ABC...". The
            // price rule is the same as for the first tile.
            if (list.get(position).getGoods_info().size() > 1) {
                holder.storeContentSecondTv.setVisibility(View.VISIBLE);
                loader.displayImage(list.get(position).getGoods_info().get(1).getGoods_img(), holder.theQualityOfTheOptimizationStoreContentSecondImage, initConfig(2));
                holder.storeContentSecondRlBg.setVisibility(View.VISIBLE);
                holder.storeContentSecondView.setVisibility(View.VISIBLE);
                holder.storeContentSecondRlBg.getBackground().setAlpha(145);//0~255透明度值
                holder.storeContentSecondView.getBackground().setAlpha(64);//0~255透明度值
                if (list.get(position).getGoods_info().get(1).getGoods_name().length() >= 4) {
                    String content = list.get(position).getGoods_info().get(1).getGoods_name().substring(0, 3);
                    if (TextUtils.equals("1", list.get(position).getGoods_info().get(1).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(1).getGoods_type())) {
                        holder.storeContentSecondTv.setText(content + "...");
                        holder.storeContentSecondPriceTv.setText("￥" + list.get(position).getGoods_info().get(1).getDiscount_price());
                    } else {
                        holder.storeContentSecondTv.setText(content + "...");
                        holder.storeContentSecondPriceTv.setText("￥" + list.get(position).getGoods_info().get(1).getShop_price());
                    }
                } else {
                    if (TextUtils.equals("1", list.get(position).getGoods_info().get(1).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(1).getGoods_type())) {
                        holder.storeContentSecondTv.setText(list.get(position).getGoods_info().get(1).getGoods_name());
                        holder.storeContentSecondPriceTv.setText("￥" + list.get(position).getGoods_info().get(1).getDiscount_price());
                    } else {
                        holder.storeContentSecondTv.setText(list.get(position).getGoods_info().get(1).getGoods_name());
                        holder.storeContentSecondPriceTv.setText("￥" + list.get(position).getGoods_info().get(1).getShop_price());
                    }
                }
            } else {
                // The name is hidden and the image, price and background views are cleared when
                // there is no second item.
                holder.storeContentSecondTv.setVisibility(View.GONE);
                clearGoodsTile(holder.theQualityOfTheOptimizationStoreContentSecondImage, holder.storeContentSecondTv, holder.storeContentSecondPriceTv, holder.storeContentSecondRlBg, holder.storeContentSecondView);
            }
            // The third tile follows the second tile's rules and is used only when goods_info has
            // three or more entries. Entries past index 2 are never shown.
            if (list.get(position).getGoods_info().size() > 2) {
                holder.storeContentThirdTv.setVisibility(View.VISIBLE);
                loader.displayImage(list.get(position).getGoods_info().get(2).getGoods_img(), holder.theQualityOfTheOptimizationStoreContentThirdImage, initConfig(8));
                holder.storeContentThirdRlBg.setVisibility(View.VISIBLE);
                holder.storeContentThirdView.setVisibility(View.VISIBLE);
                holder.storeContentThirdRlBg.getBackground().setAlpha(145);//0~255透明度值
                holder.storeContentThirdView.getBackground().setAlpha(64);//0~255透明度值

                if (list.get(position).getGoods_info().get(2).getGoods_name().length() >= 4) {
                    String content = list.get(position).getGoods_info().get(2).getGoods_name().substring(0, 3);
                    if (TextUtils.equals("1", list.get(position).getGoods_info().get(2).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(2).getGoods_type())) {
                        holder.storeContentThirdTv.setText(content + "...");
                        holder.storeContentThirdPriceTv.setText("￥" + list.get(position).getGoods_info().get(2).getDiscount_price());
                    } else {
                        holder.storeContentThirdTv.setText(content + "...");
                        holder.storeContentThirdPriceTv.setText("￥" + list.get(position).getGoods_info().get(2).getShop_price());
                    }
                } else {
                    if (TextUtils.equals("1", list.get(position).getGoods_info().get(2).getIs_discount()) || TextUtils.equals("6", list.get(position).getGoods_info().get(2).getGoods_type())) {
                        holder.storeContentThirdTv.setText(list.get(position).getGoods_info().get(2).getGoods_name());
                        holder.storeContentThirdPriceTv.setText("￥" + list.get(position).getGoods_info().get(2).getDiscount_price());
                    } else {
                        holder.storeContentThirdTv.setText(list.get(position).getGoods_info().get(2).getGoods_name());
                        holder.storeContentThirdPriceTv.setText("￥" + list.get(position).getGoods_info().get(2).getShop_price());
                    }
                }
            } else {
                holder.storeContentThirdTv.setVisibility(View.GONE);
                clearGoodsTile(holder.theQualityOfTheOptimizationStoreContentThirdImage, holder.storeContentThirdTv, holder.storeContentThirdPriceTv, holder.storeContentThirdRlBg, holder.storeContentThirdView);
            }
        } else {
            // When the store has no goods, all three tiles are cleared. This keeps images and text
            // from a recycled holder's earlier store from showing through.
            clearGoodsTile(holder.theQualityOfTheOptimizationStoreContentFirstImage, holder.storeContentFirstTv, holder.storeContentFirstPriceTv, holder.storeContentFirstRlBg, holder.storeContentFirstView);
            clearGoodsTile(holder.theQualityOfTheOptimizationStoreContentSecondImage, holder.storeContentSecondTv, holder.storeContentSecondPriceTv, holder.storeContentSecondRlBg, holder.storeContentSecondView);
            clearGoodsTile(holder.theQualityOfTheOptimizationStoreContentThirdImage, holder.storeContentThirdTv, holder.storeContentThirdPriceTv, holder.storeContentThirdRlBg, holder.storeContentThirdView);
        }
            // The tag row and the expand state below are set for every store. This branch reads
            // the flag, so a store left expanded stays expanded when its row is rebound.
            if (!list.get(position).isFlag()) {
                // When there is neither a coupon nor a full-reduction message, the tag row, type
                // icon and coupon total are all hidden, leaving nothing to unfold.
                if (TextUtils.isEmpty(list.get(position).getStore_coupon()) && list.get(position).getSubtraction_message().size() <= 0) {
                    holder.theQualityOfTheOptimizationRedPacketMoreImage.setImageResource(R.drawable.home_page_more_load_image);
                    holder.theQualityOfTheOptimizationTagFlowLayout.setVisibility(View.GONE);
                    holder.theQualityOfTheOptimizationTypeTv.setVisibility(View.GONE);
                    holder.theQualityOfTheOptimizationRedPacketTotalTv.setVisibility(View.GONE);
                } else {
                    // This is the folded layout: the tag row shows the promotions as chips, and
                    // the type icon, coupon total and full-reduction row stay hidden until the
                    // more-image unfolds them.
                    holder.theQualityOfTheOptimizationTagFlowLayout.setVisibility(View.VISIBLE);
                    holder.theQualityOfTheOptimizationRedPacketMoreImage.setImageResource(R.drawable.home_page_more_image);
                    holder.theQualityOfTheOptimizationTypeTv.setVisibility(View.GONE);
                    holder.theQualityOfTheOptimizationRedPacketTotalTv.setVisibility(View.GONE);
                    holder.fullReductionLl.setVisibility(View.GONE);
                    StringBuilder builder = new StringBuilder();
                    // The coupon text, if any, becomes the first comma-terminated tag.
                    if (!TextUtils.isEmpty(list.get(position).getStore_coupon())) {
                        builder.append(list.get(position).getStore_coupon() + ",");
                        builder.toString();
                    }
                    // With both coupon and messages present, the branch at the top of this bind
                    // has already set content to "A；B；", so the semicolons are swapped for commas
                    // to give "A,B,".
                    if (list.get(position).getSubtraction_message().size() > 0 && !TextUtils.isEmpty(list.get(position).getStore_coupon())) {
                        content = content.replaceAll("；", ",");
                    } else if (list.get(position).getSubtraction_message().size() > 0) {
                        // With messages but no coupon, the top branch did not build content, so
                        // the message tags are joined with commas here instead.
                        StringBuilder subtraction_message = new StringBuilder();
                        for (int i = 0; i < list.get(position).getSubtraction_message().size(); i++) {
                            subtraction_message.append(list.get(position).getSubtraction_message().get(i) + ",");
                            content = subtraction_message.toString();
                        }
                    } else {
                        // With a coupon and no messages, content is emptied so text left over from
                        // an earlier row cannot leak into this one.
                        content = "";
                    }
                    // For coupon "C" and messages "A" and "B", data is "C,A,B,". The split in
                    // initTagLayout drops the trailing empty string, giving three tags.
                    String data = builder.append(content).toString();
                    initTagLayout(holder.theQualityOfTheOptimizationTagFlowLayout, position, data);

                }
            } else {
                // Unfolded: the coupon total is shown as plain text and the tag row is hidden,
                // matching the click handler's unfold branch.
                holder.theQualityOfTheOptimizationTypeTv.setVisibility(View.VISIBLE);
                holder.theQualityOfTheOptimizationRedPacketTotalTv.setVisibility(View.VISIBLE);
                holder.theQualityOfTheOptimizationTagFlowLayout.setVisibility(View.GONE);
                holder.theQualityOfTheOptimizationRedPacketTotalTv.setText(list.get(position).getStore_coupon());
            }


        // Type codes sent to the listener: 1 for the whole row, and 2, 3 and 4 for the first,
        // second and third goods image. All of them carry the position of this bind.
        holder.theQualityOfTheOptimizationRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, 1);
                }
            }
        });
        holder.theQualityOfTheOptimizationStoreContentFirstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, 2);
                }

            }
        });
        holder.theQualityOfTheOptimizationStoreContentSecondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, 3);
                }
            }
        });
        holder.theQualityOfTheOptimizationStoreContentThirdImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position, 4);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for before setList supplies
        // data.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * position is the adapter position from the bind; type is one of the codes 1 to 4 set in
     * onBindViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position, int type);
    }

    /**
     * Looks up every child view of the row layout once, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView theQualityOfTheOptimizationStoreImage;
        TextView theQualityOfTheOptimizationStoreNameTv;
        TextView theQualityOfTheOptimizationStoreIntroduceTv;
        ImageView theQualityOfTheOptimizationTypeTv;
        TextView theQualityOfTheOptimizationRedPacketTotalTv;
        TagFlowLayout theQualityOfTheOptimizationTagFlowLayout;
        ImageView theQualityOfTheOptimizationRedPacketMoreImage;
        LinearLayout fullReductionLl;
        TextView fullReductionTv;
        ImageView theQualityOfTheOptimizationStoreContentFirstImage;
        TextView storeContentFirstTv;
        TextView storeContentFirstPriceTv;
        ImageView theQualityOfTheOptimizationStoreContentSecondImage;
        TextView storeContentSecondTv;
        TextView storeContentSecondPriceTv;
        ImageView theQualityOfTheOptimizationStoreContentThirdImage;
        TextView storeContentThirdTv;
        RelativeLayout theQualityOfTheOptimizationRL;
        RelativeLayout storeContentFirstRlBg;
        View storeContentFirstView;
        View storeContentSecondView;
        View storeContentThirdView;
        RelativeLayout storeContentSecondRlBg;
        RelativeLayout storeContentThirdRlBg;
        TextView storeContentThirdPriceTv;

        public ViewHolder(View itemView) {
            super(itemView);
            theQualityOfTheOptimizationStoreImage = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreImage);

            theQualityOfTheOptimizationStoreNameTv = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreNameTv);
            theQualityOfTheOptimizationStoreIntroduceTv = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreIntroduceTv);
            theQualityOfTheOptimizationTypeTv = itemView.findViewById(R.id.theQualityOfTheOptimizationTypeTv);
            theQualityOfTheOptimizationRedPacketTotalTv = itemView.findViewById(R.id.theQualityOfTheOptimizationRedPacketTotalTv);
            theQualityOfTheOptimizationTagFlowLayout = itemView.findViewById(R.id.theQualityOfTheOptimizationTagFlowLayout);
            theQualityOfTheOptimizationRedPacketMoreImage = itemView.findViewById(R.id.theQualityOfTheOptimizationRedPacketMoreImage);
            fullReductionLl = itemView.findViewById(R.id.fullReductionLl);
            fullReductionTv = itemView.findViewById(R.id.fullReductionTv);
            theQualityOfTheOptimizationStoreContentFirstImage = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreContentFirstImage);
            storeContentFirstTv = itemView.findViewById(R.id.storeContentFirstTv);
            storeContentFirstPriceTv = itemView.findViewById(R.id.storeContentFirstPriceTv);
            theQualityOfTheOptimizationStoreContentSecondImage = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreContentSecondImage);
            storeContentSecondTv = itemView.findViewById(R.id.storeContentSecondTv);
            storeContentSecondPriceTv = itemView.findViewById(R.id.storeContentSecondPriceTv);
            theQualityOfTheOptimizationStoreContentThirdImage = itemView.findViewById(R.id.theQualityOfTheOptimizationStoreContentThirdImage);
            storeContentThirdTv = itemView.findViewById(R.id.storeContentThirdTv);
            theQualityOfTheOptimizationRL = itemView.findViewById(R.id.theQualityOfTheOptimizationRL);
            storeContentFirstRlBg = itemView.findViewById(R.id.storeContentFirstRlBg);
            storeContentFirstView = itemView.findViewById(R.id.storeContentFirstView);
            storeContentSecondPriceTv = itemView.findViewById(R.id.storeContentSecondPriceTv);
            storeContentSecondView = itemView.findViewById(R.id.storeContentSecondView);
            storeContentThirdView = itemView.findViewById(R.id.storeContentThirdView);
            storeContentSecondRlBg = itemView.findViewById(R.id.storeContentSecondRlBg);
            storeContentThirdRlBg = itemView.findViewById(R.id.storeContentThirdRlBg);
            storeContentThirdPriceTv = itemView.findViewById(R.id.storeContentThirdPriceTv);


        }
    }

    /**
     * Resets one goods tile to blank. Background and overlay become INVISIBLE rather than GONE, so
     * the tile keeps its layout space.
     */
    private void clearGoodsTile(ImageView image, TextView name, TextView price, View bg, View shade) {
        // Cancelling first stops an earlier, still-running load from drawing a previous store's
        // image into this recycled ImageView after it is cleared.
        loader.cancelDisplayTask(image);
        image.setImageDrawable(null);
        name.setText("");
        price.setText("");
        bg.setVisibility(View.INVISIBLE);
        shade.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the tag row's adapter on each bind with one chip per comma-separated entry of
     * content. The position parameter is shadowed by getView's own.
     */
    private void initTagLayout(final TagFlowLayout tagLayout, final int position, String content) {
        // String.split drops trailing empty strings, so "C,A,B," yields three chips. An empty
        // content yields a single empty chip.
        tagLayout.setAdapter(new TagAdapter<String>(content.split(",")) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.gridview_manjian_layout, tagLayout, false);
                tv.setText(o);
                tv.setTextColor(Color.parseColor("#FE5258"));
                // The cast needs the chip layout's background to be a GradientDrawable. Each chip
                // gets red text and its background filled white.
                GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
                myGrad.setColor(Color.parseColor("#ffffff"));
                return tv;
            }
        });
    }
}
