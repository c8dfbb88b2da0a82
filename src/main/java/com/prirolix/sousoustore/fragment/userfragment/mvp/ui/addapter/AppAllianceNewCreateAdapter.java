/*
 * Fills each row of the alliance entry list from one AppAllianceCreateListModel.DataBean. convert
 * first uses the check status string to pick a status icon and to decide whether the share button
 * shows. It then sets the store name, time, owner name, phone, shop icon, and an address line
 * whose label depends on the shop type. Taps on the main area and on the share button are
 * registered as child clicks, so the adapter's item-child listener receives them.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceCreateListModel;

/**
 * 联盟入驻列表的adapter
 */

public class AppAllianceNewCreateAdapter extends BaseQuickAdapter<AppAllianceCreateListModel.DataBean, BaseViewHolder> {

    public AppAllianceNewCreateAdapter() {
        // Every row inflates the single item_appalliance_create_list layout.
        super(R.layout.item_appalliance_create_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppAllianceCreateListModel.DataBean item) {
        // 按审核状态切换状态图标及分享按钮
        if (TextUtils.equals(item.getCheck_status(), "0")){
            // setGone with true shows the share button and false hides it. Statuses 0, 3 and 4
            // show it; statuses 1, 2 and 5 hide it.
            helper.setGone(R.id.item_appalliance_create_share,true)
                    .setImageResource(R.id.item_appalliance_create_type, R.drawable.item_appalliance_create_type_pay)
                    .setImageResource(R.id.item_appalliance_create_share,R.drawable.item_appalliance_create_share);
        }else if (TextUtils.equals(item.getCheck_status(), "1")){
            helper.setGone(R.id.item_appalliance_create_share,false)
                    .setImageResource(R.id.item_appalliance_create_type, R.drawable.item_appalliance_create_type_success);
        }else  if (TextUtils.equals(item.getCheck_status(), "2")){
            helper.setGone(R.id.item_appalliance_create_share,false)
                    .setImageResource(R.id.item_appalliance_create_type, R.drawable.item_appalliance_create_type_repeal);
        }else if (TextUtils.equals(item.getCheck_status(), "3")){
            // Statuses 3 and 4 use the same renew share image and differ only in the type icon.
            helper.setGone(R.id.item_appalliance_create_share,true)
                    .setImageResource(R.id.item_appalliance_create_type,  R.drawable.item_appalliance_create_type_testing)
                    .setImageResource(R.id.item_appalliance_create_share,R.drawable.item_appalliance_create_share_renew);
        }else if (TextUtils.equals(item.getCheck_status(), "4")){
            helper.setGone(R.id.item_appalliance_create_share,true)
                    .setImageResource(R.id.item_appalliance_create_type,  R.drawable.item_appalliance_create_type_renewal)
                    .setImageResource(R.id.item_appalliance_create_share,R.drawable.item_appalliance_create_share_renew);
        }  else if (TextUtils.equals(item.getCheck_status(), "5")){
            helper.setGone(R.id.item_appalliance_create_share,false)
                    .setImageResource(R.id.item_appalliance_create_type, R.drawable.item_appalliance_create_type_moneyopen);
        }

        // Runs for every status. A status outside 0 to 5, including null, skipped all the branches
        // above, so the type icon and share button stay as the reused holder last had them.
        helper.setText(R.id.item_appalliance_create_storename, item.getStore_name())
                .setText(R.id.item_appalliance_create_addtime, item.getAdd_time())
                .setText(R.id.item_appalliance_create_name, "店主姓名：" + item.getName())
                .setText(R.id.item_appalliance_create_mobile, "手机号：" + item.getMobile())
                .addOnClickListener(R.id.item_appalliance_create_mian)
                .addOnClickListener(R.id.item_appalliance_create_share);
        // Glide loads the shop icon asynchronously into the row's image view.
        Glide.with(mContext).load(item.getShop_icon()).into((ImageView)helper.getView(R.id.item_appalliance_create_type_imageview));
        // Shop type "1" labels the line as a store address. Any other value, null included, labels
        // it as a store web address; for example, type "2" shows 店铺网址.
        if (TextUtils.equals("1", item.getShop_type())) {
            helper.setText(R.id.item_appalliance_create_address, "店铺地址：" + item.getAddress());
        } else {
            helper.setText(R.id.item_appalliance_create_address, "店铺网址：" + item.getAddress());
        }
    }
}
