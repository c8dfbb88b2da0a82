/*
 * Shows a paged list of card boxes from the server, lets the user pick boxes up to a server-given
 * count, and posts the picked boxes with a target mobile number as one transfer. Three lists are
 * kept in step: the full list, the latest search hits and the boxes picked for transfer. A row tap
 * toggles is_select on the item, checkSelected adds or removes status "1" boxes in list_transfer,
 * and chackSearch re-marks rows in both lists from list_transfer after each fetch or tap. Replies
 * come back through handleResult and handleFailure, told apart by RequestCode. The move button
 * leads through a mobile-number dialog and a confirm dialog to the transfer request, and a
 * transfer reply clears the picks and reloads page 1.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmShopCardManageBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.ApsmShopCardManageAdapter;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmConfirmAnOrderActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.view.QuickLoadMoreView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:
 * <p>购物卡管理</p>
 */
public class ApsmShopCardManageActivity extends BaseNewSuperActivity {
    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.save_money_right_txt)
    TextView save_money_right_txt;
    @BindView(R.id.shop_card_manage_list)
    RecyclerView shopCardManageList;
    @BindView(R.id.shop_card_manage_btn)
    TextView shopCardManageBtn;
    @BindView(R.id.shop_card_manage_area)
    LinearLayout shopCardManageArea;
    @BindView(R.id.shop_card_manage_search_ev)
    EditText shopCardManageSearchEv;
    @BindView(R.id.shop_card_manage_search_btn)
    TextView shopCardManageSearchBtn;
    @BindView(R.id.shop_card_manage_search_close)
    RelativeLayout shop_card_manage_search_close;
    @BindView(R.id.shop_card_manage_title)
    RelativeLayout shop_card_manage_title;
    @BindView(R.id.shop_card_manage_null_ll)
    LinearLayout shop_card_manage_null_ll;
    @BindView(R.id.shop_card_manage_null_tv)
    TextView shop_card_manage_null_tv;
    @BindView(R.id.shop_card_manage_null_btn)
    TextView shop_card_manage_null_btn;

    /**
     * Created in initData; the listeners set in initListener are registered on it, so initData
     * must run first. Its data is swapped between list and list_search with setNewData, so adapter
     * positions index whichever list is set.
     */
    ApsmShopCardManageAdapter adapter;
    @BindView(R.id.shop_card_manage_bottom)
    RelativeLayout shopCardManageBottom;
    /**
     * True while the adapter shows list_search. While it is true, load-more sends no request and
     * handleResult puts a box-list reply into list_search instead of list.
     */
    private boolean is_search = false;
    /**
     * Upper bound on the summed remain_num of picked boxes, read from page 1 of the full list. It
     * is 0 until then, so before that reply any tap on a box with a positive remain_num is
     * refused.
     */
    private int choice_num = 0;
    /**
     * Toast text shown when a tap would push the summed count over choice_num; also read from page
     * 1.
     */
    private String choice_reason = "";
    /**
     * Confirmation template from page 1; openConfirmDialog replaces every '#' in it with card_num.
     */
    private String confirm;
    /**
     * 1-based page of the full list. Load-more increments it before requesting, and handleFailure
     * steps it back after a failed later page so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Every full-list page loaded so far, appended in order; cleared when a page-1 reply arrives.
     */
    List<ApsmShopCardManageBean.DataBean.BoxListBean> list = new ArrayList<>();
    /**
     * Hits of the latest search, replaced on each search reply.
     */
    List<ApsmShopCardManageBean.DataBean.BoxListBean> list_search = new ArrayList<>();
    /**
     * Boxes picked for the move, only status "1" ones, keyed by box_id. Entries are the item
     * objects taken from list or list_search at tap time.
     */
    List<ApsmShopCardManageBean.DataBean.BoxListBean> list_transfer = new ArrayList<>();
    /**
     * One field shared by all four dialogs. Each open method overwrites it, so every button
     * handler dismisses whichever dialog was built last.
     */
    Dialog mDialogTips;
    /**
     * Set by checkMoveBtn to whether list_transfer has entries; the move button does nothing while
     * it is false.
     */
    private boolean clickAble = false;
    /**
     * Built by makeData: comma-joined box ids and main codes, each ending in a comma, plus the
     * mobile number typed in the dialog.
     */
    String box_lonstr, code_lonstr, mvtomobile;
    /**
     * Sum of remain_num. It is recomputed from list_transfer on each row tap and in makeData, and
     * is shown in the confirm text.
     */
    int card_num;

    @Override
    protected int setLayoutResouceId() {
        // Only on API 23 and above is content laid out full screen behind a transparent status
        // bar; the layout id is returned in every case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_shop_card_manage;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText("购物卡管理");
        setBarPadding(shop_card_manage_title, context);
        save_money_right_txt.setVisibility(View.VISIBLE);
        shopCardManageList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        adapter = new ApsmShopCardManageAdapter();
        adapter.setLoadMoreView(new QuickLoadMoreView());
        shopCardManageList.setAdapter(adapter);
        // First page request; its reply sets choice_num, choice_reason and confirm.
        getShopCardList();
    }

    /**
     * 获取购物卡列表
     */
    private void getShopCardList() {
        // Posts the current page value, and the reply reaches handleResult as GET_SHOP_CARD_LIST.
        // No loading dialog is shown here, unlike search and transfer.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://store.example/Sougroup/CardMove/get_box_list", this, RequestCode.GET_SHOP_CARD_LIST, this);
        params.setOneParams("page", page + "");
        params.post();
    }

    /**
     * Uses the same endpoint and RequestCode as the full list, with page fixed to 1 plus a
     * search_code. handleResult tells the two replies apart only by is_search, so the caller must
     * set is_search before calling.
     */
    private void searchShopCardList(String search_code) {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://store.example/Sougroup/CardMove/get_box_list", this, RequestCode.GET_SHOP_CARD_LIST, this);
        params.setOneParams("page", "1");
        params.setTwoParams("search_code", search_code);
        params.post();
    }

    private void transferShopCard() {
        mDialog.show();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://store.example/Sougroup/CardMove/operate_mvbox", this, RequestCode.OPERATE_SHOP_CARD, this);
        // The trailing comma from makeData is dropped, e.g. "12,15," becomes "12,15". The strings
        // must come from makeData, which the mobile dialog's OK handler runs before the confirm
        // dialog.
        params.setOneParams("box_lonstr", box_lonstr.substring(0, box_lonstr.length() - 1));
        params.setTwoParams("code_lonstr", code_lonstr.substring(0, code_lonstr.length() - 1));
        params.setThreeParams("mvtomobile", mvtomobile);
        params.post();
    }

    @Override
    protected void initListener() {
        // Load-more only pages the full list; while a search is shown it neither changes page nor
        // sends a request.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!is_search) {
                    page++;
                    getShopCardList();
                }
            }
        }, shopCardManageList);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_apsm_shop_card_bg:
                        // card_num is first reset to the sum of remain_num over boxes already
                        // picked, e.g. picks of 3 and 5 give 8. remain_num is parsed with
                        // Integer.parseInt, so it must be a decimal integer string.
                        card_num = 0;
                        for (int j = 0; j < list_transfer.size(); j++) {
                            card_num = card_num + Integer.parseInt(list_transfer.get(j).getRemain_num());
                        }
                        // position indexes the list the adapter is showing, so is_search picks
                        // list_search or list.
                        if (is_search) {
                            if (list_search.get(position).isIs_select()) {
                                list_search.get(position).setIs_select(false);
                                // Deselecting a search hit also clears the row with the same
                                // box_id in the full list, since each reply yields its own item
                                // objects.
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getBox_id().equals(list_search.get(position).getBox_id())) {
                                        list.get(j).setIs_select(false);
                                    }
                                }
                                checkSelected(list_search.get(position));
                            } else {
                                // A pick is allowed only if the new sum stays within choice_num.
                                // With 8 already picked, a box of 4 and choice_num 10 gives 12, so
                                // choice_reason is shown and nothing changes.
                                card_num = card_num + Integer.parseInt(list_search.get(position).getRemain_num());
                                if (card_num <= choice_num) {
                                    list_search.get(position).setIs_select(true);
                                    checkSelected(list_search.get(position));
                                } else {
                                    Toast.makeText(ApsmShopCardManageActivity.this, choice_reason, Toast.LENGTH_SHORT).show();
                                }

                            }

                        } else {
                            if (list.get(position).isIs_select()) {
                                list.get(position).setIs_select(false);
                                checkSelected(list.get(position));
                            } else {
                                card_num = card_num + Integer.parseInt(list.get(position).getRemain_num());
                                if (card_num <= choice_num) {
                                    list.get(position).setIs_select(true);
                                    checkSelected(list.get(position));
                                } else {
                                    Toast.makeText(ApsmShopCardManageActivity.this, choice_reason, Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                        // Re-marks picked rows from list_transfer in both lists before the redraw.
                        chackSearch();
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        shopCardManageSearchEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text, typed or set by setText(""), leaves search mode and puts the full
                // list back. Non-empty text only shows the close button; the search itself waits
                // for the search button.
                if (TextUtils.isEmpty(shopCardManageSearchEv.getText().toString())) {
                    shop_card_manage_search_close.setVisibility(View.GONE);
                    is_search = false;
                    adapter.setNewData(list);
                } else {
                    shop_card_manage_search_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        shopCardManageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // On every scroll event each selected status "2" row in list is deselected. Such
                // rows never enter list_transfer, so only is_select changes. list_search is not
                // scanned here.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStatus().equals("2") && list.get(i).isIs_select())
                    {
                        list.get(i).setIs_select(false);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void handleFailure(String url, RequestCode reqTag) {
        // The loading dialog is closed; a failed full-list page after the first steps page back
        // and marks load-more as failed. is_search keeps its value.
        if(mDialog.isShowing())
            mDialog.dismiss();
        if (reqTag.equals(RequestCode.GET_SHOP_CARD_LIST) && !is_search && page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void handleResult(String response, RequestCode reqTag) {
        if(mDialog.isShowing())
            mDialog.dismiss();
        if (reqTag.equals(RequestCode.GET_SHOP_CARD_LIST)) {
            // Gson maps the reply onto ApsmShopCardManageBean; the code below reads data and
            // box_list without null checks.
            ApsmShopCardManageBean bean = new Gson().fromJson(response, ApsmShopCardManageBean.class);
            // A search with no hits clears list_search and drops back out of search mode. The
            // adapter is put back on the full list and the server's alert text is shown.
            if (is_search) {
                list_search.clear();
                if (bean.getData().getBox_list().size() > 0) {
                    list_search.addAll(bean.getData().getBox_list());
                    // chackSearch runs before setNewData so hits already in list_transfer show as
                    // selected.
                    chackSearch();
                    adapter.setNewData(list_search);
                    adapter.loadMoreComplete();
                    adapter.disableLoadMoreIfNotFullPage();

                } else {
                    is_search = false;
                    adapter.setNewData(list);
                    openTipsDialog(bean.getData().getAlert_message());
                }
            } else {
                // Page 1 resets the list and reads the count limit, the reason and the confirm
                // template; later pages only append.
                if (page == 1) {
                    list.clear();
                    choice_num = Integer.parseInt(bean.getData().getChoice_num());
                    choice_reason = bean.getData().getChoice_reason();
                    confirm = bean.getData().getConfirm();
                }
                if (bean.getData().getBox_list().size() > 0) {
                    list.addAll(bean.getData().getBox_list());
                    // Marks picked rows in the merged list, so rows added by a new page also show
                    // earlier picks.
                    chackSearch();
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                    shop_card_manage_null_ll.setVisibility(View.GONE);
                    shopCardManageList.setVisibility(View.VISIBLE);
                    shopCardManageBottom.setVisibility(View.VISIBLE);
                    shopCardManageArea.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page ends paging. An empty page 1 shows the empty view and
                    // hides the list, the bottom bar and the area.
                    if (page > 1) {
                        adapter.loadMoreEnd();
                    } else {
                        shop_card_manage_null_ll.setVisibility(View.VISIBLE);
                        shopCardManageList.setVisibility(View.GONE);
                        shopCardManageBottom.setVisibility(View.GONE);
                        shopCardManageArea.setVisibility(View.GONE);
                    }
                }
            }
            // buy_card "1" shows the empty-view button that opens SmConfirmAnOrderActivity. This
            // runs for search and full-list replies alike.
            if (bean.getData().getBuy_card().equals("1")) {
                shop_card_manage_null_btn.setVisibility(View.VISIBLE);
            } else {
                shop_card_manage_null_btn.setVisibility(View.GONE);
            }

        } else if (reqTag.equals(RequestCode.OPERATE_SHOP_CARD)) {
            // message stays empty if the reply is not JSON with a data object; the reset below
            // still runs either way.
            String message = "";
            try {
                JSONObject mJsonObject = new JSONObject(response);
                JSONObject mo = mJsonObject.getJSONObject("data");
                message = mo.optString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The picks are dropped and the button greyed. Clearing the search text, through the
            // TextWatcher, leaves search mode before getShopCardList, so the page-1 reply is
            // routed into list.
            list_transfer.clear();
            checkMoveBtn();
            shopCardManageSearchEv.setText("");
            page = 1;
            getShopCardList();
            openTipsDialog(message);
        }
    }

    @OnClick({R.id.save_money_back_rl, R.id.shop_card_manage_btn, R.id.shop_card_manage_search_btn, R.id.shop_card_manage_search_close, R.id.save_money_right_txt, R.id.shop_card_manage_null_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_money_back_rl:
                // With picks pending, leaving goes through finishDialog; the hardware back key
                // does the same in onKeyDown.
                if (list_transfer.size() > 0) {
                    finishDialog();
                } else {
                    finish();
                }
                break;
            case R.id.shop_card_manage_btn:
                if (clickAble) {
                    openMobileDialog();
                }
                break;
            case R.id.shop_card_manage_search_btn:
                // Empty text only shows a toast. Otherwise is_search is set before the request so
                // the reply goes to list_search.
                if (!TextUtils.isEmpty(shopCardManageSearchEv.getText().toString())) {
                    is_search = true;
                    searchShopCardList(shopCardManageSearchEv.getText().toString());
                } else {
                    Toast.makeText(this, "请输入搜索关键词", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shop_card_manage_search_close:
                // Close leaves search mode and clears the text, which also restores the list
                // through the TextWatcher. It then hides the keyboard and drops the ticks on
                // status "2" rows in both lists.
                is_search = false;
                shopCardManageSearchEv.setText("");
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(shopCardManageSearchEv
                        .getWindowToken(), 0);
                releaseStatu();
                adapter.setNewData(list);
                break;
            case R.id.save_money_right_txt:
                startActivity(new Intent(this, ApsmShopCardRecordActivity.class));
                break;
            case R.id.shop_card_manage_null_btn:
                startActivity(new Intent(this, SmConfirmAnOrderActivity.class));
                break;
        }
    }

    /**
     * Toggles a box in list_transfer by box_id: an absent box is added and a present one removed.
     * Only status "1" boxes take part, but the button state is refreshed in every case.
     */
    private void checkSelected(ApsmShopCardManageBean.DataBean.BoxListBean data) {
        if (data.getStatus().equals("1")) {
            if (list_transfer.size() > 0) {
                if (!checkIsExit(data)) {
                    list_transfer.add(data);
                } else {
                    for (int i = 0; i < list_transfer.size(); i++) {
                        if (list_transfer.get(i).getBox_id().equals(data.getBox_id())) {
                            list_transfer.remove(i);
                        }
                    }
                }
            } else {
                list_transfer.add(data);
            }
        }
        checkMoveBtn();
    }

    /**
     * Orange, clickable button when any box is picked; the greyed drawable otherwise.
     */
    private void checkMoveBtn() {
        if (list_transfer.size() > 0) {
            clickAble = true;
            shopCardManageBtn.setBackgroundResource(R.drawable.button_orange_radus);
        } else {
            clickAble = false;
            shopCardManageBtn.setBackgroundResource(R.drawable.button_orange_faslse_radus);
        }
    }

    /**
     * Linear scan by box_id; true if any entry in list_transfer matches.
     */
    private boolean checkIsExit(ApsmShopCardManageBean.DataBean.BoxListBean data) {
        boolean is_exit = false;
        for (int i = 0; i < list_transfer.size(); i++) {
            if (list_transfer.get(i).getBox_id().equals(data.getBox_id())) {
                is_exit = true;
            }
        }
        return is_exit;
    }

    /**
     * For each picked box_id, marks the matching status "1" rows in list_search and in list as
     * selected. It only ever sets is_select to true, so deselection is left to the callers. Cost
     * grows with picks times the rows of both lists.
     */
    private void chackSearch() {
        for (int i = 0; i < list_transfer.size(); i++) {
            for (int j = 0; j < list_search.size(); j++) {
                if (list_transfer.get(i).getBox_id().equals(list_search.get(j).getBox_id()) && list_search.get(j).getStatus().equals("1")) {
                    list_search.get(j).setIs_select(true);
                }
            }
            for (int j = 0; j < list.size(); j++) {
                if (list_transfer.get(i).getBox_id().equals(list.get(j).getBox_id()) && list.get(j).getStatus().equals("1")) {
                    list.get(j).setIs_select(true);
                }
            }
        }
    }

    /**
     * Asks for the target mobile number. OK refuses empty input and any length other than 11
     * characters, e.g. a 10-character entry gets the format toast. On success makeData builds the
     * request strings and card_num, then this dialog is dismissed and the confirm dialog opened.
     */
    private void openMobileDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_card_input_mobile, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_input_mobile_cancel);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_input_mobile_ok);
        EditText dialog_input_mobile_ev = (EditText) view.findViewById(R.id.dialog_input_mobile_ev);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mvtomobile = dialog_input_mobile_ev.getText().toString();
                if (TextUtils.isEmpty(mvtomobile)) {
                    Toast.makeText(ApsmShopCardManageActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (mvtomobile.length() != 11) {
                    Toast.makeText(ApsmShopCardManageActivity.this, "请检查号码格式", Toast.LENGTH_SHORT).show();
                } else {
                    makeData();
                    mDialogTips.dismiss();
                    openConfirmDialog();
                }
            }
        });
        // Not cancelable, so only the two buttons close it.
        mDialogTips = new Dialog(this, R.style.Loooading_dialog); //注意使用自己的style
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (null != mDialogTips && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * Shows confirm with card_num from makeData in place of '#', e.g. a template with one '#' and
     * picks of 3 and 5 shows 8. OK sends the transfer and then dismisses this dialog.
     */
    private void openConfirmDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_card_transfer_sure, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_transfer_card_cancel);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_transfer_card_ok);
        TextView dialog_transfer_num_tv = (TextView) view.findViewById(R.id.dialog_transfer_num_tv);
        dialog_transfer_num_tv.setText(confirm.replace("#", card_num + ""));
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                transferShopCard();
                mDialogTips.dismiss();
            }
        });
        mDialogTips = new Dialog(this, R.style.Loooading_dialog); //注意使用自己的style
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (null != mDialogTips && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * 成功及失败弹窗提示
     *
     * @param tips
     */
    private void openTipsDialog(String tips) {
        // Single-button message dialog, used for the transfer result and for a search with no
        // hits.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_card_tips, null);
        TextView tipsTv = (TextView) view.findViewById(R.id.dialog_shop_card_tips_tv);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_shop_card_tips_ok);
        tipsTv.setText(tips);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
            }
        });
        mDialogTips = new Dialog(this, R.style.Loooading_dialog); //注意使用自己的style
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (null != mDialogTips && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * Leave-confirmation prompt used while list_transfer has entries. OK dismisses it and finishes
     * the activity; cancel only dismisses, so the picks stay.
     */
    private void finishDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_shop_card_finish, null);
        TextView cancelTv = (TextView) view.findViewById(R.id.dialog_shop_card_finish_cancel);
        TextView okTv = (TextView) view.findViewById(R.id.dialog_shop_card_finish_ok);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogTips.dismiss();
                finish();
            }
        });
        mDialogTips = new Dialog(this, R.style.Loooading_dialog); //注意使用自己的style
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (null != mDialogTips && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

    /**
     * Rebuilds the request strings and card_num from list_transfer in its order, e.g. boxes 12 and
     * 15 with codes A and B give "12,15," and "A,B,".
     */
    private void makeData() {
        card_num = 0;
        box_lonstr = "";
        code_lonstr = "";
        for (int i = 0; i < list_transfer.size(); i++) {
            box_lonstr = box_lonstr + list_transfer.get(i).getBox_id() + ",";
            code_lonstr = code_lonstr + list_transfer.get(i).getMain_code() + ",";
            card_num = card_num + Integer.parseInt(list_transfer.get(i).getRemain_num());
        }
    }

    /**
     * Only a first back press with repeat count 0 is taken over and consumed; held-key repeats and
     * other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (list_transfer.size() > 0) {
                finishDialog();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clears is_select on status "2" rows in both lists. Status "1" picks keep their state, so
     * list_transfer is untouched.
     */
    private void releaseStatu() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getStatus().equals("2") && list.get(i).isIs_select())
            {
                list.get(i).setIs_select(false);
                adapter.notifyDataSetChanged();
            }
        }
        for (int i = 0; i < list_search.size(); i++) {
            if (list_search.get(i).getStatus().equals("2") && list_search.get(i).isIs_select())
            {
                list_search.get(i).setIs_select(false);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
