/*
 * Collects a Wi-Fi name, Wi-Fi password and an access password, then starts ConnectTheWifiActivity
 * with them as the extras password, name and visitPassword. initView takes a snapshot of the
 * current connection from WifiManager, and initData fills the name field from it through getInfo.
 * Both password fields get a focus listener that swaps their frame background, a text watcher that
 * cuts chars flagged by containsEmoji, and a show/hide toggle tracked by one boolean per field.
 * The request callbacks do nothing.
 */
package com.prirolix.sousoustore.kjb_second.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.util.InputTools;
import com.norraren.httpmodule.code.RequestCode;

@SuppressLint("Registered")
public class ConfigureCameraActivity extends BaseNewSuperActivity{
    /**
     * Set to this instance in initView; nothing in this class clears it.
     */
    public static Activity mConfigActivity;
    private RelativeLayout kjb_title_back;
    private TextView kjb_title_text;
    private EditText kjb_second_wifi_name_tv;
    private RelativeLayout show_wifi_pass_rl;
    private EditText kjb_second_wifi_password_ed;
    private RelativeLayout visit_show_wifi_pass_rl;
    private EditText kjb_second_visit_wifi_password_ed;
    private TextView kjb_second_next_tv;
    private RelativeLayout kjb_second_wifi_password_rl;//wifi密码
    private RelativeLayout kjb_second_visit_wifi_password_rl;//访问密码

    private WifiManager wifiManager;
    /**
     * Read once, so a network change after the screen opens does not update the name field.
     */
    private WifiInfo wifiInfo;
    /**
     * Filled by getInfo; stays null when there is no connection info.
     */
    private String wifiName;
    /**
     * True while the Wi-Fi password is shown as plain text; it starts false, so the first tap
     * shows it.
     */
    private boolean isWifiPass=false;
    /**
     * Same toggle flag for the access password field.
     */
    private boolean isVisitWifiPass=false;

    @Override
    protected void initView() {
        mConfigActivity=this;
        kjb_title_back= (RelativeLayout) $(R.id.kjb_title_back);
        kjb_title_text= (TextView) $(R.id.kjb_title_text);
        kjb_second_wifi_name_tv= (EditText) $(R.id.kjb_second_wifi_name_tv);
        show_wifi_pass_rl= (RelativeLayout) $(R.id.show_wifi_pass_rl);
        kjb_second_wifi_password_ed= (EditText) $(R.id.kjb_second_wifi_password_ed);
        visit_show_wifi_pass_rl= (RelativeLayout) $(R.id.visit_show_wifi_pass_rl);
        kjb_second_visit_wifi_password_ed= (EditText) $(R.id.kjb_second_visit_wifi_password_ed);
        kjb_second_next_tv= (TextView) $(R.id.kjb_second_next_tv);
        kjb_second_wifi_password_rl= (RelativeLayout) $(R.id.kjb_second_wifi_password_rl);
        kjb_second_visit_wifi_password_rl= (RelativeLayout) $(R.id.kjb_second_visit_wifi_password_rl);
        //获取wifi信息
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();

    }

