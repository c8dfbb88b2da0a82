/*
 * Binds shopping-cart rows, each showing the goods name, the quantity, a weight text and a line
 * total, and it registers clicks on the add and subtract buttons for the owner to handle through
 * the base adapter. The unit price behind the total is picked from goods_type, is_discount and
 * limit_num, mirroring the labels of the store goods list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsHomeCarListModle;

import java.text.DecimalFormat;
import java.util.List;

public class FastStoreHomeDetailsCarGoodsAdapter extends BaseQuickAdapter<FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public FastStoreHomeDetailsCarGoodsAdapter(Context mContext) {
        super(R.layout.adapter_storecart_view);
        this.mContext = mContext;
        df = new DecimalFormat("#.##");
    }

    public FastStoreHomeDetailsCarGoodsAdapter(@Nullable List<FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean> data, Context mContext) {
        super(R.layout.adapter_storecart_view, data);
        this.mContext = mContext;
        df = new DecimalFormat("#.##");
    }

    private DecimalFormat df;

    @Override
    protected void convert(BaseViewHolder helper, FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean item) {
        helper.setText(R.id.goodNameTv, item.getGoods_name())
                .setText(R.id.goodNumTv, item.getNum())
                .addOnClickListener(R.id.addImg)
                .addOnClickListener(R.id.subtractImg);
        // A trailing slash is dropped, so "500g/" shows as "500g". An empty weight is shown
        // unchanged.
        if (item.getGoods_weight().endsWith("/")) {
            helper.setText(R.id.faststore_cart_weight_text, item.getGoods_weight().substring(0, item.getGoods_weight().length() - 1));
        } else {
            helper.setText(R.id.faststore_cart_weight_text, item.getGoods_weight());
        }
        // Type "6" and discounted goods with a limit of zero or more use discount_price. Type "5",
        // negative limits and goods that are not discounted use shop_price. limit_num is parsed
        // only when is_discount is "1".
        if (TextUtils.equals(item.getGoods_type(), "6")) {
            helper.setText(R.id.goodPriceTv, Calculatetheprice(item.getDiscount_price(), item.getNum()));
        } else if (TextUtils.equals(item.getGoods_type(), "5")) {
            helper.setText(R.id.goodPriceTv, Calculatetheprice(item.getShop_price(), item.getNum()));
        } else if (TextUtils.equals(item.getIs_discount(), "1") && Integer.parseInt(item.getLimit_num()) > 0) {
            helper.setText(R.id.goodPriceTv, Calculatetheprice(item.getDiscount_price(), item.getNum()));
        } else if (TextUtils.equals(item.getIs_discount(), "1") && Integer.parseInt(item.getLimit_num()) == 0) {
            helper.setText(R.id.goodPriceTv, Calculatetheprice(item.getDiscount_price(), item.getNum()));
        } else {
            helper.setText(R.id.goodPriceTv, Calculatetheprice(item.getShop_price(), item.getNum()));
        }
    }

    /**
     * Multiplies the unit price by the quantity. For example, "3.5" times "3" gives 10.5, shown as
     * "¥10.5", and "2.00" times "2" shows as "¥4". A non-numeric price or quantity throws
     * NumberFormatException.
     */
    private String Calculatetheprice(String price, String num) {
        double total = Double.parseDouble(price) * Integer.parseInt(num);
        return "¥" + df.format(total);
    }
}
