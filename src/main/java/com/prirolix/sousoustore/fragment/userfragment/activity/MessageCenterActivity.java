/*
 * Shows the message center: on start it posts a request for the newest order and system messages,
 * and handleResult passes the reply to ParserResult, which fills the two preview lines. Tapping a
 * row opens the matching message list, and the back button closes the screen. stringFilter is a
 * separate static helper that normalises message text.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.GetNewMsgHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageCenterActivity extends BaseNewSuperActivity {
    // 返回按钮 标题栏
    ImageView iv_back;
    TextView tv_title;
    // 订单消息 和系统消息入口
    private RelativeLayout order_rel, system_rel;
    // 显示最新消息
    private TextView order_new_msg, system_new_msg;
    // 未读消息小红点
    private View order_msg_unread, system_msg_unread;

    @Override
    protected void initView() {
        // 返回按钮 标题栏
        iv_back = (ImageView) $(R.id.back_img);
        tv_title = (TextView) $(R.id.title_tv);
        order_rel = (RelativeLayout) $(R.id.order_rel);
        system_rel = (RelativeLayout) $(R.id.system_rel);
        order_new_msg = (TextView) $(R.id.order_new_msg);
        system_new_msg = (TextView) $(R.id.system_new_msg);
        order_msg_unread = (View) $(R.id.order_msg_unread);
        system_msg_unread = (View) $(R.id.system_msg_unread);
    }

    @Override
    protected void initData() {
        // Sets the title before the request goes out, so tv_title must already be bound by
        // initView.
        tv_title.setText("消息中心");
        getMsgRequest();
    }


    @Override
    protected void initListener() {
        // 返回按钮 标题栏
        iv_back.setOnClickListener(this);
        order_rel.setOnClickListener(this);
        system_rel.setOnClickListener(this);
    }

    //获取新消息
    private void getMsgRequest() {
        // Passes this activity as the callback, so the reply comes back through handleResult
        // tagged GET_NEW_MSG.
        new GetNewMsgHttp("https://www.shop.example/Frontserver/Public/get_news_center", this, RequestCode.GET_NEW_MSG, context).post();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.order_rel:
                startActivity(new Intent(context, OrderMsgActivity.class));
                break;
            case R.id.system_rel:
                startActivity(new Intent(context, SystemMsgActivity.class));
                break;
        }
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Only replies tagged GET_NEW_MSG are parsed; any other code is ignored.
        if (code.equals(RequestCode.GET_NEW_MSG)) {
            ParserResult(result);
        }
    }

    private void ParserResult(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String rt = object.optString("rt");
            // Views change only when rt is "1"; any other value, or a missing rt (optString gives
            // ""), leaves the previews as they were.
            if ("1".equals(rt)) {
                // getJSONObject throws when data is missing or is not an object; the catch below
                // logs it and the previews stay unchanged.
                JSONObject jsonObject = object.getJSONObject("data");
                String order_msg = jsonObject.optString("order");
                String system_msg = jsonObject.optString("system");

                // optString yields "" for a missing key, so an absent or empty order entry shows
                // the no-new-message text instead of a blank line.
                if (TextUtils.isEmpty(order_msg)) {
                    order_new_msg.setText("暂无新消息");
                } else {
                    order_new_msg.setText(order_msg);
                }
                if (TextUtils.isEmpty(system_msg)) {
                    system_new_msg.setText("暂无新消息");
                } else {
                    system_new_msg.setText(system_msg);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    /**
     * 清除消息框的字符串
     */
    public static String stringFilter(String str) {
        // Full-width brackets, exclamation marks and colons become their ASCII forms, so "【通知】：好！"
        // becomes "[通知]:好!".
        str = str.replaceAll("【", "[").replaceAll("】", "]")
                .replaceAll("！", "!").replaceAll("：", ":");// 替换中文标号
        // The corner brackets 『 and 』 are deleted rather than mapped, and trim then strips the
        // outer whitespace, so "『 abc 』" gives "abc".
        String regEx = "[『』]"; // 清除掉特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
