/*
 * Shows a store's reviews in a ListView whose header carries the score summary, a rating bar and
 * four filter buttons, and loads more reviews as the user scrolls to the bottom. Every request
 * goes through the presenter with one shared params map. That map holds the store_id from the
 * launching intent, the current page and a comment_type from 0 to 3, and the presenter answers
 * through getInfoSuccess or handleFailure. Pages build up in oldList, which is cleared whenever a
 * page 1 response arrives, so a filter tap replaces the list while scrolling appends to it. The
 * page counter, isLoading and the footer view together allow only one scroll-triggered request at
 * a time.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.EvaluateShowModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.EvaluateShowPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.EvaluateItemAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.EvaluateShowView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluateShowActivity extends BaseNewSuperActivity implements EvaluateShowView {

    private LinearLayout backLl;
    private TextView titleTv;
    private RelativeLayout evaluateShowNoRl;
    private TextView evaluateShowFirstGradeTv;
    private TextView evaluateShowSedcondGradeTv;
    private RatingBar evaluateShowRatingBar;
    private Button evaluateShowFirstBtn;
    private Button evaluateShowSecondBtn;
    private Button evaluateShowThirdBtn;
    private Button evaluateShowFourBtn;
    private ListView evaluateShowRecyclerView;
    private EvaluateItemAdapter adapter;
    /**
     * Both views are inflated once in initView and reused. The footer is attached for each
     * scroll-triggered request and detached when it finishes.
     */
    private View footerView;
    private View headerView;
    /**
     * The map is shared by every request and changed in place, so page and comment_type carry over
     * to the next call unless they are overwritten first.
     */
    private Map<String, String> params;
    /**
     * Page numbers start at 1. Each filter button resets the counter to 1, the scroll listener
     * raises it, and handleFailure lowers it again.
     */
    private int page = 1;
    private String storeId = "";
    private EvaluateShowPresenterImpl mEvaluateShowPresenterImpl;
    /**
     * Holds only the page most recently returned. It is reassigned on each response, not appended
     * to.
     */
    private List<EvaluateShowModel.DataBean.CommentListBean> mList = new ArrayList<>();
    /**
     * Holds the reviews gathered across pages and is handed to the adapter after every non-empty
     * response.
     */
    private List<EvaluateShowModel.DataBean.CommentListBean> oldList = new ArrayList<>();

    /**
     * 是否加载数据,解决滑动冲突的标记
     */
    boolean isLoading = false;
    /**
     * 当在页面显示的索引Index+List中的条目数count等于集合中条目数totalItemCount时可以认为是滚动到列表底部了
     */
    int lastVisibieItem, totalItem;

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        evaluateShowNoRl = (RelativeLayout) $(R.id.evaluateShowNoRl);
        evaluateShowRecyclerView = (ListView) $(R.id.evaluateShowRecyclerView);
        // Inflating with a null parent drops the root's layout_* attributes; the lint warning for
        // this is suppressed on the method.
        headerView = LayoutInflater.from(this).inflate(R.layout.evaluateshow_firstitem, null);
        footerView = LayoutInflater.from(this).inflate(R.layout.load_more_footrer_view, null);
        // The header is attached here, before initRv sets the adapter, because older ListView
        // versions reject addHeaderView once an adapter is set.
        evaluateShowRecyclerView.addHeaderView(headerView);

        evaluateShowFirstGradeTv = (TextView) headerView.findViewById(R.id.evaluateShowFirstGradeTv);
        evaluateShowSedcondGradeTv = (TextView) headerView.findViewById(R.id.evaluateShowSedcondGradeTv);
        evaluateShowRatingBar = (RatingBar) headerView.findViewById(R.id.evaluateShowRatingBar);
        evaluateShowFirstBtn = (Button) headerView.findViewById(R.id.evaluateShowFirstBtn);
        evaluateShowSecondBtn = (Button) headerView.findViewById(R.id.evaluateShowSecondBtn);
        evaluateShowThirdBtn = (Button) headerView.findViewById(R.id.evaluateShowThirdBtn);
        evaluateShowFourBtn = (Button) headerView.findViewById(R.id.evaluateShowFourBtn);
        initRv();
    }

    private void initRv() {
        //传入店铺ID
        storeId = getIntent().getStringExtra("store_id");
        params = new HashMap<>(16);
        mEvaluateShowPresenterImpl = new EvaluateShowPresenterImpl(this, EvaluateShowActivity.this);
        adapter = new EvaluateItemAdapter(this);
        evaluateShowRecyclerView.setAdapter(adapter);
        params.put("page", page + "");
        params.put("store_id", storeId);
        params.put("comment_type", "0");
        // The first request, for page 1 of all reviews (comment_type "0"), goes out as soon as the
        // views are built.
        mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
    }

    @Override
    protected void initData() {
        titleTv.setText("评价");
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        evaluateShowFirstBtn.setOnClickListener(this);
        evaluateShowSecondBtn.setOnClickListener(this);
        evaluateShowThirdBtn.setOnClickListener(this);
        evaluateShowFourBtn.setOnClickListener(this);
        // Bottom detection is split across the two callbacks: onScroll records positions on every
        // scroll frame, and onScrollStateChanged acts only when scrolling has stopped.
        evaluateShowRecyclerView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                /**
                 * 当在页面显示的索引+条目总数等于集合中条目的总数时可以认为是滚动到列表底部了
                 */
                if (totalItem == lastVisibieItem && scrollState == SCROLL_STATE_IDLE) {
                    // Pages only advance while no request is pending. The flag is cleared when a
                    // non-empty page arrives or the request fails, so a second scroll to the
                    // bottom cannot fire a duplicate request.
                    if (!isLoading) {//如果没有正在加载
                        // The footer counts as a list item. A header plus 10 reviews gives 11
                        // items, and 12 while the footer is attached.
                        evaluateShowRecyclerView.addFooterView(footerView);
                        isLoading = true;
                        // The page is raised before the request so getInfoSuccess sees a page
                        // above 1 and appends instead of clearing.
                        page++;
                        params.put("page", page + "");
                        mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This is the position just past the last visible row. With first 5 and 7 rows
                // visible it is 12, which equals a totalItemCount of 12 once the last row is on
                // screen.
                lastVisibieItem = firstVisibleItem + visibleItemCount;
                totalItem = totalItemCount;
            }
        });

    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.evaluateshow_activity;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void onClick(View v) {
        // Each filter button turns itself orange with white text and greys the other three. It
        // then restarts at page 1 with its own comment_type, so getInfoSuccess clears oldList and
        // the previous filter's reviews are replaced.
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.evaluateShowFirstBtn:
                //全部
                page = 1;
                evaluateShowFirstBtn.setTextColor(Color.parseColor("#ffffff"));
                evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_orange_radus);
                evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                params.put("comment_type", "0");
                params.put("page", page + "");
                mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
                break;
            // Same request as the first button except comment_type "1": tapping it sends page "1"
            // and comment_type "1".
            case R.id.evaluateShowSecondBtn:
                //好评
                page = 1;
                evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowSecondBtn.setTextColor(Color.parseColor("#ffffff"));
                evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_orange_radus);
                evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                params.put("comment_type", "1");
                params.put("page", page + "");
                mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
                break;
            // Sends page "1" with comment_type "2".
            case R.id.evaluateShowThirdBtn:
                //差评
                page = 1;
                evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowThirdBtn.setTextColor(Color.parseColor("#ffffff"));
                evaluateShowFourBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_orange_radus);
                evaluateShowFourBtn.setBackgroundResource(R.drawable.button_gray_radus);
                params.put("comment_type", "2");
                params.put("page", page + "");
                mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
                break;
            // Sends page "1" with comment_type "3".
            case R.id.evaluateShowFourBtn:
                //有图
                page = 1;
                evaluateShowFirstBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowSecondBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowThirdBtn.setTextColor(Color.parseColor("#333333"));
                evaluateShowFourBtn.setTextColor(Color.parseColor("#ffffff"));
                evaluateShowFirstBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowSecondBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowThirdBtn.setBackgroundResource(R.drawable.button_gray_radus);
                evaluateShowFourBtn.setBackgroundResource(R.drawable.button_orange_radus);
                params.put("comment_type", "3");
                params.put("page", page + "");
                mEvaluateShowPresenterImpl.getEvaluateShowInfo(params);
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getInfoSuccess(EvaluateShowModel evaluateShowModel) {
        // An empty first page means this filter has no reviews at all, so the empty layout
        // replaces the whole list, header included.
        if (evaluateShowModel.getData().getComment_list().size() == 0 && page == 1) {
            //没有评论内容
            evaluateShowNoRl.setVisibility(View.VISIBLE);
            evaluateShowRecyclerView.setVisibility(View.GONE);

        } else {
            //有评论内容
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    evaluateShowRecyclerView.removeFooterView(footerView);
                }
            },1500);
            // An empty page after the first reaches only the delayed footer removal. The list
            // stays as it is and isLoading stays set, so the scroll listener sends no further page
            // requests until a filter tap brings back a non-empty page.
            if (evaluateShowModel.getData().getComment_list().size() != 0) {
                //有评论内容
                evaluateShowNoRl.setVisibility(View.GONE);
                evaluateShowRecyclerView.setVisibility(View.VISIBLE);
                // store_level arrives as a string and is parsed into the star rating. The header
                // is refreshed from every non-empty page, not only the first.
                evaluateShowRatingBar.setRating(Float.parseFloat(evaluateShowModel.getData().getComment_score().getStore_level()));
                evaluateShowFirstGradeTv.setText(evaluateShowModel.getData().getComment_score().getStore_score());
                evaluateShowSedcondGradeTv.setText(evaluateShowModel.getData().getComment_score().getDelivery_score());
                // Each label is the filter name followed by the matching comment_header value from
                // the response.
                evaluateShowFirstBtn.setText("全部 " + evaluateShowModel.getData().getComment_header().getA());
                evaluateShowSecondBtn.setText("好评 " + evaluateShowModel.getData().getComment_header().getB());
                evaluateShowThirdBtn.setText("差评 " + evaluateShowModel.getData().getComment_header().getC());
                evaluateShowFourBtn.setText("有图 " + evaluateShowModel.getData().getComment_header().getD());
                if (page == 1) {
                    oldList.clear();
                }
                mList = evaluateShowModel.getData().getComment_list();
                oldList.addAll(mList);
                // The same oldList instance is passed each time, after it has grown by the new
                // page.
                adapter.setList(oldList);
                isLoading = false;
            }
        }
    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {
        // Only failures of scroll-triggered requests are handled. A failed initial or filter
        // request leaves the screen unchanged and shows no message.
        if (isLoading) {
            evaluateShowRecyclerView.removeFooterView(footerView);
            // The counter is rolled back so the next scroll to the bottom asks for the same page
            // again. For example, a failed page 3 leaves page at 2, and the next attempt requests
            // 3.
            page--;
            params.put("page", page + "");
            isLoading = false;
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {

    }
}
