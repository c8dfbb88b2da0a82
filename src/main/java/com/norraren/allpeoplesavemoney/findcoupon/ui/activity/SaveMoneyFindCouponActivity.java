/*
 * Runs a coupon search entry screen with two search inputs, one in the scrolling body and one in a
 * top bar that appears once the body search area scrolls out of view. Whatever the user types in
 * the active input is copied into the other. Submitting from either input runs
 * skipSearchResultActivity, which may record the keyword in the xUtils database and then opens
 * SaveMoneySearchResultActivity with the text and the incoming workType. The database handle is
 * opened in initView and closed in onDestroy. History is reloaded into the tag flow layout on
 * every onResume and after a clear-all.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.findcoupon.db.ApsmHistoryTable;
import com.norraren.allpeoplesavemoney.findcoupon.db.ApsmXUtil;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmFlowLayout;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.utils.SaveMoneySoftKeyBoardListener;

import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

public class SaveMoneyFindCouponActivity extends BaseSaveMoneyActivity {


    @BindView(R.id.fragment_apsm_find_coupon_close)
    ImageView fragmentApsmFindCouponClose;
    @BindView(R.id.fragment_apsm_find_coupon_searchRl)
    RelativeLayout fragmentApsmFindCouponSearchRl;
    @BindView(R.id.fragment_apsm_find_coupon_topclose)
    ImageView fragmentApsmFindCouponTopclose;
    @BindView(R.id.fragment_apsm_find_coupon_topeditText)
    EditText fragmentApsmFindCouponTopeditText;
    @BindView(R.id.fragment_apsm_find_coupon_topsearch)
    TextView fragmentApsmFindCouponTopsearch;
    @BindView(R.id.fragment_apsm_find_coupon_topsearchLl)
    LinearLayout fragmentApsmFindCouponTopsearchLl;
    @BindView(R.id.fragment_apsm_find_coupon_onscrollview)
    MyScrollView fragmentApsmFindCouponOnscrollview;
    @BindView(R.id.fragment_apsm_find_coupon_editText)
    EditText fragmentApsmFindCouponEditText;
    @BindView(R.id.fragment_apsm_find_coupon_search)
    TextView fragmentApsmFindCouponSearch;
    @BindView(R.id.fragment_faststore_rightdoods_flowlayout)
    ApsmTagFlowLayout fragment_faststore_rightdoods_flowlayout;
    @BindView(R.id.fragment_faststore_rightdoods_delete)
    RelativeLayout fragment_faststore_rightdoods_delete;
    @BindView(R.id.fragment_apsm_find_coupon_historical)
    RelativeLayout fragment_apsm_find_coupon_historical;
    @BindView(R.id.fragment_apsm_find_coupon_finish)
    ImageView fragment_apsm_find_coupon_finish;
    @BindView(R.id.fragment_apsm_find_coupon_title_ll)
    RelativeLayout fragmentApsmFindCouponTitleLl;
    @BindView(R.id.fragment_apsm_find_coupon_title)
    TextView fragmentApsmFindCouponTitle;
    /**
     * Set by the soft keyboard listener and read by the scroll listener, so scrolling hides the
     * keyboard only while it is up.
     */
    private boolean isShowKeyBoard = false;
    private Dialog mDialogTips;
    /**
     * Holds the history rows in reversed queryAll order. The tag adapter, tag clicks and the size
     * cap in disposeSearchistroyData all share this same list, so a clicked position maps directly
     * to a row here.
     */
    private List<ApsmHistoryTable> dbModel;
    private DbManager.DaoConfig daoConfig;
    private DbManager db;
    /**
     * Read once from the launching intent and forwarded unchanged to every result screen this
     * activity starts.
     */
    private String workType;


    @Override
    public void onClick(View view) {

    }

    @Override
    protected int setLayoutResouceId() {
        //6.0以上设置透明状态栏，布局延伸到状态栏下
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, false);
        }
        return R.layout.fragment_apsm_find_coupon;
    }

    @Override
    protected void initView() {
        // The title bar needs this padding because of the full-screen layout flags set in
        // setLayoutResouceId.
        setBarPadding(fragmentApsmFindCouponTitleLl, this);
        fragmentApsmFindCouponSearchRl.setFocusable(false);
        fragment_apsm_find_coupon_finish.setVisibility(View.VISIBLE);
        //tag为1表示该输入框正在输入，为2表示同步另一输入框的内容
        fragmentApsmFindCouponEditText.setTag(1);
        fragmentApsmFindCouponTopeditText.setTag(2);
        daoConfig = ApsmXUtil.getDaoConfig();
        // If opening the database fails, db stays null, and disposeSearchistroyData then does
        // nothing, so the history area keeps its layout visibility.
        try {
            db = x.getDb(daoConfig);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        fragmentApsmFindCouponEditText.setFocusable(true);
        fragmentApsmFindCouponEditText.setFocusableInTouchMode(true);
        fragmentApsmFindCouponEditText.requestFocus();
        //打开页面时始终弹出软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initData() {
        workType = getIntent().getStringExtra("workType");
    }

    @Override
    protected void initListener() {
        fragmentApsmFindCouponOnscrollview.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int l, int t, int oldl, int oldt) {
                if (isShowKeyBoard) {
                    showAndHindKeyBoard(false, fragmentApsmFindCouponEditText);
                }
                // The top search bar appears once the scroll offset passes the body search area
                // minus the bar's height. For example, with an area 300 px tall and a bar 100 px
                // tall, it shows from t = 201 and hides again at t = 200 or less.
                if (t > (fragmentApsmFindCouponSearchRl.getHeight() - fragmentApsmFindCouponTopsearchLl.getHeight())) {
                    fragmentApsmFindCouponTopsearchLl.setVisibility(View.VISIBLE);
                } else {
                    fragmentApsmFindCouponTopsearchLl.setVisibility(View.GONE);
                }
            }
        });
        //对是否显示系统键盘监听，控制对软键盘的交互处理
        SaveMoneySoftKeyBoardListener.setListener(this, new SaveMoneySoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isShowKeyBoard = true;
            }

            @Override
            public void keyBoardHide(int height) {
                isShowKeyBoard = false;
            }
        });

        fragmentApsmFindCouponEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The copy happens only when the other input holds tag 2. When the top input's
                // watcher then fires for this copy, the body input holds tag 1, so nothing is
                // copied back and the two watchers cannot loop. Empty text is never mirrored,
                // which is why the clear buttons reset both inputs.
                if (!TextUtils.isEmpty(editable.toString()) && (fragmentApsmFindCouponTopeditText.getTag()).equals(2)) {
                    fragmentApsmFindCouponTopeditText.setText(editable.toString());
                    fragmentApsmFindCouponTopeditText.setSelection(editable.length());
                }
                // The clear button tracks only this input's own text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    fragmentApsmFindCouponClose.setVisibility(View.VISIBLE);
                } else {
                    fragmentApsmFindCouponClose.setVisibility(View.GONE);
                }
            }
        });


        fragmentApsmFindCouponTopeditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()) && (fragmentApsmFindCouponEditText.getTag()).equals(2)) {
                    fragmentApsmFindCouponEditText.setText(editable.toString());
                    fragmentApsmFindCouponEditText.setSelection(editable.length());
                }
                if (!TextUtils.isEmpty(editable.toString())) {
                    fragmentApsmFindCouponTopclose.setVisibility(View.VISIBLE);
                } else {
                    fragmentApsmFindCouponTopclose.setVisibility(View.GONE);
                }
            }
        });


        // Focus decides the copy direction. Gaining focus makes this input the source and the
        // other the target. Losing focus marks this input as a target.
        fragmentApsmFindCouponEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    fragmentApsmFindCouponEditText.setTag(1);
                    fragmentApsmFindCouponTopeditText.setTag(2);
                } else {
                    if (fragmentApsmFindCouponEditText != null) {
                        fragmentApsmFindCouponEditText.setTag(2);
                    }
                }

            }
        });

        fragmentApsmFindCouponTopeditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    fragmentApsmFindCouponTopeditText.setTag(1);
                    fragmentApsmFindCouponEditText.setTag(2);
                } else {
                    if (fragmentApsmFindCouponTopeditText != null) {
                        fragmentApsmFindCouponTopeditText.setTag(2);
                    }
                }
            }
        });


        fragmentApsmFindCouponEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    skipSearchResultActivity(fragmentApsmFindCouponEditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        fragmentApsmFindCouponTopeditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    skipSearchResultActivity(fragmentApsmFindCouponTopeditText.getText().toString());
                    return true;
                }
                return false;
            }
        });

        //历史点击搜索
        fragment_faststore_rightdoods_flowlayout.setOnTagClickListener(new ApsmTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, ApsmFlowLayout parent) {
                // The tap passes the clicked row's getText value, not its keyword, as the search
                // content. Unlike manual searches, it records nothing new in history and leaves
                // both inputs untouched.
                if (dbModel != null && dbModel.size() > 0) {
                    Intent intent = new Intent(BaseParentNewSuperActivity.context, SaveMoneySearchResultActivity.class);
                    intent.putExtra("content", dbModel.get(position).getText());
                    intent.putExtra("workType",workType);
                    startActivity(intent);
                }
                // Returning false here does not stop the result screen from opening, because it
                // has already been started.
                return false;
            }
        });
    }

    @OnClick({R.id.fragment_apsm_find_coupon_topclose,
            R.id.fragment_apsm_find_coupon_search,
            R.id.fragment_apsm_find_coupon_topsearch,
            R.id.fragment_apsm_find_coupon_close,
            R.id.fragment_apsm_find_coupon_finish,
            R.id.fragment_faststore_rightdoods_delete
    })
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both clear buttons empty both inputs, because emptying one input alone is not mirrored
        // to the other.
        if (id == R.id.fragment_apsm_find_coupon_topclose || id == R.id.fragment_apsm_find_coupon_close) {
            fragmentApsmFindCouponEditText.setText("");
            fragmentApsmFindCouponTopeditText.setText("");
        } else if (id == R.id.fragment_apsm_find_coupon_search || id == R.id.fragment_apsm_find_coupon_topsearch) {
            // Both search buttons read the body input. This relies on the mirroring having copied
            // any non-empty text typed in the top input.
            skipSearchResultActivity(fragmentApsmFindCouponEditText.getText().toString());
        } else if (id == R.id.fragment_apsm_find_coupon_finish) {
            finish();
        } else if (id == R.id.fragment_faststore_rightdoods_delete) {
            openDialog("确认删除全部历史记录？");
        }
    }

    /**
     * 保存搜索记录并跳转到搜索结果页
     *
     * @param contentStr
     */
    private void skipSearchResultActivity(String contentStr) {
        // Empty text is never stored, but the result screen still opens with an empty content
        // string. For non-empty text, the insert happens only when ApsmXUtil.query returns true
        // for that keyword.
        if (!TextUtils.isEmpty(contentStr)) {
            if (ApsmXUtil.query(db, contentStr)) {
                ApsmXUtil.insert(contentStr, db);
            }
        }
        Intent intent = new Intent(this, SaveMoneySearchResultActivity.class);
        intent.putExtra("content", contentStr);
        intent.putExtra("workType",workType);
        startActivity(intent);
        // Both inputs are cleared after launching, so returning to this screen starts with empty
        // fields. The clear runs while the body input is the source, so it does not need
        // mirroring.
        fragmentApsmFindCouponEditText.setText("");
        fragmentApsmFindCouponTopeditText.setText("");
    }

    private void disposeSearchistroyData() {
        if (db != null) {
            // The cap check uses the list from the previous load. With 10 rows held, it deletes
            // dbModel.get(9). Because that list was reversed, this is the first row queryAll had
            // returned. The table is then re-read. Only one row is removed per call.
            if (dbModel != null && dbModel.size() > 9) {
                ApsmXUtil.delete(db, dbModel.get(dbModel.size() - 1));
            }
            dbModel = ApsmXUtil.queryAll(db);
            // A null or empty result hides the whole history area instead of installing an empty
            // adapter.
            if (dbModel != null && dbModel.size() > 0) {
                // The list is reversed once, right after loading. Tag positions, and therefore
                // click lookups, follow this reversed order.
                Collections.reverse(dbModel);//翻转
                ApsmTagAdapter apsmTagAdapter = new ApsmTagAdapter(dbModel) {
                    @Override
                    public View getView(ApsmFlowLayout parent, int position, Object o) {
                        // Each tag shows the row's keyword, inflated from the item layout against
                        // the flow layout parent.
                        TextView tv = (TextView) LayoutInflater.from(BaseParentNewSuperActivity.context).inflate(R.layout.apsm_search_history_itemlayout, parent, false);
                        tv.setText(((ApsmHistoryTable) o).getKeyword());
                        return tv;
                    }
                };
                fragment_faststore_rightdoods_flowlayout.setAdapter(apsmTagAdapter);
                fragment_apsm_find_coupon_historical.setVisibility(View.VISIBLE);
            } else {
                fragment_apsm_find_coupon_historical.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // History is refreshed here rather than in initData, so a keyword saved just before
        // opening the result screen appears when the user comes back.
        disposeSearchistroyData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here ends the database handle shared by every method above. No history call
        // should run after this point.
        ApsmXUtil.close(db);
    }

    /**
     * 删除Dialog
     *
     * @param content
     */
    private void openDialog(String content) {
        // A new dialog and view are built on every call, and mDialogTips is replaced each time.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_find_coupon_delete, null);
        TextView contents = view.findViewById(R.id.dialog_apsm_tips_content);
        TextView cancel = view.findViewById(R.id.dialog_apsm_tips_cancel);
        TextView sure = view.findViewById(R.id.dialog_apsm_tips_sure);
        contents.setText(content);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting every row and then reloading leaves queryAll empty, so the reload hides
                // the history area.
                ApsmXUtil.delete(db);
                disposeSearchistroyData();
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
            }
        });
        //创建对话框
        mDialogTips = new Dialog(this, com.norraren.baseutils.R.style.Loooading_dialog);
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The dialog cannot be cancelled, so only the cancel and confirm buttons dismiss it.
        mDialogTips.setCancelable(false);
        //显示对话框
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

}
