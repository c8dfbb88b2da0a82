/*
 * Lets the user pick a cancellation reason for the order whose id comes from the intent extra
 * "order_id", then submits it. initData creates the adapter and CancelReasonPresenterImpl and asks
 * for the reasons. The presenter answers through getInfoSuccess, which stores the model and fills
 * the list. A row tap records selectPosition, the submit button sends order_id and the reason_id
 * at that position, and submitSuccess closes the screen.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CancelReasonModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.CancelReasonPresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.CancelReasonAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.CancelReasonView;
import com.prirolix.sousoustore.util.DensityUtil;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Map;

public class CancelReasonActivity extends BaseNewSuperActivity implements CancelReasonView {




    private LinearLayout backLl;

    private TextView titleTv;

    private TextView cancelReasonSubmitTv;
    private ListView cancelReasonListView;

    private CancelReasonPresenterImpl mCancelReasonPresenterImpl;
    private CancelReasonModel cancelReasonModel;

    private CancelReasonAdapter adapter;

    /**
     * -1 means no row has been chosen yet; submitting in that state only shows a toast.
     */
    private int selectPosition = -1;
    private String order_id="";

    @Override
    protected int setLayoutResouceId() {
        return R.layout.cancelreason_activity;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when the extra is absent, and that value is what gets
        // submitted.
        order_id=getIntent().getStringExtra("order_id");
        backLl = (LinearLayout) $(R.id.back_ll);
        titleTv = (TextView) $(R.id.title_tv);
        cancelReasonSubmitTv = (TextView) $(R.id.cancelReasonSubmitTv);
        cancelReasonListView = (ListView) $(R.id.cancelReasonListView);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        titleTv.setText("取消原因");
        adapter = new CancelReasonAdapter(this);
        cancelReasonListView.setAdapter(adapter);
        // The same map is reused for every submit; put overwrites order_id and reason_id on each
        // attempt.
        params = new HashMap<>(16);
        mCancelReasonPresenterImpl=new CancelReasonPresenterImpl(CancelReasonActivity.this,this);
        mCancelReasonPresenterImpl.getInfo();
    }

    @Override
    protected void initListener() {
        backLl.setOnClickListener(this);
        cancelReasonSubmitTv.setOnClickListener(this);
        // The tapped index is stored here and also passed to the adapter, which controls how the
        // selection is shown.
        cancelReasonListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               selectPosition=i;

                if (adapter!=null){
                    adapter.setSelectPosition(selectPosition);
                }
            }
        });
    }

    private Map<String, String> params;
    @Override
    public void onClick(View v) {
        // When DensityUtil.isFastDoubleClick returns true the whole click, including back, is
        // ignored.
        if (!DensityUtil.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.back_ll:
                    finish();
                    break;
                case R.id.cancelReasonSubmitTv:
                    if (selectPosition==-1){
                        cToast.toastShow(this, "请选择取消的理由");
                    }else {
                        params.put("order_id",order_id);
                        // The row index is used on cancelReasonModel.getData(), the same list
                        // handed to the adapter, so row i maps to reason i.
                        params.put("reason_id",cancelReasonModel.getData().get(selectPosition).getReason_id());
                        mCancelReasonPresenterImpl.submit(params);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void getInfoSuccess(CancelReasonModel cancelReasonModel) {
        // Stored so onClick can look up the reason_id for the selected row.
        this.cancelReasonModel=cancelReasonModel;
        adapter.setList(cancelReasonModel.getData());
    }

    @Override
    public void submitSuccess() {
        // The screen closes only after the presenter reports a successful submit.
        finish();
    }
}
