/*
 * Shows an appointment order page with a back button and a right-hand "cancel appointment" action.
 * The layout id is returned only after the context is cached and the intent extras are read, then
 * views are bound, the title and right text are set, and clicks go to onClick. Cancelling opens a
 * confirm dialog; confirming posts a scrap_order request built from ids kept in InfoEntity, and
 * the reply comes back through handleResult, matched by RequestCode. A dialog still showing is
 * dismissed in onDestroy.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.http.params.CancleAppointOrderHttp;
import com.norraren.httpmodule.code.RequestCode;

/**
 * @function: 预约成功订单详情页
 */

public class AppointSucActivity extends BaseNewSuperActivity{

    private Context ctx;
    private InfoEntity infoEntity;
    public ImageView back_img;
    public TextView title_tv;
    public TextView tv_right;
    public Dialog cacelDialog;
    public String voiceret = "";
    public String isFrom = "";


    @Override
    protected int setLayoutResouceId() {
        // ctx is assigned here because this is the first hook in the page that runs, and the
        // dialog code later inflates and builds with it.
        ctx = this;
        getIntentData();
        return R.layout.activity_appoint_suc;
    }

    //接收外部传入参数
    private void getIntentData() {
        Intent intent = getIntent();
        if(intent != null){
            // getStringExtra gives null for a missing key, so these fields lose their "" defaults
            // whenever the intent exists but lacks the extra.
            voiceret =intent.getStringExtra("voiceret");
            isFrom =intent.getStringExtra("isFrom");
        }
    }

    @Override
    protected void initView() {
        back_img = (ImageView) $(R.id.back_img);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right = (TextView) $(R.id.tv_right);
    }

    @Override
    protected void initData() {
        // The entity is loaded here from ctx, so the order ids used by cancelAppointOrder come
        // from whatever InfoEntity holds at page start.
        infoEntity = InfoEntity.getInfoEntity(ctx);
        title_tv.setText("预约订单");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("取消预约");
    }

    @Override
    protected void initListener() {
        back_img.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_img: //返回
                finish();
                break;
            case R.id.tv_right:
                cancelOrder();
                break;

        }
    }

    //取消预约订单
    private void cancelOrder() {
        // The Dialog object is made once and reused, but a new layout is inflated and set as its
        // content on each tap, so the listeners below are bound to fresh buttons every time.
        if(cacelDialog==null){
            cacelDialog=new Dialog(ctx, R.style.MyDialog);
        }
        LayoutInflater inflater = LayoutInflater.from(ctx);
        LinearLayout	layout = (LinearLayout) inflater.inflate(R.layout.dialog_alert, null);
        cacelDialog.getWindow().setContentView(layout);
        // With outside touches ignored, the dialog can close only through the cancel button here
        // or through onDestroy.
        cacelDialog.setCanceledOnTouchOutside(false);//不可点击外部消失
        cacelDialog.show();

        TextView content=(TextView)cacelDialog.findViewById(R.id.tvDialogContent);
        Button btnDialogOk=(Button)cacelDialog.findViewById(R.id.btnDialogOk);
        Button btnDialogCancel=(Button)cacelDialog.findViewById(R.id.btnDialogCancel);
        //设置显示内容
        content.setText("取消预约订单？");
        btnDialogOk.setText("确定");
        btnDialogCancel.setText("取消");

        btnDialogOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelAppointOrder();//取消预约
            }

        });
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cacelDialog.dismiss();//消失弹框
            }
        });
    }

    //请求：取消预约订单
    protected void cancelAppointOrder(){
        // RequestCode.scrap_order tags the call so handleResult and handleFailure can tell its
        // reply apart from others sent through this activity.
        CancleAppointOrderHttp http = new CancleAppointOrderHttp("https://www.shop.example/Frontserver/Ordesend/scrap_order", this, RequestCode.scrap_order, this);
        http.setFans_id(infoEntity.getFinsID());//粉丝id
        http.setOrder_id(infoEntity.getRealOrderId());//订单id
        http.setOrderrobid(infoEntity.getOrderrobid());//抢单id
        // The cancel reason is always sent empty from this page.
        http.setReason("");
        http.post();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // The back key finishes the page and then returns false, so the key is still reported as
        // not handled.
        return false;
    }


    @Override
    protected void onDestroy() {

        if(cacelDialog!=null)
        {
            // Dismissing before super.onDestroy keeps a showing dialog from staying attached to a
            // window that is being destroyed.
            if (cacelDialog.isShowing()) {
                cacelDialog.dismiss();
            }
        }
        super.onDestroy();
    }

    @Override
    public void handleFailure(String url, RequestCode code) {

        if (RequestCode.scrap_order.equals(code)) {
        }
    }

    @Override
    public void handleResult(String url, RequestCode code) {
        if (RequestCode.scrap_order.equals(code)){
            // Parsing and the user message for the cancel reply are handed to
            // CancleAppointOrderHttp.getInfo, together with the entity, context and toast.
            CancleAppointOrderHttp.getInfo(url,infoEntity,context,cToast);
        }
    }
}
