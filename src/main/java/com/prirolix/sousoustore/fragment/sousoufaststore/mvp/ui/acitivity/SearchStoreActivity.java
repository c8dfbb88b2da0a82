/*
 * Runs the store-name search screen. Typing runs a fuzzy ("vague") search after each edit, while
 * the Enter/search key or a tap on a history tag runs an exact search, and both build their
 * requests from the trimmed text in serachContent and the current pageNumber. The presenter
 * answers through updateListView, whose flag picks the parser and adapter. Scrolling down pages
 * further through the same mode, tracked by isVague. Search history is loaded either from a server
 * response or, after the storage permission check, from the local xUtils database, and it is
 * cleared through a confirm dialog by the same two routes, chosen by the login state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreGoodInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreListGoodInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.SearchStorePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.AccurateSearchAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.VagueSearchAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SearchStoreView;
import com.prirolix.sousoustore.newhome.utils.SoftKeyBoardListener;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.InputTools;
import com.prirolix.sousoustore.util.db.HistoryTable;
import com.prirolix.sousoustore.util.db.XUtil;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.view.XListView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.x;

public class SearchStoreActivity extends BaseNewSuperActivity implements SearchStoreView, XListView.IXListViewListener {
    private View                      topView;
    private LinearLayout              nodataLinear, backLinear;//搜索结果为空时的布局
    private EditText                  editContent;//输入框
    private XListView                 storeListView;//商家列表
    private RelativeLayout            searchTitleRel, delSearchHistory;
    private RelativeLayout	          searchEditLinear;
    private View 					  contentView;
    private TextView                  search2cancelBtn;
    private ImageView                 deleteInputImg;
    private TagFlowLayout             historyTagFlowLayout;//历史记录标签view
    private RelativeLayout            historyRelativeLayout;
    private TagAdapter                historyAdapter;
    /**
     * Keywords split out of the latest history load; they fill the tag view, a tapped tag reads
     * its text from here by position, and an empty input shows the history panel only when this is
     * non-empty.
     */
    private String[] historyTags;
    private StringBuffer              historyTag;
    private int   dialogWidth;
    /**
     * Trimmed text of the input box, updated on every edit; both request builders send it as
     * "keyword", and each fuzzy result model stores the value it had at parse time.
     */
    private String                    serachContent = "";
    /**
     * Set to false before an exact search starts and before a tag writes into the box, so the
     * resulting text change does not also fire a fuzzy search; accurateSearchBindingData sets it
     * back to true.
     */
    private boolean isClick = true;//为false时输入变化不触发模糊搜索
    /**
     * Remembers which search ran last, so onRefresh and onLoadMore repeat the same kind of
     * request.
     */
    private boolean               isVague            = true;//是否是模糊查询
    /**
     * Page requested next; 1 makes the result binders drop the accumulated rows and stop the
     * pull-refresh header, and any other value stops the load-more footer instead.
     */
    private int                   pageNumber         = 1;
    /**
     * newList holds the page just parsed and oldList the rows gathered so far, which are what the
     * fuzzy adapter shows.
     */
    private ArrayList<StoreInfoModel>           newList, oldList;
    /**
     * Same split as newList/oldList, for the exact-search pages.
     */
    private List<StoreListGoodInfoModel>        exactNewList, exactOldList;
    private VagueSearchAdapter    vagueSearchAdapter;
    private AccurateSearchAdapter accurateSearchAdapter;
    private SearchStorePresenterImpl      searchStorePresenter;
    /**
     * Static reference to the running instance, assigned in initView.
     */
    public static  Activity      mActivity;
    private CustomDialog customDialog;
    @Override
    protected void initView() {
        // Every result list is created here, so the binders can clear and append without null
        // checks.
        mActivity = this;
        newList = new ArrayList();
        oldList = new ArrayList();
        exactNewList = new ArrayList();
        exactOldList = new ArrayList();

        topView = (View) $(R.id.topView);
        backLinear = (LinearLayout) $(R.id.backLinear);
        searchTitleRel = (RelativeLayout) $(R.id.in_serarch_title_rl);
        searchEditLinear = (RelativeLayout) $(R.id.in_search_title_linear);
        search2cancelBtn = (TextView) $(R.id.in_search_title_text);
        deleteInputImg = (ImageView) $(R.id.in_serch_et_delete);
        historyRelativeLayout = (RelativeLayout) $(R.id.in_search_history_rl);
        delSearchHistory = (RelativeLayout) $(R.id.in_search_delete);
        historyTagFlowLayout = (TagFlowLayout) $(R.id.id_history_flowlayout);
        editContent = (EditText) $(R.id.in_search_editext);
        nodataLinear = (LinearLayout) $(R.id.nodataLinear);
        storeListView = (XListView) $(R.id.storeListView);
        // Only pull-to-refresh is enabled at start; load-more is switched on later, when a page
        // comes back with at least 10 rows.
        storeListView.setPullRefreshEnable(true);

        // The presenter gets this activity as its view and reports back through showHistoryRecord,
        // updateListView and updateHistoryView.
        searchStorePresenter = new SearchStorePresenterImpl(context,this);
    }

    @Override
    protected void initData() {
        vagueSearchAdapter = new VagueSearchAdapter(context);
        // Both adapters are built once and reused; a binder only attaches one to the list when
        // page 1 arrives.
        accurateSearchAdapter = new AccurateSearchAdapter(context, 0);

        editContent.setHint("请输入店铺名称");
        searchTitleRel.setBackgroundColor(getResources().getColor(R.color.white));

        // The cast needs the search box background to be a GradientDrawable, whose fill, 1px
        // border and 4dp corners are then set in code.
        GradientDrawable editDrawable = (GradientDrawable) searchEditLinear.getBackground();
        editDrawable.setColor(Color.parseColor("#F4F5F7"));
        editDrawable.setStroke(1, Color.parseColor("#D9D9D9"));
        editDrawable.setCornerRadius(DensityUtil.dip2px(context, 4));
        search2cancelBtn.setTextColor(getResources().getColor(R.color.order_details));

        // Asks for history as soon as the views are ready, so the tags can show before the user
        // types anything.
        requestHistoryRecord();
    }

    private void requestHistoryRecord() {
        HashMap<String, String> params = new HashMap<>();
        // Type "1" is also sent by the exact search and by the history delete, which ties all
        // three requests to the same kind of search.
        params.put("type", "1");
        searchStorePresenter.requestHistoryRecord(params);
    }

    @Override
    protected void initListener() {
        backLinear.setOnClickListener(this);
        storeListView.setXListViewListener(this);
        deleteInputImg.setOnClickListener(this);
        search2cancelBtn.setOnClickListener(this);
        delSearchHistory.setOnClickListener(this);

        // While the keyboard is up, the back button gives way to the cancel text and the topView
        // overlay appears; when it goes down, the box drops focus and hides its cursor.
        SoftKeyBoardListener.setListener(SearchStoreActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (search2cancelBtn.getVisibility() == View.GONE) {
                    backLinear.setVisibility(View.GONE);//  返回键隐藏
                    search2cancelBtn.setVisibility(View.VISIBLE);//  取消键显示
                }
                editContent.setCursorVisible(true);
                editContent.setFocusable(true);
                editContent.setFocusableInTouchMode(true);
                editContent.requestFocus();
                topView.setVisibility(View.VISIBLE);
            }

            @Override
            public void keyBoardHide(int height) {
                editContent.clearFocus();
                editContent.setCursorVisible(false);
                topView.setVisibility(View.GONE);
            }
        });

        editContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Either the Enter key or the keyboard's search action starts an exact search; the
                // key is consumed even when the input is empty, which only shows a toast.
                if (i == KeyEvent.KEYCODE_ENTER || i == KeyEvent.KEYCODE_SEARCH) {
                    if (TextUtils.isEmpty(serachContent)) {
                        cToast.toastShow(BaseParentNewSuperActivity.context, "输入的内容为空");
                    } else {
                        // These flags are set before the request, so a reload uses exact mode and
                        // page 1, and edits made before the results come back do not start a fuzzy
                        // search.
                        isVague = false;
                        isClick = false;
                        pageNumber = 1;
                        backLinear.setVisibility(View.VISIBLE);
                        search2cancelBtn.setVisibility(View.GONE);
                        requestAccurateSearchGoods();//搜索进入
                    }
                    return true;
                }
                return false;
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole box rather than the Editable passed in and trims it, so input
                // made only of spaces counts as empty.
                serachContent = editContent.getText().toString().trim();
                if (containsEmoji(serachContent)) {
                    // Clearing the box calls afterTextChanged again with empty text, which takes
                    // the branch that hides the results and brings back the history.
                    editContent.setText("");
                    cToast.toastShow(BaseParentNewSuperActivity.context, "不支持输入表情符号");
                } else {
                    if (serachContent.length() > 0) {
                        // Each new keyword restarts paging at 1, even when isClick stops the fuzzy
                        // request from being sent.
                        pageNumber = 1;
                        if (isClick) {//如果在搜索请求框拦住
                            isVague = true;
                            requestVagueSearchGoods();
                        }
                        deleteInputImg.setVisibility(View.VISIBLE);
                    } else {
                        // Empty input returns the screen to its start state: results and the
                        // no-data view hidden, history shown only if tags exist.
                        if (storeListView.getVisibility() == View.VISIBLE) {
                            storeListView.setVisibility(View.GONE);
                        }
                        if (nodataLinear.getVisibility() == View.VISIBLE) {
                            nodataLinear.setVisibility(View.GONE);
                        }
                        if (null != historyTags && historyTags.length > 0) {
                            historyRelativeLayout.setVisibility(View.VISIBLE);
                        } else {
                            historyRelativeLayout.setVisibility(View.GONE);
                        }
                        deleteInputImg.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        topView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the dimmed area above the list hides the keyboard; returning false
                // leaves the touch unconsumed, so the view's own touch handling still runs.
                InputTools.HideKeyboard(editContent);
                topView.setVisibility(View.GONE);
                return false;
            }
        });
    }

    //精准搜索
    private void requestAccurateSearchGoods() {
        // Hides the keyboard first, so the keyboard listener clears focus and removes the overlay
        // before the results appear.
        InputTools.HideKeyboard(editContent);
        HashMap<String, String> params = new HashMap<>();
        // Location comes from guideEntity; with keyword "tea" on the second page the map holds
        // keyword=tea, pageNum="2", type="1" plus both coordinates.
        params.put("latitude", guideEntity.getLatitude());
        params.put("longitude", guideEntity.getLongitude());
        params.put("keyword", serachContent);
        params.put("pageNum", pageNumber + "");
        params.put("type", "1");
        searchStorePresenter.requestAccurateSearchGoods(params);
    }

    //模糊搜库
    private void requestVagueSearchGoods() {
        // Same parameters as the exact search but without "type", and the keyboard stays open
        // because this runs on each edit.
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", guideEntity.getLatitude());
        params.put("longitude", guideEntity.getLongitude());
        params.put("keyword", serachContent);
        params.put("pageNum", pageNumber + "");
        searchStorePresenter.requestVagueSearchGoods(params);
    }

    /**
     * Walks the string one UTF-16 char at a time and returns true as soon as a char fails
     * isEmojiCharacter; "ab\t" gives false, while any character made of a surrogate pair gives
     * true, because 0xD800–0xDFFF lies outside every accepted range.
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是非Emoji的普通字符
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    protected void processLogic() {

    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Handles both the screen's views and the two dialog buttons, which showDeleteDialog
        // registers with this same listener.
        switch (v.getId()) {
            case R.id.backLinear:
                finish();
                InputTools.HideKeyboard(editContent);
                break;
            case R.id.in_serch_et_delete://清除输入框
                editContent.setText("");
                serachContent = "";
                InputTools.ShowKeyboard(editContent);
                break;
            case R.id.in_search_title_text://搜索页面的取消键或回退键
                // The title text only closes the screen when it reads "取消"; any other text does
                // nothing here.
                if (search2cancelBtn.getText().toString().equals("取消")) {
                    finish();
                    InputTools.HideKeyboard(editContent);
                }
                break;
            case R.id.in_search_delete:
                showDeleteDialog();//删除历史记录
                InputTools.HideKeyboard(editContent);
                break;
            case R.id.tv_DialogOk:
                // A logged-in user's history is cleared on the server, and the presenter answers
                // through updateHistoryView; otherwise the rows are deleted from the local xUtils
                // database and the panel is hidden at once.
                if(infoEntity.getIsLogin()){
                    requestDeleteHistory();
                }else {
                    DbManager.DaoConfig daoConfig = XUtil.getDaoConfig();
                    DbManager db = null;
                    try {
                        db = x.getDb(daoConfig);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    XUtil.delete(db);
                    historyRelativeLayout.setVisibility(View.GONE);
                }
                // The dialog is dismissed after either clearing route, so the OK button has to
                // come from the dialog built in showDeleteDialog.
                customDialog.dismiss();
                break;
            case R.id.tv_DialogCancel:
                customDialog.dismiss();
                InputTools.HideKeyboard(editContent);
                break;
        }
    }

    private void requestDeleteHistory() {
        HashMap<String,String> params = new HashMap<>();
        params.put("type","1");
        searchStorePresenter.requestDeleteHistory(params);
    }

    private void showDeleteDialog() {
        // The dialog is 80% of the screen width; a 1080px-wide screen gives 864px. A new view and
        // dialog are built each time, and customDialog is replaced with the new one.
        dialogWidth = (int) (0.8 * DensityUtil.getScreenWidth(context));
        contentView = getLayoutInflater().inflate(R.layout.dialog_appoint, null);
        TextView tvDialogContent = (TextView) contentView.findViewById(R.id.tvDialogContent);
        TextView tv_DialogCancel = (TextView) contentView.findViewById(R.id.tv_DialogCancel);
        TextView tv_DialogOk     = (TextView) contentView.findViewById(R.id.tv_DialogOk);

        tvDialogContent.setText("确定清空搜索记录吗？");
        tv_DialogCancel.setText("取消");
        tv_DialogOk.setText("清除");
        tv_DialogOk.setTextColor(getResources().getColor(R.color.order_details));
        tv_DialogCancel.setTextColor(getResources().getColor(R.color.order_details));

        // Both buttons go back to onClick, where their ids pick clearing or just closing.
        tv_DialogCancel.setOnClickListener(this);
        tv_DialogOk.setOnClickListener(this);

        customDialog = new CustomDialog(context, true, contentView, 0.5f, Gravity.CENTER, dialogWidth);
        customDialog.show();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {

    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    //判断是否存在搜索历史
    @Override
    public void showHistoryRecord(String result) {
        // Server route: the response JSON is turned into history tags.
        parseHistoryResult(result);
    }

    @Override
    public void showHistoryRecord() {
        // Local route: the stored history is read only once the storage permission is held.
        requestSDCardPermission();
    }

    private void requestSDCardPermission() {

        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permission already granted, the database is read at once; otherwise it is read
        // in onGranted, and a refusal only shows a toast, leaving the history panel as it was.
        if (PermissionsManager.getInstance().hasAllPermissions(context, permission)) {
            write2CardCache();
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permission, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    write2CardCache();
                }

                @Override
                public void onDenied(String permission) {
                    cToast.toastShow(BaseParentNewSuperActivity.context, getResources().getString(R.string.access_reject_hit));
                }
            });
        }
    }

    //加载本地保存的历史搜索记录
    private void write2CardCache() {
        // Reads the local history table; if getDb throws, the error is printed and db stays null.
        DbManager.DaoConfig daoConfig = XUtil.getDaoConfig();
        DbManager db = null;
        try {
            db = x.getDb(daoConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<HistoryTable> queryAll = XUtil.queryAll(db);
        if (null != queryAll) {
            // The keywords are joined with trailing commas and then split, so ["tea","cake"]
            // becomes "tea,cake," and then a two-element array, since String.split drops trailing
            // empty strings.
            historyTag = new StringBuffer();
            for (int i = 0; i < queryAll.size(); i++) {
                historyTag.append(queryAll.get(i).getKeyword() + ",");
            }
            historyTags = historyTag.toString().split(",");

            if (null != historyTags && historyTags.length > 0) {
                initHistoryView(historyTags);
            } else {
                historyRelativeLayout.setVisibility(View.GONE);
            }
        } else {
            historyRelativeLayout.setVisibility(View.GONE);
        }
    }

    //  解析数据
    private void parseHistoryResult(String result) {
        try {
            // Expects a "data" array whose objects each carry a "keyword" string, joined and split
            // in the same comma-based way as the local history.
            JSONObject jsonObject = new JSONObject(result);
            JSONArray array = jsonObject.optJSONArray("data");
            if (array.length() > 0) {
                historyTag = new StringBuffer();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject1 = array.optJSONObject(i);
                    String keyword = jsonObject1.optString("keyword");
                    historyTag.append(keyword + ",");
                }
                historyTags = historyTag.toString().split(",");
                if (null != historyTags && historyTags.length > 0) {
                    initHistoryView(historyTags);
                }
            } else {
                // An empty array hides only the flow layout, not the whole history panel.
                historyTagFlowLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置历史搜索记录
    private void initHistoryView(final String[] strings) {
        // Each call builds a new adapter over the given array, replacing whatever tags were shown
        // before.
        historyRelativeLayout.setVisibility(View.VISIBLE);
        historyAdapter = new TagAdapter<String>(strings) {

            @Override
            public View getView(FlowLayout parent, final int position, String s) {
                final TextView  tv         = (TextView) getLayoutInflater().inflate(R.layout.history_tag_view, historyTagFlowLayout, false);
                GradientDrawable drawable = (GradientDrawable) tv.getBackground();//获取tv的背景色
                drawable.setColor(Color.parseColor("#F0F2F5"));
                tv.setText(s);
                tv.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // Press shows the selected tag background; release runs the search
                                // and restores the normal background.
                                tv.setBackgroundResource(R.drawable.dating_selector_tag_bg);
                                break;
                            case MotionEvent.ACTION_UP:
                                //隐藏键盘，设置文字
                                serachContent = historyTags[position];
                                isVague = false;
                                // isClick is cleared before setText, so the text change this
                                // causes does not also start a fuzzy search; the cursor is then
                                // moved to the end of the text.
                                isClick = false;
                                editContent.setText(serachContent);
                                editContent.setSelection(serachContent.length());
                                pageNumber = 1;
                                backLinear.setVisibility(View.VISIBLE);
                                search2cancelBtn.setVisibility(View.GONE);
                                requestAccurateSearchGoods();//搜索进入
                                tv.setBackgroundResource(R.drawable.dating_tag_bg);
                                break;
                        }
                        // Every touch event is consumed, so the tag's own click handling never
                        // runs.
                        return true;
                    }
                });
                return tv;
            }
        };
        historyTagFlowLayout.setAdapter(historyAdapter);
    }

    @Override
    public void updateListView(String result, boolean isVague) {
        // The presenter supplies the flag, so the parser and adapter follow the request that
        // produced this response, not the current value of the isVague field.
        if (isVague) {//模糊搜索
            vagueSearchBindingData(result);
        } else {//精准搜索
            accurateSearchBindingData(result);
        }
    }

    //加载精准搜库条目
    private void accurateSearchBindingData(String result) {
        // Results are in, so typing may trigger fuzzy searches again.
        isClick = true;
        Gson gson = new Gson();
        StoreGoodInfoModel storeGoodInfoModel ;
        // Page 1 clears the gathered rows and ends the pull-refresh animation; later pages only
        // end the load-more animation.
        if(pageNumber == 1){
            exactOldList.clear();
            storeListView.stopRefresh();
        }else{
            storeListView.stopLoadMore();
        }
        // Gson maps the whole response onto StoreGoodInfoModel, and its data list becomes this
        // page.
        storeGoodInfoModel = gson.fromJson(result, StoreGoodInfoModel.class);
        exactNewList = storeGoodInfoModel.getData();
        if (null != exactNewList && exactNewList.size() > 0) {
            nodataLinear.setVisibility(View.GONE);
            // A full page of 10 or more rows means more may follow: 10 rows turn load-more on, 7
            // turn it off.
            if(exactNewList.size() >= 10){//说明可能还有更多数据
                storeListView.setPullLoadEnable(true);
            }else{
                storeListView.setPullLoadEnable(false);
            }
            storeListView.setVisibility(View.VISIBLE);
            historyRelativeLayout.setVisibility(View.GONE);
            exactOldList.addAll(exactNewList);
            // The adapter is attached only on page 1; later pages just pass the longer list, so
            // the list is not reset while paging.
            if(pageNumber == 1){
                storeListView.setAdapter(accurateSearchAdapter);
            }
            accurateSearchAdapter.setList(exactOldList);
        } else if (pageNumber == 1) {
            accurateSearchAdapter.setList(exactOldList);
            storeListView.setVisibility(View.GONE);
            historyRelativeLayout.setVisibility(View.GONE);
            nodataLinear.setVisibility(View.VISIBLE);
        }
    }

    //加载模糊搜索条目
    private void vagueSearchBindingData(String result) {
        // Same paging rules as the exact binder, but isClick is not reset here.
        if(pageNumber == 1){
            oldList.clear();
            storeListView.stopRefresh();
        }else{
            storeListView.stopLoadMore();
        }
        // A null result means rt was not 1, the data array was empty, or the JSON failed to parse.
        newList = parseVagueResult(result);
        if (null != newList && newList.size() > 0) {
            if(newList.size() >= 10){//说明可能还有更多数据
                storeListView.setPullLoadEnable(true);
            }else{
                storeListView.setPullLoadEnable(false);
            }
            nodataLinear.setVisibility(View.GONE);
            storeListView.setVisibility(View.VISIBLE);
            historyRelativeLayout.setVisibility(View.GONE);
            oldList.addAll(newList);
            if(pageNumber == 1){
                storeListView.setAdapter(vagueSearchAdapter);
            }
            vagueSearchAdapter.setList(oldList);
        } else {
            storeListView.setVisibility(View.GONE);
            nodataLinear.setVisibility(View.VISIBLE);
        }
    }

    //解析网络请求模糊搜库结果
    private ArrayList<StoreInfoModel> parseVagueResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only rt == 1 yields rows; any other value, or a parse error, returns null.
            int rt = jsonObject.optInt("rt");
            if (rt == 1) {
                JSONArray array = jsonObject.optJSONArray("data");
                if (array.length() > 0) {
                    ArrayList<StoreInfoModel> vagueSearchInfoModelList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject1 = array.optJSONObject(i);
                        String store_id = jsonObject1.optString("store_id");
                        String store_name = jsonObject1.optString("name");
                        String longitude = jsonObject1.optString("longitude");
                        String latitude = jsonObject1.optString("latitude");
                        String log_status = jsonObject1.optString("log_status");
                        String store_avatar = jsonObject1.optString("avatar");
                        String distance = jsonObject1.optString("distance");
                        String label_display = jsonObject1.optString("label_display");
                        // Each model keeps the keyword current at parse time, alongside the
                        // store's id, name, coordinates, status, avatar, distance and label
                        // fields.
                        StoreInfoModel storeInfoModel = new StoreInfoModel(store_id,store_name,longitude,latitude,log_status,store_avatar,distance,label_display,serachContent);
                        vagueSearchInfoModelList.add(storeInfoModel);
                    }
                    return vagueSearchInfoModelList;
                } else {
                    // An empty data array switches to the no-data view right here, before
                    // returning null.
                    nodataLinear.setVisibility(View.VISIBLE);
                    historyRelativeLayout.setVisibility(View.GONE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updateHistoryView(boolean deleteSuccess) {
        // The history panel is hidden whatever the deleteSuccess flag says.
        historyRelativeLayout.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        // Restarts at page 1 and, after 200 ms, repeats the last kind of search with the text now
        // in the box.
        pageNumber =1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVague){
                    requestVagueSearchGoods();
                }else{
                    requestAccurateSearchGoods();
                }
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before the delayed request, so a first load-more asks for page 2;
        // the binder then appends that page to the rows already gathered.
        pageNumber ++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVague){
                    requestVagueSearchGoods();
                }else{
                    requestAccurateSearchGoods();
                }
            }
        }, 200);
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_searchsore;
    }
}
