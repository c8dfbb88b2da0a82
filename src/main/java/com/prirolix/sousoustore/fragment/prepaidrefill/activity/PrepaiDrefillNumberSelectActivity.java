/*
 * Lets the user pick a phone number to top up and hands it back to the caller through setResult(1,
 * ...) with "name" and "phone" extras, then finishes. initView creates the presenter and both
 * lists, initData asks the presenter for recharge history, and onResume loads device contacts into
 * numberList when READ_CONTACTS is granted. While the user types, the text watcher groups digits
 * 3-4-4 with spaces. Past four characters it swaps the history list for contact matches from
 * DisposeNumber, and at 13 characters it returns the typed number. A number can also come from a
 * history row, a contact match or the contact picker; the presenter reports back through
 * GetPrepaiDrefillHistoryData and GetPrepaiDrefillClearHistoryList.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.prepaidrefill.adapter.PrepaiDrefillNumberSelectHistoryAdapter;
import com.prirolix.sousoustore.fragment.prepaidrefill.adapter.PrepaiDrefillNumberSelectListAdapter;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHistoryBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.presenters.impl.PrepaiDrefillNumberSelectPresentersImpl;
import com.prirolix.sousoustore.fragment.prepaidrefill.views.PrepaiDrefillNumberSelectView;
import com.prirolix.sousoustore.fragment.publicclass.pubactivity.OrderTruePhoneList;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 话费充值选择号码界面
 */

