/*
 * Binds each fan-list entry to a team row. Glide loads the avatar, the nickname, date and
 * fans_num_two fill the text fields, and member_rank picks a badge image. Taps on the row's click
 * area are registered as child clicks for the adapter's listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmHomeMyTeamBean;

public class ApsmHomeMyTeamAdapter extends BaseQuickAdapter<ApsmHomeMyTeamBean.DataBean.FansListBean , BaseViewHolder> {
    public ApsmHomeMyTeamAdapter() {
        super(R.layout.item_apsm_home_my_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApsmHomeMyTeamBean.DataBean.FansListBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.item_home_my_team_header));
        helper.setText(R.id.item_home_my_team_name,item.getNickname())
                .setText(R.id.item_home_my_team_time,item.getDate())
                .setText(R.id.item_home_my_team_fans_num,item.getFans_num_two())
                .addOnClickListener(R.id.item_home_my_team_click);
        // Rank "1" hides the badge, and "2" and "3" show two different promoter icons.
        // TextUtils.equals accepts null, so a null or any other rank sets nothing, and a recycled
        // row keeps its previous badge.
        if(TextUtils.equals(item.getMember_rank(),"1")){
            helper.getView(R.id.item_home_my_team_type).setVisibility(View.GONE);
        }else if(TextUtils.equals(item.getMember_rank(),"2")){
            helper.getView(R.id.item_home_my_team_type).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.home_team_promoter_one_icon).into((ImageView) helper.getView(R.id.item_home_my_team_type));
        }else if(TextUtils.equals(item.getMember_rank(),"3")){
            helper.getView(R.id.item_home_my_team_type).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.home_team_promoter_two_icon).into((ImageView) helper.getView(R.id.item_home_my_team_type));
        }
    }
}
