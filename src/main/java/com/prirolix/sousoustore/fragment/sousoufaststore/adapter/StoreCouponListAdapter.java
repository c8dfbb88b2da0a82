/*
 * Lists coupons in a chooser, styling each row as usable or unusable depending on whether the
 * model has an unavailable reason. Usable rows show a check icon that reflects the model's select
 * flag. Unusable rows hide the check, grey out their text and show the reason. Selection is held
 * in the models: refreshItemData selects exactly one position and notifyAdapter clears every flag.
 * Both then redraw the list.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CouponInfoModel;
import com.prirolix.sousoustore.util.DataUtils;

import java.util.List;

public class StoreCouponListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<CouponInfoModel> list;

    public StoreCouponListAdapter(Context mcontext) {
        this.mContext = mcontext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(List<CouponInfoModel> list){
        this.list = list ;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows; setList must be called before the selection methods,
        // which iterate the list directly.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CheckViewHodler hodler = null ;
        if(view == null){
            hodler = new CheckViewHodler();
            view = mLayoutInflater.inflate(R.layout.store_coupon_check_item_view,null);
            hodler.topView = view.findViewById(R.id.topView);
            hodler.priceUnitTv =(TextView)view.findViewById(R.id.priceUnitTv);
            hodler.couponPriceTv =(TextView)view.findViewById(R.id.couponPriceTv);
            hodler.discountPriceTv =(TextView)view.findViewById(R.id.discountPriceTv);
            hodler.checkImg = (LinearLayout)view.findViewById(R.id.checkImg);
            hodler.checkBox =(ImageView)view.findViewById(R.id.checkBox);
            hodler.storeNameTv =(TextView)view.findViewById(R.id.storeNameTv);
            hodler.redPacketoVerdueTv =(TextView)view.findViewById(R.id.redPacketoVerdueTv);
            hodler.idLinearLayout = (LinearLayout)view.findViewById(R.id.idLinearLayout);
            hodler.unCheckLinear =(LinearLayout)view.findViewById(R.id.unCheckLinear);
            hodler.redPacketCauseTv = (TextView)view.findViewById(R.id.redPacketCauseTv);
            view.setTag(hodler);
        }else{
            hodler =(CheckViewHodler)view.getTag();
        }

        CouponInfoModel model = list.get(i);
        if(model != null){

            // viewType "1" hides the top spacer, so such rows sit flush against the one above.
            if(TextUtils.equals(model.getViewType(),"1")){
                hodler.topView.setVisibility(View.GONE);
            }else{
                hodler.topView.setVisibility(View.VISIBLE);
            }

            hodler.couponPriceTv.setText(model.getDiscount_money()); //优惠价格
            // Shows the minimum spend needed to use the coupon, taken as the satisfy_money string.
            hodler.discountPriceTv.setText("满"+model.getSatisfy_money()+"元可用");
            //优惠券名称，这里处理字符超出
            String store_name = model.getStore_name();
            // Names of 14 or more characters are cut to their first 13 plus "...". A 14-character
            // name becomes 16 characters, and a 13-character name is left as it is.
            if(store_name.length() >= 14){
                store_name = store_name.substring(0,13)+"...";
            }
            hodler.storeNameTv.setText(store_name);
            //优惠券到期时间
            hodler.redPacketoVerdueTv.setText(DataUtils.getDateToString(Long.parseLong(model.getInvalid_time())) + "到期");

            // TextUtils.isEmpty treats both null and "" as no reason, so such coupons count as
            // usable.
            if(TextUtils.isEmpty(model.getUnavailable_reason())){ //无原因可用优惠券
                //显示勾选按钮
                hodler.checkBox.setVisibility(View.VISIBLE);
                //判断是否选中
                if(model.isSelect()){
                    // Icons, colours and visibility are set in both branches because recycled rows
                    // would otherwise keep the previous coupon's look.
                    hodler.checkBox.setImageResource(R.drawable.check_redpacket_icon);
                }else{
                    hodler.checkBox.setImageResource(R.drawable.uncheck_redpacket_icon);
                }
                //处理字体颜色
                hodler.priceUnitTv.setTextColor(mContext.getResources().getColor(R.color.red5));
                hodler.couponPriceTv.setTextColor(mContext.getResources().getColor(R.color.red5));
                hodler.storeNameTv.setTextColor(mContext.getResources().getColor(R.color.order_details));
                hodler.discountPriceTv.setTextColor(mContext.getResources().getColor(R.color.order_details));
                hodler.redPacketoVerdueTv.setTextColor(mContext.getResources().getColor(R.color.sex));
                //隐藏不可用原因
                hodler.unCheckLinear.setVisibility(View.GONE);
                //背景色
                hodler.idLinearLayout.setBackgroundResource(R.drawable.version_bg);
            }else { //不可用优惠券
                //字体颜色
                hodler.priceUnitTv.setTextColor(mContext.getResources().getColor(R.color.red9));
                hodler.couponPriceTv.setTextColor(mContext.getResources().getColor(R.color.red9));
                hodler.storeNameTv.setTextColor(mContext.getResources().getColor(R.color.gray_white));
                hodler.discountPriceTv.setTextColor(mContext.getResources().getColor(R.color.gray_white));
                hodler.redPacketoVerdueTv.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
                //隐藏勾选按钮
                hodler.checkBox.setVisibility(View.GONE);
                hodler.unCheckLinear.setVisibility(View.VISIBLE);
                hodler.idLinearLayout.setBackgroundResource(R.drawable.un_check_redpacket_bg);
                //显示不可用原因
                hodler.redPacketCauseTv.setText(model.getUnavailable_reason());
            }
        }
        return view;
    }

    class CheckViewHodler{
        View topView;
        TextView priceUnitTv;
        TextView couponPriceTv;
        TextView discountPriceTv;
        ImageView checkBox;
        TextView storeNameTv;
        TextView redPacketoVerdueTv;
        TextView redPacketCauseTv;
        LinearLayout idLinearLayout;
        LinearLayout checkImg;
        LinearLayout unCheckLinear;
    }

    /**
     * 选中时刷新UI布局
     * @param pos
     */
    public void refreshItemData(int pos){
        // Example: with three coupons, pos 1 leaves only the second selected; a pos outside 0 to
        // size-1 clears all of them.
        for (int i = 0; i < list.size(); i++){
            if(pos == i){
                list.get(i).setSelect(true);;
            }else {
                list.get(i).setSelect(false);;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 取消选中刷新UI布局
     */
    public void notifyAdapter(){
        // Clears every selection so all usable rows show the unchecked icon after the redraw.
        for (int i = 0; i < list.size(); i++){
            list.get(i).setSelect(false);;
        }
        notifyDataSetChanged();
    }
}
