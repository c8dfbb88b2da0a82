/*
 * Binds rows of recharge history. Each account number is shown in 3-4-4 groups, with its carrier
 * location shown as returned. The name label is picked in order: the default-number label when the
 * account matches the logged-in user's phone, then the name of a matching address-book contact
 * from setNumberList, else the unknown label. Each row's main area is registered for child clicks.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHistoryBean;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 话费充值／查询输入手机号历史记录／通讯录Adapter （item）
 */
public class PrepaiDrefillNumberSelectHistoryAdapter extends BaseSaveMoneyAdapter<PrepaiDrefillHistoryBean.DataBean, BaseViewHolder> {


    /**
     * Each map is read by its "phoneNum" and "peopleName" keys; until setNumberList is called it
     * is null and counts as no contacts.
     */
    private ArrayList<HashMap<String, String>> numberList;
    //通讯录List;
    public void setNumberList(ArrayList<HashMap<String, String>> numberList) {this.numberList = numberList; }

    private InfoEntity minfoEntity = InfoEntity.getInfoEntity(mContext);
    public PrepaiDrefillNumberSelectHistoryAdapter() {
        super(R.layout.adapter_prepaidrefill_numberselect_histroy_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PrepaiDrefillHistoryBean.DataBean item) {

        helper.setText(R.id.prepaidrefill_numberselect_histroy_number_tx,Addblank(item.getRecharge_account()))
                .setText(R.id.prepaidrefill_numberselect_histroy_address_tx,item.getPhone_address())
                .addOnClickListener(R.id.adapter_prepaidrefill_numberselect_item_main)      ;
                if(TextUtils.equals(minfoEntity.getUserPhone(),item.getRecharge_account())){//判断是否是用户默认的手机号
                    helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,"默认号码 ");
                }else if((numberList != null)&&(numberList.size()>0)){//当不是用户默认的号码时，反之去查询通讯录
                    for (int i = 0; i < numberList.size(); i++) {
                        //这个是删除掉 ‘ ’后的数据，也就是为了和历史记录的号码比较
                        String dbphonenumber = numberList.get(i).get("phoneNum");
                        // Contact numbers may hold spaces, so they are removed before comparing.
                        // Each miss writes the unknown label and the first match overwrites it and
                        // returns, e.g. contacts [A miss, B hit] show B's name.
                        if (TextUtils.equals(dbphonenumber.replaceAll(" ",""),item.getRecharge_account())) {
                            helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,numberList.get(i).get("peopleName") + " ");
                            return;
                        }else{
                            helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,"未知 ");
                        }
                    }
                }else{
                    // Rows are recycled, so the label has to be set on every path; without this a
                    // reused row would keep the name from its earlier number.
                    helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,"未知 ");
                }
    }

    //重组手机号码／添加___ _
    private String Addblank(String mobileNmber){
        // Same 3-4-4 grouping: spaces are removed, characters after the eleventh are dropped, and
        // fewer than 11 characters throws.
        return    mobileNmber.replaceAll(" ","").substring(0, 3)+" "+mobileNmber.replaceAll(" ","").substring(3, 7)+" "+mobileNmber.replaceAll(" ","").substring(7, 11);
    }
}
