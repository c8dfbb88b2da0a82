/*
 * Shows the second step of adding a utility payment account, in one of two modes chosen by the
 * "formType" intent extra. With formType 1 it parses the JSON "result" extra and fills the
 * service, unit, account number, address and no-arrears views directly. Otherwise it shows the
 * city-not-opened panel and asks ApsmPaymentAccountTowPresenterImpl for a service list;
 * getServiceListSuccess then fills a horizontal list of other services and the city title. Back,
 * the city title and a service item each close this screen. In mode 0, back also finishes
 * ApsmSelectInstitutionActivity's shared instance and broadcasts code TWENEYTWO, which this
 * activity itself listens for between initData and onDestroy.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ali.auth.third.ui.webview.BaseWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.bean.EventBusPayAndShareBean;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountAddSuccessModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountTowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.presenter.impl.ApsmPaymentAccountTowPresenterImpl;
import com.norraren.allpeoplesavemoney.lifepay.ui.adapter.ApsmTwoPaymentAccountAdapter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmPaymentAccountTowView;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApsmPaymentAccountTowActivity extends BaseSaveMoneyActivity implements
        ApsmPaymentAccountTowView ,BaseChangeListener{
    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightTitleTv)
    TextView apsRightTitleTv;
    @BindView(R.id.apsmArrearageImageView)
    ImageView apsmArrearageImageView;
    @BindView(R.id.apsmArrearageFirstTv)
    TextView apsmArrearageFirstTv;
    @BindView(R.id.apsmArrearageSecondTv)
    TextView apsmArrearageSecondTv;
    @BindView(R.id.apsmPaymentAccountTwoImageView)
    ImageView apsmPaymentAccountTwoImageView;
    @BindView(R.id.apsmPaymentAccountTwoTv)
    TextView apsmPaymentAccountTwoTv;
    @BindView(R.id.apsmTwoPayCostUnitTv)
    TextView apsmTwoPayCostUnitTv;
    @BindView(R.id.apsmTwoUserNumberTv)
    TextView apsmTwoUserNumberTv;
    @BindView(R.id.apsmTwoAddressHintTv)
    TextView apsmTwoAddressHintTv;
    @BindView(R.id.apsmTwoAddressTv)
    TextView apsmTwoAddressTv;
    @BindView(R.id.apsmTwoInformImageView)
    ImageView apsmTwoInformImageView;
    @BindView(R.id.apsmTwoInformHintTv)
    TextView apsmTwoInformHintTv;
    @BindView(R.id.apsmTwoHintTv)
    TextView apsmTwoHintTv;
    @BindView(R.id.apsmTwoPaymentAccountRecyclerView)
    RecyclerView apsmTwoPaymentAccountRecyclerView;
    @BindView(R.id.apsmTwoAddressHintLl)
            LinearLayout apsmTwoAddressHintLl;
    @BindView(R.id.apsmDidNotFindLl)
            LinearLayout apsmDidNotFindLl;
    @BindView(R.id.apsmTowPaymentAccountQuestionLl)
            LinearLayout apsmTowPaymentAccountQuestionLl;

    private int type = 1;
    ApsmPaymentAccountTowPresenterImpl presenter;
    Map<String, String> params;
    private String service_type;
    private String region_id;
    private String service_id;
    private String account;
    @BindView(R.id.apsmCityIsNotOpenedLl)
    LinearLayout apsmCityIsNotOpenedLl;

    private ApsmTwoPaymentAccountAdapter mAdapter;
    private  String result;
    /**
     * Set only in the formType 1 branch of initData.
     */
    ApsmPaymentAccountAddSuccessModel model;
    /**
     * 1 selects the prefilled mode; any other value, including the default 0 for a missing extra,
     * selects the service-list mode.
     */
    private  int formType=0;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_two_payment_account;
    }

    @Override
    protected void initData() {
        // Registered here and removed in onDestroy, so TWENEYTWO broadcasts reach
        // notifyDataSetChanged only while this screen is alive.
        BaseChangeListenerManager.getInstance().registerListener(this);
        params = new HashMap<>(16);
        presenter = new ApsmPaymentAccountTowPresenterImpl(this, this);
        apsTitleTv.setText("新增缴费账户");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal so the other services sit side by side in one scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        apsmTwoPaymentAccountRecyclerView.setLayoutManager(manager);
        mAdapter = new ApsmTwoPaymentAccountAdapter();
        apsmTwoPaymentAccountRecyclerView.setAdapter(mAdapter);

         // A missing extra gives 0, which sends initData down the service-list branch below.
         formType = getIntent().getIntExtra("formType", 0);
        service_type = getIntent().getStringExtra("service_type");
        region_id = getIntent().getStringExtra("region_id");
        service_id = getIntent().getStringExtra("service_id");
        account = getIntent().getStringExtra("account");
        result = getIntent().getStringExtra("result");
        // A missing string extra puts a null value into the map, because HashMap accepts null
        // values.
        params.put("service_type", service_type);
        // Location and search text are sent as empty strings; only service type and region narrow
        // the request.
        params.put("longitude", "");
        params.put("latitude", "");
        params.put("region_id", region_id);
        params.put("service_search", "");

        // In this mode everything shown comes from the passed JSON, so no request is made. The
        // result extra must parse into a model with data, service, account and no-arrears parts,
        // because each getter chain is followed without checks.
        if (formType==1) {
            apsmDidNotFindLl.setVisibility(View.VISIBLE);
            apsmCityIsNotOpenedLl.setVisibility(View.GONE);
           model =  new Gson().fromJson(result,ApsmPaymentAccountAddSuccessModel.class);
            // In this mode the help URL comes from the no-arrears info; in the other mode
            // getServiceListSuccess sets it instead.
            use_help_url = model.getData().getNo_arrears_info().getUse_help_url();
            imageLoader.displayImage(model.getData().getService_info().getType_icon2(), apsmPaymentAccountTwoImageView, options);
            apsmPaymentAccountTwoTv.setText(model.getData().getService_info().getType_name());
            imageLoader.displayImage(model.getData().getNo_arrears_info().getNo_arrears_icon(), apsmArrearageImageView, options);
            apsmArrearageFirstTv.setText(model.getData().getNo_arrears_info().getNo_arrears_msg());
            apsmArrearageSecondTv.setText(model.getData().getNo_arrears_info().getNo_arrears_remark());
            apsmTwoPayCostUnitTv.setText(model.getData().getAccount_info().getAttr_company());
            apsmTwoUserNumberTv.setText(model.getData().getAccount_info().getAccount());
            apsmTwoAddressHintTv.setText("住址信息");
            // TextUtils.isEmpty treats both null and "" as having no address, so the address row
            // is hidden in either case.
            if (!TextUtils.isEmpty(model.getData().getAccount_info().getAttr_address())) {//有住址信息
                apsmTwoAddressHintLl.setVisibility(View.VISIBLE);
                apsmTwoAddressTv.setText(model.getData().getAccount_info().getAttr_address());
            } else {
                apsmTwoAddressHintLl.setVisibility(View.GONE);
            }

        } else {
            apsmDidNotFindLl.setVisibility(View.GONE);
            apsmCityIsNotOpenedLl.setVisibility(View.VISIBLE);
            apsRightTitleTv.setVisibility(View.VISIBLE);
            // This title later shows the current city name and leads to city selection; it is made
            // visible only in this mode.
            apsRightTitleTv.setTextColor(Color.parseColor("#F66C00"));
            // The reply arrives through getServiceListSuccess, which fills the list and the city
            // title.
            presenter.getServiceList(params);
        }
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the list passed to setNewData from getOther_services, so
                // each item is an OtherServicesBean.
                List<ApsmSelectInstitutionModel.DataBean.OtherServicesBean> mData = adapter.getData();
                // Items whose self_module is "1" open institution selection for that item's
                // service type. All other items post an EventBus event of type 17 instead.
                if (TextUtils.equals("1", mData.get(position).getSelf_module())) {
                    //自营
                    Intent intent = new Intent(ApsmPaymentAccountTowActivity.this, ApsmSelectInstitutionActivity.class);
                    intent.putExtra("service_type", mData.get(position).getType_id());
                    // receiveModel comes from getServiceListSuccess, the same call that fills this
                    // list.
                    intent.putExtra("region_id", receiveModel.getData().getCurrent_city().getRegion_id());
                    startActivity(intent);
                } else {
                    EventBusPayAndShareBean bean = new EventBusPayAndShareBean();
                    // Here this is the anonymous listener, so the class name posted is that of the
                    // listener class nested in this activity.
                    bean.setClassName(this.getClass().getName());
                    bean.setType(17);
                    EventBus.getDefault().post(bean);
                }
                // Both branches close this screen after the tap is handled.
                finish();
            }
        });
    }

    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleTv, R.id.apsmTowPaymentAccountQuestionLl})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.apsTitleBackLl) {
            // mActivity is a static reference to the institution-selection screen; finishing it
            // closes that earlier step as well, if it is still set.
            if(ApsmSelectInstitutionActivity.mActivity!=null){
                ApsmSelectInstitutionActivity.mActivity.finish();
            }
            // Only mode 0 broadcasts. The broadcast also reaches this activity's own
            // notifyDataSetChanged, and finish is called here either way.
            if (formType == 0) {
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYTWO);
            }
            this.finish();
        } else if (id == R.id.apsRightTitleTv) {
            // The city picker gets the current service_type, and this screen closes behind it.
            startActivity(new Intent(this, ApsmSelectCityActivty.class).putExtra("service_type", service_type));
            finish();
        } else if (id == R.id.apsmTowPaymentAccountQuestionLl) {
            // Opens whichever help URL the active mode stored; it stays null if neither source has
            // set it yet.
            startActivity(new Intent(this, BaseWebViewActivity.class).putExtra("url", use_help_url));
        }
    }

    ApsmSelectInstitutionModel receiveModel;

    @Override
    public void getServiceListSuccess(ApsmSelectInstitutionModel model) {
        receiveModel = model;
        // The only source of the help URL in service-list mode.
        use_help_url  = receiveModel.getData().getUse_help_url();
        imageLoader.displayImage(model.getData().getNo_opened_img(), apsmTwoInformImageView, options);
        apsmTwoInformHintTv.setText(model.getData().getNo_opened_msg());

        apsRightTitleTv.setText(model.getData().getCurrent_city().getRegion_name());
        // setNewData replaces any previous list contents with the other services for this region.
        mAdapter.setNewData(model.getData().getOther_services());



    }


    /**
     * This callback and the two dialog callbacks below do nothing in this activity.
     */
    @Override
    public void getAccountSuccess(ApsmPaymentAccountTowModel model) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }
    private  String use_help_url;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key in mode 0, this does the same cleanup as the title back button. Closing
        // this screen is left to the superclass's normal back handling, because the super result
        // is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if(formType == 0 ){
                if(ApsmSelectInstitutionActivity.mActivity!=null){
                    ApsmSelectInstitutionActivity.mActivity.finish();
                }
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYTWO);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void notifyDataSetChanged(int code, List<Map<String, String>> params) {

    }

    /**
     * Only TWENEYTWO, whether sent by this screen or another registered one, closes this activity;
     * all other codes are ignored.
     */
    @Override
    public void notifyDataSetChanged(int code) {
        if(code == BaseChangeCode.TWENEYTWO){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so a destroyed activity no longer receives
        // broadcasts.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }
}
