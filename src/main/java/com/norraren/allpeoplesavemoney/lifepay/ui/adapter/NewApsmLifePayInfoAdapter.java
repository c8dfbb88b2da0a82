/*
 * Shows payment detail rows as field-name and value pairs taken from each attribute bean, styling
 * a row larger and darker when its is_bold flag is the string "1". A static dip2px helper converts
 * density-independent pixels to pixels using the display density.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.lifepay.model.NewApsmLifePayInfoModel;

public class NewApsmLifePayInfoAdapter extends BaseQuickAdapter<NewApsmLifePayInfoModel.DataBean.MoneyInputAttributeBean,BaseViewHolder> {
    public NewApsmLifePayInfoAdapter() {
        super(R.layout.item_apsm_life_pay_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewApsmLifePayInfoModel.DataBean.MoneyInputAttributeBean item) {
        helper.setText(R.id.item_life_pay_info_key,item.getShow_field())
                .setText(R.id.item_life_pay_info_value,item.getShow_value());

        // TextUtils.equals tolerates null, so a missing flag takes the 14sp grey branch; both
        // branches set size and colour because recycled rows keep the previous row's style.
        if (TextUtils.equals(item.getIs_bold(),"1")){
            ((TextView)helper.getView(R.id.item_life_pay_info_key)).setTextSize(16);
            ((TextView)helper.getView(R.id.item_life_pay_info_value)).setTextSize(16);
            ((TextView)helper.getView(R.id.item_life_pay_info_key)).setTextColor(Color.parseColor("#333333"));
            ((TextView)helper.getView(R.id.item_life_pay_info_value)).setTextColor(Color.parseColor("#333333"));
        }else {
            ((TextView)helper.getView(R.id.item_life_pay_info_key)).setTextSize(14);
            ((TextView)helper.getView(R.id.item_life_pay_info_value)).setTextSize(14);
            ((TextView)helper.getView(R.id.item_life_pay_info_key)).setTextColor(Color.parseColor("#666666"));
            ((TextView)helper.getView(R.id.item_life_pay_info_value)).setTextColor(Color.parseColor("#666666"));

        }

    }



    public static int dip2px(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28; adding 0.5 rounds
        // positive values to the nearest pixel instead of truncating.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
