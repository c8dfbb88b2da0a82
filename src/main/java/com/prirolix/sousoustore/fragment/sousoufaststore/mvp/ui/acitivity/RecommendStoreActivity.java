/*
 * Shows a paged list of recommended stores near the user in an XListView with pull-to-refresh and
 * load-more. initData creates the presenter and adapter and asks for page 1. The presenter passes
 * the raw JSON back through updateListView, and parseRecommendResult turns it into models that are
 * appended to oldList before it goes to the adapter. pageNumber is shared state between these
 * steps: onRefresh resets it to 1 and onLoadMore raises it, and each one sends the request 200 ms
 * later. An empty page turns off load-more and shows bottomTextView.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RecommendStoreModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreListGoodInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.RecommendStorePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.AccurateSearchAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.RecommendStoreView;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecommendStoreActivity extends BaseNewSuperActivity implements RecommendStoreView, XListView.IXListViewListener {
    private RecommendStorePresenterImpl recommendStorePresenter;
    private AccurateSearchAdapter accurateSearchAdapter;
    private ImageView backImg;
    private TextView bottomTextView;
    private XListView recommendListView;
    /**
     * One-based page number sent as "page"; it also tells parseRecommendResult whether to reset
     * the accumulated list.
     */
    private int pageNumber = 1;
    /**
     * newList holds only the latest page, while oldList holds every page loaded since the last
     * refresh and is what the adapter shows.
     */
    private List<StoreListGoodInfoModel> newList = new ArrayList<>();
    private List<StoreListGoodInfoModel> oldList = new ArrayList<>();
    /**
     * Static handle to the current instance, assigned in initView.
     */
    public static Activity mActivity;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_recommend_store;
    }

    @Override
    protected void initView() {
        mActivity = this;
        backImg = (ImageView) $(R.id.backImg);
        bottomTextView = (TextView) $(R.id.bottomTextView);
        recommendListView = (XListView) $(R.id.recommendListView);
        // Pull-to-refresh is on from the start, but load-more is turned on only after a non-empty
        // page arrives.
        recommendListView.setPullRefreshEnable(true);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void initData() {
        recommendStorePresenter = new RecommendStorePresenterImpl(context, this);
        accurateSearchAdapter = new AccurateSearchAdapter(context, 1);
        recommendListView.setAdapter(accurateSearchAdapter);
        requestRecommendStore();
    }

    /**
     * Builds the form map for the presenter from the location held in guideEntity and the current
     * page.
     */
    private void requestRecommendStore() {
        HashMap map = new HashMap();
        // Fall back to the real location when the chosen one is incomplete
        if (TextUtils.isEmpty(guideEntity.getLatitude()) || TextUtils.isEmpty(guideEntity.getLongitude())) {
            map.put("latitude", guideEntity.GetRelLatitude());
            map.put("longitude", guideEntity.GetRelLongitude());
        } else {
            map.put("latitude", guideEntity.getLatitude());
            map.put("longitude", guideEntity.getLongitude());
        }
        // The page goes as a decimal string, for example "3" after two load-more gestures.
        map.put("page", pageNumber + "");
        recommendStorePresenter.requestRecommendStore(map);
    }

    @Override
    protected void initListener() {
        backImg.setOnClickListener(this);
        recommendListView.setXListViewListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        mDialog.show();
    }

    @Override
    public void hideLoading() {
        mDialog.dismiss();
    }

    @Override
    public void updateListView(String str) {
        // Parsing runs first so the refresh or load-more indicator stops and the list is updated
        // before the empty check.
        parseRecommendResult(str);
        try {
            // This second pass shows the bottom text when store_list is empty. For example, if
            // page 3 returns [], load-more is turned off, the text appears, and pages 1 and 2 stay
            // on screen.
            if (new JSONObject(str).optJSONObject("data").optJSONArray("store_list").length() == 0) {
                if (bottomTextView.getVisibility() == View.GONE) {
                    bottomTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResult(String str, RequestCode mRequestCode) {

    }

    @Override
    public void handleFailure(String str, RequestCode mRequestCode) {

    }

    private void parseRecommendResult(String str) {
        Gson gson = new Gson();
        // Page 1 means a fresh load or refresh, so earlier items are dropped and the refresh
        // header stops. Any other page stops only the load-more footer.
        if (pageNumber == 1) {
            oldList.clear();
            recommendListView.stopRefresh();
        } else {
            recommendListView.stopLoadMore();
        }
        newList = gson.fromJson(str, RecommendStoreModel.class).getData().getStore_list();
        if (newList.size() > 0) {
            bottomTextView.setVisibility(View.GONE);
            recommendListView.setPullLoadEnable(true);
            // Appending means the adapter always receives the whole list, so two pages of 10
            // stores give it 20 items.
            oldList.addAll(newList);
            accurateSearchAdapter.setList(oldList);
        } else {
            // On an empty page the adapter's list is left as it was.
            recommendListView.setPullLoadEnable(false);
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page before the request makes the parse clear the old items.
        pageNumber = 1;
        // The Handler is tied to the calling thread's looper, so the request runs on that thread
        // after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRecommendStore();
            }
        }, 200);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the delayed request, so that request asks for the next page.
        pageNumber++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestRecommendStore();
            }
        }, 200);
    }
}
