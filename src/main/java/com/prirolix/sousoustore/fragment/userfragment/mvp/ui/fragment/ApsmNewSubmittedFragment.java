/*
 * Shows the user's submitted application records in a paged, pull-to-refresh list, plus a separate
 * keyword-search result list, and switches which one is visible. initData builds both adapters and
 * the presenter, then requests page 1. The presenter answers through getApplyRecordSuccess and
 * getCardSearchSuccess, which read and update the shared page, isSearch and isHaveData fields.
 * Focus on the search box drives the mode: gaining focus shows the cancel text and the overlay,
 * and losing focus restores the record list. The fragment also exchanges numeric codes with other
 * listeners through BaseChangeListenerManager, sending TEN, ELEVEN and TWELVE and reacting to
 * THIRTEEN and FOURTEEN.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApsmNewSubmittedSearchModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.ApsmNewSubmittedPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ApplicationDetailsActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.ApsmNewSubmittedAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.ApsmNewSubmittedSearchAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApsmNewSubmittedView;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.KeyBoardShowListener;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.mine.utils.SpaceItemDecoration;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;

public class ApsmNewSubmittedFragment extends BaseSaveMoneyFragment implements ApsmNewSubmittedView, BaseChangeListener {

    @BindView(R.id.apsmSearchEditText)
    EditText apsmSearchEditText;
    @BindView(R.id.apsmSearchDeleteImageView)
    ImageView apsmSearchDeleteImageView;
    @BindView(R.id.apsmSearchCancelTv)
    TextView apsmSearchCancelTv;
    @BindView(R.id.apsmSearchConstraintLayout)
    ConstraintLayout apsmSearchConstraintLayout;
    @BindView(R.id.apsmRecordRecyclerView)
    RecyclerView apsmRecordRecyclerView;
    @BindView(R.id.apsmRecordSwipeRefreshLayout)
    SwipeRefreshLayout apsmRecordSwipeRefreshLayout;
    @BindView(R.id.apsmSearchRecyclerView)
    RecyclerView apsmSearchRecyclerView;
    @BindView(R.id.apsmRecordBgRl)
    RelativeLayout apsmRecordBgRl;
    @BindView(R.id.apsmNoSearchConstraintLayout)
    ConstraintLayout apsmNoSearchConstraintLayout;
    @BindView(R.id.apsmSearchNoRecordTv)
    TextView apsmSearchNoRecordTv;

    /**
     * Assigned only at the end of initData; the refresh, load-more and search callbacks read this
     * field when they fire.
     */
    ApsmNewSubmittedPresenterImpl presenter;
    ApsmNewSubmittedSearchAdapter searchAdapter;
    ApsmNewSubmittedAdapter recordAdapter;

    /**
     * One-based number of the last requested record page. Refresh and code FOURTEEN reset it to 1,
     * load-more raises it before requesting, and getApplyRecordSuccess reads it to choose between
     * replacing and appending.
     */
    private int page = 1;
    /**
     * Becomes true when search results arrive and false on code THIRTEEN; readable through
     * isSearch().
     */
    private boolean isSearch = false;
    /**
     * Whether the last page-1 load returned any rows; on focus loss it decides between showing the
     * record list and the "no records" hint.
     */
    private boolean isHaveData = false;

    @Override
    protected void initView() {

    }

    /**
     * Order matters: layout managers and decorations are set before adapters are attached, and the
     * first request goes out only after every listener is in place.
     */
    @Override
    protected void initData() {
        initRvConfig();
        // Registered here and unregistered in onDestroy; while registered, the fragment receives
        // codes through notifyDataSetChanged.
        BaseChangeListenerManager.getInstance().registerListener(this);
        //初始化Rv适配器
        recordAdapter = new ApsmNewSubmittedAdapter();
        apsmRecordRecyclerView.setAdapter(recordAdapter);

        apsmRecordSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always starts over from page 1, so the response replaces the
                // list instead of appending to it.
                page=1;
                presenter.getApplyRecord(page);
            }
        });
        recordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request, so the response handler sees the new
                // number and appends.
                page++;
                presenter.getApplyRecord(page);
            }
        }, apsmRecordRecyclerView);
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // i is the clicked position within the adapter's data; the cast is needed because
                // the listener receives a raw BaseQuickAdapter.
                ApsmNewSubmittedModel.DataBean dataBean = (ApsmNewSubmittedModel.DataBean) adapter.getData().get(i);
                if (view.getId() == R.id.newSubmittedItemShareImageView) {
                    List<Map<String, String>> list = new ArrayList<>();
                    if(list.size()>0){
                        list.clear();
                    }
                    // The share fields of the clicked record go into one map inside a one-element
                    // list, broadcast with code TWELVE; this fragment's own list overload ignores
                    // such broadcasts.
                    Map<String, String> map = new HashMap<>(16);
                    map.put("buy_link", dataBean.getBuy_link());
                    map.put("share_title", dataBean.getShare_title());
                    map.put("share_content", dataBean.getShare_content());
                    map.put("share_img", dataBean.getShare_img());
                    map.put("buy_qrcode", dataBean.getBuy_qrcode());
                    list.add(map);
                    BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWELVE,list);
                } else if (view.getId() == R.id.newSubmittedItemConstraintLayout) {
                    // Tapping the item body opens the details screen with that row's record_id as
                    // the extra.
                    startActivity(new Intent(getActivity(), ApplicationDetailsActivity.class).putExtra("record_id", dataBean.getRecord_id()));
                }
            }
        });


        //搜索适配器
        searchAdapter = new ApsmNewSubmittedSearchAdapter();
        // Search results are not paged: the whole result set is shown at once, so load-more stays
        // off.
        searchAdapter.setEnableLoadMore(false);
        apsmSearchRecyclerView.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                ApsmNewSubmittedSearchModel.DataBean dataBean = (ApsmNewSubmittedSearchModel.DataBean) adapter.getData().get(i);
                // The keyboard is hidden before either action so it does not cover the share UI or
                // linger over the details screen.
                InputTools.HideKeyboard(apsmSearchEditText);
                if (view.getId() == R.id.newSubmittedItemShareImageView) {
                    List<Map<String, String>> list = new ArrayList<>();
                    if(list.size()>0){
                        list.clear();
                    }
                    Map<String, String> map = new HashMap<>(16);
                    map.put("buy_link", dataBean.getBuy_link());
                    map.put("share_title", dataBean.getShare_title());
                    map.put("share_content", dataBean.getShare_content());
                    map.put("share_img", dataBean.getShare_img());
                    map.put("buy_qrcode", dataBean.getBuy_qrcode());
                    list.add(map);
                    BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWELVE,list);
                } else if (view.getId() == R.id.newSubmittedItemConstraintLayout) {
                    startActivity(new Intent(getActivity(), ApplicationDetailsActivity.class).putExtra("record_id", dataBean.getRecord_id()));
                }
            }
        });
        presenter = new ApsmNewSubmittedPresenterImpl(this,getActivity());
        //请求申请记录
        presenter.getApplyRecord(page);
    }

    //初始化Rv属性配置
    private void initRvConfig() {
        //下拉刷新属性
        apsmRecordSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //设置下拉刷新的位置
        apsmRecordSwipeRefreshLayout.setProgressViewOffset(true, 0, 100);
        //记录Rv属性配置
        LinearLayoutManager recordLayoutManager = new LinearLayoutManager(getActivity());
        // Both lists use the same 10dp gap between items, converted to pixels for the current
        // screen density.
        apsmRecordRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10)));
        apsmRecordRecyclerView.setLayoutManager(recordLayoutManager);
        //搜索Rv属性配置
        LinearLayoutManager searchLayoutManager = new LinearLayoutManager(getActivity());
        apsmSearchRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(10)));
        apsmSearchRecyclerView.setLayoutManager(searchLayoutManager);

    }

    /**
     * The delete icon, the overlay background and the cancel text share this one handler,
     * distinguished by view id.
     */
    @OnClick({R.id.apsmSearchDeleteImageView, R.id.apsmRecordBgRl, R.id.apsmSearchCancelTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsmSearchDeleteImageView:
                apsmSearchEditText.setText("");
                // INVISIBLE rather than GONE keeps the icon's space, so the search box does not
                // change width.
                apsmSearchDeleteImageView.setVisibility(View.INVISIBLE);
                break;
            case R.id.apsmRecordBgRl:
            case R.id.apsmSearchCancelTv:
                // Clearing focus triggers the focus listener's focus-lost branch, which restores
                // the record list; this is how cancel and tapping the overlay leave search mode.
                apsmSearchEditText.clearFocus();
                break;
            default:break;
        }
    }

    @Override
    protected void initListener() {
        apsmSearchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // If the search container field is null, the handler does nothing at all.
                if (apsmSearchConstraintLayout != null) {
                    RelativeLayout.LayoutParams constraintLayout = (RelativeLayout.LayoutParams) apsmSearchConstraintLayout.getLayoutParams();
                    if (b) {
                        // While focused, the container's right margin widens from dp_10 to dp_65,
                        // making room for the now-visible cancel text.
                        int rightMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_65);
                        constraintLayout.rightMargin = rightMargin;
                        apsmSearchCancelTv.setVisibility(View.VISIBLE);
                        apsmRecordBgRl.setVisibility(View.VISIBLE);
                    } else {
                        int rightMargin = getActivity().getResources().getDimensionPixelSize(R.dimen.dp_10);
                        constraintLayout.rightMargin = rightMargin;
                        apsmRecordBgRl.setVisibility(View.GONE);
                        apsmRecordSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        apsmSearchRecyclerView.setVisibility(View.GONE);
                        apsmSearchCancelTv.setVisibility(View.GONE);
                        // isHaveData comes from the last page-1 load; for example, if that load
                        // returned no rows, leaving search shows the "暂无申请记录" hint instead of an
                        // empty list.
                        if (!isHaveData) {
                            apsmRecordRecyclerView.setVisibility(View.GONE);
                            apsmNoSearchConstraintLayout.setVisibility(View.VISIBLE);
                            apsmSearchNoRecordTv.setText("暂无申请记录");
                        } else {
                            apsmRecordRecyclerView.setVisibility(View.VISIBLE);
                            apsmNoSearchConstraintLayout.setVisibility(View.GONE);
                        }
                        // Clearing the text here means the next search starts from an empty box.
                        apsmSearchEditText.setText("");
                        apsmSearchDeleteImageView.setVisibility(View.INVISIBLE);
                        // Announces, with code ELEVEN, that search mode has ended.
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.ELEVEN);
                        InputTools.HideKeyboard(apsmSearchEditText);
                    }
                }
            }
        });

        new KeyBoardShowListener(getActivity()).setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                // When the keyboard closes, only the overlay is hidden; the search box keeps its
                // focus and the current list stays.
                if (!visible) {
                    apsmRecordBgRl.setVisibility(View.GONE);
                }
            }
        }, getActivity());

        apsmSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled: the trimmed text is sent to the
                // presenter and true consumes the action. Any other action returns false and keeps
                // its default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = apsmSearchEditText.getText().toString().trim();
                    //搜索
                    presenter.getCardSearch(keyword);
                    return true;
                }
                return false;
            }
        });
        apsmSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This only ever shows the icon. Deleting every character by typing leaves it
                // visible; it is hidden by the delete click and on focus loss.
                if (!TextUtils.isEmpty(editable)) {
                    apsmSearchDeleteImageView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void getApplyRecordSuccess(ApsmNewSubmittedModel model) {
        // A record response always switches back to the record list and stops the refresh spinner,
        // whether or not it has rows.
        apsmRecordSwipeRefreshLayout.setVisibility(View.VISIBLE);
        apsmRecordRecyclerView.setVisibility(View.VISIBLE);
        apsmSearchRecyclerView.setVisibility(View.GONE);
        apsmRecordSwipeRefreshLayout.setRefreshing(false);
        if (model.getData().size() > 0) {
            apsmNoSearchConstraintLayout.setVisibility(View.GONE);
            isHaveData = true;
            // Page 1 replaces the list. For example, 3 rows that do not fill the screen replace
            // the list, and load-more is switched off. Page 2 with 10 rows appends them after the
            // rows already shown.
            if (page == 1) {
                recordAdapter.setNewData(model.getData());
                //如果加载数据的时候加载不满一页不加载更多
                recordAdapter.disableLoadMoreIfNotFullPage();
            } else {
                recordAdapter.addData(model.getData());
            }
            // Ends the current load-more cycle so scrolling to the bottom can request the next
            // page.
            recordAdapter.loadMoreComplete();
        } else {
            // An empty later page, for example page 3, marks the end of the data and keeps the
            // rows already shown. An empty page 1 switches to the no-record hint instead.
            if (page > 1) {
                recordAdapter.loadMoreEnd();
            } else {
                isHaveData = false;
                apsmRecordRecyclerView.setVisibility(View.GONE);
                apsmNoSearchConstraintLayout.setVisibility(View.VISIBLE);
                apsmSearchNoRecordTv.setText("暂无申请记录");
            }
        }

    }

    @Override
    public void getCardSearchSuccess(ApsmNewSubmittedSearchModel model) {
        // A search response hides the record list and overlay and shows the search list; it also
        // sets isSearch and broadcasts code TEN.
        apsmRecordRecyclerView.setVisibility(View.GONE);
        apsmRecordSwipeRefreshLayout.setVisibility(View.GONE);
        apsmSearchRecyclerView.setVisibility(View.VISIBLE);
        apsmRecordBgRl.setVisibility(View.GONE);
        isSearch = true;
        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TEN);
        if (model.getData().size() > 0) {
            apsmNoSearchConstraintLayout.setVisibility(View.GONE);
            if (searchAdapter.getData().size() > 0) {
                searchAdapter.getData().clear();
            }
            // The whole result set replaces whatever the search list showed before.
            searchAdapter.setNewData(model.getData());
        } else {
            // With no results, the hint replaces the record list and the search list is hidden.
            apsmSearchRecyclerView.setVisibility(View.GONE);
            apsmRecordRecyclerView.setVisibility(View.GONE);
            apsmNoSearchConstraintLayout.setVisibility(View.VISIBLE);
            apsmSearchNoRecordTv.setText("无搜索结果");
        }
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_apsm_submitted;
    }

    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    /**
     * Reports whether search results were shown, a state cleared only by code THIRTEEN.
     */
    public boolean isSearch() {
        return isSearch;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int code) {
        // THIRTEEN leaves search mode by clearing focus, which runs the focus-lost path. FOURTEEN
        // reloads the records from page 1, replacing the current rows.
        if (code == BaseChangeCode.THIRTEEN){
            isSearch = false;
            apsmSearchEditText.clearFocus();
        }else if(BaseChangeCode.FOURTEEN == code){
            page = 1;
            presenter.getApplyRecord(page);
        }
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> list) {

    }
}
