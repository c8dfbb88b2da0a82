/*
 * Shows goods search results for a keyword, grouped by a category list fetched first, with sort
 * controls and a batch-share mode. initView reads the keyword and category from the Intent, and
 * initData asks the presenter for the category list. The search itself starts when
 * getSearchCooperationResultData returns. Every search goes through getSearchRsultHttp, which
 * reads the shared fields mPage, work_type and order_type and the current search-box text; the
 * presenter answers through the view callbacks. Sort headers, category taps, load-more and
 * external refresh broadcasts all change these fields and then call getSearchRsultHttp again.
 * Share and buy actions build parameters from the goods adapter's rows and route replies into
 * share popups or purchase screens.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.bean.QuavaNorChoicenessBean;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmSearchResultCooperationMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.presenter.impl.ApsmSearchResultPresenterImpl;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmCooperationAdapter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmSaveMoneySearchResultView;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNotSufficientFundsActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.SaveMoneyHomeGoodsListAdapter;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetEventBusPayAndShareFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetEventBusPayAndShareAPI;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.view.ShareGoodsDetailsPopupWindow;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's view, receiving search, category, share and jump results. It is also a
 * BaseChangeListener, so it gets app-wide change codes through notifyDataSetChanged; it registers
 * in initView and unregisters in onDestroy.
 */
public class SaveMoneySearchResultActivity extends BaseSaveMoneyActivity implements ApsmSaveMoneySearchResultView, BaseChangeListener {
    @BindView(R.id.activity_apsm_searchresult_back_rl)
    RelativeLayout activityApsmSearchresultBackRl;
    @BindView(R.id.activity_apsm_searchresult_finish)
    TextView activityApsmSearchresultFinish;
    @BindView(R.id.activity_apsm_searchresult_search_headerlist)
    RecyclerView activityApsmSearchresultSearchHeaderlist;
    @BindView(R.id.activity_apsm_searchresult_search_list)
    RecyclerView activityApsmSearchresultSearchList;
    @BindView(R.id.activity_apsm_searchresult_search_sharebutton)
    TextView activity_apsm_searchresult_search_sharebutton;
    @BindView(R.id.activity_apsm_searchresult_search_sharerl)
    RelativeLayout activity_apsm_searchresult_search_sharerl;
    @BindView(R.id.activity_apsm_searchresult_search_sharetext)
    TextView activity_apsm_searchresult_search_sharetext;
    @BindView(R.id.activity_apsm_searchresult_title_rl)
    RelativeLayout activityApsmSearchresultTitleRl;
    @BindView(R.id.activity_apsm_searchresult_topclose)
    ImageView activityApsmSearchresultTopclose;
    /**
     * Search box whose current text, not the key_word field, is sent as the key_word request
     * parameter, so edits made here change the next search.
     */
    @BindView(R.id.activity_apsm_searchresult_topeditText)
    EditText activityApsmSearchresultTopeditText;
    @BindView(R.id.include_apsm_headersetting_cl)
    ConstraintLayout includeApsmHeadersettingCl;
    @BindView(R.id.include_headersetting_synthesize)
    TextView includeHeadersettingSynthesize;
    @BindView(R.id.include_headersetting_price)
    TextView includeHeadersettingPrice;
    @BindView(R.id.include_headersetting_price_ascendingimg)
    ImageView includeHeadersettingPriceAscendingimg;
    @BindView(R.id.include_headersetting_price_descendingorder)
    ImageView includeHeadersettingPriceDescendingorder;
    /**
     * Its tag holds the next price sort direction: 1 means the next tap sorts ascending, and 2
     * means descending.
     */
    @BindView(R.id.include_headersetting_price_rl)
    RelativeLayout includeHeadersettingPriceRl;
    @BindView(R.id.include_headersetting_salesvolume)
    TextView includeHeadersettingSalesvolume;
    @BindView(R.id.include_headersetting_salesvolume_ascendingimg)
    ImageView includeHeadersettingSalesvolumeAscendingimg;
    @BindView(R.id.include_headersetting_salesvolume_descendingorder)
    ImageView includeHeadersettingSalesvolumeDescendingorder;
    /**
     * Its tag uses the same 1/2 scheme as the price header, but for sales volume.
     */
    @BindView(R.id.include_headersetting_salesvolume_rl)
    RelativeLayout includeHeadersettingSalesvolumeRl;
    @BindView(R.id.include_headersetting_share_ll)
    LinearLayout includeHeadersettingShareLl;
    @BindView(R.id.include_headersetting_shareimg)
    ImageView includeHeadersettingShareimg;
    /**
     * The label text doubles as the batch-mode flag: other code checks whether it contains "完成" to
     * tell if selection mode is on.
     */
    @BindView(R.id.include_headersetting_sharetext)
    TextView includeHeadersettingSharetext;
    private SaveMoneyHomeGoodsListAdapter goodsListAdapter;
    /**
     * Index of the last tapped category row; -1 means none has been tapped yet. The first tap on
     * any row therefore reloads, even on the row preselected from the Intent.
     */
    private int workPosition = -1;
    private ApsmCooperationAdapter mApsmCooperationAdapter;
    private ApsmSearchResultPresenterImpl mApsmSearchResultPresenterImpl;
    private String key_word;
    /**
     * Category sent as the "type" parameter. It starts from the Intent, falls back to the first
     * category when empty, and is replaced on each category tap.
     */
    private String work_type;
    private ApsmSearchResultCooperationMobel mApsmSearchResultCooperationMobel;
    /**
     * Sort code sent as "order_type": "0" combined, "1"/"2" price ascending/descending, "3"/"4"
     * sales ascending/descending. It stays null until the category list arrives and sets it to
     * "0".
     */
    private String order_type;
    /**
     * One-based result page. It is reset to 1 for any new query, and load-more raises it by one;
     * getSearchResultData uses it to choose between replace and append.
     */
    private int mPage = 1;
    /**
     * Empty-result header that is added above the list only when page 1 returns no goods, and
     * removed again once goods arrive.
     */
    private View headerView;
    private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
    private SetEventBusPayAndShareAPI mSetEventBusPayAndShareAPI;
    private ShareGoodsDetailsPopupWindow mShareGoodsDetailsPopupWindow;
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> mSelectShareList = new ArrayList<>();//选中的要分享的商品集合

