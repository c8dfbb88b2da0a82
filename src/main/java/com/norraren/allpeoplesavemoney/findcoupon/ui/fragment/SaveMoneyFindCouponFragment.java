/*
 * Drives the coupon-search screen: two mirrored search fields (one in the page body, one in a top
 * bar that appears once the body is scrolled), a scroll view, and a tag flow of past searches read
 * from an xUtils database. initView opens the database and initListener wires the scroll,
 * keyboard, text, focus, editor-action and tag-click handlers. onResume reloads the history each
 * time the screen returns. Every typed search ends in skipSearchResultActivity, which records
 * non-empty text in the history table and starts the result screen with the text under the
 * "content" extra. The Integer tags 1 and 2 on the fields mark which field has focus, so text is
 * copied only toward the unfocused one.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.fragment;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.findcoupon.db.ApsmHistoryTable;
import com.norraren.allpeoplesavemoney.findcoupon.db.ApsmXUtil;
import com.norraren.allpeoplesavemoney.findcoupon.ui.activity.SaveMoneySearchResultActivity;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmFlowLayout;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmTagFlowLayout;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;
import com.norraren.baseutils.utils.SaveMoneySoftKeyBoardListener;

import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * 描述：
 * 查券
 */

public class SaveMoneyFindCouponFragment extends BaseSaveMoneyFragment{

    @BindView(R.id.fragment_apsm_find_coupon_title)
    TextView fragmentApsmFindCouponTitle;
    @BindView(R.id.fragment_apsm_find_coupon_topeditText)
    EditText fragmentApsmFindCouponTopeditText;
    @BindView(R.id.fragment_apsm_find_coupon_topclose)
    ImageView fragmentApsmFindCouponTopclose;
    @BindView(R.id.fragment_apsm_find_coupon_topsearch)
    TextView fragmentApsmFindCouponTopsearch;
    @BindView(R.id.fragment_apsm_find_coupon_topsearch_ll)
    LinearLayout fragmentApsmFindCouponTopsearchLl;
    @BindView(R.id.fragment_apsm_find_coupon_editText)
    EditText fragmentApsmFindCouponEditText;
    @BindView(R.id.fragment_apsm_find_coupon_close)
    ImageView fragmentApsmFindCouponClose;
    @BindView(R.id.fragment_apsm_find_coupon_search)
    TextView fragmentApsmFindCouponSearch;
    @BindView(R.id.fragment_apsm_find_coupon_search_rl)
    RelativeLayout fragmentApsmFindCouponSearchRl;
    @BindView(R.id.fragment_apsm_find_coupon_onscrollview)
    MyScrollView fragmentApsmFindCouponOnscrollview;
    @BindView(R.id.fragment_apsm_find_coupon_title_ll)
    RelativeLayout fragmentApsmFindCouponTitleLl;
    @BindView(R.id.fragment_apsm_find_coupon_historical)
    RelativeLayout fragment_apsm_find_coupon_historical;
    @BindView(R.id.fragment_faststore_rightdoods_flowlayout)
    ApsmTagFlowLayout fragment_faststore_rightdoods_flowlayout;


