/*
 * Shows the details of one order, identified by the order_id intent extra, in a RecyclerView. The
 * adapter holds the goods list, with an inflated header for status and recipient and a footer for
 * amounts, order data and the support and call buttons. Network replies arrive in handleResult and
 * are told apart by RequestCode. The detail reply is parsed with Gson into detailBean, which
 * setData and the click handlers then read. The confirm-receipt button opens a dialog; its OK
 * button posts a sign request, and a successful reply triggers a fresh detail fetch so the status
 * views refresh. initData uses the header and footer, so it relies on initView having inflated
 * them first.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.model.SpellOrderDetailBean;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.adapter.SmSpellOrderDetailAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.MerchantChatActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.LogisticsActivity;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;
import com.tencent.TIMConversationType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 拼团订单详情
 */

public class SmSpellOrderDetailActivity extends BaseNewActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.spell_order_detail_lv)
    RecyclerView spellOrderDetailLv;
    @BindView(R.id.spell_order_detail_title)
    RelativeLayout spell_order_detail_title;
    /**
     * Inflated in initView and attached to the adapter in initData; the header and footer lookups
     * below search these views, not the activity layout.
     */
    private View header;
    private View footer;
    // 头部控件
    private RelativeLayout order_detail_address_rl;
    private ImageView order_detail_status_iv;
    private TextView order_detail_status_tv, order_detail_status_tv_small, order_detail_status_tv_two,
            order_detail_name_tv, order_detail_address_tv;

    // 底部
    private TextView spell_order_detail_money, spell_order_detail_send_money, spell_order_detail_sum_money,
            spell_order_detail_num, spell_order_detail_pay_way, spell_order_detail_send_way, spell_order_detail_time;
    private LinearLayout spell_order_detail_kefu, spell_order_detail_call;

    /**
     * Null until the first detail reply is parsed. The support and call handlers test for this
     * because they can be tapped before that reply arrives.
     */
    SpellOrderDetailBean detailBean;
    private SmSpellOrderDetailAdapter adapter;
    private String order_id;
    @BindView(R.id.spell_order_detail_line)
    View spell_order_detail_line;
    @BindView(R.id.spell_order_detail_look_wuliu)
    TextView spellOrderDetailLookWuliu;
    @BindView(R.id.spell_order_detail_sure)
    TextView spellOrderDetailSure;
    @BindView(R.id.spell_order_detail_bottom)
    LinearLayout spellOrderDetailBottom;
    private int mPosition;
    /**
     * 取消订单对话框
     */
    private Dialog cancelOrderDialog;

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above, content is laid out under a transparent status bar; on older
        // versions the window keeps its default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_spell_order_detail;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText("订单详情");
        setBarPadding(spell_order_detail_title, this);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        spellOrderDetailLv.setLayoutManager(mManager);
        // Inflated with a null parent, so the layout_ attributes on the XML roots are not applied
        // when the views are created.
        header = LayoutInflater.from(this).inflate(R.layout.header_spell_order_detail, null);
        footer = LayoutInflater.from(this).inflate(R.layout.footer_spell_order_detail, null);
        // 头部数据
        order_detail_address_rl = header.findViewById(R.id.order_detail_address_rl);
        order_detail_status_iv = header.findViewById(R.id.order_detail_status_iv);
        order_detail_status_tv = header.findViewById(R.id.order_detail_status_tv);
        order_detail_status_tv_small = header.findViewById(R.id.order_detail_status_tv_small);
        order_detail_status_tv_two = header.findViewById(R.id.order_detail_status_tv_two);
        order_detail_name_tv = header.findViewById(R.id.order_detail_name_tv);
        order_detail_address_tv = header.findViewById(R.id.order_detail_address_tv);
        // 底部
        spell_order_detail_money = footer.findViewById(R.id.spell_order_detail_money);
        spell_order_detail_send_money = footer.findViewById(R.id.spell_order_detail_send_money);
        spell_order_detail_sum_money = footer.findViewById(R.id.spell_order_detail_sum_money);
        spell_order_detail_num = footer.findViewById(R.id.spell_order_detail_num);
        spell_order_detail_pay_way = footer.findViewById(R.id.spell_order_detail_pay_way);
        spell_order_detail_send_way = footer.findViewById(R.id.spell_order_detail_send_way);
        spell_order_detail_time = footer.findViewById(R.id.spell_order_detail_time);
        spell_order_detail_kefu = footer.findViewById(R.id.spell_order_detail_kefu);
        spell_order_detail_call = footer.findViewById(R.id.spell_order_detail_call);
    }

    @Override
    protected void initData() {
        // 获取订单详情
        order_id = getIntent().getStringExtra("order_id");
        mPosition = getIntent().getIntExtra("mPosition",0);
        // The adapter starts empty; goods appear only once the detail reply calls setNewData.
        adapter = new SmSpellOrderDetailAdapter();
        spellOrderDetailLv.setAdapter(adapter);
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        getOrderInfo();
    }

    /**
     * The reply comes back through handleResult tagged USERGOODS_GET_ORDER_INFO, which separates
     * it from the sign reply.
     */
    private void getOrderInfo() {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble/Order/get_order_detail",
                this, RequestCode.USERGOODS_GET_ORDER_INFO, this);
        params.setOneParams("order_id", order_id);
        params.post();
    }

    private void signOrder() {
        // mDialog comes from the base activity and is dismissed in handleResult or handleFailure.
        // The detail reload that follows a sign does not show it again.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/Assemble/Order/sign_order",
                this, RequestCode.USERGOODS_GET_SIGN_ORDER, this);
        params.setOneParams("order_id", order_id);
        params.post();
    }

    @Override
    protected void initListener() {
        spell_order_detail_kefu.setOnClickListener(this);
        spell_order_detail_call.setOnClickListener(this);
    }

    @Override
    public void handleFailure(String resultMsg, RequestCode requestCode) {
        // 请求失败
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Gson gson = new Gson();
        if (requestCode.equals(RequestCode.USERGOODS_GET_ORDER_INFO)) {
            detailBean = gson.fromJson(result, SpellOrderDetailBean.class);
            // An empty goods list skips setNewData, so after a reload the adapter keeps its
            // previous items rather than being cleared.
            if (detailBean.getData().getGoods_list().size() > 0) {
                adapter.setNewData(detailBean.getData().getGoods_list());
            }
            setData();

            // Every * in the status description is replaced by the sign time. For example, a
            // description "A*B" with sign time "X" becomes "AXB".
            order_detail_status_tv_small.setText(detailBean.getData().getStatus_desc()
                    .replace("*", detailBean.getData().getCollage_sign_time()));
            order_detail_name_tv.setText(detailBean.getData().getUser_name() + "  "
                    + detailBean.getData().getUser_mobile());
            order_detail_address_tv.setText("收货地址：" + detailBean.getData().getUser_address());
            spell_order_detail_money.setText("¥" + detailBean.getData().getTotal_goods_amount());
            spell_order_detail_send_money.setText("¥" + detailBean.getData().getExpress_amount());
            spell_order_detail_sum_money.setText("¥" + detailBean.getData().getTotal_fee());
            spell_order_detail_num.setText(detailBean.getData().getOrder_sn());
            spell_order_detail_pay_way.setText(detailBean.getData().getPay_type());
            spell_order_detail_send_way.setText(detailBean.getData().getDistribution_mode());
            // add_time arrives as a string. parseLong throws NumberFormatException if it is not a
            // whole number.
            stampToDate(Long.parseLong(detailBean.getData().getAdd_time()));
        } else if (requestCode.equals(RequestCode.USERGOODS_GET_SIGN_ORDER)) {
            // After a successful sign, the detail is fetched again so setData can redraw the
            // status and buttons for the new state.
            getOrderInfo();
        }
    }


    /**
     * Treats timeStamp as seconds: 1,700,000,000 becomes 1,700,000,000,000 milliseconds before
     * formatting. The format uses the device's default time zone.
     */
    public void stampToDate(long timeStamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(timeStamp * 1000);
        spell_order_detail_time.setText(simpleDateFormat.format(date));
    }

    /**
     * Handles only views bound from the activity layout. Footer buttons and dialog buttons go
     * through onClick, because they live in separately inflated views.
     */
    @OnClick({R.id.save_money_back_rl, R.id.spell_order_detail_look_wuliu,
            R.id.spell_order_detail_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
            case R.id.spell_order_detail_look_wuliu:
                Intent intent = new Intent(context, LogisticsActivity.class);
                intent.putExtra("order_id", order_id);
                // The type is passed as the string "0", not as an int.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.spell_order_detail_sure:
                // Despite the method name, this asks the user to confirm receipt; only the
                // dialog's OK button goes on to signOrder.
                cancelOrder("确定收到货了吗？");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // This activity is the listener that initListener and cancelOrder attach to the footer and
        // dialog buttons.
        switch (v.getId()) {
//           弹框
            case R.id.btnDialogOk:
                // The dialog is closed before the sign request is posted, so it does not stay open
                // while the request runs.
                if (cancelOrderDialog != null) {
                    cancelOrderDialog.cancel();
                }
                signOrder();
                break;
            case R.id.btnDialogCancel:
                if (cancelOrderDialog != null) {
                    cancelOrderDialog.cancel();
                }
                break;
            case R.id.spell_order_detail_kefu:
                // The chat card is built from the first goods item, so a parsed detail with at
                // least one item is required; until one exists, the tap does nothing.
                if (detailBean == null || detailBean.getData() == null
                        || detailBean.getData().getGoods_list() == null
                        || detailBean.getData().getGoods_list().size() == 0) {
                    break;
                }
                // Every value is passed as a string, including the fixed goodNumber "1", orderType
                // "1" and an empty isSend.
                HashMap<String, String> imDatas = new HashMap<String, String>(80);
                imDatas.put("identifyId", detailBean.getData().getIm_store_mobile());
                imDatas.put("nickName", "拼团客服");
                imDatas.put("goodsName", detailBean.getData().getGoods_list().get(0).getGoods_name());
                imDatas.put("shoppPrice", detailBean.getData().getGoods_list().get(0).getPay_price());
                imDatas.put("goodImgUri", detailBean.getData().getGoods_list().get(0).getGoods_img());
                imDatas.put("goodNumber", "1");
                imDatas.put("orderNumber", detailBean.getData().getOrder_sn());
                imDatas.put("orderStatus", detailBean.getData().getOrder_status_desc());
                imDatas.put("orderTime", detailBean.getData().getAdd_time());
                imDatas.put("orderId", order_id);
                imDatas.put("isSend", "");
                imDatas.put("orderType", "1");
                // Opens a one-to-one conversation with the store's chat identity.
                MerchantChatActivity.navToChat(context, imDatas, TIMConversationType.C2C);
                break;
            case R.id.spell_order_detail_call:
                if (detailBean == null || detailBean.getData() == null) {
                    break;
                }
                // ACTION_DIAL opens the dialer with the number filled in. No call is placed, and
                // no call permission is needed.
                Intent phoneIntent = new Intent(
                        Intent.ACTION_DIAL, Uri.parse("tel:"
                        + detailBean.getData().getSeller_mobile()));
                startActivity(phoneIntent);
                break;
        }
    }

    private void setData() {
        // Maps order_status to the header icon, the status texts and the bottom bar. A status with
        // no case changes nothing. Within each case, order_type "0" shows the address row and "1"
        // hides it; any other order_type leaves the row as it was.
        switch (detailBean.getData().getOrder_status()){
//            待发货
            case "1":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_to_send_the_goods_image);
                order_detail_status_tv.setText("待发货");
                order_detail_status_tv_two.setText("待发货");
                order_detail_status_tv.setVisibility(View.VISIBLE);
                order_detail_status_tv_small.setVisibility(View.VISIBLE);
                // Only one status text style shows at a time: either the large title with the
                // small description, or order_detail_status_tv_two alone.
                order_detail_status_tv_two.setVisibility(View.GONE);
                spellOrderDetailBottom.setVisibility(View.GONE);
                spell_order_detail_line.setVisibility(View.GONE);
                spellOrderDetailLookWuliu.setVisibility(View.GONE);
                spellOrderDetailSure.setVisibility(View.GONE);
                if(detailBean.getData().getOrder_type().equals("0")){
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                }else if(detailBean.getData().getOrder_type().equals("1")){
                    order_detail_address_rl.setVisibility(View.GONE);
                }
                break;
//            已发货
            case "2":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_has_been_shipped_image);
                order_detail_status_tv.setText("已发货");
                order_detail_status_tv_two.setText("已发货");
                order_detail_status_tv.setVisibility(View.VISIBLE);
                order_detail_status_tv_small.setVisibility(View.VISIBLE);
                order_detail_status_tv_two.setVisibility(View.GONE);
                // Once an order is shipped, confirm receipt is visible for both order types; only
                // type "0" also gets the logistics button.
                spellOrderDetailSure.setVisibility(View.VISIBLE);
                spellOrderDetailBottom.setVisibility(View.VISIBLE);
                spell_order_detail_line.setVisibility(View.VISIBLE);
                if(detailBean.getData().getOrder_type().equals("0")){
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                    spellOrderDetailLookWuliu.setVisibility(View.VISIBLE);
                    spellOrderDetailSure.setVisibility(View.VISIBLE);
                }else if(detailBean.getData().getOrder_type().equals("1")){
                    order_detail_address_rl.setVisibility(View.GONE);
                    spellOrderDetailLookWuliu.setVisibility(View.GONE);
                    spellOrderDetailSure.setVisibility(View.VISIBLE);
                }
                break;
//            交易成功
            case "3":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_success_image);
                order_detail_status_tv.setText("交易成功");
                order_detail_status_tv_two.setText("交易成功");
                // On success only order_detail_status_tv_two is shown, so the small description
                // set in handleResult is hidden.
                order_detail_status_tv.setVisibility(View.GONE);
                order_detail_status_tv_small.setVisibility(View.GONE);
                order_detail_status_tv_two.setVisibility(View.VISIBLE);
                if(detailBean.getData().getOrder_type().equals("0")){
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                    spellOrderDetailBottom.setVisibility(View.VISIBLE);
                    spell_order_detail_line.setVisibility(View.VISIBLE);
                    spellOrderDetailLookWuliu.setVisibility(View.VISIBLE);
                    spellOrderDetailSure.setVisibility(View.GONE);
                }else if(detailBean.getData().getOrder_type().equals("1")){
                    order_detail_address_rl.setVisibility(View.GONE);
                    spellOrderDetailBottom.setVisibility(View.GONE);
                    spell_order_detail_line.setVisibility(View.GONE);
                }
                break;
            case "4":

                break;