public class PrepaiDrefillNumberSelectActivity extends BaseNewSuperActivity implements PrepaiDrefillNumberSelectView {
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.prepaidrefill_numberselect_hint_tv)
    TextView prepaidrefillNumberselectHintTv;
    @BindView(R.id.prepaidrefill_numberselect_number_edittext)
    EditText prepaidrefillNumberselectNumberEdittext;
    @BindView(R.id.prepaidrefill_numberselect_addressbook_image)
    ImageView prepaidrefillNumberselectAddressbookImage;
    @BindView(R.id.prepaidrefill_numberselect_clearstring)
    ImageView prepaidrefill_numberselect_clearstring;
    @BindView(R.id.prepaidrefill_numberselect_recyclerview)
    RecyclerView prepaidrefillNumberselectRecyclerview;
    @BindView(R.id.prepaidrefill_numberselect_historyrecyclerview)
    RecyclerView prepaidrefill_numberselect_historyrecyclerview;
    @BindView(R.id.prepaidrefill_numberselect_history_ll)
    LinearLayout prepaidrefillNumberselectHistoryLl;
    @BindView(R.id.prepaidrefill_numberselect_cl)
    RelativeLayout prepaidrefillNumberselectCl;
    @BindView(R.id.prepaidrefill_numberselect_viewclick)
    View prepaidrefill_numberselect_viewclick;
    private PrepaiDrefillNumberSelectListAdapter mPrepaiDrefillNumberSelectListAdapter;
    private PrepaiDrefillNumberSelectHistoryAdapter mPrepaiDrefillNumberSelectHistoryAdapter;
    /**
     * Last history response; null before it arrives and after clearing, and checked before the
     * clear-history row is shown again.
     */
    private PrepaiDrefillHistoryBean mPrepaiDrefillHistoryBean;
    private PrepaiDrefillNumberSelectPresentersImpl mPrepaiDrefillNumberSelectPresentersImpl;
    /**
     * Contacts as maps with keys "peopleName" and "phoneNum"; null until onResume loads them with
     * permission, and reloaded on each resume while still empty.
     */
    private ArrayList<HashMap<String, String>> numberList;
    /**
     * Request code for the contact picker, matched in onActivityResult.
     */
    private int SELECYNUMBER = 101;
    /**
     * Name returned with a typed number; DisposeNumber sets it from a contact only when the typed
     * digits total 11, otherwise back to "未知".
     */
    private String mobileName = "未知";

    /**
     * Reused buffer of at most three contacts matching the input; cleared on each DisposeNumber
     * call and handed to the match adapter.
     */
    private ArrayList<HashMap<String, String>> numbercontainsList = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        // initData and initListener use the presenter and adapters created here, so this must run
        // before them.
        mPrepaiDrefillNumberSelectPresentersImpl = new PrepaiDrefillNumberSelectPresentersImpl(context, this);
        prepaidrefill_numberselect_historyrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mPrepaiDrefillNumberSelectHistoryAdapter = new PrepaiDrefillNumberSelectHistoryAdapter();
        prepaidrefill_numberselect_historyrecyclerview.setAdapter(mPrepaiDrefillNumberSelectHistoryAdapter);

        prepaidrefillNumberselectRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        mPrepaiDrefillNumberSelectListAdapter = new PrepaiDrefillNumberSelectListAdapter();
        prepaidrefillNumberselectRecyclerview.setAdapter(mPrepaiDrefillNumberSelectListAdapter);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_prepaidrefill_numberselect_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("话费充值");
        // The result comes back through GetPrepaiDrefillHistoryData.
        mPrepaiDrefillNumberSelectPresentersImpl.PrepaiDrefillHistoryHttp();
    }

    @Override
    protected void initListener() {
        super.initListener();
        prepaidrefillNumberselectNumberEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means one character was just typed; pastes and the setText below
                // report other counts, so they get no extra space and the watcher does not keep
                // re-inserting.
                if (count == 1) {
                    int inputstringlenght = s.toString().length();
                    // Lengths 3 and 8 are the points after the first three and the next four
                    // digits, e.g. "138" becomes "138 " and "138 1234" becomes "138 1234 ", giving
                    // 3-4-4 grouping.
                    if (inputstringlenght != 3 && inputstringlenght != 8) {
                        //不操作
                    } else {
                        // setText re-enters this watcher with the whole new text; the selection is
                        // then moved to the end so typing continues after the added space.
                        prepaidrefillNumberselectNumberEdittext.setText(s + " ");
                        prepaidrefillNumberselectNumberEdittext.setSelection(prepaidrefillNumberselectNumberEdittext.getText().toString().length());
                    }
                }

                // Text made only of spaces counts as empty: the clear button hides and the
                // address-book button shows.
                if (TextUtils.isEmpty(s.toString().replaceAll(" ", ""))) {
                    prepaidrefill_numberselect_clearstring.setVisibility(View.GONE);
                    prepaidrefillNumberselectAddressbookImage.setVisibility(View.VISIBLE);
                } else {
                    prepaidrefill_numberselect_clearstring.setVisibility(View.VISIBLE);
                    prepaidrefillNumberselectAddressbookImage.setVisibility(View.GONE);
                    int currentinputlength = s.toString().length();
                    // More than four characters, e.g. "138 1", switches from history to contact
                    // matches.
                    if (currentinputlength > 4) {
                        prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.GONE);
                        prepaidrefillNumberselectHistoryLl.setVisibility(View.GONE);
                        mPrepaiDrefillNumberSelectListAdapter.setMobileKe(s.toString());
                        DisposeNumber(s.toString());
                        // 13 characters is 11 digits plus the two inserted spaces, e.g. "138 1234
                        // 5678"; the phone is returned with its spaces, and the name is the
                        // mobileName DisposeNumber just set.
                        if (currentinputlength == 13) {
                            Intent i = new Intent();
                            i.putExtra("name", mobileName);
                            i.putExtra("phone", s.toString());
                            setResult(1, i);
                            finish();
                        }
                    } else {
                        // Four characters or fewer: drop the matches and show history again; the
                        // clear row only shows when history has entries.
                        mPrepaiDrefillNumberSelectListAdapter.setNewData(null);
                        prepaidrefillNumberselectRecyclerview.setVisibility(View.GONE);
                        if (mPrepaiDrefillHistoryBean != null && mPrepaiDrefillHistoryBean.getData().size() > 0) {
                            prepaidrefillNumberselectHistoryLl.setVisibility(View.VISIBLE);
                        }
                        prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A history row returns the name shown in that row and the stored recharge account.
        mPrepaiDrefillNumberSelectHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent();
                i.putExtra("name", ((TextView) view.findViewById(R.id.prepaidrefill_numberselect_histroy_name_tx)).getText().toString());
                i.putExtra("phone", ((PrepaiDrefillHistoryBean.DataBean) adapter.getData().get(position)).getRecharge_account());
                setResult(1, i);
                finish();
            }
        });

        // A contact match returns the row's displayed name and that contact's "phoneNum" value.
        mPrepaiDrefillNumberSelectListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent();
                i.putExtra("name", ((TextView) view.findViewById(R.id.prepaidrefill_numberselect_histroy_name_tx)).getText().toString());
                i.putExtra("phone", (String) ((HashMap) adapter.getData().get(position)).get("phoneNum"));
                setResult(1, i);
                finish();
            }
        });
    }

    /**
     * 根据输入的号码从通讯录联系人中筛选出包含该号码的联系人
     *
     * @param input 输入的号码
     */
    private void DisposeNumber(String input) {
        if (numbercontainsList.size() > 0)
            numbercontainsList.clear();
        // Without loaded contacts nothing is filtered and the match list's visibility is left as
        // it was.
        if (numberList != null && numberList.size() > 0) {
            for (int index = 0; index < numberList.size(); index++) {
                // Spaces are stripped from both sides, so "138 1234" matches a stored number that
                // contains 1381234 anywhere in it.
                if (numberList.get(index).get("phoneNum").replaceAll(" ", "").contains(input.replaceAll(" ", ""))) {
                    // Only a full 11-digit entry takes a contact's name; each later match
                    // overwrites it, so the last match collected wins.
                    if (input.replaceAll(" ", "").length() == 11) {
                        mobileName = numberList.get(index).get("peopleName");
                    } else {
                        mobileName = "未知";
                    }
                    numbercontainsList.add(numberList.get(index));
                    // Stops once three matches are collected.
                    if (numbercontainsList.size() > 2) {
                        break;
                    }
                    if (index == numberList.size() - 1) {
                        break;
                    }
                }
            }
            // No match hides the list rather than showing it empty.
            if (numbercontainsList.size() > 0) {
                mPrepaiDrefillNumberSelectListAdapter.setNewData(numbercontainsList);
                prepaidrefillNumberselectRecyclerview.setVisibility(View.VISIBLE);
            } else {
                prepaidrefillNumberselectRecyclerview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取用户手机内所有电话联系人
     *
     * @return 联系人列表，没有通讯录权限时返回null
     */
    private ArrayList<HashMap<String, String>> getPhoneContacts() {
        // 得到ContentResolver对象
        String callPermission = Manifest.permission.READ_CONTACTS;
        // Checks READ_CONTACTS for the named package; without it the method returns null, which
        // DisposeNumber and onResume treat as no contacts.
        boolean canCallPhone = (getPackageManager().checkPermission(callPermission, "com.prirolix.sousoustore") == PackageManager.PERMISSION_GRANTED);

        if (canCallPhone) {
            //有权限，调用系统通讯录；
            ContentResolver cr = getContentResolver();
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            // 取得电话本中开始一项的光标
            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    HashMap<String, String> numberMap = new HashMap<>();
                    // 取得联系人姓名
                    int nameFieldColumnIndex = cursor
                            .getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    int contactNumberIndex = cursor
                            .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // 取得电话号码
                    String contact = cursor.getString(nameFieldColumnIndex);
                    String phone = cursor.getString(contactNumberIndex);
                    numberMap.put("peopleName", contact);
                    numberMap.put("phoneNum", phone);
                    list.add(numberMap);
                }
            }
            // The cursor is closed before returning so it does not stay open after the list is
            // built.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            return list;
        } else {
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on resume picks up a permission granted while the screen was away; once the list
        // is filled it is not reloaded.
        if (PermissionsManager.getInstance().hasAllPermissions(context, new String[]{Manifest.permission.READ_CONTACTS})) {
            if (numberList == null || numberList.size() <= 0) {
                numberList = getPhoneContacts();
            }
        }

    }

    /**
     * Back and the viewclick area both finish without setting a result.
     */
    @OnClick({R.id.apsTitleBackLl, R.id.prepaidrefill_numberselect_clearstring, R.id.prepaidrefill_numberselect_addressbook_image, R.id.prepaidrefill_numberselect_history_ll, R.id.prepaidrefill_numberselect_viewclick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.prepaidrefill_numberselect_addressbook_image:
                // With permission, open the contact picker directly; otherwise request it, open
                // the picker only on grant, and show a toast on denial.
                if (PermissionsManager.getInstance().hasAllPermissions(context,
                        new String[]{Manifest.permission.READ_CONTACTS})) {
                    startActivityForResult(new Intent(context, OrderTruePhoneList.class), SELECYNUMBER);
                } else {
                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                            new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    Intent i = new Intent(context, OrderTruePhoneList.class);
                                    startActivityForResult(i, SELECYNUMBER);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    Toast.makeText(context, R.string.access_reject_hit, Toast.LENGTH_LONG)
                                            .show();
                                }
                            });
                }
                break;
            case R.id.prepaidrefill_numberselect_clearstring:
                // setText("") fires the watcher, which swaps the clear button for the address-book
                // button; the lines after it restore the history view.
                prepaidrefillNumberselectNumberEdittext.setText("");
                if (mPrepaiDrefillHistoryBean != null && mPrepaiDrefillHistoryBean.getData().size() > 0) {
                    prepaidrefillNumberselectHistoryLl.setVisibility(View.VISIBLE);
                }
                prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.VISIBLE);
                prepaidrefillNumberselectRecyclerview.setVisibility(View.GONE);
                break;
            case R.id.prepaidrefill_numberselect_history_ll:
                // The view updates only when the presenter calls GetPrepaiDrefillClearHistoryList.
                mPrepaiDrefillNumberSelectPresentersImpl.PrepaiDrefillClearHistoryListHttp();
                break;
            case R.id.prepaidrefill_numberselect_viewclick:
                finish();
                break;
        }
    }

    @Override
    public void showDialog() {
        // mDialog may be null, so both dialog methods check it first.
        if (mDialog != null)
            mDialog.show();
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null)
            mDialog.cancel();
    }

    @Override
    public void GetPrepaiDrefillHistoryData(PrepaiDrefillHistoryBean mbean) {
        // Stored even when empty, so later getData().size() checks see the empty list and keep the
        // clear row hidden.
        mPrepaiDrefillHistoryBean = mbean;
        if (mbean.getData().size() > 0) {
            // The history adapter gets whatever numberList holds now, which is null if contacts
            // have not been loaded.
            mPrepaiDrefillNumberSelectHistoryAdapter.setNumberList(numberList);
            mPrepaiDrefillNumberSelectHistoryAdapter.setNewData(mbean.getData());
            prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.VISIBLE);
            prepaidrefillNumberselectHistoryLl.setVisibility(View.VISIBLE);
        } else {
            prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.GONE);
            prepaidrefillNumberselectHistoryLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void GetPrepaiDrefillClearHistoryList() {
        Toast.makeText(context, "清除成功", Toast.LENGTH_SHORT).show();
        // Null here keeps the watcher and the clear button from showing the clear row again.
        mPrepaiDrefillHistoryBean = null;
        mPrepaiDrefillNumberSelectHistoryAdapter.setNewData(null);
        prepaidrefill_numberselect_historyrecyclerview.setVisibility(View.GONE);
        prepaidrefillNumberselectHistoryLl.setVisibility(View.GONE);
    }

    @Override
    public void GetPrepaiDrefillPhoneAddress(PrepaiDrefillMobileAddressBean modus, BaseViewHolder helper) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled; any result carrying data is forwarded, whatever its
        // resultCode, with spaces stripped from name and phone.
        if (requestCode == SELECYNUMBER) {
            if (data != null) {
                Intent i = new Intent();
                i.putExtra("name", data.getStringExtra("name").replaceAll(" ", ""));
                i.putExtra("phone", data.getStringExtra("phone").replaceAll(" ", ""));
                setResult(1, i);
                finish();
            }
        }
    }
}
