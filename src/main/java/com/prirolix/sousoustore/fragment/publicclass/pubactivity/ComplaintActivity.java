/*
 * Lets the user file either a complaint or a fee objection about an order, chosen by the "status"
 * extra ("1" means complaint). initData sets the titles and requests a list of option texts for
 * the order, and getInfo turns the reply into Complanitbean rows for the list. Tapping a row
 * records its text and index, while the text box keeps a remaining-character counter. Submit
 * validates the input, then initComplaint posts to the matching endpoint and getSubimtInfo opens
 * the success screen or shows an error.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.publicclass.pubadapter.ComplanitAdapter;
import com.prirolix.sousoustore.http.params.ComplaintSuccessfullHttp;
import com.prirolix.sousoustore.http.params.SubmitComplaintHttp;
import com.prirolix.sousoustore.util.phoneclass.Complanitbean;
import com.norraren.httpmodule.code.RequestCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintActivity extends BaseNewSuperActivity {

    public ImageView mImageleft;
    private TextView mTextView;
    private Context mContext;
    private List<Complanitbean> mlist;
    private Complanitbean mComplanitbean;
    private ListView complaint_list;
    public Button complaint_button;
    private ComplanitAdapter mComplanitAdapter;//listview适配器
    private TextView complaint_numbertext;
    /**
     * Maximum length of the typed text, and the base of the remaining-count label.
     */
    int mNumber = 100;//限制输入字数
    private TextView complaint_text_show;
    private EditText complaint_editext;
    private String status;
    private InfoEntity infoEntity;
    /**
     * Text of the tapped row; null until a row is tapped, which initComplaint uses to tell whether
     * an objection has a chosen option.
     */
    private String text;//选中的条目文字
    /**
     * Position in mlist of the tapped row.
     */
    private int service_id;//选中的条目序号，status不为1时提交
    private String driver_id;

    @Override
    protected int setLayoutResouceId() {
        // Reads the extras before returning the layout id; initData and initComplaint rely on
        // status already being set.
        initGetIntentData();
        return R.layout.complaint_activity;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        if ("1".equals(status)) {
            mTextView.setText("投诉");
            complaint_text_show.setText("服务过程中碰到什么问题？");
        } else {
            mTextView.setText("费用异议");
            complaint_text_show.setText("费用有那些问题问题？");
        }
        // Complaint and objection options come from different endpoints but share one request
        // code, so getInfo parses both.
        String url = "1".equals(status) ? "https://www.app-service.example/Frontserver/Order/new_complaint_text" : "https://www.app-service.example/Frontserver/Order/expens_objects";
        ComplaintSuccessfullHttp complaintSuccessfullHttp = new ComplaintSuccessfullHttp(url,this, RequestCode.NEW_COMPLAINT_TEXT,this);
        complaintSuccessfullHttp.setOrder_id(infoEntity.getOrderID());
        complaintSuccessfullHttp.post();
    }

    @Override
    protected void initListener() {
        //listview点击事件
        complaint_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mlist is only built by getInfo, so the list has rows to tap only after the
                // options have loaded.
                text = mlist.get(position).getText();
                service_id = position;
                mComplanitAdapter.setSelectedPosition(position);
                // Invalidating redraws the rows so the adapter can mark the new selected position.
                mComplanitAdapter.notifyDataSetInvalidated();
            }
        });

        complaint_editext = (EditText) this.findViewById(R.id.complaint_editext);
        complaint_editext.addTextChangedListener(new TextWatcher() { //输入框监听事件
            private CharSequence temp;//变化后的文本
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count, e.g. 30 characters typed with a limit of 100 shows 70; it can
                // go negative for a moment before the trim below.
                int number = mNumber - s.length();
                complaint_numbertext.setText("" + number);
                selectionStart = complaint_editext.getSelectionStart();
                selectionEnd = complaint_editext.getSelectionEnd();
                // Over the limit, the character just before the cursor is removed and the text is
                // set again, which fires this watcher once more with the shorter text.
                if (temp.length() > mNumber) {//限制输入几个字
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    complaint_editext.setText(s);
                    complaint_editext.setSelection(tempSelection);
                }
            }
        });
    }

    /**
     * 获取从以前界面传过来的数据
     */
    private void initGetIntentData() {
        Intent mIntent = getIntent();
        status = mIntent.getStringExtra("status");//1代表投诉，其他代表费用异议
        driver_id = mIntent.getStringExtra("driver_id");//订单中司机ID，
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.complaint_button:
                // Rejects only when both the box and the row choice are empty; a chosen row alone
                // is enough.
                if (complaint_editext.getText().toString().equals("") && TextUtils.isEmpty(text)) {
                    cToast.toastShow(context, "请选择条件或输入内容");
                    return;
                }

                // Typed text of 1 to 4 characters is refused, e.g. "abc". The length here counts
                // spaces, because the text is not trimmed until initComplaint.
                if (!complaint_editext.getText().toString().equals("") && complaint_editext.getText().toString().length() < 5) {
                    cToast.toastShow(context, "请输入5字以上内容");
                    return;
                }

                initComplaint();
                break;
        }
    }

    /**
     * 提交投诉或费用异议
     */
    private void initComplaint() {
        String url = "1".equals(status) ? "https://www.app-service.example/Frontserver/Order/complaint" : "https://www.app-service.example/Frontserver//Order/add_expens";
        SubmitComplaintHttp submitComplaintHttp = new SubmitComplaintHttp(url, this, RequestCode.COMPLAINT, this);
        submitComplaintHttp.setStatus(status);
        // Complaints send driver_id and the row text. Objections send the row index instead, or ""
        // when no row was tapped, so an objection with only typed text names no option.
        if ("1".equals(status)) {
            submitComplaintHttp.setOrder_id(infoEntity.getOrderID());
            submitComplaintHttp.setContent(complaint_editext.getText().toString().trim());
            submitComplaintHttp.setDriver_id(driver_id);
            submitComplaintHttp.setService(text);
        } else {
            submitComplaintHttp.setService_id(text == null ? "" : service_id+"");
            submitComplaintHttp.setOrder_id(infoEntity.getOrderID());
            submitComplaintHttp.setContent(complaint_editext.getText().toString().trim());
        }
        submitComplaintHttp.post();
    }

    @Override
    protected void initView() {
        infoEntity = InfoEntity.getInfoEntity(this);
        mContext = this;
        mImageleft = (ImageView) this.findViewById(R.id.back_img);
        mImageleft.setOnClickListener(this);
        mTextView = (TextView) this.findViewById(R.id.title_tv);
        complaint_numbertext = (TextView) this.findViewById(R.id.complaint_numbertext);
        complaint_button = (Button) this.findViewById(R.id.complaint_button);
        complaint_button.setOnClickListener(this);
        complaint_text_show = (TextView) findViewById(R.id.complaint_text_show);
        complaint_list = (ListView) findViewById(R.id.complaint_list);
    }

    @Override
    public void handleFailure(String content, RequestCode requestCode) {
        // Only the option-list request closes the dialog on failure.
        if (RequestCode.NEW_COMPLAINT_TEXT.equals(requestCode)){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String content, RequestCode requestCode) {
        // The request code tells the option-list reply from the submit reply.
        if (RequestCode.NEW_COMPLAINT_TEXT.equals(requestCode)){
            getInfo(content);
        }else if (RequestCode.COMPLAINT.equals(requestCode)){
            getSubimtInfo(content);
        }
    }

    /**
     * 提交
     *
     * @param content
     */
    private void getSubimtInfo(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            // "rt" equal to "1" means success; getString throws if the key is missing, and the
            // catch below then swallows it with no message.
            if (jsonObject.getString("rt").equals("1")) {
                if ("1".equals(status)){
                    // The success screen gets "1" for a complaint and "2" for an objection.
                    Intent intent = new Intent(this, ComplaintsSuccessfullyActivity.class);
                    intent.putExtra("status", "1");
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(this, ComplaintsSuccessfullyActivity.class);
                    intent.putExtra("status", "2");
                    startActivity(intent);
                }
                finish();
                // Also closes the cost detail screen when CostDetailActivity.ctx is non-null.
                if (CostDetailActivity.ctx != null) {
                    CostDetailActivity.ctx.finish();
                }
            } else {
                // Error "1132" is shown as a duplicate submission; any other error gives a generic
                // failure toast.
                if (jsonObject.getString("error").equals("1132")) {
                    cToast.toastShow(this, "请勿重复提交");
                } else {
                    cToast.toastShow(this, "提交失败");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 词条信息
     */
    private void getInfo(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject.getString("rt").equals("1")) {
                JSONObject data = jsonObject.getJSONObject("data");
                // Expects the options as data.text, a JSON array of strings.
                JSONArray texts = data.getJSONArray("text");
                mlist = new ArrayList<Complanitbean>();
                Log.d("zz", texts + "texts");
                Gson gson = new Gson();
                List<String> mArrayList = new ArrayList<>();
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // Gson turns the array's JSON text into a List<String>, one entry per option.
                List<String> listMax = (List<String>) gson.fromJson(texts + "", type);
                Log.d("zz", "条目" + listMax.toString());
                Log.d("zz", "list.size()" + listMax.size());

                for (int i = 0; i < listMax.size(); i++) {
                    mComplanitbean = new Complanitbean();
                    mComplanitbean.setText(listMax.get(i));
                    mlist.add(mComplanitbean);
                }

                mComplanitAdapter = new ComplanitAdapter(mContext, mlist);
                complaint_list.setAdapter(mComplanitAdapter);
            }else {
                cToast.toastShow(this, "请求失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits after the try, so the dialog closes on success, on rt not "1", and on a parse
        // error.
        mDialog.cancel();
    }

}
