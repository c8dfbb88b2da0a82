/*
 * Collects a delivery address: name, mobile, a province, city and district chosen on three linked
 * wheels in a bottom popup, a street detail and a default flag. The intent's type extra picks the
 * flow. Type 2 prefills from a passed address. Types 1 and 2 submit through setSecondAddress and
 * hand the saved address back to the caller. Any other value loads the user's default address and
 * submits through setAddress with the order and goods ids. Region data is fetched first, and its
 * lists and the shared name and id fields are read and rewritten by the picker, both prefill paths
 * and the submit calls.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.ApsmDefaultAddressBean;
import com.norraren.allpeoplesavemoney.mine.model.SmAddressMangerModel;
import com.norraren.allpeoplesavemoney.mine.model.SmConplteAdressListBean;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.view.citywheel.AreaAdapter;
import com.norraren.allpeoplesavemoney.mine.view.citywheel.CityAdapter;
import com.norraren.allpeoplesavemoney.mine.view.citywheel.OnWheelChangedListener;
import com.norraren.allpeoplesavemoney.mine.view.citywheel.ProvinceAdapter;
import com.norraren.allpeoplesavemoney.mine.view.citywheel.WheelViewTest;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every network reply arrives through IResult and is told apart by RequestCode. Scroll events from
 * the three wheels arrive through OnWheelChangedListener.
 */
public class SmCompleteAnAddressActivity extends BaseSaveMoneyActivity implements IResult, OnWheelChangedListener {

    @BindView(R.id.apsm_address_title)
    RelativeLayout apsm_address_title;
    @BindView(R.id.save_money_back_rl)
    RelativeLayout save_money_back_rl;
    @BindView(R.id.save_money_title_txt)
    TextView save_money_title_txt;

    @BindView(R.id.apsm_complet_address_name)
    EditText apsmCompletAddressName;
    @BindView(R.id.apsm_complet_address_mobile)
    EditText apsmCompletAddressMobile;
    @BindView(R.id.apsm_complet_address_area_rl)
    RelativeLayout apsmCompletAddressAreaRl;
    @BindView(R.id.apsm_complet_address_area_tv)
    TextView apsmCompletAddressAreaTv;
    @BindView(R.id.apsm_complet_address_door_num)
    EditText apsmCompletAddressDoorNum;
    @BindView(R.id.apsm_complet_address_switch)
    ImageView apsmCompletAddressSwitch;
    @BindView(R.id.apsm_complet_address_door_num_hint_tv)
    TextView apsm_complet_address_door_num_hint_tv;
    @BindView(R.id.apsm_complet_address_btn)
    Button apsm_complet_address_btn;

    /**
     * These hold the current selection, which the picker, both prefill paths and the submit
     * requests share. use_type, goodsId and orderId are overwritten from intent extras and become
     * null when an extra is absent, since getStringExtra returns null. area is the label text; it
     * changes only on picker confirm or a prefill, never while the wheels turn.
     */
    private String name, mobile, province = "", city = "", distr = "", doorNum, area,
            orderId = "", addressId = "", goodsId = "", provinceId = "", cityId = "", distrId = "", use_type = "";

    /**
     * 1 marks the address as default and 0 does not. The switch toggles it, and it is sent as text
     * on submit.
     */
    private int is_default = 0;
    //省份数据
    private List<SmConplteAdressListBean.DataBean.CityListBean> provinceList = new ArrayList<>();
    //市区数据
    private List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX> cityList = new ArrayList<>();
    //县
    private List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX.ChildListBean> distrList = new ArrayList<>();
    //接口对象
    private SmConplteAdressListBean addressBean;
    /**
     * These belong to the most recent popup and are replaced each time initPopupWindow runs.
     */
    private WheelViewTest address_wheel_province, address_wheel_city, address_wheel_distr;
    private PopupWindow mPopupWindow;
    private TextView popup_city_sure_tv, popup_city_cancel_tv;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    @BindView(R.id.set_city_bottom_view)
    View set_city_bottom_view;
    private Dialog mDialogTips;
    /**
     * Flow selector from the intent. When the extra is absent it is null, and TextUtils.equals
     * treats null as unequal to "1" and "2".
     */
    private String type = "";
    private SmAddressMangerModel.DataBean addressModel;
    private SmForMembershipPrivilegesPayModel smForMembershipPrivilegesPayModel;


