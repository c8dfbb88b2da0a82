/*
 * Shows an earnings dashboard: it posts a commission-detail request, parses the JSON reply into
 * NewApsmMakeMoneyModel, and fills money totals, fan and card counts and a recent-order list,
 * asking again on each pull-to-refresh while a user token exists. A three-tab indicator exists
 * twice, once in the page and once in a strip that appears only after the page scrolls past the
 * first block. setCurrentItem keeps both copies in step, and is driven by scroll position and by
 * tab clicks that scroll to a block. The same IResult callback also handles a user-message reply
 * and, unless the member rank is "3", shows a non-cancelable dialog. initListener attaches a
 * listener to the adapter created in initData, so it relies on initData having run first.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.fragment.apsmmakemoney;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewApsmMakeMoneyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.SaveMoneyAndSouStoreOrderActivity;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.bean.AllPeopleSaveMoneyUserBean;
import com.norraren.allpeoplesavemoney.makemoney.ui.activity.ApsmProfitDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmKitingActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMyFansActivity;
import com.norraren.allpeoplesavemoney.selected.view.MyScrollView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

/**
 * Implements IResult so that both POST requests can pass this fragment as their callback; replies
 * are told apart only by their RequestCode.
 */
public class NewApsmMakeMoneyFragment extends BaseSaveMoneyFragment implements IResult {

    /**
     * Pull-to-refresh container; its spinner is stopped only for the commission request, in
     * handleResult and handleFailure.
     */
    @BindView(R.id.new_make_money_fresh)
    SwipeRefreshLayout new_make_money_fresh;
    /**
     * The four include blocks serve as scroll anchors: title_one's height is the scroll offset
     * past which the sticky strip shows, title_two's top is the profit scroll target, and the tops
     * of title_three and title_four bound the fans and card sections.
     */
    @BindView(R.id.include_new_make_money_title_one)
    LinearLayout include_new_make_money_title_one;
    @BindView(R.id.include_new_make_money_title_two)
    LinearLayout include_new_make_money_title_two;
    @BindView(R.id.include_new_make_money_title_three)
    RelativeLayout include_new_make_money_title_three;
    @BindView(R.id.include_new_make_money_title_four)
    RelativeLayout include_new_make_money_title_four;
    /**
     * The wh_ text, line and container views are twins of the new_ tab views, placed in the
     * wh_new_make_money_extra strip; setCurrentItem always updates both copies together.
     */
    @BindView(R.id.wh_new_make_money_profit_tv)
    TextView wh_new_make_money_profit_tv;
    @BindView(R.id.wh_new_make_money_fans_tv)
    TextView wh_new_make_money_fans_tv;
    @BindView(R.id.wh_new_make_money_card_tv)
    TextView wh_new_make_money_card_tv;
    @BindView(R.id.wh_new_make_money_profit_line)
    View wh_new_make_money_profit_line;
    @BindView(R.id.wh_new_make_money_fans_line)
    View wh_new_make_money_fans_line;
    @BindView(R.id.wh_new_make_money_card_line)
    View wh_new_make_money_card_line;
    //指示器
    @BindView(R.id.new_make_money_profit_ll)
    LinearLayout newMakeMoneyProfitLl;
    /**
     * Its new_ twin is bound to the same click case, so either strip's profit tab behaves
     * identically.
     */
    @BindView(R.id.wh_new_make_money_profit_ll)
    LinearLayout wh_new_make_money_profit_ll;
    @BindView(R.id.new_make_money_profit_tv)
    TextView newMakeMoneyProfitTv;
    @BindView(R.id.new_make_money_profit_line)
    View newMakeMoneyProfitLine;
    @BindView(R.id.new_make_money_fans_ll)
    LinearLayout newMakeMoneyFansLl;
    @BindView(R.id.wh_new_make_money_fans_ll)
    LinearLayout wh_new_make_money_fans_ll;
    @BindView(R.id.new_make_money_fans_tv)
    TextView newMakeMoneyFansTv;
    @BindView(R.id.new_make_money_fans_line)
    View newMakeMoneyFansLine;
    @BindView(R.id.new_make_money_card_ll)
    LinearLayout newMakeMoneyCardLl;
    @BindView(R.id.wh_new_make_money_card_ll)
    LinearLayout wh_new_make_money_card_ll;
    @BindView(R.id.new_make_money_card_tv)
    TextView newMakeMoneyCardTv;
    @BindView(R.id.new_make_money_card_line)
    View newMakeMoneyCardLine;
    @BindView(R.id.new_make_money_card_num)
    TextView newMakeMoneyCardNum;
    //顶部标题
    @BindView(R.id.new_make_money_title)
    RelativeLayout new_make_money_title;
    @BindView(R.id.new_make_money_help_tv)
    TextView newMakeMoneyHelpTv;
    //可提现
    @BindView(R.id.new_make_money_withdrawls_iv)
    ImageView newMakeMoneyWithdrawlsIv;
    @BindView(R.id.new_make_money_withdrawls_num_tv)
    TextView newMakeMoneyWithdrawlsNumTv;
    //问号
    @BindView(R.id.new_make_money_question_click)
    RelativeLayout newMakeMoneyQuestionClick;
    @BindView(R.id.new_make_money_paying_num_tv)
    TextView newMakeMoneyPayingNumTv;
    @BindView(R.id.new_make_money_payed_tv)
    TextView newMakeMoneyPayedTv;
    //总额
    @BindView(R.id.new_make_money_sum_tv)
    TextView newMakeMoneySumTv;
    @BindView(R.id.new_make_money_fans_num_tv)
    TextView newMakeMoneyFansNumTv;
    ///总徒弟
    @BindView(R.id.new_make_money_fans_num)
    TextView newMakeMoneyFansNum;

