/*
 * Binds saved delivery addresses with a default label and edit and select click targets. When a
 * non-empty address id has been set through setAddress_id, the row at adapter position 0 is drawn
 * as selected (highlight text color, check image, spacer view, no divider); otherwise every row is
 * drawn plain. Only the emptiness of the id matters here; its value is never compared with an
 * item, so whichever address sits first is the one highlighted.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmAddressMangerModel;

public class SmAddressMangerAdapter extends BaseSaveMoneyAdapter<SmAddressMangerModel.DataBean,BaseViewHolder> {
    /**
     * Stays null until setAddress_id is called; the setter does not refresh, so the caller must
     * refresh the list for a change to show.
     */
    private  String address_id;

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
        
    }

    public SmAddressMangerAdapter() {
        super(R.layout.adapter_address_manger);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmAddressMangerModel.DataBean item) {
        if (!TextUtils.isEmpty(address_id)){
            if (helper.getAdapterPosition()==0){
                helper.setTextColor(R.id.adapter_apsm_manger_address_text, ContextCompat.getColor(mContext, R.color.apsm_F66C00))
                        .setVisible(R.id.adapter_apsm_manger_imageok,true)
                        .setGone(R.id.adapter_apsm_manger_view,true)
                        .setGone(R.id.adapter_apsm_manger_line,false);
            }else {
                helper.setTextColor(R.id.adapter_apsm_manger_address_text,ContextCompat.getColor(mContext,R.color.apsm_333333))
                .setVisible(R.id.adapter_apsm_manger_imageok,false)
                        .setGone(R.id.adapter_apsm_manger_view,false)
                        .setGone(R.id.adapter_apsm_manger_line,true);
            }
        }else {
            helper.setTextColor(R.id.adapter_apsm_manger_address_text,ContextCompat.getColor(mContext,R.color.apsm_333333))
            .setVisible(R.id.adapter_apsm_manger_imageok,false)
                    .setGone(R.id.adapter_apsm_manger_view,false)
                    .setGone(R.id.adapter_apsm_manger_line,true);
        }

        // Only the exact string "1" shows the default label; TextUtils.equals also tolerates a
        // null value.
        if (TextUtils.equals(item.getIs_default(),"1")){
            helper.setGone(R.id.adapter_apsm_manger_address_default,true);
        }else {
            helper.setGone(R.id.adapter_apsm_manger_address_default,false);
        }
        // The full address joins city, area and street with no separator; name and mobile are
        // separated by a run of spaces.
        helper
                .setText(R.id.adapter_apsm_manger_address_text,item.getCity_name()+item.getArea_name()+
                item.getAddress())
                .setText(R.id.adapter_apsm_manger_name_text,item.getConsignee_name()+"       "+
                item.getConsignee_mobile())
                .addOnClickListener(R.id.adapter_apsm_manger_name_change)
                .addOnClickListener(R.id.adapter_apsm_manger_constraintlayout)
                .addOnLongClickListener(R.id.adapter_apsm_manger_constraintlayout);
    }
}
