/*
 * Pages user cards in a ViewPager from a list of HashMaps, inflating a new card for each page with
 * no view reuse. instantiateItem fills a card from the map's avatar, name, age, sex, vargo,
 * vargo_color and distance entries and adds it to the container; destroyItem removes it again.
 * Avatar taps go through the inner ClickListener to the OnCardViewClickListener that the owner
 * set, passing that card's map. filterData and initTagLayout turn a map's tagList into
 * comma-joined text and into colored tag views.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.TopicClassEntity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.HashMap;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter {

    private List<HashMap<String, Object>> list;
    private Context context;
    private LayoutInflater layoutInflater;
    private DisplayImageOptions options;
    private ImageLoader loader = ImageLoader.getInstance();
    /**
     * Must be set before any card is tapped, because ClickListener calls it directly.
     */
    private OnCardViewClickListener cardViewClickListener;

    public CardPagerAdapter(List<HashMap<String, Object>> list, Context context) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        initConfig();
    }

    public void setCardViewClickListener(OnCardViewClickListener cardViewClickListener) {
        this.cardViewClickListener = cardViewClickListener;
    }

    private void initConfig() {
        // Shows goods_default while loading, for an empty URI and on failure; caches in memory and
        // on disk, decodes to RGB_565, and fades in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.goods_default).showImageOnFail(R.drawable.goods_default)
                .cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.goods_default) //加载过程中图片
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }

    /**
     * Only swaps the list; pages change after notifyDataSetChanged, which rebuilds every page
     * through getItemPosition.
     */
    public void setList(List<HashMap<String, Object>> list) {
        this.list = list;
    }

    public List<HashMap<String, Object>> getList() {
        return list;
    }


    @Override
    public int getCount() {
        // A null list and an empty list both give 0 pages.
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View inflate = layoutInflater.inflate(R.layout.cardview_adapter_item, container, false);
        TextView id_user_name = (TextView) inflate.findViewById(R.id.id_user_name);
        RoundCornersImageView head_img = (RoundCornersImageView) inflate.findViewById(R.id.head_img);
        RelativeLayout.LayoutParams cardParmas = (RelativeLayout.LayoutParams) head_img.getLayoutParams();
        // Integer math: a width of 1080 gives 1080/10*8 = 864 before dip2px(context, 5) is added,
        // and a width of 1075 gives 107*8 = 856 because the division truncates first.
        cardParmas.height = DensityUtil.getScreenWidth(context) / 10 * 8 + DensityUtil.dip2px(context, 5);
        head_img.setType(1);
        head_img.setRoundRadius(DensityUtil.dip2px(context, 7));
        TextView id_age = (TextView) inflate.findViewById(R.id.id_age);
        RelativeLayout id_age_rel = (RelativeLayout) inflate.findViewById(R.id.id_age_rel);
        TextView constellation_tv = (TextView) inflate.findViewById(R.id.constellation_tv);
        TextView distance_tv = (TextView) inflate.findViewById(R.id.distance_tv);
        final HashMap<String, Object> map = list.get(position);
        // A null map leaves the card's views as inflated, yet the tap listener below is still
        // attached with that null map.
        if (map != null) {
            loader.displayImage((String) map.get("avatar"), head_img, options);
            id_user_name.setText((String) map.get("name"));
            id_age.setText((String) map.get("age"));
            // sex must be a String; "1" picks the blue badge, and any other value picks the pink
            // one.
            if (((String) map.get("sex")).equals("1")) {
                id_age_rel.setBackgroundResource(R.drawable.blue_background);
            } else {
                id_age_rel.setBackgroundResource(R.drawable.pink_background);
            }
            constellation_tv.setText((String) map.get("vargo"));
            // The constellation view's background must be a GradientDrawable for this cast to
            // succeed.
            GradientDrawable mGreateBg = (GradientDrawable) constellation_tv.getBackground();
            // vargo_color is stored without "#", so "ff8903" becomes "#ff8903"; Color.parseColor
            // throws IllegalArgumentException if the result is not a valid color.
            mGreateBg.setColor(Color.parseColor("#" + map.get("vargo_color")));//背景颜色
            mGreateBg.setStroke(0, context.getResources().getColor(android.R.color.white));//设置边框大小，颜色
            mGreateBg.setCornerRadius(DensityUtil.dip2px(context, 10));
            // Concatenating with an empty string displays any object type, such as a number,
            // through its string form.
            distance_tv.setText(map.get("distance") + "");
        }
        // Type 1 makes an avatar tap report only this card's map.
        head_img.setOnClickListener(new ClickListener(map, 1));
        // PagerAdapter leaves adding the page to the adapter, so the view is added here before it
        // is returned as the key.
        container.addView(inflate);
        return inflate;
    }

    private String filterData(HashMap<String, Object> map) {
        // tagList must be a non-null List of TopicClassEntity.
        List<TopicClassEntity> tagList = (List<TopicClassEntity>) map.get("tagList");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < tagList.size(); i++) {
            // Every name is followed by a comma, so names "a" and "b" give "a,b,".
            builder.append(tagList.get(i).getIconName() + ",");
        }
        return builder.toString();
    }

    private void initTagLayout(final TagFlowLayout tagLayout, final List<TopicClassEntity> list, String strTag) {
        // String.split drops trailing empty strings, so "a,b," yields two tags, "a" and "b".
        TagAdapter<String> tagAdapter = new TagAdapter<String>(strTag.split(",")) {

            @Override
            public View getView(FlowLayout parent, int position, String strings) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_tv_item, tagLayout, false);
                GradientDrawable mGreateBg = (GradientDrawable) tv.getBackground();
                mGreateBg.setColor(Color.parseColor("#ffffff"));//背景颜色
                // Colors come from the entity at the same index as the tag, so the list must be at
                // least as long as the split tags; with an empty list every tag keeps the white
                // fill and the default text color.
                if (list.size() > 0) {
                    // A 2 px border in the entity's text color, which must be a parseable color
                    // string.
                    mGreateBg.setStroke(2, Color.parseColor(list.get(position).getTextcolor()));//设置边框大小，颜色
                    tv.setTextColor(Color.parseColor(list.get(position).getTextcolor()));
                }
                tv.setText(strings);
                return tv;
            }
        };
        tagLayout.setAdapter(tagAdapter);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged,
        // so updated maps are shown.
        return POSITION_NONE;
    }


    /**
     * Carries a card's data into the tap; type selects which OnCardViewClickListener callback
     * runs.
     */
    private class ClickListener implements View.OnClickListener {
        private Button attention_btn;
        private HashMap<String, Object> map;
        private String isAttention;
        private int type;
        private int position;

        public ClickListener(HashMap<String, Object> map, Button attention_btn, int type, String isAttention, int position) {
            this.map = map;
            this.attention_btn = attention_btn;
            this.type = type;
            this.isAttention = isAttention;
            this.position = position;
        }

        /**
         * Avatar form: keeps no button, flag or position, so it suits only type 1.
         */
        public ClickListener(HashMap<String, Object> map, int type) {
            this.map = map;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // Type 1 is the avatar tap; type 2 is the attention button, built with the longer
            // constructor.
            switch (type) {
                case 1:
                    cardViewClickListener.ClickListener(map);
                    break;
                case 2:
                    // isAttention must be non-null; the flag flips between "0" and "1" before the
                    // fast-click check, and the callback receives the flipped value.
                    if (isAttention.equals("0")) {
                        isAttention = "1";
                    } else {
                        isAttention = "0";
                    }
                    // Only a tap that DensityUtil.isFastDoubleClick does not judge as a fast
                    // repeat reaches the callback.
                    if (!DensityUtil.isFastDoubleClick()) {
                        cardViewClickListener.AttentionListener(map, attention_btn, isAttention, position);
                    }
                    break;
            }
        }
    }

    /**
     * ClickListener receives a tapped card's map; AttentionListener receives the map, the button,
     * the new flag and the position.
     */
    public interface OnCardViewClickListener {
        public void ClickListener(HashMap<String, Object> map);

        public void AttentionListener(HashMap<String, Object> map, Button attention_btn, String isAttention, int position);
    }
}
