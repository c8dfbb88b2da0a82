/*
 * Binds fan entries into rows of the my-fans list. Each row gets an avatar from Glide, a type icon
 * chosen from the fan's activation state and ranks, and text for nickname, mobile, date, counts
 * and commissions. Taps on the mobile number, the row and the unbind view are reported as child
 * clicks. The constructor also replaces the inherited image options.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmMyFansModel;
import com.norraren.allpeoplesavemoney.mine.utils.Displayer;

/*
 * 我的粉丝适配器类
 */

public class SmMyFansAdapter extends BaseSaveMoneyAdapter<SmMyFansModel.DataBean.FansListBean, BaseViewHolder> {
    /**
     * Only written through setIs_staff in the code shown.
     */
    private String is_staff;

    public SmMyFansAdapter() {
        super(R.layout.adapter_apsm_myfans_item);
        // Assigns the inherited options right after super so the adapter starts with ARGB_8888
        // decoding and a Displayer(0) display.
        this.initConfig();
    }

    public void setIs_staff(String is_staff) {
        this.is_staff = is_staff;
    }

    private void initConfig() {
        options = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new Displayer(0))
                .build();
    }

    @Override
    protected void convert(BaseViewHolder helper, SmMyFansModel.DataBean.FansListBean item) {
        // The avatar is loaded through Glide rather than the inherited loader. The type icon is
        // made visible before choosing because member rank "1" hides it, and a recycled row would
        // otherwise stay hidden.
        Glide.with(mContext)
                .load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.apsmMyFansItemHeaderViewImageView));
        ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setVisibility(View.VISIBLE);
        //按激活状态、超级会员等级、会员等级依次选择标识图标
        if (TextUtils.equals("1", item.getIs_activation())) {
            ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_new_myfans_activate_imageview);//已激活
        } else {
            // Activation wins first, then the super-member ranks "28", "29", "35", "36" and "37",
            // and only then member ranks "2", "3" and "1". For example, activation "0", super rank
            // "36" and member rank "3" select the super-rank icon. For other values the icon's
            // image is not changed.
            if (TextUtils.equals("28", item.getSuper_member_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_yys_partner_icon_imageview);
            } else if (TextUtils.equals("29", item.getSuper_member_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_tzr_partner_icon_imageview);
            } else if (TextUtils.equals("35", item.getSuper_member_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_yp_partner_icon_imageview);
            } else if (TextUtils.equals("36", item.getSuper_member_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_jp_partner_icon_imageview);
            } else if (TextUtils.equals("37", item.getSuper_member_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_zs_partner_icon_imageview);
            } else if (TextUtils.equals("2", item.getMember_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_ty_zs_member_imageview);
            } else if (TextUtils.equals("3", item.getMember_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setImageResource(R.mipmap.apsm_zs_member_imageview);
            } else if (TextUtils.equals("1", item.getMember_rank())) {
                ((ImageView) helper.getView(R.id.apsmMyFansItemTypeImageView)).setVisibility(View.GONE);
            }
        }

        // The cumulative contribution gets a full-width "￥" prefix. The three click listeners
        // deliver taps to the adapter's child-click callback keyed by view id.
        helper.setText(R.id.apsmMyFansItemNameTv, item.getNickname())
                .setText(R.id.apsmMyFansItemMobileTv, item.getMobile())
                .setText(R.id.apsmMyFansItemTimeTv, item.getDate())
                .setText(R.id.apsmMyFansItemForecastTv, item.getFans_num_two())
                .setText(R.id.apsmMyFansItemAccumulateTv, item.getCommission_total_two())
                .setText(R.id.apsmMyFansItemCumulativeContributionCommissionTv, "￥" + item.getCommission_total())
                .addOnClickListener(R.id.apsmMyFansItemMobileTv)
                .addOnClickListener(R.id.apsmMyFansItemLl)
                .addOnClickListener(R.id.apsmMyFansItemUnbindTv);

    }
}
