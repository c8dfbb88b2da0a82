/*
 * Binds commission order rows, choosing between two blocks in the same item view. When comm_type
 * is "15", the second block is shown with name, time and amount. Otherwise the first block is
 * shown with order fee, time, signed amount, an optional finish time and an optional reward icon.
 * Both branches load the platform image with Glide into their own image view.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;

public class ApsmMyCommissionAdapter extends BaseQuickAdapter<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean, BaseViewHolder>{

    public ApsmMyCommissionAdapter(){
        super(R.layout.item_profit_payed_list);
    }
    @Override
    protected void convert(BaseViewHolder helper, ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean item) {
        // equals is called on comm_type, and getWork_detail() and getFinish_time() are
        // dereferenced later, so these must not be null.
        if (item.getComm_type().equals("15")) {
            Glide.with(mContext).load(item.getWork_detail().getWork_img())
                    .into((ImageView) helper.getView(R.id.item_profit_payed_header_two_iv));
            helper.setGone(R.id.item_profit_payed_one_rl, false)
                    .setGone(R.id.item_profit_payed_two_rl, true)
                    .setText(R.id.item_profit_payed_name_two_tv, item.getGoods_name())
                    .setText(R.id.item_profit_payed_create_time_two_tv, item.getAdd_time())
                    .setText(R.id.item_profit_payed_profit_two_tv, item.getComm_amount());
        }else{
            helper.setGone(R.id.item_profit_payed_one_rl, true)
                    .setGone(R.id.item_profit_payed_two_rl, false)
                    .setText(R.id.item_profit_payed_order_fee_tv, "订单金额："+"\u00A5"+item.getTotal_fee())
                    .setText(R.id.item_profit_payed_create_time_tv, item.getAdd_time())
                    .setText(R.id.item_profit_payed_profit_tv, "+\u00A5" + item.getComm_amount());
            Glide.with(mContext).load(item.getWork_detail().getWork_img())
                    .into((ImageView) helper.getView(R.id.item_profit_payed_header_iv));
            // Shows the finish time only when it is longer than three characters; an empty string
            // or a short value such as "0" hides the view.
            if (item.getFinish_time().length() > 3) {
                helper.setGone(R.id.item_profit_payed_over_time_tv, true)
                        .setText(R.id.item_profit_payed_over_time_tv, item.getFinish_time());
            } else {
                helper.setGone(R.id.item_profit_payed_over_time_tv, false);
            }
            if (TextUtils.isEmpty(item.getAward_msg())) {
                helper.setGone(R.id.item_profit_payed_reward_iv, false)
                        .setText(R.id.item_profit_payed_name_tv, item.getGoods_name());
            } else {
                // With a reward message the icon is shown and the name gets leading spaces, so it
                // starts to the right of the icon.
                helper.setGone(R.id.item_profit_payed_reward_iv, true)
                        .setText(R.id.item_profit_payed_name_tv, "         " + item.getGoods_name());
            }
        }
    }
}
