/*
 * Fills one supplementary-info row per attribute bean: a title, then either a text input (type
 * "0") or a pick-from-list row (type "1"). List rows with a hidden arrow take their first option
 * as the chosen value at bind time. Typing copies the text into the bean's write and send values
 * and asks the hosting activity to recheck its button state. Rows are recycled, so the watcher
 * attached on the previous bind is removed before a new one is added.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.ApsmLifeSuppInfoActivity;

/**
 * The adapter writes the chosen or typed value back into each bean, so the bean list doubles as
 * the form's state.
 */
public class ApsmLifeSuppInfoAdapter extends BaseQuickAdapter<LifePayCostHomeModle.DataBean.ListAccountBean.ElasticFrameAttributeBean,BaseViewHolder>{
    public ApsmLifeSuppInfoAdapter(){
        super(R.layout.item_apsm_life_supp_info);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LifePayCostHomeModle.DataBean.ListAccountBean.ElasticFrameAttributeBean item) {
        // A tap on the picker row reaches the adapter's child-click listener, where the host opens
        // the option chooser.
        helper.setText(R.id.item_apsm_supp_info_title,item.getField_name()).addOnClickListener(R.id.item_apsm_supp_info_click_pop);
        // Only "0" and "1" are handled; any other type leaves both views' visibility as the
        // recycled row had it.
        if (TextUtils.equals(item.getFiled_type(),"0")){//输入框
            helper.getView(R.id.item_apsm_supp_info_ev).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_apsm_supp_info_click_pop).setVisibility(View.GONE);
            ((EditText) helper.getView(R.id.item_apsm_supp_info_ev)).setHint(item.getField_description());
        } else if (TextUtils.equals(item.getFiled_type(),"1")){//列表框
            helper.getView(R.id.item_apsm_supp_info_ev).setVisibility(View.GONE);
            helper.getView(R.id.item_apsm_supp_info_click_pop).setVisibility(View.VISIBLE);
            //隐藏箭头时默认选中第一个选项
            if (item.getField_is_hidden().equals("1")){
                helper.getView(R.id.item_apsm_supp_info_arrow).setVisibility(View.GONE);
                item.setField_write_value(item.getField_list_box_options().get(0).getOption_field());
                item.setField_send_value(item.getField_list_box_options().get(0).getOption_value());
                helper.setText(R.id.item_apsm_supp_info_value,item.getField_write_value());
            } else {
                helper.getView(R.id.item_apsm_supp_info_arrow).setVisibility(View.VISIBLE);
                // Nothing chosen yet, so the row shows the "please tap to choose" prompt.
                if (TextUtils.isEmpty(item.getField_write_value())){
                    helper.setText(R.id.item_apsm_supp_info_value,"请点击选择");
                }else {
                    helper.setText(R.id.item_apsm_supp_info_value,item.getField_write_value());
                }
            }

        }
        final EditText suppInfoEv = (EditText) helper.getView(R.id.item_apsm_supp_info_ev);
        // The tag, keyed by the EditText's own id, stores the watcher added on the last bind;
        // without removing it, a recycled EditText would keep writing into the bean it showed
        // before.
        Object oldWatcher = suppInfoEv.getTag(R.id.item_apsm_supp_info_ev);
        if (oldWatcher instanceof TextWatcher) {
            suppInfoEv.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher suppInfoWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = ((EditText) helper.getView(R.id.item_apsm_supp_info_ev)).getText().toString();
                // An emptied field clears both values, so a previously typed value is not
                // submitted.
                if (TextUtils.isEmpty(content)){
                    item.setField_send_value("");
                    item.setField_write_value("");
                }else {
                    item.setField_send_value(content);
                    item.setField_write_value(content);
                }
                ((ApsmLifeSuppInfoActivity)mContext).checkBtnStatu();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        suppInfoEv.addTextChangedListener(suppInfoWatcher);
        // Remembered so the next bind of this view can remove it.
        suppInfoEv.setTag(R.id.item_apsm_supp_info_ev, suppInfoWatcher);
    }
}
