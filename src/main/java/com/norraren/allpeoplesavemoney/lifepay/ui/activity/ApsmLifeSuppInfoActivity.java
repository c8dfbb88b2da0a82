/*
 * Shows a supplier account's icon, name and input fields, all taken from an account passed in the
 * Intent, and lets the user pick values for drop-down fields. It then posts the chosen key/value
 * pairs to the account lookup service. initData loads the account and builds attributeList. The
 * adapter, the picker dialog, the button check and makeData all read and write that same list in
 * place. A field's shown label (write value) decides the button state, while its send key and send
 * value go to the server. Submitting runs makeData, then getPayInfo, then handleResult, which
 * opens one of two follow-up pages chosen by show_no_arrears and closes this one.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.ApsmLifeSuppInfoAdapter;
import com.norraren.allpeoplesavemoney.lifepay.view.ioswheel.DataPickerDialog;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.model.NewLifePayHttpModel;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 生活缴费供货商信息页面
 */
public class ApsmLifeSuppInfoActivity extends BaseSaveMoneyActivity implements IResult {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.life_pay_supp_info_title)
    RelativeLayout life_pay_supp_info_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.life_pay_supp_info_header)
    CircleImageView lifePaySuppInfoHeader;
    @BindView(R.id.life_pay_supp_info_name)
    TextView lifePaySuppInfoName;
    @BindView(R.id.life_pay_supp_info_btn)
    TextView life_pay_supp_info_btn;
    @BindView(R.id.life_pay_supp_info_rv)
    RecyclerView lifePaySuppInfoRv;

    private ApsmLifeSuppInfoAdapter adapter;
    /**
     * setSuppInfoData replaces this with the account's own list, so the adapter and this activity
     * share one list and edits to items appear after notifyDataSetChanged.
     */
    private List<LifePayCostHomeModle.DataBean.ListAccountBean.ElasticFrameAttributeBean> attributeList = new ArrayList<>();

    private LifePayCostHomeModle.DataBean.ListAccountBean accountBean;

    /**
     * Row index of the last child click; the picker callback reads it later, so it must still name
     * the row whose picker is open.
     */
    private int select_position = 0;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and up the content is laid out under a transparent status bar; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_life_supp_info;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText("生活缴费");
        // The title bar is handed to setBarPadding because on newer versions the window layout
        // reaches under the status bar.
        setBarPadding(life_pay_supp_info_title, this);
        lifePaySuppInfoRv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // Cast from the "account" extra; every later method dereferences accountBean, so the page
        // needs this extra.
        accountBean = (LifePayCostHomeModle.DataBean.ListAccountBean) getIntent().getSerializableExtra("account");
        // Order matters: setSuppInfoData swaps attributeList for the account's list and presets
        // hidden fields, so the button check and the adapter must run after it to see that list.
        setSuppInfoData();
        checkBtnStatu();
        adapter = new ApsmLifeSuppInfoAdapter();
        lifePaySuppInfoRv.setAdapter(adapter);
        adapter.setNewData(attributeList);
    }

    /**
     * Builds the account lookup request in one of three shapes. If the flag is empty and both key
     * and value are non-empty, the "$"-joined strings are split back into a list of key/value
     * models. If the flag is non-empty (the single-field case), the one key and value go through
     * setThreeParams. If the key is empty, only account_id and request_times are sent. The reply
     * arrives in handleResult or handleFailure.
     */
    private void getPayInfo(String key, String value, String is_eight_one) {
        // Shown before posting and dismissed in both callbacks.
        mDialog.show();
        PublicFastStoreSuperParams relevanceSuppParams = new PublicFastStoreSuperParams("https://lifepay.example/group/LifePaymentMerge/account_get", this, RequestCode.LIFEPAYMENT_ACCOUNT_GET, this);
        relevanceSuppParams.setOneParams("account_id", accountBean.getAccount_id());
        relevanceSuppParams.setTwoParams("request_times", accountBean.getRequest_times());
        if (TextUtils.isEmpty(is_eight_one) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            // keys and values are joined with "$" in makeData
            List<NewLifePayHttpModel> dataList = new ArrayList<>();
            // split takes a regex, so "$" is escaped; e.g. "a$b" gives ["a","b"], paired by index
            // with the split values.
            List<String> keyList = Arrays.asList(key.split("\\$"));
            List<String> valueList = Arrays.asList(value.split("\\$"));
            for (int i = 0; i < keyList.size(); i++) {
                NewLifePayHttpModel model = new NewLifePayHttpModel();
                model.setKey(keyList.get(i));
                model.setValue(valueList.get(i));
                dataList.add(model);
            }
            relevanceSuppParams.setPayList(dataList);
        } else if (!TextUtils.isEmpty(key)) {
            relevanceSuppParams.setThreeParams(key, value);
        }
        relevanceSuppParams.post();
    }

    /**
     * Relies on adapter, which initData creates.
     */
    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                select_position = position;
                switch (view.getId()) {
                    case R.id.item_apsm_supp_info_click_pop:
                        // Only fields whose hidden flag is "0" open the picker; hidden drop-downs
                        // were preset in setSuppInfoData.
                        if (attributeList.get(select_position).getField_is_hidden().equals("0")) {
                            List<String> optionList = new ArrayList<>();

                            // Labels are collected in option order, so the position the picker
                            // returns indexes the same option list when the choice is stored.
                            for (int i = 0; i < attributeList.get(select_position).getField_list_box_options().size(); i++) {
                                optionList.add(attributeList.get(select_position).getField_list_box_options().get(i).getOption_field());
                            }

                            showChooseDialog(optionList);
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.save_money_back_rl, R.id.life_pay_supp_info_btn})
    public void onViewClicked(View view) {
        // Back closes the page; the submit button builds and sends the request.
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (view.getId() == R.id.life_pay_supp_info_btn) {
            makeData();
        }
    }

    @Override
    public void handleFailure(String json, RequestCode requestCode) {
        // Only closes the loading dialog; the page stays open for another try.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (requestCode.equals(RequestCode.LIFEPAYMENT_ACCOUNT_GET)) {
            try {
                // getJSONObject throws if "data" is missing, which lands in the catch below and
                // leaves this page open.
                JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
                String show_no_arrears = jsonObject.optString("show_no_arrears");

                // optString returns "" when the key is absent, so only an explicit "0" opens
                // NewApsmLifePayActivity; any other value, or none, goes to
                // ApsmPaymentAccountTowActivity. Both pages receive the raw response json.
                if (TextUtils.equals("0", show_no_arrears)) {
                    Intent intent = new Intent(this, NewApsmLifePayActivity.class);
                    intent.putExtra("account_id", accountBean.getAccount_id());
                    intent.putExtra("service_id", accountBean.getService_id());
                    intent.putExtra("service_type", accountBean.getService_type());
                    intent.putExtra("result", json);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ApsmPaymentAccountTowActivity.class);
                    intent.putExtra("formType", 1);
                    intent.putExtra("service_type", accountBean.getService_type());
                    intent.putExtra("service_id", accountBean.getService_id());
                    intent.putExtra("result", json);
                    startActivity(intent);
                }

                // Reached only after a successful parse, so this page closes once a follow-up page
                // has been started.
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 设置供货商信息
    private void setSuppInfoData() {
        Glide.with(this)
                .load(accountBean.getAccount_type_icon2())
                .into(lifePaySuppInfoHeader);

        lifePaySuppInfoName.setText(accountBean.getAccount_type_name());

        // The account's own list is used, not a copy, so values set below live on the account
        // object.
        attributeList = accountBean.getElastic_frame_attribute();

        for (int i = 0; i < attributeList.size(); i++) {
            // A type "1" field with hidden "1" gets its first option preset as both shown label
            // and send value, so it counts as filled in checkBtnStatu; such a field needs at least
            // one option or get(0) throws.
            if (attributeList.get(i).getFiled_type().equals("1") && attributeList.get(i).getField_is_hidden().equals("1")) {
                attributeList.get(i).setField_write_value(attributeList.get(i).getField_list_box_options().get(0).getOption_field());
                attributeList.get(i).setField_send_value(attributeList.get(i).getField_list_box_options().get(0).getOption_value());
            }
        }
    }

    private Dialog chooseDialog;

    private void showChooseDialog(List<String> optionList) {
        int select_i = 0;
        // Finds the option whose label equals the current shown value; if nothing is set or
        // nothing matches, the picker starts at 0. Example: shown value "B" among options
        // "A","B","C" gives select_i 1.
        if (!TextUtils.isEmpty(attributeList.get(select_position).getField_write_value())) {
            for (int i = 0; i < attributeList.get(select_position).getField_list_box_options().size(); i++) {
                if (attributeList.get(select_position).getField_write_value().equals(attributeList.get(select_position).getField_list_box_options().get(i).getOption_field())) {
                    select_i = i;
                }
            }
        }
        chooseDialog = new DataPickerDialog.Builder(this).setData(optionList)
                .setSelection(select_i)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String data, int position) {
                        // Stores the label for display and the matching option's value for
                        // sending, then redraws the rows and re-checks the button.
                        attributeList.get(select_position).setField_write_value(data);
                        attributeList.get(select_position).setField_send_value(attributeList.get(select_position).getField_list_box_options().get(position).getOption_value());
                        adapter.notifyDataSetChanged();
                        checkBtnStatu();
                    }

                    @Override
                    public void onCancel() {
                        //取消回调
                    }
                }).create();
        chooseDialog.show();
    }

    /**
     * Enables the submit button only when every field has a non-empty shown value; an empty field
     * list leaves it enabled. The disabled state uses setClickable(false) and the gray background.
     */
    public void checkBtnStatu() {
        boolean isOn = true;

        for (int i = 0; i < attributeList.size(); i++) {
            if (TextUtils.isEmpty(attributeList.get(i).getField_write_value())) {
                isOn = false;
            }
        }

        if (isOn) {
            life_pay_supp_info_btn.setBackgroundResource(R.drawable.apsm_make_money_btn_shape);
            life_pay_supp_info_btn.setClickable(true);
        } else {
            life_pay_supp_info_btn.setBackgroundResource(R.drawable.apsm_life_pay_btn_shape_gray);
            life_pay_supp_info_btn.setClickable(false);
        }
    }

    /**
     * Turns attributeList into the arguments of getPayInfo. With several fields, the send keys and
     * send values are joined with "$", the trailing "$" is dropped and the flag stays empty; e.g.
     * keys "k1","k2" and values "v1","v2" give "k1$k2" and "v1$v2". With one field, its key and
     * value pass as they are with flag "111". With no fields, all three stay empty, so only the
     * account id and request count are sent.
     */
    private void makeData() {
        String key = "";
        String value = "";
        String flag = "";

        if (attributeList.size() > 1) {
            String key_v = "";
            String value_v = "";

            for (int i = 0; i < attributeList.size(); i++) {
                key_v += attributeList.get(i).getField_send_key() + "$";
                value_v += attributeList.get(i).getField_send_value() + "$";
            }

            key = key_v.substring(0, key_v.length() - 1);
            value = value_v.substring(0, value_v.length() - 1);
        } else if (!attributeList.isEmpty()) {
            key = attributeList.get(0).getField_send_key();
            value = attributeList.get(0).getField_send_value();
            flag = "111";
        }

        getPayInfo(key, value, flag);
    }
}