    @Override
    protected int setLayoutResouceId() {
        // On API 23 and above, the layout is drawn under a transparent status bar. The title bar
        // is padded later in initView with setBarPadding so its content is not covered.
        if (Build.VERSION.SDK_INT >= 23) {//android 6.0
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);//透明色
            CommonUtil.setStatusBarMode(this, false);
        }
        return R.layout.activity_apsm_search_result;
    }

    @Override
    protected void initView() {
        // Switches the status bar mode after setLayoutResouceId set it to false, so the later call
        // decides the final mode.
        CommonUtil.setStatusBarMode(this, true);
        mSetEventBusPayAndShareAPI = SetEventBusPayAndShareFactory.createEventBusPayAndSharePAI(this);
        mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(this);
        // Registration must be matched by the unRegisterListener call in onDestroy so the manager
        // stops calling a finished screen.
        BaseChangeListenerManager.getInstance().registerListener(this);
        // Inflated with a null parent so it can be attached and detached as an adapter header as
        // results change.
        headerView = LayoutInflater.from(this).inflate(R.layout.headview_apsm_searchresult_null, null);
        setBarPadding(activityApsmSearchresultTitleRl, context);
        mApsmSearchResultPresenterImpl = new ApsmSearchResultPresenterImpl(this, context);
        includeHeadersettingPriceRl.setTag(1);//点击排序1升序 2降序
        includeHeadersettingSalesvolumeRl.setTag(1);//点击排序1升序 2降序
        Intent intent = getIntent();
        // Initial keyword; initData copies it into the search box, which is what requests actually
        // read.
        key_word = intent.getStringExtra("content");
        work_type = intent.getStringExtra("workType");
        mShareGoodsDetailsPopupWindow = new ShareGoodsDetailsPopupWindow(this);
    }

    @Override
    protected void initData() {
        mApsmCooperationAdapter = new ApsmCooperationAdapter(context);
        activityApsmSearchresultSearchHeaderlist.setAdapter(mApsmCooperationAdapter);
        goodsListAdapter = new SaveMoneyHomeGoodsListAdapter(context);
        activityApsmSearchresultSearchList.setAdapter(goodsListAdapter);
        activityApsmSearchresultSearchList.setLayoutManager(new LinearLayoutManager(context));
        // Only the category list is requested here; the first search is issued from
        // getSearchCooperationResultData once categories are known, so work_type and order_type
        // are set before it runs.
        mApsmSearchResultPresenterImpl.GetCooperationListHttp();
        // Resets the sort header UI to the combined state. Type 0 does not issue a request.
        setSettingViewUI(0, 0);
        activityApsmSearchresultTopeditText.setText(key_word);
    }

    /**
     * Builds and sends one search request from the given category and sort code plus mPage and the
     * box text. The page number is sent as a string, for example mPage 3 becomes "3".
     */
    private void getSearchRsultHttp(String work_type, String orderType) {
        // The loading dialog is shown only for page 1, so load-more pages fetch without blocking
        // the list.
        if (mPage == 1) {
            if (mDialog != null) {
                mDialog.show();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", work_type);
        params.put("page", "" + mPage);
        params.put("key_word", activityApsmSearchresultTopeditText.getText().toString());
        params.put("order_type", orderType);
        mApsmSearchResultPresenterImpl.GetSearchResultHttp(params);
    }

    @Override
    protected void initListener() {
        // The keyboard's search action starts a fresh search from page 1 with the current category
        // and sort.
        activityApsmSearchresultTopeditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索确认按钮;
                    mPage = 1;
                    // Exits batch-share mode before a new search when the list has rows, so
                    // selection mode does not carry over to new results.
                    if (mApsmCooperationAdapter != null && goodsListAdapter.getData().size() > 0) {
                        disposeClickBatch();
                    }
                    getSearchRsultHttp(work_type, order_type);
                    showAndHindKeyBoard(false, activityApsmSearchresultTopeditText);
                    // Returning true consumes the search action after the keyboard is hidden;
                    // other actions return false and fall through to default handling.
                    return true;
                }
                return false;
            }
        });
        activityApsmSearchresultTopeditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only while the box has text. The icon's click clears the
                // box, which runs this watcher again and hides it.
                if (!TextUtils.isEmpty(s.toString())) {
                    activityApsmSearchresultTopclose.setVisibility(View.VISIBLE);
                } else {
                    activityApsmSearchresultTopclose.setVisibility(View.GONE);
                }
            }
        });
        goodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                // A tap on the row body means select in batch mode and open or buy otherwise.
                // Batch mode is detected by the bottom share bar being visible.
                if (viewId == R.id.apsm_home_goods_list_select_main_click) {
                    if (activity_apsm_searchresult_search_sharerl.getVisibility() == View.VISIBLE) {//商品分享选择
                        // Selection is capped at 20. Deselecting always works, but a new select is
                        // refused with a toast once getAdapterSelect reports 20; with 19 selected,
                        // one more tap brings it to 20 and the next is refused.
                        if (goodsListAdapter.getData().get(position).isSelect()) {
                            goodsListAdapter.getData().get(position).setSelect(false);
                            goodsListAdapter.notifyDataSetChanged();
                        } else {
                            if (goodsListAdapter != null && getAdapterSelect() < 20) {
                                goodsListAdapter.getData().get(position).setSelect(true);
                                goodsListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(BaseParentNewSuperActivity.context, "选满20个了，快去分享吧～", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // getAdapterSelect recounts after the toggle and also recolors the share
                        // button, so the counter and button stay in step with the rows.
                        activity_apsm_searchresult_search_sharetext.setText("已选：" + getAdapterSelect() + "/" + 20);
                    } else {
                        // Goods type "12" is not bought through the jump request. It posts an
                        // EventBus event of type 16 that carries the goods id, type and video URL
                        // for a subscriber to handle.
                        if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "12")) {
                            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                                EventBusPayAndShareBean mEventBusPayAndShareBean = new EventBusPayAndShareBean();
                                mEventBusPayAndShareBean.setType(16);
                                QuavaNorChoicenessBean mQuavaNorChoicenessBean = new QuavaNorChoicenessBean();
                                mQuavaNorChoicenessBean.setGoods_id(goodsListAdapter.getData().get(position).getGoods_id());
                                mQuavaNorChoicenessBean.setGoods_type(goodsListAdapter.getData().get(position).getGoods_type());
                                mQuavaNorChoicenessBean.setVideo_url(goodsListAdapter.getData().get(position).getVideo_url());
                                mQuavaNorChoicenessBean.setmContext(BaseParentNewSuperActivity.context);
                                mEventBusPayAndShareBean.setmQuavaNorChoicenessBean(mQuavaNorChoicenessBean);
                                EventBus.getDefault().post(mEventBusPayAndShareBean);
                            } else {
                                // Without a user token, change code SEVEN is broadcast instead of
                                // acting; the same pattern guards every action that needs a
                                // signed-in user.
                                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                            }
                        } else {
                            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                                Map<String, String> param = new HashMap<>();
                                param.put("goods_id", goodsListAdapter.getData().get(position).getGoods_id());
                                param.put("goods_type", goodsListAdapter.getData().get(position).getGoods_type());
                                param.put("position", position + "");
                                // Quota status "1" allows the jump request, whose reply reaches
                                // getGoodsJumpData. Any other value opens the insufficient-funds
                                // screen with the row's coupon discount as "smLimit".
                                if (TextUtils.equals(goodsListAdapter.getData().get(position).getQuota_status(), "1")) {
                                    mApsmSearchResultPresenterImpl.GetListGoodsJumpHttp(param);
                                } else {
                                    Intent intent = new Intent(BaseParentNewSuperActivity.context, SmNotSufficientFundsActivity.class);
                                    intent.putExtra("smLimit", goodsListAdapter.getData().get(position).getCoupon_discount());
                                    startActivity(intent);
                                }
                            } else {
                                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                            }
                        }
                    }
                } else if (viewId == R.id.apsm_home_goods_list_select_img
                        || viewId == R.id.apsm_home_goods_list_sousoujingxuan_select_img) {
                    if (goodsListAdapter.getData().get(position).isSelect()) {
                        goodsListAdapter.getData().get(position).setSelect(false);
                        goodsListAdapter.notifyDataSetChanged();
                    } else {
                        if (goodsListAdapter != null && getAdapterSelect() < 20) {
                            goodsListAdapter.getData().get(position).setSelect(true);
                            goodsListAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(BaseParentNewSuperActivity.context, "选满20个了，快去分享吧～", Toast.LENGTH_SHORT).show();
                        }
                    }
                    activity_apsm_searchresult_search_sharetext.setText("已选：" + getAdapterSelect() + "/" + 20);
                } else if (viewId == R.id.apsm_home_goods_tobuy_btn) {//去购买
                    if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                        Map<String, String> param = new HashMap<>();
                        param.put("goods_id", goodsListAdapter.getData().get(position).getGoods_id());
                        param.put("goods_type", goodsListAdapter.getData().get(position).getGoods_type());
                        param.put("position", position + "");
                        param.put("inv_user_id", "0");
                        mApsmSearchResultPresenterImpl.GetGoodsDetailsHttp(param);
                    } else {
                        BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
                    }
                }
            }
        });
        mApsmCooperationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A category tap reloads only when it is a different row from the last tap. It
                // resets sort to combined, page to 1, the header UI and the share counter, then
                // searches in the new category.
                if (view.getId() == R.id.adapter_apsm_cooperation_cl) {//分类点击
                    if (workPosition != position) {//表示不是重复点击
                        workPosition = position;
                        order_type = "0";
                        mPage = 1;
                        setSettingViewUI(0, 0);
                        // The work type is read from the stored category model, so this listener
                        // relies on getSearchCooperationResultData having run before any row can
                        // be tapped.
                        work_type = mApsmSearchResultCooperationMobel.getData().getWork_list().get(position).getWork_type() + "";
                        mApsmCooperationAdapter.setmSelectPosition(position);
                        activity_apsm_searchresult_search_sharetext.setText("已选：" + 0 + "/" + 20);
                        getSearchRsultHttp(work_type, order_type);
                    }
                }
            }
        });
        // Each result row gets 10 px of left and right space and 20 px above it. The values are
        // raw pixels, not density-scaled.
        activityApsmSearchresultSearchList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(10, 20, 10, 0);
            }
        });
        // Load-more only advances the page. getSearchResultData appends when mPage is above 1, or
        // calls loadMoreEnd when that page is empty.
        goodsListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getSearchRsultHttp(work_type, order_type);
            }
        }, activityApsmSearchresultSearchList);
    }

    @OnClick({R.id.activity_apsm_searchresult_back_rl, R.id.activity_apsm_searchresult_topclose, R.id.activity_apsm_searchresult_finish,
            R.id.include_headersetting_synthesize, R.id.include_headersetting_price_rl, R.id.include_headersetting_salesvolume_rl, R.id.include_headersetting_share_ll,
            R.id.activity_apsm_searchresult_search_sharebutton})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.activity_apsm_searchresult_back_rl) {//返回
            finish();
        } else if (viewId == R.id.activity_apsm_searchresult_finish) {//退出搜索
            finish();
        } else if (viewId == R.id.activity_apsm_searchresult_topclose) {//关闭搜索
            activityApsmSearchresultTopeditText.setText("");
        } else if (viewId == R.id.include_headersetting_synthesize) {//综合
            // Combined sort reloads only when another sort is active, so repeated taps do nothing.
            // The request is sent before the header UI is reset.
            if (!TextUtils.equals(order_type, "0")) {
                order_type = "0";
                mPage = 1;
                getSearchRsultHttp(work_type, order_type);
                setSettingViewUI(0, 0);
            }
        } else if (viewId == R.id.include_headersetting_price_rl) {//价格
            // The tag decides direction. Tag 1 gives ascending, order "1", and sets the tag to 2;
            // the next tap then gives descending, order "2", and sets the tag back to 1.
            if ((int) includeHeadersettingPriceRl.getTag() == 1) {
                setSettingViewUI(1, 1);
            } else {
                setSettingViewUI(1, 2);
            }
        } else if (viewId == R.id.include_headersetting_salesvolume_rl) {//销量
            // Same toggle as price, producing order "3" for ascending and "4" for descending.
            if ((int) includeHeadersettingSalesvolumeRl.getTag() == 1) {
                setSettingViewUI(2, 1);
            } else {
                setSettingViewUI(2, 2);
            }
        } else if (viewId == R.id.include_headersetting_share_ll) {//批量分享
            setSettingViewUI(3, 0);
        } else if (viewId == R.id.activity_apsm_searchresult_search_sharebutton) {//批量分享
            // Sharing needs a signed-in user and at least one selected row. setListShareParams
            // also refills mSelectShareList, which getSearchListShareData hands to the list popup.
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                if (getAdapterSelect() > 0) {
                    Map<String, String> mParamsShare = new HashMap<>();
                    mParamsShare.put("goods_id", setListShareParams());//格式 type:goods_id,type:goods_id,
                    mApsmSearchResultPresenterImpl.GetListShareHttp(mParamsShare, false);
                }
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);
            }
        }
    }

    /**
     * type picks the header (0 combined, 1 price, 2 sales, 3 batch share) and updown picks
     * direction (1 ascending, otherwise descending). Types 1 and 2 also reset page 1 and issue a
     * search; types 0 and 3 do not.
     */
    private void setSettingViewUI(int type, int updown) {
        if (type == 0) {//综合
            includeHeadersettingSynthesize.setTextColor(getResources().getColor(R.color.apsm_F66C00));
            includeHeadersettingPrice.setTextColor(getResources().getColor(R.color.apsm_666666));
            includeHeadersettingSalesvolume.setTextColor(getResources().getColor(R.color.apsm_666666));
            includeHeadersettingPriceRl.setTag(1);
            includeHeadersettingPriceAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
            includeHeadersettingPriceDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
            includeHeadersettingSalesvolumeRl.setTag(1);
            includeHeadersettingSalesvolumeAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
            includeHeadersettingSalesvolumeDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
            // The share label keeps its highlight color while batch mode is on; it is grayed only
            // when its text is not the "完成" state.
            if (!includeHeadersettingSharetext.getText().toString().contains("完成"))
                includeHeadersettingSharetext.setTextColor(getResources().getColor(R.color.apsm_666666));
        } else if (type == 1) {//价格
            includeHeadersettingSynthesize.setTextColor(getResources().getColor(R.color.apsm_666666));
            includeHeadersettingPrice.setTextColor(getResources().getColor(R.color.apsm_F66C00));
            includeHeadersettingSalesvolume.setTextColor(getResources().getColor(R.color.apsm_666666));
            if (!includeHeadersettingSharetext.getText().toString().contains("完成"))
                includeHeadersettingSharetext.setTextColor(getResources().getColor(R.color.apsm_666666));
            // Choosing price resets the sales header to its idle icons and tag 1, so the next
            // sales tap starts ascending again.
            includeHeadersettingSalesvolumeRl.setTag(1);
            includeHeadersettingSalesvolumeAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
            includeHeadersettingSalesvolumeDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
            if (updown == 1) {//升序
                includeHeadersettingPriceRl.setTag(2);
                includeHeadersettingPriceAscendingimg.setImageResource(R.mipmap.include_headersetting_yes_ascendingimg);
                includeHeadersettingPriceDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
                mPage = 1;
                order_type = "1";
                getSearchRsultHttp(work_type, order_type);
            } else {//降序
                includeHeadersettingPriceRl.setTag(1);
                includeHeadersettingPriceAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
                includeHeadersettingPriceDescendingorder.setImageResource(R.mipmap.include_headersetting_yes_descendingorder);
                mPage = 1;
                order_type = "2";
                getSearchRsultHttp(work_type, order_type);
            }
        } else if (type == 2) {//销量
            includeHeadersettingSynthesize.setTextColor(getResources().getColor(R.color.apsm_666666));
            includeHeadersettingPrice.setTextColor(getResources().getColor(R.color.apsm_666666));
            includeHeadersettingSalesvolume.setTextColor(getResources().getColor(R.color.apsm_F66C00));
            // Choosing sales resets the price header in the same way.
            includeHeadersettingPriceRl.setTag(1);
            includeHeadersettingPriceAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
            includeHeadersettingPriceDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
            if (!includeHeadersettingSharetext.getText().toString().contains("完成"))
                includeHeadersettingSharetext.setTextColor(getResources().getColor(R.color.apsm_666666));
            if (updown == 1) {//升序
                includeHeadersettingSalesvolumeRl.setTag(2);
                includeHeadersettingSalesvolumeAscendingimg.setImageResource(R.mipmap.include_headersetting_yes_ascendingimg);
                includeHeadersettingSalesvolumeDescendingorder.setImageResource(R.mipmap.include_headersetting_no_descendingorder_img);
                mPage = 1;
                order_type = "3";
                getSearchRsultHttp(work_type, order_type);
            } else {//降序
                includeHeadersettingSalesvolumeRl.setTag(1);
                includeHeadersettingSalesvolumeAscendingimg.setImageResource(R.mipmap.include_headersetting_no_ascendingimg);
                includeHeadersettingSalesvolumeDescendingorder.setImageResource(R.mipmap.include_headersetting_yes_descendingorder);
                mPage = 1;
                order_type = "4";
                getSearchRsultHttp(work_type, order_type);
            }
        } else if (type == 3) {//批量分享点击
            if (!TextUtils.isEmpty(mModulInfoEntity.getUserToken())) {
                // Entering or leaving batch mode empties the list of goods chosen for the last
                // share.
                if (mSelectShareList != null && mSelectShareList.size() > 0) {
                    mSelectShareList.clear();
                }
                // The label text is the mode flag. Text containing "完成" means batch mode is on and
                // this tap turns it off; otherwise it turns batch mode on.
                if (includeHeadersettingSharetext.getText().toString().contains("完成")) {
                    disposeClickBatch();
                } else {
                    // The padded "完成" text is what the contains checks match, so changing this
                    // string changes how batch mode is detected.
                    includeHeadersettingSharetext.setText("           完成 ");
                    includeHeadersettingShareimg.setVisibility(View.GONE);
                    activity_apsm_searchresult_search_sharerl.setVisibility(View.VISIBLE);
                    activity_apsm_searchresult_search_sharetext.setText("已选：" + 0 + "/" + 20);
                    includeHeadersettingSharetext.setTextColor(getResources().getColor(R.color.apsm_F66C00));
                    // The share button starts gray because nothing is selected; getAdapterSelect
                    // turns it pink once a row is picked.
                    activity_apsm_searchresult_search_sharebutton.setBackgroundColor(Color.parseColor("#C6C6C6"));
                    goodsListAdapter.setSelect(true);
                }
            } else {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.SEVEN);//需要通知登录页面登录
            }
        }
    }

    /**
     * Leaves batch mode: it restores the "批量分享" label and icon, tells the adapter to leave
     * selection mode, hides the bottom bar and resets the counter to 0/20.
     */
    private void disposeClickBatch() {
        includeHeadersettingSharetext.setText("批量分享");
        goodsListAdapter.setSelect(false);
        includeHeadersettingShareimg.setVisibility(View.VISIBLE);
        activity_apsm_searchresult_search_sharerl.setVisibility(View.GONE);
        activity_apsm_searchresult_search_sharetext.setText("已选：" + 0 + "/" + 20);
        includeHeadersettingSharetext.setTextColor(getResources().getColor(R.color.apsm_666666));
    }

    @Override
    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) {
            mDialog.cancel();
        }
    }

    @Override
    public void getSearchResultData(SaveMoneyHomeGoodsListBean mSaveMoneyHomeGoodsListBean, boolean isMoreData) {
        if (mDialog != null) {
            mDialog.cancel();
        }
        if (isMoreData) {
            goodsListAdapter.loadMoreComplete();
        } else {
            if (mSaveMoneyHomeGoodsListBean.getData().getGoods_list().size() > 0) {
                // Goods arrived, so the empty-result header is removed if it is showing.
                if (goodsListAdapter.getHeaderLayoutCount() > 0) {
                    goodsListAdapter.removeHeaderView(headerView);
                }
                // Page 1 replaces the list and re-enables load-more. disableLoadMoreIfNotFullPage
                // turns it off again when the rows do not fill the screen, so a short first page
                // does not trigger an extra request.
                if (mPage == 1) {
                    goodsListAdapter.setNewData(mSaveMoneyHomeGoodsListBean.getData().getGoods_list());
                    goodsListAdapter.setEnableLoadMore(true);
                    goodsListAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    goodsListAdapter.addData(mSaveMoneyHomeGoodsListBean.getData().getGoods_list());
                }
                goodsListAdapter.loadMoreComplete();
            } else {
                // An empty later page means the end of the results. An empty first page shows the
                // header at the top and the related goods list if any, and disables load-more
                // because related goods are not paged.
                if (mPage > 1) {
                    goodsListAdapter.loadMoreEnd();
                } else {
                    if (goodsListAdapter.getHeaderLayoutCount() == 0) {
                        goodsListAdapter.addHeaderView(headerView);
                        activityApsmSearchresultSearchList.scrollToPosition(0);
                    }
                    // getRelevant_goods_list is read only after getData is checked for null.
                    if (mSaveMoneyHomeGoodsListBean.getData() != null && mSaveMoneyHomeGoodsListBean.getData().getRelevant_goods_list().size() > 0) {
                        goodsListAdapter.setNewData(mSaveMoneyHomeGoodsListBean.getData().getRelevant_goods_list());
                    } else {
                        goodsListAdapter.setNewData(new ArrayList<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean>());
                    }
                    goodsListAdapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void getSearchCooperationResultData(ApsmSearchResultCooperationMobel mApsmSearchResultCooperationMobel) {
        this.mApsmSearchResultCooperationMobel = mApsmSearchResultCooperationMobel;
        // Fewer than five categories fill the width as a grid with one column each; for example, 3
        // categories give a 3-span grid. Five or more scroll horizontally in one row.
        if (mApsmSearchResultCooperationMobel.getData().getWork_list().size() < 5) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, mApsmSearchResultCooperationMobel.getData().getWork_list().size());
            activityApsmSearchresultSearchHeaderlist.setLayoutManager(gridLayoutManager);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            activityApsmSearchresultSearchHeaderlist.setLayoutManager(linearLayoutManager);
        }
        mApsmCooperationAdapter.setNewData(mApsmSearchResultCooperationMobel.getData().getWork_list());
        order_type = "0";
        // A category from the Intent is highlighted by matching its work type. If nothing matches,
        // no row is highlighted and the search still uses that work type; an empty value falls
        // back to the first category.
        if (!TextUtils.isEmpty(work_type)) {
            for (int i = 0; i < mApsmSearchResultCooperationMobel.getData().getWork_list().size(); i++) {
                if (TextUtils.equals(mApsmSearchResultCooperationMobel.getData().getWork_list().get(i).getWork_type(), work_type)) {
                    mApsmCooperationAdapter.setmSelectPosition(i);
                }
            }
        } else {
            work_type = mApsmSearchResultCooperationMobel.getData().getWork_list().get(0).getWork_type();
        }
        getSearchRsultHttp(work_type, order_type);
    }

    @Override
    public void getSearchListShareData(ApsmShareInfoMobel mApsmShareInfoMobel, ApsmGoodsDetailsMobel mApsmGoodsDetailsMobel) {
        if (mApsmGoodsDetailsMobel == null) {//分享列表
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("1");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
            mShareGoodsDetailsPopupWindow.setmSelectShareList(mSelectShareList);
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        } else {//分享详情
            mShareGoodsDetailsPopupWindow.setIsShareListOrDetails("2");
            mShareGoodsDetailsPopupWindow.setmApsmShareInfoMobel(mApsmShareInfoMobel);
            Spanned copyText;
            // The copy text has three layouts: type "12" shows the original and type-named prices,
            // has_coupon "1" adds the after-coupon price and card discount, and any other goods
            // shows only name and price. Each ends with the share link.
            if (TextUtils.equals(mApsmGoodsDetailsMobel.getData().get(0).getGoods_type(), "12")) {
                copyText = Html.fromHtml(mApsmGoodsDetailsMobel.getData().get(0).getGoods_name() + "<br>" + "原价：<strong>¥"
                        + mApsmGoodsDetailsMobel.getData().get(0).getGoods_price() + "<br> </strong>"
                        + mApsmGoodsDetailsMobel.getData().get(0).getGoods_type_name()
                        + "<strong>¥"
                        + mApsmGoodsDetailsMobel.getData().get(0).getCoupon_after_price()
                        + "<br> </strong>"
                        + "下单链接：" + mApsmGoodsDetailsMobel.getData().get(0).getShare_detail().getShare_h5_url() + "<br>");
            } else if (TextUtils.equals(mApsmGoodsDetailsMobel.getData().get(0).getHas_coupon(), "1")) {
                copyText = Html.fromHtml(mApsmGoodsDetailsMobel.getData().get(0).getGoods_name() + "<br>" +
                        mApsmGoodsDetailsMobel.getData().get(0).getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobel.getData().get(0).getGoods_price() + "<br> </strong>" + "示例商城抵现价：<strong>¥"
                        + mApsmGoodsDetailsMobel.getData().get(0).getCoupon_after_price()
                        + "<br> </strong>" + "购物卡抵现：¥" + mApsmGoodsDetailsMobel.getData().get(0).getCoupon_discount()
                        + "<br>下单链接：" + mApsmGoodsDetailsMobel.getData().get(0).getShare_detail().getShare_h5_url() + "<br>");
            } else {
                copyText = Html.fromHtml(mApsmGoodsDetailsMobel.getData().get(0).getGoods_name() + "<br>" + mApsmGoodsDetailsMobel.getData().get(0).getGoods_type_name() + "：<strong>¥"
                        + mApsmGoodsDetailsMobel.getData().get(0).getGoods_price() + "<br> </strong>" + "下单链接：" + mApsmGoodsDetailsMobel.getData().get(0).getShare_detail().getShare_h5_url() + "<br>");
            }
            // Html.fromHtml turns the br tags into line breaks, and toString drops the bold
            // styling, so the stored copy text is plain multi-line text.
            mApsmGoodsDetailsMobel.getData().get(0).setCopytext(copyText.toString());
            mShareGoodsDetailsPopupWindow.setmApsmGoodsDetailsMobel(mApsmGoodsDetailsMobel.getData().get(0));
            mShareGoodsDetailsPopupWindow.initPopupWindow();
        }
    }

    @Override
    public void getGoodsJumpData(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, int position) {
        getQuanBuy(mApsmGoodsListJumpMoble, position);
    }

    private void getQuanBuy(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, int position) {
        // Goods types "1" and "2" open the purchase dialog with no store tag. Types "3" and "4"
        // first check tb_login_status: "1" hands off to the buy SDK login with the login URL,
        // goods id and type, and any other value opens the dialog with that type's tag. All other
        // types open the dialog with no tag.
        if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "1")
                || TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "2")) {
            jumpLodingActivity(mApsmGoodsListJumpMoble, "", position);
        } else if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "3")) {//判断类型是否是淘宝
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {//淘宝登录授权跳转
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(),
                        "taobao", goodsListAdapter.getData().get(position).getGoods_id(), goodsListAdapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "taobao", position);
            }
        } else if (TextUtils.equals(goodsListAdapter.getData().get(position).getGoods_type(), "4")) {//判断类型是否是天猫
            if (TextUtils.equals(mApsmGoodsListJumpMoble.getData().getTb_login_status(), "1")) {//天猫登录授权跳转
                mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(mApsmGoodsListJumpMoble.getData().getTb_login_url(),
                        "tmall", goodsListAdapter.getData().get(position).getGoods_id(), goodsListAdapter.getData().get(position).getGoods_type());
            } else {
                jumpLodingActivity(mApsmGoodsListJumpMoble, "tmall", position);
            }
        } else {//其他类型跳转
            jumpLodingActivity(mApsmGoodsListJumpMoble, "", position);
        }
    }

    /**
     * 非授权跳转公共类提出
     */
    private void jumpLodingActivity(ApsmGoodsListJumpMoble mApsmGoodsListJumpMoble, String tmallTaobaoType, int position) {
        // Passes the short mobile URL, goods type, category name and image, coupon discount and
        // store tag to the purchase dialog screen.
        Intent intent = new Intent(context, ApsmBuyShopDialogActivity.class);
        intent.putExtra("url", mApsmGoodsListJumpMoble.getData().getMobile_short_url());
        intent.putExtra("goods_type", goodsListAdapter.getData().get(position).getGoods_type());
        intent.putExtra("type_name", goodsListAdapter.getData().get(position).getWork_detail().getWork_name());
        intent.putExtra("type_image_url", goodsListAdapter.getData().get(position).getWork_detail().getWork_img());
        intent.putExtra("save_price", goodsListAdapter.getData().get(position).getCoupon_discount());
        intent.putExtra("isTypeTmallTaobao", tmallTaobaoType);
        startActivity(intent);
    }

    //设置分享商品，返回格式 type:goods_id,type:goods_id,
    private String setListShareParams() {
        String goodsIds = "";
        if (mSelectShareList != null && mSelectShareList.size() > 0) {
            // Clearing first keeps a repeated share from accumulating rows from earlier attempts.
            mSelectShareList.clear();//清空上次保存的数据
        }
        if (goodsListAdapter.getData() != null && goodsListAdapter.getData().size() > 0) {
            for (int i = 0; i < goodsListAdapter.getData().size(); i++) {
                if (goodsListAdapter.getData().get(i).isSelect()) {
                    String copyText;
                    // Copy text follows the same three layouts as single-item sharing, but uses
                    // the row's category name and short URL instead of the details model's fields.
                    if (TextUtils.equals(goodsListAdapter.getData().get(i).getGoods_type(), "12")) {
                        copyText = Html.fromHtml(goodsListAdapter.getData().get(i).getGoods_name() + "<br>" + "原价：<strong>¥"
                                + goodsListAdapter.getData().get(i).getGoods_price() + "<br> </strong>"
                                + goodsListAdapter.getData().get(i).getWork_detail().getWork_name()
                                + "：<strong>¥"
                                + goodsListAdapter.getData().get(i).getCoupon_after_price()
                                + "<br> </strong>"
                                + "下单链接：" + goodsListAdapter.getData().get(i).getMobile_short_url() + "<br>").toString();
                    } else if (TextUtils.equals(goodsListAdapter.getData().get(i).getHas_coupon(), "1")) {
                        copyText = Html.fromHtml(goodsListAdapter.getData().get(i).getGoods_name() + "<br>" +
                                goodsListAdapter.getData().get(i).getWork_detail().getWork_name() + "：<strong>¥"
                                + goodsListAdapter.getData().get(i).getGoods_price() + "<br> </strong>" + "示例商城抵现价：<strong>¥"
                                + goodsListAdapter.getData().get(i).getCoupon_after_price()
                                + "<br> </strong>" + Html.fromHtml("<font color= '#ffffff'>" + "购物卡抵现：¥" + "</font>"
                                + "<font color= '#FFB809'>" + goodsListAdapter.getData().get(i).getCoupon_discount() + "</font>")
                                + "<br>下单链接：" + goodsListAdapter.getData().get(i).getMobile_short_url() + "<br>").toString();
                    } else {
                        copyText = Html.fromHtml(goodsListAdapter.getData().get(i).getGoods_name() + "<br>"
                                + goodsListAdapter.getData().get(i).getWork_detail().getWork_name() + "：<strong>¥"
                                + goodsListAdapter.getData().get(i).getGoods_price()
                                + "<br> </strong>" + "下单链接：" + goodsListAdapter.getData().get(i).getMobile_short_url() + "<br>").toString();
                    }
                    goodsListAdapter.getData().get(i).setCopytext(copyText);
                    mSelectShareList.add(goodsListAdapter.getData().get(i));
                    // Every pair uses the current category's work_type, not the row's goods_type,
                    // and keeps a trailing comma. With no selection the result is the empty
                    // string.
                    goodsIds = goodsIds + work_type + ":" + goodsListAdapter.getData().get(i).getGoods_id() + ",";
                }
            }
        }
        return goodsIds;
    }

    /**
     * Counts selected rows across the whole adapter list. As a side effect it colors the share
     * button pink for one or more selected rows and gray for none, so every count also refreshes
     * the button.
     */
    private int getAdapterSelect() {
        int selectNumber = 0;
        if (goodsListAdapter.getData() != null && goodsListAdapter.getData().size() > 0) {
            for (int i = 0; i < goodsListAdapter.getData().size(); i++) {
                if (goodsListAdapter.getData().get(i).isSelect()) {
                    selectNumber++;
                }
            }
        }
        if (selectNumber > 0) {
            activity_apsm_searchresult_search_sharebutton.setBackgroundColor(Color.parseColor("#FF4466"));
        } else {
            activity_apsm_searchresult_search_sharebutton.setBackgroundColor(Color.parseColor("#C6C6C6"));
        }
        return selectNumber;
    }

    /**
     * EventBus events of type 10 show the loading dialog and type 11 hide it; any other type is
     * ignored here.
     */
    @Subscribe
    public void onEventMainThread(EventBusPayAndShareBean mEvent) {
        switch (mEvent.getType()) {
            case 10:
                showDialog();
                break;
            case 11:
                cancleDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the change listener added in initView so the manager no longer calls this
        // finished screen.
        super.onDestroy();
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int position) {
        if (BaseChangeCode.HOMEREFRESH_FOUR == position) {
            mPage = 1;
            getSearchRsultHttp(work_type, order_type);
        } else if (BaseChangeCode.QUXIAOFEI == position) {
            finish();
        }
    }

    @Override
    public void notifyDataSetChanged(int position, List<Map<String, String>> mSetMapData) {

    }
}
