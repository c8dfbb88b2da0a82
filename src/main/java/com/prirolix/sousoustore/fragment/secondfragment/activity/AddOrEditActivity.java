/*
 * Lets the user create a new service address or edit an existing one, then posts it to the server.
 * When the intent extra is_edit is "1", getIntentData pulls the existing entity and its
 * coordinates, and initData splits the entity's stored address at its first space into the place
 * text and the unit text. The place text comes from ChooseCityActivity's result and the unit text
 * is typed, while two text watchers enable the confirm button only when both are non-empty.
 * request joins the two parts with one space, so the same split works on the next edit. A
 * successful reply stores the default address id on infoEntity, shows the server message and
 * closes the page.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.ChooseCityActivity;
import com.prirolix.sousoustore.http.params.EditServiceAddressHttp;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrEditActivity extends BaseNewSuperActivity {
    private LinearLayout back_ll;
    private TextView title_tv;
    private TextView tv_right;
    private ImageView set_default_image;
    private TextView service_address_tv;
    private EditText unit_floor_tv;
    private RelativeLayout service_address_tv_rl;  //服务地址

    /**
     * Only the exact value "1" selects edit mode; any other value, including null when the extra
     * is absent, means add mode.
     */
    private String is_edit = "";                    //是否是修改标识  1:修改
    private AddressInfoEntity mAddressInfoEntity;
    /**
     * Request code shared by startActivityForResult and the check in onActivityResult; both must
     * use this same value.
     */
    private int CHOOSEARRESS = 0;

    private RelativeLayout addoredit_confim_rl;  //确认按钮

    //其它数据
    private String mLongitude = "";
    /**
     * The coordinate pair starts from the edited entity in edit mode and is overwritten by the
     * picker's "lng" and "lat" extras, then sent unchanged in request.
     */
    private String mLatitude = "";
    /**
     * Filled from the picker result; address becomes the place text shown in service_address_tv.
     */
    private String address = "";
    private String cityName = "";

    private Dialog isSaveDialog;                        //是否保存对话框
    /**
     * Becomes true when the back check finds the fields matching the entity, or when an edit reply
     * is handled.
     */
    private boolean isSave = false;
    /**
     * Sent as the city field of the request; edit mode seeds it from the entity's city and each
     * picker result replaces it.
     */
    private String address_Str = "";


    @Override
    protected int setLayoutResouceId() {
        getIntentData();

        return R.layout.addoredit_activity;
    }

    /**
     * 获取数据
     */
    private void getIntentData() {
        is_edit = getIntent().getStringExtra("is_edit");
        if ("1".equals(is_edit)) {
            // In edit mode the entity extra must be present, because its coordinates are read
            // straight away without a null check.
            mAddressInfoEntity = (AddressInfoEntity) getIntent().getSerializableExtra("entity");
            mLongitude = mAddressInfoEntity.getLongitude();
            mLatitude = mAddressInfoEntity.getLatitude();
        }
    }

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        service_address_tv = (TextView) $(R.id.service_address_tv);
        unit_floor_tv = (EditText) $(R.id.unit_floor_tv);
        service_address_tv_rl = (RelativeLayout) $(R.id.service_address_tv_rl);
        //默认地址
        set_default_image = (ImageView) $(R.id.set_default_image);
        //确认
        addoredit_confim_rl = (RelativeLayout) $(R.id.addoredit_confim_rl);
    }

    @Override
    protected void initData() {

        //如果是 添加地址
        if (!"1".equals(is_edit)) {
            title_tv.setText("新建地址");
            service_address_tv.setHint("点击添加");
            unit_floor_tv.setHintTextColor(Color.parseColor("#999999"));
            unit_floor_tv.setHint("例如：2号楼-1101室");

            // Add mode starts with confirm disabled; only the text watchers in initListener can
            // enable it once both fields hold text.
            addoredit_confim_rl.setEnabled(false);

        } else {         //如果是 修改地址
            title_tv.setText("编辑地址");
            if (mAddressInfoEntity != null) {
                String toponymy = "";
                String detailed = "";
                // The split uses the first space: a stored address "Park 2-1101" gives toponymy
                // "Park" and detailed " 2-1101", keeping the leading space, which request later
                // trims. An address with no space leaves both fields empty.
                if (mAddressInfoEntity.getAddress().contains(" ")) {
                    toponymy = mAddressInfoEntity.getAddress().substring(0, mAddressInfoEntity.getAddress().indexOf(" "));
                    detailed = mAddressInfoEntity.getAddress().substring(mAddressInfoEntity.getAddress().indexOf(" "), mAddressInfoEntity.getAddress().length());
                    // Keeps the entity's city so an edit that never opens the picker resends the
                    // same city value.
                    address_Str = mAddressInfoEntity.getCity();
                    service_address_tv.setText(toponymy);
                    unit_floor_tv.setText(detailed);
                }


                // Edit mode enables confirm right away, even when the address had no space and
                // both fields were left empty.
                addoredit_confim_rl.setBackgroundResource(R.drawable.click_solid_true);
                addoredit_confim_rl.setEnabled(true);
            }
        }
    }

    /**
     * Returns true only when both fields hold text after trimming, so input made only of spaces
     * counts as empty.
     */
    private boolean isClickConfig() {
        String service_address_str = service_address_tv.getText().toString().trim();
        String unit_floor_str = unit_floor_tv.getText().toString().trim();

        if (TextUtils.isEmpty(service_address_str)) {
            return false;
        }

        if (TextUtils.isEmpty(unit_floor_str)) {
            return false;
        }

        if (!(!TextUtils.isEmpty(service_address_str) && !TextUtils.isEmpty(unit_floor_str))) {
            return false;
        }
        return true;
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        set_default_image.setOnClickListener(this);
        service_address_tv_rl.setOnClickListener(this);
        addoredit_confim_rl.setOnClickListener(this);

        unit_floor_tv.setSelection(unit_floor_tv.length()); //将光标移动至最后面
        /**
         * 监听服务地址的输入
         */
        service_address_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //点击确认
                if (isClickConfig()) {
                    addoredit_confim_rl.setBackgroundResource(R.drawable.click_ared_true);
                    addoredit_confim_rl.setEnabled(true);
                } else {
                    addoredit_confim_rl.setBackgroundResource(R.drawable.click_ared_false);
                    addoredit_confim_rl.setEnabled(false);
                }

            }
        });

        /**
         * 监听单元楼层的输入
         */
        unit_floor_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the example hint back whenever the unit field is cleared.
                if (TextUtils.isEmpty(s)) {
                    unit_floor_tv.setHint("例如：2号楼-1101室");
                }
                //点击确认

                if (isClickConfig()) {
                    addoredit_confim_rl.setBackgroundResource(R.drawable.click_solid_true);
                    addoredit_confim_rl.setEnabled(true);
                } else {
                    addoredit_confim_rl.setBackgroundResource(R.drawable.click_solid_false);
                    addoredit_confim_rl.setEnabled(false);
                }

            }
        });

    }

    /**
     * 显示是否保存对话框
     */
    private void showDialog() {
        // One Dialog object is reused, but its content is inflated again on every call, so the
        // click listeners below attach to the new views each time.
        if (isSaveDialog == null) {
            isSaveDialog = new Dialog(AddOrEditActivity.this, R.style.MyDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(AddOrEditActivity.this).inflate(R.layout.issave_dialog, null);
        isSaveDialog.getWindow().setContentView(root);
        isSaveDialog.setCanceledOnTouchOutside(false);
        isSaveDialog.show();
        LinearLayout issavedialog_cancel_ll = (LinearLayout) isSaveDialog.findViewById(R.id.issavedialog_cancel_ll);
        LinearLayout issavedialog_sucess_ll = (LinearLayout) isSaveDialog.findViewById(R.id.issavedialog_sucess_ll);

        //关闭对话框，留在当前页面
        issavedialog_cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSaveDialog != null) {
                    isSaveDialog.cancel();
                }
            }
        });

        //关闭对话框并退出页面
        issavedialog_sucess_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSaveDialog != null) {
                    isSaveDialog.cancel();
                }
                AddOrEditActivity.this.finish();
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:    //返回
                // Only edit mode can ask about leaving; add mode always closes straight away.
                if ("1".equals(is_edit)) {
                    // The page counts as unchanged only when the place text equals the entity's
                    // city and the unit text equals the entity's full address; in every other case
                    // the save dialog appears.
                    if (service_address_tv.getText().toString().trim().equals(mAddressInfoEntity.getCity()) && unit_floor_tv.getText().toString().trim().equals(mAddressInfoEntity.getAddress())) {
                        isSave = true;
                    } else {
                        isSave = false;
                    }
                    if (isSave) {
                        AddOrEditActivity.this.finish();
                    } else {
                        showDialog();
                    }
                } else {
                    AddOrEditActivity.this.finish();
                }


                break;
            case R.id.addoredit_confim_rl:  //确认
                // Restores the grey example hint before validation, so an empty unit field shows
                // the hint together with the toast.
                unit_floor_tv.setHintTextColor(Color.parseColor("#999999"));
                unit_floor_tv.setHint("例如：2号楼-1101室");
                if (TextUtils.isEmpty(unit_floor_tv.getText().toString().trim())) {
                    cToast.toastShow(context, "请填写地址");

                } else if ("点击添加".equals(service_address_tv.getText().toString().trim())) {
                    cToast.toastShow(context, "请选择服务地址");
                } else {
                    // An empty aid tells the server to create a new address; edit mode sends the
                    // entity's aid instead.
                    if ("1".equals(is_edit)) {
                        request(mAddressInfoEntity.getAid());
                    } else {
                        request("");
                    }
                }


                break;
            case R.id.service_address_tv_rl:  //服务地址
                Intent mIntent = new Intent(context, ChooseCityActivity.class);
                // The picker receives the stored city and user address from guideEntity and the
                // "address" mode flag.
                mIntent.putExtra("city_name", guideEntity.GetCity());
                mIntent.putExtra("user_address", guideEntity.GethUserAddress());
                mIntent.putExtra("type_status", "address");
                startActivityForResult(mIntent, CHOOSEARRESS);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data is accepted whatever the resultCode, and it replaces the
        // coordinates, the city value and the place text.
        if (requestCode == CHOOSEARRESS && data != null) {
            mLongitude = data.getStringExtra("lng");
            mLatitude = data.getStringExtra("lat");

            cityName = data.getStringExtra("cityName");
            address = data.getStringExtra("address");
            address_Str = data.getStringExtra("address_Str");
            service_address_tv.setText(address);
            // Clearing the unit field fires its watcher, which disables confirm until a new unit
            // is typed for the newly picked place.
            unit_floor_tv.setText("");

        }

    }


    /**
     * 新增 , 或修改
     */
    private void request(String aid) {
        // The progress dialog is dismissed in handleFailure or in processingResults.
        mDialog.show();
        EditServiceAddressHttp mEditServiceAddressHttp = new EditServiceAddressHttp("https://www.api.example/Frontserver/Addr/action_addr",
                this, RequestCode.ADD_SERVICE_ADDRESS, this);
        mEditServiceAddressHttp.setAid(aid);         //  为空是新增
        // Place and unit are joined with one space; initData relies on this separator when it
        // splits the address again.
        mEditServiceAddressHttp.setAddress(service_address_tv.getText().toString().trim() + " " + unit_floor_tv.getText().toString().trim());
        mEditServiceAddressHttp.setCity(address_Str); //记录地址
        mEditServiceAddressHttp.setLongitude(mLongitude);
        mEditServiceAddressHttp.setLatitude(mLatitude);
        mEditServiceAddressHttp.post();

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        //编辑服务地址
        if (RequestCode.EDIT_SERVICE_ADDRESS.equals(requestCode)) {
            isSave = true;
            processingResults(result);

        } else if (RequestCode.ADD_SERVICE_ADDRESS.equals(requestCode)) {
            //新建服务地址~~
            if ("0".equals(infoEntity.getAddressSize())) {
                infoEntity.setAddressSize("1");
            }
            processingResults(result);
        }
    }


    private void processingResults(String result) {
        Logger.json(result);
        if (mDialog != null) {
            mDialog.cancel();
        }
        try {
            // If "data" is missing, getJSONObject throws, the exception is printed and the page
            // stays open with the progress dialog already dismissed.
            JSONObject jo = new JSONObject(result);
            JSONObject data = jo.getJSONObject("data");
            String default_address_aid = data.optString("default_address_aid");  //默认地址id
            // optString yields an empty string when default_address_aid is absent, and that value
            // is still stored.
            infoEntity.setAddress_id(default_address_aid);
            String message = data.optString("message");
            cToast.toastShow(context, message);
            AddOrEditActivity.this.finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