    /**
     * Set and cleared by the soft keyboard listener, and read on scroll so the keyboard is hidden
     * only while it is showing.
     */
    private boolean isShowKeyBoard = false;
    private DbManager.DaoConfig daoConfig;
    /**
     * Stays null if x.getDb throws in initView; disposeSearchistroyData then does nothing, leaving
     * the history panel as the layout defines it.
     */
    private DbManager db;
    /**
     * History rows in display order, which is the reverse of what ApsmXUtil.queryAll returned;
     * positions from the tag flow index into this list, so it must be the same list the adapter
     * was built from.
     */
    private List<ApsmHistoryTable> dbModel;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_apsm_find_coupon;
    }

    @Override
    protected void initView() {
        setBarPadding(fragmentApsmFindCouponTitleLl,getActivity());
        // Tag 1 marks the active field and 2 the other; the body field starts as active, which is
        // what the text watchers expect before any focus event arrives.
        fragmentApsmFindCouponEditText.setTag(1);
        fragmentApsmFindCouponTopeditText.setTag(2);

        // A failure to open the database is only logged, so every later history step must allow db
        // to be null.
        daoConfig = ApsmXUtil.getDaoConfig();
        try {
            db = x.getDb(daoConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {
        fragmentApsmFindCouponOnscrollview.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int x, int y, int oldx, int oldy) {
                // Any scroll dismisses the keyboard if it is up.
                if (isShowKeyBoard) {
                    showAndHindKeyBoard(false, fragmentApsmFindCouponEditText);
                }
                // The top bar appears once the body search area has scrolled up under it: with a
                // 300px search area and a 100px bar it shows for y above 200 and hides at 200 or
                // less.
                if (y > fragmentApsmFindCouponSearchRl.getHeight() - fragmentApsmFindCouponTopsearchLl.getHeight()) {
                    fragmentApsmFindCouponTopsearchLl.setVisibility(View.VISIBLE);
                } else {
                    fragmentApsmFindCouponTopsearchLl.setVisibility(View.GONE);
                }
            }
        });
        SaveMoneySoftKeyBoardListener.setListener(getActivity(), new SaveMoneySoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies into the top field only while its tag is 2, meaning it is not the field
                // being typed in. The copy fires the top field's watcher, which sees this field's
                // tag 1 and stops, so the two watchers never loop. Empty text is never copied
                // across.
                if (!TextUtils.isEmpty(editable.toString()) && ((int) fragmentApsmFindCouponTopeditText.getTag() == 2)) {
                    fragmentApsmFindCouponTopeditText.setText(editable.toString());
                    // Places the cursor after the copied text.
                    fragmentApsmFindCouponTopeditText.setSelection(editable.length());
                }
                // The clear icon follows whether this field has any text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    fragmentApsmFindCouponClose.setVisibility(View.VISIBLE);
                } else {
                    fragmentApsmFindCouponClose.setVisibility(View.GONE);
                }
            }
        });
        fragmentApsmFindCouponTopeditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Mirror of the body watcher: copies toward the body field only while that field
                // holds tag 2.
                if (!TextUtils.isEmpty(editable.toString()) && ((int) fragmentApsmFindCouponEditText.getTag() == 2)) {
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
        fragmentApsmFindCouponEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus takes tag 1 and demotes the other field to 2. Losing focus only
                // sets this field to 2, so when neither field has focus both carry 2.
                if (hasFocus) {
                    fragmentApsmFindCouponEditText.setTag(1);
                    fragmentApsmFindCouponTopeditText.setTag(2);
                } else {
                    // The field can already be null here if the bindings were cleared before focus
                    // was lost.
                    if (fragmentApsmFindCouponEditText != null) {
                        fragmentApsmFindCouponEditText.setTag(2);
                    }
                }
            }
        });
        fragmentApsmFindCouponTopeditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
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
               // Only the keyboard's search action is consumed; any other action returns false and
               // is left to the default handling.
               if (actionId == EditorInfo.IME_ACTION_SEARCH) {//处理事件
                   skipSearchResultActivity(fragmentApsmFindCouponEditText.getText().toString());
                   return true;
               }
               return false;
           }
       });
        fragmentApsmFindCouponTopeditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//处理事件
                    skipSearchResultActivity(fragmentApsmFindCouponTopeditText.getText().toString());
                    return true;
                }
                return false;
            }
        });
        fragment_faststore_rightdoods_flowlayout.setOnTagClickListener(new ApsmTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, ApsmFlowLayout parent) {
                // Opens results for the tapped history entry, passing getText of the row at that
                // position. Returning false leaves the click unconsumed.
                if (dbModel != null &&  dbModel.size() > 0) {
                    Intent intent = new Intent(getActivity(), SaveMoneySearchResultActivity.class);
                    intent.putExtra("content", dbModel.get(position).getText());
                    startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }
    /**
     * Both clear icons empty both fields, because empty text is never mirrored by the watchers.
     * Both search buttons read the body field, which receives any non-empty text typed in the top
     * field.
     */
    @OnClick({R.id.fragment_apsm_find_coupon_topclose, R.id.fragment_apsm_find_coupon_search, R.id.fragment_apsm_find_coupon_topsearch,R.id.fragment_apsm_find_coupon_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_apsm_find_coupon_topclose:
            case R.id.fragment_apsm_find_coupon_close:
                fragmentApsmFindCouponEditText.setText("");
                fragmentApsmFindCouponTopeditText.setText("");
                break;
            case R.id.fragment_apsm_find_coupon_topsearch:
            case R.id.fragment_apsm_find_coupon_search:
                skipSearchResultActivity(fragmentApsmFindCouponEditText.getText().toString());
                break;
        }
    }
    /**
     * Stores content in the history table only when it is non-empty and ApsmXUtil.query returns
     * true for it. It then starts the result screen in every case, empty text included, passing
     * the text under "content".
     */
    private void skipSearchResultActivity(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (ApsmXUtil.query(db, content)) {
                ApsmXUtil.insert(content, db);
            }
        }
        Intent intent = new Intent(getActivity(), SaveMoneySearchResultActivity.class);
        intent.putExtra("content", content);
        startActivity(intent);
    }
    /**
     * Left empty; the clicks this screen handles arrive through onViewClicked.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up entries that skipSearchResultActivity wrote before
        // the result screen was opened.
        disposeSearchistroyData();
    }
    /**
     * Trims the history, then reloads it. If the list loaded last time held more than nine
     * entries, its last element is deleted first, so the table shrinks by one per resume; for
     * example, 11 loaded rows leave 10 stored. The fresh query is reversed before display. An
     * empty result hides the history panel, while a null result leaves the panel and adapter as
     * they were.
     */
    private void disposeSearchistroyData() {
        if (db != null) {
            if (dbModel != null) {
                if (dbModel.size() > 9) {
                    ApsmXUtil.delete(db, dbModel.get(dbModel.size() - 1));
                }
            }
            dbModel = ApsmXUtil.queryAll(db);
            if (dbModel != null) {
                Collections.reverse(dbModel);
                if (dbModel != null && dbModel.size() > 0) {
                    // A new adapter is built on each reload so the tag flow reflects the fresh
                    // list; each tag is inflated from the item layout and shows getKeyword of its
                    // row.
                    fragment_faststore_rightdoods_flowlayout.setAdapter(new ApsmTagAdapter(dbModel) {
                        @Override
                        public View getView(ApsmFlowLayout parent, int position, Object o) {
                            TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.apsm_search_history_itemlayout, parent, false);
                            tv.setText(((ApsmHistoryTable) o).getKeyword());
                            return tv;
                        }
                    });
                    fragment_apsm_find_coupon_historical.setVisibility(View.VISIBLE);
                } else {
                    fragment_apsm_find_coupon_historical.setVisibility(View.GONE);
                }
            }
        }
    }
}
