/*
 * Lists the device's phone contacts so the user can pick some and send them an SMS carrying the
 * invite text received through the intent. The contacts are read through ContactsContract and
 * converted into ContactEntity objects. Each entity gets a sort letter from CharacterParser, and
 * the list is sorted with LetterComparator before it is bound to ContactAdapter. The adapter
 * reports the selected numbers back through setPhoneNumber, which enables the send button and
 * stores the recipient string. A search box filters the list, and a letter side bar jumps to
 * sections. When contact permission is missing, a dialog points the user to system settings.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.ContactEntity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.ContactAdapter;
import com.prirolix.sousoustore.util.CharacterParser;
import com.prirolix.sousoustore.util.LetterComparator;
import com.prirolix.sousoustore.view.ClearEditText;
import com.prirolix.sousoustore.view.ContactSideBar;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class InviteContactActivity extends BaseNewSuperActivity implements ContactAdapter.OnContactPhone {

    /**
     * Tracks whether the right-hand label is in select-all mode (false) or cancel mode (true).
     */
    private boolean isCheck = false;
    private Context mContext;
    private TextView tv_right;
    private ImageView back_iv;
    private TextView center_tv;
    private CharacterParser characterParser;
    private ClearEditText edit_contact;
    private ListView contact_lv;
    private LinearLayout search_rel;
    private Button send_msg;
    /**
     * Recipient string built by setPhoneNumber and used in the smsto: URI.
     */
    private String Phone_num;
    private ContactAdapter adapter;
    /**
     * mSortList accumulates the entities built by filledData. SourceDateList is the sorted full
     * list that filterData searches.
     */
    private List<ContactEntity> mSortList, SourceDateList;
    private LetterComparator letterComparator;
    private ContactSideBar letter_lv;
    private TextView dialog;
    Dialog diaLog;
    private String inv_fans_content;
    @Override
    protected int setLayoutResouceId() {
        mContext=this;
        // The message text passed in by InviteBonusActivity. It becomes the SMS body.
        inv_fans_content = getIntent().getStringExtra("inv_fans_content");
        mSortList = new ArrayList<ContactEntity>();
        mSortList.clear();
        return R.layout.activity_invitecontact;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {
        back_iv = (ImageView) findViewById(R.id.back_img);
        center_tv = (TextView) findViewById(R.id.title_tv);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setTextColor(getResources().getColor(R.color.orange));
        edit_contact = (ClearEditText) findViewById(R.id.edit_contact);
        // The search field cannot take focus until the search bar is tapped, which avoids the
        // keyboard opening on entry.
        edit_contact.setFocusableInTouchMode(false);
        contact_lv = (ListView) findViewById(R.id.contact_lv);
        letter_lv = (ContactSideBar) findViewById(R.id.letter_lv);
        search_rel = (LinearLayout) findViewById(R.id.search);
        send_msg = (Button) findViewById(R.id.send_msg);
        // Stays disabled until setPhoneNumber receives at least one number.
        send_msg.setEnabled(false);
    }

    @Override
    protected void initData() {
        tv_right.setText("全选");
        tv_right.setVisibility(View.VISIBLE);
        center_tv.setText("邀请手机联系人");

        getPhoneContacts();
        // The parser and comparator must exist before AdapterOnBindingData runs, because
        // filledData and the sort both use them.
        characterParser = CharacterParser.getInstance();
        letterComparator = new LetterComparator();
        dialog = (TextView) findViewById(R.id.dialog);

        letter_lv.setTextView(dialog);
        AdapterOnBindingData();
    }

    @Override
    protected void initListener() {
        tv_right.setOnClickListener(this);
        back_iv.setOnClickListener(this);
        search_rel.setOnClickListener(this);
        send_msg.setOnClickListener(this);
        // Filters on every keystroke with the full current text.
        edit_contact.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        letter_lv.setOnTouchingLetterChangedListener(
                new ContactSideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // The adapter returns -1 when no entry has the touched letter, and the
                        // list then stays where it is.
                        int position = adapter.getPositionForSection(s.charAt(0));
                        if (position != -1) {
                            contact_lv.setSelection(position);
                        }
                    }
                });

    }

    @Override
    public void handleResult(String returnStr, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String failStr, RequestCode requestCode) {

    }

    /**
     * Reuses one Dialog instance but inflates a fresh layout on each call. The OK button opens the
     * system settings screen, and touches outside do not dismiss the dialog.
     */
    private void DialogShow() {
        if (diaLog == null)
            diaLog = new Dialog(mContext, R.style.MyDialog);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(
                mContext).inflate(R.layout.dialog_seeting,
                null);
        Window window =  diaLog.getWindow();
        window.setContentView(linearLayout);
        diaLog.setCanceledOnTouchOutside(false);
        diaLog.show();
        Button button=(Button)linearLayout.findViewById(R.id.btnDialogOk);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
    }

    private void AdapterOnBindingData() {

        // A null contact list (no permission) passes through filledData as the empty mSortList, so
        // the adapter is still created and bound.
        SourceDateList = filledData(getPhoneContacts());
        Collections.sort(SourceDateList, letterComparator);
        adapter = new ContactAdapter(mContext, SourceDateList, "share");
        adapter.setOnContactPhone(this);
        contact_lv.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears all selections whenever the screen returns, for example after the SMS app closes.
        if (adapter != null) {
            if (adapter.getList().size() > 0) {
                adapter.setCheckNo();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息
     **/
    private ArrayList<HashMap<String, String>> getPhoneContacts() {
        // 获取手机联系人
        PackageManager pkgManager = getPackageManager();
        // 读联系人权限
        boolean sdCardWritePermission =
                pkgManager.checkPermission(Manifest.permission.READ_CONTACTS, "com.prirolix.sousoustore") == PackageManager.PERMISSION_GRANTED;
        // Checks READ_CONTACTS for this app's package name. Without it, the settings dialog is
        // shown and null is returned.
        if (sdCardWritePermission) {
            ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
            ContentResolver resolver = getContentResolver();
            // Phone.CONTENT_URI yields one row per phone number, so a contact with two numbers
            // produces two entries.
            Cursor phoneCursor = resolver.query(Phone.CONTENT_URI, null, null, null, null);

            while (phoneCursor.moveToNext()) {
                HashMap<String, String> contactmap = new HashMap<String, String>();
                // 得到联系人姓名和手机号码
                int nameFieldColumnIndex = phoneCursor.getColumnIndex(Phone.DISPLAY_NAME);
                int numberFieldColumnIndex = phoneCursor.getColumnIndex(Phone.NUMBER);
                String peopleName = phoneCursor.getString(nameFieldColumnIndex);

                String phoneNum = phoneCursor.getString(numberFieldColumnIndex);
                contactmap.put("peopleName", peopleName);
                contactmap.put("phoneNum", phoneNum);
                list.add(contactmap);
            }
            // The cursor is closed once all rows have been copied into maps keyed "peopleName" and
            // "phoneNum".
            if (!phoneCursor.isClosed()) {
                phoneCursor.close();
            }
            return list;
        } else {//权限拒绝
            DialogShow();
            return null;
        }
    }

    /**
     * Converts the contact maps into entities and appends them to mSortList, returning that same
     * list object.
     */
    private List<ContactEntity> filledData(ArrayList<HashMap<String, String>> date) {
        // 没有读联系人权限时没有数据
        if (date == null) {
            return mSortList;
        }
        ContactEntity contactEntity;
        for (int i = 0; i < date.size(); i++) {
            contactEntity = new ContactEntity();

            contactEntity.setContact_name(date.get(i).get("peopleName"));
            contactEntity.setContact_number(date.get(i).get("phoneNum"));
            String pinyin = characterParser.getSelling(date.get(i).get("peopleName"));
            // The first letter of the converted name, upper-cased, becomes the section. For
            // example, a conversion starting with "z" gives "Z", while anything outside A–Z falls
            // into "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                contactEntity.setSortLetters(sortString.toUpperCase());
            } else {
                contactEntity.setSortLetters("#");
            }
            mSortList.add(contactEntity);
        }
        return mSortList;
    }

    /**
     * An empty query restores the full list. Otherwise, an entity matches when the query appears
     * anywhere in its name or when the converted name starts with the query. Both checks are
     * case-sensitive.
     */
    private void filterData(String filterStr) {
        List<ContactEntity> filterDateList = new ArrayList<ContactEntity>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (ContactEntity sortModel : SourceDateList) {
                String name = sortModel.getContact_name();
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // With an empty query this sorts SourceDateList itself in place before handing it to the
        // adapter.
        Collections.sort(filterDateList, letterComparator);
        adapter.updateListView(filterDateList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                if (adapter != null) {
                    if (adapter.getList().size() > 0) {
                        // Toggles between selecting all and selecting none. The label text flips
                        // to match, and the list is redrawn only when it has entries.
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
                }

                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.search:
                // Hides the search bar placeholder and makes the field editable, then focuses it
                // and toggles the soft keyboard.
                search_rel.setVisibility(View.GONE);
                edit_contact.setFocusableInTouchMode(true);
                edit_contact.requestFocus();
                edit_contact.setHint("搜索");
                InputMethodManager imm = (InputMethodManager)edit_contact.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.send_msg:
                // Opens the SMS app addressed to Phone_num with the invite text prefilled. It does
                // not send anything itself.
                Uri smsToUri = Uri.parse("smsto:" + Phone_num);

                Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
                intent.putExtra("sms_body",inv_fans_content);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPhoneNumber(List<String> listPhone) {
        if (listPhone.size() > 0) {
            Phone_num = "";
            for (int i = 0; i < listPhone.size(); i++) {
                Phone_num += listPhone.get(i);
            }
            send_msg.setEnabled(true);
            send_msg.setTextColor(getResources().getColor(R.color.wh));
            send_msg.setBackgroundResource(R.drawable.invite_press);
        } else {
            send_msg.setEnabled(false);
            send_msg.setTextColor(getResources().getColor(R.color.gray));
            send_msg.setBackgroundResource(R.drawable.invite_normal);
        }

    }

}