    @Override
    protected void initData() {
        // Relies on wifiInfo having been set in initView.
        wifiName = getInfo();
        kjb_title_text.setText("配置摄像机");
        // The name is prefilled but stays editable, as the field is an EditText.
        kjb_second_wifi_name_tv.setText(wifiName);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        kjb_title_back.setOnClickListener(this);
        show_wifi_pass_rl.setOnClickListener(this);
        visit_show_wifi_pass_rl.setOnClickListener(this);
        kjb_second_next_tv.setOnClickListener(this);

        //wifi密码焦点变化监听
        kjb_second_wifi_password_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // A focused field gets the selected frame and losing focus restores the plain
                    // one; the access password listener below does the same for its own frame.
                    kjb_second_wifi_password_rl.setBackgroundResource(R.drawable.kjb_second_select_ed_bg);
                }else {
                    kjb_second_wifi_password_rl.setBackgroundResource(R.drawable.kjb_second_ed_bg);
                }
            }
        });
        //访问密码焦点变化监听
        kjb_second_visit_wifi_password_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    kjb_second_visit_wifi_password_rl.setBackgroundResource(R.drawable.kjb_second_select_ed_bg);
                }else {
                    kjb_second_visit_wifi_password_rl.setBackgroundResource(R.drawable.kjb_second_ed_bg);
                }
            }
        });
        // Both password fields get the same filter; the Wi-Fi name field does not.
        initEdListener(kjb_second_wifi_password_ed);
        initEdListener(kjb_second_visit_wifi_password_ed);
    }

    private void initEdListener(EditText ed) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is rechecked after each edit, not only the newly typed part.
                if (containsEmoji(s.toString())){
                    // Drops the last char. setText fires this watcher again, so chars keep being
                    // cut from the end until no flagged char is left.
                    ed.setText(s.subSequence(0, s.length() - 1));
                    // Moves the cursor to the end of the shortened text.
                    ed.setSelection(ed.getText().toString().length());
                    cToast.toastShow(context,"不支持输入表情符号");
                }
            }
        });
    }
    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Walks UTF-16 chars, not code points, so a character outside the basic plane is seen as
        // two surrogate chars.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // Returns on the first flagged char.
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }

        // Reached for an empty string or when every char passes isEmojiCharacter.
        return false;
    }

    /**
     * 判断是否是Emoji
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // Returns true for chars accepted as text: 0x0, tab, newline, carriage return and the
        // ranges 0x20–0xD7FF and 0xE000–0xFFFD. A surrogate in 0xD800–0xDFFF fails every test, so
        // an emoji stored as a surrogate pair is flagged. Other control chars, such as 0x1B, are
        // flagged too.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.kjb_title_back:
                // Hides the keyboard for both fields before closing, whichever one holds focus.
                InputTools.HideKeyboard(kjb_second_wifi_password_ed);
                InputTools.HideKeyboard(kjb_second_visit_wifi_password_ed);
                finish();
                break;
            case R.id.show_wifi_pass_rl:
                if (!isWifiPass){
                    // First tap shows the password as plain text.
                    kjb_second_wifi_password_ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isWifiPass=true;
                }else {
                    // Restores the masked type, this time combining TYPE_CLASS_TEXT with the
                    // password variation.
                    kjb_second_wifi_password_ed.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    isWifiPass=false;
                }
                // Puts the cursor back at the end after the input type changes.
                kjb_second_wifi_password_ed.setSelection(kjb_second_wifi_password_ed.getText().toString().length());
                break;
            case R.id.visit_show_wifi_pass_rl:
                if (!isVisitWifiPass){
                    kjb_second_visit_wifi_password_ed.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isVisitWifiPass=true;
                }else {
                    kjb_second_visit_wifi_password_ed.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    isVisitWifiPass=false;
                }
                kjb_second_visit_wifi_password_ed.setSelection(kjb_second_visit_wifi_password_ed.getText().toString().length());
                break;
            case R.id.kjb_second_next_tv://下一步配置看家宝
                // Values are trimmed, so a spaces-only entry counts as empty and edge spaces are
                // not passed on.
                String wifi_name=kjb_second_wifi_name_tv.getText().toString().trim();
                String wifi_pass=kjb_second_wifi_password_ed.getText().toString().trim();
                String visit_pass=kjb_second_visit_wifi_password_ed.getText().toString().trim();
                if (TextUtils.isEmpty(wifi_name)){
                    cToast.toastShow(context,"请填写wifi名字");
                }else if (TextUtils.isEmpty(wifi_pass)){
                    cToast.toastShow(context,"请填写wifi密码");
                }else if (TextUtils.isEmpty(visit_pass)){
                    cToast.toastShow(context,"请填写访问密码");
                }else if (!TextUtils.isEmpty(visit_pass) && visit_pass.length()<6){
                    cToast.toastShow(context,"访问密码不得少于6位");
                }else {
                    // ConnectTheWifiActivity has to read these same three keys; this screen is not
                    // finished, so it stays underneath.
                    Intent intent=new Intent(this,ConnectTheWifiActivity.class);
                    intent.putExtra("password",wifi_pass);
                    intent.putExtra("name",wifi_name);
                    intent.putExtra("visitPassword",visit_pass);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }
    /***
     * 得到WIFI名称，如果没有打开则为空
     */
    private String getInfo() {

        // With no connection info, wifiName keeps its earlier value, which is null on the first
        // call.
        if (wifiInfo !=null){
            // The SSID is trimmed before the placeholder and quote checks below.
            wifiName=wifiInfo.getSSID().trim();
            // Android reports this placeholder when Wi-Fi is off or the name is not available.
            if ("<unknown ssid>".equals(wifiName)){
                wifiName="";
            }
        }
        // Android reports a UTF-8 SSID wrapped in double quotes, so the first and last chars are
        // cut; a quoted Home becomes Home. The length check keeps substring from failing on a 0 or
        // 1 char value, and only a value wrapped in double quotes is cut.
        if (wifiName!=null && wifiName.length()>1 && wifiName.startsWith("\"") && wifiName.endsWith("\"")){
            wifiName=wifiName.substring(1,wifiName.length()-1);
        }
        // May return null, which initData passes straight to setText.
        return wifiName;
    }
    @Override
    protected int setLayoutResouceId() {
        return R.layout.configurecamera_activity;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * 信道和物理频率的转化 是否是2.4G
     */
    public static boolean is24GHz(int frequency) {
        // Bounds are exclusive: 2412 MHz, channel 1, gives true, while 2400 and 2500 give false.
        return frequency > 2400 && frequency < 2500;
    }

    /**
     * 信道和物理频率的转化 是否是5G
     */
    public static boolean is5GHz(int frequency) {
        // Also exclusive: 5180 gives true, while 4900 and 5900 give false.
        return frequency > 4900 && frequency < 5900;
    }
}
