/*
 * Shows a paged list of diamond gift packs and runs the purchase of a membership through an in-app
 * payment flow. List requests go out through getDiamondPack and come back to handleResult or
 * handleFailure. Those replies share mPage, packList, key and price with the pull-to-refresh
 * callbacks and the item click handler. A buy tap opens the payment popup, and its choice sends a
 * purchase request whose reply is posted on EventBus as a payment event. Payment outcomes come
 * back to onEventMainThread and are filtered by this class's name.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.AliPayDataBean;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.WeChatPayDataBean;
import com.norraren.allpeoplesavemoney.mine.model.SmDiamondPackListBean;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmDiamondPackListAdapter;
import com.norraren.allpeoplesavemoney.mine.utils.SmPayPopupwindowUtils;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.util.DensityUtil;

/**
 * Acts as both the pull-load listener for the list and the IResult callback for every request it
 * sends, so all network replies are told apart by their RequestCode.
 */
public class SmDiamondPackListActivity extends BaseSaveMoneyActivity implements PullLoadMoreRecyclerView.PullLoadMoreListener, IResult {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;

    @BindView(R.id.apsm_diamond_title)
    RelativeLayout apsm_diamond_title;

    @BindView(R.id.apsm_diamond_pack_list_bg)
    RelativeLayout apsm_diamond_pack_list_bg;

    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;

    @BindView(R.id.sm_pack_list_tips)
    TextView smPackListTips;

    @BindView(R.id.sm_pack_list_rv)
    PullLoadMoreRecyclerView smPackListRv;


    private RecyclerView mRecyclerView;
    /**
     * Page number sent with the next list request; page 1 replaces the list and higher pages
     * append. Refresh and onResume reset it to 1, load-more raises it, and handleFailure lowers it
     * again when a later page fails.
     */
    private int mPage = 1;
    private SmDiamondPackListAdapter adapter;

    /**
     * Backing list handed to the adapter; click positions index straight into it, so it must match
     * what the adapter shows.
     */
    private List<SmDiamondPackListBean.DataBean.GoodsListBean> packList = new ArrayList<>();
    /**
     * price and key are overwritten from purchase_detail in every list reply, and they are what
     * the buy popup and the purchase request use; both stay empty strings until the first list
     * reply arrives.
     */
    private String price = "";
    private String key = "";
    /**
     * Payment choice from the popup, kept until the purchase reply arrives, because that reply is
     * parsed one way for "1" and another way for any other value.
     */
    private String pay_Type;
    SmPayPopupwindowUtils smPayPopupwindowUtils;
    /**
     * Codes compared against the result code carried by a type-5 payment event.
     */
    private static final String WX_SUCESS = "0";
    private static final String WX_FAILURE = "-1";
    private static final String WX_CANCLE = "-2";

    @Override
    protected int setLayoutResouceId() {
        // From API 23 the layout draws under a transparent status bar, with CommonUtil setting the
        // bar mode; initView then pads the title bar with setBarPadding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_sm_pack_list;
    }

