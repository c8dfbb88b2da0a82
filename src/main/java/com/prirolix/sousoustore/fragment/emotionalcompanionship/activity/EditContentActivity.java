/*
 * Edits one value in one of two modes, chosen by the "editType" extra. "0" edits a nickname capped
 * at 8 characters with a live counter. Any other value, including a missing extra, edits a
 * whole-number price with side labels. The "intentValue" extra prefills the field, and a text
 * watcher keeps save enabled only while the field is non-empty. Saving closes at once when nothing
 * changed, or else sends the value through EditSouTalkPresenter; when setEditSuccessResult is
 * called, the new value returns as "inputValue" with RESULT_OK. A transparent overlay shown while
 * the keyboard is up lets a tap hide it.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.presenters.EditSouTalkPresenter;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.viewfeatures.EditSouTalkView;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.util.InputTools;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EditContentActivity extends BaseNewSuperActivity implements EditSouTalkView {


    @BindView(R.id.backLinear)
    LinearLayout backLinear;
    @BindView(R.id.editTitleTv)
    TextView editTitleTv;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.leftTv)
    TextView leftTv;
    @BindView(R.id.inputContent)
    EditText inputContent;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.alertTv)
    TextView alertTv;
    @BindView(R.id.inputCountTv)
    TextView inputCountTv;
    @BindView(R.id.transparentView)
    View transparentView;


    private EditSouTalkPresenter editSouTalkPresenter;
    /**
     * Only "0" selects nickname mode. Every other value, null included, selects price mode, and
     * onViewClicked maps the two modes to "1" and "2" for the request.
     */
    private String editType = ""; //0:修改昵称，其他:修改身价
    /**
     * The starting value, used both to prefill the field and to detect an unchanged save.
     */
    private String intentValue = null;
    /**
     * Latest field text, set by the watcher and again at save time, and handed back to the caller
     * on success.
     */
    private String inputValue = null;

    @Override
    protected int setLayoutResouceId() {
        // Reads the two extras that initData and the save path depend on. Without an intent, both
        // keep their field defaults.
        Intent intent = getIntent();
        if (intent != null) {
            intentValue = intent.getStringExtra("intentValue");
            editType = intent.getStringExtra("editType");
        }
        return R.layout.activity_edit_content;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if (TextUtils.equals(editType, "0")) {
            // The length filter caps typed nicknames at 8 characters, so the counter tops out at
            // "8/8"; for example, a prefilled "abc" shows "3/8".
            inputContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            editTitleTv.setText("修改昵称");
            alertTv.setText("小贴士：昵称限制在8个字以内");
            leftTv.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
            inputContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            if (!TextUtils.isEmpty(intentValue)) {
                inputCountTv.setText(intentValue.length() + "/8");
            } else {
                inputCountTv.setText("0/8");
            }
        } else {
            // A number input type gives a digits-only keyboard, matching the whole-number tip. The
            // blank counter hides the count in this mode.
            inputContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            editTitleTv.setText("我的身价");
            alertTv.setText("小贴士：身价最低设置1嗖钻，身价不能设为小数");
            leftTv.setVisibility(View.VISIBLE);
            rightTv.setVisibility(View.VISIBLE);
            inputContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            inputCountTv.setText("");
        }
        // Only a non-empty starting value is prefilled, and it styles save as enabled. With no
        // starting value, the button keeps its layout state until the watcher fires.
        if (!TextUtils.isEmpty(intentValue)) {
            if (TextUtils.isEmpty(intentValue)) {
                saveBtn.setEnabled(false);
                saveBtn.setTextColor(getResources().getColor(R.color.sex));
                saveBtn.setBackgroundResource(R.drawable.save_clickable_false_btn_bg);
            } else {
                saveBtn.setEnabled(true);
                saveBtn.setTextColor(getResources().getColor(R.color.white));
                saveBtn.setBackgroundResource(R.drawable.save_clickable_ture_btn_bg);
            }
            inputContent.setText(intentValue);
            // Places the cursor after the prefilled text; for example, a 5-character value gives
            // selection 5.
            inputContent.setSelection(inputContent.getText().length());
        }

        // onViewClicked calls this presenter on save, so it must exist before the user can tap
        // save.
        editSouTalkPresenter = new EditSouTalkPresenter(context, this);

    }

    @Override
    protected void initListener() {
        // Keyboard show and hide toggle the overlay, focus and cursor, so a tap outside the field
        // while typing lands on transparentView.
        SoftKeyBoardListener.setListener(EditContentActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                transparentView.setVisibility(View.VISIBLE);
                inputContent.requestFocus();
                inputContent.setCursorVisible(true);
            }

            @Override
            public void keyBoardHide(int height) {
                transparentView.setVisibility(View.GONE);
                inputContent.clearFocus();
                inputContent.setCursorVisible(false);
            }
        });
        inputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so an empty field disables save and clicks on it are not
                // delivered.
                inputValue = editable.toString();
                if (TextUtils.isEmpty(inputValue)) {
                    saveBtn.setEnabled(false);
                    saveBtn.setTextColor(getResources().getColor(R.color.sex));
                    saveBtn.setBackgroundResource(R.drawable.save_clickable_false_btn_bg);
                } else {
                    saveBtn.setEnabled(true);
                    saveBtn.setTextColor(getResources().getColor(R.color.white));
                    saveBtn.setBackgroundResource(R.drawable.save_clickable_ture_btn_bg);
                }

                if (TextUtils.equals(editType, "0")) {
                    // The counter updates only in nickname mode; in price mode it stays blank.
                    inputCountTv.setText(inputValue.length() + "/8");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void setTokenSuccessResult(String result) {

    }

    @Override
    public void setSouTalkInfoResult(String result) {

    }

    @Override
    public void setEditSuccessResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The server message is shown only when "rt" equals 1. The value is returned and the
            // screen closes whatever the JSON holds, even when parsing throws.
            if (jsonObject.optInt("rt") == 1) {
                JSONObject dataObj = jsonObject.optJSONObject("data");
                String msg = dataObj.optString("message");
                cToast.toastShow(context, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        // Hands the edited text back to the caller under "inputValue".
        intent.putExtra("inputValue", inputValue);
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setErrorResult(String result) {

    }

    @OnClick({R.id.backLinear, R.id.saveBtn, R.id.transparentView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLinear:
                finish();
                break;
            case R.id.saveBtn:
                // Re-read from the field so the comparison uses the current text. When the screen
                // opened with an empty value, every save goes to the server.
                inputValue = inputContent.getText().toString();
                // 内容未修改时直接关闭
                if (!TextUtils.isEmpty(intentValue) && TextUtils.equals(inputValue, intentValue)) {
                    finish();
                } else {
                    HashMap<String, String> params = new HashMap<>(50);
                    // Maps the screen mode to the request's editType: nickname "0" sends "1", and
                    // anything else sends "2".
                    if (TextUtils.equals(editType, "0")) {
                        params.put("editType", "1");
                    } else {
                        params.put("editType", "2");
                    }
                    params.put("inputValue", inputValue);
                    editSouTalkPresenter.getSubmitSoutalkInfo(params);
                }
                break;
            case R.id.transparentView:
                // Hides the keyboard, which in turn triggers keyBoardHide to hide this overlay and
                // clear focus.
                InputTools.HideKeyboard(inputContent);
                break;
            default:
                break;
        }
    }
}
