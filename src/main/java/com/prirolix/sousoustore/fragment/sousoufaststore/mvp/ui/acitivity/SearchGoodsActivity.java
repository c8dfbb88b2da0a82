/*
 * Runs a goods search screen: the user types a keyword or taps a saved history tag, and search
 * posts the keyword with the current page number to a remote endpoint. handleResult and
 * handleFailure receive the reply, fill or append to goods_list and choose which panel shows:
 * results, the no-results panel or the history panel. Keywords are saved through XDbSearchUtil,
 * and initData reads them back as tags. The right-hand title text doubles as state: it reads "取消"
 * after a search runs and "搜索" otherwise, so clicks and text edits switch on it. Tapping a result
 * copies its token text to the clipboard and launches an external app by package name.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SearchGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.SearchGoodsAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.db.HistorySearchTable;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.db.XDbSearchUtil;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.searchtag.FlowLayout;
import com.prirolix.sousoustore.view.searchtag.TagAdapter;
import com.prirolix.sousoustore.view.searchtag.TagFlowLayout;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.view.PullLoadMoreRecyclerView;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.baseutils.utils.IntentMapUtils;
import com.norraren.baseutils.view.MediumBoldTextView;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.x;

public class SearchGoodsActivity extends BaseSaveMoneyActivity implements IResult {
    /**
     * Backs the result list and is handed to the adapter by setNewData, so a click position in the
     * adapter indexes straight into this list; page 1 replaces its contents and later pages
     * append.
     */
    List<SearchGoodsModel.DataBean.GoodsListBean> goods_list;
    @BindView(R.id.SearchGoodsActivityGoBackLl)
    LinearLayout SearchGoodsActivityGoBackLl;
    @BindView(R.id.SearchGoodsActivityTitleEd)
    EditText SearchGoodsActivityTitleEd;
    @BindView(R.id.SearchGoodsActivityTitleCloseImageView)
    ImageView SearchGoodsActivityTitleCloseImageView;
    @BindView(R.id.SearchGoodsActivityTitleItemLl)
    RelativeLayout SearchGoodsActivityTitleItemLl;
    @BindView(R.id.SearchGoodsActivityTitleRightTv)
    TextView SearchGoodsActivityTitleRightTv;
    @BindView(R.id.SearchGoodsActivityTitleLl)
    LinearLayout SearchGoodsActivityTitleLl;
    @BindView(R.id.SearchGoodsActivityRecyclerView)
    PullLoadMoreRecyclerView SearchGoodsActivityRecyclerView;
    @BindView(R.id.SearchGoodsActivityNoLl)
    LinearLayout SearchGoodsActivityNoLl;
    @BindView(R.id.SearchGoodsActivityHistoryTv)
    MediumBoldTextView SearchGoodsActivityHistoryTv;
    @BindView(R.id.SearchGoodsActivityHistoryDeleteImageView)
    ImageView SearchGoodsActivityHistoryDeleteImageView;
    @BindView(R.id.SearchGoodsActivityHistoryTagFlowLayout)
    TagFlowLayout SearchGoodsActivityHistoryTagFlowLayout;
    @BindView(R.id.SearchGoodsActivityHistoryRl)
    RelativeLayout SearchGoodsActivityHistoryRl;
    @BindView(R.id.SearchGoodsActivityHistoryRlBg)
    RelativeLayout SearchGoodsActivityHistoryRlBg;
    @BindView(R.id.SearchGoodsActivityHistoryPopupWindowRlBg)
    RelativeLayout SearchGoodsActivityHistoryPopupWindowRlBg;

    private SearchGoodsAdapter mAdapter;
    /**
     * One-based page number sent with every search; refresh and new searches reset it to 1,
     * load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    private PopupWindow codePopupWindow;
    /**
     * Holds the comma-joined keywords built in initData; historyTags is that text split back
     * apart, and tag clicks index into historyTags by position.
     */
    private StringBuffer historyTag;
    private String[] historyTags;
    /**
     * Set once the user confirms clearing all history; after that, typing no longer calls
     * initData, so the emptied tag list is not rebuilt from the database on each keystroke.
     */
    private boolean isflag = false;

    @Override
    protected int setLayoutResouceId() {
        // Only on Android 6.0 and later does the window draw under a transparent status bar, and
        // only there is the status bar mode changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_search_goods;

    }

    @Override
    protected void initView() {
        // The pull-to-load view wraps a RecyclerView, so the vertical layout manager goes on the
        // inner view while the adapter is set through the wrapper.
        RecyclerView recyclerView = SearchGoodsActivityRecyclerView.getRecyclerView();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new SearchGoodsAdapter();
        SearchGoodsActivityRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Created only once, because initData runs again on edits and clears; a new list here
        // would leave the adapter pointing at the old one.
        if (goods_list == null) {
            goods_list = new ArrayList<>();
        }

        // If opening the database throws, the error is only printed and the null manager is still
        // passed to queryAll.
        DbManager dbManager = null;
        try {
            dbManager = x.getDb(XDbSearchUtil.getDaoConfig());
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<HistorySearchTable> historySearchTables = XDbSearchUtil.queryAll(dbManager);

        if (historySearchTables != null) {
            // Flips the stored order so the last row returned comes first as a tag. Example: rows
            // "a" then "b" give "b,a,", which splits to ["b", "a"] because split drops the
            // trailing empty piece.
            Collections.reverse(historySearchTables);
            historyTag = new StringBuffer();
            for (int i = 0; i < historySearchTables.size(); i++) {
                HistorySearchTable historySearchTable = historySearchTables.get(i);
                historyTag.append(historySearchTable.getKeyword() + ",");
            }
            historyTags = historyTag.toString().split(",");
            // With no rows the joined text is empty, and splitting "" gives one empty string, so
            // checking that the first element is non-empty is what detects an empty history and
            // hides all three panels.
            if (historyTags != null && historyTags.length > 0 && !TextUtils.isEmpty(historyTags[0])) {
                initTagLayout(historyTags);
            } else {
                SearchGoodsActivityRecyclerView.setVisibility(View.GONE);
                SearchGoodsActivityNoLl.setVisibility(View.GONE);
                SearchGoodsActivityHistoryRl.setVisibility(View.GONE);
            }

        } else {
            SearchGoodsActivityRecyclerView.setVisibility(View.GONE);
            SearchGoodsActivityNoLl.setVisibility(View.GONE);
            SearchGoodsActivityHistoryRl.setVisibility(View.GONE);
        }
        // Applied on every initData call, whether or not tags were built.
        SearchGoodsActivityHistoryTagFlowLayout.setMaxLine(5);
    }

    @Override
    protected void initListener() {

        SearchGoodsActivityTitleEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text hides the back button, shows the clear icon and shifts the
                // title box right by 20 dp; emptying the text undoes all of this and brings back
                // the history panel.
                if (!TextUtils.isEmpty(editable)) {
                    SearchGoodsActivityGoBackLl.setVisibility(View.GONE);
                    SearchGoodsActivityTitleCloseImageView.setVisibility(View.VISIBLE);
                    // Reloads history tags on each edit until the user has cleared history in this
                    // screen.
                    if (!isflag) {
                        initData();
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) SearchGoodsActivityTitleItemLl.getLayoutParams();
                    layoutParams.leftMargin = DensityUtil.dip2px(SearchGoodsActivity.this, 20);
                    SearchGoodsActivityTitleItemLl.setLayoutParams(layoutParams);
                    // Editing the text after a search turns "取消" back into "搜索", so the next press
                    // of the right-hand text runs a new search instead of clearing.
                    if (TextUtils.equals("取消", SearchGoodsActivityTitleRightTv.getText().toString())) {
                        SearchGoodsActivityTitleRightTv.setText("搜索");
                    }

                } else {
                    page = 1;
                    SearchGoodsActivityTitleRightTv.setText("搜索");
                    SearchGoodsActivityGoBackLl.setVisibility(View.VISIBLE);
                    SearchGoodsActivityTitleCloseImageView.setVisibility(View.GONE);
                    SearchGoodsActivityRecyclerView.setVisibility(View.GONE);
                    SearchGoodsActivityNoLl.setVisibility(View.GONE);
                    SearchGoodsActivityHistoryRl.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) SearchGoodsActivityTitleItemLl.getLayoutParams();
                    layoutParams.leftMargin = DensityUtil.dip2px(SearchGoodsActivity.this, 0);
                    SearchGoodsActivityTitleItemLl.setLayoutParams(layoutParams);
                }
            }
        });
        SearchGoodsActivityRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRVRefresh() {

                // Refresh and load-more both search with whatever the box now holds; only the page
                // number differs.
                page = 1;
                search(SearchGoodsActivityTitleEd.getText().toString().trim());
            }

            @Override
            public void onRVLoadMore() {
                page++;
                search(SearchGoodsActivityTitleEd.getText().toString().trim());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ClipData label is empty; only the item's token text from getGoods_tkl is
                // copied to the clipboard before the other app is launched.
                ClipData clipData = ClipData.newPlainText("", goods_list.get(position).getGoods_tkl());
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(clipData);
                // When the package is not installed, the launch is skipped and a toast is shown
                // instead.
                if (IntentMapUtils.isAppInstalled(SearchGoodsActivity.this, "com.taobao.taobao")) {
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                    startActivity(intent);
                } else {
                    Toast.makeText(SearchGoodsActivity.this, "请先安装淘宝app", Toast.LENGTH_SHORT).show();

                }
            }
        });

        SearchGoodsActivityHistoryTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires the text watcher first, so the close icon and margin
                // update before "取消" is written and the search starts.
                SearchGoodsActivityTitleEd.setText(historyTags[position]);
                SearchGoodsActivityTitleEd.setSelection(SearchGoodsActivityTitleEd.getText().toString().length()); //将光标设置到最后
                SearchGoodsActivityTitleRightTv.setText("取消");
                search(historyTags[position]);
                DbManager dbManager = null;
                try {
                    dbManager = x.getDb(XDbSearchUtil.getDaoConfig());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When query returns false, rows holding this keyword are deleted before the
                // insert below adds it again.
                boolean isTrue = XDbSearchUtil.query(dbManager, historyTags[position]);
                if (!isTrue) {
                    XDbSearchUtil.deleteDataByCondition(dbManager,
                            WhereBuilder.b("keyword", "=", historyTags[position]));
                }

                // Inserts the trimmed box text, which is the tag just set, so the saved keyword
                // matches what was searched.
                XDbSearchUtil.insert(SearchGoodsActivityTitleEd.getText().toString().trim(), dbManager);
                return false;
            }
        });
    }


    @OnClick({R.id.SearchGoodsActivityGoBackLl, R.id.SearchGoodsActivityTitleCloseImageView, R.id.SearchGoodsActivityTitleRightTv,R.id.SearchGoodsActivityHistoryDeleteImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Handles four targets: back closes the screen, the clear icon and "取消" reset the
            // search, "搜索" runs a search, and the trash icon asks before deleting history.
            case R.id.SearchGoodsActivityGoBackLl:
                finish();
                break;
            case R.id.SearchGoodsActivityTitleCloseImageView:

                // History is reloaded at once, but the box is emptied 200 ms later; the empty-text
                // branch of the watcher then hides results, shows history and resets the margin.
                initData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SearchGoodsActivityTitleEd.setText("");
                    }
                },200);
                page = 1;


                break;
            case R.id.SearchGoodsActivityTitleRightTv:
                // The right-hand text acts as a toggle: "取消" clears the box, which the watcher
                // turns into the history view, while any other text starts a search.
                if (TextUtils.equals("取消", SearchGoodsActivityTitleRightTv.getText().toString())) {
                    initData();
                    SearchGoodsActivityTitleEd.setText("");
                    page = 1;
                } else {
                    // Blank or whitespace-only input does nothing, so no request is sent and
                    // nothing is stored.
                    if (!TextUtils.isEmpty(SearchGoodsActivityTitleEd.getText().toString().trim()))
                    {
                        page = 1;
                        search(SearchGoodsActivityTitleEd.getText().toString().trim());
                        DbManager dbManager = null;
                        try {
                            dbManager = x.getDb(XDbSearchUtil.getDaoConfig());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean isTrue = XDbSearchUtil.query(dbManager, SearchGoodsActivityTitleEd.getText().toString().trim());
                        // Same store step as a tag click: when query returns false, matching rows
                        // are deleted, then the keyword is inserted and the button switches to
                        // "取消".
                        if (!isTrue) {
                            XDbSearchUtil.deleteDataByCondition(dbManager,
                                    WhereBuilder.b("keyword", "=", SearchGoodsActivityTitleEd.getText().toString().trim()));
                        }
                        XDbSearchUtil.insert(SearchGoodsActivityTitleEd.getText().toString().trim(), dbManager);
                        SearchGoodsActivityTitleRightTv.setText("取消");
                    }


                }
                break;
            case R.id.SearchGoodsActivityHistoryDeleteImageView:
                getPopupWindow();
                break;
        }
    }

    private void search(String keyword) {
        // The loading dialog shown here is cancelled in both handleResult and handleFailure, so
        // each request must end in one of them.
        mDialog.show();
        // The request code is passed so the shared IResult callbacks can tell this search's
        // replies apart from other requests.
        PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://www.shop.example/Soustore/SsIndex/search_goods",
                this, RequestCode.SSINDEX_GETTXPGOODSLIST, this);
        params.setOneParams("page", page + "");
        params.setTwoParams("search_key", keyword);
        params.post();
    }

    private void initTagLayout(String[] historyTags) {
        TagAdapter<String> tagAdapter = new TagAdapter<String>(historyTags) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                // Each tag is a fresh TextView inflated into the flow layout without being
                // attached; the layout adds it itself.
                TextView tv = (TextView) LayoutInflater.from(BaseParentNewSuperActivity.context).inflate(R.layout.search_tag_tv_item, SearchGoodsActivityHistoryTagFlowLayout, false);
                tv.setText(str);
                return tv;
            }
        };

        SearchGoodsActivityHistoryTagFlowLayout.setAdapter(tagAdapter);
    }


    @Override
    public void handleFailure(String result, RequestCode requestCode) {
        mDialog.cancel();
        if (RequestCode.SSINDEX_GETTXPGOODSLIST.equals(requestCode)) {
            // Undoes the load-more increment so the next pull asks for the same page again.
            // Example: loading page 3 fails, page drops back to 2, and the next pull tries page 3
            // again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            SearchGoodsActivityRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();

        if (RequestCode.SSINDEX_GETTXPGOODSLIST.equals(requestCode)) {
            // Parses the whole reply with Gson into SearchGoodsModel; a non-empty goods list shows
            // the results panel and hides the other two.
            SearchGoodsModel searchGoodsModel = new Gson().fromJson(result, SearchGoodsModel.class);

            if (searchGoodsModel.getData().getGoods_list().size() > 0) {
                SearchGoodsActivityRecyclerView.setVisibility(View.VISIBLE);
                SearchGoodsActivityNoLl.setVisibility(View.GONE);
                SearchGoodsActivityHistoryRl.setVisibility(View.GONE);
                // A first page replaces the old results and scrolls back to the top; any later
                // page is appended below what is already shown.
                if (page == 1) {
                    goods_list.clear();
                    SearchGoodsActivityRecyclerView.scrollToTop();
                }
                goods_list.addAll(searchGoodsModel.getData().getGoods_list());
                mAdapter.setNewData(goods_list);
                SearchGoodsActivityRecyclerView.setPullLoadMoreCompleted();
            } else {
                // An empty first page shows the no-results panel. An empty later page only ends
                // the loading spinner, and page is not lowered, so the next pull asks for the
                // following page.
                if (page == 1) {
                    SearchGoodsActivityRecyclerView.setVisibility(View.GONE);
                    SearchGoodsActivityNoLl.setVisibility(View.VISIBLE);
                    SearchGoodsActivityHistoryRl.setVisibility(View.GONE);
                } else {
                    SearchGoodsActivityRecyclerView.setPullLoadMoreCompleted();
                }

            }


        }

    }

    /**
     * 获取PopupWindow实例
     */
    private void getPopupWindow() {
        View view = getLayoutInflater().inflate(R.layout.dialog_search_delete_item, null);
        // A new PopupWindow is built on every trash-icon tap. The empty BitmapDrawable background
        // together with outside-touchable and focusable lets a tap outside or the back key close
        // it.
        codePopupWindow = new PopupWindow(this);
        codePopupWindow.setContentView(view);
        codePopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        codePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        codePopupWindow.setOutsideTouchable(true);
        codePopupWindow.setFocusable(true);
        // Measures the content with no size limits before it is shown centred over the history
        // background view.
        codePopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        codePopupWindow.showAtLocation(SearchGoodsActivityHistoryRlBg, Gravity.CENTER, 0, 0);
        // 设置背景颜色
        showPopupWindAnimation();
        LinearLayout cancle = (LinearLayout) view.findViewById(R.id.dialogSearchDeleteItemCancelLl);
        LinearLayout affirm = (LinearLayout) view.findViewById(R.id.dialogSearchDeleteItemAffirmLl);

        // 添加dismiss监听,消失时activity变不透明
        codePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SearchGoodsActivityHistoryPopupWindowRlBg.setVisibility(View.GONE);
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopupWindow.dismiss();
            }
        });

        affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before deleting so later typing cannot call initData and rebuild the tags it
                // just cleared.
                isflag = true;
                DbManager dbManager = null;
                try {
                    dbManager = x.getDb(XDbSearchUtil.getDaoConfig());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                XDbSearchUtil.delete(dbManager);
                // An empty adapter clears the tags on screen; historyTags keeps its old values,
                // but the tags that index it are gone.
                initTagLayout(new String[]{});
                SearchGoodsActivityRecyclerView.setVisibility(View.GONE);
                SearchGoodsActivityNoLl.setVisibility(View.GONE);
                SearchGoodsActivityHistoryRl.setVisibility(View.GONE);
                codePopupWindow.dismiss();
            }
        });
    }

    /**
     * popwin弹出动画
     */
    private void showPopupWindAnimation() {
        // Plays the entry animation on the full-screen overlay behind the popup and makes it
        // visible; the popup's dismiss listener hides it again.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.popup_background_enter);
        SearchGoodsActivityHistoryPopupWindowRlBg.setAnimation(animation);
        SearchGoodsActivityHistoryPopupWindowRlBg.setVisibility(View.VISIBLE);
    }

}