    /**
     * Besides returning the layout, on API 23 and above it lets content draw under a transparent
     * status bar. initView then applies setBarPadding to the title layout.
     */
    @Override
    protected int setLayoutResouceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(SmCompleteAnAddressActivity.this, true);
        }
        return R.layout.activity_complete_an_address;
    }

    @Override
    protected void initView() {
        super.initView();
        setBarPadding(apsm_address_title, SmCompleteAnAddressActivity.this);
        save_money_title_txt.setText("填写地址");
    }

    @Override
    protected void initData() {
        // Extras are read before any request, so type already decides the prefill and the
        // default-address step when handleResult runs.
        type = getIntent().getStringExtra("type");
        use_type = getIntent().getStringExtra("use_type");
        goodsId = getIntent().getStringExtra("goods_id");
        orderId = getIntent().getStringExtra("order_id");
        // Prefill runs before the region request, so the region reply keeps the edited names and
        // ids instead of taking the first entries.
        if (TextUtils.equals("2", type)) {
            //编辑地址
            setEditData();
        }
        getCityList();
    }

    private void getCityList() {
        // Region data fetch. Its response also picks the first province, city and district as the
        // starting selection, except when an address is being edited.
        mDialog.show();
        PublicFastStoreSuperParams jsonParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/CommonOut/get_city_info", this, RequestCode.APSM_GET_CITY_INFO, this);
        jsonParams.setOneParams("city_version", "1");
        jsonParams.post();
    }

    /**
     * Reached only from the region reply when type is neither 1 nor 2. It reuses the progress
     * dialog opened by getCityList, and its own reply closes it.
     */
    private void getDefaultAddress() {
        PublicFastStoreSuperParams jsonParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/User/get_default_address", this, RequestCode.APSM_GET_DEFAULT_ADDRESS, this);
        jsonParams.post();
    }

    //跳转订单添加地址
    private void setAddress() {
        // Submit for the order flow. It sends the form plus use_type, order_id, goods_id and
        // address_id, with address_type fixed to 1. addressId is empty unless a default address
        // was loaded, in which case that address's id is sent.
        mDialog.show();
        PublicFastStoreSuperParams jsonParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/User/set_user_address", this, RequestCode.APSM_ADD_ORDER_ADDRESS, this);
        jsonParams.setOneParams("consignee_name", name);
        jsonParams.setTwoParams("consignee_mobile", mobile);
        jsonParams.setThreeParams("province_id", provinceId);
        jsonParams.setFourParams("city_id", cityId);
        jsonParams.setFiveParams("area_id", distrId);
        jsonParams.setSixParams("address", doorNum);
        jsonParams.setSevenParams("use_type", use_type);
        jsonParams.setEightParams("is_default", is_default + "");
        jsonParams.setNineParams("address_type", "1");
        jsonParams.setTenParams("order_id", orderId);
        jsonParams.setElevenParams("address_id", addressId);
        jsonParams.setTwelveParams("goods_id", goodsId);
        jsonParams.post();
    }

    //会员我的时候无订单设置地址
    private void setSecondAddress() {
        mDialog.show();
        // Submit for types 1 and 2. address_id is the edited address's id for type 2 and empty for
        // type 1, so type 1 adds a new address. The reply supplies the saved id that is passed
        // back to the caller.
        PublicFastStoreSuperParams jsonParams = new PublicFastStoreSuperParams("https://api.example/Sougroup/UserAddress/set_address", this, RequestCode.APSM_USERPRIVILEGE_SET_ADDRESS, this);
        jsonParams.setOneParams("consignee_name", name);
        jsonParams.setTwoParams("consignee_mobile", mobile);
        jsonParams.setThreeParams("province_id", provinceId);
        jsonParams.setFourParams("city_id", cityId);
        jsonParams.setFiveParams("area_id", distrId);
        jsonParams.setSixParams("address", doorNum);
        jsonParams.setSevenParams("address_id", addressId);
        jsonParams.setEightParams("is_default", is_default + "");
        jsonParams.post();
    }


    @Override
    protected void initListener() {
        // The submit button is not registered here. checkSubmitButton and the prefill paths attach
        // its listener, and checkSubmitButton detaches it.
        save_money_back_rl.setOnClickListener(this);
        apsmCompletAddressAreaRl.setOnClickListener(this);
        apsmCompletAddressSwitch.setOnClickListener(this);

        //姓名
        apsmCompletAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each watcher copies the whole field text into its state field and re-checks the
                // button. In onTextChanged the editable already holds the new text.
                name = apsmCompletAddressName.getText().toString();
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //电话
        apsmCompletAddressMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mobile = apsmCompletAddressMobile.getText().toString();
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //详细地址
        apsmCompletAddressDoorNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                doorNum = apsmCompletAddressDoorNum.getText().toString();
                checkSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        // A failed request of any kind only closes the progress dialog. The form stays as it was
        // and no message is shown.
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.APSM_GET_CITY_INFO)) {
            // The city and district lists start at province 0's first city, and the picker shows
            // them as its initial columns.
            addressBean = new Gson().fromJson(result, SmConplteAdressListBean.class);
            provinceList = addressBean.getData().getCity_list();
            cityList = provinceList.get(0).getChild_list();
            distrList = cityList.get(0).getChild_list();

            // Type 2 keeps the names and ids set by setEditData, and other flows take index 0 of
            // each level. area is not set here, so the button stays disabled until the picker is
            // confirmed or a default address fills it.
            if (!TextUtils.equals("2", type)) {
                province = provinceList.get(0).getRegion_name();
                city = cityList.get(0).getRegion_name();
                distr = distrList.get(0).getRegion_name();

                //设置id
                provinceId = provinceList.get(0).getRegion_id();
                cityId = cityList.get(0).getRegion_id();
                distrId = distrList.get(0).getRegion_id();
            }

            //如果是从订单过来的再查询默认地址
            if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2")) {
                if (mDialog.isShowing()) mDialog.dismiss();
            } else {
                getDefaultAddress();
            }

        } else if (requestCode.equals(RequestCode.APSM_ADD_ORDER_ADDRESS)) {
            // goodsId chooses the success message; it is null or empty when no goods_id extra came
            // in. The activity then finishes without setting a result.
            if (TextUtils.isEmpty(goodsId)) {
                Toast.makeText(this, "地址填写成功，推广卡正在向你飞奔而来～", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "地址填写成功，钻石礼包正在向你飞奔而来～", Toast.LENGTH_SHORT).show();
            }
            if (mDialog.isShowing()) mDialog.dismiss();
            finish();
        } else if (requestCode.equals(RequestCode.APSM_GET_DEFAULT_ADDRESS)) {
            ApsmDefaultAddressBean defaultAddressModel = new Gson().fromJson(result, ApsmDefaultAddressBean.class);
            // Only the first address_data entry is used. With an empty list, the form stays as the
            // region reply left it.
            if (defaultAddressModel.getData().getAddress_data().size() > 0) {
                ApsmDefaultAddressBean.DataBean.AddressDataBean addressDataBean = defaultAddressModel.getData().getAddress_data().get(0);
                addressId = addressDataBean.getAddress_id();
                name = addressDataBean.getConsignee_name();
                mobile = addressDataBean.getConsignee_mobile();

                provinceId = addressDataBean.getProvince_id();
                cityId = addressDataBean.getCity_id();
                distrId = addressDataBean.getArea_id();

                doorNum = addressDataBean.getAddress();
                // An address loaded here is marked default, so the check below shows the switch as
                // open.
                is_default = 1;

                province = addressDataBean.getProvince_name();
                city = addressDataBean.getCity_name();
                distr = addressDataBean.getArea_name();

                apsmCompletAddressName.setText(name);
                apsmCompletAddressMobile.setText(mobile);

                // Names are joined without separators: province X, city Y and district Z give XYZ.
                // The picker later matches the separate name fields, not this string.
                area = province + city + distr;

                if (!TextUtils.isEmpty(area)) {
                    apsmCompletAddressAreaTv.setText(area);
                    apsmCompletAddressAreaTv.setTextColor(Color.parseColor("#333333"));
                }

                apsmCompletAddressDoorNum.setText(doorNum);

                if (is_default == 1) {
                    apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_open);
                } else {
                    apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_close);
                }
                // Uses the same four-field rule as checkSubmitButton to attach the listener and
                // the enabled style.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(doorNum) && !TextUtils.isEmpty(area)) {
                    apsm_complet_address_btn.setOnClickListener(this);
                    apsm_complet_address_btn.setBackgroundResource(R.drawable.apsm_address_btn_yes_shape);
                }
            }
            if (mDialog.isShowing()) mDialog.dismiss();
        } else if (requestCode.equals(RequestCode.APSM_USERPRIVILEGE_SET_ADDRESS)) {
            try {
                // Reads data.address_id, the saved address's id. It returns that id with name,
                // mobile and one address string under result code 2, then closes.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject dataJson = jsonObject.optJSONObject("data");
                addressId = dataJson.optString("address_id");
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("mobile", mobile);
                // This is area followed by the detail, so XYZ and "No. 5" give "XYZNo. 5".
                intent.putExtra("address", area + doorNum);
                intent.putExtra("address_id", addressId);
                setResult(2, intent);
                if (mDialog.isShowing()) mDialog.dismiss();
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    public void onClick(View view) {
        // The back arrow goes through the same exit confirmation as the back key.
        if (view.getId() == R.id.save_money_back_rl) {
            openVipDialog();
        } else if (view.getId() == R.id.apsm_complet_address_switch) {
            // Flips between 0 and 1 and swaps the switch image. The value only reaches the server
            // on submit.
            if (is_default == 1) {
                is_default = 0;
                apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_close);
            } else {
                is_default = 1;
                apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_open);
            }
        } else if (view.getId() == R.id.apsm_complet_address_btn) {
            // Types 1 and 2 return the address to the caller; every other type submits together
            // with the order.
            if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2")) {
                setSecondAddress();
            } else {
                setAddress();
            }
        } else if (view.getId() == R.id.apsm_complet_address_area_rl) {
            HideKeyboard(view);
            // A new popup and new adapters are built on every tap. The wheels start from the
            // current lists and names, so a reopened picker shows the last confirmed
            // selection.
            initPopupWindow();
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * Builds a fresh picker popup. First it snapshots the names, ids and both child lists, because
     * the wheels write the shared fields directly. The dismiss listener restores the snapshot
     * unless confirm ran first. Single-element arrays hold the snapshot and the flag, because
     * anonymous listeners can capture only effectively final locals and the flag must still be
     * written from one.
     */
    public void initPopupWindow() {
        final String[] saved = {province, city, distr, provinceId, cityId, distrId};
        final List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX> savedCityList = cityList;
        final List<SmConplteAdressListBean.DataBean.CityListBean.ChildListBeanX.ChildListBean> savedDistrList = distrList;
        final boolean[] confirmed = {false};
        // 获取自定义布局文件的视图
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popup_address_city_list, null, false);
        // 创建PopupWindow实例，宽度占满，高度自适应
        mPopupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The popup takes touches and focus, and touches outside it do not close it. Only the
        // cancel and confirm buttons close it from inside.
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow可获得焦点
        mPopupWindow.setFocusable(true);
        //可否点击外部取消弹窗
        mPopupWindow.setOutsideTouchable(false);
        // 弹出动画
        mPopupWindow.setAnimationStyle(R.style.popup_locationchoose_bottom);

        // Every dismissal passes through here, whether from cancel, confirm or elsewhere. It hides
        // the bottom view and rolls back unconfirmed wheel changes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                set_city_bottom_view.setVisibility(View.GONE);
                if (!confirmed[0]) {
                    province = saved[0];
                    city = saved[1];
                    distr = saved[2];
                    provinceId = saved[3];
                    cityId = saved[4];
                    distrId = saved[5];
                    cityList = savedCityList;
                    distrList = savedDistrList;
                }
            }
        });

        address_wheel_province = (WheelViewTest) popupWindow_view.findViewById(R.id.address_wheel_province);
        address_wheel_city = (WheelViewTest) popupWindow_view.findViewById(R.id.address_wheel_city);
        address_wheel_distr = (WheelViewTest) popupWindow_view.findViewById(R.id.address_wheel_distr);
        // This view is shown for the popup's lifetime and hidden again in the dismiss listener.
        set_city_bottom_view.setVisibility(View.VISIBLE);

        popup_city_sure_tv = (TextView) popupWindow_view.findViewById(R.id.popup_city_sure_tv);
        popup_city_cancel_tv = (TextView) popupWindow_view.findViewById(R.id.popup_city_cancel_tv);

        //取消按钮点击
        popup_city_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves confirmed false, so the dismiss listener restores the snapshot.
                mPopupWindow.dismiss();
            }
        });

        //确定按钮点击
        popup_city_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only confirming copies the wheel selection into area. Cancelling keeps the old
                // label, and dismissing without confirming restores the previous selection.
                confirmed[0] = true;
                area = province + city + distr;
                apsmCompletAddressAreaTv.setText(area);
                apsmCompletAddressAreaTv.setTextColor(Color.parseColor("#333333"));
                checkSubmitButton();
                mPopupWindow.dismiss();
            }
        });

        // Each wheel shows five rows. Listeners are attached before initpopData positions the
        // wheels. onChanged ignores a province or city whose name already matches, so moving to
        // the current selection does not reset the lower columns.
        address_wheel_province.setVisibleItems(5);
        address_wheel_city.setVisibleItems(5);
        address_wheel_distr.setVisibleItems(5);
        address_wheel_province.addChangingListener(this);
        address_wheel_city.addChangingListener(this);
        address_wheel_distr.addChangingListener(this);

        initpopData();
    }

    /**
     * Binds adapters to the current lists at text size 16. When all three names are set, it
     * scrolls each wheel to the entry with the matching name and rebuilds the lower lists from
     * that match at text size 15. For example, a province match at index 3 makes cityList province
     * 3's children before the city scan runs. Scans do not stop at a match, so a later entry with
     * the same name wins. An unmatched name leaves that wheel and the lists below as bound.
     */
    private void initpopData() {


        provinceAdapter = new ProvinceAdapter(this, provinceList);
        provinceAdapter.setTextSize(16);
        provinceAdapter.setTextColor(R.color.apsm_333333);
        address_wheel_province.setViewAdapter(provinceAdapter);

        cityAdapter = new CityAdapter(this, cityList);
        cityAdapter.setTextSize(16);
        cityAdapter.setTextColor(R.color.apsm_333333);
        address_wheel_city.setViewAdapter(cityAdapter);


        areaAdapter = new AreaAdapter(this, distrList);
        areaAdapter.setTextSize(16);
        areaAdapter.setTextColor(R.color.apsm_333333);
        address_wheel_distr.setViewAdapter(areaAdapter);

        //自动变成默认地址
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(distr)) {
            for (int i = 0; i <= provinceList.size() - 1; i++) {
                if (provinceList.get(i).getRegion_name().equals(province)) {
                    address_wheel_province.setCurrentItem(i);
                    cityList = provinceList.get(i).getChild_list();
                    cityAdapter = new CityAdapter(this, cityList);
                    cityAdapter.setTextSize(15);
                    cityAdapter.setTextColor(R.color.apsm_333333);
                    address_wheel_city.setViewAdapter(cityAdapter);
                }
            }

            // This scan runs over the cityList chosen by the province scan, or over the current
            // list if no province matched.
            for (int i = 0; i <= cityList.size() - 1; i++) {
                if (cityList.get(i).getRegion_name().equals(city)) {
                    address_wheel_city.setCurrentItem(i);
                    distrList = cityList.get(i).getChild_list();
                    areaAdapter = new AreaAdapter(this, distrList);
                    areaAdapter.setTextSize(15);
                    areaAdapter.setTextColor(R.color.apsm_333333);
                    address_wheel_distr.setViewAdapter(areaAdapter);
                }
            }

            // The district scan only moves the wheel; districts have no children to rebuild.
            for (int i = 0; i <= distrList.size() - 1; i++) {
                if (distrList.get(i).getRegion_name().equals(distr)) {
                    address_wheel_distr.setCurrentItem(i);
                }
            }
        }

    }

    /**
     * Keeps the shared names and ids in step with the wheels. A new province resets city and
     * district to index 0 of its children, and a new city resets district to index 0. Example:
     * moving from province A to B sets the city to B's first city and the district to that city's
     * first district. If the new district list is empty, distr and distrId keep their previous
     * values while the district column shows nothing.
     */
    @Override
    public void onChanged(WheelViewTest wheel, int oldValue, int newValue) {
        if (wheel == address_wheel_province) {
            // Comparing names instead of indexes makes a repeated event for the same province do
            // nothing.
            if (!province.equals(provinceList.get(newValue).getRegion_name())) {
                provinceId = provinceList.get(newValue).getRegion_id();
                province = provinceList.get(newValue).getRegion_name();
                cityList = provinceList.get(newValue).getChild_list();
                cityAdapter = new CityAdapter(this, cityList);
                cityAdapter.setTextSize(15);
                cityAdapter.setTextColor(R.color.apsm_333333);
                address_wheel_city.setViewAdapter(cityAdapter);
                cityId = cityList.get(0).getRegion_id();
                city = cityList.get(0).getRegion_name();
                address_wheel_city.setCurrentItem(0);

                distrList = cityList.get(0).getChild_list();
                areaAdapter = new AreaAdapter(this, distrList);
                areaAdapter.setTextSize(15);
                areaAdapter.setTextColor(R.color.apsm_333333);
                address_wheel_distr.setViewAdapter(areaAdapter);

                if (distrList.size() > 0) {
                    distrId = distrList.get(0).getRegion_id();
                    distr = distrList.get(0).getRegion_name();
                    address_wheel_distr.setCurrentItem(0);
                }
            }

        } else if (wheel == address_wheel_city) {
            // Same name guard as the province branch. Only the district column is rebuilt here;
            // the province and its ids stay as they are.
            if (!city.equals(cityList.get(newValue).getRegion_name())) {
                cityId = cityList.get(newValue).getRegion_id();
                city = cityList.get(newValue).getRegion_name();

                //区
                distrList = cityList.get(newValue).getChild_list();
                areaAdapter = new AreaAdapter(this, distrList);
                areaAdapter.setTextSize(15);
                areaAdapter.setTextColor(R.color.apsm_333333);
                address_wheel_distr.setViewAdapter(areaAdapter);

                if (distrList.size() > 0) {
                    distrId = distrList.get(0).getRegion_id();
                    distr = distrList.get(0).getRegion_name();
                    address_wheel_distr.setCurrentItem(0);
                }
            }


        } else if (wheel == address_wheel_distr) {
            // A district has no lower level, so only its name and id are copied.
            distrId = distrList.get(newValue).getRegion_id();
            distr = distrList.get(newValue).getRegion_name();
        }
    }


    //隐藏软键盘
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);//隐藏键盘
        }
    }

    //退出确认弹窗
    private void openVipDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_complet_address_finish, null);//获取dialog布局view
        TextView dialog_complet_address_dismiss = (TextView) view.findViewById(R.id.dialog_complet_address_dismiss);
        TextView dialog_complet_address_finish = (TextView) view.findViewById(R.id.dialog_complet_address_finish);
        dialog_complet_address_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
            }
        });
        dialog_complet_address_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
                finish();
            }
        });
        mDialogTips = new Dialog(this, com.norraren.baseutils.R.style.Loooading_dialog);
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);//false表示返回键无效
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-press event opens the dialog and is consumed. Repeats from a held
        // key and all other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            openVipDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 设置编辑地址
     */
    private void setEditData() {
        // Needs an address_bean extra holding SmAddressMangerModel.DataBean. Its is_default is a
        // numeric string: 1 shows the switch open, and any other number shows it closed.
        addressModel = (SmAddressMangerModel.DataBean) getIntent().getSerializableExtra("address_bean");
        addressId = addressModel.getAddress_id();
        name = addressModel.getConsignee_name();
        mobile = addressModel.getConsignee_mobile();

        provinceId = addressModel.getProvince_id();
        cityId = addressModel.getCity_id();
        distrId = addressModel.getArea_id();

        doorNum = addressModel.getAddress();
        is_default = Integer.parseInt(addressModel.getIs_default());

        province = addressModel.getProvince_name();
        city = addressModel.getCity_name();
        distr = addressModel.getArea_name();

        apsmCompletAddressName.setText(name);
        apsmCompletAddressMobile.setText(mobile);

        // The label uses the same joined form as the default-address path, and the split name
        // fields position the wheels when the picker opens.
        area = province + city + distr;

        if (!TextUtils.isEmpty(area)) {
            apsmCompletAddressAreaTv.setText(area);
            apsmCompletAddressAreaTv.setTextColor(Color.parseColor("#333333"));
        }

        apsmCompletAddressDoorNum.setText(doorNum);

        if (is_default == 1) {
            apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_open);
        } else {
            apsmCompletAddressSwitch.setBackgroundResource(R.mipmap.apsm_address_switch_close);
        }
        // Enables the button right away when the passed address is complete, using the same rule
        // as checkSubmitButton.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(doorNum) && !TextUtils.isEmpty(area)) {
            apsm_complet_address_btn.setOnClickListener(this);
            apsm_complet_address_btn.setBackgroundResource(R.drawable.apsm_address_btn_yes_shape);
        }
    }

    /**
     * Gate for the submit button. It attaches the listener and the enabled style only while name,
     * mobile, detail and area are all non-empty. Otherwise it shows the disabled style and removes
     * the listener, so taps do nothing. Null fields count as empty.
     */
    private void checkSubmitButton() {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(doorNum) && !TextUtils.isEmpty(area)) {
            apsm_complet_address_btn.setOnClickListener(this);
            apsm_complet_address_btn.setBackgroundResource(R.drawable.apsm_address_btn_yes_shape);
        } else {
            apsm_complet_address_btn.setBackgroundResource(R.drawable.apsm_address_btn_no_shape);
            apsm_complet_address_btn.setOnClickListener(null);
        }
    }

}