    //详情
    @BindView(R.id.make_money_profit_fans_new)
    TextView makeMoneyProfitFansNew;
    @BindView(R.id.make_money_fans_month)
    TextView makeMoneyFansMonth;
    @BindView(R.id.make_money_profit_carded)
    TextView makeMoneyProfitCarded;
    @BindView(R.id.new_make_money_tips_tv)
    TextView newMakeMoneyTipsTv;

    //收益
    @BindView(R.id.new_make_money_order_num)
    TextView newMakeMoneyOrderNum;
    @BindView(R.id.make_money_profit_order_fee)
    TextView makeMoneyProfitOrderFee;
    @BindView(R.id.make_money_profit_order_list)
    RecyclerView makeMoneyProfitOrderList;
    @BindView(R.id.new_make_money_look_all_order)
    TextView newMakeMoneyLookAllOrder;
    /**
     * Latest parsed commission reply; null until the first successful response, so click handlers
     * that read it must check for null.
     */
    public NewApsmMakeMoneyModel makeMoneyModel;

    /**
     * Shown or hidden together with the card tab, according to card_style.
     */
    @BindView(R.id.gone_view_make_moneys)
    View gone_view_make_moneys;
    /**
     * Its scroll listener drives the sticky strip and the indicator; tab clicks also scroll it
     * directly.
     */
    @BindView(R.id.new_make_money_onscrollview)
    MyScrollView new_make_money_onscrollview;
    @BindView(R.id.new_make_money_up_fans_rl)
    RelativeLayout newMakeMoneyUpFansRl;
    /**
     * In-page tab strip; its height is subtracted from the scroll targets used by tab clicks.
     */
    @BindView(R.id.new_make_money_extra)
    LinearLayout new_make_money_extra;
    /**
     * Sticky copy of the tab strip; its height is subtracted from the scroll thresholds in the
     * scroll listener.
     */
    @BindView(R.id.wh_new_make_money_extra)
    LinearLayout wh_new_make_money_extra;

    @BindView(R.id.new_make_money_invite_fans_rl)
    RelativeLayout newMakeMoneyInviteFansRl;
    @BindView(R.id.new_make_money_profit_detail_ll)
    LinearLayout newMakeMoneyProfitDetailLl;
    @BindView(R.id.new_make_money_fans_detail_ll)
    LinearLayout new_make_money_fans_detail_ll;

    /**
     * Created in initData and given data in setMoneyData; initListener attaches the copy-button
     * listener to it.
     */
    NewApsmMakeMoneyAdapter orderAdapter;

