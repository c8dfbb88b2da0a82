/*
 * Lets the user pick or type a reason for cancelling an order and sends it to the server. initData
 * fetches the reason list, ParserCancelCause fills the adapter, and ClickLastPosition reacts to
 * taps on that list. Tapping a normal row sets cause_Str and enables submit. Tapping the last row
 * reveals a text box, and its trimmed content replaces cause_Str when submit is pressed. Both
 * network replies come back through handleResult, told apart by RequestCode, and after a cancel
 * reply a broadcast with flag true is sent and the screen closes.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.mapfragment.activity.OrderCancellationActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.MineOrderActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.CancelCauseAdapter;
import com.prirolix.sousoustore.http.params.CancelOrderCauseHttp;
import com.prirolix.sousoustore.http.params.GetTopicClassHttp;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderActivity extends BaseNewSuperActivity implements CancelCauseAdapter.OnLastClickListener {

    private Button submit_btn;
    private ImageView back_img;
    private TextView center_title;
    /**
     * Reason texts in server order; the last entry is the one that opens the free-text box.
     */
    private List<String> list = new ArrayList<>();
    private CancelCauseAdapter adapter;
    private ScrollViewForListView lv;//取消原因列表
    private EditText ed_content;//编辑框
    private RelativeLayout input_rel;//输入框容器
    private ScrollView scrollView;
    /**
     * Holds the tag read from the tapped item's image in ClickLastPosition.
     */
    private int Position = 0;//记录最后一个位置
    /**
     * Text sent as the cancel reason; stays empty until a row is chosen or typed text is read at
     * submit time.
     */
    private String cause_Str = "";//原因
    @Override
    protected int setLayoutResouceId() {

        return R.layout.activity_cancelorder;
    }

    @Override
    protected void initData() {
        requestReason();
    }

    /**
     * 取消原因列表
     */
    private void requestReason() {

        // The dialog is closed again in both handleResult and handleFailure.
        mDialog.show();
        GetTopicClassHttp cancelCauseHttp = new GetTopicClassHttp("https://www.app-service.example/Frontserver/Arrival/get_cancel_reason", this, RequestCode.GET_CANCEL_CAUSE, context);
        cancelCauseHttp.post();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initView() {

        back_img = (ImageView) $(R.id.back_img);
        center_title = (TextView) $(R.id.title_tv);
        center_title.setText("取消原因");
        lv = (ScrollViewForListView) $(R.id.cancel_lv);
        ed_content = (EditText) $(R.id.ed_content);
        input_rel = (RelativeLayout) $(R.id.input_rel);
        scrollView = (ScrollView) $(R.id.scrollView);
        submit_btn = (Button) $(R.id.submit_btn);
    }

    @Override
    protected void initListener() {

        //对编辑框进行监听
        ed_content.addTextChangedListener(new TextChangedListener(ed_content));
        back_img.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            //返回
            case R.id.back_img:
                finish();
                break;
            //提交
            case R.id.submit_btn:
                // When the free-text box is showing, typed text wins over any row chosen earlier;
                // blank input trims to "" and is rejected below.
                if(input_rel.getVisibility()==View.VISIBLE){
                    cause_Str = ed_content.getText().toString().trim();

                }
                if(TextUtils.isEmpty(cause_Str)){
                    cToast.toastShow(context,"请选择取消原因");
                    return;
                }
                requestCancelCause();
                break;
        }
    }

    /**
     * 请求取消
     */
    private void requestCancelCause() {
        // Sends the order ids from infoEntity together with cause_Str; the reply is handled by
        // ParserResult under RequestCode.CancelOrder.
        mDialog.show();
        CancelOrderCauseHttp cancelOrderCauseHttp = new CancelOrderCauseHttp("https://www.app-service.example/Frontserver/Ordesend/scrap_order", this, RequestCode.CancelOrder, context);
        cancelOrderCauseHttp.setFans_id(infoEntity.getFinsID());//粉丝id
        cancelOrderCauseHttp.setOrder_id(infoEntity.getOrderrobid());//订单抢单id
        cancelOrderCauseHttp.setOrder_robid(infoEntity.getOrderID());//订单id
        cancelOrderCauseHttp.setCancel_cause(cause_Str);
        cancelOrderCauseHttp.post();
    }

    @Override
    public void handleFailure(String content, RequestCode requestCode) {

        mDialog.cancel();
    }

    @Override
    public void handleResult(String content, RequestCode requestCode) {

        mDialog.cancel();
        // Both requests share this callback, so the request code decides which parser gets the
        // body.
        if(requestCode==RequestCode.CancelOrder){
            ParserResult(content);
        }else if(requestCode==RequestCode.GET_CANCEL_CAUSE){
            ParserCancelCause(content);
        }
    }

    /**
     * 解析取消原因列表
     * @param content
     */
    private void ParserCancelCause(String content) {

        try {
            JSONObject object = new JSONObject(content);
            JSONArray jsonArray = object.optJSONArray("data");
            // Cleared before refilling so a repeated request does not append duplicates; if data
            // is missing or empty, the list stays cleared while the old adapter stays attached.
            list.clear();

            if(jsonArray!=null && jsonArray.length()>0){
                for (int i=0;i<jsonArray.length();i++){
                    String data = jsonArray.optString(i);
                    list.add(data);
                }

                // A new adapter is built on each non-empty load, and this activity is registered
                // as its tap listener.
                adapter = new CancelCauseAdapter(context,list);
                lv.setAdapter(adapter);
                adapter.setOnLastClickListener(this);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析数据
     * @param content
     */
    private void ParserResult(String content) {

        try {
            JSONObject root = new JSONObject(content);
            JSONObject jsonObject = root.optJSONObject("data");
            // No data object means the server refused; its message is shown and the screen stays
            // open.
            if(jsonObject==null){
                cToast.toastShow(context,root.optString("message"));
                return;
            }
            int fee = jsonObject.optInt("fee");
            // A positive fee opens the cancellation screen with status "1"; otherwise the server
            // message is toasted. Either way the broadcast below is sent and this screen finishes.
            if(fee>0){

                startActivity(new Intent(context, OrderCancellationActivity.class).putExtra("status","1"));
            }else{

                String message = jsonObject.optString("message");
                cToast.toastShow(context,message);
            }
            Intent intent = new Intent();
            // Notifies the order list receiver, with flag true, that an order changed.
            intent.setAction(MineOrderActivity.ACTION_SERVICE);
            intent.putExtra("flag",true);
            sendBroadcast(intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void ClickLastPosition(int position, ImageView item) {

        // If the tapped image's tag equals the position passed in, the tap turns that selection
        // off: the selection resets to -1, submit is disabled and the text box is hidden.
        Position = (Integer) item.getTag();
        if(Position==position){
            //取消选中
            adapter.setPosition(-1);
            submit_btn.setClickable(false);
            submit_btn.setTextColor(getResources().getColor(R.color.texts_color));
            submit_btn.setBackgroundResource(R.drawable.click_solid_false);
            if(input_rel.getVisibility() == View.VISIBLE){
                input_rel.setVisibility(View.GONE);
            }
            return;
        }
        adapter.setPosition(position);
        //最后一个位置时显示控件
        if(position==list.size()-1){
            // Scrolls down so the revealed box comes into view.
            scrollView.smoothScrollTo(0, 100);
            input_rel.setVisibility(View.VISIBLE);
            submit_btn.setClickable(false);
            submit_btn.setTextColor(getResources().getColor(R.color.texts_color));
            submit_btn.setBackgroundResource(R.drawable.click_solid_false);
        }else{
            if(input_rel.getVisibility() == View.VISIBLE){
                input_rel.setVisibility(View.GONE);
            }
            cause_Str = list.get(position);
            submit_btn.setClickable(true);
            submit_btn.setTextColor(getResources().getColor(R.color.register_edit_white));
            submit_btn.setBackgroundResource(R.drawable.click_solid_true);
        }
    }

    //监听内容编辑
    private class TextChangedListener implements TextWatcher {

        /**
         * Latest text from onTextChanged; afterTextChanged reads its length.
         */
        private CharSequence temp;//变化后的文本
        private int selectionStart;
        private int selectionEnd;
        private EditText ed_scontent;
        public TextChangedListener(EditText ed_content) {
            this.ed_scontent = ed_content;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {

            selectionStart = ed_scontent.getSelectionStart();
            selectionEnd = ed_scontent.getSelectionEnd();

            //控制按钮
            if (temp.length() > 0) {
                submit_btn.setClickable(true);
                submit_btn.setTextColor(CancelOrderActivity.this.getResources().getColor(R.color.register_edit_white));
                submit_btn.setBackgroundResource(R.drawable.click_solid_true);
            } else {
                submit_btn.setClickable(false);
                submit_btn.setTextColor(CancelOrderActivity.this.getResources().getColor(R.color.texts_color));
                submit_btn.setBackgroundResource(R.drawable.click_solid_false);
            }
            // Past 100 characters, the character just before the cursor is deleted and the text is
            // set again; setText fires this watcher once more, which then sees the shorter length.
            if (temp.length() > 100) {
                cToast.toastShow(context, "亲！编辑内容太多了，删点吧！");

                s.delete(selectionStart - 1, selectionEnd);
                int tempSelection = selectionStart;
                ed_scontent.setText(s);
                ed_scontent.setSelection(tempSelection);
            }
        }
    }
}
