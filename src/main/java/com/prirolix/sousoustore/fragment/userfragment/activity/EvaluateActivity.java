/*
 * Runs the screen where a user rates a driver and submits the rating with optional tags and free
 * text. The driver's id, name, item and avatar arrive as intent extras and are shown in the header
 * views. Each resume and each star change posts an evaluation-options request; the reply fills
 * four tag buttons, all preselected for a 5-star rating and none otherwise. Tag clicks add or
 * remove names in the shared comma-joined string `tag_Str`. Submitting checks that a star value
 * and either a tag or text is present, then posts the order evaluation and closes with result code
 * 4 on success. A WeChat share popup with friend and moments targets is also defined.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.http.params.EvaluationServiceHttp;
import com.prirolix.sousoustore.http.params.EvluationOrderHttp;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens to the rating bar itself, so a star change both records the grade and reloads the
 * tag options.
 */
public class EvaluateActivity extends BaseNewSuperActivity implements RatingBar.OnRatingBarChangeListener{

    private ImageView back_img;
    private TextView center_tv;
    private TextView right_tv;

    private ImageView head_img;//司机头像
    private TextView nick_name;//司机名字
    private TextView industry_type;
    private RatingBar ratingBar;
    private EditText edit_evaluate;
    private LinearLayout tag_layout,tag_layout1;

    /**
     * Filled from the launching intent; `driver_id` is sent with the evaluation, and the other
     * three are only displayed.
     */
    private String driver_id, driver_name, driver_item, driver_avatar;

    public  PopupWindow mPopupWindow;
    public  ImageView popup_invite_share_delet ;
    public  ImageView popup_invite_share_friend ;
    public  ImageView popup_invite_share_weixin ;

    /**
     * Stays empty until the rating bar reports a change, and `confirmContent` blocks submission
     * while it is empty.
     */
    private String ratingBar_grade = "";
    /**
     * 1 means the loaded tags start selected (5-star reply), 0 means they start unselected;
     * `addTagView` picks the button style and listener from it.
     */
    private int state = 0;
    private String tag_one,tag_two,tag_threee,tag_four;
    private String evaluate_content;
    /**
     * Every selected tag name is followed by a comma, e.g. "A,B,"; the trailing comma is cut off
     * only when the request is built.
     */
    private String tag_Str = "";//标签名字拼接字符串
    /**
     * Rebuilt from scratch on each options reply, always with four entries, empty strings included
     * when a key is absent.
     */
    private ArrayList<String> tag_List = null;

    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options = ImageOptions.getInstance();

    @Override
    protected int setLayoutResouceId() {
        // Stores the extras in fields before the layout id is returned; `initView` reads the name,
        // item and avatar fields, and `EvaluateRequest` reads `driver_id`.
        Intent intent = getIntent();
        if(intent != null){
            driver_id = intent.getStringExtra("driver_id");
            driver_name = intent.getStringExtra("driver_name");
            driver_item = intent.getStringExtra("driver_item");
            driver_avatar = intent.getStringExtra("driver_avatar");
        }
        return R.layout.activity_evaluate;
    }

