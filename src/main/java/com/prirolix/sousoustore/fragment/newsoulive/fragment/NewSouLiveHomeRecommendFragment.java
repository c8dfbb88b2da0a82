package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveOtherUserActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.NewSouliveRecommendAdapter;
import com.prirolix.sousoustore.fragment.newsoulive.bean.RecommendBean;
import com.prirolix.sousoustore.fragment.newsoulive.view.PullLoadMoreRecyclerView;
import com.prirolix.sousoustore.http.params.SouLiveRecommendHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class NewSouLiveHomeRecommendFragment extends BaseNewFragment implements PullLoadMoreRecyclerView.PullLoadMoreListener, NewSouliveRecommendAdapter.itemClickListtener, PullLoadMoreRecyclerView.setViewListener {


    private PullLoadMoreRecyclerView activity_new_soulive_recommend_pull;
    private RecyclerView mRecyclerView;
    private NewSouliveRecommendAdapter mNewSouliveRecommendAdapter;
    private int mPage = 1;
    private List<RecommendBean.DataBean> mList = new ArrayList<RecommendBean.DataBean>();
    private String mSex = "";
    private ImageView activity_new_soulive_recommend_topimg;
    private String class_id = "";

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setSex(String sex) {
        if (sex != mSex) {
            mSex = sex;
            if (activity_new_soulive_recommend_pull != null) {
                activity_new_soulive_recommend_pull.setRefreshing(true);
            }
            mPage = 1;
            getRecommendData();
        }
    }

    public String getmSex() {
        return mSex;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        activity_new_soulive_recommend_topimg = (ImageView) $(R.id.activity_new_soulive_recommend_topimg);
        activity_new_soulive_recommend_pull = (PullLoadMoreRecyclerView) $(R.id.activity_new_soulive_recommend_pull);
        mRecyclerView = activity_new_soulive_recommend_pull.getRecyclerView();
        mRecyclerView.setVerticalScrollBarEnabled(true);
        activity_new_soulive_recommend_pull.setRefreshing(true);
        activity_new_soulive_recommend_pull.setFooterViewText("加载中");
        activity_new_soulive_recommend_pull.setGridLayout(2);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mNewSouliveRecommendAdapter = new NewSouliveRecommendAdapter(getActivity());
        activity_new_soulive_recommend_pull.setAdapter(mNewSouliveRecommendAdapter);
        activity_new_soulive_recommend_pull.setOnPullLoadMoreListener(this);
        activity_new_soulive_recommend_pull.setmViewListener(this);
    }

    @Override
    protected void delayLoad() {
        mPage = 1;

        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                int size = mList.size();
                if (mList != null && size == 0) {
                    getRecommendData();
                }
            }
        }, 200);
    }

    @Override
    protected void initListener() {
        activity_new_soulive_recommend_topimg.setOnClickListener(this);
        mNewSouliveRecommendAdapter.setItemClickListtener(this);
    }

    public void FragmentScrollToTop() {
        if (activity_new_soulive_recommend_pull != null && mList != null && mList.size() > 0) {
            if (mList.size() < 56) {
                activity_new_soulive_recommend_pull.smoothScrollToTop();
            } else {
                activity_new_soulive_recommend_pull.scrollToTop();
            }
        }
    }


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_new_soulive_recommend_fragment;
    }

    private void getRecommendData() {
        SouLiveRecommendHttp http = new SouLiveRecommendHttp("https://www.api.example/Souchat/Chat/index", this, RequestCode.SOU_LIVE_RECOMMEND_LIST, getActivity());
        http.setClass_id(class_id);
        http.setLatitude(guideEntity.GetRelLatitude());
        http.setLongitude(guideEntity.GetRelLongitude());
        http.setPage(mPage + "");
        http.setSex(mSex);
        http.post();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_new_soulive_recommend_topimg:
                if (activity_new_soulive_recommend_pull != null) {
                    if (mList.size() < 56) {
                        activity_new_soulive_recommend_pull.smoothScrollToTop();
                    } else {
                        activity_new_soulive_recommend_pull.scrollToTop();
                    }
                }
                break;
        }
    }

    @Override
    public void handleFailure(String mes, RequestCode mCode) {

        if (RequestCode.SOU_LIVE_RECOMMEND_LIST.equals(mCode)) {
            activity_new_soulive_recommend_pull.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void handleResult(String result, RequestCode mCode) {

        if (RequestCode.SOU_LIVE_RECOMMEND_LIST.equals(mCode)) {
            if (mPage == 1) {
                clearData();
            }
            RecommendBean mRecommendBean = new Gson().fromJson(result, RecommendBean.class);
            if (mRecommendBean.getData().size() > 0) {
                activity_new_soulive_recommend_pull.setPushRefreshEnable(true);
            } else {
                activity_new_soulive_recommend_pull.setPushRefreshEnable(false);
            }
            for (int i = 0; i < mRecommendBean.getData().size(); i++) {
                mList.add(mRecommendBean.getData().get(i));
            }
            mNewSouliveRecommendAdapter.setmLit(mList, mList.size() - mRecommendBean.getData().size(), mList.size(), mPage);
            if (mPage == 1) {
                activity_new_soulive_recommend_pull.scrollToTop();
            }
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    activity_new_soulive_recommend_pull.setPullLoadMoreCompleted();
                }
            }, 500);
            mSex = mRecommendBean.getSelected_sex();
        }
    }

    private void clearData() {
        mNewSouliveRecommendAdapter.clearData();
        if (mList != null) {
            mList.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRVRefresh() {
        mPage = 1;
        getRecommendData();
    }

    @Override
    public void onRVLoadMore() {
        mPage++;
        getRecommendData();
    }

    @Override
    public void onClickItem(View mView, int mPosition) {
        if (mList != null && mList.size() > 0) {
            getActivity().startActivity(new Intent(getActivity(), NewSouLiveOtherUserActivity.class).putExtra("talk_id", mList.get(mPosition).getTalk_id()).putExtra("fans_id", mList.get(mPosition).getFans_id()));
        }

    }

    @Override
    public void onIsShowTop(boolean isShow) {
    }

    @Override
    public void onIsTopScroll() {

    }
}
