/*
 * Shows a paged list of coupon entries for the 滴滴 section. initView connects the presenter, the
 * adapter, a header image and an item decoration to the RecyclerView, and initData then sets the
 * title and requests page 1. The presenter reports back through getDiDiSuccess, which replaces the
 * list for page 1, appends rows for later pages and sets the header background. Reaching the end
 * of the list raises mPage and requests the next page. Tapping an item opens WebviewPublic with
 * that item's coupon_params as the url.
 */
package com.prirolix.sousoustore.fragment.souapsmfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyDiDiListBean;
import com.norraren.allpeoplesavemoney.selected.presenter.impl.ApsmDiDiPresenterImpl;
import com.norraren.allpeoplesavemoney.selected.ui.adapter.ApsmDiDiLsitAdapter;
import com.norraren.allpeoplesavemoney.selected.view.ApsmDiDiView;
import com.norraren.allpeoplesavemoney.selected.view.GridSpacingItemDecoration;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * description：滴滴模块
 */

public class SaveMoneyDiDiActivity extends BaseSaveMoneyActivity implements ApsmDiDiView {


    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsm_didi_recyclerview)
    RecyclerView apsmDidiRecyclerview;
    private ApsmDiDiPresenterImpl mApsmDiDiPresenterImpl;
    private ApsmDiDiLsitAdapter mApsmDiDiLsitAdapter;

    /**
     * The page number starts at 1 and is raised before each load-more request; getDiDiSuccess
     * reads it again to choose between replacing and appending rows.
     */
    private int mPage = 1;//默认1开始
    private View mheadView;//头布局
    private ImageView headview_apsm_didilist_image;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_didi_module_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        mApsmDiDiPresenterImpl = new ApsmDiDiPresenterImpl(this, this);
        mApsmDiDiLsitAdapter = new ApsmDiDiLsitAdapter();
        apsmDidiRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        apsmDidiRecyclerview.setAdapter(mApsmDiDiLsitAdapter);

        // The header is inflated with no parent and added to the adapter so it sits above the
        // rows; its image stays empty until a response with a bg_img arrives.
        mheadView = getLayoutInflater().inflate(R.layout.headview_apsm_didilist_layout, null);
        headview_apsm_didilist_image = mheadView.findViewById(R.id.headview_apsm_didilist_image);
        mApsmDiDiLsitAdapter.addHeaderView(mheadView);

        // The decoration is added once here, because initView runs once, so the spacing is not
        // stacked.
        apsmDidiRecyclerview.addItemDecoration(new GridSpacingItemDecoration(context));
    }

    @Override
    protected void initData() {
        super.initData();
        apsTitleTv.setText("滴滴");
        getHttpDiDiPost();
    }

    /**
     * Sends coupon_type "1" and the current page as a string, so after two load-more calls the
     * request carries page "3".
     */
    private void getHttpDiDiPost() {
        //获取滴滴列表
        Map<String, String> params = new HashMap<>();
        params.put("coupon_type", "1");
        params.put("page", mPage + "");
        mApsmDiDiPresenterImpl.getDiDiListInfo(params);
    }


    @OnClick(R.id.apsTitleBackLl)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apsTitleBackLl) {
            finish();
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        mApsmDiDiLsitAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.adapter_spsm_didilist_item_main) {
                    //打开webview滴滴
                    Intent intent = new Intent();
                    intent.setClass(BaseParentNewSuperActivity.context, WebviewPublic.class);
                    // The clicked item's coupon_params is passed as the url extra, and the title
                    // extra is fixed to 滴滴.
                    intent.putExtra("url", mApsmDiDiLsitAdapter.getData().get(position).getCoupon_params());
                    intent.putExtra("title", "滴滴");
                    startActivity(intent);
                }
            }
        });

        //设置上拉加载
        mApsmDiDiLsitAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //开始加载  page+1
                mPage++;
                // mPage is already raised at this point, so the request asks for the page after
                // the one last shown.
                getHttpDiDiPost();
            }
        }, apsmDidiRecyclerview);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }

    @Override
    public void getDiDiSuccess(SaveMoneyDiDiListBean saveMoneyDiDiListBean) {
        // mDialog comes from the base class and is closed only when it exists.
        if (mDialog != null)
            mDialog.cancel();
        // An empty list leaves the rows and the header unchanged; only pages after the first end
        // load-more.
        if (saveMoneyDiDiListBean.getData().getList().size() > 0) {

            //设置头部背景图
            if (!TextUtils.isEmpty(saveMoneyDiDiListBean.getData().getBg_img())) {
                imageLoader.displayImage(saveMoneyDiDiListBean.getData().getBg_img(), headview_apsm_didilist_image,options);
            }

            if (mPage == 1) {//第一页数据
                mApsmDiDiLsitAdapter.setNewData(saveMoneyDiDiListBean.getData().getList());
                // On the first page, load-more is turned off when the rows do not fill the screen,
                // so a short list does not trigger page 2.
                mApsmDiDiLsitAdapter.disableLoadMoreIfNotFullPage();
            } else {//第n页数据
                mApsmDiDiLsitAdapter.addData(saveMoneyDiDiListBean.getData().getList());
            }

            // Marks the current load-more as finished so the next scroll to the bottom can trigger
            // another one.
            mApsmDiDiLsitAdapter.loadMoreComplete();//上拉加载结束
        } else {
            if (mPage > 1) {//下一页没有数据
                // An empty page after page 1 means there is no more data, so the adapter stops
                // asking for more pages.
                mApsmDiDiLsitAdapter.loadMoreEnd();
            }
        }
    }

}
