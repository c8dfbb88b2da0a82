/*
 * Lets the user set a per-minute price ("身价") and, in one mode, a daily free-time window picked
 * from two half-hour wheels in a bottom popup. The boolean intent extra is_center chooses the
 * mode: when true, the price and time range are posted to the server and the screen closes on
 * success; when false, the values go back to the calling screen as an activity result. Two text
 * watchers keep the price input well formed and switch the "完成" label between grey and dark as the
 * required fields fill. Wheel scrolls update start_time and over_time straight away through
 * onChanged, and the popup's confirm button copies them into the time label.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.NewSouliveSetPriceHttp;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.view.testwheel.OnWheelChangedListener;
import com.prirolix.sousoustore.view.testwheel.ProvinceAdapter;
import com.prirolix.sousoustore.view.testwheel.WheelViewTest;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class IWorthActivity extends BaseNewSuperActivity implements OnWheelChangedListener {
    private LinearLayout back_ll;
    private TextView title_tv,tv_right;

    private PopupWindow mPopupWindow;
    private android.widget.RelativeLayout iworth_time_rl,iworth_time_rv;
    private android.widget.EditText iworth_ed;
    private android.widget.TextView
            iworth_time_tv;
    /**
     * content and savetime prefill the price and time label in the non-center mode only.
     */
    private String  content,savetime;
    TextView work_time_success, work_time_cancle;
    private WheelViewTest start,over;

    /**
     * Shown while the time popup is open and hidden again by the popup's dismiss listener.
     */
    View set_time_bottom_view;
    /**
     * Half-hour labels shared by both wheels; rebuilt on each popup open and cleared on dismiss.
     */
    private List<String> workTimes = new ArrayList<>();
    /**
     * These defaults are overwritten in getIntentData, where getStringExtra gives null for a
     * missing extra; the time-row click puts back "0:00" when both are empty.
     */
    String start_time="0:00",over_time="0:00";
    private ProvinceAdapter startAdapter,overAdapter;
    private String mCurrentstart,mCurrentOver;
    String price="";
    /**
     * True means the price is saved to the server with a time range; false means it is handed back
     * to the caller.
     */
    private boolean is_center=false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.iworth_activity;
    }

    @Override
    protected void initView() {
        // Must run before initData, which reads the fields filled here.
        getIntentData();
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        iworth_time_rl = (RelativeLayout) $(R.id.iworth_time_rl);
        iworth_ed = (EditText) $(R.id.iworth_ed);
        set_time_bottom_view = (View) $(R.id.set_time_bottom_view);
        iworth_time_tv = (TextView) $(R.id.iworth_time_tv);
        iworth_time_rv = (RelativeLayout) $(R.id.iworth_time_rv);
        // Number keyboard with the decimal flag, so digits and a decimal point can be typed.
        iworth_ed.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    @Override
    protected void initData() {
        title_tv.setText("我的身价");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#999999"));
        tv_right.setText("完成");
        // Center mode prefills from price and the start/end extras and shows the time row;
        // otherwise the time row is hidden and only non-empty extras are shown.
        if (is_center){
            iworth_time_rl.setVisibility(View.VISIBLE);
            iworth_ed.setText(price);
            iworth_ed.setSelection(price.length());
            iworth_time_tv.setText(start_time+"-"+over_time);
        }else{
            iworth_time_rl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)){
                iworth_ed.setText(content);
                iworth_ed.setSelection(content.length());
            }
            if (!TextUtils.isEmpty(savetime)){
                iworth_time_tv.setText(savetime);
            }
        }
    }
    private void getIntentData() {
        content = getIntent().getStringExtra("content");
        savetime = getIntent().getStringExtra("savetime");
        is_center = getIntent().getBooleanExtra("is_center",false);
        price = getIntent().getStringExtra("price");
        start_time = getIntent().getStringExtra("start_time");
        over_time  = getIntent().getStringExtra("end_time");
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        iworth_time_rv.setOnClickListener(this);
        iworth_ed.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                    // Keeps at most one digit after the point: for "12.34", indexOf(".") is 2 and
                    // 5-1-2 = 2 > 1, so the text is cut to subSequence(0, 4) = "12.3".
                    if (!((!s.toString().contains(".") || (s.length() - 1 - s.toString().indexOf(".")) <= 1)))//判断小数点后是否超过一位
                    {
                        // Calling setText here fires this watcher again with the shortened text,
                        // so each rule runs once more on the corrected value.
                        iworth_ed.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 2));
                        iworth_ed.setSelection(iworth_ed.getText().length());
                    }
                    // A lone "." becomes "0." with the cursor after the point.
                    if (s.toString().trim().substring(0).equals(".")) {
                        iworth_ed.setText("0" + s);
                        iworth_ed.setSelection(2);
                    }
                    // A leading zero may be followed only by a point: "05" is cut back to "0", and
                    // the return skips the checks below for this pass.
                    if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            iworth_ed.setText(s.subSequence(0, 1));
                            iworth_ed.setSelection(1);
                            return;
                        }
                    }

                String  savetext = s.toString().trim();
                String savetime = iworth_time_tv.getText().toString().trim();
                if (!is_center){
                        if (!TextUtils.isEmpty(savetext) && !savetext.equals(".")) {
                            // Non-center mode caps the price at 100: typing "150" replaces the
                            // text with "100" and shows a toast.
                            if (Float.parseFloat(savetext)>100) {
                                iworth_ed.setText("100");
                                iworth_ed.setSelection(iworth_ed.getText().toString().length());
                                cToast.toastShow(BaseParentNewSuperActivity.context, "身价最高设置100元/分钟");
                                return;
                            }
                            if (!TextUtils.isEmpty(savetext)){
                                tv_right.setTextColor(Color.parseColor("#111111"));
                            }else{
                                tv_right.setTextColor(Color.parseColor("#999999"));
                            }

                        }
                }else{
                        // Center mode needs both the price and the time label filled before the
                        // finish label turns dark.
                        if (TextUtils.isEmpty(savetext)|| TextUtils.isEmpty(savetime)){
                            tv_right.setTextColor(Color.parseColor("#999999"));
                        }else{
                            tv_right.setTextColor(Color.parseColor("#111111"));
                        }
                }
            }
        });

        // Applies the same both-fields-filled rule whenever the time label changes, for example
        // after the popup's confirm button writes a range.
        iworth_time_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String  savetext = iworth_ed.getText().toString().trim();
                String savetime = iworth_time_tv.getText().toString().trim();
                if (TextUtils.isEmpty(savetext)|| TextUtils.isEmpty(savetime)){
                    tv_right.setTextColor(Color.parseColor("#999999"));
                }else{
                    tv_right.setTextColor(Color.parseColor("#111111"));
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.iworth_time_rv:
                if (TextUtils.isEmpty(start_time)&&TextUtils.isEmpty(over_time)){
                    start_time ="0:00";
                    over_time="0:00";
                }

                // The keyboard is hidden before the popup is shown at the bottom.
                InputTools.HideKeyboard(iworth_time_rv);
                // A new popup and wheel set is built on every click.
                initPopupWindow();
                mPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_right:
                String savetext = iworth_ed.getText().toString().trim();
                String savetime = iworth_time_tv.getText().toString().trim();
                // An empty price stops either mode with a prompt.
                if (TextUtils.isEmpty(savetext)){
                   cToast.toastShow(context,"请填写您的身价");
                   return;
                }
                if (is_center){
                    if (TextUtils.isEmpty(savetime)){
                        cToast.toastShow(context,"请填写您的空闲时间");
                        return;
                    }
                    // Center mode also needs a time range, then posts; the screen closes in
                    // handleResult.
                    setPrice(savetext);
                }else{
                    // Non-center mode returns result code 13 with extras savetext, starttime and
                    // endtime.
                    Intent intent = new Intent();
                    intent.putExtra("savetext", iworth_ed.getText().toString().trim());
                    intent.putExtra("starttime", start_time);
                    intent.putExtra("endtime", over_time);
                    setResult(13, intent);
                    finish();
                }
                break;
        }
    }
    private void setPrice(String price) {
        NewSouliveSetPriceHttp http = new NewSouliveSetPriceHttp("https://api.example/Souchat/ChatUser/edit_user_price",this,RequestCode.NEW_SOULIVE_SET_PRICE,this);
        http.setPrice(price);
        // The time range sent is the last wheel values in start_time and over_time, not the text
        // of the label.
        http.setSingle_start_time(start_time);
        http.setSingle_end_time(over_time);
        http.post();
    }
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Only the set-price request is handled: a toast, then the screen closes.
        if (requestCode.equals(RequestCode.NEW_SOULIVE_SET_PRICE)){
            cToast.toastShow(context,"成功");
            finish();
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }
    public void initPopupWindow(){
        final View contentView = LayoutInflater.from(this).inflate(
                R.layout.wheel_worktime, null);
        // 绑定布局
        mPopupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow是否能响应触摸事件
        mPopupWindow.setTouchable(true);
        // 设置PopupWindow是否能获取焦点
        mPopupWindow.setFocusable(true);
        // 设置PopupWindow是否能响应外部点击事件
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.popup_locationchoose_bottom);

        // Clearing workTimes on dismiss stops the next initpopData call from adding a second set
        // of 48 labels.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                set_time_bottom_view.setVisibility(View.GONE);
                workTimes.clear();
            }
        });
        start = (WheelViewTest) contentView.findViewById(R.id.work_time_start);//选择开始
        over = (WheelViewTest) contentView.findViewById(R.id.work_time_over);//选择结束
        set_time_bottom_view.setVisibility(View.VISIBLE);
        work_time_success = (TextView) contentView.findViewById(R.id.work_time_success);//选择完成
        work_time_cancle = (TextView) contentView.findViewById(R.id.work_time_cancle);
        work_time_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm writes the range as "start-end", for example "9:00-18:30"; cancel only closes
        // the popup and leaves the label unchanged.
        work_time_success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iworth_time_tv.setText(start_time+"-"+over_time);
                mPopupWindow.dismiss();
            }
        });
        start.setVisibleItems(7);
        over.setVisibleItems(7);
        // Both wheels report to this activity's onChanged, which tells them apart by reference.
        start.addChangingListener(this);
        over.addChangingListener(this);
        initpopData();
    }

    private void initpopData() {
        // Builds 48 labels "0:00", "0:30", … "23:30"; hours are not zero-padded, so index 19 is
        // "9:30".
        for (int i = 0; i < 24; i++) {
            workTimes.add(i+":00");
            workTimes.add(i+":30");
        }
        mCurrentstart = workTimes.get(0);
        startAdapter = new ProvinceAdapter(this, workTimes);
        startAdapter.setTextSize(17);
        startAdapter.setTextColor(R.color.black);
        start.setViewAdapter(startAdapter);
        overAdapter = new ProvinceAdapter(this, workTimes);
        overAdapter.setTextSize(17);
        overAdapter.setTextColor(R.color.black);
        over.setViewAdapter(overAdapter);
        // Moves each wheel to the entry equal to the current time string; a string not in the list
        // leaves that wheel unmoved.
        if (!TextUtils.isEmpty(start_time)&&!TextUtils.isEmpty(over_time)){
            for (int i=0;i<workTimes.size();i++){
                if (workTimes.get(i).equals(start_time)){
                    start.setCurrentItem(i);
                }
                if (workTimes.get(i).equals(over_time)){
                    over.setCurrentItem(i);
                }
            }
        }
    }


    @Override
    public void onChanged(WheelViewTest wheel, int oldValue, int newValue) {
        // Maps the wheel index back to its label, so newValue 19 sets "9:30".
        if (wheel ==start){
            start_time = workTimes.get(newValue);
        }else if (wheel ==over){
            over_time = workTimes.get(newValue);
        }
    }
}
