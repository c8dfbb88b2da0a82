/*
 * Binds the payment-account input fields in one of three modes: a picker row when filed_type is
 * not "0"; otherwise a "how to find the number" row when type is "2", or else a content text box.
 * Every row and watcher shares a single map; each keystroke in the content or account-number box
 * stores the text there and broadcasts code TWENEYFIVE with a one-element list holding that map. A
 * delete icon beside the account-number box shows only while it holds text and clears the box when
 * tapped.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApsmPaymentAccountSecondAdapter extends BaseSaveMoneyAdapter<ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.InputFieldsBean, BaseViewHolder> {

    /**
     * 如果 filed_type 不為 0 則顯示選擇項, 右邊圖片根據服務器給出的 field_is_hidden 判斷是否顯示
     * 如果 filed_type = 0 則選擇項不顯示, 如果type= 2 则显示怎么查缴费项目编号内容, 否则显示内容输入框
     */
    private int selectPosition = 0;
    /**
     * Single map shared by all rows: keys ContentEdIsShow, ContentEd and AccountNumberEd, each
     * overwritten by whichever row wrote last.
     */
    private Map<String, String> modelMap = new HashMap<>(16);
    /**
     * Broadcast payload; after each edit it holds just the shared map.
     */
    private List<Map<String, String>> mapList = new ArrayList<>();

    public ApsmPaymentAccountSecondAdapter() {
        super(R.layout.apsm_adapter_payment_account_second);
    }

    /**
     * Redraws only the row at SelectPosition.
     */
    public void setSelectPosition(int SelectPosition) {
        this.selectPosition = SelectPosition;
        notifyItemChanged(SelectPosition);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ApsmSelectInstitutionModel.DataBean.ServiceListBean.AttributeBean.InputFieldsBean item) {
        // Taps on the row and on the account-number button both reach the adapter's child-click
        // listener.
        helper.setText(R.id.ApsmPaymentAccountSecondTypeTv, item.getField_name())
                .addOnClickListener(R.id.ApsmPaymentAccountSecondRl)
                .addOnClickListener(R.id.ApsmPaymentAccountSecondAccountNumberBtnTv);
        //客户编号判断输入框的输入最大长度
        if (!TextUtils.isEmpty(item.getFiled_max_length())) {
            // The server's max length must be numeric, or parseInt throws; for example "12" caps
            // input at 12 characters, replacing any filters set before.
            InputFilter[] filters = {new InputFilter.LengthFilter(Integer.parseInt(item.getFiled_max_length()))};
            ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setFilters(filters);
        }
        // Text-entry mode: the picker row is hidden.
        if (TextUtils.equals("0", item.getFiled_type())) {
            helper.getView(R.id.ApsmPaymentAccountSecondAddressRl).setVisibility(View.GONE);
            // Type "2" swaps the content box for the help row and records ContentEdIsShow as "0".
            if (TextUtils.equals("2", item.getType())) {
                //如果type = 2则显示 “如何查缴费项目编号”
                modelMap.put("ContentEdIsShow", "0");
                helper.getView(R.id.ApsmPaymentAccountSecondContentEd).setVisibility(View.GONE);
                helper.getView(R.id.ApsmPaymentAccountSecondHowToCheckAccountNumberRl).setVisibility(View.VISIBLE);
            } else {
                //内容输入框
                modelMap.put("ContentEdIsShow", "1");
                helper.getView(R.id.ApsmPaymentAccountSecondContentEd).setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(item.getFiled_max_length())) {
                    InputFilter[] filters2 = {new InputFilter.LengthFilter(Integer.parseInt(item.getFiled_max_length()))};
                    ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondContentEd)).setFilters(filters2);
                }
                ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondContentEd)).setHint(item.getField_description());
                helper.getView(R.id.ApsmPaymentAccountSecondHowToCheckAccountNumberRl).setVisibility(View.GONE);
            }
        } else {
            // A hidden-arrow field makes the image INVISIBLE and leaves ContentEdIsShow untouched;
            // otherwise it records "0" and shows the image.
            if (TextUtils.equals("1", item.getField_is_hidden())) {
                helper.getView(R.id.ApsmPaymentAccountSecondRightImageView).setVisibility(View.INVISIBLE);
            } else {
                modelMap.put("ContentEdIsShow", "0");
                helper.getView(R.id.ApsmPaymentAccountSecondRightImageView).setVisibility(View.VISIBLE);
            }
            helper.getView(R.id.ApsmPaymentAccountSecondAddressRl).setVisibility(View.VISIBLE);
            helper.getView(R.id.ApsmPaymentAccountSecondContentEd).setVisibility(View.GONE);
            helper.getView(R.id.ApsmPaymentAccountSecondHowToCheckAccountNumberRl).setVisibility(View.GONE);
            // With no value chosen yet, the row shows its first option, the one its picker opens on.
            if (TextUtils.isEmpty(item.getField_write_value())) {
                // The options list must be non-empty here, or get(0) throws.
                helper.setText(R.id.ApsmPaymentAccountSecondContextTv, item.getField_list_box_options().get(0).getOption_field());
            } else {
                helper.setText(R.id.ApsmPaymentAccountSecondContextTv, item.getField_write_value());
            }
        }
        ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setHint(item.getField_description());
        //缴费内容监听
        ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondContentEd)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The broadcast carries the text after the edit, read from the Editable.
                modelMap.put("ContentEd", s.toString());
                if (mapList.size() > 0) {
                    // Clearing first keeps the list at one element, so listeners always receive
                    // [modelMap] rather than a growing list.
                    mapList.clear();
                }
                mapList.add(modelMap);
                // Sent through the shared listener manager; receivers get the same list and map
                // instances on every edit.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYFIVE, mapList);
            }
        });
        //缴费编号监听
        ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberEd)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same record-and-broadcast steps as the content box, under the AccountNumberEd
                // key.
                modelMap.put("AccountNumberEd", s.toString());
                if (mapList.size() > 0) {
                    mapList.clear();
                }
                mapList.add(modelMap);
                // INVISIBLE keeps the icon's space, so the box width does not jump as text
                // appears.
                if (!TextUtils.isEmpty(s.toString())) {
                    helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberDeleteImageView).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberDeleteImageView).setVisibility(View.INVISIBLE);
                }
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYFIVE, mapList);
            }
        });
        //缴费编号清除
        helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberDeleteImageView).setOnClickListener(new View.OnClickListener() {
            // setText("") fires the account-number watcher, which hides this icon and broadcasts
            // an empty AccountNumberEd.
            @Override
            public void onClick(View v) {
                ((EditText) helper.getView(R.id.ApsmPaymentAccountSecondAccountNumberEd)).setText("");
            }
        });
    }
}