    /**
     * Created lazily on the first openVipDialog call and then reused for every later call.
     */
    private Dialog mDialogTips;
    /**
     * Created in initView; the dialog's back button calls it.
     */
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    @BindView(R.id.new_make_money_buy_card_rl)
    RelativeLayout new_make_money_buy_card_rl;
    @BindView(R.id.new_make_money_profit_commission_ll)
    LinearLayout new_make_money_profit_commission_ll;
    @BindView(R.id.new_make_money_profit_commission)
    TextView new_make_money_profit_commission;

    @Override
    protected void initView() {
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(getActivity());
        setBarPadding(new_make_money_title, getActivity());
        // The refresh spinner cycles through these four colors while loading.
        new_make_money_fresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // With scale true the spinner grows in as it appears, travelling from 0 to 100 pixels
        // below the top.
        new_make_money_fresh.setProgressViewOffset(true, 0, 100);
    }

    @Override
    protected void initData() {
        // Vertical scrolling is disabled so the list never scrolls by itself; the enclosing
        // MyScrollView does all scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        makeMoneyProfitOrderList.setLayoutManager(layoutManager);
        // Keeps the list from taking focus, so the enclosing scroll view is not pulled to it when
        // rows are laid out.
        makeMoneyProfitOrderList.setFocusable(false);
        // Must exist before initListener runs, since that method attaches a listener to it.
        orderAdapter = new NewApsmMakeMoneyAdapter();
        makeMoneyProfitOrderList.setAdapter(orderAdapter);
    }

    //数据的获取
    private void getCommissionData() {
        // The reply comes back to handleResult or handleFailure tagged with
        // GET_USER_COMMISSION_DETAIL.
        new PublicFastStoreSuperParams("https://api.example/Sougroup/User/user_commission_detail",
                this, RequestCode.GET_USER_COMMISSION_DETAIL,
                getActivity()).post();
    }

