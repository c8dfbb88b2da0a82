/*
 * Shows the user's earnings page as one RecyclerView whose inflated header holds the balance
 * totals, a period statistics panel with four selector buttons and an empty-order placeholder,
 * followed by a paged list of recent orders. getInfo posts three independent requests that each
 * name this fragment as the IResult callback with its own RequestCode, and handleResult routes
 * every reply by that code to the views it fills. The fields mPage and type carry the current
 * order page and the selected period into the next request, and question_url is filled by the main
 * reply before the help entry can open anything. A separate VIP check started by checkVipLevel can
 * reuse the shared mDialogTips field for an upgrade prompt. The fragment registers with
 * BaseChangeListenerManager in initView and unregisters in onDestroy.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.R2;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.bean.AllPeopleSaveMoneyUserBean;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyStatBean;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTodayOrderBean;
import com.norraren.allpeoplesavemoney.makemoney.model.ApsmMakeMoneyTopBean;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.makemoney.ui.adapter.ApsmMakeMoneyTodayOrderAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmKitingActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmMyOrderAcrivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives network replies through IResult and page refresh codes through BaseChangeListener.
 * onClick is registered in initListener as the click handler for the header controls. Order paging
 * is driven by the adapter's load-more listener, not by the PullLoadMoreListener callbacks.
 */
public class SaveMoneyMakeMoneyFragment extends BaseSaveMoneyFragment implements IResult, PullLoadMoreRecyclerView.PullLoadMoreListener, BaseChangeListener {
    @BindView(R2.id.apsm_make_money_swipe_refresh_layout)
    SwipeRefreshLayout apsmMakeMoneySwipeRefreshLayout;
    @BindView(R2.id.apsm_make_money_order_lv)
    RecyclerView apsm_make_money_order_lv;
    /**
     * These header views are looked up with findViewById on the header, not bound with BindView,
     * because the header is inflated separately and attached to the adapter rather than living in
     * the fragment layout.
     */
    LinearLayout apsm_make_money_help_ll;
    private View apsm_make_money_question_white;
    private RelativeLayout apsm_this_month_question_rl;
    private TextView apsm_make_money_can_withdral_money;//可提現餘額
    private TextView apsm_make_money_next_sum_money;//累計收益
    private TextView apsm_make_money_this_month_money;//上月收益
    private TextView apsm_make_money_next_month_money;//本月預估
    private TextView apsm_make_money_profit_detail;//收益明细
    private TextView make_money_profit_order_num;//訂單量
    private TextView make_money_profit_order_fee;//訂單金額
    private TextView make_money_profit_commission;//佣金
    private TextView apsm_make_money_order_detail;//全部订单
    private Button apsm_make_money_withdrals_btn;//提现
    RelativeLayout apsm_make_money_title;
    /**
     * Shared by openDialog and openVipDialog, and each call replaces the reference. It is
     * dismissed by the dialog buttons, by onPause, or by a VIP reply whose rank is "3".
     */
    private Dialog mDialogTips;
    private LinearLayout apsm_make_money_order_null;//订单为空

    /**
     * Inflated in initView and attached to the adapter in initData, so initView has to run before
     * initData or addHeaderView would receive null.
     */
    View header;
    /**
     * 今日订单列表
     */
    private ApsmMakeMoneyTodayOrderAdapter todayOrderAdapter;
    /**
     * Accumulates every loaded page of orders. It is cleared only when a reply arrives while mPage
     * is 1.
     */
    private List<ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean> todayOrderlist = new ArrayList<>();
    private Button make_money_profit_today, make_money_profit_yestday, make_money_profit_seven_day, make_money_profit_month;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;

