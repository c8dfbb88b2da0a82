/*
 * Binds each invite entry to a row: when is_invite is "2", Glide loads the friend's avatar and the
 * row shows their nickname, and any other value shows a placeholder add icon with "邀请好友".
 * is_invite must not be null, because equals is called on it. Taps on the avatar view are reported
 * through the library's child-click mechanism.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.NewHomePromotersModel;

public class OrdinaryInviteListAdapter extends BaseQuickAdapter<NewHomePromotersModel.DataBean.BodyTwoBean.InviteDataBean.InviteListBean, BaseViewHolder> {
    public OrdinaryInviteListAdapter() {
        super(R.layout.item_ordinary_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomePromotersModel.DataBean.BodyTwoBean.InviteDataBean.InviteListBean item) {
        if (item.getIs_invite().equals("2")){
            Glide.with(mContext).load(item.getImg_url()).into((ImageView) helper.getView(R.id.item_invite_list_head));
            helper.setText(R.id.item_invite_list_name,item.getNickname());
        }else {
            Glide.with(mContext).load(R.drawable.item_ordinary_invite_add_icon).into((ImageView) helper.getView(R.id.item_invite_list_head));
            helper.setText(R.id.item_invite_list_name,"邀请好友");
        }
        helper.addOnClickListener(R.id.item_invite_list_head);
    }
}