    @Override
    protected void initListener() {
        new_make_money_fresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getInfo sends nothing when there is no user token.
                getInfo();
            }
        });
        new_make_money_onscrollview.setScrollChangeListener(new MyScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChangedListener(int x, int y, int oldx, int oldy) {
                // Past the first block the sticky strip shows, and a tab is picked by comparing y
                // with each later block's top minus the strip's height and 35 px. Example: strip
                // height 50, title_three top 900 and title_four top 1500 give thresholds 815 and
                // 1415; y 600 selects tab 1, y 1000 tab 2 and y 1600 tab 3. All comparisons are
                // strict, so y exactly 815 or 1415 leaves the current tab unchanged.
                if (y > include_new_make_money_title_one.getHeight()) {
                    wh_new_make_money_extra.setVisibility(View.VISIBLE);
                    //扩大的指示器
                    if (y > include_new_make_money_title_one.getHeight() &&
                            y < include_new_make_money_title_three.getTop() - wh_new_make_money_extra.getHeight() - 35) {
                        setCurrentItem(1);
                    } else if (y > include_new_make_money_title_three.getTop() - wh_new_make_money_extra.getHeight() - 35 &&
                            y < include_new_make_money_title_four.getTop() - wh_new_make_money_extra.getHeight() - 35) {
                        setCurrentItem(2);
                    } else if (y > include_new_make_money_title_four.getTop() - wh_new_make_money_extra.getHeight() - 35) {
                        setCurrentItem(3);
                    }
                } else {
                    // Scrolled back inside the first block: the first tab is highlighted and the
                    // sticky strip is removed from layout.
                    setCurrentItem(1);
                    wh_new_make_money_extra.setVisibility(View.GONE);
                }
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the copy button inside a row reacts; taps on other child views are ignored.
                if (view.getId() == R.id.item_today_order_copy_btn) {
                    ClipboardManager cm = (ClipboardManager) getActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // Each adapter item is cast to LastOrderListBean, and its order number is
                    // placed on the clipboard as plain text.
                    ClipData mClipData = ClipData.newPlainText("Label",
                            ((NewApsmMakeMoneyModel.DataBean.LastOrderListBean) adapter.getData().get(position)).getOrder_sn());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_make_money;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Parses the reply, fills every view from it, and only then stops the refresh spinner.
        if (requestCode.equals(RequestCode.GET_USER_COMMISSION_DETAIL)) {
            makeMoneyModel = new Gson().fromJson(result, NewApsmMakeMoneyModel.class);
            setMoneyData();
            new_make_money_fresh.setRefreshing(false);
        } else if (requestCode.equals(RequestCode.APSM_GET_USER_MESSAGE)) {
            // Stores the returned member rank in mModulInfoEntity, and expects both data and
            // member_rank to be non-null, since equals is called on the rank.
            AllPeopleSaveMoneyUserBean bean = new Gson().fromJson(result, AllPeopleSaveMoneyUserBean.class);
            mModulInfoEntity.setVipLevel(bean.getData().getMember_rank());
            // Any rank other than "3" opens the VIP dialog; rank "3" closes that dialog if it is
            // still showing.
            if (!bean.getData().getMember_rank().equals("3")) {
                openVipDialog();
            } else {
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
            }
        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        // Only commission failures are handled here: the spinner stops and a short toast appears.
        // User-message failures change nothing.
        if (requestCode.equals(RequestCode.GET_USER_COMMISSION_DETAIL)) {
            new_make_money_fresh.setRefreshing(false);
            Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }

    }

    private void getVipLevel() {
        // Its reply is handled by the APSM_GET_USER_MESSAGE branch of handleResult.
        new PublicFastStoreSuperParams("https://api.example/Sougroup/Index/get_user_message",
                this, RequestCode.APSM_GET_USER_MESSAGE,
                getActivity()).post();
    }

    public void getInfo() {
        // Without a token no request is sent, so the commission views keep their last values.
        if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
            getCommissionData();
        }
    }

    private void openVipDialog() {
        // A new content view is inflated on each call and replaces the previous one in the reused
        // dialog.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_apsm_make_money_vip, null);
        Button openBtn = (Button) view.findViewById(R.id.dialog_open_vip_btn);
        Button backBtn = (Button) view.findViewById(R.id.dialog_back_home_btn);
        // The listeners read mDialogTips only when a button is tapped, by which time the dialog
        // below has been created.
        openBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SmNewMemberCenterActivity.class));
                mDialogTips.dismiss();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog first, then hands control to the pay-and-share API.
                mDialogTips.dismiss();
                mSetEventBusPayAndShareAPI.ApsmQuXiaoFeiCutFragment();
            }
        });
        // One Dialog instance is kept for the fragment's life; setContentView swaps in the freshly
        // inflated view.
        if (mDialogTips == null) {
            mDialogTips = new Dialog(getContext(), R.style.Loooading_dialog);
        }
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Non-cancelable, so the back key and outside touches do not close it; only its two
        // buttons do.
        mDialogTips.setCancelable(false);
        // The isShowing check keeps show from being called on a dialog that is already visible.
        if (mDialogTips != null && !mDialogTips.isShowing()) mDialogTips.show();

    }

    @OnClick({R.id.new_make_money_up_fans_rl, R.id.new_make_money_help_tv, R.id.new_make_money_profit_ll,
            R.id.new_make_money_fans_ll,
            R.id.new_make_money_card_ll, R.id.new_make_money_withdrawls_iv, R.id.new_make_money_profit_detail_ll,
            R.id.new_make_money_fans_detail_ll, R.id.new_make_money_question_click, R.id.new_make_money_invite_fans_rl,
            R.id.new_make_money_look_all_order, R.id.wh_new_make_money_profit_ll, R.id.wh_new_make_money_fans_ll,
            R.id.wh_new_make_money_card_ll, R.id.new_make_money_buy_card_rl, R.id.new_make_money_profit_commission_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wh_new_make_money_card_ll:
            case R.id.new_make_money_card_ll:
                //滚动到会员
                new_make_money_onscrollview.scrollTo(0, include_new_make_money_title_four.getTop() - new_make_money_extra.getHeight() - 10);
                setCurrentItem(3);
                break;
            case R.id.wh_new_make_money_fans_ll:
            case R.id.new_make_money_fans_ll:
                //滚动到团队
                new_make_money_onscrollview.scrollTo(0, include_new_make_money_title_three.getTop() - new_make_money_extra.getHeight() - 10);
                setCurrentItem(2);
                break;
            case R.id.wh_new_make_money_profit_ll:
            case R.id.new_make_money_profit_ll:
                //滚动到收益
                new_make_money_onscrollview.scrollTo(0, include_new_make_money_title_two.getTop());
                break;
            case R.id.new_make_money_fans_detail_ll:
                startActivity(new Intent(getActivity(), SmNewMyFansActivity.class));
                break;
            case R.id.new_make_money_profit_detail_ll:
                startActivity(new Intent(getActivity(), ApsmProfitDetailActivity.class));
                break;
            case R.id.new_make_money_help_tv:
                //跳转到帮助的链接
                mDialog.show();
                // The help page opens only when a model has loaded and carries a question_url;
                // otherwise this click opens nothing.
                if (makeMoneyModel != null && !TextUtils.isEmpty(makeMoneyModel.getData().getQuestion_url())) {
                    Intent intent = new Intent(getActivity(), BaseWebviewActivity.class);
                    intent.putExtra("url", makeMoneyModel.getData().getQuestion_url());
                    intent.putExtra("title", "帮助");
                    startActivity(intent);
                }
                mDialog.dismiss();
                break;
            case R.id.new_make_money_question_click:
                // Opens a fixed web page in the shared web view screen, passing the url and title
                // as extras.
                Intent intent = new Intent(getActivity(), BaseWebviewActivity.class);
                intent.putExtra("url", "https://web.example/withdrawal-time");
                intent.putExtra("title", "佣金提现时间");
                startActivity(intent);
                break;
            case R.id.new_make_money_withdrawls_iv:
                Intent i = new Intent(getActivity(), SmKitingActivity.class);
                i.putExtra("type", "1"); //跳转到佣金提现
                startActivity(i);
                break;
            case R.id.new_make_money_invite_fans_rl:
                startActivity(new Intent(getActivity(), SmInviteFansActivity.class));
                break;
            // This row and the buy-card row both open the member center screen.
            case R.id.new_make_money_up_fans_rl:
                startActivity(new Intent(getActivity(), SmNewMemberCenterActivity.class));
                break;
            case R.id.new_make_money_buy_card_rl:
                startActivity(new Intent(getActivity(), SmNewMemberCenterActivity.class));
                break;
            case R.id.new_make_money_look_all_order:
                startActivity(new Intent(getActivity(), SaveMoneyAndSouStoreOrderActivity.class));
                break;
            case R.id.new_make_money_profit_commission_ll:
                Intent i_commission = new Intent(getActivity(), ApsmProfitDetailActivity.class);
                i_commission.setClass(getActivity(), ApsmProfitDetailActivity.class);
                // Opens profit detail with select_i set to 0; the profit-detail row opens the same
                // screen without this extra.
                i_commission.putExtra("select_i", 0);
                startActivity(i_commission);
                break;
        }
    }

    private void setMoneyData() {
        // Expects makeMoneyModel, its data and the commission, fans and card detail objects all to
        // be non-null. Amounts are shown as the strings received; the withdrawable amount gets no
        // currency sign, while the three totals below it are prefixed with "¥".
        NewApsmMakeMoneyModel.DataBean data = makeMoneyModel.getData();
        //设置钱
        newMakeMoneyWithdrawlsNumTv.setText(data.getCommission_price());
        newMakeMoneyPayingNumTv.setText("¥" + data.getExpress_price());
        newMakeMoneyPayedTv.setText("¥" + data.getWithdraw_total());
        newMakeMoneySumTv.setText("¥" + data.getCommission_total());
        newMakeMoneyTipsTv.setText(data.getCommission_msg());
        newMakeMoneyOrderNum.setText(data.getCommission_detail().getCommission_num());//设置单数
        makeMoneyProfitOrderFee.setText(data.getCommission_detail().getOrder_total_fee());
        new_make_money_profit_commission.setText(data.getCommission_detail().getCommission_account_sum());
        newMakeMoneyFansNumTv.setText(data.getFans_detail().getFans_desc());
        newMakeMoneyFansNum.setText(data.getFans_detail().getFans_total());
        makeMoneyProfitFansNew.setText(data.getFans_detail().getNew_fans_num());
        makeMoneyFansMonth.setText(data.getFans_detail().getBuy_fans_num());
        newMakeMoneyCardNum.setText(data.getCard_detail().getCard_total());
        makeMoneyProfitCarded.setText(data.getCard_detail().getUse_num());

        // When the list is empty, the list and the view-all link are hidden, and the adapter keeps
        // whatever rows it had before.
        if (data.getLast_order_list().size() > 0) {
            makeMoneyProfitOrderList.setVisibility(View.VISIBLE);
            newMakeMoneyLookAllOrder.setVisibility(View.VISIBLE);
            orderAdapter.setNewData(data.getLast_order_list());
        } else {
            makeMoneyProfitOrderList.setVisibility(View.GONE);
            newMakeMoneyLookAllOrder.setVisibility(View.GONE);
        }
        //判断是否有会员
        if (data.getCard_style().equals("1")) {
            newMakeMoneyCardLl.setVisibility(View.VISIBLE);
            wh_new_make_money_card_ll.setVisibility(View.VISIBLE);
            gone_view_make_moneys.setVisibility(View.VISIBLE);
            include_new_make_money_title_four.setVisibility(View.VISIBLE);
        } else {
            newMakeMoneyCardLl.setVisibility(View.GONE);
            wh_new_make_money_card_ll.setVisibility(View.GONE);
            gone_view_make_moneys.setVisibility(View.GONE);
            include_new_make_money_title_four.setVisibility(View.INVISIBLE);
        }
        //判断能否升级
        if (data.getCard_recharge_show().equals("1")) {
            newMakeMoneyUpFansRl.setVisibility(View.VISIBLE);
            new_make_money_buy_card_rl.setVisibility(View.VISIBLE);
        } else {
            newMakeMoneyUpFansRl.setVisibility(View.GONE);
            new_make_money_buy_card_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Item 1 is profit, 2 is fans and 3 is card. The chosen tab, in both strips, gets the
     * highlight color and a visible underline; the others get the plain color and lose their
     * underline. Any other value changes nothing.
     */
    private void setCurrentItem(int item) {
        switch (item) {
            case 1:
                newMakeMoneyProfitTv.setTextColor(Color.parseColor("#F66C00"));
                wh_new_make_money_profit_tv.setTextColor(Color.parseColor("#F66C00"));
                newMakeMoneyFansTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_fans_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyCardTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_card_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyProfitLine.setVisibility(View.VISIBLE);
                wh_new_make_money_profit_line.setVisibility(View.VISIBLE);
                newMakeMoneyFansLine.setVisibility(View.GONE);
                wh_new_make_money_fans_line.setVisibility(View.GONE);
                newMakeMoneyCardLine.setVisibility(View.GONE);
                wh_new_make_money_card_line.setVisibility(View.GONE);
                break;
            case 2:
                newMakeMoneyProfitTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_profit_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyFansTv.setTextColor(Color.parseColor("#F66C00"));
                wh_new_make_money_fans_tv.setTextColor(Color.parseColor("#F66C00"));
                newMakeMoneyCardTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_card_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyProfitLine.setVisibility(View.GONE);
                wh_new_make_money_profit_line.setVisibility(View.GONE);
                newMakeMoneyFansLine.setVisibility(View.VISIBLE);
                wh_new_make_money_fans_line.setVisibility(View.VISIBLE);
                newMakeMoneyCardLine.setVisibility(View.GONE);
                wh_new_make_money_card_line.setVisibility(View.GONE);
                break;
            case 3:
                newMakeMoneyProfitTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_profit_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyFansTv.setTextColor(Color.parseColor("#333333"));
                wh_new_make_money_fans_tv.setTextColor(Color.parseColor("#333333"));
                newMakeMoneyCardTv.setTextColor(Color.parseColor("#F66C00"));
                wh_new_make_money_card_tv.setTextColor(Color.parseColor("#F66C00"));
                newMakeMoneyProfitLine.setVisibility(View.GONE);
                wh_new_make_money_profit_line.setVisibility(View.GONE);
                newMakeMoneyFansLine.setVisibility(View.GONE);
                wh_new_make_money_fans_line.setVisibility(View.GONE);
                newMakeMoneyCardLine.setVisibility(View.VISIBLE);
                wh_new_make_money_card_line.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the VIP dialog when the fragment pauses, so it is not left showing while the
        // fragment is off screen.
        if (mDialogTips != null && mDialogTips.isShowing())
            mDialogTips.dismiss();
    }
}
