/*
 * Binds member-center award goods entries into rows of the second-item layout: price, name and
 * button label as text, with taps on the row and on the button delivered as child clicks. The
 * button becomes INVISIBLE for button type "4" and VISIBLE for anything else. The goods picture is
 * loaded through the base adapter's loader and options.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;

public class SmMemberCenterSecondCNMAdapter extends BaseSaveMoneyAdapter<SmMemberCenterModel.DataBean.AwardGoodsListBean, BaseViewHolder> {

    public SmMemberCenterSecondCNMAdapter() {

        super(R.layout.adapter_apsm_member_center_item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMemberCenterModel.DataBean.AwardGoodsListBean item) {

        helper.setText(R.id.apsmMemberCenterSecondPriceTv, item.getGoods_price())
                .setText(R.id.apsmMemberCenterSecondNameTv, item.getGoods_name())
                .setText(R.id.apsmMemberCenterSecondTwoPriceTv, item.getButton_msg())
                .addOnClickListener(R.id.apsmMemberCenterSecondItemLl)
                .addOnClickListener(R.id.apsmMemberCenterSecondTwoPriceTv);

        // Both branches set visibility explicitly so a reused view never keeps the state of the
        // item it showed before. A null type compares unequal and leaves the button visible.
        if (TextUtils.equals("4", item.getButton_type())) {
            helper.getView(R.id.apsmMemberCenterSecondTwoPriceTv).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.apsmMemberCenterSecondTwoPriceTv).setVisibility(View.VISIBLE);
        }
        loader.displayImage(item.getGoods_img(), (ImageView) helper.getView(R.id.apsmMemberCenterSecondTopImageView), options);
    }
}
