/*
 * Lets the user choose the 驾到 contact (name and phone) and whether that person is notified, then
 * hands the choice back to the calling screen. Both name/phone pairs start from infoEntity's user
 * name and phone. The editable pair can be replaced from the contact list screen
 * OrderTruePhoneList or reset to the defaults. Opening that list goes through a READ_CONTACTS
 * check; when permission must be asked for, the grant callback reaches MyHandler, which then opens
 * the list. Confirming returns result code 2 with the name, the phone and the notify flag, then
 * closes.
 */
package com.prirolix.sousoustore.fragment.secondfragment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderTruePhoneList;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 驾到联系人设置界面
 */
public class TaxiOddActivity extends BaseNewSuperActivity {

    private ImageView back_img;
    private TextView title_tv;
    private TextView tv_right; //确认
    /**
     * The default pair always shows infoEntity's values; the editable pair below it is what
     * affirmBtn returns.
     */
    private TextView default_taxi_odd_person_tv; //默认的驾到人
    private TextView default_taxi_odd_phone_tv; //默认的驾到人电话
    private TextView taxi_odd_person_tv; //驾到人
    private TextView taxi_odd_phone_tv; //驾到人电话
    private RelativeLayout taxi_odd_person_rl; //驾到人
    private RelativeLayout taxi_odd_phone_rl; //驾到人电话
    private RelativeLayout inform_taxi_person_rl; //通知驾到人
    private RelativeLayout taxi_odd_inform_rl; //通知驾到人 整个layout
    private ImageView taxi_odd_inform_img_right; //是否通知图标