//            已取消
            case "5":
            case "6":
            case "7":
            case "8":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_cancel_image);
                order_detail_status_tv.setText("已取消");
                order_detail_status_tv_two.setText("已取消");
                order_detail_status_tv.setVisibility(View.VISIBLE);
                order_detail_status_tv_small.setVisibility(View.VISIBLE);
                order_detail_status_tv_two.setVisibility(View.GONE);
                // The bottom container is hidden, but the logistics and confirm buttons themselves
                // are not touched here.
                spellOrderDetailBottom.setVisibility(View.GONE);
                spell_order_detail_line.setVisibility(View.GONE);
                if(detailBean.getData().getOrder_type().equals("0")){
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                }else if(detailBean.getData().getOrder_type().equals("1")){
                    order_detail_address_rl.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void cancelOrder(String contentStr) {
        // The Dialog object is reused, but each call inflates a new content view and attaches the
        // listeners again, so the text always matches contentStr.
        if (cancelOrderDialog == null) {
            cancelOrderDialog = new Dialog(this, R.style.dialog);
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        cancelOrderDialog.getWindow().setContentView(view);
        // Outside taps do not close the dialog, so the user has to choose a button or use back.
        cancelOrderDialog.setCanceledOnTouchOutside(false);
        TextView tvDialogContent = (TextView) view.findViewById(R.id.tvDialogContent);
        Button btnDialogOk = (Button) view.findViewById(R.id.btnDialogOk);
        Button btnDialogCancel = (Button) view.findViewById(R.id.btnDialogCancel);
        tvDialogContent.setText(contentStr);

        btnDialogOk.setText("确认");
        btnDialogCancel.setText("取消");

        btnDialogOk.setOnClickListener(this);
        btnDialogCancel.setOnClickListener(this);
        WindowManager.LayoutParams params =
                cancelOrderDialog.getWindow().getAttributes();
        // Width is 80 percent of the value DensityUtil returns, truncated by the int cast; for
        // example, 1080 gives 864.
        params.width = (int) (DensityUtil.getScreenWidth(context)
                * 0.8);
        // A dimAmount of 0.5 dims the window behind the dialog halfway.
        params.dimAmount = 0.5f;
        cancelOrderDialog.show();
    }
}
