/*
 * Shows the phone's contacts as a sorted, letter-indexed list from which the user picks people to
 * receive an invitation by text message. getPhoneContacts reads name and number rows from the
 * contacts provider, filledData turns them into ContactEntity items with a sort letter, and
 * AdapterOnBindingData sorts them with LetterComparator and hands them to ContactAdapter. The
 * search box and the side letter bar both work on SourceDateList through the adapter, and the
 * adapter reports the checked numbers back through setPhoneNumber. The send button opens the
 * messaging app addressed to those numbers, with the text from the inv_fans_content extra.
 */
package com.prirolix.sousoustore.kjb;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ssmvppro.tool.ClearEditText;
import com.example.ssmvppro.tool.ContactSideBar;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.kjb.adapter.ContactAdapter;
import com.prirolix.sousoustore.kjb.bean.ContactEntity;
import com.prirolix.sousoustore.kjb.util.CharacterParser;
import com.prirolix.sousoustore.kjb.util.LetterComparator;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class InviteContactActivity extends BaseNewSuperActivity implements View.OnClickListener, ContactAdapter.OnContactPhone {
    private ListView contact_lv;
    private LinearLayout search_rel, back_iv;
    private ClearEditText edit_contact;
    private ContactAdapter adapter;
    private TextView dialog, center_tv, tv_right;
    private Button send_msg;
    private Context mContext;
    /**
     * Checked numbers as built by setPhoneNumber; read only when the send button is pressed, and
     * that button stays disabled until the adapter reports at least one number.
     */
    private String Phone_num;
    private ContactSideBar letter_lv;
    /**
     * Full sorted contact list; it is the same list object as mSortList because filledData returns
     * that field, and filterData always filters from it rather than from what the adapter
     * currently shows.
     */
    private List<ContactEntity> SourceDateList;
    private String inv_fans_content;
    Dialog diaLog;
    /**
     * Tracks whether the header's right text is in select-all or cancel mode; flipped on each
     * handled click of that view.
     */
    private boolean isCheck = false;

    private CharacterParser characterParser;
    private LetterComparator letterComparator;
    private List<ContactEntity> mSortList;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_invitecontact1;
    }


    @Override
    protected void initView() {

        mContext = this;
        inv_fans_content = getIntent().getStringExtra("inv_fans_content");
        mSortList = new ArrayList<ContactEntity>();
        mSortList.clear();
        back_iv = (LinearLayout) findViewById(R.id.return_liner);
        center_tv = (TextView) findViewById(R.id.kanjiabao_title_tv);
        tv_right = (TextView) findViewById(R.id.kanjiabao_tv_right);
        center_tv.setText("邀请手机联系人");
        edit_contact = (ClearEditText) findViewById(R.id.edit_contact1);
        // Touch focus stays off until the search bar is tapped, so the field cannot take focus or
        // raise the keyboard before then; onClick turns it back on.
        edit_contact.setFocusableInTouchMode(false);
        contact_lv = (ListView) findViewById(R.id.contact_lv1);
        letter_lv = (ContactSideBar) findViewById(R.id.letter_lv1);
        search_rel = (LinearLayout) findViewById(R.id.search1);
        send_msg = (Button) findViewById(R.id.send_msg1);
        send_msg.setEnabled(false);
        getPhoneContacts();
        characterParser = CharacterParser.getInstance();
        letterComparator = new LetterComparator();
        dialog = (TextView) findViewById(R.id.dialog1);
        letter_lv.setTextView(dialog);
    }

    @Override
    protected void initData() {
        AdapterOnBindingData();
    }

    @Override
    protected void initListener() {
        back_iv.setOnClickListener(this);
        search_rel.setOnClickListener(this);
        send_msg.setOnClickListener(this);
        edit_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters on every keystroke, including deleting back to empty, which restores the
                // full list.
                filterData(charSequence.toString());

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        letter_lv.setOnTouchingLetterChangedListener(new ContactSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used; -1 means no entry has
                // that section, and the list is then left where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    contact_lv.setSelection(position);
                }
            }
        });

    }

    @Override
    public void handleResult(String json, RequestCode type) {
    }

    @Override
    public void handleFailure(String error_result, RequestCode type) {
    }

    @Override
    protected void processLogic() {

    }

    /**
     * Reuses one Dialog instance across calls but inflates a fresh layout each time, so the sure
     * button listener is attached to the current content. Touching outside does not dismiss it,
     * and the button opens the system settings screen.
     */
    private void DialogShow() {
        if (diaLog == null) {
            diaLog = new Dialog(mContext, R.style.MyDialogStyle);
        }
        LinearLayout dialog_setting = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.dialog_seeting, null);
        diaLog.getWindow().setContentView(dialog_setting);
        diaLog.setCanceledOnTouchOutside(false);
        diaLog.show();
        Button sure_btn = (Button) dialog_setting.findViewById(R.id.sure_btn);
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        });
    }

    // 为序排列
    private void AdapterOnBindingData() {
        // Runs in initData, after initView has created characterParser and letterComparator, which
        // filledData and the sort need.
        SourceDateList = filledData(getPhoneContacts());
        Collections.sort(SourceDateList, letterComparator);
        adapter = new ContactAdapter(mContext, SourceDateList, "share");
        adapter.setOnContactPhone(this);
        contact_lv.setAdapter(adapter);

    }

    @Override
    protected void onResume() {
        // On each return to this screen, such as coming back from the messaging app, a non-empty
        // list gets setCheckNo and is redrawn.
        super.onResume();
        //更新全选按钮
        if (adapter != null && adapter.getList().size() > 0) {
            adapter.setCheckNo();
            adapter.notifyDataSetChanged();
        }
    }

    /*
*得到手机联系人信息
*/
    private ArrayList<HashMap<String, String>> getPhoneContacts() {
        // The permission is checked by the fixed package name through PackageManager. Without it,
        // the settings dialog is shown and null is returned, and filledData then yields the empty
        // mSortList.
        PackageManager pm = getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.READ_CONTACTS", "com.prirolix.sousoustore"));
        if (permission) {
            ArrayList<HashMap<String, String>> mSmsList = new ArrayList<HashMap<String, String>>();
            ContentResolver resolver = getContentResolver();
            // The phone table holds one row per number, so a contact with two numbers produces two
            // map entries with the same peopleName.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            while (phoneCursor.moveToNext()) {
                HashMap<String, String> mPhoneNumberHashMap = new HashMap<String, String>();
                // 获取用户名
                int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                // 获取电话号码
                int phoneNumberFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                String nameField = phoneCursor.getString(nameFieldColumnIndex);
                String phoneNumberField = phoneCursor.getString(phoneNumberFieldColumnIndex);
                mPhoneNumberHashMap.put("peopleName", nameField);
                mPhoneNumberHashMap.put("phoneNum", phoneNumberField);
                mSmsList.add(mPhoneNumberHashMap);
            }
            if (!phoneCursor.isClosed()) {
                phoneCursor.close();
            }
            return mSmsList;

        } else {
            DialogShow();
        }
        return null;
    }

    /**
     * Appends to the shared mSortList and returns it. Each entry's sort letter is the upper-cased
     * first character of getSelling's result for the name, kept if it is A to Z and replaced by #
     * otherwise: a result starting with w gives W, one starting with 7 gives #. getSelling must
     * return a non-empty string, since substring(0, 1) throws on an empty one.
     */
    private List<ContactEntity> filledData(ArrayList<HashMap<String, String>> listmap) {
        // 无通讯录权限时没有联系人
        if (listmap == null) {
            return mSortList;
        }
        for (int i = 0; i < listmap.size(); i++) {
            ContactEntity sortmodel = new ContactEntity();
            sortmodel.setContact_name(listmap.get(i).get("peopleName"));
            sortmodel.setContact_number(listmap.get(i).get("phoneNum"));
            String pinyin = characterParser.getSelling(listmap.get(i).get("peopleName"));
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortmodel.setSortLetters(sortString.toUpperCase());
            } else {
                sortmodel.setSortLetters("#");
            }
            mSortList.add(sortmodel);
        }
        return mSortList;
    }

    private void filterData(String filterStr) {
        List<ContactEntity> filterDateList = new ArrayList<ContactEntity>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query reuses SourceDateList itself, so the sort below reorders the full
            // list in place.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (ContactEntity sortModel : SourceDateList) {
                String name = sortModel.getContact_name();
                // A contact matches when the query appears anywhere in the name or when
                // getSelling's result for the name begins with it; both tests are case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // Results are re-sorted so the shown list keeps LetterComparator order.
        Collections.sort(filterDateList, letterComparator);
        adapter.updateListView(filterDateList);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_liner:
                finish();
                break;
            case R.id.search1:
                search_rel.setVisibility(View.GONE);
                // Touch focus must be re-enabled before requestFocus can give the field focus;
                // toggleSoftInput then toggles the soft keyboard.
                edit_contact.setFocusableInTouchMode(true);
                edit_contact.requestFocus();
                edit_contact.setHint("搜索");
                InputMethodManager inputManager = (InputMethodManager) edit_contact.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.send_msg1:
                // Phone_num goes straight into the smsto address, and the invitation text goes
                // along as the sms_body extra for the messaging app to prefill.
                Uri smsToUri = Uri.parse("smsto:" + Phone_num);
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, smsToUri);
                sendIntent.putExtra("sms_body", inv_fans_content);
                startActivity(sendIntent);
                break;
            case R.id.kanjiabao_tv_right:  //全选
                if (adapter != null && adapter.getList().size() > 0) {
                    // isCheck flips only when the adapter has items, so with an empty list the
                    // label and state stay unchanged.
                    if (!isCheck) {
                        adapter.setCheckAll();
                        tv_right.setText("取消");
                        isCheck = true;

                    } else {
                        adapter.setCheckNo();
                        tv_right.setText("全选");
                        isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Called by ContactAdapter with the currently checked numbers. A non-empty list is joined in
     * order with no separator, so 123 and 456 give 123456, and the send button is enabled and
     * restyled. An empty list disables the button and leaves the previous Phone_num in place.
     */
    @Override
    public void setPhoneNumber(List<String> pnumber) {
        if (pnumber.size() > 0) {
            Phone_num = "";
            for (int i = 0; i < pnumber.size(); i++) {
                Phone_num = Phone_num + pnumber.get(i);
            }
            send_msg.setEnabled(true);
            send_msg.setTextColor(Color.parseColor("#ffffff"));
            send_msg.setBackgroundResource(R.drawable.invite_press);
        } else {
            send_msg.setEnabled(false);
            send_msg.setTextColor(Color.parseColor("#ff8888"));
            send_msg.setBackgroundResource(R.drawable.invite_normal);
        }
    }
}
