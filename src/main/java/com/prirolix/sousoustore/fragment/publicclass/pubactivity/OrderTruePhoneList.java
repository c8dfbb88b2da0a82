/*
 * Lets the user pick a phone contact and returns that contact's number and name to the calling
 * activity. One second after initData runs, phone rows are read from the contacts provider if
 * READ_CONTACTS is granted. They become entities tagged with an uppercase first pinyin letter or
 * "#", are sorted with LetterComparator and are shown through ContactAdapter. The side bar jumps
 * the list to a letter's section, and typing in the search box re-filters by name substring or
 * pinyin prefix. SourceDateList and adapter stay null until the delayed load has run, so the
 * listeners that use them check adapter first.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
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

public class OrderTruePhoneList extends BaseNewSuperActivity implements ContactAdapter.OnContactPhone {


    private Dialog diaLog;
    private CharacterParser characterParser;
    private LetterComparator letterComparator;


    private ClearEditText edit_contact;
    private ListView contact_lv;
    private ContactSideBar letter_lv;
    private LinearLayout search_rel;
    private ImageView back_iv;
    private TextView center_tv;
    private TextView tv_right;
    private TextView order_true_address_book_null;



    private ContactAdapter adapter;
    /**
     * Full sorted contact list built by AdapterOnBindingData; filterData derives search results
     * from it but never reassigns it.
     */
    private List<ContactEntity> SourceDateList;

    /**
     * Accumulator that filledData appends to and returns, so SourceDateList ends up being this
     * same list object.
     */
    private List<ContactEntity> mSortList;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.phone_order_true_list;
    }

    @Override
    protected void initView() {
        mSortList = new ArrayList<ContactEntity>();
        mSortList.clear();
        back_iv = (ImageView) findViewById(R.id.back_img);
        center_tv = (TextView) findViewById(R.id.title_tv);
        tv_right = (TextView) findViewById(R.id.tv_right);
        order_true_address_book_null = (TextView) findViewById(R.id.order_true_address_book_null);
        tv_right.setVisibility(View.GONE);
        tv_right.setTextColor(getResources().getColor(R.color.orange));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(this);
        center_tv.setText("所有联系人");
        edit_contact = (ClearEditText) findViewById(R.id.order_true_edit_contact);
        // The search box ignores touch focus until onClick handles a tap on it or on the search
        // bar.
        edit_contact.setFocusableInTouchMode(false);
        contact_lv = (ListView) findViewById(R.id.order_true_contact_lv);
        letter_lv = (ContactSideBar) findViewById(R.id.order_true_letter_lv);
        search_rel = (LinearLayout) findViewById(R.id.order_true_search);
        back_iv.setOnClickListener(this);
        search_rel.setOnClickListener(this);
        edit_contact.setOnClickListener(this);
        characterParser = CharacterParser.getInstance();
        letterComparator = new LetterComparator();
        edit_contact.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
                // Every change to the text re-runs the filter against the full list.
                filterData(charsequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable charsequence) {
            }
        });

        letter_lv.setOnTouchingLetterChangedListener(new ContactSideBar.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                // Side bar touches before the delayed load has built the adapter are ignored.
                if (adapter == null) {
                    return;
                }
                // The adapter maps the touched letter's first character to the first row of that
                // section; -1 means no contact is filed under it, so the list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    contact_lv.setSelection(position);
                }
            }
        });
        contact_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes adapter.getList(), which after a search holds the filtered list
                // rather than SourceDateList, so the picked row matches what is on screen.
                if(SourceDateList.size()>0) {
                    Intent intent = new Intent();
                    intent.putExtra("phone",adapter.getList().get(position).getContact_number());
                    intent.putExtra("name",adapter.getList().get(position).getContact_name());
                    // The caller receives result code 6 with the number under "phone" and the name
                    // under "name".
                    setResult(6, intent);
                    finish();
                }

            }
        });

    }

    @Override
    protected void initData() {
        if(mDialog!=null)
        mDialog.show();
        // The contacts query is deferred 1000 ms on a main-thread Handler, so it still runs on the
        // UI thread while the progress dialog is showing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdapterOnBindingData();
            }
        }, 1000);

    }
    /**
     * Either attaches a new adapter and hides the empty-state text, or shows that text when no
     * contacts were read, which includes the permission-denied case; the progress dialog is
     * cancelled on both paths.
     */
    private void AdapterOnBindingData() {
        SourceDateList = filledData(getPhoneContacts());
        Collections.sort(SourceDateList, letterComparator);//对获得的数据按照首字母进行排序
        if (SourceDateList.size() > 0) {
            adapter = new ContactAdapter(context, SourceDateList, "order");
            adapter.setOnContactPhone(this);
            contact_lv.setAdapter(adapter);
            order_true_address_book_null.setVisibility(View.GONE);
        }else {
            order_true_address_book_null.setVisibility(View.VISIBLE);
        }
        if(mDialog!=null)
        mDialog.cancel();
    }


    private ArrayList<HashMap<String, String>> getPhoneContacts() {

        // The permission is checked for the package name given as a literal; a denial returns
        // null, which filledData treats as no contacts.
        int permission = getPackageManager().checkPermission("android.permission.READ_CONTACTS", "com.prirolix.sousoustore");
        boolean AllowableAuthority = (permission == PackageManager.PERMISSION_GRANTED) ? true : false;
        if (AllowableAuthority) {
            ArrayList<HashMap<String, String>> mArrayList = new ArrayList<>();
            // Each row of the Phone table is one phone number, so a contact with two numbers
            // becomes two list entries.
            Cursor phoneCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    HashMap<String, String> map = new HashMap<>();  //用来构造联系人对象
                    // "display_name" and "data1" are the Phone table's columns for the contact's
                    // display name and its number.
                    int nameFieldColumnIndex = phoneCursor.getColumnIndex("display_name");
                    int numberFieldColumnIndex = phoneCursor.getColumnIndex("data1");
                    String peopleName = phoneCursor.getString(nameFieldColumnIndex);
                    String phoneNum = phoneCursor.getString(numberFieldColumnIndex);
                    map.put("peopleName", peopleName);
                    map.put("phoneNum", phoneNum);
                    mArrayList.add(map);
                }
            }
            if (phoneCursor != null && !phoneCursor.isClosed()) {
                phoneCursor.close();
            }
            return mArrayList;
        } else {
            return null;
        }
    }


    /**
     * Converts each name/number map into a ContactEntity whose sort letter comes from the first
     * character of the name's pinyin.
     */
    private List<ContactEntity> filledData(ArrayList<HashMap<String, String>> date) {
        // no contacts permission: nothing to add
        if (date == null) {
            return mSortList;
        }

        for (int i = 0; i < date.size(); i++) {
            ContactEntity entity = new ContactEntity();
            entity.setContact_name(date.get(i).get("peopleName"));
            entity.setContact_number(date.get(i).get("phoneNum"));
            String pinyin = characterParser.getSelling(date.get(i).get("peopleName"));
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // For example, a name whose pinyin starts with "z" is filed under "Z", while one
            // starting with a digit or symbol is filed under "#".
            if (sortString.matches("[A-Z]")) {
                entity.setSortLetters(sortString.toUpperCase());
            } else {
                entity.setSortLetters("#");
            }
            mSortList.add(entity);
        }
        return mSortList;
    }

    /**
     * Shows a modal dialog whose OK button opens the system Settings screen; the Dialog object is
     * reused, but its content view is inflated again on each call.
     */
    private void DialogShow() {
        if (diaLog == null) {
            diaLog = new Dialog(context, R.style.MyDialog);
        }
        LinearLayout dialogView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_seeting, null);

        diaLog.getWindow().setContentView(dialogView);
        diaLog.setCanceledOnTouchOutside(false);
        diaLog.show();

        Button btnDialogOk = (Button) dialogView.findViewById(R.id.btnDialogOk);

        btnDialogOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));


            }
        });
    }

    private void filterData(String filterStr) {
        if (adapter == null) {
            return;
        }
        List<ContactEntity> filterDateList = new ArrayList<ContactEntity>();

        if (TextUtils.isEmpty(filterStr)) {
            // Empty text restores the full sorted list.
            filterDateList = SourceDateList;
        } else {
            filterDateList.clear();
            for (ContactEntity sortModel : SourceDateList) {
                String name = sortModel.getContact_name();
                // Keeps a contact if its name contains the text or its pinyin starts with it, so
                // typing "zh" matches names whose pinyin begins with "zh"; both checks are
                // case-sensitive.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // Sorting keeps the filtered rows in letter order so the side bar's section lookup still
        // works on them.
        Collections.sort(filterDateList, letterComparator);
        adapter.updateListView(filterDateList);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void processLogic() {

    }


    @Override
    public void handleResult(String jsonData, RequestCode requestCode) {
    }


    @Override
    public void handleFailure(String errorInfo, RequestCode requestCode) {
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.order_true_edit_contact:
            case R.id.order_true_search:
                // Hides the search bar and turns the edit field into a focused, editable box, then
                // shows the soft keyboard.
                search_rel.setVisibility(View.GONE);
                edit_contact.setFocusableInTouchMode(true);
                edit_contact.requestFocus();
                edit_contact.setHint("搜索");
                InputMethodManager inputManager =
                        (InputMethodManager) edit_contact.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            default:
                break;
        }

    }

    @Override
    public void setPhoneNumber(List<String> phoneNumberList) {

    }
}
