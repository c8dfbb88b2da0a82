/*
 * Shows a list of image URLs as rounded avatars through the shared image loader; the constructor
 * builds the display options once and convert reuses them for every row.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

public class ApsmMemberCenterHeadImgAdapter extends BaseSaveMoneyAdapter<String, BaseViewHolder> {

    public ApsmMemberCenterHeadImgAdapter() {
        super(R.layout.adapter_apsm_member_center_header);
        initSetOption();
    }

    /**
     * Caches decoded images in memory, uses the 16-bit RGB_565 format with no alpha channel to cut
     * bitmap memory, honours EXIF orientation, and rounds corners with a 100-pixel radius.
     */
    private void initSetOption() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)//内存缓存
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        loader.displayImage(item, (ImageView) helper.getView(R.id.apsmMemberCenterCarouselHeaderImageView), options);
    }
}
