/*
 * Fills the second-item layout with goods from the membership-privileges model: price, name,
 * button text, and click hooks on the row and the button. The constructor replaces the image
 * options before any row is bound. Every picture is therefore cached on disk and in memory, scaled
 * exactly, decoded as RGB_565 and drawn through FlexibleRoundedBitmapDisplayer(40).
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesModel;
import com.norraren.allpeoplesavemoney.mine.utils.FlexibleRoundedBitmapDisplayer;

public class SmMemberCenterThirdAdapter extends BaseSaveMoneyAdapter<SmForMembershipPrivilegesModel.DataBean.AwardGoodsListBean, BaseViewHolder> {

    public SmMemberCenterThirdAdapter() {
        super(R.layout.adapter_apsm_member_center_item_two);
        // Runs after super, so the options it assigns are the ones convert passes to
        // loader.displayImage for every row.
        this.initImageLoaderConfig();

    }

    @Override
    protected void convert(BaseViewHolder helper, SmForMembershipPrivilegesModel.DataBean.AwardGoodsListBean item) {
        // No visibility is set on the button text view here, so it keeps the layout's state for
        // every item whatever its button type.
        helper.setText(R.id.apsmMemberCenterSecondPriceTv, item.getGoods_price())
                .setText(R.id.apsmMemberCenterSecondNameTv, item.getGoods_name())
                .setText(R.id.apsmMemberCenterSecondTwoPriceTv, item.getButton_msg())
                .addOnClickListener(R.id.apsmMemberCenterSecondItemLl)
                .addOnClickListener(R.id.apsmMemberCenterSecondTwoPriceTv);

        loader.displayImage(item.getGoods_img(), (ImageView) helper.getView(R.id.apsmMemberCenterSecondTopImageView), options);
    }

    private void initImageLoaderConfig() {
        options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FlexibleRoundedBitmapDisplayer(40))
                .build();
    }
}
