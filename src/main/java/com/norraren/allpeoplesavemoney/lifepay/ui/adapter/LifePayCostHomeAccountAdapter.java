/*
 * Binds payment account beans to rows with icon, type name and account text, and registers both
 * the row body and its delete button as child click targets. The caller must pass the row count to
 * setMaxPosition before binding, because convert compares each row's adapter position with it to
 * hide the divider on the last row. Convert also toggles a hint title by position and shows the
 * income text and its image only when present.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;

/**
 * 缴费账户Adapter
 */
public class LifePayCostHomeAccountAdapter extends BaseSaveMoneyAdapter<LifePayCostHomeModle.DataBean.ListAccountBean, BaseViewHolder> {


    /**
     * Row count as passed to setMaxPosition; convert uses it to tell which row is last.
     */
    private int maxSize;

    public void setMaxPosition(int maxSize){
        this.maxSize = maxSize;
    }

    public LifePayCostHomeAccountAdapter() {
        super(R.layout.item_apsm_lifepaycosthome_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, LifePayCostHomeModle.DataBean.ListAccountBean item) {
        Glide.with(mContext).load(item.getAccount_type_icon()).into((ImageView) helper.getView(R.id.item_apsm_lifepaycosthome_account_image));

        helper.setText(R.id.item_apsm_lifepaycosthome_account_name,item.getAccount_type_name())
                .setText(R.id.item_apsm_lifepaycosthome_account_mobile,item.getAccount_msg())
                .addOnClickListener(R.id.item_apsm_lifepaycosthome_account_constraintlayout)
                .addOnClickListener(R.id.item_apsm_lifepaycosthome_account_delete);

        if (maxSize==1){
            helper.setVisible(R.id.item_apsm_lifepaycosthome_account_view,false);
        }else{
            // Example: with maxSize 3, positions 0 and 1 keep a divider and position 2 hides it.
            int position = helper.getAdapterPosition();
            if (position == maxSize-1){
                helper.setVisible(R.id.item_apsm_lifepaycosthome_account_view,false);
            }else{
                // Alpha 81 on the 0 to 255 scale gives the divider background about 32 percent
                // opacity.
                helper.getView(R.id.item_apsm_lifepaycosthome_account_view).getBackground().setAlpha(81);
                helper.setVisible(R.id.item_apsm_lifepaycosthome_account_view,true);
            }
        }
        // The first row passes true for the hint title and every other row passes false.
        if(helper.getAdapterPosition()==0){
            helper.setGone(R.id.item_apsm_lifepaycosthome_account_hinttitle,true);
        }else{
            helper.setGone(R.id.item_apsm_lifepaycosthome_account_hinttitle,false);
        }
        // TextUtils.isEmpty treats null and an empty string alike, so either passes false for the
        // amount and its image; otherwise both pass true and the amount text is set.
        if (TextUtils.isEmpty(item.getIncome_msg())){
            helper.setGone(R.id.item_apsm_lifepaycosthome_account_money,false);
            helper.setGone(R.id.item_apsm_lifepaycosthome_account_moneyimage,false);

        }else{
            helper.setGone(R.id.item_apsm_lifepaycosthome_account_money,true)
                    .setGone(R.id.item_apsm_lifepaycosthome_account_moneyimage,true)
                    .setText(R.id.item_apsm_lifepaycosthome_account_money,item.getIncome_msg());
        }

    }
}
