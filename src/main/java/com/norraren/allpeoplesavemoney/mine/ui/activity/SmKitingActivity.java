/*
 * Runs a withdrawal screen: the user enters an amount, a receiving account and an account name,
 * confirms with an SMS code, and the request goes through SmKitingPresenterImpl, which reports
 * back through the SmKitingView callbacks. initData creates one shared params map that starts with
 * consume_type. onResume sends that map to fetch the balance, and later steps add mobile, money,
 * code, account and name to the same map, so the added keys stay in it for every later request.
 * The Apply button opens a code popup, which asks for a code; getCodeSuccess starts a 60-second
 * resend countdown, and a success callback shows a result popup whose close ends the activity. A
 * dimmed background layer is shown with each popup and hidden when that popup is dismissed.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingInfoModel;
import com.norraren.allpeoplesavemoney.mine.presenter.impl.SmKitingPresenterImpl;
import com.norraren.allpeoplesavemoney.mine.view.SmKitingView;

import java.util.HashMap;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

/**
 * Field views are bound by ButterKnife. The base class supplies the layout through
 * setLayoutResouceId and provides mDialog and context, which this class uses but does not create.
 */
public class SmKitingActivity extends BaseSaveMoneyActivity implements SmKitingView {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsmKitingMoneyEd)
    EditText apsmKitingMoneyEd;
    @BindView(R.id.apsmKitingALlKitingTv)
    TextView apsmKitingALlKitingTv;
    @BindView(R.id.apsm_cankiting_money_express_price_text)
    TextView apsm_cankiting_money_express_price_text;
    @BindView(R.id.apsmCanKitingMoneyTv)
    TextView apsmCanKitingMoneyTv;
    @BindView(R.id.apsmKitingZfbEd)
    EditText apsmKitingZfbEd;
    @BindView(R.id.apsmKitingZfbNameEd)
    EditText apsmKitingZfbNameEd;
    @BindView(R.id.apsmKitingApplyForKitingTv)
    TextView apsmKitingApplyForKitingTv;
    @BindView(R.id.apsmLookKitingRecordTv)
    TextView apsmLookKitingRecordTv;
    /**
     * Dim layer behind every popup: showPopupWindAnimation makes it visible, and each popup's
     * dismiss listener sets it back to GONE.
     */
    @BindView(R.id.apsmKitingPopupWindowRlBg)
    RelativeLayout apsmKitingPopupWindowRlBg;
    /**
     * Anchor view for the code popup, which is placed relative to the whole screen rather than
     * below a particular control.
     */
    @BindView(R.id.apsmKitingMainView)
    RelativeLayout apsmKitingMainView;

    private SmKitingPresenterImpl presenter;
    /**
     * Minimum withdrawal from the server. When it is above zero, the amount field also refuses a
     * lone leading "0".
     */
    private double need_min_price=0.00;
    private PopupWindow kitingLockPopupWindow,kitingSuccessPopupWindow,codePopupWindow;
    /**
     * Points at the countdown label of the most recently built code popup; TimeCount writes to
     * whichever popup view this holds.
     */
    TextView apsmKitingCodeHintTimeTv;
    private String mobile="";

    /**
     * One map reused for every presenter request, so keys added for the code and withdrawal calls
     * are still present when onResume later asks for the balance again.
     */
    private Map<String,String> params;
    /**
     * canKitingMoey holds the available balance as text. It is empty until getKitingInfoSuccess
     * arrives, and while it is empty the amount cap in the money watcher is skipped. code is kept
     * in sync with the code popup's input field.
     */
    private String canKitingMoey="",express_price="",code="",type="1";
    /**
     * Created lazily in getCodeSuccess and set back to null when the code popup is dismissed, so
     * each new popup gets a fresh countdown.
     */
    private TimeCount time = null;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_kiting;
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("申请提现");
        // Replaces the default "1" with the "type" intent extra, which is then sent as
        // consume_type on every request.
        type=getIntent().getStringExtra("type");
        params = new HashMap<>(16);
        params.put("consume_type",type);
        // Apply stays disabled until the text watchers see the amount, account and name all filled
        // in.
        apsmKitingApplyForKitingTv.setEnabled(false);
        initEditTextListener();
        // The presenter is only created here, so onResume's request depends on initData having run
        // first.
        presenter=new SmKitingPresenterImpl(this,this);
    }

    private void initEditTextListener() {
        apsmKitingMoneyEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing "1.2." finds a second dot after the first one, so the last character is
                // removed, giving "1.2". This assumes the extra dot was typed at the end.
                if (apsmKitingMoneyEd.getText().toString().indexOf(".") >= 0) {
                    // Drop a second decimal point
                    if (apsmKitingMoneyEd.getText().toString().indexOf(".", apsmKitingMoneyEd.getText().toString().indexOf(".") + 1) > 0) {
                        apsmKitingMoneyEd.setText(apsmKitingMoneyEd.getText().toString().substring(0,
                                apsmKitingMoneyEd.getText().toString().length() - 1));
                        apsmKitingMoneyEd.setSelection(apsmKitingMoneyEd.getText().toString().length());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (apsmKitingMoneyEd.getText().toString().trim() != null && !"".equals(apsmKitingMoneyEd.getText().toString().trim())) {
                    String s = editable.toString();

                    int len = editable.toString().length();
                    // With a positive minimum, a lone "0" or "." is cleared. Otherwise only a lone
                    // "." is cleared, so values such as "0.5" can still be typed.
                    if (need_min_price>0.00) {
                        if (len == 1 && s.equals("0") || s.equals(".")) {
                            editable.clear();
                        }
                    } else {
                        if (len == 1 && s.equals(".")) {
                            editable.clear();
                        }
                    }

                }
                if (!TextUtils.isEmpty(editable.toString())){
                    // An amount above the available balance clears the whole field instead of
                    // clamping it; with a balance of "50.00", typing "60" leaves the field empty.
                    if (!TextUtils.isEmpty(canKitingMoey)
                            && Double.parseDouble(editable.toString())>Double.parseDouble(canKitingMoey)){
                        editable.clear();
                    }
                    // The amount watcher only re-evaluates the Apply button while the amount is
                    // non-empty. It enables the button only when both the account and name fields
                    // also have non-blank text.
                    if (editable != null && !TextUtils.isEmpty(editable.toString())
                            &&!TextUtils.isEmpty(apsmKitingZfbEd.getText().toString().trim())
                            &&!TextUtils.isEmpty(apsmKitingZfbNameEd.getText().toString().trim())
                            ) {
                        apsmKitingApplyForKitingTv.setEnabled(true);
                        apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                    }else{
                        apsmKitingApplyForKitingTv.setEnabled(false);
                        apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ffc1cc);
                    }
                }
                // Keep at most two decimal places
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                // A dot at index 0 or no dot at all (-1) skips the precision trim.
                if (posDot <= 0) return;
                // Trims to two decimals. For "12.345" the dot is at 2 and 6-2-1=3 digits follow,
                // so delete(5,6) removes the third digit and leaves "12.34".
                if (temp.length() - posDot - 1 > 2) {
                    editable.delete(posDot + 3, posDot + 4);
                }

            }
        });
        apsmKitingZfbEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same three-field rule as the amount watcher, checked whenever the account
                // changes.
                if (editable != null && !TextUtils.isEmpty(editable.toString())
                        &&!TextUtils.isEmpty(apsmKitingMoneyEd.getText().toString().trim())
                        &&!TextUtils.isEmpty(apsmKitingZfbNameEd.getText().toString().trim())
                        ) {
                    apsmKitingApplyForKitingTv.setEnabled(true);
                    apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                }else{
                    apsmKitingApplyForKitingTv.setEnabled(false);
                    apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ffc1cc);
                }
            }
        });
        apsmKitingZfbNameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same three-field rule again, checked whenever the name changes.
                if (editable != null && !TextUtils.isEmpty(editable.toString())
                        &&!TextUtils.isEmpty(apsmKitingMoneyEd.getText().toString().trim())
                        &&!TextUtils.isEmpty(apsmKitingZfbEd.getText().toString().trim())
                        ) {
                    apsmKitingApplyForKitingTv.setEnabled(true);
                    apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                }else{
                    apsmKitingApplyForKitingTv.setEnabled(false);
                    apsmKitingApplyForKitingTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ffc1cc);
                }
            }
        });
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsmKitingALlKitingTv, R.id.apsmKitingApplyForKitingTv,
            R.id.apsmLookKitingRecordTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsmKitingALlKitingTv:
                // Fills in the whole available balance and moves the cursor to its end. Before the
                // balance has loaded, this sets an empty string.
                apsmKitingMoneyEd.setText(canKitingMoey);
                apsmKitingMoneyEd.setSelection(canKitingMoey.length());
                break;
            case R.id.apsmKitingApplyForKitingTv:
                // Apply does not submit directly; the withdrawal is only sent from the code
                // popup's Next button.
                getCodePopupWindow();
                break;
            case R.id.apsmLookKitingRecordTv:
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched on every resume, so the figures refresh when the user returns to
        // this screen.
        presenter.getKitingInfo(params);
    }

    @Override
    public void getKitingInfoSuccess(SmKitingInfoModel model) {
        // Stores the minimum, the phone number used by the code popup, the available balance and
        // the settling amount for later steps.
        need_min_price=model.getData().getNeed_min_price();
        mobile=model.getData().getMobile();
        canKitingMoey=model.getData().getOperate_price();
        express_price=model.getData().getExpress_price();

        apsmCanKitingMoneyTv.setText("可提现金额￥"+canKitingMoey);
        apsm_cankiting_money_express_price_text.setText("结算中金额￥"+express_price);
        // A user_status of "0" opens the blocking notice; any other value leaves the form usable.
        if (TextUtils.equals("0", model.getData().getUser_status())){
            getKitingLockPopupWindow();
        }
    }

    @Override
    public void getKitingSuccess() {
        getKitingSuccessPopupWindow();
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Builds a full-width popup centered on screen whose single button only dismisses it.
     * Dismissing it hides the dim layer but leaves the form as it was.
     */
    private void getKitingLockPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_apsm_kiting_success, null);
        // 导入布局
        kitingLockPopupWindow = new PopupWindow(SmKitingActivity.this);
        kitingLockPopupWindow.setContentView(view);
        kitingLockPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        kitingLockPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key dismiss the popup.
        kitingLockPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        kitingLockPopupWindow.setOutsideTouchable(true);
        kitingLockPopupWindow.setFocusable(true);

        kitingLockPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        showPopupWindAnimation();
        TextView apsmKitingLockISeeTv = (TextView) view.findViewById(R.id.apsmKitingLockISeeTv);
        kitingLockPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmKitingPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        apsmKitingLockISeeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingLockPopupWindow.dismiss();
            }
        });

    }
    /**
     * Shown after a withdrawal succeeds. Both the text button and the close area dismiss the popup
     * and then finish the activity.
     */
    private void getKitingSuccessPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.popupwindow_apsm_kiting_success, null);
        // 导入布局
        kitingSuccessPopupWindow = new PopupWindow(SmKitingActivity.this);
        kitingSuccessPopupWindow.setContentView(view);
        kitingSuccessPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        kitingSuccessPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        kitingSuccessPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        kitingSuccessPopupWindow.setOutsideTouchable(true);
        kitingSuccessPopupWindow.setFocusable(true);

        kitingSuccessPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        showPopupWindAnimation();
        RelativeLayout apsmKitingSuccessCloseRl = (RelativeLayout) view.findViewById(R.id.apsmKitingSuccessCloseRl);
        TextView apsmKitingLockISeeTv = (TextView) view.findViewById(R.id.apsmKitingSuccessTv);
        apsmKitingLockISeeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingSuccessPopupWindow.dismiss();
                finish();
            }
        });
        kitingSuccessPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                apsmKitingPopupWindowRlBg.setVisibility(View.GONE);
            }
        });

        apsmKitingSuccessCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kitingSuccessPopupWindow.dismiss();
                finish();
            }
        });

    }
    /**
     * Each tap on Apply inflates a new popup, fills codePopupWindow and apsmKitingCodeHintTimeTv
     * with its views, and immediately asks for a code for the stored mobile.
     */
    private void getCodePopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_apsm_kiting_code, null);
        // 导入布局
        codePopupWindow = new PopupWindow(SmKitingActivity.this);
        codePopupWindow.setContentView(view);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);

        // Measures the content with zero (unspecified) measure specs before the popup is shown.
        codePopupWindow.getContentView().measure(0,0);
        //设置位置
        codePopupWindow.showAtLocation(apsmKitingMainView,0,0, DensityUtil.dip2px(150));
        showPopupWindAnimation();
        RelativeLayout apsmKitingCloseRl = (RelativeLayout) view.findViewById(R.id.apsmKitingCloseRl);
        TextView apsmKitingCodeHintTv = (TextView) view.findViewById(R.id.apsmKitingCodeHintTv);
        apsmKitingCodeHintTimeTv = (TextView) view.findViewById(R.id.apsmKitingCodeHintTimeTv);
        EditText apsmKitingCodeEd = (EditText) view.findViewById(R.id.apsmKitingCodeEd);
        apsmKitingCodeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies every edit into the code field, which the Next button later sends.
                code=editable.toString();
            }
        });
        TextView apsmKitingCodeNextTv = (TextView) view.findViewById(R.id.apsmKitingCodeNextTv);
        apsmKitingCodeHintTv.setText("验证码已发送至 "+mobile);
        // The mobile number is added to the shared params map before the code request, so the
        // later withdrawal request also carries it.
        params.put("mobile",mobile);

        presenter.getCode(params);

        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Stops any running countdown and drops it, so getCodeSuccess builds a new timer
                // for the next popup instead of reusing one tied to this popup's label.
                if (time != null) {
                    time.cancel();
                    time = null;
                }
                apsmKitingPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        apsmKitingCodeNextTv.setEnabled(false);
        apsmKitingCodeEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Next is enabled only at exactly four characters: "123" and "12345" leave it
                // disabled, "1234" enables it.
                if (!TextUtils.isEmpty(editable.toString()) && editable.toString().length() == 4) {
                    apsmKitingCodeNextTv.setEnabled(true);
                    apsmKitingCodeNextTv.setBackgroundResource(R.drawable.apsm_kiting_select_ff4466);
                } else {
                    apsmKitingCodeNextTv.setEnabled(false);
                    apsmKitingCodeNextTv.setBackgroundResource(R.drawable.apsm_kiting_unselect_ffc1cc);
                }
            }
        });
        apsmKitingCodeNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the final withdrawal fields from the form and the code popup into the
                // shared map, sends them, then closes the popup, which also cancels the countdown.
                params.put("money",apsmKitingMoneyEd.getText().toString().trim());
                params.put("code",code);
                params.put("account",apsmKitingZfbEd.getText().toString().trim());
                params.put("name",apsmKitingZfbNameEd.getText().toString().trim());
                presenter.getKiting(params);
                codePopupWindow.dismiss();
            }
        });
        apsmKitingCloseRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopupWindow.dismiss();
            }
        });
    }

    @Override
    public void getCodeSuccess() {
        // On a resend from the same popup the timer already exists, so start() runs the same
        // 60-second countdown again from the beginning.
        if (time == null){
            time = new TimeCount(60000, 1000);
        }
        time.start();
    }
    /**
     * A 60-second countdown with 1-second ticks that drives the resend label in the code popup.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {
            // When the countdown ends, the label changes color and becomes clickable; tapping it
            // requests a new code with the current params.
            apsmKitingCodeHintTimeTv.setTextColor(getResources().getColor(R.color.apsm_F53357));
            apsmKitingCodeHintTimeTv.setText("重新发送");
            apsmKitingCodeHintTimeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.getCode(params);
                }
            });
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the whole seconds left, so 59500 ms shows "59s". It also removes the
            // click listener, so the resend label cannot be tapped while the countdown runs.
            apsmKitingCodeHintTimeTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmKitingCodeHintTimeTv.setText(millisUntilFinished / 1000 + "s后可重新获取");
            apsmKitingCodeHintTimeTv.setOnClickListener(null);
        }
    }
    /**
     * Fades in the dim layer with the popup_background_enter animation; every popup's dismiss
     * listener hides the layer again.
     */
    private void showPopupWindAnimation() {
        Animation animation= AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        apsmKitingPopupWindowRlBg.setAnimation(animation);
        apsmKitingPopupWindowRlBg.setVisibility(View.VISIBLE);
    }
}
