/*
 * Adds a new delivery address or edits an existing one, then saves it to the server and returns
 * the saved values to the caller. Setup runs in initView, initData and initListener; in edit mode,
 * intent extras fill the form and are kept as originals to compare against. Every field edit goes
 * through TextWatcherListener, which refreshes the cached strings, sets the isChange flag, toggles
 * the saved-phone hint and enables the confirm button. Confirm validates through
 * VerificationParams and posts via requestAddAddress, and handleResult finishes with the result.
 * Back and the back bar both go through isTextValueChange, which can ask for confirmation in a
 * reused dialog before leaving.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.EditServiceAddressHttp;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.ToggleButton;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加收货地址
 */
public class AddShoppAddressActivity extends BaseNewSuperActivity implements ToggleButton.OnToggleChanged,View.OnFocusChangeListener{

    /**
     * Request code for the map picker; handleResult also uses it plus one (2) as the success
     * result code.
     */
    private static final int SELECT_ADDRESS_REQUEST_CODE = 1;
    private LinearLayout backll;
    private TextView centerTv;
    private View topView;
    private EditText shoppingNameTv;
    private EditText shoppingPhoneTv;
    private TextView shoppingAddressTv;
    private EditText shoppingDetailsTv;
    private RelativeLayout editAddressRel;
    private ToggleButton mToggleButton;
    private TextView sureAddressBtn;
    /**
     * Cached, trimmed copies of the four form fields, refreshed by getTextValue and read by
     * validation and the request.
     */
    private String shoppName = "";
    private String shoppPhone = "";
    private String shoppAddress = "";
    private String shoppDetailsAddr = "";
    private String mCity = "";
    /**
     * Message that IsParamsEmpty and VerificationParams set for the toast shown when validation
     * fails.
     */
    private String toastMesage = "";
    /**
     * Sent as is_default: "1" when the toggle is on, "0" when it is off.
     */
    private String is_default = "0";
    private boolean isEdit = false;
    private boolean hasFocus = false;
    private EditServiceAddressHttp mEditServiceAddressHttp;
    /**
     * Set once any field has content after an edit and never cleared; it lets isTextValueChange
     * and the confirm button tell "untouched" from "typed".
     */
    private boolean isChange = false;
    private Dialog unfinishedDialog;
    private TextView sure_btn;
    private TextView cancel_btn;
    private TextView alertContent;
    private TextView rememberPhone;
    /**
     * When true, the request sends is_replace "1".
     */
    private boolean isDistribution = false;
    /**
     * Set after the map picker returns, so that getTextValue stops overwriting shoppAddress with
     * the shorter text shown in the address view.
     */
    private boolean onActivityResult = false;
    /**
     * The intent* fields hold the values the form started with (extras in edit mode, guideEntity
     * location in add mode); intentAid is replaced by the server's id after a save.
     */
    private String intentAid = "";
    private String intentName = "";
    private String intentMobile = "";
    private String intentAddress = "";
    private String intentLongitude = "";
    private String intentLatitude = "";
    private String intentAddressDetails = "";
    private boolean isHome = false;
    private boolean isSellGood = false;
    private String type = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_addshopp_address;
    }

    @Override
    protected void initView() {
        // Adds this activity to the shared Constant.activities list.
        Constant.activities.add(this);
        shoppAddress = guideEntity.getRealAddress();
        centerTv = (TextView) $(R.id.title_tv);
        backll = (LinearLayout) $(R.id.back_ll);
        topView = (View) $(R.id.topView);
        shoppingNameTv = (EditText) $(R.id.shopping_name_tv);
        shoppingPhoneTv = (EditText) $(R.id.shopping_phone_tv);
        // Caps phone input at 11 characters and shows the phone keypad.
        shoppingPhoneTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        rememberPhone = (TextView) $(R.id.rememberPhone);
        shoppingPhoneTv.setInputType(InputType.TYPE_CLASS_PHONE);
        shoppingAddressTv = (TextView) $(R.id.shopping_address_tv);
        shoppingDetailsTv = (EditText) $(R.id.shopping_details_tv);
        editAddressRel = (RelativeLayout) $(R.id.edit_address_rel);
        mToggleButton = (ToggleButton) $(R.id.switch_btn);
        sureAddressBtn = (TextView) $(R.id.sure_address_btn);
    }

    @Override
    protected void initData() {
        // The background is cast to GradientDrawable, so the rememberPhone layout background must
        // be a shape drawable; the hint chip's fill, 1px stroke and corner radius are set here.
        GradientDrawable myGrad = (GradientDrawable) rememberPhone.getBackground();
        myGrad.setColor(Color.parseColor("#F8F7FC"));
        myGrad.setStroke(1,Color.parseColor("#D9D9D9"));
        myGrad.setCornerRadius(DensityUtil.dip2px(context, 1.5f));
        Intent intent = getIntent();
        isSellGood = intent.getBooleanExtra("isSellGood",false);
        isEdit = intent.getBooleanExtra("isEdit", false);//判断是否是编辑地址
        isDistribution = intent.getBooleanExtra("isDistribution", false);//派单地址
        isHome = intent.getBooleanExtra("isHome", false);//是否是首页
        type = intent.getStringExtra("type");

        // Add mode: the confirm button starts disabled until every field has text, and the city
        // and coordinates default to the current location from guideEntity.
        if (!isEdit){
            centerTv.setText("添加收货地址");
            sureAddressBtn.setEnabled(false);
            //默认地址，经纬度
            intentAddress = guideEntity.getRealAddress();
            mCity = guideEntity.GetCity();
            intentLongitude = guideEntity.GetRelLongitude();
            intentLatitude = guideEntity.GetRelLatitude();
        }else {
            // In edit mode, the name cursor stays hidden until the field is tapped; onClick for
            // shopping_name_tv, registered only in edit mode, turns it back on.
            shoppingNameTv.setCursorVisible(false);
            centerTv.setText("编辑收货地址");
            is_default = intent.getStringExtra("isDefault");//是否默认
            if (TextUtils.equals(is_default,"1")){
                mToggleButton.setToggleOn(true);
            }
            mCity = intent.getStringExtra("mCity");
            intentAid = intent.getStringExtra("aid");
            intentName = intent.getStringExtra("shoppName");
            intentMobile = intent.getStringExtra("shoppPhone");
            intentLongitude = intent.getStringExtra("Longitude");
            intentLatitude = intent.getStringExtra("Latitude");
            String address = intent.getStringExtra("shoppAddress");
            // The stored address is "<picked address>&&<details>", the same form requestAddAddress
            // sends; for example "A&&B" gives intentAddress "A" and details "B", while a value
            // without "&&" becomes the address with empty details.
            String[] strArray = address.split("\\&&");
            intentAddress = strArray[0];
            if (strArray.length > 1){
                intentAddressDetails = strArray[1];
            }
            shoppingNameTv.setText(intentName);
            shoppingPhoneTv.setText(intentMobile);
            shoppingDetailsTv.setText(intentAddressDetails);
            // In edit mode the form is already complete, so the button starts enabled.
            sureAddressBtn.setBackgroundResource(R.drawable.click_solid_true);
            sureAddressBtn.setEnabled(true);
            shoppingAddressTv.setText(intentAddress);
        }
    }

    @Override
    protected void initListener() {
        backll.setOnClickListener(this);
        rememberPhone.setOnClickListener(this);
        if (isEdit){
            shoppingNameTv.setOnClickListener(this);
        }
        // Each field gets its own watcher instance, but all of them share the same activity state.
        shoppingNameTv.addTextChangedListener(new TextWatcherListener());
        shoppingPhoneTv.addTextChangedListener(new TextWatcherListener());
        shoppingPhoneTv.setOnFocusChangeListener(this);
        shoppingAddressTv.addTextChangedListener(new TextWatcherListener());
        shoppingDetailsTv.addTextChangedListener(new TextWatcherListener());
        editAddressRel.setOnClickListener(this);
        sureAddressBtn.setOnClickListener(this);
        mToggleButton.setOnToggleChanged(this);
        // When the keyboard opens, topView is shown as a touch catcher over the form.
        SoftKeyBoardListener.setListener(AddShoppAddressActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                topView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the catcher hides it and the keyboard for all three editable fields;
                // returning false lets the touch continue to the views below.
                topView.setVisibility(View.GONE);
                InputTools.HideKeyboard(shoppingNameTv);
                InputTools.HideKeyboard(shoppingPhoneTv);
                InputTools.HideKeyboard(shoppingDetailsTv);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_name_tv:
                shoppingNameTv.setCursorVisible(true);
                break;
            case R.id.back_ll://添加地址/编辑返回
                isTextValueChange();//信息改变了，提示弹框
                break;
            case R.id.sure_btn://去意退出
                // Result code 2 with no data signals that the user abandoned the form; a save also
                // returns 2 but carries an Intent.
                setResult(2);
                finish();
                if (unfinishedDialog != null)
                    unfinishedDialog.dismiss();
                break;
            case R.id.cancle_btn://取消退出
                if (unfinishedDialog != null)
                    unfinishedDialog.dismiss();
                break;
            case R.id.rememberPhone://记住手机号码
                // Fills the phone field with the account's phone, moves the cursor to its end, and
                // hides the hint chip.
                shoppingPhoneTv.setText(infoEntity.getUserPhone());
                shoppingPhoneTv.setSelection(infoEntity.getUserPhone().length());
                rememberPhone.setVisibility(View.GONE);
                break;
            case R.id.edit_address_rel://编辑地址
                // Opens the map picker; isHome, type and isSellGood are passed through unchanged,
                // and the answer comes back in onActivityResult.
                Intent intent = new Intent(context, SelectAddressNewMapActivity.class);
                intent.putExtra("isHome", isHome);
                intent.putExtra("type", type);
                intent.putExtra("isSellGood", isSellGood);
                startActivityForResult(intent, SELECT_ADDRESS_REQUEST_CODE);
                break;
            case R.id.sure_address_btn://确定按钮
                // In edit mode with nothing typed, the cached fields would not hold the form
                // values, so they are loaded from the originals before validation and the request
                // use them.
                if (isEdit && !isChange){
                    shoppName = intentName;
                    shoppPhone = intentMobile;
                    shoppAddress = intentAddress;
                    shoppDetailsAddr = intentAddressDetails;
                }
                if (VerificationParams()){
                    requestAddAddress();
                }else {
                    cToast.toastShow(context, toastMesage);
                }
                break;
        }
    }

    /**
     * 信息改变了，提示弹框
     */
    private void isTextValueChange() {
        // Edit mode: leave directly if nothing was typed or the values match the originals;
        // otherwise ask first. Add mode: ask if any field has content; finish with code 2 if
        // every field is empty.
        getTextValue();
        if (isEdit){
            if (isChange){
                if (TextUtils.equals(intentName,shoppName) && TextUtils.equals(intentMobile,shoppPhone) && TextUtils.equals(intentAddress,shoppAddress) && TextUtils.equals(intentAddressDetails,shoppDetailsAddr)){
                    finish();
                }else {
                    showUnfinishedDialog();
                }
            }else {
                finish();
            }
        }else {
            if (isChange){
                if (!TextUtils.isEmpty(shoppName) || !TextUtils.isEmpty(shoppPhone) || !TextUtils.isEmpty(shoppAddress) || !TextUtils.isEmpty(shoppDetailsAddr)){
                    showUnfinishedDialog();
                }else {
                    setResult(2);
                    finish();
                }
            }else {
                setResult(2);
                finish();
            }
        }
    }

    /**
     * 获取控件的值
     */
    private void getTextValue(){
        shoppName = shoppingNameTv.getText().toString().trim();
        shoppPhone = shoppingPhoneTv.getText().toString().trim();
        if (!onActivityResult){
            shoppAddress = shoppingAddressTv.getText().toString().trim();
        }
        shoppDetailsAddr = shoppingDetailsTv.getText().toString().trim();
    }

    /*编辑已填写，但未保存提示弹框*/
    private void showUnfinishedDialog() {
        // One Dialog is reused, but its layout is inflated again on each call and the buttons are
        // bound to this activity again, so their clicks reach onClick as sure_btn or cancle_btn.
        if (unfinishedDialog == null)
            unfinishedDialog = new Dialog(context, R.style.dialog);
        //加载布局文件
        View dialogView = getLayoutInflater().inflate(R.layout.no_dredge_dialog, null);
        //将布局设置给Dialog
        unfinishedDialog.setContentView(dialogView);
        unfinishedDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = unfinishedDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window attributes are set to 80% of the screen width and a 0.5 dim.
        lp.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        lp.dimAmount = 0.5f;
        unfinishedDialog.show();
        sure_btn = (TextView) dialogView.findViewById(R.id.sure_btn);
        cancel_btn = (TextView) dialogView.findViewById(R.id.cancle_btn);
        alertContent = (TextView) dialogView.findViewById(R.id.alert_content);
        alertContent.setText("修改了信息还未保存，确认现在返回吗？");
        cancel_btn.setOnClickListener(this);
        sure_btn.setOnClickListener(this);
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            is_default = "1";
        } else {
            is_default = "0";
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored so that afterTextChanged only shows the hint while the phone field is focused.
        this.hasFocus = hasFocus;
        // Compares against the last cached phone, or the original phone in edit mode.
        String comparePhone = shoppPhone;
        if (isEdit){
            comparePhone = intentMobile;
        }
        if (hasFocus) {
            String phone = infoEntity.getUserPhone();
            // The hint appears when the account phone has 11 characters, the compared value is
            // shorter and is contained in it. An empty value is contained in any string, so an
            // empty field shows it; an account phone of 13800001111 is shown as "138 0000 1111".
            if (comparePhone.length() < 11 && phone.length() == 11 && phone.contains(comparePhone)){
                StringBuilder sfz = new StringBuilder(90);
                String strBegin = phone.substring(0, 3);
                String strMiddle = phone.substring(3, 7);
                String strEnd = phone.substring(7, 11);
                sfz.append(strBegin).append(" ").append(strMiddle).append(" ").append(strEnd);
                rememberPhone.setText(sfz.toString());
                rememberPhone.setVisibility(View.VISIBLE);
            }
        }else {
            rememberPhone.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when all four fields are non-empty, the name is under 10 characters and
     * the details are under 50; a 10-character name fails. It also hides the phone hint first.
     */
    private boolean VerificationParams() {
        if (rememberPhone.getVisibility() == View.VISIBLE){
            rememberPhone.setVisibility(View.GONE);
        }
        if (IsParamsEmpty()){
            if (shoppName.length() >= 10) {
                toastMesage = "收件人姓名至多10个字符";
                return false;
            }
            if (shoppDetailsAddr.length() >= 50) {
                toastMesage = "详细地址描述信息不得多于50个字符";
                return false;
            }
            if (shoppPhone.length() > 11) {
                toastMesage = "手机号码为11位数字";
            }
        }else {
            return false;
        }
        return true;
    }

    /**
     * 请求添加/修改服务地址
     */
    private void requestAddAddress() {
        // mDialog stays up until handleFailure, or a failed parse in handleResult, dismisses it.
        mDialog.show();
        mEditServiceAddressHttp = new EditServiceAddressHttp(
                "https://api.shop.example/Frontserver/Addr/action_addr", this, RequestCode.ADD_SERVICE_ADDRESS, this);
        // The aid is sent only when editing. The address is sent joined with "&&" so that initData
        // can split it again, and the coordinates and city come from guideEntity, the edit extras,
        // or the map picker, whichever set them last.
        mEditServiceAddressHttp.setAddr_type("1");
        if (isEdit){
            mEditServiceAddressHttp.setAid(intentAid);
        }
        if (isDistribution) {
            //0 否，1.是
            mEditServiceAddressHttp.setIs_replace("1");
        } else {
            mEditServiceAddressHttp.setIs_replace("0");
        }
        mEditServiceAddressHttp.setName(shoppName);
        mEditServiceAddressHttp.setMobile(shoppPhone);
        mEditServiceAddressHttp.setIs_default(is_default);
        mEditServiceAddressHttp.setAddress(shoppAddress+"&&"+shoppDetailsAddr);
        mEditServiceAddressHttp.setCity(mCity);
        mEditServiceAddressHttp.setLongitude(intentLongitude+"");
        mEditServiceAddressHttp.setLatitude(intentLatitude+"");
        mEditServiceAddressHttp.post();
    }

    @Override
    public void handleResult(String content, RequestCode requestCode) {
        // The result is returned only when rt == 1, which also replaces the aid with
        // default_address_aid from data.
        if (RequestCode.ADD_SERVICE_ADDRESS == requestCode) {
            // Any reply other than rt == 1, or unparseable JSON, leaves saved false: the progress
            // dialog is closed and the screen stays open.
            boolean saved = false;
            try {
                JSONObject json = new JSONObject(content);
                int rt = json.optInt("rt");
                if (rt == 1) {
                    JSONObject dataJson = json.optJSONObject("data");
                    intentAid = dataJson.optString("default_address_aid");
                    saved = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (!saved) {
                mDialog.dismiss();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("shoppName", shoppName);
            intent.putExtra("shoppPhone", shoppPhone);
            // The address returned to the caller is the picked address followed directly by the
            // details, without the "&&" separator.
            intent.putExtra("shoppAddress", shoppAddress + shoppDetailsAddr);
            intent.putExtra("longitude", intentLongitude);
            intent.putExtra("latitude", intentLatitude);
            intent.putExtra("address_id", intentAid);
            setResult(SELECT_ADDRESS_REQUEST_CODE + 1, intent);
            finish();
        }
    }

    @Override
    public void handleFailure(String content, RequestCode requestCode) {
        mDialog.dismiss();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code is accepted as long as data is present.
        if (requestCode == SELECT_ADDRESS_REQUEST_CODE && data != null) {
            onActivityResult = true;
            intentLongitude = data.getStringExtra("lng");
            intentLatitude = data.getStringExtra("lat");
            mCity = data.getStringExtra("city");
            String address = data.getStringExtra("address");
            // The view shows only "address", while shoppAddress becomes address_Str followed by
            // address; the onActivityResult flag keeps getTextValue from replacing that combined
            // value.
            shoppAddress = data.getStringExtra("address_Str");
            shoppingAddressTv.setText(address);
            shoppAddress = shoppAddress + address;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through isTextValueChange, which decides whether to leave at once or ask
        // first; the base key handling is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isTextValueChange();
            return false;
        }
        return false;
    }

    /**
     * 监听文本
     */
    private class TextWatcherListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Refreshes all cached values, not only the field that changed, so every later check
            // sees the current form.
            getTextValue();
            if (!TextUtils.isEmpty(shoppName) || !TextUtils.isEmpty(shoppPhone) || !TextUtils.isEmpty(shoppAddress) || !TextUtils.isEmpty(shoppDetailsAddr) ){
                isChange = true;
            }
            String phone = infoEntity.getUserPhone();
            // The hint is shown while a partial phone (fewer than 11 characters) is still
            // contained in the account phone, and only if it is hidden, the field is focused and
            // the account phone has 11 characters. Once the typed value stops matching or reaches
            // 11 characters, the hint is hidden.
            if (shoppPhone.length() < 11 && phone.contains(shoppPhone)){
                if (rememberPhone.getVisibility() == View.GONE && hasFocus && phone.length() == 11 && phone.contains(shoppPhone)){
                    //按键激活要显示
                    StringBuilder sfz = new StringBuilder(90);
                    String strBegin = phone.substring(0, 3);
                    String strMiddle = phone.substring(3, 7);
                    String strEnd = phone.substring(7, 11);
                    sfz.append(strBegin).append(" ").append(strMiddle).append(" ").append(strEnd);
                    rememberPhone.setText(sfz.toString());
                    rememberPhone.setVisibility(View.VISIBLE);
                }
            }else {
                if (rememberPhone.getVisibility() == View.VISIBLE){
                    rememberPhone.setVisibility(View.GONE);
                }
            }

            // The length is that of the field just edited: emptying any field disables the button.
            // A non-empty edit enables the button only when all four cached fields are filled;
            // otherwise the button keeps its current state.
            int textLength = s.length();
                if (textLength > 0){
                    if (IsParamsEmpty()){
                        sureAddressBtn.setBackgroundResource(R.drawable.click_solid_true);
                        sureAddressBtn.setEnabled(true);
                    }
                }else {
                    sureAddressBtn.setBackgroundResource(R.drawable.click_solid_false);
                    sureAddressBtn.setEnabled(false);
                }
        }
    }

    /**
     * Despite its name, returns true when all four fields are filled, and sets toastMesage for the
     * first empty one in the order name, phone, address, details.
     */
    private boolean IsParamsEmpty() {
        if (TextUtils.isEmpty(shoppName)) {
            toastMesage = "收货人姓名至少2个字符";
            return false;
        }
        if (TextUtils.isEmpty(shoppPhone)) {
            toastMesage = "手机号码为11位数字";
            return false;
        }
        if (TextUtils.isEmpty(shoppAddress)) {
            toastMesage = "请选择所在地址";
            return false;
        }
        if (TextUtils.isEmpty(shoppDetailsAddr)) {
            toastMesage = "请填写详细地址";
            return false;
        }
        return true;
    }
}
