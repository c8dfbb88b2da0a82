/*
 * Binds the search suggestions under the number input. Each row is a contact map with "phoneNum"
 * and "peopleName". The number is shown in 3-4-4 groups with the current search key coloured
 * orange, the label reads the default-number text for the user's own phone or the contact name,
 * and the carrier location is looked up through a presenter. The adapter is itself the presenter's
 * view, so GetPrepaiDrefillPhoneAddress gets back the holder the request was made with and fills
 * in that row's address. The address view's tag remembers which number was last requested, so
 * rebinding the same number sends no new request. The other view callbacks do nothing here.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHistoryBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.presenters.impl.PrepaiDrefillNumberSelectPresentersImpl;
import com.prirolix.sousoustore.fragment.prepaidrefill.views.PrepaiDrefillNumberSelectView;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;

import java.util.HashMap;

/**
 * 话费输入号码页面／联想查询列表 – Adapter
 */
public class PrepaiDrefillNumberSelectListAdapter extends BaseSaveMoneyAdapter<HashMap<String,String>, BaseViewHolder> implements PrepaiDrefillNumberSelectView{

    /**
     * mobile and mobileName are overwritten on every convert call. mobileKey is the search key
     * from setMobileKe and must be set before binding, since contains with a null argument throws.
     */
    private String  mobile,mobileName,mobileKey;
    private InfoEntity minfoEntity = InfoEntity.getInfoEntity(mContext);
    public void setMobileKe(String mobileKey) {this.mobileKey = mobileKey;        }

    public PrepaiDrefillNumberSelectListAdapter() {
        super(R.layout.adapter_prepaidrefill_numberselect_histroy_item);
    }

    private PrepaiDrefillNumberSelectPresentersImpl mPrepaiDrefillNumberSelectPresentersImpl;
    private BaseViewHolder helper;
    @Override
    protected void convert(final BaseViewHolder helper, HashMap<String,String> item) {
        this.helper                                        = helper;
        helper.addOnClickListener(R.id.adapter_prepaidrefill_numberselect_item_main);
        // mobile keeps the spaces added by grouping, so the key is matched against the spaced
        // form, e.g. key "0013" matches "138 0013 8000" but "1380" does not.
        mobile    = Addblank(item.get("phoneNum"));
        mobileName    = item.get("peopleName");
        // Spaces are removed to compare with the stored user phone, which holds only digits.
        if(TextUtils.equals(minfoEntity.getUserPhone(),mobile.replaceAll(" ",""))){//判断是否是用户默认的手机号
            helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,"默认号码 ");
        }else{
            helper.setText(R.id.prepaidrefill_numberselect_histroy_name_tx,mobileName + " ");
        }

        TextView prepaidrefill_numberselect_histroy_address_tx= helper.getView(R.id.prepaidrefill_numberselect_histroy_address_tx);
        // The tag holds the digits-only number it was last requested for. It differs on first bind
        // or when a recycled holder now shows another number, and only then is the old address
        // cleared and a lookup sent.
        if(!TextUtils.equals((CharSequence) prepaidrefill_numberselect_histroy_address_tx.getTag(),mobile.replaceAll(" ",""))){//该行号码发生变化的时候才请求一次网络
            helper.setText(R.id.prepaidrefill_numberselect_histroy_address_tx,"");
            prepaidrefill_numberselect_histroy_address_tx.setTag(mobile.replaceAll(" ",""));
            // A new presenter is made for each lookup with this adapter as its view. The holder is
            // passed along so the reply fills the row that asked for it.
            mPrepaiDrefillNumberSelectPresentersImpl = new PrepaiDrefillNumberSelectPresentersImpl(mContext,PrepaiDrefillNumberSelectListAdapter.this);
            mPrepaiDrefillNumberSelectPresentersImpl.PrepaiDrefillPhoneAddressHttp(mobile,helper);
        }

        //实时搜索关键字高亮效果
        if((mobile!=null)&&mobile.contains(mobileKey)){//查询数据不为空，关键字存在情况
            int indexNum                                = mobile.indexOf(mobileKey);
            int end =indexNum+mobileKey.length();
            String str0=mobile.substring(0  ,indexNum);
            String str1=mobile.substring(indexNum  ,end);
            String str2=mobile.substring(end  ,mobile.length());
            helper.setText(R.id.prepaidrefill_numberselect_histroy_number_tx,Html.fromHtml(str0+"<font color=#F66C00>"+str1+"</font>"+str2));
        }else{
            helper.setText(R.id.prepaidrefill_numberselect_histroy_number_tx,mobile);
        }
    }
/**
 *查询手机号地址返回
 * **/
@Override
public void GetPrepaiDrefillPhoneAddress(PrepaiDrefillMobileAddressBean mobileAddressBean ,BaseViewHolder helper) {
        // A null bean means no location was returned, and the row shows the unknown text instead.
        if(mobileAddressBean!=null){
            helper.setText(R.id.prepaidrefill_numberselect_histroy_address_tx,mobileAddressBean.getData().getPhone_address());
        }else if(TextUtils.equals(minfoEntity.getUserPhone(),mobile)){//判断查询的号码是否是用户默认的手机号
            helper.setText(R.id.prepaidrefill_numberselect_histroy_address_tx,"（未知）");
        }else{
            helper.setText(R.id.prepaidrefill_numberselect_histroy_address_tx,"（未知）");
                    }
}
//重组手机号码／添加___ _
private String Addblank(String mobileNmber){
        return    mobileNmber.replaceAll(" ","").substring(0, 3)+" "+mobileNmber.replaceAll(" ","").substring(3, 7)+" "+mobileNmber.replaceAll(" ","").substring(7, 11);
        }

    /**
     * These view-interface callbacks have no use in this adapter and are left empty.
     */
    @Override
    public void GetPrepaiDrefillHistoryData(PrepaiDrefillHistoryBean historyBean) {    }
    @Override
    public void GetPrepaiDrefillClearHistoryList() {    }
    @Override
    public void showDialog() {    }
    @Override
    public void cancleDialog() {    }
}
