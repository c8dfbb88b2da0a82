/*
 * Fills one row of the member-center award goods list from a single goods entry. Price, name and
 * button text go into text views, and both the whole row and its button report taps as child
 * clicks. The button is hidden, keeping its space, when the entry's button type is "4". The
 * picture is loaded with the loader and options inherited from the base adapter.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;

public class SmMemberCenterSecondAdapter extends BaseSaveMoneyAdapter<SmMemberCenterModel.DataBean.AwardGoodsListBean, BaseViewHolder> {

    public SmMemberCenterSecondAdapter() {
        super(R.layout.adapter_apsm_member_center_item_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMemberCenterModel.DataBean.AwardGoodsListBean item) {

        helper.setText(R.id.apsmMemberCenterSecondPriceTv, item.getGoods_price())
                .setText(R.id.apsmMemberCenterSecondNameTv, item.getGoods_name())
                .setText(R.id.apsmMemberCenterSecondTwoPriceTv, item.getButton_msg())
                .addOnClickListener(R.id.apsmMemberCenterSecondItemLl)
                .addOnClickListener(R.id.apsmMemberCenterSecondTwoPriceTv);

        // TextUtils.equals is null-safe, so a missing button type counts as "not 4" and the button
        // shows. The else branch matters because a recycled row may still be INVISIBLE from an
        // earlier item.
        if (TextUtils.equals("4", item.getButton_type())) {
            helper.getView(R.id.apsmMemberCenterSecondTwoPriceTv).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.apsmMemberCenterSecondTwoPriceTv).setVisibility(View.VISIBLE);
        }
        loader.displayImage(item.getGoods_img(), (ImageView) helper.getView(R.id.apsmMemberCenterSecondTopImageView), options);
    }
}
