/*
 * Binds goods rows: the image through Glide, the name, the discount text, the struck-through
 * market price, the coupon price, two profit texts and the sales count. Clicks on the main row
 * layout are reported through the adapter's child-click mechanism. The checks that follow decide
 * which profit labels appear, based on whether self_buy_profit and share_buy_profit are empty, and
 * whether the discount block is shown.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SmSpellItSnappedUpGoodsListModel;

public class SaveSmSpellItSnappedUpGoodsListAdapter extends BaseQuickAdapter<SmSpellItSnappedUpGoodsListModel.DataBean, BaseViewHolder> {

    private Context mContext;

    public SaveSmSpellItSnappedUpGoodsListAdapter(Context context) {
        super(R.layout.item_apsm_spellitsnappedup_goods_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmSpellItSnappedUpGoodsListModel.DataBean item) {
        Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.appSmSpellItSnappedUpGoodsListImageView));
        // The price texts are built by string concatenation, so a null getter value appears as the
        // text null.
        helper
            .setText(R.id.appSmSpellItSnappedUpGoodsListNameTv, item.getGoods_name())
            .setText(R.id.appSmSpellItSnappedUpGoodsListSubtractTv, "减" + item.getPrice_difference() + "元")
            .setText(R.id.appSmSpellItSnappedUpGoodsListSubtractPriceTv, "市场参考价" + ":¥" + item.getShop_price())
            .setText(R.id.appSmSpellItSnappedUpGoodsListCouponPriceTv, "¥" + item.getDiscount_price())
            .setText(R.id.appSmSpellItSnappedUpGoodsListFansTv, item.getSelf_buy_profit())
            .setText(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagTv, item.getShare_buy_profit())
            .setText(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagLeftTv, item.getShare_buy_profit())
            .setText(R.id.appSmSpellItSnappedUpGoodsListNumTv, item.getSell_num_desc())
            .addOnClickListener(R.id.appSmSpellItSnappedUpGoodsListMainClickRl);
        ((TextView) helper.getView(R.id.appSmSpellItSnappedUpGoodsListSubtractPriceTv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // When self_buy_profit is empty, the fans label is hidden and share_buy_profit is shown in
        // the left red-bag view instead. The share check below may hide that view again.
        if(TextUtils.isEmpty(item.getSelf_buy_profit())){
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListFansTv).setVisibility(View.GONE);
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagLeftTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagTv).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListFansTv).setVisibility(View.VISIBLE);
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagLeftTv).setVisibility(View.GONE);
        }
        // Outcomes: self empty and share set shows only the left view; both set shows the fans
        // label and the right red-bag view; share empty hides both red-bag views whatever self
        // holds.
        if(TextUtils.isEmpty(item.getShare_buy_profit())){
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagTv).setVisibility(View.GONE);
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagLeftTv).setVisibility(View.GONE);
        }else {
            // This reads the visibility set just above, so the self_buy_profit check must run
            // first.
            if(helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagLeftTv).getVisibility() == View.VISIBLE) {
                helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagTv).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.appSmSpellItSnappedUpGoodsListBuyRedBagTv).setVisibility(View.VISIBLE);
            }
        }
        // This is an exact string match. "0" hides the discount block, but "0.00" still shows it
        // as 减0.00元, and an empty value shows 减元.
        if(TextUtils.equals("0", item.getPrice_difference())){
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListSubtractLl).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.appSmSpellItSnappedUpGoodsListSubtractLl).setVisibility(View.VISIBLE);
        }
    }
}
