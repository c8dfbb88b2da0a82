/*
 * Shows one of two paged record lists in a single XListView, chosen by the "type" extra. Type "1"
 * loads invited-person records through getInvitedToRecordData, and any other value loads drill
 * records through getWhooshDrillRecordData. The presenter answers through showInvitedToRecordList,
 * showWhooshDrill or showNoInvitedToRecordList. The one adapter holds both lists, and setType
 * picks which one it renders. Pulling up to load more raises the shared page counter and asks for
 * the next page after 200 ms. Each callback then copies the adapter's earlier rows in front of the
 * new ones whenever page is above 1.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InvitedToRecordModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WhooshDrillModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.InvitedToRecordPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter.InvitedToRecordLvAdapter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.InvitedToRecordView;
import com.prirolix.sousoustore.view.XListView;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

public class InvitedToRecordActivity extends BaseNewSuperActivity implements InvitedToRecordView, XListView.IXListViewListener {
    private LinearLayout backLl,noInvitedToRecordLl;
    private TextView titleTv,noRecordTv;
    private InvitedToRecordPresenterImpl mInvitedToRecordPresenterImpl;
    private XListView invitedToRecordRecyclerView;
    private InvitedToRecordLvAdapter mInvitedToRecordAdapter;
    /**
     * Shared page counter: starts at 1, onLoadMore raises it, and the switch cases in onClick
     * reset it. Callbacks read it to decide whether to append or replace.
     */
    private int page=1;
    /**
     * A new list is built for every non-empty invited page.
     */
    private List<InvitedToRecordModel.DataBean.ListBean> list;
    /**
     * The drill-record counterpart of list; it is also used to tell whether any drill rows were
     * shown before.
     */
    private List<WhooshDrillModel.DataBean> mList;
    /**
     * Replaced by the intent extra. If the extra is missing it becomes null,
     * TextUtils.equals(null,"1") is false, and drill records load.
     */
    private String type="1";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.invitedtorecord_activity;
    }

    @Override
    protected void initView() {
        // Read before the views are found so that type is ready when initData chooses the request.
        getIntentData();
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        noInvitedToRecordLl = (LinearLayout) $(R.id.noInvitedToRecordLl);
        invitedToRecordRecyclerView = (XListView) $(R.id.invitedToRecordRecyclerView);
        noRecordTv = (TextView) $(R.id.noRecordTv);

    }

    private void getIntentData() {
        type=getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {
        titleTv.setText("邀请记录");
        initConfigRv();
        mInvitedToRecordPresenterImpl = new InvitedToRecordPresenterImpl(InvitedToRecordActivity.this, this);
        // "1" loads invited records; "0" from InviteRebateActivity, or any other value, loads
        // drill records.
        if (TextUtils.equals(type,"1")){
            mInvitedToRecordPresenterImpl.getInvitedToRecordData(page);
        }else {
            mInvitedToRecordPresenterImpl.getWhooshDrillRecordData(page);
        }

    }

    private void initConfigRv() {
        mInvitedToRecordAdapter = new InvitedToRecordLvAdapter(InvitedToRecordActivity.this);
        invitedToRecordRecyclerView.setAdapter(mInvitedToRecordAdapter);
        invitedToRecordRecyclerView.setXListViewListener(this);
        // Pull-to-refresh is off, which fits the empty onRefresh; loading more is on from the
        // start.
        invitedToRecordRecyclerView.setPullRefreshEnable(false);
        invitedToRecordRecyclerView.setPullLoadEnable(true);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.cashAwardLl:
                // Switching kind resets page to 1, so the next callback replaces the rows instead
                // of appending them.
                type="1";
                page=1;
                mInvitedToRecordPresenterImpl.getInvitedToRecordData(page);
                break;
            case R.id.whooshDrillLl:
                type="2";
                page=1;
                mInvitedToRecordPresenterImpl.getWhooshDrillRecordData(page);
                break;
        }
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String exception, RequestCode requestCode) {

    }

    @Override
    public void showInvitedToRecordList(InvitedToRecordModel invitedToRecordModel) {
        // Only a non-empty page changes the adapter; an empty page keeps the rows already shown.
        if (invitedToRecordModel.getData().getList().size()>0){
            list = new ArrayList<>();
            noInvitedToRecordLl.setVisibility(View.GONE);
            invitedToRecordRecyclerView.setVisibility(View.VISIBLE);
            // On later pages the earlier rows come first. For example, 10 old rows and 10 new rows
            // give 20.
            if (page>1){
                list.addAll(mInvitedToRecordAdapter.getList());
            }
            list.addAll(invitedToRecordModel.getData().getList());
            mInvitedToRecordAdapter.setList(list);
        }
        // Sets the adapter to render invited records, even when this page was empty.
        mInvitedToRecordAdapter.setType(0);
        // Load more stays on while count is larger than this page's size and the page has rows.
        // For example, count 25 with 10 rows keeps it on, while count 8 with 8 rows turns it off.
        if (invitedToRecordModel.getData().getCount()>invitedToRecordModel.getData().getList().size() &&
                invitedToRecordModel.getData().getList().size()>0){
            invitedToRecordRecyclerView.setPullLoadEnable(true);
        }else {
            invitedToRecordRecyclerView.setPullLoadEnable(false);
        }
    }

    @Override
    public void showWhooshDrill(WhooshDrillModel whooshDrillModel, int requestPage) {
        // The empty state is shown only for page 1 with no rows and no drill rows shown before.
        if (requestPage==1 && whooshDrillModel.getData().size()==0 && (mList==null || mList.size()==0)) {
            noInvitedToRecordLl.setVisibility(View.VISIBLE);
            invitedToRecordRecyclerView.setVisibility(View.GONE);
            noRecordTv.setText("还没有嗖钻记录");
        }else {
            noInvitedToRecordLl.setVisibility(View.GONE);
            invitedToRecordRecyclerView.setVisibility(View.VISIBLE);
            if (whooshDrillModel.getData().size()>0){
                mList = new ArrayList<>();
                // Switches the adapter to render drill records.
                mInvitedToRecordAdapter.setType(1);
                if (page>1){
                    mList.addAll(mInvitedToRecordAdapter.getmList());
                }
                mList.addAll(whooshDrillModel.getData());
                mInvitedToRecordAdapter.setmList(mList);
            }
        }
        // Load more stays on as long as a page returns rows, so it turns off after the first empty
        // page.
        if (whooshDrillModel.getData().size()>0){
            invitedToRecordRecyclerView.setPullLoadEnable(true);
        }else {
            invitedToRecordRecyclerView.setPullLoadEnable(false);
        }
    }

    @Override
    public void showNoInvitedToRecordList() {
        noInvitedToRecordLl.setVisibility(View.VISIBLE);
        invitedToRecordRecyclerView.setVisibility(View.GONE);
        // Unlike the drill empty state, this one reads "还没有交易记录".
        noRecordTv.setText("还没有交易记录");
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Raised before the delay, so the delayed task requests the new page number.
        page++;
        // The Handler uses the looper of the thread calling onLoadMore, and the request runs 200
        // ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(type,"1")){
                    mInvitedToRecordPresenterImpl.getInvitedToRecordData(page);
                }else {
                    mInvitedToRecordPresenterImpl.getWhooshDrillRecordData(page);
                }
                // The loading footer stops as soon as the request is sent, not when its data
                // arrives.
                invitedToRecordRecyclerView.stopLoadMore();
            }
        }, 200);
    }
}
