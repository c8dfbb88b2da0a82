/*
 * Builds a camera UID from three hand-typed parts, with 4, 6 and 5 characters, joined with dashes.
 * A text watcher on each field moves focus to the next field once it is full, and every watcher
 * enables the submit button only when all three lengths are exact. On submit, the activity shows a
 * dialog if the UID is already in the shared camera list. Otherwise it opens WaittingActivity with
 * the UID and finishes.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.bean.MyCamera;
import com.prirolix.sousoustore.kjb.variables.HiDataValue;
import com.norraren.httpmodule.code.RequestCode;

import org.xutils.common.util.DensityUtil;

/**
 * 手写其uid
 */

public class HandwriteUidActivity extends BaseNewSuperActivity {

    private EditText edit_one;
    private EditText edit_two;
    private EditText edit_three;
    private Button btn_put_uid;
    /**
     * Duplicate-UID dialog, created on first need and reused for later clicks.
     */
    private Dialog mAdd_repeat_dialog;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.k_activity_handwirteuid;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ((LinearLayout) findViewById(R.id.return_liner)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.kanjiabao_title_tv)).setText("输入UID连接看家宝");

        edit_one = (EditText) findViewById(R.id.edit_one);
        edit_two = (EditText) findViewById(R.id.edit_two);
        edit_three = (EditText) findViewById(R.id.edit_three);
        btn_put_uid = (Button) findViewById(R.id.btn_put_uid);
        btn_put_uid.setClickable(false);

        btn_put_uid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: "abcd", "123456" and "efghi" join to "abcd-123456-efghi". Each part is
                // trimmed, so spaces typed around a part do not reach the UID.
                String one = edit_one.getText().toString().trim();
                String two = edit_two.getText().toString().trim();
                String three = edit_three.getText().toString().trim();
                String us = one + "-" + two + "-" + three;

                // Guards against empty parts separately from the length rules, which the watchers
                // enforce only through the button's clickable state and background.
                if (!TextUtils.isEmpty(edit_one.getText().toString().trim()) && !TextUtils.isEmpty(edit_two.getText().toString().trim()) && !TextUtils.isEmpty(edit_three.getText().toString().trim())) {
                    // Only the uid of this camera object is used below; it is compared with the
                    // known cameras and passed on to the next screen.
                    MyCamera myCamera = new MyCamera("", "admin", us, "admin", "admin");

                    // Both branches start the same screen. With an empty list the duplicate loop
                    // is skipped, and with a non-empty list it is reached only when no stored
                    // camera has the same uid.
                    if (HiDataValue.CameraList.size() != 0) {
                        for (MyCamera allCamera : HiDataValue.CameraList) {
                            // Exact, case-sensitive string match, so a UID differing only in
                            // letter case does not count as a duplicate.
                            if (allCamera.getUid().equals(myCamera.getUid())) {

                                if (mAdd_repeat_dialog == null) {
                                    mAdd_repeat_dialog = createRepeatAddDialog();
                                }
                                mAdd_repeat_dialog.show();
                                // The confirm button's listener is set again on every show and
                                // replaces the earlier one; pressing it closes this screen as well
                                // as ending the duplicate check.
                                Button true_return = (Button) mAdd_repeat_dialog.findViewById(R.id.true_return);
                                true_return.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        finish();
                                    }
                                });
                                // Returns from the click handler so the matched UID never reaches
                                // WaittingActivity.
                                return;
                            }
                        }
                        Intent intent = new Intent(HandwriteUidActivity.this, WaittingActivity.class);
                        intent.putExtra("uid", myCamera.getUid());
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(HandwriteUidActivity.this, WaittingActivity.class);
                        intent.putExtra("uid", myCamera.getUid());
                        startActivity(intent);
                        finish();
                    }
                } else {
                    cToast.toastShow(HandwriteUidActivity.this, "请输入uid");
                }
            }
        });

    }

    /**
     * Builds the dialog with its own style and layout; touching outside does not dismiss it, so
     * the user must press its button.
     */
    private Dialog createRepeatAddDialog() {
        Dialog dialog = new Dialog(HandwriteUidActivity.this, R.style.dialog);
        dialog.getWindow().setContentView(R.layout.k_add_repeat_uid_dialog);

        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is 85% of the screen width; example: a 1080-pixel screen gives (int) 918.0 = 918
        // pixels.
        int i = (int) ((float) DensityUtil.getScreenWidth() * 0.85d);
        layoutParams.width = i;
        // Half-strength dimming of the screen behind the dialog.
        layoutParams.dimAmount = 0.5f;

        return dialog;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        edit_one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Once the first part reaches 4 characters, focus moves to the second field. The
                // full-border and active-border backgrounds swap so the field being typed in
                // stands out.
                if (edit_one.getText().toString().trim().length() == 4) {
                    edit_two.setFocusable(true);
                    edit_two.setFocusableInTouchMode(true);
                    edit_two.requestFocus();

                    edit_one.setBackgroundResource(R.drawable.edit_kuang_three);
                    edit_two.setBackgroundResource(R.drawable.edit_kuang_two);
                }

                // Checked after every edit, so deleting a character from any field greys the
                // button and makes it unclickable again.
                if (edit_one.getText().toString().trim().length() == 4 && edit_two.getText().toString().trim().length() == 6 && edit_three.getText().toString().trim().length() == 5) {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_yellow);
                    btn_put_uid.setClickable(true);
                } else {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_gray);
                    btn_put_uid.setClickable(false);
                }
            }
        });
        edit_two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same hand-off for the second part at exactly 6 characters, moving focus to the
                // third field.
                if (edit_two.getText().toString().trim().length() == 6) {
                    edit_three.setFocusable(true);
                    edit_three.setFocusableInTouchMode(true);
                    edit_three.requestFocus();

                    edit_two.setBackgroundResource(R.drawable.edit_kuang_three);
                    edit_three.setBackgroundResource(R.drawable.edit_kuang_two);
                }
                // Repeats the three-length rule so an edit in this field can also enable or
                // disable the button.
                if (edit_one.getText().toString().trim().length() == 4 && edit_two.getText().toString().trim().length() == 6 && edit_three.getText().toString().trim().length() == 5) {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_yellow);
                    btn_put_uid.setClickable(true);
                } else {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_gray);
                    btn_put_uid.setClickable(false);
                }
            }
        });
        edit_three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // At 5 characters the third part is complete; focus moves to the button so the
                // user can submit next, and this field's border shows it as filled.
                if (edit_three.getText().toString().trim().length() == 5) {
                    btn_put_uid.setFocusable(true);
                    btn_put_uid.setFocusableInTouchMode(true);
                    btn_put_uid.requestFocus();

                    edit_three.setBackgroundResource(R.drawable.edit_kuang_three);

                }
                // Same three-length check as the other watchers; any one field's change
                // re-evaluates all three.
                if (edit_one.getText().toString().trim().length() == 4 && edit_two.getText().toString().trim().length() == 6 && edit_three.getText().toString().trim().length() == 5) {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_yellow);
                    btn_put_uid.setClickable(true);
                } else {
                    btn_put_uid.setBackgroundResource(R.drawable.k_btn_bg_gray);
                    btn_put_uid.setClickable(false);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
    }
}
