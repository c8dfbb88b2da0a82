/*
 * Shows the detail of one spell order whose order_id arrives in the launching Intent. initView
 * inflates a header and a footer by hand, and initData attaches them around the goods
 * RecyclerView. initData then posts the detail request, and handleResult parses the reply into
 * detailBean and fills those views. setData shows or hides the status image, text and bottom
 * button bar according to order_status and order_type. Confirming receipt goes through a dialog
 * whose OK button posts a sign request, and that request's success triggers a fresh detail fetch.
 * The chat and dial handlers read detailBean, so they depend on the detail reply having been
 * parsed first.
 */
package com.prirolix.sousoustore.fragment.commission.ui.activity;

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

public class SmCommissionSpellOrderDetailActivity extends BaseNewActivity {
    /**
     * These fields live in the activity's own layout and are filled by
     * SmCommissionSpellOrderDetailActivity_ViewBinding; header and footer views are looked up by
     * hand in initView instead.
     */
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.spell_order_detail_title)
    RelativeLayout spell_order_detail_title;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.spell_order_detail_lv)
    RecyclerView spellOrderDetailLv;
    @BindView(R.id.spell_order_detail_look_wuliu)
    TextView spellOrderDetailLookWuliu;
    @BindView(R.id.spell_order_detail_sure)
    TextView spellOrderDetailSure;
    @BindView(R.id.spell_order_detail_bottom)
    LinearLayout spellOrderDetailBottom;
    @BindView(R.id.spell_order_detail_line)
    View spell_order_detail_line;
    /**
     * Holds the goods rows, with the header and footer views attached in initData.
     */
    private SmSpellOrderDetailAdapter adapter;
    private int mPosition;
    /**
     * Built in initView and added to the adapter in initData, so initView has to run first or a
     * null header would be added.
     */
    private View header;
    private View footer;
    /**
     * Read from the launching Intent; sent with both the detail and sign requests and passed on to
     * the logistics and chat screens.
     */
    private String order_id;
    /**
     * Created on the first confirmation prompt and reused for later prompts.
     */
    private Dialog cancelOrderDialog;
    /**
     * Last parsed detail reply; it stays null until the first USERGOODS_GET_ORDER_INFO result
     * arrives, and the chat and dial handlers read it.
     */
    SpellOrderDetailBean detailBean;
    /**
     * Footer views showing amounts, order number, payment, delivery mode and time.
     */
    private TextView spell_order_detail_money, spell_order_detail_send_money,
            spell_order_detail_sum_money, spell_order_detail_num, spell_order_detail_pay_way,
            spell_order_detail_send_way, spell_order_detail_time;
    private ImageView order_detail_status_iv;
    /**
     * Header views showing order status, recipient and address.
     */
    private TextView order_detail_status_tv, order_detail_status_tv_small,
            order_detail_status_tv_two, order_detail_name_tv, order_detail_address_tv;

    /**
     * Footer contact rows; the listeners for kefu and call are set in initListener, and bottom_ll
     * is hidden in initView.
     */
    private LinearLayout spell_order_detail_kefu, spell_order_detail_call, spell_order_detail_bottom_ll;
    private RelativeLayout order_detail_address_rl;


    @Override
    protected int setLayoutResouceId() {
        // Only API 23 and up get the layout-behind-status-bar flags and a transparent status bar;
        // older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//沉侵式
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_spell_order_detail;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText("订单详情");
        setBarPadding(spell_order_detail_title, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        spellOrderDetailLv.setLayoutManager(manager);
        // Inflated with no parent because the adapter places them, and their children are not in
        // the activity layout, so they must be found on these roots.
        header = LayoutInflater.from(this).inflate(R.layout.header_spell_order_detail, null);
        footer = LayoutInflater.from(this).inflate(R.layout.footer_spell_order_detail, null);
        order_detail_address_rl = header.findViewById(R.id.order_detail_address_rl);
        order_detail_status_iv = header.findViewById(R.id.order_detail_status_iv);
        order_detail_status_tv = header.findViewById(R.id.order_detail_status_tv);
        order_detail_status_tv_small = header.findViewById(R.id.order_detail_status_tv_small);
        order_detail_status_tv_two = header.findViewById(R.id.order_detail_status_tv_two);
        order_detail_name_tv = header.findViewById(R.id.order_detail_name_tv);
        order_detail_address_tv = header.findViewById(R.id.order_detail_address_tv);

        spell_order_detail_money = footer.findViewById(R.id.spell_order_detail_money);
        spell_order_detail_send_money = footer.findViewById(R.id.spell_order_detail_send_money);
        spell_order_detail_sum_money = footer.findViewById(R.id.spell_order_detail_sum_money);
        spell_order_detail_num = footer.findViewById(R.id.spell_order_detail_num);
        spell_order_detail_pay_way = footer.findViewById(R.id.spell_order_detail_pay_way);
        spell_order_detail_send_way = footer.findViewById(R.id.spell_order_detail_send_way);
        spell_order_detail_time = footer.findViewById(R.id.spell_order_detail_time);
        spell_order_detail_kefu = footer.findViewById(R.id.spell_order_detail_kefu);
        spell_order_detail_call = footer.findViewById(R.id.spell_order_detail_call);
        spell_order_detail_bottom_ll = footer.findViewById(R.id.spell_order_detail_bottom_ll);
        // The footer's bottom row starts hidden, and no code in this class makes it visible again.
        spell_order_detail_bottom_ll.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // getStringExtra yields null when the extra is missing, and that null is then posted as
        // order_id.
        order_id = this.getIntent().getStringExtra("order_id");
        mPosition = this.getIntent().getIntExtra("mPosition", 0);
        adapter = new SmSpellOrderDetailAdapter();
        spellOrderDetailLv.setAdapter(adapter);
        // Attached before any data arrives, so header and footer show over an empty list while the
        // request is in flight.
        adapter.addHeaderView(header);
        adapter.addFooterView(footer);
        getOrderInfo();
    }

    private void getOrderInfo() {
        // The RequestCode tags the reply so that handleResult can tell the detail response apart
        // from the sign response.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Soucomsion/Order/get_order_detail",
                this, RequestCode.USERGOODS_GET_ORDER_INFO, this);
        params.setOneParams("order_id", order_id);
        params.post();
    }

    private void signOrder() {
        // mDialog is the loading dialog; handleResult or handleFailure dismisses it.
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop.example/Soucomsion/OrderBase/sign_order",
                this, RequestCode.USERGOODS_GET_SIGN_ORDER, this);
        params.setOneParams("order_id", order_id);
        params.post();
    }

    @Override
    protected void initListener() {
        // These views sit in the footer, outside ButterKnife's reach, so the activity registers
        // itself as their listener and the clicks arrive in onClick.
        spell_order_detail_kefu.setOnClickListener(this);
        spell_order_detail_call.setOnClickListener(this);
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
        // A failure only closes the loading dialog; the views keep whatever the last successful
        // reply put there.
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (mDialog.isShowing())
            mDialog.dismiss();
        Gson gson = new Gson();
        // The reply is routed by the request code it was posted with.
        if (code.equals(RequestCode.USERGOODS_GET_ORDER_INFO)) {
            detailBean = gson.fromJson(result, SpellOrderDetailBean.class);
            // The list is replaced only when non-empty, so an empty goods list from a refetch
            // leaves the earlier rows on screen.
            if (detailBean.getData().getGoods_list().size() > 0)
                adapter.setNewData(detailBean.getData().getGoods_list());

            // Status visibility is set before the texts, and the texts are written the same way
            // for every status.
            setData();
            // Every "*" in status_desc is replaced by the collage sign time; for example, with
            // sign time T, "sign in *" becomes "sign in T".
            order_detail_status_tv_small.setText(detailBean.getData().getStatus_desc()
                                                           .replace("*", detailBean.getData().getCollage_sign_time
                                                                   ()));
            order_detail_name_tv.setText(detailBean.getData().getUser_name() + "  " +
                    detailBean.getData().getUser_mobile());
            order_detail_address_tv.setText("收货地址：" + detailBean.getData().getUser_address());

            // Amounts are shown exactly as the server sends them, with a yen sign prefixed and no
            // formatting.
            spell_order_detail_money.setText("¥" + detailBean.getData().getTotal_goods_amount());
            spell_order_detail_send_money.setText("¥" + detailBean.getData().getExpress_amount());
            spell_order_detail_sum_money.setText("¥" + detailBean.getData().getTotal_fee());
            spell_order_detail_num.setText(detailBean.getData().getOrder_sn());
            spell_order_detail_pay_way.setText(detailBean.getData().getPay_type());
            spell_order_detail_send_way.setText(detailBean.getData().getDistribution_mode());
            // add_time is shown as received; stampToDate would instead format a seconds timestamp
            // into this same view.
            spell_order_detail_time.setText(detailBean.getData().getAdd_time());
        } else if (code.equals(RequestCode.USERGOODS_GET_SIGN_ORDER)) {
            // Signing succeeded, so the detail is fetched again to show the new status; no loading
            // dialog is shown for this refetch.
            getOrderInfo();
        }
    }

    /**
     * Treats time as seconds and multiplies it by 1000 for Date, so 90 becomes 90000 ms, formatted
     * in the device's default time zone and written over the footer time text.
     */
    public void stampToDate(long time) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time * 1000);
        res = simpleDateFormat.format(date);
        spell_order_detail_time.setText(res);
    }


    /**
     * These three views are wired through the ViewBinding class, which debounces their clicks.
     */
    @OnClick({R.id.save_money_back_rl, R.id.spell_order_detail_look_wuliu, R.id.spell_order_detail_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                finish();
                break;
            case R.id.spell_order_detail_look_wuliu:
                Intent mIntent = new Intent(context, LogisticsActivity.class);
                mIntent.putExtra("order_id", order_id);
                // LogisticsActivity receives the order id together with the fixed type "1".
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                break;
            case R.id.spell_order_detail_sure://确认收货
                // Only opens the confirmation dialog; signOrder runs only if its OK button is
                // pressed.
                cancelOrder("确定收到货了吗？");
                break;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnDialogOk://确定
                // The dialog is closed before the sign request so it can't be confirmed twice
                // while the loading dialog is up.
                if (cancelOrderDialog != null)
                    cancelOrderDialog.cancel();
                signOrder();
                break;
            case R.id.btnDialogCancel: //取消
                if (cancelOrderDialog != null)
                    cancelOrderDialog.cancel();
                break;

            case R.id.spell_order_detail_kefu://联系客服
                // Needs detailBean to be loaded and its goods list to hold at least one item,
                // because the product fields come from item 0.
                HashMap<String, String> map = new HashMap<>(80);
                map.put("identifyId", detailBean.getData().getIm_store_mobile());
                map.put("nickName", "拼团客服");
                map.put("goodsName", detailBean.getData().getGoods_list().get(0).getGoods_name());
                map.put("shoppPrice", detailBean.getData().getGoods_list().get(0).getPay_price());
                map.put("goodImgUri", detailBean.getData().getGoods_list().get(0).getGoods_img()
                );
                // The goods count sent to chat is always "1", whatever the order holds.
                map.put("goodNumber", "1");
                map.put("orderNumber", detailBean.getData().getOrder_sn());
                map.put("orderStatus", detailBean.getData().getOrder_status_desc());
                map.put("orderTime", detailBean.getData().getAdd_time());
                map.put("orderId", order_id);
                map.put("isSend", "");
                map.put("orderType", "1");
                MerchantChatActivity.navToChat(context, map, TIMConversationType.C2C);

                break;
            case R.id.spell_order_detail_call:
                // ACTION_DIAL only opens the dialer with the seller's number filled in; the user
                // still places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + detailBean.getData().getSeller_mobile
                        ())));
                break;
        }
    }

    /**
     * Maps order_status to the header display and bottom bar: "1" awaiting shipment, "2" shipped,
     * "3" success, "5"–"8" cancelled. order_type "0" shows the address and "1" hides it. Status
     * "4", any unlisted status and any other order_type leave those views as they were.
     */
    private void setData() {
        switch (detailBean.getData().getOrder_status()) {
            case "1":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_to_send_the_goods_image);
                order_detail_status_tv.setText("待发货");
                order_detail_status_tv_two.setText("待发货");
                order_detail_status_tv.setVisibility(View.VISIBLE);
                order_detail_status_tv_small.setVisibility(View.VISIBLE);
                order_detail_status_tv_two.setVisibility(View.GONE);

                // While awaiting shipment there is nothing to act on, so the whole bottom bar is
                // hidden.
                spellOrderDetailBottom.setVisibility(View.GONE);
                spell_order_detail_line.setVisibility(View.GONE);
                spellOrderDetailLookWuliu.setVisibility(View.GONE);
                spellOrderDetailSure.setVisibility(View.GONE);

                if (detailBean.getData().getOrder_type().equals("0")) {
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                } else if (detailBean.getData().getOrder_type().equals("1")) {
                    order_detail_address_rl.setVisibility(View.GONE);
                }
                break;
            case "2":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_has_been_shipped_image);
                order_detail_status_tv.setText("已发货");
                order_detail_status_tv_two.setText("已发货");
                order_detail_status_tv.setVisibility(View.VISIBLE);
                order_detail_status_tv_small.setVisibility(View.VISIBLE);
                order_detail_status_tv_two.setVisibility(View.GONE);
                // A shipped order always offers confirm receipt; the logistics button appears only
                // for order_type "0".
                spellOrderDetailSure.setVisibility(View.VISIBLE);
                spellOrderDetailBottom.setVisibility(View.VISIBLE);
                spell_order_detail_line.setVisibility(View.VISIBLE);
                if (detailBean.getData().getOrder_type().equals("0")) {
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                    spellOrderDetailLookWuliu.setVisibility(View.VISIBLE);
                    spellOrderDetailSure.setVisibility(View.VISIBLE);
                } else if (detailBean.getData().getOrder_type().equals("1")) {
                    order_detail_address_rl.setVisibility(View.GONE);
                    spellOrderDetailLookWuliu.setVisibility(View.GONE);
                    spellOrderDetailSure.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                order_detail_status_iv.setBackgroundResource(R.drawable.sales_order_detials_success_image);
                order_detail_status_tv.setText("交易成功");
                order_detail_status_tv_two.setText("交易成功");
                order_detail_status_tv.setVisibility(View.GONE);
                order_detail_status_tv_small.setVisibility(View.GONE);
                order_detail_status_tv_two.setVisibility(View.VISIBLE);
                // After success, an order_type "0" order keeps logistics but drops confirm;
                // order_type "1" hides the bar entirely.
                if (detailBean.getData().getOrder_type().equals("0")) {
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                    spellOrderDetailBottom.setVisibility(View.VISIBLE);
                    spell_order_detail_line.setVisibility(View.VISIBLE);
                    spellOrderDetailLookWuliu.setVisibility(View.VISIBLE);
                    spellOrderDetailSure.setVisibility(View.GONE);

                } else if (detailBean.getData().getOrder_type().equals("1")) {
                    order_detail_address_rl.setVisibility(View.GONE);
                    spellOrderDetailBottom.setVisibility(View.GONE);
                    spell_order_detail_line.setVisibility(View.GONE);
                }
                break;
            case "4":

                break;
            // Statuses "5" to "8" share the same cancelled display.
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

                spellOrderDetailBottom.setVisibility(View.GONE);
                spell_order_detail_line.setVisibility(View.GONE);

                if (detailBean.getData().getOrder_type().equals("0")) {
                    order_detail_address_rl.setVisibility(View.VISIBLE);
                } else if (detailBean.getData().getOrder_type().equals("1")) {
                    order_detail_address_rl.setVisibility(View.GONE);
                }
                break;
        }
    }

    //弹窗 取消/确认 订单
    private void cancelOrder(String content) {
        // The dialog object is reused, but its content view is re-inflated and re-wired on every
        // call, with both buttons routed to onClick.
        if (cancelOrderDialog == null)
            cancelOrderDialog = new Dialog(this, R.style.dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_alert, null);
        cancelOrderDialog.getWindow().setContentView(view);
        // Touches outside the dialog don't close it, so the user has to answer with a button.
        cancelOrderDialog.setCanceledOnTouchOutside(false);
        TextView tvContent = view.findViewById(R.id.tvDialogContent);
        Button btnOk = view.findViewById(R.id.btnDialogOk);
        Button btnCancel = view.findViewById(R.id.btnDialogCancel);
        tvContent.setText(content);
        btnOk.setText("确认");
        btnCancel.setText("取消");
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        WindowManager.LayoutParams params = cancelOrderDialog.getWindow().getAttributes();
        // The dialog takes 80% of the screen width, for example 864 px on a 1080 px screen, with
        // the background dimmed by half.
        params.width = (int) (DensityUtil.getScreenWidth(context) * 0.8);
        params.dimAmount = 0.5f;
        cancelOrderDialog.show();
    }

}