    /**
     * Request code for OrderTruePhoneList; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int PHONE_REQUESTCODE = 0;
    /**
     * Starts false, but initData calls isInformPerson once, so the screen opens with notification
     * on (true).
     */
    private boolean isInform = false;
    /**
     * Created with the activity, so its messages run on the UI thread, where
     * startActivityForResult and Toast can be called.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Message codes that requestAllPermission's callback posts to MyHandler.
     */
    private static final int GETPERMISSION_SUCCESS = 1;
    private static final int GETPERMISSION_FAILER = 2;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.taxiodd_activity;
    }

    //请求所有权限
    private void requestAllPermission() {
        // Asks only for READ_CONTACTS; the outcome arrives through PermissionsResultAction, not as
        // a return value.
        String[] permission = {Manifest.permission.READ_CONTACTS};
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {

            @Override
            public void onGranted() {
                // Posting to MyHandler rather than opening the list here moves the follow-up onto
                // the handler's thread.
                myHandler.sendEmptyMessage(GETPERMISSION_SUCCESS);
            }

            @Override
            public void onDenied(String permission) {
                myHandler.sendEmptyMessage(GETPERMISSION_FAILER);
            }
        });
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
        taxi_odd_person_tv = (TextView) $(R.id.taxi_odd_person_tv);
        taxi_odd_phone_tv = (TextView) $(R.id.taxi_odd_phone_tv);
        default_taxi_odd_person_tv = (TextView) $(R.id.default_taxi_odd_person_tv);
        default_taxi_odd_phone_tv = (TextView) $(R.id.default_taxi_odd_phone_tv);
        taxi_odd_person_rl = (RelativeLayout) $(R.id.taxi_odd_person_rl);
        taxi_odd_phone_rl = (RelativeLayout) $(R.id.taxi_odd_phone_rl);
        inform_taxi_person_rl = (RelativeLayout) $(R.id.inform_taxi_person_rl);
        taxi_odd_inform_rl = (RelativeLayout) $(R.id.taxi_odd_inform_rl);
        taxi_odd_inform_rl = (RelativeLayout) $(R.id.taxi_odd_inform_rl);
        taxi_odd_inform_img_right = (ImageView) $(R.id.taxi_odd_inform_img_right);
        // Alpha runs from 0 to 255, so 178 leaves the reset row's background about 70% opaque.
        inform_taxi_person_rl.getBackground().setAlpha(178);
    }

    @Override
    protected void initData() {
        title_tv.setText("速达小铺驾到");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#ff8903"));
        tv_right.setText("确认");
        taxi_odd_person_tv.setText(infoEntity.getUserName());
        taxi_odd_phone_tv.setText(infoEntity.getUserPhone());
        default_taxi_odd_person_tv.setText(infoEntity.getUserName());
        default_taxi_odd_phone_tv.setText(infoEntity.getUserPhone());
        // First toggle: flips isInform from false to true and shows the inform icon.
        isInformPerson();
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        taxi_odd_person_rl.setOnClickListener(this);
        taxi_odd_phone_rl.setOnClickListener(this);
        inform_taxi_person_rl.setOnClickListener(this);
        taxi_odd_inform_rl.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:  //确认
                affirmBtn();
                break;
            case R.id.taxi_odd_person_rl: //驾到人
                // The name row and the phone row open the same picker, because one chosen contact
                // fills both fields.
                selectTaxiPerson();
                break;
            case R.id.taxi_odd_phone_rl:  //驾到人电话
                selectTaxiPerson();
                break;
            // Resets only the editable pair; the notify flag keeps its current value.
            case R.id.inform_taxi_person_rl: //恢复为默认联络人
                taxi_odd_person_tv.setText(infoEntity.getUserName());
                taxi_odd_phone_tv.setText(infoEntity.getUserPhone());
                break;
            case R.id.taxi_odd_inform_rl: //设为是否通知
                // Each tap flips the notify flag and swaps its icon.
                isInformPerson();
                break;
        }
    }

    /**
     * 确认点击事件
     */
    private void affirmBtn() {
        Intent intent = new Intent(context, SpecialThirhActivity.class);
        // Values are read from the views, so whatever is shown now (default, picked or reset) is
        // returned, with surrounding whitespace trimmed.
        intent.putExtra("name", taxi_odd_person_tv.getText().toString().trim());
        intent.putExtra("phone", taxi_odd_phone_tv.getText().toString().trim());
        intent.putExtra("isInform", isInform);  //是否通知驾到人
        // The caller must read result code 2 and the extras name, phone and isInform.
        setResult(2, intent);
        finish();
    }

    /**
     * 设置是否通知驾到人的图标
     */
    private void isInformPerson() {
        // Two-state toggle: false becomes true with inform_person, and true becomes false with
        // uninform_person.
        if (!isInform) {
            isInform = true;
            taxi_odd_inform_img_right.setBackgroundResource(R.drawable.inform_person);
        } else {
            isInform = false;
            taxi_odd_inform_img_right.setBackgroundResource(R.drawable.uninform_person);
        }
    }

    /**
     * 跳转到选择联系人界面
     */
    private void selectTaxiPerson() {
        String[] permission = {Manifest.permission.READ_CONTACTS};
        // With permission already held the picker opens at once; otherwise it opens only after
        // MyHandler receives GETPERMISSION_SUCCESS.
        if (PermissionsManager.getInstance().hasAllPermissions(context, permission)) {
            Intent intent = new Intent(this, OrderTruePhoneList.class);
            startActivityForResult(intent, PHONE_REQUESTCODE);
        } else {
            requestAllPermission();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a returned Intent is the only sign that a contact was picked,
        // and a null one leaves both fields as they were.
        if (requestCode == PHONE_REQUESTCODE) {
            if (data != null) {
                // Every space is removed, so a phone of "138 0000 0000" becomes "13800000000"; the
                // picker must supply both the name and phone extras.
                taxi_odd_person_tv.setText(data.getStringExtra("name").replaceAll(" ", "")); //联系人名字
                taxi_odd_phone_tv.setText(data.getStringExtra("phone").replaceAll(" ", "")); //联系人电话
            }
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    //权限的handler
    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Success opens the same picker with the same request code as selectTaxiPerson; denial
            // shows a long toast and leaves the fields unchanged.
            switch (msg.what) {
                case GETPERMISSION_SUCCESS:
                    Intent intent = new Intent(TaxiOddActivity.this, OrderTruePhoneList.class);
                    startActivityForResult(intent, PHONE_REQUESTCODE);
                    break;
                case GETPERMISSION_FAILER:
                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }
}
