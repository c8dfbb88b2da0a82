/*
 * Lets the user type an activation code and posts it to a card-use endpoint. On a result it shows
 * a dialog that cannot be cancelled, and closing that dialog ends this screen. A submit click in
 * onViewClicked calls useCard, and the response comes back through the IResult callbacks.
 * handleResult then sends follow-up statistics and opens the dialog. The base-class loading dialog
 * mDialog is shown before the request and dismissed in both callbacks. The fromType extra decides
 * whether the dialog also finishes SmNotSufficientFundsActivity or sends refresh broadcasts
 * instead.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;
import com.norraren.httpmodule.utils.UUidIphoneParameter;

public class SaveMoneyInputCodeActivity extends BaseSaveMoneyActivity implements IResult {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.apsm_input_code_title)
    RelativeLayout apsm_input_code_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_input_code_hou_tv)
    TextView apsmInputCodeHouTv;
    @BindView(R.id.apsm_input_code_turn_tv)
    TextView apsmInputCodeTurnTv;
    @BindView(R.id.apsm_input_code_ev)
    EditText apsmInputCodeEv;
    @BindView(R.id.apsm_input_code_rl)
    RelativeLayout apsmInputCodeRl;
    /**
     * Success dialog, created on the first openVipDialog call and reused after that. Its click
     * listeners read this field only when clicked, by which time it has been assigned.
     */
    private Dialog mDialogTips;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    /**
     * Holds the fromType intent extra. When it is non-empty, the success dialog also finishes
     * SmNotSufficientFundsActivity.
     */
    private String from_type;

    @Override
    protected int setLayoutResouceId() {
        // Only on API 23 and above: content is laid out under a transparent status bar. The layout
        // id is returned on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this,true);
        }
        return R.layout.activity_apsm_input_code;
    }

    @Override
    protected void initView() {
        // Needed on the success path, which calls ApsmQuXiaoFeiCutFragment on this object.
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(context);
        setBarPadding(apsm_input_code_title,this);
        saveMoneyTitleTxt.setText("输入激活码");
        // Null when the extra is absent. TextUtils.isEmpty treats null and "" alike, so both take
        // the broadcast branch.
        from_type = getIntent().getStringExtra("fromType");
    }

    @Override
    protected void initData() {
        super.initData();
        // Access statistic type 1 is sent on entry; type 3 follows a card-use result.
        accessStatistics("1");
        ChannalStatistics("531");
    }

    private void useCard() {
        // The code is read from the edit text when the request is built; the submit handler has
        // already turned away an empty field. The response returns to handleResult or
        // handleFailure tagged with USER_USE_CARD.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/User/use_card", this, RequestCode.USER_USE_CARD, this);
        params.setOneParams("card_code", apsmInputCodeEv.getText().toString());
        params.post();
    }

    private void accessStatistics(String type) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Sougroup/GroupAccess/user_access_statistics", this, RequestCode.USER_ACCESS_STATISTICS, this);
        // action_type is fixed at 100 for every access post from this screen; only type varies.
        params.setOneParams("action_type", "100");
        params.setTwoParams("type", type);
        params.post();
    }

    private void ChannalStatistics(String type) {
        // Channel statistics are posted only when the store-from key equals one specific channel
        // name. For any other key this method does nothing.
        if (TextUtils.equals(UUidIphoneParameter.getStore_from_key(), "douyin")){
            PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Sougroup/Statistics/channel_statistics", this, RequestCode.STATISTICS_CHANNEL_STATISTICS, this);
            params.setOneParams("type",type);

            // Types 530 and 534 send the device UUID as iden. Every other type, including 531–533
            // used here, sends the user's mobile from mModulInfoEntity. Example:
            // ChannalStatistics("532") posts type=532, iden=user mobile, channel=1.
            if (type.equals("530") || type.equals("534")){
                params.setTwoParams("iden", UUidIphoneParameter.getUuidString());
            }else {
                params.setTwoParams("iden",mModulInfoEntity.getUserMobile());
            }
            params.setThreeParams("channel","1");
            params.post();
        }
    }
    @Override
    public void handleFailure(String reason, RequestCode requestCode) {
        // Failure only hides the loading dialog. The screen stays open with the typed code, so the
        // user can submit again.
        if (mDialog.isShowing()){mDialog.dismiss();}
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The statistics posts share this callback, so their results reach here too. The isShowing
        // check keeps those repeat dismissals harmless.
        if (mDialog.isShowing()){mDialog.dismiss();}
        // Only the card request leads on to the dialog. The result string itself is not inspected
        // here.
        if (requestCode.equals(RequestCode.USER_USE_CARD)){
            accessStatistics("3");
            openVipDialog();

            ChannalStatistics("533");
        }
    }


    @OnClick({R.id.save_money_back_rl, R.id.apsm_input_code_hou_tv, R.id.apsm_input_code_turn_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
            // This second text view closes the screen, the same as back.
            case R.id.apsm_input_code_hou_tv:
                finish();
                break;
            case R.id.apsm_input_code_turn_tv:
                // An empty field shows a toast and sends nothing. Whitespace-only input is not
                // empty, so it is sent unchanged.
                if (!TextUtils.isEmpty(apsmInputCodeEv.getText().toString())){
                    // Shown before the request and dismissed in handleResult or handleFailure.
                    mDialog.show();
                    useCard();
                    ChannalStatistics("532");
                }else {
                    Toast.makeText(this,"请输入激活码",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void openVipDialog() {

        // Inflated with no parent, so layout params are supplied in setContentView below.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_input_code_succese, null);
        View use_btn = view.findViewById(R.id.apsm_input_code_use_btn);
        ImageView closeIv = view.findViewById(R.id.apsm_input_code_succese_close);
        use_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
                // With fromType set, this screen and SmNotSufficientFundsActivity's static
                // mActivity are both finished. Without it, two change broadcasts go out and
                // ApsmQuXiaoFeiCutFragment runs before finishing.
                if (!TextUtils.isEmpty(from_type)){
                    SmNotSufficientFundsActivity.mActivity.finish();
                    finish();
                }else {

                    BaseChangeListenerManager.getInstance().
                            sendBroadCastNotifyDataSetChanged(BaseChangeCode.QUXIAOFEI);
                    BaseChangeListenerManager.getInstance().
                            sendBroadCastNotifyDataSetChanged(BaseChangeCode.HOMEREFRESH_FOUR);
                    mSetEventBusPayAndShareAPI.ApsmQuXiaoFeiCutFragment();
                    finish();
                }

            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogTips.dismiss();
                // Close sends no broadcasts. It finishes SmNotSufficientFundsActivity only when
                // fromType is set, and always finishes this screen.
                if (!TextUtils.isEmpty(from_type)){
                    SmNotSufficientFundsActivity.mActivity.finish();
                }

                finish();
            }
        });



        // The content view and listeners are replaced each time this method runs.
        if (mDialogTips == null) {
            mDialogTips = new Dialog(this, com.norraren.baseutils.R.style.Loooading_dialog);
        }
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Back presses and outside touches cannot dismiss it, so only the two buttons close it,
        // and the screen with it.
        mDialogTips.setCancelable(false);
        // The isShowing check stops a second show while the dialog is already up.
        if (mDialogTips != null && !(mDialogTips.isShowing())) {

            mDialogTips.show();

        }
    }

}
