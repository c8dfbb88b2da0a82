/*
 * Loads records page by page through SmKitingRecordPresenterImpl and shows them in a RecyclerView,
 * or shows an empty-state block when the first page has none. A single params map holds "type" and
 * "page". page starts at 1, and the load-more listener increments it, writes it into the map and
 * calls the presenter again. getKitingRecordInfoSuccess uses the current page number to decide
 * whether to set the total, replace or append list data, end paging, or show the empty state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.SmKitingRecordPresenterImpl;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.mine.model.SmKitingRecordModel;
import com.norraren.allpeoplesavemoney.mine.ui.adapter.SmKitingRecordAdapter;
import com.norraren.allpeoplesavemoney.mine.view.SmKitingRecordView;

import java.util.HashMap;
import java.util.Map;

public class SmKitingRecordActivity extends BaseSaveMoneyActivity implements SmKitingRecordView {
    @BindView(R.id.aps_title_back_ll)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.aps_title_tv)
    TextView apsTitleTv;
    @BindView(R.id.apsm_kiting_record_header_rl)
    RelativeLayout apsmKitingRecordHeaderRl;
    @BindView(R.id.apsm_kiting_record_header_view)
    View apsmKitingRecordHeaderView;
    @BindView(R.id.apsm_kiting_record_have_record_hint_price_tv)
    TextView apsmKitingRecordHaveRecordHintPriceTv;
    @BindView(R.id.apsm_kiting_record_have_record_price_tv)
    TextView apsmKitingRecordHaveRecordPriceTv;
    @BindView(R.id.apsm_kiting_record_recycler_view)
    RecyclerView apsmKitingRecordRecyclerView;
    @BindView(R.id.apsm_kiting_record_no_record_header_view)
    View apsmKitingRecordNoRecordHeaderView;
    @BindView(R.id.apsm_kiting_record_header_ll)
    LinearLayout apsmKitingRecordHeaderLl;
    @BindView(R.id.apsm_kiting_record_no_record_image_view)
    ImageView apsmKitingRecordNoRecordImageView;
    @BindView(R.id.apsm_kiting_record_no_record_tv)
    TextView apsmKitingRecordNoRecordTv;
    @BindView(R.id.apsm_kiting_record_no_record_hint_tv)
    TextView apsmKitingRecordNoRecordHintTv;
    private SmKitingRecordAdapter adapter;

    private SmKitingRecordPresenterImpl presenter;

    private String type;

    /**
     * One-based number of the current or next request. Nothing here decreases it, so this activity
     * never requests a page number twice.
     */
    private int page = 1;
    /**
     * Request map mutated in place. "type" is set once, and "page" is overwritten for each load.
     */
    private Map<String,String> params;

    @Override
    protected void initView() {
        super.initView();
        initConfigRv();
    }

    /**
     * 初始化Rv
     */
    private void initConfigRv() {
        // Vertical list layout for the records.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        apsmKitingRecordRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        apsTitleTv.setText("提现记录");
        type=getIntent().getStringExtra("type");
        adapter = new SmKitingRecordAdapter();

        apsmKitingRecordRecyclerView.setAdapter(adapter);
        // The listener reads params and presenter only when it fires. Both are assigned below in
        // this method, so registering the listener first is harmless.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page advances before the request is sent. Example: after page 1 loads, reaching
                // the end of the list sets page to 2 and sends "page"="2".
                page++;
                params.put("page",""+page);
                presenter.getKitingRecordInfo(params);
            }
        },apsmKitingRecordRecyclerView);

        // 16 is only the initial capacity, not a limit.
        params=new HashMap<>(16);
        params.put("type",type);
        params.put("page",""+page);
        presenter = new SmKitingRecordPresenterImpl(this, this);
        presenter.getKitingRecordInfo(params);
    }


    @OnClick(R.id.aps_title_back_ll)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void getKitingRecordInfoSuccess(SmKitingRecordModel model) {
        // The total comes from the first page's response only; later pages leave the shown total
        // unchanged.
        if(page==1){
            apsmKitingRecordHaveRecordPriceTv.setText(""+model.getData().getTotal_amount());
        }
        // A non-empty page hides the empty-state views and shows the header and the list.
        if(model.getData().getRecord_list().size()>0){
            apsmKitingRecordNoRecordHeaderView.setVisibility(View.GONE);
            apsmKitingRecordNoRecordImageView.setVisibility(View.GONE);
            apsmKitingRecordNoRecordTv.setVisibility(View.GONE);
            apsmKitingRecordNoRecordHintTv.setVisibility(View.GONE);

            apsmKitingRecordHeaderRl.setVisibility(View.VISIBLE);
            apsmKitingRecordHeaderView.setVisibility(View.VISIBLE);
            apsmKitingRecordRecyclerView.setVisibility(View.VISIBLE);

            // The first page replaces the adapter's contents, and disableLoadMoreIfNotFullPage
            // turns off load-more when those items do not fill the screen. Later pages are
            // appended.
            if(page==1){
                adapter.setNewData(model.getData().getRecord_list());
                adapter.disableLoadMoreIfNotFullPage();
            }else{
                adapter.addData(model.getData().getRecord_list());
            }
            // Marks the current load as done, so reaching the end of the list again can request
            // the next page.
            adapter.loadMoreComplete();
        }else{
            // An empty later page means there is no more data. loadMoreEnd stops further paging,
            // and the list stays visible. Example: pages 1 and 2 hold records and page 3 comes
            // back empty, so paging ends with page left at 3.
            if(page>1){
                adapter.loadMoreEnd();
                apsmKitingRecordNoRecordHeaderView.setVisibility(View.GONE);
                apsmKitingRecordNoRecordImageView.setVisibility(View.GONE);
                apsmKitingRecordNoRecordTv.setVisibility(View.GONE);
                apsmKitingRecordNoRecordHintTv.setVisibility(View.GONE);

                apsmKitingRecordHeaderRl.setVisibility(View.VISIBLE);
                apsmKitingRecordHeaderView.setVisibility(View.VISIBLE);
                apsmKitingRecordRecyclerView.setVisibility(View.VISIBLE);
            }else{
                // An empty first page shows only the empty-state views and hides the header and
                // the list.
                apsmKitingRecordNoRecordHeaderView.setVisibility(View.VISIBLE);
                apsmKitingRecordNoRecordImageView.setVisibility(View.VISIBLE);
                apsmKitingRecordNoRecordTv.setVisibility(View.VISIBLE);
                apsmKitingRecordNoRecordHintTv.setVisibility(View.VISIBLE);

                apsmKitingRecordHeaderRl.setVisibility(View.GONE);
                apsmKitingRecordHeaderView.setVisibility(View.GONE);
                apsmKitingRecordRecyclerView.setVisibility(View.GONE);
            }
        }

    }
    /**
     * Both dialog callbacks act on mDialog, which is inherited from the base activity.
     */
    @Override
    public void showDialog() {
        mDialog.show();
    }

    @Override
    public void cancleDialog() {
        mDialog.cancel();
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_kiting_record;
    }
}
