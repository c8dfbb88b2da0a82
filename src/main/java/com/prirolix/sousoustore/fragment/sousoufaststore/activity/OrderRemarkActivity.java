/*
 * Lets the user write an order note of up to 100 characters and hands it back to the calling
 * screen. Any note passed in under the "editRemark" extra pre-fills the edit box. The store's
 * saved notes are then fetched and shown in a flow-laid list: tapping one copies it into the box,
 * and in edit mode a note can be deleted. Query and delete requests both answer through
 * handleResult, told apart by their RequestCode. selectPosition carries the row being deleted from
 * the click to the response.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RemarkModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.OrderRemarkAdapter;
import com.prirolix.sousoustore.http.params.RemarkHttp;
import com.prirolix.sousoustore.view.FlowLayoutManager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.List;

public class OrderRemarkActivity extends BaseNewSuperActivity {
    private TextView centerTv;
    private LinearLayout back_ll;
    private EditText editRemark;
    private TextView changeTextView;
    private TextView tv_right;
    private RelativeLayout remarkRl;
    private TextView remarkEditTv;
    private RecyclerView remarkRecyclerView;
    /**
     * Starts empty rather than null so the trim() in onClick always has a string. It is filled
     * from the intent extra and then kept in step with the edit box by the text watcher.
     */
    private String editContent ="";
    private OrderRemarkAdapter adapter;
    /**
     * Edit mode for the saved-note list; onClick flips it and passes it to the adapter through
     * setFlag.
     */
    private boolean flag = false;
    /**
     * Notes from the latest query response; item clicks read their text from here.
     */
    private List<RemarkModel.DataBean> list;
    /**
     * Row whose deletion is in flight; written before the delete request and read again when the
     * response removes that same row.
     */
    private int selectPosition = 0;

    @Override
    protected int setLayoutResouceId() {
        Intent intent = getIntent();
        if (intent != null) {
            String extra = intent.getStringExtra("editRemark");
            // A missing extra leaves the empty default in place.
            if (extra != null) {
                editContent = extra;
            }
        }
        return R.layout.activity_order_remark;
    }

    @Override
    protected void initView() {
        centerTv = (TextView) $(R.id.title_tv);
        back_ll = (LinearLayout) $(R.id.back_ll);
        editRemark = (EditText) $(R.id.editRemark);
        changeTextView = (TextView) $(R.id.changeTextView);
        tv_right = (TextView) $(R.id.tv_right);
        remarkRl = (RelativeLayout) $(R.id.remarkRl);
        remarkEditTv = (TextView) $(R.id.remarkEditTv);
        remarkRecyclerView = (RecyclerView) $(R.id.remarkRecyclerView);

        initConfig();
    }

    private void initConfig() {
        remarkRecyclerView.setLayoutManager(new FlowLayoutManager());
        adapter = new OrderRemarkAdapter(this);
        remarkRecyclerView.setAdapter(adapter);
        adapter.setOnDelClickListener(new OrderRemarkAdapter.OnDelClickListener() {
            @Override
            public void OnDelClickListener(int position) {
                // Stored first because getInfo("2") takes the note id at this index, and
                // handleResult later removes this index.
                selectPosition = position;
                getInfo("2");//调用删除接口

            }

            @Override
            public void OnItemClickListener(int position) {
                // Only non-empty notes are copied, and the cursor moves to the end, so a
                // 12-character note leaves the cursor after character 12 and the counter at
                // 12/100.
                if (list != null && !TextUtils.isEmpty(list.get(position).getNote())) {
                    editRemark.setText(list.get(position).getNote());
                    editRemark.setSelection(list.get(position).getNote().length());
                    changeTextView.setText(list.get(position).getNote().length() + "/100个字");
                }
            }
        });
    }

    @Override
    protected void initData() {
        centerTv.setText("订单备注");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#EC7D1E"));
        tv_right.setText("完成");
        // Pre-fill only when the caller passed a non-empty note.
        if (!TextUtils.isEmpty(editContent)) {
            editRemark.setText(editContent);
            editRemark.setSelection(editContent.length());
            changeTextView.setText(editContent.length() + "/100个字");
        }
        //最大100字
        editRemark.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        getInfo("1");//调用查询接口
    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        remarkEditTv.setOnClickListener(this);
        editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also fires when a saved note is set into the box, so tv_right returns
                // whatever is showing.
                editContent = editable.toString();
                changeTextView.setText(editable.length() + "/100个字");
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.remarkEditTv:
                // Each tap flips edit mode and tells the adapter; the label and colour show which
                // mode is active.
                if (!flag) {
                    flag = true;
                    adapter.setFlag(flag);
                    remarkEditTv.setText("完成");
                    remarkEditTv.setTextColor(Color.parseColor("#EC7D1E"));
                } else {
                    flag = false;
                    adapter.setFlag(flag);
                    remarkEditTv.setText("编辑");
                    remarkEditTv.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case R.id.tv_right:
                // The caller reads result code 123 and the key "remarkContent"; trimming turns "
                // hi " into "hi".
                setResult(123, new Intent().putExtra("remarkContent", editContent.trim()));
                finish();
                break;
        }
    }
    /**
     * Type "1" queries the note list for this store; any other value deletes the note at
     * selectPosition in the adapter's list. Both post the request and report back through
     * handleResult.
     */
    private void getInfo(String type) {
        if (TextUtils.equals("1", type)) {//查询
            RemarkHttp query = new RemarkHttp("https://api.store.example/Store/UserNote/get_note_list", this, RequestCode.USERNOTE_GET_NOTE_LIST, this);
            query.setStore_id(storeInfoSP.getStoreId());
            query.setType(type);
            query.post();
        } else {//删除
            RemarkHttp del = new RemarkHttp("https://api.store.example/Store/UserNote/del_note", this, RequestCode.USERNOTE_DEL_NOTE, this);
            del.setNote_id(adapter.getList().get(selectPosition).getNote_id());
            del.setType(type);
            del.post();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (RequestCode.USERNOTE_GET_NOTE_LIST.equals(requestCode)) {
            RemarkModel remarkModel = new Gson().fromJson(result, RemarkModel.class);
            list = remarkModel.getData();
            // The note section is shown only when the query returned at least one note.
            if (remarkModel.getData().size() > 0) {
                remarkRl.setVisibility(View.VISIBLE);
                adapter.setList(remarkModel.getData());
            } else {
                remarkRl.setVisibility(View.GONE);
            }
        } else if (RequestCode.USERNOTE_DEL_NOTE.equals(requestCode)) {
            // The confirmed note is removed locally instead of querying again, and the section
            // hides once the last note is gone.
            if (adapter.getList().size() > 0) {
                adapter.getList().remove(selectPosition);
                adapter.notifyDataSetChanged();
                if (adapter.getList().size() == 0) {
                    remarkRl.setVisibility(View.GONE);
                }
            } else {
                remarkRl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures are ignored, so the list stays as it was and a failed delete leaves its row in
     * place.
     */
    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }
}