    @Override
    protected void initView() {
        smPayPopupwindowUtils = new SmPayPopupwindowUtils(this);
        setBarPadding(apsm_diamond_title, this);
        saveMoneyTitleTxt.setText("钻石礼包");
        // Adds a 15dp gap, converted to pixels, below every item.
        smPackListRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, DensityUtil.dip2px(15));
            }
        });
    }

    @Override
    protected void initData() {
        adapter = new SmDiamondPackListAdapter(this);
        smPackListRv.setAdapter(adapter);
        getDiamondPack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adapter is set only in initData, so this reloads page 1 only after the screen has been
        // initialised; each return to the screen refreshes the list and the stored key and price.
        if (adapter != null) {
            mPage = 1;
            getDiamondPack();
        }
    }

    /**
     * 获取钻石礼包数据
     */
    private void getDiamondPack() {
        // The reply reaches handleResult or handleFailure on this activity tagged
        // GET_AWARD_GOODS_LIST; the current mPage is sent as a string.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/Sougroup/Goods/get_award_goods_list", this, RequestCode.GET_AWARD_GOODS_LIST, this);
        params.setOneParams("page", mPage + "");
        params.post();
    }


    @Override
    protected void initListener() {
        mRecyclerView = smPackListRv.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Starts with the refresh indicator showing; handleResult or handleFailure clear it
        // through setPullLoadMoreCompleted.
        smPackListRv.setRefreshing(true);
        smPackListRv.setFooterViewText("加载中");
        smPackListRv.setLinearLayout();
        smPackListRv.setOnPullLoadMoreListener(this);
        saveMoneyBackRl.setOnClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // One Intent is reused for every detail click; setClass and putExtra overwrite the
            // previous target and goodsId each time.
            Intent intent = new Intent();

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //礼包详情
                if (view.getId() == R.id.item_diamond_pack_rl) {
                    intent.setClass(SmDiamondPackListActivity.this, SmDiamondPackInfoActivity.class);
                    intent.putExtra("goodsId", packList.get(position).getGoods_id());
                    startActivity(intent);
                }
                //礼包的购买和查看之类的
                if (view.getId() == R.id.item_diamond_pack_btn) {
                    //不能购买,提示信息
                    if (packList.get(position).getButton_type().equals("2")) {
                        Toast.makeText(SmDiamondPackListActivity.this, packList.get(position).getToast_msg(), Toast.LENGTH_SHORT).show();
                    }
                    //跳转填写地址页面
                    else if (packList.get(position).getButton_type().equals("3")) {
                        startActivity(new Intent(SmDiamondPackListActivity.this, SmCompleteAnAddressActivity.class).putExtra("use_type", "3").putExtra("goods_id", packList.get(position).getGoods_id()));
                    }
                    //查看详情
                    else if (packList.get(position).getButton_type().equals("5")) {
                        intent.setClass(SmDiamondPackListActivity.this, SmDiamondPackInfoActivity.class);
                        intent.putExtra("goodsId", packList.get(position).getGoods_id());
                        startActivity(intent);
                    }
                    //购买
                    else if (packList.get(position).getButton_type().equals("6")) {
                        // Buying uses the price from the latest list reply, not a per-item price;
                        // the chosen payment type comes back through setShowPayListener.
                        smPayPopupwindowUtils.showPayPopupWindow(apsm_diamond_pack_list_bg, price);
                    }
                }
            }
        });
        //支付
        smPayPopupwindowUtils.setShowPayListener(new SmPayPopupwindowUtils.ShowPayListener() {
            @Override
            public void showPayListener(String data) {
                //1为微信支付,其他为支付宝支付
                pay_Type = data;
                // The dialog is dismissed at the start of handleResult or handleFailure when the
                // purchase reply arrives.
                mDialog.show();
                // Tagged USER_MEMBER_PURCHASE so the reply goes to the payment branch of
                // handleResult; it sends the key stored from the latest list reply.
                PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/Sougroup/User/member_purchase", SmDiamondPackListActivity.this, RequestCode.USER_MEMBER_PURCHASE, SmDiamondPackListActivity.this);
                params.setOneParams("payment_key", key);//会员的key值
                params.post();
            }

            @Override
            public void showCancelListener(String data) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.save_money_back_rl) {
            finish();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRVRefresh() {
        mPage = 1;
        getDiamondPack();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onRVLoadMore() {
        // Example: with three pages loaded, mPage goes from 3 to 4; if that request fails,
        // handleFailure sets it back to 3.
        mPage = mPage + 1;
        getDiamondPack();
    }


    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Only list requests need cleanup here; a failed purchase request only dismisses the
        // dialog.
        if (requestCode.equals(RequestCode.GET_AWARD_GOODS_LIST)) {
            // A failed load-more goes back to the last page that did load.
            if (mPage > 1) {
                mPage = mPage - 1;
            }
            smPackListRv.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        //钻石礼包列表
        if (requestCode.equals(RequestCode.GET_AWARD_GOODS_LIST)) {
            // Page 1 replaces the list and later pages append: 10 items on page 1 followed by 10
            // on page 2 leave 20 in packList.
            if (mPage == 1) {
                packList.clear();
            }
            SmDiamondPackListBean packListBean = new Gson().fromJson(result, SmDiamondPackListBean.class);
            //key值
            key = packListBean.getData().getPurchase_detail().getPayment_key();
            //价格
            price = packListBean.getData().getPurchase_detail().getMember_price();
            //提示文字
            smPackListTips.setText(packListBean.getData().getAward_msg());
            packList.addAll(packListBean.getData().getGoods_list());
            // The same packList object is passed each time, so the adapter shows the whole
            // accumulated list.
            adapter.setNewData(packList);
            smPackListRv.setPullLoadMoreCompleted();
        }
        //购买返回的支付信息
        else if (requestCode.equals(RequestCode.USER_MEMBER_PURCHASE)) {
            SmForMembershipPrivilegesPayModel httpModel = new Gson().fromJson(result, SmForMembershipPrivilegesPayModel.class);
            EventBusPayAndShareBean eventModel = new EventBusPayAndShareBean();
            // Tags the event with this class name, which is the name onEventMainThread compares
            // against for result events.
            eventModel.setClassName(getClass().getName());
            if (TextUtils.equals("1", pay_Type)) {
                //微信支付
                eventModel.setType(2);
                WeChatPayDataBean weChatPayDataBean = new WeChatPayDataBean();
                weChatPayDataBean.setAppId(httpModel.getData().getPay_data().getAppid());
                weChatPayDataBean.setPartnerid(httpModel.getData().getPay_data().getPartnerid());
                weChatPayDataBean.setPrepayid(httpModel.getData().getPay_data().getPrepayid());
                weChatPayDataBean.setNoncestr(httpModel.getData().getPay_data().getNoncestr());
                weChatPayDataBean.setTimestamp(httpModel.getData().getPay_data().getTimestamp());
                weChatPayDataBean.setPackageValue(httpModel.getData().getPay_data().getPackageX());
                weChatPayDataBean.setSign(httpModel.getData().getPay_data().getSign());
                eventModel.setmWeChatPayDataBean(weChatPayDataBean);
            } else {
                eventModel.setType(4);
                AliPayDataBean aliPayDataBean = new AliPayDataBean();
                aliPayDataBean.setaLiPayParmas(httpModel.getData().getAli_pay_data());
                eventModel.setmAliPayDataBean(aliPayDataBean);
            }
            // Posted on the default EventBus; onEventMainThread here ignores types 2 and 4, so
            // this event is left to other subscribers.
            EventBus.getDefault().post(eventModel);
        }
    }

    /**
     * Acts only on types 5 and 6, and only when the code is non-empty and the event carries this
     * class's name, so results tagged for other screens are dropped.
     */
    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean eventModel) {
        //争取给用户错误提醒
        switch (eventModel.getType()) {
            //微信支付结果
            case 5:
                if (!TextUtils.isEmpty(eventModel.getmWechatCode()) && TextUtils.equals(eventModel.getClassName(), getClass().getName())) {
                    if (TextUtils.equals(WX_SUCESS, eventModel.getmWechatCode())) {
                        // On success, sends the SECOND change code to the registered listeners
                        // before opening the success screen with use_type "1".
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                        startActivity(new Intent(SmDiamondPackListActivity.this, SmPaySuccessActivity.class).putExtra("use_type", "1"));
                    } else if (TextUtils.equals(WX_FAILURE, eventModel.getmWechatCode())) {
                        Toast.makeText(SmDiamondPackListActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals(WX_CANCLE, eventModel.getmWechatCode())) {
                        Toast.makeText(SmDiamondPackListActivity.this, "取消支付", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            //支付宝支付结果
            case 6:
                // The type-6 result code is also read through getmWechatCode.
                if (!TextUtils.isEmpty(eventModel.getmWechatCode()) && TextUtils.equals(eventModel.getClassName(), getClass().getName())) {
                    String payCode = eventModel.getmWechatCode();
                    // "9000" opens the success screen, "8000" shows a still-being-confirmed toast,
                    // "6001" shows a cancel toast; any other code shows a failure toast.
                    if (TextUtils.equals("9000", payCode)) {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SECOND);
                        startActivity(new Intent(SmDiamondPackListActivity.this, SmPaySuccessActivity.class).putExtra("use_type", "1"));
                    } else if (TextUtils.equals("8000", payCode)) {
                        Toast.makeText(SmDiamondPackListActivity.this, "支付结果确认中", Toast.LENGTH_LONG).show();
                    } else if (TextUtils.equals("6001", payCode)) {
                        Toast.makeText(SmDiamondPackListActivity.this, "取消支付", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(SmDiamondPackListActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }

                break;
            default:
                break;
        }
    }
}