    /**
     * Creates and registers the WeChat API handle with the share id from `guideEntity`;
     * `share2weixin` calls methods on `api`, so it needs this to have run first.
     */
    @Override
    protected void initData() {

        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, guideEntity.getAPPSHAREID(), true);
        //将应用ID注册到微信
        api.registerApp(guideEntity.getAPPSHAREID());

    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        right_tv.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);

        // Attaches the 100-character limit watcher to the comment box.
        EditextMonitor();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The options are fetched on every resume, not just once, so the tag rows are rebuilt
        // whenever the screen returns to the front.
        initEvaluateOption();
    }

    @Override
    protected  void initView() {
        back_img = (ImageView)findViewById(R.id.back_img);
        center_tv = (TextView)findViewById(R.id.title_tv);
        center_tv.setText("评价");

        right_tv = (TextView)findViewById(R.id.tv_right);
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.orange));
        right_tv.setText("提交");

        head_img = (ImageView)findViewById(R.id.head_img);
        // A null avatar extra is passed straight to the image loader, which then shows whatever
        // the shared options define for empty URIs.
        imageLoader.displayImage(driver_avatar, head_img, options);
        nick_name = (TextView)findViewById(R.id.tv_nickname);
        nick_name.setText(driver_name);
        industry_type = (TextView)findViewById(R.id.tv_company_shortname);
        industry_type.setText(driver_item);
        ratingBar = (RatingBar)findViewById(R.id.evaluate_ratingbar);
        edit_evaluate = (EditText)findViewById(R.id.edit_evaluate);

        tag_layout = (LinearLayout)findViewById(R.id.tag_layout);
        tag_layout1 = (LinearLayout)findViewById(R.id.tag_layout1);

    }
    //邀请界面
    public View.OnClickListener popupInviteDelet = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing the popup this way also closes the whole screen.
            mPopupWindow.dismiss();
            finish();
        }
    };
    public View.OnClickListener popupInvitefriend = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Scene 1 targets moments, while the `popupInvitewinxin` listener below passes 0 for a
            // friend chat.
            share2weixin(1);
            mPopupWindow.dismiss();
        }
    };
    public View.OnClickListener popupInvitewinxin = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            share2weixin(0);
            mPopupWindow.dismiss();
        }
    };

    //监听EditText输入字数
    private void EditextMonitor(){
        edit_evaluate.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart ;
            private int selectionEnd ;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {
                temp=s;
            }

            @Override
            public void afterTextChanged(Editable editable) {

                /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制 */

                selectionStart = edit_evaluate.getSelectionStart();
                selectionEnd = edit_evaluate.getSelectionEnd();
                // `temp` is the full text from `onTextChanged`, so this fires once the 101st
                // character is in.
                if (temp.length() > 100) {
                    cToast.toastShow(BaseParentNewSuperActivity.context, "最多只能输入100个文字");
                    // Removes the character just before the cursor plus any selected span; typing
                    // the 101st character at the end, with the cursor at 101, deletes range
                    // 100..101.
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    // Writing the trimmed text back moves the cursor, so the saved start position
                    // is restored on the next line.
                    edit_evaluate.setText(editable);
                    edit_evaluate.setSelection(tempSelection);//恢复光标位置
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.tv_right:
                // Submission is sent only when the validation shows no toast.
                if(confirmContent())
                    EvaluateRequest();
                break;
        }
    }

    //校验评价内容
    public boolean confirmContent(){
        evaluate_content = edit_evaluate.getText().toString().trim();

        // Blocks sending until the user has touched the stars at least once, since the grade is
        // only set in `onRatingChanged`.
        if("".equals(ratingBar_grade)){
            cToast.toastShow(context, "请选择评价星级");
            return false;
        }

        // Needs at least one selected tag or some non-blank text. A 5-star reply preselects every
        // tag, so it passes this check with an empty text box.
        if(TextUtils.isEmpty(tag_Str) && TextUtils.isEmpty(evaluate_content)){
            cToast.toastShow(context, "请选择评价标签或者输入评价内容");
            return false;
        }

        return true;
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating,boolean fromUser) {
        // Reads the bar's current value as a string such as "4.0", which is sent unchanged as the
        // service star.
        ratingBar_grade = ratingBar.getRating()+"";
        // Asks the server for options again so the tag set matches the new star value; any tag
        // selection the user made is reset by the reply.
        initEvaluateOption();
    }

    @Override
    public void handleFailure(String failStr, RequestCode requestCode) {
        // Only a failed submission hides the progress dialog; a failed options request changes
        // nothing on screen.
        if(RequestCode.EVLUATION_ORDER.equals(requestCode)){
            mDialog.cancel();
        }
    }

    @Override
    public void handleResult(String resultsStr, RequestCode requestCode) {
        // Options replies rebuild the tags; a submission reply clears the text, returns result
        // code 4 to the caller and finishes.
        if (RequestCode.EVLUATION_SERVICE.equals(requestCode)){

            getServiceInfo(resultsStr);
        }else if(RequestCode.EVLUATION_ORDER.equals(requestCode)){
            mDialog.cancel();
            edit_evaluate.setText("");
            setResult(4);
            finish();
        }
    }
    //初始化弹出框
    public void initPopupWind(){
        LayoutInflater mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.popupwind_invite, null);
        // Content starts wrap-sized and is stretched to fill the parent just before it is shown.
        mPopupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        popup_invite_share_delet = (ImageView) view
                .findViewById(R.id.popup_invite_share_delet);
        popup_invite_share_delet.setOnClickListener(popupInviteDelet);
        popup_invite_share_friend = (ImageView) view
                .findViewById(R.id.popup_invite_share_friend);
        popup_invite_share_friend.setOnClickListener(popupInvitefriend);
        popup_invite_share_weixin = (ImageView) view
                .findViewById(R.id.popup_invite_share_weixin);
        popup_invite_share_weixin.setOnClickListener(popupInvitewinxin);

        mPopupWindow.setOutsideTouchable(true);
        // A focusable popup with outside touches enabled can be dismissed by tapping outside it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.FILL_PARENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.FILL_PARENT);
        // Placed at the top-left corner with no gravity, offset (0,0).
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Set in `initData`; every share call depends on it.
     */
    IWXAPI api;

    /**
     * 两个分享到微信的选项
     *
     * @param flag
     *            直接作为分享场景：flag为0则分享给微信好友，flag为1则分享到微信朋友圈
     */
    public void share2weixin(int flag) {

        // With no WeChat client installed, only a toast is shown and the screen stays open.
        if (!api.isWXAppInstalled()) {
            cToast.toastShow(context, "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();

        // The shared link ends with the user's fans id, so each user shares a personal invite
        // page.
        webpage.webpageUrl = Constant.INVITE_FRIENDS_URL + infoEntity.getFinsID();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "示例商城欢乐送红包，体验有大礼！";
        msg.description = "有一大批红包降临，就等你啦！还不快行动起来？";
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.share_ic_water);

        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is used as a per-request transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // The flag goes straight into the scene: 0 sends to a friend chat, 1 posts to moments.
        req.scene = flag;
        api.sendReq(req);
        // The screen closes right after the request is handed to WeChat, whatever WeChat later
        // reports.
        finish();
    }


    //初始化评价选项请求
    private void initEvaluateOption(){
        // Sends no parameters of its own; the reply is handled in `handleResult` under
        // `EVLUATION_SERVICE`.
        EvaluationServiceHttp http = new EvaluationServiceHttp("https://api.shop.example/Frontserver/Order/evaluation_service_new",this, RequestCode.EVLUATION_SERVICE,this);
        http.post();
    }

    //提交评价
    private void EvaluateRequest(){
        // The dialog is cancelled in `handleResult` or `handleFailure` for `EVLUATION_ORDER`.
        mDialog.show();
        EvluationOrderHttp http = new EvluationOrderHttp("https://api.shop.example/Frontserver/Order/evaluation_order",this, RequestCode.EVLUATION_ORDER,this);
        http.setFans_id(infoEntity.getFinsID());
        http.setOrder_id(infoEntity.getOrderID());
        http.setDriver_id(driver_id);
        // The tag string is sent without its trailing comma, e.g. "A,B," is sent as "A,B"; an
        // empty string is sent as is.
        http.setService_star(ratingBar_grade);
        if(!TextUtils.isEmpty(tag_Str))
            http.setService_text(tag_Str.substring(0, tag_Str.length()-1));
        else
            http.setService_text(tag_Str);
        http.setContent(evaluate_content);
        http.post();
    }


/**
 * Chooses which tag group to load from the whole-star value of the bar: only exactly 5 uses key
 * "5", and every lower value uses key "1".
 */
private void getServiceInfo(String jsonStr){
    tag_List = new ArrayList<>();
    // The cast drops the fraction, so 4.5 stars counts as 4 and loads the "1" group.
    int ratingBar_number = (int)ratingBar.getRating();
    try {

        JSONObject jsonObject = new JSONObject(jsonStr);
        JSONObject jsonobject = jsonObject.optJSONObject("data");
        // A missing "data" object or group key ends up in the catch (or a null dereference) before
        // any tag views are rebuilt.
        if(ratingBar_number==5){
            state = 1;
            JSONObject json_one = jsonobject.getJSONObject("5");
            tag_one = json_one.optString("a");
            tag_two = json_one.optString("b");
            tag_threee = json_one.optString("c");
            tag_four = json_one.optString("d");
            // Preselects all four tags, e.g. "A,B,C,D,", to match the selected look that
            // `addTagView` gives them when `state` is 1.
            tag_Str = tag_one + "," + tag_two + "," + tag_threee + "," + tag_four + ",";
            tag_List.add(tag_one);
            tag_List.add(tag_two);
            tag_List.add(tag_threee);
            tag_List.add(tag_four);
        }else{
            state = 0;
            JSONObject json_two = jsonobject.getJSONObject("1");
            tag_one = json_two.optString("a");
            tag_two = json_two.optString("b");
            tag_threee = json_two.optString("c");
            tag_four = json_two.optString("d");
            // Clears any earlier selection because the tags built from this group start
            // unselected.
            tag_Str = "";
            tag_List.add(tag_one);
            tag_List.add(tag_two);
            tag_List.add(tag_threee);
            tag_List.add(tag_four);
        }
        addTagView(tag_List);
    } catch (JSONException e) {
        e.printStackTrace();
    }
}

    private void addTagView(ArrayList<String> tag_List) {
        // Both rows are emptied first, so repeated option replies do not stack duplicate buttons.
        tag_layout.removeAllViews();
        tag_layout1.removeAllViews();
        for(int i = 0;i<tag_List.size();i++){
            TextView view = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(15,0,15,0);
            view.setText(tag_List.get(i));
            view.setClickable(true);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(14);
            view.setLayoutParams(params);
            // Each button's view tag holds its selected flag; the click listeners read and flip
            // it.
            if(state ==1) {
                view.setTag(true);
                view.setBackgroundResource(R.drawable.tag_pressbg);
                view.setTextColor(getResources().getColor(R.color.register_edit_white));
                view.setOnClickListener(new ClickListener(view, tag_List.get(i)));
            }else if(state ==0){
                view.setTag(false);
                view.setBackgroundResource(R.drawable.tag_normalbg);
                view.setTextColor(getResources().getColor(R.color.sex));
                view.setOnClickListener(new ClickListener1(view, tag_List.get(i)));
            }

            // Indexes 0 and 1 go into the first row and all later ones into the second, so the
            // four tags form two rows of two.
            if(i>1)
                tag_layout1.addView(view);
            else
                tag_layout.addView(view);
        }
    }




    /**
     * Toggles one tag button between selected and unselected, keeping its look, its view tag and
     * `tag_Str` in step.
     */
    private class ClickListener implements View.OnClickListener{
        private TextView tag_btn;
        private String tag_name;
        public ClickListener(TextView tag_btn,String tag_name){
        this.tag_btn = tag_btn;
        this.tag_name = tag_name;
    }
    @Override
    public void onClick(View v) {
        // The tag is always a Boolean set by `addTagView`, so this unboxing cast holds for buttons
        // built there.
        boolean isChecked = (boolean)tag_btn.getTag();
        if(isChecked){
            isChecked=false;
            tag_btn.setTextColor(getResources().getColor(R.color.sex));
            tag_btn.setBackgroundResource(R.drawable.tag_normalbg);
            // Removes the first "name," text in the string; with tags "A" and "AB", deselecting
            // "A" from "AB,A," would cut the "A," inside "AB,".
            tag_Str = tag_Str.replace(tag_name+",","");
        }else{
            isChecked=true;
            tag_btn.setTextColor(getResources().getColor(R.color.register_edit_white));
            tag_btn.setBackgroundResource(R.drawable.tag_pressbg);
            // Appends in click order, so the sent order follows the order in which tags were
            // selected.
            tag_Str += tag_name+",";
        }
        tag_btn.setTag(isChecked);
        }

    }

    /**
     * Same toggle as `ClickListener`; it is attached to tags that start unselected.
     */
    private class ClickListener1 implements View.OnClickListener{
        private TextView tag_btn;
        private String tag_name;
        public ClickListener1(TextView tag_btn,String tag_name){
            this.tag_btn = tag_btn;
            this.tag_name = tag_name;
        }
        @Override
        public void onClick(View v) {
            boolean isChecked = (boolean)tag_btn.getTag();
            if(isChecked){
                isChecked=false;
                tag_btn.setTextColor(getResources().getColor(R.color.sex));
                tag_btn.setBackgroundResource(R.drawable.tag_normalbg);
                tag_Str = tag_Str.replace(tag_name+",","");
            }else{
                isChecked=true;
                tag_btn.setTextColor(getResources().getColor(R.color.register_edit_white));
                tag_btn.setBackgroundResource(R.drawable.tag_pressbg);
                tag_Str += tag_name+",";
            }
            tag_btn.setTag(isChecked);

        }

    }
    }
