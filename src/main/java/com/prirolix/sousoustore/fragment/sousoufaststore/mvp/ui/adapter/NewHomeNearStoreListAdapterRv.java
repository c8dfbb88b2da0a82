/*
 * Binds nearby stores to RecyclerView rows through BaseQuickAdapter, which inflates the layout
 * given to the constructor and calls convert with the row's holder and store on each bind. convert
 * loads the avatar with Glide, fills the text fields, and shows an agency badge and a status icon.
 * It also builds a promotions area from up to three subtraction messages and a store coupon. A
 * toggle row switches between the message summary and the coupon panel and keeps its open state on
 * the bean. Clicks on the row's main view go to the adapter's child-click listener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;

public class NewHomeNearStoreListAdapterRv extends BaseQuickAdapter<NewHomeNearStoreListBean.DataBean.StoreListBean, BaseViewHolder> {
    int[] color;
    private Context mContext;

    public NewHomeNearStoreListAdapterRv(Context mContext) {
        // BaseQuickAdapter inflates this layout for each new holder.
        super(R.layout.item_new_home_nearby_store_list);
        color = new int[]{R.color.soulive_home_recommend_bg1, R.color.soulive_home_recommend_bg2
                , R.color.soulive_home_recommend_bg3, R.color.soulive_home_recommend_bg4
                , R.color.soulive_home_recommend_bg5, R.color.soulive_home_recommend_bg6
                , R.color.soulive_home_recommend_bg7, R.color.soulive_home_recommend_bg8
        };
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeNearStoreListBean.DataBean.StoreListBean bean) {
        // Same Glide call as the goods cells: a 20% thumbnail first, then the full avatar with
        // GlideRoundTransform applied.
        Glide.with(mContext).load(bean.getAvatar()).thumbnail(0.2f)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))
                .into((ImageView) helper.getView(R.id.item_home_store_header_iv));
        // addOnClickListener registers the main view's id, so its clicks reach the adapter's item
        // child click listener rather than a handler in this class.
        helper.setText(R.id.item_home_store_name_tv, bean.getName())
                .setText(R.id.item_home_store_start_tv, bean.getStore_desc())
                .setText(R.id.item_home_store_send_info_tv, bean.getDelivery_address())
                .setText(R.id.item_new_home_near_store_distance, "距离:" + bean.getDistance())
                .setText(R.id.item_home_store_address_tv, bean.getStore_address())
        .addOnClickListener(R.id.item_new_home_newarby_main)
        ;
        // is_dummy must be non-null, since equals is called on it. "1" shows the agency image and
        // any other value hides it, which also clears a badge left by a recycled row.
        if(bean.getIs_dummy().equals("1")){
            helper.getView(R.id.item_home_agency_image_iv).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.item_home_agency_image_iv).setVisibility(View.GONE);
        }
        // Only statuses 1, 2 and 3 set an image; other values leave the one from the previous
        // bind.
        if (bean.getStore_status() == 1) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_ing);
        } else if (bean.getStore_status() == 2) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_sleep);
        } else if (bean.getStore_status() == 3) {
            helper.setImageResource(R.id.item_new_home_near_store_status, R.drawable.store_status_really);
        }

        // subtraction_message must be non-null. Each bind starts collapsed: summary area shown,
        // coupon panel hidden and arrow pointing down, whatever is_open holds on the bean. Only
        // lists of 1, 2 or 3 messages are written to the text views.
        if(bean.getSubtraction_message().size()>0){
            helper.getView(R.id.item_new_home_store_subtraction).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_new_home_store_coupon).setVisibility(View.GONE);
            helper.getView(R.id.item_store_coupon_iv).setBackgroundResource(R.drawable.store_coupon_down_arrow_icon);
            if(bean.getSubtraction_message().size()==3){
                // Each message is followed by a full-width semicolon, so ["A", "B", "C"] gives
                // "A；B；C；" for the summary line, while the three single lines get one message
                // each.
                String fourTxt=bean.getSubtraction_message().get(0)+"；"+bean.getSubtraction_message().get(1)+"；"+bean.getSubtraction_message().get(2)+"；";
                helper.setText(R.id.item_subtraction_two_tv,bean.getSubtraction_message().get(0))
                        .setText(R.id.item_subtraction_three_tv,bean.getSubtraction_message().get(1))
                        .setText(R.id.item_subtraction_four_tv,bean.getSubtraction_message().get(2))
                        .setText(R.id.item_store_list_manjian_tv,fourTxt);
                helper.getView(R.id.item_subtraction_two_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_three_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_four_tv).setVisibility(View.VISIBLE);
            }else if(bean.getSubtraction_message().size()==2){
                // Two messages hide the third line; ["A", "B"] gives "A；B；".
                String threeTxt=bean.getSubtraction_message().get(0)+"；"+bean.getSubtraction_message().get(1)+"；";
                helper.setText(R.id.item_subtraction_two_tv,bean.getSubtraction_message().get(0))
                        .setText(R.id.item_subtraction_three_tv,bean.getSubtraction_message().get(1))
                        .setText(R.id.item_store_list_manjian_tv,threeTxt);
                helper.getView(R.id.item_subtraction_two_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_three_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_four_tv).setVisibility(View.GONE);
            }else if(bean.getSubtraction_message().size()==1){
                // One message leaves only the first line visible.
                String oneTxt=bean.getSubtraction_message().get(0)+"；";
                helper.setText(R.id.item_subtraction_two_tv,bean.getSubtraction_message().get(0))
                        .setText(R.id.item_store_list_manjian_tv,oneTxt);
                helper.getView(R.id.item_subtraction_two_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_three_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_subtraction_four_tv).setVisibility(View.GONE);
            }
            // With a coupon, the toggle row and the coupon line appear, and the same text also
            // goes into the panel shown when the row is expanded. Without a coupon neither
            // appears, so the row cannot be expanded.
            if(!TextUtils.isEmpty(bean.getStore_coupon())){
                helper.getView(R.id.item_look_store_coupon_rl).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_subtraction_one_tv).setVisibility(View.VISIBLE);
                helper.setText(R.id.item_subtraction_one_tv,bean.getStore_coupon())
                        .setText(R.id.item_store_list_coupon_tv,bean.getStore_coupon());
            }else{
                helper.getView(R.id.item_subtraction_one_tv).setVisibility(View.GONE);
                helper.getView(R.id.item_look_store_coupon_rl).setVisibility(View.GONE);
            }
        }else{
            // No messages: every message line and the toggle row are hidden. A coupon alone still
            // shows the summary area holding just the coupon line, but with the toggle row hidden
            // it cannot be opened.
            helper.getView(R.id.item_new_home_store_subtraction).setVisibility(View.GONE);
            helper.getView(R.id.item_look_store_coupon_rl).setVisibility(View.GONE);
            helper.getView(R.id.item_new_home_store_coupon).setVisibility(View.GONE);
            helper.getView(R.id.item_subtraction_two_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_subtraction_three_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_subtraction_four_tv).setVisibility(View.GONE);
            if(!TextUtils.isEmpty(bean.getStore_coupon())){
                helper.setText(R.id.item_subtraction_one_tv,bean.getStore_coupon())
                        .setText(R.id.item_store_list_coupon_tv,bean.getStore_coupon());
                helper.getView(R.id.item_subtraction_one_tv).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_new_home_store_subtraction).setVisibility(View.VISIBLE);
            }
        }

        // Set on every bind, replacing the previous listener, and captures this bind's helper and
        // bean. Each click flips is_open on the bean: from false it points the arrow up, hides the
        // summary, shows the coupon panel and sets true; the next click reverses all of these.
        helper.getView(R.id.item_look_store_coupon_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bean.getIs_open()){
                    helper.getView(R.id.item_store_coupon_iv).setBackgroundResource(R.drawable.store_coupon_down_arrow_icon);
                    bean.setIs_open(false);
                    helper.getView(R.id.item_new_home_store_subtraction).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_new_home_store_coupon).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.item_store_coupon_iv).setBackgroundResource(R.drawable.store_coupon_up_arrow_icon);
                    bean.setIs_open(true);
                    helper.getView(R.id.item_new_home_store_subtraction).setVisibility(View.GONE);
                    helper.getView(R.id.item_new_home_store_coupon).setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