    /**
     * 1-based page of the order list. It is reset to 1 by swipe refresh and by HOMEREFRESH_FOUR,
     * raised by load-more, and stepped back when a load-more request fails.
     */
    int mPage = 1;
    /**
     * Selected statistics period, 1 to 4, set by the today, yesterday, seven-day and month buttons
     * and sent as the "type" parameter. It starts at 1.
     */
    int type = 1;
    /**
     * Stays empty until the main earnings reply arrives, and while it is empty a tap on the help
     * entry does nothing.
     */
    private String question_url = "";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_apsm_make_money;
    }

    @Override
    protected void initView() {
        // Registration lets notifyDataSetChanged(int) receive refresh codes. It is undone in
        // onDestroy.
        BaseChangeListenerManager.getInstance().registerListener(this);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(getActivity());
        apsm_make_money_order_lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with no parent, so it is not attached here; addHeaderView in initData attaches
        // it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.apsm_header_make_money_list, null);
        apsm_make_money_title = header.findViewById(R.id.apsm_make_money_title);
        setBarPadding(apsm_make_money_title, getActivity());
        apsm_make_money_help_ll = header.findViewById(R.id.apsm_make_money_help_ll);
        apsm_make_money_question_white = header.findViewById(R.id.apsm_make_money_question_white);
        apsm_this_month_question_rl = header.findViewById(R.id.apsm_this_month_question_rl);
        apsm_make_money_can_withdral_money = header.findViewById(R.id.apsm_make_money_can_withdral_money);
        apsm_make_money_next_sum_money = header.findViewById(R.id.apsm_make_money_next_sum_money);
        apsm_make_money_this_month_money = header.findViewById(R.id.apsm_make_money_this_month_money);
        apsm_make_money_next_month_money = header.findViewById(R.id.apsm_make_money_next_month_money);
        apsm_make_money_profit_detail = header.findViewById(R.id.apsm_make_money_profit_detail);
        make_money_profit_order_num = header.findViewById(R.id.make_money_profit_order_num);
        make_money_profit_order_fee = header.findViewById(R.id.make_money_profit_order_fee);
        make_money_profit_commission = header.findViewById(R.id.make_money_profit_commission);
        apsm_make_money_order_detail = header.findViewById(R.id.apsm_make_money_order_detail);
        apsm_make_money_withdrals_btn = header.findViewById(R.id.apsm_make_money_withdrals_btn);
        make_money_profit_today = header.findViewById(R.id.make_money_profit_today);
        make_money_profit_yestday = header.findViewById(R.id.make_money_profit_yestday);
        make_money_profit_seven_day = header.findViewById(R.id.make_money_profit_seven_day);
        make_money_profit_month = header.findViewById(R.id.make_money_profit_month);
        apsm_make_money_order_null = header.findViewById(R.id.apsm_make_money_order_null);
    }

    @Override
    protected void initData() {
        apsmMakeMoneySwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // The refresh spinner scales in and travels from offset 0 to 100 pixels below the top.
        apsmMakeMoneySwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        apsmMakeMoneySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page first makes the order reply clear the old list rather than
                // append to it.
                mPage = 1;

                getInfo();
            }
        });
        todayOrderAdapter = new ApsmMakeMoneyTodayOrderAdapter(getActivity());
        apsm_make_money_order_lv.setAdapter(todayOrderAdapter);
        // Order rows appear below this header inside the same RecyclerView, so the header scrolls
        // away with the list.
        todayOrderAdapter.addHeaderView(header);
    }

    /**
     * Called from swipe refresh, from notifyDataSetChanged and from outside callers, but not on
     * resume. With an empty user token nothing is posted and no reply follows. The three requests
     * are independent, and their replies may arrive in any order.
     */
    public void getInfo() {
        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
            getMakeMoneyMain();
            getMakeMoneyStatistics();
            getTodayOrder();
        }
    }

    /**
     * Nothing is reloaded on resume, so the page keeps its data until a refresh or a change code
     * arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取最新訂單
     */
    private void getTodayOrder() {
        // Sends the current mPage as a string, for example page 2 as "2", together with a fixed
        // show_type. The reply returns under APSM_GET_ORDER_LIST.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://app.example/Sougroup/Order/get_order_List", this, RequestCode.APSM_GET_ORDER_LIST, getActivity());
        params.setOneParams("page", mPage + "");
        params.setTwoParams("show_type", "4");
        params.post();
    }

    /**
     * 获取赚钱接口地址数据
     */
    private void getMakeMoneyMain() {
        // Only the base parameters are set. The reply fills the four balance fields and
        // question_url.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://app.example/Sougroup/User/user_commission_detail", this, RequestCode.APSM_GET_MAKEMONEY_MAIN, getActivity());
        params.post();
    }

    /**
     * 获取赚钱接口数据
     */
    private void getMakeMoneyStatistics() {
        // The selected period goes out as text, so type 3 is sent as "3". The reply fills the
        // order count, fee and commission fields.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://app.example/Sougroup/Commission/user_commission_data", this, RequestCode.APSM_GET_MAKEMONEY_Statistics, getActivity());
        params.setOneParams("type", type + "");
        params.post();
    }


    @Override
    protected void initListener() {
        // Adds a 27-pixel gap under every child, and the header counts as a child.
        apsm_make_money_order_lv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(0, 0, 0, 27);
            }
        });
        // The page is raised before the request is sent. If the request fails, handleFailure
        // lowers it again, so a failed page 2 drops back to 1 and the next load-more asks for 2
        // once more.
        todayOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getTodayOrder();
            }
        });

        apsm_make_money_help_ll.setOnClickListener(this);
        apsm_make_money_question_white.setOnClickListener(this);
        apsm_this_month_question_rl.setOnClickListener(this);
        apsm_make_money_profit_detail.setOnClickListener(this);
        apsm_make_money_order_detail.setOnClickListener(this);
        apsm_make_money_withdrals_btn.setOnClickListener(this);
        make_money_profit_today.setOnClickListener(this);
        make_money_profit_yestday.setOnClickListener(this);
        make_money_profit_seven_day.setOnClickListener(this);
        make_money_profit_month.setOnClickListener(this);
        // Only the copy button is handled. The cast assumes the adapter's data holds OrderListBean
        // items, and position is used as an index into that data.
        todayOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id1 = view.getId();
                if (id1 == R.id.item_today_order_copy_btn) {
                    // Places the order's order_sn on the system clipboard as plain text and
                    // confirms with a long toast.
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", ((ApsmMakeMoneyTodayOrderBean.DataBean.OrderListBean) adapter.getData().get(position)).getOrder_sn());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.apsm_make_money_help_ll) {
            // Until the main reply sets question_url, a tap on help is ignored without any
            // message.
            if (!TextUtils.isEmpty(question_url)) {
                Intent intent = new Intent(getActivity(), BaseWebviewActivity.class);
                intent.putExtra("url", question_url);
                intent.putExtra("title", "帮助");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.apsm_make_money_question_white) {
            // Mode 1 opens the withdrawable-balance explanation, and mode 2 below opens the
            // monthly-estimate one.
            openDialog(1);
        } else if (v.getId() == R.id.apsm_this_month_question_rl) {
            openDialog(2);
        } else if (v.getId() == R.id.apsm_make_money_profit_detail) {
            startActivity(new Intent(getActivity(), ApsmProfitDetailActivity.class));
        } else if (v.getId() == R.id.apsm_make_money_order_detail) {
            //切换到我的订单
            Intent intent = new Intent(getActivity(), SmMyOrderAcrivity.class);
            // Both extras are read by the order screen. Note that "type" is passed as the string
            // "0", not as an int.
            intent.putExtra("type", "0");
            intent.putExtra("isAllOrder", true);
            startActivity(intent);
        } else if (v.getId() == R.id.apsm_make_money_withdrals_btn) {
            Intent kitingIntent = new Intent(getActivity(), SmKitingActivity.class);
            // Passed as the string "1", matching the string form used for the order screen.
            kitingIntent.putExtra("type", "1");
            startActivity(kitingIntent);
        } else if (v.getId() == R.id.make_money_profit_today) {
            // Each period button stores its period and then calls clickProfit, which restyles the
            // buttons and fetches the statistics again.
            type = 1;
            clickProfit();
        } else if (v.getId() == R.id.make_money_profit_yestday) {
            type = 2;
            clickProfit();
        } else if (v.getId() == R.id.make_money_profit_seven_day) {
            type = 3;
            clickProfit();
        } else if (v.getId() == R.id.make_money_profit_month) {
            type = 4;
            clickProfit();
        }
    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {

        // Replies are parsed with Gson into the matching bean. The order, main and statistics
        // replies share one else-if chain.
        if (requestCode.equals(RequestCode.APSM_GET_ORDER_LIST)) {
            apsmMakeMoneySwipeRefreshLayout.setRefreshing(false);
            // A page-1 reply replaces the old data. After three loaded pages of 10 orders each, a
            // refresh clears all 30 and then adds the new 10.
            if (mPage == 1) {
                todayOrderlist.clear();
                todayOrderAdapter.notifyDataSetChanged();
            }
            ApsmMakeMoneyTodayOrderBean todayOrderBean = new Gson().fromJson(result, ApsmMakeMoneyTodayOrderBean.class);
            // An empty page turns load-more off, and any non-empty page turns it back on.
            if (todayOrderBean.getData().getOrder_List().size() > 0) {
                todayOrderlist.addAll(todayOrderBean.getData().getOrder_List());
                todayOrderAdapter.setNewData(todayOrderlist);
                todayOrderAdapter.setEnableLoadMore(true);
            } else {
                todayOrderAdapter.setEnableLoadMore(false);
            }
            // The placeholder depends on the total accumulated, not on this page, so an empty page
            // 3 after two full pages keeps it hidden.
            if (todayOrderlist.size() > 0) {
                apsm_make_money_order_null.setVisibility(View.GONE);
            } else {
                apsm_make_money_order_null.setVisibility(View.VISIBLE);
            }
        } else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_MAIN)) {
            // Fills the four balance texts and stores question_url for the help entry.
            ApsmMakeMoneyTopBean mTopBean = new Gson().fromJson(result, ApsmMakeMoneyTopBean.class);
            apsm_make_money_can_withdral_money.setText(mTopBean.getData().getCommission_price());
            apsm_make_money_this_month_money.setText(mTopBean.getData().getLast_month_commission());
            apsm_make_money_next_month_money.setText(mTopBean.getData().getNest_month_commission());
            apsm_make_money_next_sum_money.setText(mTopBean.getData().getCommission_total());
            question_url = mTopBean.getData().getQuestion_url();
        } else if (requestCode.equals(RequestCode.APSM_GET_MAKEMONEY_Statistics)) {
            ApsmMakeMoneyStatBean statBean = new Gson().fromJson(result, ApsmMakeMoneyStatBean.class);
            make_money_profit_order_num.setText(statBean.getData().getCommission_detail().getCommission_num());
            // The fee and the commission get a "¥" prefix, while the order count is shown as
            // received.
            make_money_profit_order_fee.setText("¥" + statBean.getData().getCommission_detail().getOrder_total_fee());
            make_money_profit_commission.setText("¥" + statBean.getData().getCommission_detail().getCommission_account_sum());
        }

        // This check is a separate if rather than part of the chain above. It stores the member
        // rank in mModulInfoEntity, opens the upgrade dialog for any rank other than "3", and for
        // rank "3" dismisses whatever dialog mDialogTips currently holds.
        if (requestCode.equals(RequestCode.APSM_GET_USER_MESSAGE)) {
            AllPeopleSaveMoneyUserBean smUserBean = new Gson().fromJson(result, AllPeopleSaveMoneyUserBean.class);
            mModulInfoEntity.setVipLevel(smUserBean.getData().getMember_rank());
            if (!smUserBean.getData().getMember_rank().equals("3")) {
                openVipDialog();
            } else {
                if (mDialogTips != null) {
                    if (mDialogTips.isShowing()) {
                        mDialogTips.dismiss();
                    }
                }
            }
        }
    }

    /**
     * An order-list failure stops the refresh spinner and steps a load-more page back. Other
     * failures are ignored, so views keep their previous values.
     */
    @Override
    public void handleFailure(String failureJson, RequestCode requestCode) {
        // The spinner is stopped on every order failure, but the page is stepped back only for
        // load-more pages. A failed page-1 request keeps mPage at 1.
        if (requestCode.equals(RequestCode.APSM_GET_ORDER_LIST)) {
            apsmMakeMoneySwipeRefreshLayout.setRefreshing(false);
            if (mPage > 1) {
                mPage--;
                todayOrderAdapter.loadMoreFail();
            }
        }
    }




    /**
     * Colours the button that matches type red with white text, turns the other three gray with
     * #333333 text, and then requests the statistics for the new period. A type outside 1 to 4
     * leaves the styling unchanged but still sends the request.
     */
    private void clickProfit() {
        if (type == 1) {
            make_money_profit_today.setBackgroundResource(R.drawable.apsm_make_money_button_red);
            make_money_profit_yestday.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_seven_day.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_month.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_today.setTextColor(Color.parseColor("#ffffff"));
            make_money_profit_yestday.setTextColor(Color.parseColor("#333333"));
            make_money_profit_seven_day.setTextColor(Color.parseColor("#333333"));
            make_money_profit_month.setTextColor(Color.parseColor("#333333"));
        } else if (type == 2) {
            make_money_profit_today.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_yestday.setBackgroundResource(R.drawable.apsm_make_money_button_red);
            make_money_profit_seven_day.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_month.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_today.setTextColor(Color.parseColor("#333333"));
            make_money_profit_yestday.setTextColor(Color.parseColor("#ffffff"));
            make_money_profit_seven_day.setTextColor(Color.parseColor("#333333"));
            make_money_profit_month.setTextColor(Color.parseColor("#333333"));
        } else if (type == 3) {
            make_money_profit_today.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_yestday.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_seven_day.setBackgroundResource(R.drawable.apsm_make_money_button_red);
            make_money_profit_month.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_today.setTextColor(Color.parseColor("#333333"));
            make_money_profit_yestday.setTextColor(Color.parseColor("#333333"));
            make_money_profit_seven_day.setTextColor(Color.parseColor("#ffffff"));
            make_money_profit_month.setTextColor(Color.parseColor("#333333"));
        } else if (type == 4) {
            make_money_profit_today.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_yestday.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_seven_day.setBackgroundResource(R.drawable.apsm_make_money_button_gray);
            make_money_profit_month.setBackgroundResource(R.drawable.apsm_make_money_button_red);
            make_money_profit_today.setTextColor(Color.parseColor("#333333"));
            make_money_profit_yestday.setTextColor(Color.parseColor("#333333"));
            make_money_profit_seven_day.setTextColor(Color.parseColor("#333333"));
            make_money_profit_month.setTextColor(Color.parseColor("#ffffff"));
        }
        //获取赚钱界面统计数据
        getMakeMoneyStatistics();
    }


    /**
     * 提现 问号 弹窗
     *
     * @param type 1 可提现余额，2 本月预估
     */
    private void openDialog(int type) {
        //构建view
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_apsm_make_maney_withdrals, null);
        // The type parameter here shadows the field type, so the statistics period is unaffected.
        // A value other than 1 or 2 leaves the layout's own title, content and image.
        TextView dialog_make_meney_title = dialogView.findViewById(R.id.dialog_make_meney_title);
        TextView dialog_make_meney_content = dialogView.findViewById(R.id.dialog_make_meney_content);
        Button dialog_make_meney_btn = dialogView.findViewById(R.id.dialog_make_meney_btn);
        ImageView dialog_make_meney_iv = dialogView.findViewById(R.id.dialog_make_meney_iv);
        if (type == 1) {
            dialog_make_meney_title.setText("什么是可提现余额？");
            dialog_make_meney_content.setText(R.string.make_money_dialog_withdrals);
            dialog_make_meney_iv.setBackgroundResource(R.mipmap.apsm_make_money_can_withdrals_icon);
        } else if (type == 2) {
            dialog_make_meney_title.setText("什么是本月预估？");
            dialog_make_meney_content.setText(R.string.make_money_dialog_month);
            dialog_make_meney_iv.setBackgroundResource(R.mipmap.apsm_make_money_month_icon);
        }
        //按钮事件
        dialog_make_meney_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses whatever mDialogTips holds when the button is pressed, which is this
                // dialog unless another open has replaced it.
                if (mDialogTips != null) {
                    if (mDialogTips.isShowing()) {
                        mDialogTips.dismiss();
                    }
                }
            }
        });
        //弹窗属性
        mDialogTips = new Dialog(getActivity(), com.norraren.baseutils.R.style.Loooading_dialog);
        // The content is sized to wrap_content in both directions.
        mDialogTips.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so back and outside touches leave it open. It closes only through its
        // button, onPause, or a VIP reply with rank "3".
        mDialogTips.setCancelable(false);
        // Because the dialog was just created, it is not yet showing and show always runs.
        if (mDialogTips != null) {
            if (!mDialogTips.isShowing()) {
                mDialogTips.show();
            }
        }
    }


    /**
     * 升级VIP 和返回首页弹窗
     */
    private void openVipDialog() {
        //构建view
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_apsm_make_money_vip, null);
        // The two buttons are the only way to close this dialog besides onPause, because it is
        // made non-cancelable below.
        Button openVipBtn = dialogView.findViewById(R.id.dialog_open_vip_btn);
        Button dialog_back_home_btn = dialogView.findViewById(R.id.dialog_back_home_btn);
        //开通VIP按钮事件
        openVipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SmNewMemberCenterActivity.class);
                startActivity(intent);
                // The member center is started first, and only then is the prompt dismissed.
                mDialogTips.dismiss();
            }
        });
        //返回首页按钮事件
        dialog_back_home_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls ApsmQuXiaoFeiCutFragment on the shared API created in initView, and then
                // dismisses the prompt.
                mSetEventBusPayAndShareAPI.ApsmQuXiaoFeiCutFragment();
                mDialogTips.dismiss();
            }
        });
        //弹窗属性
        mDialogTips = new Dialog(getContext(), com.norraren.baseutils.R.style.Loooading_dialog);
        mDialogTips.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With cancel turned off, the user has to choose one of the two buttons.
        mDialogTips.setCancelable(false);
        if (mDialogTips != null) {
            if (!mDialogTips.isShowing()) {
                mDialogTips.show();
            }
        }
    }


    /**
     * 获取VIP等级
     */
    public void checkVipLevel() {
        // Public entry point for the VIP check. It only posts the request, and the rank is handled
        // later in handleResult.
        getVipLevel();
    }

    private void getVipLevel() {
        // The reply comes back under APSM_GET_USER_MESSAGE and may open the upgrade dialog.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://app.example/Sougroup/Index/get_user_message", this, RequestCode.APSM_GET_USER_MESSAGE, getActivity());
        params.post();
    }

    @Override
    public void onRVLoadMore() {

    }

    @Override
    public void onRVRefresh() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses whichever dialog mDialogTips holds, either an explanation or the VIP prompt.
        if (mDialogTips != null) {
            if (mDialogTips.isShowing()) {
                mDialogTips.dismiss();
            }
        }
    }


    @Override
    public void notifyDataSetChanged(int changeCode, List<Map<String, String>> paramList) {

    }

    @Override
    public void notifyDataSetChanged(int changeCode) {
        // Only HOMEREFRESH_FOUR reloads this page. mPage is reset here, so the order request
        // fetches the first page again.
        if (BaseChangeCode.HOMEREFRESH_FOUR == changeCode) {
            mPage = 1;
            getInfo();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so change codes stop reaching this fragment after
        // it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
