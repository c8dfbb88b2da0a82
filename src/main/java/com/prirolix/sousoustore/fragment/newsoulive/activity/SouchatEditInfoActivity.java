/*
 * Edits a single profile text field, chosen by the "type" extra. "0" edits the nickname in its own
 * layout, while "1" to "4" share a second layout whose input is capped at 10 characters, or 20 for
 * "4". getIntentData loads type and content, showUi picks the layout and prefills content,
 * initData sets the title, hint and length filter, and initListener attaches a watcher that
 * recolors the done label and, for the nickname, strips flagged characters. Pressing done returns
 * the trimmed text as "savetext" with result code 13, while back finishes without setting a
 * result.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

public class SouchatEditInfoActivity extends BaseNewSuperActivity {
    private LinearLayout back_ll;                                           //返回按钮
    private TextView title_tv;                                              //标题
    private TextView tv_right;                                              //右边完成
    private EditText souchat_editinfo_ed;                                   //用户信息
    private TextView souchat_editinfo_num_tv;                               //字数记录
    private EditText et_text;
    private TextView hint_tv;
    private LinearLayout souchat_edit_info_ll;                              //显示用户信息以及个性签名
    private LinearLayout souchat_edit_name_ll;                              //显示名字
    /**
     * Key of the field being edited. It is null if the extra is missing, and then every "x".equals
     * check fails, so the info layout shows with no title, no filter and the "/10" counter.
     */
    private String type = "";
    /**
     * Value passed in by the caller, used only to prefill the input. It may be null, which
     * TextUtils.isEmpty treats as empty.
     */
    private String content = "";

    @Override
    public void handleResult(String resultJson, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String failureJson, RequestCode requestCode) {

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.souchateditinfo_activity;
    }

    /**
     * Either extra may be absent, and getStringExtra then yields null rather than the empty
     * defaults above.
     */
    private void getIntentData() {
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
    }

    @Override
    protected void initView() {
        // Runs before any view is touched, so that type and content are set for showUi, initData
        // and initListener, which all branch on type.
        getIntentData();
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);

        tv_right = (TextView) $(R.id.tv_right);
        souchat_editinfo_ed = (EditText) $(R.id.souchat_editinfo_ed);
        souchat_editinfo_num_tv = (TextView) $(R.id.souchat_editinfo_num_tv);
        et_text = (EditText) $(R.id.et_text);
        hint_tv = (TextView) $(R.id.hint_tv);
        souchat_edit_info_ll = (LinearLayout) $(R.id.souchat_edit_info_ll);
        souchat_edit_name_ll = (LinearLayout) $(R.id.souchat_edit_name_ll);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        // showUi runs first, so any prefilled content is placed before the hint and length filter
        // below are set.
        showUi();
        if ("0".equals(type)) {
            title_tv.setText("修改昵称");
            et_text.setHint("您的昵称");
        } else if ("1".equals(type)) {
            title_tv.setText("家乡");
            souchat_editinfo_ed.setHint("家乡，例如“北京市朝阳区”");
            // Caps the raw typed length, while the counter shown by the watcher counts the trimmed
            // text.
            souchat_editinfo_ed.setFilters(new InputFilter[ ]{new InputFilter.LengthFilter(10)});
        } else if ("2".equals(type)) {
            title_tv.setText("职位");
            souchat_editinfo_ed.setHint("职业，例如“产品经理”");
            souchat_editinfo_ed.setFilters(new InputFilter[ ]{new InputFilter.LengthFilter(10)});
        } else if ("3".equals(type)) {
            title_tv.setText("经常出没");
            souchat_editinfo_ed.setHint("您经常出没的地方");
            souchat_editinfo_ed.setFilters(new InputFilter[ ]{new InputFilter.LengthFilter(10)});
        } else if ("4".equals(type)) {
            title_tv.setText("个性签名");
            souchat_editinfo_ed.setHint("您的个性签名");
            souchat_editinfo_ed.setFilters(new InputFilter[ ]{new InputFilter.LengthFilter(20)});
        }
    }

    /**
     * 显示ui
     */
    private void showUi() {
        // The done label starts grey (#999999) and turns #111111 when there is non-blank text.
        // Only the color changes, so it stays clickable either way.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#999999"));
        tv_right.setText("完成");
        if ("0".equals(type)) {                         //显示名字
            souchat_edit_info_ll.setVisibility(View.GONE);
            souchat_edit_name_ll.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(content)) {
                et_text.setText(content);
                // Puts the cursor after the prefilled text, so typing appends to it.
                et_text.setSelection(content.length());
            }

        } else {
            souchat_edit_info_ll.setVisibility(View.VISIBLE);
            souchat_edit_name_ll.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(content)) {
                souchat_editinfo_ed.setText(content);
                // Example: content "Beijing" with type "2" shows "7/10" and a dark done label
                // right away, before any edit.
                tv_right.setTextColor(Color.parseColor("#111111"));
                if ("4".equals(type)) {
                    souchat_editinfo_num_tv.setText(content.length() + "/20");
                } else {
                    souchat_editinfo_num_tv.setText(content.length() + "/10");
                }
                souchat_editinfo_ed.setSelection(content.length());
            }
        }
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Only one input gets a watcher, matching the layout that showUi made visible for the same
        // type.
        if ("0".equals(type)) {
            et_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Trimmed only to scan and to decide emptiness; the index to remove is looked
                    // up in the untrimmed editable.
                    String content = editable.toString().trim();
                    if (containsEmoji(content)) {
                        // Drops the first flagged char. setText fires this watcher again, so removal
                        // repeats until containsEmoji is false. A surrogate pair therefore takes
                        // two passes. The trimmed copy is part of the editable, so a flagged char
                        // is always found there and the index is never negative.
                        int index = firstEmojiIndex(editable);
                        et_text.setText(new StringBuilder(editable).deleteCharAt(index));
                        et_text.setSelection(Math.min(index, et_text.getText().length()));
                        Toast.makeText(context, "不支持输入表情符号", Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(content)) {
                        tv_right.setTextColor(Color.parseColor("#111111"));
                    } else {
                        tv_right.setTextColor(Color.parseColor("#999999"));
                    }
                }
            });
        } else {                                //显示用户信息
            souchat_editinfo_ed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable editable) {
                    // The counter uses the trimmed length: "  ab " shows "2/10", though the length
                    // filter counts all five characters.
                    String content = editable.toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        tv_right.setTextColor(Color.parseColor("#111111"));
                        if ("4".equals(type)) {
                            souchat_editinfo_num_tv.setText(content.length() + "/20");
                        } else {
                            souchat_editinfo_num_tv.setText(content.length() + "/10");
                        }
                    } else {
                        tv_right.setTextColor(Color.parseColor("#999999"));
                        // Blank input clears the counter entirely instead of showing "0/10".
                        souchat_editinfo_num_tv.setText("");
                    }
                }
            });
        }
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        // Stops at the first char that isEmojiCharacter rejects. A char passes only if it is NUL,
        // tab, LF, CR, or within 0x20–0xD7FF or 0xE000–0xFFFD, so each half of a surrogate pair,
        // other control characters and 0xFFFE/0xFFFF are reported. An empty string returns false.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as containsEmoji, but over any CharSequence, returning the position of the first
     * rejected char. It returns -1 when there is none, including for empty input.
     */
    private static int firstEmojiIndex(CharSequence source) {
        for (int i = 0; i < source.length(); i++) {
            if (!isEmojiCharacter(source.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断是否是普通字符（非Emoji）
     *
     * @param codePoint 比较的单个字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        // True means the char is accepted; containsEmoji and firstEmojiIndex treat false as a hit.
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll://返回
                finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent();
                if ("0".equals(type)) {
                    // Only the nickname is required; the other fields may be saved blank,
                    // returning an empty "savetext".
                    if (TextUtils.isEmpty(et_text.getText().toString().trim())) {
                        cToast.toastShow(context, "请输入您的昵称");
                        return;
                    }
                    intent.putExtra("savetext", et_text.getText().toString().trim());
                    setResult(13, intent);
                } else {
                    // Both branches return code 13 under the same "savetext" key; only the input
                    // read from differs.
                    intent.putExtra("savetext", souchat_editinfo_ed.getText().toString().trim());
                    setResult(13, intent);
                }
                finish();
                break;
        }
    }
}
